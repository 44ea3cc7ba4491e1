/*
 * Fetches a list of notifications from a server, shows it in a RecyclerView and lets the user
 * clear it. onCreate binds the views and calls loadNotifications, which sends a GET through
 * RequestSender with this activity as the callback and request type 120. The delete menu item
 * opens a confirmation dialog whose Yes button calls clearAll, which posts a JSON body with type
 * 121. Both replies come back to onSuccess, which branches on the type code. The progress bar, the
 * message view, the list and the delete menu item share visibility state, and each branch sets
 * them together.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.HistoryAdapter;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.FeedItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity implements RequestCallback {
    /**
     * Log tag taken from getClass().getName(), the fully qualified class name of the running
     * instance.
     */
    String tag = getClass().getName();
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    /**
     * A new list is built on every type-120 reply and handed to a new adapter; the field is null
     * until the first such reply.
     */
    ArrayList<FeedItem> notifications;
    @BindView(R.id.tvText)
    TextView tvText;

    @Override
    public void onSuccess(String response, int type) {
        // Logs the raw response body for both request types before any parsing.
        Log.d(tag, response);
        // 120 answers the notification list request, 121 the clear-all request
        if (type == 120) {
            // Hides the spinner before parsing, so it goes away whether the reply has items, has
            // none, or fails to parse.
            pbProgress.setVisibility(View.GONE);
            notifications = new ArrayList<>();
            try {
                // The status field is read as a string and compared case-insensitively, so "true"
                // and "TRUE" both pass. A missing key throws JSONException, which the catch below
                // only prints, leaving the views as they were.
                if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                    // Parses the response a second time to read the data array.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject notification = jsonArray.getJSONObject(i);
                            FeedItem feedItem = new FeedItem();
                            // getString throws on a missing key, so one item without id, title,
                            // description or createdAt sends control to the catch and no adapter
                            // is set for any of the items.
                            feedItem.setId(notification.getString("id"));
                            feedItem.setTitle(notification.getString("title"));
                            feedItem.setDescription(notification.getString("description"));
                            feedItem.setCreatedAt(notification.getString("createdAt"));
                            // The JSON items carry no status or amount, so these FeedItem fields
                            // get empty strings rather than staying unset.
                            feedItem.setStatus("");
                            feedItem.setAmount("");
                            notifications.add(feedItem);
                        }
                        // Each successful load creates a new adapter and layout manager, replacing
                        // any set by an earlier load.
                        HistoryAdapter historyAdapter = new HistoryAdapter(NotificationActivity.this, notifications, 1);
                        rvNotification.setAdapter(historyAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationActivity.this, LinearLayoutManager.VERTICAL, false);
                        rvNotification.setLayoutManager(linearLayoutManager);
                        rvNotification.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                        // Delete is offered only when at least one item was loaded; both empty
                        // paths below hide it.
                        deleteMenuItem.setVisible(true);
                    } else {
                        rvNotification.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("Notifications Not Available");
                        deleteMenuItem.setVisible(false);
                    }
                } else {
                    rvNotification.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("Notifications Not Available");
                    deleteMenuItem.setVisible(false);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The server's message is toasted whatever the status. Only a true status switches the
        // screen to the empty state, and the notifications list itself is left unchanged.
        if (type == 121) {
            try {
                Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("Notifications Not Available");
                    deleteMenuItem.setVisible(false);
                    rvNotification.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int type) {

    }

    @OnClick(R.id.ivClear)
    void onClear() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation runs the same back press as the system back button before the default up
        // handling.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must follow setContentView so NotificationActivity_ViewBinding can find the views; the
        // @BindView fields are null until this call.
        ButterKnife.bind(this);
        setSupportActionBar(tlToolbar);
        // getSupportActionBar returns the toolbar that setSupportActionBar has just installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Notification");
        // Loads on every creation, including when the activity is recreated.
        loadNotifications();
    }

    void loadNotifications() {
        // The spinner is shown first; the offline branch hides it again and shows the connection
        // message instead.
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            tvMsg.setVisibility(View.GONE);
            // Sends no body and no progress dialog, because the inline progress bar already shows
            // that loading is in progress. The activity is passed both as the context and as the
            // RequestCallback.
            new RequestSender(NotificationActivity.this).sendRequest(Request.Method.GET, "https://app.example/api/v1/notification", null, NotificationActivity.this, null, NotificationActivity.this, 120);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    MenuItem deleteMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        // Kept so that onSuccess can show or hide delete depending on whether any items exist.
        deleteMenuItem = menu.findItem(R.id.mn_delete);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.mn_delete:
                android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(NotificationActivity.this);
                // setCancelable(false) means the dialog closes only through Yes or No, and only
                // Yes calls clearAll.
                dialogBuilder.setMessage("Do you want to clear all notifications ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        clearAll();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.setTitle("Clear Notification Alert");
                alertDialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void clearAll() {
        // Unlike loadNotifications, this shows a progress dialog and passes it to RequestSender
        // along with the request.
        AlertDialog progressDialog = new ProgressHelper(this).showProgress();
        JSONObject request = new JSONObject();
        try {
            // Builds the body {"type":"CLEAR_ALL"}. put only throws for invalid values, so the
            // catch is not reached with this constant.
            request.put("type", "CLEAR_ALL");
            String body = request.toString();
            Log.d(tag, body);
            // The reply arrives in onSuccess with type 121.
            new RequestSender(this).sendRequest(Request.Method.POST, "https://app.example/api/v1/notification/clear", body, this, progressDialog, this, 121);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
