/*
 * Runs the sign-up screen. TextWatchers check five fields as the user types and record each result
 * in a boolean flag. The sign-in button runs validateForm, which combines those flags with
 * required-field checks, the terms checkbox and a connectivity test before submitRegistration
 * posts the form. The server's reply arrives in onSuccess, which writes a user record to Firebase
 * keyed by the escaped email, copies the profile and token into shared preferences, marks the
 * session logged in and opens HomeActivity. Tapping a field's icon clears its error and marks it
 * invalid until it is edited again.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.firebase.client.Firebase;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPass)
    EditText etPass;
    @BindView(R.id.etCpass)
    EditText etCpass;
    @BindView(R.id.etRefer)
    EditText etRefer;
    @BindView(R.id.tvFullNameError)
    TextView tvFullNameError;
    @BindView(R.id.tvEmailError)
    TextView tvEmailError;
    @BindView(R.id.tvPhoneError)
    TextView tvPhoneError;
    @BindView(R.id.tvPassError)
    TextView tvPassError;
    @BindView(R.id.tvCpassError)
    TextView tvCpassError;
    @BindView(R.id.ivFullName)
    ImageView ivFullName;
    @BindView(R.id.ivEmail)
    ImageView ivEmail;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.ivPass)
    ImageView ivPass;
    @BindView(R.id.ivCpass)
    ImageView ivCpass;
    @BindView(R.id.ckTerms)
    CheckBox ckTerms;

    /**
     * Class name, used as the log tag in the text watchers.
     */
    String tag = getClass().getName();
    SharedPreferences prefs;
    /**
     * Made once in onCreate and reused; anything put on it stays pending until a commit.
     */
    SharedPreferences.Editor prefsEditor;
    Firebase database;
    InputValidator validator;
    /**
     * All start true, so a field the user never typed in is judged only by the empty check in
     * validateForm. Each watcher sets its flag from the latest non-empty text, and the icon click
     * handlers set it to false.
     */
    Boolean fullNameValid = true, emailValid = true, passValid = true, cpassValid = true, phoneValid = true;
    public AppStateStore session;

    // Escapes characters that are not allowed in Firebase keys
    public static String escapeKey(String key) {
        key = key.replace("_", "__");
        key = key.replace(".", "_P");
        key = key.replace("$", "_D");
        key = key.replace("#", "_H");
        key = key.replace("[", "_O");
        key = key.replace("]", "_C");
        key = key.replace("/", "_S");
        return key;
    }

    /**
     * Handles the register reply that submitRegistration sends with code 102; the code itself is
     * not checked here. Only a body whose httpStatusCode text equals 200, ignoring case, goes on;
     * any other value shows the server's message and keeps the screen open. A JSONException, such
     * as one from a missing profile key, is only printed, and any steps before it, like the
     * Firebase write or the toast, have already happened.
     */
    @Override
    public void onSuccess(String response, int request_code) {
        try {
            JSONObject jsonObject= null;
            jsonObject = new JSONObject(response);
            if(jsonObject.getString("httpStatusCode").equalsIgnoreCase("200")){
                // The same instance token is sent as deviceId in submitRegistration.
                String deviceToken = FirebaseInstanceId.getInstance().getToken();

                Map<String, String> userMap = new HashMap<>();

                userMap.put("device_token",deviceToken);
                userMap.put("name", etFullName.getText().toString());
                userMap.put("email", etEmail.getText().toString());
                // status and thumb_image get fixed starting values, image comes from the
                // profileUrl in the response, and online starts as the string false.
                userMap.put("status", "Hello");
                userMap.put("image",jsonObject.getJSONObject("data").getJSONObject("profile").getString("profileUrl"));
                userMap.put("thumb_image", "default");
                userMap.put("online","false");

                // Firebase keys can't hold characters such as '.', so the email is passed through
                // escapeKey; setValue replaces any record already stored under that key.
                database.child(escapeKey(etEmail.getText().toString())).setValue(userMap);
                Toast.makeText(getApplicationContext(),""+jsonObject.getString("message"),Toast.LENGTH_SHORT).show();

                // Each getString below throws if its key is missing. That skips the commit and the
                // navigation, but the puts already made stay pending on the shared editor.
                prefsEditor.putString("token",jsonObject.getJSONObject("data").getString("token"));
                prefsEditor.putString("token_type","Bearer");
                prefsEditor.putString("id",jsonObject.getJSONObject("data").getJSONObject("profile").getString("id"));
                prefsEditor.putString("name",jsonObject.getJSONObject("data").getJSONObject("profile").getString("name"));
                prefsEditor.putString("mobile",jsonObject.getJSONObject("data").getJSONObject("profile").getString("mobile"));
                prefsEditor.putString("email",jsonObject.getJSONObject("data").getJSONObject("profile").getString("email"));
                prefsEditor.putString("profileUrl",jsonObject.getJSONObject("data").getJSONObject("profile").getString("profileUrl"));
                prefsEditor.putString("cryptoBalance",jsonObject.getJSONObject("data").getJSONObject("profile").getString("cryptoBalance"));
                // walletAddress and ethAddress are optional in the profile; when one is absent an
                // empty string is stored, so later reads of the key still find a value. ethAddress
                // is saved under the key ethAdd.
                if(jsonObject.getJSONObject("data").getJSONObject("profile").has("walletAddress")) {
                    prefsEditor.putString("walletAddress", jsonObject.getJSONObject("data").getJSONObject("profile").getString("walletAddress"));
                }else {
                    prefsEditor.putString("walletAddress", "");
                }
                if(jsonObject.getJSONObject("data").getJSONObject("profile").has("ethAddress")) {
                    prefsEditor.putString("ethAdd", jsonObject.getJSONObject("data").getJSONObject("profile").getString("ethAddress"));
                }else {
                    prefsEditor.putString("ethAdd", "");
                }

                prefsEditor.putString("referurl",jsonObject.getJSONObject("data").getJSONObject("profile").getString("referURL"));
                // Every new registration starts with lock_status 0.
                prefsEditor.putInt("lock_status",0);
                // commit writes synchronously, so HomeActivity, started next, can already read
                // these values.
                prefsEditor.commit();

                // Either value of appSpecificCode sets LOGGED_IN and opens HomeActivity.
                if(jsonObject.getString("appSpecificCode").equalsIgnoreCase("done")) {
                    session.setState(AppStateContract.AppState.LOGGED_IN);
                    startActivity(new Intent(RegisterActivity.this,HomeActivity.class));
                }else{
                    session.setState(AppStateContract.AppState.LOGGED_IN);
                    startActivity(new Intent(RegisterActivity.this,HomeActivity.class));
                }

                // Finishing removes the register screen, so Back from HomeActivity does not return
                // to it.
                finish();
            }else{
                Toast.makeText(getApplicationContext(),""+jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * desc is a string resource id resolved through getResources, while title is shown as given.
     * Called by the terms, privacy and refund links.
     */
    public void showPopup(String title, int desc) {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        // Inflated with no parent because the dialog supplies the container through setView.
        View layout = getLayoutInflater().inflate(R.layout.layout_poup, null);
        final TextView pay = layout.findViewById(R.id.tvPay);
        final TextView heading = layout.findViewById(R.id.tvHeading);
        final ImageView ivClose = layout.findViewById(R.id.ivClose);

        dialogBuilder.setView(layout);

        heading.setText(title);
        pay.setText(getResources().getString(desc));

        final android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onFailure(int request_code) {

    }

    /**
     * Called once from onCreate after the views are bound. Each watcher acts only in
     * onTextChanged. Non-empty text is checked, and the flag is set along with a shown or hidden
     * error. Empty text only restores the default icon and leaves the flag as it was, so
     * validateForm reports the required-field error instead.
     */
    void addTextWatchers() {

        etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(tag, s.toString());
                if (!s.toString().isEmpty()) {
                    // isAlphabetic reads the EditText rather than s; both already hold the new
                    // text when onTextChanged runs.
                    if (!validator.isAlphabetic(etFullName)) {
                        fullNameValid = false;
                        validator.showError(tvFullNameError, "Please Enter valid Name", ivFullName);
                    } else {
                        validator.hideError(tvFullNameError, ivFullName);
                        fullNameValid = true;
                    }
                } else {
                    validator.hideErrorWithIcon(tvFullNameError, ivFullName, R.drawable.ic_user);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(tag, s.toString());
                if (!s.toString().isEmpty()) {
                    if (!validator.isValidEmail(s.toString())) {
                        validator.showError(tvEmailError, "Please Enter valid Email Id", ivEmail);
                        emailValid = false;
                    } else {
                        validator.hideError(tvEmailError, ivEmail);
                        emailValid = true;
                    }
                } else {
                    validator.hideErrorWithIcon(tvEmailError, ivEmail, R.drawable.ic_mail);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(tag, s.toString());
                if (!s.toString().isEmpty()) {
                    if (!validator.isValidPhone(s.toString())) {
                        validator.showError(tvPhoneError, "Please Enter valid Phone number", ivPhone);
                        phoneValid = false;
                    } else {
                        validator.hideError(tvPhoneError, ivPhone);
                        phoneValid = true;
                    }
                } else {
                    validator.hideErrorWithIcon(tvPhoneError, ivPhone, R.drawable.ic_phone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    // A 2-character or 12-character password fails here; 3 or 11 characters pass.
                    if (s.length() > 11 || s.length() < 3) {
                        validator.showError(tvPassError, "Password length should be greater than 3 and less than 10 characters", ivPass);
                        passValid = false;
                    } else {
                        validator.hideError(tvPassError, ivPass);
                        passValid = true;
                    }
                } else {
                    validator.hideErrorWithIcon(tvPassError, ivPass, R.drawable.ic_password);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    // Accepts lengths 3 to 11 inclusive, as etPass does, and only then compares
                    // with the password.
                    if (s.length() > 11 || s.length() < 3) {
                        validator.showError(tvCpassError, "Password length should be greater than 3 and less than 10 characters", ivCpass);
                        cpassValid = false;
                    } else {
                        // The match is tested only while the confirm field changes. Editing the
                        // password afterwards does not update cpassValid: validateForm compares
                        // the two again.
                        if (validator.areEqual(etPass, etCpass)) {
                            validator.hideError(tvCpassError, ivCpass);
                            cpassValid = true;
                        } else {
                            validator.showError(tvCpassError, "Password Mismatch", ivCpass);
                            cpassValid = false;
                        }
                    }
                } else {
                    validator.hideErrorWithIcon(tvCpassError, ivCpass, R.drawable.ic_password);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Runs from the sign-in button. For each field in turn: if it is empty, a required error is
     * shown; otherwise the watcher's flag decides, and the error is hidden when the flag is true.
     * Every field is visited, so all errors appear at once, and requiredValid then gates the rest.
     */
    void validateForm() {
        Boolean requiredValid = true;

        if (validator.isEmpty(etFullName)) {
            validator.showError(tvFullNameError, "Full Name is required", ivFullName);
            requiredValid = false;
        } else if (fullNameValid) {
            validator.hideError(tvFullNameError, ivFullName);
        } else
            requiredValid = false;


        if (validator.isEmpty(etEmail)) {
            validator.showError(tvEmailError, "Email Id is required", ivEmail);
            requiredValid = false;
        } else if (emailValid) {
            validator.hideError(tvEmailError, ivEmail);
        } else
            requiredValid = false;

        if (validator.isEmpty(etPhone)) {
            validator.showError(tvPhoneError, "Phone number is required", ivPhone);
            requiredValid = false;
        } else if (phoneValid) {
            validator.hideError(tvPhoneError, ivPhone);
        } else
            requiredValid = false;


        if (validator.isEmpty(etPass)) {
            validator.showError(tvPassError, "Create Password is required", ivPass);
            requiredValid = false;
        } else if (passValid) {
            validator.hideError(tvPassError, ivPass);
        } else
            requiredValid = false;


        if (validator.isEmpty(etCpass)) {
            validator.showError(tvCpassError, "Confirm Password is required", ivCpass);
            requiredValid = false;
        } else if (cpassValid && !validator.areEqual(etPass, etCpass)) {
            validator.showError(tvCpassError, "Password Mismatch", ivCpass);
            requiredValid = false;
        } else if (cpassValid) {
            validator.hideError(tvCpassError, ivCpass);
        } else
            requiredValid = false;

        // With every field valid, the terms box must be checked and the device online; if either
        // fails, a toast is shown and nothing is sent.
        if (requiredValid) {
            if(ckTerms.isChecked()) {
                NetworkUtils utils = new NetworkUtils();
                if (utils.isConnected(getApplicationContext())) {
                    submitRegistration();
                } else {
                    new ToastHelper(this).showToast("Please check your internet connection");
                }
            }else{
                Toast.makeText(getApplicationContext(),"Please select Terms and conditions",Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Shows a progress dialog and hands it, with the JSON body, to RequestSender together with the
     * activity as RequestCallback, so the reply comes back through onSuccess with request code
     * 102.
     */
    void submitRegistration() {
        AlertDialog dialog = new ProgressHelper(this).showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            jsonObject.put("name", etFullName.getText().toString());
            jsonObject.put("email", etEmail.getText().toString());
            jsonObject.put("mobile", etPhone.getText().toString());
            jsonObject.put("password", etPass.getText().toString());
            jsonObject.put("c_password", etCpass.getText().toString());
            // fingerprint is always sent empty; referredBy is empty when no referral was typed or
            // pre-filled.
            jsonObject.put("fingerprint", "");
            jsonObject.put("deviceId", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("referredBy", etRefer.getText().toString());

            String jsonString = jsonObject.toString();

            new RequestSender(this).sendRequest(Request.Method.POST, "https://api.example/api/v1/register", jsonString, this, dialog, this, 102);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the welcome screen is then started in
        // its place.
        super.onBackPressed();
        startActivity(new Intent(this, WelcomeScreenActivity.class));
        finish();
    }

    /**
     * Tapping a field's icon puts back the default icon with no error and marks the field invalid.
     * validateForm then rejects the field without a message until the field is edited again.
     */
    @OnClick(R.id.ivCpass)
    void onCPassClick(){
        validator.hideErrorWithIcon(tvCpassError, ivCpass, R.drawable.ic_password);
        cpassValid = false;
    }

    @OnClick(R.id.btSignIn)
    void onClick(){
        validateForm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the annotated views up in
        // the inflated layout.
        setContentView(R.layout.activity_register);
        session = AppStateStore.getInstance(this);
        ButterKnife.bind(RegisterActivity.this);

        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        validator = new InputValidator(RegisterActivity.this);
        // Firebase needs the Android context set before the reference below is created.
        Firebase.setAndroidContext(RegisterActivity.this);

        database = new Firebase("https://example-project.firebaseio.example/users1");

        // A referral id saved earlier under refer_id pre-fills the referral field.
        if (prefs.contains("refer_id")){
            etRefer.setText(prefs.getString("refer_id",""));
        }

        // Added last because the watchers use validator and the bound views.
        addTextWatchers();
    }

    /**
     * Same reset as onCPassClick, for the email field.
     */
    @OnClick(R.id.ivEmail)
    void onEmailClick(){
        validator.hideErrorWithIcon(tvEmailError, ivEmail, R.drawable.ic_mail);
        emailValid = false;
    }

    @OnClick(R.id.ivFullName)
    void onNameClick(){
        validator.hideErrorWithIcon(tvFullNameError, ivFullName, R.drawable.ic_user);
        fullNameValid = false;
    }

    @OnClick(R.id.ivPass)
    void onPassClick(){
        validator.hideErrorWithIcon(tvPassError, ivPass, R.drawable.ic_password);
        passValid = false;
    }

    @OnClick(R.id.ivPhone)
    void onPhoneClick(){
        validator.hideErrorWithIcon(tvPhoneError, ivPhone, R.drawable.ic_phone);
        phoneValid = false;
    }

    @OnClick(R.id.tvPrivacy)
    void onPrivacy(){
        showPopup("Privacy Policy", R.string.privacy_policy);
    }

    @OnClick(R.id.tvRefund)
    void onRefund(){
        showPopup("Refund Policy", R.string.refund_policy);
    }

    @OnClick(R.id.llSignIn)
    void onSignIn(){
        // Opens the login screen and finishes this one so the two don't stack.
        startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
        finish();
    }

    @OnClick(R.id.tvTerms)
    void onTerms(){
        showPopup("Terms & Conditions", R.string.terms_con);
    }

}
