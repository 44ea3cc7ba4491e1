/*
 * Shows the signed-in user's referral tree and grows it on demand from a single POST endpoint.
 * onCreate binds the views and starts the profile call. Every network reply comes back through
 * onSuccess, which picks a branch by request code, builds UserInfo nodes from the JSON and hands
 * them to a TreeViewAdapter. The tap listener stores the tapped node, its holder and its user id
 * in fields. The sub-referral reply later reads those fields to know where to insert rows, so the
 * tap and its reply stay paired only through this shared state.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.DirectoryNodeBinder;
import com.jalsarex.blocklogyapp.adapter.FileNodeBinder;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.ToastHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.UserInfo;

import lib.tree.view.TreeNode;
import lib.tree.view.TreeViewAdapter;
import lib.tree.view.TreeViewBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the signed-in user's direct referrals as a tree. The profile request (107) supplies the
 * user id, then the direct list (142) loads. Tapping a leaf that has referrals fetches them (143)
 * and hangs them under that node. All three answers arrive in onSuccess, told apart by requestCode.
 */
public class DaySwappersActivity extends AppCompatActivity implements RequestCallback {
    @BindView(R.id.rvUsers)
    RecyclerView rvUsers;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    /**
     * Profile id as text; it stays empty until the profile reply arrives, and loadDirectReferrals
     * sends whatever it holds.
     */
    String userId = "";

    /**
     * State of the most recent tap. Each click overwrites all three fields, so a 143 reply is
     * attached under whichever row was tapped last before it arrived.
     */
    TreeNode selectedItem = null;
    String selectedUserId = "";
    RecyclerView.ViewHolder selectedHolder = null;

    SharedPreferences prefs;

    /**
     * Top-level nodes; rebuilt from scratch on every direct-list reply, which also replaces the
     * adapter.
     */
    List<TreeNode> users;
    /**
     * Set once a direct list with entries arrives. Sub-referral replies can only follow a tap on
     * this adapter's rows, so it is set by the time that branch uses it.
     */
    private TreeViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_swappers);
        // Binding must run before any view field is touched, because the fields are null until
        // then.
        ButterKnife.bind(this);
        prefs = getSharedPreferences("jalsarex", MODE_PRIVATE);
        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Day Swappers");
        // Starts the chain: nothing else is loaded until the profile reply supplies the user id.
        loadProfile();
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * All three requests share this callback, and the request-code checks exclude each other, so
     * exactly one branch does work per reply. A JSONException is printed and the views are left
     * untouched.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 142) {
            // The list is rebuilt, not appended to, so a repeated load replaces the earlier tree.
            users = new ArrayList<>();
            try {
                JSONObject jsonObj = new JSONObject(response);
                // DirectCount gates the list: zero or less shows the server's Response text
                // instead. A positive count with an empty Data array changes nothing on screen.
                if (jsonObj.getInt("DirectCount") > 0) {
                    JSONArray dataArray = jsonObj.getJSONArray("Data");
                    if (dataArray != null && dataArray.length() > 0) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);
                            UserInfo userInfo = new UserInfo();
                            // Each entry needs all five keys. A missing key throws and abandons
                            // the whole list, since the catch sits outside the loop.
                            userInfo.setId(dataObj.getString("id"));
                            userInfo.setName(dataObj.getString("name"));
                            userInfo.setDirectCount(dataObj.getInt("directcount"));
                            userInfo.setProfileUrl(dataObj.getString("profile_url"));
                            userInfo.setEmail(dataObj.getString("email"));
                            TreeNode<UserInfo> userNode = new TreeNode<>(userInfo);
                            users.add(userNode);
                        }
                        rvUsers.setLayoutManager(new LinearLayoutManager(this));
                        // Two binders are registered. onToggle below casts holders to
                        // DirectoryNodeBinder's holder, so rows that can expand must be bound by
                        // that binder.
                        adapter = new TreeViewAdapter(
                                users,
                                Arrays.<TreeViewBinder>asList(new FileNodeBinder(), new DirectoryNodeBinder(this)));
                        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                            @Override
                            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder, int position) {
                                // The tap is recorded before any decision is made, so the
                                // sub-referral reply can find the node and its row.
                                selectedItem = treeNode;
                                selectedHolder = viewHolder;
                                UserInfo userInfo = (UserInfo) treeNode.getContent();
                                // A row with children toggles. A childless row with a positive
                                // directcount fetches its children. A childless row with zero
                                // directcount only shows a toast.
                                if (!treeNode.isLeaf()) {
                                    onToggle(!treeNode.isExpanded(), viewHolder);
                                } else {
                                    if (userInfo.getDirectCount() > 0) {
                                        selectedUserId = userInfo.getId();
                                        loadSubReferrals();
                                    } else {
                                        new ToastHelper(DaySwappersActivity.this).showToast("No direct referral under this user");
                                    }
                                }
                                return false;
                            }

                            @Override
                            public void onToggle(boolean b, RecyclerView.ViewHolder viewHolder) {
                                DirectoryNodeBinder.DirectoryViewHolder dirViewHolder = (DirectoryNodeBinder.DirectoryViewHolder) viewHolder;
                                ImageView ivArrow = dirViewHolder.getArrowView();
                                // rotationBy is relative: expanding from 0 turns the arrow to 90
                                // degrees, and collapsing turns it back by 90 to 0. The arrow
                                // stays in step only if every toggle comes through here.
                                int rotateDegree = b ? 90 : -90;
                                ivArrow.animate().rotationBy(rotateDegree).start();
                            }
                        });
                        rvUsers.setAdapter(adapter);
                        // Shows the tree and hides the message that an earlier empty reply may
                        // have shown.
                        rvUsers.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                    }
                } else {
                    // Hides the tree and shows the server's explanation in its place.
                    rvUsers.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText(jsonObj.getString("Response"));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        // Sub-referral reply: the new nodes are hung under selectedItem, the node recorded by the
        // last tap.
        if (requestCode == 143) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                // A zero count here hides the whole tree, not only the tapped row, and shows the
                // server message in its place.
                if (jsonObj.getInt("DirectCount") > 0) {
                    JSONArray dataArray = jsonObj.getJSONArray("Data");
                    if (dataArray != null && dataArray.length() > 0) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);
                            UserInfo userInfo = new UserInfo();
                            userInfo.setId(dataObj.getString("id"));
                            userInfo.setName(dataObj.getString("name"));
                            userInfo.setDirectCount(dataObj.getInt("directcount"));
                            userInfo.setProfileUrl(dataObj.getString("profile_url"));
                            userInfo.setEmail(dataObj.getString("email"));
                            TreeNode<UserInfo> userNode = new TreeNode<>(userInfo);
                            // Children go into the model first; the adapter hears of them only
                            // after the loop finishes.
                            selectedItem.addChild(userNode);
                        }
                        // The node is expanded before the adapter computes and inserts the child
                        // rows.
                        selectedItem.expand();
                        adapter.notifyDataSetChanged();
                        // The child rows go right under the tapped row: its display position + 1.
                        int parentPosition = selectedHolder.getLayoutPosition() + 1;
                        // addChildNodes returns the row count that is then announced, so the
                        // RecyclerView animates that range. Example: a tapped row at position 3
                        // with two children gives parentPosition 4, count 2, and inserted rows 4
                        // and 5.
                        int count = adapter.addChildNodes(selectedItem, parentPosition);
                        adapter.notifyItemRangeInserted(parentPosition, count);
                        // Replaces the listener with one that has the same three branches as the
                        // first, so taps on the new rows behave like taps on top-level rows.
                        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                            @Override
                            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder, int position) {
                                Log.d("sdsadasd", String.valueOf(position));
                                selectedItem = treeNode;
                                selectedHolder = viewHolder;
                                UserInfo userInfo = (UserInfo) treeNode.getContent();
                                if (!treeNode.isLeaf()) {
                                    onToggle(!treeNode.isExpanded(), viewHolder);
                                } else {
                                    if (userInfo.getDirectCount() > 0) {
                                        selectedUserId = userInfo.getId();
                                        loadSubReferrals();
                                    } else {
                                        new ToastHelper(DaySwappersActivity.this).showToast("No direct referral under this user");
                                    }
                                }
                                return false;
                            }

                            @Override
                            public void onToggle(boolean b, RecyclerView.ViewHolder viewHolder) {
                                DirectoryNodeBinder.DirectoryViewHolder dirViewHolder = (DirectoryNodeBinder.DirectoryViewHolder) viewHolder;
                                ImageView ivArrow = dirViewHolder.getArrowView();
                                int rotateDegree = b ? 90 : -90;
                                ivArrow.animate().rotationBy(rotateDegree).start();
                            }
                        });
                    }
                } else {
                    rvUsers.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText(jsonObj.getString("Response"));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        // Profile reply: status must be the string true in any letter case. The numeric id is
        // turned into text, so 42 becomes "42", and the direct list is then requested with it.
        try {
            if (requestCode == 107) {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                    userId = String.valueOf(new JSONObject(response).getJSONObject("data").getInt("id"));
                    Log.d("userid", userId);
                    if (userId != null) {
                        loadDirectReferrals();
                    }
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    /**
     * Posts a body of the form {"user_id": userId} under code 142. The progress dialog and this
     * activity, as callback, go to the sender together with the body.
     */
    void loadDirectReferrals() {
        AlertDialog dialog = new ProgressHelper(this).showProgress();
        JSONObject jsonObject = new JSONObject();
        Log.d("userid", String.valueOf(userId));
        try {
            jsonObject.put("user_id", userId);
            String data = jsonObject.toString();
            Log.d("gsdgsdasd", data);
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, "https://api.example/api/v1/directdetails", data, this, dialog, this, 142);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same endpoint and body shape as the direct list, but with the tapped user's id and
     * code 143. That code routes the reply to the branch that attaches children.
     */
    void loadSubReferrals() {
        AlertDialog dialog = new ProgressHelper(this).showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", selectedUserId);
            String data = jsonObject.toString();
            Log.d("gsdgsdasd", data);
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, "https://api.example/api/v1/directdetails", data, this, dialog, this, 143);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * GET with no body and no progress dialog; code 107 routes the reply to the profile branch.
     */
    void loadProfile() {
        RequestSender requestSender = new RequestSender(this);
        requestSender.sendRequest(Request.Method.GET, "https://api.example/api/v1/profile", null, this, null, this, 107);
    }
}
