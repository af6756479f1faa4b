/*
 * Central static configuration for the app: mode flags, server base URLs, endpoint URLs and a
 * local data path, all public and mutable except the final constants. Every endpoint URL is built
 * once, when the class initializes, by appending a relative path to baseUrl. Static initializers
 * run top to bottom, so baseUrl must stay declared above the endpoints that use it. The
 * "app.baseUrl" property only takes effect if it is set before AppConfig is first touched, and
 * later assignments to baseUrl leave the endpoint fields unchanged.
 */
package com.syvotor.android.config;

import android.os.Environment;

public class AppConfig {

	/**
	 * Both flags start false and are plain non-final fields, so any code can switch them at
	 * runtime.
	 */
	public static boolean debugMode = false;
	public static boolean testMode = false;
	
	public static int serverMode = 0;
	public static String devServerUrl = "http://203.0.113.1:8080/";
	public static String devServer8082Url = "http://203.0.113.1:8082/";
	public static String secureBaseUrl = "https://mapp.hotel.example/";
	// A system property "app.imageServerUrl", when set, takes the place of the default.
	public static String imageServerUrl = System.getProperty("app.imageServerUrl", "http://203.0.113.2/");
	/**
	 * mobileBaseUrl ends with a slash and mobileHost does not, so a path joined to mobileHost
	 * needs its own leading slash.
	 */
	public static String mobileBaseUrl = "http://m.hotel.example/";
	public static String mobileHost = "http://m.hotel.example";
	
	public static String localServerUrl = "http://192.168.79.198:8080/";
	public static String localServer2Url = "http://192.168.10.112:8080/";
	public static String localServer3Url = "http://192.168.79.173:8080/";
	/**
	 * Takes mobileHost's value at load time; reassigning mobileHost afterwards does not change
	 * defaultBaseUrl.
	 */
	public static String defaultBaseUrl = mobileHost;

	public static String localTestUrl = "http://192.168.11.246:8088/";
	
	/**
	 * secureBaseUrl ends with a slash. The paths below rely on it and have no leading slash of
	 * their own.
	 */
	// A system property "app.baseUrl", when set, takes the place of secureBaseUrl; the URLs below follow it.
	public static String baseUrl = System.getProperty("app.baseUrl", secureBaseUrl);
	
	public static String introUrl = baseUrl + "members/intro.amb";
	public static String loginUrl = baseUrl + "members/loginJson.amb";
	public static String logoutUrl = baseUrl + "members/logout.amb";
	public static String sleepMemberUrl = baseUrl + "members/sleepMemberJson.amb";
	
	/**
	 * Both grockle endpoints sit under the room reservation path.
	 */
	public static String grockleInfoUrl = baseUrl + "reservation/room/inputGrockleInfo.amb"; 
	public static String grockleLoginUrl = baseUrl + "reservation/room/grockleLoginJson.amb";

	public static String diningListUrl = baseUrl + "dining/list.amb";			// 레스토랑 리스트
	public static String diningView01Url = baseUrl + "dining/view01.amb";
	public static String diningView02Url = baseUrl + "dining/view02.amb";
	public static String eventEveListUrl = baseUrl + "event/evelist.amb";
	public static String eventListUrl = baseUrl + "event/list.amb";			// 이벤트 리스트
	public static String eventView01Url = baseUrl + "event/view01.amb";
	public static String facilitiesListUrl = baseUrl + "facilities/list.amb"; // 부대시설 리스트
	public static String facilitiesView01Url = baseUrl + "facilities/view01.amb";
	public static String facilitiesView02Url = baseUrl + "facilities/view02.amb";
	public static String roomView01Url = baseUrl + "room/view01.amb";
	public static String roomView02Url = baseUrl + "room/view02.amb";
	public static String packagesView01Url = baseUrl + "packages/view01.amb";
	public static String packagesView02Url = baseUrl + "packages/view02.amb";
	
	/**
	 * Reservation flow endpoints; mainUrl sits directly under baseUrl rather than under
	 * reservation/.
	 */
	public static String choiceProductUrl = baseUrl + "reservation/choiceProduct.amb";
	public static String choiceProductResultUrl = baseUrl + "reservation/choiceProductResult.amb";
	public static String checkMembershipUrl = baseUrl + "reservation/checkMembershipJson.amb";
	public static String choiceOptionsUrl = baseUrl + "reservation/choiceOptions.amb";
	public static String choiceOptionsSelectUrl = baseUrl + "reservation/choiceOptionsSelect.amb";
	public static String choiceDiscountUrl = baseUrl + "reservation/choiceDiscount.amb";
	public static String inputPersonalInfoUrl = baseUrl + "reservation/inputPersonalInfo.amb";
	public static String reservationResultUrl = baseUrl + "reservation/reservationResult.amb";
	public static String saveReservationInfoUrl = baseUrl + "reservation/saveReservationInfo.amb";
	public static String mainUrl = baseUrl + "main.amb";
	
	/**
	 * The three mypage endpoints share the reservation/mypage/ prefix, and the cancel call is a
	 * JSON endpoint like the login ones.
	 */
	public static String reservationStatusListUrl = baseUrl + "reservation/mypage/reservationStatusList.amb"; // 예약현황 리스트
	public static String reservationStatusDetailUrl = baseUrl + "reservation/mypage/reservationStatusDetail.amb"; // 예약현황 상세
	public static String cancelReservationUrl = baseUrl + "reservation/mypage/cancelReservationJson.amb"; //예약 취소
	
	public static String selectUsePointUrl = baseUrl + "membership/selectUsePoint.amb";
	
	// 위치정보 이용 동의 여부 (location_service.user_agree_yn)
	public static int locationAgreed = 0;
	
	// MyLocation's start value: 1 looks up the location at once.
	public static final int MY_LOCATION_UPDATE_LEVEL_NAVIGATION = 1;
	
	// 기본 환경 Path
	public static final String appDataPath = Environment.getExternalStorageDirectory().toString() + "/hotelapp/";	

}
