package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * Serializable offer line, as held in ReOrderModel.orderedOffers. qty starts at 1 and isactive at
 * false, unlike the item classes, where qty is 0 and isactive is true.
 */
public class OrderedOffer implements Serializable {

	private String offertitle = "";
	private String description = "";
	private int qty = 1;
	private int redeempoint = 0;
	private boolean isactive = false;
	private int offerId = 0;

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the offerId
	 */
	public int getOfferId() {
		return offerId;
	}

	/**
	 * @return the offertitle
	 */
	public String getOffertitle() {
		return offertitle;
	}

	/**
	 * @return the qty
	 */
	public int getQty() {
		return qty;
	}

	/**
	 * @return the redeempoint
	 */
	public int getRedeempoint() {
		return redeempoint;
	}

	/**
	 * @return the isactive
	 */
	public boolean isactive() {
		return isactive;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param isactive the isactive to set
	 */
	public void setIsactive(boolean isactive) {
		this.isactive = isactive;
	}

	/**
	 * @param offerId the offerId to set
	 */
	public void setOfferId(int offerId) {
		this.offerId = offerId;
	}

	/**
	 * @param offertitle the offertitle to set
	 */
	public void setOffertitle(String offertitle) {
		this.offertitle = offertitle;
	}

	/**
	 * @param qty the qty to set
	 */
	public void setQty(int qty) {
		// There is no range check, so any int, including zero or a negative, is kept.
		this.qty = qty;
	}

	/**
	 * @param redeempoint the redeempoint to set
	 */
	public void setRedeempoint(int redeempoint) {
		this.redeempoint = redeempoint;
	}

}
