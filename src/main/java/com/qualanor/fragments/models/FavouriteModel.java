/*
 * Loads the logged-in customer's favourite menu items and keeps them in a static list that screens
 * read after the observer's success callback. callGetFavouritesAPI posts a fixed restaurantId, the
 * customer id (0 with no login) and the saved location id to getMenuItemFavorite_Version1. The
 * listener copies the returned collection into a new ArrayList, publishes it through
 * setArrayFavourite and then calls observer.OnSuccess. Each element describes one favourite: item
 * id and name, description, owning customer, creation date and sort order.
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
import java.util.Collection;

import org.json.JSONObject;

/**
 * 
 * This class contain API call favourite method, and getter and setter methods
 * 
 */
public class FavouriteModel implements Serializable {
	private int sortorder = 0;

	private int customerid = 0;

	private int menuitemid = 0;

	private String creationdate = "";

	private String menuItemName = "";

	private String description = "";
	
	/**
	 * Replaced as a whole on every successful load and null before the first; code holding an
	 * earlier reference keeps seeing the old list.
	 */
	public static ArrayList<FavouriteModel> arrayFavourite;

	public static ArrayList<FavouriteModel> getArrayFavourite() {
		return arrayFavourite;
	}

	public static void setArrayFavourite(ArrayList<FavouriteModel> arrayFavourite) {
		FavouriteModel.arrayFavourite = arrayFavourite;
	}

	/**
	 * call @Favourite API
	 * 
	 * @parameter passed are @param context, observer.
	 * 
	 *            @param param @jsonObj => customerId, locationId, restaurantId
	 */
	public void callGetFavouritesAPI(Context context, final DataObserver observer) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("restaurantId", 5);
			CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
			if(null != customerDetails) {
				jsonObj.put("customerId", customerDetails.getCustomerId());
			} else {
				jsonObj.put("customerId", 0);
			}
			// locationId falls back to 0 when none has been saved.
			jsonObj.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));

			RestClient.getInstance().post(context, "getMenuItemFavorite_Version1",jsonObj, new RequestListener() {
					@Override
					public void onRequestComplete(RequestCode reqId, Object Result) {
						// The stored list is a fresh copy, not the object RestClient returned; the
						// unchecked cast assumes the result is a collection of FavouriteModel.
						ArrayList<FavouriteModel> arrayFavourite = new ArrayList<FavouriteModel>();
						arrayFavourite.addAll((Collection<FavouriteModel>) Result);
						setArrayFavourite(arrayFavourite);
						observer.OnSuccess(reqId);
					}

					@Override
					public void onRequestError(String error, int statusCode,
							RequestCode reqId) {
						observer.OnFailure(error, reqId);
					}
				}, RequestCode.GET_FAVOURITE, true, RequestType.POST, true);
		} catch (Exception e) {
			// Failures while building the body are printed, and no observer callback fires.
			e.printStackTrace();
		}
	}

	/*
	 * Getter methods of creationdate, customerid, description, menuItemName,
	 * menuitemid, and sortorder.
	 */
	public String getCreationdate() {
		return creationdate;
	}

	public int getCustomerid() {
		return customerid;
	}

	public String getDescription() {
		return description;
	}

	public String getMenuItemName() {
		return menuItemName;
	}

	public int getMenuitemid() {
		return menuitemid;
	}

	public int getSortorder() {
		return sortorder;
	}

	/*
	 * Setter methods of creationdate, customerid, description, menuItemName,
	 * menuitemid, and sortorder.
	 */
	public void setCreationdate(String creationdate) {
		this.creationdate = creationdate;
	}

	public void setCustomerid(int customerid) {
		this.customerid = customerid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMenuItemName(String menuItemName) {
		this.menuItemName = menuItemName;
	}

	public void setMenuitemid(int menuitemid) {
		this.menuitemid = menuitemid;
	}

	public void setSortorder(int sortorder) {
		this.sortorder = sortorder;
	}	
}
