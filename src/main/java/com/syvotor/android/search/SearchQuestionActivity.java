/*
 * Search form screen for hotel stays. initData reads the form values from the launching intent's
 * extras. onCreate and initDateViews build and fill the views, and the numbered listener classes
 * write each change back into the package fields shared here. runSearch checks the dates and guest
 * counts, then opens the result screen for one hotel, or the nearby screen for a location or the
 * current position, passing on the same extras that initData reads. initData must run first,
 * because the date parsing and spinner setup depend on the fields it fills.
 */
package com.syvotor.android.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.map.MyNearLocationActivity;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.common.location.MyLocation;

import java.util.ArrayList;

public class SearchQuestionActivity extends BaseFragmentActivity {
	static final String TAG = SearchQuestionActivity.class.getSimpleName();

	/**
	 * Set in initDateViews; updateDateText writes the formatted dates into these views.
	 */
	TextView tvDateFrom;
	TextView tvDateTo;
	TextView tvAdultCount;
	TextView tvChildCount;
	
	/**
	 * Position in the location spinner. A value of 0 means no location, which runSearch turns into
	 * a search around the current position.
	 */
	int spinnerLoc = 0;
	/**
	 * Position in the address spinner for the chosen location. A value of 0 means all of its
	 * hotels, and p above 0 means locationItems[p - 1].
	 */
	int spinnerAddress = 0;
	/**
	 * Address position taken from the intent, which the first updateAddressSpinner call applies
	 * once.
	 */
	int startFragSpinnerAddress = 0;
	/**
	 * Zero-based room spinner position; the room count sent on is this value plus one.
	 */
	int spinnerRoomCount = 0;
	
	private LocationManager locationManager;
	private String bestProvider;
	/**
	 * Created in initData and replaced on request 3000 in onActivityResult. onDestroy calls
	 * removeUpdates on it, so it must exist from initData onward.
	 */
	MyLocation myLocation;
	/* MainListItem 목록 SpareArray */
	private SparseArray<MainListItem> hotelListItems;
	
	/**
	 * Address spinner, found in initDateViews. updateAddressSpinner fills it, so it must be looked
	 * up before the location spinner first reports a selection.
	 */
	private Spinner spinnerLocation;

	/**
	 * Hotels of the chosen location, empty until updateAddressSpinner fills it. runSearch and the
	 * map button read it at address position minus one.
	 */
	ArrayList<MainListItem> locationItems;

	private ArrayAdapter<String> addressAdapter;
	/**
	 * Location names from the application. They fill the location spinner and are passed back to
	 * look up hotels by location position.
	 */
	private ArrayList<String> locationNames;
	
	/**
	 * JOIN_MENU value from the intent. It is passed on, except in the no-location search, which
	 * sends 0.
	 */
	int menuOption;
	/**
	 * The buttons keep adults within 1 to 3 and children within 0 to 2, but values read from the
	 * intent are used as given.
	 */
	int adultCount;
	int childCount;

	/**
	 * The from and to parts mirror checkIn and checkOut, using a zero-based month as the date
	 * picker does.
	 */
	int fromYear;
	int fromMonth;
	int fromDay;

	int toYear;
	int toMonth;
	int toDay;
	
	/**
	 * False until the first updateAddressSpinner call, which uses it to apply the intent's address
	 * only once.
	 */
	boolean startFrag;
	/**
	 * Dates are yyyyMMdd strings. After initData they are never null, and initDateViews replaces
	 * empty values with defaults.
	 */
	String checkOut; // 체크아웃
	String checkIn; // 체크인

	// 시작날짜 DatePicker
	DatePickerDialog.OnDateSetListener checkInDateSetListener = new SearchQuestionActivity$1(this);

	// 종료날짜 DatePicker
	DatePickerDialog.OnDateSetListener checkOutDateSetListener = new SearchQuestionActivity$6(this);

	// 날짜 클릭 리스너
	View.OnClickListener shareDatePickerListener = new SearchQuestionActivity$7(this);

	/***********************************************************************************************************************************************************
	 * 오버라이드 메소드
	 ***********************************************************************************************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setActionBarTitle(R.string.title_activity_search);
		super.onCreate(savedInstanceState);
		LogUtil.debug(TAG, "SearchQuestionActivity onCreate");
		// Runs before the views are built, because initDateViews and the spinner setup read the
		// dates, positions and counts it sets.
		initData();
		setContentView(R.layout.search_question_activity);
		// Needs the layout set just above. It also finds the address spinner that
		// updateAddressSpinner needs once the location spinner reports a choice.
		initDateViews();

		Spinner spinnerBunRyu = (Spinner) findViewById(R.id.spinnerBunRyu);
		// Kept in a field because updateAddressSpinner passes the same list to the application to
		// map a position to its hotels.
		this.locationNames = ((MainApplication) getApplication()).getLocationNames();
		ArrayAdapter<String> regionAdapter = new ArrayAdapter<String>(this, R.layout.layout_sub_spinner_search_item,
				this.locationNames.toArray(new String[this.locationNames.size()]));
		regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerBunRyu.setAdapter(regionAdapter);
		spinnerBunRyu.setOnItemSelectedListener(new SearchQuestionActivity$8(this));
		if (this.spinnerLoc > 0) {
			// Selected at once (", false"), so the spinner never reports position 0 first, which
			// would use up the one-time hotel restore.
			spinnerBunRyu.setSelection(this.spinnerLoc, false);
		}

		Spinner spinnerCountRoom = (Spinner) findViewById(R.id.spinnerCountRoom);
		ArrayAdapter<CharSequence> roomCountAdapter = ArrayAdapter.createFromResource(this, R.array.rooms_num,
				R.layout.layout_sub_spinner_search_item);
		roomCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerCountRoom.setAdapter(roomCountAdapter);
		// Shows the room count read from "roomnum" before its listener is set.
		spinnerCountRoom.setSelection(this.spinnerRoomCount, false);
		spinnerCountRoom.setOnItemSelectedListener(new SearchQuestionActivity$9(this));

		ImageButton searchMyLocation = (ImageButton) findViewById(R.id.searchMyLocation);
		searchMyLocation.setOnClickListener(new SearchQuestionActivity$10(this));
		ImageButton searchMap = (ImageButton) findViewById(R.id.searchMap);
		searchMap.setOnClickListener(new SearchQuestionActivity$11(this));

		/* 인원관련 */
		View adultCountView = findViewById(R.id.adultAddMinusLayout);
		// Both count layouts reuse the same child ids, so each button and text view is looked up
		// inside its own layout.
		View childCountView = findViewById(R.id.childAddMinusLayout);
		ImageButton adultPersonCountAdd = (ImageButton) adultCountView.findViewById(R.id.personCountAdd);
		ImageButton adultPersonCountMinus = (ImageButton) adultCountView.findViewById(R.id.personCountMinus);
		this.tvAdultCount = (TextView) adultCountView.findViewById(R.id.countPerson);
		ImageButton childPersonCountAdd = (ImageButton) childCountView.findViewById(R.id.personCountAdd);
		ImageButton childPersonCountMinus = (ImageButton) childCountView.findViewById(R.id.personCountMinus);
		this.tvChildCount = (TextView) childCountView.findViewById(R.id.countPerson);
		// Shows the counts from initData, which default to 1 adult and 0 children.
		this.tvAdultCount.setText(String.valueOf(this.adultCount));
		this.tvChildCount.setText(String.valueOf(this.childCount));
		// $12 and $13 change adultCount, and $2 and $3 change childCount; each listener redraws
		// its text after the change.
		adultPersonCountAdd.setOnClickListener(new SearchQuestionActivity$12(this));
		adultPersonCountMinus.setOnClickListener(new SearchQuestionActivity$13(this));
		childPersonCountAdd.setOnClickListener(new SearchQuestionActivity$2(this));
		childPersonCountMinus.setOnClickListener(new SearchQuestionActivity$3(this));

		ImageButton searchConfirm = (ImageButton) findViewById(R.id.searchConfirm);
		searchConfirm.setOnClickListener(new SearchQuestionActivity$4(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug(TAG, "SearchQuestionActivity onActivityResult");

		switch (requestCode) {
			// For request code 3000, the best enabled location provider is looked up again. Only
			// when one exists is the old MyLocation stopped and a new one started.
			case 3000:
				// 위치 제공자가 있으면 현재 위치를 다시 조회
				this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				Criteria criteria = new Criteria();
				this.bestProvider = this.locationManager.getBestProvider(criteria, true);

				if (this.bestProvider != null) {

					// The old instance is stopped before the field is replaced, because onDestroy
					// only reaches the newest one.
					this.myLocation.removeUpdates();
					this.myLocation = new MyLocation(this, AppConfig.MY_LOCATION_UPDATE_LEVEL_NAVIGATION);

					double latitude = 0.0;
					double longitude = 0.0;

					if (this.myLocation.isLocationAvailable()) {
						latitude = this.myLocation.getLatitude();
						longitude = this.myLocation.getLongitude();
					}

				}
				break;
			default:
				break;
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtil.debug(TAG, "SearchQuestionActivity onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug(TAG, "SearchQuestionActivity onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug(TAG, "SearchQuestionActivity onPause");
	}

	@Override
	protected void onDestroy() {
		// Stops location updates before teardown. myLocation is set in initData, so it exists
		// here.
		this.myLocation.removeUpdates();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.debug(TAG, "SearchQuestionActivity onNewIntent");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.debug(TAG, "SearchQuestionActivity onSaveInstanceState");
	}

	/**
	 * Checks the form and opens the next screen. An empty date or zero guests return silently, and
	 * a check-in not ranked before check-out shows a toast. One of three routes is then chosen
	 * from the two spinner positions, and each route passes the dates, counts and positions on.
	 */
	final void runSearch() {

		if (this.checkIn.equals("") || this.checkOut.equals("")) {
			return;
		}

		int comparison = StringUtil.compare(this.checkIn, this.checkOut);
		// Any compare result of 0 or more rejects the dates, so an equal check-in and check-out
		// also fail.
		if (comparison > -1) {
			Toast.makeText(this, getString(R.string.search_question_checkdate), Toast.LENGTH_SHORT).show();
			return;
		}

		// 인원수가 0명이면 return
		if ((this.adultCount == 0) && (this.childCount == 0)) {
			return;
		}
		
		LogUtil.debug(TAG, "runSearchQuestion spinnerLoc : " + spinnerLoc + " | spinnerAddress : " + spinnerAddress);
		
		Bundle args = new Bundle();
		if (spinnerLoc > 0) {
			// 도시의 호텔을 선택함
			if (spinnerAddress > 0) {
				// For example, address position 2 reads index 1, the second hotel of the location.
				MainListItem item = this.locationItems.get(this.spinnerAddress - 1);
				
				args.putInt("JOIN_MENU", this.menuOption);

				args.putParcelable("item", item);
				args.putString("code", item.getHotelCode());
				args.putString("checkin", checkIn);
				args.putString("checkout", checkOut);
				args.putString("roomnum", String.valueOf(spinnerRoomCount + 1));
				args.putString("adultnum", String.valueOf(adultCount));
				args.putString("childnum", String.valueOf(childCount));
				args.putInt("selectspinner1", spinnerLoc);
				args.putInt("selectspinner2", spinnerAddress);
				
				moveToActivity(SearchResultActivity.class, true, false, args);
			}
			// 도시를 선택함
			else {
				args.putInt("JOIN_MENU", this.menuOption);
				// 사용자 현재 위치 정의
				double latitude = 0.0;
				double longitude = 0.0;

				if (myLocation.isLocationAvailable()) {
					latitude = myLocation.getLatitude();
					longitude = myLocation.getLongitude();
				}
				// All hotels of the location are sent sorted by distance from the current
				// position, or from 0.0, 0.0 when there is no fix.
				args.putParcelableArrayList("COMMON_ARRAY", ((MainApplication) getApplication()).sortHotelsByDistance(latitude, longitude, locationItems));
				args.putString("checkin", checkIn);
				args.putString("checkout", checkOut);
				args.putString("roomnum", String.valueOf(spinnerRoomCount + 1));
				args.putString("adultnum", String.valueOf(adultCount));
				args.putString("childnum", String.valueOf(childCount));
				args.putInt("selectspinner1", spinnerLoc);
				args.putInt("selectspinner2", spinnerAddress);
				moveToActivity(MyNearLocationActivity.class, true, false, args);
			}
		}
		// 지역을 선택하지 않은 경우 위치기반 검색
		else {
			// With no location chosen, JOIN_MENU is always 0 here and no hotel list is sent.
			args.putInt("JOIN_MENU", 0);
			args.putString("checkin", checkIn);
			args.putString("checkout", checkOut);
			args.putString("roomnum", String.valueOf(spinnerRoomCount + 1));
			args.putString("adultnum", String.valueOf(adultCount));
			args.putString("childnum", String.valueOf(childCount));
			args.putInt("selectspinner1", spinnerLoc);
			args.putInt("selectspinner2", spinnerAddress);
			moveToActivity(MyNearLocationActivity.class, true, false, args);
		}
	}

	/**
	 * Shows the check-in date when dateFlag is true and the check-out date otherwise. It then
	 * rebuilds checkIn or checkOut from the same int fields, so the strings and ints stay in step.
	 */
	void updateDateText(TextView txtView, boolean dateFlag) {
		int[] date = new int[3];

		// 시작 날짜
		if (dateFlag) {
			date[0] = this.fromYear;
			date[1] = this.fromMonth + 1;
			date[2] = this.fromDay;
		}
		// 종료 날짜
		else {
			date[0] = this.toYear;
			date[1] = this.toMonth + 1;
			date[2] = this.toDay;
		}

		// Builds yyyyMMdd with a two-digit month and day. For example, a month field of 8 and a
		// day of 3 add "09" and "03".
		StringBuilder dateStrBuilder = new StringBuilder().append(date[0]).append(String.format("%02d", date[1])).append(String.format("%02d", date[2]));
		String dateSrt = dateStrBuilder.toString();

		StringBuilder dateView = new StringBuilder(DateUtil.formatDateWithDelimiter(dateSrt, '.'));
		dateView.append(" ");

		// Any language code containing "ko" passes "K" to getDayOfWeek; every other language
		// passes "E".
		dateView.append(DateUtil.getDayOfWeek(dateSrt, this.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*") ? "K" : "E"));
		txtView.setText(dateView.toString());

		if (dateFlag) {
			this.checkIn = new StringBuilder(String.valueOf(this.fromYear)).append(String.format("%02d", this.fromMonth + 1))
					.append(String.format("%02d", this.fromDay)).toString();
		} else {
			this.checkOut = new StringBuilder(String.valueOf(this.toYear)).append(String.format("%02d", this.toMonth + 1))
					.append(String.format("%02d", this.toDay)).toString();
		}
	}

	private void initData() {

		this.myLocation = new MyLocation(this, AppConfig.MY_LOCATION_UPDATE_LEVEL_NAVIGATION);
		this.hotelListItems = ((MainApplication) getApplication()).getHotelListItemStack();
		this.locationItems = new ArrayList<MainListItem>();

		this.adultCount = 1;
		this.childCount = 0;

		// With no extras the bundle is null, so each read below throws, the exception is caught,
		// and that value keeps its default.
		Bundle bundle = getIntent().getExtras();
		try {
			this.menuOption = bundle.getInt("JOIN_MENU", 0);
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() menuOption Exception e : " + e.toString());
			this.menuOption = 0;
		}

		try {
			this.checkIn = bundle.getString("checkin");
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() checkIn Exception e : " + e.toString());
			this.checkIn = "";
		}

		try {
			this.checkOut = bundle.getString("checkout");
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() checkOut Exception e : " + e.toString());
			this.checkOut = "";
		}

		try {
			String rsvt_cnt = bundle.getString("roomnum");
			LogUtil.debug(TAG, "initData() rsvt_cnt : " + rsvt_cnt);
			if (rsvt_cnt != null) {
				if (!rsvt_cnt.equals("")) {
					// For example, roomnum "2" gives position 1. A non-number throws and resets
					// the position to 0.
					this.spinnerRoomCount = (Integer.parseInt(rsvt_cnt) - 1);
				}
			}
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() rsvt_cnt Exception e : " + e.toString());
			this.spinnerRoomCount = 0;
		}

		try {
			String adult_cnt = bundle.getString("adultnum");
			LogUtil.debug(TAG, "initData() adult_cnt : " + adult_cnt);
			if (adult_cnt == null) {
			} else {
				if (!adult_cnt.equals("")) {
					this.adultCount = (Integer.parseInt(adult_cnt));
				}
			}
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() adult_cnt Exception e : " + e.toString());
			this.adultCount = 1;
		}

		try {
			String child_cnt = bundle.getString("childnum");
			LogUtil.debug(TAG, "initData() child_cnt : " + child_cnt);
			if (child_cnt != null) {
				if (!child_cnt.equals("")) {
					this.childCount = Integer.parseInt(child_cnt);
				}
			}
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() child_cnt Exception e : " + e.toString());
			this.childCount = 0;
		}

		try {
			this.spinnerLoc = bundle.getInt("selectspinner1", 0);
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() spinnerLoc Exception e : " + e.toString());
			this.spinnerLoc = 0;
		}

		try {
			this.spinnerAddress = bundle.getInt("selectspinner2", 0);
		} catch (Exception e) {
			LogUtil.debug(TAG, "initData() spinnerAddress Exception e : " + e.toString());
			this.spinnerAddress = 0;
		}

		// Only a positive address is kept for the one-time restore; otherwise the value stays 0.
		if (this.spinnerAddress > 0) {
			this.startFragSpinnerAddress = this.spinnerAddress;
		}

		// Guarantees non-null strings for the equals calls in initDateViews and runSearch.
		this.checkIn = StringUtil.nullToEmpty(this.checkIn);
		this.checkOut = StringUtil.nullToEmpty(this.checkOut);

		LogUtil.debug(TAG, "initData() menuOption : " + this.menuOption);
		LogUtil.debug(TAG, "initData() checkIn : " + this.checkIn);
		LogUtil.debug(TAG, "initData() checkOut : " + this.checkOut);
		LogUtil.debug(TAG, "initData() spinnerRoomCount : " + this.spinnerRoomCount);
		LogUtil.debug(TAG, "initData() iAdultCountPerson : " + this.adultCount);
		LogUtil.debug(TAG, "initData() iChildCountPerson : " + this.childCount);
		LogUtil.debug(TAG, "initData() spinnerLoc : " + this.spinnerLoc);
		LogUtil.debug(TAG, "initData() spinnerAddress : " + this.spinnerAddress);
		LogUtil.debug(TAG, "initData() startFragSpinnerAddress : " + this.startFragSpinnerAddress);
		
		this.startFrag = false;

	}

	private void initDateViews() {

		View adultAddMinusLayout = findViewById(R.id.adultAddMinusLayout);
		/* 인원관련 */
		ImageButton btnAdultNumAdd = (ImageButton) adultAddMinusLayout.findViewById(R.id.personCountAdd);
		ImageButton btnAdultNumMinus = (ImageButton) adultAddMinusLayout.findViewById(R.id.personCountMinus);
		TextView tvAdultNum = (TextView) adultAddMinusLayout.findViewById(R.id.countPerson);

		/* 날짜 선택 Dialog */
		this.tvDateFrom = (TextView) findViewById(R.id.shareDatePickerDateFrom);
		this.tvDateTo = (TextView) findViewById(R.id.shareDatePickerDateTo);
		this.spinnerLocation = (Spinner) findViewById(R.id.spinnerLocation);

		this.tvDateFrom.setOnClickListener(this.shareDatePickerListener);
		this.tvDateTo.setOnClickListener(this.shareDatePickerListener);

		/* 날짜 기초값 표시 */
		if (this.checkIn.equals("")) {
			// An empty check-in becomes today, and an empty check-out becomes the day after
			// check-in, so both dates are set before parsing.
			this.checkIn = DateUtil.getCurrentDate();
		}

		if (this.checkOut.equals("")) {
			this.checkOut = DateUtil.addDays(1, this.checkIn);
		}

		// Each string must hold at least eight digits in yyyyMMdd order. For example, month "12"
		// becomes 11 for the picker.
		this.fromYear = Integer.valueOf(this.checkIn.substring(0, 4));
		this.fromMonth = (Integer.valueOf(this.checkIn.substring(4, 6)).intValue() - 1);
		this.fromDay = Integer.valueOf(this.checkIn.substring(6, 8));

		this.toYear = Integer.valueOf(this.checkOut.substring(0, 4));
		this.toMonth = (Integer.valueOf(this.checkOut.substring(4, 6)).intValue() - 1);
		this.toDay = Integer.valueOf(this.checkOut.substring(6, 8));

		// 체크인, 체크아웃
		updateDateText(this.tvDateFrom, true);
		// Like the call above, this also rebuilds its date string from the parsed fields.
		updateDateText(this.tvDateTo, false);

	}

/**
 * Refills locationItems and the address spinner for a location position and attaches a fresh $5
 * listener.
 */
final void updateAddressSpinner(int spinnerLoc)
  {
    this.locationItems = ((MainApplication) getApplication()).getHotelsInLocation(this.locationNames, spinnerLoc);

    this.addressAdapter = new ArrayAdapter<String>(this, R.layout.layout_sub_spinner_search_item,
        ((MainApplication)getApplication()).getHotelNamesInLocation(this.locationNames, spinnerLoc));
    this.addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    this.spinnerLocation.setAdapter(this.addressAdapter);
    this.spinnerLocation.setOnItemSelectedListener(new SearchQuestionActivity$5(this));
    LogUtil.debug(TAG, "runSearchQuestion2 startFrag : " + this.startFrag + " | startFragSpinnerAddress : " + this.startFragSpinnerAddress + " | spinnerAddress : " + this.spinnerAddress);
    // The first call selects the intent's address, or 0 when none came. Later calls select only a
    // positive spinnerAddress, which $8 has already reset to 0.
    if(!this.startFrag)
    {
    	this.startFrag = true;

    	this.spinnerLocation.setSelection(this.startFragSpinnerAddress);
    }
    else if (this.spinnerAddress > 0) {
      this.spinnerLocation.setSelection(this.spinnerAddress);
    }
  }
}
