/*
 * Shows one student's name, rating and feedback, taken from the extras of the starting intent,
 * under the title "Student Details", with an up arrow that returns to the previous screen.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

import java.util.Objects;

public class HodRatingDetailActivity extends AppCompatActivity {
    String logTag = this.getClass().getName();
    TextView titleText;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.tvRating)
    TextView tvRating;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    SharedPreferences prefs;
    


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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hodratingdetails);
        ButterKnife.bind(this);
        // Toolbar setup errors are caught so that the detail text is still filled in.
        try {
            setSupportActionBar(tlToolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = getSharedPreferences(
                "jalsarex", Context.MODE_PRIVATE);
        titleText = findViewById(R.id.tvText);
        tvSname = findViewById(R.id.tvSname);
        tvRating = findViewById(R.id.tvRating);
        tvFeedback = findViewById(R.id.tvFeedback);  


        titleText.setText("Student Details");
        // The starting intent must carry extras, or getExtras() returns null and this throws; a
        // missing key only leaves its text view empty.
        tvSname.setText(getIntent().getExtras().getString("name"));
        tvRating.setText(getIntent().getExtras().getString("rating"));
        tvFeedback.setText(getIntent().getExtras().getString("feedback"));

    }

}
