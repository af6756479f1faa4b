/*
 * Drives the app's reservation screens under Robolectric the way a user would. login or guest
 * decides who reserves. reserveFromList builds the hotel's search result list and taps reserve on
 * the matching row, and fromSearch and next turn each started Intent into a built step activity.
 * Helpers that can start requests call TestSupport.settle before returning, so callers get screens
 * with their answers in place. The class keeps no state, but the calls need an order: login or
 * guest before fromSearch, then step 1 to step 4 through next, with card filled on step 2 before
 * its next.
 */
package com.syvotor.android.reservation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.syvotor.android.IntroActivity;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import com.syvotor.android.search.SearchResultActivity;
import com.syvotor.android.search.SearchSupport;
import com.syvotor.android.user.LoginActivity;
import com.syvotor.android.user.NoMemberActivity;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.robolectric.Robolectric;

/** Steps the reservation and my-reservation tests share: logging in and walking the reservation screens. */
public final class Flow {

	/** A VISA number that passes the Luhn check. */
	public static final String VISA = "4111111111111111";

	/**
	 * Private, so the class only carries static steps and is never instantiated.
	 */
	private Flow() {
	}

	/** Today plus days, as the app sends it (yyyyMMdd) or shows it (yyyy.MM.dd). */
	public static String day(int days, String pattern) {
		// The date is read from the clock on every call, and tests build both Intent extras and
		// expected screen text with it, so checks follow the run date; with days 10 and days 12 a
		// stay shows as two nights.
		return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern(pattern));
	}

	/** A member login as the user makes it: the intro issues the keys, then the login screen. */
	public static void login(String id, String pw) throws Exception {
		// Delegates to SearchSupport.logIn, so member sessions here start exactly as in the search
		// tests.
		SearchSupport.logIn(null, id, pw);
	}

	/**
	 * What the hotel's search result list for the stay starts when reserve is tapped on the row of that title (a product's
	 * name, with its rate name when the list shows one), for a logged-in member or verified guest.
	 */
	public static Intent reserveFromList(String hotel, int inDays, int nights, String rooms, String adults, String title) throws Exception {
		// The extras match what the room search form sends to this list (JOIN_MENU 4 plus hotel
		// item and code). checkout is inDays + nights, so inDays 10 and nights 2 give the days 10
		// and 12 ahead, and children are always 0.
		Intent intent = new Intent().putExtra("JOIN_MENU", 4).putExtra("item", SearchSupport.hotel(hotel)).putExtra("code", hotel)
				.putExtra("checkin", day(inDays, "yyyyMMdd")).putExtra("checkout", day(inDays + nights, "yyyyMMdd")).putExtra("roomnum", rooms)
				.putExtra("adultnum", adults).putExtra("childnum", "0");
		// setup() takes the list through its lifecycle to resumed, and settle then lets its room
		// requests be answered before rows are read.
		SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
		TestSupport.settle();
		// Rows are read from the ListView's adapter rather than from visible children, so rows
		// scrolled off screen are still searched.
		ListView rows = list.findViewById(R.id.searchResultMainList);
		for (int i = 0; i < rows.getCount(); i++) {
			// Each row is built fresh with no recycled view, so its texts belong to position i
			// only.
			View row = rows.getAdapter().getView(i, null, rows);
			// The title plus a newline must be the row's first line, so "Standard Double" does not
			// match a row reading "Standard Double [Flexible rate]"; the first matching row wins.
			if (TestSupport.texts(row).startsWith(title + "\n")) {
				// The reserve action sits on the row's image layout, so the click goes there and
				// not to the row itself.
				row.findViewById(R.id.searchResultRoomItemImgLayout).performClick();
				// This is the Intent the list started, or null when the tap started nothing.
				return shadowOf(list).getNextStartedActivity();
			}
		}
		// The message lists every row through SearchSupport.rows, so a renamed product shows what
		// the list actually held.
		throw new AssertionError("Not listed: " + title + "\n" + SearchSupport.rows(rows));
	}

	/** Step 1 as the hotel's search result list opens it (reserveFromList), its requests answered. */
	public static Reservation1StepActivity fromSearch(String hotel, int inDays, int nights, String rooms, String adults, String title) throws Exception {
		// The Intent from reserveFromList is used as is, so step 1 sees the extras the list gave
		// it.
		Reservation1StepActivity step1 = Robolectric.buildActivity(Reservation1StepActivity.class,
				reserveFromList(hotel, inDays, nights, rooms, adults, title)).setup().get();
		TestSupport.settle();
		return step1;
	}

	/** A guest verified on the login screen that a reservation opens: its guest form, filled in full. */
	public static void guest(String lastPhonePart) throws Exception {
		// The intro screen is set up and settled first, as a member login does, before the login
		// screen opens.
		Robolectric.buildActivity(IntroActivity.class).setup();
		TestSupport.settle();
		// JOIN_SCREEN 1 opens the login screen as a reservation does; the guest button there
		// starts NoMemberActivity for a result, and that Intent is built into a real activity.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("JOIN_SCREEN", 1)).setup().get();
		login.findViewById(R.id.noMemberButton).performClick();
		NoMemberActivity guest = Robolectric.buildActivity(NoMemberActivity.class, shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
		TestSupport.settle();
		// The form is filled in full before the join tap, so verification is never refused for a
		// missing field.
		fillGuest(guest, lastPhonePart);
		// The join tap and the settle after it let the guest verification be answered before the
		// caller opens step 1.
		guest.findViewById(R.id.noMemberJoin).performClick();
		TestSupport.settle();
	}

	/** A full guest form of a guest in the United States (dialing code 1). */
	public static void fillGuest(NoMemberActivity guest, String lastPhonePart) throws Exception {
		((CheckBox) guest.findViewById(R.id.noMemberConfirm)).setChecked(true);
		((EditText) guest.findViewById(R.id.noMember1Content1Value1_1)).setText("Berg");
		((EditText) guest.findViewById(R.id.noMember1Content1Value1_2)).setText("Anna");
		// The country comes before the next spinner and goes through select, so the app's listener
		// fills the dialing code from it (position 2 gives 1, as the stay guest form test checks).
		select(guest, R.id.noMember1Content5Value2, 2);
		select(guest, R.id.noMember1Content1Value2, 2);
		((EditText) guest.findViewById(R.id.noMember1Content1Value3_3)).setText("202");
		((EditText) guest.findViewById(R.id.noMember1Content1Value3_4)).setText("555");
		((EditText) guest.findViewById(R.id.noMember1Content1Value3_5)).setText(lastPhonePart);
		((EditText) guest.findViewById(R.id.noMember1Content1Value4_1)).setText("anna");
		((EditText) guest.findViewById(R.id.noMember1Content1Value4_2)).setText("example.net");
	}

	/** Taps the bottom button of a step and opens the screen it started (null when none), its requests answered. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		// Every step's forward button has this same id, so one helper serves steps 1 to 3.
		from.findViewById(R.id.reservationLayout1BottomBtn).performClick();
		TestSupport.settle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Null means the step refused and stayed put; ReservationRulesTest's refusal relies on
		// this.
		if (intent == null) {
			return null;
		}
		// The class comes from the Intent's component name, so T only decides the cast; a wrong T
		// fails with ClassCastException where the caller assigns the result.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T started = Robolectric.buildActivity(cls, intent).setup().get();
		TestSupport.settle();
		return started;
	}

	/** The spinner of step 1's option group of that name. */
	public static Spinner option(Activity step1, String group) {
		// Each child of this container holds a label (txtView) and its spinner (spinnerView).
		ViewGroup groups = step1.findViewById(R.id.reservation1Content2SpinnerLayoutView);
		for (int i = 0; i < groups.getChildCount(); i++) {
			// Labels read "- " plus the group name, so option(step1, "Breakfast") matches the
			// child labelled "- Breakfast" exactly.
			if (((TextView) groups.getChildAt(i).findViewById(R.id.txtView)).getText().toString().equals("- " + group)) {
				return groups.getChildAt(i).findViewById(R.id.spinnerView);
			}
		}
		// Fails at once, so a test never sets a spinner of the wrong group.
		throw new AssertionError("No option group " + group);
	}

	/** Picks an item of a spinner as the user does and lets the app answer it. */
	public static void select(Activity screen, int spinner, int position) throws Exception {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		// Settling after the selection lets a price request the choice started be answered before
		// the screen is read.
		TestSupport.settle();
	}

	/** Fills step 2's card: company (spinner position, 1 = VISA, 4 = AMEX), number, expiry year (0 = this year) and month. */
	public static void card(Activity step2, int company, String number, int year, int month) {
		((Spinner) step2.findViewById(R.id.reservation1Content1Value1)).setSelection(company);
		((EditText) step2.findViewById(R.id.reservation1Content1Value2)).setText(number);
		((Spinner) step2.findViewById(R.id.reservation1Content1Value3_1)).setSelection(year);
		((Spinner) step2.findViewById(R.id.reservation1Content1Value3_2)).setSelection(month - 1);
		// Only the main looper is idled, so the spinners' listeners run, but no request is waited
		// for; the next tap on next settles.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Steps 1 to 3 with a VISA card valid until next January; answers step 4. */
	public static Reservation4StepActivity reserve(Reservation1StepActivity step1) throws Exception {
		// Step 2 is reached through next, so step 1's prices must already be settled, as
		// fromSearch leaves them.
		Reservation2StepActivity step2 = next(step1);
		// Year position 1 is next year, and month 1 becomes spinner position 0, so the expiry is
		// the first month of next year.
		card(step2, 1, VISA, 1, 1);
		// The inner next goes from step 2 to step 3 and the outer one taps reserve on step 3,
		// which opens step 4.
		return next(next(step2));
	}
}
