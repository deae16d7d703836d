/*
 * Holds the restaurant's offer list and an accompanying list of menu items, and fetches both from
 * the server. callOffersApi posts the saved location and, on success, stores the response in one
 * static field before calling the observer. getOfferModel and getOfferModelDetails both read that
 * field, and setOfferModel and the private setOfferModelDetails both write it, so each pair sees
 * the other's changes.
 */
package com.qualanor.fragments.models;

import android.app.Activity;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This class has object of single data item and has setter and method to set the data item in
 * pojo object
 */
public class OfferModel implements Serializable {

    /**
     * Single shared slot behind both getter pairs; null until set and, being static, not
     * serialized.
     */
    private static OfferModel offerModel;
    private ArrayList<OfferModelList> OfferLists = new ArrayList<>();
    private ArrayList<MenuItemListModel> MenuitemList = new ArrayList<>();

    public OfferModel() {
    }

    public static OfferModel getOfferModel() {
        return offerModel;
    }

    public static void setOfferModel(OfferModel offerModel) {
        OfferModel.offerModel = offerModel;
    }

    public static OfferModel getOfferModelDetails() {
        return offerModel;
    }

    private static void setOfferModelDetails(OfferModel offerModel) {
        OfferModel.offerModel = offerModel;
    }

    public void callOffersApi(final Activity activity, final DataObserver observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 5);
            // The location key is spelled LocationId here, unlike the lower-case locationId used
            // by the menu requests. The saved location, or 0, is sent.
            jsonObject.put("LocationId", PrefHelper.getInstance().getInt(PrefHelper
                    .KEY_APP_LOCATION_ID, 0));
            RestClient.getInstance().post(activity, "getRestaurantOffers", jsonObject, new
                    RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    OfferModel offerModel = (OfferModel) object;
                    // Stored first so the observer finds the new offers through either getter when
                    // OnSuccess runs.
                    setOfferModlDetails(offerModel);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int statusCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.OFFERS, Boolean.TRUE, RequestType.POST, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the private static setter in a try block that only prints an exception; the wrapped
     * call is a plain assignment.
     */
    private void setOfferModlDetails(OfferModel offerModel) {
        try {
            setOfferModelDetails(offerModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<MenuItemListModel> getMenuitemList() {
        return MenuitemList;
    }

    public void setMenuitemList(ArrayList<MenuItemListModel> menuitemList) {
        MenuitemList = menuitemList;
    }

    public ArrayList<OfferModelList> getOfferLists() {
        return OfferLists;
    }

    public void setOfferLists(ArrayList<OfferModelList> offerLists) {
        OfferLists = offerLists;
    }
}
