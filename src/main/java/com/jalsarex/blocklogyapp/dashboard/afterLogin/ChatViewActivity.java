/*
 * Shows one conversation between the signed-in user and the person named in the launching intent,
 * and sends new messages to it. Both users are identified by their emails encoded as database
 * keys. onCreate builds these keys and two legacy-client references, fetches the user's own name
 * from the API and starts listening for messages. Sending writes a copy of the message under
 * messages1 for each side in one update, records the chat under chats for both users if it isn't
 * there yet, posts the text to a broadcast endpoint and pushes a second form under messages. The
 * list shows what arrives at this user's messages1 path, including the user's own sends.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.MessageViewAdapter;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.ChatMessage;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatViewActivity extends AppCompatActivity implements RequestCallback {
    @BindView(R.id.tlToolbar)
    Toolbar tl;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    MessageViewAdapter adapter;
    /**
     * Backs the adapter; only the message listener appends to it, and the adapter is notified
     * after each change.
     */
    ArrayList<ChatMessage> messages;
    /**
     * Filled later by the profile response, so it can still be null while sending.
     */
    String myName;
    Firebase myMessagesRef, otherMessagesRef;
    InputValidator validator;
    /**
     * Encoded emails of this user and the other user; in this order they name this side's paths,
     * and reversed they name the other side's.
     */
    String myKey, otherKey;
    private DatabaseReference database;//database reference to communicate between clients

    @BindView(R.id.etChat)
    EditText etChat;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    SharedPreferences prefs;

    String className = this.getClass().getName();

    /**
     * Uses the same escaping as ChatActivity, so the keys written here match the ones that screen
     * reads back and decodes.
     */
    public static String encodeFirebaseKey(String key) {
        return key.replace("_", "__").replace(".", "_P").replace("$", "_D").replace("#", "_H").replace("[", "_O").replace("]", "_C").replace("/", "_S");
    }


    @OnClick(R.id.etSend)
    void onSend() {

        // An empty box shows a toast and nothing is sent.
        if (validator.isEmpty(etChat)) {
            Toast.makeText(getApplicationContext(), "Please Enter Message", Toast.LENGTH_SHORT).show();

        } else {
            sendMessage();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);
        ButterKnife.bind(this);
        Firebase.setAndroidContext(this);
        setSupportActionBar(tl);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        prefs = getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // The intent must carry extras holding "name" and "email"; getExtras is dereferenced
        // directly here and below.
        tvText.setText(getIntent().getExtras().getString("name"));
//for input validation
        validator = new InputValidator(getApplicationContext());
        //initialize message list
        messages = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvMessage.setLayoutManager(gridLayoutManager);

        adapter = new MessageViewAdapter(ChatViewActivity.this, messages);
        rvMessage.setAdapter(adapter);
        myKey = encodeFirebaseKey(prefs.getString("email", null));
        otherKey = encodeFirebaseKey(getIntent().getExtras().getString("email"));

        // Root reference of the database; sendMessage builds every write path from it.
        database = FirebaseDatabase.getInstance().getReference();
        Log.d("dfsedfs", getIntent().getExtras().getString("name"));
        // Each side's copy under messages/. listenForMessages listens on the messages1 path
        // through its own reference.
        myMessagesRef = new Firebase("https://chat-db.example/" + "messages/" + myKey + "_" + otherKey);
        otherMessagesRef = new Firebase("https://chat-db.example/" + "messages/" + otherKey + "_" + myKey);

        // The profile is requested before listening starts, but its answer may still arrive after
        // the first send.
        fetchProfile();
        listenForMessages();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    void fetchProfile() {

        RequestSender sender = new RequestSender(this);
        String url = "https://api.example/api/v1/profile";
        sender.sendRequest(Request.Method.GET, url, null, this, null, this, 107);
    }

    @Override
    public void onSuccess(String response, int requestCode) {

        try {
            if (requestCode == 107 && new JSONObject(response).getString("status").equalsIgnoreCase("true")) {

                myName = new JSONObject(response).getJSONObject("data").getString("name");

                Log.d("sadasd", myName);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int requestCode) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    void sendMessage() {


        try {
            // Produces weekday, month, day, 24-hour time and an AM/PM marker; the text is stored
            // as is and read back by the listener.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM d 'AT' HH:mm a");
            Date date = new Date();
            String time = formatter.format(date);
            // The form pushed under messages holds the text, the sender key and the time.
            Map mapMessage = new HashMap();
            mapMessage.put("message", etChat.getText().toString());
            mapMessage.put("user", myKey);
            mapMessage.put("time", time);

            // The form written under messages1 holds from, an unseen flag and a type; the listener
            // reads message, from and time from this form.
            Map mapMessage2 = new HashMap();
            mapMessage2.put("message", etChat.getText().toString());
            mapMessage2.put("seen", false);
            mapMessage2.put("type", "text");
            mapMessage2.put("time", time);
            mapMessage2.put("from", myKey);


            String currentUserRef = "messages1/" + myKey + "/" + otherKey;
            String otherUserRef = "messages1/" + otherKey + "/" + myKey;
            //an unique key to insert in both dbs
            String messageKey = database.child("messages1").child(myKey).child(otherKey).push().getKey();
            Map messageUserMap = new HashMap();
            messageUserMap.put(currentUserRef + "/" + messageKey, mapMessage2);
            messageUserMap.put(otherUserRef + "/" + messageKey, mapMessage2);
            // updateChildren writes both copies together, so either both paths change or neither
            // does.
            database.updateChildren(messageUserMap, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                    if (databaseError != null) {
                        //Error message
                        Log.e("CHAT_ACTIVITY", "Cannot add message to database");
                    } else {
                        //broadcast message
                        Toast.makeText(getApplicationContext(), "Message sent", Toast.LENGTH_SHORT).show();
                        // broadcastMessage reads etChat, so it must run before the box is cleared
                        // below.
                        broadcastMessage();
                        adapter.notifyDataSetChanged();
                        rvMessage.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                        etChat.setText("");
                    }

                }
            });
            // If this user's chats node has no entry for the other user, an entry with an unseen
            // flag and a server timestamp is written for both sides at once. addValueEventListener
            // stays registered and runs again whenever that node changes, and each send adds one
            // more such listener.
            database.child("chats").child(myKey).addValueEventListener(new ValueEventListener() {
                                               @Override
                                               public void onCancelled(DatabaseError databaseError) {
                                                   Toast.makeText(getApplicationContext(), "Something went wrong.. Please go back..", Toast.LENGTH_SHORT).show();
                                               }

                                               @Override
                                               public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                                                   if (!dataSnapshot.hasChild(otherKey)) {
                                                       Map mapchat = new HashMap();
                                                       mapchat.put("seen", false);
                                                       mapchat.put("time_stamp", ServerValue.TIMESTAMP);
                                                       Log.d("adssad", String.valueOf(myName));

                                                       Map addchatfriendsmap = new HashMap();

                                                        addchatfriendsmap.put("chats/" + otherKey + "/" + myKey, mapchat);
                                                        addchatfriendsmap.put("chats/" + myKey + "/" + otherKey, mapchat);
                                                        database.updateChildren(addchatfriendsmap, new DatabaseReference.CompletionListener() {
                                                            @Override
                                                            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                                                if (databaseError == null) {
                                                                    Toast.makeText(getApplicationContext(), "Message Sent Successfully", Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    Toast.makeText(getApplicationContext(), "Message Not sent", Toast.LENGTH_SHORT).show();

                                                                }
                                                            }
                                                        });


                                                   }

                                               }
                                           }

            );
            // Legacy-client pushes of the simpler form to both messages paths, each under a key of
            // its own.
            myMessagesRef.push().setValue(mapMessage);
            otherMessagesRef.push().setValue(mapMessage);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    void broadcastMessage() {
        // The dialog goes along with the request, whose answer comes back to onSuccess with code
        // 133, which acts on nothing but 107.
        ProgressHelper progressHelper = new ProgressHelper(this);
        final AlertDialog dialog = progressHelper.showProgress();
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("message", etChat.getText().toString());
            // The recipient is named by the intent's raw email, not by the encoded key.
            mainObj.put("emailId", Objects.requireNonNull(getIntent().getExtras()).getString("email"));

            String reqParams = mainObj.toString();
            RequestSender sender = new RequestSender(this);
            sender.sendRequest(Request.Method.POST, "https://api.example/api/v1/chat/broadcast", reqParams, this, dialog, this, 133);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void listenForMessages() {
        try {


            // A reference of its own, so myMessagesRef keeps the messages/ path; the listener
            // follows the messages1 copy that sendMessage writes.
            Firebase messages1Ref = new Firebase("https://chat-db.example/" + "messages1/" + myKey + "/" + otherKey);
            messages1Ref.addChildEventListener(new ChildEventListener() {


                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    try {
                        if (dataSnapshot.exists()) {
                            Map map = dataSnapshot.getValue(Map.class);


                            // A child lacking message, from or time throws, is caught below and is
                            // skipped.
                            String message = map.get("message").toString();

                            String from = map.get("from").toString();
                            String time = map.get("time").toString();
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.setFrom(from);
                            chatMessage.setMessage(message);
                            chatMessage.setTime(time);
                            messages.add(chatMessage);

                            adapter.notifyDataSetChanged();
                            // The scroll is posted so it runs after the adapter change is applied;
                            // its target is the last item, at index count minus one.
                            rvMessage.post(new Runnable() {
                                @Override
                                public void run() {
                                    rvMessage.smoothScrollToPosition(adapter.getItemCount() - 1);
                                }
                            });
                            rvMessage.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);

                        } else {
                            rvMessage.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("No Chat Available");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
