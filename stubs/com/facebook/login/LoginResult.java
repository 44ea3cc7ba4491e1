// Stand-in for the Facebook SDK's LoginResult: carries the token a test handed in through resultIntent.
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;

public class LoginResult {
    public static final String EXTRA_TOKEN = "facebook.token";
    public static final String EXTRA_PROFILE = "facebook.profile";
    public static final String EXTRA_ERROR = "facebook.error";

    private final AccessToken accessToken;

    /**
     * Takes only the token; the SDK's result also carries the granted and declined permissions.
     */
    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    /** For tests: the result intent of a login that succeeded with this token and profile JSON ("name", "email"). */
    public static Intent resultIntent(String token, String profileJson) {
        return new Intent().putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_PROFILE, profileJson);
    }
}
