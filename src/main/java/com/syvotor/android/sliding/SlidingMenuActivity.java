/*
 * Shows a slide-in side menu with a header of login/logout, reservation and close buttons, and an
 * expandable list built from the application's hotel list plus a fixed information group. The
 * header buttons do not navigate themselves. They write the target screen's simple class name into
 * the launching intent, set RESULT_OK and finish, so the caller makes the move. A tap on a child
 * in a hotel group starts a search or map screen for that hotel, and a tap in the information
 * group opens a web page or the membership screen.
 */
package com.syvotor.android.sliding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseActivity;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.map.MapPointActivity;
import com.syvotor.android.membership.AmbatelMemberShipMainActivity;
import com.syvotor.android.search.SearchResultActivity;
import com.syvotor.android.user.LoginActivity;
import com.syvotor.android.user.LoginCompleteActivity;
import com.syvotor.android.user.MyReservationActivity;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.gsutil.and.KeyValueItem;
import com.jaltelix.gsutil.and.TitleViewFactory;

import java.util.ArrayList;

public class SlidingMenuActivity extends BaseActivity {

	/**
	 * Children of this list route to the hotel and information screens; it is set in setupViews
	 * and also collapsed from the expand listener.
	 */
	ExpandableListView expandList;

	/**
	 * Kept as a field so the expand listener can read the group count.
	 */
	ExpandableListAdapter adapter;

	/**
	 * Used as the log tag for each debug line in this activity.
	 */
	public final static String simpleClassName = SlidingMenuActivity.class.getSimpleName();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug(simpleClassName, "SlidingMenuActivity onActivityResult requestCode : " + requestCode + " | resultCode : " + resultCode);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.right_start_enter, R.anim.right_start_exit);
	}

	private void onPreCreate() {
	}

	/**
	 * Registers this activity under key 3 in the application's activity stack before anything
	 * else; onDestroy removes the same key, so the two keys must stay in step.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((MainApplication) this.getApplication()).getActivityStack().put(3, this);
		onPreCreate();
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView or Android throws, and setupViews
		// needs the inflated layout, so this order is fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.left_start_enter, R.anim.left_start_exit);
		setContentView(R.layout.activity_sliding_main);

		setupViews();
	}

	@Override
	protected void onDestroy() {
		((MainApplication) this.getApplication()).getActivityStack().remove(3);
		super.onDestroy();
	}

	/**
	 * Binds the header buttons and builds a flat KeyValueItem list for
	 * SlidingExpandableListAdapter. Type 0 entries are headers, type 1 entries wrap one hotel each
	 * and type 2 is a fixed sub entry.
	 */
	private void setupViews() {
		ImageButton slidingLoginOut = (ImageButton) findViewById(R.id.slidingLoginOut);
		ImageButton slidingMyInfo = (ImageButton) findViewById(R.id.slidingMyInfo);
		ImageButton slidingClose = (ImageButton) findViewById(R.id.slidingClose);
		expandList = (ExpandableListView) findViewById(R.id.expandList1);

		// The icon shows logout when either the session is valid or the user is verified, and
		// login otherwise.
		if (isSessionValid() || isVerified()) {
			slidingLoginOut.setImageResource(R.drawable.selector_sliding_logout);
		} else {
			slidingLoginOut.setImageResource(R.drawable.selector_sliding_login);
		}

		slidingLoginOut.setOnClickListener(clickListener);
		slidingMyInfo.setOnClickListener(clickListener);
		slidingClose.setOnClickListener(clickListener);
		
		ArrayList<KeyValueItem> keyValueArrays = new ArrayList<KeyValueItem>();
		keyValueArrays.add(new KeyValueItem(0, getString(R.string.expand_bunryu_1))); // 분류 1
		mainItems = ((MainApplication) this.getApplication()).getHotelListItemStack();
		int length = mainItems.size();
		for (int i = 0; i < length; i++) {
			keyValueArrays.add(new KeyValueItem(1, mainItems.get(i))); // MainListItem
		}

		// Appended after all hotel entries. The child handler depends on this order when it treats
		// group size+2 as the information group.
		keyValueArrays.add(new KeyValueItem(0, getString(R.string.expand_bunryu_2))); // 분류 2 
		keyValueArrays.add(new KeyValueItem(2, getString(R.string.expand_sub_2)));

		adapter = new SlidingExpandableListAdapter(this, keyValueArrays, 0);

		expandList.setAdapter(adapter);
		// Opens group 1, which the child handler maps to the hotel under key 0.
		expandList.expandGroup(1);

		// Returning false lets the list toggle the group itself, which in turn fires the expand
		// listener below.
		expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return false;
			}
		});
		expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

				LogUtil.debug(simpleClassName, "onChildClick groupPosition : " + groupPosition + " | childPosition : " + childPosition);

				Bundle bundle = new Bundle();
				
				// Upper bound for hotel groups. With 3 hotels, length is 4, so groups 1 to 3 are
				// hotels under keys 0 to 2.
				int length = mainItems.size() + 1;
				
				// Each hotel search opens with check-in from DateUtil.getCurrentDate and check-out
				// from addDays(1, ...) on it, with one room, one adult and no children.
				String dateIn = DateUtil.getCurrentDate();
				String dateOut = DateUtil.addDays(1, dateIn);
				// Looked up before the range check under key groupPosition-1. SparseArray returns
				// null for an absent key, and the item is only used inside the hotel branch.
				MainListItem mainItem = mainItems.get(groupPosition-1);
				
				if(groupPosition > 0 && groupPosition < length) { // 호텔 항목
					
					// Children 0 to 2 open SearchResultActivity with the same bundle except
					// JOIN_MENU, which carries the child index. Child 3 opens the map.
					switch (childPosition) {
						case 0:
							bundle.putInt("JOIN_MENU", 0);
							bundle.putParcelable("item", mainItem);
							bundle.putString("code", mainItem.getHotelCode());
							bundle.putString("checkin", dateIn);
							bundle.putString("checkout", dateOut);
							bundle.putString("roomnum", String.valueOf(1));
							bundle.putString("adultnum", String.valueOf(1));
							bundle.putString("childnum", String.valueOf(0));
							startMainActivity(SearchResultActivity.class, true, false, bundle);
							break;

						case 1:
							bundle.putInt("JOIN_MENU", 1);
							bundle.putParcelable("item", mainItem);
							bundle.putString("code", mainItem.getHotelCode());
							bundle.putString("checkin", dateIn);
							bundle.putString("checkout", dateOut);
							bundle.putString("roomnum", String.valueOf(1));
							bundle.putString("adultnum", String.valueOf(1));
							bundle.putString("childnum", String.valueOf(0));
							startMainActivity(SearchResultActivity.class, true, false, bundle);
							break;

						case 2:
							// Special hotels skip the search and show the map exactly as child 3
							// does, with JOIN_MENU 4 and a one-item COMMON_ARRAY.
							if (((MainApplication) getApplication()).isSpecialHotel(mainItem.getHotelCode())) {

								ArrayList<MainListItem> nearLocations = new ArrayList<MainListItem>();
								nearLocations.add(mainItem);
								bundle.putInt("JOIN_MENU", 4);
								bundle.putParcelableArrayList("COMMON_ARRAY", nearLocations);
								startMainActivity(MapPointActivity.class, true, false, bundle);

							} else {
								bundle.putInt("JOIN_MENU", 2);
								bundle.putParcelable("item", mainItem);
								bundle.putString("code", mainItem.getHotelCode());
								bundle.putString("checkin", dateIn);
								bundle.putString("checkout", dateOut);
								bundle.putString("roomnum", String.valueOf(1));
								bundle.putString("adultnum", String.valueOf(1));
								bundle.putString("childnum", String.valueOf(0));
								startMainActivity(SearchResultActivity.class, true, false, bundle);
							}
							break;

						case 3:
							ArrayList<MainListItem> nearLocations = new ArrayList<MainListItem>();
							nearLocations.add(mainItem);
							bundle.putInt("JOIN_MENU", 4);
							bundle.putParcelableArrayList("COMMON_ARRAY", nearLocations);
							startMainActivity(MapPointActivity.class, true, false, bundle);
							break;
					}
				} else if(groupPosition == mainItems.size() + 2) {
					Intent intent = null;
					switch (childPosition) {
					case 0:
						// Children 0 and 2 choose their page by CommonUtil.isKorean; children 3 to
						// 5 always open the same URL.
						boolean isKorean = CommonUtil.isKorean(SlidingMenuActivity.this);
						Uri uri;
						if(isKorean){
							uri = Uri.parse("https://www.hotel-kr.example/information/introduce.do?gnbCode=030000&lnbCode=030101");
						}else{
							uri = Uri.parse("https://www.hotel-en.example/information/introduce.do?gnbCode=030000&lnbCode=030101");
						}
						intent = new Intent( android.content.Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;

					case 1: // 멤버십
						// Started without a bundle, unlike the hotel entries.
						startMainActivity(AmbatelMemberShipMainActivity.class, true, true);
						break;

					case 2: // 1:1 문의
						isKorean = CommonUtil.isKorean(SlidingMenuActivity.this);
						if(isKorean){
							uri = Uri.parse("https://www.hotel-kr.example/customer/contactusInsert.do?gnbCode=160000&lnbCode=160200");
						}else{
							uri = Uri.parse("https://www.hotel-en.example/customer/contactusInsert.do?gnbCode=030000&lnbCode=030302");
						}
						intent = new Intent( android.content.Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;

					case 3: // 자주하는 질문
						uri = Uri.parse("https://www.hotel-kr.example/customer/selectFaqList.do?gnbCode=160000&lnbCode=160300");
						intent = new Intent( android.content.Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;
					case 4:
						uri = Uri.parse("https://www.hotel-kr.example/customer/membershipJoin.do?gnbCode=180000&lnbCode=180100");
						intent = new Intent( android.content.Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;
						
					// The privacy policy is on the Korean site only, whatever the locale.
					case 5: // 개인정보 보호정책
						uri = Uri.parse("https://www.hotel-kr.example/customer/privacy.do?gnbCode=170000&lnbCode=170100");
						intent = new Intent( android.content.Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;
					}
				}

				// Returns false for every child, even after a screen was started.
				return false;
			}
		});
		expandList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {

			}
		});
		expandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {

				// 펼친 그룹 외의 그룹은 모두 접는다
				int length = adapter.getGroupCount();
				// Collapses every other group so at most one stays open. With 4 groups, expanding
				// group 2 collapses 0, 1 and 3.
				for (int j = 0; j < length; j++) {
					if (j == groupPosition)
						continue;
					expandList.collapseGroup(j);
				}
			}
		});
	}

	/**
	 * Reuses the launching intent as the result, so the caller gets its own extras back plus
	 * INTENT_SLIDING_MOVE naming the screen to open.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent = SlidingMenuActivity.this.getIntent();

			switch (v.getId()) {

				case R.id.slidingLoginOut: 		// 로그인/아웃 버튼
					if(isSessionValid()) {							// 세션 유무
						intent.putExtra("INTENT_SLIDING_MOVE", LoginCompleteActivity.class.getSimpleName());
						SlidingMenuActivity.this.setResult(Activity.RESULT_OK, intent);
						SlidingMenuActivity.this.finish();
					} else {										// 로그인 화면
						intent.putExtra("INTENT_SLIDING_MOVE", LoginActivity.class.getSimpleName());
						SlidingMenuActivity.this.setResult(Activity.RESULT_OK, intent);
						SlidingMenuActivity.this.finish();
					}
					break;

				case R.id.slidingMyInfo: 		// 예약내역
					intent.putExtra("INTENT_SLIDING_MOVE", MyReservationActivity.class.getSimpleName());
					SlidingMenuActivity.this.setResult(Activity.RESULT_OK, intent);
					SlidingMenuActivity.this.finish();
					break;

				case R.id.slidingClose: 		// 닫기 버튼
					// Finishes without setResult, so the caller receives RESULT_CANCELED and no
					// move target.
					SlidingMenuActivity.this.finish();
					break;
			}
		}
	};

	/**
	 * Builds a title row. It reuses convertView when one is given, which must then be a
	 * LinearLayout holding addSubTitle. Otherwise it inflates layout_sub_add_title, then sets the
	 * title text.
	 */
	private TitleViewFactory subTitleViewFactory = new TitleViewFactory() {
		@Override
		protected View createView(String title, int groupPosition, View convertView, ViewGroup parent) {

			LinearLayout layout = (LinearLayout) convertView;

			if (convertView == null) {
				LayoutInflater layoutInflater = getLayoutInflater();
				layout = (LinearLayout) layoutInflater.inflate(R.layout.layout_sub_add_title, null);
			}

			TextView textMsg = (TextView) layout.findViewById(R.id.addSubTitle);
			textMsg.setText(title);

			return layout;
		}
	};

	/**
	 * Holds the application's hotel list, filled in setupViews and read by the child handler. Both
	 * look items up by key, from 0 up to size-1, so the keys are expected to run from 0 without
	 * gaps; a missing key yields null.
	 */
	SparseArray<MainListItem> mainItems;
}
