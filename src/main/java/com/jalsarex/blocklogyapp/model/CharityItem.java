/*
 * Plain data holder for one charity form, with a setter and getter per field. All values,
 * including counts and flags, are kept as strings.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A charity voting form.
 */
public class CharityItem {

    /**
     * Every field is null until its setter is called, and each getter returns whatever was last
     * set, with no conversion or checks.
     */
    private String id;
    private String userId;
    private String name;
    private String email;
    private String mobileNumber;
    private String description;
    private String idProof;
    /**
     * verified is a string, not a boolean, so callers compare its text. No value is checked here.
     */
    private String verified;
    /**
     * votes is also kept as text, so a caller that needs a number has to parse it and handle a
     * null or non-numeric value itself.
     */
    private String votes;
    private String createdAt;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIdProof(String idProof) {
        this.idProof = idProof;
    }

    public String getIdProof() {
        return idProof;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getVerified() {
        return verified;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public String getVotes() {
        return votes;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
