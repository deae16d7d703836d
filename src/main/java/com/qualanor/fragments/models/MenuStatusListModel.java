/*
 * Empty serializable type with only a no-argument constructor and no fields.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class MenuStatusListModel implements Serializable {

    public MenuStatusListModel() {

    }

}
