/*
 * Tracks an activity group's launch state with two flags driven by lifecycle callbacks, and keeps
 * the latest delivered intent. On a fresh start, onCreate then onResume leave isLaunching true. On
 * restore, onRestoreInstanceState sets wasInterrupted after onCreate, so isLaunching stays false
 * until onResume clears it.
 */
package com.jaltelix;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.jaltelix.common.ViewCleaner;

public class BaseActivityGroup extends ActivityGroup implements LaunchStateListener {
	private boolean wasInterrupted, wasCreated;
	private Intent currentIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wasCreated = true;
		currentIntent = getIntent();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		wasInterrupted = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		wasInterrupted = false;
		wasCreated = false;

		// After the flags are reset, the decor view is handed to ViewCleaner and a garbage
		// collection is requested.
		View root = this.getWindow().getDecorView();
		ViewCleaner.clean(root);
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		wasInterrupted = false;
		wasCreated = true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		currentIntent = intent;
	}

	/**
	 * Activity가 시작되는 시점인지 여부 확인.(Activity 복원상태가 아닌경우)
	 */
	@Override
	public boolean isLaunching() {
		return (!wasInterrupted && wasCreated);
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
