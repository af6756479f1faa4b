/*
 * Measures the screen, keeps its density, and builds request parameters and reads fields out of
 * network responses. countScreenSize reads display metrics from an Activity, turns them to
 * portrait, and stores the density through setDensity, which also saves it to preferences. It then
 * derives width and height ratios against a 720x1280 design model, minus scaled title and status
 * bars, and logs them. getDensity returns the stored static density, reads it again from the
 * display when it is 0, and finally falls back to the saved preference; dpToPx builds on it.
 * buildAppShareParam fills a caller's map with user, device, app and language values, and
 * getNetRtnCode/getNetRtnMsg pull responseCode and msg out of an XmlNode result.
 */
package com.syvotor.android.config;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.jaltelix.common.AppInfo;
import com.jaltelix.common.DeviceUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.PrefUtil;
import com.jaltelix.common.SharedParams;
import com.jaltelix.gsc.login.LoginHelper;
import com.jaltelix.config.metrics.Metrics;
import com.jaltelix.xml2.XmlNode;

import java.util.HashMap;

public class GlobalConstantsLogic {

	/**
	 * LCD밀도
	 */
	private static float density;

	/**
	 * LCD사이즈
	 */
	private static float screenWidth;
	private static float screenHeight;

	/**
	 * 기본 모델 사이즈 및 밀도
	 */
	private static float defaultModelWidth = 720;
	/**
	 * Design reference size in pixels; defaultDensity is also the preference default used by
	 * getDensity.
	 */
	private static float defaultModelHeight = 1280;
	private static float defaultDensity = 320;
	public static final String TAG = GlobalConstantsLogic.class.getSimpleName();
	/**
	 * Calculates the standard LCD sizes according to device's LCD size.<br/>
	 * [Important] : This calculation does not include size of navigation bar<br/>
	 */
	public static void countScreenSize(Context context) {
		// Exception and Error are both caught and only printed, so a failure such as a
		// ClassCastException from a non-Activity context leaves the static fields partly updated.
		try {
			android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
			((android.app.Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

			android.util.DisplayMetrics metrics2 = new android.util.DisplayMetrics();
			((android.app.Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics2);
			
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;

			// Keeps width as the shorter side, so a landscape 1920x1080 reading becomes 1080x1920.
			if (screenWidth > screenHeight) {
				float temp = screenWidth;
				screenWidth = screenHeight;
				screenHeight = temp;
			}
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			
			density = metrics.densityDpi;
			// Writing through setDensity also saves the value, which getDensity can recover when
			// live metrics report 0.
			setDensity(context, metrics.densityDpi);

			//카운트 앱타이틀
			int newTitleBarValue = (int)((float)Metrics.getTotal() / (float)Metrics.getRatio() * density);
			
			//카운트 앱스테이터스 
			int newStatusBarValue = (int)((float)Metrics.getCount() / (float)Metrics.getRatio() * density);

			//기기별 타이틀바높이
			int deviceStatusBarHeight = 0;
			int deviceTopBarHeight = 0;
			int deviceTitleBarHeight = 0;
			android.graphics.Rect rc = new android.graphics.Rect();
			Window window = ((android.app.Activity) context).getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rc);
			deviceTopBarHeight = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
			deviceStatusBarHeight = rc.top;
			// The content view's top minus the visible frame's top gives the title bar; for
			// example, a top of 96 and a status bar of 48 gives 48.
			deviceTitleBarHeight = deviceTopBarHeight - deviceStatusBarHeight;
			
			LogUtil.debug(TAG, "GlobalConstantsLogic countScreenSize deviceTopBarHeight : " + deviceTopBarHeight);
			LogUtil.debug(TAG, "GlobalConstantsLogic countScreenSize deviceStatusBarHeight : " + deviceStatusBarHeight);
			LogUtil.debug(TAG, "GlobalConstantsLogic countScreenSize deviceTitleBarHeight : " + deviceTitleBarHeight);
			
			// screen size
			float modelWidthSize = defaultModelWidth;
			float modelHeightSize = defaultModelHeight;

			// ratio between standard model and current model
			float ratioWidth = screenWidth / modelWidthSize;

			//디바이스별 사이즈 
			float deviceWidth = screenWidth;
			// Each Metrics value is divided by getRatio and multiplied by density; for example 100
			// with a ratio of 320 at 480 dpi gives 150 px.
			float deviceHeight = screenHeight - (newTitleBarValue) - newStatusBarValue;
			
			// modelHeightSize - Metrics.getTotal() - Metrics.getCount(): 디자인시 타이틀 높이, 상태바 높이 고려 
			float ratioHeight = deviceHeight/(modelHeightSize - Metrics.getTotal() - Metrics.getCount());

			display.getHeight();
			// This refills metrics, but density was already read above, so only lcdHeight sees the
			// new values.
			display.getMetrics(metrics);
			int lcdHeight = metrics.heightPixels;
			
			int displayWidth = display.getWidth();
			int displayHeight = display.getHeight();

			// 160dpi 1232x800, 1280x752 단말은 높이 48 보정
			if (density == DisplayMetrics.DENSITY_MEDIUM
					&& ((Math.max(displayWidth, displayHeight) == 1232 && Math.min(displayWidth, displayHeight) == 800)
							|| (Math.max(displayWidth, displayHeight) == 1280 && Math
									.min(displayWidth, displayHeight) == 752))) {
				// Applies only at 160 dpi on 1232x800 or 1280x752 displays; a reported height of
				// 752 becomes 800, and ratioHeight is recomputed with the extra 48.
				displayHeight += 48;
				ratioHeight = (48 + deviceHeight) / (modelHeightSize - Metrics.getTotal() - Metrics.getCount());
			}

			// The ratios and heights are local values and are only written to the log.
			LogUtil.debug(TAG, "GlobalConstantsLogic information display.getWidth() : " + display.getWidth()
					+ " | display.getHeight() : " + display.getHeight() + " | lcdHeight : " + lcdHeight
					+ " | mDensity : " + density);
			LogUtil.debug(TAG, "GlobalConstantsLogic information mWidthPixels : " + screenWidth + " | mHeightPixels : "
					+ screenHeight + " | modelWidthSize : " + modelWidthSize + " | modelHeightSize : " + modelHeightSize);
			LogUtil.debug(TAG, "GlobalConstantsLogic information m_fRatioWidth : " + ratioWidth + " | m_fRatioHeight : "
					+ ratioHeight);
			LogUtil.debug(TAG, "GlobalConstantsLogic information newTitleBarValue : " + newTitleBarValue + " | newStatusBarValue : " + newStatusBarValue);
			LogUtil.debug(TAG, "GlobalConstantsLogic information deviceWidth : " + deviceWidth + " | deviceHeight : " + deviceHeight);
			LogUtil.debug(TAG, "GlobalConstantsLogic information displayWidth : " + displayWidth + " | displayHeight : " + displayHeight);

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		catch (Error e) {
			e.printStackTrace();
		}

	} // End of countScreenSize


	/**
	 * Report and App Share Param를 Setting하는 메소드이다.
	 */
	public static java.util.HashMap<String, Object> buildAppShareParam(Context context, java.util.HashMap<String, Object> hmElement) {
		String user_id 	= LoginHelper.getInstance(context).getUserId();
		String app_ver 	= AppInfo.getAppVersion(context);
		String device_os_ver = DeviceUtil.getOsVersion();
		String device_type = "A";
		String lang_code = "M0651";
		// Any language code containing "ko" gives M0651, and all others give M0652; both branches
		// overwrite the initial value.
		if(context.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*")){
			// 한국어 사용자
			lang_code = "M0651";
		} else{
			// 영어+기타 사용자
			lang_code = "M0652";
		}

		LogUtil.debug(TAG, "GlobalConstantsLogic appShareParam user_id : " + user_id);
		LogUtil.debug(TAG, "GlobalConstantsLogic appShareParam device_type : " + device_type);
		LogUtil.debug(TAG, "GlobalConstantsLogic appShareParam device_os_ver : " + device_os_ver);
		LogUtil.debug(TAG, "GlobalConstantsLogic appShareParam app_ver : " + app_ver);
		LogUtil.debug(TAG, "GlobalConstantsLogic appShareParam lang_code : " + lang_code);


		// These keys overwrite same-named entries in the caller's map, and the same map instance
		// is returned after it is passed to SharedParams.
		hmElement.put("user_id", user_id);
		hmElement.put("device_type", device_type);
		hmElement.put("device_os_ver", device_os_ver);
		hmElement.put("app_ver", app_ver);
		hmElement.put("lang_code", lang_code);

		SharedParams.addParams(hmElement);

		return hmElement;
	}

	/**
	 * NET 호출 Response Code를 추출하는 메소드이다.
	 * @return              String returnCode = xml[data[responseCode]]
	 */
	public static String getNetRtnCode(java.util.HashMap hmResult, String bizId) {
		// "0" is returned when any step fails: a missing bizId, a value that is not an XmlNode, or
		// no data or responseCode child, each of which throws and is caught.
		String returnCode = "0";

		try {
			XmlNode data = (XmlNode) hmResult.get(bizId);

			HashMap<String, XmlNode> children = data.getChildElements();

			returnCode = children.get("data").getChildElements().get("responseCode").getElementValue();
		} catch (Exception ex) {
			LogUtil.debug(TAG, "GlobalConstantsLogic netRtnCode Error 1");
			returnCode = "0";
		}

		return returnCode;
	}

	/**
	 * NET 호출 Response Code 메세지를 추출하는 메소드이다.
	 * @return              메세지
	 */
	public static String getNetRtnMsg(java.util.HashMap hmResult, String bizId) {

		// "1" is the fallback whenever the data/msg path cannot be read.
		String msg = "1";
		try {
			XmlNode data = (XmlNode) hmResult.get(bizId);

			HashMap<String, XmlNode> children = data.getChildElements();

			msg = children.get("data").getChildElements().get("msg").getElementValue();
		} catch (Exception ex) {
			LogUtil.debug(TAG, "GlobalConstantsLogic netRtnMsg Error 1");
			msg = "1";

		}

		return msg;
	}

	/**
	 * dp 값을 밀도에 따라 픽셀로 변환하는 메서드.
	 */
	public static int dpToPx(Context context, int dp) {
		// DENSITY_DEFAULT is 160, so 24 dp at 480 dpi gives 72 px; the cast truncates any
		// fraction.
		return (int) (dp * getDensity(context) / DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * 밀도 가져오는 메서드
	 */
	public static float getDensity(Context context) {
		LogUtil.debug(TAG, "GlobalConstantsLogic getmDensity mDensity 1 : " + density);
		// The static field starts at 0, so the first call in a process without countScreenSize or
		// setDensity reads the display.
		if (density == 0) {
			android.util.DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			WindowManager wm =  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay();
			density = metrics.densityDpi;
			LogUtil.debug(TAG, "GlobalConstantsLogic getmDensity mDensity 2 : " + density);
			// If the display still reports 0, the saved value is used, or 320 when nothing was
			// saved.
			if (density == 0) {
				// 저장된 밀도 사용
				density = PrefUtil.getFloat(context, "DENSITY", defaultDensity);
				LogUtil.debug(TAG, "GlobalConstantsLogic getmDensity mDensity 3 : " + density);

			}
		}

		return density;
	}

	/**
	 * 밀도 셋팅하는 메서드
	 * @param density
	 */
	public static void setDensity(Context context , float density) {
		// Sets the shared static density and persists it under "DENSITY" for the fallback in
		// getDensity.
		GlobalConstantsLogic.density = density;

		PrefUtil.putFloat(context, "DENSITY", density);

	}

}
