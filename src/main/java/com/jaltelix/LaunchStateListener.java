/*
 * Implemented by the base activities and the application to report launch state and receive
 * messages.
 */
package com.jaltelix;

import android.os.Message;

public interface LaunchStateListener {
	boolean isLaunching();
	void handleMessage(Message msg);
}
