/*
 * Each public entry point forwards to send, with two flags: whether to attach the stored token and
 * whether to show a toast on failure. send turns a missing network into a failure posted to the
 * main thread. Otherwise it builds a StringRequest with the headers, a UTF-8 JSON body and UTF-8
 * reply decoding, and adds it to one static Volley queue. Both listeners dismiss the progress
 * dialog before calling back.
 */
package com.jalsarex.blocklogyapp.helpers.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's requests with Volley. The method codes are Volley's (0 GET, 1 POST), a body that
 * is not null goes out as JSON, and the reply or the failure comes to the callback on the main
 * thread, tagged with the request code, after the progress dialog (if one was passed) is dismissed.
 * An error status or no network is a failure.
 * sendRequest and sendApiRequest call the app's API and carry the stored login token;
 * sendRequestWithToast, sendFirebaseRequest and sendDatabaseRequest read the realtime database
 * (*.json) without it, and the WithToast one also shows a toast when the request fails.
 */
public class RequestSender {

    /**
     * The queue and its context are static, so every RequestSender shares them. queue() rebuilds
     * both when the application context changes.
     */
    private static RequestQueue queue;
    private static Context queueContext;

    /**
     * Only the queue lookup uses this context. Preferences, toasts and the network check use the
     * ctx passed with each call.
     */
    Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    /**
     * The URL a request really goes to: with the system property blocklogy.server set (for example
     * http://127.0.0.1:8089), that server with the URL's path and query; otherwise the URL as written.
     */
    public static String resolve(String url) {
        String server = System.getProperty("blocklogy.server");
        if (server == null || server.isEmpty()) return url;
        int host = url.indexOf("://");
        // A URL without "://" is searched from the start. If there is no slash at all, path is -1
        // and the server root "/" is used.
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        // Trailing slashes are stripped from the server first, so the path's leading slash is
        // never doubled.
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    public void sendRequest(int method, String url, String body, Context ctx, AlertDialog progress, RequestCallback callback, int requestCode) {
        send(method, url, body, ctx, progress, callback, requestCode, true, false);
    }

    public void sendApiRequest(int method, String url, String body, Context ctx, AlertDialog progress, RequestCallback callback, int requestCode) {
        send(method, url, body, ctx, progress, callback, requestCode, true, false);
    }

    public void sendRequestWithToast(int method, String url, String body, Context ctx, AlertDialog progress, RequestCallback callback, int requestCode) {
        send(method, url, body, ctx, progress, callback, requestCode, false, true);
    }

    public void sendFirebaseRequest(int method, String url, String body, Context ctx, AlertDialog progress, RequestCallback callback, int requestCode) {
        send(method, url, body, ctx, progress, callback, requestCode, false, false);
    }

    public void sendDatabaseRequest(int method, String url, String body, Context ctx, AlertDialog progress, RequestCallback callback, int requestCode) {
        send(method, url, body, ctx, progress, callback, requestCode, false, false);
    }

    private void send(int method, String url, final String body, final Context ctx, final AlertDialog progress,
                      final RequestCallback callback, final int requestCode, boolean withToken, final boolean toast) {
        // One listener serves both the no-network case and Volley errors, so the dismiss, the
        // optional toast and onFailure happen the same way for each.
        final Response.ErrorListener failed = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progress != null) progress.dismiss();
                if (toast) Toast.makeText(ctx, "Something went wrong", Toast.LENGTH_SHORT).show();
                callback.onFailure(requestCode);
            }
        };
        // The failure is posted instead of called directly, so onFailure always arrives after send
        // has returned, as a real network error would. The error passed is null.
        if (!NetworkUtils.isConnected(ctx)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    failed.onErrorResponse(null);
                }
            });
            return;
        }
        final Map<String, String> headers = new HashMap<>();
        SharedPreferences prefs = ctx.getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        // The header is added only when the entry point asks for it and a token exists. The type
        // defaults to "Bearer", so the header reads "Bearer " followed by the token.
        if (withToken && token != null) headers.put("Authorization", prefs.getString("token_type", "Bearer") + " " + token);
        // HttpURLConnection turns a GET with a body into a POST; the header keeps it a GET for the server.
        if (method == Request.Method.GET && body != null) {
            headers.put("X-HTTP-Method-Override", "GET");
            // The caller's GET is rewritten here, and resolve runs on the URL only after this
            // point.
            method = Request.Method.POST;
        }
        StringRequest request = new StringRequest(method, resolve(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progress != null) progress.dismiss();
                callback.onSuccess(response, requestCode);
            }
        }, failed) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // A null body sends no payload; otherwise the JSON text is sent as UTF-8 to match
                // the declared content type.
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The reply bytes are always decoded as UTF-8, whatever charset the response
                // headers name.
                return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Caching is off, so repeated GETs always reach the server.
        request.setShouldCache(false);
        // The queue comes from the constructor's context, which may differ from the ctx used for
        // this request.
        queue(context).add(request);
    }

    /** One queue for the application (a new one when the application changes, as between tests). */
    private static synchronized RequestQueue queue(Context context) {
        // Using the application context keeps the long-lived queue from holding an activity.
        Context app = context.getApplicationContext();
        // The comparison is by identity. A different application object stops the old queue and
        // builds a new one.
        if (queue == null || queueContext != app) {
            if (queue != null) queue.stop();
            queue = Volley.newRequestQueue(app);
            queueContext = app;
        }
        return queue;
    }
}
