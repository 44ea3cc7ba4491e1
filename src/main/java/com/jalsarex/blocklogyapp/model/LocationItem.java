package com.jalsarex.blocklogyapp.model;

/**
 * A picker entry: name (shown as title), id (shown as subtitle) and a detail.
 */
public class LocationItem {

    private String name;
    private String id;
    private String detail;

    public LocationItem(String name, String id, String detail) {
        this.name = name;
        this.id = id;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return id;
    }

    public String getDetail() {
        return detail;
    }
}
