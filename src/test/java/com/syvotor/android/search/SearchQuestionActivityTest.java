/*
 * Drives the room search form under Robolectric and checks which screen each button starts and
 * with which extras. open fixes the device position through SearchSupport.deviceAt, then builds
 * and settles the form. pickDate clicks a date field, sets the DatePickerDialog and confirms it.
 * The region spinner spinnerBunRyu limits the hotel spinner spinnerLocation. Search starts the
 * hotel's result list when a hotel is chosen and the near-me list otherwise; the map button starts
 * the map with the chosen hotel or the region's hotels.
 */
package com.syvotor.android.search;

import static com.syvotor.android.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.syvotor.android.R;
import com.syvotor.android.main.MainListItem;
import com.syvotor.android.map.MapPointActivity;
import com.syvotor.android.map.MyNearLocationActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The room search form (from the main screen's search button, JOIN_MENU 4). */
@RunWith(RobolectricTestRunner.class)
public class SearchQuestionActivityTest {

	private SearchQuestionActivity open() throws Exception {
		// The position is set before setup, so it is in place when the form starts.
		SearchSupport.deviceAt(37.5665, 126.9780);
		Intent intent = new Intent().putExtra("JOIN_MENU", 4);
		SearchQuestionActivity a = Robolectric.buildActivity(SearchQuestionActivity.class, intent).setup().get();
		settle();
		return a;
	}

	private static void pickDate(SearchQuestionActivity a, int viewId, int y, int m, int d) {
		a.findViewById(viewId).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at 0, so a month argument of 2 shows as .03.
		dialog.updateDate(y, m, d);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the date listener, which updates both fields; no requests
		// are waited for.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void select(SearchQuestionActivity a, int spinnerId, int position) throws Exception {
		((Spinner) a.findViewById(spinnerId)).setSelection(position);
		settle();
	}

	private static String text(SearchQuestionActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void searchOpensTheChosenHotelsRoomsForTheDates() throws Exception {
		SearchQuestionActivity a = open();
		// Picking check-in moves check-out to the next day.
		pickDate(a, R.id.shareDatePickerDateFrom, 2027, 2, 10);
		assertEquals("2027.03.10 Wed", text(a, R.id.shareDatePickerDateFrom));
		assertEquals("2027.03.11 Thu", text(a, R.id.shareDatePickerDateTo));
		// Adults start at 1, so one tap gives the "2" checked as adultnum.
		a.findViewById(R.id.adultAddMinusLayout).findViewById(R.id.personCountAdd).performClick();
		// Region position 1 limits the hotel spinner to seven entries, and hotel position 2 is
		// H0011.
		select(a, R.id.spinnerBunRyu, 1);
		Spinner hotels = a.findViewById(R.id.spinnerLocation);
		assertEquals(7, hotels.getCount());
		assertEquals("Corvane Suites Myeongdong", hotels.getItemAtPosition(2));
		select(a, R.id.spinnerLocation, 2);
		// Room count position 1 gives roomnum "2", so positions are counts minus one.
		select(a, R.id.spinnerCountRoom, 1);
		a.findViewById(R.id.searchConfirm).performClick();

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
		Bundle b = next.getExtras();
		assertEquals("H0011", b.getString("code"));
		assertEquals("H0011", ((MainListItem) b.getParcelable("item")).getHotelCode());
		// Dates reach the list as yyyyMMdd.
		assertEquals("20270310", b.getString("checkin"));
		assertEquals("20270311", b.getString("checkout"));
		assertEquals("2", b.getString("roomnum"));
		assertEquals("2", b.getString("adultnum"));
		assertEquals("0", b.getString("childnum"));
		assertEquals(4, b.getInt("JOIN_MENU"));
	}

	@Test
	public void checkOutNotAfterCheckInIsRefused() throws Exception {
		SearchQuestionActivity a = open();
		pickDate(a, R.id.shareDatePickerDateFrom, 2027, 2, 10);
		// A check-out equal to check-in is refused with a toast, and check-out keeps its previous
		// value, the day after check-in.
		pickDate(a, R.id.shareDatePickerDateTo, 2027, 2, 10);
		assertEquals("The check-out date must be later than the check-in date.", ShadowToast.getTextOfLatestToast());
		assertEquals("2027.03.11 Thu", text(a, R.id.shareDatePickerDateTo));
		pickDate(a, R.id.shareDatePickerDateTo, 2027, 2, 14);
		assertEquals("2027.03.14 Sun", text(a, R.id.shareDatePickerDateTo));
		// a new check-in moves the check-out to the next day again
		pickDate(a, R.id.shareDatePickerDateFrom, 2027, 2, 20);
		// The earlier check-out, now before the new check-in, is replaced by the day after it.
		assertEquals("2027.03.21 Sun", text(a, R.id.shareDatePickerDateTo));
	}

	@Test
	public void guestCountsStayWithinTheirLimits() throws Exception {
		SearchQuestionActivity a = open();
		View adults = a.findViewById(R.id.adultAddMinusLayout);
		View children = a.findViewById(R.id.childAddMinusLayout);
		// Four taps each: adults stop at 3 and children at 2.
		for (int i = 0; i < 4; i++) {
			adults.findViewById(R.id.personCountAdd).performClick();
			children.findViewById(R.id.personCountAdd).performClick();
		}
		assertEquals("3", ((TextView) adults.findViewById(R.id.countPerson)).getText());
		assertEquals("2", ((TextView) children.findViewById(R.id.countPerson)).getText());
		// Four taps down: adults stop at 1 and children at 0.
		for (int i = 0; i < 4; i++) {
			adults.findViewById(R.id.personCountMinus).performClick();
			children.findViewById(R.id.personCountMinus).performClick();
		}
		assertEquals("1", ((TextView) adults.findViewById(R.id.countPerson)).getText());
		assertEquals("0", ((TextView) children.findViewById(R.id.countPerson)).getText());
	}

	@Test
	public void regionAloneOrNoRegionListsHotelsNearMe() throws Exception {
		SearchQuestionActivity a = open();
		// Region position 5 with no hotel chosen sends the region's three hotels to the near-me
		// list with JOIN_MENU 4.
		select(a, R.id.spinnerBunRyu, 5);
		a.findViewById(R.id.searchConfirm).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MyNearLocationActivity.class.getName(), next.getComponent().getClassName());
		ArrayList<MainListItem> busan = next.getExtras().getParcelableArrayList("COMMON_ARRAY");
		assertEquals(3, busan.size());
		for (MainListItem h : busan) {
			assertEquals("Busan", h.getHotelLocation(a));
		}
		assertEquals(4, next.getExtras().getInt("JOIN_MENU"));

		// Region position 0 sends no hotel list and JOIN_MENU 0.
		select(a, R.id.spinnerBunRyu, 0);
		a.findViewById(R.id.searchConfirm).performClick();
		next = shadowOf(a).getNextStartedActivity();
		assertEquals(MyNearLocationActivity.class.getName(), next.getComponent().getClassName());
		assertNull(next.getExtras().getParcelableArrayList("COMMON_ARRAY"));
		assertEquals(0, next.getExtras().getInt("JOIN_MENU"));

		// The my-location button leaves the COMMON_ARRAY key out entirely, a stricter check than
		// the null read above.
		a.findViewById(R.id.searchMyLocation).performClick();
		next = shadowOf(a).getNextStartedActivity();
		assertEquals(MyNearLocationActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getExtras().containsKey("COMMON_ARRAY"));
	}

	@Test
	public void mapShowsTheChosenHotelOrTheRegion() throws Exception {
		SearchQuestionActivity a = open();
		// Map with only region position 6 chosen sends that region's three hotels.
		select(a, R.id.spinnerBunRyu, 6);
		a.findViewById(R.id.searchMap).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MapPointActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getExtras().getParcelableArrayList("COMMON_ARRAY").size());

		// Once a hotel is chosen, the map gets only that hotel, here H0071.
		select(a, R.id.spinnerLocation, 3);
		a.findViewById(R.id.searchMap).performClick();
		ArrayList<MainListItem> one = shadowOf(a).getNextStartedActivity().getExtras().getParcelableArrayList("COMMON_ARRAY");
		assertEquals(1, one.size());
		assertEquals("H0071", one.get(0).getHotelCode());
		assertTrue(one.get(0).getHotelName(a).startsWith("Quillon"));
	}
}
