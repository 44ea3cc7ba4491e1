/*
 * Keeps a first-launch flag in the "welcome" preferences. isFirstTimeLaunch reports true until
 * setFirstTimeLaunch(false) is called. setFirstTimeLaunch writes with commit, so the value is
 * stored by the time it returns.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchPrefs {
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;

    public FirstLaunchPrefs(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences("welcome", mode);
        this.editor = prefs.edit();
    }


    public void setFirstTimeLaunch(boolean launch) {
        editor.putBoolean("IsFirstTimeLaunch", launch);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return prefs.getBoolean("IsFirstTimeLaunch", true);
    }
}
