/*
 * Waits for an animation to finish and then hides both the activity's cardLayout and messageLayout
 * by setting them to GONE. Each of the three AnimationListener callbacks builds a join point from
 * its own static part and calls a matching advice method. That advice runs the body inside a
 * catch-all that logs under the exception aspect's tag and prints the stack trace. The start and
 * repeat bodies only write debug lines, and the end body is the only one that changes views. The
 * static initializer fills the static parts when the class loads, before any callback runs.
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
 * 애니메이션 종료 시 카드 레이아웃과 메시지 레이아웃 숨김
 */
class Reservation2StepActivity$2 implements Animation.AnimationListener {
    /**
     * One signature per callback, all built in ajc$preClinit; each callback passes only its own
     * part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onAnimationStartStaticPart = null;
    private static JoinPoint.StaticPart onAnimationRepeatStaticPart = null;
    private static JoinPoint.StaticPart onAnimationEndStaticPart = null;
    /**
     * Owning activity, fixed in the constructor; only the end body reads from it, for cardLayout
     * and messageLayout.
     */
    final Reservation2StepActivity activity;

    static {
        ajc$preClinit();
    }

    Reservation2StepActivity$2(Reservation2StepActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        // A single Factory builds all three signatures, each naming the method, its Animation
        // parameter and a void return.
        Factory factory = new Factory("Reservation2StepActivity.java",
                Reservation2StepActivity$2.class);
        onAnimationStartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationStart", "com.syvotor.android.reservation.Reservation2StepActivity$10",
                        "android.view.animation.Animation", "animation", "", "void"), 541);
        onAnimationRepeatStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationRepeat", "com.syvotor.android.reservation.Reservation2StepActivity$10",
                        "android.view.animation.Animation", "animation", "", "void"), 548);
        onAnimationEndStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAnimationEnd", "com.syvotor.android.reservation.Reservation2StepActivity$10",
                        "android.view.animation.Animation", "animation", "", "void"), 553);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationEndStaticPart, this, this, animation);
        onAnimationEnd_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationEnd_advice(Reservation2StepActivity$2 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        // A Throwable from either setVisibility call is logged and printed here and then dropped,
        // so onAnimationEnd returns normally.
        try {
            onAnimationEnd_aroundBody32(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationEnd_aroundBody32(Reservation2StepActivity$2 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationEnd");
        // Both views are hidden only after the animation has finished, so they keep their space
        // and visibility while it runs.
        ajc$this.activity.cardLayout.setVisibility(View.GONE);
        // messageLayout is hidden after cardLayout. If the first call throws, the advice's catch
        // ends the body and messageLayout keeps its current state.
        ajc$this.activity.messageLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        JoinPoint thisJoinPoint = Factory.makeJP(onAnimationRepeatStaticPart, this, this, animation);
        onAnimationRepeat_advice(this, animation, thisJoinPoint, DefaultExceptionHandlingAspect.aspectOf(),
                (ProceedingJoinPoint) thisJoinPoint);
    }

    // 리스너에서 발생한 예외는 로그만 남기고 무시
    private static final Object onAnimationRepeat_advice(Reservation2StepActivity$2 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            // The repeat body only writes a debug line, so this catch can only see a failure from
            // LogUtil itself.
            onAnimationRepeat_aroundBody24(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationRepeat_aroundBody24(Reservation2StepActivity$2 ajc$this, Animation animation, JoinPoint joinPoint)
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
    private static final Object onAnimationStart_advice(Reservation2StepActivity$2 ajc$this, Animation animation,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            // Same catch-all as the other callbacks; onAnimationStart ignores the null result.
            onAnimationStart_aroundBody16(ajc$this, animation, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onAnimationStart_aroundBody16(Reservation2StepActivity$2 ajc$this, Animation animation, JoinPoint joinPoint)
    {
        // Start changes nothing, so neither layout is hidden while the animation is still running.
        LogUtil.debug(Reservation2StepActivity.logTag, "HA onAnimationStart");
    }
}
