/*
 * Fetches delivery-charge settings for the current location and keeps the parsed reply in a static
 * slot for later reads. callDeliveryChargeInfoAPI reads the saved latitude, longitude and location
 * id from PrefHelper. It adds a fixed restaurantId and a geofencing flag taken from
 * CurrentLocationSelectionActivity.Currentloc, then posts to getDeliveryChargesInfoV1. On success
 * the listener stores the result and then calls observer.OnSuccess. The reply model carries an int
 * type, a maxkm distance and a list of DeliveryChargeModel rows.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.activity.CurrentLocationSelectionActivity;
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
 * This class contain getter and setter methods and call delivery charge info API.
 * 
 */
public class DeliveryChargeInfoModel implements Serializable {
	private int type = 0;

	private double maxkm = 0;

	/**
	 * Starts as an empty list, so getDeliveryCharges returns a non-null list unless
	 * setDeliveryCharges is given null.
	 */
	private ArrayList<DeliveryChargeModel> DeliveryCharges = new ArrayList<DeliveryChargeModel>();
	
	/**
	 * Static, so every screen sees the latest reply; null until the first successful call.
	 */
	public static DeliveryChargeInfoModel deliveryChargeInfoModel;
	
	public static DeliveryChargeInfoModel getDeliveryChargeInfoModel() {
		return deliveryChargeInfoModel;
	}

	public static void setDeliveryChargeInfoModel(
			DeliveryChargeInfoModel deliveryChargeInfoModel) {
		DeliveryChargeInfoModel.deliveryChargeInfoModel = deliveryChargeInfoModel;
	}

	/**
	 * call @Delivery Charge info API
	 * 
	 * @parameter passed are @param context, observer.
	 * 
	 *            @param param @jsonObj => restaurantId, locationId, latitude, longitude,
	 *            isGeoFancing
	 */
	public void callDeliveryChargeInfoAPI(Context context, final DataObserver observer) {
		try {
			
			// Coordinates default to 0 and are sent as 0 when both saved strings are empty.
			double currentLat = 0;
			double currentLong = 0;
			String strLatitude = PrefHelper.getInstance().getString(
					PrefHelper.KEY_CURRENT_LAT,"");
			String strLongitude = PrefHelper.getInstance().getString(
					PrefHelper.KEY_CURRENT_LONG, "");
			if (!strLatitude.equalsIgnoreCase("")|| !strLongitude.equalsIgnoreCase("")) {
					currentLat = Double.parseDouble(strLatitude);
					currentLong = Double.parseDouble(strLongitude);
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("restaurantId", 5);
			// locationId falls back to 0 when no location id has been saved.
			jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
			jsonObject.put("latitude", currentLat);
			jsonObject.put("longitude", currentLong);

			// isGeoFancing is 1 only when Currentloc equals exactly 1; any other value sends 0.
			if(CurrentLocationSelectionActivity.Currentloc == 1) {
				jsonObject.put("isGeoFancing", 1);
			} else { 
				jsonObject.put("isGeoFancing", 0);
			}
			
			RestClient.getInstance().post(context,"getDeliveryChargesInfoV1", jsonObject,new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode reqId, Object result) {
					// Stored before OnSuccess so the observer can read it via
					// getDeliveryChargeInfoModel; the cast assumes RestClient built a
					// DeliveryChargeInfoModel for GET_DELIVERYCHARGEINFO.
					setDeliveryChargeInfoModel((DeliveryChargeInfoModel) result);
					observer.OnSuccess(reqId);
				}

				@Override
				public void onRequestError(String error, int statusCode, RequestCode reqId) {
					observer.OnFailure(error, reqId);
				}
			}, RequestCode.GET_DELIVERYCHARGEINFO, true, RequestType.POST,true);
		} catch (Exception e) {
			// Any exception while reading preferences or building the body is printed, and no
			// observer callback fires.
			e.printStackTrace();
		}
	}

	/*
	 * Getter methods of type, maxkm and DeliveryCharges.
	 */
	public ArrayList<DeliveryChargeModel> getDeliveryCharges() {
		return DeliveryCharges;
	}

	public double getMaxkm() {
		return maxkm;
	}

	public int getType() {
		return type;
	}

	/*
	 * Setter methods of type, maxkm and DeliveryCharges.
	 */
	public void setDeliveryCharges(
			ArrayList<DeliveryChargeModel> deliveryCharges) {
		DeliveryCharges = deliveryCharges;
	}

	public void setMaxkm(double maxkm) {
		this.maxkm = maxkm;
	}

	public void setType(int type) {
		this.type = type;
	}
}
