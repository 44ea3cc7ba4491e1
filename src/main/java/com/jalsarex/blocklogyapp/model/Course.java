/*
 * Plain data holder for one catalogue course, with a setter and getter for each string field.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A course of the catalogue.
 */
public class Course {

    /**
     * Each field stays null until its setter runs, and the getters do no formatting.
     */
    private String id;
    private String name;
    private String description;
    /**
     * beltWise and price are text. The reader decides any flag meaning of beltWise or numeric use
     * of price, and must also allow for null.
     */
    private String beltWise;
    private String price;
    private String image;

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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setBeltWise(String beltWise) {
        this.beltWise = beltWise;
    }

    public String getBeltWise() {
        return beltWise;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
