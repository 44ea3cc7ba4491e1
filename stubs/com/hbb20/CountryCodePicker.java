// Stand-in for CountryCodePicker (com.hbb20): holds the selected country (India, 91, at first) and its flag
// view; a test picks another with selectCountry, which tells the listener.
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
    private String code = "91", name = "India";
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        flag = new ImageView(context);
        addView(flag);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public String getSelectedCountryCode() {
        return code;
    }

    public String getSelectedCountryName() {
        return name;
    }

    public ImageView getImageViewFlag() {
        return flag;
    }

    /** The user's pick (for tests): phone code without "+", and country name. */
    public void selectCountry(String code, String name) {
        this.code = code;
        this.name = name;
        if (listener != null) listener.onCountrySelected();
    }
}
