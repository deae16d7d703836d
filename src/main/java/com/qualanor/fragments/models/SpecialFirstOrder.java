/*
 * Serializable holder for a first-order discount: a flat amount, a percentage and an int type
 * code, all starting at zero. Nothing here ties the type code to either value; it simply holds the
 * int that is set.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class SpecialFirstOrder implements Serializable {
    private float discount = 0.0f, discountPercentage =0.0f;
    private int discountType =0;


    public float getDiscount() {
        return discount;
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
}
