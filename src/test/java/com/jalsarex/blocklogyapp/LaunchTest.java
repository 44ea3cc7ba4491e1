/*
 * Launches the app the way a device does, but against the backend replacement. The launcher is
 * built from the manifest's launch intent, then the screen it started is built from the recorded
 * intent. The main looper is idled for a fixed time so that the first replies land, and the
 * visible view tree is then printed as indented text. The TestBackend rule clears the stored
 * sign-in state first, so the run starts signed out.
 */
package com.jalsarex.blocklogyapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would, with the backend replacement running, and prints the texts
 * the first screen shows (the README's start command: mvn -B -q test -Dtest='LaunchTest#printScreen').
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void printScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = start(launch);
        assertTrue("the launcher finishes", launcher.isFinishing());

        // Building from the recorded intent keeps whatever extras the launcher put on it.
        Activity screen = start(shadowOf(launcher).getNextStartedActivity());
        // Give the screen's first requests time to come back from the backend replacement.
        final long until = System.currentTimeMillis() + 1500;
        // The condition depends only on time, so this idles the looper for about 1.5 seconds, well
        // inside idleUntil's own 10-second limit.
        TestBackend.idleUntil(() -> System.currentTimeMillis() >= until);

        // The output starts with a header line holding the activity's simple name and title; every
        // printed text adds a line below it.
        StringBuilder out = new StringBuilder("=== " + screen.getClass().getSimpleName() + " — title: " + screen.getTitle() + "\n");
        print(screen.getWindow().getDecorView(), 0, out);
        System.out.print(out);
        // After trim, an output with no newline is the header alone, meaning no visible text was
        // found anywhere in the tree.
        assertFalse("the first screen shows some text", out.toString().trim().indexOf('\n') < 0);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Visible texts (and hints of empty fields), indented by depth in the view tree. */
    private static void print(View view, int depth, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, since nothing
        // under it is shown either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            String kind = view.getClass().getSimpleName();
            // Only an EditText falls back to its hint, and only when its text is empty; the label
            // then reads, for example, "EditText hint".
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = text.getHint().toString();
                kind += " hint";
            }
            if (!shown.trim().isEmpty()) {
                // The char array starts filled with '\0', which replace turns into spaces: depth 3
                // gives six spaces of indent.
                out.append(new String(new char[depth * 2]).replace('\0', ' ')).append(kind).append(": ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order at depth + 1, so the printout follows the tree's
            // child order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1, out);
        }
    }
}
