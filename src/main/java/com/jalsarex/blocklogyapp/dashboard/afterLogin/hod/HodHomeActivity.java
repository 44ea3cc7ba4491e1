/*
 * HodHomeActivity sets up a screen with a toolbar, a side drawer list and a bottom navigation bar,
 * and swaps fragments into the llLayout container through showFragment. On creation it greets the
 * user by time of day, fills the drawer with five entries and sends up to three network requests
 * through RequestSender: profile, update check and in-app notice. Every response returns to
 * onSuccess, which tells them apart by the request code passed with each call (164, 180, 183).
 * selectedNavIndex is shared by the navigation handlers and onBackPressed, and logout clears the
 * preferences file and the session store before opening FirstLoginActivity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.NavigationMenuAdapter;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.AppUpdateDialog;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.AppUpdateWithImageDialog;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChatActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.DiscussionFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.FaqFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.HelpAndSupportFragment;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.NavItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class HodHomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, RequestCallback {
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.navList)
    ListView navList;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    /**
     * Static, so it holds the tvEmail view of whichever instance ran onCreate last; it shows the
     * stored "name" preference.
     */
    public static TextView emailView;
    @BindView(R.id.navigationView)
    BottomNavigationView navigationView;
    /**
     * The static list and adapter are replaced on each onCreate, and the item order here fixes the
     * positions the drawer click handler tests.
     */
    public static ArrayList<NavItem> navItems;
    public static NavigationMenuAdapter navAdapter;
    /**
     * Indexed by drawer position, so its order must match navItems; slot 2 holds null to keep the
     * positions aligned.
     */
    ArrayList<Fragment> fragments;
    public AppStateStore session;
    /**
     * Hidden in onCreate; the 164 response loads the profile picture into it.
     */
    CircleImageView profileImage;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String greeting;
    int greetingColor;
    /**
     * Stays null until onCreateOptionsMenu inflates the toolbar menu, which is why updateBadge
     * checks it first.
     */
    TextView notificationBadge;
    AppUpdateDialog updateDialog;
    AppUpdateWithImageDialog notificationDialog;
    //--------------------------------notification-------------------------------
    int notificationCount = 0;
    /**
     * The only assignment is to true, so after the first warning any later back press on the home
     * tab exits.
     */
    boolean backPressedOnce = false;
    /**
     * Zero means the home fragment is on screen; one means any other screen, so back returns home
     * instead of exiting.
     */
    int selectedNavIndex = 0;

    /**
     * Builds a market: URI for this app's own package; if no installed app handles it,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With a count of 0 the badge is hidden; with 150 it shows "99", because the text is capped at
     * 99. Visibility is changed only when it differs from the current state.
     */
    private void updateBadge() {
        if (notificationBadge != null) {
            if (notificationCount == 0) {
                if (notificationBadge.getVisibility() == View.GONE) {
                    return;
                }
                notificationBadge.setVisibility(View.GONE);
            } else {
                notificationBadge.setText(String.valueOf(Math.min(notificationCount, 99)));
                if (notificationBadge.getVisibility() == View.VISIBLE) {
                    return;
                }
                notificationBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            // Profile response: the picture is loaded only when "status" equals "true" in any
            // letter case, with ic_profile as the placeholder and no fade animation.
            if (requestCode == 164) {
                String status = new JSONObject(response).getString("status");
                if (status.equalsIgnoreCase("true")) {
                    // The response string is parsed a second time here; a missing "data" or
                    // "profileUrl" key throws JSONException, which the catch below logs.
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    String mImageUrl = data.getString("profileUrl");
                    Glide.with(this)
                            .load(mImageUrl)
                            .apply(RequestOptions.noAnimation())
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_profile))
                            .into(profileImage);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This check sits outside the try above, so a parse failure in the profile block does not
        // stop it from running.
        if (requestCode == 180) {
            Log.d("dfdfsf", response);
            try {
                // The raw body goes through ChatActivity.decodeFirebaseKey before it is parsed as
                // JSON.
                String decoded = ChatActivity.decodeFirebaseKey(response);
                JSONObject update = new JSONObject(decoded);
                // The dialog is skipped only when status is "true" and version equals this exact
                // literal; a status of "false" also shows it. For example, status "true" with
                // version "2.0.7" gives the title "New Version Available 2.0.7".
                if (update.getString("status").equalsIgnoreCase("true") && update.getString("version").equalsIgnoreCase("2.0.6")) {
                    Log.d("dcsdc", String.valueOf(update.getString("status")));
                    Log.d("dcsdc", String.valueOf(21));
                    Log.d("dcsdc", "2.0.6");
                } else {
                    Log.d("dcsdc", "New Update Available");
                    updateDialog = new AppUpdateDialog(HodHomeActivity.this, "New Version Available " + update.getString("version"), "Looks Like you have a older %nVersion of the app. %nPlease update to get latest %nFeatures and Best Experience ", false);
                    // Not cancelable, so back or an outside tap cannot dismiss it.
                    updateDialog.setCancelable(false);
                    updateDialog.show();
                    Window window = updateDialog.getWindow();
                    // getWindow is read after show(), once the dialog has a window, and the width
                    // is stretched to the screen.
                    assert window != null;
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // In-app notice: shown only when status is "true"; if any of title, message, link, image
        // or buttonname is missing, getString throws and no dialog appears.
        if (requestCode == 183) {
            Log.d("dfdfsf", response);
            try {
                JSONObject notice = new JSONObject(response);
                if (notice.getString("status").equalsIgnoreCase("true")) {
                    Log.d("dcsdc", "New Update Available");
                    notificationDialog = new AppUpdateWithImageDialog(HodHomeActivity.this, notice.getString("title"), notice.getString("message"), true, notice.getString("link"), notice.getString("image"), notice.getString("buttonname"));
                    notificationDialog.setCancelable(false);
                    notificationDialog.show();
                    Window window = notificationDialog.getWindow();
                    assert window != null;
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures for all three request codes are ignored, so the screen keeps whatever it already
     * shows.
     */
    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_home:
                selectedNavIndex = 0;
                fragment = new HodHomeFragment();
                break;
            case R.id.nav_profile:
                selectedNavIndex = 1;
                fragment = new HodProfileFragment();
                break;
            case R.id.nav_pass:
                selectedNavIndex = 1;
                fragment = new HodPasswordFragment();
                break;
        }

        showFragment(fragment);
        return true;
    }

    /**
     * replace swaps out whatever fragment llLayout holds. A null fragment skips the transaction,
     * but the drawer is still closed.
     */
    void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.llLayout, fragment);
            ft.commit();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Called from both onCreate and onResume; because onResume follows onCreate, a fresh start
     * sends this request twice.
     */
    void loadProfile() {
        new RequestSender(this)
                .sendRequest(Request.Method.GET, "https://school-portal.example/api/teacher/profile", null, this, null, this, 164);
    }

    void checkForUpdate() {
        // Both optional checks are skipped without a network; the profile request is sent either
        // way.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new RequestSender(this)
                    .sendRequestWithToast(Request.Method.GET, "https://app-config.example/update.json", null, this, null, this, 180);
        }
    }

    void checkNotifications() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            new RequestSender(this)
                    .sendRequestWithToast(Request.Method.GET, "https://app-config.example/inappnotification.json", null, this, null, this, 183);
        }
    }

    @Override
    public void onBackPressed() {
        // On the home tab the first press only warns and the second exits; on any other screen
        // back resets to home and shows HodHomeFragment.
        if (selectedNavIndex == 0) {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            }
        } else {
            selectedNavIndex = 0;
            navigationView.setSelectedItemId(R.id.nav_home);
            showFragment(new HodHomeFragment());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hodhome);
        // Binding must run before any @BindView field is used, and setSupportActionBar must
        // precede the getSupportActionBar calls below.
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        session = AppStateStore.getInstance(this);
        emailView = findViewById(R.id.tvEmail);
        profileImage = findViewById(R.id.cvProPic);
        profileImage.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_hamburger);
        selectedNavIndex = 0;
        // The item-selected listener is attached further down, so this call selects home without
        // going through onNavigationItemSelected.
        navigationView.setSelectedItemId(R.id.nav_home);
        showFragment(new HodHomeFragment());
        // Notification channels exist only from API 26 (O), and the class is not referenced on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("Jalsarex", "Campus App", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Campus App");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        checkForUpdate();
        // The same "jalsarex" file is read by HodHomeFragment and wiped on logout.
        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        tvHeading.setVisibility(View.GONE);
        llProfile.setVisibility(View.VISIBLE);
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Uses the device's local hour, 0 to 23. Hours 12–16 give afternoon, 17–20 evening, 21–23
        // night and 0–11 morning; for example, hour 20 gives "Good Evening".
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        Log.d("hoursssss", String.valueOf(hour));
        if (hour >= 12 && hour < 17) {
            greeting = "Good Afternoon";
            greetingColor = R.color.ga;
        } else if (hour >= 17 && hour < 21) {
            greeting = "Good Evening";
            greetingColor = R.color.gee;
        } else if (hour >= 21 && hour < 24) {
            greeting = "Good Night";
            greetingColor = R.color.gn;
        } else {
            greeting = "Good Morning";
            greetingColor = R.color.gm;
        }
        tvName.setText(greeting);
        emailView.setText(prefs.getString("name", null));
        loadProfile();
        checkNotifications();
        tlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        Log.d("testdvdv", prefs.getString("status", null));
        navigationView.setOnNavigationItemSelectedListener(this);
        showFragment(new HodHomeFragment());
        navItems = new ArrayList<>();
        navItems.add(new NavItem("Discussion Forum", R.drawable.ic_discussion));
        navItems.add(new NavItem("FAQ", R.drawable.ic_faq));
        navItems.add(new NavItem("Rate and Review", R.drawable.ic_rate));
        navItems.add(new NavItem("Help and Support", R.drawable.ic_help));
        navItems.add(new NavItem("Logout", R.drawable.ic_logout));
        navAdapter = new NavigationMenuAdapter(getApplicationContext(), navItems);
        navList.setAdapter(navAdapter);
        // index 2 (rate) and 4 (logout) are handled directly, not as fragments
        fragments = new ArrayList<>();
        fragments.add(new DiscussionFragment());
        fragments.add(new FaqFragment());
        fragments.add(null);
        fragments.add(new HelpAndSupportFragment());
        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any drawer tap counts as leaving home, so the next back press returns to the
                // home fragment.
                selectedNavIndex = 1;
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                if (position == 2) {
                    rateApp();
                } else if (position == 4) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HodHomeActivity.this);
                    alertDialogBuilder
                            .setMessage("Do you want to logout from this application ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Logout order: clear the preferences file with an
                                    // asynchronous apply, clear the session store, sign out of
                                    // Facebook login, open FirstLoginActivity, then finish so back
                                    // cannot return here.
                                    prefsEditor.clear();
                                    prefsEditor.apply();
                                    session.clearState();
                                    LoginManager.getInstance().logOut();
                                    startActivity(new Intent(HodHomeActivity.this, FirstLoginActivity.class));
                                    finish();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = alertDialogBuilder.create();
                    alert.setTitle("Logout Alert");
                    alert.show();
                } else {
                    // Only positions 0, 1 and 3 reach this branch, and each maps to a non-null
                    // entry.
                    Fragment fragment = fragments.get(position);
                    showFragment(fragment);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.mn_noti);
        View actionView = MenuItemCompat.getActionView(menuItem);
        // Once the badge view exists, updateBadge applies the current count to it.
        notificationBadge = actionView.findViewById(R.id.cart_badge);
        updateBadge();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The notification item only shows a toast; every item then falls through to the default
        // handling.
        if (item.getItemId() == R.id.mn_noti) {
            Toast.makeText(this, "You have no new Notification", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProfile();
    }
}
