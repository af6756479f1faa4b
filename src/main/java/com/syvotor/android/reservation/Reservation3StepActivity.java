/*
 * Runs the third reservation step. It reads the earlier steps' choices from the launch intent,
 * asks the server for a priced result for either a package or a room, and fills the summary views.
 * From the bottom button it sends the save request and then opens the fourth step. Each lifecycle
 * and GSIN callback builds a join point and hands it to an advice method, which runs the real body
 * in a try block and only logs what it throws. Responses come in two stages: handleGsinResponse
 * parses XML into fields and sets hasResult or hasSavedInfo, then handlePostResponse renders the
 * views or moves on, with bizId choosing the branch.
 */
package com.syvotor.android.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.search.OptionResultItem;
import com.syvotor.android.search.SearchResultItem;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.xml2.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * State falls into three groups: intent extras copied in loadIntentExtras, the *Result and price
 * fields parsed from the result response, and view references bound in initViews.
 */
public class Reservation3StepActivity extends BaseFragmentActivity {
	private String optnId;
	private String optnCpstId;
	private String packageName;
	private String packageDistributary;
	private String packageRoomDistributary;

	/**
	 * Only its code id goes into the save request, while the whole parcelable is forwarded to the
	 * next step.
	 */
	private CardInfoItem cardInfo;
	private String creditCardNum;
	private String creditCardYear;
	private String creditCardMonth;
	private String radioCode;
	private String radioName;
	private String contentMsg;

	/**
	 * Set only by a successful save response. handlePostResponse moves on only when this is
	 * non-empty.
	 */
	private String rsvtNo;	//예약번호
	
	private TextView hotelNameView;
	private TextView productNameView;
	private TextView dateView;
	private TextView guestCountView;
	private TextView reservationCountView;
	private TextView priceView;
	private TextView optionPriceView;
	private TextView discountView;
	private TextView vatView;
	private TextView totalView;
	private TextView memberPointView;
	
	private TextView nameView;
	private TextView phoneView;
	private TextView emailView;
	
	private TextView radioNameView;
	private TextView contentMsgView;
	
	/**
	 * Reset to false in loadIntentExtras and set true when a result response with return code "0"
	 * is parsed. The result branch of handlePostResponse renders nothing while it is false.
	 */
	private boolean hasResult;
	/**
	 * Reset in loadIntentExtras and set true by a successful save response. The save branch of
	 * handlePostResponse opens the next step only while it is true.
	 */
	private boolean hasSavedInfo;
	
	/**
	 * Numeric strings from the data node. handlePostResponse passes vat and discountPrice through
	 * Integer.parseInt, so each must hold digits before rendering.
	 */
	private String vat;
	private String optionPriceSum;
	private String discountPrice;
	
	/**
	 * Read from the productInfo node. The server's hotel code, not the hotelCode extra, names the
	 * hotel on screen and goes into the save request.
	 */
	private String hotelCodeResult;
	private String prodNameKor;
	private String prodNameEng;
	
	/**
	 * Read from the reservationForm node. The save request sends these values rather than the
	 * adultCnt, checkIn and price extras.
	 */
	private String adultCntResult;
	private String checkInDtResult;
	private String checkOutDtResult;
	private String checkInOutGap;
	private String childCntResult;
	private String productPriceResult;
	private String productAddPriceResult;
	private String productPriceOrgResult;
	
	/**
	 * Read from optionInfoList in their own try block, so a missing node only logs and leaves
	 * these unchanged while the rest of the parse goes on.
	 */
	private String optnNameKor;
	private String optnNameEng;
	private String optnPc;
	private String saleStndCode;
	
	private String memberPoint;

	/**
	 * Selected option lines joined by "|" in setupScreen, and sent unchanged in both the result
	 * request and the save request.
	 */
	private String optionLine;
    
	//비회원용 필드들
    private boolean noMatchSignal;	//비회원 시그널
    
    private String noMatchFirstName;
    private String noMatchLastName;
    private String noMatchTelNo1;
    private String noMatchTelNo2;
    private String noMatchTelNo3;
    private String noMatchEmail;
    private String noMatchEmailDomain;
    private String noMatchTelNo0;
    
	private static final String TAG = Reservation3StepActivity.class.getSimpleName();

	//예외 처리 Aspect를 위한 조인포인트 초기화
	static {
		// Runs before any instance exists, so every wrapped callback finds its static part already
		// built.
		initAspectJoinPoints();
	}
	/**
	 * Each static part records a method by modifier code, name, declaring type, parameter types
	 * and names, and a source line. With java.lang.reflect.Modifier values, "1" is public and "4"
	 * is protected, matching onGSINManager* and onCreate/onDestroy. Factory.makeJP later joins one
	 * of these with the runtime target and arguments.
	 */
	private static void initAspectJoinPoints() {
		Factory factory = new Factory(
			"Reservation3StepActivity.java",
			Reservation3StepActivity.class);

		onCreateJoinPoint = factory.makeSJP("method-execution",
			factory.makeMethodSig("4", "onCreate",
				"com.syvotor.android.reservation.Reservation3StepActivity",
				"android.os.Bundle", "savedInstanceState", "", "void"),
			185);

		preResponseJoinPoint = factory.makeSJP(
			"method-execution",
			factory.makeMethodSig("1", "onGSINManagerPreResponse",
				"com.syvotor.android.reservation.Reservation3StepActivity",
				"java.lang.String", "bizId", "", "void"), 557);

		responseJoinPoint = factory.makeSJP(
			"method-execution",
			factory.makeMethodSig("1", "onGSINManagerResponse",
				"com.syvotor.android.reservation.Reservation3StepActivity",
				"java.lang.Object:java.lang.String", "object:bizId", "",
				"void"), 567);

		postResponseJoinPoint = factory.makeSJP(
			"method-execution",
			factory.makeMethodSig("1", "onGSINManagerPostResponse",
				"com.syvotor.android.reservation.Reservation3StepActivity",
				"java.lang.String", "bizId", "", "void"), 762);

		onDestroyJoinPoint = factory.makeSJP("method-execution",
			factory.makeMethodSig("4", "onDestroy",
				"com.syvotor.android.reservation.Reservation3StepActivity",
				"", "", "", "void"), 962);
	}

	/**
	 * These have no initializers, so they keep the values the earlier static block assigned.
	 * Adding "= null" here would clear them, because static initializers run in textual order.
	 */
	private static JoinPoint.StaticPart onCreateJoinPoint;
	private static JoinPoint.StaticPart preResponseJoinPoint;
	private static JoinPoint.StaticPart responseJoinPoint;
	private static JoinPoint.StaticPart postResponseJoinPoint;
	private static JoinPoint.StaticPart onDestroyJoinPoint;

	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		JoinPoint joinPoint = Factory.makeJP(
			responseJoinPoint, this, this, object, bizId);
		onGSINManagerResponseAdvice(this, object, bizId, joinPoint, DefaultExceptionHandlingAspect
				.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onGSINManagerPreResponse(String bizId) {
		JoinPoint joinPoint = Factory.makeJP(
			preResponseJoinPoint, this, this, bizId);
		onGSINManagerPreResponseAdvice(this, bizId, joinPoint, DefaultExceptionHandlingAspect
				.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onGSINManagerPostResponse(String bizId) {
		JoinPoint joinPoint = Factory.makeJP(
			postResponseJoinPoint, this, this, bizId);
		onGSINManagerPostResponseAdvice(this, bizId, joinPoint, DefaultExceptionHandlingAspect
				.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * The advice calls setupScreen, which itself calls super.onCreate, so the framework call
	 * happens inside the try block.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint,
			this, this, savedInstanceState);
		onCreateAdvice(this, savedInstanceState, joinPoint,
				DefaultExceptionHandlingAspect.aspectOf(), this, (ProceedingJoinPoint) joinPoint);
	}

	@Override
	protected void onDestroy() {
		JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint,
			this, this);
		onDestroyAdvice(this, joinPoint, DefaultExceptionHandlingAspect
				.aspectOf(), this, (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Any Throwable from setupScreen, including one thrown after super.onCreate has already run,
	 * is logged and printed rather than rethrown.
	 */
	private static final Object onCreateAdvice(Reservation3StepActivity fragmentActivity,
			Bundle savedInstanceState, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect defaultExceptionHandlingAspect,
			Activity ac, ProceedingJoinPoint pjp) {
		Object retVal = null;
		try {
			fragmentActivity.setupScreen(savedInstanceState, pjp);
		}
		catch (Throwable localThrowable) {
			LogUtil.error(DefaultExceptionHandlingAspect
					.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleActivityException 에러");
			localThrowable.printStackTrace();
		}
		return retVal;
	}

	/**
	 * super.onDestroy runs inside onDestroyBody, so a failure there is logged instead of
	 * propagating.
	 */
	private static final Object onDestroyAdvice(Reservation3StepActivity fragmentActivity,
			JoinPoint joinPoint,
			DefaultExceptionHandlingAspect defaultExceptionHandlingAspect,
			Activity ac, ProceedingJoinPoint pjp) {
		Object retVal = null;
		try {
			fragmentActivity.onDestroyBody(pjp);
		}
		catch (Throwable localThrowable) {
			LogUtil.error(DefaultExceptionHandlingAspect
					.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleActivityException 에러");
			localThrowable.printStackTrace();
		}
		return retVal;
	}

	/**
	 * A Throwable from parsing, such as a missing XML child, is caught here. The activity stays
	 * open with whatever fields were set before the failure.
	 */
	private static final Object onGSINManagerResponseAdvice(Reservation3StepActivity reservation3StepActivity,
			Object object, String bizId, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect defaultExceptionHandlingAspect,
			ProceedingJoinPoint pjp) {
		Object result = null;
		try {
			reservation3StepActivity.handleGsinResponse(object, bizId, pjp);
		}
		catch (Throwable localThrowable) {
			LogUtil.error(DefaultExceptionHandlingAspect
					.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			localThrowable.printStackTrace();
		}
		return result;
	}

	/**
	 * Forwards to handlePreResponse under the same logging try block as the other callbacks.
	 */
	private static final Object onGSINManagerPreResponseAdvice(Reservation3StepActivity reservation3StepActivity,
			String bizId, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect defaultExceptionHandlingAspect,
			ProceedingJoinPoint pjp) {
		Object result = null;
		try {
			reservation3StepActivity.handlePreResponse(bizId, pjp);
		}
		catch (Throwable localThrowable) {
			LogUtil.error(DefaultExceptionHandlingAspect
					.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			localThrowable.printStackTrace();
		}
		return result;
	}

	/**
	 * Wraps handlePostResponse, so a parse failure while rendering or moving to the next step is
	 * logged rather than crashing.
	 */
	private static final Object onGSINManagerPostResponseAdvice(Reservation3StepActivity reservation3StepActivity,
			String bizId, JoinPoint joinPoint,
			DefaultExceptionHandlingAspect defaultExceptionHandlingAspect,
			ProceedingJoinPoint pjp) {
		Object result = null;
		try {
			reservation3StepActivity.handlePostResponse(bizId, pjp);
		}
		catch (Throwable localThrowable) {
			LogUtil.error(DefaultExceptionHandlingAspect
					.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
			localThrowable.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void finish() {
		// The transition override comes after super.finish so that it applies to this closing
		// activity.
		super.finish();

		// 액티비티 화면전환 애니메이션 효과
		overridePendingTransition(R.anim.from_up_to_down_second, R.anim.from_up_to_down_first);
	}

	/**
	 * The order matters here. The extras must be loaded before initViews reads commonItem and
	 * packageName, and setContentView must come before initViews looks up views. The network
	 * request goes last, and its results arrive through the GSIN callbacks.
	 */
	private void setupScreen(Bundle savedInstanceState, JoinPoint joinPoint) {
		
		// The title is set before super.onCreate, as in the rest of this flow.
		setActionBarTitle(R.string.title_activity_reservation);
		
		super.onCreate(savedInstanceState);
		
		loadIntentExtras();
		
		setContentView(R.layout.reservation3);
		
		//공통 레이아웃 설정
		initViews();
		
		// Stays empty for a guest, and both request kinds receive that empty id.
		String memberId = "";
		if (isLoggedIn()) {
			memberId = getManager().getUserId();
		}

		// Joins each selected option's line with "|" and no trailing separator. For example, lines
		// A, B and C give "A|B|C", one option gives just its line, and an empty list gives "".
		// selectedOptions must be present in the extras.
		optionLine = "";
		int selectedOptionsSize = selectedOptions.size();
		for (int i = 0; i < selectedOptionsSize; i++) {
			OptionResultItem optionItem = selectedOptions.get(i);
			
			optionLine += optionItem.getOptionLine();
			
			if (i <  selectedOptionsSize - 1) {
				optionLine += "|";
			}
		}
		
		LogUtil.debug(TAG, "optionLine : " + optionLine + " | length : " + selectedOptionsSize);
		
		// Mode option 1 picks the package request, which also sends optnId and optnCpstId, and any
		// other value picks the room request. Both pass this activity as the listener, so the
		// result comes back through the GSIN callbacks with the bizId given here.
		if (commonItem.getModeOption() == 1){
			
			LogUtil.debug(TAG, "optn_id : " + optnId + " | optn_cpst_id : " + optnCpstId);
			//패키지
			new NetworkInterface(this).getReservationResultPackage("reservationresultpackage", 
					hotelCode, prodId, commonItem.getRateCode(), 
					checkIn, checkOut, dscntType, productPrice, productAddPrice, productPriceOrg, 
					getLoginCode(), rsvtCnt, memberId, membership, 
					roomOrPackageCode, optionLine, 
					adultCnt, childCnt, optnId, optnCpstId);
		}
		else {
			//객실
			new NetworkInterface(this).getReservationResultRoom("reservationresultroom", hotelCode, prodId, commonItem.getRateCode(), checkIn, checkOut,
					dscntType, productPrice, productAddPrice, productPriceOrg, getLoginCode(), rsvtCnt, memberId, membership, 
					roomOrPackageCode, optionLine, 
					adultCnt, childCnt);
		}
	}
	
	/**
	 * Must run after setContentView, for the lookups, and after loadIntentExtras, for commonItem
	 * and packageName. It binds the summary views, attaches the click listener and shows the
	 * package rows only in mode 1.
	 */
	void initViews() {
		//뷰 초기화
		hotelNameView = (TextView)findViewById(R.id.reservation3Content1Value1);
		productNameView = (TextView)findViewById(R.id.reservation3Content1Value2);
		
		dateView = (TextView)findViewById(R.id.reservation3Content1Value3);
		guestCountView = (TextView)findViewById(R.id.reservation3Content1Value4);
		reservationCountView = (TextView)findViewById(R.id.reservation3Content1Value5);
		
		priceView = (TextView)findViewById(R.id.reservation3Content2Value1);
		optionPriceView = (TextView)findViewById(R.id.reservation3Content2Value2);
		discountView = (TextView)findViewById(R.id.reservation3Content2Value3);
		vatView = (TextView)findViewById(R.id.reservation3Content2Value4);
		totalView = (TextView)findViewById(R.id.reservation3Content2Value5);
		memberPointView = (TextView)findViewById(R.id.reservation3Content2Value6);
		
		nameView = (TextView)findViewById(R.id.reservation3Content3Value1);
		phoneView = (TextView)findViewById(R.id.reservation3Content3Value2);
		emailView = (TextView)findViewById(R.id.reservation3Content3Value3);
		
		radioNameView = (TextView)findViewById(R.id.reservation3Content4Value1);
		contentMsgView = (TextView)findViewById(R.id.reservation3Content4Value2);
		
		ImageButton bottomBtn = (ImageButton)findViewById(R.id.reservationLayout1BottomBtn);
		// clickListener is an instance field initializer, so it is already built when onCreate
		// reaches this line.
		bottomBtn.setOnClickListener(clickListener);
		
		LinearLayout package1Layout1 = (LinearLayout)findViewById(R.id.reservation3Package1Layout1);
		LinearLayout package1Layout2 = (LinearLayout)findViewById(R.id.reservation3Package1Layout2);
		
		if (commonItem.getModeOption() == 1){
			
			package1Layout1.setVisibility(View.VISIBLE);
			package1Layout2.setVisibility(View.VISIBLE);
			
			TextView package1ValueName = (TextView)findViewById(R.id.reservation3Package1Value1);
			TextView package1ValueDistributary = (TextView)findViewById(R.id.reservation3Package1Value2);
			
			package1ValueName.setText(packageName);
			package1ValueDistributary.setText(packageDistributary);
			
		}
		else {
			
			package1Layout1.setVisibility(View.GONE);
			package1Layout2.setVisibility(View.GONE);
			
		}
	}
	
	/**
	 * Passing this lets the listener call back into canReserve and saveReservation.
	 */
	private View.OnClickListener clickListener = new Reservation3StepActivity$1(this);

	//예약 진행 가능 여부 확인
	final boolean canReserve() {
		return true;
	}
	
	//예약하기
	final void saveReservation() {
		
		if (commonItem.getModeOption() == 1) {
		//패키지
			new NetworkInterface(this).saveReservationInfoPackage("savereservationinfopackage", getUserTelNo(), roomOrPackageCode, getLoginCode(),
					getMemberId(), membership, commonItem.getRateCode(), hotelCodeResult, adultCntResult, childCntResult, prodId,
					checkInDtResult, checkOutDtResult, rsvtCnt, dscntType, productPriceResult, cardInfo.getCodeId(),
					creditCardNum, "Y", ((MainApplication)getApplication()).getMemberEmail1(), ((MainApplication)getApplication()).getMemberEmail2(), 
					((MainApplication)getApplication()).getMemberFirstName(), ((MainApplication)getApplication()).getMemberLastName(), 
					((MainApplication)getApplication()).getMemberPhone1(), ((MainApplication)getApplication()).getMemberPhone2(), 
					((MainApplication)getApplication()).getMemberPhone3(), noMatchFirstName, noMatchLastName, 
					noMatchTelNo1, noMatchTelNo2, noMatchTelNo3, noMatchEmail, noMatchEmailDomain, 
					getSexCode(), productAddPriceResult, 
					contentMsg, creditCardYear, radioCode, creditCardMonth, 
					optionLine, optnId, optnCpstId,
					((MainApplication)getApplication()).getMemberPhone4(), noMatchTelNo0);
		}
		else {
		//객실
			new NetworkInterface(this).saveReservationInfoRoom("savereservationinforoom", getUserTelNo(), roomOrPackageCode, getLoginCode(),
					getMemberId(), membership, commonItem.getRateCode(), hotelCodeResult, adultCntResult, childCntResult, prodId,
					checkInDtResult, checkOutDtResult, rsvtCnt, dscntType, productPriceResult, cardInfo.getCodeId(),
					creditCardNum, "Y", ((MainApplication)getApplication()).getMemberEmail1(), ((MainApplication)getApplication()).getMemberEmail2(), 
					((MainApplication)getApplication()).getMemberFirstName(), ((MainApplication)getApplication()).getMemberLastName(), 
					((MainApplication)getApplication()).getMemberPhone1(), ((MainApplication)getApplication()).getMemberPhone2(), 
					((MainApplication)getApplication()).getMemberPhone3(), noMatchFirstName, noMatchLastName, 
					noMatchTelNo1, noMatchTelNo2, noMatchTelNo3, noMatchEmail, noMatchEmailDomain, 
					getSexCode(), productAddPriceResult, 
					contentMsg, creditCardYear, radioCode, creditCardMonth, 
					optionLine,
					((MainApplication)getApplication()).getMemberPhone4(), noMatchTelNo0);
		}
	}
	
	/**
	 * Uses the same keys loadIntentExtras reads, plus RESERVATION_NEXT_RSVT_NO for the number
	 * returned by the save, so the earlier choices pass forward unchanged.
	 */
	private void goToNextStep() {
		Bundle bundle = new Bundle();
		
		bundle.putParcelableArrayList("RESERVATION_NEXT_SELECT_OPTION_LIST", selectedOptions);
		bundle.putString("RESERVATION_NEXT_GAGSIL_DON", gagsilDon);
		bundle.putString("RESERVATION_NEXT_CHUGA_DON", chugaDon);
		bundle.putString("RESERVATION_NEXT_HAL_IN_DON", halInDon);
		bundle.putString("RESERVATION_NEXT_BUGA_DON", bugaDon);
		bundle.putString("RESERVATION_NEXT_TOTAL_DON", totalDon);
		bundle.putString("RESERVATION_NEXT_HAN_IN_PER", hanInPer);
		bundle.putString("RESERVATION_NEXT_BUNRYU", bunryu);
		bundle.putString("RESERVATION_NEXT_MEMBERSHIP", membership);
		bundle.putString("RESERVATION_NEXT_GAP", gap);

		bundle.putString("RESERVATION_NEXT_ROOMORPACKAGE", roomOrPackage);
		bundle.putString("RESERVATION_NEXT_ROOMORPACKAGECODE", roomOrPackageCode);
		bundle.putString("RESERVATION_NEXT_HOTEL_CODE", hotelCode);
		bundle.putString("RESERVATION_NEXT_CHECK_IN", checkIn);
		bundle.putString("RESERVATION_NEXT_CHECK_OUT", checkOut);
		bundle.putString("RESERVATION_NEXT_RSVT_CNT", rsvtCnt);
		
		bundle.putString("RESERVATION_NEXT_ADULT_CNT", adultCnt);
		bundle.putString("RESERVATION_NEXT_CHILD_CNT", childCnt);
		bundle.putString("RESERVATION_NEXT_PRODUCT_PRICE", productPrice);
		bundle.putString("RESERVATION_NEXT_PROD_ID", prodId);
		bundle.putString("RESERVATION_NEXT_PRODUCTADDPRICE", productAddPrice);
		bundle.putString("RESERVATION_NEXT_PRODUCTPRICEORG", productPriceOrg);
		bundle.putString("RESERVATION_NEXT_DSCNT_TYPE", dscntType);
		
		bundle.putString("RESERVATION_NEXT_OPTN_ID", optnId);
		bundle.putString("RESERVATION_NEXT_OPTN_CPST_ID", optnCpstId);
		bundle.putString("RESERVATION_NEXT_PACKAGE_NAME", packageName);
		bundle.putString("RESERVATION_NEXT_PACKAGE_DISTRIBUTARY", packageDistributary);
		bundle.putString("RESERVATION_NEXT_PACKAGE_ROOM_DISTRIBUTARY", packageRoomDistributary);
		
		bundle.putParcelable("COMMON_ITEM", commonItem);
		
		bundle.putParcelable("RESERVATION_NEXT_CARDINFO", cardInfo);
		bundle.putString("RESERVATION_NEXT_CREDITCARDNUM", creditCardNum);
		bundle.putString("RESERVATION_NEXT_CREDITCARDYEAR", creditCardYear);
		bundle.putString("RESERVATION_NEXT_CREDITCARDMONTH", creditCardMonth);
		bundle.putString("RESERVATION_NEXT_RADIOCODE", radioCode);
		bundle.putString("RESERVATION_NEXT_RADIONAME", radioName);
		bundle.putString("RESERVATION_NEXT_CONTENTMSG", contentMsg);

		bundle.putString("RESERVATION_NEXT_RSVT_NO", rsvtNo);
		
		//비회원 묶음
	    bundle.putBoolean("RESERVATION_NEXT_NO_MATCH_SIGNAL", noMatchSignal);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_FIRST_NAME", noMatchFirstName);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_LAST_NAME", noMatchLastName);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_1", noMatchTelNo1);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_2", noMatchTelNo2);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_3", noMatchTelNo3);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_EMAIL", noMatchEmail);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_EMAIL_DOMAIN", noMatchEmailDomain);
	    bundle.putString("RESERVATION_NEXT_NO_MATCH_TEL_NO_0", noMatchTelNo0);
		//비회원 묶음 끝
		
		moveToActivity(Reservation4StepActivity.class, false, false, bundle);

		// Called right after moveToActivity so that the upward transition applies to the screen
		// switch just started.
		overridePendingTransition(R.anim.from_down_to_up_first, R.anim.from_down_to_up_second);	
	}

	/**
	 * Comes from the intent extras and is also forwarded to the next step.
	 */
	private ArrayList<OptionResultItem> selectedOptions;	//선택한 부가서비스 목록
	/**
	 * Rebuilt from each result response and drawn as option rows in handlePostResponse.
	 */
	private ArrayList<OptionResultItem> optionResults;	//Protocol 조회 결과 목록
	private SearchResultItem commonItem;
	
	private String roomOrPackage;
	private String roomOrPackageCode;
	private String hotelCode;
	private String checkIn;
	private String checkOut;
	private String rsvtCnt;
	private String adultCnt;
	private String childCnt;
	
	private String bugaDon;
	private String totalDon;
	private String halInDon;
	private String hanInPer;
	private String gagsilDon;	
	private String chugaDon;
	private String bunryu;
	private String productPrice;
	private String prodId;
	private String productAddPrice;
	private String productPriceOrg;
	private String membership;
	private String gap;
	private String dscntType;
	/**
	 * Resets both response flags before copying extras, so a new start never carries an old
	 * result. getExtras must return a bundle. A missing string key leaves its field null, and the
	 * missing signal key gives false from Bundle.getBoolean.
	 */
	private void loadIntentExtras() {
		hasResult = false;
		hasSavedInfo = false;
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		
		selectedOptions = bundle.getParcelableArrayList("RESERVATION_NEXT_SELECT_OPTION_LIST");
		gagsilDon = bundle.getString("RESERVATION_NEXT_GAGSIL_DON");
		chugaDon = bundle.getString("RESERVATION_NEXT_CHUGA_DON");
		halInDon = bundle.getString("RESERVATION_NEXT_HAL_IN_DON");
		bugaDon = bundle.getString("RESERVATION_NEXT_BUGA_DON");
		totalDon = bundle.getString("RESERVATION_NEXT_TOTAL_DON");
		hanInPer = bundle.getString("RESERVATION_NEXT_HAN_IN_PER");
		bunryu = bundle.getString("RESERVATION_NEXT_BUNRYU");
		membership = bundle.getString("RESERVATION_NEXT_MEMBERSHIP");
		gap = bundle.getString("RESERVATION_NEXT_GAP");

		roomOrPackage = bundle.getString("RESERVATION_NEXT_ROOMORPACKAGE");
		roomOrPackageCode = bundle.getString("RESERVATION_NEXT_ROOMORPACKAGECODE");
		hotelCode = bundle.getString("RESERVATION_NEXT_HOTEL_CODE");
		checkIn = bundle.getString("RESERVATION_NEXT_CHECK_IN");
		checkOut = bundle.getString("RESERVATION_NEXT_CHECK_OUT");
		rsvtCnt = bundle.getString("RESERVATION_NEXT_RSVT_CNT");
		
		adultCnt = bundle.getString("RESERVATION_NEXT_ADULT_CNT");
		childCnt = bundle.getString("RESERVATION_NEXT_CHILD_CNT");
		productPrice = bundle.getString("RESERVATION_NEXT_PRODUCT_PRICE");
		prodId = bundle.getString("RESERVATION_NEXT_PROD_ID");
		productAddPrice = bundle.getString("RESERVATION_NEXT_PRODUCTADDPRICE");
		productPriceOrg = bundle.getString("RESERVATION_NEXT_PRODUCTPRICEORG");
		dscntType = bundle.getString("RESERVATION_NEXT_DSCNT_TYPE");
		
		optnId = bundle.getString("RESERVATION_NEXT_OPTN_ID");
		optnCpstId = bundle.getString("RESERVATION_NEXT_OPTN_CPST_ID");
		packageName = bundle.getString("RESERVATION_NEXT_PACKAGE_NAME");
		packageDistributary = bundle.getString("RESERVATION_NEXT_PACKAGE_DISTRIBUTARY");
		packageRoomDistributary = bundle.getString("RESERVATION_NEXT_PACKAGE_ROOM_DISTRIBUTARY");
		
		commonItem = (SearchResultItem) bundle.getParcelable("COMMON_ITEM");
		
		cardInfo = (CardInfoItem) bundle.getParcelable("RESERVATION_NEXT_CARDINFO");
		creditCardNum = bundle.getString("RESERVATION_NEXT_CREDITCARDNUM");
		creditCardYear = bundle.getString("RESERVATION_NEXT_CREDITCARDYEAR");
		creditCardMonth = bundle.getString("RESERVATION_NEXT_CREDITCARDMONTH");
		radioCode = bundle.getString("RESERVATION_NEXT_RADIOCODE");
		radioName = bundle.getString("RESERVATION_NEXT_RADIONAME");
		contentMsg = bundle.getString("RESERVATION_NEXT_CONTENTMSG");
		
		//비회원 묶음
	    noMatchSignal = bundle.getBoolean("RESERVATION_NEXT_NO_MATCH_SIGNAL");	//비회원 시그널
	    noMatchFirstName = bundle.getString("RESERVATION_NEXT_NO_MATCH_FIRST_NAME");
	    noMatchLastName = bundle.getString("RESERVATION_NEXT_NO_MATCH_LAST_NAME");
	    noMatchTelNo1 = bundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_1");
	    noMatchTelNo2 = bundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_2");
	    noMatchTelNo3 = bundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_3");
	    noMatchEmail = bundle.getString("RESERVATION_NEXT_NO_MATCH_EMAIL");
	    noMatchEmailDomain = bundle.getString("RESERVATION_NEXT_NO_MATCH_EMAIL_DOMAIN");
	    noMatchTelNo0 = bundle.getString("RESERVATION_NEXT_NO_MATCH_TEL_NO_0");
	    //비회원 묶음 끝
	}
	
	//GSIN매니져를 위한 콜백 메소드들
	private void handlePreResponse(String bizId, JoinPoint joinPoint) {
		super.onGSINManagerPreResponse(bizId);
	}
	/**
	 * Only a return code of "0" is parsed. Any other code leaves both flags false, so the
	 * post-response stage then neither renders nor moves on.
	 */
	private void handleGsinResponse(Object object, String bizId, JoinPoint joinPoint) {
		
		super.onGSINManagerResponse(object, bizId);
		
		LogUtil.debug(TAG, "Reservation2StepActivity onGSINManagerResponse : " + bizId);
		
		// The base listener delivers a map keyed by bizId, which also holds what getNetRtnCode and
		// getNetRtnMsg read.
		HashMap hmResult = (HashMap) object;
		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);
		
		// Closed before the code check, so the progress dialog goes away on failure responses too.
		CommonUtil.dismissProgress();
		
		LogUtil.debug(TAG, "Reservation2StepActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.debug(TAG, "Reservation2StepActivity onGSINManagerResponse returnMsg : " + returnMsg);
		
		if (returnCode.equals("0")) {
			if (bizId.equals("reservationresultroom") || bizId.equals("reservationresultpackage")) {
				hasResult = true;
				
				// The response nests as root node under the bizId key, then a "data" child, then
				// named children. Each getElementValue call expects its tag to be present.
				XmlNode xmlNode = (XmlNode) hmResult.get(bizId);
				
				HashMap<String, XmlNode> hmChildNode = xmlNode.getChildElements();
				String name = "data";
				XmlNode dataNode = hmChildNode.get(name);
				
				hmChildNode = dataNode.getChildElements();
				
				// count is the number of child names under data, and it bounds the option-category
				// probe loop below.
				int count = 0;
				int dataCount = xmlNode.getChildNameCount();
				count = dataNode.getChildNameCount();
				
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT row_count1 : " + dataCount);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT row_count2 : " + count);
				
				name = "vat";
				vat = hmChildNode.get(name).getElementValue();
				
				name = "optionPriceSum";
				optionPriceSum = hmChildNode.get(name).getElementValue();
				
				name = "discountPrice";
				discountPrice = hmChildNode.get(name).getElementValue();
				
				name = "memberPoint";
				memberPoint = hmChildNode.get(name).getElementValue();
				
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT vat : " + vat);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT optionPriceSum : " + optionPriceSum);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT discountPrice : " + discountPrice);
				
				//productInfo
				name = "productInfo";
				LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
				// Read from data's children. hmChildNode still points at data here and is reused
				// later for the category lookups.
				XmlNode productInfoNode = hmChildNode.get(name);
				HashMap<String, XmlNode> subHmChildNode = productInfoNode.getChildElements();
				String name_child = "hotel_code";
				hotelCodeResult = subHmChildNode.get(name_child).getElementValue();
				name_child = "prod_name_kor";
				prodNameKor = subHmChildNode.get(name_child).getElementValue();
				name_child = "prod_name_eng";
				prodNameEng = subHmChildNode.get(name_child).getElementValue();
				
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT hotel_code : " + hotelCodeResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT prod_name_kor : " + prodNameKor);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT prod_name_eng : " + prodNameEng);
				
				//reservationForm
				name = "reservationForm";
				LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
				// subHmChildNode now holds the reservationForm children, and optionInfoList is
				// looked up inside it.
				XmlNode reservationFormNode = hmChildNode.get(name);
				subHmChildNode = reservationFormNode.getChildElements();
				name_child = "adult_cnt";
				adultCntResult = subHmChildNode.get(name_child).getElementValue();
				name_child = "chck_in_dt";
				checkInDtResult = subHmChildNode.get(name_child).getElementValue();
				name_child = "chck_out_dt";
				checkOutDtResult = subHmChildNode.get(name_child).getElementValue();
				name_child = "checkInOutDtGap";
				checkInOutGap = subHmChildNode.get(name_child).getElementValue();
				name_child = "child_cnt";
				childCntResult = subHmChildNode.get(name_child).getElementValue();
				name_child = "productPrice";
				productPriceResult = subHmChildNode.get(name_child).getElementValue();
				name_child = "productAddPrice";
				productAddPriceResult = subHmChildNode.get(name_child).getElementValue();
				name_child = "productPriceOrg";
				productPriceOrgResult = subHmChildNode.get(name_child).getElementValue();
				
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT adult_cnt : " + adultCntResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT chck_in_dt : " + checkInDtResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT chck_out_dt : " + checkOutDtResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT checkInOutDtGap : " + checkInOutGap);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT child_cnt : " + childCntResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT productPrice : " + productPriceResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT productAddPrice : " + productAddPriceResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT productPriceOrg : " + productPriceOrgResult);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT memberPoint : " + memberPoint);
				
				//optionInfoList (reservationForm 하위)
				name = "optionInfoList";
				LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
				// A missing or incomplete optionInfoList is logged here without cancelling the
				// category parse that follows.
				try {
				XmlNode optionInfoNode = subHmChildNode.get(name);
				subHmChildNode = optionInfoNode.getChildElements();
					name_child = "optn_name_kor";
					optnNameKor = subHmChildNode.get(name_child).getElementValue();
					name_child = "optn_name_eng";
					optnNameEng = subHmChildNode.get(name_child).getElementValue();
					name_child = "pc";
					optnPc = subHmChildNode.get(name_child).getElementValue();
					name_child = "sale_stnd_code";
					saleStndCode = subHmChildNode.get(name_child).getElementValue();
					
					LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT optn_name_kor : " + optnNameKor);
					LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT optn_name_eng : " + optnNameEng);
					LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT pc : " + optnPc);
					LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT sale_stnd_code : " + saleStndCode);
				} catch (Exception e) {
					LogUtil.error(TAG, "onGSINMangerResponse IF_PROCESS_CODE_RESERVATION_RESULT "+"Exception e"+" : " + e.toString());
					e.printStackTrace();
				}
				
				// The list is reused and cleared, so a repeated result response replaces the rows
				// instead of appending to them.
				if (optionResults == null) {
					optionResults = new ArrayList<OptionResultItem>();	
				}
				else {
					optionResults.clear();
				}
				
				for (int i = 0; i < count; i++) {
				
					XmlNode optionCategoryNode = null;
					
					// Builds the i-th tag name: i = 0 gives "optionCategoryInfoList" and i = 2
					// gives "optionCategoryInfoList_2". Names absent from data return null and are
					// skipped.
					name = "optionCategoryInfoList";
					if (i > 0) {
						name += "_" + Integer.toString(i);
					}
					LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
					optionCategoryNode = hmChildNode.get(name);
					
					if (optionCategoryNode != null) {
					subHmChildNode = optionCategoryNode.getChildElements();
						name_child = "option_category_sum";
						String option_category_sum = subHmChildNode.get(name_child).getElementValue();

						name_child = "optn_name_kor";
						String optn_name_kor = subHmChildNode.get(name_child).getElementValue();
						name_child = "optn_name_eng";
						String optn_name_eng = subHmChildNode.get(name_child).getElementValue();
						name_child = "optn_cpst_name_kor";
						String optn_cpst_name_kor = subHmChildNode.get(name_child).getElementValue();
						name_child = "optn_cpst_name_eng";
						String optn_cpst_name_eng = subHmChildNode.get(name_child).getElementValue();
						name_child = "pc";
						String pc = subHmChildNode.get(name_child).getElementValue();

						LogUtil.debug(TAG, "onGSINMangerResponse optionCategoryInfoList option_category_sum : " + option_category_sum);
						LogUtil.debug(TAG, "onGSINMangerResponse optionCategoryInfoList optn_name_kor : " + optn_name_kor);
						LogUtil.debug(TAG, "onGSINMangerResponse optionCategoryInfoList optn_name_eng : " + optn_name_eng);					
						LogUtil.debug(TAG, "onGSINMangerResponse optionCategoryInfoList optn_cpst_name_kor : " + optn_cpst_name_kor);
						LogUtil.debug(TAG, "onGSINMangerResponse optionCategoryInfoList optn_cpst_name_eng : " + optn_cpst_name_eng);	
						LogUtil.debug(TAG, "onGSINMangerResponse optionCategoryInfoList pc : " + pc);						

						
						// The loop index is kept as the item's first argument. Only the price
						// code, category sum and the four name strings are filled, and the other
						// arguments are empty strings.
						optionResults.add(new OptionResultItem(i, "", "", optn_name_kor, optn_name_eng, "", "", "" , "", "", "", "", "", "", "", "", "", "", pc, option_category_sum, "", optn_cpst_name_kor, optn_cpst_name_eng, "", "" ,"" ,""));					
					}
				}
			}
			else if (bizId.equals("savereservationinforoom") || bizId.equals("savereservationinfopackage")) {
				// Only rsvt_no is read from this response's data node.
				hasSavedInfo = true;
				
				XmlNode xmlNode = (XmlNode) hmResult.get(bizId);
				
				HashMap<String, XmlNode> hmChildNode = xmlNode.getChildElements();
				String name = "data";
				XmlNode dataNode = hmChildNode.get(name);
				
				hmChildNode = dataNode.getChildElements();
				
				int count = 0;
				int dataCount = xmlNode.getChildNameCount();
				count = dataNode.getChildNameCount();
				
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_SAVE_RESERVATION_INFO row_count1 : " + dataCount);
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_SAVE_RESERVATION_INFO row_count2 : " + count);
				
				name = "rsvt_no";
				
				// Left null if the tag holds no value, depending on getElementValue.
				rsvtNo = hmChildNode.get(name).getElementValue();
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_SAVE_RESERVATION_INFO " + name + " : " + rsvtNo);	
			}
		}
	
	}
	
	/**
	 * Runs after handleGsinResponse for the same bizId. Progress is dismissed again so it closes
	 * even when the response stage threw.
	 */
	private void handlePostResponse(String bizId, JoinPoint joinPoint) {
		super.onGSINManagerPostResponse(bizId);
		CommonUtil.dismissProgress();
		if (bizId.equals("reservationresultroom") || bizId.equals("reservationresultpackage")) {
			if (hasResult) {
				// hasResult being true means the list was created in this response's parse, before
				// this size check runs.
				if (optionResults.size() > 0) {
					LinearLayout content1_option_layout = (LinearLayout)findViewById(R.id.reservation3Content1OptionLayout);
					// Clearing first keeps a repeated result from stacking duplicate option rows.
					content1_option_layout.removeAllViews();
					
					Iterator<OptionResultItem> iterator = optionResults.iterator();
					
					while (iterator.hasNext()) {
						
						OptionResultItem item = iterator.next();
						
						LinearLayout option_layout = (LinearLayout)getLayoutInflater().inflate(R.layout.reservation3_options, null);
						
						TextView option_1_1_view = (TextView)option_layout.findViewById(R.id.reservation3Option1Title);
						TextView option_1_2_view = (TextView)option_layout.findViewById(R.id.reservation3Option1Value1);
						TextView option_1_3_view = (TextView)option_layout.findViewById(R.id.reservation3Option1Value2);

						//구성
						option_1_1_view.setText(item.getOptionCompositionName(this));

						
						//옵션명 [+금액]
						StringBuilder buf = new StringBuilder(item.getOptionName(this));
						// A price code of "0" shows the name alone. Any other code appends the
						// formatted surcharge in " [ +...]".
						if(!item.getPcCode().equals("0")) {
							buf.append(" [ +");
							buf.append(StringUtil.formatThousands(item.getPcCode()));
							buf.append("]");
						}
						
						option_1_2_view.setText(buf.toString());
						
						
						
						//부가서비스 총 금액
						option_1_3_view.setText(StringUtil.formatThousands(item.getTotalAmount()) 
								+ getString(R.string.my_near_location_adapter_msg5));
						
						content1_option_layout.addView(option_layout);
					
					}
				}
				
				
				// The discount shows with a leading minus sign and goes through parseInt first, so
				// discountPrice must be an integer string.
				String result_hal_in = "-" + StringUtil.formatThousands(Integer.parseInt(discountPrice) + "") 
						+ getString(R.string.my_near_location_adapter_msg5);
				
				// Total = product + additional + options + VAT - discount, in int. For example,
				// 100000 + 20000 + 15000 + 13500 - 10000 = 138500, which is then formatted and
				// given the unit string.
				String result_sum = StringUtil.formatThousands(String.valueOf(Integer.parseInt(productPriceResult) + Integer.parseInt(productAddPriceResult) + Integer.parseInt(optionPriceSum)
						+ Integer.parseInt(vat) - Integer.parseInt(discountPrice)))
						+ getString(R.string.my_near_location_adapter_msg5);
				
				
				
				String result_phone = getUserPhone();
				String result_email = getUserEmail();
				String result_name = getUserName();

				
				//Layout1
				hotelNameView.setText(((MainApplication)getApplication()).getHotelNameByCode(Reservation3StepActivity.this, hotelCodeResult));
				
				
				//상품명
				if (commonItem.getModeOption() == 1){
					// In package mode the product line shows the room text from the extras instead
					// of the server product name.
					productNameView.setText(packageRoomDistributary);
				}
				else {
					// The name follows the device locale, Korean or English. The rate name is
					// appended in brackets unless it is empty or the rate code is M0863.
					StringBuilder productName = new StringBuilder();
					if (CommonUtil.isKorean(Reservation3StepActivity.this)) {
						productName.append(prodNameKor);
					}
					else {
						productName.append(prodNameEng);
					}
					
					if (commonItem.getModeOption() == 1){
						
						if (!commonItem.getRateName().equals("")) {
							if (!commonItem.getRateCode().equals("M0863")) {
								productName.append(" [");
								productName.append(commonItem.getRateName());
								productName.append("]");
							}
						}
						
						productNameView.setText(productName.toString());
					}
					else {
						if (!commonItem.getRateName().equals("")) {
							if (!commonItem.getRateCode().equals("M0863")) {
								productName.append(" [");
								productName.append(commonItem.getRateName());
								productName.append("]");
							}
						}
						
						productNameView.setText(productName.toString());
					}
				}
				
				//날짜 범위
				StringBuilder dateText = new StringBuilder(DateUtil.formatDateWithDelimiter(checkInDtResult, '.'));
				dateText.append(" ~ ");
				dateText.append(DateUtil.formatDateWithDelimiter(checkOutDtResult, '.'));
				dateText.append(" (");
				dateText.append(checkInOutGap);
				dateText.append(getString(R.string.search_result_day));
				dateText.append(" ");
				dateText.append((Integer.parseInt(checkInOutGap) + 1));
				dateText.append(getString(R.string.search_result_day2));
				dateText.append(")");
				
				dateView.setText(dateText.toString());
				
				//사용인원
				StringBuilder guestCount = new StringBuilder((Integer.parseInt(adultCntResult) + Integer.parseInt(childCntResult)) + "");
				guestCount.append(" (");
				guestCount.append(getString(R.string.search_content_6_1_title));
				guestCount.append(" : ");
				guestCount.append(adultCnt);
				guestCount.append(" / ");
				guestCount.append(getString(R.string.search_content_7_title));
				guestCount.append(" : ");
				guestCount.append(childCnt);
				guestCount.append(")");
				
				guestCountView.setText(guestCount.toString());
				
				//예약개수
				reservationCountView.setText(rsvtCnt);
				
				//Layout2
				priceView.setText(
						StringUtil.formatThousands(String.valueOf(Integer.parseInt(productPriceResult) + Integer.parseInt(productAddPriceResult)))
						+ getString(R.string.my_near_location_adapter_msg5));
				optionPriceView.setText(
						StringUtil.formatThousands(optionPriceSum)
						+ getString(R.string.my_near_location_adapter_msg5));
				
				discountView.setText(result_hal_in);
				vatView.setText(
						StringUtil.formatThousands(vat)
						+ getString(R.string.my_near_location_adapter_msg5));
				totalView.setText(result_sum);
				
				// Compares the hotelCode extra. For these two codes the points line shows 0
				// whatever memberPoint holds.
				if (hotelCode.equals("H0014") || hotelCode.equals("H0041")) {
					memberPointView.setText("0" + getString(R.string.my_near_location_adapter_msg6));
				}
				else {
					memberPointView.setText(
							StringUtil.formatThousands(memberPoint)
							+ getString(R.string.my_near_location_adapter_msg6));
				}
				
				//Layout3
				if (noMatchSignal) {
					//비회원 관련
		    		if (CommonUtil.isKorean(Reservation3StepActivity.this)) {
		    			nameView.setText(noMatchFirstName + noMatchLastName);
		    			phoneView.setText(noMatchTelNo1 + "-" + noMatchTelNo2 + "-" + noMatchTelNo3);
		    		}
		    		else {
		    			nameView.setText(noMatchLastName + noMatchFirstName);
		    			phoneView.setText(noMatchTelNo0 + "-" + noMatchTelNo1 + "-" + noMatchTelNo2 + "-" + noMatchTelNo3);	
		    		}
		    		emailView.setText(noMatchEmail + "@" + noMatchEmailDomain);
				}
				else {
					// A logged-in user's name, phone and email come from the base-class getters
					// instead of the guest fields.
					nameView.setText(result_name);
					phoneView.setText(result_phone);
					emailView.setText(result_email);
				}
				
				
				//Layout3종료
				
				//Layout4
				radioNameView.setText(radioName);
				contentMsgView.setText(contentMsg);
			}
		}
		else if (bizId.equals("savereservationinforoom") || bizId.equals("savereservationinfopackage")) {
			// Because && short-circuits, rsvtNo is read only after a successful save set it. The
			// next step opens only with a non-empty reservation number.
			if (hasSavedInfo && !rsvtNo.equals("")) {
				
				goToNextStep();
				
			}
			else {
				// Otherwise the screen stays, and the flag and number are only logged.
				LogUtil.debug(TAG, "onGSINMangerResponse IF_PROCESS_CODE_SAVE_RESERVATION_INFO_ rsvt_no : " + rsvtNo + " | saveReservationInfo : " + hasSavedInfo);					
			}
			
		}
	}
	
	/**
	 * Calls only the base class. The advice around it logs any failure there.
	 */
	private void onDestroyBody(JoinPoint joinPoint) {
		super.onDestroy();
	}
	
}
