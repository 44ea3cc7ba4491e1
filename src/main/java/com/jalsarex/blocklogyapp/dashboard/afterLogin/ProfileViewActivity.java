/*
 * Shows the signed-in user's profile: each time the screen resumes it first fetches the school
 * list, then the profile details, and fills the bound views from the second response. Both
 * requests go through RequestSender with this activity as callback, and onSuccess tells them apart
 * by request code, 108 for schools and 172 for the profile. The profile request is only sent from
 * inside the school branch, so schools is filled before the profile is read. A successful profile
 * response is also written to a Firebase users node keyed by the escaped email, and the edit icon
 * opens ProfilEditActivity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.LocationItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.client.Firebase;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileViewActivity extends AppCompatActivity implements RequestCallback {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.cvProfileImage)
    CircleImageView cvProfileImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvHod)
    TextView tvHod;
    @BindView(R.id.tvTotalRefer)
    TextView tvTotalRefer;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvZip)
    TextView tvZip;
    @BindView(R.id.tvNationality)
    TextView tvNationality;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvEmail1)
    TextView tvEmail1;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;

    /**
     * School name/id pairs from the last school response, rebuilt on each one; the profile branch
     * reads it to turn the school id it receives into a name.
     */
    ArrayList<LocationItem> schools;
    /**
     * Log tag for the raw responses printed in onSuccess: the full class name of this activity.
     */
    String className = this.getClass().getName();
/**
 * Set in onCreate; onSuccess writes under it, which relies on onCreate having run before any
 * response arrives.
 */
Firebase usersRef;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow closes the screen the same way the back key does.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Wired to the edit icon by the view binding; when the user comes back from the edit screen,
     * onResume reloads both requests, so saved changes show up.
     */
    @OnClick(R.id.ivEdit)
    void onEdit() {
        Intent intent =new Intent(this,ProfilEditActivity.class);
        startActivity(intent);
    }
    /**
     * Starts the load chain by showing the spinner and hiding the content until the profile
     * response arrives. Without a connection no request is sent and the message view appears
     * beside the hidden spinner, while the content stays hidden.
     */
    void loadSchools() {
        pbProgress.setVisibility(View.VISIBLE);
        rlLayout.setVisibility(View.GONE);
        if (NetworkUtils.isConnected(getApplicationContext())) {
            // Tagged 108 so onSuccess parses the reply as the school list and then requests the
            // profile.
            new RequestSender(this).sendRequest(Request.Method.GET, "https://api.example/api/v1/get_schools", null, this, null, this, 108);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);

            tvMsg.setText("Please check your internet connection");
        }
    }

    /**
     * Only called once the school list has been parsed, so the profile branch can map the school
     * id; tagged 172 for onSuccess.
     */
    void loadProfile() {
        new RequestSender(this).sendRequest(Request.Method.GET, "https://api.example/api/v1/profiledetails", null, this, null, this, 172);
    }

    @Override
    public void onSuccess(String response, int reqCode) {
        Log.d(className, response);
        // 108: school list, fetched before the profile details
        if (reqCode == 108) {
            try {
                // A fresh list for each response, so a reload from onResume does not append the
                // schools a second time.
                schools = new ArrayList<>();
                JSONObject obj = new JSONObject(response);
                JSONArray schoolArray = obj.getJSONArray("data");
                for (int i = 0; i < schoolArray.length(); i++) {
                    // Each array entry needs string name and id fields; the third LocationItem
                    // argument is left empty. A missing field throws JSONException, which skips
                    // loadProfile, so the spinner stays up and the content stays hidden.
                    LocationItem locationItem= new LocationItem(schoolArray.getJSONObject(i).getString("name"), schoolArray.getJSONObject(i).getString("id"),"");
                    schools.add(locationItem);
                }
                loadProfile();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 172: profile details
        if (reqCode == 172) {
            // The spinner is swapped for the content before parsing, so the content is shown even
            // when status is not true or parsing fails, with whatever text the views already held.
            pbProgress.setVisibility(View.GONE);
            rlLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject obj = new JSONObject(response);
                // getString also turns a boolean true into "true", so either form passes; any
                // other status leaves the views and Firebase untouched.
                if (obj.getString("status").equalsIgnoreCase("true")) {
                    JSONObject mainObj = obj.getJSONObject("data");
                    // Holds the whole user record for Firebase: this device's messaging token,
                    // name, email and image from the response, and fixed values for status,
                    // thumb_image and online.
                    Map<String, String> deviceToken = new HashMap<>();

                    deviceToken.put("device_token", FirebaseInstanceId.getInstance().getToken());
                    deviceToken.put("name", mainObj.getString("name"));
                    deviceToken.put("email", mainObj.getString("email"));
                    deviceToken.put("status", "Hello");
                    deviceToken.put("image", mainObj.getString("profile_url"));
                    deviceToken.put("thumb_image", "default");
                    deviceToken.put("online", "false");


                    // setValue replaces whatever was stored under this user's key with the map
                    // above. The email is escaped first because Firebase keys cannot contain
                    // characters such as '.', '#', '$', '[', ']' or '/'.
                    usersRef.child(encodeKey(mainObj.getString("email"))).setValue(deviceToken);

                    // getString returns a JSON null as the text "null", so this test, repeated for
                    // every field below, shows NA both for null values and for a literal "null"
                    // string in any letter case.
                    if (mainObj.getString("name").equalsIgnoreCase("null")) {
                        tvName.setText("NA");
                    } else {
                        tvName.setText(mainObj.getString("name"));
                    }

                    if (mainObj.getString("email").equalsIgnoreCase("null")) {
                        tvEmail.setText("NA");
                    } else {
                        tvEmail.setText(mainObj.getString("email"));
                    }
                    if (mainObj.getString("referred_count_month").equalsIgnoreCase("null")) {
                        tvTotalRefer.setText("NA");
                    } else {
                        tvTotalRefer.setText(mainObj.getString("referred_count_month"));
                    }

                    if (mainObj.getString("balance_crypto").equalsIgnoreCase("null")) {
                        tvBalance.setText("NA");
                    } else {
                        tvBalance.setText(mainObj.getString("balance_crypto"));
                    }
                    if (mainObj.getString("address").equalsIgnoreCase("null")) {
                        tvAddress.setText("NA");
                    } else {
                        tvAddress.setText(mainObj.getString("address"));
                    }
                    if (mainObj.getString("city").equalsIgnoreCase("null")) {
                        tvCity.setText("NA");
                    } else {
                        tvCity.setText(mainObj.getString("city"));
                    }
                    if (mainObj.getString("statename").equalsIgnoreCase("null")) {
                        tvState.setText("NA");
                    } else {
                        tvState.setText(mainObj.getString("statename"));
                    }
                    if (mainObj.getString("zipcode").equalsIgnoreCase("null")) {
                        tvZip.setText("NA");
                    } else {
                        tvZip.setText(mainObj.getString("zipcode"));
                    }
                    if (mainObj.getString("dob").equalsIgnoreCase("null")) {
                        tvDOB.setText("NA");
                    } else {
                        tvDOB.setText(mainObj.getString("dob"));
                    }
                    if (mainObj.getString("mobile").equalsIgnoreCase("null")) {
                        tvMobile.setText("NA");
                    } else {
                        tvMobile.setText(mainObj.getString("mobile"));
                    }
                    // The same email fills a second view as well.
                    if (mainObj.getString("email").equalsIgnoreCase("null")) {
                        tvEmail1.setText("NA");
                    } else {
                        tvEmail1.setText(mainObj.getString("email"));
                    }

                    if (mainObj.getString("teacher_name").equalsIgnoreCase("null")) {
                        tvHod.setText("NA");
                    } else {
                        tvHod.setText(mainObj.getString("teacher_name"));
                    }
                    // Records whether the id matched a loaded school, so the fallback below does
                    // not overwrite the matched name.
                    boolean schoolFound = false;
                    if (mainObj.getString("school_name").equalsIgnoreCase("null")) {
                        tvSchool.setText("NA");
                    } else {

                        // school_name holds an id that is matched against the loaded schools. If
                        // several match, the last one's name is kept. A value that matches no
                        // school is shown as it is, below.
                        for (int i = 0; i < schools.size(); i++) {
                            if (schools.get(i).getId().equalsIgnoreCase(mainObj.getString("school_name"))) {
                                tvSchool.setText(schools.get(i).getName());
                                schoolFound = true;
                            }
                        }
                    }
                    // Example: school_name "12" with schools [("A","7"), ("B","12")] shows B; if
                    // no loaded school has id "12", the view shows "12" itself.
                    if (!schoolFound && !mainObj.getString("school_name").equalsIgnoreCase("null")) {
                        tvSchool.setText(mainObj.getString("school_name"));
                    }
                    if (mainObj.getString("country").equalsIgnoreCase("null")) {
                        tvCountry.setText("NA");
                    } else {
                        tvCountry.setText(mainObj.getString("country"));
                    }
                    // Glide loads the profile_url image asynchronously into the circular view,
                    // showing ic_profile until it arrives and skipping the fade-in.
                    Glide.with(this)
                            .load(mainObj.getString("profile_url"))
                            .apply(RequestOptions.noAnimation())
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_profile))
                            .into(cvProfileImage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    // Escapes characters that are not allowed in Firebase keys.
    public static String encodeKey(String key) {
        return key.replace("_", "__").replace(".", "_P").replace("$", "_D").replace("#", "_H").replace("[", "_O").replace("]", "_C").replace("/", "_S");
    }

    @Override
    public void onFailure(int reqCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to the screen, so schools and profile are
        // fetched anew each time.
        loadSchools();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);
        // Binding has to follow setContentView, since it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The toolbar must be installed before getSupportActionBar can return it for the
        // back-arrow setup.
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Profile");
        // The Firebase client needs the Android context before the reference below is created.
        Firebase.setAndroidContext(this);
        usersRef = new Firebase("https://YOUR_PROJECT_ID.firebaseio.com/users1");
    }
}
