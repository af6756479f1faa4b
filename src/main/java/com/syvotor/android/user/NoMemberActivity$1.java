/*
 * Handles taps on the join button of the non-member login screen. Each onClick wraps its view in
 * an AspectJ join point built from a static part that is prepared once when the class loads. It
 * then hands off to a static wrapper that runs the real handler inside a try/catch, so a Throwable
 * from validation or from sending the request is logged and printed instead of leaving the click
 * callback.
 */
package com.syvotor.android.user;

import android.view.View;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoMemberActivity$1 implements View.OnClickListener {
	
	/**
	 * Static part for the onClick execution, filled in by the static initializer before any click
	 * can arrive.
	 */
	private static JoinPoint.StaticPart onClickJoinPoint;
	
	final NoMemberActivity activity;
	
	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("NoMemberActivity.java", NoMemberActivity$1.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvotor.android.user.NoMemberActivity$1", "android.view.View", "v", "", "void"), 194);
	}

	NoMemberActivity$1(NoMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
		aspectOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Returns null on every path, and onClick ignores the value.
	 */
	private static final Object aspectOnClick(NoMemberActivity$1 listener, View v, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onClickImpl(listener, v, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final void onClickImpl(NoMemberActivity$1 listener, View v, JoinPoint joinPoint) {
		// Only the join button id is handled, and a click from any other view falls through with
		// no effect. The request goes out only when validateInput returns true, so a failed check
		// leaves behind just the toast that it showed.
		switch(v.getId()) {
			case R.id.noMemberJoin:		
				if(listener.activity.validateInput()) {
					listener.activity.sendNoMemberLogin();
				}
				break;
		}
	}
	
}
