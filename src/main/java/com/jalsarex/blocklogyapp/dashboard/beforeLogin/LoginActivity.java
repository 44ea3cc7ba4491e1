/*
 * Runs the student sign-in. validateForm checks the inputs and marks errors, a network check
 * follows, and login posts the credentials with request code 101. onSuccess then either writes the
 * session preferences and the LOGGED_IN state or shows the server's message. The preference file
 * "jalsarex" written here is also read by RequestSender for the token.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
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
 * Student login with email and password. A "true" status stores the same session preferences as
 * RegisterActivity and opens HomeActivity; any other status shows the server message.
 */
public class LoginActivity extends AppCompatActivity implements RequestCallback {

    EditText etEmail, etPass;
    ImageView ivEmail, ivPass;
    TextView tvEmailError, tvPassError, loginMessage;
    InputValidator validator;
    /**
     * The store is looked up once in onCreate, and its state is set only after a successful
     * sign-in.
     */
    public AppStateStore session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etEmail = findViewById(R.id.etEmail);
        etPass = findViewById(R.id.etPass);
        ivEmail = findViewById(R.id.ivEmail);
        ivPass = findViewById(R.id.ivPass);
        tvEmailError = findViewById(R.id.tvEmailError);
        tvPassError = findViewById(R.id.tvPassError);
        loginMessage = findViewById(R.id.loginMessage);
        validator = new InputValidator(this);
        session = AppStateStore.getInstance(this);

        findViewById(R.id.btSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation comes before the network check, so an invalid form never reaches the
                // connectivity test or the server.
                if (validateForm()) {
                    if (NetworkUtils.isConnected(getApplicationContext())) {
                        login();
                    } else {
                        new ToastHelper(LoginActivity.this).showToast("Please check your internet connection");
                    }
                }
            }
        });
        // Finishing here means Back from registration does not return to this screen.
        findViewById(R.id.llSignUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
            }
        });
        // This screen is not finished, so Back from the reset screen lands here again.
        findViewById(R.id.tvForgotPass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
    }

    /**
     * Both fields are checked even when the first fails, so every error appears at once. An empty
     * email with an empty password shows two messages and returns false. An email that is filled
     * in but malformed shows the format message.
     */
    boolean validateForm() {
        boolean isValid = true;
        if (validator.isEmpty(etEmail)) {
            validator.showError(tvEmailError, "Email Id is required", ivEmail);
            isValid = false;
        } else if (!validator.isValidEmailInput(etEmail)) {
            validator.showError(tvEmailError, "Please Enter valid Email Id", ivEmail);
            isValid = false;
        } else {
            validator.hideError(tvEmailError, ivEmail);
        }
        if (validator.isEmpty(etPass)) {
            validator.showError(tvPassError, "Password is required", ivPass);
            isValid = false;
        } else {
            validator.hideError(tvPassError, ivPass);
        }
        return isValid;
    }

    void login() {
        AlertDialog progressDialog = new ProgressHelper(this).showProgress();
        JSONObject body = new JSONObject();
        try {
            // The email is trimmed but the password is sent as typed, so its spaces count.
            body.put("email", etEmail.getText().toString().trim());
            body.put("password", etPass.getText().toString());
            // onSuccess does not test the request code, since 101 is the only request this screen
            // sends.
            new RequestSender(this).sendRequest(Request.Method.POST, "https://api.example/api/v1/login", body.toString(), this, progressDialog, this, 101);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            JSONObject json = new JSONObject(response);
            // The status is read as a string and compared without case, so "true" and "TRUE" both
            // count as success.
            if (json.getString("status").equalsIgnoreCase("true")) {
                // A missing "data", "profile" or required profile key throws before commit. In
                // that case no preference is written and the screen stays as it is.
                JSONObject data = json.getJSONObject("data");
                JSONObject profile = data.getJSONObject("profile");
                SharedPreferences.Editor editor = getSharedPreferences("jalsarex", Context.MODE_PRIVATE).edit();
                editor.putString("token", data.getString("token"));
                editor.putString("token_type", "Bearer");
                editor.putString("id", profile.getString("id"));
                editor.putString("name", profile.getString("name"));
                editor.putString("mobile", profile.getString("mobile"));
                editor.putString("email", profile.getString("email"));
                editor.putString("profileUrl", profile.getString("profileUrl"));
                editor.putString("cryptoBalance", profile.getString("cryptoBalance"));
                // The wallet and Ethereum addresses are optional and stored as empty strings when
                // absent. The other profile keys are required.
                editor.putString("walletAddress", profile.has("walletAddress") ? profile.getString("walletAddress") : "");
                editor.putString("ethAdd", profile.has("ethAddress") ? profile.getString("ethAddress") : "");
                // The server key "referURL" is stored under the preference "referurl".
                editor.putString("referurl", profile.getString("referURL"));
                // Every sign-in resets the lock status to 0.
                editor.putInt("lock_status", 0);
                // commit writes synchronously, so the token and profile are in place before
                // HomeActivity starts and before RequestSender reads them.
                editor.commit();

                // The state is set after the preferences are committed and before the home screen
                // opens.
                session.setState(AppStateContract.AppState.LOGGED_IN);
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                // The same server message goes to a toast and to the persistent label, which stays
                // visible until the screen is left.
                new ToastHelper(this).showToast(json.getString("message"));
                loginMessage.setVisibility(View.VISIBLE);
                loginMessage.setText(json.getString("message"));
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
    public void onFailure(int requestCode) {

    }

    /**
     * The callers finished the welcome screen, so Back opens it again, as RegisterActivity does.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The explicit start and finish then
        // put the welcome screen in its place.
        super.onBackPressed();
        startActivity(new Intent(this, WelcomeScreenActivity.class));
        finish();
    }
}
