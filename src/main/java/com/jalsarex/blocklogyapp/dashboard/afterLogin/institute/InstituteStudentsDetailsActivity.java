/*
 * Shows one student's name, email, mobile and id, taken from the extras of the Intent that started
 * this activity. The toolbar's up arrow works as Back. The activity sends no request, and both
 * RequestCallback methods are empty.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;

import java.util.Objects;

public class InstituteStudentsDetailsActivity extends AppCompatActivity implements RequestCallback {


    String logTag = getClass().getName();
    SharedPreferences prefs;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.pbProgress1)
    ProgressBar pbProgress1;

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSid)
    TextView tvSid;
    @BindView(R.id.tvCno)
    TextView tvCno;

    /**
     * Up and Back both close the activity, returning to whatever screen started it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutestudentsdetails);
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

        pbProgress = findViewById(R.id.pbProgress);
        tvMsg = findViewById(R.id.tvMsg);
        tvSname=findViewById(R.id.tvSname);
        tvEmail=findViewById(R.id.tvEmail);
        tvPhone=findViewById(R.id.tvPhone);
        tvSid=findViewById(R.id.tvSid);
        tvCno=findViewById(R.id.tvCno);

        // The activity must be started with extras; otherwise getExtras() returns null and these
        // calls throw. A missing key gives null, which the TextView shows as empty text.
        tvSname.setText(getIntent().getExtras().getString("name"));
        tvEmail.setText(getIntent().getExtras().getString("email"));
        tvPhone.setText(getIntent().getExtras().getString("mobile"));
        tvSid.setText(getIntent().getExtras().getString("id"));
        tvText.setText("Students Details");


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Left empty, since this class sends no request of its own.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
    }

    @Override
    public void onFailure(int requestCode) {

    }


}
