/*
 * Lists the people the signed-in user has chatted with and lets that list be filtered by name. On
 * each resume it reads the chat keys stored under the user's encoded email over REST and decodes
 * each key. For every key that isn't the user's own email, it requests that user's record, and
 * each record that arrives is appended to the shared users list and shown. Typing in the search
 * box narrows the rows to names containing the text, ignoring case. Responses are told apart by
 * request code: 107 for the profile, 131 for the chat keys and 134 for one user.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.ChatViewAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.ChatUser;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity implements RequestCallback{
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.rvChat)
    RecyclerView rvChat;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.etSearch)
    EditText etSearch;
    SharedPreferences prefs;
    String className = this.getClass().getName();

    /**
     * Escapes characters that database keys can't hold so an email can serve as a key. The
     * underscore is doubled first so that underscores added by later replacements are not doubled
     * again; for example "a_b.c" becomes "a__b_Pc". key must not be null.
     */
    public static String encodeFirebaseKey(String key) {
        return key.replace("_", "__").replace(".", "_P").replace("$", "_D").replace("#", "_H").replace("[", "_O").replace("]", "_C").replace("/", "_S");
    }

    /**
     * Decodes a string after it is retrieved from database.
     *
     * @param encoded_key - Key to be decoded
     * @return - original string
     */
    public static String decodeFirebaseKey(String encoded_key) {
        // Walks the string from one underscore to the next: text before each underscore is copied,
        // then the following character picks the replacement. Tracing "a__b_Pc": "a" is copied and
        // "__" gives "_", then "b" is copied and "_P" gives ".", then the rest "c" is appended,
        // giving "a_b.c".
        StringBuilder sb = new StringBuilder();
        int inputLen = encoded_key.length();
        int prepos = 0;
        int curpos = 0;
        boolean caught = true;
        while (caught) {
            curpos = encoded_key.indexOf("_", prepos);
            if (curpos != -1) {
                String part = encoded_key.substring(prepos, curpos);
                sb.append(part);
                if (curpos + 1 < inputLen) {
                    switch (encoded_key.charAt(curpos + 1)) {
                        case '_':
                            sb.append('_');
                            break;
                        case 'P':
                            sb.append('.');
                            break;
                        case 'D':
                            sb.append('$');
                            break;
                        case 'H':
                            sb.append('#');
                            break;
                        case 'O':
                            sb.append('[');
                            break;
                        case 'C':
                            sb.append(']');
                            break;
                        case 'S':
                            sb.append('/');
                            break;
                        default:
                            // unknown escape: both characters are skipped
                            break;
                    }
                    // Moves past the underscore and its code letter.
                    prepos = curpos + 2;
                } else {
                    sb.append(encoded_key.substring(prepos));
                    caught = false;
                }
            } else {
                sb.append(encoded_key.substring(prepos));
                caught = false;
            }
        }

        return sb.toString();
    }

    @OnClick(R.id.fbAdd)
    void onAdd() {
        startActivity(new Intent(this, AllUsersActivity.class));
    }

    /**
     * Static, so the list and adapter are shared across instances of this screen; users is
     * replaced at each chats response and filled as user records arrive.
     */
    public static ArrayList<ChatUser> users ;
    public static ChatViewAdapter adapter;

    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Chat");
        prefs = getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        String token = FirebaseInstanceId.getInstance().getId();
        Log.d("Instance ID ", token);
        Log.d("dfjghdgf",encodeFirebaseKey(prefs.getString("email",null)));
        fetchProfile();

        try {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters on every keystroke, using the whole current text.
                    filterUsers(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    private void filterUsers(String query) {
        //new array list that will hold the filtered data
        try {
            // Names match by lower-cased substring, so "an" matches "Dan" and "ANNA". If users is
            // still null because no chats response has arrived, the loop throws, the catch prints
            // it, and the shown list stays as it was.
            ArrayList<ChatUser> filterdNames = new ArrayList<>();

            //looping through existing elements
            for (ChatUser  user : users) {
                //if the existing elements contains the search input


                if (user.getName().toLowerCase().contains(query.toLowerCase())) {
                    //adding the element to filtered list
                    filterdNames.add(user);
                }
            }


            //calling a method of the adapter class and passing the filtered list
            adapter.setItems(filterdNames );

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The answer returns to onSuccess with code 107, where only the name is logged.
     */
    void fetchProfile() {

        RequestSender sender = new RequestSender(this);
        String url = "https://api.example/api/v1/profile";
        sender.sendRequest(Request.Method.GET, url, null, this, null, this, 107);
    }
    void fetchChats() {
        // The spinner is shown before the online check, and the offline branch hides it again and
        // shows a message instead.
        pbProgress.setVisibility(View.VISIBLE);

        if (NetworkUtils.isOnline(this)) {
            tvMsg.setVisibility(View.GONE);
            Log.d("dsaasd",encodeFirebaseKey(prefs.getString("email", null)));

            // The ".json" suffix asks the database REST endpoint for the node at this path as
            // JSON; the response comes back with code 131.
            String url = "https://chat-db.example/chats/" +encodeFirebaseKey( prefs.getString("email", null)) + "/.json";
            RequestSender sender = new RequestSender(this);
            sender.sendFirebaseRequest(Request.Method.GET, url, null, this, null, this, 131);


        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }
    void fetchUser(String email) {


        if (NetworkUtils.isOnline(this)) {
            tvMsg.setVisibility(View.GONE);

            // One request per chat partner; each answer comes back separately with code 134, so
            // several may be in flight at once and arrive in any order.
            String url = "https://chat-db.example/users1/" +encodeFirebaseKey(  email) + "/.json";
            RequestSender sender = new RequestSender(this);
            sender.sendFirebaseRequest(Request.Method.GET, url, null, this, null, this, 134);


        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 131) {
            // A new list per chats response, so rows from an earlier resume are dropped before the
            // per-user requests refill it.
            users = new ArrayList<>();
            pbProgress.setVisibility(View.GONE);

            Log.d("dfdfsf",response);
            try {
                // Each key is decoded after parsing, so keys come back as plain emails and the
                // values stay as sent. That is the form fetchUser re-encodes and the form compared
                // with the stored email below.
                JSONObject chats = new JSONObject(response);

                Iterator<String> keys = chats.keys();
                while (keys.hasNext()) {

                    String key = decodeFirebaseKey(keys.next());
                    // The user's own key is skipped so they don't appear in their own chat list.
                    if(!key.equals(prefs.getString("email",null))) {
                        fetchUser(key);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 134) {
            pbProgress.setVisibility(View.GONE);

            try {

                // Each record must hold email, name, image and online; a missing one throws
                // JSONException and that user is left out.
                JSONObject userData = new JSONObject(response);
                Log.d("dfdfdfdfdf",String.valueOf(userData));
                    ChatUser  user =new ChatUser();

                    user.setEmail(userData.getString("email"));
                    user.setName(userData.getString("name"));

                    user.setImage(userData.getString("image"));
                user.setOnline(userData.getString("online"));

                    users.add(user);


                    // A new layout manager and adapter are set for each user record, so after N
                    // records the adapter has been replaced N times and the last one, holding the
                    // full list, is the one filterUsers updates.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
                    rvChat.setLayoutManager(gridLayoutManager);
                    adapter = new ChatViewAdapter(ChatActivity.this, users);
                    rvChat.setAdapter(adapter);
                    rvChat.setVisibility(View.VISIBLE);

                    tvMsg.setVisibility(View.GONE);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The code check comes first, so responses for 131 and 134 are not parsed again here.
            if (requestCode == 107 && new JSONObject(response).getString("status").equalsIgnoreCase("true")) {


                Log.d("sadasd", new JSONObject(response).getJSONObject("data").getString("name"));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the list each time the screen returns to the front, such
        // as after coming back from the screen opened by onAdd.
        fetchChats();
    }




    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen through the back behaviour before the default up handling runs.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }
}
