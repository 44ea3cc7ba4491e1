/*
 * Shows a course's image and name passed in by the launching intent, and lets the user apply for
 * its certificate. A tap on the apply button sends course_id and score from the same extras as a
 * JSON POST. onSuccess reads the reply's "status" and "message" and shows the message in a dialog.
 * On a "true" status, confirming the dialog opens MyProgressActivity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyCertificationActivity extends AppCompatActivity implements RequestCallback {

    ImageView courseImage;
    TextView messageView;
    TextView courseName;
    ProgressBar progressBar;
    Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_certification);


        courseImage = findViewById(R.id.imageView);
        courseName = findViewById(R.id.course_name);
        messageView = findViewById(R.id.tvMsg);
        progressBar = findViewById(R.id.pbProgress);
        applyButton = findViewById(R.id.apply_certi);

        // Without extras the name and image simply stay empty. Picasso loads the image path into
        // courseImage asynchronously.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String imagePath = bundle.getString("image");
            String name = bundle.getString("name");
            courseName.setText(name);
            Picasso.with(ApplyCertificationActivity.this).load(imagePath).into(courseImage);

        }
        // Every tap sends a new request; nothing blocks repeated taps.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyForCertification();
            }
        });


    }

    private void applyForCertification() {
        if (new NetworkUtils().isConnected(getApplicationContext())) {
            messageView.setVisibility(View.GONE);
            try {
                JSONObject object = new JSONObject();

                // Both values are taken from the launching intent as strings and sent under the
                // same keys.
                object.put("course_id", getIntent().getExtras().getString("course_id"));
                object.put("score", getIntent().getExtras().getString("score"));
                String requestBody = object.toString();
                RequestSender requestSender = new RequestSender(this);
                String url = "https://learning.example/api/v1/apply-certificate";
                // Request code 136 is passed along, but onSuccess treats every reply the same
                // regardless of code.
                requestSender.sendApiRequest(Request.Method.POST, url, requestBody, this,
                        null, this, 136);

            } catch (Exception e) {

            }
        } else {
            // The offline path sends nothing and just shows the connection message.
            progressBar.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText("Please check your internet connection");
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            // The spinner is hidden before parsing, so it disappears whether or not the reply
            // parses.
            progressBar.setVisibility(View.GONE);
            JSONObject object = new JSONObject(response);
            // The status is compared as text. A value other than "true" or "false" shows no
            // dialog, and a missing key throws into the catch below.
            String status = object.getString("status");
            if (status.equals("false")) {

                AlertDialog.Builder ad = new AlertDialog.Builder(ApplyCertificationActivity.this);
                ad.setMessage(object.getString("message"));
                // On a "false" status, OK only dismisses the dialog and the user stays on this
                // screen.
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                ad.create().show();


            }
            if (status.equals("true")) {
                AlertDialog.Builder ad = new AlertDialog.Builder(ApplyCertificationActivity.this);
                ad.setMessage(object.getString("message"));
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This activity is not finished, so back from the progress screen returns
                        // here.
                        Intent i = new Intent(ApplyCertificationActivity.this, MyProgressActivity.class);
                        startActivity(i);


                    }
                });
                ad.create().show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }
}
