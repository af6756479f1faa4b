/*
 * Drives the membership menu screen under Robolectric by clicking each of its four entries and
 * checking the intent each click starts. Where an entry opens a screen, that screen is built from
 * the same intent and its own links are clicked. The helpers chain: click performs a view click
 * and pops the next started intent from the screen's shadow. open asserts that this intent names
 * the expected class before building and setting up that activity with it, so every sub-screen is
 * entered exactly as the menu launched it.
 */
package com.syvotor.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import com.syvotor.android.R;
import com.syvotor.android.membership.AmbatelMemberShipActivity;
import com.syvotor.android.membership.AmbatelMemberShipMainActivity;
import com.syvotor.android.membership.AmbatelPlusMemberShipActivity;
import com.syvotor.android.membership.InstallSyrupAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

	/**
	 * getNextStartedActivity pops the intent rather than peeking, so each click's intent is read
	 * once and in order; a click that starts nothing yields null, which the caller's next
	 * dereference turns into a failure.
	 */
	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * Comparing the component's class name first makes a click that started the wrong screen fail
	 * with a readable mismatch, instead of building an activity from an unrelated intent.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The membership menu opens membership info, plus-membership info (their links open web pages), the points page and the install-app screen. */
	@Test
	public void membershipScreens() throws Exception {
		AmbatelMemberShipMainActivity menu = Robolectric.buildActivity(AmbatelMemberShipMainActivity.class).setup().get();

		AmbatelMemberShipActivity info = open(AmbatelMemberShipActivity.class, click(menu, R.id.membership_menu_1));
		assertEquals(5, ((ViewGroup) info.findViewById(R.id.membershipLayout)).getChildCount());
		assertTrue(click(info, R.id.membershipDetail).getDataString().contains("/membership/memberInfo.do"));
		SlidingMenuTest.clickDrawerIcon(info); // the back icon of a sub-screen
		assertTrue(info.isFinishing());

		AmbatelPlusMemberShipActivity plus = open(AmbatelPlusMemberShipActivity.class, click(menu, R.id.membership_menu_2));
		ViewGroup images = plus.findViewById(R.id.membershipLayout);
		assertEquals(7, images.getChildCount());
		// The image is reached by position inside the layout rather than by id, so its started
		// intent is read straight from the shadow instead of through click.
		images.getChildAt(1).performClick();
		assertEquals("http://www.hotel.example", shadowOf(plus).getNextStartedActivity().getDataString());
		assertTrue(click(plus, R.id.membershipDetail).getDataString().contains("/membership/plusInfo.do"));

		// The points entry starts a web page rather than an app screen, so only its data string is
		// checked and nothing is built from it.
		assertEquals("https://m.hotel.example/membership/point.do", click(menu, R.id.membership_menu_3).getDataString());

		InstallSyrupAppActivity install = open(InstallSyrupAppActivity.class, click(menu, R.id.membership_menu_4));
		// The store button's intent is checked only by action and data string; no screen is built
		// from it.
		Intent store = click(install, R.id.installSyrupGoMarket);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.skt.skaf.OA00026910", store.getDataString());
	}
}
