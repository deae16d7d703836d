package com.qualanor.fragments.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for one item returned by the reorder call, as held in
 * ReOrderModel.orderedItems. Its fields and accessors match OrderedItem one for one, but the two
 * types are unrelated, so one can't be passed where the other is expected. No serialVersionUID is
 * declared, so changing fields breaks reading of older serialized copies.
 */
public class ReOrderedItem implements Serializable {

	/**
	 * Defaults are empty strings, zeros and an empty list, so nothing is null unless a setter
	 * stores null.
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
	 * Amounts are floats, so totals built from them can drift by rounding. Round before showing
	 * them.
	 */
	private float subtotal = 0;
	private float totalprice = 0;
	/**
	 * Both isactive and isavailable default to true.
	 */
	private boolean isactive = true;
	private boolean isanychange = false;

	/**
	 * An int flag rather than a boolean, and its values are not checked here.
	 */
	private int isOffer = 0;
	private int rewardpoints = 0;
	/**
	 * Held as a string, so parse it before any arithmetic.
	 */
	private String discount = "";
	private int redeempoints = 0;
	private float deliveryCharges = 0f;
	private int locationId = 0;

	private boolean isavailable = true;

	private int catId = 0;

	private float cardCharge = 0f;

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
		// Gives out the live list, not a copy.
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
		// The field OrderItemType and the parameter orderItemType differ only in case, so this
		// bare assignment targets the field.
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
		// Keeps the caller's list reference, null included.
		PriceList = priceList;
	}

	/**
	 * @param qty the qty to set
	 */
	public void setQty(int qty) {
		// The quantity is stored without checks, so zero or negative values pass.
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
