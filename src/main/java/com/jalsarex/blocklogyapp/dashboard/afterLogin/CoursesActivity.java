/*
 * Lists all courses. Each resume sends a GET to the courses endpoint with request number 135, and
 * onSuccess parses the reply, a top-level JSON array, into Course objects that CourseAdapter shows
 * in a one-column grid. When offline, the request is skipped and a connection message appears
 * instead. The progress bar is shown at the start of each load and hidden once a response with
 * number 135 arrives.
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
import com.jalsarex.blocklogyapp.model.Course;
import com.jalsarex.blocklogyapp.adapter.CourseAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoursesActivity extends AppCompatActivity implements RequestCallback {
    CourseAdapter adapter;
    ArrayList<Course> courses;
    @BindView(R.id.rvCourses)
    RecyclerView rvCourses;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Courses");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate fetches the list again each time the screen
        // returns to the foreground.
        loadCourses();
    }

    @Override
    public void onSuccess(String response, int requestNumber) {
        // A response with any other request number is ignored, and the progress bar stays as it
        // was.
        if (requestNumber == 135) {
            try {
                Log.d("asda", response);
                // Hidden before parsing, so it stays hidden even if a JSONException stops the
                // parse partway through.
                pbProgress.setVisibility(View.GONE);
                courses = new ArrayList<>();
                // The body must be a bare array. A reply wrapped in an object fails here and is
                // only logged.
                JSONArray array = new JSONArray(response);
                if (array.length()>0) {
                    for (int i=0; i<array.length(); i++) {
                        JSONObject itemObj = array.getJSONObject(i);
                        Course course = new Course();
                        course.setId(itemObj.getString("id"));
                        course.setName(itemObj.getString("name"));
                        course.setDescription(itemObj.getString("description"));
                        course.setBeltWise(itemObj.getString("belt_wise"));
                        course.setPrice(itemObj.getString("price"));
                        course.setImage(itemObj.getString("image"));
                        // Every row needs all six keys. A missing key throws before the adapter
                        // below is set, so the list keeps whatever it showed before.
                        courses.add(course);
                    }
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
                    rvCourses.setLayoutManager(layoutManager);
                    adapter = new CourseAdapter(this, courses);
                    rvCourses.setAdapter(adapter);
                    rvCourses.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                }
                else
                {
                    // An empty array hides the list and shows tvMsg with whatever text it already
                    // holds.
                    rvCourses.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
         }
    }

    @Override
    public void onFailure(int requestNumber) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    void loadCourses()
    {
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected(getApplicationContext())) {
            tvMsg.setVisibility(View.GONE);
            // A GET with a null body. The result is delivered to this activity's onSuccess with
            // number 135.
            new RequestSender(CoursesActivity.this).sendRequest(Request.Method.GET,
                    "https://app-backend.example/api/v1/courses", null, CoursesActivity.this, null, CoursesActivity.this, 135);
        }
        else
        {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
