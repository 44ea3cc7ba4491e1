/*
 * Leaderboard tab that fetches a ranked user list and adds one table row per entry to a
 * TableLayout. onCreateView binds the views, hides the profile bar and heading in the host
 * activity, sets the title text and calls loadLeaders. loadLeaders checks connectivity first and
 * then either sends request code 125 or shows a no-connection message. onSuccess accepts a reply
 * only when its "Status" field equals "Success" in any case. It builds rows from the "Data" array
 * and otherwise shows a message or a toast. onFailure hides the spinner and shows a generic error
 * text.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoardFragment extends Fragment implements RequestCallback {
    View rootView;
    @BindView(R.id.tlView)
    TableLayout tlView;
    /**
     * Shown and hidden together with tlView; no rows are added to it in this class.
     */
    @BindView(R.id.tlView1)
    TableLayout tlView1;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    String tag = getClass().getName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_leader_board, container, false);
        ButterKnife.bind(this, rootView);
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("LeaderBoard");
        loadLeaders();

        return rootView;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 125:
                pbProgress.setVisibility(View.GONE);
                // The tab may have been left before the reply came: there is nothing to fill then.
                if (getActivity() == null) break;
                try {
                    // The response is parsed again for each field read. The key here is "Status"
                    // with a capital S and is compared case-insensitively, so "SUCCESS" also
                    // passes. A missing key throws and is only logged.
                    if (new JSONObject(response).getString("Status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("Data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject leader = jsonArray.getJSONObject(i);
                                // Inflated with a null parent and appended below; tlView is not
                                // cleared first, so it keeps any rows added by an earlier reply.
                                TableRow row= (TableRow)LayoutInflater.from(getActivity()).inflate(R.layout.layout_rec_leader,null);    //layout file

                                TextView tvRank = row.findViewById(R.id.tvRank);
                                // All five cells need their keys. getString throws on an absent
                                // one, and the catch leaves the rows added so far in the table
                                // with the tables' visibility unchanged.
                                tvRank.setText(leader.getString("rank"));


                                TextView tvCountry = row.findViewById(R.id.tvCountry);
                                tvCountry.setText(leader.getString("country"));


                                TextView tvName = row.findViewById(R.id.tvName);
                                tvName.setText(leader.getString("name"));

                                TextView tvActive = row.findViewById(R.id.tvActive);
                                tvActive.setText(leader.getString("last_active"));

                                TextView tvBoa = row.findViewById(R.id.tvBoa);
                                tvBoa.setText(leader.getString("percentage"));
                                // alternate row backgrounds
                                if (i%2 == 0)
                                    row.setBackground(getResources().getDrawable(R.drawable.ic_leader_1));
                                else
                                    row.setBackground(getResources().getDrawable(R.drawable.ic_leader_2));

                                // Each row is added after its background is chosen. Index 0 gets
                                // ic_leader_1, index 1 gets ic_leader_2, index 2 gets ic_leader_1
                                // again, counting from the first entry of this reply.
                                tlView.addView(row);
                            }
                            tvMsg.setVisibility(View.GONE);
                            tlView.setVisibility(View.VISIBLE);
                            tlView1.setVisibility(View.VISIBLE);
                        } else {
                            tvMsg.setVisibility(View.VISIBLE);
                            tlView.setVisibility(View.GONE);
                            tlView1.setVisibility(View.GONE);
                            // An empty "Data" array hides both tables and replaces the message
                            // text.
                            tvMsg.setText("No Data Available");
                        }
                    } else {
                        // On any other status, the server's "message" is shown as a toast; if that
                        // key is missing, the throw is caught and nothing is shown.
                        Toast.makeText(getActivity(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onFailure(int requestCode) {
        // The request code is not checked, so any failed request shows the same error text.
        pbProgress.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("Something went wrong");
    }

    void loadLeaders() {
        pbProgress.setVisibility(View.VISIBLE);
        NetworkUtils networkUtils = new NetworkUtils();
        // The connectivity check happens before any request, so the offline case shows its own
        // text at once instead of waiting for onFailure.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(getActivity());
            requestSender.sendRequest(Request.Method.GET, "https://learnhub.example/api/v1/topusers", null,
                    getActivity(), null, this, 125);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }
}
