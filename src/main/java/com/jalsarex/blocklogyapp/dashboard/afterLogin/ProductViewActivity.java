/*
 * Shows one product from values passed in the launching Intent's extras and hands it to
 * SelectPaymentActivity for purchase. onCreate fills in the name, price, HTML description and
 * specification, then loads the image with Glide. The buy button forwards the same amount and id
 * along with "STORE" and empty values for the other payment keys.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.blocklogyapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ProductViewActivity extends AppCompatActivity {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * tvDesc is bound to the view whose id is tvPay.
     */
    @BindView(R.id.tvPay)
    TextView tvDesc;
    @BindView(R.id.tvSpec)
    TextView tvSpec;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @OnClick(R.id.btByNow)
    void onBuy() {
        Intent intent = new Intent(ProductViewActivity.this, SelectPaymentActivity.class);
        // getExtras() must be non-null here, and amount and id are passed on as they were
        // received.
        intent.putExtra("price", getIntent().getExtras().getString("amount"));
        // The source is "STORE". Image, duration, merchant_id, access_code and working_key are
        // sent as empty strings on this path.
        intent.putExtra("source", "STORE");
        intent.putExtra("image", "");
        intent.putExtra("product_id", getIntent().getExtras().getString("id"));
        intent.putExtra("duration", "");
        intent.putExtra("merchant_id", "");
        intent.putExtra("access_code", "");
        intent.putExtra("working_key", "");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_view);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvName.setText(getIntent().getExtras().getString("name"));
        // Prefixes the amount with the rupee sign, a dot and a space, so "499" displays as "₹.
        // 499".
        tvPrice.setText("\u20b9. " + getIntent().getExtras().getString("amount"));
        // The overload of Html.fromHtml that takes flags exists from API 24 (N) onward, so older
        // devices use the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDesc.setText(Html.fromHtml(getIntent().getExtras().getString("desc"), Html.FROM_HTML_MODE_COMPACT));
            tvSpec.setText(Html.fromHtml(getIntent().getExtras().getString("spec"), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDesc.setText(Html.fromHtml(getIntent().getExtras().getString("desc")));
            tvSpec.setText(Html.fromHtml(getIntent().getExtras().getString("spec")));
        }
        // Shows logo_black until the image loads, with no fade animation. Glide.with ties the load
        // to this activity's lifecycle.
        Glide.with(ProductViewActivity.this).load(getIntent().getExtras().getString("image")).apply(RequestOptions.noAnimation()).apply(RequestOptions.placeholderOf(R.drawable.logo_black)).into(ivImage);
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
