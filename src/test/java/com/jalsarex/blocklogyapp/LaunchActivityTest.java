/*
 * Checks start-up routing: for each stored sign-in state, the launcher activity finishes itself
 * and starts the matching home screen. The helper writes the state first. It then builds whatever
 * activity the manifest names as launcher, so the test follows the manifest rather than a
 * hard-coded class.
 */
package com.jalsarex.blocklogyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.hod.HodHomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.institute.InstituteHomeActivity;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract.AppState;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher opens the screen of the stored sign-in state. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * The AppStateStore instance for this application outlives a single start call, so each call
     * sets its own state and the four checks do not depend on their order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher the way the home screen does and returns the screen it opened. */
    private String start(AppState state) throws Exception {
        AppStateStore.getInstance(app).setState(state);
        // getLaunchIntentForPackage resolves the manifest's launcher entry; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the routing decision and its startActivity have
        // already happened when get returns.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue("the launcher finishes", activity.isFinishing());
        // Reads the start intent this new launcher recorded during setup, which is the screen the
        // stored state selected.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachStoredStateOpensItsScreen() throws Exception {
        assertEquals(FirstLoginActivity.class.getName(), start(AppState.FRESH_USER));
        assertEquals(HomeActivity.class.getName(), start(AppState.LOGGED_IN));
        assertEquals(HodHomeActivity.class.getName(), start(AppState.LOGGED_IN_HOD));
        assertEquals(InstituteHomeActivity.class.getName(), start(AppState.LOGGED_IN_INSTITUTE));
    }
}
