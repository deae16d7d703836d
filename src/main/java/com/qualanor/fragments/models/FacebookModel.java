/*
 * Reports a Facebook share of one menu item to addFacebookShareOnItem and keeps the parsed reply
 * in a static slot. The reply holds points, a like count, a status and total reward points.
 * callFacebookApi builds the body from the item id, the logged-in customer, the device id, the
 * current date and the saved location id, then posts it. The listener stores the result and only
 * afterwards calls observer.OnSuccess; errors go to observer.OnFailure.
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

import org.json.JSONObject;

public class FacebookModel {
	private int points = 0;
	
	private int likecount = 0;
	
	private String status = "";
	
	private int totalrewardpoints = 0;
	
	/**
	 * Public and static, shared by every instance; null until a share request succeeds.
	 */
	public static FacebookModel facebookModel;
	
	public static FacebookModel getFacebookModelDetails() {
		return facebookModel;
	}

	public static void setFacebookModelDetails(FacebookModel facebookModel) {
		FacebookModel.facebookModel = facebookModel;
	}

	/**
	 * call @Facebook API
	 * 
	 * @parameter passed are @param menuItemId, @param context, observer.
	 *            @param param @jsonObj => menuItemId, customerId, deviceId,
	 *            creationdate, restaurantId, locationId
	 */
	public void callFacebookApi(Context context, final DataObserver observer, int menuItemId) {
		try {
			CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
			JSONObject jsonObject = new JSONObject();
			// Keys here are lower-case and the ids are sent as strings; only locationId goes as an
			// int.
			jsonObject.put("menuitemid",String.valueOf(menuItemId));
			if (customerDetails != null) {
				jsonObject.put("customerid", String.valueOf(customerDetails.getCustomerId()));
			} else {
				// With no logged-in user, customerid is sent as the string "0".
				jsonObject.put("customerid", String.valueOf(0));
			}
			jsonObject.put("deviceid", Utils.getDeviceId(context));
			jsonObject.put("creationdate", Utils.getCurrentDate());
			jsonObject.put("restaurantId", String.valueOf(5));
			jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
			RestClient.getInstance().post(context, "addFacebookShareOnItem", jsonObject,new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode reqId, Object result) {
					// The cast assumes RestClient returns a FacebookModel for ADD_TO_FACEBOOK; any
					// other non-null type throws ClassCastException inside the listener, before
					// OnSuccess runs.
					setFacebookModelDetails((FacebookModel) result);
					observer.OnSuccess(reqId);
				}

				@Override
				public void onRequestError(String error, int statusCode, RequestCode reqId) {
					observer.OnFailure(error, reqId);
				}
			}, RequestCode.ADD_TO_FACEBOOK, true, RequestType.POST, true);
		} catch (Exception e) {
			// Errors while building the body are printed only, and neither observer method is
			// called.
			e.printStackTrace();
		}
	}

	/*
	 * Getter methods of likecount, points, status, and totalrewardpoints.
	 */
	public int getLikecount() {
		return likecount;
	}

	public int getPoints() {
		return points;
	}

	public String getStatus() {
		return status;
	}

	public int getTotalrewardpoints() {
		return totalrewardpoints;
	}

	/*
	 * Setter methods of likecount, points, status, and totalrewardpoints.
	 */
	public void setLikecount(int likecount) {
		this.likecount = likecount;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTotalrewardpoints(int totalrewardpoints) {
		this.totalrewardpoints = totalrewardpoints;
	}
}
