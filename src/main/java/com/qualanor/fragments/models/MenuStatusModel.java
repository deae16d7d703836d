package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * This class has object of single data item and has setter and method to set the data item in
 * pojo object
 */
public class MenuStatusModel implements Serializable {

    /**
     * All fields have non-null defaults (0, empty strings, false), so none reads as null until a
     * setter is passed null.
     */
    private int menuitemId = 0;
    private String title = "";
    private String iconurl = "";
    private boolean isactive = false;

    public MenuStatusModel() {

    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    /**
     * The getter is isactive(), named after the lower-case field, not isActive().
     */
    public boolean isactive() {
        return isactive;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public int getMenuitemId() {
        return menuitemId;
    }

    public void setMenuitemId(int menuitemId) {
        this.menuitemId = menuitemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
