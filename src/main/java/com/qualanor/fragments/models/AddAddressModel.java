/*
 * Posts a new delivery address for the logged-in customer to addDeliveryAddresss and keeps the
 * result in a static AddAddressModel shared across the app. callAddAddressApi copies the address
 * fields from the given AddressListModel into a nested DeliveryAddressInfo object and wraps it
 * together with the restaurant id. It then posts through RestClient. On completion, the client's
 * data object is cast to AddAddressModel and stored before OnSuccess fires. Instances carry the
 * saved address id and coordinates, read through getters.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressModel implements Serializable {
    private int deliveryaddressId = 0;
    private float latitude = 0.0f, longitude = 0.0f;
    /**
     * Holds the last stored response. It is null until it is first set and is replaced on each
     * completed call.
     */
    private static AddAddressModel addAddressModel;

    public static AddAddressModel getAddAddressModel() {
        return addAddressModel;
    }

    public static void setAddAddressModel(AddAddressModel addAddressModel) {
        AddAddressModel.addAddressModel = addAddressModel;
    }

    public void callAddAddressApi(Context context, final DataObserver observer, final AddressListModel addressListModel) {
        try {
            JSONObject addObject = new JSONObject();

            //Get the customer details class object of current logged in customer
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            // When no user is logged in, customerId is sent as "0" and the request still goes out.
            addObject.put("customerId", customerDetails != null ? String.valueOf(customerDetails.getCustomerId()) : String.valueOf(0));
            addObject.put("address1", addressListModel.getAddress1());
            addObject.put("address2", addressListModel.getAddress2());
            addObject.put("landmark", addressListModel.getLandmark());
            addObject.put("city", addressListModel.getCity());
            addObject.put("zipcode", addressListModel.getZipcode());

            JSONObject jsonObject = new JSONObject();
            // Address fields sit under DeliveryAddressInfo while restaurantId stays at the top
            // level, e.g. {"DeliveryAddressInfo":{"address1":…,"zipcode":…},"restaurantId":"5"}.
            jsonObject.put("DeliveryAddressInfo", addObject);
            jsonObject.put("restaurantId", String.valueOf(5));

            RestClient.getInstance().post(
                    context,
                    "addDeliveryAddresss",
                    jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object data) {
                            // The cast succeeds only if data is an AddAddressModel or null. Any
                            // other type throws ClassCastException here, and OnSuccess is never
                            // reached.
                            setAddAddressModel((AddAddressModel) data);
                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String ErrorData, int callCode, RequestCode requestCode) {
                            observer.OnFailure(ErrorData, requestCode);
                        }
                    },
                    RequestCode.ADDADDRESS,
                    true,
                    RequestType.POST,
                    true);
        } catch (JSONException e) {
            // Only a JSONException raised while building the body is caught here. It is logged,
            // and the observer receives no callback.
            e.printStackTrace();
        }
    }

    public int getDeliveryaddressId() {
        return deliveryaddressId;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setDeliveryaddressId(int deliveryaddressId) {
        this.deliveryaddressId = deliveryaddressId;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
