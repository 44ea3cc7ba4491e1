/*
 * Covers the notification list, the profile view and editor, and the referral tree, each built
 * directly with Robolectric after signing in. Fixtures in Store and RealtimeDb are seeded and then
 * read again: asha() reloads user 1 so assertions see what the editor saved. pick drives list and
 * dropdown choices by calling their click listeners with rows inflated from the adapters,
 * bypassing the widgets' own touch handling. The tests wait for background replies through
 * TestBackend.idleUntil or Reply.await, and the notification test holds the Store.class lock while
 * the activity is set up.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.rows;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.TestBackend.Reply;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.DateSelection;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import backend.RealtimeDb;
import backend.Store;

/** Notifications, the profile (view and edit) and the referral tree. */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest {

    /**
     * JUnit creates this rule for every test in the class.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        TestBackend.signIn("asha@example.com");
    }

    /**
     * Looks user 1 up again on every call, so values written by the editor show up; callers read
     * fields with optString.
     */
    static JSONObject asha() {
        return Store.find("users", "id", "1");
    }

    /** Taps the row of the list (a ListView or a dropdown's adapter) whose text2 is id, or else the first that isn't. */
    static void pick(AdapterView.OnItemClickListener listener, android.widget.Adapter adapter, String id, boolean same) {
        // Each row view is inflated fresh with a throwaway FrameLayout parent so its text2 can be
        // read, and the listener gets a null parent view.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, new FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()));
            // With same true the first row whose text2 equals id is tapped; with same false the
            // first whose text2 differs, so for text2 values "1" and "2" and id "2", true taps
            // index 1 and false taps index 0.
            if (id.equals(text(row, R.id.text2)) == same) {
                listener.onItemClick(null, row, i, i);
                return;
            }
        }
        // Reached when no row qualifies, for example same false on a list whose every row carries
        // id.
        throw new AssertionError("no row " + id);
    }

    @Test
    public void notificationsListAndClearAll() throws Exception {
        NotificationActivity screen;
        synchronized (Store.class) { // the list's reply waits for the menu it touches, as on a device
            screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            // Advancing the main looper by a second runs the screen's posted work, including its
            // menu, before the lock is released.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(screen.deleteMenuItem != null);
        }
        // A second notification is posted through the app's RequestSender, and await blocks until
        // the reply, so the store holds two entries before the list reloads.
        Reply added = new Reply();
        new RequestSender(screen).sendRequest(1, "https://quizapp.example/api/v1/notification",
                "{\"title\":\"Quiz Result\",\"description\":\"You scored 80 %\"}", screen, null, added, 124);
        assertEquals("true", new JSONObject(added.await().response).getString("status"));
        screen.loadNotifications();
        RecyclerView list = screen.findViewById(R.id.rvNotification);
        TestBackend.idleUntil(() -> rows(list) == 2);
        // The newly added notification is listed above the seeded "Welcome".
        assertEquals("Quiz Result", text(row(list, 0), R.id.tvHeading));
        assertEquals("Welcome", text(row(list, 1), R.id.tvHeading));

        shadowOf(screen).clickMenuItem(R.id.mn_delete);
        // Clear-all asks first with a support AlertDialog; the positive button confirms it.
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        TestBackend.idleUntil(() -> "Notifications cleared".equals(ShadowToast.getTextOfLatestToast()));
        // Once cleared, the empty message shows, the list is hidden and the store's notifications
        // are gone.
        assertEquals("Notifications Not Available", text(screen, R.id.tvMsg));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, Store.list("notifications").length());
    }

    @Test
    public void profileViewShowsTheProfileWritesUsers1AndOpensTheEditor() {
        ProfileViewActivity view = Robolectric.buildActivity(ProfileViewActivity.class).setup().get();
        // The profile arrives after its request, so the test waits for the name before reading the
        // other fields.
        TestBackend.idleUntil(() -> text(view, R.id.tvName).equals("Asha Rao"));
        assertEquals("Green Valley School", text(view, R.id.tvSchool));
        assertEquals("Ravi Kumar", text(view, R.id.tvHod));
        assertEquals("120", text(view, R.id.tvBalance));
        assertEquals("2", text(view, R.id.tvTotalRefer));
        assertEquals("2004-05-14", text(view, R.id.tvDOB));
        // Showing the profile also writes its name and image into RealtimeDb under users1.
        Map<?, ?> users1 = (Map<?, ?>) RealtimeDb.get("users1/asha@example_Pcom");
        assertEquals("Asha Rao", users1.get("name"));
        assertEquals("https://img.example/asha.png", users1.get("image"));
        click(view.findViewById(R.id.ivEdit));
        assertEquals(ProfilEditActivity.class.getName(), nextName(view));
    }

    @Test
    public void profileEditSavesWithTheSchoolHodStateAndCityPickers() {
        ProfilEditActivity edit = Robolectric.buildActivity(ProfilEditActivity.class).setup().get();
        // The stored country picks India, whose states come from the geodata path of the replacement.
        TestBackend.idleUntil(() -> edit.acState.getAdapter() != null && edit.hods != null);
        // The editor starts filled from the stored profile.
        assertEquals("Asha Rao", edit.etName.getText().toString());
        assertEquals("Green Valley School", edit.tvSchool.getText().toString());

        // The school row opens a dialog list; the row whose text2 is "2" is chosen, and the school
        // id saved below is "2".
        click(edit.findViewById(R.id.llSchool));
        ListView schools = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        pick(schools.getOnItemClickListener(), schools.getAdapter(), "2", true);
        assertEquals("Lake View Academy", edit.tvSchool.getText().toString());
        click(edit.findViewById(R.id.llHod));
        ListView hods = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Any HOD whose id isn't "2" is chosen, and its code is read back from tvHodcode so the
        // save can be compared without assuming an id.
        pick(hods.getOnItemClickListener(), hods.getAdapter(), "2", false);
        String hodId = edit.tvHodcode.getText().toString();

        // Choosing a state starts the request for its cities.
        pick(edit.acState.getOnItemClickListener(), edit.acState.getAdapter(), "Karnataka", true);
        AutoCompleteTextView city = edit.acCity;
        // The city adapter is set after that reply, with two cities.
        TestBackend.idleUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2);
        assertEquals("Bengaluru", ((TextView) city.getAdapter().getView(0, null, new FrameLayout(edit)).findViewById(R.id.text1)).getText());
        // Calling the listener directly does not fill the field the way a real dropdown choice
        // does, so the state and city texts are set by hand.
        edit.acState.setText("Karnataka");
        city.setText("Bengaluru");
        edit.etName.setText("Asha R Rao");
        click(edit.btUpdate);
        TestBackend.idleUntil(edit::isFinishing);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha R Rao", asha().optString("name"));
        // The saved record holds the picked school, the picked HOD code, the city and the new
        // name, and the name also goes into the "jalsarex" preferences.
        assertEquals("2", asha().optString("school_id"));
        assertEquals(hodId, asha().optString("hod_id"));
        assertEquals("Bengaluru", asha().optString("city"));
        assertEquals("Asha R Rao", edit.getSharedPreferences("jalsarex", 0).getString("name", null));
    }

    @Test
    public void profileEditWithoutAHodPickSendsTheShownHodsCode() {
        ProfilEditActivity edit = Robolectric.buildActivity(ProfilEditActivity.class).setup().get();
        // The test waits until the HOD list is loaded and the stored HOD's name is shown.
        TestBackend.idleUntil(() -> edit.hods != null && edit.tvHod.getText().toString().equals("Ravi Kumar"));
        edit.etName.setText("Asha R Rao");
        click(edit.btUpdate);
        // This is read right after the tap and before the save ends, so it reflects the code sent:
        // the stored hod_id.
        assertEquals(asha().optString("hod_id"), edit.tvHodcode.getText().toString());
        TestBackend.idleUntil(edit::isFinishing);
    }

    @Test
    public void profileEditShowsItsInputErrorsAndSendsNothing() {
        ProfilEditActivity edit = Robolectric.buildActivity(ProfilEditActivity.class).setup().get();
        TestBackend.idleUntil(() -> edit.btUpdate.getVisibility() == View.VISIBLE && edit.etName.length() > 0);
        // A birth date ten years back makes the parent email field appear, so its check runs too;
        // Calendar's month is passed unchanged.
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        edit.onDateSelected(new DateSelection(tenYearsAgo.get(Calendar.DAY_OF_MONTH), tenYearsAgo.get(Calendar.MONTH), tenYearsAgo.get(Calendar.YEAR)));
        assertEquals(View.VISIBLE, edit.etparentemailinput.getVisibility());
        // Every field is invalid: an email without a domain, a name with a digit, a four-digit zip
        // and a five-digit phone, while the date is still valid.
        edit.etPEmail.setText("parent");
        edit.etName.setText("Asha 9");
        edit.etZip.setText("4110");
        edit.etMobile.setText("98765");
        click(edit.btUpdate);
        assertEquals("Please Enter valid Name", edit.tvFullNameError.getText().toString());
        assertEquals("Please Enter valid zip code", edit.tvZipError.getText().toString());
        assertEquals("Please Enter valid Phone number", edit.tvPhoneError.getText().toString());
        assertEquals("Please Enter valid Email Id", edit.tvPEmailError.getText().toString());
        assertEquals(View.GONE, edit.tvDateError.getVisibility());

        // A stored yyyy-MM-dd date of birth in the future is refused.
        edit.etName.setText("Asha Rao");
        // Valid values and a hidden parent email field leave the future date as the only failing
        // input.
        edit.etZip.setText("411001");
        edit.etMobile.setText("9876543210");
        edit.etparentemailinput.setVisibility(View.GONE);
        edit.tvDob.setText("2999-01-01");
        click(edit.btUpdate);
        assertEquals(View.VISIBLE, edit.tvDateError.getVisibility());
        assertEquals("Please select valid Date of birth", edit.tvDateError.getText().toString());
        assertEquals(View.GONE, edit.tvFullNameError.getVisibility());
        // After idling, the form is still open and the stored dob is unchanged, so nothing was
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertEquals("2004-05-14", asha().optString("dob"));
    }

    @Test
    public void referralTreeExpandsChildrenUnderTheTappedRow() {
        DaySwappersActivity tree = Robolectric.buildActivity(DaySwappersActivity.class).setup().get();
        RecyclerView list = tree.findViewById(R.id.rvUsers);
        // The tree first shows two top-level users.
        TestBackend.idleUntil(() -> rows(list) == 2);
        assertEquals("Day Swappers", text(tree, R.id.tvText));
        // Tapping a row inserts its direct referrals just below it: row 0 adds one, then that new
        // row 1 adds another, giving four rows in the order checked.
        click(row(list, 0));
        TestBackend.idleUntil(() -> rows(list) == 3);
        click(row(list, 1));
        TestBackend.idleUntil(() -> rows(list) == 4);
        String[] names = {"Kiran Das", "Rohan Sen", "Isha Gupta", "Priya Nair"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(row(list, i), R.id.tv_name));
        // Row 2 has no referrals, and the notice is a toast with its own layout, read through
        // toastTextView.
        click(row(list, 2));
        assertEquals("No direct referral under this user", text(ShadowToast.getLatestToast().getView(), R.id.toastTextView));
    }
}
