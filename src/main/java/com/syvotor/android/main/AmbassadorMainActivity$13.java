/*
 * Opens MyNearLocationActivity with JOIN_MENU set to 0 when its view is clicked. onClick wraps the
 * click in a join point built from a static part prepared once at class load. It hands that join
 * point to aroundOnClick, which runs openNearLocation and logs any Throwable instead of letting it
 * reach the view framework.
 */
package com.syvotor.android.main;

import android.os.Bundle;
import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.map.MyNearLocationActivity;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$13 implements View.OnClickListener {

	/**
	 * Filled by the static initializer and shared by all instances, so building the join point in
	 * onClick needs no per-instance setup.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final AmbassadorMainActivity mainActivity;

	static {
		initStaticParts();
	}

	AmbassadorMainActivity$13(AmbassadorMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$13.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.main.AmbassadorMainActivity$6", "android.view.View", "v",
				"", "void"), 292);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		aroundOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Woven DefaultExceptionHandlingAspect advice: logs and swallows any error thrown by the click handler
	private static final Object aroundOnClick(AmbassadorMainActivity$13 listener, View v, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		try {
			openNearLocation(listener, v, joinPoint);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			e.printStackTrace();
		}
		return null;
	}

	private static final void openNearLocation(AmbassadorMainActivity$13 listener, View v, JoinPoint joinPoint) {
		Bundle bundle = new Bundle();
		// Other listeners on the same activity open MyNearLocationActivity with JOIN_MENU 1, 2 and
		// 3, so this 0 is the only thing that sets this entry apart.
		bundle.putInt("JOIN_MENU", 0);
		// The flags true and false match those passed by every other navigation listener in this
		// package. A failure inside moveToActivity is caught and logged by aroundOnClick.
		listener.mainActivity.moveToActivity(MyNearLocationActivity.class, true, false, bundle);
	}
}
