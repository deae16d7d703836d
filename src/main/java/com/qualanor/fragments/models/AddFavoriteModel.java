/*
 * Posts a menu item as a favorite for the logged-in customer to the addFavorite endpoint and keeps
 * the parsed reply in a static JSONObject. callAddFavoriteApi builds the body with numeric ids and
 * posts it through RestClient. The listener parses data.toString() into the shared objResponse and
 * then notifies the observer.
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

public class AddFavoriteModel implements Serializable {

    /**
     * Shared across all instances. Each constructor call resets it to an empty object, which
     * discards any earlier response.
     */
    public static JSONObject objResponse;

    public AddFavoriteModel(){
        objResponse = new JSONObject();
    }

    public static JSONObject getObjResponse() {
        return objResponse;
    }

    public static void setObjResponse(JSONObject objResponse) {
        AddFavoriteModel.objResponse = objResponse;
    }

    public void callAddFavoriteApi(final Context context, final DataObserver observer, int menuItemId) {
        try {
            JSONObject favoriteObject = new JSONObject();

            //Get the customer details class object of current logged in customer
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            // Ids here go out as JSON numbers rather than strings, and a missing user yields
            // customerId 0.
            if (customerDetails != null) {
                favoriteObject.put("customerId", customerDetails.getCustomerId());
            } else
                favoriteObject.put("customerId", 0);
            favoriteObject.put("restaurantId", 5);
            favoriteObject.put("menuItemId", menuItemId);
            RestClient.getInstance().post(context, "addFavorite", favoriteObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object data) {
                    try {
                        // If parsing fails, OnSuccess is skipped and OnFailure is called instead.
                        setObjResponse(new JSONObject(data.toString()));
                        observer.OnSuccess(requestCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        observer.OnFailure(e.getMessage(), requestCode);
                    }
                }

                @Override
                public void onRequestError(String ErrorData, int callCode, RequestCode requestCode) {
                    // Transport errors reach the observer without any parsing, and objResponse
                    // keeps its previous value.
                    observer.OnFailure(ErrorData, requestCode);
                }
            }, RequestCode.ADD_FAVOURITE, true, RequestType.POST, true);
        } catch (Exception e) {
            // Exceptions thrown while building or posting the request are only logged, and the
            // observer receives no callback.
            e.printStackTrace();
        }
    }
}
