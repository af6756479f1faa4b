/*
 * Static helpers the screens call for shared UI chores: a language check, hiding the shared
 * progress dialog, opening a URL, chaining keyboard actions between fields and hiding the
 * keyboard. None of them keeps state of its own; dismissProgress only queues a message on
 * DialogUtil's handler.
 */
package com.jaltelix.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelix.callback.Callback;

/**
 * 공통 컴포넌트 > 화면 공통 처리
 */
public class CommonUtil {

	/**
	 * True when the UI language is Korean, by the same test buildAppShareParam uses for lang_code.
	 */
	public static boolean isKorean(Context context) {
		// Locale.getLanguage gives a lowercase language code, so "ko" gives true and "en" false;
		// the pattern accepts any code that contains ko.
		return context.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*");
	}

	/**
	 * Hides DialogUtil's shared progress dialog once no request is pending. May be called from the
	 * worker thread; the handler runs on the main looper.
	 */
	public static void dismissProgress() {
		// Returns at once: the message is only queued, and the dialog closes later, when the main
		// looper handles it.
		DialogUtil.handler.sendEmptyMessage(2);
	}

	/**
	 * 브라우저로 url 열기
	 */
	public static void openUrl(Context context, String url) {
		// context should be an Activity, since starting from another context needs
		// FLAG_ACTIVITY_NEW_TASK, which this intent does not carry; with no app for ACTION_VIEW on
		// the URI, startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}

	/**
	 * The keyboard's next action on from moves the focus to to, so fields that are not focusable
	 * at the moment are skipped.
	 */
	public static void setNextFocus(EditText from, final EditText to) {
		// IME_ACTION_NEXT makes the keyboard offer a next key; the listener below then moves the
		// focus itself.
		from.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		from.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					to.requestFocus();
					// Returning true consumes the action so it is not handled again; any other
					// action falls through to the default handling.
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * The keyboard's done action on editText calls callback.onComplete().
	 */
	public static void setEditorActionListener(final Callback callback, EditText editText) {
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Runs on the UI thread, straight from the keyboard's action event.
					callback.onComplete();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * 키보드 숨기기
	 */
	public static void hideKeyboard(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any view of the window would do; editText only supplies the window token.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
