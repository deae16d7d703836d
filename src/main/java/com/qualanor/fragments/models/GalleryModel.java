/*
 * Fetches the gallery images of the current restaurant and keeps them as a static list of beans,
 * each with a gallery id, title, image URL and sub-restaurant id. getImageList reads the
 * restaurant id from RestaurantModel.getRestaurantModel() and posts it to getGalleryOfRestaurant.
 * On success the listener hands the raw result to setListGallery before calling
 * observer.OnSuccess, so the observer can read getListGallery.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class GalleryModel is java bean for Gallery data.
 */

public class GalleryModel {
	private String title = "";

	private int subrestaurantId = 0;

	private String imageurl = "";

	private int galleryId = 0;

	/**
	 * Private static, so only setListGallery replaces it; null until the first successful fetch.
	 */
	private static ArrayList<GalleryModel> listGallery;

	public static ArrayList<GalleryModel> getListGallery() {
		return listGallery;
	}
	
	/**
	 * Takes an untyped result and copies it into a new list; the unchecked cast assumes RestClient
	 * produced a collection of GalleryModel for the GALLEY request.
	 */
	public static void setListGallery(Object result) {
		listGallery = new ArrayList<GalleryModel>();
		listGallery.addAll((Collection<? extends GalleryModel>) result);
	}

	/**
	 * getImageList is APP WEB Service call to get Gallery image details.
	 * 
	 * @param context
	 *            the context
	 * @param observer
	 *            the observer
	 */
	public void getImageList(Context context, final DataObserver observer) {
		try {
			// RestaurantModel must already hold a restaurant, since its id is read here and sent
			// as a string; a null model throws NullPointerException, which the JSONException catch
			// below does not handle.
			RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("restaurantId",	String.valueOf(restaurantModel.getRestaurantId()));

			RestClient.getInstance().post(context, "getGalleryOfRestaurant", jsonObj,new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode reqId, Object result) {
					setListGallery(result);
					observer.OnSuccess(reqId);
				}

				@Override
				public void onRequestError(String error, int statusCode,
						RequestCode reqId) {
					observer.OnFailure(error, reqId);
				}
			}, RequestCode.GALLEY, true, RequestType.POST, true);
		} catch (JSONException e) {
			// JSON errors are printed only, and no observer callback fires.
			e.printStackTrace();
		}
	}
	
	/*
	 * Getter methods of GalleryID, ImageURL, Title, and SubRestaurantId.
	 */
	public int getGalleryId() {
		return galleryId;
	}
	
	public String getImageurl() {
		return imageurl;
	}
	
	public int getSubrestaurantId() {
		return subrestaurantId;
	}
	
	public String getTitle() {
		return title;
	}
	
	/*
	 * Setter methods of GalleryID, ImageURL, Title, and SubRestaurantId.
	 */
	public void setGalleryId(int galleryId) {
		this.galleryId = galleryId;
	}
	
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	
	public void setSubrestaurantId(int subrestaurantId) {
		this.subrestaurantId = subrestaurantId;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
}
