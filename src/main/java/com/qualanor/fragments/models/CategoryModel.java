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
 * Menu category node. Subcategories nest as CategoryModel lists, and the static arrayCategory
 * holds the most recently loaded top-level list.
 */
public class CategoryModel  implements Serializable{

	private int catId = 0;
	private String catName = "";
	private int parenId = 0;
	private ArrayList<CategoryModel> subCategory;
	private String description = "";
	private int hasitems = 0;
    private int showasblock = 0;
    private String thumbimgurl = "";
	private boolean isSelected = false;
	private boolean isDiscountApply = false;
	/**
	 * Shared between all callers and replaced as a whole on each successful category load.
	 */
	private static ArrayList<CategoryModel> arrayCategory;

	public static ArrayList<CategoryModel> getArrayCategory() {
		return arrayCategory;
	}

	public static void setArrayCategory(ArrayList<CategoryModel> arrayCategory) {
		CategoryModel.arrayCategory = arrayCategory;
	}
	/**
	 * Public method to call category API & store data in arraylist
	 *
	 * @param context
	 * @param dataObserver
	 */
	
	public void callCategoryAPI(Context context, final DataObserver dataObserver) {

		try {
			JSONObject jsonParam = new JSONObject();

			// Every category request sends this fixed restaurantId.
			jsonParam.put("restaurantId", 5);
			// Only locations with multiple prices send the saved location id; all others send 0,
			// so they get the same menu whatever location is selected.
			if (PrefHelper.getInstance().getBoolean(
					PrefHelper.KEY_HASMULTIPLEPRICE, false)) {
				jsonParam.put("locationId", PrefHelper.getInstance().getInt(
						PrefHelper.KEY_APP_LOCATION_ID, 0));
			} else {
				jsonParam.put("locationId", 0);
			}

			RestClient.getInstance().post(context, "getMenuCategory_Version1",
					jsonParam, new RequestListener() {

						@Override
						public void onRequestComplete(RequestCode requestCode,
								Object result) {

							// Copies the result into a new list, so later changes to the parser's
							// collection do not reach the shared list. The result must be a
							// collection of CategoryModel, or the cast fails when items are read.
							ArrayList<CategoryModel> tempArray = new ArrayList<CategoryModel>();
							tempArray.addAll((Collection<CategoryModel>) result);
							CategoryModel.setArrayCategory(tempArray);
							if (dataObserver != null) {
								dataObserver.OnSuccess(requestCode);
							}
						}

						@Override
						public void onRequestError(String error,
								int errorCode, RequestCode requestCode) {

							if (dataObserver != null) {
								dataObserver.OnFailure(error, requestCode);
							}
						}
					}, RequestCode.CATEGORY, true, RequestType.POST, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * @return the catId
	 */
	public int getCatId() {
		return catId;
	}

	/**
	 * @param catId
	 *            the catId to set
	 */
	public void setCatId(int catId) {
		this.catId = catId;
	}

	/**
	 * @return the catName
	 */
	public String getCatName() {
		return catName;
	}

	/**
	 * @param catName
	 *            the catName to set
	 */
	public void setCatName(String catName) {
		this.catName = catName;
	}

	/**
	 * @return the parenId
	 */
	public int getParenId() {
		return parenId;
	}

	/**
	 * @param parenId
	 *            the parenId to set
	 */
	public void setParenId(int parenId) {
		this.parenId = parenId;
	}

	/**
	 * @return the subCategory
	 */
	public ArrayList<CategoryModel> getSubCategory() {
		return subCategory;
	}

	/**
	 * @param subCategory
	 *            the subCategory to set
	 */
	public void setSubCategory(ArrayList<CategoryModel> subCategory) {
		this.subCategory = subCategory;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the hasitems
	 */
	public int getHasitems() {
		return hasitems;
	}

	/**
	 * @param hasitems
	 *            the hasitems to set
	 */
	public void setHasitems(int hasitems) {
		this.hasitems = hasitems;
	}

	/**
	 * @return the showasblock
	 */
	public int getShowasblock() {
		return showasblock;
	}

	/**
	 * @param showasblock
	 *            the showasblock to set
	 */
	public void setShowasblock(int showasblock) {
		this.showasblock = showasblock;
	}

	/**
	 * @return the thumbimgurl
	 */
	public String getThumbimgurl() {
		return thumbimgurl;
	}

	/**
	 * @param thumbimgurl
	 *            the thumbimgurl to set
	 */
	public void setThumbimgurl(String thumbimgurl) {
		this.thumbimgurl = thumbimgurl;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isDiscountApply() {
		return isDiscountApply;
	}

	public void setDiscountApply(boolean isDiscountApply) {
		this.isDiscountApply = isDiscountApply;
	}
}
