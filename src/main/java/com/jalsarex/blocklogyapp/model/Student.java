/*
 * Mutable string holder for a person row with an id, name, email, phone, creation time and school.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A student (also used for teachers and course rows). Mobile is read as phone.
 */
public class Student {

    private String id;
    private String name;
    private String email;
    /**
     * setMobile writes mobile and getPhone reads it. There is no getMobile.
     */
    private String mobile;
    /**
     * createdAt is returned as the same text it was given.
     */
    private String createdAt;
    /**
     * schoolName can only be written here: setSchoolName stores it and no method returns it.
     */
    private String schoolName;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return mobile;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
