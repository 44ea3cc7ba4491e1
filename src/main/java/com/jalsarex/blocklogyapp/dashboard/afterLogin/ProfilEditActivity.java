/*
 * Edit-profile screen that loads the user's profile, lets them change it, and posts the result
 * back to the server. onCreate fills the country list from the JDK locales, then starts the
 * school, HOD and profile requests through RequestSender; their replies all come back to
 * onSuccess, told apart by the numeric code passed with each request. Choosing a country or state
 * starts a Volley request that refills the state or city suggestions. School and HOD come from
 * searchable dialogs, the birth date from a date picker, and the photo from the camera or gallery
 * as Base64 PNG text kept in tvEncode. onUpdate validates the form and calls sendProfileUpdate,
 * which builds a JSON body from the views. A successful save stores the name in shared preferences
 * and closes the screen.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.DoubleLineFilterAdapter;
import com.jalsarex.blocklogyapp.adapter.DropdownItemAdapter;
import com.jalsarex.blocklogyapp.adapter.TripleLineFilterAdapter;
import com.jalsarex.blocklogyapp.helpers.DateSelectListener;
import com.jalsarex.blocklogyapp.helpers.DatePickerFragment;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.DateSelection;
import com.jalsarex.blocklogyapp.model.DoubleLineItem;
import com.jalsarex.blocklogyapp.model.LocationItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.client.Firebase;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the RequestCallback for its own server requests and as the DateSelectListener for the
 * date picker it opens, so both kinds of result come back to this instance.
 */
public class ProfilEditActivity extends AppCompatActivity implements RequestCallback, DateSelectListener {
    String logTag = getClass().getName();
    @BindView(R.id.progress_bar)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.scroll_view)
    ScrollView svView;
    @BindView(R.id.toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.et_parentemail)
    TextInputLayout etparentemailinput;
    @BindView(R.id.etPEmail)
    EditText etPEmail;
    @BindView(R.id.etZip)
    EditText etZip;
    @BindView(R.id.tvDob)
    TextView tvDob;

    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.acCountry)
    AutoCompleteTextView acCountry;
    @BindView(R.id.acCity)
    AutoCompleteTextView acCity;
    @BindView(R.id.acState)
    AutoCompleteTextView acState;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvhodcode)
    TextView tvHodcode;
    @BindView(R.id.tvHod)
    TextView tvHod;
    /**
     * ISO country code of the chosen country; loadStates and loadCities append it to their
     * queries, so it must be set before either runs.
     */
    String countryCode = "";
    /**
     * Value read from the chosen state row's second text view; loadCities sends it as the state
     * parameter.
     */
    String stateName = "";
    @BindView(R.id.tvEncode)
    TextView tvEncode;
    @BindView(R.id.tv_dateError)
    TextView tvDateError;
    @BindView(R.id.tvPhoneError)
    TextView tvPhoneError;
    @BindView(R.id.tvPEmailError)
    TextView tvPEmailError;
    @BindView(R.id.tvFullNameError)
    TextView tvFullNameError;
    @BindView(R.id.tvZipError)
    TextView tvZipError;
    @BindView(R.id.tvCityError)
    TextView tvCityError;
    @BindView(R.id.tvCountryError)
    TextView tvCountryError;
    @BindView(R.id.tvAddressError)
    TextView tvAddressError;
    @BindView(R.id.tvHod1)
    TextView tvHod1;
    @BindView(R.id.tvSchool1)
    EditText tvSchool1;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.cvProfile)
    CircleImageView cvProfile;
    @BindView(R.id.btUpdate)
    Button btUpdate;
    InputValidator validator;
    /**
     * Filled once by loadCountries before loadProfile runs, so the profile reply can match its
     * country name against this list.
     */
    ArrayList<LocationItem> countries;
    ArrayList<LocationItem> cities;
    ArrayList<LocationItem> states;
    ArrayList<LocationItem> schools;
    /**
     * Stays null until the HOD list reply (code 173) arrives; sendProfileUpdate checks for null
     * before searching it.
     */
    ArrayList<DoubleLineItem> hods;
    TripleLineFilterAdapter schoolAdapter;
    DoubleLineFilterAdapter hodAdapter;
    Firebase firebase;
    SharedPreferences.Editor preferencesEditor;
    SharedPreferences preferences;
    String schoolName;
    private String encodedImage;
    /**
     * Request code for the gallery chooser; the camera uses the literal 1888 instead, and
     * onActivityResult tells the two apart by these values.
     */
    private int galleryRequestCode = 1;
    Bitmap profileBitmap = null;
    String imagePath = "";
    /**
     * Dialing code and country name default to these values until the country code picker reports
     * a selection.
     */
    String phoneCode = "91";
    String countryName = "India";
    String schoolCode = "";
    /**
     * Static, so it is shared by every instance of this screen; only the country picker listener
     * assigns it.
     */
    public static ImageView flagImage;

    /**
     * Rejects input made only of letters and otherwise checks length alone: "123456" (6 chars)
     * fails, "9876543210" (10) passes, and 14 or more characters fail; mixed text such as
     * "12ab5678" passes.
     */
    private boolean isValidPhone(String s) {
        if (Pattern.matches("[a-zA-Z]+", s)) {
            return false;
        }
        return s.length() > 6 && s.length() <= 13;
    }

    /**
     * Builds a new dialog and a new filtering adapter over the current schools list each time it
     * opens, so it always shows the most recent list from the code 108 reply.
     */
    private void showSchoolPicker() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_school_list, viewGroup, false);
        ListView listView = dialogView.findViewById(R.id.list_view);
        EditText inputSearch = dialogView.findViewById(R.id.inputSearch);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        schoolAdapter = new TripleLineFilterAdapter(this, schools);
        listView.setAdapter(schoolAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The picked name and id are read back from the clicked row's two text views, not
                // from the list by position, because the position refers to the filtered list.
                TextView school = view.findViewById(R.id.text1);
                TextView schoolId = view.findViewById(R.id.text2);
                tvSchool.setText(school.getText().toString());
                schoolCode = schoolId.getText().toString();
                alertDialog.dismiss();
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters on every keystroke; an empty search text passes "" to the filter.
                schoolAdapter.getFilter().filter(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Same dialog flow as the school picker, built over the HOD list from the code 173 reply.
     */
    private void showHodPicker() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_hod_list, viewGroup, false);
        ListView listView = dialogView.findViewById(R.id.list_view);
        EditText inputSearch = dialogView.findViewById(R.id.inputSearch);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        hodAdapter = new DoubleLineFilterAdapter(this, hods);
        listView.setAdapter(hodAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                TextView hod = view.findViewById(R.id.text1);
                TextView hodid = view.findViewById(R.id.text2);
                tvHod.setText(hod.getText().toString());
                hodCode = hodid.getText().toString();
                // Writing the id into tvHodcode makes sendProfileUpdate skip its name lookup and
                // send this id as it is.
                tvHodcode.setText(hodCode);
                Log.d("dvcsdvc", hodCode);
                alertDialog.dismiss();
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hodAdapter.getFilter().filter(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    String hodCode = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @OnClick(R.id.llSchool)
    void onSchoolClick() {
        showSchoolPicker();
    }

    @OnClick(R.id.llHod)
    void onHodClick() {
        showHodPicker();
    }

    /**
     * Gets the age in whole years from the year difference, then subtracts one if this year's
     * birthday has not come yet. Example: a year difference of 14 with birth month index 7 and
     * current month index 5 gives 13; with the same month it falls to 13 only when the birth day
     * is after today's day.
     */
    int getAge(long dateOfBirth) {
        Calendar now = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(dateOfBirth);
        int currentYear = now.get(Calendar.YEAR);
        int birthYear = dob.get(Calendar.YEAR);
        int age = currentYear - birthYear;
        int currentMonth = now.get(Calendar.MONTH);
        int birthMonth = dob.get(Calendar.MONTH);
        // One year less while this year's birthday is still ahead
        if (birthMonth > currentMonth) {
            age--;
        } else if (currentMonth == birthMonth) {
            int currentDay = now.get(Calendar.DAY_OF_MONTH);
            int birthDay = dob.get(Calendar.DAY_OF_MONTH);
            if (birthDay > currentDay) {
                age--;
            }
        }
        return age;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil_edit);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Edit Profile");
        countries = new ArrayList<>();
        // Asks for camera permission up front with request code 101; the result is not handled
        // here, and createImageDialog asks again if it is still missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA},
                    101);
        }
        // loadCountries fills the list synchronously before loadProfile sends its request, so the
        // profile reply can find the saved country in countries and start loadStates.
        loadCountries();
        loadSchools();
        loadHods();
        loadProfile();
        // Selecting a suggested country reads its ISO code from the row's second text view and
        // loads that country's states; typing a name without picking a suggestion leaves
        // countryCode unchanged.
        acCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                TextView countryId = view.findViewById(R.id.text2);
                countryCode = countryId.getText().toString();
                loadStates();
            }
        });
        // Selecting a suggested state stores the row's second text as stateName and then loads
        // cities for the current countryCode and that state.
        acState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                TextView stateId = view.findViewById(R.id.text2);
                stateName = stateId.getText().toString();
                Log.d("dbfhdsfsdf", stateName);
                loadCities();
            }
        });
        validator = new InputValidator(this);
        // Keeps phoneCode, flagImage and countryName in step with the phone country picker; none
        // of these three fields goes into the update request body.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                phoneCode = ccp.getSelectedCountryCode();
                flagImage = ccp.getImageViewFlag();
                countryName = ccp.getSelectedCountryName();
                Log.d("Country Code", phoneCode);
            }
        });
        Firebase.setAndroidContext(this);
        firebase = new Firebase("https://sample-project.example/users1");
        // The "name" entry in this file is rewritten after a successful
        // update.
        this.preferences = getSharedPreferences("jalsarex", MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        // Tapping the school text hides the editable school field, shows the text view, and copies
        // the current school text into schoolName.
        tvSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSchool1.setVisibility(View.GONE);
                tvSchool.setVisibility(View.VISIBLE);
                TextView school_name = findViewById(R.id.tvSchool);
                schoolName = school_name.getText().toString();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs every check before deciding, so all failing fields show their errors at once; the
     * update is sent only if checkflag stays true.
     */
    @OnClick(R.id.btUpdate)
    void onUpdate() {
        Boolean checkflag = true;
        boolean validPhone = isValidPhone(etMobile.getText().toString().trim());
        if (!validator.isAlphabetic(etName)) {
            checkflag = false;
            validator.showError(tvFullNameError, "Please Enter valid Name", null);
        } else {
            validator.hideError(tvFullNameError, null);
        }
        // The zip code is checked with the validator's OTP rule.
        if (!validator.isValidOtp(etZip)) {
            validator.showError(tvZipError, "Please Enter valid zip code", null);
            checkflag = false;
        } else {
            validator.hideError(tvZipError, null);
        }
        if (!validator.isValidPhoneInput(etMobile)) {
            validator.showError(tvPhoneError, "Please Enter valid Phone number", null);
            checkflag = false;
        } else {
            validator.hideError(tvPhoneError, null);
        }
        // The parent email is checked only while its field is visible, which onDateSelected allows
        // only for ages under 18.
        if (etparentemailinput.getVisibility() == View.VISIBLE) {
            if (!validator.isValidEmailInput(etPEmail)) {
                validator.showError(tvPEmailError, "Please Enter valid Email Id", null);
                checkflag = false;
            } else {
                validator.hideError(tvPEmailError, null);
            }
        }
        // An empty date of birth skips the check. The current date is formatted and parsed back as
        // yyyy-MM-dd, which drops the time of day, so a birth date of today or later fails. Text
        // that does not parse is only logged and leaves checkflag unchanged.
        if (!tvDob.getText().toString().isEmpty()) {
            Date currentDate = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentDate);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dtype = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (dtype.parse(df.format(currentDate)).compareTo(dtype.parse(tvDob.getText().toString())) <= 0) {
                    checkflag = false;
                    validator.showError(tvDateError, "Please select valid Date of birth", null);
                } else {
                    validator.hideError(tvDateError, null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (checkflag) {
            sendProfileUpdate();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Each branch handles one request code: 108 schools, 173 HODs, 109 the update reply, and 172
     * the profile. A JSONException leaves the rest of that branch undone.
     */
    @Override
    public void onSuccess(String response, int code) {
        Log.d(logTag, response);
        if (code == 108) {
            try {
                // A new list replaces the old one, and each entry keeps the server name and id
                // with an empty third field.
                schools = new ArrayList<>();
                JSONArray schoolArray = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < schoolArray.length(); i++) {
                    LocationItem locationItem = new LocationItem(schoolArray.getJSONObject(i).getString("name"), schoolArray.getJSONObject(i).getString("id"), "");
                    schools.add(locationItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (code == 173) {
            try {
                hods = new ArrayList<>();
                JSONArray hodArray = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < hodArray.length(); i++) {
                    // Every HOD entry must have name, id and email; one missing key throws and
                    // leaves the list filled only up to that entry.
                    DoubleLineItem doubleLineItem = new DoubleLineItem(hodArray.getJSONObject(i).getString("name"), hodArray.getJSONObject(i).getString("id"), hodArray.getJSONObject(i).getString("email"));
                    hods.add(doubleLineItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (code == 109) {
            Log.d("dgfhdf", response);
            try {
                // The status is compared as text without regard to case, so both the JSON boolean
                // true and the string "true" count as success.
                if ((new JSONObject(response).getString("status")).equalsIgnoreCase("true")) {
                    // The new name is committed synchronously and shown in HomeActivity's header
                    // view if one exists before the screen closes; on failure the screen stays
                    // open with the server message.
                    preferencesEditor.putString("name", etName.getText().toString());
                    if (HomeActivity.emailView != null) HomeActivity.emailView.setText(etName.getText().toString());
                    preferencesEditor.commit();
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (code == 172) {
            // This reply is the one that hides the progress bar and shows the form and button
            // again after loadSchools and loadHods hid them.
            pbProgress.setVisibility(View.GONE);
            svView.setVisibility(View.VISIBLE);
            btUpdate.setVisibility(View.VISIBLE);
            try {
                if ((new JSONObject(response).getString("status")).equalsIgnoreCase("true")) {
                    JSONObject object = new JSONObject(response).getJSONObject("data");
                    // org.json's getString returns a JSON null as the text "null", so these checks
                    // leave the field as it is for null values; a missing key throws instead and
                    // stops filling the remaining fields.
                    if (!object.getString("name").equalsIgnoreCase("null")) {
                        etName.setText(object.getString("name"));
                    }
                    if (!object.getString("email").equalsIgnoreCase("null")) {
                        etEmail.setText(object.getString("email"));
                    }
                    if (!object.getString("mobile").equalsIgnoreCase("null")) {
                        etMobile.setText(object.getString("mobile"));
                    }

                    if (!object.getString("address").equalsIgnoreCase("null")) {
                        etAddress.setText(object.getString("address"));
                    }
                    if (!object.getString("city").equalsIgnoreCase("null")) {
                        acCity.setText(object.getString("city"));
                    }
                    if (!object.getString("statename").equalsIgnoreCase("null")) {
                        acState.setText(object.getString("statename"));
                    }
                    if (!object.getString("zipcode").equalsIgnoreCase("null")) {
                        etZip.setText(object.getString("zipcode"));
                    }
                    if (!object.getString("country").equalsIgnoreCase("null")) {
                        acCountry.setText(object.getString("country"));
                    }
                    if (!object.getString("dob").equalsIgnoreCase("null")) {
                        tvDob.setText(object.getString("dob"));
                    }
                    if (!object.getString("mobile").equalsIgnoreCase("null")) {
                        etMobile.setText(object.getString("mobile"));
                    }
                    if (!object.getString("profile_url").equalsIgnoreCase("null")) {
                        // The profile URL is kept in tvEncode, so an update without a new photo
                        // sends the current URL back as profileUrl.
                        tvEncode.setText(object.getString("profile_url"));
                    }
                    if (!object.getString("country").equalsIgnoreCase("null")) {
                        acCountry.setText(object.getString("country"));
                        // Matches the saved country name against the locale display names without
                        // regard to case; on a match it sets countryCode and loads the states, so
                        // the state suggestions are ready for editing.
                        for (int i = 0; i < countries.size(); i++) {
                            if (countries.get(i).getName().equalsIgnoreCase(object.getString("country"))) {
                                countryCode = countries.get(i).getId();
                                Log.d("dvsdvs", countryCode);
                                loadStates();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A second pass over the same code 172 reply fills the school and teacher names and loads
        // the profile photo, with ic_profile as the placeholder while it loads.
        if (code == 172) {
            pbProgress.setVisibility(View.GONE);
            svView.setVisibility(View.VISIBLE);
            btUpdate.setVisibility(View.VISIBLE);
            try {
                if ((new JSONObject(response).getString("status")).equalsIgnoreCase("true")) {
                    JSONObject object = new JSONObject(response).getJSONObject("data");
                    if (!object.getString("school_name").equalsIgnoreCase("null")) {
                        tvSchool.setText(object.getString("school_name"));
                    }
                    if (!object.getString("teacher_name").equalsIgnoreCase("null")) {
                        tvHod.setText(object.getString("teacher_name"));
                    }

                    Glide.with(this)
                            .load(object.getString("profile_url"))
                            .apply(RequestOptions.noAnimation())
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_profile))
                            .into(cvProfile);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int code) {

    }

    /**
     * Offline, it only shows a toast and sends nothing. Online, the progress dialog is passed to
     * RequestSender together with code 109, so the reply comes back to onSuccess.
     */
    void sendProfileUpdate() {
        boolean isConnected = new NetworkUtils().isConnected(getApplicationContext());
        if (isConnected) {
            ProgressHelper progressHelper = new ProgressHelper(ProfilEditActivity.this);
            AlertDialog alertDialog = progressHelper.showProgress();
            JSONObject object = new JSONObject();
            try {
                object.put("name", etName.getText().toString().trim());
                object.put("lastName", "");
                object.put("mobile", etMobile.getText().toString().trim());
                object.put("username", etEmail.getText().toString().trim());
                object.put("city", acCity.getText().toString().trim());
                object.put("statename", acState.getText().toString().trim());
                // Zip code and address are sent as typed, without trimming, unlike the other text
                // fields.
                object.put("zipcode", etZip.getText().toString());
                object.put("dob", tvDob.getText().toString().trim());
                object.put("address", etAddress.getText().toString());
                object.put("country", acCountry.getText().toString().trim());
                object.put("profileUrl", tvEncode.getText().toString().trim());
                // Without a new pick, the HOD the profile shows gives the code.
                for (int i = 0; tvHodcode.length() == 0 && hods != null && i < hods.size(); i++) {
                    if (hods.get(i).getTitle().equals(tvHod.getText().toString())) tvHodcode.setText(hods.get(i).getSubtitle());
                }
                // The teacher_name key carries the HOD code from tvHodcode, not the name shown in
                // tvHod.
                object.put("teacher_name", tvHodcode.getText().toString().trim());
                object.put("schoolName", tvSchool.getText().toString().trim());
                String requestBody = object.toString();
                Log.d(logTag, requestBody);
                RequestSender requestSender = new RequestSender(ProfilEditActivity.this);
                requestSender.sendRequest(Request.Method.POST, "https://portal.example/api/v1/profiledetails", requestBody, ProfilEditActivity.this, alertDialog, ProfilEditActivity.this, 109);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper helper = new ToastHelper(ProfilEditActivity.this);
            helper.showToast("Please check your internet connection");
        }
    }

    /**
     * Builds one entry per ISO country code the JDK knows, with the name shown in the device's
     * default locale and the code as its id. A threshold of 1 shows suggestions after the first
     * typed character.
     */
    void loadCountries() {
        String[] countries = Locale.getISOCountries();
        for (String country : countries) {
            Locale locale = new Locale("", country);
            System.out.println("Country Code = " + locale.getCountry() + ", Country Name = " + locale.getDisplayCountry());
            LocationItem locationItem = new LocationItem(locale.getDisplayCountry(), locale.getCountry(), "");
            this.countries.add(locationItem);
        }
        Log.d(logTag, String.valueOf(this.countries.size()));
        acCountry.setThreshold(1);
        DropdownItemAdapter adapter = new DropdownItemAdapter(this, R.layout.layout_dropdown, R.id.text1, this.countries);
        acCountry.setAdapter(adapter);
    }

    @OnClick(R.id.llDOB)
    void onDate() {
        // The fragment is given this activity, and the picked date comes back through
        // onDateSelected.
        DatePickerFragment datePickerFragment = new DatePickerFragment(this);
        datePickerFragment.show(getSupportFragmentManager(), "date_picker");
    }

    @OnClick(R.id.llProfile)
    void onProfile() {
        AlertDialog alertDialog = createImageDialog("Select Picture");
        alertDialog.show();
    }

    /**
     * Asks for camera permission again if it is still missing, then returns an unshown dialog
     * whose buttons start the camera or the gallery; the caller shows it.
     */
    public AlertDialog createImageDialog(String msg) {
        if (ContextCompat.checkSelfPermission(ProfilEditActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ProfilEditActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA},
                    101);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfilEditActivity.this);
        builder.setMessage(msg)
                .setPositiveButton("Camera", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openCamera();
                    }
                })
                .setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openGallery();
                    }
                })
                .setCancelable(true);
        return builder.create();
    }

    /**
     * Without an output location, the camera app returns only a small bitmap in the "data" extra,
     * which onActivityResult reads under request code 1888.
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 1888);
    }


    /**
     * Lets the user pick any image type through a chooser, with its result returned under
     * galleryRequestCode.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode);
    }

    // Scales the bitmap so that its longer side is wantedWidth, keeping the aspect ratio
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {
        // Example with wantedWidth 300: a 600x400 image (ratio 1.5) becomes 300x200, and a 400x800
        // image (ratio 0.5) becomes 150x300. A square image takes the else branch and becomes
        // 300x300.
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        int width = wantedWidth;
        int height;
        if (aspectRatio > 1) {
            height = (int) (wantedWidth / aspectRatio);
        } else {
            height = wantedWidth;
            width = (int) (wantedWidth * aspectRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Both paths scale to a 300-pixel longest side, encode as lossless PNG and then Base64, and
     * put the text in tvEncode so the next update sends it as profileUrl. Results that are
     * cancelled or have other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // Assumes the camera result has extras holding a bitmap under "data"; only resultCode
            // is checked first.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Log.d("ImageGet - ", String.valueOf(data.getExtras().get("data")));
            Toast.makeText(this, "ImageGet - " + data.getExtras().get("data"), Toast.LENGTH_SHORT).show();
            profileBitmap = photo;
            profileBitmap = scaleBitmap(profileBitmap, 300);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            profileBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            tvEncode.setText(encodedImage);
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_profile)).load(stream.toByteArray()).into(cvProfile);
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            imagePath = String.valueOf(uri);
            try {
                //Getting the Bitmap from Gallery
                profileBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                profileBitmap = scaleBitmap(profileBitmap, 300);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                profileBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

                tvEncode.setText(encodedImage);
                //Setting the Bitmap to ImageView
                Glide.with(this)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.drawable.ic_profile))
                        .load(stream.toByteArray()).into(cvProfile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a yyyy-MM-dd string from the picker's zero-based month: month 2 and day 5 give
     * "-03-05", and month 9 (October) gives "10" with no padding. It then shows the parent email
     * field when the age is under 18.
     */
    @Override
    public void onDateSelected(DateSelection dateSelection) {
        Log.d(logTag, String.valueOf(dateSelection.getDay()));
        Log.d(logTag, String.valueOf(dateSelection.getMonth()));
        Log.d(logTag, String.valueOf(dateSelection.getYear()));
        String month = "", day = "", date;
        if (dateSelection.getMonth() >= 9) {
            month = String.valueOf(dateSelection.getMonth() + 1);
        } else {
            month = "0" + String.valueOf(dateSelection.getMonth() + 1);
        }
        if (dateSelection.getDay() > 9) {
            day = String.valueOf(dateSelection.getDay());
        } else {
            day = "0" + String.valueOf(dateSelection.getDay());
        }
        date = dateSelection.getYear() + "-" + month + "-" + day;
        tvDob.setText(date);
        // The calendar keeps the current time of day, so getAge compares only the year, month and
        // day fields.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, dateSelection.getYear());
        cal.set(Calendar.MONTH, dateSelection.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, dateSelection.getDay());
        int age = getAge(cal.getTimeInMillis());
        Log.d("age", Integer.toString(getAge(cal.getTimeInMillis())));
        if (age < 18) {
            etparentemailinput.setVisibility(View.VISIBLE);
        } else {
            etparentemailinput.setVisibility(View.GONE);
        }
    }

    /**
     * Clears states before the request, then expects a JSON array of two-item arrays, storing
     * element 1 as the name and element 0 as the id. An empty reply or a parse error leaves the
     * earlier adapter in place.
     */
    void loadStates() {
        String URL = "https://geodata.solutions/restapi?dd=1&country=" + countryCode;
        states = new ArrayList<>();
        Log.d(logTag + "jsagjhgjhaf", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, RequestSender.resolve(URL),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        try {
                            JSONArray stateArray = new JSONArray(response);
                            if (stateArray.length() > 0) {
                                for (int i = 0; i < stateArray.length(); i++) {
                                    JSONArray state = stateArray.getJSONArray(i);
                                    Log.d("dkjfkjdf", state.toString());
                                    LocationItem locationItem = new LocationItem(state.getString(1), state.getString(0), "");
                                    states.add(locationItem);
                                }
                                acState.setThreshold(1);
                                DropdownItemAdapter adapter = new DropdownItemAdapter(ProfilEditActivity.this, R.layout.layout_dropdown, R.id.text1, states);
                                acState.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error));
            }
        }
        );
        // A new Volley request queue is created for each call.
        Volley.newRequestQueue(ProfilEditActivity.this).add(stringRequest);
    }

    /**
     * Same flow as loadStates for cities, using both countryCode and stateName in the query; each
     * picked state replaces the city suggestions only when the reply is non-empty.
     */
    void loadCities() {
        String URL = "https://geodata.solutions/restapi?dd=pop10k-ordpop&country=" + countryCode + "&state=" + stateName;
        cities = new ArrayList<>();
        Log.d(logTag + "jsagjhgjhaf", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, RequestSender.resolve(URL),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Response", response);
                        try {
                            JSONArray cityArray = new JSONArray(response);
                            if (cityArray.length() > 0) {
                                for (int i = 0; i < cityArray.length(); i++) {
                                    JSONArray city = cityArray.getJSONArray(i);
                                    Log.d("dkjfkjdf", city.toString());
                                    LocationItem locationItem = new LocationItem(city.getString(1), city.getString(0), "");
                                    cities.add(locationItem);
                                }
                                acCity.setThreshold(1);
                                DropdownItemAdapter adapter = new DropdownItemAdapter(ProfilEditActivity.this, R.layout.layout_dropdown, R.id.text1, cities);
                                acCity.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error));
            }
        }
        );
        Volley.newRequestQueue(ProfilEditActivity.this).add(stringRequest);
    }

    /**
     * Hides the form behind the progress bar until the code 172 profile reply shows it again.
     * Offline, it shows the connection message in tvMsg instead and sends nothing.
     */
    void loadSchools() {
        pbProgress.setVisibility(View.VISIBLE);
        svView.setVisibility(View.GONE);
        btUpdate.setVisibility(View.GONE);
        boolean isConnected = new NetworkUtils().isConnected(getApplicationContext());
        if (isConnected) {
            RequestSender requestSender = new RequestSender(ProfilEditActivity.this);
            requestSender.sendRequest(Request.Method.GET, "https://portal.example/api/v1/get_schools", null, ProfilEditActivity.this, null, ProfilEditActivity.this, 108);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    /**
     * Sends the profile request with code 172 and no progress dialog; the form appears again only
     * when this reply reaches onSuccess.
     */
    void loadProfile() {
        RequestSender requestSender = new RequestSender(ProfilEditActivity.this);
        requestSender.sendRequest(Request.Method.GET, "https://portal.example/api/v1/profiledetails", null, ProfilEditActivity.this, null, ProfilEditActivity.this, 172);
    }

    /**
     * Mirrors loadSchools for the HOD list, whose reply arrives under code 173 and fills hods.
     */
    void loadHods() {
        pbProgress.setVisibility(View.VISIBLE);
        svView.setVisibility(View.GONE);
        btUpdate.setVisibility(View.GONE);
        boolean isConnected = new NetworkUtils().isConnected(getApplicationContext());
        if (isConnected) {
            RequestSender requestSender = new RequestSender(ProfilEditActivity.this);
            requestSender.sendRequest(Request.Method.GET, "https://portal.example/api/v1/hods", null, ProfilEditActivity.this, null, ProfilEditActivity.this, 173);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }
}
