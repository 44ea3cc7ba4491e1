/*
 * Exercises student entry under Robolectric against the TestBackend rule: role picker, welcome
 * screen, Google and Facebook sign-in, registration, password login, OTP check, forgot and reset
 * password, and the install referrer. Each test drives screens with the static TestBackend
 * actions, feeds sign-in replies back through receiveResult, waits with idleUntil, then checks the
 * next activity, AppStateStore, shared preferences, and the server side through Store and
 * RealtimeDb. Toasts are read with toastAfter, which waits for a toast newer than a given one, so
 * a repeated message with the same text is not mistaken for the earlier one. The @Before method
 * reinstalls the package with a signature before any activity starts.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static com.jalsarex.blocklogyapp.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.RealtimeDb;
import backend.Store;

/** The student entry jobs, from the launcher through the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StudentEntryTest {

    /**
     * A fresh TestBackend per test keeps accounts, codes and RealtimeDb values created by one test
     * out of the next.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The Robolectric application, used for the package manager, broadcasts, preferences and
     * AppStateStore.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshUser() throws Exception {
        // WelcomeScreenActivity logs the key hash of the package's signatures.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS);
        // The package info is reinstalled with a signature set, so the package manager returns one
        // when the welcome screen asks for it.
        info.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The latest toast's text, the custom ToastHelper ones included; waits for it to change from before. */
    private static String toastAfter(Toast before) {
        // Waits for a toast object different from before; passing null therefore returns as soon
        // as any toast exists.
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != before);
        // A custom toast carries its own view; a plain toast may have none, which is why view can
        // be null.
        View view = ShadowToast.getLatestToast().getView();
        TextView custom = view == null ? null : (TextView) view.findViewById(R.id.toastTextView);
        // Prefers the text inside the custom layout, and falls back to Robolectric's recorded
        // toast text when that layout is absent.
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the account record straight from the backend's users store by email, so tests can
     * check what the server side saved, such as tokens, OTPs and reset codes.
     */
    private static JSONObject account(String email) {
        return Store.find("users", "email", email);
    }

    /**
     * The same "jalsarex" preferences file the app writes its session into.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
    }

    /** From the launcher (fresh user): role picker, then the student welcome screen. */
    private WelcomeScreenActivity openWelcome() {
        // Starts from the launcher activity so the fresh-user path through the role picker is what
        // gets tested.
        FirstLoginActivity picker = launch(FirstLoginActivity.class);
        click(picker, R.id.btStudent);
        return next(picker, WelcomeScreenActivity.class);
    }

    /**
     * Goes through the welcome screen's sign-in button, so every login test also covers that
     * navigation.
     */
    private LoginActivity openLogin() {
        WelcomeScreenActivity welcome = openWelcome();
        click(welcome, R.id.btSignIn);
        return next(welcome, LoginActivity.class);
    }

    /** A Google sign-up of a new student (Tara); returns the welcome screen after the reply. */
    private WelcomeScreenActivity googleSignUp() {
        // The tap starts a sign-in activity whose intent is taken back and answered with RESULT_OK
        // and a Google account result; a new email makes this a sign-up.
        WelcomeScreenActivity welcome = openWelcome();
        click(welcome, R.id.llGoogle);
        shadowOf(welcome).receiveResult(shadowOf(welcome).getNextStartedActivity(), Activity.RESULT_OK,
                GoogleSignInAccount.resultIntent("google-id-token-tara", "Tara Singh", "tara@example.com"));
        // The welcome screen finishes only after the backend reply has been handled, so callers
        // can read the next activity straight away.
        TestBackend.idleUntil(welcome::isFinishing);
        return welcome;
    }

    private void facebookLogin(WelcomeScreenActivity welcome, String token, String profile) {
        click(welcome, R.id.llFb);
        // The Facebook row is expected to start the LoginButton login action; the asserted intent
        // is then answered with the given token and profile JSON.
        Intent login = shadowOf(welcome).getNextStartedActivity();
        // Fails early if the row starts anything other than the Facebook login action.
        assertEquals(LoginButton.ACTION_LOGIN, login.getAction());
        shadowOf(welcome).receiveResult(login, Activity.RESULT_OK, LoginResult.resultIntent(token, profile));
    }

    @Test
    public void rolePickerFromLauncherOpensEachWelcome() throws Exception {
        // Each click starts an activity that nextName reads off the picker, so the three buttons
        // are checked one after another on one picker.
        FirstLoginActivity picker = launch(FirstLoginActivity.class);
        click(picker, R.id.btStudent);
        assertEquals(WelcomeScreenActivity.class.getName(), nextName(picker));
        click(picker, R.id.btHod);
        assertEquals(WelcomeHodActivity.class.getName(), nextName(picker));
        click(picker, R.id.btInstitute);
        assertEquals(WelcomeInstituteActivity.class.getName(), nextName(picker));
    }

    @Test
    public void welcomeHidesTheRowTheConfigSwitchesOff() throws Exception {
        // The config value is set before the screen opens; the wait is needed because the screen
        // reads it asynchronously and then hides only the Google row.
        RealtimeDb.set("loginbutton/google", "false");
        WelcomeScreenActivity welcome = openWelcome();
        TestBackend.idleUntil(() -> welcome.findViewById(R.id.llGoogle).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.llFb).getVisibility());
    }

    @Test
    public void googleSignUpCreatesTheStudentAndOpensOtp() throws Exception {
        WelcomeScreenActivity welcome = googleSignUp();
        // A new social account is not yet verified, so sign-up goes to OTPActivity and the state
        // stays FRESH_USER.
        assertEquals(OTPActivity.class.getName(), nextName(welcome));
        assertEquals(AppState.FRESH_USER, AppStateStore.getInstance(app).getState());
        JSONObject tara = account("tara@example.com");
        assertEquals("false", tara.getString("verified"));
        // The session id and token in preferences must equal the backend record, showing the reply
        // was stored locally.
        assertEquals(tara.getString("id"), prefs().getString("id", null));
        assertEquals(tara.getString("token"), prefs().getString("token", null));
        // The sign-up also writes a profile under the users1 path; the key is used exactly as the
        // app builds it.
        assertEquals("Tara Singh", ((Map<?, ?>) RealtimeDb.get("users1/tara@example_Pcom")).get("name"));
    }

    @Test
    public void facebookLoginFindsTheStudentAndOpensHome() throws Exception {
        WelcomeScreenActivity welcome = openWelcome();
        // The token and the profile email both match a seeded account, so this is a login, not a
        // sign-up, and it goes straight to HomeActivity.
        facebookLogin(welcome, "fb-access-token-asha", "{\"name\":\"Asha Rao\",\"email\":\"asha@example.com\"}");
        TestBackend.idleUntil(welcome::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextName(welcome));
        assertEquals(AppState.LOGGED_IN, AppStateStore.getInstance(app).getState());
        assertEquals("1", prefs().getString("id", null));
        // The refer URL is kept in preferences from the login reply and carries the account id 1
        // asserted just above.
        assertEquals("https://app.example/register?refer=1", prefs().getString("referurl", null));
        assertNotNull(RealtimeDb.get("users1/asha@example_Pcom"));
    }

    @Test
    public void socialLoginRefusals() throws Exception {
        WelcomeScreenActivity welcome = openWelcome();
        // A profile without an email is refused before any request; the next call, with a null
        // profile, must give the same toast.
        facebookLogin(welcome, "fb-access-token-asha", "{\"name\":\"Asha Rao\"}");
        assertEquals("Unable to get Email", toastAfter(null));
        // Both refusals show the same text, so the previous toast is kept to make toastAfter wait
        // for a new one instead of returning the old one.
        Toast before = ShadowToast.getLatestToast();
        facebookLogin(welcome, "fb-access-token-asha", null);
        assertEquals("Unable to get Email", toastAfter(before));
        before = ShadowToast.getLatestToast();
        // An email is present but the token is unknown to the backend, so the refusal comes from
        // the server reply.
        facebookLogin(welcome, "fb-unknown-token", "{\"name\":\"X\",\"email\":\"x@example.com\"}");
        assertEquals("Invalid facebook token", toastAfter(before));
        before = ShadowToast.getLatestToast();
        click(welcome, R.id.llGoogle);
        shadowOf(welcome).receiveResult(shadowOf(welcome).getNextStartedActivity(), Activity.RESULT_OK,
                GoogleSignInAccount.resultIntent(null, "Tara Singh", "tara@example.com"));
        assertEquals("Authentication failed.", toastAfter(before));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void registrationStoresTheStudentAndOpensHome() throws Exception {
        WelcomeScreenActivity welcome = openWelcome();
        click(welcome, R.id.btSignUp);
        RegisterActivity register = next(welcome, RegisterActivity.class);
        type(register, R.id.etFullName, "Dev Joshi");
        type(register, R.id.etEmail, "dev@example.com");
        type(register, R.id.etPhone, "9876512345");
        type(register, R.id.etPass, "devjoshi123");
        type(register, R.id.etCpass, "devjoshi123");
        ((CheckBox) register.findViewById(R.id.ckTerms)).setChecked(true);
        click(register, R.id.btSignIn);
        // A successful registration logs the student straight in, so the screen finishes and
        // HomeActivity opens without an OTP step.
        TestBackend.idleUntil(register::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextName(register));
        assertEquals(AppState.LOGGED_IN, AppStateStore.getInstance(app).getState());
        JSONObject dev = account("dev@example.com");
        // Password and mobile are joined into one string so one assertion checks both the server
        // record and the local preference.
        assertEquals("devjoshi123 9876512345", dev.getString("password") + " " + prefs().getString("mobile", null));
        assertEquals(dev.getString("id"), prefs().getString("id", null));
        assertEquals("Dev Joshi", ((Map<?, ?>) RealtimeDb.get("users1/dev@example_Pcom")).get("name"));
    }

    @Test
    public void registrationChecksAndTakenEmail() throws Exception {
        WelcomeScreenActivity welcome = openWelcome();
        click(welcome, R.id.btSignUp);
        RegisterActivity register = next(welcome, RegisterActivity.class);
        // An empty submit sets all five required-field errors at once.
        click(register, R.id.btSignIn);
        assertEquals("Full Name is required", text(register, R.id.tvFullNameError));
        assertEquals("Email Id is required", text(register, R.id.tvEmailError));
        assertEquals("Phone number is required", text(register, R.id.tvPhoneError));
        assertEquals("Create Password is required", text(register, R.id.tvPassError));
        assertEquals("Confirm Password is required", text(register, R.id.tvCpassError));
        // No click follows these edits, so the messages below come from checking each field as it
        // is typed; "dev@" lacks a domain and "12345" is too short.
        type(register, R.id.etFullName, "Dev 9");
        type(register, R.id.etEmail, "dev@");
        type(register, R.id.etPhone, "12345");
        type(register, R.id.etPass, "ab");
        type(register, R.id.etCpass, "abc");
        assertEquals("Please Enter valid Name", text(register, R.id.tvFullNameError));
        assertEquals("Please Enter valid Email Id", text(register, R.id.tvEmailError));
        assertEquals("Please Enter valid Phone number", text(register, R.id.tvPhoneError));
        assertEquals("Password length should be greater than 3 and less than 10 characters", text(register, R.id.tvPassError));
        assertEquals("Password Mismatch", text(register, R.id.tvCpassError));
        // This email already belongs to the seeded student, so it passes local checks but is
        // refused by the backend at the end.
        type(register, R.id.etFullName, "Asha Rao");
        type(register, R.id.etEmail, "asha@example.com");
        type(register, R.id.etPhone, "9876543210");
        type(register, R.id.etPass, "asha123");
        type(register, R.id.etCpass, "asha123");
        // The password changes after the confirm field matched it, so only the submit can catch
        // the new mismatch.
        type(register, R.id.etPass, "asha1234");
        click(register, R.id.btSignIn);
        assertEquals(View.VISIBLE, register.findViewById(R.id.tvCpassError).getVisibility());
        type(register, R.id.etPass, "asha123");
        click(register, R.id.btSignIn);
        // All fields are valid, so the unchecked terms box alone stops the request, shown as a
        // plain toast.
        assertEquals("Please select Terms and conditions", ShadowToast.getTextOfLatestToast());
        Toast before = ShadowToast.getLatestToast();
        ((CheckBox) register.findViewById(R.id.ckTerms)).setChecked(true);
        click(register, R.id.btSignIn);
        // The taken-email refusal arrives as a toast from the reply, so toastAfter waits for it;
        // the screen stays open.
        assertEquals("The email has already been taken.", toastAfter(before));
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginWithTheRightPasswordOpensHome() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.etEmail, "asha@example.com");
        type(login, R.id.etPass, "asha123");
        click(login, R.id.btSignIn);
        TestBackend.idleUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextName(login));
        assertEquals(AppState.LOGGED_IN, AppStateStore.getInstance(app).getState());
        // The saved token must be the one the backend holds for the account, showing the reply was
        // written into preferences.
        assertEquals(account("asha@example.com").getString("token"), prefs().getString("token", null));
        assertEquals("Asha Rao", prefs().getString("name", null));
    }

    @Test
    public void loginRefusalsAndFieldErrors() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.btSignIn);
        assertEquals("Email Id is required", text(login, R.id.tvEmailError));
        assertEquals("Password is required", text(login, R.id.tvPassError));
        // An address without a top-level domain fails the email format check before any request is
        // made.
        type(login, R.id.etEmail, "asha@example");
        click(login, R.id.btSignIn);
        assertEquals("Please Enter valid Email Id", text(login, R.id.tvEmailError));
        type(login, R.id.etEmail, "asha@example.com");
        type(login, R.id.etPass, "wrong");
        click(login, R.id.btSignIn);
        // A wrong password keeps the screen open, so the wait is on the message view instead of on
        // isFinishing.
        TestBackend.idleUntil(() -> login.findViewById(R.id.loginMessage).getVisibility() == View.VISIBLE);
        assertEquals("Invalid email or password", text(login, R.id.loginMessage));
        assertFalse(login.isFinishing());
    }

    @Test
    public void otpFromSignUpOpensHomeAfterWrongCodeAndResend() throws Exception {
        // Reuses the Google sign-up, whose new unverified student lands on OTPActivity.
        OTPActivity otp = next(googleSignUp(), OTPActivity.class);
        click(otp, R.id.btValidate);
        assertEquals("Please Enter OTP", text(otp, R.id.tvOtpError));
        // A two-digit code fails the length check locally, before any request.
        type(otp, R.id.etOtp, "12");
        click(otp, R.id.btValidate);
        assertEquals("Please Enter valid OTP", text(otp, R.id.tvOtpError));
        String first = account("tara@example.com").getString("otp");
        // Picks a code sure to differ from the stored one: if the OTP is 111111, 222222 is typed,
        // otherwise 111111.
        type(otp, R.id.etOtp, first.equals("111111") ? "222222" : "111111");
        Toast before = ShadowToast.getLatestToast();
        click(otp, R.id.btValidate);
        assertEquals("Invalid OTP", toastAfter(before));
        before = ShadowToast.getLatestToast();
        // Resend must replace the stored OTP; the new one is read back from the account and must
        // differ from the first.
        click(otp, R.id.tvResend);
        assertEquals("Verification Code Sent!!!", toastAfter(before));
        String second = account("tara@example.com").getString("otp");
        assertNotEquals(first, second);
        type(otp, R.id.etOtp, second);
        click(otp, R.id.btValidate);
        // Only the current code verifies the account, flips verified to true and moves the state
        // to LOGGED_IN.
        TestBackend.idleUntil(otp::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextName(otp));
        assertEquals(AppState.LOGGED_IN, AppStateStore.getInstance(app).getState());
        assertEquals("true", account("tara@example.com").getString("verified"));
    }

    @Test
    public void forgotAndResetPasswordThenTheNewPasswordLogsIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tvForgotPass);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.etEmail, "asha@example.com");
        click(forgot, R.id.btSubmit);
        // The forgot screen finishes once the backend accepts the email, then opens the reset
        // screen with that email passed along.
        TestBackend.idleUntil(forgot::isFinishing);
        ResetPasswordActivity reset = next(forgot, ResetPasswordActivity.class);
        assertEquals("asha@example.com", reset.getIntent().getStringExtra("email"));
        String first = account("asha@example.com").getString("reset_code");
        // Resend replaces the reset code, so the code typed below must be read after the resend,
        // not before.
        click(reset, R.id.tvResend);
        assertEquals("Verification Code Sent!!!", toastAfter(null));
        assertNotEquals(first, account("asha@example.com").getString("reset_code"));
        type(reset, R.id.etCode, account("asha@example.com").getString("reset_code"));
        type(reset, R.id.etPass, "newpass1");
        type(reset, R.id.etRpass, "newpass1");
        click(reset, R.id.btSubmit);
        TestBackend.idleUntil(reset::isFinishing);
        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        // The original login screen is still alive under the finished forgot and reset screens, so
        // it is reused to prove the new password works.
        type(login, R.id.etEmail, "asha@example.com");
        type(login, R.id.etPass, "newpass1");
        click(login, R.id.btSignIn);
        TestBackend.idleUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextName(login));
    }

    @Test
    public void forgotAndResetRefusalsAndFieldErrors() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tvForgotPass);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        click(forgot, R.id.btSubmit);
        assertEquals("Please Enter Email ID", text(forgot, R.id.tvEmailError));
        // "nobody@" fails the local format check; the later well-formed unknown address passes it
        // and is refused by the backend.
        type(forgot, R.id.etEmail, "nobody@");
        click(forgot, R.id.btSubmit);
        assertEquals("Please Enter valid Email Id", text(forgot, R.id.tvEmailError));
        type(forgot, R.id.etEmail, "nobody@example.com");
        click(forgot, R.id.btSubmit);
        assertEquals("We can't find a user with that email address.", toastAfter(null));
        type(forgot, R.id.etEmail, "asha@example.com");
        click(forgot, R.id.btSubmit);
        TestBackend.idleUntil(forgot::isFinishing);
        ResetPasswordActivity reset = next(forgot, ResetPasswordActivity.class);
        click(reset, R.id.btSubmit);
        assertEquals("Please Enter Verification code", text(reset, R.id.tvCodeError));
        assertEquals("New Password is required", text(reset, R.id.tvPassError));
        assertEquals("Retype Password is required", text(reset, R.id.tvRpassError));
        // The mismatch is reported as the retype field is edited, without a submit.
        type(reset, R.id.etPass, "newpass1");
        type(reset, R.id.etRpass, "newpass2");
        assertEquals("Password Mismatch", text(reset, R.id.tvRpassError));
        type(reset, R.id.etRpass, "newpass1");
        // The retype now matches, but the password is then changed again, so the submit below must
        // show the retype error anyway.
        type(reset, R.id.etCode, "000000");
        type(reset, R.id.etPass, "newpass3");
        click(reset, R.id.btSubmit);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tvRpassError).getVisibility());
        type(reset, R.id.etPass, "newpass1");
        // The code 000000 passes the local checks, so this submit reaches the backend, which
        // refuses it; the old toast is kept to wait for a new one.
        Toast before = ShadowToast.getLatestToast();
        click(reset, R.id.btSubmit);
        assertEquals("Invalid verification code", toastAfter(before));
        // A refused reset must leave the stored password as it was.
        assertEquals("asha123", account("asha@example.com").getString("password"));
    }

    @Test
    public void installReferrerIsSentAsReferredBy() throws Exception {
        // The broadcast is sent to this package only; idling the main looper lets its receiver run
        // and save the referrer as refer_id.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", "41"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("41", prefs().getString("refer_id", null));
        googleSignUp();
        // The saved referrer is sent with the Google sign-up and stored on the new account as
        // referred_by.
        assertEquals("41", account("tara@example.com").getString("referred_by"));
        WelcomeScreenActivity welcome = openWelcome();
        click(welcome, R.id.btSignUp);
        // The registration form starts with the saved referrer already in its refer field.
        assertEquals("41", text(next(welcome, RegisterActivity.class), R.id.etRefer));
    }
}
