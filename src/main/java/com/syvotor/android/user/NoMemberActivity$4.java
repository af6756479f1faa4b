/*
 * Tracks the position chosen in the spinner filled from the sex entries of the logoutinfo
 * response. NoMemberActivity reads that position to pick a code from secondSpinnerItems. Each
 * callback builds a join point from a static part made when the class loads, then calls a static
 * wrapper. The wrapper runs the handler inside a try/catch that logs and prints any Throwable
 * instead of rethrowing it. A selection updates secondSpinnerSelection, and an empty selection
 * changes nothing.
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

class NoMemberActivity$4 implements AdapterView.OnItemSelectedListener {
	
	/**
	 * The two static parts are prepared once by initJoinPoints, so the callbacks only need to add
	 * their runtime arguments.
	 */
	private static JoinPoint.StaticPart onItemSelectedJoinPoint;

	private static JoinPoint.StaticPart onNothingSelectedJoinPoint;
	
	final NoMemberActivity activity;

	static {
		initJoinPoints();
	}
	
	private static void initJoinPoints() {
		Factory factory = new Factory("NoMemberActivity.java", NoMemberActivity$4.class);
		onItemSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemSelected", "com.syvotor.android.user.NoMemberActivity$4", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 640);
		onNothingSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNothingSelected", "com.syvotor.android.user.NoMemberActivity$4", "android.widget.AdapterView", "parent", "", "void"), 647);
	}

	NoMemberActivity$4(NoMemberActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// int and long arguments are boxed through Conversions so that they can sit in the join
		// point's Object array.
		JoinPoint joinPoint = Factory.makeJP(onItemSelectedJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});		
		aspectOnItemSelected(this, parent, view, position, id, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent){
    	JoinPoint joinPoint = Factory.makeJP(onNothingSelectedJoinPoint, this, this, parent);		
		aspectOnNothingSelected(this, parent, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    
    /**
     * Returns null on both paths, and the value is unused by onItemSelected.
     */
    private static final Object aspectOnItemSelected(NoMemberActivity$4 listener, AdapterView parent, View view, int position, long id, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			setSecondSelection(listener, parent, view, position, id, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}

	private static final Object aspectOnNothingSelected(NoMemberActivity$4 listener, AdapterView parent, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onNothingSelectedImpl(listener, parent, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
    
	/**
	 * Position 0 is the select_info label, which sits in secondSpinnerLabels ahead of the real
	 * entries. For that reason validateInput rejects any value of 0 or less, and readers subtract
	 * one to index the items: position 2 maps to secondSpinnerItems.get(1).
	 */
	private static final void setSecondSelection(NoMemberActivity$4 listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint){
		listener.activity.secondSpinnerSelection = position;
	}
	
	/**
	 * Keeps the previous secondSpinnerSelection, so a selection that was already validated is not
	 * reset to 0 here.
	 */
	private static final void onNothingSelectedImpl(NoMemberActivity$4 listener, AdapterView parent, JoinPoint joinPoint){
		
	}
	
}
