/*
 * Shows the view_app_update layout as a prompt whose text, button label, icon image and target
 * address are all supplied by the caller. onCreate fills the views once: the label goes on the
 * button, Glide loads imageUrl into the icon, and an empty title or message hides its view. The
 * close icon shows only when showClose is true. Unlike AppUpdateDialog, the button opens url
 * through ACTION_VIEW instead of a store link built from the package name.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AppUpdateWithImageDialog extends Dialog {
    private TextView titleView, messageView, updateButton;
    ImageView closeButton,iconView;
    private Context context;

    String title, url,message,buttonText,imageUrl;
    private boolean showClose;


    /**
     * Argument order differs from field order: url, imageUrl and buttonText come after showClose,
     * and because they are all Strings, a call that swaps them still compiles.
     */
    public AppUpdateWithImageDialog(Context context, String title, String message, boolean showClose,String url, String imageUrl, String buttonText) {
        super(context);
        this.context = context;
        this.title = title;
        this.url=url;
        this.buttonText=buttonText;
        this.imageUrl=imageUrl;
        this.message = message;
        this.showClose = showClose;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_app_update);
        titleView = findViewById(R.id.tvTitle);
        messageView = findViewById(R.id.tvMessage);
        updateButton = findViewById(R.id.tvUpdateNow);
        // The label is set without an emptiness check, so a null or empty buttonText leaves the
        // button blank rather than hidden.
        updateButton.setText(buttonText);
        iconView= findViewById(R.id.ivApplication);
        // Glide loads imageUrl asynchronously with no fade animation and shows logo_black until
        // the image arrives; if the load fails or imageUrl is null, the placeholder stays.
        Glide.with(context).load(imageUrl).apply(RequestOptions.noAnimation()).apply(RequestOptions.placeholderOf(R.drawable.logo_black)).into(iconView);

        closeButton = findViewById(R.id.ivClose);


        Log.d("dcsdc", "it reached update dialog");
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

        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        else
            titleView.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(message)) {
            // The message is the server's text, shown as it is: a "%" in it stays a "%".
            messageView.setText(message);
        } else
            messageView.setVisibility(View.GONE);


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // url goes straight to ACTION_VIEW, so whichever installed app claims its
                    // scheme decides what opens, for example a browser for an https address.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

    }
}
