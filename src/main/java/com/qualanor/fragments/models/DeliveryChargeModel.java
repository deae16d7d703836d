/*
 * Holds one delivery-charge rule as received in DeliveryChargeInfoModel's list: a from/to pair of
 * doubles for miles, a from/to pair of floats for amount, a float charge and a zipcode. Every
 * field starts at zero or the empty string. An instance whose setters were never called therefore
 * returns 0 or an empty string, never null.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class DeliveryChargeModel implements Serializable {
	private double frommiles = 0;
	
	private double tomiles = 0;
	
	private float fromamount = 0.0f;
	
	private float toamount = 0.0f;
	
	private float charges = 0.0f;
	
	private String zipcode = "";
	
	/*
	 * Getter methods of charges, fromamount, frommiles, toamount, tomiles and zipcode.
	 */
	public float getCharges() {
		return charges;
	}

	public float getFromamount() {
		return fromamount;
	}

	public double getFrommiles() {
		return frommiles;
	}

	public float getToamount() {
		return toamount;
	}

	public double getTomiles() {
		return tomiles;
	}

	public String getZipcode() {
		return zipcode;
	}

	/*
	 * Setter methods of charges, fromamount, frommiles, toamount, tomiles and zipcode.
	 */
	public void setCharges(float charges) {
		this.charges = charges;
	}

	public void setFromamount(float fromamount) {
		this.fromamount = fromamount;
	}

	public void setFrommiles(double frommiles) {
		this.frommiles = frommiles;
	}

	public void setToamount(float toamount) {
		this.toamount = toamount;
	}

	public void setTomiles(double tomiles) {
		this.tomiles = tomiles;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
