/*
 * Mutable holder for one level of a belt, filled by setters named after reply fields and read
 * through getters, some under other names.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A level of a belt. The percentage completed is read as marks, the name as className.
 */
public class LevelItem {

    private String courseId;
    private String levelId;
    private String levelName;
    /**
     * ranking, locked and active are stored as text and have no getters here.
     */
    private String ranking;
    private String locked;
    /**
     * Only getMarks reads this. It stays a string such as "75", so numeric use needs parsing and a
     * null check.
     */
    private String percentageCompleted;
    private String active;
    private String classId;
    /**
     * name is separate from levelName: setName feeds getClassName, and setLevelName feeds
     * getLevelName.
     */
    private String name;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setPercentageCompleted(String percentageCompleted) {
        this.percentageCompleted = percentageCompleted;
    }

    public String getMarks() {
        return percentageCompleted;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return name;
    }
}
