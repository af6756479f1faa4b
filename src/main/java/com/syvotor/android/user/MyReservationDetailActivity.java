/*
 * Shows one reservation's details and lets the user cancel it. onCreate reads the reservation
 * parcel from the intent and, when a member id or a verified non-member id is available, requests
 * the detail. onGSINManagerResponse parses the XML reply into string fields and flags, and
 * onGSINManagerPostResponse copies those into the views and picks which button row to show.
 * Cancelling runs from the click listener to confirmation dialog 6050, then onPositiveButtonClick
 * and sendCancelRequest, and comes back through the same two response hooks under the
 * myreservationcancel id. Every override except finish catches Throwable and only logs it.
 */
package com.syvotor.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.common.CommonCodeItem;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.search.OptionResultItem;
import com.jaltelix.xml2.XmlNode;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MyReservationDetailActivity extends BaseFragmentActivity {

	private static final String simpleClassName = MyReservationDetailActivity.class.getSimpleName();
	
	/**
	 * Reservation passed in the intent extras under COMMON_ITEM; only its reservation number is
	 * used, for both the detail and the cancel request. When it is null, no detail request is
	 * sent.
	 */
	private MyReservationInfoItem reservationInfo;

	/**
	 * Option rows parsed from the detail reply; the list is created on the first reply and cleared
	 * on later ones, so rows never pile up across replies.
	 */
	private ArrayList<OptionResultItem> options;

	/**
	 * Set true as soon as a detail reply with return code 0 starts parsing; the post-response hook
	 * renders the screen only when it is true, and it is only ever assigned true.
	 */
	private boolean detailLoaded;

	/**
	 * True when the isCancel element equals true ignoring case; it decides whether the row with
	 * the cancel button or the close-only row is shown.
	 */
	private boolean cancellable;

	/**
	 * Set when the cancel reply's result is true; the post-response hook reads it to choose
	 * between the success and failure toast.
	 */
	private boolean cancelSucceeded;

	/**
	 * One listener shared by the three bottom buttons; it dispatches on the clicked view's id.
	 */
	private View.OnClickListener clickListener = new MyReservationDetailActivity$1(this);
	
	// 예외는 DefaultExceptionHandlingAspect 와 같은 방식으로 로그만 남기고 처리함
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the intent is read first because the request below needs its
		// reservation number, and findViews runs before the request so the view fields are bound
		// before any reply is rendered.
		try {
			setActionBarTitle(R.string.title_activity_my_reservation_info);
			super.onCreate(savedInstanceState);
			
			// 예약 정보 확인 수행
			loadReservationInfo();
			
			// 화면을 보여줌
			setContentView(R.layout.my_reservation_info_detail);
			
			// 레이아웃 초기화
			findViews();
			
			// Stays empty when the user is neither logged in nor verified, which suppresses the
			// detail request below and leaves the screen unfilled.
			String userId = "";
			
			if(isLoggedIn()){
				// 로그인 사용자 ID
				userId = getManager().getUserId();
			}else if(isVerified()){
				// 인증된 비회원사용자 수신 ID
				userId = ((MainApplication)this.getApplication()).getNoMemberReceiveId();
			}
			
			LogUtil.debug(simpleClassName, "userId : " + userId);
			
			// 예약 정보 처리
			if (null != reservationInfo) {
				// Both a reservation and a non-empty id are required; otherwise no request is made
				// and every detail field stays unset.
				if(null != userId && !userId.equals("")){
					// 로그인 사용자 아이디로 정보 조회
					NetworkInterface inf = new NetworkInterface(this);
					// The reply is delivered under the bizId myreservationdetail, the same string
					// the response hooks compare against.
					inf.getMyReservationDetail("myreservationdetail", userId, reservationInfo.getRsvtNo(), getLoginCode());
				}
			}
		} catch (Throwable e) {
			// Any failure in onCreate is logged with the aspect's tag and message and then
			// swallowed, so the activity stays open with whatever was set up before the failure.
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleActivityException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
	
	@Override
	public void onGSINManagerPostResponse(String bizId) {
		// Renders only; nothing is parsed here. The detailLoaded and cancelSucceeded flags, set by
		// onGSINManagerResponse, decide whether anything is shown.
		try {
			superOnPostResponse(bizId);
			// Also dismissed in onGSINManagerResponse, so either hook clears the indicator.
			CommonUtil.dismissProgress();
			
			// Only two reply ids are handled; any other bizId gets nothing beyond base handling
			// and dismissing the progress indicator.
			if (bizId.equals("myreservationdetail")) {
				// 예약 정보 상세 결과 확인
				if (detailLoaded == true) {
					// 예약 상태 입력
					statusView.setText(processStatusName);
					// 결제 금액
					paymentView.setText(StringUtil.formatThousands(paymentAmount) + getString(R.string.my_near_location_adapter_msg5));
					// 호텔
					hotelNameView.setText(((MainApplication) getApplication()).getHotelNameByCode(this, hotelCode));
					// 상품
					productNameView.setText(productName);
					// 체크인
					checkInView.setText(DateUtil.formatDateWithDelimiter(checkInDate, '.'));
					// 체크아웃
					checkOutView.setText(DateUtil.formatDateWithDelimiter(checkOutDate, '.'));
					// 객실인원
					guestSummaryView.setText(guestSummary);
					// 객실수
					reservationCountView.setText(reservationCount);
					// 투숙자
					fullNameView.setText(fullName);
					// 연락처
					phoneView.setText(phoneNumber);
					// 이메일 주소
					emailView.setText(emailAddress);
					// 예약 목적
					visitTypeView.setText(visitTypeName);
					// 메시지
					memberQuestionView.setText(memberQuestion);
					
					// 옵션 정보
					LinearLayout myReservationInfoDetail1OptionLayout = (LinearLayout)findViewById(R.id.myReservationInfoDetail1OptionLayout);
					
					// Cleared first so that a repeated detail reply replaces the option rows
					// instead of appending to them.
					myReservationInfoDetail1OptionLayout.removeAllViews();
					
					// 옵션 정보
					if(null != options && options.size() > 0){
						
						for(OptionResultItem item : options){
							
							// Inflated without a parent and attached to the option layout by
							// addView below.
							LinearLayout listLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.my_reservation_info_detail_options, null);
							
							// 구성명
							TextView myReservationInfoDetailOption1Title = (TextView) listLayout.findViewById(R.id.myReservationInfoDetailOption1Title);
							// 옵션명 및 요금
							TextView myReservationInfoDetailOption1Value1 = (TextView) listLayout.findViewById(R.id.myReservationInfoDetailOption1Value1);
								
							// 옵션 구성명 입력
							myReservationInfoDetailOption1Title.setText(item.getOptionCompositionName(this));
								
							// 옵션명 및 요금 입력
							StringBuilder builder = new StringBuilder(item.getOptionName(this));
							// The text takes the form name (+P/day-label) [T currency-label],
							// where P is the pc value and T the total amount, both passed through
							// StringUtil.formatThousands. For example, the name Breakfast with pc
							// 15000 and total 30000 becomes Breakfast (+formatted 15000/day-label)
							// [formatted 30000 currency-label].
							builder.append(" ");
							builder.append("(+");
							builder.append(StringUtil.formatThousands(item.getPcCode()));
							builder.append("/");
							builder.append(getString(R.string.search_result_day2));
							builder.append(") ");
							builder.append("[");
							builder.append(StringUtil.formatThousands(item.getTotalAmount()));
							builder.append(getString(R.string.my_near_location_adapter_msg5));
							builder.append("]");
							myReservationInfoDetailOption1Value1.setText(builder.toString());
								
							myReservationInfoDetail1OptionLayout.addView(listLayout);
						}
						
					}
					
					// 기존 버튼
					LinearLayout myReservationInfoDetailBottomLayout1 = (LinearLayout) findViewById(R.id.myReservationInfoDetailBottomLayout1);
					// 변경 버튼
					LinearLayout myReservationInfoDetailBottomLayout2 = (LinearLayout) findViewById(R.id.myReservationInfoDetailBottomLayout2);
					
					ImageButton myReservationInfoDetailBottomLayout1_Btn1 = (ImageButton) findViewById(R.id.myReservationInfoDetailBottomLayout1Btn1);
					ImageButton myReservationInfoDetailBottomLayout2_Btn1 = (ImageButton) findViewById(R.id.myReservationInfoDetailBottomLayout2Btn1);
					ImageButton myReservationInfoDetailBottomLayout2_Btn2 = (ImageButton) findViewById(R.id.myReservationInfoDetailBottomLayout2Btn2);
					
					// Listeners are attached only here, after a parsed detail reply. The cancel
					// dialog, and so sendCancelRequest, can therefore only follow a reply that
					// filled the telno fields and productType.
					myReservationInfoDetailBottomLayout1_Btn1.setOnClickListener(clickListener);
					myReservationInfoDetailBottomLayout2_Btn1.setOnClickListener(clickListener);
					myReservationInfoDetailBottomLayout2_Btn2.setOnClickListener(clickListener);
					
					// A cancellable reservation shows the second row (cancel and close buttons)
					// and hides the first (close only); otherwise the reverse, so exactly one row
					// is visible.
					if(cancellable == true){
						// 취소 가능
						myReservationInfoDetailBottomLayout1.setVisibility(View.GONE);
						myReservationInfoDetailBottomLayout2.setVisibility(View.VISIBLE);
						
					}else{
						// 취소 불가능
						myReservationInfoDetailBottomLayout2.setVisibility(View.GONE);
						myReservationInfoDetailBottomLayout1.setVisibility(View.VISIBLE);
					}
				}
			} else if (bizId.equals("myreservationcancel")) {
				// 취소 결과 처리
				if (cancelSucceeded == true) {
					// On success the user leaves this screen for the reservation list.
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_SAVE_RESERVATION_INFO_ SUCCESS!!!");
					// 취소 성공
					Toast.makeText(MyReservationDetailActivity.this, R.string.my_reservation_detail_cancel_success, Toast.LENGTH_SHORT).show();
					
					// 예약 내역 화면으로 이동
					moveToActivity(MyReservationActivity.class, true, true);
					
				} else {
					// Any cancel reply whose result was not true, or whose return code was not 0,
					// ends here with the failure toast.
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_SAVE_RESERVATION_INFO_ FAIL!!! rsvt_no : " + reservationNo + " | saveReservationInfo : "
							+ cancelSucceeded);
					// 취소 실패
					Toast.makeText(MyReservationDetailActivity.this, R.string.my_reservation_detail_cancel_fail, Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
	
	/**
	 * The close buttons call this through the listener; it adds nothing to the base behaviour.
	 */
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		try {
			// Base teardown goes through the wrapper so that a failure in it is logged instead of
			// thrown.
			superOnDestroy();
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleActivityException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
	
	// ----------------------------------------------------------
	// 항목
	// ----------------------------------------------------------
	
	// 첫번째 줄
	// 예약 상태
	private TextView statusView;
	// 결제 금액
	private TextView paymentView;
	
	// 두번째 줄
	// 호텔
	private TextView hotelNameView;
	// 상품
	private TextView productNameView;
	// 체크인
	private TextView checkInView;
	// 체크아웃
	private TextView checkOutView;
	// 객실인원
	private TextView guestSummaryView;
	// 객실수
	private TextView reservationCountView;
	
	// 세번째 줄
	// 투숙자
	private TextView fullNameView;
	// 연락처
	private TextView phoneView;
	// 이메일 주소
	private TextView emailView;
	
	// 네번째 줄
	// 예약 목적
	private TextView visitTypeView;
	// 멤버 질문
	private TextView memberQuestionView;
	
	// 예약 번호
	private String reservationNo;
	// 예약 처리 상태
	private String reservationProcStat;
	
	// ----------------------------------------------------------
	// 데이터 처리를 위한 항목
	// ----------------------------------------------------------

	// 체크인/체크아웃 일수 차이
	private String checkInOutGap;
	// 예약 상태명
	private String processStatusName;
	// 호텔 코드
	private String hotelCode;
	// 상품명(언어별)
	private String productName;
	// 성인
	private String adultCount;
	// 아동
	private String childCount;
	// 국가번호
	private String telno0;
	// 전화번호
	private String telno1;
	// 전화번호
	private String telno2;
	// 전화번호
	private String telno3;
	// 성(姓)
	private String lastName;
	// 이름
	private String firstName;
	// 투숙자
	private String fullName;
	// 전화번호
	private String phoneNumber;
	// 이메일 주소
	private String emailAddress;
	// 이메일
	private String email;
	// 이메일 도메인
	private String emailDomain;
	// 예약 목적
	private String visitType;
	// 예약 목적
	private String visitTypeName;
	// 멤버 질문
	private String memberQuestion;
	// 상품명(한국어일 경우)
	private String prodNameKor;
	// 상품명(영어일 경우)
	private String prodNameEng;
	// 상품명(일본어일 경우)
	private String prodNameJpn;
	// 상품명(중국어일 경우)
	private String prodNameChn;
	// 상품 타입
	private String productType;
	// 예약 금액
	private String paymentAmount;
	// 예약 수
	private String reservationCount;
	// 체크인
	private String checkInDate;
	// 체크아웃
	private String checkOutDate;
	// 객실 인원
	private String guestSummary;
	
	// 예약 정보 확인
	private void loadReservationInfo() {
		
		// getExtras returns null when the intent carries no extras; the next call then throws, and
		// onCreate's catch logs it, leaving reservationInfo null.
		Intent intent = getIntent();
		Bundle data = intent.getExtras();
		
		reservationInfo = data.getParcelable("COMMON_ITEM");
	}
	
	// OnCreate 면 무조건 처리하도록
	private void findViews(){

		// 예약 정보
		statusView = (TextView) findViewById(R.id.myReservationInfoDetail0Value1); 
		// View ids follow Detail<row>Value<column>: row 0 holds status and payment, row 1 the
		// stay, row 2 the guest's contact and row 3 the purpose and message.
		paymentView = (TextView) findViewById(R.id.myReservationInfoDetail0Value2); 
		
		hotelNameView = (TextView) findViewById(R.id.myReservationInfoDetail1Value1);
		productNameView = (TextView) findViewById(R.id.myReservationInfoDetail1Value2);
		checkInView = (TextView) findViewById(R.id.myReservationInfoDetail1Value3);
		checkOutView = (TextView) findViewById(R.id.myReservationInfoDetail1Value4);
		guestSummaryView = (TextView) findViewById(R.id.myReservationInfoDetail1Value5);
		reservationCountView = (TextView) findViewById(R.id.myReservationInfoDetail1Value6);
		
		fullNameView = (TextView) findViewById(R.id.myReservationInfoDetail2Value1);
		phoneView = (TextView) findViewById(R.id.myReservationInfoDetail2Value2);
		emailView = (TextView) findViewById(R.id.myReservationInfoDetail2Value3);
		
		visitTypeView = (TextView) findViewById(R.id.myReservationInfoDetail3Value1);
		memberQuestionView = (TextView) findViewById(R.id.myReservationInfoDetail3Value2);
		
	}
	
	// 확인 대화상자에서 확인을 눌렀을 때 동작 수행
	@Override
	public void onPositiveButtonClick(int requestId) {
		// Base confirm handling runs first. Only request id 6050, the id the click listener gives
		// the cancel question, sends the cancel request; any other id does nothing here.
		try {
			superOnConfirm(requestId);
			switch (requestId) {
			case 6050:
				// 예약 내역 취소
				sendCancelRequest();
				break;
			}
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the phone value by plain concatenation without separators. With telno0 82, telno1 10,
	 * telno2 1234 and telno3 5678, a non-Korean locale sends 821012345678 and a Korean one sends
	 * 1012345678. The reservation number comes from the intent parcel, and the product type from
	 * the last detail reply.
	 */
	private void sendCancelRequest(){
		// 전화
		StringBuilder phone = new StringBuilder();
		// 한국어가 아닐 때만 국가번호를 붙임
		if(!CommonUtil.isKorean(MyReservationDetailActivity.this)){
			phone.append(telno0);
		}
		phone.append(this.telno1);
		phone.append(this.telno2);
		phone.append(this.telno3);
		// 예약 취소 요청
		NetworkInterface inf = new NetworkInterface(MyReservationDetailActivity.this);
		// The reply comes back under myreservationcancel, which both response hooks branch on.
		inf.getMyReservationCancel("myreservationcancel", reservationInfo.getRsvtNo(), phone.toString(), productType, getLoginCode());
	}
	
	/**
	 * Thin wrappers over the base class hooks. Each override calls its wrapper first, so base
	 * handling runs before this screen's own logic.
	 */
	private void superOnPreResponse(String bizId){
		super.onGSINManagerPreResponse(bizId);
	}
	
	private void superOnPostResponse(String bizId){
		super.onGSINManagerPostResponse(bizId);
	}
	
	private void superOnDestroy(){
		super.onDestroy();
	}
	
	private void superOnResult(Object obj, String bizId){
		super.onGSINManagerResponse(obj, bizId);
	}
	
	private void superOnConfirm(int requestId){
		super.onPositiveButtonClick(requestId);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onGSINManagerResponse(Object obj, String bizId) {
		// Parses the XML reply into fields; nothing is drawn here. Parsing runs only when the
		// return code is 0, so any other code leaves every field and flag as it was.
		try {
			superOnResult(obj, bizId);
			
			LogUtil.debug(simpleClassName, "Reservation2StepActivity onGSINManagerResponse : " + bizId);
			
			// Assumes a map of XmlNode keyed by bizId; any other type throws here and ends in the
			// catch below.
			HashMap<String, XmlNode> hmResult = (HashMap<String, XmlNode>) obj;
			
			String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
			String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);
			
			// Dismissed before the return code is checked, so the indicator also goes away for an
			// error reply.
			CommonUtil.dismissProgress();
			
			LogUtil.debug(simpleClassName, "Reservation2StepActivity onGSINManagerResponse returnCode : " + returnCode);
			LogUtil.debug(simpleClassName, "Reservation2StepActivity onGSINManagerResponse returnMsg : " + returnMsg);
			
			if(returnCode.equals("0")){
				if(bizId.equals("myreservationdetail")){
					// 예약 정보 확인
					detailLoaded = true;
					
					// The payload path is the node under bizId, then its data child, whose
					// children are looked up by element name.
					XmlNode resultXmlNode = hmResult.get(bizId);
					
					HashMap<String, XmlNode> children = resultXmlNode.getChildElements();
					
					XmlNode resultData = children.get("data");
					
					HashMap<String, XmlNode> data_children = resultData.getChildElements();
					
					// row_count only feeds the log; cnt_count bounds the two numbered-element
					// loops below.
					int row_count = resultXmlNode.getChildNameCount();
					int cnt_count = resultData.getChildNameCount();
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL row_count1 : " + row_count);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL row_count2 : " + cnt_count);
					
					// A missing isCancel element makes getElementValue throw and aborts the whole
					// parse in the catch. A present value that is null or anything but true means
					// not cancellable.
					String isCancelStr = data_children.get("isCancel").getElementValue();
					
					if(null != isCancelStr && isCancelStr.equalsIgnoreCase("true")){
						cancellable = true;
					}else{
						cancellable = false;
					}
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL isCancelStr : " + isCancelStr + " | isCancel : " + cancellable);
					
					// 예약 정보 상태값
					ArrayList<CommonCodeItem> codeItems = new ArrayList<CommonCodeItem>();
					
					// CommonCodeItem
					for(int n=0;n<cnt_count;n++){
						
						// Status names arrive as repeated elements, with a numeric suffix on all
						// but the first: n 0 reads rsvt_proc_stat_nm and n 2 reads
						// rsvt_proc_stat_nm_2. The loop runs cnt_count times and skips names that
						// are absent.
						String name = "rsvt_proc_stat_nm";
						
						if(n > 0){
							name += "_" + Integer.toString(n);
						}
						
						LogUtil.debug(simpleClassName, "onGSINMangerResponse name : " + name);
						
						XmlNode resultChild = data_children.get(name);
						
						if(null != resultChild){
							HashMap<String, XmlNode> temp_children = resultChild.getChildElements();
							String code_id = temp_children.get("code_id").getElementValue();
							String code_nm = temp_children.get("code_nm").getElementValue();
							String code_nm_en = temp_children.get("code_nm_en").getElementValue();
							
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList code_id : " + code_id);
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList code_nm : " + code_nm);
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList code_nm_en : " + code_nm_en);
							
							// A Korean locale keeps the Korean name but replaces code M0823 with
							// the app's own completed string; any other locale uses the English
							// name.
							if(CommonUtil.isKorean(MyReservationDetailActivity.this)){
								if(code_id.equals("M0823")){
									// 예약 완료
									code_nm = MyReservationDetailActivity.this.getString(R.string.my_reservation_state_complete);
									LogUtil.debug(simpleClassName, "onGSINMangerResponse code_value : " + code_nm);
								}
							}else{
								code_nm = code_nm_en;
							}
							
							
							CommonCodeItem item = new CommonCodeItem(n, code_id, code_nm);
							codeItems.add(item);
						}
						
					}
					
					// The reservationDetail element holds the scalar reservation fields; if it is
					// missing, the next call throws and parsing stops in the catch.
					String name = "reservationDetail";
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse name : " + name);
					
					XmlNode resultChild = data_children.get(name);
					
					HashMap<String, XmlNode> temp_children = resultChild.getChildElements();
					
					// 호텔 코드
					hotelCode = temp_children.get("hotel_code").getElementValue();
					// 상품명
					prodNameKor = temp_children.get("prod_name_kor").getElementValue();
					prodNameEng = temp_children.get("prod_name_eng").getElementValue();
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL hotel_code : " + hotelCode);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL prod_name_kor : " + prodNameKor);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL prod_name_eng : " + prodNameEng);
					
					// The same reservationDetail node is looked up again, so the later
					// prod_name_kor and prod_name_eng reads return the same elements as the
					// earlier ones.
					name = "reservationDetail";
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse name : " + name);
					
					resultChild = data_children.get(name);
					
					temp_children = resultChild.getChildElements();

					// 성인수
					adultCount = temp_children.get("adult_cnt").getElementValue();
					// 체크인
					checkInDate = temp_children.get("chck_in_dt").getElementValue();
					// 체크아웃
					checkOutDate = temp_children.get("chck_out_dt").getElementValue();
					// 체크인/체크아웃 일수 차이
					checkInOutGap = temp_children.get("checkInOutDtGap").getElementValue();
					childCount = temp_children.get("child_cnt").getElementValue();
					email = temp_children.get("email").getElementValue();
					emailDomain = temp_children.get("email_domain").getElementValue();
					memberQuestion = temp_children.get("mber_qstn").getElementValue();
					
					// 총 인원 [성인 n, 아동 n]
					StringBuilder builder = new StringBuilder();
					// The total is the numeric sum, so adult 2 and child 1 give 3 [adult-label 2,
					// child-label 1]. A non-numeric count throws NumberFormatException into the
					// catch. By then detailLoaded is already true, so the screen still renders the
					// values parsed before the throw.
					builder.append(Integer.parseInt(adultCount) + Integer.parseInt(childCount));
					builder.append(" [");
					builder.append(getString(R.string.search_content_6_1_title));
					builder.append(" ");
					builder.append(adultCount);
					builder.append(", ");
					builder.append(getString(R.string.search_content_7_title));
					builder.append(" ");
					builder.append(childCount);
					builder.append("]");
					
					guestSummary = builder.toString();
					
					firstName = temp_children.get("nm_first").getElementValue();
					lastName = temp_children.get("nm_last").getElementValue();
					
					prodNameChn = temp_children.get("prod_name_chn").getElementValue();
					prodNameEng = temp_children.get("prod_name_eng").getElementValue();
					prodNameJpn = temp_children.get("prod_name_jpn").getElementValue();
					prodNameKor = temp_children.get("prod_name_kor").getElementValue();
					
					// A Korean locale shows the Korean product name; every other locale shows the
					// English one.
					if(CommonUtil.isKorean(MyReservationDetailActivity.this)){
						productName = prodNameKor;
					}else{
						productName = prodNameEng;
					}
					
					// The product type is not shown; sendCancelRequest sends it.
					productType = temp_children.get("prod_type").getElementValue();
					paymentAmount = temp_children.get("pymt_amt").getElementValue();
					reservationCount = temp_children.get("rsvt_cnt").getElementValue();
					
					reservationProcStat = temp_children.get("rsvt_proc_stat").getElementValue();
					
					// Reset before matching, so a status code with no matching item shows an empty
					// label; the first item whose code equals rsvt_proc_stat wins.
					processStatusName = "";
					
					if(null != codeItems && codeItems.size() > 0){
						for(CommonCodeItem item : codeItems){
							if(item.getCode().equals(reservationProcStat)){
								processStatusName = item.getName();
								break;
							}
						}
					}
					
					visitType = temp_children.get("visit_type").getElementValue();
					
					// M1362 maps to the just_trip string and M1361 to business_trip; any other
					// code leaves visitTypeName as it was, which is null on a first reply.
					if(visitType.equals("M1362")){
						// 여행
						visitTypeName = MyReservationDetailActivity.this.getString(R.string.just_trip);
					}else if(visitType.equals("M1361")){
						// 출장
						visitTypeName = MyReservationDetailActivity.this.getString(R.string.business_trip);
					}
					
					telno1 = temp_children.get("telno1").getElementValue();
					telno2 = temp_children.get("telno2").getElementValue();
					telno3 = temp_children.get("telno3").getElementValue();
					
					// telno0 is optional: if its element is absent the lookup throws and the
					// country code becomes empty, which drops it from both the displayed number
					// and the cancel request.
					try {
						telno0 = temp_children.get("telno0").getElementValue();
					} catch (Exception e) {
						telno0 = "";
					}
					
					// First and last name are joined with no separator, first name first: Gil and
					// Dong give GilDong.
					fullName = firstName + lastName;
					
					// The displayed form uses dashes: telno1 10, telno2 1234 and telno3 5678 give
					// 10-1234-5678 in Korean. Other locales prefix a non-empty country code, so
					// telno0 82 gives 82-10-1234-5678.
					if(CommonUtil.isKorean(MyReservationDetailActivity.this)){
						// 한국어
						StringBuilder phoneBuilder = new StringBuilder(telno1);
						phoneBuilder.append("-");
						phoneBuilder.append(telno2);
						phoneBuilder.append("-");
						phoneBuilder.append(telno3);
						phoneNumber = phoneBuilder.toString();
					}else{
						// 다른 언어
						StringBuilder phoneBuilder = new StringBuilder();
						// 국가번호
						if(null != telno0 && !telno0.equals("")){
							phoneBuilder.append(telno0);
							phoneBuilder.append("-");
						}
						phoneBuilder.append(telno1);
						phoneBuilder.append("-");
						phoneBuilder.append(telno2);
						phoneBuilder.append("-");
						phoneBuilder.append(telno3);
						phoneNumber = phoneBuilder.toString();
					}

					// The address is built as email@domain from two separate elements.
					StringBuilder emailBuilder = new StringBuilder(email);
					emailBuilder.append("@");
					emailBuilder.append(emailDomain);
					
					emailAddress = emailBuilder.toString();
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL adult_cnt : " + adultCount);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL chck_in_dt : " + checkInDate);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL chck_out_dt : " + checkOutDate);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL checkInOutDtGap : " + checkInOutGap);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL child_cnt : " + childCount);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL telno1 : " + telno1);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL telno2 : " + telno2);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL telno3 : " + telno3);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_DETAIL telno0 : " + telno0);

					// 옵션 정보 확인
					if(null == options){
						options = new ArrayList<OptionResultItem>();
					}else{
						options.clear();
					}
					
					// 옵션 분석
					for(int n=0;n<cnt_count;n++){
						
						// Options use the same suffix scheme and cnt_count bound as the status
						// names: reservationDetailOption, then reservationDetailOption_1 and so
						// on, with absent names skipped.
						String element_name = "reservationDetailOption";
						
						if(n > 0){
							element_name += "_" + Integer.toString(n);
						}
						
						LogUtil.debug(simpleClassName, "onGSINMangerResponse name : " + element_name);
						
						XmlNode option_info = data_children.get(element_name);
						
						if(null != option_info){
							
							HashMap<String, XmlNode> option_info_temp_children = option_info.getChildElements();
							String tot_amount = option_info_temp_children.get("tot_amount").getElementValue();
							String optn_name_kor = option_info_temp_children.get("optn_name_kor").getElementValue();
							String optn_name_eng = option_info_temp_children.get("optn_name_eng").getElementValue();
							String optn_cpst_name = option_info_temp_children.get("optn_cpst_name").getElementValue();
							String optn_cpst_name_en = option_info_temp_children.get("optn_cpst_name_en").getElementValue();
							String pc = option_info_temp_children.get("pc").getElementValue();

							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList tot_amount : " + tot_amount);
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList optn_name_kor : " + optn_name_kor);
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList optn_name_eng : " + optn_name_eng);
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList optn_cpst_name : " + optn_cpst_name);
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList optn_cpst_name_en : " + optn_cpst_name_en);
							LogUtil.debug(simpleClassName, "onGSINMangerResponse optionCategoryInfoList pc : " + pc);
							
							// Apart from the index n, only the two option names, the two
							// composition names, pc and tot_amount are filled; every other
							// constructor argument is an empty string.
							OptionResultItem item = new OptionResultItem(n, "", "", optn_name_kor, optn_name_eng, "", "", "", "", "", "", "", "", "", "", "", "", "", pc, tot_amount, "", optn_cpst_name, optn_cpst_name_en, "", "", "", "");
							options.add(item);
							
						}
						
					}
					
				}else if(bizId.equals("myreservationcancel")){
					// 예약 취소
					XmlNode resultXmlNode = hmResult.get(bizId);
					
					// The cancel reply's data holds a processResult element with result,
					// resultCode and resultMsg. Only result decides the outcome; the other two are
					// just logged.
					HashMap<String, XmlNode> children = resultXmlNode.getChildElements();
					
					XmlNode resultData = children.get("data");
					
					HashMap<String, XmlNode> data_children = resultData.getChildElements();
					
					int row_count = resultXmlNode.getChildNameCount();
					int cnt_count = resultData.getChildNameCount();
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_CANCEL row_count1 : " + row_count);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_CANCEL row_count2 : " + cnt_count);
					
					
					String resultName = "processResult";
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse name : " + resultName);
					
					XmlNode processResult = data_children.get(resultName);
					
					HashMap<String, XmlNode> temp_children = processResult.getChildElements();
					
					String result = temp_children.get("result").getElementValue();
					String resultCode = temp_children.get("resultCode").getElementValue();
					String resultMsg = temp_children.get("resultMsg").getElementValue();
					
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_CANCEL result : " + result);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_CANCEL resultCode : " + resultCode);
					LogUtil.debug(simpleClassName, "onGSINMangerResponse IF_PROCESS_CODE_MY_RESERVATION_CANCEL resultMsg : " + resultMsg);
					
					// Only a result equal to true, ignoring case, sets the flag.
					if(result.equalsIgnoreCase("true")){
						// 취소 성공
						cancelSucceeded = true;
					}
					
				}
			}
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}
	
	@Override
	public void onGSINManagerPreResponse(String bizId){
		try {
			// Base handling only, logged on failure like the other hooks.
			superOnPreResponse(bizId);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}

}
