/*
 * Asks the server to resend the activation code for the logged-in customer and keeps the parsed
 * reply in one static JSONObject shared by all instances. callResendActivationKeyApi sends the
 * customer id and restaurant id as strings and parses the response text into JSON. It stores the
 * JSON with setObjResponse, then calls OnSuccess, so callers read the reply with getObjResponse
 * after success. Parse and request errors go to OnFailure.
 */
package com.qualanor.fragments.models;

import android.app.Activity;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to parse the resend activation code response
 */
public class ResendActivationModel {

    private static JSONObject objResponse;


    /**
     * Each new instance replaces the shared static response with an empty object, discarding any
     * earlier reply.
     */
    public ResendActivationModel() {
        objResponse = new JSONObject();
    }

    /**
     * @return the objResponse
     */
    public static JSONObject getObjResponse() {
        return objResponse;
    }

    /**
     * @param objResponse the objResponse to set
     */
    public static void setObjResponse(JSONObject objResponse) {
        ResendActivationModel.objResponse = objResponse;
    }

    public void callResendActivationKeyApi(Activity activity, final DataObserver observer) {
        try {

            // If this returns null, the next put throws, the outer catch prints it, and the
            // observer is never called.
            CustomerDetails currentCustomerDetails = CustomerDetails.getCurrentLoginUser();
            JSONObject objRequest = new JSONObject();

            objRequest.put("customerId", String.valueOf(currentCustomerDetails.getCustomerId()));
            objRequest.put("restaurantId", String.valueOf(5));
            RestClient.getInstance().post(activity, "ReSendVerficationCode", objRequest,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object data) {
                            try {
                                // The data is turned to text and reparsed, so any object whose
                                // toString gives JSON object text is accepted.
                                String response = data.toString();
                                //make json object for response
                                JSONObject resobj = new JSONObject(response);

                                setObjResponse(resobj);
                                observer.OnSuccess(requestCode);
                            } catch (JSONException e) {
                                // If the body is not valid JSON, the old response is kept and the
                                // observer is told of the failure.
                                e.printStackTrace();
                                observer.OnFailure(e.getMessage(), requestCode);
                            }
                        }

                        @Override
                        public void onRequestError(String error, int errorcode,
                                                   RequestCode requestCode) {
                            observer.OnFailure(error, requestCode);
                        }

                    }, RequestCode.RESENDACTIVATION, true,
                    RequestType.POST, true);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
