package com.jalsarex.blocklogyapp.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class InstallReferrerReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String referrerString = intent.getStringExtra("referrer");

        SharedPreferences store = context.getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = store.edit();
        // Referrers containing "utm_source" are not stored, so any earlier refer_id in the
        // "jalsarex" store is left as it was.
        if (!referrerString.contains("utm_source"))
            editor.putString("refer_id", referrerString);
        editor.apply();
    }
}
