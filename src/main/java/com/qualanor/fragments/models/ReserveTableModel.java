/*
 * Holds the details of one table reservation and sends them to the server. Setters fill the fields
 * first. callReserveTableApi then builds a JSON body from those fields, the login state and values
 * from PrefHelper, and posts it as "addTableReservation". On success it stores the response in the
 * static reserveTableModel before telling the observer, so code run from OnSuccess can read the
 * result through getReserveTableModel.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.utils.Utils;

import java.io.Serializable;

import org.json.JSONObject;

public class ReserveTableModel implements Serializable {
    private int customerId = 0;
    private String firstname;
    private String emailid;
    private int locationId = 0, restaurantid;
    /**
     * Booking strings start as "" so an unset field goes into the request as an empty string.
     * ownerphone and the three app strings get "" in the constructor instead.
     */
    private String name="", phone="" , email="" , comment ="" , bookingdate ="",  bookingtime ="",   ownerphone, apnToken, appName, appFor;
    private int noofperson =0;
    private String deviceId;
    private String message;

    /**
     * One slot shared by all instances. It is null until a reservation call succeeds, and each
     * success replaces it.
     */
    public static ReserveTableModel reserveTableModel;

    /**
     * Sets every field not initialised above to 0 or "". firstname and emailid get no value here
     * or above, so they stay null until set.
     */
    public ReserveTableModel() {
        locationId = 0;
        restaurantid = 0;
        ownerphone = "";
        apnToken = "";
        appName = "";
        appFor = "";
        deviceId = "";
        message = "";
    }

    public static ReserveTableModel getReserveTableModel() {
        return reserveTableModel;
    }
    /**
     * Whatever is stored here is the value every caller of getReserveTableModel sees next.
     */
    public static void setReserveTableModel(ReserveTableModel reserveTableModel) {
        ReserveTableModel.reserveTableModel = reserveTableModel;
    }


    /**
     * Any exception while building the body or starting the post is caught and printed. In that
     * case the observer gets neither OnSuccess nor OnFailure, so a caller waiting on the observer
     * keeps waiting.
     */
    public void callReserveTableApi(Context activity, final DataObserver observer) {
        try {

            JSONObject params = new JSONObject();
            // A logged-in user's id takes priority. Otherwise this model's customerId is sent,
            // which is 0 unless set. Both cases send the id as a String, not an int.
            params.put("customerId", CustomerDetails.isLoggedIn() ? String.valueOf(CustomerDetails.getCurrentLoginUser().getCustomerId()) : String.valueOf(getCustomerId()));
            params.put("deviceid", Utils.getDeviceId(activity));
            params.put("name", getName());
            params.put("phone", getPhone());
            params.put("email", getEmail());
            params.put("bookingdate", getBookingdate());
            params.put("bookingtime", getBookingtime());
            // Sent as a number, unlike customerId.
            params.put("noofperson", getNoofperson());
            params.put("comment", getComment());
            // The restaurant id is the fixed value 5, not the restaurantid field.
            params.put("restaurantId", 5);
            // Uses the location id saved in preferences, or 0 if none was saved.
            params.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            params.put("ownerphone", getOwnerphone());
            // The token comes from preferences under "deviceToken", not from the apnToken field.
            // It falls back to "" when nothing is stored.
            params.put("apnToken", PrefHelper.getInstance().getString("deviceToken", ""));
            params.put("appName", getAppName());
            // The literal "android" is sent here, not the appFor field.
            params.put("appfor", "android");

            // RequestCode.TABLE_RESERVATION tags this request, and that same code is handed back
            // to the observer in both callbacks.
            RestClient.getInstance().post(activity, "addTableReservation", params, new RequestListener() {
                @Override
                public void onRequestComplete(final RequestCode requestCode, final Object response) {
                    // The cast expects RestClient to have parsed this request's reply into a
                    // ReserveTableModel. Any other type throws ClassCastException here, before the
                    // observer is told.
                    setReserveTableModel((ReserveTableModel) response);

                    // Runs only after the static slot is set, so the observer can read the new
                    // model straight away.
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, final RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.TABLE_RESERVATION, true, RequestType.POST,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getApnToken() {
        return apnToken;
    }

    public String getAppFor() {
        return appFor;
    }

    public String getAppName() {
        return appName;
    }

    public String getBookingdate() {
        return bookingdate;
    }

    public String getBookingtime() {
        return bookingtime;
    }

    public String getComment() {
        return comment;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getNoofperson() {
        return noofperson;
    }

    public String getOwnerphone() {
        return ownerphone;
    }

    public String getPhone() {
        return phone;
    }

    public int getRestaurantid() {
        return restaurantid;
    }

    public void setApnToken(String apnToken) {
        this.apnToken = apnToken;
    }

    public void setAppFor(String appFor) {
        this.appFor = appFor;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBookingdate(String bookingdate) {
        this.bookingdate = bookingdate;
    }

    public void setBookingtime(String bookingtime) {
        this.bookingtime = bookingtime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoofperson(int noofperson) {
        this.noofperson = noofperson;
    }

    public void setOwnerphone(String ownerphone) {
        this.ownerphone = ownerphone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRestaurantid(int restaurantid) {
        this.restaurantid = restaurantid;
    }

}
