/*
 * Mutable holder for a chat message's sender, text and time, all strings filled by setters.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * One chat message. The sender is set as from and read as sender.
 */
public class ChatMessage {

    /**
     * Only setFrom writes this and only getSender reads it. There is no getFrom.
     */
    private String from;
    private String message;
    private String time;

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSender() {
        return from;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
