/*
 * Robolectric tests of the my-reservation screens: each test books a room through Flow, then reads
 * the list and detail screens as text and checks status, price, dates and contact details. Screens
 * are opened from the intents that other screens started, and TestSupport.settle runs before any
 * assertion; detail clicks a row and opens whatever the list started next. The member test then
 * cancels and checks that both screens turn to Cancelled. The guest test first goes through login
 * and guest verification, handing each result back by hand.
 */
package com.syvotor.android.user;

import static com.syvotor.android.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import com.syvotor.android.reservation.Flow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** My reservations: the list, a reservation's detail and its cancel, for a member and a verified guest. */
@RunWith(RobolectricTestRunner.class)
public class MyReservationTest {

	@Before
	public void freshProcess() throws Exception {
		TestSupport.freshProcess();
	}

	/** Books the row of that title of the hotel's rooms list through steps 1 to 4 and answers the reservation number step 4 shows. */
	private static String reserve(String hotel, String title, int inDays) throws Exception {
		// Flow.fromSearch gets the day offset and the other arguments as they stand; both tests
		// expect check-out two days after check-in (day 30 to 32, day 40 to 42).
		return Flow.reserve(Flow.fromSearch(hotel, inDays, 2, "1", "2", title)).getIntent().getStringExtra("RESERVATION_NEXT_RSVT_NO");
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
		// setup() takes the activity through create, start and resume, then settle runs, so any
		// activity the screen started is already queued on its shadow.
		T screen = Robolectric.buildActivity(cls, intent).setup().get();
		TestSupport.settle();
		return screen;
	}

	/** The list's row of that reservation (the header is row 0). */
	private static int row(MyReservationActivity list, String number) {
		ListView rows = list.findViewById(R.id.subList);
		for (int i = 1; i < rows.getCount(); i++) {
			if (((MyReservationInfoItem) rows.getItemAtPosition(i)).getRsvtNo().equals(number)) {
				return i;
			}
		}
		throw new AssertionError("Not listed: " + number);
	}

	private static String rowText(MyReservationActivity list, String number) {
		ListView rows = list.findViewById(R.id.subList);
		// Builds a new view of that row with none to reuse, so the text doesn't depend on how the
		// ListView is laid out.
		return texts(rows.getAdapter().getView(row(list, number), null, rows));
	}

	private static MyReservationDetailActivity detail(MyReservationActivity list, String number) throws Exception {
		ListView rows = list.findViewById(R.id.subList);
		rows.performItemClick(null, row(list, number), 0);
		// getNextStartedActivity takes the detail intent that the row click queued, so each call
		// needs its own click first.
		return open(MyReservationDetailActivity.class, shadowOf(list).getNextStartedActivity());
	}

	private static int visibility(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	@Test
	public void aMembersReservationIsListedShownAndCancelled() throws Exception {
		Flow.login("hana03", "blossom7");
		MyReservationActivity none = open(MyReservationActivity.class, null);
		assertEquals(View.VISIBLE, visibility(none, R.id.myReservationInfoNonList));
		assertEquals(none.getString(R.string.my_reservation_nothing) + "\n", texts(none.findViewById(R.id.myReservationInfoNonList)));

		String number = reserve("H0031", "Ocean Breakfast", 30);
		MyReservationActivity list = open(MyReservationActivity.class, null);
		assertFalse("the header row is not a reservation", ((ListView) list.findViewById(R.id.subList)).getAdapter().isEnabled(0));
		// The row's date is the day the booking was made, today, not the day of the stay.
		String booked = Flow.day(0, "yyyy.MM.dd");
		assertEquals(booked + "\nReserved\nBusan\nOrvanel Haeundae\nOcean Breakfast\n", rowText(list, number));

		MyReservationDetailActivity detail = detail(list, number);
		assertEquals("Reserved\n660,000 KRW\nOrvanel Haeundae\nOcean Breakfast\n" + Flow.day(30, "yyyy.MM.dd") + "\n" + Flow.day(32, "yyyy.MM.dd")
				+ "\n2 [Adults 2, Children 0]\n1\nHanaChoi\n44-20-7946-0321\nhana@example.net\nBusiness\n",
				texts(detail.findViewById(android.R.id.content)));
		// Layout 2, whose Btn1 cancels, shows while the booking is Reserved; once cancelled it is
		// GONE and layout 1 shows instead.
		assertEquals(View.VISIBLE, visibility(detail, R.id.myReservationInfoDetailBottomLayout2));

		detail.findViewById(R.id.myReservationInfoDetailBottomLayout2Btn1).performClick();
		assertTrue(TestSupport.dialogText().contains("Do you want to cancel this reservation?"));
		((AlertDialog) TestSupport.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertEquals("Your reservation has been cancelled.", ShadowToast.getTextOfLatestToast());
		// After the toast, the detail has started the list again; opening that intent shows the
		// same row, booking date unchanged, now Cancelled.
		MyReservationActivity after = open(MyReservationActivity.class, shadowOf(detail).getNextStartedActivity());
		assertEquals(booked + "\nCancelled\nBusan\nOrvanel Haeundae\nOcean Breakfast\n", rowText(after, number));
		MyReservationDetailActivity cancelled = detail(after, number);
		assertTrue(texts(cancelled.findViewById(android.R.id.content)).startsWith("Cancelled\n"));
		assertEquals(View.GONE, visibility(cancelled, R.id.myReservationInfoDetailBottomLayout2));
		assertEquals(View.VISIBLE, visibility(cancelled, R.id.myReservationInfoDetailBottomLayout1));
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void aGuestVerifiesFromTheListThenSeesItsOwnReservation() throws Exception {
		MyReservationActivity mine = open(MyReservationActivity.class, null);
		// Without a login, opening the list starts login for a result with request code 6000.
		IntentForResult toLogin = shadowOf(mine).getNextStartedActivityForResult();
		assertEquals(6000, toLogin.requestCode);
		LoginActivity login = open(LoginActivity.class, toLogin.intent);
		login.findViewById(R.id.noMemberButton).performClick();
		IntentForResult toGuest = shadowOf(login).getNextStartedActivityForResult();
		NoMemberActivity guest = open(NoMemberActivity.class, toGuest.intent);
		guest.findViewById(R.id.noMemberConfirm).performClick();
		type(guest, R.id.noMember1Content1Value1_1, "Lee");
		type(guest, R.id.noMember1Content1Value1_2, "Sora");
		((Spinner) guest.findViewById(R.id.noMember1Content5Value2)).setSelection(3); // Japan: +81
		((Spinner) guest.findViewById(R.id.noMember1Content1Value2)).setSelection(2);
		// Spinner selection callbacks run later, not inside setSelection; settle lets them run
		// before the phone and email fields are typed.
		TestSupport.settle();
		type(guest, R.id.noMember1Content1Value3_3, "90");
		type(guest, R.id.noMember1Content1Value3_4, "4242");
		type(guest, R.id.noMember1Content1Value3_5, "7315");
		type(guest, R.id.noMember1Content1Value4_1, "sora");
		type(guest, R.id.noMember1Content1Value4_2, "example.jp");
		guest.findViewById(R.id.noMemberJoin).performClick();
		TestSupport.settle();
		// Results of activities built separately aren't passed back automatically, so each result
		// code is handed on by hand, guest to login first, then login to the list.
		shadowOf(login).receiveResult(toGuest.intent, shadowOf(guest).getResultCode(), null);
		shadowOf(mine).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
		TestSupport.settle();
		assertEquals("a new guest has none yet", View.VISIBLE, visibility(mine, R.id.myReservationInfoNonList));

		String number = reserve("H0011", "Junior Suite [Flexible rate]", 40);
		MyReservationActivity list = open(MyReservationActivity.class, null);
		// getCount includes the header row, so minus one is the guest's bookings: only the one
		// just made.
		assertEquals(1, ((ListView) list.findViewById(R.id.subList)).getCount() - 1);
		MyReservationDetailActivity detail = detail(list, number);
		assertTrue(texts(detail.findViewById(android.R.id.content)), texts(detail.findViewById(android.R.id.content)).startsWith(
				"Reserved\n550,000 KRW\nCorvane Suites Myeongdong\nJunior Suite\n" + Flow.day(40, "yyyy.MM.dd") + "\n" + Flow.day(42, "yyyy.MM.dd")
						+ "\n2 [Adults 2, Children 0]\n1\n"));
		// The phone is the +81 of selection 3 above followed by the three typed parts, joined with
		// dashes; the two name fields run together as LeeSora.
		assertTrue(texts(detail.findViewById(android.R.id.content)).contains("LeeSora\n81-90-4242-7315\nsora@example.jp\n"));
	}
}
