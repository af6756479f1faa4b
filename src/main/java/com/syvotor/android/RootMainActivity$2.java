package com.syvotor.android;

import android.content.Intent;
import android.view.View;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.map.MapPointActivity;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the right top icon. It keeps the activity it was created with.
 */
class RootMainActivity$2 implements android.view.View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;

  static {
    // Sets onClickStaticPart once per class load, before any click can reach onClick.
    initJoinPoints();
  }

  RootMainActivity$2(RootMainActivity activity) {
    this.activity = activity;
  }

  final RootMainActivity activity;


  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    // Errors from opening the map screen are logged and dropped, so a click never crashes the
    // activity.
    guardedOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("RootMainActivity.java", RootMainActivity$2.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvotor.android.RootMainActivity$2", "android.view.View", "v", "", "void"), 66);
  }

  private static final void openMapPoint(RootMainActivity$2 listener, View v, JoinPoint joinPoint) {
    // Request code 1001 marks results from the map screen in onActivityResult. It must stay
    // distinct from 1000, which the menu icon uses.
    // MapPointActivity reads JOIN_MENU and COMMON_ARRAY with no null check: they are given as the
    // main screen's map button (AmbassadorMainActivity$16) gives them, every hotel on the map.
    Intent intent = new Intent(listener.activity, MapPointActivity.class);
    intent.putExtra("JOIN_MENU", 0);
    intent.putParcelableArrayListExtra("COMMON_ARRAY", ((MainApplication) listener.activity.getApplication()).getNearHotels(0.0, 0.0, 4));
    listener.activity.startActivityForResult(intent, 1001);
  }

  // Runs the click handler; any exception is logged and swallowed.
  private static final Object guardedOnClick(RootMainActivity$2 listener, View v, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint pjp) {
    try {
        openMapPoint(listener, v, pjp);
    } catch (Throwable e) {
        LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
        e.printStackTrace();
    }
    return null;
  }
}
