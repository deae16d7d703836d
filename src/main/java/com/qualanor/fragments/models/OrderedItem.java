package com.qualanor.fragments.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plain serializable holder for one ordered line, with the same fields and accessors as
 * ReOrderedItem. No serialVersionUID is declared, so Java derives one from the class shape.
 * Adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
public class OrderedItem implements Serializable {
	/**
	 * Every field starts non-null: an empty string, zero or an empty list. A getter returns null
	 * only after a setter has stored null.
	 */
	private int parentCatId = 0;
	private String OrderItemType = "";
	private int orderitemId = 0;
	private String itemname = "";
	private String imageurl = "";
	private String thumbimgurl = "";
	private String description = "";
	private int totallikes = 0;
	private int totaldislikes = 0;
	private int qty = 0;
	/**
	 * Amounts are floats, so sums of prices can carry rounding error. Round before display or
	 * comparison.
	 */
	private float subtotal = 0;
	private float totalprice = 0;
	/**
	 * Defaults to true, unlike OrderedOffer, where isactive starts false.
	 */
	private boolean isactive = true;
	private boolean isanychange = false;

	/**
	 * Kept as an int, not a boolean, and the class puts no limit on its values.
	 */
	private int isOffer = 0;
	private int rewardpoints = 0;
	/**
	 * The discount is held as text, not a number, so callers must parse it before doing
	 * arithmetic.
	 */
	private String discount = "";
	private int redeempoints = 0;
	private float deliveryCharges = 0f;
	private int locationId = 0;

	private boolean isavailable = true;

	private int catId = 0;
	private float cardCharge = 0f;

	/**
	 * Starts as an empty list, so it is never null by default.
	 */
	private ArrayList<MenuPriceListModel> PriceList = new ArrayList<MenuPriceListModel>();

	/**
	 * @return the cardCharge
	 */
	public float getCardCharge() {
		return cardCharge;
	}

	/**
	 * @return the catId
	 */
	public int getCatId() {
		return catId;
	}

	/**
	 * @return the deliveryCharges
	 */
	public float getDeliveryCharges() {
		return deliveryCharges;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	public String getDiscount() {
		return discount;
	}

	/**
	 * @return the imageurl
	 */
	public String getImageurl() {
		return imageurl;
	}

	/**
	 * @return the isOffer
	 */
	public int getIsOffer() {
		return isOffer;
	}

	/**
	 * @return the itemname
	 */
	public String getItemname() {
		return itemname;
	}

	/**
	 * @return the locationId
	 */
	public int getLocationId() {
		return locationId;
	}

	public String getOrderItemType() {
		return OrderItemType;
	}

	/**
	 * @return the orderitemId
	 */
	public int getOrderitemId() {
		return orderitemId;
	}

	/**
	 * @return the parentCatId
	 */
	public int getParentCatId() {
		return parentCatId;
	}

	/**
	 * @return the priceList
	 */
	public ArrayList<MenuPriceListModel> getPriceList() {
		// Returns the held list itself, not a copy, so changes made by the caller alter this item.
		return PriceList;
	}

	/**
	 * @return the qty
	 */
	public int getQty() {
		return qty;
	}

	/**
	 * @return the redeempoints
	 */
	public int getRedeempoints() {
		return redeempoints;
	}

	public int getRewardpoints() {
		return rewardpoints;
	}

	public float getSubtotal() {
		return subtotal;
	}

	public String getThumbimgurl() {
		return thumbimgurl;
	}

	public int getTotaldislikes() {
		return totaldislikes;
	}

	public int getTotallikes() {
		return totallikes;
	}

	public float getTotalprice() {
		return totalprice;
	}

	/**
	 * @return the isactive
	 */
	public boolean isactive() {
		return isactive;
	}

	/**
	 * @return the isanychange
	 */
	public boolean isanychange() {
		return isanychange;
	}

	/**
	 * @return the isavailable
	 */
	public boolean isavailable() {
		return isavailable;
	}

	/**
	 * @param cardCharge the cardCharge to set
	 */
	public void setCardCharge(float cardCharge) {
		this.cardCharge = cardCharge;
	}

	/**
	 * @param catId the catId to set
	 */
	public void setCatId(int catId) {
		this.catId = catId;
	}

	/**
	 * @param deliveryCharges the deliveryCharges to set
	 */
	public void setDeliveryCharges(float deliveryCharges) {
		this.deliveryCharges = deliveryCharges;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * @param imageurl the imageurl to set
	 */
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	/**
	 * @param isOffer the isOffer to set
	 */
	public void setIsOffer(int isOffer) {
		this.isOffer = isOffer;
	}

	/**
	 * @param isactive the isactive to set
	 */
	public void setIsactive(boolean isactive) {
		this.isactive = isactive;
	}

	/**
	 * @param isanychange the isanychange to set
	 */
	public void setIsanychange(boolean isanychange) {
		this.isanychange = isanychange;
	}

	/**
	 * @param isavailable the isavailable to set
	 */
	public void setIsavailable(boolean isavailable) {
		this.isavailable = isavailable;
	}

	/**
	 * @param itemname the itemname to set
	 */
	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	/**
	 * @param locationId the locationId to set
	 */
	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public void setOrderItemType(String orderItemType) {
		// The parameter orderItemType differs from the field OrderItemType only in case, so no
		// this. prefix is needed.
		OrderItemType = orderItemType;
	}

	/**
	 * @param orderitemId the orderitemId to set
	 */
	public void setOrderitemId(int orderitemId) {
		this.orderitemId = orderitemId;
	}

	/**
	 * @param parentCatId the parentCatId to set
	 */
	public void setParentCatId(int parentCatId) {
		this.parentCatId = parentCatId;
	}

	/**
	 * @param priceList the priceList to set
	 */
	public void setPriceList(ArrayList<MenuPriceListModel> priceList) {
		// Stores the given list reference and accepts null. Later changes to that list show
		// through here.
		PriceList = priceList;
	}

	/**
	 * @param qty the qty to set
	 */
	public void setQty(int qty) {
		// There is no range check, so zero or negative quantities are stored as given.
		this.qty = qty;
	}

	/**
	 * @param redeempoints the redeempoints to set
	 */
	public void setRedeempoints(int redeempoints) {
		this.redeempoints = redeempoints;
	}

	public void setRewardpoints(int rewardpoints) {
		this.rewardpoints = rewardpoints;
	}

	public void setSubtotal(float subtotal) {
		this.subtotal = subtotal;
	}

	public void setThumbimgurl(String thumbimgurl) {
		this.thumbimgurl = thumbimgurl;
	}

	public void setTotaldislikes(int totaldislikes) {
		this.totaldislikes = totaldislikes;
	}

	public void setTotallikes(int totallikes) {
		this.totallikes = totallikes;
	}

	public void setTotalprice(float totalprice) {
		this.totalprice = totalprice;
	}

}
