/*
 * Opens the hotel information screen with the extras a hotel list row sends, then checks its text,
 * its auto-advancing image pager with page marks, its social grid, and its call, directions and
 * reservation buttons. mark reads the drawable resource of the i-th page mark. click returns the
 * intent a button starts. Both read the activity's shadow, so started intents are consumed in
 * click order. The search extras given at start are expected back unchanged on the reservation
 * intent.
 */
package com.syvotor.android.map;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.TestSupport.texts;
import static com.syvotor.android.search.SearchSupport.hotel;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.syvotor.android.R;
import com.syvotor.android.hotel.main.HotelMainActivity;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.search.SearchResultActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hotel information (as a row of the hotels near me opens it). */
@RunWith(RobolectricTestRunner.class)
public class HotelMainActivityTest {

	/**
	 * Each child of the mark strip holds a shareMarkImg, and the resource its drawable was created
	 * from tells the current page's mark from the others.
	 */
	static int mark(HotelMainActivity a, int i) {
		LinearLayout marks = a.findViewById(R.id.hotelMainTitleBannerMark);
		return shadowOf(((ImageView) marks.getChildAt(i).findViewById(R.id.shareMarkImg)).getDrawable()).getCreatedFromResId();
	}

	static Intent click(HotelMainActivity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void showsTheHotelAndItsButtonsWork() throws Exception {
		// Dates and counts go in as strings while JOIN_MENU goes in as an int, the types the
		// reservation intent is later read back with.
		Intent intent = new Intent().putExtra("item", hotel("H0001")).putExtra("JOIN_MENU", 0).putExtra("code", "H0001")
				.putExtra("checkin", "20270310").putExtra("checkout", "20270312").putExtra("roomnum", "1")
				.putExtra("adultnum", "2").putExtra("childnum", "1");
		HotelMainActivity a = Robolectric.buildActivity(HotelMainActivity.class, intent).setup().get();
		// Queued work is settled first, so texts filled in after setup are present before they are
		// read.
		settle();
		assertEquals("Seoul\nVelmora Grand Seoul\n", texts(a.findViewById(R.id.hotelMainTitleTitleLayout)));
		assertEquals("About the hotel\nVelmora Grand Seoul is a full-service hotel in central Seoul with 410 rooms, four "
				+ "restaurants, a fitness centre and a grand ballroom for weddings and banquets.\nSocial media\n",
				texts(a.findViewById(R.id.hotelMainTitleContentAddLayout)));

		ViewPager pager = a.findViewById(R.id.pager);
		assertEquals(6, pager.getAdapter().getCount());
		assertEquals(R.drawable.navi_hotelinfor_in, mark(a, 0));
		// Settling 2100 ms of clock lets the pager advance exactly once: page 1 becomes current
		// and the _in mark moves from mark 0 to mark 1.
		settle(2100);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.navi_hotelinfor_out, mark(a, 0));
		assertEquals(R.drawable.navi_hotelinfor_in, mark(a, 1));

		GridView sns = a.findViewById(R.id.shareDetailGridLayout);
		assertEquals(5, sns.getAdapter().getCount());
		// Row 1 is built from the grid's adapter and clicked directly; it opens that hotel's page
		// with ACTION_VIEW.
		sns.getAdapter().getView(1, null, sns).performClick();
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://example.com/facebook/h0001", page.getDataString());

		Intent dial = click(a, R.id.hotelMainTitleDoCall);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Every non-digit is stripped from the tel part, so only the digits of the number are
		// compared and any separators are ignored.
		assertEquals("0261000001", dial.getData().getSchemeSpecificPart().replaceAll("\\D", ""));

		Intent map = click(a, R.id.hotelMainTitleDoComeHere);
		assertEquals(MapPointActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("H0001", ((MainListItem) map.getParcelableArrayListExtra("COMMON_ARRAY").get(0)).getHotelCode());

		Intent rooms = click(a, R.id.hotelMainTitleDoReservation);
		assertEquals(SearchResultActivity.class.getName(), rooms.getComponent().getClassName());
		assertEquals("H0001", rooms.getStringExtra("code"));
		// checkout and childnum come back as they were given at start, so the room search keeps
		// the dates and party from the list row.
		assertEquals("20270312", rooms.getStringExtra("checkout"));
		assertEquals("1", rooms.getStringExtra("childnum"));
		assertEquals(0, rooms.getIntExtra("JOIN_MENU", -1));
	}
}
