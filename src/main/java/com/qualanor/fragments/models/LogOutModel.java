/*
 * Calls the logout endpoint for the current customer and keeps the server's reply in a static
 * field for later display. The request carries the stored customer's id, or 0 when none is stored,
 * together with the restaurant id. On success the steps run in order: keep the reply, clear the
 * stored user, raise BaseConstants.IS_USERLOGGED_OUT, then notify the observer, so by the time the
 * observer runs the logged-out state is already in place.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.BaseConstants;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Result of the logout call. The latest one is kept for NavigationActivity's logout message.
 */
public class LogOutModel implements Serializable {

    private String message = "";
    private static LogOutModel logOutModel;

    public static LogOutModel getLogoutDetails() {
        return logOutModel;
    }

    /**
     * Private, so only a successful callLogoutAPI sets it; getLogoutDetails returns null before
     * that.
     */
    private static void setLogoutDetails(LogOutModel logOutModel) {
        LogOutModel.logOutModel = logOutModel;
    }

    /**
     * Logs the current customer out on the server; on success the stored user is cleared and
     * IS_USERLOGGED_OUT is set so that NavigationActivity shows the message.
     */
    public void callLogoutAPI(Context context, final DataObserver observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            jsonObject.put("customerId", customerDetails != null ? customerDetails.getCustomerId() : 0);
            jsonObject.put("restaurantId", 5);

            RestClient.getInstance().post(context, "logout", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object result) {
                    setLogoutDetails((LogOutModel) result);
                    CustomerDetails.logoutUser();
                    BaseConstants.IS_USERLOGGED_OUT = true;
                    // The observer is used without a null check on both paths, so callers must
                    // pass one.
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.LOGOUT, true, RequestType.POST, true);
        } catch (Exception e) {
            // Failures while building or sending the request are only printed; the observer hears
            // nothing of them.
            e.printStackTrace();
        }
    }

    public String getMessage() {
        return message;
    }
}
