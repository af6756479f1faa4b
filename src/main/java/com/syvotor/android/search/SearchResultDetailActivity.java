/*
 * Detail screen driven by a chain of requests. readIntentData picks the item and hotel code,
 * initViews fills in what the item itself holds, and onCreate sends the first request.
 * onGSINManagerResponse parses each reply into imgArray, detailItem, eventContents or eventItems,
 * and onGSINManagerPostResponse shows it and sends the next request: roomdetailimg leads to
 * roomdetailmsg, diningdetailimg to diningdetailmsg and then eventdininglist, and weddingdetailimg
 * to weddingdetailmsg, while packagedetailimg and eventdetailmsg end their chains. The banner
 * state is set up by setupImageSlider and released in onDestroy.
 */
package com.syvotor.android.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.reservation.Reservation1StepActivity;
import com.syvotor.android.user.LoginActivity;
import com.jaltelix.common.CommonUtil;
import com.jaltelix.common.DateUtil;
import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.xml2.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Detail of one row of SearchResultActivity, picked by the JOIN_MENU extra: 0 and 4 give a room
 * (modeOption 0) or a package (modeOption 1) from COMMON_ITEM as a SearchResultItem; 1 dining, 2
 * wedding and 3 events give a DiningWeddingItem. An image pager runs on top like the hotel main
 * screen, with the text of the item below it and the call, reservation and counselor buttons.
 * The detail requests are sent one after another: images first, then the message.
 */
@SuppressWarnings("rawtypes")
public class SearchResultDetailActivity extends BaseFragmentActivity {

	static final String TAG = SearchResultDetailActivity.class.getSimpleName();

	/**
	 * JOIN_MENU value, 0 when the extra is missing; a value outside 0 to 4 sets no item and sends
	 * no request.
	 */
	int menuOption;
	/**
	 * Taken from the code extra, else from the item; every request that names a hotel uses it.
	 */
	String hotelCode;

	/**
	 * Null when COMMON_MAIN_ITEM is absent; otherwise handed on to the adapter of the event rows.
	 */
	MainListItem mainListItem;
	/**
	 * Exactly one of this field and the next is set, chosen by menuOption: this one for 0 and 4,
	 * the next for 1 to 3, so code that reads either must check menuOption first.
	 */
	SearchResultItem searchResultItem;
	DiningWeddingItem diningWeddingItem;
	/**
	 * Filled from the room, dining or wedding message reply. The call button dials its numbers
	 * first, so it stays null for events, which dial the hotel instead.
	 */
	DetailItem detailItem;

	// 이미지 배너
	ViewPager pager;
	LinearLayout bannerMarkLayout;
	/**
	 * Kept so onDestroy can cancel the countdown; each setupImageSlider call replaces it.
	 */
	CountDownTimer autoScrollTimer;
	/**
	 * Reset to 0 together with markIndex when the marks are added, so the first page and the first
	 * highlighted mark agree.
	 */
	int pageIndex;
	int markIndex;

	private TextView titleText;
	private TextView msg1Text;
	private TextView msg2Text;
	private LinearLayout eventLayout;

	/**
	 * These are filled by onGSINManagerResponse on the worker thread and shown by
	 * onGSINManagerPostResponse.
	 */
	private ArrayList<String> imgArray;
	/**
	 * Set only by an eventdetailmsg reply whose data holds a detail node.
	 */
	private String eventContents;
	/**
	 * Rebuilt on each eventdininglist reply, so one reply never adds to an earlier reply's rows.
	 */
	private ArrayList<DiningWeddingItem> eventItems;

	/**
	 * Shared with ImagePagerAdapter, which reads both fields whenever it makes a page.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * readIntentData runs before super.onCreate, so the title is set before the base class reads
	 * it, as in SearchResultActivity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readIntentData();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_result_detail_activity);

		// initViews looks its views up by id, so it must come after setContentView; for events it
		// also starts the banner from the main banner name.
		initViews();

		// The first request of each kind; the rest follow from onGSINManagerPostResponse.
		NetworkInterface networkInterface = new NetworkInterface(this);
		switch (menuOption) {
		case 0: case 4:
			// modeOption 1 marks a package, which is found by product id; a room is found by hotel
			// code and its sequence.
			if (searchResultItem.getModeOption() == 1) {
				networkInterface.getPackageDetailImg("packagedetailimg", searchResultItem.getProductId());
			} else {
				networkInterface.getRoomDetailImg("roomdetailimg", hotelCode, searchResultItem.getSequence());
			}
			break;
		case 1:
			networkInterface.getDiningHotelListDetailImg("diningdetailimg", hotelCode, diningWeddingItem.getSeq());
			break;
		case 2:
			networkInterface.getWeddingHotelListDetailImg("weddingdetailimg", hotelCode, diningWeddingItem.getSeq());
			break;
		case 3:
			// Events have no image request, so this message is their only reply, and it sends no
			// hotel code.
			networkInterface.getEventDetailMsg("eventdetailmsg", diningWeddingItem.getSeq());
			break;
		}
	}

	/**
	 * COMMON_ITEM is a SearchResultItem for menus 0 and 4 and a DiningWeddingItem otherwise.
	 * COMMON_MAIN_ITEM is missing when the main screen's event popup opens this screen, so the
	 * hotel code then comes from the item.
	 */
	private void readIntentData() {
		// getExtras is null when the intent carries none, and the next line would then throw, so
		// callers must always pass extras.
		Bundle bundle = getIntent().getExtras();

		menuOption = bundle.getInt("JOIN_MENU", 0);
		mainListItem = (MainListItem) bundle.getParcelable("COMMON_MAIN_ITEM");

		switch (menuOption) {
		case 0: case 4:
			searchResultItem = (SearchResultItem) bundle.getParcelable("COMMON_ITEM");
			setActionBarTitle(R.string.title_activity_search_result);
			break;
		case 1:
			diningWeddingItem = (DiningWeddingItem) bundle.getParcelable("COMMON_ITEM");
			setActionBarTitle(R.string.title_activity_dining);
			break;
		case 2:
			diningWeddingItem = (DiningWeddingItem) bundle.getParcelable("COMMON_ITEM");
			setActionBarTitle(R.string.title_activity_wedding);
			break;
		case 3:
			diningWeddingItem = (DiningWeddingItem) bundle.getParcelable("COMMON_ITEM");
			setActionBarTitle(R.string.title_activity_event);
			break;
		}

		// Example: without a code extra this gives "", so the dining item's hotel code is used, or
		// for rooms and packages the main list item's, which must then be present.
		hotelCode = StringUtil.nullToEmpty(bundle.getString("code"));
		if (hotelCode.equals("")) {
			hotelCode = (diningWeddingItem != null) ? diningWeddingItem.getHotelCode() : mainListItem.getHotelCode();
		}

		LogUtil.debug(TAG, "initData menuOption  : " + menuOption);
		LogUtil.debug(TAG, "initData hotel_code  : " + hotelCode);
	}

	/**
	 * Fills the texts of the item and shows the buttons of its kind. Only rooms and packages can be
	 * reserved, since the reservation screen reads COMMON_ITEM as a SearchResultItem.
	 */
	private void initViews() {
		bannerMarkLayout = (LinearLayout) findViewById(R.id.searchResultDetailBannerMark);
		titleText = (TextView) findViewById(R.id.searchResultDetailTitle);
		msg1Text = (TextView) findViewById(R.id.searchResultDetailMsg1);
		msg2Text = (TextView) findViewById(R.id.searchResultDetailMsg2);
		eventLayout = (LinearLayout) findViewById(R.id.searchResultDetailEventLayout);

		View shareDoCall = findViewById(R.id.shareDoCall);
		View shareDoCallEvent = findViewById(R.id.shareDoCallEvent);
		View shareDoReservation = findViewById(R.id.shareDoReservation);
		View shareDoCounselor = findViewById(R.id.shareDoCounselor);
		View shareDoMoreInfo = findViewById(R.id.shareDoMoreInfo);

		// One listener instance serves all four buttons; the visibility settings below decide
		// which of them the user can reach.
		SearchResultDetailActivity$2 buttonClickListener = new SearchResultDetailActivity$2(this);
		shareDoCall.setOnClickListener(buttonClickListener);
		shareDoCallEvent.setOnClickListener(buttonClickListener);
		shareDoReservation.setOnClickListener(buttonClickListener);
		shareDoCounselor.setOnClickListener(buttonClickListener);
		shareDoMoreInfo.setOnClickListener(new SearchResultDetailActivity$6(this));

		// Result: menus 0 and 4 show call and reservation, 1 only call, 2 call, counselor and more
		// info, and 3 only the event call.
		shareDoCall.setVisibility(menuOption == 3 ? View.GONE : View.VISIBLE);
		shareDoCallEvent.setVisibility(menuOption == 3 ? View.VISIBLE : View.GONE);
		shareDoReservation.setVisibility((menuOption == 0 || menuOption == 4) ? View.VISIBLE : View.GONE);
		// The counselor and wedding pages exist for weddings and banquets only
		shareDoCounselor.setVisibility(menuOption == 2 ? View.VISIBLE : View.GONE);
		shareDoMoreInfo.setVisibility(menuOption == 2 ? View.VISIBLE : View.GONE);

		// Configures the shared ImageLoader singleton on every start of this screen: the newest
		// requests load first, disk cache files are named by the MD5 of the image URI, and memory
		// keeps one size of each image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
		.threadPriority(3)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
		.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
		.writeDebugLogs()
		.build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		// Loading, empty URI and failed load all show the same noimage drawable, so a page is
		// never left blank.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.noimage)
				.showImageForEmptyUri(R.drawable.noimage)
				.showImageOnFail(R.drawable.noimage)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();

		switch (menuOption) {
		case 0: case 4:
			titleText.setText(searchResultItem.getLocalizedProductName(this));
			// Korean description when isKorean holds, English for every other language.
			msg1Text.setText(StringUtil.convertBrToNewline(CommonUtil.isKorean(this) ?
					searchResultItem.getProductDescriptionKo() : searchResultItem.getProductDescriptionEn()));

			// The price line as in SearchResultAdapter: a room shows its rate, a package its
			// price and sale period.
			StringBuilder priceStr = new StringBuilder();
			// Only modeOption 1 adds a second line with the sale period; a room's price stays on
			// one line.
			if (searchResultItem.getModeOption() == 1) {
				priceStr.append(getString(R.string.search_result_sell_newline2)).append(" ");
				priceStr.append(StringUtil.formatThousands(searchResultItem.getProductPrice()));
				priceStr.append(getString(R.string.my_near_location_adapter_msg4)).append("\n");
				priceStr.append(getString(R.string.search_result_days)).append(" ");
				priceStr.append(DateUtil.formatDateWithDelimiter(searchResultItem.getParticipationStartDt(), '/'));
				priceStr.append(" ~ ");
				priceStr.append(DateUtil.formatDateWithDelimiter(searchResultItem.getParticipationEndDt(), '/'));
			} else {
				priceStr.append(getString(R.string.search_result_sell_newline)).append(" ");
				priceStr.append(StringUtil.formatThousands(searchResultItem.getProductPrice()));
				priceStr.append(getString(R.string.my_near_location_adapter_msg5));
			}
			msg2Text.setText(priceStr.toString());
			break;
		case 1: case 2:
			// msg1 is left untouched here; the message reply later appends the detail texts to it.
			titleText.setText(diningWeddingItem.getMenuName());
			msg2Text.setText(getString(R.string.dining_distributary) + " " + diningWeddingItem.getGoodsName());
			break;
		case 3:
			titleText.setText(diningWeddingItem.getSj());
			msg1Text.setText(StringUtil.convertBrToNewline(diningWeddingItem.getDc()));

			StringBuilder date = new StringBuilder(getString(R.string.dining_detail_content_title5)).append(" ");
			date.append(DateUtil.formatDateWithDelimiter(diningWeddingItem.getParticipationStartDate(), '/'));
			date.append(" ~ ");
			date.append(DateUtil.formatDateWithDelimiter(diningWeddingItem.getParticipationEndDate(), '/'));
			msg2Text.setText(date.toString());

			// An event has no image request; its main banner is the one page.
			imgArray = new ArrayList<String>();
			imgArray.add(diningWeddingItem.getMainBannerName());
			setupImageSlider(imgArray);
			break;
		}
	}

	/**
	 * Builds the auto-advancing banner as HotelMainActivity does: one mark per image, a 2 second
	 * timer that pages on and a posted runnable that attaches the adapter and page listener.
	 */
	private void setupImageSlider(ArrayList<String> imgArray) {

		// Marks come first, since adding them also resets pageIndex and markIndex to 0 before the
		// timer starts.
		addBannerMarks(imgArray);

		// The arguments are total time and tick interval in milliseconds: ticks about every
		// second, finishing after two.
		autoScrollTimer = new SearchResultDetailActivity$4(this, 2000, 1000, imgArray).start();

		pager = (ViewPager) findViewById(R.id.pager);
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one; posting defers the pager set-up to a later turn of that loop.
		new Handler().post(new SearchResultDetailActivity$5(this, imgArray));
	}

	/**
	 * Adds one mark per image. Only the first starts highlighted, matching the pager's page 0.
	 */
	private void addBannerMarks(ArrayList<String> imgArray) {
		LayoutInflater inflater = LayoutInflater.from(this);
		int length = imgArray.size();
		for (int i = 0; i < length; i++) {

			View markLayout = inflater.inflate(R.layout.share_mark, null);
			ImageView markImage = (ImageView) markLayout.findViewById(R.id.shareMarkImg);

			// Example with three images: marks in, out, out, with only the third hiding its
			// padding.
			markImage.setImageResource(i == 0 ? R.drawable.navi_hotelinfor_in : R.drawable.navi_hotelinfor_out);

			// The last mark hides its trailing padding
			if (i == (length - 1)) {
				markLayout.findViewById(R.id.shareMarkPadding).setVisibility(View.GONE);
			}

			bannerMarkLayout.addView(markLayout);
		}

		markIndex = 0;
		pageIndex = 0;
	}

	@Override
	public void onGSINManagerPreResponse(String bizId) {
		super.onGSINManagerPreResponse(bizId);
	}

	/**
	 * Only a reply with return code "0" is parsed. Image replies list imgList, imgList_1, ... rows
	 * with a file_nm each; message replies carry one detail node; the event dining list has
	 * eventList rows like the event list of SearchResultActivity.
	 */
	@Override
	public void onGSINManagerResponse(Object object, String bizId) {
		super.onGSINManagerResponse(object, bizId);
		LogUtil.error(TAG, "SearchResultDetailActivity onGSINManagerResponse : " + bizId);

		// The reply arrives as the client's map, unchanged by parseResult, with the reply node
		// stored under bizId.
		HashMap hmResult = (HashMap) object;

		String returnCode = GlobalConstantsLogic.getNetRtnCode(hmResult, bizId);

		// Dismissed before the return code check, so a failed reply also hides the progress.
		CommonUtil.dismissProgress();

		// Any other code leaves every field unchanged.
		if (!returnCode.equals("0")) {
			return;
		}

		// data's children are the rows, and getChildNameCount gives how many there are, which
		// bounds the loops below.
		XmlNode gn2 = ((XmlNode) hmResult.get(bizId)).getChildElements().get("data");
		HashMap<String, XmlNode> hmChildNode2 = gn2.getChildElements();
		int row_count2 = gn2.getChildNameCount();

		if (bizId.equals("roomdetailimg") || bizId.equals("packagedetailimg")
				|| bizId.equals("diningdetailimg") || bizId.equals("weddingdetailimg")) {

			// A fresh list per reply, so images never carry over from an earlier reply.
			imgArray = new ArrayList<String>();
			for (int nLoop = 0; nLoop < row_count2; nLoop++) {
				// Rows are keyed imgList, imgList_1, imgList_2 and so on; with a count of 3 those
				// three keys are tried, and an absent key is skipped.
				XmlNode gn = hmChildNode2.get(nLoop > 0 ? "imgList_" + nLoop : "imgList");
				if (gn != null) {
					// Each URL is the image server address followed directly by the row's file_nm.
					imgArray.add(AppConfig.imageServerUrl + gn.getChildElements().get("file_nm").getElementValue());
				}
			}
		} else if (bizId.equals("eventdetailmsg")) {

			XmlNode gn = hmChildNode2.get("detail");
			if (gn != null) {
				// dc holds the event text; without a detail node eventContents keeps its earlier
				// value.
				eventContents = gn.getChildElements().get("dc").getElementValue();
			}
		} else if (bizId.equals("roomdetailmsg") || bizId.equals("diningdetailmsg") || bizId.equals("weddingdetailmsg")) {

			XmlNode gn = hmChildNode2.get("detail");
			if (gn != null) {
				HashMap<String, XmlNode> subHmChildNode = gn.getChildElements();
				// Key 0, then menu_nm, text1 to text6 and the three telno fields, in that order.
				detailItem = new DetailItem(
						0,
						subHmChildNode.get("menu_nm").getElementValue(),
						subHmChildNode.get("text1").getElementValue(),
						subHmChildNode.get("text2").getElementValue(),
						subHmChildNode.get("text3").getElementValue(),
						subHmChildNode.get("text4").getElementValue(),
						subHmChildNode.get("text5").getElementValue(),
						subHmChildNode.get("text6").getElementValue(),
						subHmChildNode.get("telno").getElementValue(),
						subHmChildNode.get("telno2").getElementValue(),
						subHmChildNode.get("telno3").getElementValue());
			}
		} else if (bizId.equals("eventdininglist")) {

			eventItems = new ArrayList<DiningWeddingItem>();
			for (int nLoop = 0; nLoop < row_count2; nLoop++) {
				XmlNode gn = hmChildNode2.get(nLoop > 0 ? "eventList_" + nLoop : "eventList");
				if (gn != null) {
					// eventItem receives the row index nLoop, so a skipped key leaves a gap in the
					// indexes.
					eventItems.add(SearchResultActivity.eventItem(nLoop, gn.getChildElements()));
				}
			}
		}
	}

	@Override
	public void onGSINManagerErr(Object object, String bizId, Throwable throwable) {
		super.onGSINManagerErr(object, bizId, throwable);
	}

	/**
	 * Shows what the reply brought and sends the next request: images are followed by the message
	 * of rooms, dining and weddings, and the dining message by the events of that restaurant.
	 */
	@Override
	public void onGSINManagerPostResponse(String bizId) {
		super.onGSINManagerPostResponse(bizId);

		CommonUtil.dismissProgress();

		// A new NetworkInterface for each step, as onCreate makes one.
		NetworkInterface networkInterface = new NetworkInterface(this);

		if (bizId.equals("roomdetailimg") || bizId.equals("packagedetailimg")
				|| bizId.equals("diningdetailimg") || bizId.equals("weddingdetailimg")) {

			// A reply with no usable rows leaves imgArray empty or null, and no banner is built.
			if (imgArray != null && imgArray.size() > 0) {
				setupImageSlider(imgArray);
			}

			// packagedetailimg sends nothing further, so a package shows only its images and the
			// item's own texts.
			if (bizId.equals("roomdetailimg")) {
				networkInterface.getRoomDetailMsg("roomdetailmsg", hotelCode, searchResultItem.getSequence());
			} else if (bizId.equals("diningdetailimg")) {
				networkInterface.getDiningHotelListDetailMsg("diningdetailmsg", diningWeddingItem.getSeq());
			} else if (bizId.equals("weddingdetailimg")) {
				networkInterface.getWeddingHotelListDetailMsg("weddingdetailmsg", diningWeddingItem.getSeq());
			}
		} else if (bizId.equals("roomdetailmsg") || bizId.equals("diningdetailmsg") || bizId.equals("weddingdetailmsg")) {

			// The detail texts follow the item's own text, one per line, empty ones skipped
			if (detailItem != null) {
				// Example: msg1 "A" and texts "B", "", "C" give "A\nB\nC"; when msg1 is empty no
				// leading line break is added.
				StringBuilder sb = new StringBuilder(msg1Text.getText());
				String[] texts = { detailItem.getText1(), detailItem.getText2(), detailItem.getText3(),
						detailItem.getText4(), detailItem.getText5(), detailItem.getText6() };
				for (String text : texts) {
					if (!StringUtil.isEmpty(text)) {
						if (sb.length() > 0) {
							sb.append("\n");
						}
						sb.append(StringUtil.convertBrToNewline(text));
					}
				}
				msg1Text.setText(sb.toString());
			}

			if (bizId.equals("diningdetailmsg")) {
				// Only dining continues, with the events of that restaurant, found by its menu
				// name and hotel code.
				networkInterface.getEventDiningList("eventdininglist", diningWeddingItem.getMenuName(), hotelCode);
			}
		} else if (bizId.equals("eventdetailmsg")) {

			// An empty or missing dc keeps the description set by initViews.
			if (!StringUtil.isEmpty(eventContents)) {
				msg1Text.setText(StringUtil.convertBrToNewline(eventContents));
			}
		} else if (bizId.equals("eventdininglist")) {

			// Option 5 rows: white text, and a click opens that event's detail on top of this one
			if (eventItems != null && eventItems.size() > 0) {
				// Rows are built once through the adapter and added to a LinearLayout, so every
				// event row exists at once and none is recycled; a null convertView makes getView
				// build each one anew.
				DiningWeddingResultAdapter eventAdapter = new DiningWeddingResultAdapter(this, eventItems, 5, mainListItem, eventItems);
				for (int i = 0; i < eventAdapter.getCount(); i++) {
					eventLayout.addView(eventAdapter.getView(i, null, eventLayout),
							new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
			}
		}
	}

	/**
	 * Reached from the reservation button when the user is neither logged in nor verified. Like
	 * SearchResultActivity.goToLogin, it keeps the item in the application and opens login with
	 * JOIN_SCREEN 1; the reply comes back to onActivityResult as request 4051.
	 */
	void goToLogin() {

		((MainApplication) getApplication()).setSearchResultItem(searchResultItem);

		Bundle bundle = new Bundle();

		bundle.putInt("JOIN_SCREEN", 1);
		// 4051 is the request code onActivityResult checks before going on to the reservation
		// step.
		moveToActivityForResult(LoginActivity.class, false, false, bundle, 4051);
	}

	/**
	 * After login, a logged-in or verified user goes on to the first reservation step with this
	 * screen's extras, as the reservation button does.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug(TAG, "SearchResultDetailActivity onActivityResult requestCode : " + requestCode + " | resultCode : " + resultCode);

		// Other request codes, or a login that does not return RESULT_OK, do nothing here beyond
		// the base class.
		if (requestCode == 4051 && resultCode == RESULT_OK) {
			if (isLoggedIn() || isVerified()) {
				// Passes on this screen's own extras, so COMMON_ITEM reaches the reservation step
				// as it came in.
				moveToActivity(Reservation1StepActivity.class, true, false, getIntent().getExtras());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling stops a pending onFinish from paging after destroy
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
			autoScrollTimer = null;
		}
	}

	/**
	 * Each page is a new ImageView stretched to fill the pager, its image loaded from the URL.
	 */
	class ImagePagerAdapter extends PagerAdapter {
		private Context context;
		private ArrayList<String> imageUrls;

		public ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
			this.context = context;
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			// The list is held by reference, so a change to it shows only after
			// notifyDataSetChanged on this adapter.
			return imageUrls.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// A new ImageView for every page: pages are never reused, and destroyItem only removes
			// them.
			ImageView view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.FIT_XY);

			// The loader fills the view asynchronously and shows noimage until the image arrives
			// or fails.
			imageLoader.displayImage(imageUrls.get(position), view, displayOptions);
			((ViewPager) container).addView(view, 0);
			// The view itself is the page key, which isViewFromObject compares by identity.
			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
