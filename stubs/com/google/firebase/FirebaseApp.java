// Stand-in for Firebase's FirebaseApp: one app per process; initialising sets nothing up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        // Never null here; Firebase gives null when no options resource is found.
        return DEFAULT;
    }
}
