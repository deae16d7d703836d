/*
 * Plain data holder for one step: its HTML instruction text, distance, duration and end location.
 * Each field starts as an empty string or a new empty model, so the getters return non-null values
 * unless a setter is given null.
 */
package com.qualanor.fragments.models;

public class StepModel {


    private String html_instructions = "";
    private DistanceModel distance = new DistanceModel();
    private DurationModel duration = new DurationModel();
    private EndLocationModel end_location = new EndLocationModel();

    public DistanceModel getDistance() {
        return distance;
    }

    public DurationModel getDuration() {
        return duration;
    }

    public EndLocationModel getEnd_location() {
        return end_location;
    }

    public String getHtml_instructions() {
        return html_instructions;
    }

    public void setDistance(DistanceModel distance) {
        this.distance = distance;
    }

    public void setDuration(DurationModel duration) {
        this.duration = duration;
    }

    public void setEnd_location(EndLocationModel end_location) {

        this.end_location = end_location;
    }

    public void setHtml_instructions(String html_instructions) {
        this.html_instructions = html_instructions;
    }

}
