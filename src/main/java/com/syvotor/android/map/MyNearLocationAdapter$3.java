/*
 * Click listener for a row's content layout, holding the adapter and that row's MainListItem. Like
 * the CI listener, each click makes an AspectJ join point from a static part built once when the
 * class loads and runs handleClick inside a catch-all that logs through LogUtil and prints the
 * stack trace. Unlike it, every click, whatever menuOption is, opens the search result screen
 * through the hosting activity.
 */
package com.syvotor.android.map;

import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.main.MainListItem;
import com.jaltelix.common.LogUtil;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class MyNearLocationAdapter$3
  implements View.OnClickListener
{
  /**
   * Built in the static initializer and shared by all instances; it has to exist before the first
   * click.
   */
  private static JoinPoint.StaticPart joinPointStaticPart = null;
  final MyNearLocationAdapter adapter;
  private final MainListItem model;

  static
  {
    initJoinPoints();
  }

  MyNearLocationAdapter$3(MyNearLocationAdapter adapter, MainListItem model)
  {
    this.adapter = adapter;
    this.model = model;
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("MyNearLocationAdapter.java", MyNearLocationAdapter$3.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvotor.android.map.MyNearLocationAdapter$3", "android.view.View", "v", "", "void"), 228);
  }

  @Override
  public void onClick(View v)
  {
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
    runOnClickAdvice(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  // exceptions thrown by the click handler are logged and swallowed
  private static final Object runOnClickAdvice(MyNearLocationAdapter$3 listener, View v, JoinPoint thisJoinPoint,
      DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint)
  {
    try
    {
      // The proceeding join point is what handleClick receives; the plain join point argument is
      // not passed on.
      handleClick(listener, v, proceedingJoinPoint);
    }
    catch (Throwable e)
    {
      LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
          "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
      e.printStackTrace();
    }
    return null;
  }

  private static final void handleClick(MyNearLocationAdapter$3 listener, View v, JoinPoint joinPoint)
  {
    LogUtil.error(MyNearLocationAdapter.TAG, "Content Click!!! menuOption : " + listener.adapter.menuOption);
    // The switch has only a default branch, so goSearchResult runs for every menuOption value.
    switch (listener.adapter.menuOption)
    {
      default:
        ((MyNearLocationActivity) listener.adapter.context).goSearchResult(listener.model, listener.adapter.menuOption);
        return;
    }
  }
}
