/*
 * Selection listener that records the chosen position on the activity as selectedPackageIndex and
 * then notifies the activity through onPackageSelected. Both callbacks build a join point from
 * static parts prepared once when the class is initialised. Each runs its body inside an advice
 * method that logs and prints any Throwable instead of letting it reach the AdapterView. Clearing
 * the selection does nothing, so the last stored index stays in place.
 */
package com.syvotor.android.reservation;

import android.view.View;
import android.widget.AdapterView;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class Reservation1StepActivity$2 implements AdapterView.OnItemSelectedListener {
	/**
	 * There is one static part for each listener callback; both are assigned in the static block
	 * before any callback can run.
	 */
	private static JoinPoint.StaticPart onItemSelectedStaticPart = null;
	private static JoinPoint.StaticPart onNothingSelectedStaticPart = null;

	/**
	 * The activity whose selection state this listener updates; it is fixed at construction.
	 */
	final Reservation1StepActivity activity;

	static {
		initStaticParts();
	}

	Reservation1StepActivity$2(Reservation1StepActivity activity) {
		this.activity = activity;
	}

	// 리스너 메소드 실행 조인포인트 정보를 만든다.
	private static void initStaticParts() {
		Factory factory = new Factory("Reservation1StepActivity.java", Reservation1StepActivity$2.class);
		onItemSelectedStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemSelected", "com.syvotor.android.reservation.Reservation1StepActivity$2",
				"android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 1061);
		onNothingSelectedStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onNothingSelected", "com.syvotor.android.reservation.Reservation1StepActivity$2",
				"android.widget.AdapterView", "parent", "", "void"), 1070);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The int and long arguments are boxed through Conversions so they fit in the join point's
		// Object argument array.
		JoinPoint joinPoint = Factory.makeJP(onItemSelectedStaticPart, this, this,
				new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
		onItemSelectedAdvice(this, parent, view, position, id, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		JoinPoint joinPoint = Factory.makeJP(onNothingSelectedStaticPart, this, this, parent);
		// Follows the same join point and advice path as onItemSelected, but carries only the
		// parent view.
		onNothingSelectedAdvice(this, parent, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// 예외가 나면 로그만 남기고 넘어간다.
	private static final Object onItemSelectedAdvice(Reservation1StepActivity$2 ajc$this, AdapterView<?> parent, View view, int position,
			long id, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
		try {
			onItemSelectedBody(ajc$this, parent, view, position, id, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
		// Always returns null, and the caller discards it.
		return null;
	}

	// 예외가 나면 로그만 남기고 넘어간다.
	private static final Object onNothingSelectedAdvice(Reservation1StepActivity$2 ajc$this, AdapterView<?> parent, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
		try {
			onNothingSelectedBody(ajc$this, parent, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The id argument is ignored; only position is used, so the list's item order must match the
	 * order of packageOptions.
	 */
	private static final void onItemSelectedBody(Reservation1StepActivity$2 ajc$this, AdapterView<?> parent, View view, int position,
			long id, JoinPoint joinPoint) {
		// Stored on the activity before the call, and onPackageSelected gets that same value.
		// Reservation1StepActivity$3 later reads selectedPackageIndex to pick the package option
		// ids, so this must stay a valid index into packageOptions.
		ajc$this.activity.selectedPackageIndex = position;
		ajc$this.activity.onPackageSelected(ajc$this.activity.selectedPackageIndex);
	}

	/**
	 * Leaves selectedPackageIndex unchanged when the selection is cleared.
	 */
	private static final void onNothingSelectedBody(Reservation1StepActivity$2 ajc$this, AdapterView<?> parent, JoinPoint joinPoint) {}
}
