/*
 * Walks the student's learning screens against the backend replacement, with each test signed in
 * as the fixture student. The helpers build activities straight from intents and wait for a
 * RecyclerView to reach an exact row count. Another helper rebinds a laid-out row to a different
 * position to check that reused rows reset their state, and others read dialogs and posted
 * notifications. The tests then cover courses down to chapters, speech and video, quizzes,
 * progress, certificates and the scheduling page. Expected counts, names and percentages come from
 * the fixture data.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.adapter.QuizAdapter;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.MyProgressFragment;
import com.jalsarex.blocklogyapp.helpers.NotificationHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import backend.Store;

/** The learning jobs: courses to chapters, chapter details, quiz, progress, certificates, schedule, unlinked screens. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Stores what a login of Asha (id 1) stores; NotificationHelper forgets the context of an earlier test. */
    @Before
    public void setUp() throws Exception {
        // JUnit runs the rule's before, which clears the state, ahead of @Before methods, so this
        // sign-in is not undone.
        TestBackend.signIn("asha@example.com");
        // The helper is held in a private static field; nulling it stops a helper built in an
        // earlier test from carrying over into this one.
        Field helper = NotificationHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, postCreate and resume, so the activity is resumed and has
        // sent its first requests when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(Activity activity, int id, int size) {
        RecyclerView list = activity.findViewById(id);
        // Waits for both an adapter and the exact count, so a list whose adapter arrives before
        // its rows is not read early; a count that never matches fails after 10 seconds.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == size);
        return list;
    }

    /** Binds the holder of row holderOf to position, as the list does with a row it reuses; the row's view. */
    @SuppressWarnings("unchecked")
    static View rebind(RecyclerView list, int holderOf, int position) {
        // row lays the list out first, so the holder for holderOf exists.
        View view = row(list, holderOf);
        // Calling onBindViewHolder with a different position imitates recycling: the holder's
        // views keep what the earlier bind set unless the adapter resets them, and that reset is
        // what callers check.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(holderOf), position);
        return view;
    }

    static android.support.v7.app.AlertDialog alert() {
        // Dialogs shown after a reply appear only once the looper runs, so the wait covers both
        // the dialog's type and its showing.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        // android.R.id.message is the framework id of an AlertDialog's message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static String notification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel lookup is non-null only after the app has created the channel; quiz() opens
        // the student home first for that reason.
        assertNotNull(manager.getNotificationChannel("Jalsarex"));
        // Reads the title extra of notification id 1; a later post with the same id replaces it,
        // so this is the latest.
        return shadowOf(manager).getNotification(1).extras.getString("android.title");
    }

    /** The student home from the launcher, with the drawer row tapped. */
    static HomeActivity home(int drawerRow) {
        HomeActivity home = launch(HomeActivity.class);
        // performItemClick with a null view still calls the drawer's item listener for that
        // position; the idle runs the page switch that follows.
        home.navList.performItemClick(null, drawerRow, drawerRow);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void coursesLeadToBeltsLevelsAndChaptersAndTheWholeCourseCanBeBought() {
        CoursesActivity courses = start(CoursesActivity.class, new Intent());
        // Row 0 is the first of the two fixture courses.
        click(row(list(courses, R.id.rvCourses, 2), 0));
        ClassesActivity belts = next(courses, ClassesActivity.class);
        RecyclerView beltList = list(belts, R.id.rvClasses, 3);
        // On the belts screen tvPay holds the course description, while each belt row shows its
        // short description.
        assertEquals("Ledgers, keys and blocks, belt by belt.", text(belts, R.id.tvPay));
        assertEquals("Ledgers", text(row(beltList, 0), R.id.tvShortDesc));
        assertEquals(View.VISIBLE, belts.cvCombo.getVisibility());

        // The combo card opens payment for the whole course, carrying course id "1" and price
        // "499".
        click(belts.cvCombo);
        Intent pay = shadowOf(belts).getNextStartedActivity();
        assertEquals(SelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("course_id"));
        assertEquals("499", pay.getStringExtra("price"));
        // The third belt is locked for this student: the tap shows a toast and starts nothing.
        click(row(beltList, 2));
        assertEquals("This belt is currently locked for you. Please unlock Master course .", ShadowToast.getTextOfLatestToast());
        // The payment intent was already consumed at 720, so null here means the locked tap itself
        // started nothing.
        assertEquals(null, shadowOf(belts).getNextStartedActivity());

        click(row(beltList, 0));
        LevelsActivity levels = next(belts, LevelsActivity.class);
        RecyclerView levelList = list(levels, R.id.rvLevels, 2);
        // Row 1 shows its level's 50 % mark; rebinding that holder to position 0 must clear the
        // text, since that level has no mark.
        assertEquals("50 %", text(row(levelList, 1), R.id.tvMarks));
        assertEquals("", text(rebind(levelList, 1, 0), R.id.tvMarks));
        click(row(levelList, 0));
        ChapterActivity chapters = next(levels, ChapterActivity.class);
        assertEquals("Level 1", text(chapters, R.id.tvText));
        // The chapter row's tap opens the details screen with the chapter id and a "Chapter N"
        // label.
        click(row(list(chapters, R.id.rvChapters, 2), 0));
        Intent details = shadowOf(chapters).getNextStartedActivity();
        assertEquals(ChapterDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("chapter_id"));
        assertEquals("Chapter 1", details.getStringExtra("position"));

        // The quiz entry carries the belt and level names chosen on the earlier screens.
        click(chapters.findViewById(R.id.llQuizes));
        Intent quiz = shadowOf(chapters).getNextStartedActivity();
        assertEquals("White Belt", quiz.getStringExtra("class_name"));
        assertEquals("Ledgers", quiz.getStringExtra("level_name"));
    }

    @Test
    public void aBeltOpensOnlyAfterScoring40PercentInThePreviousOne() throws Exception {
        // Asks for belt 2 of course 1 while belt 1's score is still below the 40 % the refusal
        // names.
        Intent yellow = new Intent().putExtra("course_id", "1").putExtra("class_id", "2").putExtra("class_name", "Yellow Belt");
        LevelsActivity refused = start(LevelsActivity.class, yellow);
        TextView message = refused.findViewById(R.id.tvMsg);
        // Waits until the message is both visible and filled in, because both change only after
        // the reply.
        TestBackend.idleUntil(() -> message.getVisibility() == View.VISIBLE && message.getText().length() > 0);
        assertEquals("Please Score Above 40% In Previous Belt", message.getText().toString());

        // Full marks in level 1's quiz: White belt (levels 100 % and 50 %) reaches 75 %.
        Context app = RuntimeEnvironment.getApplication();
        // Posts a score of 2 on the two-question level 1 quiz through the app's own RequestSender;
        // the Reply is not read, and the test waits on the store instead.
        new RequestSender(app).sendRequest(1, "https://quizapp.example/api/v1/quizevaluate", "{\"level_id\":\"1\",\"score\":2}", app, null, new TestBackend.Reply(), 153);
        // The progress entry for level 1 appears once the backend replacement has handled the
        // post.
        TestBackend.idleUntil(() -> Store.find("progress", "level_id", "1") != null);
        // A fresh screen for the same belt now lists its one level instead of the refusal.
        list(start(LevelsActivity.class, yellow), R.id.rvLevels, 1);
    }

    private static DataSource speech(String voice, String html) {
        // Builds the audio URL the screen should request: the voice name, a hyphen, then the hex
        // hashCode of the HTML's plain text, for example "Joanna-" followed by that hex value.
        String name = voice + "-" + Integer.toHexString(Html.fromHtml(html).toString().hashCode());
        return DataSource.toDataSource("https://tts.example/audio/" + name + ".mp3");
    }

    @Test
    public void chapterDetailsShowTextVideosFullDescriptionAndSpeakInTheChosenLanguage() {
        List<DataSource> played = new ArrayList<>();
        // The provider is asked for every data source a MediaPlayer is given, so played records
        // each requested URL in order; each reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        Intent intent = new Intent().putExtra("position", "Chapter 1").putExtra("chapter_id", "1").putExtra("course_id", "1").putExtra("level_id", "1");
        ChapterDetailsActivity chapter = start(ChapterDetailsActivity.class, intent);
        // Keeps the static player as it is right after start, to check at the end that it was
        // released.
        MediaPlayer unused = ChapterDetailsActivity.mediaPlayer;
        RecyclerView videos = list(chapter, R.id.rvVideos, 1);
        View page = chapter.getWindow().getDecorView();
        assertEquals("What a ledger records", text(page, R.id.tvChapName));
        assertTrue(text(page, R.id.tvPay).contains("A ledger lists every transfer in order."));

        // The thumbnail tap opens the video screen, and after an idle that screen's player is set
        // to play, keeps the screen on and hides its progress bar.
        click(row(videos, 0).findViewById(R.id.video_thumbnail_image_view));
        VideoActivity video = next(chapter, VideoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.exoplayer.getPlayer().getPlayWhenReady());
        assertTrue(video.exoplayer.getKeepScreenOn());
        assertEquals(View.GONE, video.mProgressBar.getVisibility());

        click(chapter.findViewById(R.id.tvReadMore));
        DescriptionViewActivity full = next(chapter, DescriptionViewActivity.class);
        assertEquals("What a ledger records", text(full, R.id.tvChapName));

        String html = "<p>A <b>ledger</b> lists every transfer in order.</p>";
        // playButton is static on ChapterDetailsActivity and is clicked after the chapter's text
        // has loaded.
        click(ChapterDetailsActivity.playButton);
        // Waits until the default voice's URL has been requested and playback has actually
        // started.
        TestBackend.idleUntil(() -> played.contains(speech("Joanna", html)) && ChapterDetailsActivity.mediaPlayer.isPlaying());
        MediaPlayer spoken = ChapterDetailsActivity.mediaPlayer;
        // The language dialog's second row, confirmed with tv_select, switches the voice, and the
        // screen then requests a new URL.
        click(chapter.findViewById(R.id.ivLang));
        Dialog languages = ShadowDialog.getLatestDialog();
        RecyclerView rows = languages.findViewById(R.id.rcy_language);
        click(row(rows, 1).findViewById(R.id.rdb));
        click(languages.findViewById(R.id.tv_select));
        TestBackend.idleUntil(() -> played.contains(speech("Aditi", html)));
        // Each new speech releases the player it replaces.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(spoken).getState());
    }

    @Test
    public void playBeforeTheChapterHasLoadedAsksForNoSpeech() throws Exception {
        // Port 0 binds a free port; the try block closes the socket at its end, so the app is
        // pointed at a port with no listener.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("blocklogy.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        start(ChapterDetailsActivity.class, new Intent().putExtra("position", "Chapter 1").putExtra("chapter_id", "1").putExtra("course_id", "1").putExtra("level_id", "1"));
        // Waits until no shown dialog is still open after the chapter request fails.
        TestBackend.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        click(ChapterDetailsActivity.playButton);
        // With no chapter text loaded, the play tap opens no dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aPausedVideoPlaysAgainOnResume() {
        // Pausing and resuming the same controller must leave the player in the same state the
        // first start gave it.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("url", "https://videos.example/1.mp4")).setup();
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().exoplayer.getPlayer().getPlayWhenReady());
        assertTrue(screen.get().exoplayer.getKeepScreenOn());
        assertEquals(View.GONE, screen.get().mProgressBar.getVisibility());
    }

    /** Opens the quiz of level 1 the way ChapterActivity does, after the student home that creates the notification channel. */
    private static QuizActivity quiz() {
        // Only the side effect of opening the home is needed, the notification channel; the
        // returned screen is dropped.
        launch(HomeActivity.class);
        Intent intent = new Intent().putExtra("level_id", "1").putExtra("class_id", "1").putExtra("course_id", "1")
                .putExtra("class_name", "White Belt").putExtra("level_name", "Ledgers");
        return start(QuizActivity.class, intent);
    }

    /** Goes past the last question and confirms the submit. */
    private static void submit(QuizActivity quiz, int nexts) {
        // From page 0 of the two-question quiz it takes two clicks: the first reaches the last
        // page and the second opens the confirmation.
        for (int i = 0; i < nexts; i++) click(quiz.btNext);
        assertEquals("Submit Test", shadowOf(alert()).getTitle());
        // The positive button confirms the submit, and the result dialog follows.
        click(alert().getButton(Dialog.BUTTON_POSITIVE));
    }

    @Test
    public void aQuizIsScoredAgainstItsQuestionsKeepsChoicesAndPostsTheResult() {
        QuizActivity quiz = quiz();
        RecyclerView pages = list(quiz, R.id.rvQuiz, 2);
        assertEquals("White Belt Ledgers", text(quiz, R.id.tvHading));
        // Each question counts once, for its latest pick: right twice, wrong, right again.
        int counted = QuizAdapter.correctCount;
        // Question 0 gets llAns1, llAns1, llAns2, llAns1; counted was read first because
        // correctCount is static and may hold an earlier test's value.
        for (int id : new int[] {R.id.llAns1, R.id.llAns1, R.id.llAns2, R.id.llAns1}) click(row(pages, 0).findViewById(id));
        assertEquals(counted + 1, QuizAdapter.correctCount);
        // Rebinding row 0 checks that the pick is kept by the adapter, not only in the old view's
        // state.
        pages.getAdapter().notifyItemChanged(0);
        assertEquals(R.drawable.back_quizselect, shadowOf(row(pages, 0).findViewById(R.id.llAns1).getBackground()).getCreatedFromResId());
        click(quiz.btNext);
        // On the last page the next button's label becomes "Submit".
        assertEquals("Submit", quiz.btNext.getText().toString());
        // This pick on question 2 is not a correct one, so the total stays at one correct of two.
        click(row(pages, 1).findViewById(R.id.llAns1));
        submit(quiz, 1);

        View result = alert().getWindow().getDecorView();
        // One correct of two gives 50 %.
        assertEquals("Correct Answer: 1 / 2", text(result, R.id.tvHading));
        assertEquals("50 %", text(result, R.id.tvMarks));
        // The summary button posts the result; a pass then posts the "Quiz Passed" notification
        // and shows the Quiz Result dialog.
        click(result.findViewById(R.id.btResultSummary));
        assertEquals("Quiz Passed", notification(quiz));
        // String.valueOf turns a null title into "null", so the poll does not throw before the
        // dialog appears.
        TestBackend.idleUntil(() -> "Quiz Result".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())));
        android.support.v7.app.AlertDialog done = alert();
        assertEquals("Quiz Passed ,you are eligible for next task", message(done));
        // The neutral button closes the result and finishes the quiz screen.
        click(done.getButton(Dialog.BUTTON_NEUTRAL));
        assertTrue(quiz.isFinishing());
        // The progress entry now holds 50.0 for level 1, recorded from the posted score.
        assertEquals("50.0", Store.find("progress", "level_id", "1").optString("percentage_completed"));
    }

    @Test
    public void unansweredQuestionsScoreNothingAndFailTheQuiz() {
        QuizActivity quiz = quiz();
        list(quiz, R.id.rvQuiz, 2);
        // Two clicks with no picks go straight to the confirmation.
        submit(quiz, 2);
        View result = alert().getWindow().getDecorView();
        // With no picks nothing is counted, so the quiz fails at 0 %.
        assertEquals("Correct Answer: 0 / 2", text(result, R.id.tvHading));
        assertEquals("0 %", text(result, R.id.tvMarks));
        click(result.findViewById(R.id.btResultSummary));
        assertEquals("Quiz Failed", notification(quiz));
        TestBackend.idleUntil(() -> "Quiz Result".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())));
        assertEquals("Quiz failed ,you are not eligible for next task", message(alert()));
    }

    @Test
    public void nextDoesNothingWithoutQuestionsAndASubmitRefusedOfflineCountsAnswersOnceWhenRepeated() {
        QuizActivity quiz = quiz();
        RecyclerView pages = list(quiz, R.id.rvQuiz, 2);
        click(row(pages, 0).findViewById(R.id.llAns1));
        ConnectivityManager network = (ConnectivityManager) quiz.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the app sees itself as offline, so the first submit is refused.
        shadowOf(network).setActiveNetworkInfo(null);
        submit(quiz, 2);
        // Started while still offline, this second quiz never loads questions, so its next button
        // leaves the counter text empty.
        QuizActivity unloaded = start(QuizActivity.class, quiz.getIntent());
        click(unloaded.btNext);
        assertEquals("", text(unloaded, R.id.tvCount));

        // Restores the network that was saved before going offline.
        shadowOf(network).setActiveNetworkInfo(online);
        // The refused submit must not have added to the count: the same single correct pick still
        // gives 1 / 2.
        submit(quiz, 2);
        assertEquals("Correct Answer: 1 / 2", text(alert().getWindow().getDecorView(), R.id.tvHading));
    }

    @Test
    public void myProgressShowsCoursesBeltsAndLevelsAndAppliesForACertificateOnce() {
        MyProgressActivity progress = start(MyProgressActivity.class, new Intent());
        RecyclerView courses = list(progress, R.id.rvCourses, 2);
        // The first course's completion text comes from the fixture's progress data.
        assertEquals("8.33% Completed", text(row(courses, 0), R.id.tvPay));
        // The second course's apply button is disabled; rebinding that holder to course 0 must
        // enable it and reset its label.
        assertFalse(row(courses, 1).findViewById(R.id.apply_certi).isEnabled());
        TextView button = rebind(courses, 1, 0).findViewById(R.id.apply_certi);
        assertEquals("Apply Certificate true", button.getText() + " " + button.isEnabled());

        // View more leads through belts to levels, where the same mark-clearing check on a reused
        // row is repeated.
        click(row(courses, 0).findViewById(R.id.tv_view_more));
        MyProgressClassesActivity belts = next(progress, MyProgressClassesActivity.class);
        click(row(list(belts, R.id.rvClasses, 3), 0));
        MyProgressLevelActivity levels = next(belts, MyProgressLevelActivity.class);
        RecyclerView levelList = list(levels, R.id.rvLevels, 2);
        assertEquals("50 %", text(row(levelList, 1), R.id.tvMarks));
        assertEquals("", text(rebind(levelList, 1, 0), R.id.tvMarks));

        // Course 0 can apply for a certificate.
        click(row(courses, 0).findViewById(R.id.apply_certi));
        ApplyCertificationActivity apply = next(progress, ApplyCertificationActivity.class);
        click(apply.findViewById(R.id.apply_certi));
        android.support.v7.app.AlertDialog applied = alert();
        assertEquals("Your application for the certificate is submitted", message(applied));
        // The positive button returns to the progress list.
        click(applied.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(MyProgressActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // A second application for the same course gets a refusal message.
        click(apply.findViewById(R.id.apply_certi));
        // That refusal arrives in a new dialog after its own reply, so the wait is for a different
        // dialog object.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != applied);
        assertEquals("You have already applied for this course's certificate", message(alert()));
    }

    @Test
    public void certificatesAreListedAndALinkShowsInTheCertificateView() throws Exception {
        // Adds a certificate whose hash is the literal "Pending" straight into the store before
        // the screen loads it.
        Store.list("certificates").put(new JSONObject().put("user_id", "1").put("course", "Blockchain Basics").put("score", "8.33").put("hash", "Pending"));
        // Drawer row 0 shows the certificates list in rvProgress.
        HomeActivity home = home(0);
        RecyclerView mine = list(home, R.id.rvProgress, 2);
        assertEquals("Smart Contracts", text(row(mine, 0), R.id.tvHeading));
        // Row 0 has a real hash, shown in the tv_pending field.
        assertEquals("0x9f3c1a7e", text(row(mine, 0), R.id.tv_pending));
        // The pending row, red, reused for a certificate with its hash: that one is not red.
        TextView pending = row(mine, 1).findViewById(R.id.tv_pending);
        assertEquals(0xFFCD2323, pending.getCurrentTextColor());
        // Rebinding the pending row's holder to row 0 must reset its color to match the
        // neighbouring tv_pendingq label.
        rebind(mine, 1, 0);
        assertEquals(((TextView) row(mine, 1).findViewById(R.id.tv_pendingq)).getCurrentTextColor(), pending.getCurrentTextColor());
        // Clears earlier starts, so the null check afterwards refers to this click alone.
        shadowOf(home).clearNextStartedActivities();
        click(row(mine, 0));
        assertNull(shadowOf(home).getNextStartedActivity());

        // The progress fragment in the same home lists one certificate whose pending label is
        // empty; tapping it opens the certificate view.
        home.showFragment(new MyProgressFragment());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView linked = list(home, R.id.rvProgress, 1);
        // row lays the list out again on every poll, so the check sees the row once its reply has
        // been bound.
        TestBackend.idleUntil(() -> row(linked, 0) != null && "".equals(text(row(linked, 0), R.id.tv_pending)));
        click(row(linked, 0));
        ShowCertificateActivity certificate = next(home, ShowCertificateActivity.class);
        // The WebView has loaded the certificate's link.
        assertEquals("https://certificates.example/1.pdf", shadowOf((WebView) certificate.findViewById(R.id.web_container)).getLastLoadedUrl());
    }

    private static void pick(HomeActivity home, int field, int row) {
        // Clicking the field opens a list dialog; the item click passes a view the adapter built
        // for that row, as a real tap would.
        click(home.findViewById(field));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog picker(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        // Both pickers are shown as a DialogFragment tagged "date_picker"; idling first lets its
        // transaction run.
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("date_picker")).getDialog();
    }

    /** Picks the day in the schedule page's date picker. */
    private static void pickDate(HomeActivity home, Calendar day) {
        click(home.findViewById(R.id.llDate));
        DatePickerDialog date = (DatePickerDialog) picker(home);
        // Updating the picker and pressing the positive button hands the value to the screen's
        // listener, as a user's pick would.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(Dialog.BUTTON_POSITIVE));
    }

    /** Picks the time in the schedule page's time picker. */
    private static void pickTime(HomeActivity home, int hour, int minute) {
        click(home.findViewById(R.id.llTime));
        TimePickerDialog time = (TimePickerDialog) picker(home);
        time.updateTime(hour, minute);
        click(time.getButton(Dialog.BUTTON_POSITIVE));
    }

    @Test
    public void scheduleRefusesPastDatesAndTimesAndPostsAReminder() {
        // Drawer row 2 is the scheduling page.
        HomeActivity home = home(2);
        View page = home.getWindow().getDecorView();
        // Scheduling with nothing picked fills the date and level error fields.
        click(home.findViewById(R.id.btSchedule));
        assertEquals("Please Select date", text(page, R.id.tvDateError));
        assertEquals("Please Select Level", text(page, R.id.tvLevelError));
        // Picking a belt before a course only shows a toast.
        click(home.findViewById(R.id.llBelt));
        assertEquals("Please Select Course name First", ShadowToast.getTextOfLatestToast());

        // The course options come from the backend, so the field is clicked again on every poll
        // until its newest dialog lists 2 items; belts (3) and levels (2) load the same way after
        // the choice above them.
        TestBackend.idleUntil(() -> { click(home.findViewById(R.id.llClass)); return ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).getCount() == 2; });
        pick(home, R.id.llClass, 0);
        TestBackend.idleUntil(() -> { click(home.findViewById(R.id.llBelt)); return ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).getCount() == 3; });
        pick(home, R.id.llBelt, 0);
        TestBackend.idleUntil(() -> { click(home.findViewById(R.id.llLevel)); return ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).getCount() == 2; });
        pick(home, R.id.llLevel, 1);
        // Level row 1's name is shown in the level field.
        assertEquals("Blocks", text(page, R.id.tvLevel));

        Calendar day = Calendar.getInstance();
        // Yesterday is refused with a date error.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(home, day);
        assertEquals("Please select valid Date ", text(page, R.id.tvDateError));

        // Today at 00:00 lies in the past, so the time is refused.
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(home, day);
        pickTime(home, 0, 0);
        assertEquals("Please Select Valid time", text(page, R.id.tvTimeError));

        // Tomorrow at 10:05 is accepted and shown with seconds as "10:05:00".
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(home, day);
        pickTime(home, 10, 5);
        assertEquals("10:05:00", text(page, R.id.tvTime));

        // A full form is posted; the toast comes with the reply, followed by a "Course Scheduled"
        // notification and a cleared course field.
        click(home.findViewById(R.id.btSchedule));
        TestBackend.idleUntil(() -> "Course Scheduled successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Course Scheduled", notification(home));
        assertEquals("", text(page, R.id.tvClass));
    }

    @Test
    public void scheduleJudgesAPickedTimeAgainWhenTheDateChangesToToday() {
        HomeActivity home = home(2);
        View page = home.getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow at 00:00 is accepted, and the time field shows it.
        pickDate(home, day);
        pickTime(home, 0, 0);
        assertEquals("00:00:00", text(page, R.id.tvTime));

        // Moving the date back to today keeps the stored 00:00, which the schedule button must
        // check again against today.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(home, day);
        click(home.findViewById(R.id.btSchedule));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvTimeError).getVisibility());
        // The combined date-and-time message replaces the time error shown earlier.
        assertEquals("Please Select Valid Date and time", text(page, R.id.tvTimeError));
    }

    @Test
    public void topicsYoutubeAndProjectFormScreensWorkWithWhatTheyRead() {
        Intent topics = new Intent().putExtra("data", new ArrayList<>(Arrays.asList("Ledgers", "Keys"))).putExtra("price", "199")
                .putExtra("days", "30").putExtra("level", "Beginner").putExtra("product_id", "5").putExtra("course_id", "1").putExtra("duration", "30");
        // The screen reads the topic list, price, duration and product id from these extras.
        ClassesDescriptionActivity description = start(ClassesDescriptionActivity.class, topics);
        View page = description.getWindow().getDecorView();
        // rvDesc row 1 shows the second topic.
        assertEquals("Keys", text(row(page.findViewById(R.id.rvDesc), 1), R.id.tvText));
        // The price is shown with a rupee sign and the days with a "Days" suffix.
        assertEquals("₹ 199", text(page, R.id.tvCost));
        assertEquals("30 Days", text(page, R.id.tvExpiry));
        // The button opens payment with source "CLASS" and the product id, and finishes the
        // description screen.
        click(page.findViewById(R.id.btClick));
        Intent pay = shadowOf(description).getNextStartedActivity();
        assertEquals("CLASS", pay.getStringExtra("source"));
        assertEquals("5", pay.getStringExtra("product_id"));
        assertTrue(description.isFinishing());

        YoutubePlyerActivity youtube = start(YoutubePlyerActivity.class, new Intent().putExtra("video_id", "abc123"));
        shadowOf(Looper.getMainLooper()).idle();
        // The cast exposes the videoId, style and playing fields that the assertions read.
        YouTubePlayerView.Player player = (YouTubePlayerView.Player) youtube.player;
        assertEquals("abc123", player.videoId);
        assertEquals(YouTubePlayer.PlayerStyle.CHROMELESS, player.style);
        assertTrue(player.playing);

        ProjectFormActivity form = start(ProjectFormActivity.class, new Intent());
        // After the idle, the selection listener shows a toast for the chosen type and hides the
        // spinner.
        form.projectTypeSpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected: Digital Marketing", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, form.projectTypeSpinner.getVisibility());
        // The slide-right button reveals the problem statement field.
        click(form.slideRightButton);
        assertEquals(View.VISIBLE, form.problemStatementEt.getVisibility());
    }
}
