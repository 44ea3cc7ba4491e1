/*
 * Wallet tab that sends two requests together when its view is created: the transaction history
 * (code 156) and the profile (code 107), whose data holds the balance. Both replies reach the same
 * onSuccess. It first hides the spinner and shows llView for any code, then fills the history list
 * for 156 and the balance text for 107. The replies can arrive in either order, so whichever comes
 * first hides the spinner. The transfer button opens WalletUsersActivity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.Transaction;
import com.jalsarex.blocklogyapp.adapter.TransactionAdapter;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.WalletUsersActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment implements RequestCallback {
    @BindView(R.id.tvBoa)
    TextView tvBoa;
    View rootView;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.llView)
    LinearLayout llView;
    ArrayList<Transaction> transactions;
    String tag = getClass().getName();
    SharedPreferences prefs;
    @BindView(R.id.btTransfer)
    Button btTransfer;
    /**
     * Replaced by each history reply rather than refreshed.
     */
    TransactionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this, rootView);
        prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);

        getActivity().findViewById(R.id.llProfile).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("");
        // loadTransactions shows the spinner and checks connectivity. loadBalance is sent right
        // after it without any check.
        loadTransactions();
        loadBalance();

        return rootView;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // These two lines run for every request code, so a profile reply alone hides the spinner
        // while the history may still be loading.
        pbProgress.setVisibility(View.GONE);
        llView.setVisibility(View.VISIBLE);
        switch (requestCode) {
            case 156:

                try {
                    // A new list for each reply, so a repeated history reply replaces the rows
                    // instead of adding to them.
                    transactions = new ArrayList<>();
                    JSONObject jo = new JSONObject(response);
                    // Here the array key is "Response". A missing key throws and is only logged,
                    // leaving the list and message views unchanged.
                    JSONArray jsonArray = jo.getJSONArray("Response");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Transaction transaction = new Transaction();
                            transaction.setPaymentFor(jsonObject.getString("payment_for"));
                            transaction.setCourse(jsonObject.getString("course"));
                            transaction.setStatus(jsonObject.getString("status"));
                            transaction.setPaymentVia(jsonObject.getString("payment_via"));
                            transaction.setAmount(jsonObject.getString("amount"));
                            // All six keys are needed for every transaction; one missing key stops
                            // the parse before the adapter is set.
                            transaction.setInitiatedAt(jsonObject.getString("initiated_at"));
                            transactions.add(transaction);
                        }
                        // A one-column grid lays the rows out like a vertical list.
                        int numberOfColumns = 1;
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                                numberOfColumns);
                        rvHistory.setLayoutManager(gridLayoutManager);
                        adapter =
                                new TransactionAdapter(getActivity(), transactions);
                        rvHistory.setAdapter(adapter);
                        rvHistory.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                    } else {
                        // The message keeps whatever text the layout gives it, since no text is
                        // set on this path.
                        rvHistory.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        // the profile response carries the wallet balance
        try {
            // Handled outside the switch and in its own try. A balance is written only when
            // "status" is "true" in any case; otherwise tvBoa keeps its current text.
            if (requestCode == 107) {
                if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    tvBoa.setText(data.getString("cryptoBalance"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode) {
    }

    void loadTransactions() {
        pbProgress.setVisibility(View.VISIBLE);
        NetworkUtils networkUtils = new NetworkUtils();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            tvMsg.setVisibility(View.GONE);
            RequestSender requestSender = new RequestSender(getActivity());
            requestSender.sendRequest(Request.Method.GET, "https://learnhub.example/api/v1/transactions", null,
                    getActivity(), null, this, 156);
        } else {
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            // Offline, only the history request is skipped; loadBalance still sends the profile
            // request.
            tvMsg.setText("Please check your internet connection");
        }
    }
    void loadBalance() {
        // Sent without a connectivity check and without touching the spinner; its reply is handled
        // by the request-code-107 block in onSuccess.
        RequestSender requestSender = new RequestSender(getActivity());
        requestSender.sendRequest(Request.Method.GET, "https://learnhub.example/api/v1/profile", null,
                getActivity(), null, this, 107);
    }

    /**
     * Wired by WalletFragment_ViewBinding, which also binds btTransfer as a field.
     */
    @OnClick(R.id.btTransfer)
    void ontransfer() {
        startActivity(new Intent(getActivity(), WalletUsersActivity.class));
    }
}
