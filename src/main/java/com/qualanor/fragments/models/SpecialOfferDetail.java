/*
 * Serializable holder for one special offer's id, title and description. These start as 0 and
 * empty strings, so the getters return non-null text unless a setter stores null.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class SpecialOfferDetail implements Serializable {

    private int specialOfferId = 0;
    private String title = "", description = "";
    public int getSpecialOfferId() {
        return specialOfferId;
    }
    public void setSpecialOfferId(int specialOfferId) {
        this.specialOfferId = specialOfferId;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

}
