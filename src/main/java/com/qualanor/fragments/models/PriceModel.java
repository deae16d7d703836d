package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * Serializable price entry carrying a menu item id and a location id. It shares field names with
 * PriceListModel, but here sortorder and subparsortorder are ints and selectallmsg is an Object.
 * Data can't be copied between the two classes without conversion.
 */
public class PriceModel implements Serializable {

	private int menuitemid = 0;
	private int typeid = 0;
	private int locationId = 0;
	private String type = "";
	/**
	 * The price is a float, so round before display or comparison.
	 */
	private float price = 0;
	/**
	 * An int rather than a boolean, and its values are not checked.
	 */
	private int istoppings = 0;
	private boolean isMultiselect = false;
	private boolean isSelectAll = false;

	private String labelText = "";
	private int parameterId = 0;
	/**
	 * Declared as Object and starts as a bare Object, so it is never null by default. Callers must
	 * check its type before using it as text.
	 */
	private Object selectallmsg = "";
	/**
	 * A whole number only, so a fractional discount can't be held.
	 */
	private int customeOfferDiscount = 0;

	private int showIn = 0;

	/**
	 * Numeric, unlike the string sort keys in PriceListModel.
	 */
	private int sortorder = 0;
	/**
	 * Like selectallmsg, this is a placeholder empty String until setFlag stores something else.
	 */
	private Object flag = "";
	private boolean isCompulsory = false;
	private boolean showinblock = false;
	private String thumbimgurl = "";

	/**
	 * @return the customeOfferDiscount
	 */
	public int getCustomeOfferDiscount() {
		return customeOfferDiscount;
	}

	private int maxselection = 0;
	private int subparsortorder = 0;

	private int sizepid = 0;

	/**
	 * @return the flag
	 */
	public Object getFlag() {
		return flag;
	}

	/**
	 * @return the istoppings
	 */
	public int getIstoppings() {
		return istoppings;
	}

	/**
	 * @return the labelText
	 */
	public String getLabelText() {
		return labelText;
	}

	/**
	 * @return the locationId
	 */
	public int getLocationId() {
		return locationId;
	}

	/**
	 * @return the maxselection
	 */
	public int getMaxselection() {
		return maxselection;
	}

	/**
	 * @return the menuitemid
	 */
	public int getMenuitemid() {
		return menuitemid;
	}

	/**
	 * @return the parameterId
	 */
	public int getParameterId() {
		return parameterId;
	}

	public float getPrice() {
		return price;
	}

	/**
	 * @return the selectallmsg
	 */
	public Object getSelectallmsg() {
		return selectallmsg;
	}

	/**
	 * @return the showIn
	 */
	public int getShowIn() {
		return showIn;
	}

	/**
	 * @return the sizepid
	 */
	public int getSizepid() {
		return sizepid;
	}

	public int getSortorder() {
		return sortorder;
	}

	/**
	 * @return the subparsortorder
	 */
	public int getSubparsortorder() {
		return subparsortorder;
	}

	/**
	 * @return the thumbimgurl
	 */
	public Object getThumbimgurl() {
		// The field and its setter use String, but this getter returns Object. Callers get a
		// String back and must cast it to use it as one.
		return thumbimgurl;
	}

	public String getType() {
		return type;
	}

	public int getTypeid() {
		return typeid;
	}

	/**
	 * @return the isCompulsory
	 */
	public boolean isCompulsory() {
		return isCompulsory;
	}

	public boolean isMultiselect() {
		return isMultiselect;
	}

	/**
	 * @return the isSelectAll
	 */
	public boolean isSelectAll() {
		return isSelectAll;
	}

	/**
	 * @return the showinblock
	 */
	public boolean isShowinblock() {
		return showinblock;
	}

	/**
	 * @param isCompulsory the isCompulsory to set
	 */
	public void setCompulsory(boolean isCompulsory) {
		this.isCompulsory = isCompulsory;
	}

	/**
	 * @param customeOfferDiscount the customeOfferDiscount to set
	 */
	public void setCustomeOfferDiscount(int customeOfferDiscount) {
		this.customeOfferDiscount = customeOfferDiscount;
	}

	/**
	 * @param flag the flag to set
	 */
	public void setFlag(Object flag) {
		this.flag = flag;
	}

	/**
	 * @param istoppings the istoppings to set
	 */
	public void setIstoppings(int istoppings) {
		this.istoppings = istoppings;
	}

	/**
	 * @param labelText the labelText to set
	 */
	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	/**
	 * @param locationId the locationId to set
	 */
	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	/**
	 * @param maxselection the maxselection to set
	 */
	public void setMaxselection(int maxselection) {
		this.maxselection = maxselection;
	}

	/**
	 * @param menuitemid the menuitemid to set
	 */
	public void setMenuitemid(int menuitemid) {
		this.menuitemid = menuitemid;
	}

	public void setMultiselect(boolean isMultiselect) {
		this.isMultiselect = isMultiselect;
	}

	/**
	 * @param parameterId the parameterId to set
	 */
	public void setParameterId(int parameterId) {
		this.parameterId = parameterId;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	/**
	 * @param isSelectAll the isSelectAll to set
	 */
	public void setSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}

	/**
	 * @param selectallmsg the selectallmsg to set
	 */
	public void setSelectallmsg(Object selectallmsg) {
		this.selectallmsg = selectallmsg;
	}

	/**
	 * @param showIn the showIn to set
	 */
	public void setShowIn(int showIn) {
		this.showIn = showIn;
	}

	/**
	 * @param showinblock the showinblock to set
	 */
	public void setShowinblock(boolean showinblock) {
		this.showinblock = showinblock;
	}

	/**
	 * @param sizepid the sizepid to set
	 */
	public void setSizepid(int sizepid) {
		this.sizepid = sizepid;
	}

	public void setSortorder(int sortorder) {
		this.sortorder = sortorder;
	}

	/**
	 * @param subparsortorder the subparsortorder to set
	 */
	public void setSubparsortorder(int subparsortorder) {
		this.subparsortorder = subparsortorder;
	}

	/**
	 * @param thumbimgurl the thumbimgurl to set
	 */
	public void setThumbimgurl(String thumbimgurl) {
		this.thumbimgurl = thumbimgurl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

}
