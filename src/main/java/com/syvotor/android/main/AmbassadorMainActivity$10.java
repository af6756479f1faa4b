/*
 * Handles the left choice of the activity's confirmDialog. It shows a short toast, saves "1" under
 * the key user_agree_yn through saveLocationAgree, sets the static AppConfig.locationAgreed to 1
 * and hides the dialog. Clicks go from onClick through a join point into aroundOnClick, which runs
 * onAgreeLeftChosen and logs any Throwable with its stack trace without rethrowing. The join
 * point's static signature data is built once in the static initializer, before any instance can
 * receive a click.
 */
package com.syvotor.android.main;

import android.view.View;
import android.widget.Toast;

import com.syvotor.android.R;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$10 implements View.OnClickListener {

	/**
	 * Shared by every instance and filled once at class load, so each click builds its join point
	 * from the same description.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final AmbassadorMainActivity mainActivity;

	static {
		initStaticParts();
	}

	AmbassadorMainActivity$10(AmbassadorMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$10.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.main.AmbassadorMainActivity$3", "android.view.View", "v",
				"", "void"), 197);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		aroundOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Woven DefaultExceptionHandlingAspect advice: logs and swallows any error thrown by the click handler
	private static final Object aroundOnClick(AmbassadorMainActivity$10 listener, View v, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		try {
			onAgreeLeftChosen(listener, v, joinPoint);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The steps run in order. If saving throws, the catch stops the rest, so AppConfig.locationAgreed
	 * keeps its old value and the dialog stays open.
	 */
	private static final void onAgreeLeftChosen(AmbassadorMainActivity$10 listener, View v, JoinPoint joinPoint) {
		// The toast comes first, so it still appears when a later step throws and the handler
		// stops.
		Toast.makeText(listener.mainActivity.getApplicationContext(), R.string.custom_dialog_lbutton, Toast.LENGTH_SHORT).show();
		// The stored value is the string "1", while the next line writes the integer 1. Any change
		// to one should be made to the other so the saved value and the in-memory value agree.
		listener.mainActivity.saveLocationAgree("user_agree_yn", "1");
		// AppConfig.locationAgreed is a static field visible app-wide. This listener records 1,
		// and the right-choice listener records 2.
		AppConfig.locationAgreed = 1;
		listener.mainActivity.confirmDialog.hide();
	}
}
