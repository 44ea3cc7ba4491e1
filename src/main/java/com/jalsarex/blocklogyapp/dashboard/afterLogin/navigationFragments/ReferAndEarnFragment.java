/*
 * Shows the user's referral link and lets them copy it, or send an invite through the share sheet
 * or through one specific messaging app. onCreateView reads the stored referurl preference, takes
 * its referral code and appends it to the store listing URL. onCopy, onShare and onWhats all reuse
 * that code and the same URL prefix.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.blocklogyapp.R;

public class ReferAndEarnFragment extends Fragment {
    @BindView(R.id.tvReferLink)
    TextView tvReferLink;
    /**
     * The invite is built as inviteMessage, the code, inviteSuffix, a blank line, then the link.
     */
    private String inviteMessage = "I'm inviting you to use Chainverse, a Platform where you'll learn Blockchain and Next-gen technologies along with live sessions of Blockchain Expert Trainers. To explore more, use my referal link   ";
    private String inviteSuffix = " to register yourself and earn rewards.";
    private String playStoreUrl = "https://play.google.com/store/apps/details?id=com.jalsarex.blocklogyapp&referrer=";
    SharedPreferences prefs;
    private String referCode;
    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_refer_and_earn,container,false);
        ButterKnife.bind(this, rootView);
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("Refer & Earn");
        prefs=getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // split("=")[1] takes the text between the first and second = of referurl; e.g. a value of
        // the form ...?code=AB12 gives AB12, which becomes the referrer parameter.
        tvReferLink.setText(playStoreUrl + prefs.getString("referurl",null).split("=")[1]);
        // Kept in a field so the click handlers can rebuild the link without reading preferences
        // again.
        referCode = prefs.getString("referurl",null).split("=")[1];
        return rootView;
    }
    @OnClick
    void onCopy() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies only the link, not the invite text.
        ClipData clip = ClipData.newPlainText("Copy", playStoreUrl+referCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
    }
    @OnClick
    void onShare() {
        Intent sendIntent = new Intent("android.intent.action.SEND");

        sendIntent.putExtra("android.intent.extra.SUBJECT", "Chainverse");
        sendIntent.putExtra("android.intent.extra.TEXT", inviteMessage + referCode + inviteSuffix + "\n\n" + playStoreUrl  + referCode);
        sendIntent.setType("text/plain");
        // The chooser always lets the user pick the target app.
        startActivity(Intent.createChooser(sendIntent, "Send to friend"));
    }
    @OnClick
    void onWhats() {
        PackageManager pm = getActivity().getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // Throws when WhatsApp is not installed
            PackageInfo info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            // setPackage limits the send to that one app, and this line runs only after the
            // package lookup above has succeeded.
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage + referCode + inviteSuffix + "\n\n" + playStoreUrl + referCode);
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getActivity(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
