/*
 * Checks the entered code and posts it with request code 116. Resend posts with no body under code
 * 117. Both calls carry the stored login token through sendRequest. Every reply goes through
 * onSuccess, where a status other than "true" shows the server message whatever the code. A
 * verified code reads the stored "status" role to pick the state and the home screen, then
 * finishes.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.hod.HodHomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.institute.InstituteHomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies the six-digit code sent after a login that is not yet verified. The request carries the
 * token the login stored. On success the role stored in the preferences' "status" ("hodlogged",
 * "institutelogged", or none for a student) picks the state and the home screen.
 */
public class OTPActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.tlToolbar) Toolbar tlToolbar;
    @BindView(R.id.tvText) TextView tvText;
    @BindView(R.id.etOtp) EditText etOtp;
    @BindView(R.id.tvOtpError) TextView tvOtpError;

    InputValidator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);

        // The validator is given the application context rather than this activity.
        validator = new InputValidator(getApplicationContext());

        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Verify OTP");
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.btValidate)
    void onValidate() {
        // The checks run in order and stop at the first failure: empty, then format, then network.
        // Only the last branch clears the error.
        if (validator.isEmpty(etOtp)) {
            // A null icon argument means only the error text is shown or hidden for this field.
            validator.showError(tvOtpError, "Please Enter OTP", null);
        } else if (!validator.isValidOtp(etOtp)) {
            validator.showError(tvOtpError, "Please Enter valid OTP", null);
        } else {
            validator.hideError(tvOtpError, null);
            if (NetworkUtils.isConnected(getApplicationContext())) {
                verifyOtp();
            } else {
                new ToastHelper(OTPActivity.this).showToast("Please check your internet connection");
            }
        }
    }

    @OnClick(R.id.tvResend)
    void onResend() {
        // Resend skips validation entirely, so it works with the code field empty.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            AlertDialog dialog = new ProgressHelper(OTPActivity.this).showProgress();
            // A null body makes RequestSender send the POST with no payload, but with the token
            // header.
            new RequestSender(OTPActivity.this).sendRequest(Request.Method.POST,
                    "https://api.example/api/v1/otp/resend", null, OTPActivity.this, dialog, OTPActivity.this, 117);
        } else {
            new ToastHelper(OTPActivity.this).showToast("Please check your internet connection");
        }
    }

    void verifyOtp() {
        AlertDialog dialog = new ProgressHelper(OTPActivity.this).showProgress();
        JSONObject jsonBody = new JSONObject();
        try {
            // Trimming means a code pasted with spaces still passes as typed digits.
            jsonBody.put("otp", etOtp.getText().toString().trim());
            new RequestSender(OTPActivity.this).sendRequest(Request.Method.POST,
                    "https://api.example/api/v1/otp/verify", jsonBody.toString(), OTPActivity.this, dialog, OTPActivity.this, 116);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // request code 116: code verification, 117: new code request
    @Override
    public void onSuccess(String response, int reqCode) {
        try {
            JSONObject json = new JSONObject(response);
            // A failure status is handled before the request code, so either request shows the
            // server's message.
            if (!json.getString("status").equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (reqCode == 117) {
                Toast.makeText(getApplicationContext(), "Verification Code Sent!!!", Toast.LENGTH_SHORT).show();
            } else if (reqCode == 116) {
                // The role defaults to the empty string, which matches neither value and leads to
                // the student home screen.
                String role = getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getString("status", "");
                AppStateStore session = AppStateStore.getInstance(this);
                if (role.equals("hodlogged")) {
                    session.setState(AppStateContract.AppState.LOGGED_IN_HOD);
                    startActivity(new Intent(this, HodHomeActivity.class));
                } else if (role.equals("institutelogged")) {
                    session.setState(AppStateContract.AppState.LOGGED_IN_INSTITUTE);
                    startActivity(new Intent(this, InstituteHomeActivity.class));
                } else {
                    session.setState(AppStateContract.AppState.LOGGED_IN);
                    startActivity(new Intent(this, HomeActivity.class));
                }
                // Finishing on every verified path keeps Back from returning to the code screen.
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request shows nothing here; RequestSender has already dismissed the progress
     * dialog.
     */
    @Override
    public void onFailure(int reqCode) {

    }
}
