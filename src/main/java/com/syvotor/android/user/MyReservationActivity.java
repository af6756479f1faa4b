/*
 * Shows the signed-in member's or verified guest's reservations in a list with a header row, or an
 * empty view when there are none. onCreate builds the views and then either opens the login screen
 * with request code 6000 or sends the "myreservationlist" request through NetworkInterface. When
 * the reply arrives, onGSINManagerResponse parses it into the shared reservationItems list, and
 * onGSINManagerPostResponse reads that list to pick the list or the empty view and to attach the
 * adapter and the click handler. A successful login result comes back through onActivityResult,
 * which sends the same request.
 */
package com.syvotor.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.common.CommonCodeItem;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.network.NetworkInterface;
import com.jaltelix.xml2.XmlNode;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 예약/주문조회
 */
public class MyReservationActivity extends BaseFragmentActivity {

	static final String TAG = MyReservationActivity.class.getSimpleName();

	// 예약 정보 리스트
	ArrayList<MyReservationInfoItem> reservationItems = null;
	/**
	 * Only one of reservationListView and emptyLayout is made visible at a time, and each place
	 * that shows one hides the other.
	 */
	private ListView reservationListView;
	private LinearLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 화면 타이틀 "예약/주문조회" 설정
		setActionBarTitle(R.string.title_activity_my_reservation_info);
		super.onCreate(savedInstanceState);
		beforeSetContentView();
		setContentView(R.layout.my_reservation_info_activity);

		initViews();

		// Login is required only when the user is neither logged in nor verified; either state is
		// enough to request the list.
		if (!isLoggedIn() && !isVerified()) {
			openLoginActivity();
		} else {
			loadReservationList();
		}
	}

	// setContentView 이전에 처리할 내용 없음
	private void beforeSetContentView() {
	}

	// 로그인 화면으로 이동 (결과는 onActivityResult 에서 처리)
	public void openLoginActivity() {
		Bundle bundle = new Bundle();
		bundle.putInt("JOIN_SCREEN", 1);
		// Request code 6000 must match the check in onActivityResult, where the login result is
		// handled.
		moveToActivityForResult(LoginActivity.class, false, false, bundle, 6000);
	}

	/**
	 * myreservationlist 리스트 가져오기
	 */
	private void loadReservationList() {
		// 예약 리스트 ID 가져오기
		String mber_id = "";

		// A member login takes precedence, so a user who is both logged in and verified is queried
		// by login id, not by the guest receive id.
		if (isLoggedIn()) {
			mber_id = getLoginId();

		} else if (isVerified()) {
			mber_id = ((MainApplication) getApplication()).getNoMemberReceiveId();
		}


		// With no usable id, the empty view is shown straight away and no network request is sent.
		if (mber_id == null || mber_id.equals("")) {
			// 예약 던져줄 아이디가 없을때
			reservationListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			// 예약 던져줄 아이디가 있을때 리스트 가져오기
			NetworkInterface ni = new NetworkInterface(this);
			// The bizId "myreservationlist" is the key that both response callbacks test before
			// handling the reply.
			ni.getMyReservationList("myreservationlist", mber_id);
		}
	}

	/**
	 * 상단 타이틀 영역을 서브 타이틀로 교체하고, 리스트에 헤더를 붙인다.
	 */
	private void initViews() {

		LayoutInflater inflater = LayoutInflater.from(this);

		// prepare header
		LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.my_reservation_info_header, null);

		LinearLayout detailTitleLayout = (LinearLayout) findViewById(R.id.detailTitleLayout);
		detailTitleLayout.removeAllViews();
		LinearLayout subLayout = (LinearLayout) inflater.inflate(
				R.layout.layout_sub_title_white_simple, null);
		TextView text = (TextView) subLayout.findViewById(R.id.layoutSubTitle);
		text.setText(R.string.my_reservation_title);
		detailTitleLayout.addView(subLayout);

		// These two fields must be set here before any response callback runs, because
		// onGSINManagerPostResponse and loadReservationList toggle them.
		reservationListView = (ListView) findViewById(R.id.subList);
		emptyLayout = (LinearLayout) findViewById(R.id.myReservationInfoNonList);

		// The header is added here, before onGSINManagerPostResponse calls setAdapter, since older ListView
		// versions reject addHeaderView after an adapter is set. Because of the header, list
		// positions are offset by one. The header itself is not selectable.
		reservationListView.addHeaderView(headerView, null, false);
	}

	@Override
	public void onGSINManagerPreResponse(String bizId) {
		super.onGSINManagerPreResponse(bizId);
	}

	/**
	 * 예약 상태 코드 목록과 예약 리스트를 응답에서 읽어 reservationItems 에 담는다.
	 */
	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		super.onGSINManagerResponse(object, bizId);
		LogUtil.error(TAG, "MyReservationActivity onGSINManagerResponse : " + bizId);
		// The reply object is expected to be a HashMap keyed by bizId, holding an XmlNode for that
		// request.
		HashMap hmResult = (HashMap) object;

		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);
		String returnMsg = GlobalConstantsLogic.getNetRtnMsg(hmResult, bizId);

		CommonUtil.dismissProgress();

		LogUtil.error(TAG, "MyReservationActivity onGSINManagerResponse returnCode : " + returnCode);
		LogUtil.error(TAG, "MyReservationActivity onGSINManagerResponse returnMsg : " + returnMsg);

		// A non-zero return code leaves reservationItems as it was. onGSINManagerPostResponse then decides
		// between the list and the empty view.
		if (returnCode.equals("0")) {
			if (bizId.equals("myreservationlist")) {
				XmlNode gn1 = (XmlNode) hmResult.get(bizId);
				HashMap<String, XmlNode> hmChildNode1 = gn1.getChildElements();
				XmlNode gn2 = hmChildNode1.get("data");
				HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
				int row_count1 = gn1.getChildNameCount();
				int row_count2 = gn2.getChildNameCount();
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count1 : " + row_count1);
				LogUtil.debug(TAG, "onGSINMangerResponse data row_count2 : " + row_count2);

				ArrayList<CommonCodeItem> codeArray = new ArrayList<CommonCodeItem>();

				// The same list object is cleared and reused across replies, so each reply
				// replaces the earlier entries rather than adding to them.
				if (reservationItems == null) {
					reservationItems = new ArrayList<MyReservationInfoItem>();
				} else {
					reservationItems.clear();
				}

				// Each repeated child of the data node is keyed by its base name for the first
				// copy and by the base name plus "_index" after that. For example, with row_count2
				// = 3, this loop looks up rsvt_proc_stat_nm, rsvt_proc_stat_nm_1 and
				// rsvt_proc_stat_nm_2, and it skips any name that is absent.
				if (row_count2 > 0) {
					String name;
					// #1. 예약 상태 코드 배열 저장 하는 곳
					for (int i = 0; i < row_count2; i++) {

						if (i > 0) {
							name = "rsvt_proc_stat_nm";
							name = name + "_" + Integer.toString(i);
						} else {
							name = "rsvt_proc_stat_nm";
						}
						LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
						XmlNode subGn = hmChildNode2.get(name);

						if (subGn != null) {
							HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();

							// Each status entry is expected to carry code_id, code_nm and
							// code_nm_en children, since their values are read directly.
							String code_id = subHmChildNode.get("code_id").getElementValue();
							String code_nm = subHmChildNode.get("code_nm").getElementValue();
							String code_nm_en = subHmChildNode.get("code_nm_en").getElementValue();

							LogUtil.debug(TAG, "onGSINMangerResponse code_id : " + code_id);
							LogUtil.debug(TAG, "onGSINMangerResponse code_nm : " + code_nm);
							LogUtil.debug(TAG, "onGSINMangerResponse code_nm_en : " + code_nm_en);

							// On a Korean locale, the server's name is kept, except that code
							// M0823 takes its label from a string resource. On any other locale,
							// the English name is used.
							if (CommonUtil.isKorean(this)) {
								if (code_id.equals("M0823")) {
									code_nm = getString(R.string.my_reservation_state_complete);
									LogUtil.debug(TAG, "onGSINMangerResponse code_value : " + code_nm);
								}
							} else {
								code_nm = code_nm_en;
							}

							CommonCodeItem codeItem = new CommonCodeItem(i, code_id, code_nm);
							codeArray.add(codeItem);
						}
					}

					// The reservation pass uses the same row_count2 bound and naming scheme as the
					// status pass, so with row_count2 = 2 it reads reservationList and
					// reservationList_1.
					if (row_count2 > 0) {
						// #2. 예약 리스트 getting
						for (int i = 0; i < row_count2; i++) {

							if (i > 0) {
								name = "reservationList";
								name = name + "_" + Integer.toString(i);
							} else {
								name = "reservationList";
							}
							LogUtil.debug(TAG, "onGSINMangerResponse name : " + name);
							XmlNode subGn = hmChildNode2.get(name);

							if (subGn != null) {
								HashMap<String, XmlNode> subHmChildNode = subGn.getChildElements();

								String hotel_code = subHmChildNode.get("hotel_code").getElementValue();
								String prod_name_kor = subHmChildNode.get("prod_name_kor").getElementValue();
								String prod_name_eng = subHmChildNode.get("prod_name_eng").getElementValue();
								String prod_name_chn = subHmChildNode.get("prod_name_chn").getElementValue();
								String prod_name_jpn = subHmChildNode.get("prod_name_jpn").getElementValue();

								String rsvt_no = subHmChildNode.get("rsvt_no").getElementValue();
								String rsvt_proc_stat = subHmChildNode.get("rsvt_proc_stat").getElementValue();

								String codeNm = "";

								// The status name is found by a linear scan where the first
								// matching code wins. When no code matches, codeNm stays "" and
								// the item is still added.
								int length = codeArray.size();
								for (int j = 0; j < length; j++) {
									String value = codeArray.get(j).getCode();
									String codeName = codeArray.get(j).getName();

									if (rsvt_proc_stat.equals(value)) {
										codeNm = codeName;
										break;
									}
								}

								String rsvt_date = subHmChildNode.get("rsvt_date").getElementValue();

								LogUtil.debug(TAG, "onGSINMangerResponse hotel_code : " + hotel_code);
								LogUtil.debug(TAG, "onGSINMangerResponse prod_name_kor : " + prod_name_kor);
								LogUtil.debug(TAG, "onGSINMangerResponse prod_name_eng : " + prod_name_eng);
								LogUtil.debug(TAG, "onGSINMangerResponse prod_name_chn : " + prod_name_chn);
								LogUtil.debug(TAG, "onGSINMangerResponse prod_name_jpn : " + prod_name_jpn);
								LogUtil.debug(TAG, "onGSINMangerResponse rsvt_no : " + rsvt_no);
								LogUtil.debug(TAG, "onGSINMangerResponse rsvt_proc_stat : " + rsvt_proc_stat);
								LogUtil.debug(TAG, "onGSINMangerResponse codeNm : " + codeNm);
								LogUtil.debug(TAG, "onGSINMangerResponse rsvt_date : " + rsvt_date);

								// The displayed hotel name comes from the application's lookup by
								// hotel_code, not from the reply.
								String hotelName = ((MainApplication) getApplication()).getHotelNameByCode(this, hotel_code);

								// The first two arguments are the loop index and that index plus
								// one, so the entry read at i = 0 passes 0 and 1.
								reservationItems.add(new MyReservationInfoItem(i, i + 1, hotel_code,
										prod_name_kor, prod_name_eng, prod_name_chn, prod_name_jpn, rsvt_no,
										rsvt_proc_stat, codeNm, hotelName, rsvt_date));
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onGSINManagerPostResponse(String bizId) {
		super.onGSINManagerPostResponse(bizId);
		CommonUtil.dismissProgress();

		if (bizId.equals("myreservationlist")) {
			// 예약 상품 리스트가 없다면
			if (reservationItems == null || reservationItems.size() <= 0) {
				reservationListView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				// 예약 상품 리스트가 있다면
				emptyLayout.setVisibility(View.GONE);
				reservationListView.setVisibility(View.VISIBLE);

				// A new adapter and click listener are installed on each successful post-response,
				// wrapping the current reservationItems list.
				MyReservationInfoAdapter adapter = new MyReservationInfoAdapter(this, reservationItems);
				reservationListView.setAdapter(adapter);
				// 아이템 클릭시 예약 조회 상세로 이동
				reservationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					// 아이템 선택시 예약 상세화면으로 연결
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						LogUtil.debug(TAG, "onGSINManagerPostResponse onItemClick position : " + position);

						// 리스트 헤더가 0번 위치를 차지하므로 한 칸 당겨서 가져온다
						Bundle bundle = new Bundle();
						// Because of the header, position 1 maps to list index 0, position 2 to
						// index 1, and so on.
						bundle.putParcelable("COMMON_ITEM", reservationItems.get(position - 1));

						moveToActivity(MyReservationDetailActivity.class, true, false, bundle);
					}
				});
			}
		}
	}

	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		super.onGSINManagerErr(object, bizId, throwable);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug(TAG, "MyReservationActivity onActivityResult requestCode : " + requestCode + " | resultCode : "
				+ resultCode);

		// 로그인 결과를 확인 후 예약 리스트 API 요청
		if (requestCode == 6000) {
			// A successful result re-checks both login states before loading, so a RESULT_OK with
			// neither state set leaves the screen without a request. Any other result closes this
			// screen.
			if (resultCode == RESULT_OK) {
				LogUtil.debug(TAG, "MyReservationActivity onActivityResult isLogin : " + isLoggedIn()
						+ " | isNoMemberLogin : " + isVerified());

				if (isLoggedIn() || isVerified()) {
					loadReservationList();
				}
			} else {
				finish();
			}
		}
	}

	@Override
	public void onPositiveButtonClick(int requestId, Object object) {
		// Only logs the request id, and it does not call the superclass.
		LogUtil.debug(TAG, "MyReservationActivity onPositiveButtonClick 2 requestId : " + requestId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug(TAG, "MyReservationActivity onPause");
	}

	/**
	 * A new intent is only logged, and the list is not reloaded here.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.debug(TAG, "MyReservationActivity onNewIntent");
	}

	@Override
	protected void onResume() {
		// Resuming only logs, so returning from the detail screen does not refresh the list.
		super.onResume();
		LogUtil.debug(TAG, "MyReservationActivity onResume");
	}

}
