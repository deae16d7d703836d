/*
 * Fetches the app's version and status data through the server's CheckAppVersion call and keeps
 * the parsed reply in a static field that other code reads through getCheckVersionModelDetails.
 * callCheckVersionApi builds the request from the stored login user, the saved location, app and
 * device details and a device token. On success it stores the result and notifies the observer; on
 * error it only forwards the message. The instance fields hold the reply's messages, update link,
 * approval and update codes, badge values and the tax, discount and service charge amounts.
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
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.utils.Utils;

import java.io.Serializable;

import org.json.JSONObject;

public class CheckVersionModel implements Serializable {

	private String generalMsg;
	private String orderCloserDate;
	private boolean isDisplayGeneralMsg = false;
	private boolean isNextOrdering = false;
	private float taxes = 0;
	private float discount = 0;
	/**
	 * Starts at 0. Unlike taxes and discount, the constructor does not set it again, though a new
	 * instance still begins at 0.
	 */
	private float serviceCharge = 0;

	public void setServiceCharge(float serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public float getServiceCharge() {
		return serviceCharge;
	}


	private String updateMessage = "";
	private String url = "";
	private int isAppApproved = 0;
	private String maintenanceMsg = "";
	private String badge = "";
	private String badgCount = "";
	private int isUpdateType = 0;

	/**
	 * Shared across the app: only one checked reply is kept, and each successful
	 * callCheckVersionApi replaces it.
	 */
	public static CheckVersionModel checkVersionModel;
	/**
	 * Static status shared by every instance. The constructor resets it to 0, so creating any
	 * CheckVersionModel clears whatever status was set before.
	 */
	public static int status = 0;

	public static CheckVersionModel getCheckVersionModelDetails() {
		return checkVersionModel;
	}

	public static void setCheckVersionModel(CheckVersionModel checkVersionModel) {
		CheckVersionModel.checkVersionModel = checkVersionModel;
	}
	public static int getStatus() {
		return status;
	}

	public static void setStatus(int status) {
		CheckVersionModel.status = status;
	}
	
	
	public CheckVersionModel()
	{
		status = 0;
		taxes = 0;
		discount = 0;
	}
	
	
	/**
	 * Callers must pass a non-null dataObserver, since both callbacks call it without a check. If
	 * building the parameters throws, the exception is printed and neither callback runs.
	 */
	public void callCheckVersionApi(Context context, final DataObserver dataObserver) {

		try {
			JSONObject jsonParam = new JSONObject();

			// With no stored login user, the request sends customerId 0.
			CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
			if (customerDetails != null) {

				jsonParam.put("customerId", customerDetails.getCustomerId());
			} else {
				jsonParam.put("customerId", 0);
			}
			// Uses the saved app location, or 0 when none has been saved.
			jsonParam.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
			jsonParam.put("appVersion", Utils.getInstance().getAppVersion());
			jsonParam.put("appType", BaseConstants.DEVICE_TYPE);
			jsonParam.put("restaurantId", 5);
			// Falls back to the app's default string resource when no device token has been saved.
			jsonParam.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", context.getString(R.string.str_default_string)));
			jsonParam.put("appCode", Utils.getInstance().getAppVersionCode());
			jsonParam.put("deviceName", Utils.getInstance().getDeviceModel(true));
			jsonParam.put("deviceModel", Utils.getInstance().getDeviceModel(false));

			
			RestClient.getInstance().post(context, "CheckAppVersion", jsonParam, new RequestListener() {

				@Override
				public void onRequestComplete(RequestCode requestCode, Object result) {
					// The result is cast to CheckVersionModel, so the response handling for
					// RequestCode.CHECKVERSION must deliver that type or this line throws
					// ClassCastException.
					setCheckVersionModel((CheckVersionModel) result);
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String error, int errorCode, RequestCode requestCode) {

					dataObserver.OnFailure(error, requestCode);
				}
			}, RequestCode.CHECKVERSION, false, RequestType.POST, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the generalMsg
	 */
	public String getGeneralMsg() {
		return generalMsg;
	}

	/**
	 * @param generalMsg
	 *            the generalMsg to set
	 */
	public void setGeneralMsg(String generalMsg) {
		this.generalMsg = generalMsg;
	}

	/**
	 * @return the updateMessage
	 */
	public String getUpdateMessage() {
		return updateMessage;
	}

	/**
	 * @param updateMessage
	 *            the updateMessage to set
	 */
	public void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the isAppApproved
	 */
	public int getIsAppApproved() {
		return isAppApproved;
	}

	/**
	 * @param isAppApproved
	 *            the isAppApproved to set
	 */
	public void setIsAppApproved(int isAppApproved) {
		this.isAppApproved = isAppApproved;
	}

	/**
	 * @return the maintenanceMsg
	 */
	public String getMaintenanceMsg() {
		return maintenanceMsg;
	}

	/**
	 * @param maintenanceMsg
	 *            the maintenanceMsg to set
	 */
	public void setMaintenanceMsg(String maintenanceMsg) {
		this.maintenanceMsg = maintenanceMsg;
	}

	/**
	 * @return the badge
	 */
	public String getBadge() {
		return badge;
	}

	/**
	 * @param badge
	 *            the badge to set
	 */
	public void setBadge(String badge) {
		this.badge = badge;
	}

	/**
	 * @return the badgCount
	 */
	public String getBadgCount() {
		return badgCount;
	}

	/**
	 * @param badgCount
	 *            the badgCount to set
	 */
	public void setBadgCount(String badgCount) {
		this.badgCount = badgCount;
	}

	/**
	 * @return the isUpdateType
	 */
	public int getIsUpdateType() {
		return isUpdateType;
	}

	/**
	 * @param isUpdateType
	 *            the isUpdateType to set
	 */
	public void setIsUpdateType(int isUpdateType) {
		this.isUpdateType = isUpdateType;
	}

	public String getOrderCloserDate() {
		return orderCloserDate;
	}

	public void setOrderCloserDate(String orderCloserDate) {
		this.orderCloserDate = orderCloserDate;
	}

	public boolean isDisplayGeneralMsg() {
		return isDisplayGeneralMsg;
	}

	public void setDisplayGeneralMsg(boolean isDisplayGeneralMsg) {
		this.isDisplayGeneralMsg = isDisplayGeneralMsg;
	}

	public boolean isNextOrdering() {
		return isNextOrdering;
	}

	public void setNextOrdering(boolean isNextOrdering) {
		this.isNextOrdering = isNextOrdering;
	}

	public float getTaxes() {
		return taxes;
	}

	public void setTaxes(float taxes) {
		this.taxes = taxes;
	}

	public float getDiscount() {
		return discount;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}
	
}
