/*
 * Shows a long-duration toast with a custom view. The view is custom_layout_toast, inflated with
 * the activity's inflater, with the message text beside the ic_close1 image.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarex.blocklogyapp.R;

public class ToastHelper {

    Activity activity;

    public ToastHelper(Activity activity) {
        this.activity = activity;
    }

    public void showToast(String message) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // When the parent found in the activity is not null, inflate attaches the layout to it and
        // returns the parent. When it is null, inflate returns the layout itself.
        View layout = inflater.inflate(R.layout.custom_layout_toast, activity.findViewById(R.id.toast_layout_root));
        TextView text = layout.findViewById(R.id.toastTextView);
        ImageView image = layout.findViewById(R.id.toastImageView);

        text.setText(message);
        image.setImageResource(R.drawable.ic_close1);

        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
