/*
 * Waits for an animation to finish and then hides the activity's noMemberLayout by setting it to
 * GONE, which also removes it from layout. Each of the three AnimationListener callbacks routes
 * its body through a join point and an advice method. That advice has a catch-all that logs under
 * the exception aspect's tag and prints the stack trace. The start and repeat bodies only log
 * debug lines, and the end body is the one that changes the view. The static parts the callbacks
 * depend on are set by the static initializer when the class loads.
 */
package com.syvotor.android.reservation;

import android.view.View;
import android.view.animation.Animation;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 애니메이션 종료 시 비회원 레이아웃 숨김
 */
class Reservation2StepActivity$12 implements Animation.AnimationListener {
    /**
     * One signature per callback, all built in ajc$preClinit; each callback passes only its own
     * part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onAnimationStartStaticPart = null;
    private static JoinPoint.StaticPart onAnimationRepeatStaticPart = null;
    private static JoinPoint.StaticPart onAnimationEndStaticPart = null;
    /**
     * Owning activity, fixed in the constructor; only the end body reads from it, to reach
     * noMemberLayout.
     */
    final Reservation2StepActivity activity;

    static {
        ajc$preClinit();
    }

    Reservation2StepActivity$12(Reservation2StepActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        // A single Factory builds all three signatures, each naming the method, its Animation
        // parameter and a void return.
        Factory factory = new Factory("Reservation2StepActivity.java",
                Reservation2StepActivity$12.class);
        onAnimationStartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationStart", "com.syvotor.android.reservation.Reservation2StepActivity$8",
                        "android.view.animation.Animation", "animation", "", "void"), 442);
        onAnimationRepeatStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationRepeat", "com.syvotor.android.reservation.Reservation2StepActivity$8",
                        "android.view.animation.Animation", "animation", "", "void"), 449);
        onAnimationEndStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationEnd", "com.syvotor.android.reservation.Reservation2StepActivity$8",
                        "android.view.animation.Animation", "animation", "", "void"), 454);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationEndStaticPart, this, this, animation);
        onAnimationEnd_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationEnd_advice(Reservation2StepActivity$12 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        // If noMemberLayout is null or setVisibility throws, the Throwable is logged and printed
        // here and the layout keeps its current state. The animation end still returns normally
        // with a discarded null.
        try {
            onAnimationEnd_aroundBody20(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationEnd_aroundBody20(Reservation2StepActivity$12 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationEnd");
        // GONE is applied only after the animation has finished, so the layout keeps its space and
        // visibility for the whole animation.
        ajc$this.activity.noMemberLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationRepeatStaticPart, this, this, animation);
        onAnimationRepeat_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationRepeat_advice(Reservation2StepActivity$12 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            // The repeat body only writes a debug line, so this catch can only see a failure from
            // LogUtil itself.
            onAnimationRepeat_aroundBody12(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationRepeat_aroundBody12(Reservation2StepActivity$12 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        // Repeat is logged and leaves the layout untouched.
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationRepeat");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationStartStaticPart, this, this, animation);
        onAnimationStart_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationStart_advice(Reservation2StepActivity$12 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            // Same catch-all as the end and repeat paths; onAnimationStart ignores the null
            // result.
            onAnimationStart_aroundBody4(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationStart_aroundBody4(Reservation2StepActivity$12 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        // Start changes nothing, so noMemberLayout is not hidden while the animation is still
        // running.
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationStart");
    }
}
