package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.graphics.Bitmap;

public class ChatUser implements com.github.bassaer.chatmessageview.a.a_2 {

    private Integer id;
    private String name;
    private Bitmap icon;

    public ChatUser(int id, String name, Bitmap icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public String a() {
        return id.toString();
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public Bitmap c() {
        return icon;
    }
}
