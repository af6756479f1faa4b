/*
 * Click listener that opens the app market page for a fixed package identifier. onClick builds a
 * join point from the static part that is prepared once when the class is initialised. It then
 * hands control to onClickAdvice, which runs onClickBody inside a try block, so any Throwable from
 * the market launch is logged and printed instead of reaching the view system. The listener keeps
 * the activity that created it and uses it as the context for the launch.
 */
package com.syvotor.android.membership;

import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.MarketUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InstallSyrupAppActivity$1 implements View.OnClickListener {
	/**
	 * Shared by every instance and assigned in the static block, so it is set before onClick can
	 * run.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final InstallSyrupAppActivity activity;

	static {
		initStaticParts();
	}

	InstallSyrupAppActivity$1(InstallSyrupAppActivity activity) {
		this.activity = activity;
	}

	// onClick 실행 조인포인트 정보를 만든다.
	private static void initStaticParts() {
		Factory factory = new Factory("InstallSyrupAppActivity.java", InstallSyrupAppActivity$1.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.membership.InstallSyrupAppActivity$1", "android.view.View",
				"v", "", "void"), 39);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		onClickAdvice(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Syrup 앱 설치를 위해 마켓으로 이동한다.
	private static final void onClickBody(InstallSyrupAppActivity$1 ajc$this, View v, JoinPoint joinPoint) {
		// The activity serves as the Context for starting the market screen, so it must still be
		// alive when the click arrives.
		MarketUtil.startActivityToMarket(ajc$this.activity, "com.skt.skaf.OA00026910");
	}

	// 예외가 나면 로그만 남기고 넘어간다.
	private static final Object onClickAdvice(InstallSyrupAppActivity$1 ajc$this, View v, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
		try {
			onClickBody(ajc$this, v, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
		// Always returns null, and onClick discards the result.
		return null;
	}
}
