/*
 * Screen that checks, each time it resumes, whether the user's profile is ready for the
 * scholarship and then sets up its buttons to match. onResume calls fetchProfileStatus. When a
 * network is available, that sends a GET through RequestSender; otherwise it writes a connection
 * message into infoView. The reply arrives in onSuccess with request code 146. A Status of 0 turns
 * the register button into a link to profile editing. Any other status shows an agreement
 * checkbox, and ticking it reveals a Next button leading to ScholarshipRegistrationActivity.
 * infoView and registerButton are looked up in onCreate, so it must run before either callback
 * touches them.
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ProfilEditActivity;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own RequestCallback, so replies to the requests it sends land in this
 * instance's onSuccess and onFailure.
 */
public class ScholarshipActivity extends AppCompatActivity implements RequestCallback {
    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.idProfileInfo)
    TextView idProfileInfo;

    /**
     * Uses the runtime class name, so any subclass logs under its own name.
     */
    String logTag = getClass().getName();

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    TextView infoView;
    /**
     * These are shared between onCreate, which looks them up, and the click listeners, which read
     * registerButton later.
     */
    Button registerButton,applyButton;
    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(String response, int requestCode) {
        Log.d(logTag,response);
        // Only replies tagged 146, the code fetchProfileStatus sends, are handled; other codes
        // fall through untouched.
        if(requestCode==146)
        {
            try {

                // A missing or non-numeric Status throws JSONException. The catch below only
                // prints it, so the button keeps the INVISIBLE state set in onCreate.
                int responseCode = new JSONObject(response).getInt("Status");
                // Status 0: the profile has to be completed first
                if (responseCode == 0) {

                    infoView = findViewById(R.id.idProfileInfo);
                    infoView.setText("Update your Profile and Come back ");
                    registerButton.setVisibility(View.VISIBLE);
                    registerButton.setText("Go To Profile");
                    registerButton = findViewById(R.id.btRegister);
                    // Each resume that gets status 0 sets this listener again; setOnClickListener
                    // replaces the previous one, so a click starts one profile-edit screen.
                    registerButton.setOnClickListener(new View.OnClickListener() {
                      @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ScholarshipActivity.this,ProfilEditActivity.class));

                        }
                    });
                } else {
                    infoView = findViewById(R.id.idProfileInfo);
                    infoView.setText("Click on I agree to Proceed Further");
                    // The button stays hidden until the checkbox is ticked; the checkbox listener
                    // below toggles it.
                    registerButton.setVisibility(View.GONE);
                    registerButton = findViewById(R.id.btRegister);

                    CheckBox agree = findViewById(R.id.scholarshipAgree);
                    agree.setVisibility(View.VISIBLE);
                    // A CheckBox toggles before its click listener runs, so isChecked inside
                    // onClick reports the new state.
                    agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean checked = ((CheckBox) view).isChecked();

                            if(checked)
                            {
                                registerButton.setVisibility(View.VISIBLE);
                                registerButton.setText("Next");
                                registerButton = findViewById(R.id.btRegister);
                                // Ticking again replaces this listener rather than adding one, so
                                // each click on Next still starts one registration screen.
                                registerButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(ScholarshipActivity.this,ScholarshipRegistrationActivity.class));

                                    }
                                });

                            }else{
                                // Unticking hides the button again, so the user can only go on
                                // while the box is ticked.
                                registerButton.setVisibility(View.GONE);
                            }
                        }
                    });



                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Failed requests change nothing, so the screen keeps whatever state it had.
     */
    @Override
    public void onFailure(int requestCode) {

    }

    /**
     * Runs from onResume, so the check repeats when the user comes back, for example after editing
     * the profile.
     */
    @SuppressLint("SetTextI18n")
    void fetchProfileStatus() {

        if (com.jalsarex.blocklogyapp.helpers.NetworkUtils.isNetworkAvailable(getApplicationContext())) {

            RequestSender rs = new RequestSender(this);
            // GET with no body; the reply comes back to onSuccess tagged 146.
            rs.sendRequest(Request.Method.GET, "https://api.example/api/v1/profilecheck", null, this, null, this, 146);
        } else {
            // Offline, no request is sent and onSuccess never runs, so only this message changes.
            infoView.setVisibility(View.VISIBLE);
            infoView.setText("Please check your internet connection");


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarshipinstruct);
        infoView = findViewById(R.id.idProfileInfo);
        registerButton = findViewById(R.id.btRegister);
        applyButton = findViewById(R.id.btApply);
        // INVISIBLE hides the button but keeps its layout space until the status reply decides
        // what it does.
        registerButton.setVisibility(View.INVISIBLE);



    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchProfileStatus();
    }


}
