/*
 * Mutable holder for one belt of a course, filled by setters whose names differ between callers.
 * Several setters write the same field, so the last call wins, and most stored fields can only be
 * written. The icon is an int resource id, while the image text is a separate string field.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A belt (class) of a course. The belt id is set as id or classId and read as classId or beltId;
 * the name is set as name or className; the short text is set as shortDescription or completedText
 * and read as shortDesc; the belt icon (a drawable id) is set as icon and read as image.
 */
public class ClassItem {

    private String courseId;
    /**
     * setId and setClassId both write this, and getClassId and getBeltId both read it. Calling
     * setId("a") and then setClassId("b") makes both getters return "b".
     */
    private String id;
    private String name;
    private String locked;
    private String beltWise;
    private String duration;
    private String price;
    private String description;
    private String level;
    /**
     * setImage writes this string, but it has no getter. getImage returns the int icon instead.
     */
    private String image;
    private String validity;
    /**
     * setShortDescription and setCompletedText both write here, so getShortDesc returns whichever
     * ran last.
     */
    private String shortDescription;
    /**
     * This is 0 until setIcon is called, and 0 is never a valid Android resource id.
     */
    private int icon;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClassId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return id;
    }

    public String getBeltId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setClassName(String name) {
        this.name = name;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getLocked() {
        return locked;
    }

    public void setBeltWise(String beltWise) {
        this.beltWise = beltWise;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setCompletedText(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getShortDesc() {
        return shortDescription;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getImage() {
        return icon;
    }
}
