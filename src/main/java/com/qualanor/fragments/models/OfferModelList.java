/*
 * Serializable, read-only record of one offer: an id, a name and a description, which start as 0
 * and empty strings until filled in.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * One offer of a location.
 */
public class OfferModelList implements Serializable {

    private int offerId = 0;
    private String offerName = "";
    private String offerDescription = "";

    public int getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferDescription() {
        return offerDescription;
    }
}
