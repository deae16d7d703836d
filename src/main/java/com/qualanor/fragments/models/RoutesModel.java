/*
 * One route from a driving-directions reply, held as a list of legs. callStepApi builds an origin
 * from the position saved in preferences. It finds the destination by matching the saved location
 * id against LocationModel's list. It then requests Google Maps driving directions between the two
 * and stores the parsed list of routes in the static arraySteps before notifying the observer.
 */
package com.qualanor.fragments.models;

import android.app.Activity;

import com.qualanor.BaseConstants;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class RoutesModel implements Serializable {
    private ArrayList<LegsModel> legs = new ArrayList<>();
    /**
     * Static, so every instance shares the routes from the last successful request. It is null
     * until one succeeds.
     */
    private static ArrayList<RoutesModel> arraySteps;

    public static ArrayList<RoutesModel> getArraySteps() {
        return arraySteps;
    }

    public static void setArraySteps(ArrayList<RoutesModel> arraySteps) {
        RoutesModel.arraySteps = arraySteps;
    }

    public void callStepApi(Activity activity, final DataObserver observer) {

        // When no position is saved, both parts default to " ", so the origin becomes " , ".
        String latitude = PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LAT, " ");
        String longitude = PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONG, " ");
        String currentLocation = latitude + BaseConstants.COMMA +longitude  ;
        String destinationLocation = "";

        ArrayList<LocationModel> locationArrayList = new ArrayList<>();
        // addAll needs a non-null collection. A null location list throws here, outside any try,
        // straight to the caller.
        locationArrayList.addAll(LocationModel.getLocationModel());
        if (!locationArrayList.isEmpty()) {
            // The loop does not stop at a match, so the last location with the saved id wins. With
            // no match the destination stays "".
            for (LocationModel model : locationArrayList) {
                if (model.getLocationId() ==PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)) {
                    String lat = String.valueOf(model.getLatitude());
                    String lng = String.valueOf(model.getLongitude());
                    destinationLocation = lat + BaseConstants.COMMA+ lng  ;

                }
            }
        }

        // %d1 and %d2 are plain text markers filled in by replace, not by format. Example: a lat
        // of 1.5 and a long of 2.5 give origin=1.5 + BaseConstants.COMMA + 2.5.
        String url = "http://maps.googleapis.com/maps/api/directions/json?origin=%d1&destination=%d2&sensor=false&units=metric&mode=driving"
                .replace("%d1", currentLocation).replace("%d2",destinationLocation);
        // Clears the shared BaseConstants.Authorization flag before posting. Nothing in this
        // method sets it back.
        BaseConstants.Authorization = false;
        // Goes through post with null params, but RequestType.GET is passed as the request type.
        RestClient.getInstance().post(activity ,url, null,new RequestListener() {
                    @Override
                    public void onRequestComplete(final RequestCode requestCode, final Object response) {

                        ArrayList<RoutesModel> array = new ArrayList<>();
                        // The unchecked cast expects RestClient to return a collection of
                        // RoutesModel for RequestCode.STEP. A copy of it is what gets stored.
                        array.addAll( (Collection<RoutesModel>) response);

                        setArraySteps(array);

                        observer.OnSuccess(requestCode);
                    }
                    @Override
                    public void onRequestError(String error, int errorCode, final RequestCode requestCode) {
                        observer.OnFailure(error, requestCode);
                    }
                }, RequestCode.STEP, true, RequestType.GET, true);
    }

    public ArrayList<LegsModel> getLegs() {
        return legs;
    }

    public void setLegs(ArrayList<LegsModel> legs) {
        this.legs = legs;
    }
}
