/*
 * Click handler that calls hide() on the activity's popupRequest. onClick builds a join point from
 * a static part prepared when the class loads. It runs the body through a wrapper that logs and
 * swallows any Throwable and returns null. The clicked view is carried as the join point argument
 * but is not read.
 */
package com.syvotor.android.main;

import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$9 implements View.OnClickListener {
	/**
	 * Set once by initStaticParts and read by makeJP on each click.
	 */
	private static JoinPoint.StaticPart onClickPart = null;

	static {
		initStaticParts();
	}

	AmbassadorMainActivity$9(AmbassadorMainActivity activity) {
		this.activity = activity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$9.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.main.AmbassadorMainActivity$2", "android.view.View", "v",
				"", "void"), 190);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
		aspectOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the click body and logs any throwable instead of rethrowing it.
	private static final Object aspectOnClick(AmbassadorMainActivity$9 target, View v, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		// result stays null, so the wrapper returns null whether or not the body throws.
		Object result = null;
		try {
			hideLocationAgreeDialog(target, v, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	private static final void hideLocationAgreeDialog(AmbassadorMainActivity$9 listener, View v, JoinPoint joinPoint) {
		// popupRequest is read at click time, so the handler acts on whatever object the field
		// holds at that moment.
		listener.activity.popupRequest.hide();
	}

	final AmbassadorMainActivity activity;
}
