package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import backend.RealtimeDb;

/**
 * A stand-in for a Firebase database reference: a path into the backend replacement's in-memory
 * realtime database (backend.RealtimeDb). Listeners are called on the main thread.
 */
public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final String path;

    DatabaseReference(String path) {
        this.path = RealtimeDb.path(path);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child(RealtimeDb.newKey());
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes every value at its path below this one (keys may be paths) in one change. */
    public void updateChildren(Map<String, Object> values, final CompletionListener listener) {
        RealtimeDb.update(path, values);
        // Always reports no error, and the write is already applied when this runs.
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(null, this));
    }

    /** Adds a value listener: onDataChange with the value at once and after each change of it. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final String[] last = {null};
        final Runnable check = () -> {
            String now = RealtimeDb.json(path);
            if (!now.equals(last[0])) {
                last[0] = now;
                // onCancelled is never called here, unlike Firebase when a read is refused.
                listener.onDataChange(new DataSnapshot(RealtimeDb.get(path)));
            }
        };
        RealtimeDb.watch(new Handler(Looper.getMainLooper())::post, check);
        return listener;
    }
}
