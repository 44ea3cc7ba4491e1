/*
 * Lets a logged-in institute change its password from a fragment inside a host activity, whose
 * header views it hides and retitles. A tap on the button, wired by the generated binding, runs
 * callPass, which checks the three fields and then calls submitPasswordChange. That method POSTs
 * the school id from the "jalsarex" preferences with the current, new and confirmation passwords,
 * passing the fragment itself as the callback. onSuccess shows the server's message and, when
 * status is "true", wipes the stored login and returns to FirstLoginActivity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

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

public class InstitutePasswordFragment extends Fragment implements RequestCallback {

    String logTag = getClass().getName();
    @BindView(R.id.btPass)
    Button btPass;
    View rootView;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    SharedPreferences prefs;

    public AppStateStore session;
    SharedPreferences.Editor editor;
    @BindView(R.id.tvOpass)
    EditText tvOpass;
    @BindView(R.id.tvNpass)
    EditText tvNpass;
    @BindView(R.id.tvCpass)
    EditText tvCpass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_institutepassword, container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        tvOpass = getActivity().findViewById(R.id.tvOpass);
        tvNpass = getActivity().findViewById(R.id.tvNpass);
        tvCpass = getActivity().findViewById(R.id.tvCpass);
        prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        session = AppStateStore.getInstance(getActivity());

        // These views live in the host activity's layout, not in this fragment's. The host must
        // contain llProfile, tvHeading and tvText, or these calls throw a NullPointerException.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("Password Change");
        btPass = getActivity().findViewById(R.id.btPass);


        prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // Kept for onSuccess, which clears every key in the "jalsarex" preferences after a
        // successful change.
        editor = prefs.edit();


        return view;
    }

    @Override
    public void onSuccess(String response, int requestCode) {

        try {
            // A body such as {"status":"true","message":"Password changed"} passes. A body that is
            // not JSON, or that lacks either key, throws JSONException, which is only printed, so
            // the screen does not change.
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(response);
            tvMessage = getActivity().findViewById(R.id.tvMessage);

            tvMessage.setVisibility(View.VISIBLE);
            // The message is shown before status is checked, so a rejection text from the server
            // is displayed the same way as a success text.
            String message = jsonObject.getString("message");
            tvMessage.setText(String.valueOf(message));

            String status = jsonObject.getString("status");
            // The comparison is a string match that ignores case, so "true", "TRUE" and a JSON
            // boolean true (which getString turns into "true") all count as success.
            if (status.equalsIgnoreCase("true")) {
                // The old credentials are dropped from the preferences, the session store and the
                // Facebook login before the login screen starts. finish() then removes the host
                // activity, so Back cannot return to the logged-in screens.
                editor.clear();
                editor.apply();
                session.clearState();
                LoginManager.getInstance().logOut();

                startActivity(new Intent(getActivity(),
                        FirstLoginActivity.class));
                getActivity().finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    void submitPasswordChange() {

        AlertDialog progressDialog = new ProgressHelper(getActivity()).showProgress();

        JSONObject params = new JSONObject();
        try {
            // If no "id" key is stored, getString returns null, and JSONObject.put with a null
            // value leaves school_id out of the body.
            params.put("school_id", prefs.getString("id", null));
            params.put("current_password", tvOpass.getText().toString());
            params.put("new_password", tvNpass.getText().toString());
            params.put( "confirm_new_password", tvCpass.getText().toString());


            String requestBody = params.toString();

            RequestSender sender = new RequestSender(getActivity());

            // POST with request code 169 for the password change
            sender.sendRequest(Request.Method.POST, "https://app.example/api/school/changepassword",
                    requestBody, getActivity(), progressDialog, this, 169);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }





    /**
     * With all three fields empty, the first block sets "Enter All the Details" and the second
     * block immediately replaces it with "Enter old Password". Once the old password is filled,
     * new and confirmation are compared ignoring case, so "Secret1" and "secret1" count as a match
     * and two empty fields also match. Any match submits.
     */
    @OnClick(R.id.btPass)
    void callPass()
    {
        tvOpass = Objects.requireNonNull(getActivity()).findViewById(R.id.tvOpass);
        tvNpass = getActivity().findViewById(R.id.tvNpass);
        tvCpass = getActivity().findViewById(R.id.tvCpass);

        if((tvOpass.getText().toString().equalsIgnoreCase(""))&&(tvNpass.getText().toString().equalsIgnoreCase(""))&&(tvCpass.getText().toString().equalsIgnoreCase(""))){
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Enter All the Details");
        }

        if (tvOpass.getText().toString().equalsIgnoreCase("")) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("Enter old Password");
        } else {
            if (tvNpass.getText().toString().equalsIgnoreCase(tvCpass.getText().toString())) {
                submitPasswordChange();
                return;
            } else {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("Password Does not match");
            }
        }
    }
}
