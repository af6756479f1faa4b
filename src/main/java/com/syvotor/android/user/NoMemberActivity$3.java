/*
 * Tracks the position chosen in the phone-prefix spinner, the one filled from the telno1 entries
 * of the logoutinfo response. NoMemberActivity attaches this listener only after that response has
 * filled firstSpinnerLabels. Both OnItemSelectedListener callbacks build a join point from static
 * parts prepared when the class loads. They then go through static wrappers that run the handler
 * inside a try/catch, which logs and prints any Throwable. Only a selection changes state;
 * clearing the selection leaves everything as it was.
 */
package com.syvotor.android.user;

import android.view.View;
import android.widget.AdapterView;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class NoMemberActivity$3 implements AdapterView.OnItemSelectedListener {
	
	/**
	 * The two static parts are built together in initJoinPoints, one for each listener callback.
	 */
	private static JoinPoint.StaticPart onItemSelectedJoinPoint;

	private static JoinPoint.StaticPart onNothingSelectedJoinPoint;
	
	final NoMemberActivity activity;

	static {
		initJoinPoints();
	}
	
	private static void initJoinPoints() {
		Factory factory = new Factory("NoMemberActivity.java", NoMemberActivity$3.class);
		onItemSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemSelected", "com.syvotor.android.user.NoMemberActivity$3", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 612);
		onNothingSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNothingSelected", "com.syvotor.android.user.NoMemberActivity$3", "android.widget.AdapterView", "parent", "", "void"), 619);
	}

	NoMemberActivity$3(NoMemberActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// position and id are boxed through Conversions so that all four arguments fit the Object
		// array the join point holds.
		JoinPoint joinPoint = Factory.makeJP(onItemSelectedJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});		
		aspectOnItemSelected(this, parent, view, position, id, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent){
    	JoinPoint joinPoint = Factory.makeJP(onNothingSelectedJoinPoint, this, this, parent);		
		aspectOnNothingSelected(this, parent, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    
    /**
     * Always returns null; onItemSelected discards it.
     */
    private static final Object aspectOnItemSelected(NoMemberActivity$3 listener, AdapterView parent, View view, int position, long id, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			setFirstSelection(listener, parent, view, position, id, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}

	private static final Object aspectOnNothingSelected(NoMemberActivity$3 listener, AdapterView parent, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onNothingSelectedImpl(listener, parent, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
    
	/**
	 * Stores the raw position with no offset. This list has no select_info header, so
	 * sendNoMemberLogin and the stored member info read firstSpinnerLabels at this same index:
	 * position 2 picks the third label as the prefix.
	 */
	private static final void setFirstSelection(NoMemberActivity$3 listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint){
		listener.activity.firstSpinnerSelection = position;
	}
	
	/**
	 * Leaves firstSpinnerSelection unchanged, so the last position chosen stays in effect.
	 */
	private static final void onNothingSelectedImpl(NoMemberActivity$3 listener, AdapterView parent, JoinPoint joinPoint){
		
	}
	
}
