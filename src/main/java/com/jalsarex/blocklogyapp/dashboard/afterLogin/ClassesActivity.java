/*
 * Shows the belts of one course. On every resume it posts the launching intent's course_id to the
 * belts endpoint, and onSuccess turns the returned data array into ClassItem rows in a one-column
 * grid, with a belt icon chosen by row position. The count of unlocked rows decides whether the
 * combo card is shown, and tapping the card opens SelectPaymentActivity. The launching intent must
 * carry course_id, course_desc, belt_wise and price extras.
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
import com.jalsarex.blocklogyapp.adapter.ClassAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassesActivity extends AppCompatActivity implements RequestCallback {
    ClassAdapter adapter;
    String tag = this.getClass().getName();
    ArrayList<ClassItem> classes;
    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvPay)
    TextView tvDesc;
    @BindView(R.id.cvCombo)
    CardView cvCombo;
    ArrayList<Integer> beltIcons;
    /**
     * Set in onSuccess from the first row's locked flag, and null until a response with at least
     * one row arrives.
     */
    String productId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Classes");
        tvDesc.setText(getIntent().getExtras().getString("course_desc"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the rows again each time the screen comes
        // back to the foreground.
        loadClasses();
    }

    @Override
    public void onSuccess(String response, int requestNumber) {
        // The nine icons map to rows by position, so row 0 gets the white belt and row 8 the ninja
        // belt. get(i) throws IndexOutOfBoundsException for a tenth row, and the JSONException
        // handler does not catch it.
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
        pbProgress.setVisibility(View.GONE);
        classes = new ArrayList<>();
        int count = 0;
        try {
            JSONObject object = new JSONObject(response);
            JSONArray array = object.getJSONArray("data");
            // Only the first row decides productId. A locked value of exactly "false" picks 4158,
            // and any other value, including "False", picks 3927.
            if (array.length() > 0) {
                Log.d("ghghg",array.getJSONObject(0).getString("locked"));
                if(array.getJSONObject(0).getString("locked").equals("false")){
                    tvText1.setText("Buy the entire Course");
                    productId="4158";
                }else{
                    tvText1.setText("Buy the entire Course");
                    productId="3927";

                }
            }

            if (array.length()>0 && array!=null) {
                for (int i=0; i<array.length(); i++) {
                    JSONObject itemObj = array.getJSONObject(i);
                    ClassItem item = new ClassItem();
                    // Course id and belt_wise come from the launching intent, not from the row, so
                    // every item carries the same values.
                    item.setCourseId(getIntent().getExtras().getString("course_id"));
                    item.setId(itemObj.getString("id"));
                    item.setName(itemObj.getString("name"));
                    item.setLocked(itemObj.getString("locked"));
                    item.setBeltWise(getIntent().getExtras().getString("belt_wise"));
                    item.setDuration(itemObj.getString("course_duration"));
                    item.setPrice(itemObj.getString("price"));
                    item.setDescription(itemObj.getString("course_description"));
                    item.setLevel(itemObj.getString("course_level"));
                    item.setImage("");
                    item.setValidity("");
                    // Keeps the text before the first CRLF as the short description. A description
                    // with no CRLF is kept whole.
                    item.setShortDescription(itemObj.getString("course_description").split("\\r\\n")[0]);
                    item.setIcon(beltIcons.get(i));
                    // The comparison ignores case, so "TRUE" counts as locked, and any value other
                    // than true counts the row as unlocked.
                    if(!itemObj.getString("locked").equalsIgnoreCase("true")){
                        count++;
                    }
                    classes.add(item);


                    // Runs on every pass and sets a fresh adapter over the shared list, so after
                    // the last pass the adapter holds all rows.
                    adapter = new ClassAdapter(ClassesActivity.this, classes,"0",cvCombo);
                    rvClasses.setAdapter(adapter);
                    RecyclerView.LayoutManager layoutManagers = new GridLayoutManager(this, 1);
                    rvClasses.setLayoutManager(layoutManagers);
                    tvMsg.setVisibility(View.GONE);
                    rvClasses.setVisibility(View.VISIBLE);
                }
                Log.d("dddfsdd",String.valueOf(count)+"");
                // Reached only with at least one row. If the first row is locked, the card shows
                // when no row is unlocked and otherwise keeps its current visibility. If the first
                // row is unlocked, the card hides when every row is unlocked and shows otherwise.
                // Example: with five rows, the first unlocked and two unlocked in all, count is 2,
                // not 5, so the card shows.
                if(classes.get(0).getLocked().equalsIgnoreCase("true")){
                    if (count==0) {
                        cvCombo.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(count==array.length()){
                        cvCombo.setVisibility(View.GONE);
                    }else {
                        cvCombo.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // With an empty data array, the message replaces the list and the combo card keeps
                // its current visibility.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText("No Belt Available");
                rvClasses.setVisibility(View.GONE);
            }
        }catch (JSONException e) {
            e.printStackTrace();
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

    void loadClasses()
    {
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected(getApplicationContext())) {
            tvMsg.setVisibility(View.GONE);
            JSONObject params = new JSONObject();
            try {
                params.put("course_id", getIntent().getExtras().getString("course_id"));
                String inputString = params.toString();
                Log.d(tag, inputString);
                // Posts the JSON body with request number 136. The reply arrives in onSuccess,
                // which does not check that number.
                new RequestSender(ClassesActivity.this).sendRequest(Request.Method.POST,
                        "https://app-backend.example/api/v1/belts", inputString, ClassesActivity.this, null, ClassesActivity.this, 136);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
        {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
        // The listener is set on every load, online or not, and replaces the previous one. It
        // sends product_id "0" and source "CLASS", along with the course id and price from the
        // launching intent.
        cvCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ClassesActivity.this, SelectPaymentActivity.class);
                i.putExtra("product_id","0");
                i.putExtra("course_id", getIntent().getExtras().getString("course_id"));
                i.putExtra("price", getIntent().getExtras().getString("price"));
                i.putExtra("image","");
                i.putExtra("source", "CLASS");
                i.putExtra("duration","");
                i.putExtra("isrefferal",true);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
