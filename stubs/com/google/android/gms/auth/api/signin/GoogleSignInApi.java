// Stand-in for Google Play services' GoogleSignInApi: the sign-in intent goes nowhere; the result is the account
// the result intent carries (GoogleSignInAccount.resultIntent), a failure otherwise.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        // The client and its options are ignored; in Play services this intent opens the account
        // chooser.
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(GoogleSignInAccount.EXTRA_ID_TOKEN)) return new GoogleSignInResult(null);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(GoogleSignInAccount.EXTRA_ID_TOKEN),
                data.getStringExtra(GoogleSignInAccount.EXTRA_NAME), data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL)));
    }
}
