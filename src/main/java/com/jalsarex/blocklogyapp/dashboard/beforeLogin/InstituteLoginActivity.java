/*
 * Runs the institute sign-in screen: it reads the email and password fields, posts them as a JSON
 * body through RequestSender, and handles the JSON reply in onSuccess on this same instance. A
 * reply with status "true" stores the account and token values in the "jalsarex" preferences, sets
 * the app state in AppStateStore, and opens either the institute home screen or the OTP screen
 * before closing this one. A reply with status "false" shows the server message as a toast and in
 * the loginMessage view. ButterKnife fills the email, password, icon and error views, and the
 * sign-up link opens the institute registration screen.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.institute.InstituteHomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen for institute accounts. It also acts as the RequestCallback for its own login
 * request, so the server reply comes back to onSuccess or onFailure on this same instance.
 */
public class InstituteLoginActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.ivEmail)
    ImageView ivEmail;

    @BindView(R.id.ivPass)
    ImageView ivPass;

    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPass)
    EditText etPass;
    @BindView(R.id.tvEmailError)
    TextView tvEmailError;
    @BindView(R.id.tvPassError)
    TextView tvPassError;

    Button signInButton;

    /**
     * Looked up only when a reply with status "false" arrives, so it stays null until then.
     */
    TextView loginMessageView;

    InputValidator fieldValidator = new InputValidator(this);

    String logTag = getClass().getName();

    Boolean emailValid = true;
    Boolean passValid = true;

    /**
     * Assigned in onCreate, so it is ready before any login reply can reach onSuccess.
     */
    public AppStateStore sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutelogin);
        signInButton = findViewById(R.id.btSignIn);
        // Must run after setContentView so the bound ids exist in the inflated layout; it fills
        // the @BindView fields and wires onEmailClick, onPassClick and onSignUp.
        ButterKnife.bind(this);
        sessionManager=AppStateStore.getInstance(this);

        signInButton = findViewById(R.id.btSignIn);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

    }
    /**
     * finish() after starting registration takes this screen off the back stack, so Back from
     * registration does not return here.
     */
    @OnClick
    void onSignUp() {
        Intent intent = new Intent(this, InstituteRegistrationActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    void onEmailClick() {
        try {

            // Hands the validator the email error label, the email icon view and the mail drawable
            // to show on it.
            fieldValidator.hideErrorWithIcon(tvEmailError, ivEmail, R.drawable.ic_mail);
            emailValid = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void onPassClick() {
        try {
            // Same call as for the email field, with the password error label, icon and drawable.
            fieldValidator.hideErrorWithIcon(tvPassError, ivPass, R.drawable.ic_password);
            passValid = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


}
    void attemptLogin() {
        AlertDialog progressDialog = new ProgressHelper(this).showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", etEmail.getText().toString());
                jsonObject.put("password",etPass.getText().toString());

                String requestBody = jsonObject.toString();
                Log.d(logTag, "Sending login request");

                new RequestSender(this).sendRequest(Request.Method.POST, "https://backend.example/api/school/login", requestBody, this, progressDialog, this, 167);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    // Up navigation in the action bar behaves like the back button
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
    public void onSuccess(String response, int requestType) {Log.d("dssdfsf", "Login response received");



        try {

            JSONObject json = new JSONObject(response);
            // equalsIgnoreCase means "false", "FALSE" or "False" all take this branch.
            if (json.getString("status").equalsIgnoreCase("false")) {

                new ToastHelper(InstituteLoginActivity.this).showToast(json.getString("message"));
                loginMessageView = findViewById(R.id.loginMessage);
                loginMessageView.setVisibility(View.VISIBLE);
                loginMessageView.setText(json.getString("message"));
            }

            if (json.getString("status").equalsIgnoreCase("true")) {
                // Session values go to the private "jalsarex" preferences file. commit() writes
                // them synchronously, so they are stored before the next activity starts.
                SharedPreferences sp = getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Each getString or getJSONObject throws JSONException when its key is missing.
                // The catch below then skips commit(), so a reply missing any one field leaves
                // none of the values written.
                editor.putString("token", json.getJSONObject("data").getString("token"));
                editor.putString("token_type", json.getJSONObject("data").getString("token_type"));
                editor.putString("id", json.getJSONObject("data").getJSONObject("school").getString("id"));
                editor.putString("name",json.getJSONObject("data").getJSONObject("school").getString("principal"));
                editor.putString("mobile",json.getJSONObject("data").getJSONObject("school").getString("mobile"));
                editor.putString("email",json.getJSONObject("data").getJSONObject("school").getString("email"));
                editor.putString("institute",json.getJSONObject("data").getJSONObject("school").getString("name"));
                editor.putString("city",json.getJSONObject("data").getJSONObject("school").getString("city"));
                editor.putString("registeredAt",json.getJSONObject("data").getJSONObject("school").getString("registeredAt"));
                // The "status" and "lock_status" values are fixed by the client and not taken from
                // the reply.
                editor.putString("status","institutelogged");
                editor.putInt("lock_status", 0);
                editor.commit();

                // The message text picks the next screen. An exact "Login Successful" (in any
                // letter case) opens the institute home; any other message on a "true" reply sets
                // FRESH_USER and opens the OTP screen.
                if (json.getString("message").equalsIgnoreCase("Login Successful")) {
                    sessionManager.setState(AppStateContract.AppState.LOGGED_IN_INSTITUTE);
                    Toast.makeText(getApplicationContext(), json.getString("message"),Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, InstituteHomeActivity.class);
                    startActivity(intent);
                }
                else
                {
                    sessionManager.setState(AppStateContract.AppState.FRESH_USER);
                    Intent intent = new Intent(this,OTPActivity.class);
                    startActivity(intent);

                }

                    // Runs after either screen is started, so Back from home or OTP does not
                    // return to this login screen.
                    finish();

            }
            else{

                // Reached for every status other than "true", including "false" and any unknown
                // value.
                new ToastHelper(InstituteLoginActivity.this).showToast(json.getString("message"));
                Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();

            }


            if (json.getString("status").equalsIgnoreCase("false")) {

                new ToastHelper(InstituteLoginActivity.this).showToast(json.getString("message"));
                Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();

            }
        }catch (JSONException e) {
            // A reply that is not valid JSON, or lacks "status" or "message", ends here and is
            // only logged.
            e.printStackTrace();

        }

    } //onsuccess close here


    @Override
    public void onFailure(int requestType) {

    }
}
