package com.jalsarex.blocklogyapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.hod.HodHomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.institute.InstituteHomeActivity;
import com.jalsarex.blocklogyapp.dashboard.beforeLogin.FirstLoginActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;

/**
 * The app's start: opens the screen for the stored sign-in state and finishes.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        switch (AppStateStore.getInstance(this).getState()) {
            case LOGGED_IN:
                next = HomeActivity.class;
                break;
            case LOGGED_IN_HOD:
                next = HodHomeActivity.class;
                break;
            case LOGGED_IN_INSTITUTE:
                next = InstituteHomeActivity.class;
                break;
            default:
                next = FirstLoginActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
