// Stand-in for Firebase Auth's FirebaseUser: the user a credential signed in.
package com.google.firebase.auth;

public class FirebaseUser {
    private final AuthCredential credential;

    FirebaseUser(AuthCredential credential) {
        this.credential = credential;
    }

    /** The token the user signed in with. */
    public String getIdToken(boolean forceRefresh) {
        // Gives the token directly, not a Task as Firebase does.
        return credential.token;
    }
}
