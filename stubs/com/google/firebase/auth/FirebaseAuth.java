// Stand-in for Firebase Auth's FirebaseAuth: signs in whoever brings a credential with a token, and fails
// one without; it checks nothing else.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Fails only on a null token; Firebase checks the credential with its servers.
        if (credential.token == null) return new Task<>(new IllegalArgumentException("The credential carries no token."));
        currentUser = new FirebaseUser(credential);
        return new Task<>(null);
    }
}
