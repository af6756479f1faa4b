/*
 * Handles the bottom-button click on the third reservation step and sends it through the
 * exception-handling aspect. onClick builds a join point from the static part prepared in the
 * class initializer and passes it to onClickAdvice. onClickAdvice runs onClickBody inside a try
 * block, so a Throwable is logged and printed instead of escaping to the view. onClickBody calls
 * back into the owning activity to check whether a save may start and then to start it.
 */
package com.syvotor.android.reservation;

import android.view.View;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Reservation3StepActivity$1 implements View.OnClickListener {
	/**
	 * Set once by initAspectJoinPoints from the static initializer, so it exists before any
	 * instance can receive a click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		onClickAdvice(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	private static final Object onClickAdvice(Reservation3StepActivity$1 listener,
			View v, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint pjp)
	{
		// Stays null on every path, so the advice never returns a value.
		Object retVal = null;
		try {
			onClickBody(listener, v, pjp);
		}
		catch (Throwable localThrowable) {
			LogUtil.error(DefaultExceptionHandlingAspect
					.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			localThrowable.printStackTrace();
		}
		return retVal;
	}

	private static final void onClickBody(Reservation3StepActivity$1 listener, View v,
			JoinPoint joinPoint)
	{
		switch(v.getId()) {
			case R.id.reservationLayout1BottomBtn:
				// A save starts only from the bottom button and only when canReserve allows
				// it. Clicks from any other view id are ignored.
				if (listener.activity.canReserve()) {
					listener.activity.saveReservation();
				}
				break;
			default:
				break;
		}
	}

	static {
		initAspectJoinPoints();
	}

	private static void initAspectJoinPoints() {
		Factory factory = new Factory(
			"Reservation3StepActivity.java",
			Reservation3StepActivity$1.class);

		clickJoinPoint = factory.makeSJP(
			"method-execution",
			factory.makeMethodSig("1", "onClick",
				"com.syvotor.android.reservation.Reservation3StepActivity$1",
				"android.view.View", "v", "", "void"), 302);
	}

	/**
	 * The owning activity, fixed at construction, through which onClickBody reaches canReserve and
	 * saveReservation.
	 */
	final Reservation3StepActivity activity;

	Reservation3StepActivity$1(Reservation3StepActivity activity) {
		this.activity = activity;
	}
}
