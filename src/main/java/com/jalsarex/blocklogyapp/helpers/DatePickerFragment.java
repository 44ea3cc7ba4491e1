package com.jalsarex.blocklogyapp.helpers;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jalsarex.blocklogyapp.model.DateSelection;

import java.util.Calendar;

/**
 * Date dialog that opens on the current date and passes the picked date to the listener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    DateSelectListener listener;

    public DatePickerFragment() {
    }

    @SuppressLint("ValidFragment")
    public DatePickerFragment(DateSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated through the no-argument constructor (after a rotation, say), the dialog has
        // no listener: the host activity takes the pick when it is one. A fragment listener
        // (ScheduleFragment, whose HomeActivity reopens on its home tab) is not restored, and the
        // pick is dropped.
        if (listener == null && getActivity() instanceof DateSelectListener) listener = (DateSelectListener) getActivity();
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String dateString = day + "-" + (month + 1) + "-" + year;
        // DateSelection receives the raw 0-based month, unlike the +1 in dateString, so a month
        // shown as 3 arrives as 2.
        DateSelection selectedDate = new DateSelection(day, month, year);
        if (listener != null) listener.onDateSelected(selectedDate);
    }
}
