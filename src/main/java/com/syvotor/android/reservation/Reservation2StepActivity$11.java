/*
 * Waits for an animation to finish and then moves input focus to the activity's lastNameEdit field
 * through ViewUtil.focusEdit. Each of the three AnimationListener callbacks builds a join point
 * from its own static part and passes it to a matching advice method. That advice calls the body
 * inside a catch-all, which logs under the exception aspect's tag and prints the stack trace. The
 * start and repeat bodies only write debug log lines, and the end body is the only one that
 * touches the activity. All three static parts are set by the static initializer when the class
 * loads, before any callback can run.
 */
package com.syvotor.android.reservation;

import android.view.animation.Animation;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 애니메이션 종료 시 성 입력란에 포커스
 */
class Reservation2StepActivity$11 implements Animation.AnimationListener {
    /**
     * One signature per AnimationListener callback, all built in ajc$preClinit; each callback
     * passes only its own part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onAnimationStartStaticPart = null;
    private static JoinPoint.StaticPart onAnimationRepeatStaticPart = null;
    private static JoinPoint.StaticPart onAnimationEndStaticPart = null;
    /**
     * Owning activity, fixed in the constructor; only the end body reads from it, to reach
     * lastNameEdit.
     */
    final Reservation2StepActivity activity;

    static {
        ajc$preClinit();
    }

    Reservation2StepActivity$11(Reservation2StepActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        // A single Factory builds all three signatures, each naming the method, its Animation
        // parameter and a void return.
        Factory factory = new Factory("Reservation2StepActivity.java",
                Reservation2StepActivity$11.class);
        onAnimationStartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationStart", "com.syvotor.android.reservation.Reservation2StepActivity$7",
                        "android.view.animation.Animation", "animation", "", "void"), 403);
        onAnimationRepeatStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationRepeat", "com.syvotor.android.reservation.Reservation2StepActivity$7",
                        "android.view.animation.Animation", "animation", "", "void"), 410);
        onAnimationEndStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationEnd", "com.syvotor.android.reservation.Reservation2StepActivity$7",
                        "android.view.animation.Animation", "animation", "", "void"), 415);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationEndStaticPart, this, this, animation);
        onAnimationEnd_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationEnd_advice(Reservation2StepActivity$11 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        // A Throwable raised while moving focus is logged with the aspect's tag and printed, then
        // dropped. Focus simply stays where it was, and onAnimationEnd returns normally.
        try {
            onAnimationEnd_aroundBody20(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationEnd_aroundBody20(Reservation2StepActivity$11 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        // Focus goes to lastNameEdit only at the end; the start and repeat bodies never touch the
        // activity.
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationEnd");
        ViewUtil.focusEdit(ajc$this.activity, ajc$this.activity.lastNameEdit);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationRepeatStaticPart, this, this, animation);
        onAnimationRepeat_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationRepeat_advice(Reservation2StepActivity$11 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        // The repeat body only writes a debug line, so this catch can only see a failure from
        // LogUtil itself.
        try {
            onAnimationRepeat_aroundBody12(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationRepeat_aroundBody12(Reservation2StepActivity$11 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationRepeat");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationStartStaticPart, this, this, animation);
        onAnimationStart_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationStart_advice(Reservation2StepActivity$11 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            // Same catch-all as the other callbacks; onAnimationStart ignores the null result.
            onAnimationStart_aroundBody4(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationStart_aroundBody4(Reservation2StepActivity$11 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        // Start is logged but changes nothing, so focus is not requested while the animation is
        // still running.
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationStart");
    }
}
