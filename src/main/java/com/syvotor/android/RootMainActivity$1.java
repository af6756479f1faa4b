/*
 * Click listener that opens the sliding menu screen for a result, tagged with request code 1000.
 * onClick builds a join point and passes the work to guardedOnClick, so a failure to start the
 * activity is logged and the click does nothing else.
 */
package com.syvotor.android;

import android.content.Intent;
import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.sliding.SlidingMenuActivity;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RootMainActivity$1 implements android.view.View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;

  static {
    initJoinPoints();
  }

  RootMainActivity$1(RootMainActivity activity) {
    this.activity = activity;
  }

  /**
   * The activity that created this listener; it serves both as the Intent's context and as the
   * receiver of the result.
   */
  final RootMainActivity activity;


  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    guardedOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("RootMainActivity.java", RootMainActivity$1.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvotor.android.RootMainActivity$1", "android.view.View", "v", "", "void"), 54);
  }

  private static final void openSlidingMenu(RootMainActivity$1 listener, View v, JoinPoint joinPoint) {
    // The result returns to the activity's onActivityResult with request code 1000, which must
    // stay distinct from 1001, the code the map icon's listener uses.
    listener.activity.startActivityForResult(new Intent(listener.activity, SlidingMenuActivity.class), 1000);
  }

  // Runs the click handler; any exception is logged and swallowed.
  private static final Object guardedOnClick(RootMainActivity$1 listener, View v, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint pjp) {
    try {
        openSlidingMenu(listener, v, pjp);
    } catch (Throwable e) {
        LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
        e.printStackTrace();
    }
    return null;
  }
}
