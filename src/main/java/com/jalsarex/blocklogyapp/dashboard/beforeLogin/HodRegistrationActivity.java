/*
 * Runs a registration form that posts teacher details, with five text fields checked as the user
 * types, a school picked from a list fetched at start-up, and a terms checkbox. onCreate sends the
 * school-list request under code 108 and attaches the field watchers; onSuccess fills schools,
 * which showSchoolPicker reads each time it opens. The watchers set per-field flags, and
 * validateAndSubmit, run from the sign-up button, combines these with empty checks, the checkbox
 * and a connectivity check before registerTeacher posts the form as JSON under code 160. The
 * server's message from that reply is shown in tvSucess. Views and click handlers come from
 * ButterKnife, so binding must happen in onCreate before the watchers are attached.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.TripleLineFilterAdapter;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.LocationItem;
import com.firebase.client.Firebase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RequestCallback so both network calls report back here, told apart by the request
 * code given to RequestSender.
 */
public class HodRegistrationActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.tvFullNameError) TextView tvFullNameError;
    @BindView(R.id.tvEmailError) TextView tvEmailError;
    @BindView(R.id.tvPhoneError) TextView tvPhoneError;
    @BindView(R.id.tvPassError) TextView tvPassError;
    @BindView(R.id.tvCpassError) TextView tvCpassError;
    @BindView(R.id.etFullName) EditText etFullName;
    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etPass) EditText etPass;
    @BindView(R.id.etCpass) EditText etCpass;
    @BindView(R.id.ivFullName) ImageView ivFullName;
    @BindView(R.id.ivEmail) ImageView ivEmail;
    @BindView(R.id.ivPhone) ImageView ivPhone;
    @BindView(R.id.ivPass) ImageView ivPass;
    @BindView(R.id.ivCpass) ImageView ivCpass;
    @BindView(R.id.tvSchool) TextView tvSchool;
    @BindView(R.id.tvSucess) TextView tvSucess;
    @BindView(R.id.ckTerms) CheckBox ckTerms;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Replaced by a fresh list on each school-list response. It is empty until then, and stays
     * empty if no connection was available at start-up.
     */
    ArrayList<LocationItem> schools = new ArrayList<>();
    /**
     * Set only from the second text view of the row the user picks, and sent as school_id by
     * registerTeacher.
     */
    String schoolId="";
    TripleLineFilterAdapter schoolAdapter;
    InputValidator validator;
    String schoolName;
    com.firebase.client.Firebase usersRef;
    /**
     * Evaluated at construction, so it holds the runtime class name. It is used as the log tag in
     * the name, email and phone watchers.
     */
    String logTag = getClass().getName();
    /**
     * Each per-field flag is set only when that field's text changes to something non-empty.
     * Clearing a field or tapping its icon leaves the flag false or unchanged, not re-evaluated.
     * validateAndSubmit reads these flags instead of re-running the checks, except that it compares
     * the two passwords again.
     */
    Boolean nameValid = true;
    Boolean emailValid = true;
    Boolean passValid = true;
    Boolean cpassValid = true;
    Boolean phoneValid = true;


    /**
     * Opens a searchable dialog listing the schools from the last 108 response (none before it
     * arrives, or when it was never sent for want of a connection). Picking a row sets
     * tvSchool to the name and schoolId to the id.
     */
    void showSchoolPicker(){
        // Inflating against the content view gives the dialog layout proper layout params without
        // attaching it there, since attachToRoot is false.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(HodRegistrationActivity.this).inflate(R.layout.layout_school_list, viewGroup, false);
        final ListView lvSchools;
        EditText inputSearch;
        lvSchools = dialogView.findViewById(R.id.list_view);
        inputSearch = dialogView.findViewById(R.id.inputSearch);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(HodRegistrationActivity.this);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // A new adapter is built on each opening, so it wraps whatever list schools holds at that
        // moment and the search starts unfiltered.
        schoolAdapter = new TripleLineFilterAdapter(HodRegistrationActivity.this, schools);
        lvSchools.setAdapter(schoolAdapter);
        lvSchools.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and id are read from the tapped row's own views rather than from schools by
                // position, because the position counts the adapter's current rows, which may
                // differ from schools once a search filter is applied.
                TextView tvScName = view.findViewById(R.id.text1);
                TextView tvScId = view.findViewById(R.id.text2);
                tvSchool.setText(tvScName.getText().toString());
                schoolId = tvScId.getText().toString();
                Log.d("schoolid",schoolId);
                alertDialog.dismiss();
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                schoolAdapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound views in it.
        // setupTextWatchers likewise needs the bound fields, so it runs after binding.
        setContentView(R.layout.activity_hodregistration);
        session = AppStateStore.getInstance(this);
        ButterKnife.bind(this);
        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        validator = new InputValidator(HodRegistrationActivity.this);
        // The Firebase client needs the Android context set before any reference is created.
        Firebase.setAndroidContext(this);
        usersRef = new Firebase("https://YOUR_FIREBASE_PROJECT.firebaseio.com/users");
        // Started early so the list has a chance to arrive before the picker is first opened. The
        // reply lands in onSuccess with code 108.
        fetchSchools();
        setupTextWatchers();
        tvSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSchool.setVisibility(View.VISIBLE);
                // This local shadows the field but finds the same view by id, so schoolName
                // receives the text currently shown, such as a name picked earlier in the dialog.
                TextView tvSchool = findViewById(R.id.tvSchool);
                schoolName = tvSchool.getText().toString();
            }
        });
    }

    /**
     * Shows a closable popup with a literal heading and body text loaded from the string resource
     * id in text. The terms, privacy and refund links use it.
     */
    public void showInfoDialog(String heading,int text){
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_poup, null);
        TextView tvText = dialogView.findViewById(R.id.tvPay);
        TextView tvHeading = dialogView.findViewById(R.id.tvHeading);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        dialogBuilder.setView(dialogView);
        tvHeading.setText(heading);
        tvText.setText(getResources().getString(text));
        final android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }



    // 108: school list response, 160: teacher registration response
    @Override
    public void onSuccess(String result, int requestCode) {
        try {
            if (requestCode == 108) {
                try {
                    // Reassigning rather than clearing means an already open picker keeps its old
                    // list, and the new entries show the next time it opens. If parsing fails part
                    // way, entries added before the bad element stay, so a malformed element at
                    // index 3 leaves the first three.
                    schools = new ArrayList<>();
                    JSONObject response = new JSONObject(result);
                    JSONArray jsonarray = response.getJSONArray("data");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        // Each element must carry string fields name and id. The third
                        // LocationItem argument is passed as an empty string here.
                        LocationItem location = new LocationItem(jsonarray.getJSONObject(i).getString("name"), jsonarray.getJSONObject(i).getString("id"), "");
                        schools.add(location);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == 160) {
                Log.d("saqwedq", result);
                JSONObject registerInfo = new JSONObject(result);
                // The view is made visible before Message is read, so a reply without that key
                // leaves it shown with its earlier text and jumps to the outer catch, skipping the
                // toast.
                tvSucess.setVisibility(View.VISIBLE);
                tvSucess.setText(registerInfo.getString("Message"));
                Toast.makeText(this, registerInfo.getString("Status"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    /**
     * Sends a GET with no body or progress dialog under code 108. Without a connection it only
     * shows a toast, and since onCreate is the only caller, the picker lists nothing for the rest
     * of this activity's life.
     */
    void fetchSchools(){
        NetworkUtils networkUtils = new NetworkUtils();
        if (networkUtils.isNetworkAvailable(getApplicationContext())) {
            new RequestSender(HodRegistrationActivity.this).sendRequest(Request.Method.GET, "https://app.example/api/v1/get_schools", null, this, null, this,108);
        } else {
            Toast.makeText(HodRegistrationActivity.this, "Check Internet Connectoin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attaches one watcher per field, each running on every edit. Non-empty text is checked, and
     * the error row, icon and flag are updated. Empty text only hides the error and restores the
     * field's default icon.
     */
    void setupTextWatchers(){
        etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(logTag,s.toString());
                if(!s.toString().isEmpty()){
                // isAlphabetic receives the EditText itself, not s, so it reads the field's
                // current text.
                if(!validator.isAlphabetic(etFullName)){
                    nameValid = false;
                    validator.showError(tvFullNameError,"Please Enter valid Name",ivFullName);
                }else{
                    validator.hideError(tvFullNameError,ivFullName);
                nameValid = true;}}else {
                    validator.hideErrorWithIcon(tvFullNameError,ivFullName,R.drawable.ic_user);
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
                Log.d(logTag,s.toString());
                        if(!s.toString().isEmpty()){
                        if(!validator.isValidEmail(s.toString())){
                            validator.showError(tvEmailError,"Please Enter valid Email Id",ivEmail);
                            emailValid = false;
                        }else{
                            validator.hideError(tvEmailError,ivEmail);
                            emailValid = true;
                        }}else {
                            validator.hideErrorWithIcon(tvEmailError,ivEmail,R.drawable.ic_mail);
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
                Log.d(logTag,s.toString());
                if(!s.toString().isEmpty()){
                if(!validator.isValidPhone(s.toString())){
                    validator.showError(tvPhoneError,"Please Enter valid Phone number",ivPhone);
                    phoneValid = false;
                }else{
                    validator.hideError(tvPhoneError,ivPhone);
                phoneValid = true;
            }}else {
                    validator.hideErrorWithIcon(tvPhoneError,ivPhone,R.drawable.ic_phone);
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
                if(!s.toString().isEmpty()){
                // Lengths 3 through 11 pass. For example, 2 or 12 characters set passValid to
                // false.
                if(s.length() > 11 || s.length() < 3 ){
                    validator.showError(tvPassError,"Password length should be greater than 3 and less than 10 characters",ivPass);
                    passValid = false;
                }else{
                    validator.hideError(tvPassError,ivPass);
                passValid = true;}}else {
                    validator.hideErrorWithIcon(tvPassError,ivPass,R.drawable.ic_password);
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
                if(!s.toString().isEmpty()){
                // The length check runs first, so a confirmation that is too short reports a
                // length error rather than a mismatch. Only after it passes is the text compared
                // with etPass; for example, "abcd" against "abce" gives Password Mismatch.
                if(s.length() > 11 || s.length() < 3 ){
                    validator.showError(tvCpassError,"Password length should be greater than 3 and less than 10 characters",ivCpass);
                    cpassValid = false;
                }else if(!validator.areEqual(etPass,etCpass)){
                    validator.showError(tvCpassError,"Password Mismatch",ivCpass);
                    cpassValid = false;
                }else{
                    validator.hideError(tvCpassError,ivCpass);
                cpassValid = true;}}else {
                    validator.hideErrorWithIcon(tvCpassError,ivCpass,R.drawable.ic_password);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks all five fields without stopping at the first failure, so every error shows at once.
     * An empty field gets a required message, and a non-empty one passes only if its watcher flag
     * is true. After that, the terms box and then connectivity are checked before registerTeacher
     * runs.
     */
    void validateAndSubmit(){
        Boolean validated = true;
        if(validator.isEmpty(etFullName)){
            validator.showError(tvFullNameError,"Full Name is required",ivFullName);
            validated = false;
        }else{
            // When the flag is false, its error was already shown by the watcher or hidden by an
            // icon tap, so only validated is cleared here.
            if(nameValid){validator.hideError(tvFullNameError,ivFullName);}else{validated = false;}
        }

        if(validator.isEmpty(etEmail)){
            validator.showError(tvEmailError,"Email Id is required",ivEmail);
            validated = false;
        }else{
            if(emailValid){validator.hideError(tvEmailError,ivEmail);}else{validated = false;}
        }

        if(validator.isEmpty(etPhone)){
            validator.showError(tvPhoneError,"Phone number is required",ivPhone);
            validated = false;
        }else{
            if(phoneValid){validator.hideError(tvPhoneError,ivPhone);}else{validated = false;}
        }
        if(validator.isEmpty(etPass)){
            validator.showError(tvPassError,"Create Password is required",ivPass);
            validated = false;
            }else{
                if(passValid){validator.hideError(tvPassError,ivPass);}else{validated = false;}
            }
         if(validator.isEmpty(etCpass)){
            validator.showError(tvCpassError,"Confirm Password is required",ivCpass);
            validated = false;
        }else if(cpassValid && !validator.areEqual(etPass,etCpass)){
            // The watcher compares only when this field changes, so etPass may have been edited since.
            validator.showError(tvCpassError,"Password Mismatch",ivCpass);
            validated = false;
        }else{
                if(cpassValid){validator.hideError(tvCpassError,ivCpass);}else{validated = false;}
        }

        if(validated){
                    if (ckTerms.isChecked()) {
                        NetworkUtils networkUtils = new NetworkUtils();
                        if (networkUtils.isNetworkAvailable(getApplicationContext())) {
                            registerTeacher();
                        } else {
                            new ToastHelper(HodRegistrationActivity.this).showToast("Please check your internet connection");
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please select Terms and conditions", Toast.LENGTH_SHORT).show();
                    }
        }
    }

    /**
     * Shows a progress dialog and hands it to RequestSender along with the JSON body. The reply
     * arrives in onSuccess under code 160.
     */
    void registerTeacher(){
        AlertDialog progressDialog = new ProgressHelper(this).showProgress();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("teacher_name", etFullName.getText().toString());
            jsonObj.put("teacher_telephone_number", etPhone.getText().toString());
            jsonObj.put("school_id", schoolId); //pass school id
            jsonObj.put("teacher_email", etEmail.getText().toString());
            // The password is taken from the confirmation field. Submission is reached only when
            // it matches etPass, which validateAndSubmit checks.
            jsonObj.put("password", etCpass.getText().toString());
            final String requestBody = jsonObj.toString();
            new RequestSender(HodRegistrationActivity.this).sendRequest(Request.Method.POST, "https://app.example/api/v1/registerteacher",
                    requestBody, HodRegistrationActivity.this, progressDialog, HodRegistrationActivity.this ,160);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvTerms) void onTerms(){
        showInfoDialog("Terms & Conditions",R.string.terms_con);
    }

    @OnClick(R.id.tvPrivacy) void onPrivacy(){
        showInfoDialog("Privacy Policy",R.string.privacy_policy);
    }

    @OnClick(R.id.tvRefund) void onRefund(){
        showInfoDialog("Refund Policy",R.string.refund_policy);
    }


    @OnClick(R.id.btSignIn)
    void onClick(){
        validateAndSubmit();
    }

    /**
     * Like the other icon handlers, it resets the icon and marks the field invalid until its text
     * changes again, which makes validateAndSubmit reject the form.
     */
    @OnClick(R.id.ivCpass) void onCPassClick(){
        validator.hideErrorWithIcon(tvCpassError,ivCpass,R.drawable.ic_password);
        cpassValid = false;
    }

    @OnClick(R.id.ivPass) void onPassClick(){
        validator.hideErrorWithIcon(tvPassError,ivPass,R.drawable.ic_password);
        passValid = false;
    }

    @OnClick(R.id.ivPhone) void onPhoneClick(){
        validator.hideErrorWithIcon(tvPhoneError,ivPhone,R.drawable.ic_phone);
        phoneValid = false;
    }

    @OnClick(R.id.ivEmail) void onEmailClick(){
        validator.hideErrorWithIcon(tvEmailError,ivEmail,R.drawable.ic_mail);
        emailValid = false;
    }

    @OnClick(R.id.ivFullName) void onNameClick(){
        validator.hideErrorWithIcon(tvFullNameError,ivFullName,R.drawable.ic_user);
        nameValid = false;
    }

    /**
     * Finishing here keeps this form off the back stack once the login screen opens.
     */
    @OnClick(R.id.llSignIn) void onSignIn(){
        startActivity(new Intent(HodRegistrationActivity.this,HodLoginActivity.class));
        finish();
    }

    @OnClick(R.id.llSchool) void onSchoolClick(){
                    showSchoolPicker();
    }

    public AppStateStore session;

    /**
     * super.onBackPressed() already finishes the activity. The explicit start makes back always
     * lead to FirstLoginActivity, whatever screen launched this one.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(HodRegistrationActivity.this,FirstLoginActivity.class));
        finish();

    }
}
