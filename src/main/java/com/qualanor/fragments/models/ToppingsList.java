/*
 * Empty serializable class with only a no-argument constructor.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class ToppingsList implements Serializable{

    public ToppingsList(){}
}
