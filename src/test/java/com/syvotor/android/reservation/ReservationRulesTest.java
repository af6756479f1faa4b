package com.syvotor.android.reservation;

import static com.syvotor.android.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules reservation steps 1 and 2 rest on: prices, package types, membership and credit cards, the stay guest form. */
@RunWith(RobolectricTestRunner.class)
public class ReservationRulesTest {

	@Before
	public void freshProcess() throws Exception {
		TestSupport.freshProcess();
	}

	private static String shown(Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Taps next on step 2 and answers the message it showed; fails when it went on to step 3. */
	private static String refusal(Reservation2StepActivity step2) throws Exception {
		assertNull("stays on step 2", Flow.next(step2));
		return ShadowToast.getTextOfLatestToast();
	}

	private static Reservation2StepActivity memberStep2(String title, int inDays) throws Exception {
		Flow.login("tom02", "secret99");
		return Flow.next(Flow.fromSearch("H0001", inDays, 1, "1", "1", title));
	}

	@Test
	public void nextWaitsUntilThePricesHaveArrived() throws Exception {
		Flow.login("tom02", "secret99");
		Intent intent = Flow.reserveFromList("H0011", 10, 2, "1", "1", "Junior Suite [Flexible rate]");
		Reservation1StepActivity step1 = Robolectric.buildActivity(Reservation1StepActivity.class, intent).setup().get();
		step1.findViewById(R.id.reservationLayout1BottomBtn).performClick();
		assertEquals("Please wait while the price is being calculated.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(step1).getNextStartedActivity());
		TestSupport.settle();
		assertNotNull(Flow.next(step1));
	}

	@Test
	public void priceLinesCountExtraAdultsOptionsPerNightOrStayDiscountVatAndPoints() throws Exception {
		Flow.login("minji01", "pass1234");
		Reservation1StepActivity step1 = Flow.fromSearch("H0001", 10, 2, "2", "5", "Deluxe Double [Flexible rate]");
		// 2 rooms x 2 nights x 180,000 and the fifth adult 2 x 30,000; the GOLD card takes 10% off that
		assertTrue(shown(step1), shown(step1).contains("780,000 KRW\n0 KRW\n78,000 KRW\n70,200 KRW\n772,200 KRW\n21,060 P\n"));
		Flow.option(step1, "Breakfast").setSelection(1);
		TestSupport.settle();
		Flow.option(step1, "Check-out").setSelection(1);
		TestSupport.settle();
		// breakfast 40,000 a room a night, late check-out 50,000 a room once; VAT on the total after the discount
		assertTrue(shown(step1), shown(step1).contains("780,000 KRW\n260,000 KRW\n78,000 KRW\n96,200 KRW\n1,058,200 KRW\n21,060 P\n"));

		// hotels H0014 and H0041 show no points, whatever the server counts
		Reservation1StepActivity songdo = Flow.fromSearch("H0014", 10, 2, "1", "2", "Standard Double [Flexible rate]");
		assertTrue(shown(songdo), shown(songdo).contains("27,000 KRW\n297,000 KRW\n0 P\n"));
	}

	@Test
	public void changingThePackageTypeAsksForItsOptionsAndPricesAgain() throws Exception {
		Reservation1StepActivity step1 = Flow.step1(Flow.item("P-H0001-01", "H0001", 1, "Summer Escape Package", "Package rate", "M0863", 10, 2, "1", "2"));
		assertTrue(shown(step1), shown(step1).startsWith("Summer Escape Package\nStandard room\nVelmora Grand Seoul\nDeluxe Double\n"));
		assertTrue(shown(step1), shown(step1).contains("1\n- Extra bed\nNone\nAll\n0 KRW\n520,000 KRW\n0 KRW\n0 KRW\n52,000 KRW\n572,000 KRW\n"));

		Flow.select(step1, R.id.reservation1Package1Value2, 1);
		// the ocean view room costs 50,000 more a night and offers welcome wine
		assertTrue(shown(step1), shown(step1).contains("Ocean view room\nVelmora Grand Seoul\nPremier Ocean View\n"));
		assertTrue(shown(step1), shown(step1).contains("- Welcome wine\n"));
		assertTrue(shown(step1), shown(step1).contains("620,000 KRW\n0 KRW\n0 KRW\n62,000 KRW\n682,000 KRW\n"));
		Flow.option(step1, "Welcome wine").setSelection(1);
		TestSupport.settle();
		assertTrue(shown(step1), shown(step1).contains("620,000 KRW\n60,000 KRW\n0 KRW\n68,000 KRW\n748,000 KRW\n"));
	}

	@Test
	public void aGuestsMembershipCardIsCheckedBeforeItsDiscountApplies() throws Exception {
		Reservation1StepActivity step1 = Flow.step1(Flow.item("R-H0011-01", "H0011", 0, "Junior Suite", "", "M0861", 10, 2, "1", "1"));
		EditText number = step1.findViewById(R.id.reservation1Content3Value2Edit);
		View check = step1.findViewById(R.id.reservation1Content3Value2Btn);
		number.setText("941022223333");
		check.performClick();
		assertTrue(TestSupport.dialogText().contains("Please enter the 16-digit membership card number."));
		for (String refused : new String[] { "9410000000000000", "9410999900000009" }) { // unknown; expired
			number.setText(refused);
			check.performClick();
			TestSupport.settle();
			assertEquals("The membership card number is not valid.", ShadowToast.getTextOfLatestToast());
			assertTrue(number.isEnabled());
		}
		assertTrue(shown(step1), shown(step1).contains("500,000 KRW\n0 KRW\n0 KRW\n50,000 KRW\n550,000 KRW\n0 P\n"));

		number.setText("9410222233334444");
		check.performClick();
		TestSupport.settle();
		assertEquals("Your membership card has been confirmed.", ShadowToast.getTextOfLatestToast());
		assertFalse(number.isEnabled());
		assertFalse(check.isEnabled());
		// the BLUE card: 7% off
		assertTrue(shown(step1), shown(step1).contains("500,000 KRW\n0 KRW\n35,000 KRW\n46,500 KRW\n511,500 KRW\n13,950 P\n"));
	}

	@Test
	public void cardNumberAndExpiryAreChecked() throws Exception {
		Reservation2StepActivity step2 = memberStep2("Deluxe Double [Flexible rate]", 10);
		assertEquals("Please select a card company.", refusal(step2));
		Flow.card(step2, 1, "4111111111111112", 1, 1);
		assertEquals("Please enter a valid card number.", refusal(step2));
		// AMEX (M1384) numbers have 15 digits and no Luhn check
		Flow.card(step2, 4, Flow.VISA, 1, 1);
		assertEquals("Please enter a valid card number.", refusal(step2));
		int month = LocalDate.now().getMonthValue();
		if (month > 1) {
			Flow.card(step2, 4, "378282246310006", 0, month - 1);
			assertEquals("The card's expiry date has already passed.", refusal(step2));
		}
		Flow.card(step2, 4, "378282246310006", 0, month);
		Reservation3StepActivity step3 = Flow.next(step2);
		assertEquals("M1384", ((CardInfoItem) step3.getIntent().getParcelableExtra("RESERVATION_NEXT_CARDINFO")).getCodeId());
		assertNotNull("the server takes the card too", Flow.next(step3));
	}

	@Test
	public void onlyARateM086LRoomCheckingInWithinTwoDaysGoesWithoutACard() throws Exception {
		Reservation2StepActivity later = memberStep2("Executive Twin [Advance rate]", 10);
		assertEquals(View.GONE, later.findViewById(R.id.noCardLayout).getVisibility());
		assertEquals("Please select a card company.", refusal(later));

		Reservation2StepActivity soon = Flow.next(Flow.fromSearch("H0001", 1, 1, "1", "1", "Executive Twin [Advance rate]"));
		assertEquals(View.VISIBLE, soon.findViewById(R.id.noCardLayout).getVisibility());
		assertEquals(View.GONE, soon.findViewById(R.id.CardLayout).getVisibility());
		soon.findViewById(R.id.noCardswitch).performClick();
		assertEquals(View.VISIBLE, soon.findViewById(R.id.CardLayout).getVisibility());
		assertEquals("Please select a card company.", refusal(soon));
		soon.findViewById(R.id.noCardswitch).performClick();
		Reservation3StepActivity step3 = Flow.next(soon);
		assertEquals("M0940", ((CardInfoItem) step3.getIntent().getParcelableExtra("RESERVATION_NEXT_CARDINFO")).getCodeId());
		assertNotNull("the server takes it without a card", Flow.next(step3));
	}

	@Test
	public void theStayGuestFormAsksForEachMissingField() throws Exception {
		Reservation2StepActivity step2 = memberStep2("Deluxe Double [Flexible rate]", 10);
		Flow.card(step2, 1, Flow.VISA, 1, 1);
		step2.findViewById(R.id.noMemberConfirm).performClick();
		assertEquals(View.VISIBLE, step2.findViewById(R.id.noMemberLayout).getVisibility());
		assertEquals("Please enter your last name.", refusal(step2));
		type(step2, R.id.noMember1Content1Value1_1, "Doe");
		assertEquals("Please enter your first name.", refusal(step2));
		type(step2, R.id.noMember1Content1Value1_2, "Jane");
		assertEquals("Please select your country.", refusal(step2));
		Flow.select(step2, R.id.noMember1Content5Value2, 2); // United States: +1
		assertEquals("1", ((EditText) step2.findViewById(R.id.noMember1Content1Value3_2)).getText().toString());
		assertEquals("Please enter your phone number.", refusal(step2));
		type(step2, R.id.noMember1Content1Value3_5, "0199");
		type(step2, R.id.noMember1Content1Value3_3, "212");
		assertEquals("Please enter your phone number.", refusal(step2));
		type(step2, R.id.noMember1Content1Value3_4, "555");
		assertEquals("Please enter your email address.", refusal(step2));
		type(step2, R.id.noMember1Content1Value4_1, "jane");
		assertEquals("Please enter your email address.", refusal(step2));
		type(step2, R.id.noMember1Content1Value4_2, "example.net");
		Intent toStep3 = Flow.next(step2).getIntent();
		assertEquals("Jane Doe 1 212 555 0199 jane@example.net", String.join(" ", toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_FIRST_NAME"),
				toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_LAST_NAME"), toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_0"),
				toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_1"), toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_2"),
				toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_3"), toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_EMAIL") + "@"
						+ toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_EMAIL_DOMAIN")));
	}
}
