// Stand-in for Firebase's FirebaseInstanceId: one id and one device token per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String id = UUID.randomUUID().toString();
    private final String token = "device-" + UUID.randomUUID();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    /** The device token. */
    public String getToken() {
        // Never null here; Firebase gives null until a token is issued.
        return token;
    }
}
