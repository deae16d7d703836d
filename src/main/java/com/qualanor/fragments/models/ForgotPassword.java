/*
 * Requests a password reset for an email address and keeps the server's JSON reply in a static
 * field for the caller to inspect. callForgotPassAPI sends username and a fixed restaurantId as a
 * string map through RestClient.postPair. It parses the result's text into a JSONObject, stores it
 * with setObjResponse and then calls observer.OnSuccess. A reply that is not a JSON object is
 * reported through observer.OnFailure with the parser's message. The status and result fields are
 * instance properties that the request does not touch.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.utils.Debug;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This class contain getter and setter methods, and call forget password API
 * 
 */
public class ForgotPassword {
	/**
	 * Each construction replaces the shared static response with an empty JSONObject, clearing
	 * whatever reply an earlier request left there.
	 */
	public ForgotPassword() {
		objResponse = new JSONObject();
	}

	private static JSONObject objResponse;

	public static JSONObject getObjResponse() {
		return objResponse;
	}

	public static void setObjResponse(JSONObject objResponse) {
		ForgotPassword.objResponse = objResponse;
	}

	private String status = "";

	private String result = "";

	/**
	 * call @ForgotPassword API
	 * 
	 * @parameter passed are @param email, @param context, observer.
	 *            @param param forgotPasswordPostParam => username,
	 *            restaurantId
	 */
	public void callForgotPassAPI(final String email, Context context, final DataObserver observer) {
		// Both values go as strings, including restaurantId 5.
		Map<String, String> forgotPasswordPostParam = new HashMap<String, String>();
		forgotPasswordPostParam.put("username", email);
		forgotPasswordPostParam.put("restaurantId",	String.valueOf(5));
		Debug.trace("forgotPasswordPostParam ",	forgotPasswordPostParam.toString());
		RestClient.getInstance().postPair(context, "ForgottPassword",forgotPasswordPostParam, new RequestListener() {
					@Override
					public void onRequestComplete(RequestCode reqId, Object result) {
						try {
							// Parsing toString() accepts any result whose text is a JSON object;
							// an array or plain text throws JSONException and lands in the catch
							// below.
							String response = result.toString();
							JSONObject objjsonResponse;
							objjsonResponse = new JSONObject(response);
							setObjResponse(objjsonResponse);
							observer.OnSuccess(reqId);
						} catch (JSONException e) {
							e.printStackTrace();
							// A malformed reply still reaches the observer, as a failure rather
							// than only a printed trace.
							observer.OnFailure(e.getMessage(), reqId);
						}
					}
					@Override
					public void onRequestError(String error,
							int statusCode, RequestCode reqId) {
						observer.OnFailure(error, reqId);
					}
				}, RequestCode.FORGOT_PASSWORD, true, RequestType.JSON_REQUEST_POST);
	}

	/*
	 * Getter methods of status and result.
	 */
	public String getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	/*
	 * Setter methods of status and result.
	 */
	public void setResult(String result) {
		this.result = result;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
