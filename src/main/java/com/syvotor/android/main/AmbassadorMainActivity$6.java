/*
 * Runnable that wires the activity's popupPager. It installs a MainPopupAdapter over the item list
 * given at construction, then an AmbassadorMainActivity$6$1 listener that tracks the selected
 * page. run builds a join point from a static part set in the static initializer and calls the
 * body inside a wrapper that logs and swallows any Throwable. If a step throws, run still returns
 * normally, with the pager set up only as far as the steps that completed.
 */
package com.syvotor.android.main;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$6 implements Runnable {
	private static JoinPoint.StaticPart runPart = null;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$6.class);
		runPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "run", "com.syvotor.android.main.AmbassadorMainActivity$14", "", "", "", "void"), 851);
	}

	@Override
	public void run() {
		JoinPoint joinPoint = Factory.makeJP(runPart, this, this);
		aspectOnRun(this, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the task body and logs any throwable instead of rethrowing it.
	private static final void aspectOnRun(AmbassadorMainActivity$6 target, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			setupPager(target, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleRunnableException \uc5d0\ub7ec");
			throwable.printStackTrace();
		}
	}

	private static final void setupPager(AmbassadorMainActivity$6 task, JoinPoint joinPoint) {
		// MainPopupAdapter is an inner class of the activity, so it is created through that
		// activity instance.
		task.activity.popupPager.setAdapter(task.activity.new MainPopupAdapter(task.activity, task.itemArray));
		// The listener receives this task, not the activity, and reaches the activity through the
		// task's activity field. setOnPageChangeListener replaces any listener set earlier through
		// the same method.
		task.activity.popupPager.setOnPageChangeListener(new AmbassadorMainActivity$6$1(task));
	}

	final AmbassadorMainActivity activity;

	/**
	 * Passed unchanged to the adapter; this task makes no other use of it.
	 */
	private final ArrayList itemArray;

	AmbassadorMainActivity$6(AmbassadorMainActivity activity, ArrayList arrayList) {
		this.activity = activity;
		this.itemArray = arrayList;
	}
}
