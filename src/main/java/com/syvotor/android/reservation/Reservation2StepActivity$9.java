/*
 * Reacts to a compound button being toggled on the second reservation step. It copies the checked
 * state into the owning activity's noMatchSignal and then asks the activity to animate its
 * no-member layout. Each callback builds a join point from a static part prepared once in the
 * static initializer. It then runs the real body inside a static wrapper that catches every
 * Throwable, logs it and prints the trace, so no exception from the toggle reaches the framework.
 */
package com.syvotor.android.reservation;

import android.widget.CompoundButton;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class Reservation2StepActivity$9
  implements CompoundButton.OnCheckedChangeListener
{
  /**
   * Built once when the class loads and shared by all instances; each callback only adds its own
   * target and arguments to it.
   */
  private static JoinPoint.StaticPart onCheckedChangedPointcut = null;
  final Reservation2StepActivity activity;

  static
  {
    initPointcuts();
  }

  Reservation2StepActivity$9(Reservation2StepActivity activity)
  {
    this.activity = activity;
  }

  private static void initPointcuts()
  {
    Factory factory = new Factory("Reservation2StepActivity.java", Reservation2StepActivity$9.class);
    onCheckedChangedPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.syvotor.android.reservation.Reservation2StepActivity$5", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 279);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // The boolean is boxed because join-point arguments are held as objects.
    JoinPoint joinPoint = Factory.makeJP(onCheckedChangedPointcut, this, this, buttonView, Conversions.booleanObject(isChecked));
    aroundOnCheckedChanged(this, buttonView, isChecked, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  // Exception handling woven in by DefaultExceptionHandlingAspect
  private static final Object aroundOnCheckedChanged(Reservation2StepActivity$9 listener, CompoundButton buttonView, boolean isChecked, JoinPoint joinPoint, DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint pjp)
  {
    try
    {
      onCheckedChangedBody(listener, buttonView, isChecked, pjp);
    }
    catch (Throwable e)
    {
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
      e.printStackTrace();
    }
    return null;
  }

  private static final void onCheckedChangedBody(Reservation2StepActivity$9 listener, CompoundButton buttonView, boolean isChecked, JoinPoint joinPoint)
  {
    // The flag is written before the animation call, so if the animation throws, the new checked
    // state is still kept.
    listener.activity.noMatchSignal = isChecked;
    listener.activity.animateNoMemberLayout();
  }
}
