/*
 * Puts the cursor in a field and asks the system to show the soft keyboard for it.
 */
package com.jaltelix.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewUtil {

	/**
	 * Gives editText the focus and shows the keyboard for it.
	 */
	public static void focusEdit(Context context, EditText editText) {
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT is only a request, which the system may decline.
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
