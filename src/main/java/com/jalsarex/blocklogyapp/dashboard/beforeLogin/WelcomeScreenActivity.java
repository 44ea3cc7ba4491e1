/*
 * Runs the signed-out entry screen. It has buttons that lead to email sign-in or registration,
 * plus Google and Facebook logins that end in a call to the app's backend. A Google login goes
 * from onGoogle to onActivityResult, handleSignInResult, firebaseAuthWithGoogle and
 * registerWithServer. A Facebook login goes from the LoginButton callback to
 * requestFacebookProfile and registerWithServer, while handleFacebookAccessToken signs into
 * Firebase alongside. The sign-in steps leave token, name, email and progressDialog in fields for
 * the later steps to read. onSuccess handles request code 127, which stores the session and routes
 * to home or OTP, and request code 184, a remote config that hides switched-off social rows.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChatActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.helpers.AppStateContract;
import com.jalsarex.blocklogyapp.helpers.AppStateStore;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.firebase.client.Firebase;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as RequestCallback for both backend requests it sends and as the Google client's
 * connection-failure listener, so network and Play services replies come back to this instance.
 */
public class WelcomeScreenActivity extends AppCompatActivity implements RequestCallback, GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.login_button)
    LoginButton login_button;
    /**
     * onSuccess sets LOGGED_IN or FRESH_USER on this store before leaving the screen.
     */
    public AppStateStore sessionManager;
    /**
     * Created when a social login starts and shared by the later async steps: failure paths
     * dismiss it, and on the success path it is passed to RequestSender along with the
     * registration request.
     */
    AlertDialog progressDialog;
    String tag=getClass().getName();
    Firebase firebase;
    FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener authListener;
    LoginButton fbLoginButton;
    public CallbackManager callbackManager;
    /**
     * Filled by handleSignInResult (Google ID token) or requestFacebookProfile (Facebook access
     * token), then read by registerWithServer and, for email, by onSuccess; they hold whichever
     * login wrote them last.
     */
    String token, name, email;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = AppStateStore.getInstance(this);
        setContentView(R.layout.activity_welcome_screen);
        ButterKnife.bind(this);
        Firebase.setAndroidContext(this);
        // Parent reference for user records; onSuccess writes each logged-in user under a child
        // keyed by encodeKey(email).
        firebase = new Firebase("https://realtime-db.example/users1");
        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        mAuth = FirebaseAuth.getInstance();
        Log.d("clkdsmcl", String.valueOf(mAuth));
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged ( FirebaseAuth auth){
                FirebaseUser user = auth.getCurrentUser();
                if (user != null) {
                    Log.d(tag, "onAuthStateChanged:signed_in:" + user.getIdToken(true));

                } else {
                    Log.d(tag, "onAuthStateChanged:signed_out");
                }
            }
        };
        // Only builds googleApiClient and starts no sign-in; it runs here because onGoogle needs
        // the client.
        startGoogleSignIn();
        fetchLoginButtonConfig();
        // The manager must exist before setupFacebookLogin registers its callback on it, and
        // onActivityResult forwards non-Google results to it.
        callbackManager = CallbackManager.Factory.create();
        // Same view as the bound login_button field; email is the only read permission requested,
        // which requestFacebookProfile later needs.
        fbLoginButton = findViewById(com.jalsarex.blocklogyapp.R.id.login_button);
        fbLoginButton.setReadPermissions(Arrays.asList("email"));
        setupFacebookLogin();
        // Print out the key hash of the app's signatures
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.jalsarex.blocklogyapp",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // Each signing certificate is SHA-1 digested and Base64-encoded, the key hash
                // format the Facebook developer console expects.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package or digest algorithm only skips the logging, and onCreate has
            // already finished its setup.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs alongside requestFacebookProfile; its outcome is only logged, so registration with the
     * backend does not wait on it.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        Log.d(tag, "handleFacebookAccessToken:" + token);

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete( Task<AuthResult> task) {
                if (task.isSuccessful()) {

                    Log.d(tag, "signInWithCredential:success");

                } else {

                    Log.w(tag, "signInWithCredential:failure", task.getException());

                }
            }
        });
    }

    @OnClick(R.id.btSignIn)
    void onSignIn() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish() removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @OnClick(R.id.btSignUp)
    void onSignUp() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @OnClick(R.id.llGoogle)
    void onGoogle() {
        // Opens Google's account picker; the result comes back in onActivityResult under
        // REQ_GOOGLE.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), REQ_GOOGLE);
    }

    @OnClick(R.id.llFb)
    void onFb() {
        // Forwards the tap to the SDK LoginButton so the custom row starts the same Facebook flow;
        // its result arrives through onActivityResult and the callback set in setupFacebookLogin.
        login_button.performClick();
    }

    @OnClick(R.id.llLinkedin)
    void onLink() {

    }

    /**
     * Request code that onActivityResult uses to tell Google sign-in results apart from
     * Facebook's.
     */
    private static final int REQ_GOOGLE = 10001;
    private GoogleApiClient googleApiClient;


    void startGoogleSignIn() {
        Log.d("click is: ", "google click");
        // Asks for an ID token for the web client id, which firebaseAuthWithGoogle turns into a
        // Firebase credential, and for the email that onSuccess stores.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties connect and disconnect to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    void fetchLoginButtonConfig() {
        // With no connection the request is skipped and both social rows stay visible.
        if (NetworkUtils.isConnected(this)) {
            // Request code 184 routes the reply to the config branch of onSuccess.
            new RequestSender(this).sendRequestWithToast(Request.Method.GET,"https://realtime-db.example/loginbutton.json", null, this, null,this, 184);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQ_GOOGLE) {

                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } else {

                // Pass the activity result back to the Facebook SDK
                callbackManager.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            // Any exception while reading a result is logged and the screen stays as it is.
            Log.d("Exception is: ", String.valueOf(e));
        }
    }

    /**
     * On success keeps the ID token, name and email in fields for registerWithServer and exchanges
     * the token for a Firebase credential; on failure it shows a toast, and no dialog is open yet.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        try {
            Log.d("click getStatus: ", String.valueOf(result.getStatus()));
            if (result.isSuccess()) {
                Log.d("click is: ", "isSuccess");
                GoogleSignInAccount acct = result.getSignInAccount();
                assert acct != null;
                token = acct.getIdToken();
                name = acct.getDisplayName();
                email = acct.getEmail();
                Log.d("asd", "idToken received");
                Log.d("asd", name);
                Log.d("asd", email);

                // The second argument is the access token, which a credential built from a Google
                // ID token does not need.
                firebaseAuthWithGoogle(GoogleAuthProvider.getCredential(token, null));


            } else {

                Log.e(tag, "Login Unsuccessful. " + result);

                Toast.makeText(this, "Login Unsuccessful", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            Log.e("mhgvjhg", "error" + e);
        }


    }

    private void firebaseAuthWithGoogle(AuthCredential credential) {
        // Opened before the async sign-in; only the failure branch below dismisses it, while on
        // success it stays up through registerWithServer.
        progressDialog = new ProgressHelper(this).showProgress();

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete( Task<AuthResult> task) {
                        Log.d(tag, "signInWithCredential:onComplete:" + task.isSuccessful());
                        if (task.isSuccessful()) {

                            registerWithServer( "google");

                        } else {
                            Log.w(tag, "signInWithCredential" + task.getException().getMessage());
                            task.getException().printStackTrace();
                            Toast.makeText(WelcomeScreenActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }

                    }
                });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures are printed and nothing else changes.
        System.out.println("connectionResult is: " + connectionResult);
    }

    // Escapes characters that are not allowed in Firebase keys
    public static String encodeKey(String key) {
        // Underscore is doubled first so the two-character codes added later stay distinct from
        // original underscores; for example "a_b.c" becomes "a__b.c" and then "a__b_Pc".
        return key.replace("_", "__").replace(".", "_P").replace("$", "_D").replace("#", "_H").replace("[", "_O").replace("]", "_C").replace("/", "_S");
    }

    /**
     * Fetches the Facebook profile; the callback stores the access token and name, goes on to
     * registerWithServer only when an email came back, and otherwise closes the dialog opened in
     * onSuccess.
     */
    protected void requestFacebookProfile(LoginResult loginResult) {

        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                try {
                    token = loginResult.getAccessToken().getToken();
                    // A failed request (network error, expired token) answers no object, and so no
                    // email either.
                    if (object == null) {
                        Toast.makeText(getApplicationContext(), "Unable to get Email", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    }
                    name = object.getString("name");
                    if (object.has("email")) {
                        email = object.getString("email");
                        registerWithServer("facebook");
                    } else {
                        Toast.makeText(getApplicationContext(), "Unable to get Email", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Log.d(tag, String.valueOf(object));
            }
        });
        Bundle parameters = new Bundle();
        // Requests name and email explicitly because the callback reads both; id and picture come
        // back too but are not read here.
        parameters.putString("fields", "id,name,email,picture.width(120).height(120)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Sends the social login to the backend under request code 127, with the provider token from
     * the fields, the provider type and the Firebase instance token as deviceId.
     */
    void registerWithServer(String type) {

        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("type", type);
            body.put("deviceId", FirebaseInstanceId.getInstance().getToken());
            // referredBy is an empty string when no refer_id has been saved.
            body.put("referredBy",prefs.contains("refer_id")?prefs.getString("refer_id",""):"");
            String data = body.toString();
            Log.d(tag, "register social login: " + type);
            RequestSender sender = new RequestSender(this);
            sender.sendRequest(Request.Method.POST, "https://backend.example/api/v1/register/social", data, this, progressDialog, this,127);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Must run after callbackManager is created; cancel is only logged and errors show the SDK's
     * message.
     */
    void setupFacebookLogin() {
        // Callback registration
        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Log.d(tag, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(tag, error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess( LoginResult loginResult) {

                Log.d("dsfsdfds", String.valueOf(loginResult));
                // Created before the profile request because its callback dismisses this dialog on
                // the email-less outcomes.
                progressDialog = new ProgressHelper(WelcomeScreenActivity.this).showProgress();
                requestFacebookProfile(loginResult);
                // Starts the Firebase sign-in in parallel with the profile request.
                handleFacebookAccessToken(loginResult.getAccessToken());
            }
        });

    }

    @Override
    public void onSuccess(String response, int request_code) {
        if (request_code == 127) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");

                // The status string is compared case-insensitively, so "TRUE" also counts; any
                // other value shows the server's message.
                if (status.equalsIgnoreCase("true")) {
                    JSONObject reply = new JSONObject(response);
                    String refreshToken = FirebaseInstanceId.getInstance().getToken();
                    // Firebase user record: the name comes from the server reply, while the email
                    // is the one the provider gave.
                    Map userMap = new HashMap();
                    userMap.put("device_token", refreshToken);
                    userMap.put("name", reply.getJSONObject("data").getJSONObject("user").getString("name"));
                    userMap.put("email", email);
                    userMap.put("status", "Hello");
                    userMap.put("image", "");
                    userMap.put("thumb_image", "default");
                    userMap.put("online", "false");
                    Firebase userFirebase = firebase.child(encodeKey(email));
                    userFirebase.setValue(userMap);
                    // This is the same "jalsarex" file that prefs reads in onCreate.
                    SharedPreferences.Editor editor = getSharedPreferences("jalsarex", MODE_PRIVATE).edit();
                    editor.putString("token", reply.getJSONObject("data").getString("token"));
                    editor.putString("token_type", "Bearer");
                    editor.putString("id", reply.getJSONObject("data").getJSONObject("user").getString("id"));
                    editor.putString("name", reply.getJSONObject("data").getJSONObject("user").getString("name"));
                    editor.putString("mobile", "");
                    editor.putString("email", email);
                    editor.putString("profileUrl", "");
                    editor.putString("cryptoBalance", "0");
                    // Optional user fields fall back to empty strings when the reply leaves them
                    // out.
                    editor.putString("walletAddress", reply.getJSONObject("data").getJSONObject("user").has("walletAddress") ? reply.getJSONObject("data").getJSONObject("user").getString("walletAddress") : "");
                    editor.putString("ethAdd", reply.getJSONObject("data").getJSONObject("user").has("ethAddress") ? reply.getJSONObject("data").getJSONObject("user").getString("ethAddress") : "");
                    editor.putString("referurl", reply.getJSONObject("data").getJSONObject("user").has("referURL") ? reply.getJSONObject("data").getJSONObject("user").getString("referURL") : "");
                    editor.putInt("lock_status", 0);
                    // commit() writes synchronously, so the session is on disk before the next
                    // activity starts and reads it.
                    editor.commit();
                    Toast.makeText(this, "Login successful", Toast.LENGTH_SHORT).show();
                    // appSpecificCode "done" means a finished account and leads home; any other
                    // value treats the user as new and sends them to OTP.
                    if (reply.getString("appSpecificCode").equalsIgnoreCase("done")) {
                        sessionManager.setState(AppStateContract.AppState.LOGGED_IN);
                        startActivity(new Intent(this, HomeActivity.class));
                    } else {
                        sessionManager.setState(AppStateContract.AppState.FRESH_USER);
                        startActivity(new Intent(this,OTPActivity.class));
                    }
                    // Both branches finish, so the welcome screen does not stay under the
                    // logged-in screens.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        if(request_code==184){
            Log.d("dfdfsf",response);

            // Hide the login options that are switched off in the remote config
            try {
                // The body goes through ChatActivity.decodeFirebaseKey before parsing; a missing
                // facebook or google key throws and skips the checks after it.
                JSONObject jsonObject=new JSONObject(ChatActivity.decodeFirebaseKey(response));
                if(jsonObject.getString("facebook").equalsIgnoreCase("false")){
                    findViewById(R.id.llFb).setVisibility(View.GONE);
                }
                if(jsonObject.getString("google").equalsIgnoreCase("false")){
                    findViewById(R.id.llGoogle).setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(int request_code) {

    }
}
