/*
 * Shows the chapters of one level of a course class. loadChapters POSTs the course_id, class_id
 * and level_id extras. onSuccess reads the reply's "Level" ids, "BeltName" and "Chapters" array,
 * and stamps every ChapterItem with those shared values before listing the items. OnQuiz opens
 * QuizActivity with the level's ids and names copied from this screen's own extras. The toolbar
 * title is built from the "position" extra.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.content.Intent;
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
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.ChapterAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.ChapterItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rvChapters)
    RecyclerView rvChapters;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    /**
     * Rebuilt from scratch in each reply.
     */
    ArrayList<ChapterItem> chapters;
    String logTag = getClass().getName();

    @OnClick
    void OnQuiz() {
        // The five extras are forwarded unchanged, so the quiz sees the same course, class and
        // level as this screen.
        Intent intent = new Intent(ChapterActivity.this, QuizActivity.class);
        intent.putExtra("level_id", getIntent().getExtras().getString("level_id"));
        intent.putExtra("class_id", getIntent().getExtras().getString("class_id"));
        intent.putExtra("course_id", getIntent().getExtras().getString("course_id"));
        intent.putExtra("class_name", getIntent().getExtras().getString("class_name"));
        intent.putExtra("level_name", getIntent().getExtras().getString("level_name"));
        startActivity(intent);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // The spinner goes away first, so it is hidden even if parsing fails.
        pbProgress.setVisibility(View.GONE);
        chapters = new ArrayList<>();
        JSONArray jsonArray;
        try {
            // The three ids and BeltName are read once and copied into every chapter. A missing
            // key throws into the catch, leaving the list as it was.
            String course_id = new JSONObject(response).getJSONObject("Level").getString("course_id");
            String class_id = new JSONObject(response).getJSONObject("Level").getString("class_id");
            String levelid = new JSONObject(response).getJSONObject("Level").getString("level_id");
            String beltname = new JSONObject(response).getString("BeltName");
            jsonArray = new JSONObject(response).getJSONArray("Chapters");
            // getJSONArray throws rather than returning null when "Chapters" is absent, so in
            // practice this branch tells an empty array from a filled one.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject chapter = jsonArray.getJSONObject(i);
                    ChapterItem item = new ChapterItem();
                    item.setId(chapter.getString("id"));
                    item.setName(chapter.getString("name"));
                    item.setCourseId(course_id);
                    item.setClassId(class_id);
                    item.setBeltName(beltname);
                    item.setLevelId(levelid);
                    chapters.add(item);
                }
                // A one-column grid gives a simple vertical list of chapters.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(ChapterActivity.this, 1);
                rvChapters.setLayoutManager(gridLayoutManager);
                ChapterAdapter adapter = new ChapterAdapter(ChapterActivity.this, chapters);
                rvChapters.setAdapter(adapter);
                tvMsg.setVisibility(View.GONE);
                rvChapters.setVisibility(View.VISIBLE);
            } else {
                // An empty Chapters array hides the list and shows the message in its place.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText("No Chapters Available");
                rvChapters.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    void loadChapters() {
        pbProgress.setVisibility(View.VISIBLE);
        // When offline, no request is built and the connection message replaces the spinner.
        if (new NetworkUtils().isConnected(getApplicationContext())) {
            tvMsg.setVisibility(View.GONE);

            JSONObject object = new JSONObject();
            try {
                // The body carries the three ids taken from the launching intent, for example
                // {"course_id":"1","class_id":"2","level_id":"3"}.
                object.put("course_id", getIntent().getExtras().getString("course_id"));
                object.put("class_id", getIntent().getExtras().getString("class_id"));
                object.put("level_id", getIntent().getExtras().getString("level_id"));
                String requestBody = object.toString();
                Log.d(logTag, requestBody);
                RequestSender requestSender = new RequestSender(ChapterActivity.this);
                String url = "https://learning.example/api/v1/chapters";
                // Code 138 is passed along, but onSuccess parses the reply without checking it.
                requestSender.sendApiRequest(Request.Method.POST, url, requestBody, this,
                        null, this, 138);
            } catch (JSONException e) {
                e.printStackTrace();
            }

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
        setContentView(R.layout.activity_chapter);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // A "position" of "3" gives "Level 3". If the extra is absent, getString returns null and
        // the title reads "Level null".
        tvText.setText("Level " + getIntent().getExtras().getString("position"));
        loadChapters();
    }
}
