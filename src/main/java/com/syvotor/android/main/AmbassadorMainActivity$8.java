/*
 * Click handler that stops the activity's popupTimer, drops the reference, clears timerRunning and
 * then calls runFooterAnimation with true and 0. onClick builds a join point from a static part
 * set when the class loads. It runs the body in a wrapper that logs and swallows any Throwable.
 */
package com.syvotor.android.main;

import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that stops the popup countdown and slides the footer out.
 */
class AmbassadorMainActivity$8 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickPart = null;

	static {
		initStaticParts();
	}

	AmbassadorMainActivity$8(AmbassadorMainActivity activity) {
		this.activity = activity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$8.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.main.AmbassadorMainActivity$16", "android.view.View", "v",
				"", "void"), 1156);
	}

	@Override
	public void onClick(View v) {
		// The clicked view is the join point's single argument. The body receives it but does not
		// read it.
		JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
		aspectOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the click body and logs any throwable instead of rethrowing it.
	private static final Object aspectOnClick(AmbassadorMainActivity$8 target, View v, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			cancelTimerAndHideFooter(target, v, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	private static final void cancelTimerAndHideFooter(AmbassadorMainActivity$8 listener, View v, JoinPoint joinPoint) {
		//  팝업 타이머 종료 후 초기화
		listener.activity.popupTimer.cancel();
		// Cancelling first matters: once the field is null the activity can no longer reach this
		// timer to stop it, so dropping it while it runs would leave its callbacks firing.
		listener.activity.popupTimer = null;
		// timerRunning goes to false in the same step in which the timer is stopped and dropped.
		listener.activity.timerRunning = false;
		// true is passed explicitly here, where AmbassadorMainActivity$7 passes the current
		// bottomSwitch.
		listener.activity.runFooterAnimation(true, 0);
	}

	final AmbassadorMainActivity activity;
}
