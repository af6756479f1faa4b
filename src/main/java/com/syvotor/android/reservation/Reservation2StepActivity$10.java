/*
 * Responds to a toggle by storing the new checked state in the activity's cardMode field and then
 * running the card layout animation. onCheckedChanged puts the flag into a join point and calls an
 * advice method that wraps the body in a catch-all. That catch-all logs and prints any Throwable,
 * so a failed update or animation never propagates back to the widget.
 */
package com.syvotor.android.reservation;

import android.widget.CompoundButton;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 체크 상태를 저장하고 카드 레이아웃 애니메이션 실행
 */
class Reservation2StepActivity$10 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Signature of onCheckedChanged with both parameter types, set once in ajc$preClinit before
     * any toggle is delivered.
     */
    private static JoinPoint.StaticPart onCheckedChangedStaticPart = null;
    final Reservation2StepActivity activity;

    static {
        ajc$preClinit();
    }

    Reservation2StepActivity$10(Reservation2StepActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Reservation2StepActivity.java",
                Reservation2StepActivity$10.class);
        onCheckedChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.syvotor.android.reservation.Reservation2StepActivity$10",
                        "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 319);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is boxed with Conversions.booleanObject because join-point arguments are held
        // as Objects. The primitive is still passed separately to the advice, which uses it for
        // the body.
        JoinPoint thisJoinPoint = Factory.makeJP(onCheckedChangedStaticPart, this, this,
                buttonView, Conversions.booleanObject(isChecked));
        onCheckedChanged_advice(this, buttonView, isChecked, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onCheckedChanged_advice(Reservation2StepActivity$10 ajc$this, CompoundButton buttonView,
            boolean isChecked, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance,
            ProceedingJoinPoint pjp) {
        // If animateCardLayout throws, cardMode has already been updated, so the field can hold
        // the new state even though the layout was never animated.
        try {
            onCheckedChanged_body(ajc$this, buttonView, isChecked, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onCheckedChanged_body(Reservation2StepActivity$10 ajc$this, CompoundButton buttonView, boolean isChecked, JoinPoint joinPoint)
    {
        // cardMode is assigned first, so the new state is already stored when animateCardLayout
        // runs.
        ajc$this.activity.cardMode = isChecked;

        ajc$this.activity.animateCardLayout();
    }
}
