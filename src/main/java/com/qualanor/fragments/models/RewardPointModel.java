/*
 * Holds a customer's reward-point figures: total, redeemed and discount. It asks the server to
 * check a redemption against an order amount. callRewardPointAPI posts the fixed restaurant id 5,
 * the logged-in customer's id, the amount and the requested points as "checkCustomerRewardPoints".
 * On success it stores the response, cast to RewardPointModel, in the static rewardPointModel
 * before notifying the observer, so results are read through getRewardPointModel.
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

public class RewardPointModel implements Serializable {
    private int customerId = 0, totalrewardpoints = 0;
    private float discount = 0.0f;
    private int redeemrewardpoints =0;

    /**
     * Shared slot for the last successful check. It is null until one succeeds.
     */
    public static RewardPointModel rewardPointModel;
    public static RewardPointModel getRewardPointModel() {
        return rewardPointModel;
    }

    public static void setRewardPointModel(RewardPointModel rewardPointModel) {
        RewardPointModel.rewardPointModel = rewardPointModel;
    }

    /**
     * Only JSONException is caught. Any other exception thrown while building the body or starting
     * the post reaches the caller.
     */
    public void callRewardPointAPI(Context activity, final DataObserver observer, float amount, String rewardPoints) {
        try {

            JSONObject params = new JSONObject();

            params.put("restaurantId", 5);
            // Unlike the reservation request, there is no CustomerDetails.isLoggedIn check before
            // reading the current user's id.
            params.put("customerId",  CustomerDetails.getCurrentLoginUser().getCustomerId());

            params.put("amount", amount);
            // The points go out as the String the caller passed, without converting them to a
            // number.
            params.put("rewardpoints" , rewardPoints);

            RestClient.getInstance().post(activity, "checkCustomerRewardPoints", params, new RequestListener() {
                @Override
                public void onRequestComplete(final RequestCode requestCode, final Object response) {

                    // The cast expects a RewardPointModel for RequestCode.REDEEM_POINTS. Any other
                    // type throws here, before the observer is told.
                    setRewardPointModel((RewardPointModel) response);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, final RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.REDEEM_POINTS, true, RequestType.POST,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getCustomerId() {
        return customerId;
    }

    public float getDiscount() {
        return discount;
    }

    public int getRedeemrewardpoints() {
        return redeemrewardpoints;
    }

    public int getTotalrewardpoints() {
        return totalrewardpoints;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setRedeemrewardpoints(int redeemrewardpoints) {
        this.redeemrewardpoints = redeemrewardpoints;
    }

    public void setTotalrewardpoints(int totalrewardpoints) {
        this.totalrewardpoints = totalrewardpoints;
    }
}
