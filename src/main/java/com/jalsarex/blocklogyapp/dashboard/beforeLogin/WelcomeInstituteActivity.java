/*
 * Welcome screen whose sign-up button opens InstituteRegistrationActivity and whose sign-in button
 * opens InstituteLoginActivity. Both are started on top of it, so pressing back from either
 * returns here.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

public class WelcomeInstituteActivity extends AppCompatActivity {
    Button signUpButton, signInButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcomescreen_institute);
        // These views are found again before the listeners are attached; both lookups of an id
        // return the same button.
        signInButton = this.findViewById(R.id.btSignIn);
        signUpButton = this.findViewById(R.id.btSignUp);
        ButterKnife.bind(this);

        signUpButton = this.findViewById(R.id.btSignUp);
        // Every tap starts a fresh registration activity, and no data is passed along in the
        // Intent.
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(WelcomeInstituteActivity.this, InstituteRegistrationActivity.class);
                startActivity(homeIntent);
            }
        });
        signInButton = this.findViewById(R.id.btSignIn);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(WelcomeInstituteActivity.this, InstituteLoginActivity.class);
                startActivity(homeIntent);
            }
        });
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();


    }

    /**
     * Tapping the toolbar arrow triggers back handling, which closes this screen, before the
     * default up navigation runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();

        return super.onSupportNavigateUp();
    }





    @Override
    protected void onResume() {
        super.onResume();

    }
}
