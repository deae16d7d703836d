package com.qualanor;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the Play Store's update service, which Robolectric cannot reach: MainActivity's
 * AppUpdateManagerFactory.create gets Play Core's own FakeAppUpdateManager (no update available).
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    @Implementation
    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
