/*
 * Counts down and, on finishing, moves the activity's popupPager one page forward, going back to
 * page 0 after the last of itemArray's items. onTick has an empty body, so all work happens in
 * onFinish. Both callbacks build a join point from static parts set in the static initializer and
 * route through wrappers that log and swallow any Throwable. The current page comes from the
 * activity's sectionNumber, which the page-change listener in AmbassadorMainActivity$6$1 writes
 * when a page is selected.
 */
package com.syvotor.android.main;

import android.os.CountDownTimer;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$5 extends CountDownTimer {
	private static JoinPoint.StaticPart onTickPart = null;
	private static JoinPoint.StaticPart onFinishPart = null;

	/**
	 * Only its size is used, to find the last index for the wraparound.
	 */
	private final ArrayList itemArray;

	static {
		initStaticParts();
	}

	AmbassadorMainActivity$5(AmbassadorMainActivity activity, long millisInFuture, long countDownInterval, ArrayList itemArray) {
		// millisInFuture and countDownInterval go straight to CountDownTimer, and onFinish fires
		// once millisInFuture has elapsed after start().
		super(millisInFuture, countDownInterval);

		this.activity = activity;
		this.itemArray = itemArray;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$5.class);
		onTickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onTick", "com.syvotor.android.main.AmbassadorMainActivity$13", "long",
				"millisUntilFinished", "", "void"), 831);
		onFinishPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onFinish", "com.syvotor.android.main.AmbassadorMainActivity$13", "", "", "", "void"), 836);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The long is boxed so it can travel as the join point's Object argument.
		JoinPoint joinPoint = Factory.makeJP(onTickPart, this, this, Conversions.longObject(millisUntilFinished));
		aspectOnTick(this, millisUntilFinished, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the callback body and logs any throwable instead of rethrowing it.
	private static final Object aspectOnTick(AmbassadorMainActivity$5 target, long millisUntilFinished, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			onTickAdvice(target, millisUntilFinished, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	private static final void onTickAdvice(AmbassadorMainActivity$5 timer, long millisUntilFinished, JoinPoint joinPoint) {
	}

	@Override
	public void onFinish() {
		// With no arguments, makeJP gets only the static part, this and this.
		JoinPoint joinPoint = Factory.makeJP(onFinishPart, this, this);
		aspectOnFinish(this, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	private static final Object aspectOnFinish(AmbassadorMainActivity$5 target, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			advanceToNextItem(target, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	// Moves the pager to the next item, wrapping to the first after the last one.
	private static final void advanceToNextItem(AmbassadorMainActivity$5 timer, JoinPoint joinPoint) {
		// Example with three items: sectionNumber 2 equals size()-1 and goes to 0, and
		// sectionNumber 1 goes to 2. With an empty list, size()-1 is -1, so the wrap test does not
		// match any non-negative sectionNumber and the pager is asked for sectionNumber+1.
		if (timer.activity.sectionNumber == timer.itemArray.size() - 1) {
			timer.activity.popupPager.setCurrentItem(0);
		} else {
			timer.activity.popupPager.setCurrentItem(timer.activity.sectionNumber + 1);
		}
	}

	final AmbassadorMainActivity activity;
}
