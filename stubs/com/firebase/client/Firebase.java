package com.firebase.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.RealtimeDb;

/**
 * A stand-in for the legacy Firebase client's reference: a path into the backend replacement's
 * in-memory realtime database (backend.RealtimeDb), taken from the URL whatever its host.
 * Listeners are called on the main thread.
 */
public class Firebase {

    /** The watch of each attached listener, for removeEventListener. */
    private static final Map<ChildEventListener, Runnable> watches = new HashMap<>();

    private final String path;

    public Firebase(String url) {
        path = RealtimeDb.path(url);
    }

    public static void setAndroidContext(Context context) {
    }

    public Firebase child(String name) {
        return new Firebase(path + "/" + name);
    }

    /** A child under a new unique key. */
    public Firebase push() {
        return child(RealtimeDb.newKey());
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        RealtimeDb.set(path, value);
    }

    /** onChildAdded for each existing child, then for each child added later. */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        final Set<String> seen = new HashSet<>();
        // Unlike Firebase, this check reruns after every write anywhere in the database and only
        // ever calls onChildAdded: changed, removed or moved children raise nothing, and seen
        // keeps a removed key from being reported again.
        final Runnable check = () -> {
            Object value = RealtimeDb.get(path);
            if (!(value instanceof Map)) return;
            String previous = null;
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                String key = (String) child.getKey();
                if (seen.add(key)) listener.onChildAdded(new DataSnapshot(child.getValue()), previous);
                previous = key;
            }
        };
        watches.put(listener, RealtimeDb.watch(new Handler(Looper.getMainLooper())::post, check));
        return listener;
    }

    /** The listener hears of no later change. */
    public void removeEventListener(ChildEventListener listener) {
        RealtimeDb.unwatch(watches.remove(listener));
    }
}
