// Stand-in for JustifiedTextView (com.uncopt): a plain text view.
package com.uncopt.android.widget.text.justify;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * No justification: text lays out as a plain TextView would.
 */
public class JustifiedTextView extends TextView {
    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
