/*
 * Callback that receives the time picked in TimePickerFragment.
 */
package com.jalsarex.blocklogyapp.helpers;

import com.jalsarex.blocklogyapp.model.TimeValue;

public interface TimeSelectListener {
    void onTimeSelected(TimeValue time);
}
