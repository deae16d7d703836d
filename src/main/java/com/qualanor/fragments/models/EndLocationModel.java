/*
 * Serializable, read-only coordinate pair; both values read 0 until filled in.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class EndLocationModel implements Serializable {

    private double lat = 0;
    private double lng = 0;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
