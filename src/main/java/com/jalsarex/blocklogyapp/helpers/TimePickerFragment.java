package com.jalsarex.blocklogyapp.helpers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import com.jalsarex.blocklogyapp.model.TimeValue;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    TimeSelectListener listener;

    public TimePickerFragment() {
    }

    @SuppressLint("ValidFragment")
    public TimePickerFragment(TimeSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated through the no-argument constructor (after a rotation, say), the dialog has
        // no listener: the host activity takes the pick when it is one. A fragment listener
        // (ScheduleFragment, whose HomeActivity reopens on its home tab) is not restored, and the
        // pick is dropped.
        if (listener == null && getActivity() instanceof TimeSelectListener) listener = (TimeSelectListener) getActivity();
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // false selects a 12-hour picker, and the dialog opens on the current time.
        return new TimePickerDialog(getActivity(), this, hour, minute, false);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // The hour arrives in 24-hour form (0–23) even from the 12-hour picker, so 2 PM is 14.
        TimeValue selectedTime = new TimeValue(hour, minute);
        if (listener != null) listener.onTimeSelected(selectedTime);
    }
}
