/*
 * Mutable holder for a store product. All its values, including price and stock, are strings
 * written by setters.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A store product. Description is read as desc, specification as spec.
 */
public class Product {

    private String id;
    private String name;
    private String description;
    /**
     * amount is kept as text, and getAmount returns it unchanged, so totals need parsing and a
     * null check.
     */
    private String amount;
    /**
     * setQuantity writes quantity, but no method of this class returns it.
     */
    private String quantity;
    private String image;
    /**
     * getSpec reads specification and getDesc reads description. There is no getSpecification or
     * getDescription.
     */
    private String specification;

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

    public String getDesc() {
        return description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpec() {
        return specification;
    }
}
