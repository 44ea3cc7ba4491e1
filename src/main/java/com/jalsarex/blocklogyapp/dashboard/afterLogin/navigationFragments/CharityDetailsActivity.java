/*
 * Fills the detail views from the launching intent's string extras, and sends a vote for the extra
 * "id" when btTransfer is clicked. The click shows a progress dialog and passes it, with request
 * code 177, to RequestSender. RequestSender dismisses the dialog and calls onSuccess or onFailure
 * here. A success reveals the hidden tvOutput and may replace the vote count read from the extras.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one voting form from the extras CharityAdapter passes, and btTransfer votes for it. The
 * vote goes out with request code 177; its "Response" is shown in tvOutput and its "votes" count
 * in tvVotes.
 */
public class CharityDetailsActivity extends AppCompatActivity implements RequestCallback {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvVotes)
    TextView tvVotes;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvOutput)
    TextView tvOutput;
    @BindView(R.id.btTransfer)
    Button btTransfer;

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_details);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Charity Details");

        // Every detail assumes the intent has extras. A key that is absent yields null, which
        // leaves its TextView empty.
        tvSname.setText(getIntent().getExtras().getString("name"));
        tvEmail.setText(getIntent().getExtras().getString("email"));
        tvMobile.setText(getIntent().getExtras().getString("mobile_number"));
        tvVotes.setText(getIntent().getExtras().getString("votes"));
        tvDesc.setText(getIntent().getExtras().getString("description"));
    }

    /**
     * Votes for the form given by the "id" extra.
     */
    @OnClick(R.id.btTransfer)
    void onVote() {
        // The dialog is handed to RequestSender, which dismisses it before either callback runs.
        AlertDialog progress = new ProgressHelper(this).showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("form_id", getIntent().getExtras().getString("id"));
            // sendRequest attaches the stored login token as the Authorization header, and the
            // JSON body has the form {"form_id": id}.
            new RequestSender(this).sendRequest(Request.Method.POST, "https://service.example/api/v1/vote",
                    jsonObject.toString(), this, progress, this, 177);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            // Only the vote reply is handled here; any other request code is ignored.
            if (requestCode == 177) {
                JSONObject reply = new JSONObject(response);
                tvOutput.setVisibility(View.VISIBLE);
                // A reply without "Response" throws and skips the count update. With
                // {"Response":"Voted","votes":"12"}, tvOutput shows Voted and tvVotes shows 12.
                tvOutput.setText(reply.getString("Response"));
                // The count is optional, so a reply without "votes" keeps the value taken from the
                // extras.
                if (reply.has("votes")) {
                    tvVotes.setText(reply.getString("votes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed vote changes nothing on screen; the dialog is already gone by the time this runs.
     */
    @Override
    public void onFailure(int requestCode) {
    }
}
