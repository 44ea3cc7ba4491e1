// Stand-in for ChatMessageView's chat user interface: id, name and icon.
package com.github.bassaer.chatmessageview.model;

import android.graphics.Bitmap;

public interface IChatUser {
    String getId();

    String getName();

    Bitmap getIcon();
}
