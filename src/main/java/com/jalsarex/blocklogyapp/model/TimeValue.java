/*
 * Immutable hour and minute, set once by the constructor.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A time picked in TimePickerFragment, 24-hour.
 */
public class TimeValue {

    /**
     * The hour runs from 0 to 23, so 2:30 pm is stored as 14 and 30. No range check is made.
     */
    private int hour;
    private int minute;

    public TimeValue(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
