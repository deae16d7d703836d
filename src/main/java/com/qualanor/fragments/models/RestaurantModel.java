/*
 * Holds restaurant-wide settings: name, logo, about text, social links, service flags such as
 * delivery and takeaway, and reward and first-order values. getRestaurantData posts the fixed
 * restaurant id 5 as "getRestaurantAllInfo". On success it casts the response to RestaurantModel
 * and stores it in the static restaurantModel, then notifies the observer, so other code reads the
 * loaded settings through getRestaurantModel. Until fields are set they hold "", false or 0.
 */
package com.qualanor.fragments.models;

import android.content.Context;
import android.util.Log;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

public class RestaurantModel implements Serializable {
    private int restaurantId = 0, ownerId = 0;
    /**
     * instagram has no initialiser, so it is null rather than "" until setInstagram is called.
     */
    private String restaurantName = "", logoURL = "", cultureName = "", ISDCode = "", AboutUs = "", facebookURL = "", twitterURL = "",instagram;
    private boolean isWaiting = false, isDelivery = false, isTakeaway = false;
    private String fbShareContent = "";
    private int rewardValue = 0;
    private int firstOrderDiscount = 0;
    private boolean isGeoFencing = false, hasMultiplePrices = false, isNextOrdering = false;

    /**
     * Shared across the app. It is null until the first successful load, and each later success
     * replaces it.
     */
    public static RestaurantModel restaurantModel;

    public static RestaurantModel getRestaurantModel() {
        return restaurantModel;
    }

    public static void setRestaurantModel(RestaurantModel restaurantModel) {
        RestaurantModel.restaurantModel = restaurantModel;
    }

    public String getAboutUs() {
        return AboutUs;
    }

    public String getCultureName() {
        return cultureName;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public String getFbShareContent() {
        return fbShareContent;
    }

    public String getISDCode() {
        return ISDCode;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public int getOwnerId() {
        return ownerId;
    }

    /**
     * Unlike the other model requests, the fourth argument to post is false, and the last argument
     * is not fixed but comes from isProgress. A failure while building the body is caught and
     * printed, and the observer is not called.
     */
    public void getRestaurantData(Context activity, final DataObserver observer, boolean isProgress) {
        try {
            JSONObject params = new JSONObject();
            params.put("restaurantId", 5);

            RestClient.getInstance().post(activity, "getRestaurantAllInfo", params, new RequestListener() {
                @Override
                public void onRequestComplete(final RequestCode requestCode, final Object response) {
             // The cast expects RestClient to have built a RestaurantModel for
             // RequestCode.RESTAURANT. Any other type throws here, before anything is stored.
             RestaurantModel rModel =  (RestaurantModel)response;
                    // The model is stored before logging and before OnSuccess, so the observer
                    // already sees the new settings.
                    setRestaurantModel(rModel);
                    Log.d("TAG","RestaurantApi:"+rModel.toString());
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, final RequestCode requestCode) {
                    // Logs the error text and then passes it on unchanged, along with the request
                    // code.
                    Log.d("TAG","RestaurantApiFail:"+error.toString());
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.RESTAURANT, false, RequestType.POST, isProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    /**
     * Despite the is-prefix, this returns the stored int value, not a boolean.
     */
    public int isFirstOrderDiscount() {
        return firstOrderDiscount;
    }

    public boolean isGeoFencing() {
        return isGeoFencing;
    }

    public boolean isHasMultiplePrices() {
        return hasMultiplePrices;
    }

    public boolean isNextOrdering() {
        return isNextOrdering;
    }

    public boolean isTakeaway() {
        return isTakeaway;
    }

    public boolean isWaiting() {
        return isWaiting;
    }

    public void setAboutUs(String aboutUs) {
        // Writes the capitalised AboutUs field, which getAboutUs reads back.
        AboutUs = aboutUs;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public void setFacebookURL(String facebookURL) {
        this.facebookURL = facebookURL;
    }

    public void setFbShareContent(String fbShareContent) {
        this.fbShareContent = fbShareContent;
    }

    public void setFirstOrderDiscount(int firstOrderDiscount) {
        this.firstOrderDiscount = firstOrderDiscount;
    }

    public void setGeoFencing(boolean geoFencing) {
        isGeoFencing = geoFencing;
    }

    public void setHasMultiplePrices(boolean hasMultiplePrices) {
        this.hasMultiplePrices = hasMultiplePrices;
    }

    public void setISDCode(String ISDCode) {
        this.ISDCode = ISDCode;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public void setNextOrdering(boolean nextOrdering) {
        isNextOrdering = nextOrdering;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    public void setTakeaway(boolean takeaway) {
        isTakeaway = takeaway;
    }

    public void setTwitterURL(String twitterURL) {
        this.twitterURL = twitterURL;
    }

    public void setWaiting(boolean waiting) {
        isWaiting = waiting;
    }

}
