/*
 * Click listener for a row's CI layout, holding the adapter and that row's MainListItem. Each
 * click builds an AspectJ join point from a static part made once at class load, then runs
 * handleClick inside a catch-all, so no Throwable leaves onClick. Only when the adapter's
 * menuOption is 0 or 4 does the click reach the hosting activity's goHotelMain.
 */
package com.syvotor.android.map;

import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.main.MainListItem;
import com.jaltelix.common.LogUtil;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class MyNearLocationAdapter$2
  implements View.OnClickListener
{
  /**
   * Set once by the static initializer and shared by every instance; makeJP reads it on each
   * click, so it must be set before onClick can run.
   */
  private static JoinPoint.StaticPart joinPointStaticPart = null;
  final MyNearLocationAdapter adapter;
  private final MainListItem model;

  static
  {
    initJoinPoints();
  }

  MyNearLocationAdapter$2(MyNearLocationAdapter adapter, MainListItem model)
  {
    this.adapter = adapter;
    this.model = model;
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("MyNearLocationAdapter.java", MyNearLocationAdapter$2.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvotor.android.map.MyNearLocationAdapter$2", "android.view.View", "v", "", "void"), 197);
  }

  @Override
  public void onClick(View v)
  {
    // The listener is passed as both this and target, with v as the one argument.
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
    runOnClickAdvice(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  // exceptions thrown by the click handler are logged and swallowed
  private static final Object runOnClickAdvice(MyNearLocationAdapter$2 listener, View v, JoinPoint thisJoinPoint,
      DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint)
  {
    try
    {
      handleClick(listener, v, proceedingJoinPoint);
    }
    catch (Throwable e)
    {
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
          "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
      e.printStackTrace();
    }
    // onClick ignores this value, so the null return changes nothing.
    return null;
  }

  private static final void handleClick(MyNearLocationAdapter$2 listener, View v, JoinPoint joinPoint)
  {
    LogUtil.error(MyNearLocationAdapter.TAG, "CI Click!!! menuOption : " + listener.adapter.menuOption);
    // menuOption is read from the adapter at click time, not captured at construction, so changing
    // it later changes what an existing listener does; values other than 0 and 4 make the click do
    // nothing.
    switch (listener.adapter.menuOption)
    {
      case 0:
      case 4:
        ((MyNearLocationActivity) listener.adapter.context).goHotelMain(listener.model, listener.adapter.menuOption);
        break;
      default:
        break;
    }
  }
}
