/*
 * Callback that receives the date picked in DatePickerFragment.
 */
package com.jalsarex.blocklogyapp.helpers;

import com.jalsarex.blocklogyapp.model.DateSelection;

public interface DateSelectListener {

    void onDateSelected(DateSelection date);
}
