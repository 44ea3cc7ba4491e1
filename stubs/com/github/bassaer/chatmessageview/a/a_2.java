// Stand-in for ChatMessageView's user interface under its shortened name a_2: id, name and icon.
package com.github.bassaer.chatmessageview.a;

import android.graphics.Bitmap;

public interface a_2 {
    /** getId. */
    String a();

    /** getName. */
    String b();

    /** getIcon. */
    Bitmap c();
}
