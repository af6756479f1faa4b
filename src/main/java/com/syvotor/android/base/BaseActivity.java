package com.syvotor.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.main.AmbassadorMainActivity;
import com.jaltelix.client.ResponseCallback;
import com.jaltelix.common.DialogListener;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.gsc.login.LoginHelper;

import java.util.HashMap;

/**
 * The dialog and GSIN manager listener methods of this class are wrapped by
 * DefaultExceptionHandlingAspect, which logs and swallows any exception they throw.
 */
public class BaseActivity extends com.jaltelix.BaseActivity2 implements ResponseCallback, DialogListener {

	private static final String logTag = BaseActivity.class.getSimpleName();

	public LoginHelper sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initManager(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Callbacks arriving after destruction see a null sessionManager.
		sessionManager = null;
	}

	/**
	 * Initializes the login helper for the given context.
	 */
	protected void initManager(Context context) {
		sessionManager = LoginHelper.getInstance(context);
	}

	@Override
	public void onPositiveButtonClick(int requestId) {

	}

	@Override
	public void onPositiveButtonClick(int requestId, Object object) {

	}

	@Override
	public void onNegativeButtonClick(int requestId) {

	}

	@Override
	public void onGSINManagerPreResponse(String bizId) {
	}

	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		LogUtil.debug(logTag, "BaseActivity onGSINManagerResponse : " + bizId);
		// A result that is not a HashMap throws ClassCastException here, which the aspect logs and
		// swallows.
		@SuppressWarnings("unchecked")
		HashMap<String, Object> hmResult = (HashMap<String, Object>) object;

		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);

		LogUtil.debug(logTag, "BaseActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.debug(logTag, "BaseActivity onGSINManagerResponse returnMsg : " + returnMsg);

		// Any return code other than "0" counts as failure and shows a dialog.
		if (!returnCode.equals("0")) {
			// show the server's message on failure, or a generic one if it is empty
			if (returnMsg != null && !returnMsg.equals("")) {
				DialogUtil.showMessage(this, returnMsg, 50);
			} else {
				DialogUtil.showMessage(this, getString(R.string.unknown_error), 50);
			}
		}
	}

	@Override
	public void onGSINManagerPostResponse(String bizId) {
	}

	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
	}

	/**
	 * Both checks require the application object to be MainApplication.
	 */
	public boolean isSessionValid() {
		return ((MainApplication) getApplication()).isLoggedIn();
	}

	public boolean isVerified() {
		return ((MainApplication) getApplication()).isNoMemberLogin();
	}

	public void startMainActivity(Class mainClass, boolean isClearTop, boolean isFinishCurent) {
		startMainActivity(mainClass, isClearTop, isFinishCurent, null);
	}

	public void startMainActivity(Class mainClass, boolean isClearTop, boolean isFinishCurrent, Bundle bundle) {
		Intent intent = new Intent(this, mainClass);
		// With isClearTop, clears the activities above an existing instance of mainClass and reuses
		// that instance (delivered via onNewIntent) instead of creating a new one.
		if (isClearTop)
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (bundle != null)
			intent.putExtras(bundle);
		startActivity(intent);

		// Matched by simple name, so any class named like AmbassadorMainActivity gets the fade.
		// This must follow startActivity to affect that transition.
		if (mainClass.getSimpleName().equals(AmbassadorMainActivity.class.getSimpleName())) {
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		// Finishing after starting keeps this activity out of the back stack.
		if (isFinishCurrent) {
			finish();
		}
	}
}
