/*
 * Each onResume calls fetchLevels. When the device is online, fetchLevels sends a GET with id 137
 * and a JSON body naming the course and belt. onSuccess walks the reply's data array to the course
 * matching "course_id", then to the belt matching "belt_id", and turns that belt's levels into
 * LevelItem entries for a MyProgressLevelAdapter. The spinner, the message text and the grid share
 * the screen, and each path sets which of them is visible.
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
import com.jalsarex.blocklogyapp.model.LevelItem;
import com.jalsarex.blocklogyapp.adapter.MyProgressLevelAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the levels of one belt of one course in a two-column grid. It needs "class_name",
 * "course_id" and "belt_id" extras.
 */
public class MyProgressLevelActivity extends AppCompatActivity implements RequestCallback {

    /**
     * The full class name, used as the tag for the request body and the raw reply.
     */
    String logTag = this.getClass().getName();

    @BindView(R.id.rvLevels)
    RecyclerView rvLevels;

    /**
     * Made new at the start of each reply and filled across every matching course and belt.
     */
    ArrayList<LevelItem> levels;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_progress_level);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        // Toolbar back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        // getExtras must return a bundle here. A missing "class_name" gives a null title, which
        // shows as empty text.
        tvText.setText(getIntent().getExtras().getString("class_name"));
        System.out.println("course_id is: "+getIntent().getExtras().getString("course_id")
                                      +getIntent().getExtras().getString("belt_id"));
    }

    /**
     * Shows the spinner first. When online, it hides any earlier message and sends the request.
     * When offline, it shows the connection message and sends nothing.
     */
    void fetchLevels(){
        pbProgress.setVisibility(View.VISIBLE);
        NetworkUtils networkUtils = new NetworkUtils();
        if(networkUtils.isNetworkAvailable(getApplicationContext())){
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(this);
            String url = "https://app-backend.example/api/v1/course-progress";
            JSONObject jsonObject = new JSONObject();
            try {
                // The request carries course_id and, as class_id, the belt_id extra the caller sends;
                // belt_id also filters the response in onSuccess.
                jsonObject.put("course_id", getIntent().getExtras().getString("course_id"));
                jsonObject.put("class_id", getIntent().getExtras().getString("belt_id"));
                String requestBody = jsonObject.toString();
                Log.d(logTag, requestBody);
                // The reply comes back to onSuccess, which does not check the id.
                requestSender.sendRequest(
                        Request.Method.GET,
                        url,
                        requestBody,
                        this,
                        null,
                        this,
                        137);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }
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
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the levels are refetched each
        // time.
        fetchLevels();
    }

    @Override
    public void onSuccess(String response, int request_id) {
        // Logs the whole reply before parsing.
        Log.d(logTag, response);
        levels = new ArrayList<>();
          // Hidden before parsing, so a malformed reply still clears the spinner.
          pbProgress.setVisibility(View.GONE);

        try {
            JSONObject jObject = new JSONObject(response);
            JSONArray courseArray = jObject.getJSONArray("data");
            for(int i=0; i<courseArray.length(); i++){
                JSONObject courseObject =  courseArray.getJSONObject(i);
                // A plain string compare. Courses that do not match are skipped without changing
                // the screen.
                if(courseObject.getString("course_id").equals(getIntent().getExtras().getString("course_id"))){
                    JSONArray beltArray = courseObject.getJSONArray("belts");
                    for(int j=0; j<beltArray.length(); j++) {
                        JSONObject beltObject = beltArray.getJSONObject(j);

                        // levels is not cleared between matches, so a second matching course or
                        // belt appends its levels after the first, and the adapter is rebuilt over
                        // the combined list.
                        if(beltObject.getString("belt_id").equals(getIntent().getExtras().getString("belt_id"))) {
                            JSONArray levelArray = beltObject.getJSONArray("levels");
                            Log.d("MYPROGRESS data is: ", String.valueOf(levelArray));
                            if (levelArray != null && levelArray.length() > 0) {


                                for (int k = 0; k < levelArray.length(); k++) {
                                    JSONObject levelObject = levelArray.getJSONObject(k);
                                    System.out.println("obj is: "+levelObject);
                                    LevelItem levelItem = new LevelItem();
                                    levelItem.setLevelId(levelObject.getString("level_id"));
                                    levelItem.setLevelName(levelObject.getString("level_name"));
                                    // Stored exactly as the server sends it, with no parsing or
                                    // formatting of the number.
                                    levelItem.setPercentageCompleted(levelObject.getString("percentage_completed"));
                                    levels.add(levelItem);
                                }
                                // Two columns, so five levels fill three rows with one cell left
                                // empty in the last.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                                rvLevels.setLayoutManager(gridLayoutManager);
                                MyProgressLevelAdapter levelAdapter = new MyProgressLevelAdapter(this, levels);
                                rvLevels.setAdapter(levelAdapter);
                                tvMsg.setVisibility(View.GONE);
                                rvLevels.setVisibility(View.VISIBLE);
                            }
                            else {
                                // An empty levels array for the matched belt shows this message
                                // and hides the grid.
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText("No Levels Available");
                                rvLevels.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        } catch (JSONException e) {
            // Levels parsed before the failing entry of a belt are not shown, since the adapter is
            // only set after that belt's level loop finishes.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int request_id) {

    }
}
