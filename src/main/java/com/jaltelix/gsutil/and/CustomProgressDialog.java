/*
 * ProgressDialog subclass with a static factory that builds, configures and shows one in a single
 * call.
 */
package com.jaltelix.gsutil.and;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog shown by the screens while a request runs.
 */
public class CustomProgressDialog extends ProgressDialog {

	public CustomProgressDialog(Context context) {
		super(context);
	}

	/**
	 * Same arguments as ProgressDialog.show.
	 */
	public static CustomProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, OnCancelListener cancelListener) {
		CustomProgressDialog dialog = new CustomProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		// The dialog is already on screen when returned, so the caller keeps it only to dismiss
		// it; context must be a window-owning Activity that is still alive.
		dialog.show();
		return dialog;
	}
}
