/*
 * Feeds the device position into PrefHelper as a singleton that is itself the Play services
 * client's connection callback and location listener. Callers use it in order: initGoogleApiClient
 * builds the client once, then createLocationRequest sets the request and either connects or, when
 * already connected, subscribes at once. When connected, the last known fix, if there is one, is
 * written straight away, and after that each update overwrites the same two stored strings.
 */
package com.qualanor.fragments.locationservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.qualanor.fragments.helpers.PrefHelper;

/**
 * Keeps the device position in PrefHelper (KEY_CURRENT_LAT / KEY_CURRENT_LONG, decimal strings)
 * through the fused location provider of Google Play services. Callers start it only once the
 * location permission is held.
 */
public class LocationServiceClass implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static LocationServiceClass locationServiceClass;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;

    public static LocationServiceClass getInstance() {
        if (locationServiceClass == null) {
            locationServiceClass = new LocationServiceClass();
        }
        return locationServiceClass;
    }

    /**
     * True only for ConnectionResult.SUCCESS; any other code, such as Play services missing or out
     * of date, gives false.
     */
    public boolean checkGooglePlayServices(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    public void initGoogleApiClient(Activity activity) {
        if (googleApiClient == null) {
            // Built once with the application context, so the long-lived singleton doesn't hold
            // the first activity; later calls reuse this client.
            googleApiClient = new GoogleApiClient.Builder(activity.getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
    }

    /**
     * Updates every 10 seconds (5 at the fastest); they start once the client is connected.
     */
    public void createLocationRequest(Activity activity) {
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000);
        // initGoogleApiClient must have run first, because the client is used here without a null
        // check.
        if (googleApiClient.isConnected()) {
            onConnected(null);
        } else {
            googleApiClient.connect();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Null when no fix is known yet; the stored values then stay as they were until the first
        // update arrives.
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            onLocationChanged(location);
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // String.valueOf(double) gives text such as 12.5 or 1.0E-4, so readers must parse the
        // value as a double.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LAT, String.valueOf(location.getLatitude()));
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LONG, String.valueOf(location.getLongitude()));
    }
}
