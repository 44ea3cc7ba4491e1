// Stand-in for the Facebook SDK's AccessToken: the token a test handed in, with the profile it handed in.
package com.facebook;

public class AccessToken {
    private final String token;
    /**
     * The SDK's token holds no profile.
     */
    final String profile;

    public AccessToken(String token, String profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }
}
