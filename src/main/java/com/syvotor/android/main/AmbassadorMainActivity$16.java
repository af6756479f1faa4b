/*
 * Fetches a list of MainListItem entries from the application object, puts it in a bundle under
 * COMMON_ARRAY along with JOIN_MENU, and opens MapPointActivity. onClick builds a join point from
 * a static part made once at class load and routes it through aroundOnClick. aroundOnClick runs
 * openMapPoint and logs any Throwable from it. As a result, a failed fetch or navigation leaves
 * the user on the current screen with only a log entry.
 */
package com.syvotor.android.main;

import android.os.Bundle;
import android.view.View;

import com.syvotor.android.MainApplication;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.map.MapPointActivity;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$16 implements View.OnClickListener {

	/**
	 * Built once when the class loads and shared by all instances for every click's join point.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final AmbassadorMainActivity mainActivity;

	static {
		initStaticParts();
	}

	AmbassadorMainActivity$16(AmbassadorMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$16.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.main.AmbassadorMainActivity$9", "android.view.View", "v",
				"", "void"), 328);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		aroundOnClick(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Woven DefaultExceptionHandlingAspect advice: logs and swallows any error thrown by the click handler
	private static final Object aroundOnClick(AmbassadorMainActivity$16 listener, View v, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		try {
			openMapPoint(listener, v, joinPoint);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			e.printStackTrace();
		}
		return null;
	}

	private static final void openMapPoint(AmbassadorMainActivity$16 listener, View v, JoinPoint joinPoint) {
		// getApplication() is cast to MainApplication, so the app must run with that application
		// class. Otherwise the cast throws, and the catch in aroundOnClick logs it.
		ArrayList<MainListItem> myNearLocationItemArray = ((MainApplication)listener.mainActivity.getApplication()).getNearHotels(0.0, 0.0, 4);

		Bundle bundle = new Bundle();
		bundle.putInt("JOIN_MENU", 4);
		// putParcelableArrayList accepts only lists of Parcelable items, so MainListItem must
		// implement Parcelable for this call to compile.
		bundle.putParcelableArrayList("COMMON_ARRAY", myNearLocationItemArray);

		bundle.putInt("JOIN_MENU", 0);

		// The flags true and false match the other navigation listeners. The list travels inside
		// the bundle, so it is fetched again on every click rather than kept on the listener.
		listener.mainActivity.moveToActivity(MapPointActivity.class, true, false, bundle);
	}
}
