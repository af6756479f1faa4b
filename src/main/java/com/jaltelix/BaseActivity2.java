package com.jaltelix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.jaltelix.common.ViewCleaner;
import com.jaltelix.gsutil.and.WeakHandler;

/**
 * Activity의 기본 기능이 포함된 클래스.
 */
public class BaseActivity2 extends Activity implements LaunchStateListener {
	
	private WeakHandler weakHandler = new WeakHandler(this);
	private boolean wasInterrupted,wasCreated;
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
		// This runs only on recreation from saved state, and onResume clears the flag again. So
		// isRestoring is true only until the next onResume.
		wasInterrupted = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Flags are reset so isNotCreated reports true after destruction.
		wasInterrupted = false;
		wasCreated = false;
		
		View root = this.getWindow().getDecorView();
		// The decor view is cleaned after super.onDestroy, while the window is still reachable.
		ViewCleaner.clean(root);
		System.gc();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This clears the restore flag on every resume, so isLaunching is true from here on.
		wasInterrupted = false;
		wasCreated = true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// getIntent still returns the launch intent, so callers should use getCurrentIntent for
		// the latest one.
		currentIntent = intent;
	}
	
	/**
	 * Activity가 복원되는 시점인지 여부 확인
	 */
	public boolean isRestoring(){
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
	public boolean isLaunching(){
		return (!wasInterrupted && wasCreated);
	}
	
	/**
	 * onNewIntent 함수와 연계되어 현재 Activity의 Intent를 반환하도록 처리.
	 */
	public Intent getCurrentIntent() {
		return currentIntent;
	}

	@Override
	public void handleMessage(Message msg) {}
}
