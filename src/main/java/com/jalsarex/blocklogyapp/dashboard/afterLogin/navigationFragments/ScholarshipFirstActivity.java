/*
 * Entry screen for the scholarship test. On each resume it fetches the scholarship state, shows
 * the returned form text and offers the action for that state. fetchScholarship sends a GET tagged
 * 147 when a network is available; otherwise it writes a connection message into idProfileInfo.
 * onSuccess reads Status. A value of 0 offers registration through ScholarshipActivity, 1 offers a
 * Start Test button leading to ScholarshipTestActivity, and 2 only shows the text. onCreate looks
 * up both buttons and binds the annotated fields, and both steps must be done before a reply
 * arrives.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public class ScholarshipFirstActivity extends AppCompatActivity implements RequestCallback {
    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.idProfileInfo)
    TextView idProfileInfo;
    String logTag = getClass().getName();

    @BindView(R.id.agreementView)
    TextView agreementView;

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    TextView infoView;
    Button registerButton, applyButton;
    int counter = 0;

    /**
     * The toolbar's up arrow acts like Back: the back press runs first, then the superclass result
     * is returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        {
            return super.onSupportNavigateUp();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(String response, int requestCode) {
        // Only replies tagged 147, the code fetchScholarship sends, are handled.
        if (requestCode == 147) {
            Log.d("dsfdf", response);

            try {
                // A missing or non-numeric Status throws and is only printed. A status other than
                // 0, 1 or 2 matches no branch, so the screen stays as it was.
                int responseCode = new JSONObject(response).getInt("Status");
                if (responseCode == 0) {

                    agreementView = findViewById(R.id.agreementView);
                    // FormData comes from a second parse of the same response. If the key is
                    // missing, getString throws before any button changes.
                    JSONObject jsonObject = new JSONObject(response);
                    String formData = jsonObject.getString("FormData");
                    agreementView.setText(formData);
                    registerButton.setVisibility(View.VISIBLE);
                    registerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Registration continues on the profile-check screen, which decides
                            // whether the profile must be edited first.
                            startActivity(new Intent(ScholarshipFirstActivity.this, ScholarshipActivity.class));

                        }
                    });
                } else if (responseCode == 1) {
                    agreementView = findViewById(R.id.agreementView);
                    JSONObject jsonObject = new JSONObject(response);
                    String formData = jsonObject.getString("FormData");
                    agreementView.setText(formData);
                    // For status 1 the actions swap: register is hidden and the apply button
                    // becomes the test start.
                    registerButton.setVisibility(View.GONE);
                    applyButton.setVisibility(View.VISIBLE);
                    applyButton.setText("Start Test");

                    applyButton = findViewById(R.id.btApply);
                    applyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivity(new Intent(ScholarshipFirstActivity.this, ScholarshipTestActivity.class));
                            // The button is hidden once the test is launched. On return, onResume
                            // fetches again and status 1 shows it again.
                            applyButton.setVisibility(View.INVISIBLE);
                        }
                    });
                } else if (responseCode == 2) {

                    agreementView = findViewById(R.id.agreementView);
                    JSONObject jsonObject = new JSONObject(response);
                    String formData = jsonObject.getString("FormData");
                    agreementView.setText(formData);

                    // For status 2 both actions are hidden, so only the form text remains.
                    applyButton.setVisibility(View.GONE);
                    registerButton.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Failed requests change nothing on screen.
     */
    @Override
    public void onFailure(int requestCode) {

    }

    @SuppressLint("SetTextI18n")
    void fetchScholarship() {

        if (com.jalsarex.blocklogyapp.helpers.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            RequestSender rs = new RequestSender(this);
            rs.sendRequest(Request.Method.GET, "https://api.example/api/v1/getscholarship", null, this, null, this, 147);
        } else {
            // This uses the bound idProfileInfo, so ButterKnife.bind in onCreate must already have
            // run.
            idProfileInfo.setVisibility(View.VISIBLE);
            idProfileInfo.setText("Please check your internet connection");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarshipfirst);
        infoView = findViewById(R.id.idProfileInfo);
        agreementView = findViewById(R.id.agreementView);
        registerButton = findViewById(R.id.btRegister);
        applyButton = findViewById(R.id.btApply);


        // Binding fills tvText, idProfileInfo, agreementView and tlToolbar, and it must come
        // before tvText is used on the next line.
        ButterKnife.bind(this);
        tvText.setText("Scholarship Test");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume lets the state reflect what the user did on the later screens.
        fetchScholarship();
    }


}
