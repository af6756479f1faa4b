/*
 * Listens to a footer animation and, when it ends, asks the owning activity to show its footer for
 * the index fixed at construction, using the activity's bottomSwitch as it stands at that moment.
 * Each of the three callbacks builds a join point from a static part prepared once in the static
 * initializer. It then hands the call to a static wrapper that runs the body inside a catch-all
 * for Throwable. Start and repeat only write a debug line, and end is the one callback that
 * touches the activity. A failure in any body is logged with the aspect's TAG and its stack trace
 * is printed, so the animation framework never receives it.
 */
package com.syvotor.android.main;

import android.view.animation.Animation;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$4 implements Animation.AnimationListener {
	/**
	 * Join point templates for the three callbacks. They are null until initStaticParts runs, and
	 * only initStaticParts assigns them.
	 */
	private static JoinPoint.StaticPart onAnimationStartPart = null;
	private static JoinPoint.StaticPart onAnimationRepeatPart = null;
	private static JoinPoint.StaticPart onAnimationEndPart = null;

	final AmbassadorMainActivity activity;
	/**
	 * Footer index handed unchanged to showFooter when the animation ends.
	 */
	private final int index;

	static {
		// Runs once at class initialisation, before any instance exists, so the static parts are
		// set before a callback can pass them to Factory.makeJP.
		initStaticParts();
	}

	AmbassadorMainActivity$4(AmbassadorMainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$4.class);
		onAnimationStartPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onAnimationStart", "com.syvotor.android.main.AmbassadorMainActivity$12",
				"android.view.animation.Animation", "animation", "", "void"), 751);
		onAnimationRepeatPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onAnimationRepeat", "com.syvotor.android.main.AmbassadorMainActivity$12",
				"android.view.animation.Animation", "animation", "", "void"), 758);
		onAnimationEndPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onAnimationEnd", "com.syvotor.android.main.AmbassadorMainActivity$12",
				"android.view.animation.Animation", "animation", "", "void"), 763);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The join point carries this as both this and target, with the animation as its single
		// argument, and it is rebuilt on every call.
		JoinPoint joinPoint = Factory.makeJP(onAnimationEndPart, this, this, animation);
		aspectOnAnimationEnd(this, animation, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		JoinPoint joinPoint = Factory.makeJP(onAnimationRepeatPart, this, this, animation);
		aspectOnAnimationRepeat(this, animation, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		JoinPoint joinPoint = Factory.makeJP(onAnimationStartPart, this, this, animation);
		aspectOnAnimationStart(this, animation, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the callback body and logs any throwable instead of rethrowing it.
	private static final Object aspectOnAnimationStart(AmbassadorMainActivity$4 target, Animation animation, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		// result is never assigned, so the wrapper returns null whether or not the body throws.
		Object result = null;
		try {
			runOnAnimationStart(target, animation, proceedingJoinPoint);
		} catch(Throwable throwable) {
			// The throwable is logged and then swallowed, so the callback returns normally and
			// nothing propagates to the caller of onAnimationEnd.
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	private static final void runOnAnimationStart(AmbassadorMainActivity$4 animationListener, Animation animation, JoinPoint joinPoint) {
		LogUtil.debug("devlog", "HA onAnimationStart");
	}

	private static final Object aspectOnAnimationRepeat(AmbassadorMainActivity$4 target, Animation animation, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			runOnAnimationRepeat(target, animation, proceedingJoinPoint);
		} catch(Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	private static final void runOnAnimationRepeat(AmbassadorMainActivity$4 animationListener, Animation animation, JoinPoint joinPoint) {
		LogUtil.debug("devlog", "HA onAnimationRepeat");
	}

	/**
	 * Same catch-and-log shape as the start wrapper, but the body it guards is the only one here
	 * with an effect beyond logging.
	 */
	private static final Object aspectOnAnimationEnd(AmbassadorMainActivity$4 target, Animation animation, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		Object result = null;
		try {
			runOnAnimationEnd(target, animation, proceedingJoinPoint);
		} catch(Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
		return result;
	}

	private static final void runOnAnimationEnd(AmbassadorMainActivity$4 animationListener, Animation animation, JoinPoint joinPoint) {
		LogUtil.debug("devlog", "HA onAnimationEnd");

		// bottomSwitch is read here, when the animation ends, not when the listener was created,
		// so a change made while the animation runs is used. index is the value captured in the
		// constructor.
		animationListener.activity.showFooter(animationListener.activity.bottomSwitch, animationListener.index);
	}
}
