// Stand-in for CountryCodePicker (com.hbb20): India (91) is the selected country, with its flag view; nothing
// picks another, so the listener is never told of a change.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CountryCodePicker extends LinearLayout {
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private final ImageView flag;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        flag = new ImageView(context);
        addView(flag);
    }

    /**
     * The listener is dropped, since the country never changes here.
     */
    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
    }

    public String getSelectedCountryCode() {
        // Always India's code, whatever the layout or locale sets.
        return "91";
    }

    public String getSelectedCountryName() {
        return "India";
    }

    public ImageView getImageViewFlag() {
        return flag;
    }
}
