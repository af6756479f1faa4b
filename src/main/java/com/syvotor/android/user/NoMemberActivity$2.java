/*
 * Records whether the terms-agreement checkbox is ticked. onCheckedChanged boxes its arguments
 * into a join point, and a static wrapper then calls setAgreed inside a try/catch that logs and
 * prints any Throwable rather than rethrowing it. The stored flag is the first thing validateInput
 * checks, and sendNoMemberLogin turns it into Y or N.
 */
package com.syvotor.android.user;

import android.widget.CompoundButton;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class NoMemberActivity$2 implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Built once in the static initializer, so each callback only has to add its own arguments.
	 */
	private static JoinPoint.StaticPart onCheckedChangedJoinPoint;
	
	final NoMemberActivity activity;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("NoMemberActivity.java", NoMemberActivity$2.class);
		onCheckedChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.syvotor.android.user.NoMemberActivity$2", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 176);
	}

	NoMemberActivity$2(NoMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The primitive isChecked goes through Conversions.booleanObject because a join point
		// carries its arguments as objects.
		JoinPoint joinPoint = Factory.makeJP(onCheckedChangedJoinPoint, this, this, buttonView, Conversions.booleanObject(isChecked));		
		aspectOnCheckedChanged(this, buttonView, isChecked, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Returns null whether or not setAgreed throws, and the caller discards the value.
	 */
	private static final Object aspectOnCheckedChanged(NoMemberActivity$2 listener, CompoundButton buttonView, boolean isChecked, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			setAgreed(listener, buttonView, isChecked, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final void setAgreed(NoMemberActivity$2 listener, CompoundButton buttonView, boolean isChecked, JoinPoint joinPoint) {
		// Writes the package-private field on the activity directly, with no UI refresh, so the
		// next validateInput or sendNoMemberLogin sees the new value.
		listener.activity.agreedToTerms = isChecked;
	}
	
}
