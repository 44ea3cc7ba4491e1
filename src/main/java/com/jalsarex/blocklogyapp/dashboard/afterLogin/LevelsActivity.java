/*
 * Lists the levels of one course class in a two-column grid. onCreate puts the class_name extra
 * into the heading. Each onResume posts the course_id and class_id extras to the levels endpoint,
 * and onSuccess either shows a message object or turns an array into LevelItem entries for
 * LevelsAdapter. The starting intent must carry all three extras, because each is read through
 * getExtras() without a check.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.LevelsAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.LevelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LevelsActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rvLevels)
    RecyclerView rvLevels;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    /**
     * Log tag, set by the constructor to the fully qualified class name.
     */
    String tag;
    /**
     * Recreated on every reply, so each resume replaces the grid's data rather than appending to
     * it.
     */
    ArrayList<LevelItem> levels;
    @BindView(R.id.noDataImage)
    ImageView noDataImage;

    public LevelsActivity() {
        tag = getClass().getName();
    }


    /**
     * requestCode is not checked here; code 137 is the only one this activity sends. Progress is
     * hidden first, whatever the outcome. JSONTokener peeks at the body to tell an object from an
     * array.
     */
    @Override
    public void onSuccess(String result, int requestCode) {
        Log.d(tag, result);
        levels = new ArrayList<>();
        pbProgress.setVisibility(View.GONE);
        try {
            Object json = new JSONTokener(result).nextValue();
            if (json instanceof JSONObject) {//you have an object
                System.out.println("data is in object");
                JSONObject response = new JSONObject(result);
                String meaasge = response.getString("message");
                // Only this exact message shows the no-data image and text; any other object
                // message leaves the screen blank apart from the hidden progress bar.
                if (meaasge.equals("Please Score Above 40% In Previous Belt")) {
                    noDataImage.setVisibility(View.VISIBLE);
                    tvMsg.setText("Please Score Above 40% In Previous Belt");
                    tvMsg.setVisibility(View.VISIBLE);
                }
            } else if (json instanceof JSONArray) {//you have an array
                System.out.println("data is in array");
                JSONArray response = new JSONArray(result);
                if (response.length() > 0) {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject object = response.getJSONObject(i);
                        LevelItem item = new LevelItem();
                        // course_id comes from the intent, not from the row; every other field is
                        // read as a string. A missing key throws, which skips the adapter setup,
                        // so no grid is shown.
                        item.setCourseId(getIntent().getExtras().getString("course_id"));
                        item.setLevelId(object.getString("level_id"));
                        item.setLevelName(object.getString("level_name"));
                        item.setRanking(object.getString("ranking"));
                        item.setLocked(object.getString("locked"));
                        item.setPercentageCompleted(object.getString("percentage_completed"));
                        item.setActive(object.getString("active"));
                        item.setClassId(object.getString("class_id"));
                        item.setName(object.getString("name"));
                        levels.add(item);
                    }

                  // Two columns per row, with a new adapter set on each reply.
                  RecyclerView.LayoutManager lm = new GridLayoutManager(this, 2);
                    rvLevels.setLayoutManager(lm);
                    LevelsAdapter adapter = new LevelsAdapter(this, levels);
                    rvLevels.setAdapter(adapter);
                    tvMsg.setVisibility(View.GONE);
                    rvLevels.setVisibility(View.VISIBLE);
                } else {
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("No Levels Available");
                    rvLevels.setVisibility(View.GONE);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // The class_name extra becomes the toolbar heading.
        tvText.setText(getIntent().getExtras().getString("class_name"));

    }

    /**
     * Loading here rather than in onCreate refreshes the levels each time the screen returns to
     * the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadLevels();

    }

    /**
     * The up arrow acts like back: onBackPressed finishes the activity before the default
     * navigate-up runs.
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

    /**
     * Shows progress, then when online POSTs course_id and class_id as a JSON body with code 137.
     * When offline it hides progress and shows a connection message, and no reply follows.
     */
    void loadLevels() {
        pbProgress.setVisibility(View.VISIBLE);
        NetworkUtils utils = new NetworkUtils();
        if (utils.isNetworkAvailable(getApplicationContext())) {
            tvMsg.setVisibility(View.GONE);
            JSONObject param = new JSONObject();
            try {
                param.put("course_id", getIntent().getExtras().getString("course_id"));
                param.put("class_id", getIntent().getExtras().getString("class_id"));
                String data = param.toString();
                Log.d(tag, data);
                new RequestSender(this).sendApiRequest(Request.Method.POST, "https://api.example/api/v1/levels", data, this, null, this, 137);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }
}
