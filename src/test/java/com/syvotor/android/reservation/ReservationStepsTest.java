/*
 * Walks a member through reservation steps 1 to 4, checking the screen texts and the extras each
 * step hands to the next. Each test starts from a fresh process, logs in through Flow and opens
 * step 1 from the hotel's search result list. Prices are checked as consecutive lines of the
 * joined screen text, so the order of the price fields on screen matters. DATES holds the stay
 * line shown for a check-in 10 days ahead and a two-night stay.
 */
package com.syvotor.android.reservation;

import static com.syvotor.android.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import com.syvotor.android.main.AmbassadorMainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reservation steps 1 to 4, as a member, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ReservationStepsTest {

	/**
	 * Built from the run date with Flow.day, so the expected line matches on any day; check-in at
	 * day 10 and check-out at day 12 show as 2 nights and 3 days.
	 */
	private static final String DATES = Flow.day(10, "yyyy.MM.dd") + " ~ " + Flow.day(12, "yyyy.MM.dd") + " (2 night(s) 3 day(s))";

	@Before
	public void freshProcess() throws Exception {
		// Clears any earlier login and reservation before each test.
		TestSupport.freshProcess();
	}

	private static Reservation1StepActivity deluxeDouble() throws Exception {
		// Both this helper and step1ShowsTheRoom log in the same member, whose card sets the
		// discount and points checked below.
		Flow.login("minji01", "pass1234");
		return Flow.fromSearch("H0001", 10, 2, "1", "2", "Deluxe Double [Flexible rate]");
	}

	private static String shown(android.app.Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	@Test
	public void step1ShowsTheRoomItsOptionsAndPricesThatFollowTheChoice() throws Exception {
		Flow.login("minji01", "pass1234");
		// The title has no rate name, and Flow's prefix-and-newline match picks the row whose
		// first line is exactly this.
		Reservation1StepActivity step1 = Flow.fromSearch("H0001", 10, 2, "1", "2", "Standard Double"); // room only (rate M0863: no rate name)
		assertTrue(shown(step1), shown(step1).contains("Velmora Grand Seoul\nStandard Double\n" + DATES + "\n2 (Adults : 2 / Children : 0)\n1\n"));
		Spinner breakfast = Flow.option(step1, "Breakfast");
		// The option spinner's items carry their price in their text.
		assertEquals("Breakfast for two [ +40,000]", breakfast.getAdapter().getItem(1));
		// the member's GOLD card: 10% off the room, VAT, total and 3% points
		assertTrue(shown(step1), shown(step1).contains("GOLD\n9410123456780001\n10%\n320,000 KRW\n0 KRW\n32,000 KRW\n28,800 KRW\n316,800 KRW\n8,640 P\n"));

		breakfast.setSelection(1);
		TestSupport.settle();
		// 40,000 a night for 2 nights
		assertTrue(shown(step1), shown(step1).contains("320,000 KRW\n80,000 KRW\n32,000 KRW\n36,800 KRW\n404,800 KRW\n8,640 P\n"));
		Reservation2StepActivity step2 = Flow.next(step1);
		// The total reaches step 2 as plain digits without separators.
		assertEquals("404800", step2.getIntent().getStringExtra("RESERVATION_NEXT_TOTAL_DON"));
	}

	@Test
	public void step2TakesACardFromTheServersCompaniesAndTheTripPurpose() throws Exception {
		Reservation2StepActivity step2 = Flow.next(deluxeDouble());
		Spinner companies = step2.findViewById(R.id.reservation1Content1Value1);
		// The company spinner is filled from the server's answer, five entries here.
		assertEquals(5, companies.getCount());
		assertEquals("AMEX", companies.getItemAtPosition(4));

		// Year position 1 with month 3 is the third month of next year, which the check below
		// builds as Flow.day(365, "yyyy") plus /03.
		Flow.card(step2, 1, Flow.VISA, 1, 3);
		// The second purpose button; its code reaches step 3 as RESERVATION_NEXT_RADIOCODE.
		step2.findViewById(R.id.reservation1Content3Value1_2).performClick();
		((EditText) step2.findViewById(R.id.reservation1Content3Value2Edit)).setText("Quiet room, please");
		Intent toStep3 = Flow.next(step2).getIntent();
		assertEquals("M1381", ((CardInfoItem) toStep3.getParcelableExtra("RESERVATION_NEXT_CARDINFO")).getCodeId());
		assertEquals(Flow.VISA, toStep3.getStringExtra("RESERVATION_NEXT_CREDITCARDNUM"));
		assertEquals(Flow.day(365, "yyyy") + "/03", toStep3.getStringExtra("RESERVATION_NEXT_CREDITCARDYEAR") + "/"
				+ toStep3.getStringExtra("RESERVATION_NEXT_CREDITCARDMONTH"));
		assertEquals("M1362", toStep3.getStringExtra("RESERVATION_NEXT_RADIOCODE"));
		assertEquals("Quiet room, please", toStep3.getStringExtra("RESERVATION_NEXT_CONTENTMSG"));
	}

	@Test
	public void step3SumsUpAndReserveStoresTheReservation() throws Exception {
		Reservation1StepActivity step1 = deluxeDouble();
		// Position 1 of the check-out group is late check-out at 50,000; settle lets the new price
		// arrive before step 2.
		Flow.option(step1, "Check-out").setSelection(1);
		TestSupport.settle();
		Reservation2StepActivity step2 = Flow.next(step1);
		Flow.card(step2, 1, Flow.VISA, 1, 1);
		step2.findViewById(R.id.reservation1Content3Value1_2).performClick();
		((EditText) step2.findViewById(R.id.reservation1Content3Value2Edit)).setText("Late arrival");
		Reservation3StepActivity step3 = Flow.next(step2);
		// Late check-out is charged once (50,000), not per night. In the sums below, VAT 37,400 is
		// 10% of 360,000 + 50,000 - 36,000, and 9,720 points are 3% of 324,000, the room after
		// discount.
		assertTrue(shown(step3), shown(step3).contains("Velmora Grand Seoul\nDeluxe Double [Flexible rate]\n" + DATES
				+ "\n2 (Adults : 2 / Children : 0)\n1\nCheck-out\nLate check-out (15:00) [ +50,000]\n50,000 KRW\n"));
		// room, options, discount, VAT, total, points; then the member, the purpose and the message
		assertTrue(shown(step3), shown(step3).contains("360,000 KRW\n50,000 KRW\n-36,000 KRW\n37,400 KRW\n411,400 KRW\n9,720 P\n"
				+ "KimMinji\n82-010-1234-5678\nminji@example.com\nLeisure\nLate arrival\n"));

		// Tapping next on step 3 sends the reservation and starts step 4.
		Reservation4StepActivity step4 = Flow.next(step3);
		assertNotNull("reserve opens step 4", step4);
		// The reservation number given by the server is R followed by twelve digits.
		assertTrue(step4.getIntent().getStringExtra("RESERVATION_NEXT_RSVT_NO").matches("R\\d{12}"));
	}

	@Test
	public void step4ShowsTheNumberAndReturnsToTheMainScreen() throws Exception {
		Flow.login("minji01", "pass1234");
		// Flow.reserve fills the card and walks through steps 2 and 3, for a one-night stay 20
		// days ahead.
		Reservation4StepActivity step4 = Flow.reserve(Flow.fromSearch("H0011", 20, 1, "1", "1", "Junior Suite [Flexible rate]"));
		String number = step4.getIntent().getStringExtra("RESERVATION_NEXT_RSVT_NO");
		// Only the title line is removed, so every other text on step 4 must match exactly and in
		// order.
		assertEquals(number + "\nKimMinji\n" + Flow.day(20, "yyyy.MM.dd") + " ~ " + Flow.day(21, "yyyy.MM.dd") + " (1 night(s) 2 day(s))\n"
				+ "Corvane Suites Myeongdong\nJunior Suite [Flexible rate]\n1 (Adults : 1 / Children : 0)\n1\n", shown(step4).replace("Reservation\n", ""));

		// The bottom button starts the main screen with FLAG_ACTIVITY_CLEAR_TOP and finishes step
		// 4.
		step4.findViewById(R.id.reservationLayout1BottomBtn).performClick();
		Intent main = shadowOf(step4).getNextStartedActivity();
		assertEquals(AmbassadorMainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(step4.isFinishing());
		// Back on step 4 leads to the main screen too, not back to step 3.
		step4.onBackPressed();
		assertEquals(AmbassadorMainActivity.class.getName(), shadowOf(step4).getNextStartedActivity().getComponent().getClassName());
	}
}
