/*
 * Immutable two-string value, set once by the constructor.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * The correct answer of a question and the one the user picked.
 */
public class QuizAnswer {

    private String correctAnswer;
    private String selectedAnswer;

    /**
     * No comparison is made here. A correct "B" with a selected "C" counts as wrong only when a
     * caller compares the two with equals.
     */
    public QuizAnswer(String correctAnswer, String selectedAnswer) {
        this.correctAnswer = correctAnswer;
        this.selectedAnswer = selectedAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
