package com.jaltelix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jaltelix.common.ViewCleaner;

public class AppCompatBaseActivity extends AppCompatActivity implements LaunchStateListener {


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
		// This is set only when saved state is restored. The next onResume clears it.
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
		// After destruction isNotCreated returns true and isLaunching returns false.
		wasCreated = false;

		View root = this.getWindow().getDecorView();
		ViewCleaner.clean(root);
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming marks the activity as launched, whether or not it was restored before.
		wasInterrupted = false;
		wasCreated = true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This keeps the newest intent, because getIntent keeps returning the one from launch.
		currentIntent = intent;
	}

	/**
	 * Activity가 복원되는 시점인지 여부 확인
	 */
	public boolean isRestoring() {
		return wasInterrupted;
	}

	/**
	 * Activity가 아직 생성되지 않았거나 종료된 상태인지 여부 확인
	 */
	public boolean isNotCreated() {
		return !wasCreated;
	}

	/**
	 * Activity가 시작되는 시점인지 여부 확인.(Activity 복원상태가 아닌경우)
	 */
	@Override
	public boolean isLaunching() {
		return (!wasInterrupted && wasCreated);
	}

	/**
	 * onNewIntent 함수와 연계되어 현재 Activity의 Intent를 반환하도록 처리.
	 */
	public Intent getCurrentIntent() {
		return currentIntent;
	}
	
	@Override
	public void handleMessage(Message msg) {
	}

}
