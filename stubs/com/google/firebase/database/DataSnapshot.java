package com.google.firebase.database;

import java.util.Map;

/** A stand-in for the Firebase database snapshot: a copy of a value of the realtime database. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean hasChild(String name) {
        // Looks up only a direct key, not a slash path as Firebase allows.
        return value instanceof Map && ((Map<?, ?>) value).get(name) != null;
    }
}
