/*
 * Lets a user request a password reset by email. A submit click runs onValidate, which checks the
 * email field locally. Only when the field is non-empty, well formed and a network is available
 * does it call sendResetRequest, which posts the address as JSON under a progress dialog.
 * RequestSender answers through onSuccess: a status of "true" opens ResetPasswordActivity with the
 * typed email and finishes this screen, and any other status toasts the server's "message".
 * onFailure does nothing, so this class shows nothing when a request fails.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public
class ForgotPasswordActivity extends AppCompatActivity implements RequestCallback {

  /**
   * Log tag: the fully qualified class name.
   */
  String tag = this.getClass ().getName ();
  @BindView( R.id.tlToolbar )
  Toolbar tlToolbar;
  @BindView( R.id.etEmail )
  EditText etEmail;
  @BindView( R.id.tvEmailError )
  TextView tvEmailError;
  InputValidator validator;

  @Override
  public
  boolean onSupportNavigateUp () {
    super.onBackPressed ();
    return super.onSupportNavigateUp ();
  }

  @Override
  public
  void onSuccess ( String response, int requestCode ) {
    switch ( requestCode ) {
      // request code of the forgot-password request
      case 118:
        // The response is parsed a second time in the else branch to read "message". A missing
        // "status" or "message" key throws JSONException, which is only printed, so the user sees
        // no feedback.
        try {
          if ( new JSONObject ( response )
              .getString ( "status" )
              .equalsIgnoreCase ( "true" ) ) {
            Intent intent = new Intent ( this , ResetPasswordActivity.class );
            // Reads the field again when the response arrives instead of keeping the value that
            // was sent.
            intent.putExtra ( "email" , etEmail.getText ().toString () );
            startActivity ( intent );
            finish ();
          } else {
            Toast.makeText ( getApplicationContext () ,
                new JSONObject ( response ).getString ( "message" ) ,
                Toast.LENGTH_SHORT ).

                show ();
          }
        } catch ( JSONException e ) {
          e.printStackTrace ();
        }
        break;
    }
  }

  @Override
  public
  void onFailure ( int requestCode ) {

  }

  void sendResetRequest () {
    // The dialog is passed to RequestSender along with both callbacks, and this method never
    // dismisses it itself.
    AlertDialog progressDialog = new ProgressHelper ( this )
        .showProgress ();
    JSONObject inputJSON = new JSONObject ();

    try {
      inputJSON.put ( "email" , etEmail.getText ().toString () );
      String inputString = inputJSON.toString ();
      Log.d ( tag , inputString );
      // 118 is the request code handed back to onSuccess
      new RequestSender ( this )
          .sendRequest ( Request.Method.POST ,
              "https://app-backend.example/api/v1/password/forgot" ,
              inputString , this , progressDialog ,
              this , 118 );

    } catch ( JSONException e ) {
      e.printStackTrace ();
    }

  }


  @Override
  public
  void onBackPressed () {
    super.onBackPressed ();
  }

  @Override
  protected
  void onCreate ( Bundle savedInstanceState ) {
    super.onCreate ( savedInstanceState );
    setContentView ( R.layout.activity_forgot_password );
    ButterKnife.bind ( this );
    // validator must exist before the first submit click, because onValidate dereferences it.
    this.validator = new InputValidator ( getApplicationContext () );
    setSupportActionBar ( tlToolbar );
    // getSupportActionBar is non-null here only because the toolbar was just installed as the
    // action bar, so reordering these lines would throw.
    getSupportActionBar ().setDisplayHomeAsUpEnabled ( true );
    getSupportActionBar ().setHomeAsUpIndicator ( R.drawable.ic_arrow_back_white_24dp );

  }

  @OnClick( R.id.btSubmit )
  void onValidate () {
    // Empty and malformed input show different messages. Only a well-formed address hides the
    // error and leaves valid true.
    Boolean valid = true;
    if ( this.validator.isEmpty ( etEmail ) ) {
      this.validator.showError ( this.tvEmailError ,
          "Please Enter Email ID" , null );
      valid = false;
    } else if ( this.validator.isValidEmailInput ( etEmail ) ) {
      this.validator.hideError ( this.tvEmailError , null );
    } else {
      this.validator.showError ( this.tvEmailError ,
          "Please Enter valid Email Id" , null );
      valid = false;
    }

    if ( valid ) {
      new NetworkUtils ();
      // The check uses the application context. When offline, only a toast appears and no request
      // is sent.
      if ( NetworkUtils.isNetworkAvailable ( getApplicationContext () ) ) {
        sendResetRequest ();
      } else {
        new ToastHelper ( this ).showToast ( "Please check your internet connection" );
      }
    }
  }
}
