// Stand-in for the Facebook SDK's FacebookSdk: gives the running application's context.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {
    /**
     * Skips the SDK's initialization check.
     */
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
