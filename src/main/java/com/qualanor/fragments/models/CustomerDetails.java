/*
 * Represents a customer account and persists the logged-in customer as a single string in
 * preferences. saveLoginUserCredentials turns an instance into a string with Utils.objectToString
 * under KEY_CURRENT_LOGGED_IN_USER, and getCurrentLoginUser turns it back. isLoggedIn checks that
 * the stored string is non-empty, and logoutUser blanks it. registerUser and loginUser send this
 * instance's fields plus app, device and location details to the server. On success they save the
 * returned customer as the logged-in user before notifying the observer; errors are only
 * forwarded.
 */
package com.qualanor.fragments.models;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.qualanor.BaseConstants;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RegisterBy;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.utils.Debug;
import com.qualanor.fragments.utils.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CustomerDetails implements Serializable {

	private int customerId = 0;
	private String firstname = "";
	private String phone = "";
	private String mobile = "";
	private String password = "";
	private String emailId = "";
	private boolean isNewCustomer = false;
	private boolean isRegisterRequired;
	private boolean isVerified =false;
	/**
	 * Defaults to the APP registration type. registerUser sends this value as SocialMediaFlag and
	 * uses it to decide whether SocialMediaId is sent.
	 */
	private int registerBy = RegisterBy.APP.getType();
	private int totalRewardPoints=0;
	/**
	 * registerUser does not send this field; the SocialMediaFlag parameter comes from registerBy
	 * instead.
	 */
	private int SocialMediaFlag =  0;
	private String SocialMediaId = "0";
	private int badgCount = 0;
	private String loyaltynumber = "";

	/**
	 * The static method to get the current logged in user
	 * 
	 * @return CustomerDetails
	 */
	public static CustomerDetails getCurrentLoginUser() {


		// Reads the same key that saveLoginUserCredentials writes, so the result reflects the last
		// customer saved. With nothing stored, the empty string is what gets passed to
		// Utils.stringToObject.
		return ((CustomerDetails) Utils
				.stringToObject(PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "")));
	}

	/**
	 * The static method to save the user credentials in shared preference
	 * 
	 * @param objCustomerDetails
	 *            object
	 */
	public static void saveLoginUserCredentials(CustomerDetails objCustomerDetails) {

		PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER,
				Utils.objectToString(objCustomerDetails));
	}
	
	/**
	 * The static method to check if any user is logged in or not
	 * 
	 * @return boolean
	 */
	public static boolean isLoggedIn() {
		// Only checks that the stored string is non-empty, not that it converts back to a
		// customer. After logoutUser this returns false.
		return !PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "").isEmpty();
	}


	/**
	 * The static method to logout the user
	 */
	public static void logoutUser() {

		// Writing an empty string, rather than removing the key, is what makes isLoggedIn return
		// false afterwards.
		PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER,"");

	}

	/**
	 * @return the customerId
	 */
	public int getCustomerId() {
		return customerId;
	}

	/**
	 * @param customerId
	 *            the customerId to set
	 */
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	/**
	 * @return the firstname
	 */
	public String getFirstname() {
		return firstname;
	}

	/**
	 * @param firstname
	 *            the firstname to set
	 */
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the emailId
	 */
	public String getEmailId() {
		return emailId;
	}

	/**
	 * @param emailId
	 *            the emailId to set
	 */
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	/**
	 * @return the isNewCustomer
	 */
	public boolean isNewCustomer() {
		return isNewCustomer;
	}

	/**
	 * @param isNewCustomer
	 *            the isNewCustomer to set
	 */
	public void setNewCustomer(boolean isNewCustomer) {
		this.isNewCustomer = isNewCustomer;
	}

	public boolean isRegisterRequired() {
		return isRegisterRequired;
	}

	public void setRegisterRequired(boolean isRegisterRequired) {
		this.isRegisterRequired = isRegisterRequired;
	}

	/**
	 * @return the isVerified
	 */
	public boolean isVerified() {
		return isVerified;
	}

	/**
	 * @param isVerified
	 *            the isVerified to set
	 */
	public void setVerified(boolean isVerified) {
		this.isVerified = isVerified;
	}

	public int getRegisterBy() {
		return registerBy;
	}

	public void setRegisterBy(int registerBy) {
		this.registerBy = registerBy;
	}

	public int getTotalRewardPoints() {
		return totalRewardPoints;
	}

	public void setTotalRewardPoints(int totalRewardPoints) {
		this.totalRewardPoints = totalRewardPoints;
	}
	
	

	public int getSocialMediaFlag() {
        return SocialMediaFlag;
    }

    public void setSocialMediaFlag(int socialMediaFlag) {
        SocialMediaFlag = socialMediaFlag;
    }

    public String getSocialMediaId() {
        return SocialMediaId;
    }

    public void setSocialMediaId(String socialMediaId) {
        SocialMediaId = socialMediaId;
    }

	public int getBadgCount() {
		return badgCount;
	}

	public void setBadgCount(int badgCount) {
		this.badgCount = badgCount;
	}

	public String getLoyaltynumber() {
		return loyaltynumber;
	}

	public void setLoyaltynumber(String loyaltynumber) {
		this.loyaltynumber = loyaltynumber;
	}
	
	/**
	 * Public method to register user
	 * 
	 * @param activity
	 * @param dataObserver
	 */
    public void registerUser(final Activity activity, final DataObserver dataObserver) {

		// Parameters
		Map<String, String> parms = new HashMap<String, String>();

		// An already logged-in user's id wins over this instance's. With a stored customer of id
		// 42, the request sends "42" even if this object holds 0. With no login, it sends this
		// object's id, which is 0 by default.
		parms.put("customerId", String.valueOf(isLoggedIn() ? getCurrentLoginUser().getCustomerId() : getCustomerId()));
		parms.put("firstName", firstname);
		parms.put("emailId", emailId);
		parms.put("phone", phone);
		parms.put("restaurantId", String.valueOf(5));
		parms.put("pass", password);

		parms.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", ""));
		parms.put("appVersion", Utils.getInstance().getAppVersion());
		parms.put("deviceName", Build.DEVICE);
		parms.put("deviceModel", Build.MODEL);
		parms.put("deviceType", BaseConstants.DEVICE_TYPE);
		parms.put("loyaltynumber", loyaltynumber);
        parms.put("locationId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)));
        
        parms.put("SocialMediaFlag",String.valueOf(registerBy));

        // APP sends SocialMediaId "0", FACEBOOK or GOOGLE send the stored social id, and any other
        // registerBy value sends no SocialMediaId at all.
        if (registerBy == RegisterBy.APP.getType()){
            parms.put("SocialMediaId","0");
        }else if (registerBy == RegisterBy.FACEBOOK.getType() || registerBy == RegisterBy.GOOGLE.getType()){
        	parms.put("SocialMediaId",getSocialMediaId());
        }
        
        
		// Log the parameters without the password
		Map<String, String> logParms = new HashMap<String, String>(parms);
		// Only the logged copy drops the password; parms still carries it to the server.
		logParms.remove("pass");
		Debug.trace("userregistrationPostParam ", logParms.toString());

		// Parameters go as a String map through postPair, where CheckVersionModel and
		// DeleteDeliveryAddressModel build a JSONObject for post.
		RestClient.getInstance().postPair(activity, "addUpdateCustomer", parms, new RequestListener() {

			@Override
			public void onRequestComplete(RequestCode requestCode, Object result) {

				CustomerDetails customerDetails = ((CustomerDetails) result);

				// Clears the register-required state under the same key twice, first as int 0 and
				// then as boolean false.
				PrefHelper.getInstance().setInt(PrefHelper.KEY_IS_REGISTERREQUIRED,0);
				PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_REGISTERREQUIRED,false);
				// Replaces any stored login with the server's customer, so later
				// getCurrentLoginUser and isLoggedIn calls see the newly registered account.
				saveLoginUserCredentials(customerDetails);
				dataObserver.OnSuccess(requestCode);
			}

			@Override
			public void onRequestError(String error, int errorCode, RequestCode requestCode) {

				dataObserver.OnFailure(error, requestCode);
			}
		}, RequestCode.REGISTER, true, RequestType.JSON_REQUEST_POST);
	}



	/**
	 * Public method to login user
	 * 
	 * @param context
	 * @param dataObserver
	 */
	public void loginUser(Context context, final DataObserver dataObserver) {

		// Parameters
		Map<String, String> parms = new HashMap<String, String>();

		parms.put("restaurantId", String.valueOf(5));
		// The phone field is sent as the username.
		parms.put("username", phone);
		parms.put("password", password);

		parms.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", ""));
		parms.put("appType", BaseConstants.DEVICE_TYPE);
		parms.put("appVersion", Utils.getInstance().getAppVersion());
		parms.put("deviceName", Build.DEVICE);
		parms.put("deviceModel", Build.MODEL);
		parms.put("deviceType", BaseConstants.DEVICE_TYPE);
		parms.put("locationId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)));

		// Log the parameters without the password
		Map<String, String> logParms = new HashMap<String, String>(parms);
		logParms.remove("password");
		// The trace leaves out the password only; the phone number and device token still appear
		// in it.
		Debug.trace("loginVerificationPostParam ", logParms.toString());

		RestClient.getInstance().postPair(context, "LoginVerification", parms, new RequestListener() {

			@Override
			public void onRequestComplete(RequestCode requestCode, Object result) {

				((CustomerDetails) result).setRegisterBy(RegisterBy.APP.getType());

				// The returned customer has registerBy set to APP just before it is saved, so the
				// stored login always records an app login whatever the server sent.
				saveLoginUserCredentials(((CustomerDetails) result));

				// Both callbacks call dataObserver directly, so callers must pass a non-null
				// observer.
				dataObserver.OnSuccess(requestCode);
			}

			@Override
			public void onRequestError(String error, int errorCode, RequestCode requestCode) {

				dataObserver.OnFailure(error, requestCode);
			}
		}, RequestCode.CUSTOMER_LOGIN, true, RequestType.JSON_REQUEST_POST);
	}

}
