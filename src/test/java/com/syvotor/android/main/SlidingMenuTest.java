/*
 * Exercises the sliding menu reached from the main screen. The tests open it through the toolbar's
 * drawer button, expand its hotel and information groups, click children and pass its result back
 * to the main screen. Because the menu is started for a result, each test builds it from the
 * intent the main screen queued. It then hands the menu's result code and intent back through
 * receiveResult, and that is what makes the main screen start the follow-up login, login-complete
 * or reservations screen. clickDrawerIcon and clickChild are public static, and other tests reuse
 * them.
 */
package com.syvotor.android.main;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.TestSupport.texts;
import static com.syvotor.android.user.LoginTest.launchToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import com.jaltelix.common.DateUtil;
import com.syvotor.android.R;
import com.syvotor.android.map.MapPointActivity;
import com.syvotor.android.membership.AmbatelMemberShipMainActivity;
import com.syvotor.android.user.LoginCompleteActivity;
import com.syvotor.android.user.LoginTest;
import com.syvotor.android.user.MyReservationActivity;
import com.syvotor.android.search.SearchResultActivity;
import com.syvotor.android.sliding.SlidingMenuActivity;
import com.syvotor.android.user.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

	/** The drawer icon at the left of the main screen's title bar. */
	public static void clickDrawerIcon(Activity main) {
		// The button is found by type among the toolbar's children rather than by id; every
		// ImageButton child gets a click, so a toolbar holding more than one would receive
		// several.
		Toolbar bar = main.findViewById(android.support.v7.appcompat.R.id.action_bar);
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).performClick();
			}
		}
	}

	/**
	 * Expands the group first and converts the packed group/child position to a flat list
	 * position, because performItemClick works on flat positions; it returns the popped next
	 * started intent, or null when the click started nothing.
	 */
	public static Intent clickChild(SlidingMenuActivity menu, int group, int child) {
		ExpandableListView list = menu.findViewById(R.id.expandList1);
		list.expandGroup(group);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.performItemClick(null, flat, 0);
		return shadowOf(menu).getNextStartedActivity();
	}

	/** The drawer icon opens the menu; hotel groups open one at a time; a hotel's rooms open; login returns to the main screen, which opens it. */
	@Test
	public void slidingMenu() throws Exception {
		AmbassadorMainActivity main = launchToMain();
		clickDrawerIcon(main);
		// The drawer icon starts the menu for a result with code 2001; the same request intent is
		// handed to receiveResult later.
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(2001, request.requestCode);
		SlidingMenuActivity menu = Robolectric.buildActivity(SlidingMenuActivity.class, request.intent).setup().get();
		ExpandableListView list = menu.findViewById(R.id.expandList1);
		// Group 1 starts expanded, and expanding group 2 collapses it, so only one hotel group is
		// open at a time.
		assertTrue(list.isGroupExpanded(1));
		list.expandGroup(2);
		assertFalse(list.isGroupExpanded(1));

		Intent rooms = clickChild(menu, 1, 0);
		assertEquals(SearchResultActivity.class.getName(), rooms.getComponent().getClassName());
		// Child 0 of a hotel group is its room search: the hotel's code H0001 with JOIN_MENU 0.
		assertEquals("H0001", rooms.getStringExtra("code"));
		assertEquals(0, rooms.getIntExtra("JOIN_MENU", -1));

		menu.findViewById(R.id.slidingLoginOut).performClick();
		assertTrue(menu.isFinishing());
		// Robolectric does not carry a finished activity's result back to its caller, so the
		// menu's result code and intent are delivered to the main screen by hand.
		shadowOf(main).receiveResult(request.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// Logged out, the main screen answers the menu's login result by starting login for a
		// result with code 2000.
		assertEquals(2000, login.requestCode);
	}
	/**
	 * Builds the menu from the intent the drawer click queued, without the request-code check that
	 * slidingMenu makes.
	 */
	private static SlidingMenuActivity openMenu(AmbassadorMainActivity main) {
		clickDrawerIcon(main);
		return Robolectric.buildActivity(SlidingMenuActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
	}

	/** A hotel's children: dining and wedding lists, the map; a hotel without weddings has the map third. */
	@Test
	public void hotelChildren() throws Exception {
		SlidingMenuActivity menu = openMenu(launchToMain());
		Intent dining = clickChild(menu, 1, 1);
		assertEquals(SearchResultActivity.class.getName(), dining.getComponent().getClassName());
		assertEquals(1, dining.getIntExtra("JOIN_MENU", -1));
		// checkout is compared with DateUtil.addDays(1, checkin) rather than with a fixed date, so
		// the check holds whatever checkin the menu fills in.
		assertEquals(DateUtil.addDays(1, dining.getStringExtra("checkin")), dining.getStringExtra("checkout"));
		Intent wedding = clickChild(menu, 1, 2);
		assertEquals(SearchResultActivity.class.getName(), wedding.getComponent().getClassName());
		assertEquals(2, wedding.getIntExtra("JOIN_MENU", -1));
		Intent map = clickChild(menu, 1, 3);
		assertEquals(MapPointActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(4, map.getIntExtra("JOIN_MENU", -1));
		// The map child carries JOIN_MENU 4, and its COMMON_ARRAY starts with this hotel.
		assertEquals("H0001", ((MainListItem) map.getParcelableArrayListExtra("COMMON_ARRAY").get(0)).getHotelCode());

		ExpandableListView list = menu.findViewById(R.id.expandList1);
		assertEquals(3, list.getExpandableListAdapter().getChildrenCount(5)); // H0022, no weddings
		// Group 5 has only three children, so its index 2, which is the wedding list in group 1,
		// opens the map instead.
		Intent noWedding = clickChild(menu, 5, 2);
		assertEquals(MapPointActivity.class.getName(), noWedding.getComponent().getClassName());
		assertEquals("H0022", ((MainListItem) noWedding.getParcelableArrayListExtra("COMMON_ARRAY").get(0)).getHotelCode());
	}

	/** The information group: web pages, and membership, which replaces the menu. */
	@Test
	public void informationChildren() throws Exception {
		SlidingMenuActivity menu = openMenu(launchToMain());
		// The information group is taken as the last group, its index computed from the adapter's
		// group count rather than fixed.
		int info = ((ExpandableListView) menu.findViewById(R.id.expandList1)).getExpandableListAdapter().getGroupCount() - 1;
		// Child 1 is left out because it is membership, which starts a screen and finishes the
		// menu; among the rest, only child 5 must be the privacy page.
		for (int child : new int[] { 0, 2, 3, 4, 5 }) {
			Intent page = clickChild(menu, info, child);
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertTrue(page.getDataString(), page.getDataString().startsWith("https://www.hotel-"));
			assertEquals(page.getDataString(), child == 5, page.getDataString().contains("/customer/privacy.do"));
		}
		Intent membership = clickChild(menu, info, 1);
		assertEquals(AmbatelMemberShipMainActivity.class.getName(), membership.getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	/** Logged in, the menu shows logout and returns to the main screen, which opens login complete; my reservations likewise. */
	@Test
	public void loggedInReturns() throws Exception {
		AmbassadorMainActivity main = launchToMain();
		main.openLoginActivity();
		// Logs in through the real login screen, built from the request the main screen queued, so
		// the menu built next sees a logged-in member.
		LoginTest.logIn(LoginTest.open(shadowOf(main).getNextStartedActivityForResult()), "tom02", "secret99");
		SlidingMenuActivity menu = openMenu(main);
		// The login button's drawable is checked by the resource it was created from; logged in,
		// it is the logout selector.
		assertEquals(R.drawable.selector_sliding_logout, shadowOf(((ImageButton) menu.findViewById(R.id.slidingLoginOut)).getDrawable()).getCreatedFromResId());
		menu.findViewById(R.id.slidingLoginOut).performClick();
		// openMenu keeps no IntentForResult, so the menu's own intent stands in as the request
		// intent; logged in, the same button leads the main screen to login complete.
		shadowOf(main).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		Intent complete = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(LoginCompleteActivity.class.getName(), complete.getComponent().getClassName());
		LoginCompleteActivity points = Robolectric.buildActivity(LoginCompleteActivity.class, complete).setup().get();
		settle();
		assertTrue(texts(points.findViewById(android.R.id.content)).contains("SILVER\n3,000 points")); // this member's own

		menu = openMenu(main);
		menu.findViewById(R.id.slidingMyInfo).performClick();
		shadowOf(main).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		// My reservations is started without a result, so it is read with getNextStartedActivity,
		// not the for-result variant.
		assertEquals(MyReservationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		menu = openMenu(main);
		menu.findViewById(R.id.slidingClose).performClick();
		// Close finishes with RESULT_CANCELED, and this result is not passed back to the main
		// screen.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(menu).getResultCode());
	}
}
