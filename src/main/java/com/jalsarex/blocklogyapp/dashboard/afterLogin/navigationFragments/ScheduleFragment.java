/*
 * Lets the user pick a date, a time, a course, a belt and a level, then posts a scheduling
 * notification to the server. The course, belt and level lists come from chained requests: courses
 * load when the view is created, picking a course fetches its belts, and picking a belt fetches
 * levels. Every reply arrives in onSuccess, which routes on the request code handed to
 * RequestSender. Date and time picks are checked as they happen, and isTimeValid carries the time
 * result into validateAndSchedule, which rechecks the rest and sends the request. The id fields
 * set by the selection dialog are shared state that the next fetch reads.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.TripleLineFilterAdapter;
import com.jalsarex.blocklogyapp.helpers.DatePickerFragment;
import com.jalsarex.blocklogyapp.helpers.DateSelectListener;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.NotificationHelper;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.TimePickerFragment;
import com.jalsarex.blocklogyapp.helpers.TimeSelectListener;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.DateSelection;
import com.jalsarex.blocklogyapp.model.LocationItem;
import com.jalsarex.blocklogyapp.model.TimeValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback for RequestSender and for both pickers, so every reply and every pick
 * lands in a method of this fragment.
 */
public class ScheduleFragment extends Fragment implements RequestCallback,DateSelectListener,TimeSelectListener {

    View rootView;
    String logTag = getClass().getName();
    InputValidator formValidator;
    /**
     * Backing lists for the selection dialog. Each one is replaced with a fresh list when its
     * response is parsed. LocationItem takes a name, an id and a third value, which only belts
     * fill, with course_id.
     */
    ArrayList<LocationItem> courses = new ArrayList<>(),levels = new ArrayList<>(),belts = new ArrayList<>();
    TripleLineFilterAdapter listAdapter;
    SharedPreferences preferences;
    /**
     * The picked day, created at the clock time of the pick, and null until the first pick.
     * onTimeSelected writes its hour and minute into this same object.
     */
    Calendar selectedDate;
    /**
     * The last picked hour and minute, kept so that a later date pick can run the time check
     * again.
     */
    int selectedHour,selectedMinute;
    /**
     * Ids of the current picks, empty until chosen. onBelt and onLevel use emptiness as their
     * gate. classId is only ever set to the picked belt's id.
     */
    String courseId="", levelId = "",beltId="", classId = "";
    /**
     * Set only in onTimeSelected, which a new date pick runs again. validateAndSchedule relies on
     * it and doesn't compare the time with the clock again.
     */
    boolean isTimeValid = false;

    @BindView(R.id.tvDate)TextView tvDate;
    @BindView(R.id.tvTime)TextView tvTime;
    @BindView(R.id.tvClass)TextView tvClass;
    @BindView(R.id.tvLevel)TextView tvLevel;
    @BindView(R.id.tvBelt)TextView tvBelt;
    @BindView(R.id.tvDateError)TextView tvDateError;
    @BindView(R.id.tvTimeError)TextView tvTimeError;
    @BindView(R.id.tvClassError)TextView tvClassError;
    @BindView(R.id.tBeltError)TextView tBeltError;
    @BindView(R.id.tvLevelError)TextView tvLevelError;

    /**
     * Belts depend on the course, so this dialog opens only after the course dialog has set
     * courseId.
     */
    @OnClick(R.id.llBelt)void onBelt(){
        if(!courseId.isEmpty()){
            showSelectionDialog(2);
        }else {
            Toast.makeText(getActivity(),"Please Select Course name First",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes this fragment as the listener, so the pick comes back through onDateSelected.
     */
    @OnClick(R.id.llDate)void onDate(){
        DatePickerFragment newFragment = new DatePickerFragment(ScheduleFragment.this);
        newFragment.show(getActivity().getSupportFragmentManager(), "date_picker");
    }

    @OnClick(R.id.llClass)void onClass(){
        showSelectionDialog(1);
    }

    /**
     * Levels are fetched for a belt, so the level list is offered only once beltId is set.
     */
    @OnClick(R.id.llLevel)void onLevel(){
        if(!beltId.isEmpty()){
            showSelectionDialog(3);
        }else {
            Toast.makeText(getActivity(),"Please Select Belt name First",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The picked time comes back through onTimeSelected.
     */
    @OnClick(R.id.llTime)void onTime(){
        TimePickerFragment newFragment = new TimePickerFragment(ScheduleFragment.this);
        newFragment.show(getActivity().getSupportFragmentManager(), "date_picker");
    }

    @OnClick(R.id.btSchedule)void schedule(){
        validateAndSchedule();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_schedule,container,false);
        // Binding must follow inflation, since it looks up the @BindView fields inside rootView.
        ButterKnife.bind(this,rootView);
        preferences = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // These views belong to the host activity, not to this layout. The fragment hides its
        // profile and heading views and retitles it.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView)getActivity().findViewById(R.id.tvText)).setText("Schedule Course");
        formValidator = new InputValidator(getActivity());
        // Runs on every view creation. courses stays empty until response 135 arrives.
        fetchCourses();
        return rootView;
    }

    @Override
    public void onFailure(int requestCode) {

    }

    /**
     * Runs every check instead of stopping at the first failure, so all error labels update in one
     * tap. The request is sent only if no check failed.
     */
    void validateAndSchedule(){
        boolean isFormValid = true;
        if(formValidator.isTextEmpty(tvDate)){
            isFormValid = false;
            formValidator.showError(tvDateError,"Please Select date",null);
        }else {


            // The date is checked again against the clock at submit time, so a date that was today
            // when picked fails once that day has passed.
            Date now = Calendar.getInstance().getTime();
            System.out.println("Current time => " + now);

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting today and parsing it back drops the time of day, so both Dates sit at
            // midnight and compareTo compares days only. For example, today against a tvDate of
            // tomorrow gives a negative result and the error is hidden; the same day gives 0 and
            // is also accepted.
            String formattedDate = df.format(now);

            Log.d("datecheck", String.valueOf(now));
            Date firstDate = null,secondDate = null;
            try {
                firstDate = dateFormat.parse(formattedDate);
                Log.d("datecheck", String.valueOf(firstDate));
                secondDate = dateFormat.parse(tvDate.getText().toString());
                Log.d("datecheck",String.valueOf(firstDate.compareTo(secondDate)));
                if(firstDate.compareTo(secondDate)< 0 ){
                    formValidator.hideError(tvDateError,null);
                }else {
                    if(firstDate.compareTo(secondDate)== 0){
                        formValidator.hideError(tvDateError,null);
                    }else {
                        isFormValid = false;
                        formValidator.showError(tvDateError, "Please select valid Date ", null);
                    }

                }

            } catch (ParseException e) {
                // A parse failure only prints the trace. isFormValid keeps its value and the date
                // label is left as it was.
                e.printStackTrace();
            }

        }

        if(formValidator.isTextEmpty(tvTime)){
            formValidator.showError(tvTimeError,"Please Select Time",null);
            isFormValid = false;
        }else {
            // tvTime can hold text from an earlier accepted pick even after a later pick was
            // rejected, since a rejection leaves the label alone. That is why the flag is checked
            // as well as emptiness.
            if(isTimeValid){
                formValidator.hideError(tvTimeError,null);

            }else {
                formValidator.showError(tvTimeError,"Please Select Valid Date and time",null);
                isFormValid = false;
            }

        }

        // Class, belt and level are checked only for label text, not for a matching id.
        if(formValidator.isTextEmpty(tvClass)){
            formValidator.showError(tvClassError,"Please Select Class",null);
            isFormValid = false;
        }else {
            formValidator.hideError(tvClassError,null);
        }


        if(formValidator.isTextEmpty(tvBelt)){
            formValidator.showError(tBeltError,"Please Select Belt",null);
            isFormValid = false;
        }else {
            formValidator.hideError(tBeltError,null);
        }

        if(formValidator.isTextEmpty(tvLevel)){
            formValidator.showError(tvLevelError,"Please Select Level",null);
            isFormValid = false;
        }else {
            formValidator.hideError(tvLevelError,null);
        }



        // postNotification reads the labels directly, so they must still hold the values checked
        // above.
        if(isFormValid){
            postNotification();
        }
    }

    /**
     * Passes null for both the body and the progress dialog, so course loading shows no spinner.
     * The reply reaches onSuccess as code 135.
     */
    void fetchCourses(){
        RequestSender requestSender= new RequestSender(getActivity());

        requestSender.sendRequest(Request.Method.GET, "https://courses.example/api/v1/courses", null,
                getActivity(), null, ScheduleFragment.this, 135);
    }

    void fetchBelts() {
        // The progress dialog is shown before the request and handed to RequestSender along with
        // it. The body is {"course_id": courseId}, and the reply arrives as code 136.
        ProgressHelper progressHelper = new ProgressHelper(getActivity());
        AlertDialog progressView = progressHelper.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("course_id", courseId);
            String jsonPayload = jsonObject.toString();
            Log.d(logTag, jsonPayload);
            RequestSender requestSender = new RequestSender(getActivity());
            requestSender.sendRequest(Request.Method.POST, "https://courses.example/api/v1/belts", jsonPayload,
                    getActivity(), progressView, ScheduleFragment.this, 136);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by apiId through independent checks. Each code expects its own JSON shape, and an
     * unknown code does nothing.
     */
    @Override
    public void onSuccess(String response, int apiId) {
        if(apiId == 135){
            try {
                // The list is replaced before parsing. A null response therefore leaves it empty,
                // and a JSONException midway leaves only the items parsed before it. Courses come
                // as a top-level array of objects with name and id.
                courses = new ArrayList<>();
                if(response!=null){
                    JSONArray jsonArray = new JSONArray(response);
                    if(jsonArray.length() >0 ){
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject data = jsonArray.getJSONObject(i);
                            LocationItem courseItem = new LocationItem(data.getString("name"),data.getString("id"),"");
                            courses.add(courseItem);
                        }

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if(apiId==136) {
            try {
                // Belts come wrapped in an object under data. Each belt keeps its course_id as the
                // third LocationItem value.
                belts = new ArrayList<>();
                if (response != null) {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray.length() > 0 && jsonArray!=null)
                    {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            System.out.println("data is: "+data.getString("name")+data.getString("id")+data.getString("course_id"));
                            LocationItem beltItem = new LocationItem(data.getString("name"), data.getString("id"), data.getString("course_id"));

                            belts.add(beltItem);
                        }


                         }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if(apiId==105){
            // Levels come as a top-level array keyed by level_name and level_id. A null or empty
            // response skips parsing and leaves the list empty.
            levels = new ArrayList<>();
            try {
                System.out.println(" level data is:"+response);
                if(response!=null && response.length()>0)
                {
                    JSONArray jsonArray = new JSONArray(response);
                    System.out.println(" level data is:"+response);
                    System.out.println(" level data is:"+response.length());

                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject level = jsonArray.getJSONObject(i);
                        System.out.println(" jsonArray is:"+level);
                        LocationItem locationItem = new LocationItem(level.getString("level_name"),level.getString("level_id"),"");
                        levels.add(locationItem);
                    }
                }

            }catch (JSONException e){
                e.printStackTrace();
            }
        }


        if(apiId == 111){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // status is read as a string and compared ignoring case, so both "true" and "TRUE"
                // count as success.
                if(jsonObject.getString("status").equalsIgnoreCase("true")){
                    Toast.makeText(getActivity(),"Course Scheduled successfully",Toast.LENGTH_SHORT).show();
                    // The notification text is built from the labels before they are cleared
                    // below, so this order matters.
                    NotificationHelper.getInstance(getActivity()).showNotification("Course Scheduled","Your Course is Scheduled on " + (tvDate.getText().toString()) + " at " + tvTime.getText().toString() + " for " + tvClass.getText().toString() + " and " + tvLevel.getText().toString());
                    // Only the labels are cleared here; the id fields and isTimeValid keep their
                    // values.
                    tvDate.setText("");
                    tvTime.setText("");
                    tvClass.setText("");
                    tvLevel.setText("");
                    tvBelt.setText("");

                }else {

                    // On failure the message is read from data.schedule. If that key is missing,
                    // getString throws and only the trace is printed.
                    Toast.makeText(getActivity(),jsonObject.getJSONObject("data").getString("schedule"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Fetch levels for associated class
    void fetchLevels() {

        System.out.println("class_id is: " +courseId);
        System.out.println("course_id is: " +classId);
        // Posts course_id and class_id, where classId holds the picked belt's id. The reply
        // reaches onSuccess as code 105.
        ProgressHelper progressHelper = new ProgressHelper(getActivity());
        AlertDialog progressView = progressHelper.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("course_id", courseId);
            jsonObject.put("class_id", classId);
            String jsonPayload = jsonObject.toString();
            Log.d(logTag, jsonPayload);
            RequestSender requestSender = new RequestSender(getActivity());
            requestSender.sendRequest(Request.Method.POST, "https://courses.example/api/v1/levels", jsonPayload,
                    getActivity(), progressView, ScheduleFragment.this, 105);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

   /**
    * Sends title, description and schedule, all built from the label texts. schedule joins date
    * and time with a space, so a tvDate in yyyy-MM-dd form and a tvTime of 09:05:00 give
    * "yyyy-MM-dd 09:05:00". The reply arrives as code 111.
    */
   void postNotification() {

        ProgressHelper progressHelper = new ProgressHelper(getActivity());
        AlertDialog progressView = progressHelper.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title","Course Scheduled");
            jsonObject.put("description","Your Course is Scheduled on " + (tvDate.getText().toString()) + " at " + tvTime.getText().toString() + " for " + tvClass.getText().toString() + " ( " + tvLevel.getText().toString() + " ) ");
            jsonObject.put("schedule",tvDate.getText().toString()+" "+tvTime.getText().toString());
            String jsonPayload = jsonObject.toString();
            RequestSender requestSender = new RequestSender(getActivity());
            requestSender.sendRequest(Request.Method.POST,"https://courses.example/api/v1/notification",jsonPayload,getActivity(),progressView,
                    ScheduleFragment.this,111);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSelected(DateSelection date) {
        // Starts from now, so the selected day keeps the current hour, minute and seconds until
        // onTimeSelected overwrites the hour and minute.
        selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR,date.getYear());
        selectedDate.set(Calendar.MONTH,date.getMonth());
        selectedDate.set(Calendar.DAY_OF_MONTH,date.getDay());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The label holds the yyyy-MM-dd text that validateAndSchedule later parses back.
        String dateString = dateFormat.format(selectedDate.getTime());
        tvDate.setText(dateString);

        Date now = Calendar.getInstance().getTime();
        System.out.println("Current time => " + now);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the same day-only comparison as validateAndSchedule, but here a past date only
        // shows the error; the pick is still kept in tvDate and selectedDate.
        String formattedDate = df.format(now);

        Log.d("datecheck", String.valueOf(now));
        Date firstDate = null,secondDate = null;
        try {
            firstDate = dateFormat1.parse(formattedDate);
            Log.d("datecheck", String.valueOf(firstDate));
            secondDate = dateFormat1.parse(tvDate.getText().toString());
            Log.d("datecheck",String.valueOf(firstDate.compareTo(secondDate)));
            if(firstDate.compareTo(secondDate)< 0 ){
                formValidator.hideError(tvDateError,null);
            }else {
                if(firstDate.compareTo(secondDate)== 0){
                    formValidator.hideError(tvDateError,null);
                }else {
                    formValidator.showError(tvDateError, "Please select valid Date ", null);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A time picked earlier is judged again against the new date.
        if (!tvTime.getText().toString().isEmpty()) onTimeSelected(new TimeValue(selectedHour, selectedMinute));
    }

    @Override
    public void onTimeSelected(TimeValue time) {
        selectedHour = time.getHour();
        selectedMinute = time.getMinute();

        // With no date, the time can't be placed on a day, so it is rejected and tvTime is left
        // unchanged.
        if(tvDate.getText().toString().isEmpty()){
            isTimeValid = false;
            tvTimeError.setVisibility(View.VISIBLE);
            tvTimeError.setText("Please Select Date First");
        }else {
            // Falls back to today without storing it when no date was picked
            Calendar scheduleTime = selectedDate;
            if(scheduleTime==null){
                scheduleTime = Calendar.getInstance();
            }

            // scheduleTime and selectedDate are the same object here, so this also sets
            // selectedDate's hour and minute. Seconds and milliseconds stay as they were when the
            // date was picked.
            scheduleTime.set(Calendar.HOUR_OF_DAY, selectedHour);
            scheduleTime.set(Calendar.MINUTE, selectedMinute);

            Calendar calendar = Calendar.getInstance();
            // Only a moment strictly later than now passes. On today's date, an hour and minute
            // already past fail, while a future date accepts any time.
            if(scheduleTime.getTimeInMillis() > calendar.getTimeInMillis()){
                String hour = "";
                String minute = "";

                // Zero-pads each part to two digits and appends 00 seconds, so hour 9 and minute 5
                // become 09:05:00.
                if(time.getHour() < 10){
                    hour = "0"+time.getHour();
                }else {
                    hour = String.valueOf(time.getHour());
                }

                if(time.getMinute() < 10){
                    minute = "0"+time.getMinute();
                }else {
                    minute = String.valueOf(time.getMinute());
                }

                tvTime.setText(hour+":"+minute+":"+"00");
                tvTimeError.setVisibility(View.GONE);
                isTimeValid = true;
            }else {
                // A rejected pick has still updated selectedHour and selectedMinute above.
                isTimeValid = false;
                tvTimeError.setVisibility(View.VISIBLE);
                tvTimeError.setText("Please Select Valid time");
            }
        }

    }

    /**
     * Type 1 lists courses, type 2 belts, and any other value levels; the same type decides which
     * label and id a click fills. The list reference is taken when the dialog opens, so a response
     * that later replaces the field doesn't reach a dialog that is already open.
     */
    private void showSelectionDialog(final int type){

        ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
        // The content view is passed only for layout params; attachToRoot false leaves attaching
        // to the dialog.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_school_list, viewGroup, false);
        ListView listView = dialogView.findViewById(R.id.list_view);
        final EditText inputSearch = dialogView.findViewById(R.id.inputSearch);
        inputSearch.setVisibility(View.GONE);

        //Now we need an AlertDialog.Builder object
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        final android.support.v7.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();
        final ArrayList<LocationItem> locArrayList;
        if(type==1){
            locArrayList = courses;
            listAdapter = new TripleLineFilterAdapter(getActivity(),locArrayList);
        }else if(type==2){
            locArrayList = belts;
            listAdapter = new TripleLineFilterAdapter(getActivity(),locArrayList);
        } else{
            locArrayList = levels;
            listAdapter = new TripleLineFilterAdapter(getActivity(),locArrayList);
        }

        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Name and id are read back from the clicked row's views: text1 becomes the label
                // shown in the form and text2 the id.
                TextView tv1=view.findViewById(R.id.text1);
                TextView tv2=view.findViewById(R.id.text2);
                TextView tv3=view.findViewById(R.id.text3);
                System.out.println("tv1 is:" +tv1.getText().toString());
                System.out.println("tv2 is:" +tv2.getText().toString());
                System.out.println("tv3 is:" +tv3.getText().toString());
                if(type==1){
                    // A new course clears the belt and level labels and fetches belts for it,
                    // since the older picks belong to the previous course.
                    tvClass.setText(tv1.getText().toString()); courseId = tv2.getText().toString(); tvClassError.setVisibility(View.GONE);
                    tvBelt.setText("");
                    tvLevel.setText("");
                    fetchBelts();
                }else if(type==2) {
                    tvBelt.setText(tv1.getText().toString());
                    tvBelt.setText(tv1.getText().toString());
                    tBeltError.setVisibility(View.GONE);
                    beltId = tv2.getText().toString();
                    // The belt id is also stored as classId, which fetchLevels sends as class_id.
                    classId = tv2.getText().toString();
                    tvLevel.setText("");
                    fetchLevels();
                } else{
                    tvLevel.setText(tv1.getText().toString());
                    tvLevelError.setVisibility(View.GONE);
                    levelId= tv2.getText().toString();
                }
                // The dialog is dismissed after every pick, whatever the type.
                alertDialog.dismiss();

            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters whichever listAdapter is current; that adapter is replaced each time a
                // dialog opens.
                listAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

}
