/*
 * Exercises the signed-in student's community screens: forum questions and comments, FAQ, help,
 * charity voting and forms, the scholarship flow, the bot and the lock. Screens are reached
 * through the home drawer via drawer(), through the bottom navigation, or built directly with
 * Robolectric controllers when a test needs lifecycle control such as recreate or destroy.
 * Asynchronous loads are awaited with TestBackend.idleUntil. TestBackend.refuse makes requests
 * fail and backend.serve lets them through again. Results are checked on screen and in the Store
 * and RealtimeDb data behind it.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.rows;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static com.jalsarex.blocklogyapp.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ProfilEditActivity;
import com.jalsarex.blocklogyapp.model.Faq;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.RealtimeDb;
import backend.Store;

/** The community jobs of the student's drawer and home: forum, FAQ, help, charity, scholarship, bot, lock. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Asha (student 1) logged in. */
    @Before
    public void signIn() {
        // This runs before every test, so each screen opens with that student's session already
        // stored.
        TestBackend.signIn("asha@example.com");
    }

    private static View drawer(HomeActivity home, int position) {
        // The row view is built from the drawer's own adapter, so the click handler gets a real
        // view for that position. The looper is then idled so the fragment swap commits, and the
        // view returned is whichever fragment now fills llLayout. The positions used here are 1
        // for the forum, 4 for charity, 5 for FAQ and 7 for help.
        ListView drawer = home.findViewById(R.id.navList);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.llLayout).getView();
    }

    @Test
    public void forumListsQuestionsAndAsksOneUnderItsPushedKey() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        View forum = drawer(home, 1);
        RecyclerView questions = forum.findViewById(R.id.rvDisussion);
        TestBackend.idleUntil(() -> rows(questions) == 2);
        assertEquals("Discussion Forum", text(home, R.id.tvText));

        click(forum.findViewById(R.id.fbQuestion));
        // The ask-question sheet is a DialogFragment added under the tag "TAG", and its input
        // fields live in that fragment's Dialog.
        Dialog sheet = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TAG")).getDialog();
        click(sheet.findViewById(R.id.btSubmit));
        assertEquals("Please Enter Question", text(sheet.getWindow().getDecorView(), R.id.tvQError));
        ((EditText) sheet.findViewById(R.id.etQuestion)).setText("What is a gas fee?");
        // A one-element array lets the anonymous observer change the count, because locals
        // captured by an inner class must be effectively final. The observer goes on the static
        // adapter only after the sheet is open, so it counts just the refresh caused by the new
        // question.
        final int[] notified = {0};
        DiscussionFragment.discussionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0]++;
            }
        });
        click(sheet.findViewById(R.id.btSubmit));
        TestBackend.idleUntil(() -> notified[0] == 1 && rows(questions) == 3);
        // The new question is the third entry of the static list, and its key is the one
        // RealtimeDb pushed it under. The stored text starts with the asker's email, then a blank
        // line, then "Que : " and the question.
        String key = DiscussionFragment.questions.get(2).getKey();
        assertEquals("User : asha@example.com\n\nQue : What is a gas fee?", ((Map<?, ?>) RealtimeDb.get("questions/" + key)).get("question"));
        assertEquals("Question Added", ShadowToast.getTextOfLatestToast());

        // Tapping a row starts CommentActivity with the question's key. The stored text is split
        // at the blank line into the question and answer extras.
        click(row(questions, 0));
        Intent comments = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName() + " -KQ1 User : kiran@example.com Que : How do I earn tokens?",
                comments.getComponent().getClassName() + " " + comments.getStringExtra("key") + " "
                        + comments.getStringExtra("question") + " " + comments.getStringExtra("answer"));
    }

    @Test
    public void forumKeepsAQuestionWithNoBlankLineAndAllOfOneWithTwo() throws Exception {
        // These two entries pin the splitting rule. Text with no blank line becomes the whole
        // question with an empty answer. Text with two blank lines splits only at the first one,
        // so "User : x\n\nQue : Why?\n\nI lost it." gives the question "User : x" and the answer
        // "Que : Why?\n\nI lost it.".
        RealtimeDb.set("questions/-KQ3", new JSONObject().put("question", "How do I reset my key?"));
        RealtimeDb.set("questions/-KQ4", new JSONObject().put("question", "User : priya@example.com\n\nQue : Why?\n\nI lost it."));
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView questions = drawer(home, 1).findViewById(R.id.rvDisussion);
        TestBackend.idleUntil(() -> rows(questions) == 4);
        Map<String, String> seen = new HashMap<>();
        // Results are collected by key because the test does not fix the order of the list.
        for (Faq q : DiscussionFragment.questions) seen.put(q.getKey(), q.getQuestion() + "|" + q.getAnswer());
        assertEquals("How do I reset my key?|", seen.get("-KQ3"));
        assertEquals("User : priya@example.com|Que : Why?\n\nI lost it.", seen.get("-KQ4"));
    }

    @Test
    public void commentsKeepEveryParagraphAndTheSendButtonWhileTextRemainsAndStopListeningWhenClosed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("question", "User : kiran@example.com").putExtra("answer", "Que : How do I earn tokens?").putExtra("key", "-KQ1");
        ActivityController<CommentActivity> screen = Robolectric.buildActivity(CommentActivity.class, intent).setup();
        CommentActivity comments = screen.get();
        RecyclerView list = comments.findViewById(R.id.rvComments);
        TestBackend.idleUntil(() -> rows(list) == 1);
        type(comments, R.id.etComment, "Open a level.\n\nThen take its quiz.!");
        Editable field = ((EditText) comments.findViewById(R.id.etComment)).getText();
        // The last character is deleted through the Editable rather than through type(). The send
        // icon must stay visible after that edit, because text still remains in the field.
        field.delete(field.length() - 1, field.length());
        assertEquals(View.VISIBLE, comments.findViewById(R.id.ivComment).getVisibility());
        click(comments, R.id.ivComment);
        TestBackend.idleUntil(() -> rows(list) == 2);
        // The posted comment keeps its blank line inside the row text.
        assertEquals("Open a level.\n\nThen take its quiz.", text(row(list, 1), R.id.tvAnswer));

        // After the screen is destroyed, a new comment under the same question must not reach the
        // old list; the row count staying at 2 shows the listener was removed.
        screen.pause().stop().destroy();
        RealtimeDb.set("questionsPcomment/-KQ1/-KC9", new JSONObject().put("comment", "User: priya@example.com:-\n\nLater."));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(list));
    }

    @Test
    public void commentsReadLivePostOneAndShowTheNoCommentsMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("question", "User : kiran@example.com").putExtra("answer", "Que : How do I earn tokens?").putExtra("key", "-KQ1");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.rvComments);
        TestBackend.idleUntil(() -> rows(list) == 1);
        assertEquals("Finish levels and quizzes.", text(row(list, 0), R.id.tvAnswer));

        type(comments, R.id.etComment, "Take the belt quizzes too.");
        assertEquals(View.VISIBLE, comments.findViewById(R.id.ivComment).getVisibility());
        click(comments, R.id.ivComment);
        TestBackend.idleUntil(() -> rows(list) == 2);
        assertEquals("", text(comments, R.id.etComment));
        // RealtimeDb.json gives the data as JSON text, so the newlines appear escaped. The stored
        // comment begins with a "User: email:-" header and a blank line before the typed text.
        assertTrue(RealtimeDb.json("questionsPcomment/-KQ1").contains("User: asha@example.com:-\\n\\nTake the belt quizzes too."));

        // The same intent is reused with a key that has no comments, so the second screen has to
        // show the empty message instead of a list.
        intent.putExtra("key", "-KQ2");
        CommentActivity other = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> other.findViewById(R.id.tvMsg).getVisibility() == View.VISIBLE);
        assertEquals("No Comments Available", text(other, R.id.tvMsg));
    }

    @Test
    public void faqListsItsAnswersAndHelpSendsAnEmailOrCalls() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        View faq = drawer(home, 5);
        // The nine FAQ rows are counted with no wait, so the list is filled as soon as the
        // fragment's view is made.
        assertEquals(9, rows(faq.findViewById(R.id.rvFaq)));
        assertEquals("FAQ", text(home, R.id.tvText));

        View help = drawer(home, 7);
        click(help.findViewById(R.id.btSubmit));
        assertEquals("Please Enter Message", text(help, R.id.tvMessageError));
        type(home, R.id.etMessage, "The quiz does not open");
        click(help.findViewById(R.id.btSubmit));
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does. The mail
        // intent holds the SENDTO action, the support address and the typed message.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " info@learnhub.example The quiz does not open",
                mail.getAction() + " " + mail.getData().getSchemeSpecificPart() + " " + mail.getStringExtra(Intent.EXTRA_TEXT));

        // The CALL_PHONE permission is granted first, so the call button starts ACTION_CALL
        // directly instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(help.findViewById(R.id.btCall));
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:5550100199", call.getAction() + " " + call.getData());
    }

    @Test
    public void charityListsFormsAndCountsAVoteOncePerUser() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        View charity = drawer(home, 4);
        RecyclerView forms = charity.findViewById(R.id.rvCharity);
        TestBackend.idleUntil(() -> rows(forms) == 1);
        assertEquals("1", text(charity, R.id.tvScount));

        click(row(forms, 0));
        CharityDetailsActivity details = next(home, CharityDetailsActivity.class);
        assertEquals("Kiran Das 2", text(details, R.id.tvSname) + " " + details.tvVotes.getText());
        // The first vote raises the count from 2 to 3 and thanks the user. A second vote from the
        // same user is refused, and the count stays at 3.
        click(details.btTransfer);
        TestBackend.idleUntil(() -> details.tvOutput.getText().length() > 0);
        assertEquals("Thank you for voting. Votes: 3", details.tvOutput.getText().toString());
        assertEquals("3", details.tvVotes.getText().toString());
        click(details.btTransfer);
        TestBackend.idleUntil(() -> details.tvOutput.getText().toString().startsWith("You"));
        assertEquals("You have already voted. Votes: 3", details.tvOutput.getText().toString());
    }

    @Test
    public void charityTakesAnEmptyListThatComesAfterTheScreenIsLeft() throws Exception {
        // Removing the only seeded form makes the reply an empty list. The fragment is added and
        // removed before that reply arrives. The spinner view, kept from while it was attached,
        // must still end up hidden when the reply lands after the screen is gone.
        Store.list("votingforms").remove(0);
        HomeActivity home = launch(HomeActivity.class);
        Fragment left = new CharityFragment();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.llLayout, left).commitNow();
        View spinner = left.getView().findViewById(R.id.pbProgress);
        home.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        TestBackend.idleUntil(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void charitySubmitChecksBothFieldsThenFilesTheForm() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        View charity = drawer(home, 4);
        click(charity.findViewById(R.id.fbQuestion));
        CharitySubmitActivity submit = next(home, CharitySubmitActivity.class);
        click(submit.findViewById(R.id.btSubmit));
        assertEquals("Please Enter your Mobile Phone|Please Enter Description", submit.tvNameError.getText() + "|" + submit.tvDescError.getText());

        submit.etName.setText("9876543210");
        submit.etDesc.setText("Shoes for the school football team.");
        click(submit.findViewById(R.id.btSubmit));
        TestBackend.idleUntil(() -> submit.tvOutput.getText().length() > 0);
        assertEquals("Your form has been submitted for voting", ShadowToast.getTextOfLatestToast());
        // The new form gets id "2", after the one seeded form. Its name comes from the signed-in
        // profile, not from the typed fields.
        JSONObject form = Store.find("votingforms", "id", "2");
        assertEquals("Asha Rao 9876543210 Shoes for the school football team.",
                form.getString("name") + " " + form.getString("mobile_number") + " " + form.getString("description"));
    }

    @Test
    public void scholarshipRegistersBooksASlotAndTakesTheScoredTest() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.nav_store);
        ScholarshipFirstActivity first = next(home, ScholarshipFirstActivity.class);
        TestBackend.idleUntil(() -> first.findViewById(R.id.btRegister).getVisibility() == View.VISIBLE);
        click(first.findViewById(R.id.btRegister));
        ScholarshipActivity agree = next(first, ScholarshipActivity.class);
        TestBackend.idleUntil(() -> agree.findViewById(R.id.scholarshipAgree).getVisibility() == View.VISIBLE);
        click(agree.findViewById(R.id.scholarshipAgree));
        click(agree.findViewById(R.id.btRegister));
        ScholarshipRegistrationActivity register = next(agree, ScholarshipRegistrationActivity.class);
        click(register.findViewById(R.id.btUpdate));
        TestBackend.idleUntil(() -> "Please fill in all the details".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.etName, "Science");
        type(register, R.id.etEmail, "rao@example.com");
        type(register, R.id.etMobile, "9876500099");
        click(register.findViewById(R.id.btUpdate));
        TestBackend.idleUntil(register::isFinishing);
        ScholarshipSlotActivity slot = next(register, ScholarshipSlotActivity.class);
        // Choosing "now" and booking finishes the slot screen and returns to the first screen,
        // which now offers Apply instead of Register.
        click(slot.findViewById(R.id.now));
        click(slot.findViewById(R.id.btNow));
        TestBackend.idleUntil(slot::isFinishing);
        ScholarshipFirstActivity again = next(slot, ScholarshipFirstActivity.class);
        TestBackend.idleUntil(() -> again.findViewById(R.id.btApply).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.btApply));

        ScholarshipTestActivity test = next(again, ScholarshipTestActivity.class);
        RecyclerView questions = test.findViewById(R.id.rvQuiz);
        TestBackend.idleUntil(() -> rows(questions) == 3);
        // Only the first question is answered before the three Next taps reach the submit
        // confirmation. One correct answer out of three scores 33 %, since 100 / 3 is truncated to
        // 33.
        click(row(questions, 0).findViewById(R.id.llAns1));
        for (int i = 0; i < 3; i++) click(test.findViewById(R.id.btNext));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btResultSummary) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Correct Answer: 1 / 3 33 %", text(result.getWindow().getDecorView(), R.id.tvHading) + " " + text(result.getWindow().getDecorView(), R.id.tvMarks));
        click(result.findViewById(R.id.btResultSummary));
        TestBackend.idleUntil(() -> !text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).isEmpty());
        assertEquals("You scored 33 % and won the coupon SCHOLAR33.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // The result adds a notification for user "1" as the last entry of the store's
        // notifications list.
        JSONObject notice = Store.list("notifications").getJSONObject(Store.list("notifications").length() - 1);
        assertEquals("1 Scholarship Result", notice.getString("user_id") + " " + notice.getString("title"));
    }

    /** A rotation recreates the open picker without its listener; the screen still gets the pick. */
    @Test
    public void slotPickersStillAnswerAfterARotation() throws Exception {
        // The date picker's month is zero-based, so month 0 shows as 01 in tvDate. The time pick
        // made after the second rotation still reaches the screen, which answers with the
        // date-first error.
        ActivityController<ScholarshipSlotActivity> slot = Robolectric.buildActivity(ScholarshipSlotActivity.class).setup();
        click(slot.get(), R.id.llDate);
        slot.recreate();
        DatePickerDialog date = (DatePickerDialog) picker(slot.get());
        date.updateDate(2031, 0, 15);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2031-01-15", text(slot.get(), R.id.tvDate));
        click(slot.get(), R.id.llTime);
        slot.recreate();
        click(((TimePickerDialog) picker(slot.get())).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Please Select Date First", text(slot.get(), R.id.tvTimeError));
    }

    private static Dialog picker(ScholarshipSlotActivity slot) {
        // The date picker and the time picker are both shown under the "date_picker" tag, so this
        // one lookup serves both.
        return ((DialogFragment) slot.getSupportFragmentManager().findFragmentByTag("date_picker")).getDialog();
    }

    @Test
    public void scholarshipTestComesWithoutAnswersIsScoredOnceByTheServerAndIsSubmittedWhenTimeIsUp() throws Exception {
        // The slot window runs from far in the past to far in the future, so the test is open now.
        // The same JSONObject is put into the store, so the test can watch it gain a score.
        JSONObject slot = new JSONObject().put("user_id", "1").put("slot_start", "2000-01-01 00:00:00").put("slot_end", "2999-01-01 00:00:00");
        Store.list("scholarships").put(slot);
        ScholarshipTestActivity test = Robolectric.buildActivity(ScholarshipTestActivity.class).setup().get();
        RecyclerView questions = test.findViewById(R.id.rvQuiz);
        TestBackend.idleUntil(() -> rows(questions) == 3);
        // Questions arrive with empty correct answers, so only the server can score the test.
        assertEquals("", test.questions.get(0).getCorrectAnswer());
        click(row(questions, 0).findViewById(R.id.llAns1));
        // The first submit is refused: its dialog closes and no score is stored. After serve(), a
        // second submit gets the score of 33 for one right answer out of three.
        TestBackend.refuse();
        for (int i = 0; i < 3; i++) click(test.findViewById(R.id.btNext));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        backend.serve();
        for (int i = 0; i < 3; i++) click(test.findViewById(R.id.btNext));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> slot.has("score"));
        assertEquals("33", slot.getString("score"));

        // With the score removed, a fresh screen is left idle past its time limit. Its timer
        // raises the submit prompt by itself, and since no answer was picked, confirming it stores
        // 0.
        slot.remove("score");
        RecyclerView late = Robolectric.buildActivity(ScholarshipTestActivity.class).setup().get().findViewById(R.id.rvQuiz);
        TestBackend.idleUntil(() -> rows(late) == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> slot.has("score"));
        assertEquals("0", slot.getString("score"));
    }

    @Test
    public void slotScheduleNeedsADate() {
        ScholarshipSlotActivity slot = Robolectric.buildActivity(ScholarshipSlotActivity.class).setup().get();
        click(slot.findViewById(R.id.schedule));
        click(slot.findViewById(R.id.btSchedule));
        assertEquals("Please Select date", text(slot, R.id.tvDateError));
    }

    @Test
    public void screensStopLoadingWhenTheirRequestFails() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        // refuse() stays in force for every later request in this test. Each screen here must stop
        // its spinner, and charity and the scholarship test also show the failure message.
        TestBackend.refuse();
        View charity = drawer(home, 4);
        TestBackend.idleUntil(() -> charity.findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        assertEquals("Something went wrong", text(charity, R.id.tvMsg));
        View forum = drawer(home, 1);
        TestBackend.idleUntil(() -> forum.findViewById(R.id.pbProgress).getVisibility() == View.GONE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("key", "-KQ1");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> comments.findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        ScholarshipTestActivity test = Robolectric.buildActivity(ScholarshipTestActivity.class).setup().get();
        TestBackend.idleUntil(() -> test.findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        assertEquals("Something went wrong", text(test, R.id.tvMsg));
    }

    @Test
    public void scholarshipSendsAnIncompleteProfileToTheProfileEditor() throws Exception {
        // Removing the dob field makes the profile incomplete. The screen then replaces its
        // register button with a link to the profile editor.
        Store.find("users", "email", "asha@example.com").remove("dob");
        ScholarshipActivity check = Robolectric.buildActivity(ScholarshipActivity.class).setup().get();
        TestBackend.idleUntil(() -> check.findViewById(R.id.btRegister).getVisibility() == View.VISIBLE);
        assertEquals("Update your Profile and Come back |Go To Profile", text(check, R.id.idProfileInfo) + "|" + text(check, R.id.btRegister));
        click(check.findViewById(R.id.btRegister));
        assertEquals(ProfilEditActivity.class.getName(), nextName(check));
    }

    @Test
    public void botOpensFromTheHomeButtonAndShowsWhatTheUserSends() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        click(home.getSupportFragmentManager().findFragmentById(R.id.llLayout).getView().findViewById(R.id.fbAdd));
        BotActivity bot = next(home, BotActivity.class);
        // The first send, with the field empty, adds nothing to the chat, so the single row
        // afterwards holds only the typed message, prefixed with the sender's name.
        click(bot.findViewById(R.id.etSend));
        bot.etChat.setText("Hello bot");
        click(bot.findViewById(R.id.etSend));
        ListView chat = bot.findViewById(R.id.lvChat);
        assertEquals("1 Asha Rao: Hello bot", chat.getCount() + " " + chat.getItemAtPosition(0));
    }

    @Test
    public void lockRefusesAnEmptyAndAWrongKey() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        // The lock fragment is placed directly, since the drawer is not used here. Both an empty
        // key and a wrong key are refused, and lock_status stays at 0, which is also the default
        // read when the key is absent.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.llLayout, new LockUnlockFragment()).commitNow();
        Fragment lock = home.getSupportFragmentManager().findFragmentById(R.id.llLayout);
        View root = lock.getView();
        assertEquals("Lock Start Lock", text(home, R.id.tvText) + " " + text(root, R.id.btStart));
        click(root.findViewById(R.id.btStart));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llView).getVisibility());
        click(root.findViewById(R.id.btOk));
        assertEquals("Please Enter Key", text(root, R.id.tvMessageError));
        type(home, R.id.etLockKey, "1234");
        click(root.findViewById(R.id.btOk));
        assertEquals("Key is not valid", text(root, R.id.tvMessageError));
        assertEquals(0, home.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getInt("lock_status", 0));
    }
}
