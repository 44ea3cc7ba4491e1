// Stand-in for the image loader shortened to com.b.b.t: t.a(context).a(path).a(imageView) loads the image
// with Glide.
package com.b.b;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class t {
    private final Context context;
    private String path;

    private t(Context context) {
        this.context = context;
    }

    /** with(context). */
    public static t a(Context context) {
        return new t(context);
    }

    /** load(path). */
    public t a(String path) {
        this.path = path;
        return this;
    }

    /** into(view). */
    public void a(ImageView view) {
        Glide.with(context).load(path).into(view);
    }
}
