/*
 * Thin DoubleLineItem subclass that exposes the title and subtitle as name and id.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A picker entry: name (shown as title), id (shown as subtitle) and a detail.
 */
public class LocationItem extends DoubleLineItem {

    public LocationItem(String name, String id, String detail) {
        super(name, id, detail);
    }

    public String getName() {
        return getTitle();
    }

    /**
     * Returns the subtitle, which is the id passed second to the constructor.
     */
    public String getId() {
        return getSubtitle();
    }
}
