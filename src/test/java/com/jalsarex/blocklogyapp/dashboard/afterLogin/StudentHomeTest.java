package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.LaunchActivity;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.TestBackend.Reply;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.RealtimeDb;
import backend.Store;

/** The student's home: launcher route, drawer, bottom tabs, feeds, leaderboard, refer and earn, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Stores what a login of Asha (id 1) stores. */
    static void login() {
        Context app = RuntimeEnvironment.getApplication();
        String token = Store.newToken(Store.find("users", "id", "1"));
        app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).edit().putString("token", token).putString("token_type", "Bearer")
                .putString("id", "1").putString("name", "Asha Rao").putString("email", "asha@example.com").putString("cryptoBalance", "120")
                .putString("referurl", "https://app.example/register?refer=1").commit();
        AppStateStore.getInstance(app).setState(AppState.LOGGED_IN);
    }

    /** Logs in and opens the launcher, which routes to the home screen. */
    static HomeActivity launchHome() {
        login();
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** The row at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void launcherOpensHomeWithProfileAndFeedsAndAFeedOpensItsView() throws Exception {
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.6"));
        HomeActivity home = launchHome();
        RecyclerView feeds = home.findViewById(R.id.rvFeeds);
        TestBackend.idleUntil(() -> count(feeds) == 2);
        assertEquals("Asha Rao", text(home, R.id.tvEmail));
        assertTrue(text(home, R.id.tvName).startsWith("Good "));
        assertEquals("New belt unlocked", text(row(feeds, 0), R.id.tvHeading));

        click(row(feeds, 0));
        Intent feed = shadowOf(home).getNextStartedActivity();
        assertEquals("Smart contracts are live", feed.getStringExtra("sub_heading"));
        Activity view = Robolectric.buildActivity(FeedsViewActivity.class, feed).setup().get();
        assertEquals("Feeds", text(view, R.id.tvText));
        assertEquals("New belt unlocked", text(view, R.id.tvHeading));
        assertTrue(text(view, R.id.tvDescription).contains("Smart contracts belt is open"));

        // The profile (107) that the home, wallet, chat and referral screens read.
        Reply reply = new Reply();
        new RequestSender(home).sendApiRequest(0, "https://api.example/api/v1/profile", null, home, null, reply, 107);
        JSONObject data = new JSONObject(reply.await().response).getJSONObject("data");
        assertEquals(1, data.getInt("id"));
        assertEquals("https://img.example/asha.png", data.getString("profileUrl"));
        assertEquals("120", data.getString("cryptoBalance"));
        assertEquals("https://app.example/register?refer=1", data.getString("referURL"));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void anOlderVersionAndAnInAppNoticeShowTheirDialogs() throws Exception {
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.7"));
        RealtimeDb.set("inappnotification", new JSONObject().put("status", "true").put("title", "Exam week").put("message", "Tests open Monday")
                .put("link", "https://app.example/exams").put("image", "https://img.example/exam.png").put("buttonname", "Open"));
        launchHome();
        TestBackend.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            String title = text(dialog.getWindow().getDecorView(), R.id.tvTitle);
            assertEquals(dialog instanceof AppUpdateDialog ? "New Version Available 2.0.7" : "Exam week", title);
            assertFalse(shadowOf(dialog).isCancelable());
        }
    }

    @Test
    public void drawerRowsShowTheirScreensRateOpensTheStoreAndLogoutReturnsToTheRolePicker() throws Exception {
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.6"));
        HomeActivity home = launchHome();
        String[] rows = {"UserCertificationFragment", "DiscussionFragment", "ScheduleFragment", "ReferAndEarnFragment", "CharityFragment",
                "FaqFragment", null, "HelpAndSupportFragment", "ProjectFragment"};
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == null) continue;
            home.navList.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(rows[i], home.getSupportFragmentManager().findFragmentById(R.id.llLayout).getClass().getSimpleName());
        }

        home.navList.performItemClick(null, 6, 6);
        assertEquals("market://details?id=com.jalsarex.blocklogyapp", shadowOf(home).getNextStartedActivity().getDataString());

        home.navList.performItemClick(null, 9, 9);
        android.support.v7.app.AlertDialog logout = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(logout.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("FirstLoginActivity", started(home));
        assertTrue(home.isFinishing());
        assertTrue(home.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(home).getState());
    }

    @Test
    public void referAndEarnShowsCopiesAndSharesTheLink() {
        HomeActivity home = launchHome();
        home.navList.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        String link = "https://play.google.com/store/apps/details?id=com.jalsarex.blocklogyapp&referrer=1";
        assertEquals(link, text(home, R.id.tvReferLink));
        assertEquals("Refer & Earn", text(home, R.id.tvText));

        click(home.findViewById(R.id.ivCopyLink));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(home.findViewById(R.id.ivShare));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + link));
    }

    @Test
    public void bottomTabsMenuPictureAndTilesOpenTheirScreens() {
        HomeActivity home = launchHome();
        home.navigationView.setSelectedItemId(R.id.nav_store);
        assertEquals("ScholarshipFirstActivity", started(home));
        shadowOf(home).clickMenuItem(R.id.mn_noti);
        assertEquals("NotificationActivity", started(home));
        click(home.findViewById(R.id.cvProPic));
        assertEquals("ProfileViewActivity", started(home));

        home.navigationView.setSelectedItemId(R.id.nav_home);
        shadowOf(Looper.getMainLooper()).idle();
        int[] tiles = {R.id.llClasses, R.id.fbAdd, R.id.llChat, R.id.llQuizess, R.id.llLiveSeesion};
        String[] screens = {"CoursesActivity", "BotActivity", "ChatActivity", "DaySwappersActivity", "MyProgressActivity"};
        for (int i = 0; i < tiles.length; i++) {
            click(home.findViewById(tiles[i]));
            assertEquals(screens[i], started(home));
        }
    }

    @Test
    public void leaderboardListsTheTopUsersByScore() {
        HomeActivity home = launchHome();
        home.navigationView.setSelectedItemId(R.id.nav_led);
        shadowOf(Looper.getMainLooper()).idle();
        TableLayout table = home.findViewById(R.id.tlView);
        TestBackend.idleUntil(() -> table.getChildCount() > 2);
        assertEquals("LeaderBoard", text(home, R.id.tvText));
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("1", text(first, R.id.tvRank));
        assertEquals("Kiran Das", text(first, R.id.tvName));
        assertEquals("85", text(first, R.id.tvBoa));
        assertEquals("Asha Rao", text(table.getChildAt(1), R.id.tvName));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tlView1).getVisibility());
    }

    @Test
    public void gamesShowsItsGamePage() {
        Activity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
        assertEquals("Games", text(games, R.id.tvText));
        assertTrue(shadowOf((android.webkit.WebView) games.findViewById(R.id.web_container)).getLastLoadedUrl()
                .startsWith("https://games.cdn.famobi.com/html5games/s/shapes/"));
    }
}
