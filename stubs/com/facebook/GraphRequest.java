// Stand-in for the Facebook SDK's GraphRequest: the "me" request answers, on the main thread, with the
// profile JSON that came with the token (null when none came, as a failed request would).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    /**
     * Ignored, unlike the SDK: the object passed to onCompleted holds whatever the profile JSON
     * holds, not the requested fields.
     */
    public void setParameters(Bundle parameters) {
    }

    /** Runs the request. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            try {
                if (token.profile != null) me = new JSONObject(token.profile);
            } catch (JSONException e) {
                me = null;
            }
            callback.onCompleted(me, new GraphResponse());
        });
    }
}
