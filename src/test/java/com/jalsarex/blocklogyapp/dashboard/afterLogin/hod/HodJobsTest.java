/*
 * Exercises the head-of-department screens under Robolectric. Before each test it writes a
 * logged-in session into the jalsarex shared preferences, using a token minted from the stored
 * user, and sets the app state to LOGGED_IN_HOD, so activities start as if login had just
 * happened. Tests launch HodHomeActivity, switch fragments through the bottom navigation or the
 * drawer, and follow started intents into the student, rating and detail activities, waiting on
 * asynchronous loads with idleUntil. The backend Store and RealtimeDb are read or seeded directly
 * to compute expected counts and to drive the update and notice dialogs. A raw RequestSender login
 * call confirms that a password change reached the backend.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static com.jalsarex.blocklogyapp.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.BotActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.DiscussionFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.FaqFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.HelpAndSupportFragment;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.RealtimeDb;
import backend.Store;

/** The HOD's screens after login, through the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HodJobsTest {

    /**
     * JUnit applies this rule around every test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Robolectric's application, used to reach the preferences and the app state that the
     * activities read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Ravi (HOD of school 1) logged in as HodLoginActivity stores it. */
    @Before
    public void loggedInHod() {
        // commit() writes synchronously, so the values are in place before any activity reads
        // them. The token is minted by the Store for the user with that email rather than
        // hard-coded.
        app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).edit()
                .putString("token", Store.newToken(Store.find("users", "email", "ravi@example.com"))).putString("token_type", "Bearer")
                .putString("id", "2").putString("name", "Ravi Kumar").putString("mobile", "9876500002").putString("email", "ravi@example.com")
                .putString("institute", "Green Valley School").putString("registeredAt", "2023-06-01").putString("status", "hodlogged").commit();
        // The state is set alongside the preferences; the logout and password tests later check
        // that it flips to FRESH_USER.
        AppStateStore.getInstance(app).setState(AppState.LOGGED_IN_HOD);
    }

    private static Fragment shown(HodHomeActivity home) {
        // Idles the main looper first so fragment transactions queued by navigation clicks are
        // committed, then returns whatever currently occupies the llLayout container.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.llLayout);
    }

    /** The students of school 1 in the store. */
    private static int schoolStudents() {
        // Counts users whose role is student and whose school_id is "1". This gives the expected
        // list size without hard-coding how many fixtures the Store holds, and it excludes
        // students of other schools.
        int n = 0;
        JSONArray users = Store.list("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.optJSONObject(i);
            if ("student".equals(u.optString("role")) && "1".equals(u.optString("school_id"))) n++;
        }
        return n;
    }

    @Test
    public void launcherOpensTheHodHomeWithGreetingNameWalletCertificatesAndProfile() throws Exception {
        HodHomeActivity home = launch(HodHomeActivity.class);
        // Waits for the balance, the certificate count and the profile picture's tag together, so
        // all three asynchronous results are in before anything is checked.
        TestBackend.idleUntil(() -> "250".equals(text(home, R.id.boaBal)) && "1".equals(text(home, R.id.totalCerti))
                && home.findViewById(R.id.cvProPic).getTag() != null);
        // The expected greeting is recomputed from the current hour: 12 to 16 gives afternoon, 17
        // to 20 evening, 21 to 23 night, and anything else morning. For example, at 18 it expects
        // Good Evening.
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(h >= 12 && h < 17 ? "Good Afternoon" : h >= 17 && h < 21 ? "Good Evening" : h >= 21 ? "Good Night" : "Good Morning",
                text(home, R.id.tvName));
        // The name appears in the view whose id is tvEmail, so the assertion follows the layout
        // and not the id.
        assertEquals("Ravi Kumar", text(home, R.id.tvEmail));
        assertTrue(shown(home) instanceof HodHomeFragment);
    }

    @Test
    public void updateAndNoticeChecksFollowTheRealtimeTree() throws Exception {
        // An update node with status "false" and version 2.0.6 must make the home screen open the
        // update dialog, titled with that version.
        RealtimeDb.set("update", new JSONObject().put("status", "false").put("version", "2.0.6"));
        HodHomeActivity home = launch(HodHomeActivity.class);
        TestBackend.idleUntil(() -> home.updateDialog != null);
        assertEquals("New Version Available 2.0.6", ((TextView) home.updateDialog.findViewById(R.id.tvTitle)).getText().toString());

        // Flipping the status to "true" and adding an active notice means the second launch should
        // show the notice dialog and no update dialog.
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.6"));
        RealtimeDb.set("inappnotification", new JSONObject().put("status", "true").put("title", "Exam week").put("message", "Tests open Monday in hall B_12")
                .put("link", "https://app.example/exams").put("image", "https://img.example/exam.png").put("buttonname", "Open"));
        HodHomeActivity again = launch(HodHomeActivity.class);
        TestBackend.idleUntil(() -> again.notificationDialog != null);
        assertEquals("Exam week", ((TextView) again.notificationDialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Tests open Monday in hall B_12", ((TextView) again.notificationDialog.findViewById(R.id.tvMessage)).getText().toString());
        // Idles for half a second of wall time, so a late update dialog would have had time to
        // appear, then checks that none did.
        long until = System.currentTimeMillis() + 500;
        TestBackend.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(again.updateDialog);
    }

    @Test
    public void bottomNavigationShowsProfileFromThePreferencesPasswordAndHome() throws Exception {
        HodHomeActivity home = launch(HodHomeActivity.class);
        BottomNavigationView nav = home.findViewById(R.id.navigationView);
        nav.setSelectedItemId(R.id.nav_profile);
        View profile = shown(home).getView();
        assertEquals("Profile", text(home, R.id.tvText));
        // The profile fields come from the preferences written in loggedInHod. They are joined
        // with | so that one comparison reports every mismatch at once.
        assertEquals("Ravi Kumar|Green Valley School|ravi@example.com|9876500002",
                text(profile, R.id.tvScount) + "|" + text(profile, R.id.tvInstitutename) + "|" + text(profile, R.id.tvEmail) + "|" + text(profile, R.id.tvPhone));
        nav.setSelectedItemId(R.id.nav_pass);
        assertTrue(shown(home) instanceof HodPasswordFragment);
        assertEquals("Password Change", text(home, R.id.tvText));
        nav.setSelectedItemId(R.id.nav_home);
        assertTrue(shown(home) instanceof HodHomeFragment);

        // The notification menu item only toasts that there is nothing new.
        shadowOf(home).clickMenuItem(R.id.mn_noti);
        assertEquals("You have no new Notification", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndLogoutReturnsToTheRolePicker() throws Exception {
        HodHomeActivity home = launch(HodHomeActivity.class);
        ListView drawer = home.findViewById(R.id.navList);
        // Indexed by drawer position: position 2 is null because it opens a market link instead of
        // a fragment, and position 4 is logout, handled separately.
        Class<?>[] expected = {DiscussionFragment.class, FaqFragment.class, null, HelpAndSupportFragment.class};
        for (int row : new int[]{0, 1, 3}) {
            // performItemClick needs a row view, so the adapter builds one for that position.
            drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
            assertEquals(expected[row], shown(home).getClass());
        }
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        Intent market = shadowOf(home).getNextStartedActivity();
        // Position 2 must fire an ACTION_VIEW market link for this app's package; the action and
        // the data are joined so they are compared in one assertion.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), market.getAction() + " " + market.getData());

        drawer.performItemClick(drawer.getAdapter().getView(4, null, drawer), 4, 4);
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming logout must start FirstLoginActivity, finish the home screen, reset the state
        // to FRESH_USER and leave the preferences empty.
        click(logout.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(FirstLoginActivity.class.getName(), nextName(home));
        assertTrue(home.isFinishing());
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(app).getState());
        assertTrue(app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void dashboardBotButtonOpensTheBotAndOtherTilesAreNotReady() throws Exception {
        HodHomeActivity home = launch(HodHomeActivity.class);
        View dashboard = shown(home).getView();
        // The toast count is tracked so each tile click is shown to add exactly one new toast,
        // rather than just leaving the previous click's message in place.
        int toasts = ShadowToast.shownToastCount();
        for (int tile : new int[]{R.id.llChat, R.id.llRatings, R.id.llChatdetails, R.id.llLive, R.id.llSCertificate}) {
            click(dashboard.findViewById(tile));
            assertEquals(++toasts, ShadowToast.shownToastCount());
            assertEquals("Feature in under process", ShadowToast.getTextOfLatestToast());
        }
        // Only the floating button leads anywhere, and it starts BotActivity.
        click(dashboard.findViewById(R.id.fbAdd));
        assertEquals(BotActivity.class.getName(), nextName(home));
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPasswordThenTheNewOneLogsIn() throws Exception {
        HodHomeActivity home = launch(HodHomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.nav_pass);
        shown(home);
        // The empty-field and mismatch messages are asserted immediately. The wrong-old-password
        // message arrives asynchronously, so it is waited for.
        change(home, "", "", "");
        assertEquals("Enter old Password", text(home, R.id.tvMessage));
        change(home, "ravi123", "new456", "new457");
        assertEquals("Password Does not match", text(home, R.id.tvMessage));
        change(home, "wrong", "new456", "new456");
        TestBackend.idleUntil(() -> "Current password is incorrect".equals(text(home, R.id.tvMessage)));
        // A rejected change must leave the HOD logged in.
        assertEquals(AppState.LOGGED_IN_HOD, AppStateStore.getInstance(app).getState());

        // A valid change must finish the home screen and return to FirstLoginActivity as a fresh
        // user. The two login calls then show that the old password is rejected and the new one
        // accepted.
        change(home, "ravi123", "new456", "new456");
        TestBackend.idleUntil(home::isFinishing);
        assertEquals(FirstLoginActivity.class.getName(), nextName(home));
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(app).getState());
        assertEquals("false", login(home, "ravi123").getString("status"));
        assertEquals("Login Successful", login(home, "new456").getString("message"));
    }

    /**
     * Fills the three password fields and presses the change button; the password fragment must
     * already be shown.
     */
    private static void change(HodHomeActivity home, String old, String password, String confirm) {
        type(home, R.id.tvOpass, old);
        type(home, R.id.tvNpass, password);
        type(home, R.id.tvCpass, confirm);
        click(home, R.id.btPass);
    }

    private static JSONObject login(Activity activity, String password) throws Exception {
        // Sends a raw login request through RequestSender with a Reply callback, blocks on await()
        // for the response body and parses it as JSON.
        TestBackend.Reply reply = new TestBackend.Reply();
        new RequestSender(activity).sendRequest(1, "https://app-backend.example/api/teacher/login",
                new JSONObject().put("email", "ravi@example.com").put("password", password).toString(), activity, null, reply, 162);
        return new JSONObject(reply.await().response);
    }

    @Test
    public void studentsTileListsTheSchoolsStudentsWithSearchAndARowOpensTheirCourses() throws Exception {
        HodHomeActivity home = launch(HodHomeActivity.class);
        click(shown(home).getView().findViewById(R.id.llStudents));
        HodStudentsActivity students = next(home, HodStudentsActivity.class);
        RecyclerView list = students.findViewById(R.id.rvHistory);
        // Waits for the adapter rather than for rows, since the count assertions read the
        // adapter's item count.
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(String.valueOf(schoolStudents()), text(students, R.id.tvScount));
        assertEquals(schoolStudents(), list.getAdapter().getItemCount());
        assertEquals(View.GONE, students.findViewById(R.id.pbProgress1).getVisibility());
        // Uppercase "VIK" must still find one student, so search ignores case. A name from another
        // school must find nothing.
        type(students, R.id.etSearch, "VIK");
        assertEquals(1, list.getAdapter().getItemCount());
        type(students, R.id.etSearch, "arjun");
        assertEquals("a student of another school is not listed", 0, list.getAdapter().getItemCount());
        // Clearing the search restores the full list, so row 0 is the first student again.
        type(students, R.id.etSearch, "");

        click(row(list, 0));
        HodStudentsDetailsActivity details = next(students, HodStudentsDetailsActivity.class);
        // Row 0 is expected to be the student with id 1; the four fields are joined so they are
        // compared in one assertion.
        assertEquals("Asha Rao|asha@example.com|9876543210|1", text(details, R.id.tvSname) + "|" + text(details, R.id.tvEmail) + "|"
                + text(details, R.id.tvPhone) + "|" + text(details, R.id.tvSid));
        RecyclerView courses = details.findViewById(R.id.rvHistory);
        TestBackend.idleUntil(() -> courses.getAdapter() != null);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.pbProgress1).getVisibility());
        View row = row(courses, 0);
        // The course name is read from the Store, so only the status and the date are fixed in the
        // test.
        assertEquals(Store.find("courses", "id", "1").optString("name") + "|Paid|2024-01-10",
                text(row, R.id.tvName) + "|" + text(row, R.id.tvEmail) + "|" + text(row, R.id.tvPhone));
    }

    /** With the server out of reach, the students list, a student's courses and the ratings stop their spinner and say so. */
    @Test
    public void listsWhoseRequestFailsStopSpinningAndShowAMessage() throws Exception {
        HodHomeActivity home = launch(HodHomeActivity.class);
        click(shown(home).getView().findViewById(R.id.llStudents));
        HodStudentsActivity students = next(home, HodStudentsActivity.class);
        RecyclerView list = students.findViewById(R.id.rvHistory);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        // The first list loads while the server still answers; refuse() comes only afterwards, so
        // the student detail, a second students list and the ratings screen all load against a
        // refusing backend.
        TestBackend.refuse();
        click(row(list, 0));
        HodStudentsDetailsActivity details = next(students, HodStudentsDetailsActivity.class);
        click(shown(home).getView().findViewById(R.id.llStudents));
        HodStudentsActivity failedList = next(home, HodStudentsActivity.class);
        HodRatingActivity ratings = Robolectric.buildActivity(HodRatingActivity.class).setup().get();
        for (Activity screen : new Activity[]{details, failedList, ratings}) {
            TestBackend.idleUntil(() -> screen.findViewById(R.id.tvMsg).getVisibility() == View.VISIBLE);
            assertEquals("Something went wrong", text(screen, R.id.tvMsg));
            // The ratings screen uses pbProgress while the other two use pbProgress1, hence the
            // choice per screen.
            assertEquals(View.GONE, screen.findViewById(screen == ratings ? R.id.pbProgress : R.id.pbProgress1).getVisibility());
        }
    }

    /** Nothing starts HodRatingActivity: started directly, a row opens the rating's details. */
    @Test
    public void ratingsListSearchesByNameAndARowOpensTheRatingDetail() throws Exception {
        HodRatingActivity ratings = Robolectric.buildActivity(HodRatingActivity.class).setup().get();
        RecyclerView list = ratings.findViewById(R.id.rvHistory);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        // The label is compared with the school's student count, while the adapter is compared
        // with a fixed 2.
        assertEquals(String.valueOf(schoolStudents()), text(ratings, R.id.tvScount));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, ratings.findViewById(R.id.pbProgress).getVisibility());
        // Lowercase "vik" narrows the list to one row, which is the row then opened.
        type(ratings, R.id.etSearch, "vik");
        assertEquals(1, list.getAdapter().getItemCount());

        click(row(list, 0));
        HodRatingDetailActivity detail = next(ratings, HodRatingDetailActivity.class);
        assertEquals("Student Details", text(detail, R.id.tvText));
        // Name, rating and feedback are joined so the detail screen is checked in one assertion.
        assertEquals("Vikram Shah|3|Good, but the quizzes come too fast.",
                text(detail, R.id.tvSname) + "|" + text(detail, R.id.tvRating) + "|" + text(detail, R.id.tvFeedback));
    }
}
