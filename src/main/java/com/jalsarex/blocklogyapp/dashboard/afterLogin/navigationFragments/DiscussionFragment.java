/*
 * Loads every discussion question with a single GET to questions.json (request code 113) and lists
 * them. In onSuccess, each top-level entry whose value is a JSON object becomes a Faq made from
 * its "question" text and its database key. The public static questions list and discussionAdapter
 * are rebuilt on each successful load, so they outlive the fragment. The floating button opens a
 * bottom sheet for asking a question. Both onCreateView and onResume hide the host's profile and
 * heading views and set its title.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.FaqAdapter;
import com.jalsarex.blocklogyapp.helpers.QuestionBottomSheet;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.Faq;
import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionFragment extends Fragment implements RequestCallback {
    @BindView(R.id.rvDisussion)
    RecyclerView rvDisussion;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.nodata_image)
    ImageView nodata_image;

    /**
     * Replaced by a new list on every successful 113 response, never appended across loads.
     */
    public static ArrayList<Faq> questions;
    String className = getClass().getName();
    View rootView;
    public static FaqAdapter discussionAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FirebaseApp.initializeApp(getActivity());
        Firebase.setAndroidContext(getActivity());
        rootView = inflater.inflate(R.layout.fragment_discussion, container, false);
        ButterKnife.bind(this,rootView);
        // The host activity must contain llProfile, tvHeading and tvText. findViewById returns
        // null otherwise, and these lines throw.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        TextView textView =getActivity().findViewById(R.id.tvText);
        textView.setText("Discussion Forum");
        // Called after binding, because loadQuestions uses pbProgress and tvMsg straight away.
        loadQuestions();
        return rootView;
    }

    @OnClick(R.id.fbQuestion)
    void onFB(){
        QuestionBottomSheet questionBottomSheet = new QuestionBottomSheet();
        questionBottomSheet.show(getActivity().getSupportFragmentManager(),"TAG");
    }

    void loadQuestions() {
        pbProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected(getActivity())) {
            tvMsg.setVisibility(View.GONE);
            nodata_image.setVisibility(View.GONE);
            // Code 113 is the only request this fragment sends, and onSuccess checks for it.
            new RequestSender(getActivity()).sendRequestWithToast(Request.Method.GET, "https://forum-db.example/questions.json", null, getActivity(), null, this,113);

        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            nodata_image.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    @Override
    public void onSuccess(String response,int requestCode) {
        pbProgress.setVisibility(View.GONE);
        if(requestCode == 113) {
            // A fresh list keeps a repeated load from duplicating entries.
            questions = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object value = jsonObject.get(key);
                    // Entries whose value is not an object, such as plain strings or numbers, are
                    // skipped.
                    if (value instanceof JSONObject) {
                        // An object without a "question" field throws JSONException on the next
                        // line. That ends the loop, and the adapter for this load is never set.
                        JSONObject questionJson = new JSONObject(jsonObject.get(key).toString());
                        String question = questionJson.getString("question");
                        // The text before the first blank line becomes the first Faq field, the
                        // rest the second (empty without a blank line), and the database key is
                        // passed as the third.
                        String parts[] = question.split("\n\n", 2);
                        // For example, "What is gas?\n\nSee the docs" under key k1 gives ("What is
                        // gas?", "See the docs", k1), and "Only title" gives ("Only title", "",
                        // k1).
                        questions.add(new Faq(parts[0], parts.length > 1 ? parts[1] : "",key));
                    }
                }
                // A new single-column layout manager and adapter are installed on each load, in
                // the same mode-1 setup that the CommentActivity list does not use.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                rvDisussion.setLayoutManager(layoutManager);
                discussionAdapter = new FaqAdapter(getActivity(), questions, 1);
                rvDisussion.setAdapter(discussionAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Shows the empty-state views for any code other than 113.
            tvMsg.setVisibility(View.VISIBLE);
            nodata_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int requestCode) {
        // Only the spinner is cleared on failure. No empty-state message is shown.
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated here so the host's header is set again when the user returns to this fragment.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        TextView textView =getActivity().findViewById(R.id.tvText);
        textView.setText("Discussion Forum");
    }
}
