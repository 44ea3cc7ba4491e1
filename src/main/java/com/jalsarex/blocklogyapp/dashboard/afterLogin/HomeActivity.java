/*
 * Runs the signed-in home screen. It shows a toolbar with a time-of-day greeting and a profile
 * picture, a bottom navigation bar and a side drawer list, and all three swap fragments into one
 * container through showFragment. onCreate builds the drawer items and a parallel fragment list
 * whose indexes match them. It then sends up to three network requests, and all of them answer
 * through the same onSuccess, told apart by request code: 107 for the profile picture, 180 for the
 * update check and 183 for an in-app notice. selectedTab records whether home is showing, and
 * onBackPressed uses it to return home before allowing a two-press exit.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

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
import android.support.v4.app.FragmentManager;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.NavigationMenuAdapter;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments.HomeFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments.LeaderBoardFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments.WalletFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.CharityFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.DiscussionFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.FaqFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.HelpAndSupportFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.ProjectFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.ReferAndEarnFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.ScheduleFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.ScholarshipFirstActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.UserCertificationFragment;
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

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, RequestCallback {


    @BindView(R.id.drawerLayout)
    DrawerLayout
            drawerLayout;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.navList)
    ListView navList;
    @BindView(R.id.navigationView)
    BottomNavigationView navigationView;
    /**
     * Static: each onCreate replaces these with a fresh list of ten items and a new adapter built
     * on it.
     */
    public static ArrayList<NavItem> navItems;
    public static NavigationMenuAdapter navAdapter;

    @BindView(R.id.tvName)
    TextView tvName;
    String greeting;
    int greetingColor;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    /**
     * Drawer fragments indexed by drawer position; created once in onCreate and reused on every
     * click, so reopening an item shows the same fragment instance.
     */
    ArrayList<Fragment> fragments;

    /**
     * Badge inside the notification menu item's action view; null until onCreateOptionsMenu runs,
     * which is why updateBadge checks it first.
     */
    TextView notificationBadge;
    /**
     * Count behind the badge: at 0 the badge is hidden, and any value above 99 is shown as 99.
     */
    int notificationCount = 0;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Set by the first back press on the home tab; a later back press while it is true exits
     * through the default handler.
     */
    boolean backPressedOnce = false;
    /**
     * 0 while the home tab is shown, 1 after any other tab or drawer item; onBackPressed reads it
     * to choose between returning home and exiting.
     */
    int selectedTab = 0;

    public AppStateStore session;

    public static TextView emailView;
    CircleImageView profileImage;
    String tag = "HomeActivity";
    AppUpdateDialog updateDialog;
    AppUpdateWithImageDialog inAppDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        session = AppStateStore.getInstance(this);

        emailView = findViewById(R.id.tvEmail);
        profileImage = findViewById(R.id.cvProPic);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_hamburger);
        // Notification channels exist only from API 26, so older versions skip this block;
        // notifications posted with this channel id get high importance, a red light and the
        // vibration pattern below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel nc;
            nc = new NotificationChannel("Jalsarex", "Acme Academy", NotificationManager.IMPORTANCE_HIGH);

            nc.setDescription("Acme Academy");
            nc.enableLights(true);
            nc.setLightColor(Color.RED);
            nc.enableVibration(true);
            // Values alternate between wait and vibrate durations in milliseconds, starting with a
            // 100 ms wait.
            nc.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(nc);
        }

        // Private preferences file; logout clears the whole file through prefsEditor.
        prefs = getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        tvHeading.setVisibility(View.GONE);
        llProfile.setVisibility(View.VISIBLE);
        Date currentTime = new Date();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // Greeting by 24-hour clock: 12–16 afternoon, 17–20 evening, 21–23 night, everything else
        // morning; for example 04:30 gives hour 4, which falls through to Good Morning.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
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
        // Puts the stored "name" preference into the view held by emailView; if the key is absent,
        // the null default leaves the view empty.
        emailView.setText(prefs.getString("name", null));

        // The profile request is always sent; the update check and the in-app notice are sent only
        // when the network is available, and each answers through onSuccess with its own code.
        loadProfile();
        checkAppUpdate();
        checkInAppNotification();
        // The hamburger icon set above is the toolbar's navigation button, so tapping it opens the
        // drawer from the start edge.
        tlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        navigationView.setOnNavigationItemSelectedListener(this);
        // Home is shown first, matching selectedTab's initial value of 0.
        showFragment(new HomeFragment());
        navItems = new ArrayList<>();
        navItems.add(new NavItem("User Certification", R.drawable.ic_progress));
        navItems.add(new NavItem("Discussion Forum", R.drawable.ic_discussion));
        navItems.add(new NavItem("Schedule Your Next Session", R.drawable.ic_schedule));
        navItems.add(new NavItem("Refer & Earn", R.drawable.ic_refer_menu));
        navItems.add(new NavItem("Charity", R.drawable.ic_help));
        navItems.add(new NavItem("FAQ", R.drawable.ic_faq));
        navItems.add(new NavItem("Rate and Review", R.drawable.ic_rate));
        navItems.add(new NavItem("Help and Support", R.drawable.ic_help));
        navItems.add(new NavItem("Submit Project", R.drawable.ic_submit));
        navItems.add(new NavItem("Logout", R.drawable.ic_logout));

        navAdapter = new NavigationMenuAdapter(getApplicationContext(), navItems);
        navList.setAdapter(navAdapter);
        // Indexed like navItems; "Rate and Review" opens the store instead of a fragment
        fragments = new ArrayList<>();
        fragments.add(new UserCertificationFragment());
        fragments.add(new DiscussionFragment());
        fragments.add(new ScheduleFragment());
        fragments.add(new ReferAndEarnFragment());
        fragments.add(new CharityFragment());
        fragments.add(new FaqFragment());
        // Placeholder for position 6 that keeps Help and Support and Submit Project at indexes 7
        // and 8, matching navItems.
        fragments.add(null);
        fragments.add(new HelpAndSupportFragment());
        fragments.add(new ProjectFragment());
        // Positions 6 and 9 are handled before fragments.get(position) is reached. This matters
        // because fragments holds only nine entries (0–8) and entry 6 is null.
        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any drawer choice counts as leaving home, so the next back press returns to the
                // home fragment.
                selectedTab = 1;
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                if (position == 6) {
                    openPlayStore();
                } else if (position == 9) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setMessage("Do you want to logout from this application ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Clears the preferences file, the AppStateStore session and
                                    // the Facebook login, then opens FirstLoginActivity and
                                    // finishes this activity, so back does not return here.
                                    prefsEditor.clear();
                                    prefsEditor.apply();
                                    session.clearState();
                                    LoginManager.getInstance().logOut();
                                    startActivity(new Intent(HomeActivity.this, FirstLoginActivity.class));
                                    finish();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Logout Alert");
                    alert.show();
                } else {
                    showFragment(fragments.get(position));
                }
            }
        });

    }

    /**
     * Inflates the toolbar menu and wires the notification item's custom action view. A custom
     * action view takes its own clicks, so its listener forwards them to onOptionsItemSelected to
     * keep a single handling path.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);

        final MenuItem menuItem = menu.findItem(R.id.mn_noti);

        View actionView = MenuItemCompat.getActionView(menuItem);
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

    /**
     * Hides the badge at zero; otherwise it shows the count capped at 99, so 150 shows "99".
     * Visibility is changed only when it differs, and nothing happens before the menu exists.
     */
    private void updateBadge() {
        if (notificationBadge != null) {
            if (notificationCount == 0) {
                if (notificationBadge.getVisibility() != View.GONE) {
                    notificationBadge.setVisibility(View.GONE);
                }
            } else {
                notificationBadge.setText(String.valueOf(Math.min(notificationCount, 99)));
                if (notificationBadge.getVisibility() != View.VISIBLE) {
                    notificationBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Only the notification item is handled here, opening NotificationActivity; any other item
     * goes to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.mn_noti) {
            startActivity(new Intent(HomeActivity.this, NotificationActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Home resets selectedTab to 0, and the other items set it to 1. nav_store starts
     * ScholarshipFirstActivity and leaves fragment null, so showFragment then only closes the
     * drawer. Returning true marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_home:
                selectedTab = 0;
                fragment = new HomeFragment();
                break;
            case R.id.nav_wallet:
                selectedTab = 1;
                fragment = new WalletFragment();
                break;
            case R.id.nav_led:
                selectedTab = 1;
                fragment = new LeaderBoardFragment();
                break;
            case R.id.nav_store:
                selectedTab = 1;
                startActivity(new Intent(HomeActivity.this, ScholarshipFirstActivity.class));
                break;
        }

        showFragment(fragment);
        return true;
    }

    /**
     * Replaces whatever is in R.id.llLayout without adding to the back stack, so back never pops
     * fragments and onBackPressed handles navigation itself. The drawer is closed even when
     * fragment is null.
     */
    void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.llLayout, fragment);
            transaction.commit();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }


    @OnClick(R.id.cvProPic)
    void onProfile() {
        startActivity(new Intent(HomeActivity.this, ProfileViewActivity.class));
    }


    /**
     * Reloads the profile picture each time the activity comes to the front. Because onResume also
     * follows onCreate, a first start sends two profile requests, one from each.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadProfile();
    }

    /**
     * On home, the first press shows a toast and sets backPressedOnce, and the second press exits.
     * Anywhere else, it selects the home item in the bottom bar and shows a new HomeFragment
     * instead of leaving.
     */
    @Override
    public void onBackPressed() {

        if (selectedTab == 0) {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(HomeActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        } else {
            selectedTab = 0;
            navigationView.setSelectedItemId(R.id.nav_home);
            showFragment(new HomeFragment());
        }
    }

    /**
     * GET of the profile with code 107, answered in onSuccess.
     */
    void loadProfile() {
        new RequestSender(this).sendApiRequest(Request.Method.GET, "https://api.example/api/v1/profile", null, this, null, this, 107);
    }

    /**
     * Does nothing when offline; otherwise it fetches the update descriptor with code 180.
     */
    void checkAppUpdate() {
        NetworkUtils utils = new NetworkUtils();
        if (utils.isNetworkAvailable(this))
            new RequestSender(this).sendFirebaseRequest(Request.Method.GET, "https://app-data.example/update.json", null, this, null, this, 180);
    }

    /**
     * Same pattern as checkAppUpdate, with code 183 for the in-app notice.
     */
    void checkInAppNotification() {
        NetworkUtils utils = new NetworkUtils();
        if (utils.isNetworkAvailable(this))
            new RequestSender(this).sendFirebaseRequest(Request.Method.GET, "https://app-data.example/inappnotification.json", null, this, null, this, 183);
    }

    /**
     * Asks a store app for this package's listing through a market: URI. If no installed app
     * handles it, startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dispatches on requestCode. Each branch parses its own JSON, and a JSONException is printed
     * and ignored, which leaves the screen unchanged for that request.
     */
    @Override
    public void onSuccess(String result, int requestCode) {
        try {
            // The status string is compared to "true" ignoring case, so "TRUE" also passes. Only
            // then is data.profileUrl loaded with Glide, with ic_profile shown while loading.
            if (requestCode == 107) {
                boolean status = new JSONObject(result).getString("status").equalsIgnoreCase("true");
                if (status) {
                    JSONObject object = new JSONObject(result).getJSONObject("data");
                    Glide.with(this).load(object.getString("profileUrl")).apply(RequestOptions.noAnimation()).apply(RequestOptions.placeholderOf(R.drawable.ic_profile)).into(profileImage);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (requestCode == 180) {
            Log.d("dfdfsf", result);
            try {
                // The raw text is passed through ChatActivity.decodeFirebaseKey before it is
                // parsed.
                JSONObject object = new JSONObject(ChatActivity.decodeFirebaseKey(result));
                // The dialog is skipped only when status is "true" and version equals the fixed
                // string here. Any other version, or any other status, shows the non-cancelable
                // update dialog naming the served version.
                if (object.getString("status").equalsIgnoreCase("true")
                        && object.getString("version").equalsIgnoreCase("2.0.6")) {
                    Log.d("dcsdc", object.getString("status"));
                    Log.d("dcsdc", String.valueOf(21));
                    Log.d("dcsdc", "2.0.6");
                } else {
                    Log.d("dcsdc", "New Update Available");
                    updateDialog = new AppUpdateDialog(HomeActivity.this, "New Version Available " + object.getString("version"), "Looks Like you have a older %nVersion of the app. %nPlease update to get latest %nFeatures and Best Experience ", false);
                    updateDialog.setCancelable(false);
                    updateDialog.show();

                    Window window = updateDialog.getWindow();
                    assert window != null;
                    // Stretches the shown dialog's window to the full screen width, with the
                    // height following its content.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 183) {
            Log.d("dfdfsf", result);
            try {
                JSONObject object = new JSONObject(result);
                // A notice appears only when status is "true". The title, message, link, image and
                // buttonname keys must all be present, since a missing key throws and skips the
                // dialog.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    Log.d("dcsdc", "New Update Available");
                    inAppDialog = new AppUpdateWithImageDialog(HomeActivity.this, object.getString("title"), object.getString("message"), true, object.getString("link"), object.getString("image"), object.getString("buttonname"));
                    inAppDialog.setCancelable(false);
                    inAppDialog.show();
                    Window window = inAppDialog.getWindow();
                    assert window != null;
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(int requestCode) {
    }
}
