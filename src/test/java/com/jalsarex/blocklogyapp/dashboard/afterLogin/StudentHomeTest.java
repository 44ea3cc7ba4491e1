/*
 * Exercises the student home under Robolectric: update and in-app notice dialogs driven by
 * RealtimeDb values, the feed list and its detail screen, drawer rows chosen by position, the
 * bottom tabs, refer-and-earn copying and sharing, the leaderboard and the games page. RealtimeDb
 * keys are set before HomeActivity launches so the home sees them while starting. A screen change
 * is checked either through the next started Intent (nextName, getNextStartedActivity) or through
 * the fragment placed in R.id.llLayout, after idling the main looper so pending fragment work has
 * run. Drawer rows are addressed by index into navList, so the positions used here must follow the
 * drawer's order.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.rows;
import static com.jalsarex.blocklogyapp.TestBackend.text;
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

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments.LeaderBoardFragment;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.BotActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.ScholarshipFirstActivity;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.RealtimeDb;

/** The student's home: launcher route, drawer, bottom tabs, feeds, leaderboard, refer and earn, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // Every test works as this signed-in student; its id 1 also shows up as the referrer in
        // the refer link.
        TestBackend.signIn("asha@example.com");
    }

    @Test
    public void launcherOpensHomeWithProfileAndFeedsAndAFeedOpensItsView() throws Exception {
        // With version 2.0.6 no update dialog appears, as the empty dialog list at the end shows,
        // while 2.0.7 in the next test does show one.
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.6"));
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView feeds = home.findViewById(R.id.rvFeeds);
        // Feeds load after launch, so the test waits until both fixture feeds are bound.
        TestBackend.idleUntil(() -> rows(feeds) == 2);
        // The tvEmail view carries the display name and tvName the greeting, so the assertions go
        // by what each view shows.
        assertEquals("Asha Rao", text(home, R.id.tvEmail));
        // Only the common "Good " prefix is checked, so the test passes whatever the rest of the
        // greeting is.
        assertTrue(text(home, R.id.tvName).startsWith("Good "));
        assertEquals("New belt unlocked", text(row(feeds, 0), R.id.tvHeading));

        click(row(feeds, 0));
        Intent feed = shadowOf(home).getNextStartedActivity();
        assertEquals("Smart contracts are live", feed.getStringExtra("sub_heading"));
        // The detail screen is built from the very Intent the home started, so its extras reach it
        // exactly as the tap sent them.
        Activity view = Robolectric.buildActivity(FeedsViewActivity.class, feed).setup().get();
        assertEquals("Feeds", text(view, R.id.tvText));
        assertEquals("New belt unlocked", text(view, R.id.tvHeading));
        assertTrue(text(view, R.id.tvDescription).contains("Smart contracts belt is open"));
        // Neither an update dialog nor a notice may open when the version is not newer and no
        // notice is set.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void anOlderVersionAndAnInAppNoticeShowTheirDialogs() throws Exception {
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.7"));
        // A notice with status "true" plus title, message, link, image and button name is the
        // other dialog expected at launch.
        RealtimeDb.set("inappnotification", new JSONObject().put("status", "true").put("title", "Exam week").put("message", "Tests open Monday, 50% off with code EXAM_WEEK")
                .put("link", "https://app.example/exams").put("image", "https://img.example/exam.png").put("buttonname", "Open"));
        launch(HomeActivity.class);
        // Both dialogs open after their values are read, so the test waits for exactly two before
        // inspecting them.
        TestBackend.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            String title = text(dialog.getWindow().getDecorView(), R.id.tvTitle);
            // Update dialogs carry the version in their title; every other dialog must carry the
            // notice title.
            assertEquals(dialog instanceof AppUpdateDialog ? "New Version Available 2.0.7" : "Exam week", title);
            // The message is compared only on the image variant, character for character.
            if (dialog instanceof AppUpdateWithImageDialog) {
                assertEquals("Tests open Monday, 50% off with code EXAM_WEEK", text(dialog.getWindow().getDecorView(), R.id.tvMessage));
            }
            // Neither dialog can be dismissed by the back key or a tap outside it.
            assertFalse(shadowOf(dialog).isCancelable());
        }
    }

    @Test
    public void drawerRowsShowTheirScreensRateOpensTheStoreAndLogoutReturnsToTheRolePicker() throws Exception {
        RealtimeDb.set("update", new JSONObject().put("status", "true").put("version", "2.0.6"));
        HomeActivity home = launch(HomeActivity.class);
        // Entry i is the fragment drawer position i should show; the null at 6 skips the rate row,
        // which starts an activity instead and is checked after the loop, and logout at 9 is also
        // handled separately.
        String[] rows = {"UserCertificationFragment", "DiscussionFragment", "ScheduleFragment", "ReferAndEarnFragment", "CharityFragment",
                "FaqFragment", null, "HelpAndSupportFragment", "ProjectFragment"};
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == null) continue;
            // The view is passed as null; position and id are both i.
            home.navList.performItemClick(null, i, i);
            // The fragment transaction runs on the main looper, so it is idled before
            // findFragmentById reads the new fragment.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(rows[i], home.getSupportFragmentManager().findFragmentById(R.id.llLayout).getClass().getSimpleName());
        }

        home.navList.performItemClick(null, 6, 6);
        assertEquals("market://details?id=com.jalsarex.blocklogyapp", shadowOf(home).getNextStartedActivity().getDataString());

        home.navList.performItemClick(null, 9, 9);
        // Logout confirms with a support AlertDialog, which is why ShadowDialog and this cast are
        // used rather than ShadowAlertDialog.
        android.support.v7.app.AlertDialog logout = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(logout.getButton(Dialog.BUTTON_POSITIVE));
        // A confirmed logout opens the role picker, finishes the home, empties the "jalsarex"
        // preferences and puts the app state back to FRESH_USER.
        assertEquals(FirstLoginActivity.class.getName(), nextName(home));
        assertTrue(home.isFinishing());
        assertTrue(home.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(home).getState());
    }

    @Test
    public void referAndEarnShowsCopiesAndSharesTheLink() {
        HomeActivity home = launch(HomeActivity.class);
        // Position 3 is the refer-and-earn fragment, as the drawer array in the previous test
        // lists.
        home.navList.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        String link = "https://play.google.com/store/apps/details?id=com.jalsarex.blocklogyapp&referrer=1";
        assertEquals(link, text(home, R.id.tvReferLink));
        assertEquals("Refer & Earn", text(home, R.id.tvText));

        click(home.findViewById(R.id.ivCopyLink));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy icon places the exact link as the first clip item.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(home.findViewById(R.id.ivShare));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The share goes through a chooser, so the actual ACTION_SEND intent is the EXTRA_INTENT
        // inside it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending is fixed: a blank line and then the link; the lead-in text may vary.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + link));
    }

    @Test
    public void bottomTabsMenuPictureAndTilesOpenTheirScreens() {
        HomeActivity home = launch(HomeActivity.class);
        // The store tab starts ScholarshipFirstActivity instead of switching the fragment.
        home.navigationView.setSelectedItemId(R.id.nav_store);
        assertEquals(ScholarshipFirstActivity.class.getName(), nextName(home));
        shadowOf(home).clickMenuItem(R.id.mn_noti);
        assertEquals(NotificationActivity.class.getName(), nextName(home));
        click(home.findViewById(R.id.cvProPic));
        assertEquals(ProfileViewActivity.class.getName(), nextName(home));

        // The home tab is selected and the looper idled before the tiles are looked up.
        home.navigationView.setSelectedItemId(R.id.nav_home);
        shadowOf(Looper.getMainLooper()).idle();
        // The two arrays run in parallel: tiles[i] must open screens[i], so fbAdd opens
        // BotActivity, for example.
        int[] tiles = {R.id.llClasses, R.id.fbAdd, R.id.llChat, R.id.llQuizess, R.id.llLiveSeesion};
        Class<?>[] screens = {CoursesActivity.class, BotActivity.class, ChatActivity.class, DaySwappersActivity.class, MyProgressActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), nextName(home));
        }
    }

    @Test
    public void leaderboardListsTheTopUsersByScore() {
        HomeActivity home = launch(HomeActivity.class);
        home.navigationView.setSelectedItemId(R.id.nav_led);
        shadowOf(Looper.getMainLooper()).idle();
        TableLayout table = home.findViewById(R.id.tlView);
        // Table rows are added once the reply arrives, so more than two children means the data is
        // in.
        TestBackend.idleUntil(() -> table.getChildCount() > 2);
        assertEquals("LeaderBoard", text(home, R.id.tvText));
        // Row 0 holds rank 1, the top score of 85; row 1 holds the signed-in student.
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("1", text(first, R.id.tvRank));
        assertEquals("Kiran Das", text(first, R.id.tvName));
        assertEquals("85", text(first, R.id.tvBoa));
        assertEquals("Asha Rao", text(table.getChildAt(1), R.id.tvName));
        // The second table, tlView1, is also visible once data is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tlView1).getVisibility());
    }

    @Test
    public void leaderboardSaysWhenItsRequestFailsAndTakesAReplyThatComesAfterTheTabIsLeft() {
        // The whole failure and late-reply scenario lives in TestBackend.tabStopsLoading, which is
        // given the fragment's constructor as a supplier.
        TestBackend.tabStopsLoading(LeaderBoardFragment::new);
    }

    @Test
    public void gamesShowsItsGamePage() {
        // GamesActivity is built on its own; only the start of the last loaded URL is compared.
        Activity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
        assertEquals("Games", text(games, R.id.tvText));
        assertTrue(shadowOf((android.webkit.WebView) games.findViewById(R.id.web_container)).getLastLoadedUrl()
                .startsWith("https://games.cdn.famobi.com/html5games/s/shapes/"));
    }
}
