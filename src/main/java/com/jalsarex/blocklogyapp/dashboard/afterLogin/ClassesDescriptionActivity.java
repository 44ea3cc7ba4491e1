/*
 * Shows the topics of a class using only data from the launching intent. A serializable list under
 * "data" fills a vertical list, and the price, days and level extras fill the cost, expiry and
 * difficulty labels. The btClick button forwards the product, course, duration, price and image
 * extras to SelectPaymentActivity and then closes this screen. No network call is made.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.TopicsAdapter;

import java.util.ArrayList;

public class ClassesDescriptionActivity extends AppCompatActivity {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.rvDesc)
    RecyclerView rvDesc;
    @BindView(R.id.tvExpiry)
    TextView tvExpiry;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvCost1)
    TextView tvCost1;
    @BindView(R.id.tvDiffLevel)
    TextView tvDiffLevel;
    String tag = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes_description);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Topics");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDesc.setLayoutManager(layoutManager);
        // A raw cast of the serializable extra. The element type is whatever the sender stored,
        // and TopicsAdapter receives it as is.
        ArrayList data = (ArrayList)getIntent().getSerializableExtra("data");

        TopicsAdapter adapter =new TopicsAdapter(getApplicationContext(), data);
        rvDesc.setAdapter(adapter);
        // String concatenation turns a missing price into the text "null" after the rupee sign
        // instead of failing.
        tvCost.setText("₹ "+getIntent().getExtras().getString("price"));
        tvExpiry.setText(getIntent().getExtras().getString("days")+" Days");
        tvDiffLevel.setText(getIntent().getExtras().getString("level"));
        tvCost1.setText("₹ "+getIntent().getExtras().getString("price"));
    }

    @OnClick(R.id.btClick)
    void onClick(){
        Intent i = new Intent(ClassesDescriptionActivity.this, SelectPaymentActivity.class);
        i.putExtra("product_id",getIntent().getExtras().getString("product_id"));
        i.putExtra("course_id", getIntent().getExtras().getString("course_id"));
        i.putExtra("duration", getIntent().getExtras().getString("duration"));
        i.putExtra("price", getIntent().getExtras().getString("price"));
        // Read with getInt, so the sender must store image as an int. A missing or non-int value
        // gives 0.
        i.putExtra("image", getIntent().getExtras().getInt("image"));
        i.putExtra("source", "CLASS");
        startActivity(i);
        // Because this screen finishes here, pressing back from the payment screen skips it.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
