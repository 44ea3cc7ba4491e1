/*
 * Robolectric tests of RequestSender's request variants against the backend replacement under the
 * TestBackend rule. Each variant is called by name through reflection with the same argument list,
 * and the result is read back from a Reply callback. An echo route sends back the Authorization
 * header, the query value x and the body. The tests check the stored token and the request code on
 * success, and cover failure through an unknown endpoint, a refused connection and no network,
 * with the progress dialog dismissed each time.
 */
package com.jalsarex.blocklogyapp.helpers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.TestBackend.Reply;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import backend.Backend;

/** The request layer against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A real, fully set-up Activity supplies the shared preferences, the connectivity service and
     * the window that the progress dialog and toasts need.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The route is added before every test because Backend's constructor clears the route list at
     * each start.
     */
    @Before
    public void echoEndpoint() {
        // When the request has no Authorization header, put with a null value leaves out "auth",
        // so a missing token shows as a missing key.
        Backend.route("GET", "/api/v1/echo", call -> new JSONObject().put("auth", call.header("Authorization"))
                .put("x", call.query.get("x")).put("body", call.body));
    }

    /**
     * Invokes the public method named by variant with (0, url, body, activity, progress, reply,
     * code), then blocks in reply.await() until the callback has run.
     */
    private Reply send(String variant, String url, String body, AlertDialog progress, int code) throws Exception {
        Reply reply = new Reply();
        // getMethod finds only a public method with exactly this parameter list, so a variant with
        // another signature throws and the test fails.
        RequestSender.class.getMethod(variant, int.class, String.class, String.class, Context.class, AlertDialog.class,
                RequestCallback.class, int.class).invoke(new RequestSender(activity), 0, url, body, activity, progress, reply, code);
        return reply.await();
    }

    @Test
    public void replyComesToOnSuccessWithTheCodeAndTheStoredTokenGoesOut() throws Exception {
        // commit() writes at once, so the token is stored before the request reads it. The header
        // then carries "Bearer t-1", the token type, a space and the token.
        activity.getSharedPreferences("jalsarex", Context.MODE_PRIVATE).edit()
                .putString("token", "t-1").putString("token_type", "Bearer").commit();

        // The hosts differ between calls, yet every call reaches the echo route, because only the
        // path and query decide which route answers.
        Reply reply = send("sendRequest", "https://learnhub.example/api/v1/echo?x=1", null, null, 107);
        assertFalse(reply.failed);
        // The code passed in, 107, comes back unchanged in the callback.
        assertEquals(107, reply.requestCode);
        JSONObject json = new JSONObject(reply.response);
        assertEquals("Bearer t-1", json.getString("auth"));
        assertEquals("1", json.getString("x"));

        // A GET with a body reaches the GET endpoint with the body.
        assertEquals("{\"a\":1}", new JSONObject(send("sendApiRequest", "https://api.example/api/v1/echo", "{\"a\":1}", null, 108).response).getString("body"));
        // The database variants send no token.
        assertFalse(new JSONObject(send("sendFirebaseRequest", "https://app-data.example/api/v1/echo", null, null, 180).response).has("auth"));
    }

    @Test
    public void failuresComeToOnFailureAndTheProgressIsDismissedEitherWay() throws Exception {
        AlertDialog progress = new ProgressHelper(activity).showProgress();
        // A call that succeeds also dismisses the dialog.
        assertFalse(send("sendRequest", "https://api.example/api/v1/echo", null, progress, 1).failed);
        assertFalse(progress.isShowing());

        progress = new ProgressHelper(activity).showProgress();
        // No route matches, so the backend answers 404. The variant with a toast then reports the
        // failure with its code, 113, and shows the generic message.
        Reply notFound = send("sendRequestWithToast", "https://forum-db.example/no/such/endpoint", null, progress, 113);
        assertTrue(notFound.failed);
        assertEquals(113, notFound.requestCode);
        assertFalse(progress.isShowing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        // The socket takes a free local port and closes it when the try block ends, so the
        // property points at a port with nothing listening, and the request is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("blocklogy.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        progress = new ProgressHelper(activity).showProgress();
        assertTrue(send("sendRequest", "https://api.example/api/v1/echo", null, progress, 2).failed);
        assertFalse(progress.isShowing());

        // With no active network, the database variant reports failure.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(send("sendDatabaseRequest", "https://api.example/api/v1/echo", null, null, 3).failed);
    }
}
