/*
 * Robolectric tests for the detail screen, opened from a row of a room/package list or a
 * restaurant, hall or event list. detailOf() taps a row or one of its views on the list screen,
 * checks that the started intent targets SearchResultDetailActivity, and builds that activity from
 * it. text(), mark() and click() read a TextView, a banner mark's drawable and the intent started
 * by a button. The package test repeats the login round trip: LoginActivity for a result,
 * SearchSupport.logIn, then the result code fed back so that step 1 starts.
 */
package com.syvotor.android.search;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.search.SearchSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import com.syvotor.android.reservation.Reservation1StepActivity;
import com.syvotor.android.user.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The detail screen of a room, a package, a restaurant, a hall and an event (opened from their lists). */
@RunWith(RobolectricTestRunner.class)
public class SearchResultDetailActivityTest {

	/** Taps the content of row of the list on screen a and opens the detail screen it starts. */
	static SearchResultDetailActivity detailOf(Activity a, int row, int viewId) throws Exception {
		// The detail is reached from whatever activity owns searchResultMainList, so one helper
		// serves the search result screen and the dining, wedding and event lists.
		ListView list = a.findViewById(R.id.searchResultMainList);
		// A fresh row view comes from the adapter; a viewId of 0 clicks the whole row, and any
		// other id clicks that view inside the row.
		View v = list.getAdapter().getView(row, null, list);
		(viewId == 0 ? v : v.findViewById(viewId)).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchResultDetailActivity.class.getName(), intent.getComponent().getClassName());
		SearchResultDetailActivity d = Robolectric.buildActivity(SearchResultDetailActivity.class, intent).setup().get();
		settle();
		return d;
	}

	static String text(Activity a, int id) {
		// Carriage returns are dropped so texts with CRLF line breaks compare equal to the
		// "\n"-joined expectations.
		return ((TextView) a.findViewById(id)).getText().toString().replace("\r", "");
	}

	static int mark(Activity a, int i) {
		LinearLayout marks = a.findViewById(R.id.searchResultDetailBannerMark);
		ImageView img = marks.getChildAt(i).findViewById(R.id.shareMarkImg);
		// Returns the drawable resource id the mark image was created from, so the tests compare
		// marks against R.drawable ids.
		return shadowOf(img.getDrawable()).getCreatedFromResId();
	}

	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void roomDetailShowsItsImagesTextsAndCallsTheDesk() throws Exception {
		SearchResultActivity list = SearchResultActivityTest.open("H0001", "20270310", "20270312", "1", "3");
		// Row 1 is the first room under the Rooms header, the same 370,000 KRW room the list test
		// shows.
		SearchResultDetailActivity d = detailOf(list, 1, R.id.searchResultRoomItemContentLayout);
		assertEquals("Standard Double", text(d, R.id.searchResultDetailTitle));
		assertEquals("24 m² room\n1 double bed\nSize: 24 m²\nBeds: 1 double bed\nCheck-in 15:00, check-out 12:00",
				text(d, R.id.searchResultDetailMsg1));
		assertEquals("Room rate 370,000 KRW", text(d, R.id.searchResultDetailMsg2));

		ViewPager pager = d.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// Two images give two marks; the current page's mark uses the "in" drawable and every
		// other mark the "out" drawable.
		assertEquals(R.drawable.navi_hotelinfor_in, mark(d, 0));
		assertEquals(R.drawable.navi_hotelinfor_out, mark(d, 1));
		// Letting 2.1 seconds pass moves the pager to page 1 and swaps the marks; a further 2.1
		// seconds brings it back to page 0, so the two pages cycle.
		settle(2100);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.navi_hotelinfor_out, mark(d, 0));
		assertEquals(R.drawable.navi_hotelinfor_in, mark(d, 1));
		settle(2100);
		assertEquals(0, pager.getCurrentItem());

		Intent dial = click(d, R.id.shareDoCall);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("0261001001", dial.getData().getSchemeSpecificPart().replaceAll("\\D", ""));
		// A room detail hides the counselor button.
		assertEquals(View.GONE, d.findViewById(R.id.shareDoCounselor).getVisibility());
	}

	@Test
	public void reserveFromAPackageLogsInFirstThenOpensStepOne() throws Exception {
		// July dates, so the summer package falls inside its sale period and is listed.
		SearchResultActivity list = SearchResultActivityTest.open("H0031", "20270710", "20270711", "1", "2");
		// rooms in rows 1-4, then the packages: the weekend stay, then the summer package
		SearchResultDetailActivity d = detailOf(list, 7, R.id.searchResultRoomItemContentLayout);
		assertEquals("Summer Pool Package", text(d, R.id.searchResultDetailTitle));
		assertEquals("Package price 285,000 KRW~\nSale period 2027/06/01 ~ 2027/08/31", text(d, R.id.searchResultDetailMsg2));
		assertEquals(3, ((ViewPager) d.findViewById(R.id.pager)).getAdapter().getCount());

		d.findViewById(R.id.shareDoReservation).performClick();
		ShadowActivity.IntentForResult login = shadowOf(d).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(4051, login.requestCode);
		Activity done = logIn(login.intent, "tom02", "secret99");
		shadowOf(d).receiveResult(login.intent, shadowOf(done).getResultCode(), null);
		Intent step1 = shadowOf(d).getNextStartedActivity();
		assertEquals(Reservation1StepActivity.class.getName(), step1.getComponent().getClassName());
		SearchResultItem item = step1.getParcelableExtra("COMMON_ITEM");
		assertEquals("K0031SUMMER", item.getProductId());
		// A package reaches step 1 with mode option 1, and the stay's check-in date goes along as
		// its own extra.
		assertEquals(1, item.getModeOption());
		assertEquals("20270710", step1.getStringExtra("checkin"));
	}

	@Test
	public void restaurantDetailShowsItsTextsAndCallsTheRestaurant() throws Exception {
		// Row 0 of the list that open(1, ...) builds for H0011, clicked as a whole row (viewId 0).
		SearchResultDetailActivity d = detailOf(DiningWeddingEventListTest.open(1, "H0011"), 0, 0);
		assertEquals("Sora", text(d, R.id.searchResultDetailTitle));
		assertEquals("Seasonal dishes from local produce\nLunch 12:00-14:30, dinner 18:00-22:00\n40 seats",
				text(d, R.id.searchResultDetailMsg1));
		assertEquals("Category: Japanese", text(d, R.id.searchResultDetailMsg2));
		assertEquals(2, ((ViewPager) d.findViewById(R.id.pager)).getAdapter().getCount());
		// A restaurant detail hides the reserve button and calls the restaurant's own number.
		assertEquals(View.GONE, d.findViewById(R.id.shareDoReservation).getVisibility());
		assertEquals("0261001111", click(d, R.id.shareDoCall).getData().getSchemeSpecificPart().replaceAll("\\D", ""));

		// the restaurant's own events follow, and a row opens that event's detail on top
		LinearLayout events = d.findViewById(R.id.searchResultDetailEventLayout);
		assertEquals("Omakase Week\nA chef's counter menu\nof twelve seasonal courses\n2026/01/01 ~ 2035/12/31\n"
				+ "Sake Pairing Evening\nFive sakes paired with the chef's dishes\n2026/01/01 ~ 2035/12/31\n",
				TestSupport.texts(events).replace("\r", ""));
		// Child 1 is the second event row; it starts the event's detail with JOIN_MENU 3 and the
		// event item (seq 307) under COMMON_ITEM.
		events.getChildAt(1).performClick();
		Intent event = shadowOf(d).getNextStartedActivity();
		assertEquals(3, event.getIntExtra("JOIN_MENU", -1));
		assertEquals("307", ((DiningWeddingItem) event.getParcelableExtra("COMMON_ITEM")).getSeq());
		// The restaurant detail stays open under the event detail.
		assertTrue(!d.isFinishing());
	}

	@Test
	public void hallDetailOpensTheHotelsContactAndWeddingPages() throws Exception {
		SearchResultDetailActivity d = detailOf(DiningWeddingEventListTest.open(2, "H0013"), 1, 0);
		assertEquals("Suwon Room", text(d, R.id.searchResultDetailTitle));
		assertEquals("Category: Banquet", text(d, R.id.searchResultDetailMsg2));
		// The counselor and more-info buttons each start ACTION_VIEW with a web address; the
		// second carries the brand and hotel codes as query parameters.
		Intent page = click(d, R.id.shareDoCounselor);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString(), page.getDataString().startsWith("https://site-b.example/daegu/meeting/hallContactus01.amb"));
		page = click(d, R.id.shareDoMoreInfo);
		assertTrue(page.getDataString(), page.getDataString().contains("selectHallList.amb?brand_code=M0453&hotel_code=H0013"));
	}

	@Test
	public void eventDetailShowsItsBannerAndTextAndCallsTheHotel() throws Exception {
		SearchResultDetailActivity d = detailOf(DiningWeddingEventListTest.open(3, "H0011"), 0, 0);
		assertEquals("Rooftop Summer Nights", text(d, R.id.searchResultDetailTitle));
		assertEquals("Cocktails and a DJ on the rooftop", text(d, R.id.searchResultDetailMsg1));
		assertEquals("Event period 2026/01/01 ~ 2035/12/31", text(d, R.id.searchResultDetailMsg2));
		assertEquals(1, ((ViewPager) d.findViewById(R.id.pager)).getAdapter().getCount());
		// An event detail shows its own call button, shareDoCallEvent, and that button dials the
		// hotel.
		assertEquals(View.VISIBLE, d.findViewById(R.id.shareDoCallEvent).getVisibility());
		assertEquals("0261000011", click(d, R.id.shareDoCallEvent).getData().getSchemeSpecificPart().replaceAll("\\D", ""));
	}
}
