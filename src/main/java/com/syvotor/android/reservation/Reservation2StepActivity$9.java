package com.syvotor.android.reservation;

import android.widget.CompoundButton;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Check-change listener for the step-2 activity. It stores the new state on the activity and then
 * has the activity refresh whatever depends on it.
 */
class Reservation2StepActivity$9
  implements CompoundButton.OnCheckedChangeListener
{
  /**
   * Built once when the class loads and shared by every callback. Only the per-call join point is
   * created on each change.
   */
  private static JoinPoint.StaticPart onCheckedChangedPointcut = null;
  final Reservation2StepActivity activity;

  static
  {
    initPointcuts();
  }

  Reservation2StepActivity$9(Reservation2StepActivity paramReservation2StepActivity)
  {
    this.activity = paramReservation2StepActivity;
  }

  private static void initPointcuts()
  {
    Factory localFactory = new Factory("Reservation2StepActivity.java", Reservation2StepActivity$9.class);
    onCheckedChangedPointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onCheckedChanged", "com.syvotor.android.reservation.Reservation2StepActivity$5", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 279);
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // The boolean is boxed here because the join point carries its arguments as objects.
    JoinPoint localJoinPoint = Factory.makeJP(onCheckedChangedPointcut, this, this, paramCompoundButton, Conversions.booleanObject(paramBoolean));
    aroundOnCheckedChanged(this, paramCompoundButton, paramBoolean, localJoinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)localJoinPoint);
  }

  // Exception handling woven in by DefaultExceptionHandlingAspect
  private static final Object aroundOnCheckedChanged(Reservation2StepActivity$9 paramListener, CompoundButton paramCompoundButton, boolean paramBoolean, JoinPoint paramJoinPoint, DefaultExceptionHandlingAspect paramAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    try
    {
      // Any throwable from the body is logged and swallowed here, so a failing refresh never
      // reaches the check box's caller.
      onCheckedChangedBody(paramListener, paramCompoundButton, paramBoolean, paramProceedingJoinPoint);
    }
    catch (Throwable localThrowable)
    {
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
      localThrowable.printStackTrace();
    }
    return null;
  }

  private static final void onCheckedChangedBody(Reservation2StepActivity$9 paramListener, CompoundButton paramCompoundButton, boolean paramBoolean, JoinPoint paramJoinPoint)
  {
    // This is written before the refresh so the refresh reads the new state. If the refresh
    // throws, the field still keeps the new value.
    paramListener.activity.noMatchSignal = paramBoolean;
    paramListener.activity.animateNoMemberLayout();
  }
}
