package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.blocklogyapp.R;

import payment.PaymentGateway;

/**
 * Shows the price from the "price" extra with 18% GST and the total, lets the user tick one of
 * three gateways and pays the total through PaymentGateway. Paid opens ConfirmationActivity;
 * unpaid says so and stays. The other extras (source, product_id, course_id, ...) only say what
 * is bought.
 */
public class SelectPaymentActivity extends AppCompatActivity {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.rlPaytm)
    RelativeLayout rlPaytm;
    @BindView(R.id.rlPayPal)
    RelativeLayout rlPayPal;
    @BindView(R.id.rlVisa)
    RelativeLayout rlVisa;
    @BindView(R.id.llPaytmTick)
    LinearLayout llPaytmTick;
    @BindView(R.id.llPayPalTick)
    LinearLayout llPayPalTick;
    @BindView(R.id.llVisaTick)
    LinearLayout llVisaTick;
    @BindView(R.id.llPaytm)
    LinearLayout llPaytm;
    @BindView(R.id.llPaPal)
    LinearLayout llPayPal;
    @BindView(R.id.llVisa)
    LinearLayout llVisa;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvGst)
    TextView tvGst;
    @BindView(R.id.tvboaamount)
    TextView tvboaamount;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvtext)
    TextView tvtext;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;

    /**
     * "PAYTM", "PAYPAL" or "CARD" once a gateway is ticked, null before.
     */
    String gateway;
    String total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Select Payment");

        double price;
        try {
            price = Double.parseDouble(getIntent().getStringExtra("price"));
        } catch (NullPointerException | NumberFormatException e) {
            price = 0;
        }
        double gst = price * 0.18;
        total = String.format("%.2f", price + gst);
        tvAmount.setText("Amount: ₹ " + String.format("%.2f", price));
        tvGst.setText("GST (18%): ₹ " + String.format("%.2f", gst));
        tvTotal.setText("Total: ₹ " + total);
        tvboaamount.setText("BOA balance: " + getSharedPreferences("jalsarex", MODE_PRIVATE).getString("cryptoBalance", "0"));
    }

    void select(String name, LinearLayout tick) {
        gateway = name;
        llPaytmTick.setVisibility(View.GONE);
        llPayPalTick.setVisibility(View.GONE);
        llVisaTick.setVisibility(View.GONE);
        tick.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rlPaytm)
    void onClickPayTm() {
        select("PAYTM", llPaytmTick);
    }

    @OnClick(R.id.rlPayPal)
    void onClickPayPal() {
        select("PAYPAL", llPayPalTick);
    }

    @OnClick(R.id.rlVisa)
    void onClickPayVisa() {
        select("CARD", llVisaTick);
    }

    @OnClick(R.id.tvCoupon)
    void onCoupon() {
        Toast.makeText(this, "No coupon available", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btPayBOA)
    void onBOA() {
        pay("BOA");
    }

    @OnClick(R.id.btPay)
    void onClick() {
        if (gateway == null) {
            Toast.makeText(this, "Please select a payment method", Toast.LENGTH_SHORT).show();
        } else {
            pay(gateway);
        }
    }

    void pay(String through) {
        if (PaymentGateway.pay(through, total)) {
            startActivity(new Intent(this, ConfirmationActivity.class));
            finish();
        } else {
            Toast.makeText(this, "Payment not completed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }
}
