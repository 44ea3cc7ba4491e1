/*
 * Wraps each test in a fresh backend and a fresh app state, and supplies helpers that drive
 * screens on Robolectric's main looper. A typical test calls signIn to write the stored session,
 * then launch or next to build activities from recorded start intents. It then uses click and type
 * to act and idleUntil to wait for replies that arrive from other threads. refuse and serve switch
 * the system property that holds the server address, so they must run before the screen sends the
 * request they should affect.
 */
package com.jalsarex.blocklogyapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.Backend;
import backend.Store;

/**
 * The shared test helper. As a rule ({@code @Rule public TestBackend backend = new TestBackend();})
 * it starts the backend replacement on a free port of 127.0.0.1 for each test, with the store
 * fresh from data.json, and points the app at it (blocklogy.server). AppStateStore keeps one
 * instance across tests, so each test starts signed out; ButterKnife's click debounce is a static
 * flag that only a looper task of the test that clicked turns back on, so each test starts with it
 * on. {@link #idleUntil} runs the main looper
 * until a condition holds; {@link Reply} is a RequestCallback that keeps the reply. The static
 * helpers below are the screen steps several test classes share.
 */
public class TestBackend extends ExternalResource {

    /**
     * Set in before and stopped in after; serve reads its url, so serve only works inside a
     * running test, while refuse is static and needs no instance.
     */
    public Backend server;

    @Override
    protected void before() throws Throwable {
        AppStateStore.getInstance(RuntimeEnvironment.getApplication()).clearState();
        // The flag is a private static field, so it is made accessible and set with a null target.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        server = Backend.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Points the app at a closed port of 127.0.0.1, so that each request fails, until {@link #serve}. */
    public static void refuse() {
        // Port 1 on the loopback address has no listener in a normal test run, so connections are
        // refused at once instead of waiting for a timeout.
        System.setProperty("blocklogy.server", "http://127.0.0.1:1");
    }

    /**
     * Undoes refuse by writing the running server's url back into the same property.
     */
    public void serve() {
        System.setProperty("blocklogy.server", server.url());
    }

    /**
     * A home tab whose reply comes after it is left fills nothing in (no throw), and one whose
     * request fails stops its spinner and says so.
     */
    public static void tabStopsLoading(Supplier<Fragment> tab) {
        HomeActivity home = launch(HomeActivity.class);
        FragmentManager tabs = home.getSupportFragmentManager();
        Fragment left = tab.get();
        // commitNow attaches the tab synchronously, so its view and spinner exist on the next
        // line, before any queued reply has been delivered.
        tabs.beginTransaction().replace(R.id.llLayout, left).commitNow();
        View spinner = left.getView().findViewById(R.id.pbProgress);
        // The tab is removed before the looper runs, so its reply reaches a detached fragment; the
        // spinner reference kept from the old view is what the wait then watches.
        tabs.beginTransaction().remove(left).commitNow();
        idleUntil(() -> spinner.getVisibility() == View.GONE);

        // From here every request fails until serve is called; the property stays refused for the
        // rest of the calling test.
        refuse();
        Fragment failed = tab.get();
        tabs.beginTransaction().replace(R.id.llLayout, failed).commitNow();
        // failed.getView() is read again on every poll rather than captured once.
        idleUntil(() -> failed.getView().findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        assertEquals("Something went wrong", text(failed.getView(), R.id.tvMsg));
    }

    /** Idles the main looper until the condition holds; fails after 10 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, so slow replies from other threads count against the
        // same 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        do {
            // The do-while idles and checks at least once, so a condition that already holds
            // returns after one idle even if the deadline has passed.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The short sleep lets other threads post their results to the main looper before
                // the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("gave up waiting after 10 s");
    }

    /** Stores what LoginActivity stores for the student with the email, and the logged-in state. */
    public static void signIn(String email) {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the student's record from the store that the rule loaded fresh from data.json; its
        // fields are copied into the preferences below.
        JSONObject user = Store.find("users", "email", email);
        // commit writes synchronously, so every value is stored before any activity built
        // afterwards reads it.
        app.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).edit().putString("token", Store.newToken(user))
                .putString("token_type", "Bearer").putString("id", user.optString("id")).putString("name", user.optString("name"))
                .putString("mobile", user.optString("mobile")).putString("email", email).putString("profileUrl", user.optString("profileUrl"))
                .putString("cryptoBalance", user.optString("cryptoBalance")).putString("referurl", user.optString("referURL"))
                .putInt("lock_status", 0).commit();
        // The state is set after the preferences, so the launcher's routing and the screen's reads
        // both see the full session.
        AppStateStore.getInstance(app).setState(AppState.LOGGED_IN);
    }

    /** Opens the app as the home screen does: the launcher, then the screen it starts (checked to be cls). */
    public static <T extends Activity> T launch(Class<T> cls) {
        // LaunchActivity routes on the stored state, so signIn, or its absence, decides which cls
        // the check in next must expect.
        T screen = next(Robolectric.buildActivity(LaunchActivity.class).setup().get(), cls);
        // Idling after setup runs tasks the new screen posted while starting, such as fragment
        // transactions, before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Checks that the activity started cls last and builds it with the started intent. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the most recently started intent, so a second call reads
        // an earlier start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The class name of the activity the activity started last. */
    public static String nextName(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the view, then idles the main looper: ButterKnife's click listener ignores a second click until it runs. */
    public static void click(View view) {
        // performClick runs the listener synchronously; the idle after it runs the task that lets
        // ButterKnife accept the next click.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * setText runs any TextWatcher on the field at once, so a filter attached to it has already
     * applied when this returns.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        // The view at id must be a TextView or the cast throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** How many rows the list's adapter has; -1 while it has none. */
    public static int rows(RecyclerView list) {
        // Returning -1 rather than 0 lets a wait tell "no adapter yet" apart from "loaded but
        // empty".
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at the position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // Robolectric runs no layout pass on its own, so the list is measured and laid out at a
        // fixed 480 × 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Only positions that fit in that 4000 px height get a holder;
        // findViewHolderForAdapterPosition returns null for any other position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Keeps what a RequestSender call answers: await() waits for it. */
    public static class Reply implements RequestCallback {
        public String response;
        /**
         * -1 means "no answer yet", and await waits on it, so it relies on real request codes
         * never being -1.
         */
        public int requestCode = -1;
        public boolean failed;

        @Override
        public void onSuccess(String response, int requestCode) {
            // On success, failed stays false; on failure, response stays null, so callers check
            // one or the other.
            this.response = response;
            this.requestCode = requestCode;
        }

        @Override
        public void onFailure(int requestCode) {
            this.failed = true;
            this.requestCode = requestCode;
        }

        public Reply await() {
            // Both callbacks set requestCode, so await ends on either a success or a failure.
            idleUntil(() -> requestCode != -1);
            return this;
        }
    }
}
