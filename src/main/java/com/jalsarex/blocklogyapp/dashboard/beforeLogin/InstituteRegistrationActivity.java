/*
 * Collects an institute's registration details on a form, checks each field as the user types, and
 * posts the values as JSON to a registration endpoint. The watchers from setupTextWatchers keep
 * seven Boolean flags, one per field. validateAndSubmit reads those flags together with its own
 * emptiness checks, and tapping a field's icon clears its error and resets its flag to false.
 * Submission also needs the terms box ticked and a network connection, after which registerSchool
 * sends the body with request code 161. The reply arrives in onSuccess, which shows the server's
 * message and status. onCreate must bind the views and create the validator before installing the
 * watchers, because every watcher uses both.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.firebase.client.Firebase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RequestCallback so RequestSender can report results back here, told apart by the
 * request code passed when sending.
 */
public class InstituteRegistrationActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.ivFullName)
    ImageView ivFullName;
    @BindView(R.id.tvFullNameError)
    TextView tvFullNameError;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.ivEmail)
    ImageView ivEmail;
    @BindView(R.id.tvEmailError)
    TextView tvEmailError;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.tvPhoneError)
    TextView tvPhoneError;
    @BindView(R.id.etPrincipalname)
    EditText etPrincipalname;
    @BindView(R.id.ivPrincipalname)
    ImageView ivPrincipalname;
    @BindView(R.id.tvPrincipalnameError)
    TextView tvPrincipalnameError;
    @BindView(R.id.etInstitutecity)
    EditText etInstitutecity;
    @BindView(R.id.ivInstitutecity)
    ImageView ivInstitutecity;
    @BindView(R.id.tvInstitutecityError)
    TextView tvInstitutecityError;
    @BindView(R.id.ckTerms)
    CheckBox ckTerms;
    @BindView(R.id.etPass)
    EditText etPass;
    @BindView(R.id.ivPass)
    ImageView ivPass;
    @BindView(R.id.tvPassError)
    TextView tvPassError;
    @BindView(R.id.etCpass)
    EditText etCpass;
    @BindView(R.id.ivCpass)
    ImageView ivCpass;
    @BindView(R.id.tvCpassError)
    TextView tvCpassError;
    /**
     * Holds the fully qualified runtime class name. The name, principal, city, email and phone
     * watchers log each keystroke under this tag.
     */
    String logTag = this.getClass().getName();
    InputValidator validator;
    Firebase usersRef;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    public AppStateStore session;
    @BindView(R.id.tvSucess)
    TextView tvSucess;


    /**
     * Each flag starts true, so a field the user never typed in does not block submission through
     * its flag; validateAndSubmit rejects empty fields separately. A watcher changes its flag only
     * while the field is non-empty, and each icon click handler sets its flag to false.
     */
    Boolean nameValid = true;
    Boolean emailValid = true;
    Boolean passValid = true;
    Boolean cpassValid = true;
    Boolean phoneValid = true;
    Boolean cityValid = true;
    Boolean principalValid = true;


    /**
     * Handles only the registration reply: it parses the response as JSON, shows its Message in
     * tvSucess and its Status in a short toast.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        // 161 is the code registerSchool passes to RequestSender, so any other request code is
        // ignored here.
        if (requestCode == 161) {
            try {
                Log.d("saqwedq", response);
                // A reply that is not JSON, or lacks Message or Status, throws and the exception
                // is only printed. If Message is missing, tvSucess has already been made visible
                // with its previous text, and the toast is skipped.
                JSONObject reply = new JSONObject(response);
                tvSucess.setVisibility(View.VISIBLE);
                tvSucess.setText(reply.getString("Message"));
                Toast.makeText(this, reply.getString("Status"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The text argument is a string resource id, not a literal. Its text fills the popup body, and
     * the first argument becomes the heading.
     */
    public void showPopup(String heading, int text) {

        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with a null parent because the dialog supplies the container once setView is
        // called.
        View dialogView = inflater.inflate(R.layout.layout_poup, null);
        TextView tvPay = dialogView.findViewById(R.id.tvPay);
        TextView tvHeading = dialogView.findViewById(R.id.tvHeading);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        dialogBuilder.setView(dialogView);
        tvHeading.setText(heading);
        // getResources().getString resolves the resource id and throws Resources.NotFoundException
        // for an id with no matching string.
        tvPay.setText(getResources().getString(text));
        android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // The close icon dismisses the same dialog instance that the listener captures, which is
        // why alertDialog is created before the listener is attached.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onFailure(int requestCode) {

    }

    /**
     * Installs one watcher per input field. Each watcher validates in onTextChanged, so the result
     * tracks every keystroke, and the other two callbacks stay empty. For a non-empty field it
     * shows or hides the error and sets the matching flag. For an emptied field it only restores
     * the default icon and keeps the flag as it was, leaving validateAndSubmit's emptiness check
     * to catch it.
     */
    void setupTextWatchers() {
        etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(logTag, s.toString());
                if (!s.toString().isEmpty()) {
                    // isAlphabetic is given the EditText rather than s; by the time onTextChanged
                    // runs, the view already holds the new text.
                    if (!validator.isAlphabetic(etFullName)) {
                        nameValid = false;
                        validator.showError(tvFullNameError, "Please Enter valid Name", ivFullName);
                    } else {
                        validator.hideError(tvFullNameError, ivFullName);
                        nameValid = true;
                    }
                } else {
                    validator.hideErrorWithIcon(tvFullNameError, ivFullName, R.drawable.ic_user);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPrincipalname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(logTag, s.toString());
                if (!s.toString().isEmpty()) {
                    if (!validator.isAlphabetic(etPrincipalname)) {
                        principalValid = false;
                        validator.showError(tvPrincipalnameError, "Please Enter valid Name", ivPrincipalname);
                    } else {
                        validator.hideError(tvPrincipalnameError, ivPrincipalname);
                        principalValid = true;
                    }
                } else {
                    validator.hideErrorWithIcon(tvPrincipalnameError, ivPrincipalname, R.drawable.ic_user);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInstitutecity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(logTag, s.toString());
                if (!s.toString().isEmpty()) {
                    if (!validator.isAlphabetic(etInstitutecity)) {
                        cityValid = false;
                        validator.showError(tvInstitutecityError, "Please Enter valid City Name", ivInstitutecity);
                    } else {
                        validator.hideError(tvInstitutecityError, ivInstitutecity);
                        cityValid = true;
                    }
                } else {
                    validator.hideErrorWithIcon(tvInstitutecityError, ivInstitutecity, R.drawable.ic_user);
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
                Log.d(logTag, s.toString());
                if (!s.toString().isEmpty()) {
                    // Email and phone are checked on the string s, whereas the name and city
                    // watchers pass the EditText itself.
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
                Log.d(logTag, s.toString());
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

                    // Accepts lengths 3 through 11 inclusive: 2 characters fail, 3 and 11 pass, 12
                    // fails. Only the length is checked, not the content.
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

                    // This confirmation field accepts 3 to 11 characters inclusive, as etPass does.
                    // The equality check against etPass runs only once the length is in range.
                    if (s.length() > 11 || s.length() < 3) {

                        validator.showError(tvCpassError, "Password length should be greater than 3 and less than 10 characters", ivCpass);
                        cpassValid = false;
                    } else {
                        // The comparison runs only when this field changes, so cpassValid reflects
                        // etPass as it was at the last confirmation edit. validateAndSubmit
                        // compares the two again.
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
     * The three policy links share showPopup, each passing a fixed heading and a string resource
     * id for the body.
     */
    @OnClick(R.id.tvPrivacy)
    void onPrivacy() {
        showPopup("Privacy Policy", R.string.privacy_policy);
    }

    @OnClick(R.id.tvRefund)
    void onRefund() {
        showPopup("Refund Policy", R.string.refund_policy);
    }

    @OnClick(R.id.tvTerms)
    void onTerms() {
        showPopup("Terms & Conditions", R.string.terms_con);
    }

    /**
     * Clears the error, restores the default icon and sets nameValid to false. A non-empty name
     * then blocks submission until it is edited again and the watcher re-validates it. The other
     * icon handlers below follow the same pattern for their own fields.
     */
    @OnClick(R.id.ivFullName)
    void onNameClick() {
        validator.hideErrorWithIcon(tvFullNameError, ivFullName, R.drawable.ic_user);
        nameValid = false;
    }

    @OnClick(R.id.ivEmail)
    void onEmailClick() {
        validator.hideErrorWithIcon(tvEmailError, ivEmail, R.drawable.ic_mail);
        emailValid = false;
    }

    @OnClick(R.id.ivPhone)
    void onPhoneClick() {
        validator.hideErrorWithIcon(tvPhoneError, ivPhone, R.drawable.ic_phone);
        phoneValid = false;
    }

    @OnClick(R.id.ivPrincipalname)
    void onPnameClick() {
        validator.hideErrorWithIcon(tvPrincipalnameError, ivPrincipalname, R.drawable.ic_user);
        principalValid = false;
    }

    @OnClick(R.id.ivInstitutecity)
    void onIcityClick() {
        validator.hideErrorWithIcon(tvInstitutecityError, ivInstitutecity, R.drawable.ic_city);
        cityValid = false;
    }

    @OnClick(R.id.ivCpass)
    void onCPassClick() {
        validator.hideErrorWithIcon(tvCpassError, ivCpass, R.drawable.ic_password);
        cpassValid = false;
    }

    @OnClick(R.id.ivPass)
    void onPassClick() {
        validator.hideErrorWithIcon(tvPassError, ivPass, R.drawable.ic_password);
        passValid = false;
    }

    @OnClick(R.id.tvSignIn)
    void onSignIn() {
        // finish removes this screen, so pressing back on the login screen does not return to this
        // form.
        startActivity(new Intent(this, InstituteLoginActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and FirstLoginActivity is then started, so leaving
        // this form by back opens that screen.
        super.onBackPressed();
        startActivity(new Intent(this, FirstLoginActivity.class));
        finish();
    }

    @OnClick(R.id.btnSubmit)
    void onClick() {
        validateAndSubmit();
    }

    /**
     * Checks every field in turn without stopping at the first failure, so all errors show at
     * once. A field passes only when it is non-empty and its flag is true. An empty field gets a
     * "required" error. A non-empty field with a false flag sets valid to false but keeps whatever
     * error its watcher or icon click left. Example: name "Ann", email empty, all flags true: the
     * name error is hidden, email shows "Email Id is required", valid ends false, and nothing is
     * sent.
     */
    void validateAndSubmit() {
        Boolean valid = true;

        if (validator.isEmpty(etFullName)) {
            validator.showError(tvFullNameError, "Full Name is required", ivFullName);
            valid = false;
        } else {
            if (nameValid) {
                validator.hideError(tvFullNameError, ivFullName);
            } else {
                valid = false;
            }
        }
        if (validator.isEmpty(etEmail)) {
            validator.showError(tvEmailError, "Email Id is required", ivEmail);
            valid = false;
        } else {
            if (emailValid) {
                validator.hideError(tvEmailError, ivEmail);
            } else {
                valid = false;
            }
        }
        if (validator.isEmpty(etPhone)) {
            validator.showError(tvPhoneError, "Phone number is required", ivPhone);
            valid = false;
        } else {
            if (phoneValid) {
                validator.hideError(tvPhoneError, ivPhone);
            } else {
                valid = false;
            }
        }
        if (validator.isEmpty(etPrincipalname)) {
            validator.showError(tvPrincipalnameError, "Principal Name is required", ivPrincipalname);
            valid = false;
        } else {
            if (principalValid) {
                validator.hideError(tvPrincipalnameError, ivPrincipalname);
            } else {
                valid = false;
            }
        }
        if (validator.isEmpty(etInstitutecity)) {
            validator.showError(tvInstitutecityError, "City Name is required", ivInstitutecity);
            valid = false;
        } else {
            if (cityValid) {
                validator.hideError(tvInstitutecityError, ivInstitutecity);
            } else {
                valid = false;
            }
        }
        if (validator.isEmpty(etPass)) {
            validator.showError(tvPassError, "Create Password is required", ivPass);
            valid = false;
        } else {
            if (passValid) {
                validator.hideError(tvPassError, ivPass);
            } else {
                valid = false;
            }
        }
        if (validator.isEmpty(etCpass)) {
            validator.showError(tvCpassError, "Confirm Password is required", ivCpass);
            valid = false;
        } else if (cpassValid && !validator.areEqual(etPass, etCpass)) {
            // The watcher compares only when this field changes, so etPass may have been edited
            // since.
            validator.showError(tvCpassError, "Password Mismatch", ivCpass);
            valid = false;
        } else {
            if (cpassValid) {
                validator.hideError(tvCpassError, ivCpass);
            } else {
                valid = false;
            }
        }


        // The terms box and then connectivity are checked only after every field passes, each with
        // its own message. When both are satisfied, registerSchool sends the request.
        if (valid) {
            if (ckTerms.isChecked()) {

                if (NetworkUtils.isConnected(getApplicationContext())) {
                    registerSchool();

                } else {
                    new ToastHelper(this).showToast("Please check your internet connection");
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please select Terms and conditions", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Shows a progress dialog, builds a JSON body from the six field values as typed, without
     * trimming, and posts it through RequestSender. The dialog, this activity and request code 161
     * go along with the body; onSuccess matches that code.
     */
    void registerSchool() {

        // The dialog is created before the body is built and is handed to RequestSender along with
        // the request.
        AlertDialog progressDialog = new ProgressHelper(this).showProgress();

        JSONObject body = new JSONObject();
        try {
            body.put("school_name", etFullName.getText().toString());
            body.put("school_email", etEmail.getText().toString());
             body.put("school_city",etInstitutecity.getText().toString());
             body.put("school_principal", etPrincipalname.getText().toString());
            body.put("school_telephone_number", etPhone.getText().toString());
            // The confirmation field's text is sent as the password. Reaching this point requires
            // it to match etPass, which validateAndSubmit checks.
            body.put("password", etCpass.getText().toString());
            // Serialises the body into the string that RequestSender posts as the request body.
            String signUpParams = body.toString();
            new RequestSender(this)
                    .sendRequest(Request.Method.POST
                            , "https://school-portal.example/api/v1/registerschool"
                            , signUpParams
                            , this
                            , progressDialog
                            , this
                            , 161);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instituteregistration);
        session = AppStateStore.getInstance(this);
        ButterKnife.bind(this);
        prefs = getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        validator = new InputValidator(this);
        // The legacy Firebase client requires setAndroidContext before any Firebase reference is
        // created, so this call must stay ahead of the next line.
        Firebase.setAndroidContext(this);
        usersRef = new Firebase("https://sample-project.example/users");


        setupTextWatchers();
    }
}
