package com.syvotor.android.reservation;

import android.view.View;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the step-4 screen. Only the bottom button does anything.
 */
class Reservation4StepActivity$1
  implements View.OnClickListener
{
  /**
   * Created once when the class loads. Each click builds only its own join point from it.
   */
  private static JoinPoint.StaticPart onClickPointcut = null;
  final Reservation4StepActivity activity;

  static
  {
    initPointcuts();
  }

  Reservation4StepActivity$1(Reservation4StepActivity paramReservation4StepActivity)
  {
    this.activity = paramReservation4StepActivity;
  }

  private static void initPointcuts()
  {
    Factory localFactory = new Factory("Reservation4StepActivity.java", Reservation4StepActivity$1.class);
    onClickPointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.syvotor.android.reservation.Reservation4StepActivity$1", "android.view.View", "v", "", "void"), 237);
  }

  @Override
  public void onClick(View paramView)
  {
    // The join point records this listener and the clicked view for the wrapper.
    JoinPoint localJoinPoint = Factory.makeJP(onClickPointcut, this, this, paramView);
    aroundOnClick(this, paramView, localJoinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)localJoinPoint);
  }

  // Exception handling woven in by DefaultExceptionHandlingAspect
  private static final Object aroundOnClick(Reservation4StepActivity$1 paramListener, View paramView, JoinPoint paramJoinPoint, DefaultExceptionHandlingAspect paramAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    try
    {
      // Throwables from the click body are logged and swallowed, so a failed navigation leaves the
      // user on this screen.
      onClickBody(paramListener, paramView, paramProceedingJoinPoint);
    }
    catch (Throwable localThrowable)
    {
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
      localThrowable.printStackTrace();
    }
    return null;
  }

  private static final void onClickBody(Reservation4StepActivity$1 paramListener, View paramView, JoinPoint paramJoinPoint)
  {
    // Views with any other id fall through and are ignored.
    switch (paramView.getId())
    {
    case R.id.reservationLayout1BottomBtn:
      paramListener.activity.returnToMain();
      break;
    default:
      break;
    }
  }
}
