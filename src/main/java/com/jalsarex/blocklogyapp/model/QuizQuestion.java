/*
 * Mutable holder for a question, its options, correct answer and hint, plus the answer the user
 * chose, all filled field by field through setters.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A quiz or test question. The answer is read as correctAnswer and the selected answer as
 * selectedOption.
 */
public class QuizQuestion {

    private String id;
    private String question;
    private String paragraph;
    /**
     * options is one string, not a list, and splitting it into choices is left to the caller.
     */
    private String options;
    private String answer;
    private String classId;
    private String className;
    private String levelId;
    private String levelName;
    private String hint;
    /**
     * This starts empty rather than null, so getSelectedOption can be compared with equals before
     * any choice is made.
     */
    private String selectedAnswer = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getOptions() {
        return options;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returns answer as set by setAnswer. Comparing it with getSelectedOption using equals tells
     * whether the pick was right.
     */
    public String getCorrectAnswer() {
        return answer;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * setSelectedAnswer and setSelectedOption both write selectedAnswer. Either may be used, and
     * the last call wins.
     */
    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public void setSelectedOption(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public String getSelectedOption() {
        return selectedAnswer;
    }
}
