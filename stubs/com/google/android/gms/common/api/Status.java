// Stand-in for Google Play services' Status: whether a sign-in result carried an account.
package com.google.android.gms.common.api;

public class Status {
    private final boolean success;

    public Status(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return success ? "Status{SUCCESS}" : "Status{SIGN_IN_FAILED}";
    }
}
