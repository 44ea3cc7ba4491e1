/*
 * Shows and hides a blocking progress dialog. Each helper creates one AlertDialog. showProgress
 * fills it with layout_custom_progress, makes it impossible to cancel with back or an outside
 * touch, gives it a transparent window and shows it. It returns the dialog so a caller can pass it
 * on, as QuestionBottomSheet does.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsarex.blocklogyapp.R;

public class ProgressHelper {

    AlertDialog dialog;
    Context context;

    public ProgressHelper(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
    }

    public AlertDialog showProgress() {

        if (dialog != null) {
            // Each call inflates a new view and sets it again, so calling it twice replaces the
            // content.
            View toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_custom_progress, null);
            dialog.setView(toastRoot);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        return dialog;
    }

    public void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
