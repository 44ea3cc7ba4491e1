/*
 * Holds the name, email and country of a transfer recipient, each written by its own setter and
 * read back by its getter unchanged, with no validation.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A user money can be sent to.
 */
public class WalletUser {

    private String name;
    private String email;
    private String country;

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

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
