/*
 * Handles clicks for the fourth reservation step: a click on the bottom button sends the owning
 * activity back to the main screen, and any other view id is ignored. As with the other listeners,
 * onClick builds a join point from a static part made at class load. It then runs the body inside
 * a wrapper that logs, prints and swallows any Throwable.
 */
package com.syvotor.android.reservation;

import android.view.View;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Reservation4StepActivity$1
  implements View.OnClickListener
{
  /**
   * Set by the static initializer before any instance exists, so onClick never sees it null.
   */
  private static JoinPoint.StaticPart onClickPointcut = null;
  final Reservation4StepActivity activity;

  static
  {
    initPointcuts();
  }

  Reservation4StepActivity$1(Reservation4StepActivity activity)
  {
    this.activity = activity;
  }

  private static void initPointcuts()
  {
    Factory factory = new Factory("Reservation4StepActivity.java", Reservation4StepActivity$1.class);
    onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvotor.android.reservation.Reservation4StepActivity$1", "android.view.View", "v", "", "void"), 237);
  }

  @Override
  public void onClick(View v)
  {
    JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
    aroundOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  // Exception handling woven in by DefaultExceptionHandlingAspect
  private static final Object aroundOnClick(Reservation4StepActivity$1 listener, View v, JoinPoint joinPoint, DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint pjp)
  {
    try
    {
      onClickBody(listener, v, pjp);
    }
    catch (Throwable e)
    {
      // Logged with the aspect's tag and a fixed message, then printed; the click then has no
      // further effect, and onClick ignores the null return.
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
      e.printStackTrace();
    }
    return null;
  }

  private static final void onClickBody(Reservation4StepActivity$1 listener, View v, JoinPoint joinPoint)
  {
    // Only the bottom button's id is handled, so the same listener attached to any other view does
    // nothing.
    switch (v.getId())
    {
    case R.id.reservationLayout1BottomBtn:
      listener.activity.returnToMain();
      break;
    default:
      break;
    }
  }
}
