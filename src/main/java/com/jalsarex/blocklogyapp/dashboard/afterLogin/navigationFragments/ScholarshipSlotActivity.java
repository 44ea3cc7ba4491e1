/*
 * Lets a user book a one-hour slot, either starting right now or on a picked date within one of
 * five fixed hourly windows, and posts the slot's start and end as JSON to the timeslot endpoint.
 * onRadioButtonClicked shows one of two boxes and attaches the booking action to that box's
 * button. The date and time pickers report back through onDateSelected and onTimeSelected, which
 * fill tvDate and the shared calendar field. scheduleSlot joins tvDate with the chosen spinner
 * window, while bookNow uses the current time plus one hour. Both send with request code 155,
 * which onSuccess checks before reading Status and Response from the reply.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.DateSelectListener;
import com.jalsarex.blocklogyapp.helpers.DatePickerFragment;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.TimePickerFragment;
import com.jalsarex.blocklogyapp.helpers.TimeSelectListener;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.DateSelection;
import com.jalsarex.blocklogyapp.model.TimeValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for spinner selection, network replies and both picker dialogs, so
 * every callback below runs on this instance.
 */
public class ScholarshipSlotActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, RequestCallback,
        DateSelectListener, TimeSelectListener {
    String tag = getClass().getName();
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Despite the name, this is the Spinner of fixed time windows; scheduleSlot reads its selected
     * item at send time.
     */
    @BindView(R.id.tvTime)
    Spinner tvTime;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.boxSchedule)
    LinearLayout boxSchedule;
    @BindView(R.id.boxnow)
    LinearLayout boxnow;
    @BindView(R.id.tvDateError)
    TextView tvDateError;
    @BindView(R.id.tvTimeError)
    TextView tvTimeError;
    /**
     * Set by onDateSelected to the picked day; onTimeSelected then writes hour and minute into
     * this same instance, so it stays null until a date is picked.
     */
    Calendar calendar;
    int hour;
    int minute;
    Button scheduleButton;
    String pendingDate = "";
    String pendingTime = "";
    /**
     * Set only by onTimeSelected: true when the picked time on the picked day is strictly later
     * than now.
     */
    boolean timeValid = false;
    Button nowButton;
    SharedPreferences prefs;
    Context context;
    InputValidator validator;

    /**
     * Overriding without calling super keeps the back key from closing this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarshipschedule);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // it also attaches onDate, onTime and schedule to their views.
        ButterKnife.bind(this);
        context = this;
        prefs = context.getSharedPreferences("jalsarex", MODE_PRIVATE);
        validator = new InputValidator(this);
        Spinner spinner = findViewById(R.id.tvTime);
        // Spinner click listener
        spinner.setOnItemSelectedListener(this);

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // Each entry is a start-end pair that scheduleSlot splits on '-', so "12:00:00-13:00:00"
        // gives start "12:00:00" and end "13:00:00".
        categories.add("09:00:00-10:00:00");
        categories.add("12:00:00-13:00:00");
        categories.add("15:00:00-16:00:00");
        categories.add("18:00:00-19:00:00");
        categories.add("21:00:00-22:00:00");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);
        // Formats now to the second and parses it back, which drops milliseconds; the value plus
        // one hour is only logged here, and bookNow repeats the same steps to build its request.
        String stringDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Log.d("sdcefcwe", stringDate);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = null;
        try {
            now = formatter.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This local calendar shadows the field, so the field stays null after onCreate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        Date newDate = calendar.getTime();
        String date = formatter.format(newDate);
        Log.d("sdcefcwe", date);
    }

    /**
     * The selection is not stored; scheduleSlot reads the spinner's current item when it sends.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        String item = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDateSelected(DateSelection dateSelection) {
        // A fresh instance keeps the current time of day and replaces only year, month and day;
        // the month is passed as is, so it must be zero-based as Calendar expects, e.g. 2 formats
        // as "03".
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateSelection.getYear());
        calendar.set(Calendar.MONTH, dateSelection.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, dateSelection.getDayOfMonth());

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        // This yyyy-MM-dd text is what validateDate parses and scheduleSlot puts in front of the
        // window times.
        String completeDate = sdf.format(calendar.getTime());
        tvDate.setText(completeDate);
    }

    @Override
    public void onTimeSelected(TimeValue timeValue) {
        hour = timeValue.getHour();
        minute = timeValue.getMinute();

        // Without a picked date there is no day to combine the time with, so the time is rejected.
        if (!tvDate.getText().toString().isEmpty()) {
            // When the field is set this changes the picked day's calendar in place; otherwise
            // today is used.
            Calendar slotTime = calendar != null ? calendar : Calendar.getInstance();
            slotTime.set(Calendar.HOUR_OF_DAY, hour);
            slotTime.set(Calendar.MINUTE, minute);
            Calendar rightNow = Calendar.getInstance();
            // A time equal to or before now on the picked day sets timeValid false and shows the
            // error instead.
            if (slotTime.getTimeInMillis() > rightNow.getTimeInMillis()) {
                String hr = (timeValue.getHour() < 10) ? "0" + timeValue.getHour() : String.valueOf(timeValue.getHour());
                String min = (timeValue.getMinute() < 10) ? "0" + timeValue.getMinute() : String.valueOf(timeValue.getMinute());

                tvTimeError.setVisibility(View.GONE);
                timeValid = true;
            } else {
                timeValid = false;
                tvTimeError.setVisibility(View.VISIBLE);
                tvTimeError.setText("Please Select Valid time");
            }
        } else {
            timeValid = false;
            tvTimeError.setVisibility(View.VISIBLE);
            tvTimeError.setText("Please Select Date First");
        }
    }

    /**
     * The binding class attaches this handler. Once the schedule radio is checked,
     * onRadioButtonClicked replaces the listener on btSchedule, and clicks then go to scheduleSlot
     * after validateDate instead of this method.
     */
    @OnClick(R.id.btSchedule)
    void schedule() {
        validateDate();
    }

    @OnClick(R.id.llDate)
    void onDate() {
        Log.d(tag, "onDate: ----");
        // The picker reports back through onDateSelected because this activity is passed as its
        // listener.
        DatePickerFragment datePickerFragment = new DatePickerFragment(this);
        datePickerFragment.show(getSupportFragmentManager(), "date_picker");
    }

    @OnClick(R.id.llTime)
    void onTime() {
        Log.d(tag, "onTime: ----");
        // The picker answers through onTimeSelected, which checks the time against tvDate but does
        // not change the spinner.
        TimePickerFragment timePickerFragment = new TimePickerFragment(this);
        timePickerFragment.show(getSupportFragmentManager(), "date_picker");

    }

    /**
     * Receives the clicked RadioButton; its id picks which box is shown and which booking action
     * that box's button performs. Every check builds a new listener that replaces the one before
     * it on that button.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.schedule:
                if (checked) {
                    boxSchedule.setVisibility(View.VISIBLE);
                    boxnow.setVisibility(View.GONE);
                    scheduleButton = findViewById(R.id.btSchedule);
                    scheduleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On false validateDate has already shown the date error, so nothing
                            // is sent.
                            if (validateDate()) {
                                scheduleSlot();
                            }
                        }
                    });
                } else if (checked) {

                } else {
                    boxSchedule.setVisibility(View.GONE);
                }

                break;

            case R.id.now:

                if (checked) {
                    boxnow.setVisibility(View.VISIBLE);
                    boxSchedule.setVisibility(View.GONE);
                    nowButton = findViewById(R.id.btNow);
                    // Booking now runs no date or time validation; each click posts a slot
                    // starting at the current second.
                    nowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bookNow();
                        }
                    });
                } else if (checked) {

                } else {
                    boxnow.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    void scheduleSlot() {
        NetworkUtils networkUtils = new NetworkUtils();
        // With no connection only a toast is shown and no request is sent.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Read as shown; this path runs only after validateDate accepted the text.
                String date = tvDate.getText().toString();
                String time = tvTime.getSelectedItem().toString();
                Log.d("tvDate is: ", tvDate.getText().toString());
                // Relies on exactly one '-' in the window: with date text D and window
                // "15:00:00-16:00:00", slot_start becomes "D 15:00:00" and slot_end "D 16:00:00".
                String[] parts = time.split("-");
                String startTime = parts[0];
                String endTime = parts[1];
                String commonPartStart = date +" ";
                String commonPartEnd = date +" ";

                String slot_start = commonPartStart + startTime;
                String slot_end= commonPartEnd + endTime;

                Log.d("timewwew", slot_start);
                Log.d("timewwew", slot_end);
                jsonObject.put("slot_start", slot_start);
                jsonObject.put("slot_end", slot_end);
                String json = jsonObject.toString();
                Log.d(tag, json);
                // Request code 155 comes back in onSuccess so the reply is recognised as a booking
                // response.
                new RequestSender(this).sendRequest(Request.Method.POST, "https://app.example/api/v1/timeslot", json, this, null, this, 155);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            new ToastHelper(this).showToast("Please check your internet connection");
        }
    }

    void bookNow() {
        NetworkUtils networkUtils = new NetworkUtils();
        if (NetworkUtils.isConnected(getApplicationContext())) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Start is the current time to the second and end is one hour later, e.g. start
                // 10:15:30 gives end 11:15:30, rolling into the next day after 23:00.
                String stringDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
              
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now = null;
                try {
                    now = formatter.parse(stringDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A local Calendar, separate from the field filled by onDateSelected.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(now);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                Date newDate = calendar.getTime();
                String date = formatter.format(newDate);
                Log.d("timewwew", stringDate);
                Log.d("timewwew", date);

                jsonObject.put("slot_start", stringDate);
                jsonObject.put("slot_end", date);
                String json = jsonObject.toString();
                Log.d(tag,
                        json);
                new RequestSender(this).sendRequest(Request.Method.POST, "https://app.example/api/v1/timeslot",
                        json, this, null, this, 155);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            new ToastHelper(this).showToast("Please check your internet connection");

        }
    }

    /**
     * Compares by day only. Today or later hides the error, and an earlier day shows it. Returns
     * whether a date is picked and not past.
     */
    boolean validateDate() {
        // Starts true; only an empty date or a day before today turns it false, and a
        // ParseException is just printed, leaving it true.
        Boolean isDateValid = true;


        if (validator.isTextEmpty(tvDate)) {
            validator.showError(tvDateError, "Please Select date", null);


            isDateValid = false;
        } else {
            Date now = Calendar.getInstance().getTime();
            System.out.println("Current time => " + now);

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
            try {


                // Formatting now and parsing it back gives midnight today, so the comparison
                // ignores time of day and a picked date equal to today compares as 0.
                Date today = df1.parse(df.format(now));
                Date pickedDate = df1.parse(tvDate.getText().toString());
                if (today.compareTo(pickedDate) < 0) {
                    validator.hideError(tvDateError, null);
                } else if (today.compareTo(pickedDate) == 0) {

                    validator.hideError(tvDateError, null);
                } else {

                    isDateValid = false;

                    validator.showError(tvDateError, "Please select valid Date ", null);


                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isDateValid;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        Log.d(tag, response);
        // Only request code 155 is handled; replies with other codes are just logged.
        if (requestCode == 155) {
            Log.d("dgfhdf", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Status is matched ignoring case; a missing Status or Response key throws
                // JSONException, which is printed and leaves the screen open.
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")
                        ) {

                    // On success ScholarshipFirstActivity is started, and the lines after the
                    // if/else still run.
                    startActivity(new Intent(ScholarshipSlotActivity.this,ScholarshipFirstActivity.class));

                } else {

                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("Response")
                            , Toast.LENGTH_SHORT).show();
                    finish();
                }
                Toast.makeText(getApplicationContext(), new JSONObject(response).getString("Response")
                        , Toast.LENGTH_SHORT).show();
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * A failed request gives no feedback and leaves the screen unchanged.
     */
    @Override
    public void onFailure(int requestCode) {

    }
}
