/*
 * Shows the belts of the course named by the "course_id" extra, with each belt's completion text
 * and an icon, plus a combo card that opens SelectPaymentActivity. Each onResume calls
 * fetchProgressAndBindCombo and then fetchCourseProgress. Both send the same GET with id 136 and a
 * JSON body holding course_id. onSuccess runs for each reply, finds the matching course in the
 * data array and maps each of its belts to a ClassItem. The "course_id" and "price" extras are
 * read from the launching intent, so the intent must carry extras.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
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
import com.jalsarex.blocklogyapp.model.ClassItem;
import com.jalsarex.blocklogyapp.adapter.MyProgressClassAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyProgressClassesActivity extends AppCompatActivity implements RequestCallback{
    /**
     * The full class name, used as the tag for request-body logs.
     */
    String logTag = this.getClass().getName();

    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;

    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    /**
     * Made new on every reply, so belts from an earlier reply are not kept.
     */
    ArrayList<ClassItem> belts;
    MyProgressClassAdapter adapter;

    /**
     * Nine icons, picked by a belt's position in the response. Position 0 gets the white icon and
     * position 8 gets the ninja icon.
     */
    ArrayList<Integer> beltIcons;

    @BindView(R.id.tvText1)
    TextView tvText1;

    /**
     * Bound to the view with id tvPay, even though the field is named tvDesc.
     */
    @BindView(R.id.tvPay)
    TextView tvDesc;

    /**
     * Gets its click listener in fetchProgressAndBindCombo and is also passed to each
     * MyProgressClassAdapter.
     */
    @BindView(R.id.cvCombo)
    CardView cvCombo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_progress_classes);
        ButterKnife.bind(this);

        setSupportActionBar(tlToolbar);
        // Toolbar back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Classes");

    }
    /**
     * Shows the spinner and, when online, sends the course_id extra as a JSON body. When offline,
     * it shows the connection message instead.
     */
    void fetchCourseProgress(){
        pbProgress.setVisibility(View.VISIBLE);
        NetworkUtils networkUtils = new NetworkUtils();
        if(networkUtils.isNetworkAvailable(getApplicationContext())){
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(this);
            String url = "https://app-backend.example/api/v1/course-progress";
            JSONObject jsonObject = new JSONObject();
            try {
                // With the extra present the body is, for example, {"course_id":"12"}. A null
                // value makes put drop the key, so the body becomes {}.
                jsonObject.put("course_id", getIntent().getExtras().getString("course_id"));
                String requestBody = jsonObject.toString();
                Log.d(logTag, requestBody);
                // The reply comes back to onSuccess, which does not check the id, so 136 does not
                // change how it is handled.
                requestSender.sendRequest(
                        Request.Method.GET,
                        url,
                        requestBody,
                        this,
                        null,
                        this,
                        136);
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

    /**
     * Sends the same request as fetchCourseProgress, then attaches the combo card's click
     * listener. The listener is attached whether or not the device is online.
     */
    void fetchProgressAndBindCombo()
    {

        pbProgress.setVisibility(View.VISIBLE);
        NetworkUtils networkUtils = new NetworkUtils();
        if(networkUtils.isNetworkAvailable(getApplicationContext())){
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(this);
            String url = "https://app-backend.example/api/v1/course-progress";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("course_id", getIntent().getExtras().getString("course_id"));
                String requestBody = jsonObject.toString();
                Log.d(logTag, requestBody);
                requestSender.sendRequest(
                        Request.Method.GET,
                        url,
                        requestBody,
                        this,
                        null,
                        this,
                        136);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }

        // Replaces any listener set on an earlier resume. The extras are read when the card is
        // clicked, not when the listener is made.
        cvCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProgressClassesActivity.this, SelectPaymentActivity.class);
                // Most extras are strings. Fixed values fill product_id, image, source and
                // duration.
                intent.putExtra("product_id","0");
                intent.putExtra("course_id",
                        MyProgressClassesActivity.this.getIntent().getExtras().getString("course_id"));
                intent.putExtra("price",
                        MyProgressClassesActivity.this.getIntent().getExtras().getString("price"));
                intent.putExtra("image","");
                intent.putExtra("source","CLASS");
                intent.putExtra("duration","");
                // Put as a boolean, so the receiving screen must read it as a boolean rather than
                // a string.
                intent.putExtra("isrefferal",true);
                MyProgressClassesActivity.this.startActivity(intent);
            }
        });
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
    protected void onResume() {
        super.onResume();
        // Both methods are called, so two identical requests go out on each resume and onSuccess
        // rebuilds the list once per reply.
        fetchProgressAndBindCombo();
        fetchCourseProgress();
    }

    @Override
    public void onSuccess(String response, int request_id) {
        // Belt icons in belt order
        beltIcons = new ArrayList<>();
        beltIcons.add(R.drawable.ic_white_belt);
        beltIcons.add(R.drawable.ic_yellow_belt);
        beltIcons.add(R.drawable.ic_orange_belt);
        beltIcons.add(R.drawable.ic_green_belt);
        beltIcons.add(R.drawable.ic_blue_belt);
        beltIcons.add(R.drawable.ic_brown_belt);
        beltIcons.add(R.drawable.ic_red_belt);
        beltIcons.add(R.drawable.ic_black_belt);
        beltIcons.add(R.drawable.ic_ninja_belt);
        // Hidden before parsing, so a malformed reply still clears the spinner.
        pbProgress.setVisibility(View.GONE);
        belts = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
          JSONArray data = jsonObject.getJSONArray("data");
            System.out.println("course name is: "+data);
            for(int j=0; j<data.length(); j++) {
                JSONObject courseObject = data.getJSONObject(j);
                System.out.println("course name is: "+courseObject.getString("course_id"));

                // Compares strings, so "12" does not match 12.0. Courses that do not match are
                // skipped, and if none match, the list and message are left as they were.
                if (courseObject.getString("course_id").equals(getIntent().getExtras().getString("course_id"))) {

                     JSONArray beltArray = courseObject.getJSONArray("belts");
                     Log.d("MYPROGRESS data is: ", String.valueOf(beltArray));
                     // An empty belts array takes the else branch and shows "No Belt Available".
                     if (beltArray.length() > 0 && beltArray != null) {

                         for (int i = 0; i < beltArray.length(); i++) {
                             Log.d("Loop Count is: ", String.valueOf(i));
                             JSONObject beltobj = beltArray.getJSONObject(i);
                             // belt_completed must parse as a float. Anything else is handled
                             // below like a malformed response.
                             float beltCompleted = Float.parseFloat(beltobj.getString("belt_completed"));
                             // For example, "66.666" becomes "66.67", and the completed text reads
                             // "66.67% Completed".
                             String percentageCompleted = String.format("%.2f", beltCompleted);
                             ClassItem beltItem = new ClassItem();
                             beltItem.setCourseId(getIntent().getExtras().getString("course_id"));
                             beltItem.setClassId(beltobj.getString("belt_id"));
                             beltItem.setClassName(beltobj.getString("belt_name"));
                             beltItem.setDescription("");
                             beltItem.setPrice("");
                             beltItem.setCompletedText(percentageCompleted + "% Completed");
                             // The icon follows the loop index, so the third belt gets the orange
                             // icon whatever its belt_id.
                             beltItem.setIcon(beltIcons.get(i));
                             belts.add(beltItem);
                             // A new adapter over the growing list is set on every pass, so after
                             // the last belt the list shows all of them.
                             adapter = new MyProgressClassAdapter(this, belts,"0",cvCombo);
                             rvClasses.setAdapter(adapter);
                             GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
                             rvClasses.setLayoutManager(gridLayoutManager);
                             tvMsg.setVisibility(View.GONE);
                             rvClasses.setVisibility(View.VISIBLE);
                         }

                     }
                else{
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("No Belt Available");
                    rvClasses.setVisibility(View.GONE);
                }
            }

            }

        } catch (JSONException | NumberFormatException e) {
            // Belts added before the failing entry are already on screen, because the adapter is
            // set inside the loop.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int request_id) {

    }
}
