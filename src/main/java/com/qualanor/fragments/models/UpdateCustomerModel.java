/*
 * Holds the logged-in customer's profile: id, first name, email, phone, verification flag, reward
 * points and loyalty number. getCustomerDetails sends the customer and restaurant ids as string
 * pairs. It stores the parsed reply as the shared static instance and then notifies the observer.
 * Other code reads the current profile through getUpdateCustomerModel.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.utils.Debug;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpdateCustomerModel implements Serializable {

    /**
     * Starts as an empty profile, so the getter returns a non-null object before any fetch, unless
     * null is set.
     */
    public static UpdateCustomerModel updateCustomerModel = new UpdateCustomerModel();
    private int customerId = 0 ;
    private String firstname = "",emailId = "",phone = "";
    private boolean isVerified = false;
    private  int totalRewardPoints = 0;
    private String loyaltynumber = "";

    /**
     * Reassigns the same defaults the field initializers already give.
     */
    public UpdateCustomerModel(){
        customerId = 0;
        firstname ="";
        emailId = "";
        phone = "";
        isVerified = false;
        totalRewardPoints = 0;
        loyaltynumber = "";
    }

    public static UpdateCustomerModel getUpdateCustomerModel(){
        return updateCustomerModel;
    }

    public static void setUpdateCustomerModel(UpdateCustomerModel updateCustomerModel1){
       updateCustomerModel = updateCustomerModel1;
    }

    /**
     * Unlike the other calls here, this one uses postPair with string values and no try block.
     * Exceptions raised while sending therefore reach the caller.
     */
    public  void getCustomerDetails(final Context context, final DataObserver observer, boolean showProgressBar){
        Map<String, String> postParam = new HashMap<>();
        CustomerDetails user = CustomerDetails.getCurrentLoginUser();
        int userIdVerification = 0;
        // With no logged-in user the request goes out with customerId "0".
        if (user != null) {
            userIdVerification = user.getCustomerId();
        }
        postParam.put("customerId", String.valueOf(userIdVerification));
        postParam.put("restaurantId",String.valueOf(5));

        // Logs the outgoing parameters before the call.
        Debug.trace("loginVerificationPostParam ", postParam.toString());

        RestClient.getInstance().postPair(context, "getCustomerDetails", postParam, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object object) {

                // The reply must be an UpdateCustomerModel or the cast throws. It replaces the
                // shared profile before OnSuccess runs.
                setUpdateCustomerModel((UpdateCustomerModel) object);
                observer.OnSuccess(requestCode);
            }

            @Override
            public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                observer.OnFailure(error, requestCode);
            }
        }, RequestCode.GET_CUSTOMER,showProgressBar, RequestType.JSON_REQUEST_POST);

    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLoyaltynumber() {
        return loyaltynumber;
    }

    public String getPhone() {
        return phone;
    }

    public int getTotalRewardPoints() {
        return totalRewardPoints;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLoyaltynumber(String loyaltynumber) {
        this.loyaltynumber = loyaltynumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalRewardPoints(int totalRewardPoints) {
        this.totalRewardPoints = totalRewardPoints;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
