// Stand-in for Google Play services' GoogleSignInAccount: the account a test handed back through resultIntent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInAccount {
    static final String EXTRA_ID_TOKEN = "google.idToken";
    static final String EXTRA_NAME = "google.displayName";
    static final String EXTRA_EMAIL = "google.email";

    private final String idToken, displayName, email;

    GoogleSignInAccount(String idToken, String displayName, String email) {
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** For tests: the result intent of a Google sign-in that chose this account. */
    public static Intent resultIntent(String idToken, String displayName, String email) {
        return new Intent().putExtra(EXTRA_ID_TOKEN, idToken).putExtra(EXTRA_NAME, displayName).putExtra(EXTRA_EMAIL, email);
    }
}
