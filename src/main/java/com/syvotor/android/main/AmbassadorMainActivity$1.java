/*
 * Click listener that opens the owning activity's popupRequest dialog. A click enters onClick,
 * which wraps it in an AspectJ join point built from a static part prepared once at class load.
 * The join point then passes to aroundOnClick, which runs showDialog so that any failure stays
 * inside the listener.
 */
package com.syvotor.android.main;

import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$1 implements View.OnClickListener {

	/**
	 * Set by the static initializer before any instance can exist, and shared by all instances, so
	 * it is non-null by the first click.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final AmbassadorMainActivity mainActivity;

	static {
		initStaticParts();
	}

	AmbassadorMainActivity$1(AmbassadorMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$1.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.main.AmbassadorMainActivity$1", "android.view.View", "v",
				"", "void"), 182);
	}

	@Override
	public void onClick(View v) {
		// A new join point is built for each click, with this listener as both this and target and
		// the clicked view as its single argument.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		aroundOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Woven DefaultExceptionHandlingAspect advice: logs and swallows any error thrown by the click handler
	private static final Object aroundOnClick(AmbassadorMainActivity$1 listener, View v, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		try {
			showDialog(listener, v, joinPoint);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			e.printStackTrace();
		}
		return null;
	}

	private static final void showDialog(AmbassadorMainActivity$1 listener, View v, JoinPoint joinPoint) {
		// popupRequest is read from the activity at click time, so it must be assigned before the
		// user can click; if it is still null, the resulting exception ends in the catch above.
		listener.mainActivity.popupRequest.show();
	}
}
