/*
 * Drives the institute side of the app under Robolectric, mostly starting from the launcher and
 * moving screen to screen with the TestBackend helpers for taps, typing and the activity each step
 * starts. Replies from the backend arrive asynchronously, so tests poll with
 * TestBackend.idleUntil; where only posted UI work has to run, they idle the main looper directly.
 * Each test checks both what the screens show and what was saved: Store records, RealtimeDb
 * entries, the "jalsarex" shared preferences and the AppStateStore state. Expected counts come
 * from count() over the store, so they follow the seed data rather than fixed numbers.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static com.jalsarex.blocklogyapp.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.AppUpdateDialog;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.AppUpdateWithImageDialog;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ProfilEditActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ProfileViewActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.BotActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.HelpAndSupportFragment;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.InstituteLoginActivity;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.InstituteRegistrationActivity;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.OTPActivity;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.WelcomeInstituteActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.RealtimeDb;
import backend.Store;

/** The institute's jobs, reached from the launcher through the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class InstituteJobsTest {

    /**
     * JUnit applies the rule around every test method, and each test gets a new instance of this
     * class, so no backend state set up here carries over between tests.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * This is the same application object the activities run in, so preferences and AppStateStore
     * values the screens write can be read back here directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launcher (no one signed in) -> role picker -> institute welcome. */
    private WelcomeInstituteActivity welcome() {
        FirstLoginActivity first = launch(FirstLoginActivity.class);
        click(first, R.id.btInstitute);
        return next(first, WelcomeInstituteActivity.class);
    }

    /**
     * The click only sends the sign-in request. The result comes later, so every caller has to
     * wait on the returned screen before it checks anything.
     */
    private static InstituteLoginActivity signIn(InstituteLoginActivity login, String email, String password) {
        type(login, R.id.etEmail, email);
        type(login, R.id.etPass, password);
        click(login, R.id.btSignIn);
        return login;
    }

    /** Signs the seeded institute in, then opens its home through the launcher as a later start does. */
    private InstituteHomeActivity home() {
        WelcomeInstituteActivity welcome = welcome();
        click(welcome, R.id.btSignIn);
        InstituteLoginActivity login = signIn(next(welcome, InstituteLoginActivity.class), "office@greenvalley.example", "green123");
        // Waiting for the login screen to finish is how the helper knows the reply was handled and
        // the session saved; launching the home before that point would find no signed-in
        // institute.
        TestBackend.idleUntil(login::isFinishing);
        // The home is built fresh rather than taken from the login's started intent, so it has to
        // work from the stored session alone.
        return launch(InstituteHomeActivity.class);
    }

    /** How many accounts of the role school 1 has in the store. */
    private static int count(String role) {
        // Both checks compare strings, and optString gives "" for a missing key, so an account
        // with no role or no school_id never counts. For example, users with roles student,
        // student and hod at school "1", plus a student at school "2", give count("student") == 2.
        JSONArray users = Store.list("users");
        int n = 0;
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.optJSONObject(i);
            if (role.equals(u.optString("role")) && "1".equals(u.optString("school_id"))) n++;
        }
        return n;
    }

    private static boolean shown(Class<? extends Dialog> cls) {
        // A dialog counts only if Robolectric recorded it as shown and it is still showing, so one
        // that was shown and then dismissed does not count.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) return true;
        return false;
    }

    @Test
    public void loginStoresTheSchoolAndInstituteState() {
        WelcomeInstituteActivity welcome = welcome();
        click(welcome, R.id.btSignIn);
        InstituteLoginActivity login = signIn(next(welcome, InstituteLoginActivity.class), "office@greenvalley.example", "green123");
        TestBackend.idleUntil(login::isFinishing);
        // A successful login must both finish the login screen and start the institute home. The
        // session lands in AppStateStore as well as in the preference keys checked below.
        assertEquals(InstituteHomeActivity.class.getName(), nextName(login));
        assertEquals(AppState.LOGGED_IN_INSTITUTE, AppStateStore.getInstance(app).getState());
        SharedPreferences prefs = app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        assertEquals("1", prefs.getString("id", null));
        assertEquals("Meera Iyer", prefs.getString("name", null));
        assertEquals("Green Valley School", prefs.getString("institute", null));
        assertEquals("institutelogged", prefs.getString("status", null));
    }

    @Test
    public void loginRefusesAWrongPasswordAndIconTapsClearErrors() {
        WelcomeInstituteActivity welcome = welcome();
        click(welcome, R.id.btSignIn);
        InstituteLoginActivity login = signIn(next(welcome, InstituteLoginActivity.class), "office@greenvalley.example", "wrong");
        // The refusal arrives asynchronously and only reveals the message view, so the wait
        // watches that view's visibility. The screen stays open because the user can try again.
        TestBackend.idleUntil(() -> login.findViewById(R.id.loginMessage).getVisibility() == View.VISIBLE);
        assertEquals("Invalid email or password", text(login, R.id.loginMessage));
        assertFalse(login.isFinishing());
        // The email error is made visible by hand, so tapping the email icon has something to
        // hide.
        login.findViewById(R.id.tvEmailError).setVisibility(View.VISIBLE);
        click(login, R.id.ivEmail);
        assertEquals(View.GONE, login.findViewById(R.id.tvEmailError).getVisibility());
    }

    @Test
    public void registrationChecksInputRegistersOnceAndTheNewSchoolVerifiesItsOtp() {
        WelcomeInstituteActivity welcome = welcome();
        click(welcome, R.id.btSignUp);
        InstituteRegistrationActivity reg = next(welcome, InstituteRegistrationActivity.class);
        // One submit on the empty form fills every required field's error at the same time, not
        // only the first one.
        click(reg, R.id.btnSubmit);
        assertEquals("Full Name is required", text(reg, R.id.tvFullNameError));
        assertEquals("Email Id is required", text(reg, R.id.tvEmailError));
        assertEquals("Principal Name is required|City Name is required", text(reg, R.id.tvPrincipalnameError) + "|" + text(reg, R.id.tvInstitutecityError));
        type(reg, R.id.etFullName, "Hill Top School");
        // Email validation runs while the user types, not only on submit: an address with no
        // domain suffix already shows the invalid message.
        type(reg, R.id.etEmail, "office@hilltop");
        assertEquals("Please Enter valid Email Id", text(reg, R.id.tvEmailError));
        type(reg, R.id.etEmail, "office@hilltop.example");
        type(reg, R.id.etPhone, "9876500099");
        type(reg, R.id.etPrincipalname, "Anil Rao");
        type(reg, R.id.etInstitutecity, "Nagpur 2");
        type(reg, R.id.etPass, "hilltop1234");
        type(reg, R.id.etCpass, "hill124");
        assertEquals("Password Mismatch", text(reg, R.id.tvCpassError));
        type(reg, R.id.etCpass, "hilltop1234");
        // Changing the password after the confirm field matched brings the mismatch back, and a
        // submit in that state keeps the confirm error visible.
        type(reg, R.id.etPass, "hilltop1235");
        click(reg, R.id.btnSubmit);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.tvCpassError).getVisibility());
        type(reg, R.id.etPass, "hilltop1234");
        click(reg, R.id.btnSubmit);
        // With the passwords matching but the city holding a digit, the submit shows no toast at
        // all. This means the city check refuses the form before the terms check is reached.
        assertNull(ShadowToast.getLatestToast());
        type(reg, R.id.etInstitutecity, "Nagpur");
        click(reg, R.id.btnSubmit);
        assertEquals("Please select Terms and conditions", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.ckTerms)).setChecked(true);
        // The first submit registers the school. The second identical submit gets the backend's
        // duplicate-email reply, which appears in the same tvSucess view.
        click(reg, R.id.btnSubmit);
        TestBackend.idleUntil(() -> text(reg, R.id.tvSucess).startsWith("School registered"));
        click(reg, R.id.btnSubmit);
        TestBackend.idleUntil(() -> text(reg, R.id.tvSucess).equals("The school email has already been taken."));

        click(reg, R.id.tvSignIn);
        // The new school's login finishes but leads to the OTP screen instead of the home. The
        // code it needs is read from the user record the backend stored at registration.
        InstituteLoginActivity login = signIn(next(reg, InstituteLoginActivity.class), "office@hilltop.example", "hilltop1234");
        TestBackend.idleUntil(login::isFinishing);
        OTPActivity otp = next(login, OTPActivity.class);
        type(otp, R.id.etOtp, Store.find("users", "email", "office@hilltop.example").optString("otp"));
        click(otp, R.id.btValidate);
        TestBackend.idleUntil(otp::isFinishing);
        assertEquals(InstituteHomeActivity.class.getName(), nextName(otp));
        assertEquals(AppState.LOGGED_IN_INSTITUTE, AppStateStore.getInstance(app).getState());
    }

    @Test
    public void homeShowsCountsTabsDrawerMenuAndLogsOut() {
        InstituteHomeActivity home = home();
        // The teacher tile shows the number of hod accounts, and the student tile the number of
        // student accounts. Both are checked in one poll because the two counts may arrive at
        // different times.
        TestBackend.idleUntil(() -> text(home, R.id.teachercount).equals(String.valueOf(count("hod")))
                && text(home, R.id.studentcount).equals(String.valueOf(count("student"))));
        assertEquals("Meera Iyer", text(home, R.id.tvEmail));

        // Selecting a bottom navigation item swaps fragments through posted work, so the main
        // looper is idled before the new screen is read. The profile tab hides the llProfile
        // header.
        home.navigationView.setSelectedItemId(R.id.nav_profile);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.llProfile).getVisibility());
        assertEquals("Profile", text(home, R.id.tvText));
        assertEquals("Green Valley School", text(home, R.id.tvIname));
        assertEquals("Pune", text(home, R.id.tvCity));

        // The drawer click passes a null view; only the position matters here, and position 3
        // opens help and support.
        home.navList.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.llLayout) instanceof HelpAndSupportFragment);
        // The first back press returns from help to the home fragment and brings the header back.
        // A second back press on the home only shows the exit toast and does not finish the
        // activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.llLayout) instanceof InstituteHomeFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llProfile).getVisibility());
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());

        shadowOf(home).clickMenuItem(R.id.mn_noti);
        assertEquals("You have no new Notification", ShadowToast.getTextOfLatestToast());
        // Drawer position 2 opens the store page for this app's own package id.
        home.navList.performItemClick(null, 2, 2);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        click(home, R.id.cvProPic);
        assertEquals(ProfileViewActivity.class.getName(), nextName(home));

        // Position 4 asks for confirmation before logging out. Accepting it clears every
        // preference, resets the state to FRESH_USER, finishes the home and returns to the
        // launcher.
        home.navList.performItemClick(null, 4, 4);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(FirstLoginActivity.class.getName(), nextName(home));
        assertTrue(home.isFinishing());
        assertTrue(app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(app).getState());
    }

    @Test
    public void updateAndNoticeChecksShowTheirDialogs() throws Exception {
        // Both RealtimeDb flags are written before the home opens, because the home checks them as
        // it starts. The test waits until both dialogs are showing at the same time.
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.7"));
        RealtimeDb.set("inappnotification", new JSONObject().put("status", "true").put("title", "Exam week")
                .put("message", "Tests start Monday in hall B_12").put("link", "https://app.example/exams").put("image", "").put("buttonname", "Open"));
        home();
        TestBackend.idleUntil(() -> shown(AppUpdateDialog.class) && shown(AppUpdateWithImageDialog.class));
        // Only the notice dialog carries the message view checked here.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AppUpdateWithImageDialog) assertEquals("Tests start Monday in hall B_12", text(d.getWindow().getDecorView(), R.id.tvMessage));
        }
    }

    @Test
    public void passwordChangeChecksInputRefusesAWrongPasswordThenChangesIt() {
        InstituteHomeActivity home = home();
        home.navigationView.setSelectedItemId(R.id.nav_pass);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Password Change", text(home, R.id.tvText));
        // The checks run in order: empty old password, then new and confirm differing, both
        // refused without a request. Next comes the server's refusal of a wrong old password, and
        // finally a change that finishes the home, returns to the launcher and stores the new
        // password on record id "3".
        click(home, R.id.btPass);
        assertEquals("Enter old Password", text(home, R.id.tvMessage));
        type(home, R.id.tvOpass, "green123");
        type(home, R.id.tvNpass, "green456");
        type(home, R.id.tvCpass, "green789");
        click(home, R.id.btPass);
        assertEquals("Password Does not match", text(home, R.id.tvMessage));
        // New and confirm now match, so this submit reaches the server, and the server's own
        // refusal text is what the screen shows.
        type(home, R.id.tvOpass, "wrong");
        type(home, R.id.tvCpass, "green456");
        click(home, R.id.btPass);
        TestBackend.idleUntil(() -> text(home, R.id.tvMessage).equals("Current password is incorrect"));
        type(home, R.id.tvOpass, "green123");
        click(home, R.id.btPass);
        TestBackend.idleUntil(home::isFinishing);
        assertEquals(FirstLoginActivity.class.getName(), nextName(home));
        assertEquals("green456", Store.find("users", "id", "3").optString("password"));
    }

    @Test
    public void studentsTileListsTheSchoolsStudentsAndARowOpensDetails() {
        InstituteHomeActivity home = home();
        click(home, R.id.llClasses);
        InstituteStudentsActivity list = next(home, InstituteStudentsActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvHistory);
        // The adapter is attached only once the student list has loaded, so a non-null adapter
        // means the data arrived and the spinner should be gone.
        TestBackend.idleUntil(() -> rows.getAdapter() != null);
        assertEquals(View.GONE, list.findViewById(R.id.pbProgress1).getVisibility());
        assertEquals(String.valueOf(count("student")), text(list, R.id.tvScount));
        assertEquals(count("student"), rows.getAdapter().getItemCount());
        // Tapping the first row opens its details. The expected values are the first seeded
        // student's fields.
        click(row(rows, 0));
        InstituteStudentsDetailsActivity details = next(list, InstituteStudentsDetailsActivity.class);
        assertEquals("Asha Rao", text(details, R.id.tvSname));
        assertEquals("asha@example.com", text(details, R.id.tvEmail));
        assertEquals("9876543210", text(details, R.id.tvPhone));
        assertEquals("1", text(details, R.id.tvSid));
    }

    @Test
    public void studentsListWhoseRequestFailsStopsSpinningAndShowsAMessage() {
        InstituteHomeActivity home = home();
        // refuse() is called before the tap so the list's own request fails. The screen must then
        // stop its spinner and show the failure message instead of waiting forever.
        TestBackend.refuse();
        click(home, R.id.llClasses);
        InstituteStudentsActivity list = next(home, InstituteStudentsActivity.class);
        TestBackend.idleUntil(() -> list.findViewById(R.id.tvMsg).getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong", text(list, R.id.tvMsg));
        assertEquals(View.GONE, list.findViewById(R.id.pbProgress1).getVisibility());
    }

    @Test
    public void dashboardTilesOpenTheTeacherListAndTheBot() {
        InstituteHomeActivity home = home();
        click(home, R.id.fbAdd);
        assertEquals(BotActivity.class.getName(), nextName(home));
        // The quizzes tile opens nothing; it only shows a toast.
        click(home, R.id.llQuizess);
        assertEquals("Feature in under process", ShadowToast.getTextOfLatestToast());
        click(home, R.id.llteachers);
        InstituteTeachersActivity list = next(home, InstituteTeachersActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvHistory);
        // The teacher list reuses the rvHistory and tvScount ids of the student list, and it holds
        // exactly the school's hod accounts.
        TestBackend.idleUntil(() -> rows.getAdapter().getItemCount() == count("hod"));
        assertEquals(String.valueOf(count("hod")), text(list, R.id.tvScount));
        assertEquals(View.GONE, list.findViewById(R.id.pbProgress1).getVisibility());
    }

    @Test
    public void profileEditFromTheInstituteHomeSavesAndReturns() {
        InstituteHomeActivity home = home();
        click(home, R.id.cvProPic);
        ProfileViewActivity view = next(home, ProfileViewActivity.class);
        click(view, R.id.ivEdit);
        ProfilEditActivity edit = next(view, ProfilEditActivity.class);
        // The update button becomes visible only after the editor has loaded the profile, so
        // typing before that could be overwritten by the loaded values.
        TestBackend.idleUntil(() -> edit.findViewById(R.id.btUpdate).getVisibility() == View.VISIBLE);
        type(edit, R.id.etName, "Meera Nair");
        type(edit, R.id.etMobile, "9876500003");
        type(edit, R.id.etZip, "411001");
        click(edit, R.id.btUpdate);
        TestBackend.idleUntil(edit::isFinishing);
        // Saving finishes the editor and writes the new name back into the shared session
        // preferences.
        assertEquals("Meera Nair", app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getString("name", null));
    }
}
