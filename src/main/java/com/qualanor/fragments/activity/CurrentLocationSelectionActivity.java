package com.qualanor.fragments.activity;

import android.location.Location;

import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.models.LocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Location choice when the restaurant uses geofencing: the nearest location first, measured from
 * the stored current position (KEY_CURRENT_LAT/LONG).
 */
public class CurrentLocationSelectionActivity extends LocationSelectionActivity {
    /**
     * 1 while the list was ordered from a stored current position, else 0. The delivery charge
     * models then send isGeoFancing 1.
     */
    public static int Currentloc = 0;

    /**
     * Without a stored position the backend's order stays.
     */
    @Override
    protected void sortLocations(ArrayList<LocationModel> locations) {
        String latitude = PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LAT, "");
        String longitude = PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONG, "");
        if (latitude.isEmpty() || longitude.isEmpty()) {
            Currentloc = 0;
            return;
        }
        final double currentLat = Double.parseDouble(latitude);
        final double currentLong = Double.parseDouble(longitude);
        Collections.sort(locations, new Comparator<LocationModel>() {
            @Override
            public int compare(LocationModel first, LocationModel second) {
                return Float.compare(distance(first), distance(second));
            }

            private float distance(LocationModel model) {
                float[] results = new float[1];
                Location.distanceBetween(currentLat, currentLong, model.getLatitude(), model.getLongitude(), results);
                return results[0];
            }
        });
        Currentloc = 1;
    }
}
