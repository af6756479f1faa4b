/*
 * Messages reach the LaunchStateListener only while something else still holds it; once it is
 * collected, messages are dropped silently.
 */
package com.jaltelix.gsutil.and;

import android.os.Handler;
import android.os.Message;

import com.jaltelix.LaunchStateListener;

import java.lang.ref.WeakReference;

/**
 * Handler that hands its messages to the owning screen's handleMessage without keeping the screen
 * alive.
 */
public class WeakHandler extends Handler {
	private final WeakReference<LaunchStateListener> targetRef;

	public WeakHandler(LaunchStateListener target) {
		targetRef = new WeakReference<LaunchStateListener>(target);
	}

	@Override
	public void handleMessage(Message msg) {
		// Reads the reference once into a local, so it cannot be cleared between the null check
		// and the call.
		LaunchStateListener target = targetRef.get();
		if (target != null) {
			target.handleMessage(msg);
		}
	}
}
