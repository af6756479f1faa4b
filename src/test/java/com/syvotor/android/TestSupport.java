package com.syvotor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: waiting for the app's requests, and reading what a screen or dialog shows. */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Forgets the LoginHelper singleton, which keeps the Context it was first made with: Robolectric gives each
	 * test a new application in the same class loader, where a device process would start afresh.
	 */
	public static void freshProcess() throws Exception {
		java.lang.reflect.Field instance = com.jaltelix.gsc.login.LoginHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Waits until the app's background requests are done and the main looper has run what they posted. */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || workerStarting();
			quiet = busy ? 0 : quiet + 1;
			Thread.sleep(busy ? 20 : 5);
		}
	}

	/**
	 * A pool thread just handed a request is not yet counted as active, but it runs (an idle one waits): without this,
	 * settle() could return before a request made a moment ago has even started.
	 */
	private static boolean workerStarting() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("AsyncTask #") && t.getState() == Thread.State.RUNNABLE) {
				return true;
			}
		}
		return false;
	}

	/** settle(), then lets the app's delayed messages of the next millis run. */
	public static void settle(long millis) throws InterruptedException {
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		settle();
	}

	/** The texts of the TextViews under root, in layout order, one a line. */
	public static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		collect(root, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** The dialog shown last, if it is still showing; else null. */
	public static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** The texts of the dialog shown last, or "" when none shows. */
	public static String dialogText() {
		Dialog d = dialog();
		return d == null ? "" : texts(d.getWindow().getDecorView());
	}
}
