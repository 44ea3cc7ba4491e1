/*
 * Data holder for a progress row. Each setter writes one field, and the matching getter reads it
 * back unchanged.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A course with the user's progress. Set under the reply's names (courseName, courseCompleted,
 * appliedCertificate, courseImage), read as name, score, applyStatus and image.
 */
public class CourseModel {

    /**
     * courseId uses the same name for its setter and getter, unlike the other fields.
     */
    private String courseId;
    private String name;
    /**
     * setCourseCompleted writes this, so the score is the completion text the reply gave, still a
     * string. Callers must parse it before doing arithmetic.
     */
    private String score;
    /**
     * Holds the appliedCertificate text as given, with no mapping to a boolean.
     */
    private String applyStatus;
    private String image;
    private String beltWise;
    private String price;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCourseCompleted(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setAppliedCertificate(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setCourseImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getBeltWise() {
        return beltWise;
    }

    public String getPrice() {
        return price;
    }
}
