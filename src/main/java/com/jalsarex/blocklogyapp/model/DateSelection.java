/*
 * Immutable day, month and year, fixed by the constructor with no range checks.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A date picked in DatePickerFragment; the month is 0-based, as Calendar.MONTH is.
 */
public class DateSelection {

    private int day;
    /**
     * 0 means January and 11 means December, so add 1 before showing the month.
     */
    private int month;
    private int year;

    public DateSelection(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    /**
     * Returns the same day as getDay.
     */
    public int getDayOfMonth() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
