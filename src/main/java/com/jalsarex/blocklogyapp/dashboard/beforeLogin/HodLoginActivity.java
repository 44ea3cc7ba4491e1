/*
 * Signs in an HOD with email and password. The sign-in button calls login, which posts both fields
 * as JSON under a progress dialog, and RequestSender answers through onSuccess. On status "true",
 * onSuccess saves the reply's fields, records an app state through AppStateStore and routes
 * onward. On status "false", it shows the server's message in toasts and in the loginMessage view.
 * The two field icons reset their error displays, and the sign-up row opens registration.
 * onFailure is empty.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.hod.HodHomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HOD login. Posts email and password, stores the returned token and teacher profile in the
 * "jalsarex" preferences, then opens the HOD home or the OTP screen.
 */
public
class HodLoginActivity extends AppCompatActivity implements RequestCallback {
     Button signInButton;
     @BindView ( R.id.etPass )
     EditText etPass;
     @BindView ( R.id.ivPass )
     ImageView ivPass;
     @BindView ( R.id.ivEmail )
     ImageView ivEmail;
     //TextView Field error message displays
     @BindView ( R.id.tvEmailError )
     TextView tvEmailError;
     @BindView ( R.id.tvPassError )TextView tvPassError;
    //TextView to show login message
    TextView loginMessage;


    @BindView ( R.id.etEmail )
    EditText etEmail;


    /**
     * Assigned in onCreate; onSuccess records the post-login state through it.
     */
    public AppStateStore session;
    String tag = this.getClass ().getName ();
    /**
     * Built during field initialisation, before onCreate runs, with the activity as its context.
     */
    InputValidator validator = new InputValidator(this);
    /**
     * Both start true; onEmailClick and onPassClick set them to false.
     */
    Boolean emailValid = true;
    Boolean passwordValid = true;

    @Override
    public void onSuccess ( String response , int requestCode ) {
        // requestCode is not checked. Every response is parsed the same way.
        try {
            JSONObject jsonObject = new JSONObject ( response );



            // On "false", fills and shows loginMessage, which is looked up by id here because it
            // is not a bound field.
            if ( jsonObject.getString ( "status" ).equalsIgnoreCase ( "false" ) ) {
                new ToastHelper ( this ).showToast ( jsonObject.getString ( "message" ) );
                loginMessage = findViewById(R.id.loginMessage);
                loginMessage.setVisibility(View.VISIBLE);
                loginMessage.setText(jsonObject.getString("message"));

            }
            // Every key read below must be present. A missing one throws JSONException after some
            // puts but before commit, so nothing is saved and no redirect happens.
            if ( jsonObject.getString ( "status" ).equalsIgnoreCase ( "true" ) ) {
                SharedPreferences preferences = getSharedPreferences("jalsarex",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                editor.putString("token",jsonObject.getJSONObject("data").getString("token"));
                editor.putString("token_type",jsonObject.getJSONObject("data").getString("token_type"));
                editor.putString("id",jsonObject.getJSONObject("data").getJSONObject("teacher").getString("id"));
                editor.putString("name",jsonObject.getJSONObject("data").getJSONObject("teacher").getString("name"));
                editor.putString("mobile",jsonObject.getJSONObject("data").getJSONObject("teacher").getString("mobile"));
                editor.putString("email",jsonObject.getJSONObject("data").getJSONObject("teacher").getString("email"));
                editor.putString("institute",jsonObject.getJSONObject("data").getJSONObject("teacher").getString("institute"));
                editor.putString("registeredAt",jsonObject.getJSONObject("data").getJSONObject("teacher").getString("registeredAt"));
                // "hodlogged" and lock_status 0 are fixed values written next to the server's
                // fields.
                editor.putString("status","hodlogged");
                editor.putInt("lock_status",0);

                // commit writes synchronously and returns before the redirect below starts.
                editor.commit();

                // The message text, compared ignoring case, picks the route. "Login Successful"
                // sets LOGGED_IN_HOD and opens HodHomeActivity. Any other message with status
                // "true" sets FRESH_USER and opens OTPActivity.
                if ( jsonObject.getString ( "message" ).equalsIgnoreCase ( "Login Successful" ) ) {
                    session.setState ( AppStateContract.AppState.LOGGED_IN_HOD );
                    Toast.makeText ( getApplicationContext () , jsonObject.getString ( "message" ) , Toast.LENGTH_SHORT ).show ();
                    Intent redirectIntent = new Intent ( this , HodHomeActivity.class );
                    startActivity ( redirectIntent );

                } else {
                    session.setState ( AppStateContract.AppState.FRESH_USER );
                    Intent redirectIntent = new Intent ( this , OTPActivity.class );
                    startActivity ( redirectIntent );
                }
                // Finishes in both branches, so pressing back on the next screen does not return
                // to login.
                finish ();
            } else {
                // Any status other than "true" lands here, so a "false" reply also passes through
                // the first and last checks of this method.
                new ToastHelper ( this ).showToast ( jsonObject.getString ( "message" ) );
                Toast.makeText ( getApplicationContext () , jsonObject.getString ( "message" ) , Toast.LENGTH_SHORT ).show ();
            }
            if ( jsonObject.getString ( "status" ).equalsIgnoreCase ( "false" )){
                new ToastHelper ( this ).showToast ( jsonObject.getString ( "message" ) );
                Toast.makeText ( getApplicationContext () , jsonObject.getString ( "message" ) , Toast.LENGTH_SHORT ).show ();
            }
        } catch ( JSONException e ) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onFailure ( int requestCode ) {

    }

    /**
     * Same as back: pops this screen, then runs the default up handling.
     */
    @Override
    public boolean onSupportNavigateUp () {
        super.onBackPressed ();
        return super.onSupportNavigateUp ();
    }

    void login () {
        AlertDialog progressDialog = new ProgressHelper ( this ).showProgress ();
        JSONObject inputJSON = new JSONObject ();

        try {
            inputJSON.put ( "email" , this.etEmail.getText ().toString () );
            inputJSON.put ( "password" , this.etPass.getText ().toString () );
            String inputString = inputJSON.toString ();
            // 162 is the request code handed back to onSuccess
            new RequestSender ( this ).sendRequest ( Request.Method.POST , "https://app-backend.example/api/teacher/login" , inputString , this , progressDialog , this , 162 );
        } catch ( JSONException e ) {
            e.printStackTrace ();
        }
    }

    /* region Overrided Methods */
    @Override
    public void onBackPressed () {
        super.onBackPressed ();
    }
    /* endregion */

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_hodlogin );
        signInButton = findViewById(R.id.btSignIn);
        ButterKnife.bind ( this );
        // Must be set before any response arrives, because onSuccess calls setState on it.
        this.session = AppStateStore.getInstance ( this );
        signInButton = findViewById(R.id.btSignIn);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

    }

    @OnClick( R.id.ivEmail )
    void onEmailClick () {
        try{
            // Puts the mail icon back in place of the error display. Any exception from the
            // validator is printed and swallowed.
            validator.hideErrorWithIcon ( tvEmailError , ivEmail , R.drawable.ic_mail );
            emailValid = false;
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    @OnClick( R.id.ivPass )
    void onPassClick () {
        try{
            // Does the same for the password field, with the password icon.
            validator.hideErrorWithIcon ( tvPassError , ivPass , R.drawable.ic_password );
            passwordValid = false;
        }catch (Exception e){
          e.printStackTrace();
        }
    }


    /* region Activity Lifecycle Commands */
    @Override
    protected void onResume () {
        super.onResume ();
    }
    /* endregion */


    @OnClick( R.id.llSignUp )
    void onSignUp () {
        // Finishes this screen, so leaving registration does not come back to login.
        Intent redirectIntent = new Intent ( this , HodRegistrationActivity.class );
        startActivity ( redirectIntent );
        finish ();
    }
}
