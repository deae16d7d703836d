/*
 * Holds the special-offer data for an order amount and fetches it from the server.
 * callSpecialOfferAPI posts the amount, together with a fixed restaurant id, the saved location
 * and the logged-in customer's id. It stores the parsed reply in a static instance and then
 * notifies the observer. Callers read that shared instance through getSpecialOfferModel once
 * OnSuccess fires.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class SpecialOfferModel implements Serializable {

    /**
     * Shared result of the last successful offer call; it has no initializer, so it stays null
     * until a response or setSpecialOfferModel assigns it.
     */
    public static SpecialOfferModel specialOfferModel;
    private int isfirstOrder = 0 ;
    private SpecialFirstOrder firstOrder = new SpecialFirstOrder();
    private ArrayList<SpecialOfferDetail> specialOfferDetail = new ArrayList<>();

    public SpecialOfferModel(){}

    public static SpecialOfferModel getSpecialOfferModel(){
        return specialOfferModel;
    }

    public static void setSpecialOfferModel(SpecialOfferModel specialOfferModel1){
        specialOfferModel = specialOfferModel1;
    }

    /**
     * Any exception while building the request is only printed, and the observer then gets neither
     * OnSuccess nor OnFailure. This includes a null current login user when its customer id is
     * read.
     */
    public  void callSpecialOfferAPI(final Context context, final DataObserver observer, float amount){
        try{

            JSONObject postParam= new JSONObject();
            postParam.put("restaurantId",5);
            // Falls back to location 0 when no location id has been saved in preferences.
            postParam.put("locationId",PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID,0));
            postParam.put("amount",amount);
            postParam.put("customerId",CustomerDetails.getCurrentLoginUser().getCustomerId());

            RestClient.getInstance().post(context,"checkSpecialOfferNewVersion", postParam, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {

                    // The reply object must be a SpecialOfferModel or the cast throws. It is
                    // stored before OnSuccess so observers can read it at once.
                    SpecialOfferModel.setSpecialOfferModel((SpecialOfferModel) object);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.SPECIAL_OFFERS, true, RequestType.POST,true);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public SpecialFirstOrder getFirstOrder() {
        return firstOrder;
    }

    public int getIsfirstOrder() {
        return isfirstOrder;
    }

    public ArrayList<SpecialOfferDetail> getSpecialOfferDetail() {
        return specialOfferDetail;
    }

    public void setFirstOrder(SpecialFirstOrder firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setIsfirstOrder(int isfirstOrder) {
        this.isfirstOrder = isfirstOrder;
    }

    public void setSpecialOfferDetail(ArrayList<SpecialOfferDetail> specialOfferDetail) {
        this.specialOfferDetail = specialOfferDetail;
    }
}
