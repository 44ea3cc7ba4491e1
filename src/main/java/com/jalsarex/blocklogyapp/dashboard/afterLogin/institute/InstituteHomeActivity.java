/*
 * Hosts the institute's home screen: a toolbar with a drawer list, a bottom navigation bar and a
 * content area whose fragment is swapped by showFragment. onCreate wires the views, starts the
 * update and in-app notice checks, sets the time-based greeting and fills the drawer, and onResume
 * requests the teacher and student counts. Network replies come back through onSuccess, where the
 * integer request code picks the branch, so each sender and the handler must agree on 168, 174,
 * 180 and 183. currentNavIndex is shared by the navigation handlers and onBackPressed to decide
 * whether Back exits or returns home.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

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
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.jalsarex.blocklogyapp.dashboard.afterLogin.AppUpdateDialog;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.AppUpdateWithImageDialog;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChatActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ProfileViewActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.DiscussionFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.FaqFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.HelpAndSupportFragment;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.NavItem;
import com.facebook.login.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InstituteHomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, RequestCallback {

    /**
     * Drawer content fragments indexed by drawer row; index 2 holds null because that row opens
     * the store instead of a fragment.
     */
    ArrayList<Fragment> drawerFragments;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.navList)
    ListView navList;

    /**
     * Static, so each onCreate replaces the list and adapter that any other class reading these
     * fields will see.
     */
    public static ArrayList<NavItem> drawerItems;
    public static NavigationMenuAdapter drawerAdapter;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvHeading)
    TextView tvHeading;

    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    /**
     * Found by id in onCreate; clicks on this view reach onProfile through the view binding, not
     * through this field.
     */
    CircleImageView proPicView;

    @BindView(R.id.navigationView)
    BottomNavigationView navigationView;
    /**
     * Looked up again on each count reply rather than once in onCreate.
     */
    TextView studentCountView;
    TextView teacherCountView;

    /**
     * Null until onCreateOptionsMenu finds it in the notification action view, so updateCartBadge
     * does nothing before the menu exists.
     */
    TextView  cartBadge;

    /**
     * Count shown on the badge; 0 hides the badge.
     */
    int badgeCount = 0;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Static; onCreate points it at the tvEmail view, which is filled with the stored name.
     */
    public static TextView emailView;
    /**
     * Session holder from AppStateStore.getInstance, cleared on logout.
     */
    public AppStateStore sessionManager;
    AppUpdateDialog updateDialog;
    AppUpdateWithImageDialog inAppDialog;


    /**
     * Chosen from the hour of day in onCreate.
     */
    String greeting;
    int greetingColor;




    /**
     * Opens this app's store page by package name with ACTION_VIEW; when no installed app handles
     * the market scheme, the ActivityNotFoundException becomes a toast instead of a crash.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows the count capped at 99 and hides the badge at zero; for example 150 displays "99" and
     * 5 displays "5". Visibility is only set when it differs from the wanted state.
     */
    private void updateCartBadge() {
        if (cartBadge != null) {
            if (badgeCount == 0) {
                if (cartBadge.getVisibility() == View.GONE) {
                    return;
                } else {
                    cartBadge.setVisibility(View.GONE);
                }
            } else {
                cartBadge.setText(String.valueOf(Math.min(badgeCount, 99)));
                if (cartBadge.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    cartBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }



    /**
     * Each block checks its own request code, so a reply is handled by at most one of them. Codes
     * 168 and 174 come from the count requests and 180 and 183 from the update checks. Only 180
     * passes the body through ChatActivity.decodeFirebaseKey before parsing.
     */
    @Override
    public void onSuccess(String response, int requestCode){
        try {
            if (requestCode == 168) {
                JSONObject reply = new JSONObject(response);
                // The status field is compared as text ignoring case, so "true" and "TRUE" both
                // pass; a missing status throws JSONException, which the outer catch prints, and
                // nothing is shown.
                if (reply.getString("status").equalsIgnoreCase("true")) {

                    try {
                        // A reply without teacherscount, or a layout without the teachercount
                        // view, fails inside this inner try and only prints the stack trace.
                        JSONObject counts = new JSONObject(response);
                        teacherCountView = findViewById(R.id.teachercount);
                        teacherCountView.setText(counts.getString("teacherscount"));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            if (requestCode == 174) {
                JSONObject reply = new JSONObject(response);
                if (reply.getString("status").equalsIgnoreCase("true")) {
                    try {
                        JSONObject counts = new JSONObject(response);
                        studentCountView = findViewById(R.id.studentcount);
                        studentCountView.setText(counts.getString("studentscount"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

        }catch (JSONException e){
            e.printStackTrace();
        }


        if (requestCode == 180) {
            Log.d("dfdfsf",response);

            try {
                JSONObject update = new JSONObject(ChatActivity.decodeFirebaseKey(response));

                // The dialog is skipped only when status is true and the version field equals the
                // version string held here; any other status or version, such as status false or a
                // newer version, opens the update dialog.
                if (update.getString("status").equalsIgnoreCase("true")
                        && update.getString("version").equalsIgnoreCase("2.0.6")) {

                    Log.d("dcsdc",update.getString("status"));
                    Log.d("dcsdc",String.valueOf(21));
                    Log.d("dcsdc","2.0.6");

                } else {
                    Log.d("dcsdc","New Update Available");
                    updateDialog = new AppUpdateDialog(this,
                            "New Version Available " + update.getString("version"),
                            "Looks Like you have a older %nVersion of the app. %nPlease update to get latest %nFeatures and Best Experience ", false);

                    // Not cancelable, so Back or a touch outside cannot dismiss the update dialog.
                    updateDialog.setCancelable(false);
                    updateDialog.show();
                    // The window size is set after show(), stretching the dialog to full width
                    // with height fitting its content.
                    Window window = updateDialog.getWindow();
                    assert window != null;
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 183) {
            Log.d("dfdfsf",response);

            try {
                JSONObject notice = new JSONObject(response);

                if (notice.getString("status").equalsIgnoreCase("true")) {

                    Log.d("dcsdc","New Update Available");
                    // All six fields are read before the dialog is built; if any one is missing, a
                    // JSONException is thrown, caught below, and no dialog appears.
                    inAppDialog = new AppUpdateWithImageDialog(this,  notice.getString("title"), notice.getString("message"), true, notice.getString("link"), notice.getString("image"), notice.getString("buttonname"));

                   inAppDialog.setCancelable(false);
                   inAppDialog.show();
                    Window window = inAppDialog.getWindow();
                    assert window != null;
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onFailure(int requestCode) {

    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // currentNavIndex 0 marks the home tab and 1 any other screen; onBackPressed reads it.
        Fragment fragment = null;
        switch (item.getItemId()){
            case R.id.nav_home:
                currentNavIndex = 0;
                fragment = new InstituteHomeFragment();
                break;
            case R.id.nav_profile:
                currentNavIndex = 1;
                fragment = new InstituteProfileFragment();
                break;
            case R.id.nav_pass:
                currentNavIndex = 1;
                fragment = new InstitutePasswordFragment();
                break;
        }
        // An unknown item id leaves fragment null, so showFragment only closes the drawer.
        // Returning true marks the item as selected.
        showFragment(fragment);

        return true;
    }

    /**
     * Replaces whatever fragment is in llLayout, so only one content fragment shows at a time; the
     * drawer is closed even when fragment is null.
     */
    void showFragment(Fragment fragment){
        if(fragment != null){
            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            tran.replace(R.id.llLayout,fragment);
            tran.commit();
        }
        drawerLayout.closeDrawer(Gravity.START);//hide drawer
    }


    void checkForUpdate(){
        // Sent only when NetworkUtils reports a connection, otherwise the check is silently
        // skipped. Request code 180 routes the reply to the update branch of onSuccess.
        if(new NetworkUtils().isOnline(this)){
            new RequestSender(this).sendRequestWithToast(Request.Method.GET,
                    "https://YOUR_FIREBASE_PROJECT.firebaseio.com/update.json",
                    null,
                    this,
                    null,
                    this,
                    180);
        }
    }

    void checkInAppNotification(){
        // Same as checkForUpdate but with request code 183, which selects the in-app notice branch
        // of onSuccess.
        if(new NetworkUtils().isOnline(this)){
            new RequestSender(this).sendRequestWithToast(Request.Method.GET,
                    "https://YOUR_FIREBASE_PROJECT.firebaseio.com/inappnotification.json",
                    null,
                    this,
                    null,
                    this,
                    183);
        }
    }


    void fetchTeacherCount(){
        // The body is {"school_id": id} from prefs; if "id" is absent, getString gives null and
        // org.json's put removes the key, so the body becomes "{}". Code 168 ties the reply to the
        // teacher-count branch of onSuccess.
        JSONObject params = new JSONObject();
        try {
            params.put("school_id", prefs.getString("id", null));
            String paramsStr = params.toString();
            Log.d("dsfdsf",paramsStr);
            new RequestSender(this).sendRequest(Request.Method.POST, "https://api.school-portal.example/api/school/teachers", paramsStr, this, null, this, 168);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Same body as fetchTeacherCount, sent to the students endpoint with code 174 for the
     * student-count branch.
     */
    void fetchStudentCount(){
        JSONObject params = new JSONObject();
        try {
            params.put("school_id", prefs.getString("id", null));
            String paramsStr = params.toString();
            Log.d("dsfdsf",paramsStr);
            new RequestSender(this).sendRequest(Request.Method.POST, "https://api.school-portal.example/api/school/students", paramsStr, this, null, this, 174);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Set by the first Back on the home screen so that the next Back there leaves the activity.
     */
    boolean backPressedOnce = false;
    int currentNavIndex = 0;
    @Override
    public void onBackPressed() {
        // On home, the first press only shows a toast and the second calls super to leave; from
        // any other screen Back switches to the home tab and its fragment instead.
        if(currentNavIndex == 0){
            if(backPressedOnce){
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        }else{
            currentNavIndex = 0;
            navigationView.setSelectedItemId(R.id.nav_home);
            showFragment(new InstituteHomeFragment());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutehome);
        ButterKnife.bind(this);

        setSupportActionBar(tlToolbar);
        sessionManager = AppStateStore.getInstance(this);
        emailView = findViewById(R.id.tvEmail);
        proPicView = findViewById(R.id.cvProPic);
        // getSupportActionBar() returns the toolbar's bar here only because setSupportActionBar
        // ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_hamburger);


        // Both checks run before prefs is assigned; they don't read it, unlike the count request
        // further down.
        checkForUpdate();
        checkInAppNotification();

        // Notification channels exist only from Android 8.0. Creating the "Jalsarex" channel
        // again on a later start reuses the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("Jalsarex", "School App", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("School App");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        currentNavIndex = 0;
        // The home tab is selected before setOnNavigationItemSelectedListener runs below, so this
        // does not call onNavigationItemSelected; the home fragment is shown directly instead.
        navigationView.setSelectedItemId(R.id.nav_home);
        showFragment(new InstituteHomeFragment());

        // init shared preferences
        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The header shows the profile block in place of the heading text.
        tvHeading.setVisibility(View.GONE);
        llProfile.setVisibility(View.VISIBLE);
        // current time
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        Log.d("hoursssss", String.valueOf(hours));
        // Hours use the 24-hour clock: 12–16 gives Afternoon, 17–20 Evening, 21–23 Night, and 0–11
        // falls to the else branch as Morning; for example 14 gives "Good Afternoon" and 3 gives
        // "Good Morning".
        if (hours >= 12 && hours < 17) {
            greeting = "Good Afternoon";
            greetingColor = R.color.ga;
        } else if (hours >= 17 && hours < 21) {
            greeting = "Good Evening";
            greetingColor = R.color.gee;
        } else if (hours >= 21 && hours < 24) {
            greeting = "Good Night";
            greetingColor = R.color.gn;
        } else {
            greeting = "Good Morning";
            greetingColor = R.color.gm;
        }
        tvName.setText(greeting);

        // Shows the stored name; if none is stored, getString returns null and the view shows
        // empty text.
        emailView.setText(prefs.getString("name",null));

        // Must come after prefs is assigned because it reads "id"; onResume requests the teacher
        // count again right after onCreate.
        fetchTeacherCount();




        // The hamburger icon in the toolbar opens the drawer instead of acting as Up.
        tlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        navigationView.setOnNavigationItemSelectedListener(this);
        // Shows the home fragment again, replacing the one from the earlier showFragment call.
        showFragment(new InstituteHomeFragment());


        // load drawerItems
        drawerItems = new ArrayList<>();
        // Row order fixes the positions the click listener tests: 2 is Rate and Review and 4 is
        // Logout.
        drawerItems.add(new NavItem("Discussion Forum", R.drawable.ic_discussion));
        drawerItems.add(new NavItem("FAQ", R.drawable.ic_faq));
        drawerItems.add(new NavItem("Rate and Review", R.drawable.ic_rate));
        drawerItems.add(new NavItem("Help and Support", R.drawable.ic_help));
        drawerItems.add(new NavItem("Logout", R.drawable.ic_logout));

        drawerAdapter = new NavigationMenuAdapter(getApplicationContext(), drawerItems);
        navList.setAdapter(drawerAdapter);

        // load drawerFragments; the "Rate and Review" and "Logout" entries are handled in the click listener
        drawerFragments = new ArrayList<>();
        drawerFragments.add(new DiscussionFragment());
        drawerFragments.add(new FaqFragment());
        drawerFragments.add(null);
        drawerFragments.add(new HelpAndSupportFragment());


        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                // Any drawer choice counts as leaving home, so the next Back returns to the home
                // tab.
                currentNavIndex = 1;
                if(drawerLayout.isDrawerOpen(Gravity.START)){
                    drawerLayout.closeDrawer(Gravity.START);
                }
                // Positions 2 and 4 are handled before the list lookup, so drawerFragments.get
                // only sees 0, 1 or 3 and never reaches its null entry or the missing index 4.
                if (pos == 2) {
                    openPlayStore();
                } else if(pos == 4){
                    AlertDialog.Builder builder = new AlertDialog.Builder(InstituteHomeActivity.this);
                    builder.setMessage("Do you want to logout from this application ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                                                        // This clears every value in the "jalsarex" prefs,
                                                                        // including "id" and "name", before the session
                                                                        // state. finish() then removes this screen, so Back
                                                                        // does not return to it.
                                                                        prefsEditor.clear();
                                    prefsEditor.apply();

                                    sessionManager.clearState();
                                    LoginManager.getInstance().logOut();

                                    startActivity(new Intent(InstituteHomeActivity.this, FirstLoginActivity.class));
                                    finish();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Cancelling only closes the dialog; the session stays.
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Logout Alert");
                    alert.show();
                } else {
                    Fragment fragment = drawerFragments.get(pos);
                    showFragment(fragment);
                }
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Final so the anonymous click listener below can use it.
        final MenuItem notiItem = menu.findItem(R.id.mn_noti);
        // The item uses a custom action view that takes its own clicks, so the listener forwards
        // them to onOptionsItemSelected by hand.
        View notiActionView = MenuItemCompat.getActionView(notiItem);
        cartBadge = notiActionView.findViewById(R.id.cart_badge);
        updateCartBadge();
        notiActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(notiItem);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // The notification item only shows a toast here; every item, this one included, then goes
        // on to super.
        if(menuId == R.id.mn_noti){
            Toast.makeText(InstituteHomeActivity.this, "You have no new Notification", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick
    void onProfile() {
        startActivity(new Intent(this, ProfileViewActivity.class));
    }

    @Override
    protected  void onResume() {
        super.onResume();
        // Runs after onCreate and on each return to the screen, so both counts are refreshed
        // whenever the activity comes to the front.
        fetchTeacherCount();
        fetchStudentCount();
    }
}
