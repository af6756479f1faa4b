/*
 * Handles clicks on the reservation screen's bottom button and moves to the next step only when
 * the owning activity's checkResult() passes. onClick builds a join point from the shared static
 * part and hands it to onClick_advice, which runs onClick_body inside a catch-all, so validation
 * and step changes never throw back into the view framework.
 */
package com.syvotor.android.reservation;

import android.view.View;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 예약 바텀 버튼 클릭 리스너
 */
class Reservation2StepActivity$1 implements View.OnClickListener {
    /**
     * Signature of onClick, set once by the static initializer. onClick reads it on every click,
     * so it must be set before the listener receives any click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final Reservation2StepActivity activity;

    static {
        ajc$preClinit();
    }

    Reservation2StepActivity$1(Reservation2StepActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Reservation2StepActivity.java",
                Reservation2StepActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvotor.android.reservation.Reservation2StepActivity$1",
                        "android.view.View", "v", "", "void"), 581);
    }

    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClick_advice(this, v, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onClick_advice(Reservation2StepActivity$1 ajc$this, View v, JoinPoint thisJoinPoint,
            DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        // Catches every Throwable, errors included, logs it under the aspect's tag and prints the
        // trace; onClick discards the null result.
        try {
            onClick_body(ajc$this, v, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onClick_body(Reservation2StepActivity$1 ajc$this, View v, JoinPoint joinPoint)
    {
        // Any view id other than the bottom button falls through the switch, so this listener does
        // nothing for other views it is attached to.
        switch(v.getId())
        {
            case R.id.reservationLayout1BottomBtn:
            {
                if (ajc$this.activity.checkResult())
                    ajc$this.activity.runNextStep();
            }
            break;
        }
    }
}
