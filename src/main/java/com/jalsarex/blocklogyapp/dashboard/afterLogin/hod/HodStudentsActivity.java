/*
 * Shows a searchable list of students fetched from the server, together with a student count.
 * onCreate binds the views, sets up the toolbar and calls loadStudents once, which sends a GET
 * with request code 179 and passes this activity as the RequestCallback. onSuccess reads
 * "studentscount" and the "data" array, builds Student objects into the students field and creates
 * the adapter over that list. filterStudents, driven by the search box, reads the same students
 * list and hands a filtered copy to the adapter. pbProgress1 is shown while a load is pending and
 * hidden on success, failure or offline.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.Student;
import com.jalsarex.blocklogyapp.adapter.HstudentsAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HodStudentsActivity extends AppCompatActivity implements RequestCallback {
    /**
     * Stays null until a response carrying data arrives, and is replaced by a new list on each
     * response. Typing in the search box before then throws inside filterStudents, and its catch
     * absorbs it, so nothing changes on screen.
     */
    ArrayList<Student> students;
    HstudentsAdapter adapter;
    String className = getClass().getName();
    SharedPreferences preferences;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.tvScount)
    TextView tvScount;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.pbProgress1)
    ProgressBar pbProgress1;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.etSearch)
    EditText etSearch;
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

        setContentView(R.layout.activity_hodstudentslist);

        ButterKnife.bind(this);
        preferences = getSharedPreferences("jalsarex", Context.MODE_PRIVATE);


        // requireNonNull throws if the theme provides no action bar. The catch then only prints
        // the error and skips the back arrow.
        try {

            setSupportActionBar(tlToolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }



        // These lookups re-read ids that ButterKnife.bind has already filled. tlToolbar,
        // pbProgress1 and etSearch are set only by the binding, so they depend on the bind call
        // above.
        tvText = findViewById(R.id.tvText);
        rvHistory = findViewById(R.id.rvHistory);
        tvScount = findViewById(R.id.tvScount);
        pbProgress = findViewById(R.id.pbProgress);
        tvMsg = findViewById(R.id.tvMsg);

        tvText.setText("Students Details");
        // The request starts before the search listener is attached. Typing cannot reach
        // filterStudents until onCreate has returned, by which time the request is already sent.
        loadStudents();
        try{
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Runs on every change with the whole current text rather than only the
                    // changed part.
                    filterStudents(s.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }catch (Exception e){
            e.getStackTrace();
        }


    }

    /**
     * Keeps the students whose name contains the query, ignoring case. For example, "an" matches
     * "Anita" and "Ryan". An empty query matches everyone, because contains("") is true. It always
     * filters the full students list, not the adapter's current items, so deleting characters
     * widens the result again.
     */
    private void filterStudents(String query){
        try{
            ArrayList<Student> studentListItems=new ArrayList<>();
            for(Student studentListItem:students){
                if(studentListItem.getName().toLowerCase().contains(query.toLowerCase())){
                    studentListItems.add(studentListItem);
                }
            }

            adapter.setStudents(studentListItems);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onSuccess(String result, int requestCode) {

        Log.d("dfsfs", result);

        // Only request code 179 is handled; any other code returns without touching the views.
        if (requestCode == 179) {
            // The spinner is hidden before parsing, so it disappears even if the JSON turns out to
            // be malformed.
            pbProgress1.setVisibility(View.GONE);

            try {
                // The count comes from the server's own field, not from the length of "data", so
                // the two can differ.
                Integer scount=new JSONObject(result).getInt("studentscount");

                Log.d("vdfvfdv", String.valueOf(scount));
                tvScount = findViewById(R.id.tvScount);
                tvScount.setText(String.valueOf(scount));

                // The result string is parsed a second time. If "data" is missing, a JSONException
                // jumps to the catch after the count has already been shown.
                JSONArray jsonArray=new JSONObject(result).getJSONArray("data");

                // initiate Array List
                Log.d("asda", String.valueOf(jsonArray));

                students = new ArrayList<>();
                Log.d("dvbbdfv", String.valueOf(jsonArray));


                // With an empty array, the empty-state view is shown. Its text is not set here, so
                // it shows whatever text it already holds.
                if (jsonArray != null && jsonArray.length() > 0) {

                    for(int i=0; i<jsonArray.length();i++){
                        //Getting the Json object fro specified position
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Student student = new Student();
                        // getString throws if any key is absent in any item. That aborts the whole
                        // response, leaving the previous list and adapter on screen.
                        student.setName(jsonObject.getString("name"));
                        student.setEmail(jsonObject.getString("email"));
                        student.setMobile(jsonObject.getString("mobile"));
                        student.setCreatedAt(jsonObject.getString("created_at"));
                        student.setSchoolName(jsonObject.getString("school_name"));
                        student.setId(jsonObject.getString("id"));

                        students.add(student);
                    }
                    // A span count of 1 lays the grid out as a single-column list.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(HodStudentsActivity.this, 1);
                    rvHistory.setLayoutManager(gridLayoutManager);
                    // The adapter receives the same list object that is held in students.
                    adapter = new HstudentsAdapter(HodStudentsActivity.this, students);
                    rvHistory.setAdapter(adapter);

                    // Enable history recyclerview
                    rvHistory.setVisibility(View.VISIBLE);

                    // Disable no contents textview
                    tvMsg.setVisibility(View.GONE);
                    // Disable history recyclerview
                } else {
                    rvHistory.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                }






            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        }

        @Override
    public void onFailure(int requestCode) {
        // Unlike onSuccess, this does not check requestCode, so any failure shows the generic
        // message.
        pbProgress1.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("Something went wrong");
    }

    /**
     * When online, this leaves pbProgress1 visible until onSuccess or onFailure hides it.
     */
    void loadStudents()

    {
        //show progress
        pbProgress1.setVisibility(View.VISIBLE);
        // Checking for network status
        // When offline no request is sent, so onSuccess never runs and the message is the only
        // content on screen.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // Disable no-internet textview
            tvMsg.setVisibility(View.GONE);
            // Make API request
            new RequestSender(HodStudentsActivity.this).sendRequest(Request.Method.GET, "https://app.example/api/teacher/students", null, this, null, this, 179);
        } else {
            // Disable progressbar
            pbProgress1.setVisibility(View.GONE);
            // Enable no-internet textview
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }


    /**
     * Nothing is reloaded here, so returning to this screen keeps the list loaded in onCreate.
     */
    @Override
    protected void onResume() {
       super.onResume();

    }
    }
