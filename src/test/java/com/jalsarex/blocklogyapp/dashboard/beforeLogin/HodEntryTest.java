/*
 * Drives the HOD entry screens under Robolectric against the TestBackend rule. Each test either
 * walks from the role picker through the welcome screen or builds the registration activity
 * directly, then types, clicks, and waits with idleUntil for the asynchronous reply before
 * asserting. Results are checked in four places: the next started activity, the AppStateStore
 * state, the latest toast, and the "jalsarex" shared preferences. Registration tests first wait
 * for the school list to arrive, because the picker dialog shows only what has loaded; the offline
 * test removes the active network to see an empty picker.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static com.jalsarex.blocklogyapp.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.hod.HodHomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** HOD welcome, login and registration through the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HodEntryTest {

    /**
     * A fresh TestBackend per test, so accounts such as a newly registered HOD never leak into the
     * next test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The Robolectric application, used to reach AppStateStore, shared preferences and the
     * connectivity service that the screens under test also read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** From the launcher: role picker, HOD welcome, sign in. */
    private HodLoginActivity openLogin() {
        // Each next call takes the intent the previous screen started and builds that activity, so
        // the three taps must stay in this order.
        FirstLoginActivity picker = launch(FirstLoginActivity.class);
        click(picker, R.id.btHod);
        WelcomeHodActivity welcome = next(picker, WelcomeHodActivity.class);
        click(welcome, R.id.btSignIn);
        return next(welcome, HodLoginActivity.class);
    }

    /**
     * Fills both fields before the click, because the sign-in button reads them at click time.
     */
    private static void login(HodLoginActivity login, String email, String password) {
        type(login, R.id.etEmail, email);
        type(login, R.id.etPass, password);
        click(login, R.id.btSignIn);
    }

    @Test
    public void loginStoresTheHodAndOpensTheHodHome() throws Exception {
        // The reply is asynchronous, so the test waits until the login screen finishes, which
        // happens only on success, before reading the next activity.
        HodLoginActivity login = openLogin();
        login(login, "ravi@example.com", "ravi123");
        TestBackend.idleUntil(login::isFinishing);

        assertEquals(HodHomeActivity.class.getName(), nextName(login));
        assertEquals(AppState.LOGGED_IN_HOD, AppStateStore.getInstance(app).getState());
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // The five preference values are joined with "|" so one assertion reports every stored
        // field at once; the id and institute come from the seeded account in the backend.
        assertEquals("Ravi Kumar|Green Valley School|2|hodlogged|Bearer",
                prefs.getString("name", "") + "|" + prefs.getString("institute", "") + "|" + prefs.getString("id", "") + "|"
                        + prefs.getString("status", "") + "|" + prefs.getString("token_type", ""));
        // Only non-empty is checked, since the token value is produced by the backend replacement.
        assertTrue(prefs.getString("token", "").length() > 0);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheIconTapsClearTheirErrors() throws Exception {
        // With a wrong password the screen stays open, so the wait is on the message view becoming
        // visible instead of on isFinishing.
        HodLoginActivity login = openLogin();
        login(login, "ravi@example.com", "wrong");
        TestBackend.idleUntil(() -> login.findViewById(R.id.loginMessage).getVisibility() == View.VISIBLE);

        assertEquals("Invalid email or password", text(login, R.id.loginMessage));
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        // Null here means the refusal started no activity at all.
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must leave the state as it was, which for a fresh install is FRESH_USER.
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(app).getState());

        // The errors are forced visible first; otherwise the GONE assertions below would pass even
        // if the icon taps did nothing.
        login.findViewById(R.id.tvEmailError).setVisibility(View.VISIBLE);
        login.findViewById(R.id.tvPassError).setVisibility(View.VISIBLE);
        click(login, R.id.ivEmail);
        click(login, R.id.ivPass);
        assertEquals(View.GONE, login.findViewById(R.id.tvEmailError).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tvPassError).getVisibility());
    }

    /** Registration from the welcome screen with a school from the list; the new HOD's login asks for the OTP. */
    @Test
    public void registrationStoresTheHodWhoseLoginAsksForTheOtp() throws Exception {
        FirstLoginActivity picker = launch(FirstLoginActivity.class);
        click(picker, R.id.btHod);
        WelcomeHodActivity welcome = next(picker, WelcomeHodActivity.class);
        click(welcome, R.id.btSignUp);
        HodRegistrationActivity register = next(welcome, HodRegistrationActivity.class);
        // The school list is fetched asynchronously; opening the picker before it fills would show
        // fewer than the two expected entries.
        TestBackend.idleUntil(() -> !register.schools.isEmpty());

        click(register, R.id.llSchool);
        // The picker is a dialog, so its list is found through the latest shown dialog rather than
        // through the activity.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking position 1 picks the second school; the assertion on tvSchool then shows that
        // the choice is copied back to the form.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Lake View Academy", text(register, R.id.tvSchool));

        fill(register, "Meena Joshi", "meena@example.com", "9876500099", "sun123", "sun123");
        register.ckTerms.setChecked(true);
        click(register, R.id.btSignIn);
        // Success keeps the screen open and shows the message in tvSucess, so the wait is on that
        // view instead of on finishing.
        TestBackend.idleUntil(() -> register.tvSucess.getVisibility() == View.VISIBLE);
        assertEquals("Registration successful. Please sign in.", text(register, R.id.tvSucess));
        assertEquals("true", ShadowToast.getTextOfLatestToast());

        // Signing in right after registering proves the new account exists: its login goes to
        // OTPActivity instead of the HOD home.
        click(register, R.id.llSignIn);
        HodLoginActivity login = next(register, HodLoginActivity.class);
        login(login, "meena@example.com", "sun123");
        TestBackend.idleUntil(login::isFinishing);
        assertEquals(OTPActivity.class.getName(), nextName(login));
        // The state stays FRESH_USER until the OTP step, but the chosen institute is already saved
        // in preferences.
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(app).getState());
        assertEquals("Lake View Academy", app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).getString("institute", ""));
    }

    @Test
    public void registrationShowsInputErrorsAndRefusesATakenEmail() throws Exception {
        // Built directly rather than through the launcher, since this test only needs the form,
        // not the navigation.
        HodRegistrationActivity register = Robolectric.buildActivity(HodRegistrationActivity.class).setup().get();
        TestBackend.idleUntil(() -> !register.schools.isEmpty());
        // An empty submit fills all five error views; they are joined with "|" so one assertion
        // covers them.
        click(register, R.id.btSignIn);
        assertEquals("Full Name is required|Email Id is required|Phone number is required|Create Password is required|Confirm Password is required",
                text(register, R.id.tvFullNameError) + "|" + text(register, R.id.tvEmailError) + "|" + text(register, R.id.tvPhoneError)
                        + "|" + text(register, R.id.tvPassError) + "|" + text(register, R.id.tvCpassError));

        // No click follows, yet the errors are asserted, so each field is checked as it is typed;
        // the short password "ab" fails the length rule.
        fill(register, "Ravi 2", "ravi@", "123", "ab", "xyz");
        assertEquals("Please Enter valid Name|Please Enter valid Email Id|Please Enter valid Phone number",
                text(register, R.id.tvFullNameError) + "|" + text(register, R.id.tvEmailError) + "|" + text(register, R.id.tvPhoneError));
        assertEquals("Password length should be greater than 3 and less than 10 characters", text(register, R.id.tvPassError));
        // Valid values clear the earlier errors; only the confirm field, "ravi124" against
        // "ravikumar12", is left in error.
        fill(register, "Ravi Kumar", "ravi@example.com", "9876500002", "ravikumar12", "ravi124");
        assertEquals("Password Mismatch", text(register, R.id.tvCpassError));

        // Confirm is typed first, then the password is changed to differ, so the pair mismatches
        // only through the later edit; the submit below must still show the confirm error.
        type(register, R.id.etCpass, "ravikumar12");
        type(register, R.id.etPass, "ravikumar13");
        click(register, R.id.btSignIn);
        assertEquals(View.VISIBLE, register.tvCpassError.getVisibility());
        type(register, R.id.etPass, "ravikumar12");
        click(register, R.id.btSignIn);
        // With every field valid, the unchecked terms box alone blocks the request and is reported
        // only as a toast.
        assertEquals("Please select Terms and conditions", ShadowToast.getTextOfLatestToast());
        register.ckTerms.setChecked(true);
        click(register, R.id.btSignIn);
        TestBackend.idleUntil(() -> register.tvSucess.getVisibility() == View.VISIBLE);
        // This email already belongs to the seeded HOD, so the backend refuses it and the message
        // shows in tvSucess.
        assertEquals("The email has already been taken.", text(register, R.id.tvSucess));
    }

    @Test
    public void schoolPickerOpensEmptyWhenOffline() throws Exception {
        // A null active network makes the device look offline before the activity starts, so the
        // school list never fills and the picker opens with zero items.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HodRegistrationActivity register = Robolectric.buildActivity(HodRegistrationActivity.class).setup().get();
        click(register, R.id.llSchool);
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /**
     * The two arrays are parallel: index i of values goes into the field with id ids[i], in name,
     * email, phone, password, confirm order.
     */
    private static void fill(Activity activity, String name, String email, String phone, String pass, String cpass) {
        int[] ids = {R.id.etFullName, R.id.etEmail, R.id.etPhone, R.id.etPass, R.id.etCpass};
        String[] values = {name, email, phone, pass, cpass};
        for (int i = 0; i < ids.length; i++) type(activity, ids[i], values[i]);
    }
}
