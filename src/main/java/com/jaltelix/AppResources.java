/*
 * Maps each library-side resource name to the app's R id of the same name, so library code reads
 * its strings and list row layout from AppResources while the values always follow
 * com.syvotor.android.R.
 */
package com.jaltelix;

/**
 * 라이브러리가 사용하는 리소스 목록. The library's resource table: each constant is the app's
 * resource of the same name.
 */
public final class AppResources {

	public static final class string {
		public static final int CONFIRM = com.syvotor.android.R.string.CONFIRM;
		public static final int CANCEL = com.syvotor.android.R.string.CANCEL;
		public static final int ALRET_DIALOG_TITLE = com.syvotor.android.R.string.ALRET_DIALOG_TITLE;
		public static final int PROGRESS_DIALOG_MESSAGE = com.syvotor.android.R.string.PROGRESS_DIALOG_MESSAGE;
	}

	public static final class layout {
		// Row layout of DialogUtil's selection list; its root is a TextView.
		public static final int text_list = com.syvotor.android.R.layout.text_list;
	}
}
