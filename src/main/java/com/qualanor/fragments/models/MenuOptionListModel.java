/*
 * Holds one selectable option, with its price, selection limit, sort keys and display flags.
 * Instances sit in the OptionList of a MenuPriceListModel, which itself sits in a MenuModel's
 * PriceList, so an item's choices nest two levels deep. The fields mirror MenuPriceListModel,
 * except that this class adds isHeader and has no nested option list. It has no logic: every
 * method reads or writes one field.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * This class has object of single data item and has setter and method to set the data item in
 * pojo object
 */
public class MenuOptionListModel implements Serializable {

    /**
     * Header flag, false unless set through setHeader.
     */
    private boolean isHeader = false;
    private boolean isSelected = false;
    /**
     * Numeric fields default to 0, so an unset value cannot be told apart from a real 0.
     */
    private int menuitemid = 0;
    private int typeid = 0;
    private int locationId = 0;
    private String type = "";
    private float price = 0;
    /**
     * istoppings is an int rather than a boolean, and the class does not limit its values.
     */
    private int istoppings = 0;
    private boolean isMultiselect = false;
    private boolean isSelectAll = false;
    private String labelText = "";
    private int parameterId = 0;
    private String selectallmsg = "";
    private int customeOfferDiscount = 0;
    private int showIn = 0;
    private int sortorder = 0;
    private String flag = "";
    private boolean isCompulsory = false;
    private boolean showinblock = false;
    private int maxselection = 0;
    private int subparsortorder = 0;
    private int sizepid = 0;
    /**
     * Unlike the other strings, thumbimgurl has no initializer and is null until setThumbimgurl is
     * called.
     */
    private String thumbimgurl;

    /**
     * Leaves every field at its declared default.
     */
    public MenuOptionListModel() {

    }

    public int getCustomeOfferDiscount() {
        return customeOfferDiscount;
    }

    public void setCustomeOfferDiscount(int customeOfferDiscount) {
        this.customeOfferDiscount = customeOfferDiscount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getIstoppings() {
        return istoppings;
    }

    public void setIstoppings(int istoppings) {
        this.istoppings = istoppings;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    /**
     * maxselection starts at 0; this class places no bound on the value and never checks it
     * against the options actually selected.
     */
    public int getMaxselection() {
        return maxselection;
    }

    public void setMaxselection(int maxselection) {
        this.maxselection = maxselection;
    }

    public int getMenuitemid() {
        return menuitemid;
    }

    public void setMenuitemid(int menuitemid) {
        this.menuitemid = menuitemid;
    }

    /**
     * Accessor pair for isMultiselect: read through isMultiselect and written through
     * setMultiselect.
     */
    public boolean isMultiselect() {
        return isMultiselect;
    }

    public void setMultiselect(boolean multiselect) {
        isMultiselect = multiselect;
    }

    public int getParameterId() {
        return parameterId;
    }

    public void setParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getSelectallmsg() {
        return selectallmsg;
    }

    public void setSelectallmsg(String selectallmsg) {
        this.selectallmsg = selectallmsg;
    }

    public int getShowIn() {
        return showIn;
    }

    public void setShowIn(int showIn) {
        this.showIn = showIn;
    }

    public boolean isShowinblock() {
        return showinblock;
    }

    public void setShowinblock(boolean showinblock) {
        this.showinblock = showinblock;
    }

    public int getSizepid() {
        return sizepid;
    }

    public void setSizepid(int sizepid) {
        this.sizepid = sizepid;
    }

    public int getSortorder() {
        return sortorder;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public int getSubparsortorder() {
        return subparsortorder;
    }

    public void setSubparsortorder(int subparsortorder) {
        this.subparsortorder = subparsortorder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    /**
     * isCompulsory is read with isCompulsory and set with setCompulsory, dropping the is prefix as
     * the other boolean setters here do.
     */
    public boolean isCompulsory() {
        return isCompulsory;
    }

    public void setCompulsory(boolean compulsory) {
        isCompulsory = compulsory;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    /**
     * Read by isHeader and written by setHeader.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * May return null, since this field starts unset.
     */
    public String getThumbimgurl() {
        return thumbimgurl;
    }

    public void setThumbimgurl(String thumbimgurl) {
        this.thumbimgurl = thumbimgurl;
    }
}
