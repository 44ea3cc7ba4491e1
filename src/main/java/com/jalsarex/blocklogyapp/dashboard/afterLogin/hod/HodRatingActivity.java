/*
 * Fetches student ratings with a GET request (request code 163), shows the "students_count" value,
 * and lists every entry of the "ratings" array in a one-column RecyclerView through
 * StudentAdapter. The full list is kept in ratings; each edit in the search box builds a filtered
 * copy by case-insensitive name match and hands it to the adapter. Offline or failed requests hide
 * the progress bar and show a message in tvMsg instead of the list. loadRatings runs once from
 * onCreate; onResume does not reload.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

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
import com.jalsarex.blocklogyapp.adapter.StudentAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.StudentRating;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HodRatingActivity extends AppCompatActivity implements RequestCallback {
    String logTag = this.getClass().getName();

    /**
     * Full list from the latest reply; filtering reads it and never changes it.
     */
    ArrayList<StudentRating> ratings;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvScount)
    TextView tvScount;
    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Created only when the reply has at least one rating, so it stays null for an empty list.
     */
    StudentAdapter adapter;

    /**
     * Keeps items whose name contains the text, ignoring case: "an" keeps "Anita" and "Rohan".
     * Empty text keeps every item, since contains("") is true. If ratings or adapter is still
     * null, the exception is caught and nothing changes.
     */
    private void filterRatings(String text) {
        try {
            ArrayList<StudentRating> filteredList = new ArrayList<>();
            for (StudentRating item : ratings) {
                if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            adapter.setItems(filteredList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    @Override
    public void onSuccess(String response, int requestCode) {
        Log.d("dfsfs", response);
        // 163 identifies the ratings request
        if (requestCode == 163) {
            pbProgress.setVisibility(View.GONE);
            try {
                JSONObject ratingObject = new JSONObject(response);
                JSONArray ratingsArray;
                // A missing "students_count" throws JSONException, which skips everything below,
                // so the list is never built.
                Integer studentCount = ratingObject.getInt("students_count");
                Log.d("vdfvfdv", String.valueOf(studentCount));
                tvScount = findViewById(R.id.tvScount);
                tvScount.setText(String.valueOf(studentCount));
                ratingsArray = new JSONObject(response).getJSONArray("ratings");
                Log.d("asda", String.valueOf(ratingsArray));
                ratings = new ArrayList<>();
                // An empty array shows tvMsg with its layout text instead of the list.
                if (ratingsArray == null || ratingsArray.length() <= 0) {
                    Log.d("dvbbdfv", String.valueOf(ratingsArray));
                    rvHistory.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                } else {
                    Log.d("dvbbdfv", String.valueOf(ratingsArray));
                    // Each item needs "name", "rating" and "feedback"; a missing key throws, which
                    // stops the loop and leaves the adapter unset.
                    for (int i = 0; i < ratingsArray.length(); i++) {
                        JSONObject item = ratingsArray.getJSONObject(i);
                        StudentRating rating = new StudentRating();
                        rating.setName(item.getString("name"));
                        rating.setRating(item.getString("rating"));
                        rating.setFeedback(item.getString("feedback"));
                        Log.d("result", item.getString("rating"));
                        ratings.add(rating);
                    }
                    // A span count of 1 makes the grid a single column, like a vertical list.
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                    rvHistory.setLayoutManager(layoutManager);
                    // A new adapter is made for each reply, which replaces any list set earlier.
                    adapter = new StudentAdapter(this, ratings);
                    rvHistory.setAdapter(adapter);
                    rvHistory.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request hides the progress and shows a message instead of the list.
     */
    @Override
    public void onFailure(int requestCode) {
        pbProgress.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("Something went wrong");
    }

    /**
     * Closes the activity through the back path before the default up handling runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Shows the progress bar first; onSuccess or onFailure hides it again, and the offline branch
     * hides it right away.
     */
    void loadRatings() {
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected(getApplicationContext())) {
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(HodRatingActivity.this);
            // Sends no body and no progress dialog; this activity is both the context and the
            // callback for the reply.
            requestSender.sendRequest(Request.Method.GET, "https://edu-portal.example/api/teacher/ratings", null, this, null, this, 163);
        } else {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hodratings);
        ButterKnife.bind(this);
        try {
            // Toolbar setup errors are caught so that the rest of onCreate still loads the
            // ratings.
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
        tvText.setText("Students Ratings");




        // The request is sent before the search listener is attached, but the reply can only
        // arrive later, so typing before it comes has nothing to filter.
        loadRatings();

        try {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Filters on every change, so deleting all the text restores the full list.
                    filterRatings(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }catch(Exception e){
            e.getStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
