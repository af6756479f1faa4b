/*
 * Reports launch state for the Application. Because wasInterrupted keeps its default false here,
 * isLaunching becomes true once onCreate runs.
 */
package com.jaltelix;

import android.app.Application;
import android.os.Message;

public class BaseApplication extends Application implements LaunchStateListener {
	private boolean wasInterrupted, wasCreated;
	
	@Override
	public void onCreate() {
		super.onCreate();
		wasCreated = true;
	}

	@Override
	public void handleMessage(Message msg) {
	}
	

	/**
	 * Application이 생성된 상태인지 여부 확인
	 */
	@Override
	public boolean isLaunching() {
		return (!wasInterrupted && wasCreated);
	}

}
