/*
 * Shows a list of charity entries fetched from a remote voting-forms endpoint, along with a count,
 * a progress bar and an image and message for the empty or failed case. loadCharities starts a GET
 * tagged with request code 176 and this fragment as callback. onSuccess parses the reply into
 * CharityItem objects and hands them to CharityAdapter, while onFailure and the offline branch
 * show a message instead. Loading runs in onCreateView and again in every onResume, so the first
 * display starts two requests. The bound fbQuestion button opens CharitySubmitActivity.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.CharityAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.CharityItem;
import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CharityFragment extends Fragment implements RequestCallback {
  @BindView(R.id.pbProgress)
  ProgressBar pbProgress;

  @BindView(R.id.tvMsg)
  TextView tvMsg;

  @BindView(R.id.tvScount)
  TextView tvScount;

  @BindView(R.id.rvCharity)
  RecyclerView rvCharity;
  @BindView(R.id.nodata_image)
  ImageView nodata_img;
  View rootView;
  String className = getClass().getName();
  /**
   * Rebuilt from scratch on each successful reply; it stays null until the first one arrives.
   */
  ArrayList<CharityItem> charities;

  @Override public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    FirebaseApp.initializeApp(getActivity());
    Firebase.setAndroidContext(getActivity());
    rootView = inflater.inflate(R.layout.fragment_charity, container, false);
    // Binding must come before loadCharities, which touches pbProgress, rvCharity, tvMsg and
    // nodata_img.
    ButterKnife.bind(this, rootView);
    // These views belong to the host activity's layout, so that layout must contain llProfile,
    // tvHeading and tvText. onResume repeats the same three steps so the header stays right when
    // the user returns to this screen.
    getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
    getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
    ((TextView) getActivity().findViewById(R.id.tvText)).setText("Charity");
    loadCharities();
    // Camera access is asked for up front if it is not already granted. The answer goes to the
    // hosting activity with request code 101.
    if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(getActivity(),
          new String[] { Manifest.permission.CAMERA, Manifest.permission.CAMERA },
          101); // your request code
    }

    return rootView;
  }

  @Override
  public void onSuccess(final String response, final int code) {
    Log.d("dsvsvsv", response);
    // Only replies tagged 176, the code loadCharities sends, are handled; any other code is
    // ignored.
    if (code == 176) {
      pbProgress.setVisibility(View.GONE);
      // The screen may have been left before the reply came: there is nothing to fill then.
      if (getActivity() == null) return;
      Log.d("fsfdf", response);
      charities=new ArrayList<>();
      try {
        // The reply must be an object with a "Data" array and a "Forms Count" value. A missing key
        // throws JSONException, which is only logged, and the list stays hidden as loadCharities
        // left it.
        JSONArray jsonArray=new JSONObject(response).getJSONArray("Data");
        tvScount.setText(new JSONObject(response).getString("Forms Count"));
        // getJSONArray throws rather than return null, so in practice the length alone decides. An
        // empty Data array takes the else branch, which shows the server's "Message" text.
        if (jsonArray!=null && jsonArray.length()>0){
           // Every element must carry all ten keys; one missing key aborts the whole parse.
           // getString turns numeric values into their text, so ids and votes are stored as
           // strings.
           for (int i=0;i<jsonArray.length();i++){
             CharityItem charityItem=new CharityItem();
             charityItem.setId(jsonArray.getJSONObject(i).getString("id"));
             charityItem.setUserId(jsonArray.getJSONObject(i).getString("user_id"));
             charityItem.setName(jsonArray.getJSONObject(i).getString("name"));
             charityItem.setEmail(jsonArray.getJSONObject(i).getString("email"));
             charityItem.setMobileNumber(jsonArray.getJSONObject(i).getString("mobile_number"));
             charityItem.setDescription(jsonArray.getJSONObject(i).getString("description"));
             charityItem.setIdProof(jsonArray.getJSONObject(i).getString("id_proof"));
             charityItem.setVerified(jsonArray.getJSONObject(i).getString("verified"));
             charityItem.setVotes(jsonArray.getJSONObject(i).getString("votes"));
             charityItem.setCreatedAt(jsonArray.getJSONObject(i).getString("created_at"));

             charities.add(charityItem);
           }
          // A span count of 1 makes this a single-column list.
          GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
          rvCharity.setLayoutManager(mLayoutManager);
          // A new adapter is made on each load, so it replaces the previous list entirely instead
          // of appending to it.
          CharityAdapter mAdapter = new CharityAdapter(getActivity(), charities);
          rvCharity.setAdapter(mAdapter);
          rvCharity.setVisibility(View.VISIBLE);
          tvMsg.setVisibility(View.GONE);
          nodata_img.setVisibility(View.GONE);
        }
        else {
          tvMsg.setVisibility(View.VISIBLE);
          nodata_img.setVisibility(View.VISIBLE);
          tvMsg.setText( new JSONObject(response).getString("Message"));
          Toast.makeText(getActivity(), new JSONObject(response).getString("Message"), Toast.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(final int code) {
    pbProgress.setVisibility(View.GONE);
    tvMsg.setVisibility(View.VISIBLE);
    nodata_img.setVisibility(View.VISIBLE);
    tvMsg.setText("Something went wrong");
  }

  void loadCharities() {
    // The list is hidden and the progress bar shown before the network check. Online, the progress
    // bar stays up until a callback arrives; offline, it is taken down at once.
    pbProgress.setVisibility(View.VISIBLE);
    rvCharity.setVisibility(View.GONE);

    if (NetworkUtils.isNetworkAvailable(getActivity())) {
      tvMsg.setVisibility(View.GONE);
      nodata_img.setVisibility(View.GONE);
      RequestSender requestSender = new RequestSender(getActivity());
      // This fragment is the callback, and 176 comes back as the code argument of onSuccess or
      // onFailure.
      requestSender.sendRequest(Request.Method.GET, "https://service.example/api/v1/votingforms", null,
          getContext(), null, this, 176);
    } else {
      rvCharity.setVisibility(View.GONE);
      pbProgress.setVisibility(View.GONE);
      tvMsg.setVisibility(View.VISIBLE);
      nodata_img.setVisibility(View.VISIBLE);
      tvMsg.setText("Please check your internet connection");
    }
  }
  /**
   * The result comes back under code 123, but the list is refreshed by onResume on return rather
   * than by that result.
   */
  @OnClick void onFB() {
    Intent intent=new Intent(getActivity(),CharitySubmitActivity.class);
    startActivityForResult(intent,123);
  }
  /**
   * Reloads each time the fragment comes to the front, including the return from
   * CharitySubmitActivity.
   */
  @Override public void onResume() {
    super.onResume();
    loadCharities();
    getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
    getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
    ((TextView) getActivity().findViewById(R.id.tvText)).setText("Charity");
  }
}
