// Stand-in for ExoPlayer 2's PlaybackControlView: the controller (id exo_controller) holding the
// exo_fullscreen_button frame with the exo_fullscreen_icon image; the ids are the app's own resources.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlaybackControlView extends FrameLayout {
    public PlaybackControlView(Context context) {
        super(context);
        setId(id("exo_controller"));
        FrameLayout button = new FrameLayout(context);
        button.setId(id("exo_fullscreen_button"));
        ImageView icon = new ImageView(context);
        icon.setId(id("exo_fullscreen_icon"));
        button.addView(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}
