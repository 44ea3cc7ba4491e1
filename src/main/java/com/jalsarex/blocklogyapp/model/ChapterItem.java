/*
 * Mutable holder for one chapter's identifiers and name, filled through setters and read through
 * getters.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A chapter of a level. Its id is set as id and read as chapterId.
 */
public class ChapterItem {

    /**
     * setId writes this and getChapterId returns it. There is no getId, so callers that read the
     * chapter id must use getChapterId.
     */
    private String id;
    private String name;
    private String courseId;
    private String classId;
    private String beltName;
    private String levelId;

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * classId and beltName can only be written from outside this class. Only levelId, courseId,
     * name and the chapter id have getters.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setBeltName(String beltName) {
        this.beltName = beltName;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelId() {
        return levelId;
    }
}
