/*
 * First step of the reservation flow: it takes the search result passed in the launching intent,
 * fills in defaults for missing dates and counts, shows the hotel, product, guest and date
 * summary, and then runs a chain of network requests. A room or package view request comes first.
 * If its reservationForm section has rows, an option request follows, and that leads to a discount
 * request whose amounts are shown in the price rows. A membership card check can send the discount
 * request again with the typed card number. Each network reply arrives through the listener
 * callbacks, keyed by bizId: the response handler parses XML into fields, and the post-response
 * handler updates views and may start the next request, so the two share the price, option and
 * selection fields. runNextStep packs that shared state into a Bundle for
 * Reservation2StepActivity. Every lifecycle and listener entry point goes through a static wrapper
 * that catches and logs any Throwable instead of letting it propagate.
 */
package com.syvotor.android.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.search.OptionResultItem;
import com.syvotor.android.search.SearchResultItem;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.NetworkUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.xml2.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 예약 1단계 화면: 객실/패키지 옵션과 할인 금액을 조회한다.
 */
public class Reservation1StepActivity extends BaseFragmentActivity {
	/**
	 * Tag passed to every LogUtil call in this class, so its debug output can be filtered by the
	 * class's simple name.
	 */
	static final String logTag = Reservation1StepActivity.class.getSimpleName();

	private LinearLayout spinnerLayout,sumLayout;
	/**
	 * packageSpinnerLayout, packageValue1Text and packageSpinner are looked up only in package
	 * mode (getModeOption() == 1) in initViews. In room mode they stay null, so every use of them
	 * has to sit behind the same mode check.
	 */
	private FrameLayout packageSpinnerLayout;
	/**
	 * Holds the JOIN_MENU extra read in initData; Bundle.getInt gives 0 when the extra is absent.
	 */
	private int joinMenu;
	/**
	 * Index into packageOptions and packageOptionNames, starting at 0. Every package option
	 * request and runNextStep read the entry at this index, so it must stay below the size of
	 * those lists whenever they are non-empty.
	 */
	int selectedPackageIndex;
	private TextView packageValue1Text;
	private Spinner packageSpinner;
	private TextView roomNameText,dateText;
	private TextView sumTitleText, sumValueText;
	private TextView bunryuText,membershipText,halInText;
	private TextView gagsilText,optionSumText,discountText,vatText,totalPriceText,memberPointText;
	// 멤버쉽 관련
	String membershipId, membership;
	/**
	 * Set only by the checkmembership reply. handlePostResponse reads it to choose the toast and
	 * to decide whether the card input is locked.
	 */
	private boolean membershipValid;
	/**
	 * Reset to false in initData and set to true only when a discount reply has been shown in
	 * handlePostResponse.
	 */
	boolean discountApplied;// 할인이 들어갔나?
	/**
	 * Becomes true when a view reply has rows under reservationForm. handlePostResponse uses it to
	 * choose between showing the dates and showing a message dialog.
	 */
	private boolean hasReservationForm;
	private ImageButton membershipButton;

	/**
	 * Kept parallel to packageOptions: element i is the localized name of packageOptions.get(i),
	 * and these names fill the package spinner. Both lists are cleared and rebuilt on each package
	 * view reply, so a repeated reply replaces the entries instead of appending to them.
	 */
	private ArrayList<String> packageOptionNames;
	ArrayList<PackageOptionItem> packageOptions;

	private ArrayList<OptionResultItem> optionResults;//option choice에서 가져온 데이터 리스트에 모두 담는다.
	/**
	 * Each inner list holds the optionResults that share one option composition id. Each inner
	 * list gets one spinner, and that spinner's tag is the inner list's position in the outer
	 * list.
	 */
	ArrayList<ArrayList<OptionResultItem>> dynamicOptions;//optionResults의 정제 버전
	//선택된 옵션의 위치만 담는다 위에서 구성한 dynamicOptions 의 사이즈와 같다.
	ArrayList<Integer> selectedOptionIndexes;
	/**
	 * The parcelable read from the COMMON_ITEM extra. Its mode, product id, rate code and names
	 * drive every request, and runNextStep passes the same object on under the same key.
	 */
	SearchResultItem searchResultItem;
	
	/**
	 * roomOrPackage is "room" or "package" and roomOrPackageCode is its fixed code, both chosen in
	 * initData. The dates and counts are strings taken from searchResultItem, with defaults in
	 * place of empty values. optionId and optionCpstId are refilled from the selected package
	 * option before each package request.
	 */
	String roomOrPackage, roomOrPackageCode, hotelCode, checkInDate, checkOutDate,
	reservationCount,adultCount,childCount,optionId,optionCpstId;
	
	/**
	 * prodId is overwritten by productInfo, then by each optionInfoList entry, and then by
	 * reservationForm when no option matched, so the last reply read wins. productPrice starts
	 * from searchResultItem, and the option reply replaces all three prices.
	 */
	private String prodId, productAddPrice,productPrice,productPriceOrg;
	/**
	 * discountType comes from dscnt_type in the discount reply's reservationForm. packageName and
	 * the two distributary names are assigned only in runNextStep, just before they are put into
	 * the Bundle.
	 */
	private String discountType, packageName, packageDistributary,packageRoomDistributary;
	/**
	 * Everything here except checkInOutDtGap is filled by the discount reply and shown in
	 * handlePostResponse. checkInOutDtGap comes from the view reply's reservationForm and drives
	 * the date line.
	 */
	private String gagsilPrice,optionPriceSum,bunryu,discountArea,totalPriceArea,vatArea,halIn, membershipCardNo, memberPoint,checkInOutDtGap;

	/**
	 * Listener entry for the start of a request. The real work runs in handlePreResponse, called
	 * through a wrapper that swallows any Throwable.
	 */
	@Override
	public void onGSINManagerPreResponse(String bizId) {
		runOnStart(bizId);
	}

	/**
	 * Builds a JoinPoint from the static part ajc$tjp_1 with this as both this and target, then
	 * passes it to the static wrapper once as JoinPoint and once cast to ProceedingJoinPoint.
	 */
	private void runOnStart(String bizId){
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, bizId);
		aroundOnGSINManagerPreResponse(this, bizId, joinPoint,
				DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Listener entry for the end of a request. View updates and chained requests happen in
	 * handlePostResponse.
	 */
	@Override
	public void onGSINManagerPostResponse(String bizId) {
		runOnComplete(bizId);
	}

	/**
	 * Same pattern as runOnStart, but with static part ajc$tjp_3 and the post-response wrapper.
	 */
	private void runOnComplete(String bizId){
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, bizId);
		aroundOnGSINManagerPostResponse(this, bizId, joinPoint,
				DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Listener entry for a reply payload. Parsing into fields happens in handleGsinResponse, which
	 * runs before the matching post-response view work.
	 */
	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		runOnResult(object,bizId);
	}

	/**
	 * Both the reply object and bizId are recorded as JoinPoint arguments before the wrapper calls
	 * handleGsinResponse.
	 */
	private void runOnResult(Object object, String bizId){
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, object, bizId);
		aroundOnGSINManagerResponse(this, object, bizId, joinPoint,
				DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Listener entry for a failed request. Only discount failures reach the parent class, as
	 * filtered in handleGsinError.
	 */
	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		runOnFailure(object,bizId,throwable);
	}

	private void runOnFailure(Object object, String bizId, Throwable throwable){
		// Three arguments are recorded here, so they are passed to makeJP as a single Object
		// array.
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{object, bizId, throwable});
		aroundOnGSINManagerErr(this, object, bizId, throwable, joinPoint,
				DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * onCreate only delegates; the real setup runs in handleCreate inside the exception-catching
	 * wrapper.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		runOnCreate(savedInstanceState);
    }

	private void runOnCreate(Bundle savedInstanceState){
		// The activity is passed twice to the wrapper: once as the target and once as the Activity
		// parameter.
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		aroundOnCreate(this, savedInstanceState, joinPoint,
				DefaultExceptionHandlingAspect.aspectOf(), this, (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * 화면을 구성하고 객실/패키지 정보를 요청한다.
	 * @param savedInstanceState
	 */
	private void handleCreate(Bundle savedInstanceState, final JoinPoint joinPoint) {
		// The title is set before super.onCreate. initData must run before setContentView and
		// initViews, because those read searchResultItem and the counts it fills in.
		setActionBarTitle(R.string.title_activity_reservation);
		super.onCreate(savedInstanceState);
		initData();
		setContentView(R.layout.reservation1);
		initViews();
		// Package mode requests the package view with the login, sex code, user id and stored
		// member contact details. Room mode requests the room view with the rate code instead. The
		// first argument is the bizId string that the handler branches below compare against.
		if(searchResultItem.getModeOption() == 1) {
			new NetworkInterface(Reservation1StepActivity.this).getSearchResultPackageView("searchresultviewpackage", reservationCount,
					checkInDate, checkOutDate, searchResultItem.getProductId(), roomOrPackageCode,
					adultCount, childCount, hotelCode, roomOrPackage, getLoginCode(), getSexCode(), getManager().getUserId(),
					// email, email_domain, nm_first, nm_last, telno1..3, telno0: the member info
					((MainApplication)getApplication()).getMemberEmail1(),
					((MainApplication)getApplication()).getMemberEmail2(),
					((MainApplication)getApplication()).getMemberFirstName(),
					((MainApplication)getApplication()).getMemberLastName(),
					((MainApplication)getApplication()).getMemberPhone1(),
					((MainApplication)getApplication()).getMemberPhone2(),
					((MainApplication)getApplication()).getMemberPhone3(),
					((MainApplication)getApplication()).getMemberPhone4());
		} else {
			new NetworkInterface(Reservation1StepActivity.this).getSearchResultRoomView("searchresultviewroom", reservationCount,
					checkInDate, checkOutDate, searchResultItem.getProductId(), searchResultItem.getRateCode(),
					roomOrPackageCode, adultCount, childCount);
		}
	}
	
	/**
	 * Binds the summary and price views and sets which sections are visible by mode and by login
	 * state. It then fills the texts that are known before any reply arrives: hotel name, product
	 * name, guest counts and reservation count.
	 */
	private void initViews() {
		final LinearLayout reservation1Package1Layout1 = (LinearLayout)findViewById(R.id.reservation1Package1Layout1);
		final LinearLayout reservation1Package1Layout2 = (LinearLayout)findViewById(R.id.reservation1Package1Layout2);
		final LinearLayout reservation1MembershipLayout = (LinearLayout)findViewById(R.id.reservation1MembershipLayout);
		// The two package rows are visible only in package mode, and only then are the package
		// views looked up.
		if(searchResultItem.getModeOption() == 1) {
			reservation1Package1Layout1.setVisibility(View.VISIBLE);
			reservation1Package1Layout2.setVisibility(View.VISIBLE);
			packageSpinnerLayout = (FrameLayout)findViewById(R.id.reservation1Package1Value2Layout);
			packageValue1Text = (TextView)findViewById(R.id.reservation1Package1Value1);
			packageSpinner = (Spinner)findViewById(R.id.reservation1Package1Value2);
		} else {
			reservation1Package1Layout1.setVisibility(View.GONE);
			reservation1Package1Layout2.setVisibility(View.GONE);
		}
		spinnerLayout = (LinearLayout)findViewById(R.id.reservation1Content2SpinnerLayoutView);
		sumLayout = (LinearLayout)findViewById(R.id.reservation1Content2SumLayoutView);
		final LinearLayout reservation1Content3Value2Layout = (LinearLayout)findViewById(R.id.reservation1Content3Value2Layout);
		TextView reservation1Content1Value1 = (TextView)findViewById(R.id.reservation1Content1Value1);
		roomNameText = (TextView)findViewById(R.id.reservation1Content1Value2);
		dateText = (TextView)findViewById(R.id.reservation1Content1Value3);
		TextView reservation1Content1Value4 = (TextView)findViewById(R.id.reservation1Content1Value4);
		TextView reservation1Content1Value5 = (TextView)findViewById(R.id.reservation1Content1Value5);
		sumTitleText = (TextView)findViewById(R.id.reservation1Content2SumTitle);
		sumValueText = (TextView)findViewById(R.id.reservation1Content2SumValue);
		bunryuText = (TextView)findViewById(R.id.reservation1Content3Value1);
		membershipText = (TextView)findViewById(R.id.reservation1Content3Value2);
		halInText = (TextView)findViewById(R.id.reservation1Content3Value3);
		gagsilText = (TextView)findViewById(R.id.reservation1Content4Value1);
		optionSumText = (TextView)findViewById(R.id.reservation1Content4Value2);
		discountText = (TextView)findViewById(R.id.reservation1Content4Value3);
		vatText = (TextView)findViewById(R.id.reservation1Content4Value4);
		totalPriceText = (TextView)findViewById(R.id.reservation1Content4Value5);
		memberPointText = (TextView)findViewById(R.id.reservation1Content4Value6);

		reservation1Content1Value1.setText(((MainApplication)(getApplication())).getHotelNameByCode(this,searchResultItem.getProductCode()));
		StringBuilder sb2 = new StringBuilder(searchResultItem.getLocalizedProductName(this));
		if(searchResultItem.getModeOption() == 1) {
			// The rate name is appended in brackets unless it is empty or the rate code is the one
			// fixed code that is left out. For example, product "Deluxe" with rate name "Early"
			// gives "Deluxe [Early]". In package mode the text goes to the package row;
			// roomNameText is filled later by onPackageSelected with the room type name.
			if(!searchResultItem.getRateName().equals("") && !searchResultItem.getRateCode().equals("M0863")) {
				sb2.append(" [");
				sb2.append(searchResultItem.getRateName());
				sb2.append("]");
			}
			packageValue1Text.setText(sb2.toString());
		} else {
			if(!searchResultItem.getRateName().equals("") && !searchResultItem.getRateCode().equals("M0863")) {
				sb2.append(" [");
				sb2.append(searchResultItem.getRateName());
				sb2.append("]");
			}
			roomNameText.setText(sb2.toString());
		}
		
		// Total guests is the numeric sum of the two count strings, followed by the labelled
		// parts. With adultCount "2" and childCount "1" the text is "3 (<adult label> : 2 / <child
		// label> : 1)". The defaults from initData keep empty counts parseable. A non-numeric
		// count throws NumberFormatException, which the onCreate wrapper catches.
		StringBuilder sb = new StringBuilder(String.valueOf(Integer.parseInt(adultCount) + Integer.parseInt(childCount)));
		sb.append(" (");
		sb.append(getString(R.string.search_content_6_1_title));
		sb.append(" : ");
		sb.append(adultCount);
		sb.append(" / ");
		sb.append(getString(R.string.search_content_7_title));
		sb.append(" : ");
		sb.append(childCount);
		sb.append(")");
		reservation1Content1Value4.setText(sb.toString());
		reservation1Content1Value5.setText(reservationCount);
		
		// When logged in, the card input row is hidden and membershipText shows the card number
		// returned by the discount reply. membershipEdit and membershipButton are looked up only
		// in the logged-out case, so they stay null for a logged-in user.
		if(isLoggedIn()) {
			reservation1Content3Value2Layout.setVisibility(View.GONE);
			membershipText.setVisibility(View.VISIBLE);
			reservation1MembershipLayout.setVisibility(View.VISIBLE);
		} else {
			membershipText.setVisibility(View.GONE);
			reservation1Content3Value2Layout.setVisibility(View.VISIBLE);
			reservation1MembershipLayout.setVisibility(View.GONE);
			membershipEdit = (EditText) findViewById(R.id.reservation1Content3Value2Edit);
			membershipButton = (ImageButton) findViewById(R.id.reservation1Content3Value2Btn);
			membershipButton.setOnClickListener(actionClickListener);
		}

		// The bottom button shares actionClickListener with the membership button, so that
		// listener has to tell the two apart by the clicked view.
		final ImageButton reservationLayout1BottomBtn = (ImageButton)findViewById(R.id.reservationLayout1BottomBtn);
		reservationLayout1BottomBtn.setOnClickListener(actionClickListener);

		final TextView reservation1ContentAlert2 = (TextView) findViewById(R.id.reservation1ContentAlert2);
		// The alert is shown only while a network is available. INVISIBLE rather than GONE keeps
		// its space in the layout.
		if(NetworkUtil.isNetworkAvailable(this)) {
			reservation1ContentAlert2.setVisibility(View.VISIBLE);
		} else {
			reservation1ContentAlert2.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 멤버쉽 edit text
	 */
	EditText membershipEdit;

	/**
	 * button handler
	 */
	private View.OnClickListener actionClickListener = new Reservation1StepActivity$1(this);

	/**
	 * 다음단계로 갑니다.
	 */
	final void runNextStep() {
		// Collects the selected option items, the amounts from the last discount reply, the dates,
		// counts, ids and prices into Bundle keys for the next step. It then opens
		// Reservation2StepActivity. Any amount not yet set by a discount reply is put into the
		// Bundle as null.
		final Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("RESERVATION_NEXT_SELECT_OPTION_LIST", getSelectedOptions());
		bundle.putString("RESERVATION_NEXT_GAGSIL_DON", gagsilPrice);
		bundle.putString("RESERVATION_NEXT_CHUGA_DON", optionPriceSum);
		bundle.putString("RESERVATION_NEXT_HAL_IN_DON", discountArea);
		bundle.putString("RESERVATION_NEXT_BUGA_DON", vatArea);
		bundle.putString("RESERVATION_NEXT_TOTAL_DON", totalPriceArea);
		bundle.putString("RESERVATION_NEXT_HAN_IN_PER", halIn);
		bundle.putString("RESERVATION_NEXT_BUNRYU", bunryu);
		bundle.putString("RESERVATION_NEXT_MEMBERSHIP", membership);
		bundle.putString("RESERVATION_NEXT_GAP", checkInOutDtGap);

		bundle.putString("RESERVATION_NEXT_ROOMORPACKAGE", roomOrPackage);
		bundle.putString("RESERVATION_NEXT_ROOMORPACKAGECODE", roomOrPackageCode);
		bundle.putString("RESERVATION_NEXT_HOTEL_CODE", hotelCode);
		bundle.putString("RESERVATION_NEXT_CHECK_IN", checkInDate);
		bundle.putString("RESERVATION_NEXT_CHECK_OUT", checkOutDate);
		bundle.putString("RESERVATION_NEXT_RSVT_CNT", reservationCount);
		bundle.putString("RESERVATION_NEXT_ADULT_CNT", adultCount);
		bundle.putString("RESERVATION_NEXT_CHILD_CNT", childCount);
		bundle.putString("RESERVATION_NEXT_PRODUCT_PRICE", productPrice);
		bundle.putString("RESERVATION_NEXT_PROD_ID", prodId);
		bundle.putString("RESERVATION_NEXT_PRODUCTADDPRICE", productAddPrice);
		bundle.putString("RESERVATION_NEXT_PRODUCTPRICEORG", productPriceOrg);
		bundle.putString("RESERVATION_NEXT_DSCNT_TYPE", discountType);
		bundle.putString("RESERVATION_NEXT_OPTN_ID", optionId);
		bundle.putString("RESERVATION_NEXT_OPTN_CPST_ID", optionCpstId);
		// In package mode the package name is the localized product name, and the two distributary
		// values come from the entry at selectedPackageIndex. In room mode packageName is never
		// assigned, and the distributary values keep the "" set in initData.
		if(searchResultItem.getModeOption() == 1) {
			packageName = searchResultItem.getLocalizedProductName(this);
			if(packageOptions != null && packageOptions.size() > 0) {
				packageDistributary = packageOptionNames.get(selectedPackageIndex);
				packageRoomDistributary = packageOptions.get(selectedPackageIndex).getRoomTypeName();
			}
		}
		bundle.putString("RESERVATION_NEXT_PACKAGE_NAME", packageName);
		bundle.putString("RESERVATION_NEXT_PACKAGE_DISTRIBUTARY", packageDistributary);
		bundle.putString("RESERVATION_NEXT_PACKAGE_ROOM_DISTRIBUTARY", packageRoomDistributary);
		bundle.putParcelable("COMMON_ITEM", searchResultItem);
		LogUtil.debug(logTag, "runNextStep prod_id  : " + prodId);
		if(dynamicOptions != null) {
			LogUtil.debug(logTag, "runNextStep getOptionLine  : " + getSelectedOptions().get(0).getOptionLine());
		}
		moveToActivity(Reservation2StepActivity.class, false, false, bundle);
		// The two animation resources replace the default transition for the activity just
		// started.
		overridePendingTransition(R.anim.from_down_to_up_first, R.anim.from_down_to_up_second);
	}

	/**
	 * 초기화
	 */
	private void initData() {
		// Every id and option field starts as "" and every flag as false. Requests send these
		// fields as they are, so they are empty rather than null before any reply fills them.
		membershipId = ""; membership = ""; discountType = ""; optionId = ""; optionCpstId = ""; packageDistributary = ""; packageRoomDistributary = "";
		membershipValid = false; hasReservationForm = false; discountApplied = false;
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras containing COMMON_ITEM; JOIN_MENU defaults to 0
		// when missing.
		searchResultItem = (SearchResultItem) bundle.getParcelable("COMMON_ITEM");
		joinMenu = bundle.getInt("JOIN_MENU");
		// Only mode 1 selects package handling with its fixed code; any other mode, or a missing
		// item, is treated as a room.
		if (searchResultItem != null && searchResultItem.getModeOption() == 1) {
			roomOrPackage = "package";
			roomOrPackageCode = "M0802";
		} else {
			roomOrPackage = "room";
			roomOrPackageCode = "M0801";
		}
		if(searchResultItem != null) {
			LogUtil.debug(logTag, "initData searchResultItem is not null");
			hotelCode = searchResultItem.getProductCode();
			checkInDate = searchResultItem.getCheckInDt();
			checkOutDate = searchResultItem.getCheckOutDt();
			reservationCount = searchResultItem.getReservationCount();
			adultCount = searchResultItem.getAdultCount();
			childCount = searchResultItem.getChildCount();
		} else {
			LogUtil.debug(logTag, "initData searchResultItem is null");
		}

		// Empty values fall back in order: hotel code to a fixed default, check-in to today,
		// check-out to check-in plus one day, and the counts to "1", "1" and "0". Check-out is
		// computed after check-in has been defaulted, so an empty pair becomes today and the next
		// day.
		hotelCode = hotelCode.equals("") ? "H0001" : hotelCode;
		checkInDate = checkInDate.equals("") ? DateUtil.getCurrentDate() : checkInDate;
		checkOutDate = checkOutDate.equals("") ? DateUtil.addDays(1, checkInDate) : checkOutDate;
		reservationCount = reservationCount.equals("") ? "1" : reservationCount;
		adultCount = adultCount.equals("") ? "1" : adultCount;
		childCount = childCount.equals("") ? "0" : childCount;
		LogUtil.debug(logTag, "initData roomOrPackage  : " + roomOrPackage);
		LogUtil.debug(logTag, "initData chck_in_dt  : " + checkInDate);
		LogUtil.debug(logTag, "initData chck_out_dt  : " + checkOutDate);

		// The starting price. The option reply later replaces it with the reservationForm price.
		productPrice = searchResultItem.getProductPrice();
		LogUtil.debug(logTag, "initData product_price  : " + productPrice);

		// A logged-in user's id becomes membershipId for the discount requests. Otherwise the
		// stored member info is only logged.
		if(isLoggedIn()) {
			membershipId = getManager().getUserId();
		} else {
			((MainApplication)getApplication()).logMemberInfo();
		}
	}

	/**
	 * network listener
	 * @param bizId
	 */
	private void handlePreResponse(String bizId, final JoinPoint joinPoint) {
		// Only the view and discount bizIds reach the parent's pre-response handling; the option
		// and membership requests skip it.
		if(bizId.equals("searchresultviewroom") || bizId.equals("searchresultviewpackage")
				|| bizId.equals("choicediscountroom") || bizId.equals("choicediscountpackage")) {
			super.onGSINManagerPreResponse(bizId);
		}
	}

	/**
	 * network listener
	 * @param object
	 * @param bizId
	 */
	@SuppressWarnings("unchecked")
	private void handleGsinResponse(Object object, String bizId, final JoinPoint joinPoint) {
		LogUtil.debug(logTag, "SearchResultActivity onGSINManagerResponse : " + bizId);
		// The reply is expected as a HashMap keyed by bizId. The return code "0" means success,
		// and every branch below runs only in that case, apart from the membership failure at the
		// end.
		final HashMap<String, Object> hmResult = (HashMap<String, Object>) object;
		final String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		final String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);
		// The progress display is dismissed before any parsing, so it closes whatever the return
		// code or a later parse failure.
		CommonUtil.dismissProgress();
		LogUtil.debug(logTag, "SearchResultActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.debug(logTag, "SearchResultActivity onGSINManagerResponse returnMsg : " + returnMsg);
		if(returnCode.equals("0")) {
			if(bizId.equals("searchresultviewroom") || bizId.equals("searchresultviewpackage")) {
                super.onGSINManagerResponse(object, bizId);
                // Every reply has the same shape: a node keyed by bizId, its child "data", and
                // named sections under data. Repeated sections are named base, base_1, base_2 and
                // so on.
                final XmlNode gn1 = (XmlNode) hmResult.get(bizId);
                final HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
                final XmlNode gn2 = hmChildNode1.get("data");
                final HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
                // row_count2 counts the child names under data and bounds the packageTypeList
                // loop. For example, if data holds productInfo, reservationForm, packageTypeList
                // and packageTypeList_1, the count is 4, so indexes 2 and 3 find no section and
                // are skipped by the null check.
                final int row_count1 = gn1.getChildNameCount();
                final int row_count2 = gn2.getChildNameCount();
                LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
                LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);
                // productInfo
                String name1 = "productInfo";
                LogUtil.debug(logTag, "onGSINMangerResponse name1 : " + name1);
                XmlNode subGn1 = hmChildNode2.get(name1);
                HashMap<String, XmlNode> subHmChildNode1 = subGn1.getChildElements();
                int row_count3 = subGn1.getChildNameCount();
                LogUtil.debug(logTag, "onGSINMangerResponse data row_count3 : " + row_count3);
                // Of the productInfo values only prodId is kept in a field; the rest are read for
                // logging.
                if(row_count3 > 0) {
	                final String prod_pc = subHmChildNode1.get("prod_pc").getElementValue();
	                final String pc = subHmChildNode1.get("pc").getElementValue();
                    prodId = subHmChildNode1.get("prod_id").getElementValue();
	                final String rate_code = subHmChildNode1.get("rate_code").getElementValue();
	                final String hotel_code = subHmChildNode1.get("hotel_code").getElementValue();
	                final String prod_name_kor = subHmChildNode1.get("prod_name_kor").getElementValue();
                    final String prod_name_eng = subHmChildNode1.get("prod_name_eng").getElementValue();
	                final String prod_name_chn = subHmChildNode1.get("prod_name_chn").getElementValue();
                    final String prod_name_jpn = subHmChildNode1.get("prod_name_jpn").getElementValue();
                    final String rate_dspy_nm_kor = subHmChildNode1.get("rate_dspy_nm_kor").getElementValue();
                    final String rate_dspy_nm_eng = subHmChildNode1.get("rate_dspy_nm_eng").getElementValue();
                    final String rate_dspy_nm_jpn = subHmChildNode1.get("rate_dspy_nm_jpn").getElementValue();
                    final String rate_dspy_nm_chn = subHmChildNode1.get("rate_dspy_nm_chn").getElementValue();
                    final String cn_kor = subHmChildNode1.get("cn_kor").getElementValue();
                    final String cn_eng = subHmChildNode1.get("cn_eng").getElementValue();
                    final String cn_chn = subHmChildNode1.get("cn_chn").getElementValue();
                    final String cn_jpn = subHmChildNode1.get("cn_jpn").getElementValue();
	                LogUtil.debug(logTag, "onGSINMangerResponse prod_pc : " + prod_pc);
	                LogUtil.debug(logTag, "onGSINMangerResponse pc : " + pc);
                    LogUtil.debug(logTag, "onGSINMangerResponse product_price : " + productPrice);
                    LogUtil.debug(logTag, "onGSINMangerResponse prod_id : " + prodId);
                    LogUtil.debug(logTag, "onGSINMangerResponse rate_code : " + rate_code);
	                LogUtil.debug(logTag, "onGSINMangerResponse hotel_code : " + hotel_code);
                    LogUtil.debug(logTag, "onGSINMangerResponse prod_name_kor : " + prod_name_kor);
                    LogUtil.debug(logTag, "onGSINMangerResponse prod_name_eng : " + prod_name_eng);
                    LogUtil.debug(logTag, "onGSINMangerResponse prod_name_chn : " + prod_name_chn);
                    LogUtil.debug(logTag, "onGSINMangerResponse prod_name_jpn : " + prod_name_jpn);
                    LogUtil.debug(logTag, "onGSINMangerResponse rate_dspy_nm_kor : " + rate_dspy_nm_kor);
                    LogUtil.debug(logTag, "onGSINMangerResponse rate_dspy_nm_eng : " + rate_dspy_nm_eng);
                    LogUtil.debug(logTag, "onGSINMangerResponse rate_dspy_nm_jpn : " + rate_dspy_nm_jpn);
                    LogUtil.debug(logTag, "onGSINMangerResponse rate_dspy_nm_chn : " + rate_dspy_nm_chn);
                    LogUtil.debug(logTag, "onGSINMangerResponse cn_kor : " + cn_kor);
                    LogUtil.debug(logTag, "onGSINMangerResponse cn_eng : " + cn_eng);
                    LogUtil.debug(logTag, "onGSINMangerResponse cn_jpn : " + cn_jpn);
                    LogUtil.debug(logTag, "onGSINMangerResponse cn_chn : " + cn_chn);
                }
                // packageTypeList 정보 등록
                if(bizId.equals("searchresultviewpackage")) {
                    if(row_count2 > 0) {
                        // The lists are reused and cleared so a repeated package view reply
                        // replaces the options. Each item keeps its loop index i.
                        if(packageOptions == null) {
                            packageOptions = new ArrayList<PackageOptionItem>();
                        } else {
                            packageOptions.clear();
                        }
                        if(packageOptionNames == null) {
                            packageOptionNames = new ArrayList<String>();
                        } else {
                            packageOptionNames.clear();
                        }
                        for(int i = 0; i < row_count2; i++) {
                            String name = "packageTypeList";
                            // Index 0 looks up "packageTypeList" and index 1 looks up
                            // "packageTypeList_1".
                            if(i > 0) {
                                name += "_" + Integer.toString(i);
                            }
                            LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
                            XmlNode subGn = hmChildNode2.get(name);
                            if(subGn != null) {
                                HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
                                String optn_cpst_id = subHmChildNode.get("optn_cpst_id").getElementValue();
                                String optn_id = subHmChildNode.get("optn_id").getElementValue();
                                String optn_name_kor = subHmChildNode.get("optn_name_kor").getElementValue();
                                String optn_name_eng = subHmChildNode.get("optn_name_eng").getElementValue();
                                String optn_name_chn = subHmChildNode.get("optn_name_chn").getElementValue();
                                String optn_name_jpn = subHmChildNode.get("optn_name_jpn").getElementValue();
                                String room_type_name = subHmChildNode.get("room_type_name").getElementValue();
                                String cpsr_cndt_yn = subHmChildNode.get("cpsr_cndt_yn").getElementValue();
                                String next_cpst_id = subHmChildNode.get("next_cpst_id").getElementValue();
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList cpsr_cndt_yn : " + cpsr_cndt_yn);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList next_cpst_id : " + next_cpst_id);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList optn_cpst_id : " + optn_cpst_id);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList optn_id : " + optn_id);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList optn_name_kor : " + optn_name_kor);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList optn_name_eng : " + optn_name_eng);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList optn_name_chn : " + optn_name_chn);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList optn_name_jpn : " + optn_name_jpn);
                                LogUtil.debug(logTag, "onGSINMangerResponse packageTypeList room_type_name : " + room_type_name);
                                PackageOptionItem item = new PackageOptionItem(i, optn_cpst_id, optn_id,
                                        optn_name_kor, optn_name_eng,
                                        optn_name_chn, optn_name_jpn, room_type_name);
                                packageOptions.add(item);//다음화면에 넘어갈 정보를 담는다
                                packageOptionNames.add(item.getOptionName(this));
                            }
                        }
                    }
                }
				// reservationForm
				String name2 = "reservationForm";
				LogUtil.debug(logTag, "onGSINMangerResponse name2 : " + name2);
				final XmlNode subGn2 = hmChildNode2.get(name2);
				final HashMap<String, XmlNode> subHmChildNode2 = subGn2.getChildElements();
				final int row_count4 = subGn2.getChildNameCount();
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count4 : " + row_count4);
                // A reservationForm with rows marks the form as present, keeps the day gap and
                // chains the option request. That request uses the form's reservation count and
                // dates, but the activity's adult and child counts and the field productPrice.
                if(row_count4 > 0) {
					hasReservationForm = true;
					subHmChildNode2.get("adult_cnt").getElementValue();
					final String chck_in_dt = subHmChildNode2.get("chck_in_dt").getElementValue();
					final String chck_out_dt = subHmChildNode2.get("chck_out_dt").getElementValue();
					checkInOutDtGap = subHmChildNode2.get("checkInOutDtGap").getElementValue();
					subHmChildNode2.get("child_cnt").getElementValue();
					final String rsvt_cnt = subHmChildNode2.get("rsvt_cnt").getElementValue();
					// These locals shadow the price fields, so the fields keep their earlier
					// values and this.productPrice in the requests below is the field.
					final String productAddPrice = subHmChildNode2.get("productAddPrice").getElementValue();
					final String productPrice = subHmChildNode2.get("productPrice").getElementValue();
					final String productPriceOrg = subHmChildNode2.get("productPriceOrg").getElementValue();

					LogUtil.debug(logTag, "onGSINMangerResponse adult_cnt : " + adultCount);
					LogUtil.debug(logTag, "onGSINMangerResponse chck_in_dt : " + chck_in_dt);
					LogUtil.debug(logTag, "onGSINMangerResponse chck_out_dt : " + chck_out_dt);
					LogUtil.debug(logTag, "onGSINMangerResponse checkInOutDtGap : " + checkInOutDtGap);
					LogUtil.debug(logTag, "onGSINMangerResponse child_cnt : " + childCount);
					LogUtil.debug(logTag, "onGSINMangerResponse rsvt_cnt : " + rsvt_cnt);
					LogUtil.debug(logTag, "onGSINMangerResponse productAddPrice : " + productAddPrice);
					LogUtil.debug(logTag, "onGSINMangerResponse productPrice : " + productPrice);
					LogUtil.debug(logTag, "onGSINMangerResponse productPriceOrg : " + productPriceOrg);

					// Package option requests carry the ids of the package at
					// selectedPackageIndex. Both ids are reset to "" first, so an empty package
					// list sends empty ids.
					if(searchResultItem.getModeOption() == 1) {
						optionId = ""; optionCpstId = "";
						if(packageOptions != null && packageOptions.size() > 0) {
							optionId = packageOptions.get(selectedPackageIndex).getOptionId();
							optionCpstId = packageOptions.get(selectedPackageIndex).getOptionCompositeId();
						}
						new NetworkInterface(Reservation1StepActivity.this).getChoiceOptionPackage("choiceoptionpackage", roomOrPackageCode, rsvt_cnt,
								chck_in_dt, chck_out_dt, searchResultItem.getRateCode(),
								searchResultItem.getProductId(), getLoginCode(), hotelCode, adultCount, childCount, this.productPrice, getLoginId(), roomOrPackage, getSexCode(),
								optionId, optionCpstId);
					} else {
						new NetworkInterface(Reservation1StepActivity.this).getChoiceOptionRoom("choiceoptionroom", roomOrPackageCode, rsvt_cnt,
								chck_in_dt, chck_out_dt, searchResultItem.getRateCode(),
								searchResultItem.getProductId(), getLoginCode(), hotelCode, adultCount, childCount, this.productPrice, getLoginId(), roomOrPackage, getSexCode());
					}
				}
			} else if (bizId.equals("choiceoptionroom") || bizId.equals("choiceoptionpackage")) {
				super.onGSINManagerResponse(object, bizId);
				final XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				final HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				final XmlNode gn2 = hmChildNode1.get("data");
				final HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
				final int row_count1 = gn1.getChildNameCount();
				final int row_count2 = gn2.getChildNameCount();
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);
				// option_select_code and option_select_name end with one trailing character that
				// is cut before splitting on "|". For example, "A^1^0^S|B^2^5^S|" becomes
				// ["A^1^0^S", "B^2^5^S"]. If either value is null or empty, optionValueArray stays
				// null and no option item can be kept.
				String optionSelectCode = hmChildNode2.get("option_select_code").getElementValue();
				String optionSelectName = hmChildNode2.get("option_select_name").getElementValue();
				String m_rsvtCnt = hmChildNode2.get("option_select_rsvt_cnt").getElementValue();
				String m_checkInOutDtGap = hmChildNode2.get("option_select_checkInOutDtGap").getElementValue();
				
				LogUtil.debug(logTag, "onGSINMangerResponse data optionSelectCode : " + optionSelectCode);
				LogUtil.debug(logTag, "onGSINMangerResponse data optionSelectName : " + optionSelectName);
				LogUtil.debug(logTag, "onGSINMangerResponse data m_rsvtCnt : " + m_rsvtCnt);
				LogUtil.debug(logTag, "onGSINMangerResponse data m_checkInOutDtGap : " + m_checkInOutDtGap);

				// 선택 옵션들이 나옵니다.
				String[] optionValueArray = null;
				if(optionSelectCode != null && optionSelectName != null && optionSelectCode.length() > 0 && optionSelectName.length() > 0) {
					optionSelectCode = optionSelectCode.substring(0, optionSelectCode.length() - 1);
					optionSelectName = optionSelectName.substring(0, optionSelectName.length() - 1);
					optionValueArray = optionSelectCode.split("\\|");
					for(int i = 0; i < optionValueArray.length; i++) {
						LogUtil.debug(logTag, "onGSINMangerResponse data optionValueArray " + i + " : " + optionValueArray[i]);
					}
				}
				// OptionChoice
				if(row_count2 > 0) {
					// optionResults is cleared on each option reply, so it holds only this reply's
					// matches.
					if(optionResults == null) {
						optionResults = new ArrayList<OptionResultItem>();
					} else {
						optionResults.clear();
					}
					String name2 = "reservationForm";
					LogUtil.debug(logTag, "onGSINMangerResponse name2 : " + name2);
					final XmlNode subGn2 = hmChildNode2.get(name2);
					final HashMap<String, XmlNode> subHmChildNode2 = subGn2.getChildElements();
					// Unlike the view reply, this reservationForm writes the price fields. The
					// values are also copied into every OptionResultItem built below.
					productAddPrice = subHmChildNode2.get("productAddPrice").getElementValue();
					productPrice = subHmChildNode2.get("productPrice").getElementValue();
					productPriceOrg= subHmChildNode2.get("productPriceOrg").getElementValue();
					LogUtil.debug(logTag, "option productAddPrice : " + productAddPrice);
					LogUtil.debug(logTag, "option product_price : " + productPrice);
					LogUtil.debug(logTag, "option productPriceOrg : " + productPriceOrg);
					// Sections are named optionInfoList, optionInfoList_1 and so on, up to the
					// data child count. prodId is overwritten by each section found, so the last
					// one wins.
					for(int i = 0; i < row_count2; i++) {
						String name = "optionInfoList";
						if(i > 0)
							name += "_" + Integer.toString(i);
						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						final XmlNode subGn = hmChildNode2.get(name);
						if(subGn != null) {
							final HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
							final String rsvt_cnt = subHmChildNode.get("rsvt_cnt").getElementValue();
							prodId = subHmChildNode.get("prod_id").getElementValue();
							final String optn_name_kor = subHmChildNode.get("optn_name_kor").getElementValue();
							final String optn_name_eng = subHmChildNode.get("optn_name_eng").getElementValue();
							final String optn_name_chn = subHmChildNode.get("optn_name_chn").getElementValue();
							final String optn_name_jpn = subHmChildNode.get("optn_name_jpn").getElementValue();
							final String optn_dc_kor = subHmChildNode.get("optn_dc_kor").getElementValue();
							final String optn_dc_eng = subHmChildNode.get("optn_dc_eng").getElementValue();
							final String optn_dc_chn = subHmChildNode.get("optn_dc_chn").getElementValue();
							final String optn_dc_jpn = subHmChildNode.get("optn_dc_jpn").getElementValue();
							final String mbrsh_dscnt = subHmChildNode.get("mbrsh_dscnt").getElementValue();
							final String mbrsh_dscnt2 = subHmChildNode.get("mbrsh_dscnt2").getElementValue();
							final String mbrsh_dscnt3 = subHmChildNode.get("mbrsh_dscnt3").getElementValue();
							final String optn_cpst_id = subHmChildNode.get("optn_cpst_id").getElementValue();
							final String optn_cpst_desc = subHmChildNode.get("optn_cpst_desc").getElementValue();
							final String optn_id = subHmChildNode.get("optn_id").getElementValue();
							final String cpsr_cndt_yn = subHmChildNode.get("cpsr_cndt_yn").getElementValue();
							final String pc = subHmChildNode.get("pc").getElementValue();
							final String totalAmount = subHmChildNode.get("totalAmount").getElementValue();
							final String sale_stnd_code = subHmChildNode.get("sale_stnd_code").getElementValue();
							final String optn_cpst_name_kor = subHmChildNode.get("optn_cpst_name_kor").getElementValue();
							final String optn_cpst_name_eng = subHmChildNode.get("optn_cpst_name_eng").getElementValue();

							// optionLine is optn_cpst_id^optn_id^pc^sale_stnd_code, for example
							// "C1^O5^3000^S1". The entry is kept only when a selected code string
							// starts with that line, and it is added once for each such string.
							final StringBuilder des = new StringBuilder(optn_cpst_id);
							des.append("^");
							des.append(optn_id);
							des.append("^");
							des.append(pc);
							des.append("^");
							des.append(sale_stnd_code);
							final String optionLine = des.toString();
							LogUtil.debug(logTag, "onGSINMangerResponse prod_id : " + prodId);
							LogUtil.debug(logTag, "onGSINMangerResponse optn_cpst_id : " + optn_cpst_id);
							LogUtil.debug(logTag, "onGSINMangerResponse optn_id : " + optn_id);
							LogUtil.debug(logTag, "onGSINMangerResponse pc : " + pc);
							LogUtil.debug(logTag, "onGSINMangerResponse sale_stnd_code : " + sale_stnd_code);
							LogUtil.debug(logTag, "onGSINMangerResponse cpsr_cndt_yn : " + cpsr_cndt_yn);
							LogUtil.debug(logTag, "onGSINMangerResponse optn_cpst_desc : " + optn_cpst_desc);
							LogUtil.debug(logTag, "onGSINMangerResponse optn_name_kor : " + optn_name_kor);
							LogUtil.debug(logTag, "onGSINMangerResponse optn_dc_kor : " + optn_dc_kor);
							LogUtil.debug(logTag, "onGSINMangerResponse totalAmount : " + totalAmount);
							LogUtil.debug(logTag, "onGSINMangerResponse optn_cpst_name_kor : " + optn_cpst_name_kor);
							LogUtil.debug(logTag, "onGSINMangerResponse optn_cpst_name_eng : " + optn_cpst_name_eng);
							LogUtil.debug(logTag, "onGSINMangerResponse optionLine : " + optionLine);
							//optionValueArray 사용 하여  OptionResultItem가 출력 될 수 있는 출력 형식으로 변환시킵니다.
							if(optionValueArray != null) {
								int length = optionValueArray.length;
								if(optionValueArray != null && length > 0) {
									for(int k = 0; k < length; k++) {
										LogUtil.debug(logTag, "onGSINMangerResponse optionValueArray[" + k + "] : " + optionValueArray[k]);
										if(optionValueArray[k].startsWith(optionLine)) {
											optionResults.add(new OptionResultItem(i, rsvt_cnt, prodId,
													optn_name_kor, optn_name_eng, optn_name_chn, optn_name_jpn,
													optn_dc_kor, optn_dc_eng, optn_dc_chn, optn_dc_jpn,
													mbrsh_dscnt, mbrsh_dscnt2, mbrsh_dscnt3,
													optn_cpst_id, optn_cpst_desc, optn_id, cpsr_cndt_yn, pc, totalAmount, sale_stnd_code,
													optn_cpst_name_kor, optn_cpst_name_eng, optionLine, productAddPrice, productPrice, productPriceOrg));
										}
									}
								}

							}
						}
					}
					// When nothing matched, prodId comes from reservationForm and the discount is
					// requested at once with an empty option line. The option post-response then
					// finds optionResults empty and does nothing, so the discount reply alone
					// fills the price rows.
					if(optionResults.size() <= 0) {
						prodId = subHmChildNode2.get("prod_id").getElementValue();
						if(searchResultItem.getModeOption() == 1) {
							optionId = ""; optionCpstId = "";
							if(packageOptions != null && packageOptions.size() > 0) {
								optionId = packageOptions.get(selectedPackageIndex).getOptionId();
								optionCpstId = packageOptions.get(selectedPackageIndex).getOptionCompositeId();
							}
							new NetworkInterface(Reservation1StepActivity.this).getChoiceDiscountPackage("choicediscountpackage", "",
									searchResultItem.getRateCode(),
									checkInDate, checkOutDate,
									roomOrPackageCode,
									getLoginCode(),
									hotelCode,
									prodId,
									membershipId,
									reservationCount,
									productAddPrice,
									productPrice,
									productPriceOrg,
									adultCount,
									childCount,
									roomOrPackage,
									membership,
                                    roomOrPackage,
									optionId, optionCpstId);
						} else {
							new NetworkInterface(Reservation1StepActivity.this).getChoiceDiscountRoom("choicediscountroom", "",
									searchResultItem.getRateCode(),
									checkInDate, checkOutDate,
									roomOrPackageCode,
									getLoginCode(),
									hotelCode,
									prodId,
									membershipId,
									reservationCount,
									productAddPrice,
									productPrice,
									productPriceOrg,
									adultCount,
									childCount,
									roomOrPackage,
									membership,
									roomOrPackage);
						}
						return;
					}
				}
			} else if(bizId.equals("checkmembership")) {
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();
				// The membership reply carries processResult with result, code and message, and
				// membershipInfo with the card name and number.
				HashMap<String, XmlNode> hmChildNode3 = hmChildNode2.get("processResult").getChildElements();
				HashMap<String, XmlNode> hmChildNode4 = hmChildNode2.get("membershipInfo").getChildElements();
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);
				row_count1 = gn1.getChildNameCount();
				row_count2 = gn2.getChildNameCount();
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count3 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count4 : " + row_count2);
				String result = hmChildNode3.get("result").getElementValue();
				String resultCode = hmChildNode3.get("resultCode").getElementValue();
				String resultMsg = hmChildNode3.get("resultMsg").getElementValue();
				// Validity follows result "true". The discount is re-requested then, with the
				// number typed into membershipEdit.
				if(row_count2 > 0) {
					// membershipEdit is looked up only in the logged-out layout, so reading it on
					// success depends on the check having been started from that input.
					membershipValid = result.equalsIgnoreCase("true");
					String card_name = hmChildNode4.get("card_name").getElementValue();
					String card_no = hmChildNode4.get("card_no").getElementValue();
					LogUtil.debug(logTag, "onGSINMangerResponse data result : " + result);
					LogUtil.debug(logTag, "onGSINMangerResponse data resultCode : " + resultCode);
					LogUtil.debug(logTag, "onGSINMangerResponse data resultMsg : " + resultMsg);
					LogUtil.debug(logTag, "onGSINMangerResponse data card_name : " + card_name);
					LogUtil.debug(logTag, "onGSINMangerResponse data card_no : " + card_no);
					if(result.equalsIgnoreCase("true")) {
						membership = membershipEdit.getText().toString();
						LogUtil.debug(logTag, "onGSINMangerResponse data membership : " + membership);
						// 멤버쉽 카드 번호가 정상이면 할인 정보를 다시 요청합니다.
						if(searchResultItem.getModeOption() == 1) {
							optionId = ""; optionCpstId = "";
							if(packageOptions != null && packageOptions.size() > 0) {
								optionId = packageOptions.get(selectedPackageIndex).getOptionId();
								optionCpstId = packageOptions.get(selectedPackageIndex).getOptionCompositeId();
							}
							// Unlike the no-option path, the re-request sends buildOptionLine(),
							// so the spinner selections the user made are kept in the new
							// discount.
							new NetworkInterface(Reservation1StepActivity.this).getChoiceDiscountPackage("choicediscountpackage", buildOptionLine(),
									searchResultItem.getRateCode(),
									checkInDate, checkOutDate,
									roomOrPackageCode,
									getLoginCode(),
									hotelCode,
									prodId,
									membershipId,
									reservationCount,
									productAddPrice,
									productPrice,
									productPriceOrg,
									adultCount,
									childCount,
									roomOrPackage,
									membership,
							        roomOrPackage,
							        optionId, optionCpstId);
						} else {
							new NetworkInterface(Reservation1StepActivity.this).getChoiceDiscountRoom("choicediscountroom", buildOptionLine(), searchResultItem.getRateCode(),
									checkInDate, checkOutDate, roomOrPackageCode, getLoginCode(), hotelCode, prodId,
									membershipId, reservationCount, productAddPrice,
									productPrice, productPriceOrg, adultCount, childCount,
									roomOrPackage, membership, roomOrPackage);
						}
					}
				} else {
					// A reply without data rows counts as invalid even if processResult said
					// otherwise.
					membershipValid = false;
				}
			} else if (bizId.equals("choicediscountroom") || bizId.equals("choicediscountpackage")) {
				super.onGSINManagerResponse(object, bizId);
				final XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				final HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				final XmlNode gn2 = hmChildNode1.get("data");
				final HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
				final int row_count1 = gn1.getChildNameCount();
				final int row_count2 = gn2.getChildNameCount();
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);
				// vatArea 등등을 화면에 표시 하게 됩니다.
				vatArea = hmChildNode2.get("vatArea").getElementValue();
				// All amounts are stored as the raw strings from the reply. Thousands formatting
				// and the unit text are added only when they are shown.
				totalPriceArea = hmChildNode2.get("totalPriceArea").getElementValue();
				discountArea = hmChildNode2.get("discountArea").getElementValue();
				halIn = hmChildNode2.get("hal_in").getElementValue();
				membershipCardNo = hmChildNode2.get("sltMbrshCardNo").getElementValue();
				// The card number from the reply overrides membership only when it is non-empty,
				// so a card accepted earlier stays in use when the reply is blank.
				if(!membershipCardNo.equals("")) {
					membership = membershipCardNo;
				}
				gagsilPrice = hmChildNode2.get("gagsilPrice").getElementValue();
				optionPriceSum = hmChildNode2.get("optionPriceSum").getElementValue();
				bunryu = hmChildNode2.get("bunryu").getElementValue();
				String webMemberDcPer = hmChildNode2.get("webMemberDcPer").getElementValue();
				// membershipInfoList is optional; when it is present only its child count is
				// logged.
				final XmlNode gn3 = hmChildNode2.get("membershipInfoList");//Mobileship 카드의 정보를 가진다.
				if(gn3 != null) {
					gn3.getChildElements();
					LogUtil.debug(logTag, "onGSINMangerResponse membershipInfoList size : " + gn3.getChildNameCount());
				}
				memberPoint = hmChildNode2.get("memberPoint").getElementValue();
				LogUtil.debug(logTag, "onGSINMangerResponse data vatArea : " + vatArea);
				LogUtil.debug(logTag, "onGSINMangerResponse data totalPriceArea : " + totalPriceArea);
				LogUtil.debug(logTag, "onGSINMangerResponse data discountArea : " + discountArea);
				LogUtil.debug(logTag, "onGSINMangerResponse data hal_in : " + halIn);
				LogUtil.debug(logTag, "onGSINMangerResponse data sltMbrshCardNo : " + membershipCardNo);
				LogUtil.debug(logTag, "onGSINMangerResponse data gagsilPrice : " + gagsilPrice);
				LogUtil.debug(logTag, "onGSINMangerResponse data optionPriceSum : " + optionPriceSum);
				LogUtil.debug(logTag, "onGSINMangerResponse data bunryu : " + bunryu);
				LogUtil.debug(logTag, "onGSINMangerResponse data webMemberDcPer : " + webMemberDcPer);
				LogUtil.debug(logTag, "onGSINMangerResponse data memberPoint : " + memberPoint);
				// reservationForm
				String name2 = "reservationForm";
				LogUtil.debug(logTag, "onGSINMangerResponse name2 : " + name2);
				final XmlNode subGn2 = hmChildNode2.get(name2);
				final HashMap<String, XmlNode> subHmChildNode2 = subGn2.getChildElements();
				final int row_count4 = subGn2.getChildNameCount();
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count4 : " + row_count4);
				// Only dscnt_type is kept from this reservationForm. The new prices are logged,
				// and the price fields keep the option reply's values.
				if(row_count4 > 0) {
					discountType = subHmChildNode2.get("dscnt_type").getElementValue();
					final String newProductAddPrice = subHmChildNode2.get("productAddPrice").getElementValue();
					final String newProductPrice = subHmChildNode2.get("productPrice").getElementValue();
					final String newProductPriceOrg = subHmChildNode2.get("productPriceOrg").getElementValue();
					LogUtil.debug(logTag, "onGSINMangerResponse reservationForm dscnt_type : " + discountType);
					LogUtil.debug(logTag, "onGSINMangerResponse reservationForm newProductAddPrice : " + newProductAddPrice);
					LogUtil.debug(logTag, "onGSINMangerResponse reservationForm newProductPrice : " + newProductPrice);
					LogUtil.debug(logTag, "onGSINMangerResponse reservationForm newProductPriceOrg : " + newProductPriceOrg);
				}
			}
		} else {
			// After a failed return code, only the membership check changes state, which shows the
			// rule toast in the post-response step.
			if(bizId.equals("checkmembership")) {
				membershipValid = false;
			}
		}
	}

	/**
	 * option listener 선택이 됐을 때, 화면에 표시될 정보를 갱신하고
	 * 기존의 서버로 부터 요청받은 데이터를 다시 요청한다.
	 * @param position
	 */
	final void onPackageSelected(int position) {
		// Shows the room type of the chosen position, then requests options again with the
		// activity's dates, reservation count and current productPrice. The option ids are read at
		// selectedPackageIndex, not at position, so that index has to be updated before this call.
		roomNameText.setText(packageOptions.get(position).getRoomTypeName());
		if(searchResultItem.getModeOption() == 1) {
			optionId = ""; optionCpstId = "";
			if(packageOptions != null && packageOptions.size() > 0) {
				optionId = packageOptions.get(selectedPackageIndex).getOptionId();
				optionCpstId = packageOptions.get(selectedPackageIndex).getOptionCompositeId();
			}
			new NetworkInterface(Reservation1StepActivity.this).getChoiceOptionPackage("choiceoptionpackage", roomOrPackageCode, reservationCount,
					checkInDate, checkOutDate, searchResultItem.getRateCode(), searchResultItem.getProductId(), getLoginCode(), hotelCode, adultCount, childCount, productPrice, getLoginId(), roomOrPackage, getSexCode(),
					optionId, optionCpstId);
		} else {
			new NetworkInterface(Reservation1StepActivity.this).getChoiceOptionRoom("choiceoptionroom", roomOrPackageCode, reservationCount,
					checkInDate, checkOutDate, searchResultItem.getRateCode(),
					searchResultItem.getProductId(), getLoginCode(), hotelCode, adultCount,	childCount	, productPrice, getLoginId(), roomOrPackage, getSexCode());
		}
	}


	private void handlePostResponse(String bizId, final JoinPoint joinPoint) {
		// Dismissed again for every bizId, including the option and membership replies that skip
		// the parent's pre-response.
		CommonUtil.dismissProgress();
		if(bizId.equals("searchresultviewroom") || bizId.equals("searchresultviewpackage")) {
			// The date line shows the two dates with '.' delimiters, then the gap and the gap plus
			// one, each followed by its string resource. A gap of "2" shows 2 and then 3.
			if(checkInOutDtGap != null && checkInOutDtGap.length() > 0) {
				StringBuilder sb = new StringBuilder(DateUtil.formatDateWithDelimiter(checkInDate, '.'));
				sb.append(" ~ ");
				sb.append(DateUtil.formatDateWithDelimiter(checkOutDate, '.'));
				sb.append(" (");
				sb.append(checkInOutDtGap);
				sb.append(getString(R.string.search_result_day));
				sb.append(" ");
				sb.append(Integer.parseInt(checkInOutDtGap) + 1);
				sb.append(getString(R.string.search_result_day2));
				sb.append(")");
				dateText.setText(sb.toString());
				// Each response sets a fresh adapter and listener. The initial selection event
				// reports position 0, which shows its room type and requests its options again.
				if(bizId.equals("searchresultviewpackage")) {
					if(packageOptions != null && packageOptions.size() > 0) {
						// The package spinner appears only when options came back. INVISIBLE keeps
						// its space in the layout.
						packageSpinnerLayout.setVisibility(View.VISIBLE);
						ReservationSpinnerAdapter spinnerAdaper = new ReservationSpinnerAdapter(Reservation1StepActivity.this,
								R.layout.layout_sub_spinner_item_23, packageOptionNames.toArray(new String[packageOptionNames.size()]));
						spinnerAdaper.setDropDownViewResource(R.layout.layout_sub_spinner_reservation23_2);
						packageSpinner.setAdapter(spinnerAdaper);
						packageSpinner.setOnItemSelectedListener(new Reservation1StepActivity$2(this));
					}	else {
						packageSpinnerLayout.setVisibility(View.INVISIBLE);
					}
				}

			} else if(!hasReservationForm) {
				// Shown only when the view reply had neither a day gap nor a reservationForm; 6050
				// is passed to showMessage as given.
				DialogUtil.showMessage(Reservation1StepActivity.this, getString(R.string.reservation_membership_empty),6050);
			}
		}else if(bizId.equals("choiceoptionroom") || bizId.equals("choiceoptionpackage")) {
			if(optionResults != null && optionResults.size() > 0) {
				// The groups are the distinct option composition ids, taken through a HashSet.
				// Their order follows the set's iteration order, not the order of the reply.
				ArrayList<String> saveCode = new ArrayList<String>();
				for(OptionResultItem item : optionResults) {
					saveCode.add(item.getOptionCompositionId());
				}
				HashSet<String> hs = new HashSet<String>(saveCode);
				saveCode = new ArrayList<String>(hs);
				LogUtil.debug(logTag, "onGSINMangerResponse saveCode.size() : " + saveCode.size());
				if(spinnerLayout != null) {
					// Old spinners are removed so a repeated option reply does not stack a second
					// set of groups.
					spinnerLayout.removeAllViews();
				}
				if(dynamicOptions == null) {
					dynamicOptions = new ArrayList<ArrayList<OptionResultItem>>();
				} else {
					dynamicOptions.clear();
				}
				if(selectedOptionIndexes == null) {
					selectedOptionIndexes = new ArrayList<Integer>();
				} else {
					selectedOptionIndexes.clear();
				}
				// One 0 per group means the first item of every group is preselected before any
				// spinner event.
				for(int i = 0; i < saveCode.size(); i++) {
					selectedOptionIndexes.add(0);
				}
				int index = 0;
				if(saveCode.size() > 0) {
					String name = "";
					ArrayList<OptionResultItem> saveArray = null;
					ArrayList<String> saveStrArray = null;
					for(String code : saveCode) {
						saveArray = new ArrayList<OptionResultItem>();
						saveStrArray = new ArrayList<String>();
						name = "";
						for(OptionResultItem item : optionResults) {
							if(code.equals(item.getOptionCompositionId())) {
								saveArray.add(item);
								StringBuilder spinnerName = new StringBuilder();
								spinnerName.append(item.getOptionName(this));
								// The label is the option name, plus " [ +" with the formatted pc
								// code and "]" when that code is neither "" nor "0". A pc of "0"
								// adds nothing.
								if(!item.getPcCode().equals("") && !item.getPcCode().equals("0")) {
									spinnerName.append(" [ +");
									spinnerName.append(StringUtil.formatThousands(item.getPcCode()));
									spinnerName.append("]");
								}
								saveStrArray.add(spinnerName.toString());
								// The group title is the composition name of the last matching
								// item in the group.
								name = item.getOptionCompositionName(this);
							}
						}
						LogUtil.debug(logTag, "onGSINMangerResponse saveStrArray.size() : " + saveStrArray.size()
								+ " | saveArray.size() : " + saveArray.size()
								+ " | dynamicOptions.size() : " + dynamicOptions.size());
						if(saveStrArray.size() > 0) {
							dynamicOptions.add(saveArray);
							LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(R.layout.layout_sub_spinner, null);
							TextView txtView = (TextView) layout.findViewById(R.id.txtView);
							txtView.setText("- " + name);
							Spinner spinner = (Spinner) layout.findViewById(R.id.spinnerView);
							ReservationSpinnerAdapter spinnerAdaper = new ReservationSpinnerAdapter(Reservation1StepActivity.this,
									R.layout.layout_sub_spinner_item_23,
									saveStrArray.toArray(new String[saveStrArray.size()]));
							spinnerAdaper.setDropDownViewResource(R.layout.layout_sub_spinner_reservation23_2);
							// The tag counts only the groups actually added. It matches the
							// group's position in dynamicOptions and selectedOptionIndexes, so a
							// listener can map the spinner back to its group.
							spinner.setTag(index++);
							spinner.setAdapter(spinnerAdaper);
							spinner.setOnItemSelectedListener(new Reservation1StepActivity$3(this));

							spinnerLayout.addView(layout);
						}
						
					}
				}else {
					OptionResultItem firstOption = optionResults.get(0);
					if(searchResultItem.getModeOption() == 1) {
						optionId = ""; optionCpstId = "";
						if(packageOptions != null && packageOptions.size() > 0) {
							optionId = packageOptions.get(selectedPackageIndex).getOptionId();
							optionCpstId = packageOptions.get(selectedPackageIndex).getOptionCompositeId();
						}
						new NetworkInterface(Reservation1StepActivity.this).getChoiceDiscountPackage("choicediscountpackage", buildOptionLine(),
								searchResultItem.getRateCode(),
								checkInDate, checkOutDate,
								roomOrPackageCode,
								getLoginCode(),
								hotelCode,
								firstOption.getProductId(),
								membershipId,
								reservationCount,
								firstOption.getProductAddPrice(),
								firstOption.getProductPrice(),
								firstOption.getProductPriceOriginal(),
								adultCount,
								childCount,
								roomOrPackage,
								membership,
								roomOrPackage,
								optionId, optionCpstId);
					} else {
						new NetworkInterface(Reservation1StepActivity.this).getChoiceDiscountRoom("choicediscountroom", buildOptionLine(), searchResultItem.getRateCode(),
								checkInDate, checkOutDate, roomOrPackageCode, getLoginCode(), hotelCode, firstOption.getProductId(),
								membershipId, reservationCount, firstOption.getProductAddPrice(),
								firstOption.getProductPrice(), firstOption.getProductPriceOriginal(), adultCount, childCount,
								roomOrPackage, membership, roomOrPackage);
					}
					
				}
			}
		} else if(bizId.equals("choicediscountroom") || bizId.equals("choicediscountpackage")) {
			super.onGSINManagerPostResponse(bizId);
			// Marks that a discount has been shown, after which the price rows hold the latest
			// reply.
			discountApplied = true;
			bunryuText.setText(bunryu);
			if(isLoggedIn()) {
				// membershipText is visible only when logged in, so it is updated only then.
				membershipText.setText(membershipCardNo);
			}
			halInText.setText(halIn);
			// Each amount is formatted into thousands and followed by the unit string resource.
			// The option sum text is kept so the sum row below can reuse it.
			gagsilText.setText(StringUtil.formatThousands(gagsilPrice) + getString(R.string.my_near_location_adapter_msg5));
			String chuga = StringUtil.formatThousands(optionPriceSum) + getString(R.string.my_near_location_adapter_msg5);
			optionSumText.setText(chuga);
			discountText.setText(StringUtil.formatThousands(discountArea) + getString(R.string.my_near_location_adapter_msg5));
			vatText.setText(StringUtil.formatThousands(vatArea) + getString(R.string.my_near_location_adapter_msg5));
			totalPriceText.setText(StringUtil.formatThousands(totalPriceArea) + getString(R.string.my_near_location_adapter_msg5));
			// For these two fixed hotel codes the points row always shows 0, whatever memberPoint
			// holds.
			if(hotelCode.equals("H0014") || hotelCode.equals("H0041")) {
				memberPointText.setText("0" + getString(R.string.my_near_location_adapter_msg6));
			} else {
				memberPointText.setText(StringUtil.formatThousands(memberPoint) + getString(R.string.my_near_location_adapter_msg6));
			}

			// The sum row appears only once option groups exist, and it shows the same text as the
			// option sum row.
			if(selectedOptionIndexes != null && selectedOptionIndexes.size() > 0) {
				sumLayout.setVisibility(View.VISIBLE);
				sumValueText.setText(chuga);
			} else {
				sumLayout.setVisibility(View.GONE);
			}
		} else if(bizId.equals("checkmembership")) {
				if(membershipValid) {
					// A valid card locks both the button and the text input so the accepted number
					// cannot change. membershipButton is bound only in the logged-out layout.
					membershipButton.setEnabled(false);
					membershipButton.setClickable(false);
					membershipEdit.setEnabled(false);
					membershipEdit.setClickable(false);
					Toast.makeText(this, getString(R.string.reservation_membership_success), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, getString(R.string.reservation_membership_rule), Toast.LENGTH_SHORT).show();
                }
		}
	}

	/**
	 * 선택된 옵션들로 빌드합니다.
	 * @return
	 */
	final String buildOptionLine() {
		// Joins the selected optionLine of each group with "|" and drops the trailing separator.
		// Two groups "C1^O5^0^S" and "C2^O7^5^S" give "C1^O5^0^S|C2^O7^5^S"; no groups give "".
		// Requires selectedOptionIndexes to hold an entry for each group.
		final StringBuilder result = new StringBuilder();
		ArrayList<OptionResultItem> tempArray;
		String strResult = "";
		if(dynamicOptions != null && dynamicOptions.size() > 0) {
			final int length = dynamicOptions.size();
			for(int i = 0; i < length; i++) {
				tempArray = dynamicOptions.get(i);
				result.append(tempArray.get(selectedOptionIndexes.get(i)).getOptionLine());
				result.append("|");
			}
			strResult = result.toString();
			strResult = strResult.substring(0, strResult.length() - 1);
		}
		LogUtil.debug(logTag, "onGSINMangerResponse rtnOptionLineAdd strResult : " + strResult);
		return strResult;
	}

	/**
	 * 선택된 옵션들로 빌드합니다.
	 * @return
	 */
	private ArrayList<OptionResultItem> getSelectedOptions() {
		// Returns the selected item of each group in group order, or an empty list before any
		// groups exist. runNextStep puts this list into the Bundle as a parcelable list.
		ArrayList<OptionResultItem> result = new ArrayList<OptionResultItem>();
		ArrayList<OptionResultItem> tempArray;
		if(dynamicOptions != null) {
			final int length = dynamicOptions.size();
			for(int i = 0; i < length; i++) {
				tempArray = dynamicOptions.get(i);
				result.add(tempArray.get(selectedOptionIndexes.get(i)));
			}
			return result;
		}else {
			return result;
		}
	}
	
	/**
	 * network error
	 * @param object
	 * @param bizId
	 * @param throwable
	 */
	private void handleGsinError(Object object, String bizId, Throwable throwable, final JoinPoint joinPoint) {
		// Only discount failures are forwarded to the parent's error handling; failures of other
		// requests are ignored here.
		if (bizId.equals("choicediscountroom") || bizId.equals("choicediscountpackage")) {
			super.onGSINManagerErr(object, bizId, throwable);
		}
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Static parts describing the five intercepted methods, each used by its runOn* method when
	 * building a JoinPoint.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;

	private static void initJoinPoints() {
		// The factory records the file name and class that every signature below belongs to.
		final Factory factory = new Factory("Reservation1StepActivity.java", Reservation1StepActivity.class);
		// Each static part is a method-execution signature given as modifiers, name, declaring
		// type, colon-separated parameter types and names, exceptions and return type. The
		// trailing integers are passed to makeSJP as given.
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
				"com.syvotor.android.reservation.Reservation1StepActivity", "android.os.Bundle",
				"savedInstanceState", "", "void"), 136);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGSINManagerPreResponse",
				"com.syvotor.android.reservation.Reservation1StepActivity", "java.lang.String",
				"bizId", "", "void"), 462);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGSINManagerResponse",
				"com.syvotor.android.reservation.Reservation1StepActivity",
				"java.lang.Object:java.lang.String", "object:bizId", "", "void"), 478);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGSINManagerPostResponse",
				"com.syvotor.android.reservation.Reservation1StepActivity", "java.lang.String",
				"bizId", "", "void"), 1028);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGSINManagerErr",
				"com.syvotor.android.reservation.Reservation1StepActivity",
				"java.lang.Object:java.lang.String:java.lang.Throwable", "object:bizId:throwable", "", "void"),
				1366);
	}

	static {
		// Runs once when the class is initialized, so the static parts are set before any instance
		// callback builds a JoinPoint.
		initJoinPoints();
	}

	/**
	 * Calls handleCreate inside try/catch. Any Throwable is logged with the aspect's tag and a
	 * stack trace and then swallowed, so creation ends quietly with whatever views were already
	 * set. The wrapper always returns null.
	 */
	private static final Object aroundOnCreate(Reservation1StepActivity target, Bundle
			savedInstanceState, final JoinPoint joinPoint,
											   DefaultExceptionHandlingAspect
													   aspectInstance, Activity activity, final ProceedingJoinPoint pjp) {
		try {
			target.handleCreate(savedInstanceState, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleActivityException" + " 에러");
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Same catch-and-log pattern for handlePreResponse; a failure there never reaches the network
	 * caller.
	 */
	private static final Object aroundOnGSINManagerPreResponse(Reservation1StepActivity target, String bizId,
															   final JoinPoint joinPoint,
															   DefaultExceptionHandlingAspect
																	   aspectInstance, final ProceedingJoinPoint pjp) {
		try {
			target.handlePreResponse(bizId, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException" + " 에러");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Wraps handleGsinResponse, so a missing XML section or a failed cast ends the handling of
	 * that reply with only a log entry.
	 */
	private static final Object aroundOnGSINManagerResponse(Reservation1StepActivity target, Object
			object, String bizId, final JoinPoint joinPoint,
															DefaultExceptionHandlingAspect
																	aspectInstance, final ProceedingJoinPoint pjp) {
		try {
			target.handleGsinResponse(object, bizId, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException" + " 에러");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Wraps handlePostResponse. A failure here stops that step's view updates and any request it
	 * would have chained.
	 */
	private static final Object aroundOnGSINManagerPostResponse(Reservation1StepActivity target, String bizId,
																final JoinPoint joinPoint,
																DefaultExceptionHandlingAspect
																		aspectInstance, final ProceedingJoinPoint pjp) {
		try {
			target.handlePostResponse(bizId, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException" + " 에러");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Wraps handleGsinError with the same catch, log and null return as the other wrappers.
	 */
	private static final Object aroundOnGSINManagerErr(Reservation1StepActivity target, Object object,
													   String bizId, Throwable throwable, final JoinPoint joinPoint,
													   DefaultExceptionHandlingAspect aspectInstance, final ProceedingJoinPoint pjp) {
		try {
			target.handleGsinError(object, bizId, throwable, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException" + " 에러");
			e.printStackTrace();
		}
		return null;
	}

}
