/*
 * Declares four calendar date-selection modes as plain constants with no behavior.
 */
package com.qualanor.fragments.enumeration;

public enum  CalendarDateSelection {
    CALENDAR_WITH_ALL_DATE,
    CALENDAR_WITH_PAST_DATE,
    CALENDAR_WITH_FUTURE_DATE,
    CALENDAR_WITH_PAST_OR_FUTURE_DATE_INTERVAL
}
