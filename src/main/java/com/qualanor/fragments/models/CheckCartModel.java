/*
 * Serializable holder for a double distance and a float delivery charge.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class CheckCartModel implements Serializable {
	private double distance;

	private float deliveryCharges;

}
