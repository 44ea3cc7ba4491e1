/*
 * Holds one referred user's id, name, direct count, profile URL and email as plain mutable fields,
 * each set through its own setter with no checks on the value. Two getters read the same fields
 * under other names: getCount returns directCount and getImageUrl returns profileUrl, so one
 * setter call shows in both readers.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A referred user in the referral tree. The direct count is also read as count, the profile URL
 * as imageUrl.
 */
public class UserInfo {

    private String id;
    private String name;
    /**
     * Stays 0 until setDirectCount is called, so getCount and getDirectCount both read 0 for a
     * user filled without it.
     */
    private int directCount;
    private String profileUrl;
    private String email;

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

    public void setDirectCount(int directCount) {
        this.directCount = directCount;
    }

    public int getDirectCount() {
        return directCount;
    }

    public int getCount() {
        return directCount;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getImageUrl() {
        return profileUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
