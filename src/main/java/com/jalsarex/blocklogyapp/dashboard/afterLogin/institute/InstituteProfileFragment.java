/*
 * Fills six text views with the institute's stored name, institute, email, mobile, city and
 * registration values. It also hides and retitles parts of the host activity's header, the same
 * way the password fragment does.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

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
 * Shows the institute profile stored in the "jalsarex" preferences. No request is made.
 */
public class InstituteProfileFragment extends Fragment {

    String logTag = getClass().getName();

    View rootView;
    SharedPreferences prefs;
    @BindView(R.id.tvInstitutehead)
    TextView tvInstitutehead;
    @BindView(R.id.tvIname)
    TextView tvIname;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvRegisterd)
    TextView tvRegisterd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instituteprofile, container, false);
        rootView = view;
        // Binding must come before the setText calls below, because it is what assigns the six
        // text view fields.
        ButterKnife.bind(this, view);
        prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // The host activity's layout must contain llProfile, tvHeading and tvText, or these
        // lookups return null and throw.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView)getActivity().findViewById(R.id.tvText)).setText("Profile");

        // Values are read once, when the view is created. A missing key yields null, which
        // TextView shows as empty text. Later preference changes appear only when the view is
        // created again.
        tvInstitutehead.setText(prefs.getString("name", null));
        tvIname.setText(prefs.getString("institute", null));
        tvEmail.setText(prefs.getString("email", null));
        tvPhone.setText(prefs.getString("mobile", null));
        tvCity.setText(prefs.getString("city", null));
        tvRegisterd.setText(prefs.getString("registeredAt", null));

        return view;
    }


}
