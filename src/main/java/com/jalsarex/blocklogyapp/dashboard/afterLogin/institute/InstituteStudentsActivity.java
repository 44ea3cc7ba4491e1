/*
 * Lists the students of the logged-in institute and filters them by name as the user types.
 * onCreate sets up the toolbar and calls fetchStudents, which POSTs the stored school id with
 * request code 174 when the device is online. onSuccess reads the student count and the data array
 * into students and puts a new IstudentsAdapter on the RecyclerView. The search field's watcher
 * calls filterStudents, which filters the full students list and hands the result to the adapter,
 * so both fields must be set before filtering has any effect.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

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
import com.jalsarex.blocklogyapp.adapter.IstudentsAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.Student;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstituteStudentsActivity extends AppCompatActivity implements RequestCallback {


    String logTag = getClass().getName();
    SharedPreferences prefs;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvScount)
    TextView tvScount;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    IstudentsAdapter adapter;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.pbProgress1)
    ProgressBar pbProgress1;

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    /**
     * Holds the complete list from the last successful response. Filtering never changes it, so
     * clearing the search restores every entry. It stays null until onSuccess runs.
     */
    ArrayList<Student> students;


    /**
     * The toolbar's up arrow acts as Back, which closes this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /*
     * Filter students based upon search query
     * */
    private void filterStudents(String searchString) {
        try {
            ArrayList<Student> filteredList = new ArrayList<>();
            for (Student student : students) {
                /* check if student name contains the entered char sequence*/
                if (student.getName().toLowerCase().contains(searchString.toLowerCase())) {
                    filteredList.add(student);
                }
            }
            /* refresh students list in adapter*/
            adapter.setStudents(filteredList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutestudentslist);
        ButterKnife.bind(this);
        prefs = getSharedPreferences("jalsarex", AppCompatActivity.MODE_PRIVATE);


        try {
            // If the theme gives no action bar, requireNonNull throws, and the catch lets the
            // screen open without the up arrow.
            setSupportActionBar(tlToolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvText = findViewById(R.id.tvText);
        rvHistory = findViewById(R.id.rvHistory);
        tvScount = findViewById(R.id.tvScount);

        pbProgress = findViewById(R.id.pbProgress);
        tvMsg = findViewById(R.id.tvMsg);

        tvText.setText("Students Details");

        fetchStudents();

        /* add listener to filter students on the basis of name*/
        try {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Runs on every edit, so each keystroke refilters from the full list.
                    filterStudents(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onSuccess(String response, int requestCode) {
        Log.d("dfsfs", response);
        // 174 is the request code of the students list
        if (requestCode == 174) {
            // The spinner is hidden before parsing, so it disappears even when the body turns out
            // to be malformed.
            pbProgress1.setVisibility(View.GONE);
            JSONObject json = null;
            try {
                json = new JSONObject(response);
                // The displayed count comes from the server's studentscount field, not from the
                // length of the data array. If that field is missing, getInt throws and nothing
                // below runs.
                Integer studentsCount = json.getInt("studentscount");
                Log.d("vdfvfdv", String.valueOf(studentsCount));
                tvScount = findViewById(R.id.tvScount);
                tvScount.setText(String.valueOf(studentsCount));
                JSONArray hisArray = new JSONObject(response).getJSONArray("data");
                Log.d("asda", String.valueOf(hisArray));
                /* collect the fetched students*/
                students = new ArrayList<>();

                Log.d("dvbbdfv", String.valueOf(hisArray));
                // getJSONArray throws instead of returning null, so only the length test matters
                // here. An empty array hides the list and shows tvMsg, but leaves any earlier
                // adapter in place.
                if (hisArray != null && hisArray.length() > 0) {
                    /* display students data*/
                    for (int i = 0; i < hisArray.length(); i++) {
                        JSONObject item = hisArray.getJSONObject(i);
                        Student student = new Student();
                        // Every item needs all five string keys. A missing key throws, ending the
                        // loop with students partly filled and no new adapter set.
                        student.setName(item.getString("name"));
                        student.setEmail(item.getString("email"));
                        student.setMobile(item.getString("mobile"));
                        student.setCreatedAt(item.getString("created_at"));
                        student.setId(item.getString("id"));
                        students.add(student);
                    }
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                    rvHistory.setLayoutManager(layoutManager);
                    adapter = new IstudentsAdapter(this, students);
                    rvHistory.setAdapter(adapter);

                    rvHistory.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);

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
        // Runs for any request code: the spinner is hidden and a generic message replaces whatever
        // tvMsg showed.
        pbProgress1.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("Something went wrong");
    }


    void fetchStudents() {

        /*
         * sending school id to server
         * */
        JSONObject params = new JSONObject();
        try {
            // pbProgress1 is the indicator for this request; the offline branch below hides it
            // again.
            pbProgress1.setVisibility(View.VISIBLE);
            NetworkUtils networkUtils = new NetworkUtils();
            if (NetworkUtils.isConnected(getApplicationContext())) {
                tvMsg.setVisibility(View.GONE);

                // With no stored "id" the value is null, and put leaves school_id out of the body.
                params.put("school_id", prefs.getString("id", null));
                String requestBody = params.toString();
                Log.d("dsfdsf", requestBody);
                RequestSender sender = new RequestSender(this);
                // No progress dialog is passed, because pbProgress1 already shows progress; 174 is
                // the code onSuccess checks for.
                sender.sendRequest(Request.Method.POST, "https://app.example/api/school/students",
                        requestBody, this, null, this, 174);
            } else {
                // Offline, no request is sent, so neither callback will clear the spinner; it is
                // hidden here instead.
                pbProgress1.setVisibility(View.GONE);

                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText("Please check your internet connection");
            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

}
