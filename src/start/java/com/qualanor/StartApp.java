/*
 * Runs the app's start-up under Robolectric. It starts Backend, launches MainActivity, and then,
 * for up to three screens, waits for the current screen to start another activity. It prints the
 * visible texts the screen shows, then launches that next activity with its intent.
 */
package com.qualanor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualanor.fragments.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (mvn -Pstart test): launches MainActivity under Robolectric against the backend
 * stand-in, lets the start-up chain run, follows each screen it opens and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppUpdateManagerFactory.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int screen = 0; screen < 3 && activity != null; screen++) {
            Intent next = null;
            // Up to 100 rounds of idling the main looper plus a 50 ms pause, about five seconds
            // per screen. The pause lets work on other threads post back to the main looper before
            // the next idle.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + activity.getClass().getSimpleName() + " ==" + texts);
            // A screen that started nothing, or an intent with no explicit component, ends the
            // walk once this screen is printed.
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with its whole subtree; buttons are TextViews, so
        // their labels count too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
