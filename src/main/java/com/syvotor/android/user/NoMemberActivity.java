/*
 * Runs the non-member login form: it collects names, phone, email, a code picked from a spinner
 * and, outside the Korean locale, a country. It then sends a nomemberlogin request and finishes
 * with RESULT_OK once the server accepts it. onCreate lays out the form and requests logoutinfo.
 * That reply fills three item/label list pairs, and the post-response step binds them to spinners
 * whose listeners write their positions back into the selection fields here. validateInput must
 * pass before sendNoMemberLogin, because the send indexes those lists with the selections. Each
 * overridden callback packs its arguments into an AspectJ join point and runs its body through a
 * static wrapper that logs and prints any Throwable instead of letting it escape.
 */
package com.syvotor.android.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.reservation.CardInfoItem;
import com.jaltelix.callback.Callback;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.xml2.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementing Callback is what lets onComplete be reached; initViews registers this activity on
 * emailConfirmField through CommonUtil.setEditorActionListener.
 */
public class NoMemberActivity extends BaseFragmentActivity implements Callback {
	
	private static final String TAG = NoMemberActivity.class.getSimpleName();
	
	private EditText lastNameField;
	private EditText firstNameField;
	private EditText phoneField;
	private EditText phonePart1Field;
	private EditText phonePart2Field;
	private EditText phonePart3Field;
	private EditText emailField;
	private EditText emailConfirmField;
	
	private ArrayList<String> labelList;
	
	/**
	 * These are parallel lists filled from the logoutinfo reply. The second and country label
	 * lists begin with a select_info entry that has no matching item, so label n lines up with
	 * item n - 1. The first pair has no header, so its labels and items line up one to one.
	 */
	private ArrayList<CardInfoItem> firstSpinnerItems;
	private ArrayList<String> firstSpinnerLabels;
	private ArrayList<CardInfoItem> secondSpinnerItems;
	private ArrayList<String> secondSpinnerLabels;
	private ArrayList<CardInfoItem> countrySpinnerItems;
	private ArrayList<String> countrySpinnerLabels;
	
	/**
	 * These spinner positions are written by NoMemberActivity$3, $4 and $5. They stay 0 until a
	 * listener reports a selection, and for the second and country spinners 0 means the header.
	 */
	int firstSpinnerSelection;
	int secondSpinnerSelection;
	int countrySelection;
	/**
	 * Set by NoMemberActivity$2 from the agreement checkbox; validateInput rejects the form while
	 * it is false.
	 */
	boolean agreedToTerms;
	
	/**
	 * Decides the result code in finish. Only a nomemberlogin reply with return code 0 sets it to
	 * true, and initToolbar resets it to false during onCreate.
	 */
	private boolean loginSucceeded;

	/** 화면상의 각 View 들을 초기화하고 클릭 리스너를 설정한다
	 *  @see #onClickListener
	 */
	private void initViews() {
		lastNameField = (EditText) findViewById(R.id.noMember1Content1Value1_1);
		firstNameField = (EditText) findViewById(R.id.noMember1Content1Value1_2);
		
		phoneField = (EditText) findViewById(R.id.noMember1Content1Value3_2);
		phonePart1Field = (EditText) findViewById(R.id.noMember1Content1Value3_3);
		phonePart2Field = (EditText) findViewById(R.id.noMember1Content1Value3_4);
		phonePart3Field = (EditText) findViewById(R.id.noMember1Content1Value3_5);
		
		emailField = (EditText) findViewById(R.id.noMember1Content1Value4_1);
		emailConfirmField = (EditText) findViewById(R.id.noMember1Content1Value4_2);
	
		Spinner phoneSpinner = (Spinner) findViewById(R.id.noMember1Content1Value3_1);
 		Spinner countrySpinner = (Spinner) findViewById(R.id.noMember1Content5Value2);
		
		LinearLayout layout_phoneSpinner = (LinearLayout)findViewById(R.id.noMember1Content1Value3_1Layout);
		LinearLayout layout_phone1 = (LinearLayout)findViewById(R.id.noMember1Content1Value3_3Layout);
		LinearLayout layout_phone2 = (LinearLayout)findViewById(R.id.noMember1Content1Value3_4Layout);
		LinearLayout layout_country = (LinearLayout)findViewById(R.id.noMember1Content5Layout);
		
		// isKorean decides the phone layout. Outside Korea, the country row and all three phone
		// part fields are shown, and phoneField stops taking focus because the country listener
		// fills it. In Korea, the prefix spinner, phoneField and phonePart3Field are used instead.
		CommonUtil.setNextFocus(lastNameField, firstNameField);
		if(!CommonUtil.isKorean(this)) {
			LogUtil.debug(TAG, "initView korea. noMember1Content5Layout is VISIBLE");
			
			layout_country.setVisibility(View.VISIBLE);
			layout_phoneSpinner.setVisibility(View.GONE);
			layout_phone1.setVisibility(View.VISIBLE);
			layout_phone2.setVisibility(View.VISIBLE);
			
			phoneField.setFocusable(false);
			phoneField.setClickable(false);
			
			// Next-focus order outside Korea is first name, then phone parts 1, 2 and 3, then
			// email.
			CommonUtil.setNextFocus(firstNameField, phonePart1Field);
			CommonUtil.setNextFocus(phonePart1Field, phonePart2Field);
			CommonUtil.setNextFocus(phonePart2Field, phonePart3Field);
			CommonUtil.setNextFocus(phonePart3Field, emailField);
		} else {
			LogUtil.debug(TAG, "initView korea. noMember1Content5Layout is GONE");
			
			layout_country.setVisibility(View.GONE);
			layout_phoneSpinner.setVisibility(View.VISIBLE);
			layout_phone1.setVisibility(View.GONE);
			layout_phone2.setVisibility(View.GONE);
			
			phoneField.setFocusable(true);
			phoneField.setClickable(true);
			
			// In Korea, focus skips the hidden part 1 and part 2 fields: first name, then
			// phoneField, then phonePart3Field, then email.
			CommonUtil.setNextFocus(firstNameField, phoneField);
			CommonUtil.setNextFocus(phoneField, phonePart3Field);
			CommonUtil.setNextFocus(phonePart3Field, emailField);
		}
 		CommonUtil.setNextFocus(emailField, emailConfirmField);
		CommonUtil.setEditorActionListener(this, emailConfirmField);
		
		CheckBox agreementCheckbox = (CheckBox) findViewById(R.id.noMemberConfirm);
		// Only the checkbox and button listeners are set here. The three spinner listeners are
		// attached later, in onGSINManagerPostResponseImpl, once logoutinfo has supplied their
		// lists.
		agreementCheckbox.setOnCheckedChangeListener(new NoMemberActivity$2(this));
		
		ImageButton joinButton = (ImageButton) findViewById(R.id.noMemberJoin);
		joinButton.setOnClickListener(onClickListener);
	}

	/** 각종 버튼의 클릭 반응을 정의한다 */
	private View.OnClickListener onClickListener = new NoMemberActivity$1(this);
	
    /** 입력값이 유효한지 검증한다
     * <p> 미비한 정보가 있는 경우 토스트 표시
     * @return 검증결과 */
	final boolean validateInput() {
		boolean result = false;
		
		// The keyboard is hidden before any check, so it closes even when validation fails.
		CommonUtil.hideKeyboard(this, emailConfirmField);

		// Checks run in a fixed order and only the first failure shows a toast: a form with no
		// agreement and empty names reports just the agreement message and returns false.
		if(!agreedToTerms){
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_agree, Toast.LENGTH_SHORT).show();						
		} else if (lastNameField.getText().toString().equals("")) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_name_last, Toast.LENGTH_SHORT).show();						
		} else if (firstNameField.getText().toString().equals("")) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_name_first, Toast.LENGTH_SHORT).show();						
		} else if (!CommonUtil.isKorean(this) && countrySelection <= 0 ) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_country, Toast.LENGTH_SHORT).show();						
		} else if (secondSpinnerSelection <= 0 ) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_gender, Toast.LENGTH_SHORT).show();						
		} else if (phoneField.getText().toString().equals("")) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_phone, Toast.LENGTH_SHORT).show();						
		} else if (phonePart3Field.getText().toString().equals("")) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_phone, Toast.LENGTH_SHORT).show();						
		} else if (!CommonUtil.isKorean(this) 
				   && (phonePart1Field.getText().toString().equals("") || phonePart2Field.getText().toString().equals(""))) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_phone, Toast.LENGTH_SHORT).show();						
		} else if (emailField.getText().toString().equals("")) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_email, Toast.LENGTH_SHORT).show();						
		} else if (emailConfirmField.getText().toString().equals("")) {
			Toast.makeText(NoMemberActivity.this, R.string.nomember_login_check_email, Toast.LENGTH_SHORT).show();						
		} else
			result = true;
		
		return result;
	}
	
	/** 타이틀 설정 및 상태 초기화 */
	private void initToolbar(){
		setActionBarTitle(R.string.title_activity_nomember_login);
		// Resets loginSucceeded so that finish reports RESULT_CANCELED until a login reply
		// succeeds.
		labelList = new ArrayList<String>();
		loginSucceeded = false;
	}

	/**
	 * 마지막 입력 필드에서 완료 시 검증 후 로그인 요청
	 */
	@Override
	public void onComplete() {
			// This is the same gate the join button uses, so finishing the last field cannot skip
			// validation.
			if (validateInput())
				sendNoMemberLogin();
	}
	
	/**
	 * Gsin 통신
	 * 
	 */
	public void sendNoMemberLogin() {
		
		// Callers must run validateInput first and the logoutinfo lists must be filled, since both
		// branches index secondSpinnerItems at secondSpinnerSelection - 1: selection 1 sends the
		// code id of item 0. Korea sends the prefix label at firstSpinnerSelection, phoneField and
		// phonePart3Field, with an empty last argument. Elsewhere the three phone parts are sent
		// and phoneField goes last. The reply comes back through onGSINManagerResponse with bizId
		// nomemberlogin.
		if(CommonUtil.isKorean(this)){
			new NetworkInterface(NoMemberActivity.this).noMemberLogin("nomemberlogin"
																		, agreedToTerms? "Y" : "N"
																		, lastNameField.getText().toString()
																		, firstNameField.getText().toString()
																		, secondSpinnerItems.get(secondSpinnerSelection - 1).getCodeId()
																		, firstSpinnerLabels.get(firstSpinnerSelection)
																		, phoneField.getText().toString()
																		, phonePart3Field.getText().toString()
																		, emailField.getText().toString()
																		, emailConfirmField.getText().toString()
																		, ""
			);   
		} else {
			new NetworkInterface(NoMemberActivity.this).noMemberLogin("nomemberlogin"
																		, agreedToTerms? "Y" : "N"
																		, lastNameField.getText().toString()
																		, firstNameField.getText().toString()
																		, secondSpinnerItems.get(secondSpinnerSelection - 1).getCodeId()
																		, phonePart1Field.getText().toString()
																		, phonePart2Field.getText().toString()
																		, phonePart3Field.getText().toString()
																		, emailField.getText().toString()
																		, emailConfirmField.getText().toString()
																		, phoneField.getText().toString()
			);    
		}
	}
	
	/** 전화번호 자동입력 필드를 채운다 */
	final void fillPhoneFromCountry() {
		// Reached only from NoMemberActivity$5 with countrySelection above 0. The item list has no
		// header, so countrySelection 1 reads countrySpinnerItems.get(0).
		phoneField.setText(countrySpinnerItems.get(countrySelection - 1).getCodeName());
	}
	
	/** 로그인 성공 여부에 따라 적절한 응답을 반환한다 */
	@Override
	public void finish() {
		// The close menu item and a successful login both end here, so the result code reflects
		// loginSucceeded at the moment the screen closes.
		if (loginSucceeded) {
			setResult(Activity.RESULT_OK);
		} else {
			setResult(Activity.RESULT_CANCELED);
		}
		super.finish();
	}
	
	/**
	 * Static join point parts
	 */
	
	private static JoinPoint.StaticPart onGSINManagerPreResponseJoinPoint;
	/**
	 * One static part per intercepted override, all built in initJoinPoints when the class loads;
	 * they must exist before any callback creates its join point.
	 */
	private static JoinPoint.StaticPart onGSINManagerResponseJoinPoint;
	private static JoinPoint.StaticPart onGSINManagerPostResponseJoinPoint;
	private static JoinPoint.StaticPart onGSINManagerErrJoinPoint;
	private static JoinPoint.StaticPart onPositiveButtonClickJoinPoint;
	private static JoinPoint.StaticPart onCreateOptionsMenuJoinPoint;
	private static JoinPoint.StaticPart onOptionsItemSelectedJoinPoint;
	private static JoinPoint.StaticPart onCreateJoinPoint;
	
	static {
		initJoinPoints();
	}
	
	private static void initJoinPoints(){
		Factory factory = new Factory("NoMemberActivity.java", NoMemberActivity.class);
		onCreateJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("4", "onCreate", "com.syvotor.android.user.NoMemberActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 93);
		onGSINManagerPreResponseJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onGSINManagerPreResponse", "com.syvotor.android.user.NoMemberActivity", "java.lang.String", "bizId", "", "void"), 351);
		onGSINManagerResponseJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onGSINManagerResponse", "com.syvotor.android.user.NoMemberActivity", "java.lang.Object:java.lang.String", "object:bizId", "", "void"), 361);
		onGSINManagerPostResponseJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onGSINManagerPostResponse", "com.syvotor.android.user.NoMemberActivity", "java.lang.String", "bizId", "", "void"), 593);
		onGSINManagerErrJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onGSINManagerErr", "com.syvotor.android.user.NoMemberActivity", "java.lang.Object:java.lang.String:java.lang.Throwable", "object:bizId:throwable", "", "void"), 705);
		onPositiveButtonClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onPositiveButtonClick", "com.syvotor.android.user.NoMemberActivity", "int", "requestId", "", "void"), 712);
		onCreateOptionsMenuJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onCreateOptionsMenu", "com.syvotor.android.user.NoMemberActivity", "android.view.Menu", "menu", "", "boolean"), 723);
		onOptionsItemSelectedJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onOptionsItemSelected", "com.syvotor.android.user.NoMemberActivity", "android.view.MenuItem", "item", "", "boolean"), 733);
	}
	
	/**
	 * Every override below follows one pattern. It packs its arguments into a join point and
	 * delegates to a static aspectOn wrapper, so an exception thrown in the body is logged and
	 * swallowed rather than reaching the framework.
	 */
	@Override
	public void onPositiveButtonClick(int requestId) {
		JoinPoint joinPoint = Factory.makeJP(onPositiveButtonClickJoinPoint, this, this, Conversions.intObject(requestId));		
		aspectOnPositiveButtonClick(this, requestId, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		JoinPoint joinPoint = Factory.makeJP(onGSINManagerResponseJoinPoint, this, this, object, bizId);		
		aspectOnGSINManagerResponse(this, object, bizId, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		JoinPoint joinPoint = Factory.makeJP(onGSINManagerErrJoinPoint, this, this, new Object[] { object, bizId, throwable});		
		aspectOnGSINManagerErr(this, object, bizId, throwable, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
	@Override
	public void onGSINManagerPreResponse(String bizId) {
		JoinPoint joinPoint = Factory.makeJP(onGSINManagerPreResponseJoinPoint, this, this, bizId);		
		aspectOnGSINManagerPreResponse(this, bizId, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
	@Override
	public void onGSINManagerPostResponse(String bizId) {
		JoinPoint joinPoint = Factory.makeJP(onGSINManagerPostResponseJoinPoint, this, this, bizId);		
		aspectOnGSINManagerPostResponse(this, bizId, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);		
		// The activity is passed twice, once as the target and once as the Activity argument, and
		// the wrapper uses only the first.
		aspectOnCreate(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), this, (ProceedingJoinPoint) joinPoint);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		JoinPoint joinPoint = Factory.makeJP(onCreateOptionsMenuJoinPoint, this, this, menu);		
		// The wrapper returns a boxed Boolean, which Conversions.booleanValue turns back into the
		// primitive result that the framework expects.
		return (Conversions.booleanValue(aspectOnCreateOptionsMenu(this, menu, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint)));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		JoinPoint joinPoint = Factory.makeJP(onOptionsItemSelectedJoinPoint, this, this, item);		
		return (Conversions.booleanValue(aspectOnOptionsItemSelected(this, item, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint)));
	}
	
	
	/** 
	 * 지정된 포인트컷의 기능을 구체적으로 구현하기 위한 aspect / advice 정의
	 */
	
	private static final Object aspectOnCreate(NoMemberActivity activity, Bundle savedInstanceState, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, Activity activity1, ProceedingJoinPoint proceedingJoinPoint) {
		
		// Only this wrapper names handleActivityException in its log text; apart from that it
		// logs, prints the stack trace and returns null like the others.
		try {
			onCreateImpl(activity, savedInstanceState, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleActivityException 에러");
			throwable.printStackTrace();
		}
		return null;
	}

	private static final void onCreateImpl(NoMemberActivity activity, Bundle savedInstanceState, JoinPoint joinPoint){
		activity.initToolbar();
		activity.super$onCreate(savedInstanceState);
		
		// The layout must be set before initViews, because every findViewById call there reads
		// from it.
		activity.setContentView(R.layout.nomember_login);
		activity.initViews();
		// Requests the code lists. The reply is handled under bizId logoutinfo by
		// onGSINManagerResponseImpl, which fills the lists, and then by
		// onGSINManagerPostResponseImpl, which binds them to spinners.
		new NetworkInterface(activity).getLoginNomemberInfo("logoutinfo");
	}
	
	private static final void onGSINManagerPreResponseImpl(NoMemberActivity activity, String bizId, JoinPoint joinPoint){
		activity.super$onGSINManagerPreResponse(bizId);
	}
	
	private static final void onGSINManagerResponseImpl(NoMemberActivity activity, Object object, String bizId, JoinPoint joinPoint){
		// The base class sees the response first. The object is then treated as a HashMap of
		// XmlNode keyed by bizId, from which GlobalConstantsLogic reads the return code and
		// message.
		activity.super$onGSINManagerResponse(object, bizId);
		LogUtil.error(TAG, "NoMemberActivity onGSINManagerResponse : " + bizId);
		
		@SuppressWarnings({ "unchecked"})   
		HashMap<String, XmlNode> hmResult = (HashMap<String, XmlNode>)object;
		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId); //GSIN 통신 결과 코드
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId); //GSIN 통신 결과 메시지
		
		CommonUtil.dismissProgress();
		LogUtil.error(TAG, "NoMemberActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.error(TAG, "NoMemberActivity onGSINManagerResponse returnMsg : " + returnMsg);
		
		// Only return code 0 is processed. Any other code leaves the lists, selections and
		// loginSucceeded unchanged once the progress indicator is dismissed.
		if(returnCode.equals("0")) {
			
			XmlNode gn1;
        	HashMap<String, XmlNode> hmChildNode1;
        	XmlNode gn2;
        	HashMap<String, XmlNode> hmChildNode2;
        	
        	int row_count1;
        	int row_count2;

			if(bizId.equals("logoutinfo")) {

				gn1 = hmResult.get(bizId);
				hmChildNode1 = gn1.getChildElements();
				gn2 = hmChildNode1.get("data");
				hmChildNode2 = gn2.getChildElements();
				
				// row_count2, the child-name count of the data node, bounds all three loops below.
				// With row_count2 = 3, the first loop probes telno1, telno1_1 and telno1_2. A name
				// that is absent is skipped by the null check, so a list can end up shorter than
				// the count.
				row_count1 = gn1.getChildNameCount();
				row_count2 = gn2.getChildNameCount();
				
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count2 : " + row_count2);

				if (row_count2 > 0) {
					
					// Existing lists are cleared rather than kept, so a repeated reply replaces
					// old entries instead of appending to them.
					if(activity.firstSpinnerItems == null)
						activity.firstSpinnerItems = new ArrayList<CardInfoItem>();
					else
						activity.firstSpinnerItems.clear();
					
					if(activity.firstSpinnerLabels == null)
						activity.firstSpinnerLabels = new ArrayList<String>();
					else
						activity.firstSpinnerLabels.clear();

					for(int i = 0; i < row_count2; i++) {
						
						String name = "telno1";
						
						if(i > 0)
							name += ("_" + Integer.toString(i));
					
						LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
						XmlNode subGn = hmChildNode2.get(name);
						
						if(subGn != null){
							
							HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
							String code_id = subHmChildNode.get("code_id").getElementValue();
							String code_nm = subHmChildNode.get("code_nm").getElementValue();
							String code_nm_en = subHmChildNode.get("code_nm_en").getElementValue();
							
							LogUtil.debug(TAG, "onGSINMangerResponse code_id : " + code_id);
							LogUtil.debug(TAG, "onGSINMangerResponse code_nm : " + code_nm);
							LogUtil.debug(TAG, "onGSINMangerResponse code_nm_en : " + code_nm_en);
							
							// The label language follows the locale, and the item gets the same
							// text, so the prefix label sent to the server is the shown one.
							String tmpDesc = (CommonUtil.isKorean(activity))?  code_nm : code_nm_en;
							
							// The index i passed to CardInfoItem comes from the probe loop, so it
							// skips a number whenever an entry is missing.
							activity.firstSpinnerItems.add(new CardInfoItem(i, code_id, tmpDesc));
							activity.firstSpinnerLabels.add(tmpDesc);	
						}
					}
					
					if(activity.secondSpinnerItems == null)
						activity.secondSpinnerItems = new ArrayList<CardInfoItem>();
					else
						activity.secondSpinnerItems.clear();
					
					if(activity.secondSpinnerLabels == null)
						activity.secondSpinnerLabels = new ArrayList<String>();
					else
						activity.secondSpinnerLabels.clear();
					
					// The header goes into the label list only; this one-slot offset is why
					// readers subtract one from secondSpinnerSelection.
					activity.secondSpinnerLabels.add(activity.getString(R.string.select_info));
					
					for(int i = 0; i < row_count2; i++) {
						
						String name = "sex";
						
						if(i > 0)
							name += ("_" + Integer.toString(i));

						LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
						XmlNode subGn = hmChildNode2.get(name);
						
						if(subGn != null){
							
							HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
							String code_id = subHmChildNode.get("code_id").getElementValue();
							String code_nm = subHmChildNode.get("code_nm").getElementValue();
							String code_nm_en = subHmChildNode.get("code_nm_en").getElementValue();
							String tmpDesc = (CommonUtil.isKorean(activity))?  code_nm : code_nm_en;
							
							LogUtil.debug(TAG, "onGSINMangerResponse code_id : " + code_id);
							LogUtil.debug(TAG, "onGSINMangerResponse code_nm : " + code_nm);
							LogUtil.debug(TAG, "onGSINMangerResponse code_nm_en : " + code_nm_en);
							
							activity.secondSpinnerItems.add(new CardInfoItem(i, code_id, tmpDesc));
							activity.secondSpinnerLabels.add(tmpDesc);	
						}
					}
					
					if(activity.countrySpinnerItems == null)
						activity.countrySpinnerItems = new ArrayList<CardInfoItem>();
					else
						activity.countrySpinnerItems.clear();
					
					if(activity.countrySpinnerLabels == null)
						activity.countrySpinnerLabels = new ArrayList<String>();
					else
						activity.countrySpinnerLabels.clear();
					
					activity.countrySpinnerLabels.add(activity.getString(R.string.select_info));
					
					for(int i = 0; i < row_count2; i++) {
						
						String name = "countryList";
						
						if(i > 0)
							name += ("_" + Integer.toString(i));

						LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
						XmlNode subGn = hmChildNode2.get(name);
						
						if(subGn != null){
							
							HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
							String code_id = subHmChildNode.get("code_id").getElementValue();
							String code_dc = subHmChildNode.get("code_dc").getElementValue();
							String code_nm_en = subHmChildNode.get("code_nm_en").getElementValue();
							
							LogUtil.debug(TAG, "onGSINMangerResponse code_id : " + code_id);
							LogUtil.debug(TAG, "onGSINMangerResponse code_dc : " + code_dc);
							LogUtil.debug(TAG, "onGSINMangerResponse code_nm_en : " + code_nm_en);
							
							
							// Country items keep code_dc, while the spinner shows code_nm_en.
							// fillPhoneFromCountry later copies the item's code name into
							// phoneField.
							activity.countrySpinnerItems.add(new CardInfoItem(i, code_id, code_dc));
							activity.countrySpinnerLabels.add(code_nm_en);	
						}
					}
				}

            } else if(bizId.equals("nomemberlogin")) {
            	
				gn1 = hmResult.get(bizId);
				hmChildNode1 = gn1.getChildElements();
				gn2 = hmChildNode1.get("data");
				hmChildNode2 = gn2.getChildElements();
				
				row_count1 = gn1.getChildNameCount();
				row_count2 = gn2.getChildNameCount();
				
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count2 : " + row_count2);
				
				// The reply's data node must carry mber_id, which is stored with the values the
				// user entered.
				String mber_id = hmChildNode2.get("mber_id").getElementValue();
				LogUtil.debug(TAG, "onGSINMangerResponse mber_id : " + mber_id);
				
				// In Korea the member info uses the prefix label, phoneField and phonePart3Field.
				// Elsewhere it is stored only when a country is chosen, and then it uses the three
				// phone parts, phoneField, the country label at countrySelection and the country
				// item's code name at countrySelection - 1.
				if(CommonUtil.isKorean(activity)) {
					
					((MainApplication)activity.getApplication()).setMemberInfo(activity.firstNameField.getText().toString()
							                                        , activity.lastNameField.getText().toString()
                                                                    , activity.secondSpinnerItems.get(activity.secondSpinnerSelection - 1).getCodeId()
                                                                    , activity.firstSpinnerLabels.get(activity.firstSpinnerSelection)
                                                                    , activity.phoneField.getText().toString()
                                                                    , activity.phonePart3Field.getText().toString()
                                                                    , activity.emailField.getText().toString()
                                                                    , activity.emailConfirmField.getText().toString()
                                                                    , ""
                                                                    , ""
                                                                    , mber_id
                                                                    , ""
                                                                    , activity.firstNameField.getText().toString()
                                                                    , activity.lastNameField.getText().toString()
                                                                    , ""
                                                                    , ""
                                                                    );
				} else if(activity.countrySelection > 0 ) {

					((MainApplication)activity.getApplication()).setMemberInfo(activity.firstNameField.getText().toString()
							                                        , activity.lastNameField.getText().toString()
							                                        , activity.secondSpinnerItems.get(activity.secondSpinnerSelection - 1).getCodeId()
                                                                    , activity.phonePart1Field.getText().toString()
                                                                    , activity.phonePart2Field.getText().toString()
                                                                    , activity.phonePart3Field.getText().toString()
                                                                    , activity.emailField.getText().toString()
                                                                    , activity.emailConfirmField.getText().toString()
                                                                    , activity.phoneField.getText().toString()
                                                                    , activity.countrySpinnerLabels.get(activity.countrySelection)
                                                                    , mber_id
                                                                    , activity.countrySpinnerItems.get(activity.countrySelection - 1).getCodeName()
                                                                    , ""
                                                                    , ""
			                                                        , activity.firstNameField.getText().toString()
			                                                        , activity.lastNameField.getText().toString()
                                                                    );
				}
				
				// These steps run for any nomemberlogin reply with code 0, whichever branch above
				// ran. Setting loginSucceeded before finish makes the activity return RESULT_OK.
				activity.setSexCode(activity.secondSpinnerItems.get(activity.secondSpinnerSelection - 1).getCodeId());
				activity.setVerified(true);
				activity.loginSucceeded = true;
				activity.finish();
            }
		}
	}
	
	private static final void onGSINManagerPostResponseImpl(NoMemberActivity activity, String bizId, JoinPoint joinPoint){
		
		activity.super$onGSINManagerPostResponse(bizId);
		CommonUtil.dismissProgress();
		
		if(bizId.equals("logoutinfo")) {
			
			// A spinner gets an adapter and a listener only when its item list has entries;
			// otherwise no listener is attached and its selection field stays 0.
			if(activity.firstSpinnerItems != null && activity.firstSpinnerItems.size() > 0) {
				
				Spinner noMember1Content1Value3_1 = (Spinner) activity.findViewById(R.id.noMember1Content1Value3_1);
			
				ArrayAdapter<String> spinnerAdaper1 = new ArrayAdapter<String>(
						activity, R.layout.layout_sub_spinner_nomember, activity.firstSpinnerLabels);
				spinnerAdaper1.setDropDownViewResource(R.layout.layout_sub_spinner_nomember);
				noMember1Content1Value3_1.setAdapter(spinnerAdaper1);

				// For the prefix spinner the first label is a real entry, since this list has no
				// select_info header.
				noMember1Content1Value3_1.setPrompt(activity.firstSpinnerLabels.get(0));
				noMember1Content1Value3_1.setOnItemSelectedListener(new NoMemberActivity$3(activity));
			}
			
			if(activity.secondSpinnerItems != null && activity.secondSpinnerItems.size() > 0) {
				
				Spinner noMember1Content1Value2 = (Spinner) activity.findViewById(R.id.noMember1Content1Value2);
			
				ArrayAdapter<String> spinnerAdaper1 = new ArrayAdapter<String>(
						activity, R.layout.layout_sub_spinner_nomember, activity.secondSpinnerLabels);
				spinnerAdaper1.setDropDownViewResource(R.layout.layout_sub_spinner_nomember);
				noMember1Content1Value2.setAdapter(spinnerAdaper1);

				noMember1Content1Value2.setOnItemSelectedListener(new NoMemberActivity$4(activity));
			}
			
			// The country spinner is bound only outside Korea, which matches initViews hiding its
			// row in the Korean locale.
			if(CommonUtil.isKorean(activity) == false && activity.countrySpinnerItems != null && activity.countrySpinnerItems.size() > 0) {
				
				Spinner noMember1Content5Value2 = (Spinner) activity.findViewById(R.id.noMember1Content5Value2);
			
				ArrayAdapter<String> spinnerAdaper1 = new ArrayAdapter<String>(
						activity, R.layout.layout_sub_spinner_nomember, activity.countrySpinnerLabels);
				spinnerAdaper1.setDropDownViewResource(R.layout.layout_sub_spinner_nomember);
				noMember1Content5Value2.setAdapter(spinnerAdaper1);

				noMember1Content5Value2.setOnItemSelectedListener(new NoMemberActivity$5(activity));
			}
			
		}
		
	}
	
	private static final void onGSINManagerErrImpl(NoMemberActivity activity, Object object, String bizId, Throwable th, JoinPoint joinPoint){
		activity.super$onGSINManagerErr(object, bizId, th);
	}
	
	private static final void onPositiveButtonClickImpl(NoMemberActivity activity, int requestId, JoinPoint joinPoint){
		activity.super$onPositiveButtonClick(requestId);
	}
	
	private static final boolean onCreateOptionsMenuImpl(NoMemberActivity activity, Menu menu, JoinPoint joinPoint){
		// The close menu is inflated before the base class handles the menu, so its item is in
		// place whatever the base class returns.
		activity.getMenuInflater().inflate(R.menu.close, menu);
		return activity.super$onCreateOptionsMenu(menu);
	}
	
	private static final boolean onOptionsItemSelectedImpl(NoMemberActivity activity, MenuItem item, JoinPoint joinPoint){
		
		LogUtil.debug(TAG, "NoMemberActivity onOptionsItemSelected item : " + item.getTitle());
		
		boolean result;

		// menu_close consumes the event and finishes the screen, which reports RESULT_CANCELED
		// unless a login has already succeeded.
		switch (item.getItemId()) {
		case R.id.menu_close:
			activity.finish();
			result = true;
			break;
		default:
			result = activity.super$onOptionsItemSelected(item);
		}

		return result;
	}
	
	/**
	 * The wrappers below share one shape: call the matching Impl, and on any Throwable log a fixed
	 * message under the aspect's TAG, print the stack trace and go on.
	 */
	private static final Object aspectOnPositiveButtonClick(NoMemberActivity activity, int requestId, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onPositiveButtonClickImpl(activity, requestId, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final Object aspectOnCreateOptionsMenu(NoMemberActivity activity, Menu menu, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			// If the Impl throws, the Boolean is never produced and the method falls through to
			// return null.
			return Conversions.booleanObject(onCreateOptionsMenuImpl(activity, menu, proceedingJoinPoint));
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final Object aspectOnOptionsItemSelected(NoMemberActivity activity, MenuItem item, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			return Conversions.booleanObject(onOptionsItemSelectedImpl(activity, item, proceedingJoinPoint));
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final Object aspectOnGSINManagerErr(NoMemberActivity activity, Object object, String bizId, Throwable th, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onGSINManagerErrImpl(activity, object, bizId, th, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final Object aspectOnGSINManagerResponse(NoMemberActivity activity, Object object, String bizId, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onGSINManagerResponseImpl(activity, object, bizId, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final Object aspectOnGSINManagerPreResponse(NoMemberActivity activity, String bizId, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onGSINManagerPreResponseImpl(activity, bizId, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	private static final Object aspectOnGSINManagerPostResponse(NoMemberActivity activity, String bizId, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			onGSINManagerPostResponseImpl(activity, bizId, proceedingJoinPoint);
		} catch (Throwable throwable) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n" + "메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}
		return null;
	}
	
	/**
	 * These are private bridges to the superclass, needed because the static Impl methods cannot
	 * call super themselves.
	 */
	private void super$onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private void super$onGSINManagerPreResponse(String bizId) {
		super.onGSINManagerPreResponse(bizId);
	}
	
	private void super$onGSINManagerResponse(Object object, String bizId) {
		super.onGSINManagerResponse(object, bizId);
	}
	
	private void super$onGSINManagerPostResponse(String bizId) {
		super.onGSINManagerPostResponse(bizId);
	}
	
	private void super$onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		super.onGSINManagerErr(object, bizId, throwable);
	}
	
	private void super$onPositiveButtonClick(int requestId) {
		super.onPositiveButtonClick(requestId);
	}
	
	private boolean super$onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	private boolean super$onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
