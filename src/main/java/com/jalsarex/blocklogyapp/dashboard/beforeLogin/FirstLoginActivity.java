/*
 * Shows a role chooser with three buttons and opens a separate welcome screen for the tapped role:
 * student, HOD or institute. onCreate inflates the layout, looks up the buttons by id and attaches
 * one click listener to each. The activity keeps no other state and never finishes itself, so
 * pressing back on any welcome screen returns here.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

public
class FirstLoginActivity extends AppCompatActivity {

    Button instituteButton;
    Button hodButton;
    Button studentButton;

    /**
     * Treats the toolbar's up arrow as a back press, then lets the default up handling run.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_firstlogin );
        // Each id must exist in activity_firstlogin; otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        instituteButton = findViewById ( R.id.btInstitute );
        hodButton = findViewById ( R.id.btHod );
        studentButton = findViewById ( R.id.btStudent );
        ButterKnife.bind ( this );


        studentButton = findViewById(R.id.btStudent);
        // Each listener only starts the next activity, leaving this one on the back stack.
        studentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstLoginActivity.this,WelcomeScreenActivity.class));
            }
        });

        hodButton = findViewById(R.id.btHod);
        hodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstLoginActivity.this,WelcomeHodActivity.class));
            }
        });

        instituteButton = findViewById(R.id.btInstitute);
        instituteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstLoginActivity.this,WelcomeInstituteActivity.class));
            }
        });
    }

    @Override
    protected void onResume () {
        super.onResume ();
    }
}
