/*
 * Sends an activation code for the logged-in customer to the CustomerKeyVerification endpoint and
 * keeps the parsed response in a static JSONObject shared across the app. callActivateApi builds
 * the request body and posts it through the RestClient singleton. The listener stores the response
 * through setActivateModel before notifying the observer. Errors reported by the client go
 * straight to OnFailure. The instance field key plays no part in this flow.
 */
package com.qualanor.fragments.models;

import android.app.Activity;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateModel implements Serializable {
    private String key = "";
    /**
     * Shared by all callers and holds the last successfully parsed response. It stays null until
     * setActivateModel is first called.
     */
    public static JSONObject activateModel;

    public static void callActivateApi(final String apiKey,
                                       final Activity activity,
                                       final DataObserver observer) {
        try {
            // If this returns null, getCustomerId throws and the outer catch only prints the
            // trace, so the observer receives no callback.
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerId", String.valueOf(customerDetails.getCustomerId()));
            // restaurantId is fixed at 5 and, like customerId, is sent as a string, so the body
            // reads {"customerId":"…","restaurantId":"5","activationcode":apiKey}.
            jsonObject.put("restaurantId", String.valueOf(5));
            jsonObject.put("activationcode", apiKey);

            RestClient.getInstance().post(
                    activity,
                    "CustomerKeyVerification",
                    jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object data) {
                            try {
                                String dataResponse = data.toString();
                                // If the body fails to parse, the previous static response is
                                // kept and the observer is told of the failure.
                                setActivateModel(
                                        new JSONObject(dataResponse));
                                observer.OnSuccess(requestCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observer.OnFailure(e.getMessage(), requestCode);
                            }
                        }

                        @Override
                        public void onRequestError(String ErrorData, int callCode,
                                                   RequestCode requestCode) {
                            // callCode is not passed on, so only the message and the request code
                            // reach the observer.
                            observer.OnFailure(ErrorData, requestCode);
                        }
                    },
                    RequestCode.ACTIVATE, true,
                    RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static JSONObject getActivateModel() {
        return activateModel;
    }

    public static void setActivateModel(JSONObject activateModel) {
        ActivateModel.activateModel = activateModel;
    }
}
