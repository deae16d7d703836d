/*
 * Model for one restaurant location, plus one static, app-wide list of all locations.
 * callLocationAPI posts the restaurant id to getLocationInfoV1. On success the parsed locations
 * replace the static list and the observer is told. On error only the observer is told, and the
 * previous list stays. Until the first success the list is null, which Utils.getLocationName
 * treats as no locations.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

/**
 * One of the restaurant's locations, with its offers. The static list holds the locations from
 * the last successful call.
 */
public class LocationModel implements Serializable {

    private int locationId = 0;
    private String locationName = "";
    private String address = "";
    private double latitude = 0;
    private double longitude = 0;
    private boolean isOrderingDisable = false;
    /**
     * Null when the location has no offers.
     */
    private ArrayList<OfferModelList> offerList;
    /**
     * Set on the client for the location the user has chosen; not sent by the server.
     */
    private boolean isCurrentLocation = false;

    /**
     * Replaced as a whole on each success, so flags set with setCurrentLocation on entries of an
     * older list don't carry over.
     */
    private static ArrayList<LocationModel> locationModel;

    public static ArrayList<LocationModel> getLocationModel() {
        return locationModel;
    }

    public static void setLocationModel(ArrayList<LocationModel> locationModel) {
        LocationModel.locationModel = locationModel;
    }

    /**
     * Public method to call location API & store data in arraylist
     */
    public void callLocationAPI(Context context, final DataObserver dataObserver) {
        try {
            JSONObject jsonParam = new JSONObject();
            // The restaurant id is fixed in code and not chosen by callers.
            jsonParam.put("restaurantId", 5);

            RestClient.getInstance().post(context, "getLocationInfoV1", jsonParam, new RequestListener() {

                @Override
                public void onRequestComplete(RequestCode requestCode, Object result) {
                    // Copied into a new list, because the parser's list is fixed-size.
                    ArrayList<LocationModel> tempArray = new ArrayList<LocationModel>();
                    tempArray.addAll((Collection<LocationModel>) result);
                    LocationModel.setLocationModel(tempArray);
                    // The observer is optional; with null the list is still stored but no one is
                    // told.
                    if (dataObserver != null) {
                        dataObserver.OnSuccess(requestCode);
                    }
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    if (dataObserver != null) {
                        // On error, the list from the last success, or null, stays in place.
                        dataObserver.OnFailure(error, requestCode);
                    }
                }
            }, RequestCode.LOCATION, true, RequestType.POST, true);
        } catch (Exception e) {
            // Failures while building or sending the request only get printed here; the observer
            // is not told of them.
            e.printStackTrace();
        }
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isOrderingDisable() {
        return isOrderingDisable;
    }

    public ArrayList<OfferModelList> getOfferList() {
        return offerList;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    /**
     * The only field a caller can change; it lives in this object alone and is lost when a new
     * list replaces the old one.
     */
    public void setCurrentLocation(boolean isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
    }
}
