/*
 * Lists the other users of the app and lets the viewer search them by name. onCreate binds the
 * views, opens the "jalsarex" preferences, starts loadUsers and attaches a search listener. The
 * request's reply reaches onSuccess, which parses a JSON object keyed by encoded email, decodes
 * each key with restoreEmail and skips the signed-in user. It then fills users and a new
 * ChatViewAdapter. filterUsers narrows that list on every keystroke, so it relies on onSuccess
 * having run first.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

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

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.ChatUser;
import com.jalsarex.blocklogyapp.adapter.ChatViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AllUsersActivity extends AppCompatActivity implements RequestCallback {

    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rvChat)
    RecyclerView rvChat;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Created anew in each successful reply and null until then.
     */
    ChatViewAdapter adapter;
    SharedPreferences preferences;
    /**
     * The full, unfiltered user list. filterUsers always reads from it, so deleting search
     * characters widens the results again.
     */
    ArrayList<ChatUser> users;
    String logTag = getClass().getName();

    /**
     * Worked example: "a_Pb" finds "_" at 1, appends "a", maps 'P' to ".", sets index_last to 3,
     * then finds no more underscores and appends "b", giving "a.b".
     */
    public static String restoreEmail(String fire_email_address) {

        // Decodes a database key: "__" -> "_", "_P" -> ".", "_D" -> "$", "_H" -> "#",
        // "_O" -> "[", "_C" -> "]", "_S" -> "/"; any other "_x" pair is dropped.
        String email_add = "";
        int index_last = 0;
        int temp;
        int index = fire_email_address.indexOf("_", 0);

        while (index != -1) {
            // The plain text between the previous escape and this underscore is copied unchanged.
            email_add = email_add + fire_email_address.substring(index_last, index);
            if (index + 1 < fire_email_address.length()) {
                char _ch = fire_email_address.charAt(index + 1);
                if (_ch == '_') {
                    email_add = email_add + "_";
                }
                else if (_ch == 'P') {
                    email_add = email_add + ".";
                }
                else if (_ch == 'D') {
                    email_add = email_add + "$";
                }
                else if (_ch == 'H') {
                    email_add = email_add + "#";
                }
                else if (_ch == 'O') {
                    email_add = email_add + "[";
                }
                else if (_ch == 'C') {
                    email_add = email_add + "]";
                }
                else if (_ch == 'S') {
                    email_add = email_add + "/";
                }
                // Moving index onto the escaped character makes the next search start after it. In
                // "a__b" the second underscore is therefore read as the escaped character, not as
                // a new escape, and the result is "a_b".
                temp = index + 2;
                index = index + 1;
                index_last = temp;

            }
            index = fire_email_address.indexOf("_", index + 1);
        }

        // Whatever follows the last escape is appended as is. A key with no underscore, such as
        // "abc", comes back unchanged.
        email_add = email_add + fire_email_address.substring(index_last, fire_email_address.length());

        return email_add;
    }

    /**
     * Case-insensitive substring match on the name: "an" keeps both "Daniel" and "Anna", and an
     * empty query keeps everyone.
     */
    private void filterUsers(String newText) {
        try {
            final ArrayList<ChatUser> filteredList = new ArrayList<>();
            for (ChatUser model : users) {
                final String title = model.getName().toLowerCase();
                if (title.contains(newText.toLowerCase())) {
                    filteredList.add(model);
                }
            }
            adapter.setItems(filteredList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // Only request code 159, the one loadUsers sends, is handled; any other code does nothing.
        switch (requestCode) {
            case 159:
                // The list is rebuilt on each reply, so an earlier load never mixes with a later
                // one.
                users = new ArrayList<>();
                pbProgress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("user data is: ", response);
                    Iterator<String> iter = jsonObject.keys();
                    while (iter.hasNext()) {
                        ChatUser user = new ChatUser();
                        String key = iter.next();
                        // The signed-in user's own entry is skipped. The stored "email" value is
                        // compared with the decoded key.
                        if (!restoreEmail(key).equals(preferences.getString("email", null))) {
                            user.setEmail(restoreEmail(key));
                            // Entries whose value isn't a JSON object are still listed, with only
                            // the email set.
                            if (jsonObject.get(key) instanceof JSONObject) {
                                // A missing name becomes "" so the search's toLowerCase has a
                                // value to work on. A missing online flag becomes "", and a
                                // missing image leaves the field unset.
                                JSONObject userData = new JSONObject(jsonObject.get(key).toString());
                                user.setName(userData.has("name") ? userData.getString("name") : "");
                                if (userData.has("image"))
                                    user.setImage(userData.getString("image"));
                                if (userData.has("online"))
                                    user.setOnline(userData.getString("online"));
                                else
                                    user.setOnline("");
                            }
                            users.add(user);
                        }
                    }

                    // A one-column grid lays the rows out as a plain vertical list.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
                    rvChat.setLayoutManager(gridLayoutManager);
                    adapter = new ChatViewAdapter(this, users);
                    rvChat.setAdapter(adapter);
                    rvChat.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key and closes this screen.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    void loadUsers() {
        Log.d("user data is: ", "start");

        pbProgress.setVisibility(View.VISIBLE);
        // When offline, no request is sent: the spinner is hidden and the connection message is
        // shown instead.
        if (new NetworkUtils().isConnected(AllUsersActivity.this)) {
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(AllUsersActivity.this);
            String url = "https://realtime-db.example/users1.json";
            requestSender.sendDatabaseRequest(Request.Method.GET, url, null, this,
                    null, this, 159);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_users);
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Users");
        // onSuccess reads the signed-in user's "email" from this file to leave that user out of
        // the list.
        preferences = getSharedPreferences("jalsarex", MODE_PRIVATE);
        loadUsers();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters from the full list, not from the previous result.
                filterUsers(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
