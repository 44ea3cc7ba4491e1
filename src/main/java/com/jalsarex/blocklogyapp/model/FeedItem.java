/*
 * One mutable class serves two row kinds. A caller fills only the fields its kind uses and leaves
 * the rest null.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A feed entry (heading, sub-heading, image) or a notification (title) with its description and
 * date.
 */
public class FeedItem {

    private String id;
    private String heading;
    private String subHeading;
    /**
     * createdAt is the date text shared by both kinds and is returned unchanged. No parsing or
     * formatting happens here.
     */
    private String createdAt;
    private String description;
    /**
     * image is a string, not a resource id, unlike the int ids in ImageSlideItem and NavItem.
     */
    private String image;
    /**
     * Notifications use title, and feed entries use heading and subHeading. Nothing stops a caller
     * from setting both.
     */
    private String title;
    private String status;
    private String amount;

    public void setId(String id) {
        this.id = id;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getHeading() {
        return heading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
