/*
 * HodHomeFragment inflates fragment_hodhome, binds its views and adjusts the host activity's
 * header. It then requests the wallet balance (code 165) and the certificate count (code 182), and
 * onSuccess writes both into their text views. Tile clicks are wired by
 * HodHomeFragment_ViewBinding: onClass opens HodStudentsActivity, onAdd opens BotActivity, and the
 * other handlers show a toast.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.BotActivity;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public class HodHomeFragment extends Fragment implements RequestCallback {
  View rootView;
  @BindView(R.id.tvMsg)
  TextView tvMsg;
  @BindView(R.id.totalCerti)
  TextView totalCerti;
  @BindView(R.id.boaBal)
  TextView boaBal;
  @BindView(R.id.rvFeeds)
  RecyclerView rvFeeds;
  @BindView(R.id.pbProgress)
  ProgressBar pbProgress;
  String tag = this.getClass().getName();

  public HodHomeFragment() {
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  SharedPreferences prefs;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_hodhome, container, false);
    ButterKnife.bind(this, rootView);
    // Reads the same preferences file the host activity writes and clears.
    prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
    // These lookups go through the host activity, so its layout must contain llProfile, tvHeading
    // and tvText, or a NullPointerException follows.
    getActivity().findViewById(R.id.llProfile).setVisibility(View.VISIBLE);
    getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
    ((TextView) getActivity().findViewById(R.id.tvText)).setText("");
    // Both requests are sent each time the view is created, for example when the drawer or bottom
    // bar returns to home.
    loadWallet();
    loadCertificates();

    return rootView;
  }


  @Override
  public void onSuccess(String response, int requestCode) {
    // Wallet response: the "boa" string goes straight into boaBal; a missing key throws, and the
    // previous text stays.
    if (requestCode == 165) {
      String bal;
      try {
        bal = new JSONObject(response).getString("boa");
        boaBal.setText(String.valueOf(bal));
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
    // When status is "true", the certificates figure shows the count sent under "name".
    if (requestCode == 182) {
      Log.d("sadasd", response);
      try {
        String sts = new JSONObject(response).getString("status");

        if (sts.equalsIgnoreCase("true")) {
          String cnt = new JSONObject(response).getJSONObject("data").getString("name");
          Log.d("vdfvfdv", String.valueOf(cnt));
          totalCerti.setText(cnt);

        } else {
          Log.d("dscsdc", "No Data Found");
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(int requestCode) {
    if (requestCode == 103) {
      pbProgress.setVisibility(View.GONE);
    }
  }

  void loadWallet() {
    // The activity serves both as the sender's context and as the fourth argument, while this
    // fragment receives the callback.
    new RequestSender(getActivity())
        .sendRequest(Request.Method.GET, "https://school-portal.example/api/teacher/wallet", null, getActivity(), null, this, 165);
  }

  void loadCertificates() {
    new RequestSender(getActivity())
        .sendRequest(Request.Method.GET, "https://school-portal.example/api/teacher/studentcertificates", null, getActivity(), null, this, 182);
  }

  @OnClick
  void onCerti() {
    Toast.makeText(getActivity(), "Feature in under process", Toast.LENGTH_SHORT).show();
  }

  @OnClick
  void onClass() {
    startActivity(new Intent(getActivity(), HodStudentsActivity.class));
  }

  @OnClick
  void onAdd() {
    startActivity(new Intent(getActivity(), BotActivity.class));
  }

  @OnClick
  void onChat() {
    Toast.makeText(getActivity(), "Feature in under process", Toast.LENGTH_SHORT).show();
  }

  @OnClick
  void onRatings() {
    Toast.makeText(getActivity(), "Feature in under process", Toast.LENGTH_SHORT).show();
  }

  @OnClick
  void onDay() {
    Toast.makeText(getActivity(), "Feature in under process", Toast.LENGTH_SHORT).show();
  }

  @OnClick
  void onSession() {
    Toast.makeText(getActivity(), "Feature in under process", Toast.LENGTH_SHORT).show();
  }
}
