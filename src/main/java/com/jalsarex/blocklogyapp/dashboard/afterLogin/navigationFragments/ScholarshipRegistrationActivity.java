/*
 * Form screen that sends three typed values as a registration request and moves on to
 * ScholarshipSlotActivity when the server accepts it. A click on the update button, wired by the
 * binding class, calls onUpdate, which calls submitRegistration. That builds a JSON body from the
 * three text fields and POSTs it with a progress dialog, or shows a toast when offline. onSuccess
 * handles code 151: a Status of Success opens the slot screen, shows the server's Response text
 * and closes this one, while any other status only shows that text. onCreate binds the views and
 * prepares the validator, a Firebase reference and a shared preferences editor.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
import com.firebase.client.Firebase;

import org.json.JSONException;
import org.json.JSONObject;

public class ScholarshipRegistrationActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etMobile)
    EditText etMobile;

    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.tvFullNameError)
    TextView tvFullNameError;

    @BindView(R.id.tvPhoneError)
    TextView tvPhoneError;

    @BindView(R.id.btUpdate)
    Button btUpdate;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.tvPEmailError)
    TextView tvPEmailError;

    @BindView(R.id.tvMsg)
    TextView tvMsg;


    @BindView(R.id.svView)
    ScrollView svView;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    String logTag = getClass().getName();
    String branch = "", email = "";
    private int formStep = 1;
    InputValidator validator;
    Bitmap photo = null;
    String mobile = "";
    Firebase usersRef;
    String countryCode = "91";
    String country = "India";
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String message = "";


    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        Log.d(logTag, response);

        // Only replies tagged 151, the code submitRegistration sends, are handled.
        if (requestCode == 151) {
            Log.d("dgfhdf", response);
            try {
                // Status is compared ignoring case, so SUCCESS also counts. A missing Status or
                // Response key throws JSONException, which is caught below, and the form stays
                // open.
                if (new JSONObject(response).getString("Status").equalsIgnoreCase("Success")) {
                    // The toast uses the application context because this activity finishes right
                    // after it.
                    startActivity(new Intent(ScholarshipRegistrationActivity.this, ScholarshipSlotActivity.class));
                    String msg = new JSONObject(response).getString("Response");
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    // finish removes the form from the back stack, so Back from the slot screen
                    // does not return here.
                    finish();
                } else {
                    String error = new JSONObject(response).getString("Response");
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onFailure(int requestCode) {

    }

    void submitRegistration() {

        NetworkUtils util = new NetworkUtils();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ProgressHelper progressHelper = new ProgressHelper(ScholarshipRegistrationActivity.this);
            // The dialog is handed to the sender along with the request; this method never
            // dismisses it itself.
            AlertDialog progressDialog = progressHelper.showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                // Values are trimmed so surrounding spaces are not sent; the etName field's text
                // goes under the branch key.
                jsonObject.put("branch", etName.getText().toString().trim());
                jsonObject.put("parents_email", etEmail.getText().toString().trim());
                jsonObject.put("parents_mobile", etMobile.getText().toString().trim());

                String jsonRequest = jsonObject.toString();
                Log.d(logTag, jsonRequest);
                RequestSender rs = new RequestSender(this);
                // POST with the JSON body. The progress dialog travels with the request, and
                // the reply is tagged 151 for onSuccess.
                rs.sendRequest(Request.Method.POST, "https://api.example/api/v1/testregister", jsonRequest, this, progressDialog, this, 151);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Offline, no dialog is shown and no request is sent.
            ToastHelper toastHelper = new ToastHelper(ScholarshipRegistrationActivity.this);
            toastHelper.showToast("Please check your internet connection");


        }
    }

    /**
     * Runs through the debounced click listener set up in the binding class; each run submits the
     * form.
     */
    @OnClick(R.id.btUpdate)
    void onUpdate() {

        Boolean validate = true;
        if (validate) {
            submitRegistration();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarshipprofile);
        // Binding must follow setContentView, because submitRegistration and the next line use the
        // bound fields.
        ButterKnife.bind(this);
        tvText.setText("Update Details");
        validator = new InputValidator(this);


        // The Android context has to be set before the Firebase reference on the next line is
        // created.
        Firebase.setAndroidContext(this);
        usersRef = new Firebase("https://YOUR_FIREBASE_PROJECT_ID.firebaseio.com/users1");
        // The preferences are opened in private mode, and the editor is kept in a field so later
        // writes can share it.
        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        prefsEditor = prefs.edit();

    }

}
