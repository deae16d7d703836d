/*
 * Plain Serializable holder for one day's opening hours. It keeps a day number and week name, plus
 * opening and closing times, with all strings starting as "" and the day as 0. It has no logic;
 * values go in and out only through the setters and getters.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class RestaurantTimeModel implements Serializable {
    private int nameday = 0;
    /**
     * Each time is stored twice: as a time string with a separate meridian field, and as a 24-hour
     * string. The setters do not keep the two forms in step, so whoever fills the model must set
     * both for them to agree.
     */
    private String openingtime ="", openingtimemeridian ="", closingtime ="", closingtimemeridian ="", openingtimeIn24formet ="", closingtimeIn24formet ="";
    private String weekname ="";

    public String getClosingtime() {
        return closingtime;
    }

    public String getClosingtimeIn24formet() {
        return closingtimeIn24formet;
    }

    public String getClosingtimemeridian() {
        return closingtimemeridian;
    }

    public int getNameday() {
        return nameday;
    }

    public String getOpeningtime() {
        return openingtime;
    }

    public String getOpeningtimeIn24formet() {
        return openingtimeIn24formet;
    }

    public String getOpeningtimemeridian() {
        return openingtimemeridian;
    }

    public String getWeekname() {
        return weekname;
    }

    public void setClosingtime(String closingtime) {
        this.closingtime = closingtime;
    }

    public void setClosingtimeIn24formet(String closingtimeIn24formet) {
        this.closingtimeIn24formet = closingtimeIn24formet;
    }

    public void setClosingtimemeridian(String closingtimemeridian) {
        this.closingtimemeridian = closingtimemeridian;
    }

    public void setNameday(int nameday) {
        this.nameday = nameday;
    }

    public void setOpeningtime(String openingtime) {
        this.openingtime = openingtime;
    }

    public void setOpeningtimeIn24formet(String openingtimeIn24formet) {
        this.openingtimeIn24formet = openingtimeIn24formet;
    }

    public void setOpeningtimemeridian(String openingtimemeridian) {
        this.openingtimemeridian = openingtimemeridian;
    }

    public void setWeekname(String weekname) {
        this.weekname = weekname;
    }
}
