/*
 * Page-change listener for the activity's popupPager that records the selected page and restarts
 * the activity's popupTimer, so the next automatic move waits a full countdown after each
 * selection. It reaches the activity through the AmbassadorMainActivity$6 task that created it.
 * Each of the three ViewPager callbacks builds a join point from static parts set up when the
 * class loads, then calls a wrapper that logs and swallows any Throwable. Only onPageSelected has
 * a body; the scroll and scroll-state callbacks run empty bodies inside the same wrapper.
 */
package com.syvotor.android.main;

import android.support.v4.view.ViewPager;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$6$1 implements ViewPager.OnPageChangeListener {
	/**
	 * Join point templates, one per callback, filled once by initStaticParts.
	 */
	private static JoinPoint.StaticPart onPageSelectedPart = null;
	private static JoinPoint.StaticPart onPageScrolledPart = null;
	private static JoinPoint.StaticPart onPageScrollStateChangedPart = null;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$6$1.class);
		onPageSelectedPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onPageSelected", "com.syvotor.android.main.AmbassadorMainActivity$14$1", "int",
				"position", "", "void"), 859);
		// The scrolled signature lists three parameter types and three names joined by colons,
		// matching the three boxed values passed on each call.
		onPageScrolledPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onPageScrolled", "com.syvotor.android.main.AmbassadorMainActivity$14$1", "int:float:int",
				"arg0:arg1:arg2", "", "void"), 866);
		onPageScrollStateChangedPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onPageScrollStateChanged", "com.syvotor.android.main.AmbassadorMainActivity$14$1", "int",
				"arg0", "", "void"), 867);
	}

	@Override
	public void onPageSelected(int position) {
		// position is boxed to an Integer for the join point's argument list.
		JoinPoint joinPoint = Factory.makeJP(onPageSelectedPart, this, this, Conversions.intObject(position));
		aspectOnPageSelected(this, position, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the callback body and logs any throwable instead of rethrowing it.
	private static final Object aspectOnPageSelected(AmbassadorMainActivity$6$1 target, int position, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			selectPage(target, position, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	// Remembers the selected page and restarts the auto-slide timer.
	private static final void selectPage(AmbassadorMainActivity$6$1 listener, int position, JoinPoint joinPoint) {
		// sectionCount and sectionNumber are both set to the same position. sectionNumber is the
		// value AmbassadorMainActivity$5 compares with the last index to pick the next page.
		listener.owner.activity.sectionCount = position;
		listener.owner.activity.sectionNumber = position;

		// cancel followed by start restarts the countdown from its full length, so every selection
		// gets a fresh interval. ViewPager also reports moves made by setCurrentItem to a
		// different page, so a move made by a countdown timer arrives here and starts the next
		// countdown.
		listener.owner.activity.popupTimer.cancel();
		listener.owner.activity.popupTimer.start();
	}

	/**
	 * The task that installed this listener. Its activity field is the only route from here to the
	 * activity.
	 */
	final AmbassadorMainActivity$6 owner;

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The three values are passed to makeJP as an Object array rather than as separate
		// arguments.
		JoinPoint joinPoint = Factory.makeJP(onPageScrolledPart, this, this,
				new Object[]{Conversions.intObject(position), Conversions.floatObject(positionOffset), Conversions.intObject(positionOffsetPixels)});
		aspectOnPageScrolled(this, position, positionOffset, positionOffsetPixels, joinPoint, DefaultExceptionHandlingAspect.aspectOf(),
				(ProceedingJoinPoint) joinPoint);
	}

	private static final Object aspectOnPageScrolled(AmbassadorMainActivity$6$1 target, int position, float positionOffset, int positionOffsetPixels,
			JoinPoint joinPoint, DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			onPageScrolledAdvice(target, position, positionOffset, positionOffsetPixels, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	/**
	 * Empty body, so scrolling passes through the wrapper without any effect.
	 */
	private static final void onPageScrolledAdvice(AmbassadorMainActivity$6$1 listener, int position, float positionOffset, int positionOffsetPixels, JoinPoint joinPoint) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		JoinPoint joinPoint = Factory.makeJP(onPageScrollStateChangedPart, this, this, Conversions.intObject(state));
		aspectOnPageScrollStateChanged(this, state, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	private static final Object aspectOnPageScrollStateChanged(AmbassadorMainActivity$6$1 target, int state, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			onPageScrollStateAdvice(target, state, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	private static final void onPageScrollStateAdvice(AmbassadorMainActivity$6$1 listener, int state, JoinPoint joinPoint) {

	}

	/**
	 * owner must be non-null, because selectPage dereferences it on every selection.
	 */
	AmbassadorMainActivity$6$1(AmbassadorMainActivity$6 owner) {
		this.owner = owner;
	}
}
