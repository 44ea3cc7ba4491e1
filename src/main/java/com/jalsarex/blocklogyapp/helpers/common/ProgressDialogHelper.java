/*
 * Keeps a single static progress dialog that the user cannot cancel. showProgress builds a new one
 * only when none is showing, so a second call while one is visible keeps the first message.
 */
package com.jalsarex.blocklogyapp.helpers.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * This class is used to provide progress dialog implementation
 */

public class ProgressDialogHelper {
	static ProgressDialog progressDialog;

	public  static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}

	}

	public static void showProgress(Context ctx, String message) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new ProgressDialog(ctx);
			progressDialog.setMessage(message);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
	}
}
