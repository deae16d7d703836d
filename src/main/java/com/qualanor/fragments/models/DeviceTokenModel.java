/*
 * Registers this device with the backend by posting to UpdateDeviceToken with the stored push
 * token, app version, device name and model, device type, customer and location ids, and a fixed
 * restaurantId. The call is fire-and-forget: it takes no observer, ignores the success result and
 * only traces errors through Debug.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.utils.Debug;
import com.qualanor.fragments.utils.Utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This class contain call device token API methods
 * 
 */
public class DeviceTokenModel implements Serializable {
	/**
	 * call @UpdateDeviceToken API
	 * 
	 * @parameter passed are @param context.
	 * 
	 *            @param param @jsonObj => customerId, deviceToken, appVersion,
	 *            deviceName, deviceModel, deviceType, locationId, restaurantId
	 */
	public void callUpdateDeviceTokenAPI(Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			// A device with no logged-in user still reports its token, under customerId 0.
			CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
			if (null != customerDetails) {
				jsonObject.put("customerId",	customerDetails.getCustomerId());
			} else {
				jsonObject.put("customerId", 0);
			}
			// When nothing has been saved under the deviceToken key, the string resource
			// str_default_string is sent instead.
			jsonObject.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", context.getString(R.string.str_default_string)));
			jsonObject.put("appVersion", Utils.getInstance().getAppVersion());
			// getDeviceModel(true) and getDeviceModel(false) fill two different keys; which device
			// detail each flag yields is decided in Utils.
			jsonObject.put("deviceName",	Utils.getInstance().getDeviceModel(true));
			jsonObject.put("deviceModel",Utils.getInstance().getDeviceModel(false));
			jsonObject.put("deviceType",BaseConstants.DEVICE_TYPE);
			jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
			jsonObject.put("restaurantId", 5);
			RestClient.getInstance().post(context,"UpdateDeviceToken", jsonObject,new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode reqId, Object result) {
				}

				@Override
				public void onRequestError(String error, int statusCode, RequestCode reqId) {
					Debug.trace(error);
				}
			}, RequestCode.UPDATEDEVICETOKEN, false, RequestType.POST, true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
