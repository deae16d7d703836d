/*
 * Carries one cart line between screens: the chosen menu item and its price options, the selected
 * price type and index, quantity, customer and location, plus redeem-offer and re-order flags.
 * Instances are Serializable so they can be passed or stored whole. A single static list, read and
 * replaced through getCartmodel and setCartmodel, holds the cart shared by every caller.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;
import java.util.ArrayList;

public class CartModel implements Serializable {

	/**
	 * Both stay null until set. Serializing an instance requires whatever objects they hold to be
	 * serializable too, or writing fails with NotSerializableException.
	 */
	private MenuModel menuModel;
	private ArrayList<MenuPriceListModel> arrayPriceList;
	/**
	 * Returns the shared list reference itself, so adding or removing through it changes the cart
	 * every other caller sees. It is null until setCartmodel is first called.
	 */
	public static ArrayList<CartModel> getCartmodel() {
		return cartmodel;
	}

	public static void setCartmodel(ArrayList<CartModel> cartmodel) {
		CartModel.cartmodel = cartmodel;
	}

	/**
	 * Static, so it belongs to the class rather than to any instance and is left out when a
	 * CartModel is serialized.
	 */
	public static ArrayList<CartModel> cartmodel;
	
	private String parentCatName = "";
	private int customerId = 0;
	private int menuitemId = 0;
	private int locationId = 0;
	/**
	 * Kept apart from selectedIndex: setting one does not update the other, so callers that change
	 * the selection must set both.
	 */
	private int selectedPriceListTypeId = 0;
	private int quantity = 0;
	private String date = "";

	private String menuItemName = "";
	
	public Integer[] getBroughtIDs() {
		return broughtIDs;
	}

	public void setBroughtIDs(Integer[] broughtIDs) {
		this.broughtIDs = broughtIDs;
	}

	private int selectedIndex = 0;
	private String description = "";
	private boolean isRedeemOffer = false;
	private int redeemPoints = 0;

	public boolean isReOrder() {
		return isReOrder;
	}

	public void setReOrder(boolean reOrder) {
		isReOrder = reOrder;
	}

	private boolean isReOrder = false;

	private Integer[] broughtIDs;

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMenuItemName() {
		return menuItemName;
	}

	public void setMenuItemName(String menuItemName) {
		this.menuItemName = menuItemName;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public int getLocationId() {
		return locationId;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public ArrayList<MenuPriceListModel> getArrayPriceList() {
		return arrayPriceList;
	}

	public void setArrayPriceList(ArrayList<MenuPriceListModel> arrayPriceList) {
		this.arrayPriceList = arrayPriceList;
	}

	public MenuModel getMenuModel() {
		return menuModel;
	}

	public void setMenuModel(MenuModel menuModel) {
		this.menuModel = menuModel;
	}

	public int getMenuitemId() {
		return menuitemId;
	}

	public void setMenuitemId(int menuitemId) {
		this.menuitemId = menuitemId;
	}

	public int getSelectedPriceListTypeId() {
		return selectedPriceListTypeId;
	}

	public void setSelectedPriceListTypeId(int selectedPriceListTypeId) {
		this.selectedPriceListTypeId = selectedPriceListTypeId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public boolean isRedeemOffer() {
		return isRedeemOffer;
	}

	public void setRedeemOffer(boolean isRedeemOffer) {
		this.isRedeemOffer = isRedeemOffer;
	}

	public int getRedeemPoints() {
		return redeemPoints;
	}

	public void setRedeemPoints(int redeemPoints) {
		this.redeemPoints = redeemPoints;
	}

	public void setParentCatName(String parentCatName) {
		this.parentCatName = parentCatName;
	}

	public String getParentCatName() {
		return parentCatName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
