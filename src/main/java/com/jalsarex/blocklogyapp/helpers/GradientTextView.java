/*
 * Text view that paints its letters with a two-colour linear gradient, running from colorStart at
 * the top-left to colorEnd at the bottom-right.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;

public class GradientTextView extends TextView {

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader's end point is the view's width and height, so it is rebuilt only when the
        // bounds change; CLAMP repeats the end colours past that range.
        if (changed) {
            getPaint().setShader(new LinearGradient(0.f, 0.f, getWidth(), getHeight(),
                    ContextCompat.getColor(getContext(), R.color.colorStart),
                    ContextCompat.getColor(getContext(), R.color.colorEnd), Shader.TileMode.CLAMP));
        }
    }


}
