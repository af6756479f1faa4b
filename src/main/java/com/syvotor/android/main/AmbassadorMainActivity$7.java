/*
 * Runnable that passes the activity's current bottomSwitch and 0 to runFooterAnimation. run builds
 * a join point from a static part prepared when the class loads. It then runs the body through a
 * wrapper that logs and swallows any Throwable, so a failing animation call never leaves run by
 * exception.
 */
package com.syvotor.android.main;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Runnable that toggles the footer, flipping bottomSwitch as it stands when the task runs.
 */
class AmbassadorMainActivity$7 implements Runnable {
	private static JoinPoint.StaticPart runPart = null;

	static {
		// Runs at class load, before any call to run, so runPart is set by the time makeJP reads
		// it.
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$7.class);
		runPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "run", "com.syvotor.android.main.AmbassadorMainActivity$15", "", "", "", "void"), 1144);
	}

	@Override
	public void run() {
		JoinPoint joinPoint = Factory.makeJP(runPart, this, this);
		aspectOnRun(this, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the task body and logs any throwable instead of rethrowing it.
	private static final void aspectOnRun(AmbassadorMainActivity$7 target, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		// Throwable, not just Exception, is caught, so errors raised by the animation call are
		// also logged here.
		try {
			toggleFooter(target, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleRunnableException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
	}

	private static final void toggleFooter(AmbassadorMainActivity$7 task, JoinPoint joinPoint) {
		// The second argument, 0, is the same value the click handler in AmbassadorMainActivity$8
		// passes alongside true.
		task.owner.runFooterAnimation(task.owner.bottomSwitch, 0);
	}

	final AmbassadorMainActivity owner;

	AmbassadorMainActivity$7(AmbassadorMainActivity activity) {
		this.owner = activity;
	}
}
