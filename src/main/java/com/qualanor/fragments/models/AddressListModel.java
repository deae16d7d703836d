/*
 * Serializable, read-only record of one delivery address. The fields start as 0 and empty strings,
 * so any value the filling code leaves unset reads as those defaults rather than null.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * One delivery address of the customer.
 */
public class AddressListModel implements Serializable {

    private int deliveryaddressId = 0;
    private String address1 = "";
    private String address2 = "";
    private String landmark = "";
    private String city = "";
    private String zipcode = "";

    public int getDeliveryaddressId() {
        return deliveryaddressId;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }
}
