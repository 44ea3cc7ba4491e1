/*
 * Saves the app's login state in the "app_prefs" preferences as the enum constant's name.
 * getInstance keeps one store, built with the first context it is given, and ignores later
 * contexts. clearState wipes every key synchronously and drops the instance, so the next
 * getInstance call builds a new one.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class AppStateStore implements AppStateContract {

    private static AppStateStore instance = null;
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;


    private AppStateStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public static AppStateStore getInstance(Context context) {
        if (instance == null)
            instance = new AppStateStore(context);

        return instance;
    }


    public void clearState() {
        editor.clear().commit();
        instance = null;
    }


    public void setState(AppState appState) {
        editor.putString("prefAppState", appState.name()).apply();
    }

    public AppState getState() {
        // A key that was never set reads as FRESH_USER.
        return AppState.valueOf(prefs.getString("prefAppState", AppState.FRESH_USER.name()));
    }
}
