package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/** A stand-in for Firebase's server values: TIMESTAMP is stored as the time of the write. */
public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
