/*
 * Wraps android.util.Log behind a static switch. When the switch is off nothing is logged, and
 * each method returns its level constant instead of the byte count, or 0 for error.
 */
package com.jaltelix.common;

import android.util.Log;

public class LogUtil {

	static boolean enabled = true;

	public static void setEnabled(boolean isEnable) {

		enabled = isEnable;
	}

	public static int verbose(String tag, String msg) {
		return (enabled ? Log.v(tag, msg) : Log.VERBOSE);
	}

	public static int debug(String tag, String msg) {
		return (enabled ? Log.d(tag, msg) : Log.DEBUG);
	}

	public static int info(String tag, String msg) {
		return (enabled ? Log.i(tag, msg) : Log.INFO);
	}

	public static int error(String tag, String msg) {
		return (enabled ? Log.e(tag, msg) : 0);
	}
}
