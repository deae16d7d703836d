/*
 * Asks the server for its current time for the logged-in customer and location. It keeps both the
 * parsed reply model and its datetime string in static fields. callGetCurrentTime posts to
 * getCurrentTime; the listener stores the model, copies its datetime into currentTime and then
 * calls observer.OnSuccess. Readers of currentTime should therefore wait for that callback.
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

import org.json.JSONObject;

public class GetCurrentTimeModel implements Serializable {
	private String datetime = "";
	/**
	 * Public static copy of the latest datetime; null until a request succeeds.
	 */
	public static String currentTime;
	private static GetCurrentTimeModel currentTimeModel;
	
	public static GetCurrentTimeModel getCurrentTimeModel() {
		return currentTimeModel;
	}

	public static void setCurrentTimeModel(
			GetCurrentTimeModel currentTimeModel) {
		GetCurrentTimeModel.currentTimeModel = currentTimeModel;
	}
	
	/**
	 * call get Current API
	 * 
	 * @parameter passed are @param context, observer.
	 * 
	 *            @param param @jsonObj => customerId, restaurantId, locationId
	 */
	public void callGetCurrentTime(Context context, final DataObserver observer) {
		try {
			JSONObject jsonObj = new JSONObject();
			CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
			if(null != customerDetails) {
				jsonObj.put("customerId", customerDetails.getCustomerId());
			} else {
				jsonObj.put("customerId", 0);
			}
			jsonObj.put("restaurantId", 5);
			jsonObj.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
			RestClient.getInstance().post(context, "getCurrentTime", jsonObj,new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode reqId, Object result) {
					// Casting a null result is allowed and yields null; a non-null result of
					// another type throws ClassCastException.
					GetCurrentTimeModel model = (GetCurrentTimeModel) result;
					// If the result is null, getDatetime() resolves to the enclosing instance on
					// which callGetCurrentTime was invoked, which returns "" unless its setter was
					// called.
					setCurrentTimeModel(model);
					// take the time from the server's response
					currentTime = model != null ? model.getDatetime() : getDatetime();
					observer.OnSuccess(reqId);
				}

				@Override
				public void onRequestError(String error,
						int statusCode, RequestCode reqId) {
					observer.OnFailure(error, reqId);
				}
			}, RequestCode.GET_CURRENT_TIME, true, RequestType.POST,true);

		} catch (Exception e) {
			// Errors while building the body are printed only, and neither observer method runs.
			e.printStackTrace();
		}
	}
	
	/*
	 * Getter methods.
	 */
	public String getDatetime() {
		return datetime;
	}

	/*
	 * Setter methods.
	 */
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
