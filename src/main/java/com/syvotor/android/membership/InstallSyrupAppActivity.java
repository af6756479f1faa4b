/*
 * Screen that sets a title, inflates its layout and attaches the market-launching listener to its
 * single image button. onCreate hands the real setup, onCreateBody, to onCreateAdvice, which
 * catches any Throwable, logs it and prints the stack trace. A failure part-way through setup
 * therefore leaves the activity running with only the steps completed before it. The join point
 * static part is built once in the class initializer and reused for each onCreate call.
 */
package com.syvotor.android.membership;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Syrup 앱 설치를 유도하는 액티비티
 */
public class InstallSyrupAppActivity extends BaseFragmentActivity {
	private static JoinPoint.StaticPart onCreateStaticPart = null;

	static {
		initStaticParts();
	}

	// onCreate 실행 조인포인트 정보를 만든다.
	private static void initStaticParts() {
		Factory factory = new Factory("InstallSyrupAppActivity.java", InstallSyrupAppActivity.class);
		onCreateStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.syvotor.android.membership.InstallSyrupAppActivity", "android.os.Bundle",
				"savedInstanceState", "", "void"), 28);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
		onCreateAdvice(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), this, (ProceedingJoinPoint) joinPoint);
	}

	private static final void onCreateBody(InstallSyrupAppActivity ajc$this, Bundle savedInstanceState, JoinPoint joinPoint) {
		// Runs before the superclass onCreate, so the title is already set when the base class
		// sets itself up.
		ajc$this.setActionBarTitle(R.string.expand_sub_2_1);
		// A static method cannot call super directly, so the superclass onCreate is reached
		// through super$onCreate.
		ajc$this.super$onCreate(savedInstanceState);
		ajc$this.setContentView(R.layout.install_syrup_app_activity);
		
		// Assumes the layout has an ImageButton with this id; if it is missing, the next line
		// throws NullPointerException, and the advice catches and logs it.
		ImageButton installSyrupGoMarket = (ImageButton) ajc$this.findViewById(R.id.installSyrupGoMarket);
		installSyrupGoMarket.setOnClickListener(new InstallSyrupAppActivity$1(ajc$this));
	}

	// 예외가 나면 로그만 남기고 넘어간다.
	private static final Object onCreateAdvice(InstallSyrupAppActivity ajc$this, Bundle savedInstanceState, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect ajc$aspectInstance, Activity activity, ProceedingJoinPoint pjp) {
		try {
			onCreateBody(ajc$this, savedInstanceState, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleActivityException \uc5d0\ub7ec");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Calls Activity's onCreate for this instance; calling ajc$this.onCreate instead would enter
	 * the advice again and recurse.
	 */
	private void super$onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
