/*
 * Shows alert, list and progress dialogs on a Context, and forwards clicks to that Context when it
 * implements DialogListener, tagging each callback with the caller's requestId. showConfirm and
 * showMessage differ only in whether a negative button is added, and showListDialog reports the
 * chosen row wrapped in a Position. The progress dialog is one static instance driven by handler
 * messages on the main looper: what 1 shows it, and what 2 lowers pendingRequests and closes it
 * once the count is zero. Nothing in this class increments pendingRequests.
 */
package com.jaltelix.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jaltelix.AppResources;
import com.jaltelix.model.Position;

import java.util.ArrayList;

/**
 * 공통 컴포넌트 > 메시지 박스 처리 컴포넌트
 */
public class DialogUtil {
	private static final String TAG = DialogUtil.class.getSimpleName();

	/**
	 * Lowered by handler message 2 but never below zero; the progress dialog closes only when this
	 * count is zero.
	 */
	public static int pendingRequests = 0;
	/**
	 * At most one progress dialog exists, because message 1 does nothing while this is non-null.
	 */
	private static ProgressDialog progressDialog = null;

	public static void showConfirm(Context context, String message,
			int requestId) {
		// Passing true for negativeBtn adds the cancel button, which reports
		// onNegativeButtonClick.
		showAlertDialog(context, message, requestId,
				AppResources.string.CONFIRM, AppResources.string.CANCEL, null, true, false);
	}

	public static void showMessage(Context context, String message,
			int requestId) {
		// Builds the same dialog without a negative button; the cancel resource is passed but
		// never shown.
		showAlertDialog(context, message, requestId,
				AppResources.string.CONFIRM, AppResources.string.CANCEL, null, false, false);
	}
	
	public static void showListDialog(Context context,
			int resTitleId, ArrayList<String> itemsStr, int requestId, int position) {
		showSelectionDialog(context, resTitleId, itemsStr, requestId,
				position, false);
	}

	/**
	 * Button callbacks reach the host only when context implements DialogListener; otherwise the
	 * buttons just close the dialog. A non-null object selects onPositiveButtonClick(int, Object)
	 * instead of onPositiveButtonClick(int). Any exception is logged and swallowed, so the caller
	 * cannot tell whether the dialog appeared.
	 */
	public static void showAlertDialog(final Context context, String message,
			final int requestId, int resOkBtn, int resCancelBtn, final Object object,
			final boolean negativeBtn, final boolean htmlOption) {

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(AppResources.string.ALRET_DIALOG_TITLE);
			// Because the dialog is not cancelable, the back key and outside touches leave it
			// open, and only a button closes it.
			builder.setCancelable(false);

			builder.setPositiveButton(resOkBtn,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (context instanceof DialogListener) {

								if (object == null) {
									((DialogListener) context).onPositiveButtonClick(requestId);
								} else {
									((DialogListener) context).onPositiveButtonClick(requestId, object);
								}
							}
						}
					});

			if (negativeBtn) {
				builder.setNegativeButton(resCancelBtn,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if (context instanceof DialogListener) {
									((DialogListener) context).onNegativeButtonClick(requestId);
								}
							}
						});
			}

			if (htmlOption) {
				// With htmlOption set, tags such as <b> are rendered through Html.fromHtml;
				// otherwise they appear literally.
				builder.setMessage(Html.fromHtml(message));
			} else {
				builder.setMessage(message);
			}

			AlertDialog dialog = builder.create();

			// The buttons are styled in onShow, once the shown dialog has them.
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {

					Button btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
					btnPositive.setTypeface(Typeface.MONOSPACE);

					if (negativeBtn) {
						Button btnNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
						btnNegative.setTypeface(Typeface.MONOSPACE);
					}
				}
			});

			dialog.show();

			// TextView에 폰트 적용
			int alertTitle = context.getResources().getIdentifier("alertTitle", "id", "android");
			TextView titleView = (TextView) dialog.findViewById(alertTitle);
			titleView.setTypeface(Typeface.MONOSPACE);
			TextView msgView = (TextView) dialog.findViewById(android.R.id.message);
			msgView.setTypeface(Typeface.MONOSPACE);
		} catch (Exception e) {
			LogUtil.error(TAG, "showAlertDialog Exception e : " + e.toString());
			e.printStackTrace();
		}
	}

	public static void showSelectionDialog(final Context context,
			int resTitleId, ArrayList<String> itemsStr, final int requestId, final int optionPosition,
			boolean isChange) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(resTitleId);

			// 목록 어댑터 생성
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
					context, AppResources.layout.text_list, itemsStr);

			builder.setAdapter(arrayAdapter,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// which is the 0-based row index, so Position gets it plus one;
							// tapping the third row sends 3 together with the caller's
							// optionPosition.
							Position itemchange = new Position(optionPosition, which+1);
							if (context instanceof DialogListener) {
								((DialogListener) context).onPositiveButtonClick(requestId, itemchange);
							}
						}
					});

			AlertDialog dialog = builder.create();

			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {

					Button btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
					btnPositive.setTypeface(Typeface.MONOSPACE);
				}
			});

			dialog.show();

			// TextView에 폰트 적용
			int alertTitle = context.getResources().getIdentifier("alertTitle", "id", "android");
			TextView titleView = (TextView) dialog.findViewById(alertTitle);
			titleView.setTypeface(Typeface.MONOSPACE);
		} catch (Exception e) {
			LogUtil.error(TAG, "showAlertDialogList Exception e : "
					+ e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Because the handler runs on the main looper, messages sent from any thread touch the
	 * progress dialog and pendingRequests on the UI thread.
	 */
	static final Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message message) {
			Object object = message.obj;
			Context context = null;
			if (object instanceof Context) {
				context = (Context) object;
			}
			switch (message.what) {
				case 1:
					if (progressDialog == null) {
						// Message 1 needs a Context in message.obj; any other obj leaves context
						// null, and this line throws NullPointerException.
						progressDialog = ProgressDialog.show(context, "",
								context.getResources().getText( 
										AppResources.string.PROGRESS_DIALOG_MESSAGE));
					}

					break;

				case 2:
					if (pendingRequests > 0) {
						pendingRequests--;
					}

					// A zero count with no dialog showing does nothing, so an extra message 2 has
					// no effect.
					if (pendingRequests == 0 && progressDialog != null) {
						progressDialog.cancel();
						progressDialog = null;
					}
					break;
			}
		}
	};
}
