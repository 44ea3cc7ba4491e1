/*
 * Adapts an integer id, a display name and a bitmap icon to the chat view library's IChatUser
 * interface. The id is returned as its decimal string, and because it is boxed from an int it is
 * never null.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.graphics.Bitmap;

import com.github.bassaer.chatmessageview.model.IChatUser;

public class ChatUser implements IChatUser {

    private Integer id;
    private String name;
    private Bitmap icon;

    public ChatUser(int id, String name, Bitmap icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public String getId() {
        return id.toString();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Bitmap getIcon() {
        return icon;
    }
}
