package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * Display text and value (metres or seconds) as the directions service gives them.
 */
public class DurationModel implements Serializable {

    private String text = "";
    private int value = 0;

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
