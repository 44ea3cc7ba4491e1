/*
 * Shows course progress as a one-column list. Each onResume calls fetchCourses. When the device is
 * online, fetchCourses sends a GET with no body to the course-progress endpoint, with this
 * activity as the callback. onSuccess parses the JSON reply into CourseModel items and gives them
 * to a new MyProgressAdapter. The spinner, the message text and the list share the screen, and
 * each path sets which of them is visible. The views are bound in onCreate, so onCreate must run
 * before any fetch.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.CourseModel;
import com.jalsarex.blocklogyapp.adapter.MyProgressAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets replies through RequestCallback. onSuccess only acts on request_id 186, the id that
 * fetchCourses sends.
 */
public class MyProgressActivity extends AppCompatActivity implements RequestCallback{

    @BindView(R.id.rvCourses)
    RecyclerView rvCourses;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    /**
     * A new list is made on each reply that reaches the parsing step, so courses from earlier
     * refreshes never pile up.
     */
    ArrayList<CourseModel> courses;
    /**
     * A new instance replaces this one each time a non-empty data array arrives.
     */
    MyProgressAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_progress);
        // Must run after setContentView so the ids resolve in the inflated layout. Each bound view
        // is looked up as required, so a missing id fails here rather than later.
        ButterKnife.bind(this);

        setSupportActionBar(tlToolbar);
        // Toolbar back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("My Progress");
    }

    /**
     * Shows the spinner first. When online, it hides any earlier message and queues the request,
     * and the result arrives later in onSuccess. When offline, it swaps the spinner for the
     * connection message and sends nothing.
     */
    void fetchCourses(){
        pbProgress.setVisibility(View.VISIBLE);

        NetworkUtils networkUtils = new NetworkUtils();
        if(networkUtils.isNetworkAvailable(getApplicationContext())){
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(this);
            String url = "https://app-backend.example/api/v1/course-progress";
            // The trailing 186 matches the only case in onSuccess. A different id here would make
            // every reply be ignored.
            requestSender.sendRequest(
                    Request.Method.GET,
                    url,
                    null,
                    this,
                    null,
                    this,
                    186);
        }
        else{
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the foreground, so the
        // list is refetched and rebuilt on every return.
        fetchCourses();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



    @Override
    public boolean onSupportNavigateUp() {
        // Calls the superclass back handling directly, then returns the superclass up-navigation
        // result.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }
    @Override
    public void onSuccess(String response, int request_id) {
        switch (request_id){
            case 186:
                try {
                    // The spinner is hidden before any parsing, so even a malformed reply leaves
                    // it hidden.
                    pbProgress.setVisibility(View.GONE);
                    // If parsing throws partway, this partly filled list is never given to an
                    // adapter, and whatever the RecyclerView showed before stays.
                    courses = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                     // getString turns a JSON boolean into text, so both "false" and false take
                     // this branch and show the server's message.
                     if(status.equals("false")){
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(jsonObject.getString("message"));
                    }
                    else {
                         JSONArray data = jsonObject.getJSONArray("data");
                         Log.d("MYPROGRESS data is: ", String.valueOf(data));
                         // A non-empty array builds the list. An empty array takes the else
                         // branch.
                         if (data != null && data.length() > 0) {

                             for (int i = 0; i < data.length(); i++) {
                                 System.out.println("data length is : "+data.length());
                                 JSONObject courseObject = data.getJSONObject(i);
                                 System.out.println("data is : "+ courseObject.getString("course_id"));

                                 // course_completed must be a numeric string. Anything else is
                                 // handled below like a malformed response.
                                 float courseCompleted = Float.parseFloat(courseObject.getString("course_completed"));
                                 // Two decimal places in the default locale, for example "45.5"
                                 // parses to 45.5 and becomes "45.50".
                                 String percentageCompleted = String.format("%.2f", courseCompleted);
                                 CourseModel courseItem = new CourseModel();
                                 courseItem.setCourseId(courseObject.getString("course_id"));
                                 courseItem.setCourseName(courseObject.getString("course_name"));
                                 courseItem.setCourseCompleted(percentageCompleted);
                                 courseItem.setAppliedCertificate(courseObject.getString("applied_certificate"));
                                 courseItem.setCourseImage(courseObject.getString("course_image"));
                                 courses.add(courseItem);
                             }

                             // A span count of 1 gives a single column, one course per row.
                             GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
                             rvCourses.setLayoutManager(gridLayoutManager);
                             adapter = new MyProgressAdapter(this, courses);
                             rvCourses.setAdapter(adapter);
                             rvCourses.setVisibility(View.VISIBLE);
                             tvMsg.setVisibility(View.GONE);

                         } else {
                            // The message view is shown without new text, so it keeps whatever
                            // text it last had.
                            rvCourses.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);

                        }

                    }

                } catch (JSONException | NumberFormatException e) {
                    // Missing keys, a non-array data value or an unparsable percentage all land
                    // here. The screen then has no spinner and no new message.
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onFailure(int request_id) {

    }
}
