/*
 * Lets a user set a new password with a verification code sent to the email carried by the
 * starting Intent, and can ask the server to resend that code. Two text watchers check the new and
 * retyped passwords as they are typed and record the outcome in passwordValid and
 * retypePasswordValid. onSubmit reads those flags and checks the fields again. It sends the reset
 * request only when everything passes and the device is online. Both requests go through
 * RequestSender with this activity as the callback, and onSuccess tells them apart by request
 * code.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends AppCompatActivity implements RequestCallback{
    /**
     * Used only to tag the debug log of the resend request body.
     */
    String TAG = getClass().getName();

    @BindView(R.id.tlToolbar) Toolbar tlToolbar;
    @BindView(R.id.etCode) EditText etCode;
    @BindView(R.id.etPass) EditText etPass;
    @BindView(R.id.etRpass) EditText etRpass;
    @BindView(R.id.tvCodeError) TextView tvCodeError;
    @BindView(R.id.tvPassError) TextView tvPassError;
    @BindView(R.id.tvRpassError) TextView tvRpassError;
    @BindView(R.id.tvText) TextView tvText;

    InputValidator validator;

    /**
     * Both flags start true, so a field nobody has typed into is judged only by onSubmit's empty
     * check. Each watcher sets its flag only while its field is non-empty. Clearing a field leaves
     * the last value in place, but onSubmit never reads it then because the empty branch comes
     * first.
     */
    Boolean passwordValid = true, retypePasswordValid = true;

    @OnClick(R.id.tvResend)
    void onResend(){
        if (NetworkUtils.isConnected(getApplicationContext())){
            requestVerificationCode();
        } else {
            new ToastHelper(ResetPasswordActivity.this).showToast("Please check your internet connection");
        }
    }
    /**
     * Runs all three checks without stopping at the first failure, so every error label is updated
     * in one tap. Example: an empty code and a 2-character password show the code error, keep the
     * length error the watcher already set, and send nothing.
     */
    @OnClick(R.id.btSubmit) void onSubmit(){
        Boolean isValid = true;
        if (validator.isEmpty(etCode)){
            validator.showError(tvCodeError, "Please Enter Verification code", null);
            isValid = false;
        } else{
            validator.hideError(tvCodeError, null);
        }
        if (validator.isEmpty(etPass)){
            validator.showError(tvPassError, "New Password is required", null);
            isValid = false;
        } else{
            // A false flag means the watcher is already showing the length error, so the label is
            // left as it is.
            if (passwordValid == true){
                validator.hideError(tvPassError, null);
            } else{
                isValid = false;
            }

        }
        if (validator.isEmpty(etRpass)){
            validator.showError(tvRpassError, "Retype Password is required", null);
            isValid = false;
        } else{
            if (retypePasswordValid == true && !validator.areEqual(etPass, etRpass)){
                // The watcher compares only when this field changes, so etPass may have been
                // edited since.
                validator.showError(tvRpassError, "Password Mismatch", null);
                isValid = false;
            } else if (retypePasswordValid == true){
                validator.hideError(tvRpassError, null);
            } else{
                // The watcher has already put up a length or mismatch error here, and it stays
                // shown.
                isValid = false;
            }

        }

        if (isValid){
            if (NetworkUtils.isConnected(getApplicationContext())){
                resetPassword();
            } else {
                new ToastHelper(ResetPasswordActivity.this).showToast("Please check your internet connection");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        // Must exist before any watcher or click handler runs, since every check and error label
        // goes through it.
        validator = new InputValidator(getApplicationContext());

        setSupportActionBar(tlToolbar);
        // Shows a back arrow in the toolbar; tapping it leads to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Reset Password");

        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){ }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()){
                    // Accepts lengths 3 through 10 inclusive. For example, 2 or 11 characters set
                    // the flag false, while 3 or 10 set it true.
                    if (s.length() > 10 || s.length() < 3){
                        validator.showError(tvPassError, "Password length should be greater than 3 and less than 10 characters", null);
                        passwordValid = false;
                    } else{
                        validator.hideError(tvPassError, null);
                        passwordValid = true;
                    }
                } else{
                    // An empty field swaps the error for the password icon but leaves
                    // passwordValid unchanged.
                    validator.hideErrorWithIcon(tvPassError, null, R.drawable.ic_password);

                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        etRpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()){
                    // Uses the same 3 to 10 bound as the new password, and the match check below
                    // runs only once the length is in range.
                    if (s.length() > 10 || s.length() < 3){
                        validator.showError(tvRpassError, "Password length should be greater than 3 and less than 10 characters", null);
                        retypePasswordValid = false;
                    } else{
                        // The match is checked only when this field changes, against whatever
                        // etPass holds at that moment; onSubmit checks it again.
                        if (validator.areEqual(etPass, etRpass)){
                            validator.hideError(tvRpassError, null);
                            retypePasswordValid = true;
                        } else{
                            validator.showError(tvRpassError, "Password Mismatch", null);
                            retypePasswordValid = false;
                        }
                    }
                } else{
                    validator.hideErrorWithIcon(tvRpassError, null, R.drawable.ic_password);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {   }
        });
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow first runs the normal back handling, which closes this screen, and
        // then the default up navigation.
        super.onBackPressed();

        return super.onSupportNavigateUp();
    }

    /**
     * Sends the email, both passwords and the code as one JSON body. The passwords and code are
     * trimmed here, while the watchers counted the untrimmed length. The progress dialog goes to
     * RequestSender along with this activity as the callback, under request code 119.
     */
    void resetPassword(){
        AlertDialog dialog = new ProgressHelper(ResetPasswordActivity.this).showProgress();


        JSONObject jsonBody = new JSONObject();
        try {
            // Expects the starting Intent to carry an "email" extra; getExtras() returns null when
            // the Intent has no extras at all.
            jsonBody.put("email", getIntent().getExtras().getString("email"));
            jsonBody.put("password", etPass.getText().toString().trim());
            jsonBody.put("c_password", etRpass.getText().toString().trim());
            jsonBody.put("otp", etCode.getText().toString().trim());
            final String reqBody = jsonBody.toString();


            new RequestSender(ResetPasswordActivity.this).sendRequest(Request.Method.POST,
                    "https://backend.example/api/v1/password/reset", reqBody, ResetPasswordActivity.this, dialog, ResetPasswordActivity.this, 119);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Asks the server to send a new code to the same email. Only the email goes in the body, which
     * is written to the debug log under TAG, and the call uses request code 118.
     */
    void requestVerificationCode(){
        AlertDialog dialog = new ProgressHelper(ResetPasswordActivity.this).showProgress();
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("email", getIntent().getExtras().getString("email"));

            final String reqBody = jsonBody.toString();
            Log.d(TAG, reqBody);

            new RequestSender(ResetPasswordActivity.this).sendRequest(Request.Method.POST,
                    "https://backend.example/api/v1/password/forgot", reqBody, ResetPasswordActivity.this, dialog, ResetPasswordActivity.this, 118);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // request code 119: password reset, 118: verification code request
    @Override
    public void onSuccess(String response, int reqCode) {
        if (reqCode == 119) {
            try {
                // The status is read as a string and compared ignoring case. A missing status or
                // message field throws JSONException, which is only printed, so no toast appears.
                if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {

                    Toast.makeText(getApplicationContext(), "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                    // Closing the screen after a successful change returns the user to the
                    // previous screen.
                    finish();



                } else {
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        if (reqCode == 118){
            try {
                if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {

                    // The screen stays open so the user can type the new code into etCode.
                    Toast.makeText(getApplicationContext(), "Verification Code Sent!!!", Toast.LENGTH_SHORT).show();



                } else {
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onFailure(int reqCode) {

    }


}
