package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.LaunchActivity;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ProfilEditActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;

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

import java.util.Map;

import backend.RealtimeDb;
import backend.Store;

/** The community jobs of the student's drawer and home: forum, FAQ, help, charity, scholarship, bot, lock. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Asha (student 1) logged in as RegisterActivity stores it. */
    @Before
    public void signIn() {
        signIn("asha@example.com");
    }

    public static void signIn(String email) {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject user = Store.find("users", "email", email);
        app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).edit().putString("token", Store.newToken(user))
                .putString("token_type", "Bearer").putString("id", user.optString("id")).putString("name", user.optString("name"))
                .putString("mobile", user.optString("mobile")).putString("email", email).putString("profileUrl", "")
                .putString("referurl", "https://app.example/register?refer=1").putInt("lock_status", 0).commit();
        AppStateStore.getInstance(app).setState(AppState.LOGGED_IN);
    }

    /** The student home, opened by the launcher. */
    public static HomeActivity home() throws Exception {
        HomeActivity home = next(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static int rows(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    public static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View drawer(HomeActivity home, int position) {
        ListView drawer = home.findViewById(R.id.navList);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.llLayout).getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void forumListsQuestionsAndAsksOneUnderItsPushedKey() throws Exception {
        HomeActivity home = home();
        View forum = drawer(home, 1);
        TestBackend.idleUntil(() -> rows(forum, R.id.rvDisussion) == 2);
        assertEquals("Discussion Forum", text(home, R.id.tvText));

        click(forum.findViewById(R.id.fbQuestion));
        Dialog sheet = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TAG")).getDialog();
        click(sheet.findViewById(R.id.btSubmit));
        assertEquals("Please Enter Question", text(sheet.getWindow().getDecorView(), R.id.tvQError));
        type(sheet.getWindow().getDecorView(), R.id.etQuestion, "What is a gas fee?");
        final int[] notified = {0};
        DiscussionFragment.discussionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0]++;
            }
        });
        click(sheet.findViewById(R.id.btSubmit));
        TestBackend.idleUntil(() -> notified[0] == 1 && rows(forum, R.id.rvDisussion) == 3);
        String key = DiscussionFragment.questions.get(2).getKey();
        assertEquals("User : asha@example.com\n\nQue : What is a gas fee?", ((Map<?, ?>) RealtimeDb.get("questions/" + key)).get("question"));
        assertEquals("Question Added", ShadowToast.getTextOfLatestToast());

        click(row(forum, R.id.rvDisussion, 0));
        Intent comments = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName() + " -KQ1 User : kiran@example.com Que : How do I earn tokens?",
                comments.getComponent().getClassName() + " " + comments.getStringExtra("key") + " "
                        + comments.getStringExtra("question") + " " + comments.getStringExtra("answer"));
    }

    @Test
    public void commentsReadLivePostOneAndShowTheNoCommentsMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("question", "User : kiran@example.com").putExtra("answer", "Que : How do I earn tokens?").putExtra("key", "-KQ1");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        View root = comments.getWindow().getDecorView();
        TestBackend.idleUntil(() -> rows(root, R.id.rvComments) == 1);
        assertEquals("Finish levels and quizzes.", text(row(root, R.id.rvComments, 0), R.id.tvAnswer));

        type(root, R.id.etComment, "Take the belt quizzes too.");
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivComment).getVisibility());
        click(root.findViewById(R.id.ivComment));
        TestBackend.idleUntil(() -> rows(root, R.id.rvComments) == 2);
        assertEquals("", text(root, R.id.etComment));
        assertTrue(RealtimeDb.json("questionsPcomment/-KQ1").contains("User: asha@example.com:-\\n\\nTake the belt quizzes too."));

        intent.putExtra("key", "-KQ2");
        View other = Robolectric.buildActivity(CommentActivity.class, intent).setup().get().getWindow().getDecorView();
        TestBackend.idleUntil(() -> other.findViewById(R.id.tvMsg).getVisibility() == View.VISIBLE);
        assertEquals("No Comments Available", text(other, R.id.tvMsg));
    }

    @Test
    public void faqListsItsAnswersAndHelpSendsAnEmailOrCalls() throws Exception {
        HomeActivity home = home();
        View faq = drawer(home, 5);
        assertEquals(9, rows(faq, R.id.rvFaq));
        assertEquals("FAQ", text(home, R.id.tvText));

        View help = drawer(home, 7);
        click(help.findViewById(R.id.btSubmit));
        assertEquals("Please Enter Message", text(help, R.id.tvMessageError));
        type(help, R.id.etMessage, "The quiz does not open");
        click(help.findViewById(R.id.btSubmit));
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " info@learnhub.example The quiz does not open",
                mail.getAction() + " " + mail.getData().getSchemeSpecificPart() + " " + mail.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(help.findViewById(R.id.btCall));
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:5550100199", call.getAction() + " " + call.getData());
    }

    @Test
    public void charityListsFormsAndCountsAVoteOncePerUser() throws Exception {
        HomeActivity home = home();
        View charity = drawer(home, 4);
        TestBackend.idleUntil(() -> rows(charity, R.id.rvCharity) == 1);
        assertEquals("1", text(charity, R.id.tvScount));

        click(row(charity, R.id.rvCharity, 0));
        CharityDetailsActivity details = next(home);
        assertEquals("Kiran Das 2", text(details.getWindow().getDecorView(), R.id.tvSname) + " " + details.tvVotes.getText());
        click(details.btTransfer);
        TestBackend.idleUntil(() -> details.tvOutput.getText().length() > 0);
        assertEquals("Thank you for voting. Votes: 3", details.tvOutput.getText().toString());
        click(details.btTransfer);
        TestBackend.idleUntil(() -> details.tvOutput.getText().toString().startsWith("You"));
        assertEquals("You have already voted. Votes: 3", details.tvOutput.getText().toString());
    }

    @Test
    public void charitySubmitChecksBothFieldsThenFilesTheForm() throws Exception {
        HomeActivity home = home();
        View charity = drawer(home, 4);
        click(charity.findViewById(R.id.fbQuestion));
        CharitySubmitActivity submit = next(home);
        click(submit.findViewById(R.id.btSubmit));
        assertEquals("Please Enter your Mobile Phone|Please Enter Description", submit.tvNameError.getText() + "|" + submit.tvDescError.getText());

        submit.etName.setText("9876543210");
        submit.etDesc.setText("Shoes for the school football team.");
        click(submit.findViewById(R.id.btSubmit));
        TestBackend.idleUntil(() -> submit.tvOutput.getText().length() > 0);
        assertEquals("Your form has been submitted for voting", ShadowToast.getTextOfLatestToast());
        JSONObject form = Store.find("votingforms", "id", "2");
        assertEquals("Asha Rao 9876543210 Shoes for the school football team.",
                form.getString("name") + " " + form.getString("mobile_number") + " " + form.getString("description"));
    }

    @Test
    public void scholarshipRegistersBooksASlotAndTakesTheScoredTest() throws Exception {
        HomeActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.nav_store);
        ScholarshipFirstActivity first = next(home);
        TestBackend.idleUntil(() -> first.findViewById(R.id.btRegister).getVisibility() == View.VISIBLE);
        click(first.findViewById(R.id.btRegister));
        ScholarshipActivity agree = next(first);
        TestBackend.idleUntil(() -> agree.findViewById(R.id.scholarshipAgree).getVisibility() == View.VISIBLE);
        click(agree.findViewById(R.id.scholarshipAgree));
        click(agree.findViewById(R.id.btRegister));
        ScholarshipRegistrationActivity register = next(agree);
        click(register.findViewById(R.id.btUpdate));
        TestBackend.idleUntil(() -> "Please fill in all the details".equals(ShadowToast.getTextOfLatestToast()));
        type(register.getWindow().getDecorView(), R.id.etName, "Science");
        type(register.getWindow().getDecorView(), R.id.etEmail, "rao@example.com");
        type(register.getWindow().getDecorView(), R.id.etMobile, "9876500099");
        click(register.findViewById(R.id.btUpdate));
        TestBackend.idleUntil(register::isFinishing);
        ScholarshipSlotActivity slot = next(register);
        click(slot.findViewById(R.id.now));
        click(slot.findViewById(R.id.btNow));
        TestBackend.idleUntil(slot::isFinishing);
        ScholarshipFirstActivity again = next(slot);
        TestBackend.idleUntil(() -> again.findViewById(R.id.btApply).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.btApply));

        ScholarshipTestActivity test = next(again);
        View root = test.getWindow().getDecorView();
        TestBackend.idleUntil(() -> rows(root, R.id.rvQuiz) == 3);
        click(row(root, R.id.rvQuiz, 0).findViewById(R.id.llAns1));
        for (int i = 0; i < 3; i++) click(test.findViewById(R.id.btNext));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btResultSummary) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Correct Answer: 1 / 3 33 %", text(result.getWindow().getDecorView(), R.id.tvHading) + " " + text(result.getWindow().getDecorView(), R.id.tvMarks));
        click(result.findViewById(R.id.btResultSummary));
        TestBackend.idleUntil(() -> !text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).isEmpty());
        assertEquals("You scored 33 % and won the coupon SCHOLAR33.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        JSONObject notice = Store.list("notifications").getJSONObject(Store.list("notifications").length() - 1);
        assertEquals("1 Scholarship Result", notice.getString("user_id") + " " + notice.getString("title"));
    }

    @Test
    public void scholarshipSendsAnIncompleteProfileToTheProfileEditor() throws Exception {
        Store.find("users", "email", "asha@example.com").remove("dob");
        ScholarshipActivity check = Robolectric.buildActivity(ScholarshipActivity.class).setup().get();
        TestBackend.idleUntil(() -> check.findViewById(R.id.btRegister).getVisibility() == View.VISIBLE);
        assertEquals("Update your Profile and Come back |Go To Profile", text(check.getWindow().getDecorView(), R.id.idProfileInfo)
                + "|" + text(check.getWindow().getDecorView(), R.id.btRegister));
        click(check.findViewById(R.id.btRegister));
        assertEquals(ProfilEditActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void botOpensFromTheHomeButtonAndShowsWhatTheUserSends() throws Exception {
        HomeActivity home = home();
        click(home.getSupportFragmentManager().findFragmentById(R.id.llLayout).getView().findViewById(R.id.fbAdd));
        BotActivity bot = next(home);
        click(bot.findViewById(R.id.etSend));
        bot.etChat.setText("Hello bot");
        click(bot.findViewById(R.id.etSend));
        ListView chat = bot.findViewById(R.id.lvChat);
        assertEquals("1 Asha Rao: Hello bot", chat.getCount() + " " + chat.getItemAtPosition(0));
    }

    @Test
    public void lockRefusesAnEmptyAndAWrongKey() throws Exception {
        HomeActivity home = home();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.llLayout, new LockUnlockFragment()).commitNow();
        Fragment lock = home.getSupportFragmentManager().findFragmentById(R.id.llLayout);
        View root = lock.getView();
        assertEquals("Lock Start Lock", text(home, R.id.tvText) + " " + text(root, R.id.btStart));
        click(root.findViewById(R.id.btStart));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llView).getVisibility());
        click(root.findViewById(R.id.btOk));
        assertEquals("Please Enter Key", text(root, R.id.tvMessageError));
        type(root, R.id.etLockKey, "1234");
        click(root.findViewById(R.id.btOk));
        assertEquals("Key is not valid", text(root, R.id.tvMessageError));
        assertEquals(0, home.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getInt("lock_status", 0));
    }
}
