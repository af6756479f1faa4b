/*
 * Main screen activity whose onCreate inflates the layout and wires its two top icons. The left
 * icon opens the sliding menu and the right one opens the map, each through a listener class that
 * holds this activity. onCreate passes the work to guardedOnCreate, so any exception during setup,
 * including one from a missing view, is logged instead of leaving onCreate.
 */
package com.syvotor.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RootMainActivity extends Activity {

	private static JoinPoint.StaticPart onCreateStaticPart = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("RootMainActivity.java", RootMainActivity.class);
		onCreateStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.syvotor.android.RootMainActivity", "android.os.Bundle",
				"savedInstanceState", "", "void"), 43);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
		guardedOnCreate(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), this, (ProceedingJoinPoint) joinPoint);
	}

	private static final void initViews(RootMainActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
		// Must be the first step: an exception before it completes would skip super.onCreate,
		// which Android requires every activity to call.
		activity.superOnCreate(savedInstanceState);
		activity.setContentView(R.layout.activity_main2);
		// The icons are looked up inside mainTopLayout, not the whole window; if that container is
		// missing, top is null and the next line throws.
		View top = activity.findViewById(R.id.mainTopLayout);
		ImageView topIconLeft = (ImageView)top.findViewById(R.id.topMainIcon1);
		// Each listener keeps this activity and uses it as its Intent context and as the receiver
		// of the result, so the request codes 1000 and 1001 come back here.
		topIconLeft.setOnClickListener(new RootMainActivity$1(activity));
		ImageView topIconRight = (ImageView)top.findViewById(R.id.topMainIcon3);
		topIconRight.setOnClickListener(new RootMainActivity$2(activity));
	}

	// Runs the body of onCreate; any exception is logged and swallowed.
	private static final Object guardedOnCreate(RootMainActivity activity, Bundle savedInstanceState,
			JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, Activity targetActivity,
			ProceedingJoinPoint pjp) {
		try {
			initViews(activity, savedInstanceState, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleActivityException 에러");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Lets the static initViews call Activity.onCreate for this instance.
	 */
	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
