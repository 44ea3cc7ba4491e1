/*
 * Immutable three-string row value. LocationItem extends it and reads the title and subtitle as
 * name and id.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A picker row: title, subtitle and detail.
 */
public class DoubleLineItem {

    private String title;
    private String subtitle;
    private String detail;

    /**
     * There is no null or empty check, and each string is returned exactly as passed.
     */
    public DoubleLineItem(String title, String subtitle, String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }
}
