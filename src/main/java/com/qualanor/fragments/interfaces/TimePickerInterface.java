/*
 * Callback that delivers a start time and an end time, both as strings, in one call.
 */
package com.qualanor.fragments.interfaces;

public interface TimePickerInterface {
    void onTimeSet(String startTime, String endTime);
}
