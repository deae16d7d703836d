/*
 * Serializable record of one route leg that groups its distance, duration, end point and steps.
 * Every field starts as an empty object or list, so the getters return non-null values unless the
 * filling code sets null.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One leg of a directions route: its length, time, end point and steps.
 */
public class LegsModel implements Serializable {

    private DistanceModel distance = new DistanceModel();
    private DurationModel duration = new DurationModel();
    private EndLocationModel end_location = new EndLocationModel();
    private ArrayList<StepModel> steps = new ArrayList<>();

    public DistanceModel getDistance() {
        return distance;
    }

    public DurationModel getDuration() {
        return duration;
    }

    public EndLocationModel getEnd_location() {
        return end_location;
    }

    public ArrayList<StepModel> getSteps() {
        return steps;
    }
}
