/*
 * Shows a searchable list of users fetched from the server. onCreate sets up the toolbar and calls
 * loadUsers. loadUsers checks connectivity and sends a GET whose reply comes back through
 * onSuccess or onFailure, tagged with request code 170. onSuccess parses the data array into
 * users, shows the count and installs a new adapter. After that, every edit in the search box
 * calls filterUsers, which passes the name matches to the adapter and leaves users unchanged.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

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
import com.jalsarex.blocklogyapp.adapter.WalletUsersAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.WalletUser;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletUsersActivity extends AppCompatActivity implements RequestCallback {


    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;

    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;

    @BindView(R.id.tvScount)
    TextView tvScount;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.tvMsg)
    TextView tvMsg;


    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.tvText)
    TextView tvText;
    String TAG = getClass().getName();

    /**
     * Both are null until the first successful reply; users keeps the full parsed list, while the
     * adapter is given filtered copies.
     */
    WalletUsersAdapter adapter;
    ArrayList<WalletUser> users;


    /**
     * Matching is a case-insensitive substring test, so "an" keeps both "Anna" and "Dan", and
     * empty text matches every name, which restores the full list. Typing before a reply has
     * arrived hits a null users list; the catch below absorbs that and the list stays as it is.
     */
    private void filterUsers(String searchText) {

        try {

            ArrayList<WalletUser> walletusers = new ArrayList<>();
            for (WalletUser user : users) {


                if (user.getName().toLowerCase().contains(searchText.toLowerCase())) {
                    walletusers.add(user);
                }

            }


            adapter.setItems(walletusers);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Calls AppCompatActivity's back handling directly, so the up arrow closes the screen just
        // as back does.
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
        setContentView(R.layout.activity_walletusers);
        ButterKnife.bind(this);

        try {

            setSupportActionBar(tlToolbar);
            // If there is no action bar, requireNonNull throws, the catch absorbs it, and the
            // screen carries on without the up arrow.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These lookups use the same ids in the same layout, so they return the views that
        // ButterKnife.bind has already assigned.
        tvText=findViewById(R.id.tvText);
        rvHistory = findViewById(R.id.rvHistory);
        tvScount = findViewById(R.id.tvScount);
        pbProgress = findViewById(R.id.pbProgress);
        tvMsg = findViewById(R.id.tvMsg);
        tvText.setText("Users List");
        loadUsers();
        try {
            etSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Filtering runs on each change over the whole users list, not on the previous
                    // result.
                    filterUsers(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }


    }
    /**
     * The progress bar is shown first so both branches start from the same state; offline, it is
     * hidden again and the message replaces the count.
     */
    void loadUsers() {
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            tvMsg.setVisibility(View.GONE);
            RequestSender sender = new RequestSender(this);
            // 170 is the request code that onSuccess checks before it handles the reply.
            sender.sendRequest(Request.Method.GET, "https://app.example/api/v1/allusers", null, this, null, this, 170);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvScount.setVisibility(View.GONE);
            tvMsg.setText("Please check your internet connection");

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(String response, int requestCode) {
        Log.d("dfsfs", response);
        // Replies with any other code are ignored, and the progress bar is left as it was.
        if (requestCode == 170) {
            pbProgress.setVisibility(View.GONE);
            try {

                JSONObject jsonObject = new JSONObject(response);
                // A reply without a "data" array throws JSONException; the catch below only logs
                // it, so the bar is hidden but no list or message appears.
                JSONArray dataArray = jsonObject.getJSONArray("data");
                Log.d("asda", String.valueOf(dataArray));
                // The count shown is the array length, taken before any entry is parsed; for
                // example, three entries display "3".
                Integer scount = dataArray.length();
                Log.d("vdfvfdv", String.valueOf(scount));
                tvScount = findViewById(R.id.tvScount);
                tvScount.setText(String.valueOf(scount));
                // users is replaced on each reply, so later searches run over the latest data.
                users = new ArrayList<>();
                Log.d("dvbbdfv", String.valueOf(dataArray));
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        // A missing name, email or country key throws and ends the loop early,
                        // leaving users partly filled and no adapter set.
                        JSONObject userObject = dataArray.getJSONObject(i);
                        WalletUser walletUser = new WalletUser();
                        walletUser.setName(userObject.getString("name"));
                        walletUser.setEmail(userObject.getString("email"));
                        walletUser.setCountry(userObject.getString("country"));
                        users.add(walletUser);

                    }

                    // A grid with span count 1 lays items out as a single column.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
                    rvHistory.setLayoutManager(gridLayoutManager);

                    // A new adapter is built on each reply around the full list; later filtering
                    // swaps its items through setItems.
                    adapter = new WalletUsersAdapter(this, users);
                    rvHistory.setAdapter(adapter);
                    rvHistory.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);


                } else {

                    rvHistory.setVisibility(View.GONE);
                    // An empty array reveals tvMsg with whatever text it already holds, since no
                    // text is set here.
                    tvMsg.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {
        pbProgress.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("Something went wrong");
    }
}
