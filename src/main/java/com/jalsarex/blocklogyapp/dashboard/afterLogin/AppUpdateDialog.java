/*
 * Shows a title-less dialog that asks the user to update the app. The title, message and close
 * flag come in through the constructor and are applied to the view_app_update layout in onCreate.
 * An empty title or message hides its view, and the close icon appears only when showClose is
 * true. The update button opens this app's own store listing through a market: URI and falls back
 * to the web store page when no app handles that URI.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;

public class AppUpdateDialog extends Dialog {
    private TextView titleView, messageView, updateButton;
    ImageView closeButton;
    private Context context;

    String title, message;
    private boolean showClose;


    /**
     * Only stores the arguments, because the views don't exist until onCreate inflates the layout.
     */
    public AppUpdateDialog(Context context, String title, String message, boolean showClose) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.showClose = showClose;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView, because Android rejects a window feature requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_app_update);
        titleView = findViewById(R.id.tvTitle);
        messageView = findViewById(R.id.tvMessage);
        updateButton = findViewById(R.id.tvUpdateNow);
        closeButton = findViewById(R.id.ivClose);


        Log.d("dcsdc", "it reached update dialog");

        // When the icon is GONE, back-key cancel is the remaining way out, which Dialog allows by
        // default.
        if (showClose)
            closeButton.setVisibility(View.VISIBLE);
        else
            closeButton.setVisibility(View.GONE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view instead of
        // leaving blank space.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        else
            titleView.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(message)) {
            messageView.setText(String.format(message));
        } else
            messageView.setVisibility(View.GONE);


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is read at click time, so the listing always belongs to the app
                // that is running this dialog.
                final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                // If no installed app handles market: URIs, startActivity throws
                // ActivityNotFoundException and the catch opens the same listing as an https page
                // in a browser.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

    }
}
