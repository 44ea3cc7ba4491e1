/*
 * Shows the confirmation layout and nothing else: it reads no intent extras and attaches no
 * listeners or data.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalsarex.blocklogyapp.R;

public class ConfirmationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
    }
}
