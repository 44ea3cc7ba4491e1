/*
 * Lets the user change their password: reads the current, new and confirm fields, checks them on
 * the device, and posts them as JSON to the change-password endpoint through RequestSender. The
 * reply comes back to onSuccess, which always shows the server's "message" text. When "status" is
 * "true", it also clears the "jalsarex" preferences, the AppStateStore session and the Facebook
 * login, and then opens FirstLoginActivity in place of the host activity. The input and button
 * fields are set by ButterKnife and then looked up again in the host activity's view tree, so that
 * tree must contain these ids.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.facebook.login.LoginManager;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own RequestCallback, so replies to the request sent from submitPasswordChange arrive
 * at onSuccess or onFailure below.
 */
public class HodPasswordFragment extends Fragment implements RequestCallback {
    String logTag = this.getClass().getName();
    View rootView;
    @BindView(R.id.tvOpass)
    EditText tvOpass;
    @BindView(R.id.tvNpass)
    EditText tvNpass;
    @BindView(R.id.tvCpass)
    EditText tvCpass;
    @BindView(R.id.btPass)
    Button btPass;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    /**
     * Shared app state, cleared together with the preferences after a successful change.
     */
    public AppStateStore session;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run after inflation so that tvMessage, which is not looked up
        // again here, points at this fragment's view.
        rootView = inflater.inflate(R.layout.fragment_hodpassword, container, false);
        ButterKnife.bind(this, rootView);
        tvOpass = getActivity().findViewById(R.id.tvOpass);
        tvNpass = getActivity().findViewById(R.id.tvNpass);
        tvCpass = getActivity().findViewById(R.id.tvCpass);
        prefs = getActivity().getSharedPreferences(
                "jalsarex", Context.MODE_PRIVATE);
        session = AppStateStore.getInstance(getActivity());

        // Hides the host's profile header and heading, then reuses the host's tvText as the page
        // title.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        TextView textView = getActivity().findViewById(R.id.tvText);
        textView.setText("Password Change");

        btPass = getActivity().findViewById(R.id.btPass);


        prefs = getActivity().getSharedPreferences(
                "jalsarex", Context.MODE_PRIVATE);

        // One editor is kept for the fragment's life so onSuccess can clear the whole "jalsarex"
        // preferences file in a single step.
        prefsEditor = prefs.edit();

        return rootView;
    }

    /**
     * Shows a progress dialog and then sends the three field values, unchanged, as one JSON
     * object; the dialog is handed to RequestSender along with the request, and no further field
     * checks are made here.
     */
    void submitPasswordChange(){
        AlertDialog alertDialog = new ProgressHelper(getActivity()).showProgress();
        JSONObject body = new JSONObject();
        try{
            body.put("current_password",tvOpass.getText().toString());
            body.put("new_password",tvNpass.getText().toString());
            body.put("confirm_new_password",tvCpass.getText().toString());
            String jsonBody = body.toString();
            // Request code 166 comes back in onSuccess, which handles any reply the same way
            // whatever its code.
            new RequestSender(getActivity()).sendRequest(Request.Method.POST, "https://edu-portal.example/api/teacher/changepassword", jsonBody, getActivity(), alertDialog, this, 166);
       }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on btPass taps through the ButterKnife binding and validates before any request is
     * sent.
     */
    @OnClick(R.id.btPass)
    void callPass() {
        tvOpass = Objects.requireNonNull(getActivity()).findViewById(R.id.tvOpass);
        tvNpass = getActivity().findViewById(R.id.tvNpass);
        tvCpass = getActivity().findViewById(R.id.tvCpass);
        if(tvOpass.getText().toString().equalsIgnoreCase("")&& tvNpass.getText().toString().equalsIgnoreCase("") && tvCpass.getText().toString().equalsIgnoreCase("")){
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Enter All the Details");
        }
        // the checks below still run and may replace this message
        if(tvOpass.getText().toString().equalsIgnoreCase("")){
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Enter old Password");
        }
        else if(tvNpass.getText().toString().equalsIgnoreCase(tvCpass.getText().toString())){
            submitPasswordChange();
        }
        else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Password Does not match");
        }
    }
    /**
     * Parses the reply as JSON and needs both "message" and "status" keys; a missing key or
     * non-JSON text throws JSONException, which is only printed.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            String message;
            JSONObject reply = new JSONObject(response);
            // The message is shown before the status is checked, so a rejected change still shows
            // the server's explanation.
            tvMessage = getActivity().findViewById(R.id.tvMessage);
            tvMessage.setVisibility(View.VISIBLE);
            message = reply.getString("message");
            tvMessage.setText(String.valueOf(message));
            String status = reply.getString("status");
            // Any casing of "true" passes, for example "TRUE"; any other value such as "false"
            // leaves the user on this screen with the message shown.
            if (status.equalsIgnoreCase("true")) {
                // Runs before the activity finishes, so the next screen starts with no stored
                // login data.
                prefsEditor.clear();
                prefsEditor.apply();
                session.clearState();
                LoginManager.getInstance().logOut();
                Intent intent = new Intent(getActivity(), FirstLoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }
}
