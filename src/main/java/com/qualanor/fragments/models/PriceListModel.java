package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * Serializable option or price entry that shares many field names with PriceModel. Here sortorder
 * and subparsortorder are strings, while PriceModel holds them as ints. selectallmsg is a String
 * here but an Object there. Values can't be copied between the two classes without conversion.
 */
public class PriceListModel implements Serializable {

	private int typeid = 0;
	private String type = "";

	/**
	 * The price is a float, so sums of several entries can build up rounding error.
	 */
	private float price = 0;
	private boolean isMultiselect = false;
	private String labelText = "";
	private int parameterId = 0;

	/**
	 * If these keys are sorted as text, they compare character by character, so "10" comes before
	 * "9".
	 */
	private String sortorder = "";
	private String subparsortorder = "";
	private boolean isCompulsory = false;
	private boolean isSelectAll = false;
	private String selectallmsg = "";

	private int sizepid = 0;
	private int showIn = 0;
	/**
	 * Starts as an empty String, so getFlag is non-null by default. Callers must cast it to whatever
	 * setFlag stored.
	 */
	private Object flag = "";

	private boolean showinblock = false;
	/**
	 * Zero by default, and the class neither relates it to isMultiselect nor enforces it.
	 */
	private int maxselection = 0;
	private String thumbimgurl = "";

	/**
	 * @return the flag
	 */
	public Object getFlag() {
		return flag;
	}

	/**
	 * @return the labelText
	 */
	public String getLabelText() {
		return labelText;
	}

	/**
	 * @return the maxselection
	 */
	public int getMaxselection() {
		return maxselection;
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
	public String getSelectallmsg() {
		return selectallmsg;
	}

	public int getShowIn() {
		return showIn;
	}

	/**
	 * @return the sizepid
	 */
	public int getSizepid() {
		return sizepid;
	}

	/**
	 * @return the sortorder
	 */
	public String getSortorder() {
		return sortorder;
	}

	/**
	 * @return the subparsortorder
	 */
	public String getSubparsortorder() {
		return subparsortorder;
	}

	/**
	 * @return the thumbimgurl
	 */
	public String getThumbimgurl() {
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
	 * @param flag the flag to set
	 */
	public void setFlag(Object flag) {
		this.flag = flag;
	}

	/**
	 * @param labelText the labelText to set
	 */
	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	/**
	 * @param maxselection the maxselection to set
	 */
	public void setMaxselection(int maxselection) {
		this.maxselection = maxselection;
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
	public void setSelectallmsg(String selectallmsg) {
		this.selectallmsg = selectallmsg;
	}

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

	/**
	 * @param sortorder the sortorder to set
	 */
	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}

	/**
	 * @param subparsortorder the subparsortorder to set
	 */
	public void setSubparsortorder(String subparsortorder) {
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
