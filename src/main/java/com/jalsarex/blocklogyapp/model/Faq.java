/*
 * Immutable pair of strings with an optional key, built by one of two constructors.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A question with its answer (or a comment's author with its text); discussion questions also
 * carry their database key.
 */
public class Faq {

    private String question;
    private String answer;
    private String key;

    /**
     * Delegates with a null key, so getKey returns null for entries built this way.
     */
    public Faq(String question, String answer) {
        this(question, answer, null);
    }

    /**
     * None of the arguments are checked.
     */
    public Faq(String question, String answer, String key) {
        this.question = question;
        this.answer = answer;
        this.key = key;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getKey() {
        return key;
    }
}
