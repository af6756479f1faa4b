/*
 * Robolectric tests for the screen that lists a hotel's rooms and packages for a stay. open()
 * starts SearchResultActivity with the same extras the search form sends, then settles, and list()
 * reads the result list from it. The tests read the rows back through SearchSupport.rows(), and
 * check the intents the screen starts for reserve, change and call. The reserve test drives a
 * login round trip first: it runs LoginActivity through SearchSupport.logIn and feeds that
 * screen's result code back into this activity.
 */
package com.syvotor.android.search;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.TestSupport.texts;
import static com.syvotor.android.search.SearchSupport.hotel;
import static com.syvotor.android.search.SearchSupport.logIn;
import static com.syvotor.android.search.SearchSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.syvotor.android.R;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.reservation.Reservation1StepActivity;
import com.syvotor.android.user.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The rooms and packages of a hotel for the dates (as the search form opens it). */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

	static SearchResultActivity open(String code, String in, String out, String rooms, String adults) throws Exception {
		// The extras are strings, dates as yyyyMMdd and counts as digits, because the assertions
		// on the reopened form read them back with getStringExtra; only JOIN_MENU is an int.
		Intent intent = new Intent().putExtra("JOIN_MENU", 4).putExtra("item", hotel(code)).putExtra("code", code)
				.putExtra("checkin", in).putExtra("checkout", out).putExtra("roomnum", rooms)
				.putExtra("adultnum", adults).putExtra("childnum", "0");
		// setup() takes the activity through create, start and resume, and settle() runs before it
		// is returned, so callers read the screen only after it.
		SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
		settle();
		return a;
	}

	static ListView list(Activity a) {
		return a.findViewById(R.id.searchResultMainList);
	}

	@Test
	public void showsRoomsAndPackagesWithTheirPricesForTheStay() throws Exception {
		// One room and three adults for two nights, so the prices below include one extra adult on
		// each night, e.g. 370,000 KRW for the cheapest room is 185,000 a night.
		SearchResultActivity a = open("H0001", "20270310", "20270312", "1", "3");
		String header = texts(a.findViewById(R.id.searchResultItemLayout));
		assertTrue(header, header.contains("Velmora Grand Seoul\n2027/03/10 ~ 2027/03/12\n2 night(s)|Adults(3),Children(0)"));
		// (rate + one extra adult) x 2 nights, cheapest first; the summer package is not on sale in March
		assertEquals("Rooms\n"
				+ "Standard Double | Free cancellation until the day before check-in | Room rate | 370,000 KRW\n"
				+ "Standard Double [Breakfast] | Free cancellation until the day before check-in | Room rate | 420,000 KRW\n"
				+ "Deluxe Double [Flexible rate] | Free cancellation until the day before check-in | Room rate | 420,000 KRW\n"
				+ "Deluxe Twin | Free cancellation until the day before check-in | Room rate | 492,000 KRW\n"
				+ "Executive Twin [Advance rate] | No card needed for a check-in within two days | Room rate | 500,000 KRW\n"
				+ "Junior Suite | Free cancellation until the day before check-in | Room rate | 732,000 KRW\n"
				+ "Packages\n"
				+ "Weekend Stay Package | For two, extra adults charged | Package price | 592,000 KRW~ | Sale period | 2026/01/01 ~ 2030/12/31\n"
				+ "Summer Escape Package | For two, extra adults charged | Package price | 600,000 KRW~ | Sale period | 2024/01/01 ~ 2035/12/31\n",
				rows(list(a)));
	}

	@Test
	public void aHotelWithoutProductsShowsBothEmptySections() throws Exception {
		// A hotel with no products still gets both section headers, each followed by its empty
		// message, so the list has four rows.
		SearchResultActivity a = open("H0026", "20270310", "20270311", "1", "1");
		assertEquals("Rooms\nNo rooms are available for the selected dates.\n"
				+ "Packages\nNo packages are available for the selected dates.\n", rows(list(a)));
	}

	@Test
	public void reserveLogsInFirstThenOpensStepOne() throws Exception {
		// Two adults for one night, so the first room's price, 120000, carries no extra-adult
		// charge.
		SearchResultActivity a = open("H0011", "20270310", "20270311", "1", "2");
		ListView list = list(a);
		// Row 0 is the Rooms header, so row 1 is the cheapest room; getView builds a fresh row
		// view from the adapter, and its image layout is the reserve target.
		list.getAdapter().getView(1, null, list).findViewById(R.id.searchResultRoomItemImgLayout).performClick();
		ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// The screen asks LoginActivity for a result with request code 4051 and JOIN_SCREEN 1, and
		// the test pins both.
		assertEquals(4051, login.requestCode);
		assertEquals(1, login.intent.getIntExtra("JOIN_SCREEN", 0));

		Activity done = logIn(login.intent, "minji01", "pass1234");
		assertTrue(done.isFinishing());
		// Delivers the login screen's own result code as the answer to that request, and the
		// activity then starts step 1 without a second tap.
		shadowOf(a).receiveResult(login.intent, shadowOf(done).getResultCode(), null);
		Intent step1 = shadowOf(a).getNextStartedActivity();
		assertEquals(Reservation1StepActivity.class.getName(), step1.getComponent().getClassName());
		// The chosen room reaches step 1 as a Parcelable under COMMON_ITEM, with the product id,
		// the stay's price and an image path prefixed by AppConfig.imageServerUrl.
		SearchResultItem item = step1.getParcelableExtra("COMMON_ITEM");
		assertEquals("P0011STD63", item.getProductId());
		assertEquals("120000", item.getProductPrice());
		assertEquals(AppConfig.imageServerUrl + "room_h0011_std_1.png", item.getImgPath());

		// logged in now: reserve opens step 1 at once
		list.getAdapter().getView(2, null, list).findViewById(R.id.searchResultRoomItemImgLayout).performClick();
		// No login screen comes first now, so the next started activity is step 1 for the room in
		// row 2.
		step1 = shadowOf(a).getNextStartedActivity();
		assertEquals(Reservation1StepActivity.class.getName(), step1.getComponent().getClassName());
		assertEquals("P0011STD61", ((SearchResultItem) step1.getParcelableExtra("COMMON_ITEM")).getProductId());
	}

	@Test
	public void changeReopensTheFormAndCallDialsTheHotel() throws Exception {
		SearchResultActivity a = open("H0011", "20270310", "20270311", "2", "2");
		a.findViewById(R.id.searchDataChange).performClick();
		// The change button hands the current query back to the form: dates, room count and two
		// spinner positions, and it finishes this screen.
		Intent form = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchQuestionActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("20270310", form.getStringExtra("checkin"));
		assertEquals("2", form.getStringExtra("roomnum"));
		assertEquals(1, form.getIntExtra("selectspinner1", 0));
		assertEquals(2, form.getIntExtra("selectspinner2", 0));
		assertTrue(a.isFinishing());
		// Building the form from that intent checks the round trip: the date field, region, hotel
		// and room spinners come back set to the query's values.
		SearchQuestionActivity q = Robolectric.buildActivity(SearchQuestionActivity.class, form).setup().get();
		settle();
		assertEquals("2027.03.10 Wed", ((TextView) q.findViewById(R.id.shareDatePickerDateFrom)).getText().toString());
		assertEquals("Seoul", ((Spinner) q.findViewById(R.id.spinnerBunRyu)).getSelectedItem());
		assertEquals("Corvane Suites Myeongdong", ((Spinner) q.findViewById(R.id.spinnerLocation)).getSelectedItem());
		assertEquals("2", ((Spinner) q.findViewById(R.id.spinnerCountRoom)).getSelectedItem().toString());

		// The call item is taken from the options menu the shadow recorded and passed straight to
		// onOptionsItemSelected.
		a.onOptionsItemSelected(shadowOf(a).getOptionsMenu().findItem(R.id.menu_call));
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Non-digits are stripped from the tel data, so only the number's digits are compared and
		// its formatting does not matter.
		assertEquals("0261000011", dial.getData().getSchemeSpecificPart().replaceAll("\\D", ""));
	}
}
