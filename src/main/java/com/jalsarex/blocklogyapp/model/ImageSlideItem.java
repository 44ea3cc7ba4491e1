/*
 * Getter-only value for one slide, which nothing in this class changes after construction.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A slide of the image pager: a drawable id, a heading and a sub-heading.
 */
public class ImageSlideItem {

    /**
     * This is an int resource id, so it defaults to 0 rather than null.
     */
    private int imageRes;
    private String heading;
    private String subHeading;

    public int getImageRes() {
        return imageRes;
    }

    public String getHeading() {
        return heading;
    }

    public String getSubHeading() {
        return subHeading;
    }
}
