/*
 * Shows the results for one hotel in a mode chosen by the JOIN_MENU extra: a room and package
 * search, or a dining, wedding or event list. readIntentData fills the search fields, applying
 * defaults, and initViews builds the header. onCreate then sends the first request for the mode.
 * onGSINManagerResponse parses each XML reply into item lists, and onGSINManagerPostResponse turns
 * those lists into adapters, sending the package request after the room reply. Menu dialogs report
 * back through onPositiveButtonClick, and goToLogin with onActivityResult carries a chosen item
 * through login to reservation.
 */
package com.syvotor.android.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.common.CommonCodeItem;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.reservation.Reservation1StepActivity;
import com.syvotor.android.user.LoginActivity;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.gsutil.and.SectionAdapter;
import com.jaltelix.model.Position;
import com.jaltelix.xml2.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The reply object in onGSINManagerResponse is cast to a raw HashMap.
 */
@SuppressWarnings("rawtypes")
public class SearchResultActivity extends BaseFragmentActivity {

	/**
	 * Static so that the static eventItem can log with the same tag.
	 */
	private static final String logTag = SearchResultActivity.class.getSimpleName();

	/**
	 * In list modes listView shows the items. When a dining, wedding or event reply leaves no
	 * items, listView is hidden and nonListLayout is shown instead.
	 */
	private ListView listView;
	private LinearLayout nonListLayout;
	private TextView nonListText;

	/**
	 * Mode from the JOIN_MENU extra, 0 when absent. 0 and 4 search rooms and packages, 1 lists
	 * dining, 2 weddings and 3 events. It also picks the title, the header rows and the menu, and
	 * it is forwarded when moving to reservation or to another hotel.
	 */
	private int menuOption;

	/**
	 * Created on the first non-empty dining, wedding or event reply and reused after that.
	 * setItems switches it between the full list and a filtered subset.
	 */
	private DiningWeddingResultAdapter diningWeddingAdapter;

	/**
	 * The hotel list most recently read from MainApplication by getHotelNames or getMainListItems.
	 */
	private SparseArray<MainListItem> mainListItems;
	/**
	 * Hotel passed in as "item". It supplies the header texts, the phone number and, for modes 1
	 * to 3, the hotel code of the request. initViews and those requests read it without a null
	 * check, so these paths need the extra.
	 */
	private MainListItem mainListItem;
	/**
	 * Names shown in the hotel dialog. Their positions line up with getMainListItems because both
	 * apply the same wedding filter.
	 */
	private ArrayList<String> hotelNames;
	/**
	 * Room and package results, cleared and refilled in place by each reply that has rows, then
	 * read by onGSINManagerPostResponse.
	 */
	private ArrayList<SearchResultItem> roomResults;
	private ArrayList<SearchResultItem> packageResults;

	/**
	 * Full item list for dining, wedding or event mode. filterByDistributary builds subsets from
	 * it, and the total choice restores it.
	 */
	private ArrayList<DiningWeddingItem> diningWeddingItems;
	/**
	 * Codes used to name each item's goods: codeLVO rows in dining mode, or two fixed hall codes
	 * in wedding mode. The dining filter dialog is also built from them.
	 */
	private ArrayList<CommonCodeItem> codeItems;
	/**
	 * Names in the 4050 dialog, with the total entry first. onPositiveButtonClick indexes into
	 * this list with the dialog position.
	 */
	private ArrayList<String> distributaryNames;

	/**
	 * Package-private so SearchQuestionClickListener can copy them. After readIntentData none of
	 * these is null, because each missing value gets a default.
	 */
	String hotelCode;
	String checkinDate;
	String checkoutDate;
	String roomNum;
	String adultNum;
	String childNum;

	/**
	 * Selection indexes exchanged with the search question screen. readIntentData derives them
	 * from the hotel code when they are missing.
	 */
	int spinnerLocation;
	int spinnerAddress;

	/**
	 * Item chosen before login. When this is null at onActivityResult, the copy stored in
	 * MainApplication by goToLogin is used instead.
	 */
	private SearchResultItem savedModel;

	/**
	 * These image loading callbacks only write log lines.
	 */
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			LogUtil.error(logTag, "onLoadingStarted");
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
			LogUtil.error(logTag, "onLoadingStarted");
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			LogUtil.error(logTag, "onLoadingStarted");
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			LogUtil.error(logTag, "onLoadingStarted");
		}
	};

	/**
	 * Finds the list views and appends header rows to searchResultItemLayout. The first row always
	 * shows the logo, location and name. In modes 0 and 4 a second row shows the dates and guest
	 * counts, and its button reopens the search. It reads the fields set by readIntentData, so it
	 * must run after it.
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.searchResultMainList);
		nonListLayout = (LinearLayout) findViewById(R.id.searchResultMainNonList);
		nonListText = (TextView) findViewById(R.id.searchResultMainNonListText);

		LinearLayout searchResultItemLayout = (LinearLayout) findViewById(R.id.searchResultItemLayout);

		LayoutInflater inflater = LayoutInflater.from(this);

		LinearLayout subLayout1 = (LinearLayout)inflater.inflate(R.layout.layout_sub_title_white_complexity, null);
		ImageView layoutSubTitleImg = (ImageView)subLayout1.findViewById(R.id.layoutSubTitleImg);
		TextView layoutSubTitleMsg1 = (TextView)subLayout1.findViewById(R.id.layoutSubTitleMsg1);
		TextView layoutSubTitleMsg2 = (TextView)subLayout1.findViewById(R.id.layoutSubTitleMsg2);
		searchResultItemLayout.addView(subLayout1);

		// hotelCode is already defaulted here, so the logo lookup always gets a code.
		layoutSubTitleImg.setImageResource(((MainApplication)getApplication())
				.getHotelLogoResId(hotelCode, true));
		layoutSubTitleMsg1.setText(mainListItem.getHotelLocation(this));
		layoutSubTitleMsg2.setText(mainListItem.getHotelName(this));

		// Only the search modes show the dates row. Dining, wedding and event screens get the
		// hotel row alone.
		if (menuOption == 0 || menuOption == 4) {
			LinearLayout subLayout2 = (LinearLayout)inflater.inflate(R.layout.layout_sub_search_data, null);
			TextView searchDataMsg1 = (TextView)subLayout2.findViewById(R.id.searchDataMsg1);
			TextView searchDataMsg2 = (TextView)subLayout2.findViewById(R.id.searchDataMsg2);
			ImageButton searchDataChange = (ImageButton)subLayout2.findViewById(R.id.searchDataChange);

			// The range text is the check-in date formatted with '/', then " ~ ", then the
			// check-out date formatted the same way.
			StringBuilder sb = new StringBuilder(DateUtil.formatDateWithDelimiter(checkinDate, '/'));
			sb.append(" ~ ");
			sb.append(DateUtil.formatDateWithDelimiter(checkoutDate, '/'));
			searchDataMsg1.setText(sb.toString());

			// The stay length comes from DateUtil.daysBetween on the two date strings and is
			// followed by the day label.
			String nights = String.valueOf(DateUtil.daysBetween(checkinDate, checkoutDate));
			sb = new StringBuilder(nights);
			sb.append(getString(R.string.search_result_day));
			// Korean text uses spaced separators and other locales do not. With 2 adults and 0
			// children in Korean the line reads nights, day label, " | ", adult title "(2)", ", ",
			// child title "(0)".
			if (CommonUtil.isKorean(this)) {
				sb.append(" | ");	
			} else {
				sb.append("|");
			}
			sb.append(getString(R.string.search_content_6_2_title));
			sb.append("(");
			sb.append(adultNum);
			sb.append(")");
			
			if (CommonUtil.isKorean(this)) {
				sb.append(", ");	
			} else {
				sb.append(",");
			}
			sb.append(getString(R.string.search_content_7_1_title));
			sb.append("(");
			sb.append(childNum);
			sb.append(")");
			
			searchDataMsg2.setText(sb.toString());
			// The listener copies the current search into the question screen and finishes this
			// activity.
			searchDataChange.setOnClickListener(new SearchQuestionClickListener(this));

			searchResultItemLayout.addView(subLayout2);	
		}

		// Configures the shared ImageLoader each time this screen is created. It uses thread
		// priority 3, one cached size per image in memory, MD5 disk file names, newest tasks first
		// (LIFO) and debug logs.
		ImageLoader imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
		.threadPriority(3)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
		.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
		.writeDebugLogs()
		.build();
		imageLoader.init(config);

		new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	}

	/**
	 * The bundle from getExtras is used without a null check, so the intent must carry extras. The
	 * title depends on the mode, and a JOIN_MENU value outside 0 to 4 leaves the title unset.
	 */
	private void readIntentData() {
		Bundle bundle = getIntent().getExtras();		 
		mainListItem = (MainListItem) bundle.getParcelable("item");

		hotelCode = bundle.getString("code");	
		checkinDate = bundle.getString("checkin");
		checkoutDate = bundle.getString("checkout");
		roomNum = bundle.getString("roomnum");
		adultNum = bundle.getString("adultnum");
		childNum = bundle.getString("childnum");	

		spinnerLocation = bundle.getInt("selectspinner1", 0);
		spinnerAddress = bundle.getInt("selectspinner2", 0);

		// JOIN_MENU defaults to 0, so an intent without it runs the room and package search.
		menuOption = bundle.getInt("JOIN_MENU", 0);
		switch (menuOption) {
		case 0: case 4: 
			setActionBarTitle(R.string.title_activity_search_result);
			break;
		case 1:
			setActionBarTitle(R.string.title_activity_dining);
			break;
		case 2:
			setActionBarTitle(R.string.title_activity_wedding);
			break;
		case 3:
			setActionBarTitle(R.string.title_activity_event);
			break;
		}

		// Missing keys and empty strings become "", so the default checks below only need to
		// compare with "".
		hotelCode = StringUtil.nullToEmpty(hotelCode);
		checkinDate = StringUtil.nullToEmpty(checkinDate);
		checkoutDate = StringUtil.nullToEmpty(checkoutDate);
		roomNum = StringUtil.nullToEmpty(roomNum);
		adultNum = StringUtil.nullToEmpty(adultNum);
		childNum = StringUtil.nullToEmpty(childNum);
		LogUtil.debug(logTag, "initData hotel_code  : " + hotelCode);

		// Defaults are applied in this order because check-out is built from the check-in already
		// resolved. Missing values become: the hotel code from mainListItem (or a fixed code when
		// there is no item), check-in today, check-out one day later, 1 room, 1 adult, 0 children.
		hotelCode = hotelCode.equals("") ? (mainListItem == null ? "H0001": mainListItem.getHotelCode()) : hotelCode;
		checkinDate = checkinDate.equals("") ? DateUtil.getCurrentDate(): checkinDate;
		checkoutDate = checkoutDate.equals("") ? DateUtil.addDays(1, checkinDate) : checkoutDate;
		roomNum = roomNum.equals("") ? "1" : roomNum;
		adultNum = adultNum.equals("") ? "1" : adultNum;
		childNum = childNum.equals("") ? "0" : childNum;

		LogUtil.debug(logTag, "initData menuOption  : " + menuOption);
		LogUtil.debug(logTag, "initData hotel_code  : " + hotelCode);
		LogUtil.debug(logTag, "initData chck_in_dt  : " + checkinDate);
		LogUtil.debug(logTag, "initData chck_out_dt  : " + checkoutDate);
		LogUtil.debug(logTag, "initData rsvt_cnt  : " + roomNum);
		LogUtil.debug(logTag, "initData adult_cnt  : " + adultNum);
		LogUtil.debug(logTag, "initData child_cnt  : " + childNum);

		LogUtil.debug(logTag, "initData spinnerLoc  : " + spinnerLocation);
		LogUtil.debug(logTag, "initData spinnerAddress  : " + spinnerAddress);

		// Indexes are derived only when the location is 0, or when a location is set without an
		// address. A location of 0 is looked up from hotelCode, and a negative result resets both
		// indexes to 0. Otherwise the address index is looked up within that location, with
		// negative results clamped to 0. Example: location 2 and address 0 keeps 2 and looks up
		// the hotel in location 2.
		if (spinnerLocation == 0 || (spinnerLocation > 0 && spinnerAddress == 0)) {
			if (spinnerLocation == 0) {
				spinnerLocation = ((MainApplication)getApplication()).getLocationIndex(this, hotelCode);
				LogUtil.debug(logTag, "initData new spinnerLoc  : " + spinnerLocation); 
			}
			if (spinnerLocation < 0) {
				spinnerLocation = 0;
				spinnerAddress = 0;
			} else {
				spinnerAddress = ((MainApplication)getApplication()).getHotelNameIndex(this, hotelCode, spinnerLocation);
				LogUtil.debug(logTag, "initData new spinnerAddress  : " + spinnerAddress);
				spinnerAddress = (spinnerAddress >= 0) ? spinnerAddress : 0;
			}
		}
	}

	@Override
	public void onGSINManagerPreResponse(String bizId) {
		super.onGSINManagerPreResponse(bizId);
	}

	/**
	 * Only a reply with return code "0" is parsed into the list for its bizId. Rows in the "data"
	 * node are named base, base_1, base_2 and so on up to row_count2 - 1. The loop index becomes
	 * the item's position, so a missing row leaves a gap in the positions. Every field read
	 * through get(...).getElementValue() must be present in a row; only the reservationForm reads are
	 * inside a try block.
	 */
	@Override
	public void onGSINManagerResponse(Object object, String bizId) {		
		super.onGSINManagerResponse(object, bizId);
		LogUtil.error(logTag,"SearchResultActivity onGSINManagerResponse : " + bizId);

		// The reply map holds the parsed XML root under the bizId key. The return code and message
		// are read from it through GlobalConstantsLogic.
		HashMap hmResult = (HashMap)object;

		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);

		// The progress dialog is dismissed before the code is checked, so a failing reply also
		// hides it.
		CommonUtil.dismissProgress();

		LogUtil.error(logTag,"SearchResultActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.error(logTag,"SearchResultActivity onGSINManagerResponse returnMsg : " + returnMsg);

		// With any other code every list stays as it was, so onGSINManagerPostResponse then sees
		// the earlier contents or null.
		if ( returnCode.equals("0") ) {
			if (bizId.equals("searchresultroom")) {

				// The tree is walked as root for bizId, then its "data" child, then named rows.
				// gn2 is dereferenced outside any try, so a reply must contain "data".
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();	

				String name = "";

				// row_count1 is only logged. row_count2, the child count of "data", bounds the row
				// loop.
				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();

				String adult_cnt = "";
				String chck_in_dt = "";
				String chck_out_dt = "";
				String child_cnt = "";
				String rsvt_cnt = "";

				String prod_id = "";
				String hotel_code = "";
				String prod_name_kor = "";
				String prod_name_eng = "";
				String prod_name_chn = "";
				String prod_name_jpn = "";
				String cn_kor = "";
				String cn_eng = "";
				String cn_chn = "";
				String cn_jpn = "";
				String prod_pc = "";
				String img_file_path = "";
				String rsvt_kor = "";
				String rsvt_eng = "";
				String product_price = "";
				String add_person_pc = "";
				String rate_name = "";
				String rate_code = "";
				String seq = "";
				String end_dt = "";
				String strt_dt = "";

				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);

				// With no rows roomResults is not cleared, so an earlier room list would stay in
				// place.
				if (row_count2 > 0) {	

					// The reservation form is only logged
					name = "reservationForm";
					try {
						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						XmlNode gn = hmChildNode2.get(name);

						if (gn != null) {
							HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();

							adult_cnt = subHmChildNode.get("adult_cnt").getElementValue();
							chck_in_dt = subHmChildNode.get("chck_in_dt").getElementValue();
							chck_out_dt = subHmChildNode.get("chck_out_dt").getElementValue();
							child_cnt = subHmChildNode.get("child_cnt").getElementValue();
							rsvt_cnt = subHmChildNode.get("rsvt_cnt").getElementValue();

							LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm adult_cnt : " + adult_cnt);
							LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm chck_in_dt : " + chck_in_dt);	
							LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm chck_out_dt : " + chck_out_dt);	
							LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm child_cnt : " + child_cnt);		
							LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm rsvt_cnt : " + rsvt_cnt);
						}	
					} catch (Exception e) {
						e.printStackTrace();		
					}

					// The list is reused rather than replaced, so other code holding this list
					// sees the new rows.
					if (roomResults == null) {
						roomResults = new ArrayList<SearchResultItem>();
					} else {
						roomResults.clear();
					}

					// productList, productList_1, productList_2...
					for ( int nLoop = 0; nLoop < row_count2; nLoop++ ) {
						name = "productList";
						if (nLoop > 0) {
							StringBuilder sb = new StringBuilder(name);
							sb.append("_").append(Integer.toString(nLoop));
							name = sb.toString();
						}

						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						XmlNode gn = hmChildNode2.get(name);

						if (gn != null) {

							HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();

							prod_id = subHmChildNode.get("prod_id").getElementValue();
							hotel_code = subHmChildNode.get("hotel_code").getElementValue();
							prod_name_kor = subHmChildNode.get("prod_name_kor").getElementValue();
							prod_name_eng = subHmChildNode.get("prod_name_eng").getElementValue();
							prod_name_chn = subHmChildNode.get("prod_name_chn").getElementValue();
							prod_name_jpn = subHmChildNode.get("prod_name_jpn").getElementValue();
							cn_kor = subHmChildNode.get("cn_kor").getElementValue();
							cn_eng = subHmChildNode.get("cn_eng").getElementValue();
							cn_chn = subHmChildNode.get("cn_chn").getElementValue();
							cn_jpn = subHmChildNode.get("cn_jpn").getElementValue();
							prod_pc = subHmChildNode.get("prod_pc").getElementValue();
							img_file_path = subHmChildNode.get("img_file_path").getElementValue();
							rsvt_kor = subHmChildNode.get("rsvt_kor").getElementValue();
							rsvt_eng = subHmChildNode.get("rsvt_eng").getElementValue();
							product_price = subHmChildNode.get("product_price").getElementValue();
							add_person_pc = subHmChildNode.get("add_person_pc").getElementValue();
							rate_name = subHmChildNode.get("rate_name").getElementValue();
							rate_code = subHmChildNode.get("rate_code").getElementValue();
							seq = subHmChildNode.get("seq").getElementValue();
							end_dt = subHmChildNode.get("end_dt").getElementValue();
							strt_dt = subHmChildNode.get("strt_dt").getElementValue();

							LogUtil.debug(logTag, "onGSINMangerResponse data prod_id : " + prod_id);
							LogUtil.debug(logTag, "onGSINMangerResponse data hotel_code : " + hotel_code);			
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_kor : " + prod_name_kor);			
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_eng : " + prod_name_eng);
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_chn : " + prod_name_chn);
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_jpn : " + prod_name_jpn);
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_kor : " + cn_kor);
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_eng : " + cn_eng);	
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_chn : " + cn_chn);	
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_jpn : " + cn_jpn);		
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_pc : " + prod_pc);
							LogUtil.debug(logTag, "onGSINMangerResponse data img_file_path : " + img_file_path);
							LogUtil.debug(logTag, "onGSINMangerResponse data rsvt_kor : " + rsvt_kor);
							LogUtil.debug(logTag, "onGSINMangerResponse data rsvt_eng : " + rsvt_eng);
							LogUtil.debug(logTag, "onGSINMangerResponse data product_price : " + product_price);				
							LogUtil.debug(logTag, "onGSINMangerResponse data add_person_pc : " + add_person_pc);
							LogUtil.debug(logTag, "onGSINMangerResponse data rate_name : " + rate_name);
							LogUtil.debug(logTag, "onGSINMangerResponse data rate_code : " + rate_code);
							LogUtil.debug(logTag, "onGSINMangerResponse data seq : " + seq);
							LogUtil.debug(logTag, "onGSINMangerResponse data end_dt : " + end_dt);	
							LogUtil.debug(logTag, "onGSINMangerResponse data strt_dt : " + strt_dt);

							// The 0 marks a room product, against 1 for packages. The stay dates
							// and guest counts attached come from this activity's fields. The
							// blank strings fill slots that search results do not use.
							roomResults.add(new SearchResultItem(
									nLoop, 
									prod_id, 
									hotel_code, 
									prod_name_kor, 
									prod_name_eng, 
									prod_name_chn, 
									prod_name_jpn, 
									cn_kor, 
									cn_eng, 
									cn_chn, 
									cn_jpn, 
									prod_pc, 
									img_file_path, 
									0, 
									"", 
									"", 
									"", 
									"", 
									"", 
									seq, 
									"", 
									strt_dt, 
									end_dt, 
									rsvt_kor, 
									rsvt_eng, 
									product_price, 
									add_person_pc, 
									rate_name, 
									rate_code, 
									checkinDate,
									checkoutDate,
									roomNum,
									adultNum,
									childNum));											
						}
					}	
				} 
			} else if (bizId.equals("searchresultpackage")) {

				// Same walk as the room branch, with "package" rows stored in packageResults. Only
				// rsvt_cnt is read from the reservation form.
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();

				String name = "";

				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();

				String rsvt_cnt = "";

				String prod_id = "";
				String hotel_code = "";
				String prod_name_kor = "";
				String prod_name_eng = "";
				String prod_name_chn = "";
				String prod_name_jpn = "";
				String cn_kor = "";
				String cn_eng = "";
				String cn_chn = "";
				String cn_jpn = "";
				String prod_pc = "";
				String img_file_path = "";
				String rsvt_kor = "";
				String rsvt_eng = "";
				String product_price = "";
				String add_person_pc = "";
				String rate_name = "";
				String rate_code = "";
				String seq = "";
				String end_dt = "";
				String strt_dt = "";

				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);

				if (row_count2 > 0) {	

					// The reservation form is only logged
					name = "reservationForm";
					try {
						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						XmlNode gn = hmChildNode2.get(name);

						if (gn != null) {
							HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();

							rsvt_cnt = subHmChildNode.get("rsvt_cnt").getElementValue();

							LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_PACKAGE reservationForm rsvt_cnt : " + rsvt_cnt);
						}	
					} catch (Exception e) {
						e.printStackTrace();		
					}

					// As for rooms, a reply with no rows leaves the previous packageResults
					// untouched.
					if (packageResults == null) {
						packageResults = new ArrayList<SearchResultItem>();
					} else {
						packageResults.clear();
					}

					for ( int nLoop = 0; nLoop < row_count2; nLoop++ ) {
						name = "productList";
						if (nLoop > 0) {
							StringBuilder sb = new StringBuilder(name);
							sb.append("_").append(Integer.toString(nLoop));
							name = sb.toString();
						}

						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						XmlNode gn = hmChildNode2.get(name);

						if (gn != null) {

							HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();

							prod_id = subHmChildNode.get("prod_id").getElementValue();
							hotel_code = subHmChildNode.get("hotel_code").getElementValue();
							prod_name_kor = subHmChildNode.get("prod_name_kor").getElementValue();
							prod_name_eng = subHmChildNode.get("prod_name_eng").getElementValue();
							prod_name_chn = subHmChildNode.get("prod_name_chn").getElementValue();
							prod_name_jpn = subHmChildNode.get("prod_name_jpn").getElementValue();
							cn_kor = subHmChildNode.get("cn_kor").getElementValue();
							cn_eng = subHmChildNode.get("cn_eng").getElementValue();
							cn_chn = subHmChildNode.get("cn_chn").getElementValue();
							cn_jpn = subHmChildNode.get("cn_jpn").getElementValue();
							prod_pc = subHmChildNode.get("prod_pc").getElementValue();
							img_file_path = subHmChildNode.get("img_file_path").getElementValue();
							rsvt_kor = subHmChildNode.get("rsvt_kor").getElementValue();
							rsvt_eng = subHmChildNode.get("rsvt_eng").getElementValue();
							product_price = subHmChildNode.get("product_price").getElementValue();
							add_person_pc = subHmChildNode.get("add_person_pc").getElementValue();
							rate_name = subHmChildNode.get("rate_name").getElementValue();
							rate_code = subHmChildNode.get("rate_code").getElementValue();
							seq = subHmChildNode.get("seq").getElementValue();
							end_dt = subHmChildNode.get("end_dt").getElementValue();
							strt_dt = subHmChildNode.get("strt_dt").getElementValue();

							LogUtil.debug(logTag, "onGSINMangerResponse data prod_id : " + prod_id);
							LogUtil.debug(logTag, "onGSINMangerResponse data hotel_code : " + hotel_code);			
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_kor : " + prod_name_kor);			
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_eng : " + prod_name_eng);
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_chn : " + prod_name_chn);
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_name_jpn : " + prod_name_jpn);
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_kor : " + cn_kor);
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_eng : " + cn_eng);	
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_chn : " + cn_chn);	
							LogUtil.debug(logTag, "onGSINMangerResponse data cn_jpn : " + cn_jpn);		
							LogUtil.debug(logTag, "onGSINMangerResponse data prod_pc : " + prod_pc);
							LogUtil.debug(logTag, "onGSINMangerResponse data img_file_path : " + img_file_path);
							LogUtil.debug(logTag, "onGSINMangerResponse data rsvt_kor : " + rsvt_kor);
							LogUtil.debug(logTag, "onGSINMangerResponse data rsvt_eng : " + rsvt_eng);
							LogUtil.debug(logTag, "onGSINMangerResponse data product_price : " + product_price);				
							LogUtil.debug(logTag, "onGSINMangerResponse data add_person_pc : " + add_person_pc);
							LogUtil.debug(logTag, "onGSINMangerResponse data rate_name : " + rate_name);
							LogUtil.debug(logTag, "onGSINMangerResponse data rate_code : " + rate_code);
							LogUtil.debug(logTag, "onGSINMangerResponse data seq : " + seq);
							LogUtil.debug(logTag, "onGSINMangerResponse data end_dt : " + end_dt);	
							LogUtil.debug(logTag, "onGSINMangerResponse data strt_dt : " + strt_dt);

							// The 1 marks these items as packages.
							packageResults.add(new SearchResultItem(
									nLoop, 
									prod_id, 
									hotel_code, 
									prod_name_kor, 
									prod_name_eng, 
									prod_name_chn, 
									prod_name_jpn, 
									cn_kor, 
									cn_eng, 
									cn_chn, 
									cn_jpn, 
									prod_pc, 
									img_file_path, 
									1, 
									"", 
									"", 
									"", 
									"", 
									"", 
									seq, 
									"", 
									strt_dt, 
									end_dt, 
									rsvt_kor, 
									rsvt_eng, 
									product_price, 
									add_person_pc, 
									rate_name, 
									rate_code, 
									checkinDate,
									checkoutDate,
									roomNum,
									adultNum,
									childNum));											
						}
					}					
				} 

			} else if (bizId.equals("dininglist")) {

				// Dining makes two passes over the same row count. All codeLVO rows are read
				// first, so codeItems is complete before any diningLVO row looks up its goods
				// name.
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();

				String name = "";

				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();

				String menu_nm = "";
				String file_nm = "";
				String prefer_rstrnt_code = "";
				String telno = "";
				String telno2 = "";
				String telno3 = "";
				String hotel_code = "";
				String seq = "";
				String text5 = "";
				String goodsName = "";

				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);

				// Both lists are cleared only when rows exist. A reply with zero rows keeps the
				// old items.
				if (row_count2 > 0) {	

					if (codeItems == null) {
						codeItems = new ArrayList<CommonCodeItem>();
					} else {
						codeItems.clear();
					}

					if (diningWeddingItems == null) {
						diningWeddingItems = new ArrayList<DiningWeddingItem>();
					} else {
						diningWeddingItems.clear();
					}

					//codeLVO, codeLVO_1, codeLVO_2...
					XmlNode gn;
					for ( int nLoop = 0; nLoop < row_count2; nLoop++ ) {
						name = "codeLVO";
						if (nLoop > 0) {
							StringBuilder sb = new StringBuilder(name);
							sb.append("_").append(Integer.toString(nLoop));
							name = sb.toString();
						}

						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						gn = hmChildNode2.get(name);

						if (gn != null) {

							HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();

							String code_id = subHmChildNode.get("code_id").getElementValue();	
							String code_nm = subHmChildNode.get("code_nm").getElementValue();
							String code_nm_en = subHmChildNode.get("code_nm_en").getElementValue();

							LogUtil.debug(logTag, "onGSINMangerResponse code_id : " + code_id);
							LogUtil.debug(logTag, "onGSINMangerResponse code_nm : " + code_nm);
							LogUtil.debug(logTag, "onGSINMangerResponse code_nm_en : " + code_nm_en);

							// The English code name is used unless the device is Korean, in which
							// case the Korean name is used.
							String codeNameTitle = code_nm_en;

							if (CommonUtil.isKorean(this)) {
								codeNameTitle = code_nm;	
							}

							// Duplicate codes are kept here. distinctCodeItems removes them when
							// the filter dialog is built.
							codeItems.add(new CommonCodeItem(nLoop, code_id, codeNameTitle));		
						}		
					}

					//diningLVO
					for ( int nLoop = 0; nLoop < row_count2; nLoop++ ) {
						name = "diningLVO";
						if (nLoop > 0) {
							StringBuilder sb = new StringBuilder(name);
							sb.append("_").append(Integer.toString(nLoop));
							name = sb.toString();
						}

						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						gn = hmChildNode2.get(name);

						if (gn != null) {

							HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();

							menu_nm = subHmChildNode.get("menu_nm").getElementValue();
							file_nm = subHmChildNode.get("file_nm").getElementValue();
							prefer_rstrnt_code = subHmChildNode.get("prefer_rstrnt_code").getElementValue();
							telno = subHmChildNode.get("telno").getElementValue();
							telno2 = subHmChildNode.get("telno2").getElementValue();
							telno3 = subHmChildNode.get("telno3").getElementValue();
							hotel_code = subHmChildNode.get("hotel_code").getElementValue();
							seq = subHmChildNode.get("seq").getElementValue();
							text5 = subHmChildNode.get("text5").getElementValue();

							LogUtil.debug(logTag, "onGSINMangerResponse menu_nm : " + menu_nm);
							LogUtil.debug(logTag, "onGSINMangerResponse file_nm : " + file_nm);
							LogUtil.debug(logTag, "onGSINMangerResponse prefer_rstrnt_code : " + prefer_rstrnt_code);
							LogUtil.debug(logTag, "onGSINMangerResponse telno : " + telno);
							LogUtil.debug(logTag, "onGSINMangerResponse telno2 : " + telno2);
							LogUtil.debug(logTag, "onGSINMangerResponse telno3 : " + telno3);
							LogUtil.debug(logTag, "onGSINMangerResponse hotel_code : " + hotel_code);
							LogUtil.debug(logTag, "onGSINMangerResponse seq : " + seq);
							LogUtil.debug(logTag, "onGSINMangerResponse text5 : " + text5);

							// The goods name is the name of the first code whose id equals
							// prefer_rstrnt_code. A row whose code matches none gets "" and so
							// never matches a filter choice.
							goodsName = ""; 
							if (codeItems != null && codeItems.size() > 0) {
								for (CommonCodeItem item : codeItems) {
									if (item.getCode().equals(prefer_rstrnt_code)) {
										goodsName = item.getName();
										break;
									}
								}
							}
							LogUtil.debug(logTag, "onGSINMangerResponse goodsName : " + goodsName);

							// The restaurant code goes in the fourth slot and text5 in the slot
							// where eventItem puts dc.
							diningWeddingItems.add(new DiningWeddingItem(
									nLoop, 
									menu_nm, 
									file_nm, 
									prefer_rstrnt_code, 
									telno, 
									telno2, 
									telno3, 
									hotel_code,
									seq, 
									goodsName,
									"",
									"",
									"",
									"",
									text5,
									"",
									"",
									""));
						}		
					}


				} 

			} else if (bizId.equals("weddinglist")) {

				// Wedding rows come from facilitiesLVO and are matched against the two fixed hall
				// codes added below.
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();

				String name = "";

				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();

				String menu_nm = "";
				String file_nm = "";
				String prefer_rstrnt_code = "";
				String telno = "";
				String telno2 = "";
				String telno3 = "";
				String hotel_code = "";
				String seq = "";
				String text4 = "";
				String goodsName = "";

				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);

				if (row_count2 > 0) {					

					if (codeItems == null) {
						codeItems = new ArrayList<CommonCodeItem>();
					} else {
						codeItems.clear();
					}

					if (diningWeddingItems == null) {
						diningWeddingItems = new ArrayList<DiningWeddingItem>();
					} else {
						diningWeddingItems.clear();
					}

					// Wedding hall types are fixed codes
					codeItems.add(new CommonCodeItem(0, "030000", getString(R.string.wedding_distributary_1)));
					codeItems.add(new CommonCodeItem(1, "040000", getString(R.string.wedding_distributary_2)));

					XmlNode gn;
					//facilitiesLVO
					for ( int nLoop = 0; nLoop < row_count2; nLoop++ ) {
						name = "facilitiesLVO";
						if (nLoop > 0) {
							StringBuilder sb = new StringBuilder(name);
							sb.append("_").append(Integer.toString(nLoop));
							name = sb.toString();
						}

						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						gn = hmChildNode2.get(name);

						if (gn != null) {

							HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();

							menu_nm = subHmChildNode.get("menu_nm").getElementValue();
							file_nm = subHmChildNode.get("file_nm").getElementValue();
							telno = subHmChildNode.get("telno").getElementValue();
							telno2 = subHmChildNode.get("telno2").getElementValue();
							telno3 = subHmChildNode.get("telno3").getElementValue();
							hotel_code = subHmChildNode.get("hotel_code").getElementValue();
							seq = subHmChildNode.get("seq").getElementValue();
							// gnb_code is read into prefer_rstrnt_code so the same goods name
							// lookup can compare it with the fixed hall codes.
							prefer_rstrnt_code = subHmChildNode.get("gnb_code").getElementValue();
							text4 = subHmChildNode.get("text4").getElementValue();

							LogUtil.debug(logTag, "onGSINMangerResponse menu_nm : " + menu_nm);
							LogUtil.debug(logTag, "onGSINMangerResponse file_nm : " + file_nm);
							LogUtil.debug(logTag, "onGSINMangerResponse telno : " + telno);
							LogUtil.debug(logTag, "onGSINMangerResponse telno2 : " + telno2);
							LogUtil.debug(logTag, "onGSINMangerResponse telno3 : " + telno3);
							LogUtil.debug(logTag, "onGSINMangerResponse hotel_code : " + hotel_code);
							LogUtil.debug(logTag, "onGSINMangerResponse seq : " + seq);
							LogUtil.debug(logTag, "onGSINMangerResponse gnb_code : " + prefer_rstrnt_code);
							LogUtil.debug(logTag, "onGSINMangerResponse text4 : " + text4);					

							goodsName = ""; 
							if (codeItems != null && codeItems.size() > 0) {
								for (CommonCodeItem item : codeItems) {
									if (item.getCode().equals(prefer_rstrnt_code)) {
										goodsName = item.getName();
										break;
									}
								}
							}
							LogUtil.debug(logTag, "onGSINMangerResponse goodsName : " + goodsName);									

							// Unlike dining, the code goes in the eleventh slot and the restaurant
							// code slot stays blank. text4 takes the slot that dining fills with
							// text5.
							diningWeddingItems.add(new DiningWeddingItem(
									nLoop, 
									menu_nm, 
									file_nm, 
									"", 
									telno, 
									telno2, 
									telno3, 
									hotel_code,
									seq, 
									goodsName,
									prefer_rstrnt_code,
									"",
									"",
									"",
									text4,
									"",
									"",
									""));
						}					
					}
				}  

			} else if (bizId.equals("eventlist")) {

				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();

				String name = "";

				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();

				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);

				// The event list is cleared before the row check, so a reply with zero rows
				// empties it and the post handler shows the empty view.
				if (diningWeddingItems == null) {
					diningWeddingItems = new ArrayList<DiningWeddingItem>();
				} else {
					diningWeddingItems.clear();
				}


				if (row_count2 > 0) {
					for ( int nLoop = 0; nLoop < row_count2; nLoop++ ) {
						name = "eventList";
						if (nLoop > 0) {
							StringBuilder sb = new StringBuilder(name);
							sb.append("_").append(Integer.toString(nLoop));
							name = sb.toString();
						}

						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						XmlNode gn = hmChildNode2.get(name);

						// Unlike the other branches, the event loop stops at the first missing row
						// name instead of skipping it.
						if (gn != null) {
							diningWeddingItems.add(eventItem(nLoop, gn.getChildElements()));
						} else {
							break;
						}
					}	

				} 
			}
		}
	}

	/**
	 * The event item of one eventList row, numbered nLoop. The event lists of this screen and of
	 * the restaurant detail are built with it.
	 */
	static DiningWeddingItem eventItem(int nLoop, HashMap<String, XmlNode> subHmChildNode) {
		// Every key must be present in the row, because each get result is dereferenced at once.
		// The call in the event branch is not wrapped in a try.
		String main_banner_nm = subHmChildNode.get("main_banner_nm").getElementValue();
		String event_type_code = subHmChildNode.get("event_type_code").getElementValue();
		String list_banner_nm = subHmChildNode.get("list_banner_nm").getElementValue();
		String sort_no = subHmChildNode.get("sort_no").getElementValue();
		String dc = subHmChildNode.get("dc").getElementValue();
		String hotel_code = subHmChildNode.get("hotel_code").getElementValue();
		String event_seq = subHmChildNode.get("event_seq").getElementValue();
		String sj = subHmChildNode.get("sj").getElementValue();
		String partcptn_start_dt = subHmChildNode.get("partcptn_start_dt").getElementValue();
		String partcptn_end_dt = subHmChildNode.get("partcptn_end_dt").getElementValue();

		LogUtil.debug(logTag, "onGSINMangerResponse main_banner_nm : " + main_banner_nm);
		LogUtil.debug(logTag, "onGSINMangerResponse event_type_code : " + event_type_code);
		LogUtil.debug(logTag, "onGSINMangerResponse list_banner_nm : " + list_banner_nm);
		LogUtil.debug(logTag, "onGSINMangerResponse sort_no : " + sort_no);
		LogUtil.debug(logTag, "onGSINMangerResponse dc : " + dc);
		LogUtil.debug(logTag, "onGSINMangerResponse hotel_code : " + hotel_code);
		LogUtil.debug(logTag, "onGSINMangerResponse event_seq : " + event_seq);
		LogUtil.debug(logTag, "onGSINMangerResponse sj : " + sj);
		LogUtil.debug(logTag, "onGSINMangerResponse partcptn_start_dt : " + partcptn_start_dt);
		LogUtil.debug(logTag, "onGSINMangerResponse partcptn_end_dt : " + partcptn_end_dt);							

		// sj fills both title slots and main_banner_nm two slots. sort_no takes the slot where
		// dining puts the restaurant code.
		return new DiningWeddingItem(
				nLoop, 
				sj, 
				list_banner_nm, 
				sort_no, 
				"", 
				"", 
				"", 
				hotel_code,
				event_seq, 
				"",
				"",
				main_banner_nm,
				event_type_code,
				main_banner_nm,
				dc,
				sj,
				partcptn_start_dt,
				partcptn_end_dt);
	}

	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		super.onGSINManagerErr(object, bizId, throwable);	
	}

	/**
	 * Reads the lists filled in onGSINManagerResponse and attaches adapters. Room and package
	 * replies add captioned sections to sectionAdapter, and the other modes use
	 * diningWeddingAdapter.
	 */
	@Override
	public void onGSINManagerPostResponse(String bizId) {
		super.onGSINManagerPostResponse(bizId);

		CommonUtil.dismissProgress();

		// Both outcomes add a rooms section and request packages, so the package request always
		// follows a room reply and its section comes second.
		if (bizId.equals("searchresultroom")) {

			if (roomResults != null && roomResults.size() > 0) {			
				SearchResultAdapter searchResultAdapter = new SearchResultAdapter(this, roomResults, menuOption, mainListItem);
				sectionAdapter.addSection(getString(R.string.search_result_rooms), searchResultAdapter);

				// Rooms are followed by packages
				NetworkInterface networkInterface = new NetworkInterface(this);
				networkInterface.getSearchResult(
						"searchresultpackage", 
						hotelCode, 
						checkinDate, 
						checkoutDate, 
						roomNum, 
						adultNum, 
						childNum, 
						"package",
						"M0802",
						this.getLoginCode());
			} else {
				// An empty room list still gets a captioned section, filled by a single message
				// adapter.
				EmptyResultAdapter searchResultAdapter = new EmptyResultAdapter(this, getString(R.string.list_nothing_room));
				sectionAdapter.addSection(getString(R.string.search_result_rooms), searchResultAdapter);

				NetworkInterface networkInterface = new NetworkInterface(this);
				networkInterface.getSearchResult(
						"searchresultpackage", 
						hotelCode, 
						checkinDate, 
						checkoutDate, 
						roomNum, 
						adultNum, 
						childNum, 
						"package",
						"M0802",
						this.getLoginCode());
			} 
		} else if (bizId.equals("searchresultpackage")) {

			// The package section is added the same way, as a real list or as the empty message.
			if (packageResults != null && packageResults.size() > 0) {			
				SearchResultAdapter searchResultAdapter = new SearchResultAdapter(this, packageResults, menuOption, mainListItem);
				sectionAdapter.addSection(getString(R.string.search_result_package), searchResultAdapter);				
			} else {
				EmptyResultAdapter searchResultAdapter = new EmptyResultAdapter(this, getString(R.string.list_nothing_package));
				sectionAdapter.addSection(getString(R.string.search_result_package), searchResultAdapter);	
			}
			// sectionAdapter is attached only here, so room results appear together with packages
			// once the package reply ends.
			listView.setAdapter(sectionAdapter);
		} 

		else if (bizId.equals("dininglist")) {

			// Dining and wedding only hide the list on empty results. Only the event branch sets
			// the list visible again.
			if (diningWeddingItems != null && diningWeddingItems.size() > 0) {
				if (diningWeddingAdapter == null) {
					diningWeddingAdapter = new DiningWeddingResultAdapter(this, diningWeddingItems, menuOption, mainListItem, diningWeddingItems);
				}
				listView.setAdapter(diningWeddingAdapter);
			} else {
				// The empty layout replaces the list. nonListText is not changed here.
				listView.setVisibility(View.GONE);
				nonListLayout.setVisibility(View.VISIBLE);
			}
		} else if (bizId.equals("weddinglist")) {
			if (diningWeddingItems != null && diningWeddingItems.size() > 0) {
				if (diningWeddingAdapter == null) {
					diningWeddingAdapter = new DiningWeddingResultAdapter(this, diningWeddingItems, menuOption, mainListItem, diningWeddingItems);
				}
				listView.setAdapter(diningWeddingAdapter);
			} else {
				listView.setVisibility(View.GONE);
				nonListLayout.setVisibility(View.VISIBLE);
			}
		} else if (bizId.equals("eventlist")) {
			// Visibility is set both ways here, so a later non-empty event reply can show the list
			// again.
			if (diningWeddingItems != null && diningWeddingItems.size() > 0) {		
				nonListLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				if (diningWeddingAdapter == null) {
					diningWeddingAdapter = new DiningWeddingResultAdapter(this, diningWeddingItems, menuOption, mainListItem, diningWeddingItems);
				}
				listView.setAdapter(diningWeddingAdapter);
			} else {
				listView.setVisibility(View.GONE);
				nonListLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Section headers reuse a recycled LinearLayout when one is given, or inflate
	 * layout_sub_add_title. The caption set to each header is the string passed to addSection.
	 */
	private SectionAdapter sectionAdapter = new SectionAdapter() {

		@Override
		protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {

			// The cast expects recycled header views to be LinearLayouts, as the ones inflated
			// here are.
			LinearLayout result = (LinearLayout) convertView;

			if (convertView == null) {
				result = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_sub_add_title, null);
			}

			TextView textMsg = (TextView) result.findViewById(R.id.addSubTitle);
			textMsg.setText(caption);

			return result;
		}
	};

	/**
	 * readIntentData must come first, because initViews and the requests below read the
	 * values it sets. It runs before super.onCreate, so setActionBarTitle is called before the
	 * base class has run its own onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readIntentData();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_result_activity);

		initViews();

		// Each mode sends one request. Only modes 0 and 4 send the dates and guest counts, modes 1
		// to 3 send mainListItem's hotel code, and other values send nothing.
		switch (menuOption) {
		case 0: case 4:
			NetworkInterface networkInterface = new NetworkInterface(this);
			networkInterface.getSearchResult(
					"searchresultroom", 
					hotelCode, 
					checkinDate, 
					checkoutDate, 
					roomNum, 
					adultNum, 
					childNum, 
					"room",
					"M0801",
					this.getLoginCode());	
			break;
		case 1:
			networkInterface = new NetworkInterface(this);
			networkInterface.getDiningHotelList(
					"dininglist", 
					mainListItem.getHotelCode());	
			break;
		case 2:
			networkInterface = new NetworkInterface(this);
			networkInterface.getWeddingHotelList(
					"weddinglist", 
					mainListItem.getHotelCode());	
			break;
		case 3:			
			networkInterface = new NetworkInterface(this);
			networkInterface.getEventList(
					"eventlist", 
					mainListItem.getHotelCode());	
			break;
		}
	}

	/**
	 * Handles the return from the login started by goToLogin. The reservation screen opens only
	 * when the result is RESULT_OK and the user is logged in or verified.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug(logTag, "SearchResultActivity onActivityResult requestCode : " + requestCode + " | resultCode : " + resultCode);

		if (requestCode == 4051) {
			if (resultCode == RESULT_OK) {
				LogUtil.debug(logTag, "SearchResultActivity onActivityResult isLogin : "  + isLoggedIn() + " | isNoMemberLogin : " + isVerified());
				if (isLoggedIn() || isVerified()) {
					Bundle bundle = new Bundle();
					// The field is preferred. The MainApplication copy is read only when the field
					// is null, and if both are null the bundle carries null.
					if (savedModel != null) {
						LogUtil.debug(logTag, "SearchResultActivity onActivityResult saveModel is not null");	
					} else {
						LogUtil.debug(logTag, "SearchResultActivity onActivityResult saveModel is null");
						savedModel = ((MainApplication)getApplication()).getSearchResultItem();
						if (savedModel != null) {
							LogUtil.debug(logTag, "SearchResultActivity onActivityResult saveModel2 is not null");	
						} else {
							LogUtil.debug(logTag, "SearchResultActivity onActivityResult saveModel2 is null");	
						}
					}
					bundle.putParcelable("COMMON_ITEM", savedModel);
					LogUtil.debug(logTag, "SearchResultActivity onActivityResult menuOption : " + menuOption);

					bundle.putInt("JOIN_MENU", menuOption);
					// menuOption goes along so the reservation screen receives the same mode as
					// JOIN_MENU.
					moveToActivity(Reservation1StepActivity.class, true, false, bundle);
				}
			}
		}
	}



	public void goToLogin(SearchResultItem model) {


		// The item is kept in the field and in MainApplication, so onActivityResult can find it
		// even when the field is null there.
		savedModel = model;
		if (savedModel != null) {
			LogUtil.debug(logTag, "SearchResultActivity loginCheck saveModel is not null");	
		} else {
			LogUtil.debug(logTag, "SearchResultActivity loginCheck saveModel is null");	
		}

		((MainApplication)getApplication()).setSearchResultItem(model);

		Bundle bundle = new Bundle();

		// Login opens with JOIN_SCREEN 1 and the request code 4051 that onActivityResult checks.
		bundle.putInt("JOIN_SCREEN", 1);
		moveToActivityForResult(LoginActivity.class, false, false, bundle, 4051);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Search modes get the search_result menu and modes 1 to 3 the dining menu. Any other
		// value inflates no menu.
		switch (menuOption) {
		case 0: case 4:
			getMenuInflater().inflate(R.menu.search_result, menu);
			break;
		case 1: case 2: case 3:	
			getMenuInflater().inflate(R.menu.dining, menu);
			break;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LogUtil.debug(logTag, "MyNearLocationActivity onOptionsItemSelected item : " + item.getTitle());	

		// The filter item opens the code dialog (4050) in dining mode or the hotel dialog (4052)
		// in wedding and event mode. Mode 0 or 4 does nothing, and the method returns true after
		// the switch.
		switch(item.getItemId()) {
		case R.id.menu_distributary:			

			if (menuOption == 1) {
				if (diningWeddingItems != null && diningWeddingItems.size() > 0) {
					// Duplicates are removed and total is put first, so the dialog shows total,
					// then each distinct code name in reply order.
					distributaryNames = extractCodeNames(distinctCodeItems(codeItems));					
					DialogUtil.showListDialog(this, R.string.menu_distributary, distributaryNames, 4050, 0);
				}
			} else if (menuOption == 3 || menuOption == 2) {	

				// hotelNames is rebuilt on every open, so the later lookup in
				// onPositiveButtonClick uses the same list of hotels.
				hotelNames = getHotelNames();

				if (hotelNames != null && hotelNames.size() > 0) {
					DialogUtil.showListDialog(this, R.string.hotel, hotelNames, 4052, 0);
				}
			}
			break;
		case R.id.menu_call:
			// The dialer opens with the hotel phone number formatted by PhoneNumberUtils after a
			// "tel:" prefix.
			if (mainListItem != null) {
				Intent intent = 

						new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:"
										+ PhoneNumberUtils.formatNumber(mainListItem.getTel())));
				startActivity(intent);			
			}
			return super.onOptionsItemSelected(item);
		default:
			return super.onOptionsItemSelected(item);
		}

		return true;		
	}

	@Override
	public void onPositiveButtonClick(int requestID, Object object) {	

		LogUtil.debug(logTag, "SearchResultActivity onPositiveButtonClick 2 requestId : " + requestID);
		Bundle bundle;
		// The request ids match those given to DialogUtil.showListDialog above. getSecond() is the
		// chosen position, which the code treats as one-based.
		switch (requestID) {			
		case 4050:
			Position itemDistributary = (Position)object;

			LogUtil.debug(logTag, "SearchResultActivity onPositiveButtonClick 2 item a : " + itemDistributary.getFirst() + " | b : " + itemDistributary.getSecond() + " | orderArray : " + distributaryNames.size());

			if (distributaryNames.size() > 0 ) {
				// Position 1 is the total entry and restores the full list. A larger position
				// picks name position - 1: position 3 filters by distributaryNames.get(2), the
				// second distinct code.
				if (itemDistributary.getSecond() > 1) {
					filterByDistributary(distributaryNames.get(itemDistributary.getSecond() - 1));
				} else {
					//0 : total
					diningWeddingAdapter.setItems(diningWeddingItems);
					// The cache is cleared after swapping items.
					diningWeddingAdapter.clearCache();
				}	
			}
			break;
		case 4052:
			Position itemHotel = (Position)object;


			bundle = new Bundle();
			// The position is one-based, and the getMainListItems order matches hotelNames because
			// both skip the same hotels. Position 1 opens the first listed hotel.
			MainListItem chosenHotel = getMainListItems().get(itemHotel.getSecond() - 1);
			bundle.putParcelable("item", chosenHotel);
			bundle.putInt("JOIN_MENU", menuOption);
			bundle.putString("code", chosenHotel.getHotelCode());

			// Reopens this screen for the chosen hotel in the same mode. Only the item, JOIN_MENU
			// and code are passed, so the dates and counts get defaults again.
			moveToActivity(SearchResultActivity.class, false, true, bundle);
			
			break;
		default:
		}
	}

	/**
	 * Keeps the items whose goods name equals the chosen name. When nothing matches, the adapter
	 * keeps its current list.
	 */
	private void filterByDistributary(String distributary) {

		ArrayList<DiningWeddingItem> newArrays = new ArrayList<DiningWeddingItem>();	

		if (distributary != null) {
			for (DiningWeddingItem item : diningWeddingItems) {
				if (item.getGoodsName().equals(distributary)) {
					newArrays.add(item);
				}
			}				
			if (newArrays.size() > 0) {
				diningWeddingAdapter.setItems(newArrays);
				diningWeddingAdapter.clearCache();
			}			
		}
	}	

	/**
	 * Keeps the first item of each code and name pair, in input order, then puts a total item
	 * first. Input [A/x, B/y, A/x] yields [total, A/x, B/y]. A null or empty input returns an
	 * empty list with no total entry.
	 */
	private ArrayList<CommonCodeItem> distinctCodeItems(ArrayList<CommonCodeItem> codeArrays) {		

		ArrayList<CommonCodeItem> value = new ArrayList<CommonCodeItem>();

		if (codeArrays != null && codeArrays.size() > 0) {
			boolean checkDuplication = false;
			for (CommonCodeItem code:codeArrays) {

				checkDuplication = false;
				for (CommonCodeItem codeClone:value) {

					// A duplicate must match on both code and name. The same code with different
					// names is kept twice.
					if (code.getCode().equals(codeClone.getCode()) && code.getName().equals(codeClone.getName())) {
						checkDuplication = true;
						break;
					}					
				}

				if (!checkDuplication) {
					value.add(code);
				}				
			}
			// Total at index 0 is what makes dialog position 1 mean all items in
			// onPositiveButtonClick.
			value.add(0, new CommonCodeItem(0, "total", getString(R.string.total)));
		} 

		return value;
	}

	/**
	 * Names of the hotels in MainApplication's stack, in stack order. In wedding mode it skips
	 * hotels whose getEnableWeding is "FALSE" in any case.
	 */
	private ArrayList<String> getHotelNames() {	
		ArrayList<String> value = new ArrayList<String>();		

		mainListItems = ((MainApplication)getApplication()).getHotelListItemStack();

		MainListItem item;

		if (mainListItems != null && mainListItems.size() > 0) {
			int length = mainListItems.size();
						
			for (int cnt=0; cnt<length; cnt++) {
				// getHotelNames and getMainListItems must keep this filter identical, or the
				// positions in the hotel dialog point at the wrong hotel.
				item = mainListItems.get(cnt);
				// Hotels without weddings are skipped in the wedding menu
				if (menuOption == 2 && 
						item.getEnableWeding().equalsIgnoreCase("FALSE")) {

				} else {					
					value.add(item.getHotelName(this));
				}
			}
		} 

		return value;
	}

	/**
	 * The hotels behind the hotel dialog, with the same filter and order as getHotelNames. The
	 * field mainListItems is refreshed as a side effect.
	 */
	private ArrayList<MainListItem> getMainListItems() {	
		ArrayList<MainListItem> value = new ArrayList<MainListItem>();		

		mainListItems = ((MainApplication)getApplication()).getHotelListItemStack();

		MainListItem item;

		if (mainListItems != null && mainListItems.size() > 0) {
			int length = mainListItems.size();
						
			for (int cnt=0; cnt<length; cnt++) {
				item = mainListItems.get(cnt);
				// The same wedding check as getHotelNames keeps positions aligned.
				if (menuOption == 2 && 
						item.getEnableWeding().equalsIgnoreCase("FALSE")) {

				} else {					
					value.add(item);
				}
			}
		} 

		return value;
	}

	/**
	 * Returns the names in list order. codeArrays must not be null, which holds here because
	 * distinctCodeItems returns an empty list rather than null.
	 */
	private ArrayList<String> extractCodeNames(ArrayList<CommonCodeItem> codeArrays) {	
		ArrayList<String> value = new ArrayList<String>();		

		CommonCodeItem item;		
		for (int cnt=0, length = codeArrays.size(); cnt<length; cnt++) {
			item = codeArrays.get(cnt);			
			value.add(item.getName());
		}
		return value;
	}
}
