/*
 * Home tab that shows a vertical list of feed items and sends taps on five shortcut views to other
 * screens. onCreateView inflates the layout, binds the view fields, adjusts header views that
 * belong to the host activity (profile bar shown, heading hidden, title text cleared) and then
 * starts the feed request through loadFeeds. The reply comes back through the RequestCallback
 * methods, matched by request code 103. onSuccess parses the "data" array into FeedItem objects
 * and hands them to a HistoryAdapter, or shows the message view when the array is empty. Each
 * @OnClick method starts one activity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.FeedItem;
import com.jalsarex.blocklogyapp.adapter.HistoryAdapter;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.ChatActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.CoursesActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.DaySwappersActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.MyProgressActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.BotActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements RequestCallback {
    View rootView;
    @BindView(R.id.rvFeeds)
    RecyclerView rvFeeds;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    String tag = getClass().getName();
    ArrayList<FeedItem> feedItems;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before loadFeeds, because loadFeeds reads pbProgress, which is null
        // until bound.
        ButterKnife.bind(this, rootView);
        prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // These views are looked up on the activity, not on rootView, so they are shared by every
        // tab; each tab sets them again when its view is created.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("");
        loadFeeds();
        return rootView;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // The code here is the one loadFeeds passed to sendRequest; replies tagged with any other
        // code fall through and change nothing.
        switch (requestCode) {
            case 103:

                pbProgress.setVisibility(View.GONE);

                // A new list is made for each reply, so a second reply replaces the items instead
                // of appending to them.
                feedItems = new ArrayList<>();
                try {
                    // A missing "data" key throws JSONException, and the catch below only prints
                    // the stack trace. The spinner is already hidden, but the list and message
                    // keep their earlier visibility.
                    JSONObject jo = new JSONObject(response);
                    JSONArray feeds = jo.getJSONArray("data");
                    // An empty array takes the else branch, which shows tvMsg with the text it has
                    // in the layout and hides the list.
                    if (feeds.length() > 0 && feeds != null) {
                        for (int i = 0; i < feeds.length(); i++) {
                            JSONObject feed = feeds.getJSONObject(i);

                            FeedItem feedItem = new FeedItem();
                            // getString throws when a key is absent, so every item needs all six
                            // keys. One incomplete item stops the loop before the adapter is set,
                            // and nothing is listed.
                            feedItem.setId(feed.getString("id"));
                            feedItem.setHeading(feed.getString("heading"));
                            feedItem.setSubHeading(feed.getString("subHeading"));
                            feedItem.setCreatedAt(feed.getString("createdAt"));
                            feedItem.setDescription(feed.getString("description"));
                            feedItem.setImage(feed.getString("image"));
                            feedItems.add(feedItem);
                        }


                        // The adapter is built only after the whole array is parsed, so the list
                        // appears in one step with all items.
                        HistoryAdapter feedsAdapter = new HistoryAdapter(getActivity(), feedItems, 0);

                        rvFeeds.setAdapter(feedsAdapter);
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rvFeeds.setLayoutManager(verticalLayoutManager);
                        tvMsg.setVisibility(View.GONE);
                        rvFeeds.setVisibility(View.VISIBLE);
                    } else {
                        tvMsg.setVisibility(View.VISIBLE);
                        rvFeeds.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode) {
        switch (requestCode) {
            case 103:

                pbProgress.setVisibility(View.GONE);

                break;
        }
    }

    void loadFeeds() {
        // The spinner is shown before the request is sent, and only the request-code-103 branches
        // of the callbacks hide it again.
        pbProgress.setVisibility(View.VISIBLE);
        RequestSender requestSender = new RequestSender(getActivity());
        // A GET with no body. The fragment itself is the callback, and 103 is the code that
        // onSuccess and onFailure switch on.
        requestSender.sendRequest(Request.Method.GET, "https://learnhub.example/api/v1/feeds", null, getActivity(), null,
                this, 103);
    }

    /**
     * The five handlers below are wired by HomeFragment_ViewBinding, not by listeners set in this
     * class.
     */
    @OnClick(R.id.llClasses)
    void onClass() {
        startActivity(new Intent(getActivity(), CoursesActivity.class));

    }

    @OnClick(R.id.fbAdd)
    void onAdd() {
        startActivity(new Intent(getActivity(), BotActivity.class));

    }

    @OnClick(R.id.llChat)
    void onChat() {
        startActivity(new Intent(getActivity(), ChatActivity.class));

    }

    @OnClick(R.id.llQuizess)
    void onDay() {
        startActivity(new Intent(getActivity(), DaySwappersActivity.class));

    }

    @OnClick(R.id.llLiveSeesion)
    void onSession() {
        startActivity(new Intent(getActivity(), MyProgressActivity.class));

    }
}
