/*
 * Shows one student's details taken from the launching Intent's extras, plus that student's course
 * list fetched from the server. loadCourses POSTs a JSON body carrying the "id" extra as
 * student_id, using request code 181 and this activity as the callback. onSuccess maps each course
 * entry onto a Student object for IstudentscourseAdapter. loadCourses is called from both onCreate
 * and onResume, and onResume always follows onCreate, so a fresh start sends two requests. Each
 * response rebuilds courses and the adapter.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.jalsarex.blocklogyapp.model.Student;
import com.jalsarex.blocklogyapp.adapter.IstudentscourseAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HodStudentsDetailsActivity extends AppCompatActivity implements RequestCallback {
    /**
     * Holds course rows stored in Student objects, filled in onSuccess and replaced by a new list
     * on every response.
     */
    ArrayList<Student> courses;
    IstudentscourseAdapter adapter;
    String className = getClass().getName();
    SharedPreferences preferences;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.pbProgress1)
    ProgressBar pbProgress1;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvSid)
    TextView tvSid;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCno)
    TextView tvCno;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hodstudentsdetails);

        ButterKnife.bind(this);
        preferences = getSharedPreferences("jalsarex", Context.MODE_PRIVATE);


        try {

            setSupportActionBar(tlToolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }



        tvText = findViewById(R.id.tvText);
        rvHistory = findViewById(R.id.rvHistory);
        pbProgress = findViewById(R.id.pbProgress);
        tvMsg = findViewById(R.id.tvMsg);

        tvSname = findViewById(R.id.tvSname);
        tvEmail = findViewById(R.id.tvEmail);
        tvPhone = findViewById(R.id.tvPhone);
        tvSid = findViewById(R.id.tvSid);
        tvCno = findViewById(R.id.tvCno);

        // Requires the activity to be started with extras. getExtras() returns null otherwise, and
        // these calls then throw before anything loads. A missing key only yields null text.
        tvSname.setText(getIntent().getExtras().getString("name"));
        tvEmail.setText(getIntent().getExtras().getString("email"));
        tvPhone.setText(getIntent().getExtras().getString("mobile"));
        tvSid.setText(getIntent().getExtras().getString("id"));

        // This first request is followed by a second one from onResume on the same start.
        loadCourses();



        tvText.setText("Students Details");
    }




    @Override
    public void onSuccess(String result, int requestCode) {

        Log.d("dfsfs", result);

        // Only request code 181 is handled here.
        if (requestCode == 181) {
            pbProgress1.setVisibility(View.GONE);

            try {
                JSONArray jsonArray=new JSONObject(result).getJSONArray("data");

                // initiate Array List
                Log.d("asda", String.valueOf(jsonArray));

                courses = new ArrayList<>();
                Log.d("dvbbdfv", String.valueOf(jsonArray));


                if (jsonArray != null && jsonArray.length() > 0) {

                    for(int i=0; i<jsonArray.length();i++){
                        //Getting the Json object fro specified position
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Course fields are carried in Student setters: coursename goes to name,
                        // payed to email, subcribed_on to createdAt, and course_id to id. The
                        // adapter has to read them back through the same getters.
                        Student course = new Student();
                        course.setName(jsonObject.getString("coursename"));
                        course.setEmail(jsonObject.getString("payed"));
                        course.setCreatedAt(jsonObject.getString("subcribed_on"));
                        // getString throws if any of these keys is missing in any item, which
                        // drops the whole response into the catch.
                        course.setId(jsonObject.getString("course_id"));


                        courses.add(course);
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(HodStudentsDetailsActivity.this, 1);
                    rvHistory.setLayoutManager(gridLayoutManager);
                    adapter = new IstudentscourseAdapter(HodStudentsDetailsActivity.this, courses);
                    rvHistory.setAdapter(adapter);

                    // Enable history recyclerview
                    rvHistory.setVisibility(View.VISIBLE);

                    // Disable no contents textview
                    tvMsg.setVisibility(View.GONE);
                    // Disable history recyclerview
                } else {
                    // The empty case hides both progress bars. tvMsg keeps whatever text it
                    // already had.
                    rvHistory.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    pbProgress1.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.GONE);
                }






            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



    }

    @Override
    public void onFailure(int requestCode) {
        // Any request code lands here with the same message.
        pbProgress1.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("Something went wrong");
    }

    /**
     * If building the body throws, no request is sent and pbProgress1 stays visible, since only
     * the callbacks or the offline branch hide it.
     */
    void loadCourses()

    {
        //show progress
        pbProgress1.setVisibility(View.VISIBLE);
        // Checking for network status
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // Disable no-internet textview
            tvMsg.setVisibility(View.GONE);
            // Make API request
            JSONObject jsonObject = null;
            try {

                jsonObject = new JSONObject();
                // Uses the same "id" extra that is shown in tvSid, so the list matches the student
                // displayed above.
                jsonObject.put("student_id", getIntent().getExtras().getString("id"));
                String jsonParams = jsonObject.toString();

                // The body is sent as a JSON string with POST, while the student list screen uses
                // GET with no body.
                new RequestSender(HodStudentsDetailsActivity.this).sendRequest(Request.Method.POST, "https://app.example/api/teacher/studentscourses", jsonParams, this, null, this, 181);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Disable progressbar
            pbProgress1.setVisibility(View.GONE);
            // Enable no-internet textview
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    /**
     * Reloads the courses every time the screen comes back to the foreground, so changes made
     * elsewhere appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCourses();
    }
}
