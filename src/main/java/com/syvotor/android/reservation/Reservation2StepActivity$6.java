/*
 * Reacts to a change of the checked button in a radio group. The callback builds an AspectJ join
 * point from a static part created once at class load and passes it to a static wrapper. The
 * wrapper runs the body in a try block, so a Throwable is logged and printed instead of reaching
 * the radio group. The body updates tripTypeIndex and then writes its current value to the debug
 * log.
 */
package com.syvotor.android.reservation;

import android.widget.RadioGroup;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Maps the checked radio button to tripTypeIndex on the owning activity: the first button gives 0
 * and the second gives 1. The body runs inside the exception-handling advice.
 */
class Reservation2StepActivity$6 implements RadioGroup.OnCheckedChangeListener {
    /**
     * Null until initJoinPoints runs in the static initializer; every callback then shares it.
     */
    private static JoinPoint.StaticPart onCheckedChangedJoinPoint = null;
    /**
     * Owning activity, set once in the constructor; its tripTypeIndex field is updated here.
     */
    final    Reservation2StepActivity    activity;
    static {
        Reservation2StepActivity$6.initJoinPoints();
    }
    
    Reservation2StepActivity$6(final Reservation2StepActivity activity) {
        this.activity = activity;
    }
    
    private static void initJoinPoints() {
        final Factory factory = new Factory("Reservation2StepActivity.java", Reservation2StepActivity$6.class);
        // Describes a public void method taking a RadioGroup and an int, named group and checkedId
        // in the same order as the arguments passed to makeJP.
        Reservation2StepActivity$6.onCheckedChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.syvotor.android.reservation.Reservation2StepActivity$2", "android.widget.RadioGroup:int", "group:checkedId", "", "void"), 212);
    }
    
    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        final JoinPoint joinPoint = Factory.makeJP(Reservation2StepActivity$6.onCheckedChangedJoinPoint, this, this, group, Conversions.intObject(checkedId));
        // The join point is made and cast before the wrapper's try block, so only exceptions from
        // the body are caught.
        onCheckedChangedAspect(this, group, checkedId, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // Around advice: logs and swallows any exception thrown by the listener body
    private static final Object onCheckedChangedAspect(Reservation2StepActivity$6 ajc$this, RadioGroup group, int checkedId,
            JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            onCheckedChangedBody(ajc$this, group, checkedId, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        // Discarded by onCheckedChanged, which returns void.
        return null;
    }

    private static final void onCheckedChangedBody(Reservation2StepActivity$6 ajc$this, RadioGroup group, int checkedId, JoinPoint joinPoint) {
        // checkedId is compared with the view ids of the two radio buttons; these are the only
        // values that change the field.
        switch (checkedId) {
            case R.id.reservation1Content3Value1_1:
                ajc$this.activity.tripTypeIndex = 0;
                break;
            case R.id.reservation1Content3Value1_2:
                ajc$this.activity.tripTypeIndex = 1;
                break;
            // Any other id, including -1 when the group's check is cleared, keeps the previous
            // tripTypeIndex.
            default:
                break;
        }
        // Runs on every change, even when the default branch left the value alone. For example,
        // checking the second button logs 1.
        LogUtil.debug(Reservation2StepActivity.logTag,
                "Reservation2StepActivity onCheckedChanged tripTypeIndex : " + ajc$this.activity.tripTypeIndex);
    }
}
