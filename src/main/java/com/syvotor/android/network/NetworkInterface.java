package com.syvotor.android.network;

import android.content.Context;

import com.syvotor.android.config.AppConfig;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.jaltelix.client.MapGsinClient;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Each public method fills a HashMap with its own keys, merges in the common parameters, builds a
 * client for one AppConfig URL and sends the map under the caller's ifId. It returns true only
 * when request returned without throwing, and false after logging when any Exception escaped. The
 * boolean says nothing about what the server answered. Throwables that are not Exceptions are not
 * caught and reach the caller.
 */
public class NetworkInterface {
	
	/**
	 * Log tag for every message from this class. The message texts themselves still say
	 * "NetworkActivityInterface" or "NetworkInterface", as written in each method.
	 */
	private String tag = "NetworkInterface";
	/**
	 * Held for the lifetime of this object and handed to GlobalConstantsLogic and ApiClientFactory on
	 * every call.
	 */
	private Context context;
		
	/**
	 * Only stores the context; no request is made until a method is called.
	 */
	public NetworkInterface(Context context) {
		/**
		 * @detail 기본 생성자
		 * @param context
		 */
		this.context = context;
	}
	
	/**
	 * @detail 인트로
	 * @param ifId
	 * @return
	 */
	public boolean getIntro(String ifId) {
		
		// Sends no method-specific keys, only the common parameters.
		LogUtil.debug(tag, "NetworkActivityInterface getIntro");

		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		// The map returned by buildAppShareParam replaces the local one, so what is sent is whatever
		// that call returns, not necessarily the instance built above. Every method follows this
		// pattern, always after its own keys are put.
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);

		// The same URL constant is passed for both URL arguments, here and in every method below.
		// The cast sits outside the try block, so a factory result that is not a MapGsinClient throws
		// ClassCastException to the caller instead of returning false.
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.introUrl, AppConfig.introUrl);
		LogUtil.debug(tag,"StateVariables.getIntroUrl : " + AppConfig.introUrl);

		try {
			// ifId is passed beside the map, not inside it, so it never appears among the
			// parameters.
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			// Any Exception from request, checked or runtime, ends here as false; the stack trace
			// goes to standard error as well as the error log.
			LogUtil.error(tag, "NetworkInterface getIntro ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	

	/**
	 * @detail 로그인
	 * @param ifId
	 * @param mber_id
	 * @param pw
	 * @param endeKey
	 * @param ivKey
	 * @return
	 */
	public boolean getLogin(String ifId, String mber_id, String pw, String endeKey, String ivKey) {
		// Only the target URL separates this from getLoginAlt; keep the two in step when changing
		// the parameters.
		LogUtil.debug(tag, "NetworkActivityInterface getLogin");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();

		try {
			// mber_id is put before encrypt runs, so it is in the map even when encryption throws.
			hmElement.put("mber_id", mber_id);
			// The password goes into the map only in encrypted form, built from endeKey and ivKey.
			// If encrypt throws one of the caught exceptions, the stack trace is printed, "pw" is
			// not added, and the method still goes on to send the request.
			hmElement.put("pw", NetworkUtil.encrypt(pw, endeKey, ivKey));
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}

		// Common parameters are merged after mber_id and pw are in the map.
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);

		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.loginUrl, AppConfig.loginUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getLogin ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 로그인 대체
	 * @param ifId
	 * @param mber_id
	 * @param pw
	 * @param endeKey
	 * @param ivKey
	 * @return
	 */
	public boolean getLoginAlt(String ifId, String mber_id, String pw, String endeKey, String ivKey) {
		// Same flow as getLogin except that it posts to sleepMemberUrl. Its debug and error
		// messages carry the getLogin text, so the log lines alone do not tell the two apart.
		LogUtil.debug(tag, "NetworkActivityInterface getLogin");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();

		try {
			hmElement.put("mber_id", mber_id);
			// Same as getLogin: mber_id is already in the map when encrypt runs, and a caught
			// crypto exception leaves "pw" out while the request is still sent.
			hmElement.put("pw", NetworkUtil.encrypt(pw, endeKey, ivKey));
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.sleepMemberUrl, AppConfig.sleepMemberUrl);


		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getLogin ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 로그아웃
	 * @param ifId
	 * @return
	 */
	public boolean logout(String ifId) {
		// Logout sends only the common parameters; no member id is added here.
		LogUtil.debug(tag, "NetworkActivityInterface logout");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.logoutUrl, AppConfig.logoutUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface logout ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	

	/**
	 * @detail 비회원 로그인 조회
	 * @param ifId
	 * @return
	 */
	public boolean getLoginNomemberInfo(String ifId) {
		// Only the common parameters are sent.
		LogUtil.debug(tag, "NetworkActivityInterface getLoginNomemberInfo");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.grockleInfoUrl, AppConfig.grockleInfoUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getLoginNomemberInfo ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 비회원 로그인
	 * @param ifId
	 * @param chkAgree
	 * @param nm_first
	 * @param nm_last
	 * @param sexdstn_code
	 * @param telno1
	 * @param telno2
	 * @param telno3
	 * @param email
	 * @param email_domain
	 * @param telno0
	 * @return
	 */
	public boolean noMemberLogin(String ifId, String chkAgree, String nm_first, String nm_last, String sexdstn_code, String telno1, String telno2, String telno3, String email, String email_domain, String telno0) {
		// telno0 is the last parameter although it pairs with telno1 to telno3. With eleven
		// positional Strings, a swapped argument still compiles and goes out under the wrong key.
		LogUtil.debug(tag, "NetworkActivityInterface noMemberLogin");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// Values go in exactly as passed. HashMap accepts null values, so a null argument becomes
		// a null entry under its key rather than a missing key.
		hmElement.put("chkAgree", chkAgree);
		hmElement.put("nm_first", nm_first);
		hmElement.put("nm_last", nm_last);
		hmElement.put("sexdstn_code", sexdstn_code);
		hmElement.put("telno1", telno1);
		hmElement.put("telno2", telno2);
		hmElement.put("telno3", telno3);
		hmElement.put("email", email);
		hmElement.put("email_domain", email_domain);
		hmElement.put("telno0", telno0);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.grockleLoginUrl, AppConfig.grockleLoginUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface noMemberLogin ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 다이닝 호텔 리스트
	 * @param ifId
	 * @param hotel_code
	 * @return
	 */
	public boolean getDiningHotelList(String ifId, String hotel_code) {
		LogUtil.debug(tag, "NetworkActivityInterface getDiningHotelList");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		// hotel_code is the only method-specific key.
		hmElement.put("hotel_code", hotel_code);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.diningListUrl, AppConfig.diningListUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getDiningHotelList ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}	
	
	/**
	 * @detail 다이닝 상세 이미지
	 * @param ifId
	 * @param hotel_code
	 * @param seq
	 * @return
	 */
	public boolean getDiningHotelListDetailImg(String ifId, String hotel_code, String seq) {
		LogUtil.debug(tag, "NetworkActivityInterface getDiningHotelListDetailImg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// The detail-image requests for dining, wedding and room all send hotel_code and seq, each
		// to its own URL.
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("seq", seq);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.diningView01Url, AppConfig.diningView01Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getDiningHotelListDetailImg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 다이닝 상세 메세지
	 * @param ifId
	 * @param seq
	 * @return
	 */
	public boolean getDiningHotelListDetailMsg(String ifId, String seq) {
		LogUtil.debug(tag, "NetworkActivityInterface getDiningHotelListDetailMsg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// seq alone picks the item here; hotel_code is not sent, unlike getRoomDetailMsg.
		hmElement.put("seq", seq);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.diningView02Url, AppConfig.diningView02Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getDiningHotelListDetailMsg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 이벤트 다이닝
	 * @param ifId
	 * @param menu_nm
	 * @param hotel_code
	 * @return
	 */
	public boolean getEventDiningList(String ifId, String menu_nm, String hotel_code) {
		LogUtil.debug(tag, "NetworkActivityInterface getEventDiningList");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// menu_nm and hotel_code are the only method-specific keys.
		hmElement.put("menu_nm", menu_nm);
		hmElement.put("hotel_code", hotel_code);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.eventEveListUrl, AppConfig.eventEveListUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getEventDiningList ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	
	/**
	 * @detail 이벤트 리스트
	 * @param ifId
	 * @param hotel_code
	 * @return
	 */
	public boolean getEventList(String ifId, String hotel_code) {
		LogUtil.debug(tag, "NetworkActivityInterface getEventList");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("hotel_code", hotel_code);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.eventListUrl, AppConfig.eventListUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getEventList ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 이벤트 상세 메세지
	 * @param ifId
	 * @param event_seq
	 * @return
	 */
	public boolean getEventDetailMsg(String ifId, String event_seq) {
		LogUtil.debug(tag, "NetworkActivityInterface getEventDetailMsg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// The key is event_seq, not seq as in the dining and wedding detail requests.
		hmElement.put("event_seq", event_seq);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.eventView01Url, AppConfig.eventView01Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getEventDetailMsg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 웨딩 리스트
	 * @param ifId
	 * @param hotel_code
	 * @return
	 */
	public boolean getWeddingHotelList(String ifId, String hotel_code) {
		LogUtil.debug(tag, "NetworkActivityInterface getWeddingHotelList");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("hotel_code", hotel_code);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.facilitiesListUrl, AppConfig.facilitiesListUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getWeddingHotelList ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 웨딩 이미지 상세
	 * @param ifId
	 * @param hotel_code
	 * @param seq
	 * @return
	 */
	public boolean getWeddingHotelListDetailImg(String ifId, String hotel_code, String seq) {
		LogUtil.debug(tag, "NetworkActivityInterface getWeddingHotelListDetailImg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("seq", seq);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.facilitiesView01Url, AppConfig.facilitiesView01Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getWeddingHotelListDetailImg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 웨딩 메세지 상세
	 * @param ifId
	 * @param seq
	 * @return
	 */
	public boolean getWeddingHotelListDetailMsg(String ifId, String seq) {
		LogUtil.debug(tag, "NetworkActivityInterface getWeddingHotelListDetailMsg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("seq", seq);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.facilitiesView02Url, AppConfig.facilitiesView02Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getWeddingHotelListDetailMsg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 룸 타입 디테일 상세 이미지
	 * @param ifId
	 * @param hotel_code
	 * @param seq
	 * @return
	 */
	public boolean getRoomDetailImg(String ifId, String hotel_code, String seq) {
		LogUtil.debug(tag, "NetworkActivityInterface getRoomDetailImg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("seq", seq);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.roomView01Url, AppConfig.roomView01Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getRoomDetailImg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 룸 타입 디테일 상세 메세지
	 * @param ifId
	 * @param hotel_code
	 * @param seq
	 * @return
	 */
	public boolean getRoomDetailMsg(String ifId, String hotel_code, String seq) {
		LogUtil.debug(tag, "NetworkActivityInterface getRoomDetailMsg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("seq", seq);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.roomView02Url, AppConfig.roomView02Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getRoomDetailMsg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail package 디테일 상세 이미지
	 * @param ifId
	 * @param prod_id
	 * @return
	 */
	public boolean getPackageDetailImg(String ifId, String prod_id) {
		LogUtil.debug(tag, "NetworkActivityInterface getPackageDetailImg");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// The package image is picked by prod_id alone.
		hmElement.put("prod_id", prod_id);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.packagesView01Url, AppConfig.packagesView01Url);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getPackageDetailImg ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @detail 검색 결과
	 * @param ifId
	 * @param hotel_code
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param rsvt_cnt
	 * @param adult_cnt
	 * @param child_cnt
	 * @param menu_url
	 * @param prod_type
	 * @param mber_type
	 * @return
	 */
	public boolean getSearchResult(String ifId, String hotel_code, String chck_in_dt, String chck_out_dt, String rsvt_cnt, String adult_cnt, String child_cnt, String menu_url, String prod_type, String mber_type) {
		// Parameter order here differs from getSearchResultRoomView (hotel_code first, rsvt_cnt
		// fifth), so check call sites by name when editing either method.
		LogUtil.debug(tag, "NetworkActivityInterface getSearchResult");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("menu_url", menu_url);
		hmElement.put("prod_type", prod_type);
		hmElement.put("mber_type", mber_type);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.choiceProductUrl, AppConfig.choiceProductUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getSearchResult ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 검새 결과 ROOM 뷰
	 * @param ifId
	 * @param rsvt_cnt
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param prod_id
	 * @param rate_code
	 * @param prod_type
	 * @param adult_cnt
	 * @param child_cnt
	 * @return
	 */
	public boolean getSearchResultRoomView(String ifId, String rsvt_cnt, String chck_in_dt, String chck_out_dt, String prod_id, String rate_code, String prod_type, String adult_cnt, String child_cnt) {
		// Posts to the same choiceProductResultUrl as getSearchResultPackageView; on the wire the
		// two differ only in the keys sent, such as rate_code here and the member and contact
		// fields there.
		LogUtil.debug(tag, "NetworkActivityInterface getSearchResultRoomView");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("prod_id", prod_id);
		hmElement.put("rate_code", rate_code);
		hmElement.put("prod_type", prod_type);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.choiceProductResultUrl, AppConfig.choiceProductResultUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getSearchResultRoomView ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 검새 결과 PACKAGE 뷰
	 * @param ifId
	 * @param rsvt_cnt
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param prod_id
	 * @param prod_type
	 * @param adult_cnt
	 * @param child_cnt
	 * @param hotel_code
	 * @param menu_url
	 * @param mber_type
	 * @param sexdstn_code
	 * @param mber_id
	 * @param email
	 * @param email_domain
	 * @param nm_first
	 * @param nm_last
	 * @param telno1
	 * @param telno2
	 * @param telno3
	 * @param telno0
	 * @return
	 */
	public boolean getSearchResultPackageView(String ifId, String rsvt_cnt, String chck_in_dt, String chck_out_dt, String prod_id, String prod_type, String adult_cnt, String child_cnt, String hotel_code, String menu_url, String mber_type, String sexdstn_code, String mber_id, String email, String email_domain, String nm_first, String nm_last, String telno1, String telno2, String telno3, String telno0) {
		LogUtil.debug(tag, "NetworkActivityInterface getSearchResultPackageView");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// Insertion order has no effect on what is sent. HashMap does not keep it, so the order
		// the keys come back in when iterated is unspecified.
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("prod_id", prod_id);
		hmElement.put("prod_type", prod_type);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("menu_url", menu_url);
		hmElement.put("mber_type", mber_type);
		hmElement.put("sexdstn_code", sexdstn_code);
		hmElement.put("mber_id", mber_id);
		hmElement.put("email", email);
		hmElement.put("email_domain", email_domain);
		hmElement.put("nm_first", nm_first);
		hmElement.put("nm_last", nm_last);
		hmElement.put("telno1", telno1);
		hmElement.put("telno2", telno2);
		hmElement.put("telno3", telno3);
		hmElement.put("telno0", telno0);
		// Option ids are always sent as empty strings here. getChoiceOptionPackage and the later
		// package methods take them as arguments instead.
		hmElement.put("optn_cpst_id", "");
		hmElement.put("optn_id", "");
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.choiceProductResultUrl, AppConfig.choiceProductResultUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getSearchResultPackageView ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 멤버십 확인
	 * @param ifId
	 * @param mber_id
	 * @param mbrsh_card_no
	 * @param mber_type
	 * @return
	 */
	public boolean getCheckMembership(String ifId, String mber_id, String mbrsh_card_no, String mber_type) {
		LogUtil.debug(tag, "NetworkActivityInterface getCheckMembership");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// mbrsh_card_no is checked together with mber_id and mber_type.
		hmElement.put("mber_id", mber_id);
		hmElement.put("mbrsh_card_no", mbrsh_card_no);
		hmElement.put("mber_type", mber_type);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.checkMembershipUrl, AppConfig.checkMembershipUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getCheckMembership ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 옵션 선택
	 * @param ifId
	 * @param prod_type
	 * @param rsvt_cnt
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param rate_code
	 * @param prod_id
	 * @param mber_type
	 * @param hotel_code
	 * @param adult_cnt
	 * @param child_cnt
	 * @param productPrice
	 * @param mber_id
	 * @param menu_url
	 * @param sexdstn_code
	 * @return
	 */
	public boolean getChoiceOptionRoom(String ifId, String prod_type, String rsvt_cnt, String chck_in_dt, String chck_out_dt, String rate_code, String prod_id, String mber_type, String hotel_code, String adult_cnt, String child_cnt, String productPrice, String mber_id, String menu_url, String sexdstn_code) {

		// Room variant of the option request. It sends the same keys as getChoiceOptionPackage
		// minus optn_id and optn_cpst_id, to the same choiceOptionsUrl.
		LogUtil.debug(tag, "NetworkActivityInterface getChoiceOptionRoom");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		
		hmElement.put("prod_type", prod_type);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("rate_code", rate_code);
		hmElement.put("prod_id", prod_id);
		hmElement.put("mber_type", mber_type);
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("productPrice", productPrice);
		hmElement.put("mber_id", mber_id);
		hmElement.put("menu_url", menu_url);
		hmElement.put("sexdstn_code", sexdstn_code);
		
	
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.choiceOptionsUrl, AppConfig.choiceOptionsUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getChoiceOptionRoom ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 옵션 선택
	 * @param ifId
	 * @param prod_type
	 * @param rsvt_cnt
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param rate_code
	 * @param prod_id
	 * @param mber_type
	 * @param hotel_code
	 * @param adult_cnt
	 * @param child_cnt
	 * @param productPrice
	 * @param mber_id
	 * @param menu_url
	 * @param sexdstn_code
	 * @param optn_id
	 * @param optn_cpst_id
	 * @return
	 */
	public boolean getChoiceOptionPackage(String ifId, String prod_type, String rsvt_cnt, String chck_in_dt, String chck_out_dt, String rate_code, String prod_id, String mber_type, String hotel_code, String adult_cnt, String child_cnt, String productPrice, String mber_id, String menu_url, String sexdstn_code, String optn_id, String optn_cpst_id) {

		LogUtil.debug(tag, "NetworkActivityInterface getChoiceOptionPackage");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		
		hmElement.put("prod_type", prod_type);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("rate_code", rate_code);
		hmElement.put("prod_id", prod_id);
		hmElement.put("mber_type", mber_type);
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("productPrice", productPrice);
		hmElement.put("mber_id", mber_id);
		hmElement.put("menu_url", menu_url);
		hmElement.put("sexdstn_code", sexdstn_code);
		// These two keys are the only difference from getChoiceOptionRoom.
		hmElement.put("optn_id", optn_id);
		hmElement.put("optn_cpst_id", optn_cpst_id);
		
	
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.choiceOptionsUrl, AppConfig.choiceOptionsUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getChoiceOptionPackage ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 할인 선택
	 * @param ifId
	 * @param optionInfo
	 * @param rate_code
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param prod_type
	 * @param mber_type
	 * @param hotel_code
	 * @param prod_id
	 * @param mber_id
	 * @param rsvt_cnt
	 * @param productAddPrice
	 * @param productPrice
	 * @param productPriceOrg
	 * @param adult_cnt
	 * @param child_cnt
	 * @param menu_url
	 * @param mbrsh_card_no
	 * @param menu
	 * @return
	 */
	public boolean getChoiceDiscountRoom(String ifId, String optionInfo, String rate_code, String chck_in_dt, String chck_out_dt, String prod_type, String mber_type, String hotel_code, String prod_id, String mber_id, String rsvt_cnt, String productAddPrice, String productPrice, String productPriceOrg, String adult_cnt, String child_cnt, String menu_url, String mbrsh_card_no, String menu) {

		// Shares choiceDiscountUrl with getChoiceDiscountPackage. Both send "menu" and
		// "menu_url" as two separate keys.
		LogUtil.debug(tag, "NetworkActivityInterface getChoiceDiscountRoom");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		
		// optionInfo is passed through as one String; any structure inside it is built by the
		// caller.
		hmElement.put("optionInfo", optionInfo);
		hmElement.put("rate_code", rate_code);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("prod_type", prod_type);
		hmElement.put("mber_type", mber_type);
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("prod_id", prod_id);
		hmElement.put("mber_id", mber_id);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("productAddPrice", productAddPrice);
		hmElement.put("productPrice", productPrice);
		hmElement.put("productPriceOrg", productPriceOrg);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("menu_url", menu_url);
		hmElement.put("mbrsh_card_no", mbrsh_card_no);
		hmElement.put("menu", menu);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.choiceDiscountUrl, AppConfig.choiceDiscountUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getChoiceDiscountRoom ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 할인 선택
	 * @param ifId
	 * @param optionInfo
	 * @param rate_code
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param prod_type
	 * @param mber_type
	 * @param hotel_code
	 * @param prod_id
	 * @param mber_id
	 * @param rsvt_cnt
	 * @param productAddPrice
	 * @param productPrice
	 * @param productPriceOrg
	 * @param adult_cnt
	 * @param child_cnt
	 * @param menu_url
	 * @param mbrsh_card_no
	 * @param menu
	 * @param optn_id
	 * @param optn_cpst_id
	 * @return
	 */
	public boolean getChoiceDiscountPackage(String ifId, String optionInfo, String rate_code, String chck_in_dt, String chck_out_dt, String prod_type, String mber_type, String hotel_code, String prod_id, String mber_id, String rsvt_cnt, String productAddPrice, String productPrice, String productPriceOrg, String adult_cnt, String child_cnt, String menu_url, String mbrsh_card_no, String menu, String optn_id, String optn_cpst_id) {

		// Same keys as getChoiceDiscountRoom plus optn_id and optn_cpst_id.
		LogUtil.debug(tag, "NetworkActivityInterface getChoiceDiscountPackage");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		
		hmElement.put("optionInfo", optionInfo);
		hmElement.put("rate_code", rate_code);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("prod_type", prod_type);
		hmElement.put("mber_type", mber_type);
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("prod_id", prod_id);
		hmElement.put("mber_id", mber_id);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("productAddPrice", productAddPrice);
		hmElement.put("productPrice", productPrice);
		hmElement.put("productPriceOrg", productPriceOrg);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("menu_url", menu_url);
		hmElement.put("mbrsh_card_no", mbrsh_card_no);
		hmElement.put("menu", menu);
		hmElement.put("optn_id", optn_id);
		hmElement.put("optn_cpst_id", optn_cpst_id);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.choiceDiscountUrl, AppConfig.choiceDiscountUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getChoiceDiscountPackage ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 카드 정보
	 * @param ifId
	 * @return
	 */
	public boolean getCardList(String ifId) {
		// Only the common parameters are sent.
		LogUtil.debug(tag, "NetworkActivityInterface getCardList");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.inputPersonalInfoUrl, AppConfig.inputPersonalInfoUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getCardList ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	

	/**
	 * @detail 결제 예약 결과-room
	 * @param ifId
	 * @param hotel_code
	 * @param prod_id
	 * @param rate_code
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param dscnt_type
	 * @param productPrice
	 * @param productAddPrice
	 * @param productPriceOrg
	 * @param mber_type
	 * @param rsvt_cnt
	 * @param mber_id
	 * @param mbrsh_card_no
	 * @param prod_type
	 * @param optionArrayStr
	 * @param adult_cnt
	 * @param child_cnt
	 * @return
	 */
	public boolean getReservationResultRoom(String ifId, String hotel_code, String prod_id, String rate_code, String chck_in_dt, String chck_out_dt, String dscnt_type, String productPrice, String productAddPrice, String productPriceOrg, String mber_type, String rsvt_cnt, String mber_id, String mbrsh_card_no, String prod_type, String optionArrayStr, String adult_cnt, String child_cnt) {

		// Shares reservationResultUrl with getReservationResultPackage, which adds only optn_id
		// and optn_cpst_id.
		LogUtil.debug(tag, "NetworkActivityInterface getReservationResultRoom");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("prod_id", prod_id);
		hmElement.put("rate_code", rate_code);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("dscnt_type", dscnt_type);
		hmElement.put("productPrice", productPrice);
		hmElement.put("productAddPrice", productAddPrice);
		hmElement.put("productPriceOrg", productPriceOrg);
		hmElement.put("mber_type", mber_type);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("mber_id", mber_id);
		hmElement.put("mbrsh_card_no", mbrsh_card_no);
		hmElement.put("prod_type", prod_type);
		// optionArrayStr is a single String value, not a list; the map holds it as given.
		hmElement.put("optionArrayStr", optionArrayStr);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		

		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);

		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.reservationResultUrl, AppConfig.reservationResultUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getReservationResultRoom ERROR!!!");
			e.printStackTrace();
			return false;
		}
		
		
		
		return true;
	}
	
	/**
	 * @detail 결제 예약 결과-Package
	 * @param ifId
	 * @param hotel_code
	 * @param prod_id
	 * @param rate_code
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param dscnt_type
	 * @param productPrice
	 * @param productAddPrice
	 * @param productPriceOrg
	 * @param mber_type
	 * @param rsvt_cnt
	 * @param mber_id
	 * @param mbrsh_card_no
	 * @param prod_type
	 * @param optionArrayStr
	 * @param adult_cnt
	 * @param child_cnt
	 * @param optn_id
	 * @param optn_cpst_id
	 * @return
	 */
	public boolean getReservationResultPackage(String ifId, String hotel_code, String prod_id, String rate_code, String chck_in_dt, String chck_out_dt, String dscnt_type, String productPrice, String productAddPrice, String productPriceOrg, String mber_type, String rsvt_cnt, String mber_id, String mbrsh_card_no, String prod_type, String optionArrayStr, String adult_cnt, String child_cnt, String optn_id, String optn_cpst_id) {

		// Room keys plus optn_id and optn_cpst_id, sent to the same reservationResultUrl.
		LogUtil.debug(tag, "NetworkActivityInterface getReservationResultPackage");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("prod_id", prod_id);
		hmElement.put("rate_code", rate_code);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("dscnt_type", dscnt_type);
		hmElement.put("productPrice", productPrice);
		hmElement.put("productAddPrice", productAddPrice);
		hmElement.put("productPriceOrg", productPriceOrg);
		hmElement.put("mber_type", mber_type);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("mber_id", mber_id);
		hmElement.put("mbrsh_card_no", mbrsh_card_no);
		hmElement.put("prod_type", prod_type);
		hmElement.put("optionArrayStr", optionArrayStr);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("optn_id", optn_id);
		hmElement.put("optn_cpst_id", optn_cpst_id);

		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.reservationResultUrl, AppConfig.reservationResultUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getReservationResultPackage ERROR!!!");
			e.printStackTrace();
			return false;
		}

		return true;
		
	}
	
	/**
	 * @detail 예약 정보 저장 - Room
	 * @param ifId
	 * @param telno
	 * @param prod_type
	 * @param mber_type
	 * @param mber_id
	 * @param mbrsh_card_no
	 * @param rate_code
	 * @param hotel_code
	 * @param adult_cnt
	 * @param child_cnt
	 * @param prod_id
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param rsvt_cnt
	 * @param dscnt_type
	 * @param productPrice
	 * @param card_cmpy_code
	 * @param card_no
	 * @param own_card_yn
	 * @param email
	 * @param email_domain
	 * @param nm_first
	 * @param nm_last
	 * @param telno1
	 * @param telno2
	 * @param telno3
	 * @param usr_name_frst
	 * @param usr_name_last
	 * @param usr_tel_no1
	 * @param usr_tel_no2
	 * @param usr_tel_no3
	 * @param usr_eml
	 * @param usr_eml_domain
	 * @param sexdstn_code
	 * @param productAddPrice
	 * @param mber_qstn
	 * @param card_expdate_yy
	 * @param visit_type
	 * @param card_expdate_mt
	 * @param optionArrayStr
	 * @param telno0
	 * @param usr_tel_no0
	 * @return
	 */
	public boolean saveReservationInfoRoom(String ifId, String telno, String prod_type, String mber_type, String mber_id,
										   String mbrsh_card_no, String rate_code, String hotel_code, String adult_cnt, String child_cnt,
										   String prod_id, String chck_in_dt, String chck_out_dt, String rsvt_cnt, String dscnt_type,
										   String productPrice, String card_cmpy_code, String card_no, String own_card_yn, String email,
										   String email_domain, String nm_first, String nm_last, String telno1, String telno2, String telno3,
										   String usr_name_frst, String usr_name_last, String usr_tel_no1, String usr_tel_no2, String usr_tel_no3,
										   String usr_eml, String usr_eml_domain, String sexdstn_code, String productAddPrice, String mber_qstn,
										   String card_expdate_yy, String visit_type, String card_expdate_mt, String optionArrayStr	, String telno0, String usr_tel_no0) {

		// Forty-plus positional String parameters feed the map one to one. Card fields (card_no,
		// card_cmpy_code, card_expdate_mt and card_expdate_yy) go out unchanged. Two sets of
		// contact fields are sent: the nm_, telno and email keys and the usr_ prefixed keys. This
		// shares saveReservationInfoUrl with saveReservationInfoPackage.
		LogUtil.debug(tag, "NetworkActivityInterface saveReservationInfoRoom");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		// "telno" is sent in addition to telno0 through telno3. The method never joins the parts,
		// so keeping them consistent is up to the caller.
		hmElement.put("telno", telno);
		hmElement.put("prod_type", prod_type);
		hmElement.put("mber_type", mber_type);
		hmElement.put("mber_id", mber_id);
		hmElement.put("mbrsh_card_no", mbrsh_card_no);
		hmElement.put("rate_code", rate_code);
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("prod_id", prod_id);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("dscnt_type", dscnt_type);
		hmElement.put("productPrice", productPrice);
		hmElement.put("card_cmpy_code", card_cmpy_code);
		hmElement.put("card_no", card_no);
		hmElement.put("own_card_yn", own_card_yn);
		hmElement.put("email", email);
		hmElement.put("email_domain", email_domain);
		hmElement.put("nm_first", nm_first);
		hmElement.put("nm_last", nm_last);
		hmElement.put("telno1", telno1);
		hmElement.put("telno2", telno2);
		hmElement.put("telno3", telno3);
		hmElement.put("usr_name_frst", usr_name_frst);
		hmElement.put("usr_name_last", usr_name_last);
		hmElement.put("usr_tel_no1", usr_tel_no1);
		hmElement.put("usr_tel_no2", usr_tel_no2);
		hmElement.put("usr_tel_no3", usr_tel_no3);
		hmElement.put("usr_eml", usr_eml);
		hmElement.put("usr_eml_domain", usr_eml_domain);
		hmElement.put("sexdstn_code", sexdstn_code);
		hmElement.put("productAddPrice", productAddPrice);
		hmElement.put("mber_qstn", mber_qstn);
		hmElement.put("card_expdate_yy", card_expdate_yy);
		hmElement.put("visit_type", visit_type);
		hmElement.put("card_expdate_mt", card_expdate_mt);
		hmElement.put("optionArrayStr", optionArrayStr);

		hmElement.put("telno0", telno0);
		hmElement.put("usr_tel_no0", usr_tel_no0);
		// The birthday keys are always sent as empty strings; no parameter feeds them.
		hmElement.put("brthdy_yy", "");
		hmElement.put("brthdy_mt", "");
		hmElement.put("brthdy_de", "");
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.saveReservationInfoUrl, AppConfig.saveReservationInfoUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface saveReservationInfoRoom ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
		
	}
	
	/**
	 * @detail 예약 정보 저장 - Package
	 * @param ifId
	 * @param telno
	 * @param prod_type
	 * @param mber_type
	 * @param mber_id
	 * @param mbrsh_card_no
	 * @param rate_code
	 * @param hotel_code
	 * @param adult_cnt
	 * @param child_cnt
	 * @param prod_id
	 * @param chck_in_dt
	 * @param chck_out_dt
	 * @param rsvt_cnt
	 * @param dscnt_type
	 * @param productPrice
	 * @param card_cmpy_code
	 * @param card_no
	 * @param own_card_yn
	 * @param email
	 * @param email_domain
	 * @param nm_first
	 * @param nm_last
	 * @param telno1
	 * @param telno2
	 * @param telno3
	 * @param usr_name_frst
	 * @param usr_name_last
	 * @param usr_tel_no1
	 * @param usr_tel_no2
	 * @param usr_tel_no3
	 * @param usr_eml
	 * @param usr_eml_domain
	 * @param sexdstn_code
	 * @param productAddPrice
	 * @param mber_qstn
	 * @param card_expdate_yy
	 * @param visit_type
	 * @param card_expdate_mt
	 * @param optionArrayStr
	 * @param optn_id
	 * @param optn_cpst_id
	 * @param telno0
	 * @param usr_tel_no0
	 * @return
	 */
	public boolean saveReservationInfoPackage(String ifId, String telno, String prod_type, String mber_type, String mber_id, String mbrsh_card_no, String rate_code, String hotel_code, String adult_cnt, String child_cnt, String prod_id, String chck_in_dt, String chck_out_dt, String rsvt_cnt, String dscnt_type, String productPrice, String card_cmpy_code, String card_no, String own_card_yn, String email, String email_domain, String nm_first, String nm_last, String telno1, String telno2, String telno3, String usr_name_frst, String usr_name_last, String usr_tel_no1, String usr_tel_no2, String usr_tel_no3, String usr_eml, String usr_eml_domain, String sexdstn_code, String productAddPrice, String mber_qstn, String card_expdate_yy, String visit_type, String card_expdate_mt, String optionArrayStr	, String optn_id, String optn_cpst_id, String telno0, String usr_tel_no0) {

		// Same keys as saveReservationInfoRoom plus optn_id and optn_cpst_id, with the same empty
		// birthday keys and the same URL.
		LogUtil.debug(tag, "NetworkActivityInterface saveReservationInfoPackage");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("telno", telno);
		hmElement.put("prod_type", prod_type);
		hmElement.put("mber_type", mber_type);
		hmElement.put("mber_id", mber_id);
		hmElement.put("mbrsh_card_no", mbrsh_card_no);
		hmElement.put("rate_code", rate_code);
		hmElement.put("hotel_code", hotel_code);
		hmElement.put("adult_cnt", adult_cnt);
		hmElement.put("child_cnt", child_cnt);
		hmElement.put("prod_id", prod_id);
		hmElement.put("chck_in_dt", chck_in_dt);
		hmElement.put("chck_out_dt", chck_out_dt);
		hmElement.put("rsvt_cnt", rsvt_cnt);
		hmElement.put("dscnt_type", dscnt_type);
		hmElement.put("productPrice", productPrice);
		hmElement.put("card_cmpy_code", card_cmpy_code);
		hmElement.put("card_no", card_no);
		hmElement.put("own_card_yn", own_card_yn);
		hmElement.put("email", email);
		hmElement.put("email_domain", email_domain);
		hmElement.put("nm_first", nm_first);
		hmElement.put("nm_last", nm_last);
		hmElement.put("telno1", telno1);
		hmElement.put("telno2", telno2);
		hmElement.put("telno3", telno3);
		hmElement.put("usr_name_frst", usr_name_frst);
		hmElement.put("usr_name_last", usr_name_last);
		hmElement.put("usr_tel_no1", usr_tel_no1);
		hmElement.put("usr_tel_no2", usr_tel_no2);
		hmElement.put("usr_tel_no3", usr_tel_no3);
		hmElement.put("usr_eml", usr_eml);
		hmElement.put("usr_eml_domain", usr_eml_domain);
		hmElement.put("sexdstn_code", sexdstn_code);
		hmElement.put("productAddPrice", productAddPrice);
		hmElement.put("mber_qstn", mber_qstn);
		hmElement.put("card_expdate_yy", card_expdate_yy);
		hmElement.put("visit_type", visit_type);
		hmElement.put("card_expdate_mt", card_expdate_mt);
		hmElement.put("optionArrayStr", optionArrayStr);
		// These two keys are the only difference from saveReservationInfoRoom.
		hmElement.put("optn_id", optn_id);
		hmElement.put("optn_cpst_id", optn_cpst_id);

		hmElement.put("telno0", telno0);
		hmElement.put("usr_tel_no0", usr_tel_no0);
		// Always empty, as in the room variant.
		hmElement.put("brthdy_yy", "");
		hmElement.put("brthdy_mt", "");
		hmElement.put("brthdy_de", "");
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.saveReservationInfoUrl, AppConfig.saveReservationInfoUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface saveReservationInfoPackage ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 메인 팝업 리스트
	 * @param ifId
	 * @return
	 */
	public boolean getMainPopupList(String ifId) {

		// Only the common parameters are sent.
		LogUtil.debug(tag, "NetworkActivityInterface getMainPopupList");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.mainUrl, AppConfig.mainUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getMainPopupList ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 예약 리스트
	 * @param ifId
	 * @param mber_id
	 * @return
	 */
	public boolean getMyReservationList(String ifId, String mber_id) {
		// Only mber_id is added before the common parameters.
		LogUtil.debug(tag, "NetworkActivityInterface getMyReservationList");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("mber_id", mber_id);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);

		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.reservationStatusListUrl, AppConfig.reservationStatusListUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getMyReservationList ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 예약 상세보기
	 * @param ifId
	 * @param mber_id
	 * @param rsvt_no
	 * @param mber_type
	 * @return
	 */
	public boolean getMyReservationDetail(String ifId, String mber_id, String rsvt_no, String mber_type) {
		// Sends mber_id, rsvt_no and mber_type; the reservation is picked by rsvt_no together with
		// the member fields.
		LogUtil.debug(tag, "NetworkActivityInterface getMyReservationDetail");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		
		hmElement.put("mber_id", mber_id);
		hmElement.put("rsvt_no", rsvt_no);
		hmElement.put("mber_type", mber_type);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);

		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.reservationStatusDetailUrl, AppConfig.reservationStatusDetailUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getMyReservationDetail ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @detail 예약 취소
	 * @param ifId
	 * @param rsvt_no
	 * @param telno
	 * @param prod_type
	 * @param mber_type
	 * @return
	 */
	public boolean getMyReservationCancel(String ifId, String rsvt_no, String telno, String prod_type, String mber_type) {
		// Cancel names the reservation by rsvt_no and sends telno, prod_type and mber_type with
		// it. No mber_id is added here, unlike getMyReservationDetail.
		LogUtil.debug(tag, "NetworkActivityInterface getMyReservationCancel");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		hmElement.put("rsvt_no", rsvt_no);
		hmElement.put("telno", telno);
		hmElement.put("prod_type", prod_type);
		hmElement.put("mber_type", mber_type);
		
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.cancelReservationUrl, AppConfig.cancelReservationUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getMyReservationCancel ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @detail 마이 포인트
	 * @param ifId
	 * @param mber_id
	 * @return
	 */
	public boolean getMyPoint(String ifId, String mber_id) {
		LogUtil.debug(tag, "NetworkActivityInterface getMyPoint");
		
		HashMap<String, Object> hmElement = new HashMap<String, Object>();
		// Only mber_id is added before the common parameters.
		hmElement.put("mber_id", mber_id);
		hmElement = GlobalConstantsLogic.buildAppShareParam(context, hmElement);
		
		MapGsinClient manager = (MapGsinClient) ApiClientFactory.create(context, AppConfig.selectUsePointUrl, AppConfig.selectUsePointUrl);

		try {
			manager.request(ifId, hmElement);
		} catch (Exception e) {
			LogUtil.error(tag, "NetworkInterface getMyPoint ERROR!!!");
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
