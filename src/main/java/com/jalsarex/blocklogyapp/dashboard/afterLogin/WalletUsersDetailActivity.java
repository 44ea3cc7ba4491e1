/*
 * Shows one wallet user's name, country and email, passed in as intent extras, next to the balance
 * from the profile endpoint, and lets the user send that user an amount. onCreate binds the views,
 * sets up the toolbar and starts a GET for the profile. The transfer button posts the typed amount
 * together with the recipient's email. Both requests go through RequestSender with this activity
 * as the callback, and the request code (107 for profile, 171 for transfer) tells onSuccess which
 * reply it holds. A profile reply fills tvBOAbal, and a transfer reply shows the server's message
 * in tvOutput.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletUsersDetailActivity extends AppCompatActivity implements RequestCallback {

    public AppStateStore sessionHelper;
    SharedPreferences prefs;

    TextView headerText;

    @BindView(R.id.tvSname)
    TextView tvSname;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    @BindView(R.id.tvOutput)
    TextView tvOutput;

    @BindView(R.id.tvCountry)
    TextView tvCountry;

    @BindView(R.id.tvBOAbal)
    TextView tvBOAbal;

    @BindView(R.id.etAmount)
    EditText etAmount;


    /**
     * Uses the runtime class name, so a subclass would log under its own name.
     */
    String tag = this.getClass().getName();




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * super.onBackPressed finishes the activity before the up-navigation result is returned, so
     * the toolbar arrow behaves like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walletusersdetails);

        ButterKnife.bind(this);

        // Toolbar errors are printed and swallowed so that the rest of onCreate still runs;
        // requireNonNull turns a missing action bar into one of these exceptions.
        try{
            setSupportActionBar(tlToolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }catch (Exception e){
            e.printStackTrace();
        }

        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        sessionHelper = AppStateStore.getInstance(this);


        // headerText has no @BindView, so it is looked up by hand here; the other lookups return
        // the same views that bind already assigned.
        headerText = findViewById(R.id.tvText);
        tvSname = findViewById(R.id.tvSname);
        tvCountry = findViewById(R.id.tvCountry);
        tvBOAbal = findViewById(R.id.tvBOAbal);
        etAmount = findViewById(R.id.etAmount);
        tvOutput = findViewById(R.id.tvOutput);

        headerText.setText("BOA Transfer");

        // getExtras() must be non-null, or these lines throw NullPointerException; a missing key
        // only yields null, which setText shows as empty text.
        tvSname.setText(getIntent().getExtras().getString("name"));
        tvCountry.setText(getIntent().getExtras().getString("country"));
        // tvEmail is assigned only by ButterKnife.bind, so bind must stay ahead of this line.
        tvEmail.setText(getIntent().getExtras().getString("email"));


fetchProfile();
    }



    /**
     * Passing null instead of a progress dialog loads the balance silently; code 107 routes the
     * reply to the profile branch of onSuccess.
     */
    void fetchProfile(){
        RequestSender sender = new RequestSender(this);
        sender.sendRequest(Request.Method.GET, "https://wallet.example/api/v1/profile", null, this, null, this, 107);
    }


    @OnClick(R.id.btTransfer)
    void onSend(){
        sendTransfer();
    }

    void sendTransfer()
    {
        // This dialog is handed to RequestSender together with the POST and code 171.
        AlertDialog progressr = new ProgressHelper(WalletUsersDetailActivity.this).showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            // The amount goes as the raw typed text, so "" or "12.5" are sent as strings, with no
            // check made here.
            jsonObject.put("amount",etAmount.getText().toString());
            jsonObject.put("email",getIntent().getExtras().getString("email"));

            String params = jsonObject.toString();
            Log.d(tag,params);

            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, "https://wallet.example/api/v1/boatransfer", params, this,
                    progressr, this, 171);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Each request code has its own try block, so a JSONException while parsing one kind of reply
     * is only printed. The status is read with getString, which turns a JSON boolean into text,
     * and is compared to "true" ignoring case. Example:
     * {"status":"TRUE","data":{"cryptoBalance":"4.2"}} with code 107 shows 4.2 in tvBOAbal, while
     * any other status changes nothing on screen.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        try {

            if(requestCode ==107){

                JSONObject json = new JSONObject(response);
                String status = json.getString("status");
                if(status.equalsIgnoreCase("true")) {
                    // The response is parsed again to reach data; a missing data or cryptoBalance
                    // key throws JSONException into the catch below.
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                      tvBOAbal.setText(data.getString("cryptoBalance"));
                }

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }


        try {

            if(requestCode ==171){

                JSONObject json = new JSONObject(response);
                String status = json.getString("status");
                if(status.equalsIgnoreCase("true")) {
                    String message = new JSONObject(response).getString("message");

                     Log.d("asds",message);
                     // tvOutput becomes visible only once a transfer reply reports a true status.
                     tvOutput.setVisibility(View.VISIBLE);
                     tvOutput.setText(message);


                }


            }

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * A failure of either request leaves the screen as it was.
     */
    @Override
    public void onFailure(int requestCode) {

    }
}
