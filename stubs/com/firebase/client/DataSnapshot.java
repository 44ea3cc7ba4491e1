package com.firebase.client;

/** A stand-in for the legacy Firebase client's snapshot: a copy of a value of the realtime database. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The value as plain Java (Map for an object, String, Long, Boolean, List). */
    public <T> T getValue(Class<T> type) {
        // Casts only, where Firebase converts to classes.
        return type.cast(value);
    }
}
