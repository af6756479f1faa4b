/*
 * Runs the startup screen: on creation it turns on StrictMode and logging in debuggable builds,
 * then sends an "intro" request when a network is available. The response handler stores the key
 * and IV from the intro reply on MainApplication and reloads hotel data. The post-response handler
 * then either sends a "login" request with the stored user id and password (auto-login), or clears
 * the stored login and opens AmbassadorMainActivity after a 1.5 s delay. introSuccess and
 * loginSuccess carry each outcome from the response callback to the post-response callback. Error
 * dialogs carry request ids 1000 and 1001, which onPositiveButtonClick maps to finishing the
 * screen or opening the main screen.
 */
package com.syvotor.android;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.Toast;

import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.main.AmbassadorMainActivity;
import com.syvotor.android.network.NetworkInterface;
import com.jaltelix.xml2.XmlNode;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.NetworkUtil;
import com.jaltelix.common.StringUtil;

import java.util.HashMap;
import java.util.Timer;

/**
 * Each overridden callback forwards to a private helper, and each helper makes the matching
 * superclass call itself, so a changed helper must keep that super call.
 */
public class IntroActivity extends BaseFragmentActivity
{
	private static final String TAG = IntroActivity.class.getSimpleName();
	
	private Timer timer = null;
	
	private ImageView logoImage;
	private ImageView centerImage;
	
	private String message;
	private String loginResultMsg;
	
	/**
	 * Written only by handleGsinResponse for the "intro" bizId and read by handlePostResponse; a
	 * nonzero return code leaves it at its previous value, which is false unless an earlier intro
	 * succeeded.
	 */
	private boolean introSuccess = false;
	/**
	 * Same pattern for "login": set true only when the result field reads "true" in any letter
	 * case, and set false for any other value.
	 */
	private boolean loginSuccess = false;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		// setUpActivity calls super.onCreate and setContentView before anything else, so no view
		// or base-class state should be touched here ahead of it.
		this.setUpActivity(savedInstanceState);
		
	}
	
	@Override
	protected void onDestroy()
	{
		// releaseTimer also makes the super.onDestroy call that Android requires from this
		// override.
		this.releaseTimer();
	}
	
	/**
	 * Clears both message fields on every call, so a retry starts without the previous login
	 * result text.
	 */
	public void requestIntro()
	{
		message = "";
		loginResultMsg = "";
		
		// 미접속시 알림..
		if(!NetworkUtil.isNetworkAvailable(this))
		{
			Toast.makeText(this, this.getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
			// Request id 1000 routes to handleRequestResult, which finishes the activity, so
			// without a network the screen closes instead of retrying.
			DialogUtil.showMessage(this, this.getString(R.string.network_not_connected), 1000);
		}
		else
		{
			
			// The views are looked up only on the online path; on the offline path both fields
			// stay null.
			this.logoImage   = (ImageView)findViewById(R.id.introImgLogo);
			this.centerImage = (ImageView)findViewById(R.id.introImgCenter);
			
			// 인트로 정보 요청
			new NetworkInterface(this).getIntro("intro");
		}
	}
	
	@Override
	public void onPositiveButtonClick(final int requestId)
	{
		this.handleRequestResult(requestId);

	}

	@Override
	public void onGSINManagerResponse(final Object object, final String bizId)
	{
		this.handleGsinResponse(object, bizId);
	}

	@Override
	public void onGSINManagerErr(final Object object, final String bizId, final Throwable throwable)
	{
		this.handleErrorResponse(object, bizId, throwable);
	}
	
	@Override
	public void onGSINManagerPreResponse(final String bizId)
	{
		this.handlePreResponse(bizId);
		
	}

	@Override
	public void onGSINManagerPostResponse(final String bizId)
	{
		this.handlePostResponse(bizId);
		
	}
	
	
	/**
	 * Order matters: super.onCreate runs first, then the layout, then the debug settings, so
	 * logging is already enabled for the locale log line and for requestIntro.
	 */
	private void setUpActivity(final Bundle savedInstanceState)
	{
		// super setting.
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_intro);
		
		// debug 모드 확인 
		boolean debuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

		// StrictMode exists from API level 9, which the SDK_INT > 8 check enforces; with
		// penaltyLog these policies only log violations.
		if (debuggable && Build.VERSION.SDK_INT > 8)
		{
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectAll()
				.penaltyLog()
				.build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectAll()
				.penaltyLog()
				.build());			
		}

		if (debuggable && Build.VERSION.SDK_INT > 8)
		{
			StrictMode.enableDefaults();
		}

		// Log 사용 설정
		LogUtil.setEnabled(debuggable);

		// Initialized before requestIntro sends the intro request, whose response it parses.
		GlobalConstantsLogic.countScreenSize(this);
		
		//로케일 출력
		LogUtil.error(TAG, "Locale : "+this.getResources().getConfiguration().locale.getLanguage());
		
		// requestIntro 호출
		this.requestIntro();
		
	}
	
	/**
	 * super.onPositiveButtonClick runs first for every id; only 1000 (finish) and 1001 (open the
	 * main screen after the delay) add behaviour here, and other ids do nothing more.
	 */
	private void handleRequestResult(final int requestId)
	{
		// super setting.
		super.onPositiveButtonClick(requestId);
		
		switch(requestId)
		{
		case 1000:
			this.finish();
			break;
			
		// 1001 is used for both intro and login failures, so the user still reaches the main
		// screen, without a login.
		case 1001:
			this.openMainActivityDelayed();
			break;
			
		default:
			break;
		}
	}
	
	
	private void handleErrorResponse(final Object object, final String bizId, final Throwable throwable)
	{
		// super setting.
		super.onGSINManagerErr(object, bizId, throwable);
		
		// Any network error ends in the 1000 dialog, which closes the screen once acknowledged.
		DialogUtil.showMessage(this, this.getString(R.string.unknown_error), 1000);
	}
	
	
	private void handleGsinResponse(final Object object, final String bizId)
	{
		LogUtil.error(TAG, "IntroActivity onGSINManagerResponse : " + bizId);
		// The cast assumes the network layer returns a map keyed by bizId; the return code and
		// message are read from that same map before any branching.
		HashMap<String, XmlNode> hmResult = (HashMap<String, XmlNode>) object;
		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);
		
		CommonUtil.dismissProgress();
		
		LogUtil.error(TAG, "IntroActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.error(TAG, "IntroActivity onGSINManagerResponse returnMsg : " + returnMsg);
		
		// A nonzero code returns before either flag is touched, so handlePostResponse decides on
		// whatever value the flag already holds.
		if(!returnCode.equals("0"))
		{
			// 실패일 경우 로직 정의
			return;
		}
		
		// intro response
		if(bizId.equals("intro"))
		{
			// The intro reply is walked bizId → data → result, and the key and IV are read from
			// the result element.
			XmlNode bizNode = hmResult.get(bizId);
			HashMap<String, XmlNode> bizChildren = bizNode.getChildElements();
			XmlNode dataNode = bizChildren.get("data");
			HashMap<String, XmlNode> dataChildren = dataNode.getChildElements();
			XmlNode resultNode = dataChildren.get("result");
			HashMap<String, XmlNode> resultChildren = resultNode.getChildElements();
			
			String aesKey = resultChildren.get("mobileKey").getElementValue();
			String ivKey = resultChildren.get("mobileIv").getElementValue();
			
			// If either value is empty, the method returns before storing anything or loading
			// hotel data; introSuccess false then makes handlePostResponse show the 1001 dialog.
			if (aesKey.equals("") || ivKey.equals(""))
			{
				this.introSuccess = false;
				return;
			}
			else
			{
				((MainApplication)this.getApplication()).setEncryptAesKey(aesKey);
				((MainApplication)this.getApplication()).setEncryptIvKey(ivKey);
			}
			
			// The child counts are only logged and do not affect the outcome.
			int row_count1 = bizNode.getChildNameCount();
			int row_count2 = dataNode.getChildNameCount();
			int row_count3 = resultNode.getChildNameCount();
			
			LogUtil.debug(TAG, "onGSINMangerResponse data row_count1 : " + row_count1);
			LogUtil.debug(TAG, "onGSINMangerResponse data row_count2 : " + row_count2);
			LogUtil.debug(TAG, "onGSINMangerResponse data row_count3 : " + row_count3);
			
			// 호텔리스트 정보 갱신
			((MainApplication)this.getApplication()).loadHotelListData();
			
			// Set only after both values are stored and the hotel list load has been called.
			this.introSuccess = true;
		}
		else if (bizId.equals("login"))
		{
			// The login reply has two sibling elements under data: result, which holds the outcome
			// and message text, and member, which holds the profile fields.
			XmlNode bizNode = hmResult.get(bizId);
			HashMap<String, XmlNode> bizChildren = bizNode.getChildElements();

			//data
			XmlNode dataNode = bizChildren.get("data");
			HashMap<String, XmlNode> dataChildren = dataNode.getChildElements();
			
			//result
			XmlNode resultNode = dataChildren.get("result");
			HashMap<String, XmlNode> resultChildren = resultNode.getChildElements();
			
			//member
			XmlNode memberNode = dataChildren.get("member");
			HashMap<String, XmlNode> memberChildren = memberNode.getChildElements();
			
			String result = resultChildren.get("result").getElementValue();
			// Kept in a field so it outlives this callback, unlike the local result string.
			this.loginResultMsg = resultChildren.get("resultStr").getElementValue();
			
			int row_count1 = bizNode.getChildNameCount();
			int row_count2 = dataNode.getChildNameCount();
			int row_count3 = resultNode.getChildNameCount();
			int row_count4 = memberNode.getChildNameCount();
			
			LogUtil.debug(TAG, "onGSINMangerResponse data row_count1 : " + row_count1);
			LogUtil.debug(TAG, "onGSINMangerResponse data row_count2 : " + row_count2);
			LogUtil.debug(TAG, "onGSINMangerResponse data row_count3 : " + row_count3);
			LogUtil.debug(TAG, "onGSINMangerResponse data row_count4 : " + row_count4);
			LogUtil.debug(TAG, "onGSINMangerResponse data result : " + result);
			LogUtil.debug(TAG, "onGSINMangerResponse data loginProcessResultMsg : " + this.loginResultMsg);
			
			if (result.equalsIgnoreCase("true"))
			{
				//member
				String sexdstn_code = memberChildren.get("sexdstn_code").getElementValue();
				
				String email = memberChildren.get("email").getElementValue();
				String email_domain = memberChildren.get("email_domain").getElementValue();
				String eng_nm_first = memberChildren.get("eng_nm_first").getElementValue();
				String eng_nm_last = memberChildren.get("eng_nm_last").getElementValue();
				String kr_nm_first = memberChildren.get("kr_nm_first").getElementValue();
				String kr_nm_last = memberChildren.get("kr_nm_last").getElementValue();
				String telno0 = memberChildren.get("telno0").getElementValue();
				String telno1 = memberChildren.get("telno1").getElementValue();
				String telno2 = memberChildren.get("telno2").getElementValue();
				String telno3 = memberChildren.get("telno3").getElementValue();

				String memberLastName;
				String memberFirstName;
				
				//로케일에 따라 이름 처리
				if(CommonUtil.isKorean(this)) {
					// Under a Korean locale the Korean name fields are passed first to
					// firstNonEmpty and the English ones second; otherwise the order is reversed.
					memberLastName = StringUtil.firstNonEmpty(kr_nm_last, eng_nm_last);
					memberFirstName = StringUtil.firstNonEmpty(kr_nm_first, eng_nm_first);
				} else {
					memberLastName = StringUtil.firstNonEmpty(eng_nm_last, kr_nm_last);
					memberFirstName = StringUtil.firstNonEmpty(eng_nm_first, kr_nm_first);
				}
				
				//전화번호 널값 처리
				telno0 = StringUtil.defaultString(telno0);
				
				// The two calls differ only in the ninth argument: telno0 is passed for non-Korean
				// locales and an empty string for Korean ones.
				if(CommonUtil.isKorean(this)) {
					((MainApplication)this.getApplication()).setMemberInfo(
							memberLastName, memberFirstName, sexdstn_code, telno1, telno2, telno3, email, email_domain, "", "", "", "",
							kr_nm_last, kr_nm_first, eng_nm_last, eng_nm_first    
					);
				} else {
					((MainApplication)this.getApplication()).setMemberInfo(
							memberLastName, memberFirstName, sexdstn_code, telno1, telno2, telno3, email, email_domain, telno0, "", "", "",
							kr_nm_last, kr_nm_first, eng_nm_last, eng_nm_first    
					);
				}
				
				
				
				LogUtil.debug(TAG, "onGSINMangerResponse data telno0 : " + telno0);
				LogUtil.debug(TAG, "onGSINMangerResponse data telno1 : " + telno1);
				LogUtil.debug(TAG, "onGSINMangerResponse data telno2 : " + telno2);
				LogUtil.debug(TAG, "onGSINMangerResponse data telno3 : " + telno3);
				LogUtil.debug(TAG, "onGSINMangerResponse data sexdstn_code : " + sexdstn_code);
				
				// The sex code is also handed to the base class, separately from the
				// MainApplication member record.
				this.setSexCode(sexdstn_code);
				
				this.loginSuccess = true;
			}
			else
			{
				// With loginSuccess false, handlePostResponse clears the stored credentials and
				// turns auto-login off.
				this.loginSuccess = false;
				return;
			}
			
		}
		
	}
	
	
	private void handlePreResponse(final String bizId)
	{
		// super setting
		super.onGSINManagerPreResponse(bizId);
	}
	
	
	/**
	 * Relies on handleGsinResponse having run first for the same bizId, since it decides only from
	 * introSuccess or loginSuccess; the progress dialog is dismissed in both callbacks.
	 */
	private void handlePostResponse(final String bizId)
	{
		// super setting
		super.onGSINManagerPostResponse(bizId);
		
		// 프로그래스 다이얼로그 종료
		CommonUtil.dismissProgress();
		
		///////////////////////////////////////////////////////////////////
		// Intro or Login Response
		// intro response
		if (bizId.equals("intro"))
		{
			LogUtil.debug(TAG, "devuser onGSINManagerPostResponse introProcessResult : " + this.introSuccess);
			if (this.introSuccess)
			{
				// isLogin is only logged; the branch is chosen by autoLogin alone.
				boolean isLogin = this.isLoggedIn();
				LogUtil.debug(TAG, "devuser onGSINManagerPostResponse isLogin : " + isLogin);
				
				boolean autoLogin = this.isAutoLogin();
				LogUtil.debug(TAG, "devuser onGSINManagerPostResponse autoLogin : " + autoLogin);
				
				// The login request passes the key and IV read back from MainApplication, which
				// the intro response has just stored; its result comes back through these same
				// callbacks with bizId "login".
				if (autoLogin)
				{
					// 로그인 수행
					String id = this.getManager().getUserId();
					String pw = this.getManager().getUserPassword();
					
					LogUtil.debug(TAG, "devuser onGSINManagerPostResponse id : " + id);
					
					
					//회원정보 로깅
					((MainApplication)this.getApplication()).logMemberInfo();
					
					//자동로그인만 로그인 수행
					new NetworkInterface(this).getLogin("login", id, pw, ((MainApplication)this.getApplication()).getEncryptAesKey(this), ((MainApplication)this.getApplication()).getEncryptIvKey(this));
				}
				else
				{
					// 자동 로그인은 아니니까 로그인 정보 삭제
					this.getManager().login("", "");
					
					// 확인하고 메인 호출 하기
					this.setLoggedIn(false);
					// Clearing the stored id and password and both flags means credentials from an
					// earlier session are not kept once auto-login is off.
					this.setAutoLogin(false);
					
					this.openMainActivityDelayed();
				}
			}
			else
			{
				DialogUtil.showMessage(this, this.getString(R.string.unknown_error), 1001);
			}
			
		}
		// Login response
		else if (bizId.equals("login"))
		{
			LogUtil.debug(TAG, "devuser onGSINManagerPostResponse loginProcessResult : " + this.loginSuccess);
			
			//회원정보 로깅
			((MainApplication)this.getApplication()).logMemberInfo();
			
			// The logged-in flag mirrors loginSuccess before either branch runs; on failure it is
			// set false again together with auto-login.
			this.setLoggedIn(this.loginSuccess);
			if ( this.loginSuccess )
			{
				this.openMainActivityDelayed();
			}
			else
			{
				// 로그인 실패. 저장된 정보는 삭제
				this.getManager().login("", "");
				
				// 자동로그인도 해제
				this.setLoggedIn(false);
				this.setAutoLogin(false);
				
				// Uses id 1001, so after acknowledging the failure the user is still taken to the
				// main screen, logged out.
				DialogUtil.showMessage(this, this.getString(R.string.login_failed), 1001);
			}
			
		}
		
	}
	
	
	/**
	 * Posts to the main looper with a 1500 ms delay; for example, a post-response handled at t = 0
	 * opens AmbassadorMainActivity at about t = 1.5 s.
	 */
	private void openMainActivityDelayed()
	{
		Handler handler = new Handler(this.getMainLooper());
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				IntroActivity.this.openMainActivity();
			}
			
		}, 1500L);
	}
	
	private void openMainActivity()
	{
		// 메인 화면으로 이동
		this.moveToActivity(AmbassadorMainActivity.class, true, true, null);
	}
	
	/**
	 * The superclass onDestroy runs before the timer is cancelled and cleared, and the null check
	 * lets this run when no timer was ever created.
	 */
	private void releaseTimer()
	{
		// super setting
		super.onDestroy();
		
		if(this.timer != null)
		{
			this.timer.cancel();
			this.timer = null;
		}
	}
	
}
