// Stand-in for Firebase Auth's FirebaseUser: the user a credential signed in.
package com.google.firebase.auth;

public class FirebaseUser {
    private final AuthCredential credential;

    FirebaseUser(AuthCredential credential) {
        this.credential = credential;
    }

    /** getIdToken(forceRefresh): the token the user signed in with. */
    public String a(boolean forceRefresh) {
        return credential.token;
    }
}
