/*
 * Mutable holder for a rating row: the student's name, the rating and the feedback text.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A student's rating of the teacher.
 */
public class StudentRating {

    private String name;
    /**
     * The rating is text, so a star count like "4" must be parsed before use, with null checked.
     */
    private String rating;
    private String feedback;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return rating;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }
}
