package com.qualanor.fragments;

import static com.qualanor.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qualanor.Backend;
import com.qualanor.R;
import com.qualanor.fragments.activity.CurrentLocationSelectionActivity;
import com.qualanor.fragments.activity.HomeActivity;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.LocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Locations tile (HomeActivity "MenuPos " 2) against the stand-in's two
 * locations, Quayside (id 1) and Riverside (id 2, the stored one).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {
    private HomeActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // A one-element array, because the anonymous observer cannot assign a local boolean, while
        // the waitFor lambda must read the value it sets.
        boolean[] loaded = {false};
        new LocationModel().callLocationAPI(RuntimeEnvironment.getApplication(), new DataObserver() {
            public void OnSuccess(RequestCode reqCode) {
                loaded[0] = true;
            }

            // A failure is ignored here, so waitFor runs for its 10 s and its "timed out"
            // assertion then fails setUp.
            public void OnFailure(String message, RequestCode reqCode) {
            }
        });
        waitFor(() -> loaded[0]);
        // With id 2 stored, the pager opens on its second page, which
        // opensOnStoredLocationAndAsksForPermission checks.
        PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, 2);
        // "[{}]" is a JSON array holding one empty object, a cart of one item, so the badge shows
        // "1".
        PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "[{}]");
        // The extra key "MenuPos " has a trailing space and must be spelled exactly so.
        activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("MenuPos ", 2)).setup().get();
        pager = activity.findViewById(R.id.viewpagerLocation);
    }

    private String text(int id) {
        // Throws if the id is not found in the activity or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnStoredLocationAndAsksForPermission() {
        // Page index 1 of the two locations, shown counting from 1.
        assertEquals("2/2", text(R.id.txtPageCount));
        assertEquals(1, pager.getCurrentItem());
        // Pages are tagged with their position as a string, so tag "1" is the stored location's
        // page.
        assertEquals("Your chosen location", ((TextView) pager.findViewWithTag("1")).getText().toString());
        // The activity has already asked for a permission with request code 151 by the time setup
        // returns.
        assertEquals(151, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Granted: Play services are asked, and under Robolectric they report themselves missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Nothing is asserted after this call, so the test passes if handling the granted result
        // throws nothing.
        activity.onRequestPermissionsResult(151, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void switchingAsksNoKeepsYesEmptiesCart() {
        assertEquals("1", text(R.id.txtBadge));
        // Tapping the other location's page opens a confirmation dialog, and Cancel must leave
        // both the location id and the cart as they were.
        pager.findViewWithTag("0").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(2, PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
        assertEquals("[{}]", PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""));

        pager.findViewWithTag("0").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // Runs work posted to the main looper by the submit before the stored values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
        // The default "x" tells an emptied cart (the string "") apart from a key that is missing.
        assertEquals("", PrefHelper.getInstance().getString(PrefHelper.KEY_CART, "x"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layAutoBadge).getVisibility());
        assertEquals("Your chosen location", ((TextView) pager.findViewWithTag("0")).getText().toString());
    }

    @Test
    public void directionsShowTheStandInRoute() throws Exception {
        // A stored current position gives the directions request its origin.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LAT, "52.9225");
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LONG, "-1.5");
        // Here the tag is the LocationModel at index 1 itself rather than a position string;
        // findViewWithTag compares tags with equals.
        pager.findViewWithTag(LocationModel.getLocationModel().get(1)).performClick();
        // txtDistance may not exist until the directions view is shown, so the null check comes
        // before its text is read.
        waitFor(() -> activity.findViewById(R.id.txtDistance) != null && !text(R.id.txtDistance).isEmpty());
        assertEquals("Riverside", text(R.id.txtTitle));
        assertEquals("Distance: 9.6 km", text(R.id.txtDistance));
        assertEquals("Duration: 19 mins", text(R.id.txtDuration));
    }

    @Test
    public void homeButtonOpensCurrentLocationSelection() {
        // The button is looked up inside the pager's views.
        pager.findViewById(R.id.btnGoHomeScreen).performClick();
        assertEquals(CurrentLocationSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity finishes itself after starting the selection screen.
        assertTrue(activity.isFinishing());
    }
}
