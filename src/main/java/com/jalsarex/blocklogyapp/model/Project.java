/*
 * Mutable string holder for a submitted project and its status and creation time. Each getter
 * returns its value exactly as set.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A submitted project. Name is read as heading, description as desc, days as school and
 * createdAt as dateTime ("date time").
 */
public class Project {

    private String id;
    private String name;
    /**
     * setArea writes area, and it has no getter.
     */
    private String area;
    private String description;
    /**
     * getSchool returns days, so a caller that wants the days must call getSchool. No conversion
     * happens.
     */
    private String days;
    /**
     * status is free text returned by getStatus, and no set of allowed values is enforced.
     */
    private String status;
    private String createdAt;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeading() {
        return name;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesc() {
        return description;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getSchool() {
        return days;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDateTime() {
        return createdAt;
    }
}
