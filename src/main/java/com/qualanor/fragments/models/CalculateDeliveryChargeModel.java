/*
 * Asks the calculateDeliveryChargesV1 endpoint for an order's delivery charge and stores the
 * answer as a static CalculateDeliveryChargeModel holding distance, delivery charge and taxes.
 * callCalculateDeliveryChargeAPI combines the caller's address id and total with three more
 * values: the saved location id from preferences, the logged-in customer id, and a 0/1 flag taken
 * from CurrentLocationSelectionActivity.Currentloc. It posts this through RestClient and stores
 * the cast result before OnSuccess.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.activity.CurrentLocationSelectionActivity;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculateDeliveryChargeModel implements Serializable {
    private double distance = 0.0;
    private float deliveryCharges = 0.0f, taxes = 0.0f;

    /**
     * Last stored charge result, shared across the app. It is null until it is first set and is
     * replaced by each completed call.
     */
    public static CalculateDeliveryChargeModel calculateDeliveryChargeModel;

    public static CalculateDeliveryChargeModel getCalculateDeliveryChargeModel() {
        return calculateDeliveryChargeModel;
    }

    public static void setCalculateDeliveryChargeModel(CalculateDeliveryChargeModel calculateDeliveryChargeModel) {
        CalculateDeliveryChargeModel.calculateDeliveryChargeModel = calculateDeliveryChargeModel;
    }

    public void callCalculateDeliveryChargeAPI(Context context, final DataObserver observer,
                                               int addressId, float totalAmount) {
        try {
            JSONObject favoriteObject = new JSONObject();
            favoriteObject.put("restaurantId", 5);
            // Falls back to 0 when no location id has been saved under KEY_APP_LOCATION_ID.
            favoriteObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            favoriteObject.put("addressId", addressId);
            favoriteObject.put("totalAmount", totalAmount);
            // If getCurrentLoginUser returns null, the resulting NullPointerException is not
            // handled by the JSONException catch below, so it reaches the caller.
            favoriteObject.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            // Only a Currentloc value of exactly 1 sends isGeoFancing 1. Any other value, for
            // example 0 or 2, sends 0.
            if(CurrentLocationSelectionActivity.Currentloc == 1)
                favoriteObject.put("isGeoFancing" ,1);
            else
                favoriteObject.put("isGeoFancing" ,0);
            RestClient.getInstance().post(context,
                    "calculateDeliveryChargesV1",
                    favoriteObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object data) {
                            // data must be a CalculateDeliveryChargeModel or null. Otherwise
                            // ClassCastException is thrown before OnSuccess.
                            setCalculateDeliveryChargeModel((CalculateDeliveryChargeModel) data);
                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String ErrorData, int callCode,
                                                   RequestCode requestCode) {

                            observer.OnFailure(ErrorData, requestCode);
                        }
                    },
                    RequestCode.CALCULATE_DELIVERY_CHARGE,
                    true,
                    RequestType.POST,
                    true);
        } catch (JSONException e) {
            // Only errors from building the JSON body are caught. They are logged, and the
            // observer receives no callback.
            e.printStackTrace();
        }
    }

    public float getDeliveryCharges() {
        return deliveryCharges;
    }

    public double getDistance() {
        return distance;
    }

    public float getTaxes() {
        return taxes;
    }

    public void setDeliveryCharges(float deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setTaxes(float taxes) {
        this.taxes = taxes;
    }
}
