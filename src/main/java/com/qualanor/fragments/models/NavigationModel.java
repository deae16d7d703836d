package com.qualanor.fragments.models;

/**
 * One tile of the main menu. The position is what NavigationActivity and HomeActivity switch on.
 */
public class NavigationModel {

    private int position = 0;
    private String title = "";

    public NavigationModel(int position, String title) {
        this.position = position;
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
