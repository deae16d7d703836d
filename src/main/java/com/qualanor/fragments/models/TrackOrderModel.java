/*
 * Tracks an order's delivery position. It holds the store and customer coordinates plus the last
 * tracked route point. callLastTrackOrderApi posts the order id, stores the parsed reply in one
 * static instance, then calls OnSuccess. getTrackOrderModel and getLastTrackOrderDetails both
 * return that same instance, and setTrackOrderModel replaces it.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

public class TrackOrderModel implements Serializable {

    /**
     * Coordinates default to 0.0 until set from a reply or a setter.
     */
    private double locationLatitude = 00.0;
    private double locationLongitude = 00.0;
    private double customerLatitude = 00.0;
    private double customerLongitude = 00.0;
    private RouteTrackOrderModel lastTrack = new RouteTrackOrderModel();
    /**
     * Single shared result; it is null until the first successful call or a setTrackOrderModel.
     */
    private static TrackOrderModel trackOrderModel ;


    /**
     * showProgress is passed to both flag arguments of post. Build errors are printed only, and
     * the observer then gets no callback.
     */
    public static void callLastTrackOrderApi(final Context context, final DataObserver observer,int orderId,boolean showProgress) {
        try {
            JSONObject postParam = new JSONObject();
            postParam.put("orderId",orderId);

            RestClient.getInstance().post(context, "GetLastlocationTrackingofOrder", postParam, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    // The reply must be a TrackOrderModel or the cast throws. It is stored before
                    // OnSuccess so the observer can read it through the static getters.
                    TrackOrderModel.setLastTrackOrderDetails((TrackOrderModel) object);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.LASTTRACKORDER,showProgress, RequestType.POST,showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the same static field as setTrackOrderModel.
     */
    private static void setLastTrackOrderDetails(TrackOrderModel trackOrderModel1)

    {
       trackOrderModel = trackOrderModel1;
    }

    public static TrackOrderModel getTrackOrderModel(){
        return trackOrderModel;
    }

    public static void setTrackOrderModel(TrackOrderModel rackOrderModel){
        trackOrderModel = rackOrderModel;
    }


    public static TrackOrderModel getLastTrackOrderDetails() {
        return trackOrderModel;
    }

    public double getCustomerLatitude() {
        return customerLatitude;
    }

    public double getCustomerLongitude() {
        return customerLongitude;
    }

    public RouteTrackOrderModel getLastTrack() {
        return lastTrack;
    }

    public double getLocationLatitude() {
        return locationLatitude;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }

    public void setCustomerLatitude(double customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public void setCustomerLongitude(double customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public void setLastTrack(RouteTrackOrderModel lastTrack) {

    }

    public void setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

}
