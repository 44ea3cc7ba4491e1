/*
 * Shows one forum question with its answer and a live list of the comments posted under it, and
 * lets the user add a comment. onCreate fills the header from the intent extras and calls
 * loadComments, whose request (code 114) returns to onSuccess, where a Firebase child listener is
 * attached at questionsPcomment/<key>. That listener appends each comment to the shared comments
 * list that commentAdapter displays. Tapping the send icon runs postComment (code 115), whose
 * success pushes the typed text under the same path. The listener then delivers that new entry
 * too. onDestroy detaches the listener.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.FaqAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.Faq;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.firebase.FirebaseApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends AppCompatActivity implements RequestCallback {
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvQ)
    TextView tvQ;
    @BindView(R.id.tvAns)
    TextView tvAns;
    @BindView(R.id.ciProfile)
    CircleImageView ciProfile;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    /**
     * Backing list handed to commentAdapter. The Firebase listener only appends to it and then
     * refreshes the adapter; nothing clears it.
     */
    ArrayList<Faq> comments;
    String className = getClass().getName();
    FaqAdapter commentAdapter;

    SharedPreferences preferences ;
    SharedPreferences.Editor preferencesEditor ;
    int index = 0;
    /**
     * Kept together with commentsListener so onDestroy can detach the listener from the same
     * reference it was added to.
     */
    Firebase commentsRef;
    ChildEventListener commentsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Firebase must know the context before onSuccess builds a Firebase reference.
        FirebaseApp.initializeApp(this);
        Firebase.setAndroidContext(this);
        // Binding has to come before any bound view is used, starting with tlToolbar just below.
        ButterKnife.bind(this);
        preferences = getSharedPreferences("jalsarex", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        comments = new ArrayList<>();
        setSupportActionBar(tlToolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Comments");

        // The launching intent must carry extras ("question", "answer" and, for onSuccess, "key").
        // getExtras() returns null when there are none, and this line then throws.
        tvQ.setText(getIntent().getExtras().getString("question"));
        tvAns.setText(getIntent().getExtras().getString("answer"));
        // With no stored profileUrl, Glide receives null and the placeholder icon is shown.
        Glide.with(this).load(preferences.getString("profileUrl", null)).apply(RequestOptions.noAnimation()).apply(RequestOptions.placeholderOf(R.drawable.ic_profile)).into(ciProfile);

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button shows while the field holds any text.
                if (s.length() > 0) {
                    ivComment.setVisibility(View.VISIBLE);
                } else {
                    ivComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A span count of 1 gives a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvComments.setLayoutManager(layoutManager);
        // The adapter holds the same list object, so later appends show once notifyDataSetChanged
        // is called. Mode 0 is the value the FAQ list also uses.
        commentAdapter = new FaqAdapter(this, comments, 0);
        rvComments.setAdapter(commentAdapter);

        loadComments();

    }

    /**
     * Request code 114 sends the reply to the listener branch of onSuccess. The spinner is hidden
     * there or in onFailure. Offline, no request is made and only the message is shown.
     */
    void loadComments() {
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected(this)) {
            tvMsg.setVisibility(View.GONE);
            new RequestSender(this).sendRequestWithToast(Request.Method.GET, "https://forum-db.example/questionsPcomment.json", null, this, null, this, 114);

        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    /**
     * Sends the same GET as loadComments but tagged 115. The comment is written only after this
     * succeeds, in onSuccess. Offline, the typed text stays in the field.
     */
    void postComment() {
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected(this)) {
            tvMsg.setVisibility(View.GONE);
            new RequestSender(this).sendRequestWithToast(Request.Method.GET, "https://forum-db.example/questionsPcomment.json", null, this, null, this, 115);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    /**
     * The icon is visible only while the field has text, so a post normally carries a non-empty
     * comment.
     */
    @OnClick(R.id.ivComment)
    void onClick() {
        postComment();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar arrow leaves the screen by running the normal back handling first.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * The response body is not read for either code. Comments arrive through the Firebase listener
     * instead. Both codes build the same reference from the "key" extra.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        pbProgress.setVisibility(View.GONE);
        // A missing "key" extra concatenates as the text "null", so the path ends in "null".
        Firebase ref =new Firebase("https://forum-db.example/questionsPcomment/"+getIntent().getExtras().getString("key"));
        if (requestCode == 114) {
            try {
                // The listener stays attached until the screen is destroyed. It fires once for
                // each existing comment and again for every later push, including this user's own.
                commentsRef = ref;
                commentsListener = ref.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                        Map<String, Object> map = snapshot.getValue(Map.class);
                        if( map.containsKey("comment") ) {
                            try {
                                // Stored form is "User: <email>:-\n\n<text>". Splitting on the
                                // first blank line gives parts[0] = "User: <email>:-" and
                                // parts[1] = <text>, blank lines of its own included. An entry with no
                                // blank line throws at parts[1]; the catch drops it and falls through to
                                // the message below.
                                String comment = map.get("comment").toString();
                                String[] parts = comment.split("\n\n", 2);
                                comments.add(new Faq(parts[0], parts[1]));
                                commentAdapter.notifyDataSetChanged();
                                tvMsg.setVisibility(View.GONE);
                                rvComments.setVisibility(View.VISIBLE);
                                return;
                            }catch (Exception e){

                            }
                        } else {
                            // A child without a comment field hides the whole list, including
                            // comments already added, until the next valid child shows it again.
                            tvMsg.setVisibility(View.VISIBLE);
                            rvComments.setVisibility(View.GONE);
                        }
                        // Reached for a child with no comment field, or one whose split failed. In
                        // the failed case tvMsg keeps its current visibility, so this text may
                        // stay hidden.
                        tvMsg.setText("No Comments Available");
                    }

                    @Override
                    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot snapshot) {

                    }

                    @Override
                    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

                    }

                    @Override
                    public void onCancelled(FirebaseError firebaseError) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(requestCode==115){
            Map<String, Object> dataToSave = new HashMap<>();
            dataToSave.put("comment","User: "+preferences.getString("email",null)+":-\n\n"+etComment.getText().toString());

            // push() creates a new child with a generated key. The listener attached on the 114
            // path then receives it through onChildAdded and appends it. The result of setValue is
            // not awaited.
            ref.push().setValue(dataToSave);
            etComment.setText("");
            commentAdapter.notifyDataSetChanged();
            // Scrolls to the last comment already in the list.
            rvComments.scrollToPosition(comments.size()-1);
        } else {
            index = index;
        }
    }

    /**
     * The null check covers the case where the 114 request never succeeded, so no listener was
     * attached.
     */
    @Override
    protected void onDestroy() {
        if (commentsListener != null) {
            commentsRef.removeEventListener(commentsListener);
        }
        super.onDestroy();
    }

    /**
     * Only the spinner is hidden. No message appears, and a failed load is not retried.
     */
    @Override
    public void onFailure(int requestCode) {
        pbProgress.setVisibility(View.GONE);
    }
}
