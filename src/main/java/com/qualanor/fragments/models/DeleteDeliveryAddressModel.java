/*
 * Asks the server to delete one delivery address by id and keeps the reply, which carries a
 * message, in a static field read through getDeleteDeliveryAddressDetails.
 * callDeleteDeliveryAddressApi posts the address id with the restaurant id. On success it stores
 * the cast result before notifying the observer; on error it forwards the message only.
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

public class DeleteDeliveryAddressModel implements Serializable {

	private String message = "";

	/**
	 * Holds only the latest reply: each successful delete overwrites it, and it is null before the
	 * first one.
	 */
	private static DeleteDeliveryAddressModel deleteDeliveryAddressModel;

	public static DeleteDeliveryAddressModel getDeleteDeliveryAddressDetails() {
		return deleteDeliveryAddressModel;
	}

	public static void setDeleteDeliveryAddressModel(
			DeleteDeliveryAddressModel deleteDeliveryAddressModel) {
		DeleteDeliveryAddressModel.deleteDeliveryAddressModel = deleteDeliveryAddressModel;
	}

	
	/**
	 * Public method to delete the delivery address
	 * 
	 * @param context
	 * @param dataObserver
	 * @param deliveryaddressId
	 */
	public void callDeleteDeliveryAddressApi(Context context, final DataObserver dataObserver, int deliveryaddressId) {

		// If building the JSON throws, the exception is printed and the observer is never called,
		// so callers waiting on it get no answer.
		try {
			JSONObject jsonParam = new JSONObject();

			jsonParam.put("deliveryaddressId", deliveryaddressId);

			jsonParam.put("restaurantId", 5);

			RestClient.getInstance().post(context, "deleteDeliveryAddress", jsonParam, new RequestListener() {

				@Override
				public void onRequestComplete(RequestCode requestCode, Object result) {

					setDeleteDeliveryAddressModel((DeleteDeliveryAddressModel) result);
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String error, int errorCode, RequestCode requestCode) {

					dataObserver.OnFailure(error, requestCode);
				}
			}, RequestCode.DELETEDELIVERYADDRESS, true, RequestType.POST, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

}
