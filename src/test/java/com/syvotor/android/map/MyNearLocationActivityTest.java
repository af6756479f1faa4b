/*
 * Places the emulated device at a position, opens the nearby-hotels screen in a JOIN_MENU mode,
 * and checks its title and its text rows, one per hotel and ordered by distance. open settles
 * after setup, so work queued at startup has run before the list is read. row builds a row view
 * through the adapter, so its sub-views can be clicked. Mode 0 lists nearby hotels with their
 * lowest prices, mode 4 lists the given hotels for given dates, and mode 1 lists dining hotels.
 * Other tests cover distance text under a decimal-comma locale and the removal of location
 * listeners when the screen is destroyed.
 */
package com.syvotor.android.map;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.TestSupport.texts;
import static com.syvotor.android.search.SearchSupport.deviceAt;
import static com.syvotor.android.search.SearchSupport.hotel;
import static com.syvotor.android.search.SearchSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import com.syvotor.android.R;
import com.syvotor.android.hotel.main.HotelMainActivity;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.search.SearchResultActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Hotels near me with their lowest prices, and the hotels of a menu (from the main screen's buttons). */
@RunWith(RobolectricTestRunner.class)
public class MyNearLocationActivityTest {

	static MyNearLocationActivity open(Intent intent) throws Exception {
		MyNearLocationActivity a = Robolectric.buildActivity(MyNearLocationActivity.class, intent).setup().get();
		settle();
		return a;
	}

	static View row(MyNearLocationActivity a, int i) {
		ListView list = a.findViewById(R.id.myNearLocationList);
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void hotelsNearMeAreSortedByDistanceWithTheirLowestPrices() throws Exception {
		// The distances are measured from the position given to deviceAt, which puts Corvane
		// Suites Myeongdong first at 0.7 km.
		deviceAt(37.5665, 126.9780);
		MyNearLocationActivity a = open(new Intent().putExtra("JOIN_MENU", 0));
		// Each of the eight rows below shows one hotel, which matches the 8 packages at 8 hotels
		// in the title.
		assertEquals("Within 30km, 8 packages at 8 hotels", texts(a.findViewById(R.id.myNearLocationTitle)).trim());
		assertEquals("Seoul | Corvane Suites Myeongdong | Distance 0.7 km | Lowest price | 120,000 KRW~\n"
				+ "Seoul | Stayra City Insadong | Distance 1.09 km | Lowest price | 82,000 KRW~\n"
				+ "Seoul | Velmora Grand Seoul | Distance 2.62 km | Lowest price | 160,000 KRW~\n"
				+ "Seoul | Stayra City Mapo | Distance 3.45 km | Lowest price | 80,000 KRW~\n"
				+ "Seoul | Stayra City Yongsan | Distance 4.22 km | Lowest price | 79,000 KRW~\n"
				+ "Seoul | Corvane Suites Gangnam | Distance 9.05 km | Lowest price | 125,000 KRW~\n"
				+ "Gyeonggi | Stayra City Pangyo | Distance 22.39 km | Lowest price | 85,000 KRW~\n"
				+ "Gyeonggi | Lindqvist Residence Goyang | Distance 23.42 km | Lowest price | 105,000 KRW~\n",
				rows(a.findViewById(R.id.myNearLocationList)));

		// A row has two click targets: the CI layout opens hotel info and the content layout opens
		// room search, each for that row's hotel; row 0 is H0011 and row 1 is H0022.
		row(a, 0).findViewById(R.id.myNearLocationItemCILayout).performClick();
		Intent info = shadowOf(a).getNextStartedActivity();
		assertEquals(HotelMainActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("H0011", info.getStringExtra("code"));
		row(a, 1).findViewById(R.id.myNearLocationItemContentLayout).performClick();
		Intent rooms = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), rooms.getComponent().getClassName());
		assertEquals("H0022", rooms.getStringExtra("code"));

		a.findViewById(R.id.myNearLocationMap).performClick();
		Intent map = shadowOf(a).getNextStartedActivity();
		assertEquals(MapPointActivity.class.getName(), map.getComponent().getClassName());
		// The map button passes all eight listed hotels in COMMON_ARRAY.
		assertEquals(8, map.getParcelableArrayListExtra("COMMON_ARRAY").size());
	}

	@Test
	public void distancesShowOnADeviceThatWritesADecimalComma() throws Exception {
		Locale locale = Locale.getDefault();
		// Germany's default locale formats numbers with a decimal comma, yet the row is still
		// expected to read "Distance 0.7 km" with a point.
		Locale.setDefault(Locale.GERMANY);
		try {
			deviceAt(37.5665, 126.9780);
			MyNearLocationActivity a = open(new Intent().putExtra("JOIN_MENU", 0));
			assertTrue(texts(row(a, 0)), texts(row(a, 0)).contains("Distance 0.7 km"));
		} finally {
			// The default locale is restored in finally, so later tests in the same JVM are not
			// run under the German one.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void leavingTheScreenStopsItsLocationUpdates() throws Exception {
		deviceAt(37.5665, 126.9780);
		ActivityController<MyNearLocationActivity> screen = Robolectric.buildActivity(MyNearLocationActivity.class,
				new Intent().putExtra("JOIN_MENU", 0)).setup();
		settle();
		LocationManager location = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
		// Setup registers at least one location listener; pausing, stopping and destroying the
		// screen is expected to leave none registered.
		assertFalse(shadowOf(location).getRequestLocationUpdateListeners().isEmpty());
		screen.pause().stop().destroy();
		assertTrue(shadowOf(location).getRequestLocationUpdateListeners().isEmpty());
	}

	@Test
	public void aRegionsHotelsWithoutRoomsForTheDatesAreCollapsed() throws Exception {
		deviceAt(35.1796, 129.0756);
		ArrayList<MainListItem> busan = new ArrayList<>(Arrays.asList(hotel("H0031"), hotel("H0051"), hotel("H0052")));
		// Mode 4 is given its hotels, dates and party in the intent; the hotel without rooms still
		// takes a row, so the list yields an empty line between the other two rather than fewer
		// lines.
		MyNearLocationActivity a = open(new Intent().putExtra("JOIN_MENU", 4).putExtra("COMMON_ARRAY", busan)
				.putExtra("checkin", "20270310").putExtra("checkout", "20270312").putExtra("roomnum", "1")
				.putExtra("adultnum", "3").putExtra("childnum", "0"));
		// (rate + one extra adult) x 2 nights; the station hotel has no rooms: its row is empty
		assertEquals("Busan | Maribel Bay Seomyeon | Distance 2.93 km | Lowest price | 230,000 KRW~\n\n"
				+ "Busan | Orvanel Haeundae | Distance 8.01 km | Lowest price | 350,000 KRW~\n",
				rows(a.findViewById(R.id.myNearLocationList)));
	}

	@Test
	public void diningHotelsOpenTheirRestaurantList() throws Exception {
		deviceAt(37.5665, 126.9780);
		MyNearLocationActivity a = open(new Intent().putExtra("JOIN_MENU", 1));
		// Mode 1 finds 16 hotels, and their rows show only region, name and distance, without a
		// price.
		assertEquals("Found 16 hotels", texts(a.findViewById(R.id.myNearLocationTitle)).trim());
		ListView list = a.findViewById(R.id.myNearLocationList);
		assertEquals(16, list.getAdapter().getCount());
		assertEquals("Seoul | Corvane Suites Myeongdong | Distance 0.7 km", rows(list).split("\n")[0]);
		row(a, 0).findViewById(R.id.myNearLocationItemContentLayout).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
		// The default of 0 differs from the expected 1, so a missing JOIN_MENU extra would fail
		// here rather than pass.
		assertEquals(1, next.getIntExtra("JOIN_MENU", 0));
		assertEquals("H0011", next.getStringExtra("code"));
	}
}
