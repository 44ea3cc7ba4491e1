/*
 * Fills a profile page from the "jalsarex" preferences: name, institute, email and mobile go into
 * four text views, and the host activity's title is set to "Profile".
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.hod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;

/**
 * Shows profile details read only from the "jalsarex" preferences; nothing is fetched from the
 * network.
 */
public class HodProfileFragment extends Fragment {
    String logTag = this.getClass().getName();
    View rootView;
    @BindView(R.id.tvScount)
    TextView tvScount;
    @BindView(R.id.tvInstitutename)
    TextView tvInstitutename;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hodprofile, container, false);
        ButterKnife.bind(this, rootView);
        prefs = getActivity().getSharedPreferences(
                "jalsarex", Context.MODE_PRIVATE);
        // Hides the host's profile header and heading, then reuses the host's tvText as the page
        // title.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        TextView textView = getActivity().findViewById(R.id.tvText);
        textView.setText("Profile");
        // Uses null as the default, so a key that was never stored (for example after logout
        // cleared the file) makes TextView show empty text.
        tvScount.setText(prefs.getString("name", null));
        tvInstitutename.setText(prefs.getString("institute", null));
        tvEmail.setText(prefs.getString("email", null));
        tvPhone.setText(prefs.getString("mobile", null));
        return rootView;
    }
}
