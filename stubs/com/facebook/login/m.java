// Stand-in for the Facebook SDK's LoginManager under its shortened name m: a() gives the LoginManager.
package com.facebook.login;

public class m {
    public static LoginManager a() {
        return LoginManager.getInstance();
    }
}
