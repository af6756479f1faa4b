/*
 * Shows a list of hotels near the device's position, or the hotels passed in the launching intent,
 * and for menus 0 and 4 asks the server for room products for each hotel. onCreate reads the
 * extras through initData and finds the views through initJoinPoints. It then gets a position from
 * MyLocation, builds the list through MainApplication, sends one searchresultroom request per
 * hotel and writes a title. Each reply is parsed in onGSINManagerResponse, which copies the first
 * product's prod_pc into the etc1 field of every item with the same hotel code and counts matches
 * in packageCount. onGSINManagerPostResponse then refreshes the adapter and rewrites the title
 * with that count. The search values read in initData and given defaults in onCreate are passed on
 * by goHotelMain and goSearchResult.
 */
package com.syvotor.android.map;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.hotel.main.HotelMainActivity;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.search.SearchResultActivity;
import com.syvotor.android.search.SearchResultItem;
import com.jaltelix.xml2.XmlNode;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.common.location.MyLocation;

import java.util.ArrayList;
import java.util.HashMap;

public class MyNearLocationActivity extends BaseFragmentActivity {

	private static final String                     logTag                    = MyNearLocationActivity.class.getSimpleName();
	/**
	 * Created in onCreate and replaced in onActivityResult. onDestroy stops only the current
	 * instance, so a replacement must stop the old one first, as onActivityResult does.
	 */
	private MyLocation locationHelper;
	private ImageView                               mapButton;
	private ListView                                listView;
	private LinearLayout                            nonListLayout;
	/**
	 * Hotels shown in the list: taken from the COMMON_ARRAY extra when present, otherwise loaded
	 * by MainApplication.getNearHotels. Reply handling writes into each item's etc1, and the same
	 * list goes to the adapter and to MapPointActivity.
	 */
	ArrayList<MainListItem>              items;
	private MyNearLocationAdapter                   adapter;
	/**
	 * Read from the JOIN_MENU extra, 0 when absent. It picks the action bar title in initData and
	 * the title text in onCreate. Only values 0 and 4 send room queries and update the title when
	 * replies arrive.
	 */
	int menuOption ;
	private String hotelCode;
	/**
	 * The search values from checkinDate through childNum come from the extras and get defaults in
	 * onCreate before the first request. They go into every request, every SearchResultItem and
	 * the bundles built by goHotelMain and goSearchResult.
	 */
	private String checkinDate;
	private String checkoutDate;
	private String roomNum;
	private String adultNum;
	private String childNum;
	/**
	 * In Korean the reply handler appends the count to this base text, so the shown title is
	 * rebuilt from it on each reply rather than from the current view text.
	 */
	private String titleText;
	/**
	 * From the selectspinner1 extra. A value above 0 moves menu 0 away from the position-based
	 * title in onCreate. It is passed on unchanged, with spinnerAddress, to the next screen.
	 */
	private int spinnerLoc;
	private int spinnerAddress;
	private int requestCount;
	private int successCount;
	/**
	 * Reset in onCreate and raised once per list item whose hotel code matches a room product,
	 * counted over all replies. For example, five hotels and three replies that each match one
	 * item give 3, which the title then shows.
	 */
	private int packageCount;
	/**
	 * Cleared by each room reply that has at least one data child, and then given at most one
	 * product, so it holds at most the latest such reply's row. onGSINManagerPostResponse
	 * refreshes the list only when it is not empty.
	 */
	private ArrayList<SearchResultItem>            roomResults;
	/**
	 * Filled like roomResults, but from searchresultpackage replies and with flag 1 instead of 0
	 * in each SearchResultItem.
	 */
	private ArrayList<SearchResultItem>            packageResults;
	private TextView                               titleView;
	private LocationManager locationManager;
	/**
	 * Provider name picked with an empty Criteria in onActivityResult.
	 */
	private String locationProvider;
	/**
	 * Handles each server reply. Only return code "0" is parsed, and bizId picks the branch. Both
	 * branches walk from the bizId node to its data node, read an optional reservationForm child
	 * and then at most one productList child. They write the product's prod_pc into etc1 of every
	 * list item with the same hotel code. The room branch overwrites etc1 and counts matches,
	 * while the package branch keeps the lower number.
	 */
	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		super.onGSINManagerResponse(object, bizId);
		LogUtil.error(logTag, "SearchResultActivity onGSINManagerResponse : " + bizId);
		// The reply object is cast to a HashMap without a check. GlobalConstantsLogic reads this
		// bizId's code and message from it.
		HashMap hmResult = (HashMap) object;
		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);
		// The progress dialog is closed on every reply, successful or not.
		// onGSINManagerPostResponse closes it again.
		CommonUtil.dismissProgress();
		LogUtil.error(logTag, "SearchResultActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.error(logTag, "SearchResultActivity onGSINManagerResponse returnMsg : " + returnMsg);
		// Any other code skips all parsing, leaving counters, result lists and etc1 values as they
		// were.
		if (returnCode.equals("0")) {
			// This counts responses with return code "0" in either branch. It is logged in
			// onGSINManagerPostResponse next to requestCount, the number of requests sent.
			successCount++;
			if (bizId.equals("searchresultroom")) {
				// The reply map holds an XmlNode under the bizId key. Its data child holds the
				// reservationForm and productList nodes, keyed by element name.
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = (XmlNode) hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();
				// Clamping to 1 means only the unsuffixed productList node is read, however many
				// children data has. With 0 children nothing below runs, and roomResults keeps the
				// previous reply's entry.
				if(row_count2 > 1){ row_count2 = 1; }
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);
				if (row_count2 > 0) {
					// Reading reservationForm sits in its own try. A missing child element makes
					// get return null and the call on it throw; the exception is printed and
					// parsing goes on to productList.
					try {
						String name2 = "reservationForm";
							LogUtil.debug(logTag, "onGSINMangerResponse name : " + name2);
							XmlNode subGn = (XmlNode) hmChildNode2.get(name2);
							if (subGn != null) {
								HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
								String hotel_code_temp = subHmChildNode.get("hotel_code").getElementValue();
								String adult_cnt = subHmChildNode.get("adult_cnt").getElementValue();
								String chck_in_dt = subHmChildNode.get("chck_in_dt").getElementValue();
								String chck_out_dt = subHmChildNode.get("chck_out_dt").getElementValue();
								String child_cnt = subHmChildNode.get("child_cnt").getElementValue();
								String rsvt_cnt = subHmChildNode.get("rsvt_cnt").getElementValue();
								// A reply with a reservationForm first sets etc1 to "0" on items
								// with its hotel code. A productList for the same hotel below then
								// overwrites that with the product's value.
								for (int j = 0; j < items.size(); j++) {
									if (items.get(j).getHotelCode().equals(hotel_code_temp)) {
										items.get(j).setEtc1("0");
										LogUtil.debug(logTag, "myNearLocationItemArray data etc1 : " + items.get(j).getEtc1());
									}
								}
								LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm hotel_code : " + hotel_code_temp);
								LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm adult_cnt : " + adult_cnt);
								LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm chck_in_dt : " + chck_in_dt);
								LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm chck_out_dt : " + chck_out_dt);
								LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm child_cnt : " + child_cnt);
								LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_ROOM reservationForm rsvt_cnt : " + rsvt_cnt);
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Cleared per reply rather than per batch of requests, so rows from earlier
					// hotels' replies are dropped.
					if (roomResults == null) {
						roomResults = new ArrayList<SearchResultItem>();
					} else {
						roomResults.clear();
					}
					for (int i = 0; i < row_count2; i++) {
						String name = "productList";
						if (i > 0) {
							name = name + "_" + Integer.toString(i);
						}
						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						// Unlike reservationForm, productList is read outside a try, so a missing
						// child element here is not caught in this method.
						XmlNode subGn = (XmlNode) hmChildNode2.get(name);
						if (subGn != null) {
							HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
							String prod_id = subHmChildNode.get("prod_id").getElementValue();
							String hotel_code = subHmChildNode.get("hotel_code").getElementValue();
							String prod_name_kor = subHmChildNode.get("prod_name_kor").getElementValue();
							String prod_name_eng = subHmChildNode.get("prod_name_eng").getElementValue();
							String prod_name_chn = subHmChildNode.get("prod_name_chn").getElementValue();
							String prod_name_jpn = subHmChildNode.get("prod_name_jpn").getElementValue();
							String cn_kor = subHmChildNode.get("cn_kor").getElementValue();
							String cn_eng = subHmChildNode.get("cn_eng").getElementValue();
							String cn_chn = subHmChildNode.get("cn_chn").getElementValue();
							String cn_jpn = subHmChildNode.get("cn_jpn").getElementValue();
							String prod_pc = subHmChildNode.get("prod_pc").getElementValue();
							String img_file_path = subHmChildNode.get("img_file_path").getElementValue();
							String rsvt_kor = subHmChildNode.get("rsvt_kor").getElementValue();
							String rsvt_eng = subHmChildNode.get("rsvt_eng").getElementValue();
							String product_price = subHmChildNode.get("product_price").getElementValue();
							String add_person_pc = subHmChildNode.get("add_person_pc").getElementValue();
							String rate_name = subHmChildNode.get("rate_name").getElementValue();
							String rate_code = subHmChildNode.get("rate_code").getElementValue();
							String seq = subHmChildNode.get("seq").getElementValue();
							String end_dt = subHmChildNode.get("end_dt").getElementValue();
							String strt_dt = subHmChildNode.get("strt_dt").getElementValue();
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
							for (int j = 0; j < items.size(); j++) {
								if (items.get(j).getHotelCode().equals(hotel_code)) {
									// An empty prod_pc is stored as "0". For example, prod_pc ""
									// for hotel code H1 sets etc1 to "0" on every H1 item and adds
									// one to packageCount for each such item.
									if (prod_pc.equals("")) {
										prod_pc = "0";
									}
									items.get(j).setEtc1(prod_pc);
									LogUtil.debug(logTag, "myNearLocationItemArray data etc1 : " + items.get(j).getEtc1());
									packageCount++;
								}
							}
							// The first argument is the row index i, which is 0 here because of
							// the clamp. The int after img_file_path is 0 for room rows and 1 in
							// the package branch, and this activity's search fields are copied in.
							roomResults.add(new SearchResultItem(i, prod_id, hotel_code, prod_name_kor, prod_name_eng, prod_name_chn, prod_name_jpn, cn_kor,
									cn_eng, cn_chn, cn_jpn, prod_pc, img_file_path, 0, "", "", "", "", "", seq, "", strt_dt, end_dt, rsvt_kor, rsvt_eng, product_price,
									add_person_pc, rate_name, rate_code, checkinDate, checkoutDate, roomNum, 
									adultNum, childNum));
						}
					}
				}
			} else if (bizId.equals("searchresultpackage")) {
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = (XmlNode) hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();
				// Same clamp and node layout as the room branch.
				if(row_count2 > 1){ row_count2 = 1; }
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(logTag, "onGSINMangerResponse data row_count2 : " + row_count2);
				if (row_count2 > 0) {
					try {
						String name2 = "reservationForm";
							LogUtil.debug(logTag, "onGSINMangerResponse name : " + name2);
							XmlNode subGn = (XmlNode) hmChildNode2.get(name2);
							if (subGn != null) {
								HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
								// Only rsvt_cnt is read from reservationForm here, and it is only
								// logged. Unlike the room branch, etc1 is not set before
								// productList is read.
								String rsvt_cnt = subHmChildNode.get("rsvt_cnt").getElementValue();
								LogUtil.debug(logTag, "onGSINMangerResponse IF_PROCESS_CODE_SEARCH_RESULT_PACKAGE reservationForm rsvt_cnt : " + rsvt_cnt);
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (packageResults == null) {
						packageResults = new ArrayList<SearchResultItem>();
					} else {
						packageResults.clear();
					}
					for (int i = 0; i < row_count2; i++) {
						String name = "productList";
						if (i > 0) {
							name = name + "_" + Integer.toString(i);
						}
						LogUtil.debug(logTag, "onGSINMangerResponse name : " + name);
						XmlNode subGn = (XmlNode) hmChildNode2.get(name);
						if (subGn != null) {
							HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();
							String prod_id = subHmChildNode.get("prod_id").getElementValue();
							String hotel_code = subHmChildNode.get("hotel_code").getElementValue();
							String prod_name_kor = subHmChildNode.get("prod_name_kor").getElementValue();
							String prod_name_eng = subHmChildNode.get("prod_name_eng").getElementValue();
							String prod_name_chn = subHmChildNode.get("prod_name_chn").getElementValue();
							String prod_name_jpn = subHmChildNode.get("prod_name_jpn").getElementValue();
							String cn_kor = subHmChildNode.get("cn_kor").getElementValue();
							String cn_eng = subHmChildNode.get("cn_eng").getElementValue();
							String cn_chn = subHmChildNode.get("cn_chn").getElementValue();
							String cn_jpn = subHmChildNode.get("cn_jpn").getElementValue();
							String prod_pc = subHmChildNode.get("prod_pc").getElementValue();
							String img_file_path = subHmChildNode.get("img_file_path").getElementValue();
							String rsvt_kor = subHmChildNode.get("rsvt_kor").getElementValue();
							String rsvt_eng = subHmChildNode.get("rsvt_eng").getElementValue();
							String product_price = subHmChildNode.get("product_price").getElementValue();
							String add_person_pc = subHmChildNode.get("add_person_pc").getElementValue();
							String rate_name = subHmChildNode.get("rate_name").getElementValue();
							String rate_code = subHmChildNode.get("rate_code").getElementValue();
							String seq = subHmChildNode.get("seq").getElementValue();
							String end_dt = subHmChildNode.get("end_dt").getElementValue();
							String strt_dt = subHmChildNode.get("strt_dt").getElementValue();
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
							for (int j = 0; j < items.size(); j++) {
								if (items.get(j).getHotelCode().equals(hotel_code)) {
									if (prod_pc.equals("")) {
										prod_pc = "0";
									}
									// Keeps the smaller of the current etc1 and this prod_pc,
									// compared as integers. For example, etc1 "120000" with
									// prod_pc "90000" leaves "90000", while prod_pc "150000"
									// leaves etc1 alone. Both strings must parse as integers or
									// Integer.valueOf throws, and packageCount is not raised in
									// this branch.
									if (Integer.valueOf(items.get(j).getEtc1()) > Integer.valueOf(prod_pc.toString())) {
										items.get(j).setEtc1(prod_pc);
									}
									LogUtil.debug(logTag, "myNearLocationItemArray data etc1 : " + items.get(j).getEtc1());
								}
							}
							packageResults.add(new SearchResultItem(i, prod_id, hotel_code, prod_name_kor, prod_name_eng, prod_name_chn, prod_name_jpn, cn_kor,
									cn_eng, cn_chn, cn_jpn, prod_pc, img_file_path, 1, "", "", "", "", "", seq, "", strt_dt, end_dt, rsvt_kor, rsvt_eng, product_price,
									add_person_pc, rate_name, rate_code, checkinDate, checkoutDate, roomNum, 
									adultNum, childNum));
						}
					}
				}
			}
		}
	}
	/**
	 * Errors go to the base class only. Counters, lists and the title stay as they were.
	 */
	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		super.onGSINManagerErr(object, bizId, throwable);
	}
	
	/**
	 * Runs after each reply's onGSINManagerResponse. Only room replies update the screen, and only
	 * when roomResults holds a product, so the list and title refresh once per such reply rather
	 * than once after all requests finish.
	 */
	@Override
	public void onGSINManagerPostResponse(String bizId) {
		super.onGSINManagerPostResponse(bizId);
		CommonUtil.dismissProgress();
		if (bizId.equals("searchresultroom")) {
			if (roomResults != null && roomResults.size() > 0) {
				// The adapter gets the same items list whose etc1 values the reply handler just
				// changed. Setting it on the list view again and notifying redraws the rows.
				adapter.setItems(items);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				LogUtil.debug(logTag,
						"myNearLocationAdapter myNearLocationAdapter " + requestCount + "," + successCount);
				// Only menus 0 and 4 sent queries, so only they show the count.
				if (menuOption == 0 || menuOption == 4) {
					StringBuilder strBuilder = new StringBuilder();
					if (CommonUtil.isKorean(this) == false) {
						// Outside Korean, titleText holds the "%1$d" of the title built in onCreate.
						// In Korean the count is appended as " N" plus the msg4 suffix.
						strBuilder.append(String.format(titleText, packageCount));
						titleView.setText(strBuilder.toString());
					} else {
						// The Korean title is rebuilt from titleText each time. For example, after
						// the third match the view shows titleText + " 3" + msg4, not a string
						// that grows with every reply.
						strBuilder.append(" ");
						strBuilder.append(String.valueOf(packageCount));
						strBuilder.append(getString(R.string.my_near_location_title_msg4));
						titleView.setText(titleText + strBuilder.toString());
					}
				}
			}
		}
	}
	@Override
	public void onGSINManagerPreResponse(String bizId) {
		super.onGSINManagerPreResponse(bizId);
	}
	
	/**
	 * When request code 2050 returns, getBestProvider with enabledOnly true gives null if no
	 * provider is enabled, and then the helper stays as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		switch (requestCode) {
		case 2050:
			locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = new Criteria();
			locationProvider = locationManager.getBestProvider(criteria, true); // 위치제공자
	        if(locationProvider != null){
	        	// The old helper's updates are stopped before it is replaced, because onDestroy
	        	// only reaches the newest instance. The list and title are not rebuilt here.
	        	locationHelper.removeUpdates();
	        	locationHelper = new MyLocation(MyNearLocationActivity.this, AppConfig.MY_LOCATION_UPDATE_LEVEL_NAVIGATION);
	        	if (locationHelper.isLocationAvailable()) {
					locationHelper.getLatitude();
					locationHelper.getLongitude();
				}
	        }
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Stops the updates of the current locationHelper before the base class tears the activity
		// down.
		locationHelper.removeUpdates();
		super.onDestroy();
	}

	@Override
	public boolean onSupportNavigateUp() {
		LogUtil.debug(logTag, "MyNearLocationActivity onSupportNavigateUp");
		return super.onSupportNavigateUp();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LogUtil.debug(logTag, "MyNearLocationActivity onOptionsItemSelected item : " + 
				item.getTitle() + " | " + 
				item.getGroupId() + " | " +
				item.getItemId() + " | " +
				item.getOrder());
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * initData runs before super.onCreate, so the extras fields and the action bar title are set
	 * first. The list and title are built once here; after that only the reply callbacks change
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		initData();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_near_location_activity);
		initJoinPoints();
		locationHelper = new MyLocation(MyNearLocationActivity.this, AppConfig.MY_LOCATION_UPDATE_LEVEL_NAVIGATION);
		// If no position is available, 0.0, 0.0 is passed on to MainApplication, and the
		// position-based title below is not used.
		double latitude = 0.0;
		double longitude = 0.0;
		if (locationHelper.isLocationAvailable()) {
			latitude = locationHelper.getLatitude();
			longitude = locationHelper.getLongitude();
		}
		// Items passed in the intent only get their distances recomputed. Without them, the
		// application looks up nearby hotels for this menuOption.
		if (items != null && items.size() > 0) {
			items = ((MainApplication) getApplication()).updateDistances(latitude, longitude, items);
		} else {
			items = ((MainApplication) getApplication()).getNearHotels(latitude, longitude, menuOption);
		}
		// Both the passed-in and the freshly loaded list go through this check. With no items, the
		// empty layout is shown instead of the list.
		if (items != null && items.size() > 0) {
			nonListLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter = new MyNearLocationAdapter(this, items, menuOption);
			listView.setAdapter(adapter);
			// getItemAtPosition(0) relies on the size check above.
			LogUtil.error(logTag, "listView : " + listView.getItemAtPosition(0).toString());
			if (menuOption == 0 || menuOption == 4) {
				// The counters are reset before the loop, so they count only this batch of
				// requests.
				requestCount = 0;
				successCount = 0;
				packageCount = 0;
				// One "searchresultroom" request is sent per listed hotel. Each reply arrives
				// separately through onGSINManagerResponse and onGSINManagerPostResponse.
				for (int j = 0; j < items.size(); j++) {
					hotelCode = items.get(j).getHotelCode();
					// The defaults are written back into the fields, so they are fixed on the
					// first pass, and every hotel and every later screen gets the same values. For
					// example, empty dates give today and DateUtil.addDays(1, today).
					checkinDate = checkinDate.equals("") ? DateUtil.getCurrentDate() : checkinDate;
					checkoutDate = checkoutDate.equals("") ? DateUtil.addDays(1, checkinDate) : checkoutDate;
					roomNum = roomNum.equals("") ? "1" : roomNum;
					adultNum = adultNum.equals("") ? "1" : adultNum;
					childNum = childNum.equals("") ? "0" : childNum;
					// etc1 is emptied before each request, so a hotel with no matching reply keeps
					// an empty value.
					items.get(j).setEtc1("");
					(new NetworkInterface(MyNearLocationActivity.this)).getSearchResult("searchresultroom", hotelCode, 
							checkinDate, checkoutDate, roomNum, adultNum, childNum, "room", "M0801", getLoginCode());
					// requestCount is only logged.
					requestCount++;
				}
			}
			// The map button is wired only when there are items. It sends the whole list and
			// menuOption to MapPointActivity.
			mapButton.setImageResource(R.drawable.selector_question_search_map);
			mapButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("COMMON_ARRAY", items);
					bundle.putInt("JOIN_MENU", menuOption);
					moveToActivity(MapPointActivity.class, true, false, bundle);
				}
			});
		} else {
			listView.setVisibility(View.GONE);
			nonListLayout.setVisibility(View.VISIBLE);
			// With no items, the map button gets only an icon and no click listener.
			mapButton.setImageResource(R.drawable.icon_search_map_pressed);
		}
		StringBuilder strBuilder = new StringBuilder();
		// Both coordinates nonzero means a position was found, and spinnerLoc above 0 sends menu 0
		// to the last branch. The literal 30 is appended between msg1 and msg2.
		if (menuOption == 0 && latitude != 0 && longitude != 0 && spinnerLoc <= 0) {
			// The non-Korean text carries %1$d for the count from replies and also shows
			// items.size(). The Korean text has no placeholder.
			if (CommonUtil.isKorean(this) == false) {
				strBuilder.append(getString(R.string.my_near_location_title_msg1));
				strBuilder.append(" ");
				strBuilder.append(String.valueOf(30));
				strBuilder.append(getString(R.string.my_near_location_title_msg2));
				strBuilder.append(" ");
				strBuilder.append("%1$d");
				strBuilder.append(" ");
				strBuilder.append(getString(R.string.my_near_location_title_msg3));
				strBuilder.append(" ");
				strBuilder.append(items.size());
				strBuilder.append(" ");
				strBuilder.append(getString(R.string.my_near_location_title_msg4));
			} else {
				strBuilder.append(getString(R.string.my_near_location_title_msg1));
				strBuilder.append(" ");
				strBuilder.append(String.valueOf(30));
				strBuilder.append(getString(R.string.my_near_location_title_msg2));
				strBuilder.append(" ");
				strBuilder.append(items.size());
				strBuilder.append(getString(R.string.my_near_location_title_msg3));
			}
		} else if (menuOption == 4) {
			if (CommonUtil.isKorean(this) == false) {
				strBuilder.append(getString(R.string.my_near_location_title_msg2_1));
				strBuilder.append(" ");
				strBuilder.append("%1$d");
				strBuilder.append(" ");
				strBuilder.append(getString(R.string.my_near_location_title_msg3));
				strBuilder.append(" ");
				strBuilder.append(items.size());
				strBuilder.append(" ");
				strBuilder.append(getString(R.string.my_near_location_title_msg4));
			} else {
				strBuilder.append(getString(R.string.my_near_location_title_msg2_1));
				strBuilder.append(" ");
				strBuilder.append(items.size());
				strBuilder.append(getString(R.string.my_near_location_title_msg3));
			}
		} else {
			if (CommonUtil.isKorean(this) == false) {
				strBuilder.append(getString(R.string.my_near_location_title_msg2_1));
				strBuilder.append(" ");
				strBuilder.append(items.size());
				strBuilder.append(" ");
				strBuilder.append(getString(R.string.my_near_location_title_msg4_1));
			} else {
				strBuilder.append(getString(R.string.my_near_location_title_msg2_1));
				strBuilder.append(" ");
				strBuilder.append(items.size());
				strBuilder.append(getString(R.string.my_near_location_title_msg3_1));
			}
		}
		titleView.setText(strBuilder.toString());
		// titleText is read back before the zero-formatting below, so it keeps the raw "%1$d"
		// placeholder. onGSINManagerPostResponse later formats it with packageCount, e.g.
		// "... %1$d ..." becomes "... 3 ..." once three matching products have arrived.
		titleText = titleView.getText().toString();
		if (CommonUtil.isKorean(this) == false) {
			// Only the titles of menu 0 with a position and menu 4 hold "%1$d". The other title
			// never contains it, and String.format ignores unused arguments, so passing 0 leaves
			// it unchanged.
			titleView.setText(String.format(strBuilder.toString(), 0));
		}
	}
	
	/**
	 * 1차 초기화
	 */
	private void initData() {
		// Each extra is read in its own try, so one failure does not stop the rest. If there are
		// no extras at all, every call throws on the null bundle and is logged, menuOption and the
		// spinners stay 0, and the strings and items stay null.
		Bundle data = getIntent().getExtras();
		try { menuOption  = data.getInt("JOIN_MENU",0); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData menuOption Exception");}
		try { checkinDate = data.getString("checkin"); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData chck_in_dt Exception");}
		try { checkoutDate = data.getString("checkout"); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData chck_out_dt Exception");}
		try { roomNum = data.getString("roomnum"); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData rsvt_cnt Exception");}
		try { adultNum = data.getString("adultnum"); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData adult_cnt Exception");}
		try { childNum = data.getString("childnum"); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData child_cnt Exception");}
		try { spinnerLoc = data.getInt("selectspinner1", 0); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData spinnerLoc Exception");}
		try { spinnerAddress = data.getInt("selectspinner2", 0); } catch(Exception e) { LogUtil.error(logTag, "MyNearLocationActivity initData spinnerAddress Exception");}
		try { items = data.getParcelableArrayList("COMMON_ARRAY"); } catch(Exception e) { e.printStackTrace(); }
		// Menus 0 and 4 share one action bar title, and values outside 0 to 4 set none.
		switch (menuOption) {
		case 0:
			setActionBarTitle(R.string.title_activity_my_near);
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
		case 4:
			setActionBarTitle(R.string.title_activity_my_near);
			break;
		}
		// hotelCode is not among the extras; the request loop in onCreate sets it per hotel. These
		// strings pass through nullToEmpty here because onCreate calls equals("") on them.
		hotelCode = StringUtil.nullToEmpty(hotelCode);
		checkinDate = StringUtil.nullToEmpty(checkinDate);
		checkoutDate = StringUtil.nullToEmpty(checkoutDate);
		roomNum = StringUtil.nullToEmpty(roomNum);
		adultNum = StringUtil.nullToEmpty(adultNum);
		childNum = StringUtil.nullToEmpty(childNum);
		LogUtil.debug(logTag, "initData hotel_code  : " + hotelCode);
		LogUtil.debug(logTag, "initData chck_in_dt  : " + checkinDate);
		LogUtil.debug(logTag, "initData chck_out_dt  : " + checkoutDate);
		LogUtil.debug(logTag, "initData rsvt_cnt  : " + roomNum);
		LogUtil.debug(logTag, "initData adult_cnt  : " + adultNum);
		LogUtil.debug(logTag, "initData child_cnt  : " + childNum);
	}
	
	/**
     * 헤더 및 목록 뷰 초기화
     */
    private void initJoinPoints() {
    	// Must run after setContentView in onCreate, since it looks up views in that layout. The
    	// header is emptied and refilled with an inflated sub-title layout, and titleView and
    	// mapButton come from that inflated layout rather than from the activity layout.
    	LinearLayout myNearHeader = (LinearLayout)findViewById(R.id.myNearHeader);
    	myNearHeader.removeAllViews();
    	LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_sub_title_mynear, null);
    	titleView = (TextView)layout.findViewById(R.id.myNearLocationTitle);
    	mapButton = (ImageView)layout.findViewById(R.id.myNearLocationMap);
    	myNearHeader.addView(layout);
		nonListLayout = (LinearLayout)findViewById(R.id.myNearLocationNonList);
		listView = (ListView)findViewById(R.id.myNearLocationList);
	}
    /**
     * 호텔 메인 화면 이동
     */
    public void goHotelMain(MainListItem model, int menuOption) {
		// Opens HotelMainActivity with the chosen item, its hotel code under "code", the given
		// menuOption and this screen's search values and spinner positions. It uses the same extra
		// keys that initData reads.
		LogUtil.debug(logTag, "goHotelMain chck_in_dt  : " + checkinDate);
		LogUtil.debug(logTag, "goHotelMain chck_out_dt  : " + checkoutDate);
		LogUtil.debug(logTag, "goHotelMain rsvt_cnt  : " + roomNum);
		LogUtil.debug(logTag, "goHotelMain adult_cnt  : " + adultNum);
		LogUtil.debug(logTag, "goHotelMain child_cnt  : " + childNum);
		LogUtil.debug(logTag, "goHotelMain spinnerLoc  : " + spinnerLoc);
		LogUtil.debug(logTag, "goHotelMain spinnerAddress  : " + spinnerAddress);
		Bundle bundle = new Bundle();
		bundle.putParcelable("item", model);
		bundle.putInt("JOIN_MENU", menuOption);
		bundle.putString("checkin", checkinDate);
		bundle.putString("checkout", checkoutDate);
		bundle.putString("roomnum", roomNum);
		bundle.putString("adultnum", adultNum);
		bundle.putString("childnum", childNum);
		bundle.putInt("selectspinner1", spinnerLoc);
		bundle.putInt("selectspinner2", spinnerAddress);
		bundle.putString("code", model.getHotelCode());
		moveToActivity(HotelMainActivity.class, true, false, bundle);
	}
    
    /**
     * 검색 결과 화면 이동
     */
    public void goSearchResult(MainListItem model, int menuOption) {
		// Builds the same bundle as goHotelMain; only the target, SearchResultActivity, differs.
		LogUtil.debug(logTag, "goSearchResult chck_in_dt  : " + checkinDate);
		LogUtil.debug(logTag, "goSearchResult chck_out_dt  : " + checkoutDate);
		LogUtil.debug(logTag, "goSearchResult rsvt_cnt  : " + roomNum);
		LogUtil.debug(logTag, "goSearchResult adult_cnt  : " + adultNum);
		LogUtil.debug(logTag, "goSearchResult child_cnt  : " + childNum);
		LogUtil.debug(logTag, "goSearchResult spinnerLoc  : " + spinnerLoc);
		LogUtil.debug(logTag, "goSearchResult spinnerAddress  : " + spinnerAddress);
		Bundle bundle = new Bundle();
		bundle.putParcelable("item", model);
		bundle.putInt("JOIN_MENU", menuOption);
		bundle.putString("checkin", checkinDate);
		bundle.putString("checkout", checkoutDate);
		bundle.putString("roomnum", roomNum);
		bundle.putString("adultnum", adultNum);
		bundle.putString("childnum", childNum);
		bundle.putInt("selectspinner1", spinnerLoc);
		bundle.putInt("selectspinner2", spinnerAddress);
		bundle.putString("code", model.getHotelCode());
		moveToActivity(SearchResultActivity.class, true, false, bundle);
	}
}
