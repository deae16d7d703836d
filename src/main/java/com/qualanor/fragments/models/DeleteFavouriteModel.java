/*
 * Sends a DeleteFavorite POST for one menu item and keeps the parsed reply in a static slot.
 * callDeleteFavAPI builds the JSON body from a fixed restaurantId, the logged-in customer and the
 * given item id, then passes it to RestClient with a listener. On success the listener stores the
 * result through setDeleteFavouriteModel before calling observer.OnSuccess; errors go straight to
 * observer.OnFailure.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 
 * This class contain favourite delete method implementation and getter and setter methods
 * 
 */
public class DeleteFavouriteModel implements Serializable {
	private String message = "";
	/**
	 * Shared by every instance; holds the last successful reply and stays null until the first one
	 * arrives.
	 */
	public static DeleteFavouriteModel deleteFavouriteModel;
	
	public static DeleteFavouriteModel getDeleteFavouriteModel() {
		return deleteFavouriteModel;
	}

	public static void setDeleteFavouriteModel(DeleteFavouriteModel deleteFavouriteModel) {
		DeleteFavouriteModel.deleteFavouriteModel = deleteFavouriteModel;
	}

	/**
	 * call @DeleteFavourite API
	 * 
	 * @parameter passed are @param menuItemId, @param context, observer.
	 *            @param param @jsonObj => restaurantId, customerId, menuitemId
	 */
	public void callDeleteFavAPI(Context context,
			final DataObserver observer, int menuItemId) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("restaurantId", 5);
			// With no logged-in user the body carries customerId 0 rather than leaving the key
			// out.
			CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
			if(null != customerDetails) {
				jsonObj.put("customerId", customerDetails.getCustomerId());
			} else {
				jsonObj.put("customerId", 0);
			}
			jsonObj.put("menuitemId", menuItemId);

			RestClient.getInstance().post(context, "DeleteFavorite", jsonObj, new RequestListener() {
					@Override
					public void onRequestComplete(RequestCode reqId, Object Result) {
						// The cast assumes RestClient parsed the reply into a DeleteFavouriteModel
						// for DELETE_FAVOURITE; storing it before OnSuccess lets the observer read
						// it through getDeleteFavouriteModel.
						setDeleteFavouriteModel((DeleteFavouriteModel) Result);
						observer.OnSuccess(reqId);
					}

					@Override
					public void onRequestError(String error, int statusCode,
							RequestCode reqId) {
						observer.OnFailure(error, reqId);
					}
				}, RequestCode.DELETE_FAVOURITE, true, RequestType.POST, true);
		} catch (Exception e) {
			// A failure while building the body is only printed, so neither observer callback
			// runs.
			e.printStackTrace();
		}
	}

	/*
	 * Getter methods of message, and Setter methods of message.
	 */
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
