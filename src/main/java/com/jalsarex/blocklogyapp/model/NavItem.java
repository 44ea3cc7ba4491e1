/*
 * Immutable drawer entry, set once by the constructor.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A drawer entry: its title and icon drawable id.
 */
public class NavItem {

    private String title;
    /**
     * The caller passes in this drawable resource id, and it is returned as is.
     */
    private int icon;

    public NavItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
