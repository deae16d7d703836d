/*
 * Describes one menu item and fetches menu data from the server. callMenuAPI posts a request built
 * from the selected categories, the saved location and the current customer. It copies the
 * returned items into the static list that getArrayMenu reads, then calls the observer.
 * callMenuDetailAPI does the same for a single item, storing it where getMenuModel reads it. The
 * static list and item are shared by every caller and each successful call replaces them, so
 * readers should fetch them after OnSuccess.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.BaseConstants;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class has object of single data item and has setter and method to set the data item in
 * pojo object
 */
public class MenuModel implements Serializable {

    /**
     * Last menu list stored by callMenuAPI; null until the first successful call. Being static, it
     * is not written when a MenuModel is serialized.
     */
    private static ArrayList<MenuModel> arrayMenu;
    /**
     * Last item stored by callMenuDetailAPI, null until then; also static, so it is left out of
     * serialization.
     */
    private static MenuModel menuModel;
    private String description = "";
    private int rank = 0;
    private int menuitemId = 0;
    private int catId = 0;
    private String menuItemName = "";
    /**
     * Price entries for the item; unlike MenuStausList this has no initializer and stays null
     * until setPriceList is called.
     */
    private ArrayList<MenuPriceListModel> PriceList;
    private String imgurl = "";
    private String thumbimgurl = "";
    private String totallikes = "";
    private int rewardpoints = 0;
    private String healthBenefitsDesc = "";
    private boolean instock = false;
    private int associateMenuitemId = 0;
    private String parentCategoryName = "";
    private boolean isFavoriteMenu = false;
    private String buttontext = "";
    /**
     * Status badges for the item, starting as an empty list.
     */
    private ArrayList<MenuStatusModel> MenuStausList = new ArrayList<>();

    /**
     * Selection flag, false by default, changed only through setSelected.
     */
    private boolean isSelected = false;
    private String buttonlabel = "";

    public MenuModel() {

    }

    public static ArrayList<MenuModel> getArrayMenu() {
        return arrayMenu;
    }

    public static void setArrayMenu(ArrayList<MenuModel> arrayMenu) {
        MenuModel.arrayMenu = arrayMenu;
    }

    public static MenuModel getMenuModel() {
        return menuModel;
    }

    public static void setMenuModel(MenuModel menuModel) {
        MenuModel.menuModel = menuModel;
    }

    /**
     * Builds the request and posts it with request code GETALLMENU. The body always carries a
     * restaurantId of 5, a categories string, a locationId and a customerId. Any exception while
     * building or posting is printed, and the observer is not called from here.
     */
    public void callMenuAPI(final Context context, final DataObserver observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 5);
            // Joins the ids in BaseConstants.arrayCat: the first id is written alone and each
            // later one is prefixed with BaseConstants.COMMA, so ids 3, 7 and 9 give "3" + COMMA +
            // "7" + COMMA + "9" with no leading or trailing separator. A null or empty list sends
            // an empty string.
            String catIds = "";
            if (BaseConstants.arrayCat != null && !BaseConstants.arrayCat.isEmpty()) {
                for (Integer catIds1 : BaseConstants.arrayCat) {
                    if (catIds.isEmpty()) {
                        catIds = String.valueOf(catIds1);
                    } else {
                        catIds += BaseConstants.COMMA + catIds1;
                    }
                }
            }
            jsonObject.put("categories", catIds);

            // The saved location is sent only when the KEY_HASMULTIPLEPRICE preference is true;
            // otherwise locationId is 0 even if a location is saved. callMenuDetailAPI, by
            // contrast, always sends the saved location.
            if (PrefHelper.getInstance().getBoolean(PrefHelper.KEY_HASMULTIPLEPRICE, false)) {
                jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            } else {
                jsonObject.put("locationId", 0);
            }

            // A customerId of 0 is sent when no user is logged in.
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if (customerDetails != null) {
                jsonObject.put("customerId", customerDetails.getCustomerId());
            } else {
                jsonObject.put("customerId", 0);
            }

            RestClient.getInstance().post(context, "getAllMenuItems_Version2", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    // The response is expected to be a collection of MenuModel and is copied into
                    // a new list. Because the cast is unchecked, a wrong element type only fails
                    // later, when an element is read.
                    ArrayList<MenuModel> arrayMenu = new ArrayList<>();
                    arrayMenu.addAll((Collection<? extends MenuModel>) object);
                    // Stored before OnSuccess so the observer can read the new list through
                    // getArrayMenu.
                    setArrayMenu(arrayMenu);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int statusCode, RequestCode requestCode) {
                    // The HTTP status code is not passed on; the observer gets only the message
                    // and request code.
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.GETALLMENU, Boolean.TRUE, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one item by menuitemId with request code GETMENUDETAIL. Only a JSONException from
     * building the body is caught and printed.
     */
    public void callMenuDetailAPI(final Context context, final DataObserver observer, int menuitemId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("restaurantId", 5);
            jsonObject.put("menuitemId", menuitemId);
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if (customerDetails != null) {
                jsonObject.put("customerId", customerDetails.getCustomerId());
            } else {
                jsonObject.put("customerId", 0);
            }
            // Unlike callMenuAPI, the saved location is sent regardless of KEY_HASMULTIPLEPRICE,
            // or 0 when none is saved.
            jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            RestClient.getInstance().post(context, "getMenuItemDetails_Version2", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    // The response object is cast to MenuModel and replaces the shared item before
                    // the observer is told, so getMenuModel then returns it.
                    setMenuModel((MenuModel) object);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int statusCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.GETMENUDETAIL, Boolean.TRUE, RequestType.POST, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getAssociateMenuitemId() {
        return associateMenuitemId;
    }

    public void setAssociateMenuitemId(int associateMenuitemId) {
        this.associateMenuitemId = associateMenuitemId;
    }

    public String getButtonlabel() {
        return buttonlabel;
    }

    public void setButtonlabel(String buttonlabel) {
        this.buttonlabel = buttonlabel;
    }

    public String getButtontext() {
        return buttontext;
    }

    public void setButtontext(String buttontext) {
        this.buttontext = buttontext;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavoriteMenu() {
        return isFavoriteMenu;
    }

    public void setFavoriteMenu(boolean favoriteMenu) {
        isFavoriteMenu = favoriteMenu;
    }

    public String getHealthBenefitsDesc() {
        return healthBenefitsDesc;
    }

    public void setHealthBenefitsDesc(String healthBenefitsDesc) {
        this.healthBenefitsDesc = healthBenefitsDesc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean isInstock() {
        return instock;
    }

    public void setInstock(boolean instock) {
        this.instock = instock;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    /**
     * Returns the list itself, so changes made by the caller change this item.
     */
    public ArrayList<MenuStatusModel> getMenuStausList() {
        return MenuStausList;
    }

    public void setMenuStausList(ArrayList<MenuStatusModel> menuStausList) {
        MenuStausList = menuStausList;
    }

    public int getMenuitemId() {
        return menuitemId;
    }

    public void setMenuitemId(int menuitemId) {
        this.menuitemId = menuitemId;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    /**
     * May return null when no price list has been set.
     */
    public ArrayList<MenuPriceListModel> getPriceList() {
        return PriceList;
    }

    public void setPriceList(ArrayList<MenuPriceListModel> priceList) {
        PriceList = priceList;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRewardpoints() {
        return rewardpoints;
    }

    public void setRewardpoints(int rewardpoints) {
        this.rewardpoints = rewardpoints;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
    }

    /**
     * Likes are kept as text rather than a number.
     */
    public String getTotallikes() {
        return totallikes;
    }

    public void setTotallikes(String totallikes) {
        this.totallikes = totallikes;
    }

}
