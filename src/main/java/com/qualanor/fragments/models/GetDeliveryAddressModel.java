/*
 * Loads the logged-in customer's saved delivery addresses together with a server timestamp and
 * keeps the parsed reply in a private static slot. callGetDeliveryAddressApi posts the customer id
 * (0 with no login), a fixed restaurantId and the saved location id to
 * getDeliveryAddress_Version1. On success the listener stores the result through
 * setDeliveryAddressModel and only then calls observer.OnSuccess. The observer can therefore read
 * getDeliveryAddressModel().getAddressLists() from inside that callback.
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

/**
 * 
 * This class contain Delivery address api integration method  and getter and setter methods
 * 
 */
public class GetDeliveryAddressModel implements Serializable {
	private String ukdatetime = "";
	/**
	 * Initialised empty, so a model built without a reply returns an empty list rather than null,
	 * unless setAddressLists is given null.
	 */
	private ArrayList<AddressListModel> AddressLists = new ArrayList<AddressListModel>();
	/**
	 * Shared by every instance and null until the first successful request; each success replaces
	 * it whole.
	 */
	private static GetDeliveryAddressModel  deliveryAddressModel;
	
	public static GetDeliveryAddressModel getDeliveryAddressModel() {
		return deliveryAddressModel;
	}

	public static void setDeliveryAddressModel(
			GetDeliveryAddressModel deliveryAddressModel) {
		GetDeliveryAddressModel.deliveryAddressModel = deliveryAddressModel;
	}

	/**
	 * call GetDeliveryAddress API
	 * 
	 * @parameter passed are @param context, observer.
	 * 
	 *            @param param @jsonObj => customerId, restaurantId, locationId
	 */
	public void callGetDeliveryAddressApi(Context context, final DataObserver observer) {
		try {
			JSONObject jsonObject = new JSONObject();
			CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
			if(null != customerDetails) {
				jsonObject.put("customerId", customerDetails.getCustomerId());
			} else {
				jsonObject.put("customerId", 0);
			}
			jsonObject.put("restaurantId", 5);
			// locationId falls back to 0 when no location id has been saved.
			jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
			
			RestClient.getInstance().post(context, "getDeliveryAddress_Version1",jsonObject, new RequestListener() {
					@Override
					public void onRequestComplete(RequestCode reqId, Object result) {
						// The cast expects RestClient to have built a GetDeliveryAddressModel for
						// GET_DELIVERY_ADDRESS.
						setDeliveryAddressModel((GetDeliveryAddressModel) result);
						observer.OnSuccess(reqId);
					}
					@Override
					public void onRequestError(String error,
							int statusCode, RequestCode reqId) {
						observer.OnFailure(error, reqId);
					}
				}, RequestCode.GET_DELIVERY_ADDRESS,  true, RequestType.POST, true);
		} catch (Exception e) {
			// Failures while building the body are printed, and neither observer method runs.
			e.printStackTrace();
		}
	}
	
	/*
	 * Getter methods of AddressLists, and ukdateTime.
	 */
	public ArrayList<AddressListModel> getAddressLists() {
		return AddressLists;
	}
	
	public String getUkdatetime() {
		return ukdatetime;
	}
	
	/*
	 * Setter methods of AddressLists, and ukdateTime.
	 */
	public void setAddressLists(ArrayList<AddressListModel> addressLists) {
		AddressLists = addressLists;
	}
	
	public void setUkdatetime(String ukdatetime) {
		this.ukdatetime = ukdatetime;
	}
}
