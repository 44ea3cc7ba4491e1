/*
 * Mutable string holder for a chat contact's name, email, picture and online flag.
 */
package com.jalsarex.blocklogyapp.model;

/**
 * A chat contact as the chat lists show it. The picture is set as image and read as profilePic,
 * the online flag is set as online and read as onlineStatus.
 */
public class ChatUser {

    private String name;
    private String email;
    /**
     * getProfilePic returns this unchanged, and there is no getImage.
     */
    private String image;
    /**
     * The online state is text, not a boolean. getOnlineStatus returns it as set, or null if
     * setOnline was never called.
     */
    private String online;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProfilePic() {
        return image;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getOnlineStatus() {
        return online;
    }
}
