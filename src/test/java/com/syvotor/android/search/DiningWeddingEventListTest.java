/*
 * Opens a hotel's search result list in its dining (JOIN_MENU 1), wedding/banquet (2) or event (3)
 * mode and checks the rows, the options menu's filter dialog and what taps start. open builds the
 * list from the hotel's MainListItem and code and settles its requests. filter sends the menu item
 * to the activity and clicks a dialog choice by position. Rows are compared through
 * SearchSupport.rows, one line per row, so order and count both matter.
 */
package com.syvotor.android.search;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.search.SearchSupport.hotel;
import static com.syvotor.android.search.SearchSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import com.syvotor.android.main.MainListItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dining, wedding/banquet and event lists of a hotel (as a row of the hotel list opens them). */
@RunWith(RobolectricTestRunner.class)
public class DiningWeddingEventListTest {

	static SearchResultActivity open(int menu, String code) throws Exception {
		// These are the hotel list row's extras without dates; these lists need only the hotel.
		Intent intent = new Intent().putExtra("JOIN_MENU", menu).putExtra("item", hotel(code)).putExtra("code", code);
		SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
		settle();
		return a;
	}

	private static void filter(SearchResultActivity a, int choice) throws Exception {
		// The menu item goes straight to onOptionsItemSelected, and the dialog it shows is taken
		// through TestSupport.dialog.
		a.onOptionsItemSelected(shadowOf(a).getOptionsMenu().findItem(R.id.menu_distributary));
		shadowOf((AlertDialog) TestSupport.dialog()).clickOnItem(choice);
		settle();
	}

	@Test
	public void diningListKeepsOneRestaurantTypeAndCallsARestaurant() throws Exception {
		SearchResultActivity a = open(1, "H0001");
		ListView list = a.findViewById(R.id.searchResultMainList);
		assertEquals("Hanbit | Category: Korean | Location: 2F\n"
				+ "La Terrasse | Category: Western | Location: 3F\n"
				+ "The Market | Category: Buffet | Location: 1F\n"
				+ "Sky Lounge | Category: Bar & Lounge | Location: 33F\n", rows(list));

		// Choice 3 keeps only the buffet restaurant, and choice 0 brings all four back.
		filter(a, 3);
		assertEquals("The Market | Category: Buffet | Location: 1F\n", rows(list));
		filter(a, 0);
		assertEquals(4, list.getAdapter().getCount());

		// The call button of the second row starts a dial Intent; non-digits are stripped, so
		// dashes or spaces in the number do not matter.
		list.getAdapter().getView(1, null, list).findViewById(R.id.diningResultItemContentCall).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("0261001102", dial.getData().getSchemeSpecificPart().replaceAll("\\D", ""));
	}

	@Test
	public void weddingListFilterSwitchesToAnotherWeddingHotel() throws Exception {
		SearchResultActivity a = open(2, "H0031");
		ListView list = a.findViewById(R.id.searchResultMainList);
		assertEquals("Ocean Hall | Category: Wedding | Location: 1F\n"
				+ "Marine Room | Category: Banquet | Location: 4F\n", rows(list));

		// In wedding mode the same menu item lists hotels instead of categories.
		a.onOptionsItemSelected(shadowOf(a).getOptionsMenu().findItem(R.id.menu_distributary));
		AlertDialog hotels = (AlertDialog) TestSupport.dialog();
		// only the hotels with weddings are offered
		assertEquals(11, hotels.getListView().getAdapter().getCount());
		assertEquals("Velmora Grand Seoul", hotels.getListView().getAdapter().getItem(0));
		// Choosing a hotel restarts this list for it in the same mode and finishes the current
		// one, so back does not return to the old hotel.
		shadowOf(hotels).clickOnItem(0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("H0001", next.getStringExtra("code"));
		assertEquals("H0001", ((MainListItem) next.getParcelableExtra("item")).getHotelCode());
		assertEquals(2, next.getIntExtra("JOIN_MENU", 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void eventListShowsTheHotelsCurrentEventsInOrder() throws Exception {
		// The rows compare exactly, so both the order and the absence of a finished event are
		// checked.
		SearchResultActivity a = open(3, "H0001");
		// the spring picnic of 2024 is over
		assertEquals("Strawberry Dessert Buffet | Fresh strawberry desserts | every weekend afternoon | 2026/01/01 ~ 2035/12/31\n"
				+ "Year-end Gala Dinner | Five-course dinner with live music | 2026/12/01 ~ 2035/12/31\n",
				rows(a.findViewById(R.id.searchResultMainList)));
	}

	@Test
	public void aHotelWithNothingShowsTheEmptyView() throws Exception {
		// H0013 has no dining, so the list is hidden and the empty view is shown.
		SearchResultActivity a = open(1, "H0013");
		assertEquals(View.GONE, a.findViewById(R.id.searchResultMainList).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.searchResultMainNonList).getVisibility());
	}
}
