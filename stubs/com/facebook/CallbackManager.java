// Stand-in for the Facebook SDK's CallbackManager: turns the login screen's result intent into a call on the
// callback the LoginButton registered (see LoginResult.resultIntent).
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

public class CallbackManager {
    private FacebookCallback<LoginResult> login;

    public void register(FacebookCallback<LoginResult> callback) {
        login = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the SDK, the outcome comes from extras a test put in the intent: RESULT_CANCELED
        // cancels, no token means an error, anything else succeeds.
        if (requestCode != LoginButton.REQUEST_CODE || login == null) return false;
        String token = data == null ? null : data.getStringExtra(LoginResult.EXTRA_TOKEN);
        if (resultCode == Activity.RESULT_CANCELED) {
            login.onCancel();
        } else if (token == null) {
            String error = data == null ? null : data.getStringExtra(LoginResult.EXTRA_ERROR);
            login.onError(new FacebookException(error == null ? "Login failed" : error));
        } else {
            login.onSuccess(new LoginResult(new AccessToken(token, data.getStringExtra(LoginResult.EXTRA_PROFILE))));
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
