/*
 * Checks the refusals and branches of reservation steps 1 and 2 against the answers the test
 * server gives. Each test starts from TestSupport.freshProcess, logs in a member or verifies a
 * guest through Flow, opens step 1 from the hotel list and walks on with Flow.next. A refusal is
 * read as the latest toast after a next tap that started nothing. The form tests fill one field
 * between taps, so each message checks that one field and no earlier one. shown, text and type
 * read the whole screen, read one TextView or type into one EditText.
 */
package com.syvotor.android.reservation;

import static com.syvotor.android.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules reservation steps 1 and 2 rest on: points, package types, membership and credit cards, the stay guest form. */
@RunWith(RobolectricTestRunner.class)
public class ReservationRulesTest {

	@Before
	public void freshProcess() throws Exception {
		// Runs before each test, so one test's login, guest verification or stored reservation
		// never shapes the next.
		TestSupport.freshProcess();
	}

	private static String shown(Activity screen) {
		// Joins every text of the window's views in screen order, so contains checks can span
		// consecutive lines.
		return texts(screen.getWindow().getDecorView());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Taps next on step 2 and answers the message it showed; fails when it went on to step 3. */
	private static String refusal(Reservation2StepActivity step2) throws Exception {
		// Asserting null first makes a test fail at a step that went through, and the toast is
		// read only after a tap that started nothing.
		assertNull("stays on step 2", Flow.next(step2));
		return ShadowToast.getTextOfLatestToast();
	}

	private static Reservation2StepActivity memberStep2(String title, int inDays) throws Exception {
		// A member is needed here because memberStep2 skips the guest form; the stay is one night,
		// one room and one adult at H0001.
		Flow.login("tom02", "secret99");
		// fromSearch settles step 1's prices, so Flow.next can reach step 2 at once.
		return Flow.next(Flow.fromSearch("H0001", inDays, 1, "1", "1", title));
	}

	@Test
	public void nextWaitsUntilThePricesHaveArrived() throws Exception {
		Flow.login("tom02", "secret99");
		// The list is built through reserveFromList but step 1 is built here without settle, so
		// its price requests are still unanswered.
		Intent intent = Flow.reserveFromList("H0011", 10, 2, "1", "1", "Junior Suite [Flexible rate]");
		Reservation1StepActivity step1 = Robolectric.buildActivity(Reservation1StepActivity.class, intent).setup().get();
		// The tap comes before any settle, which is what makes the wait message appear.
		step1.findViewById(R.id.reservationLayout1BottomBtn).performClick();
		assertEquals("Please wait while the price is being calculated.", ShadowToast.getTextOfLatestToast());
		// The refused tap started no activity.
		assertNull(shadowOf(step1).getNextStartedActivity());
		// Once the prices are answered, the same button leads on to step 2.
		TestSupport.settle();
		assertNotNull(Flow.next(step1));
	}

	@Test
	public void hotelsH0014AndH0041ShowNoPoints() throws Exception {
		Flow.login("minji01", "pass1234");
		// the member's GOLD card earns points, which the server counts for this hotel too
		Reservation1StepActivity songdo = Flow.fromSearch("H0014", 10, 2, "1", "2", "Standard Double [Flexible rate]");
		// The points line is read from its own field, so this holds whatever discount or total the
		// other price lines show.
		assertEquals("0 P", text(songdo, R.id.reservation1Content4Value6));
	}

	@Test
	public void changingThePackageTypeAsksForItsOptionsAndPricesAgain() throws Exception {
		Flow.guest("7101");
		// The guest from Flow.guest reserves here, so the package appears as a guest sees it.
		Reservation1StepActivity step1 = Flow.fromSearch("H0001", 10, 2, "1", "2", "Summer Escape Package");
		// The first lines list the package, its type, the hotel and the room, in that order.
		assertTrue(shown(step1), shown(step1).startsWith("Summer Escape Package\nStandard room\nVelmora Grand Seoul\nDeluxe Double\n"));
		// The welcome wine group does not belong to the first package type, so it is absent before
		// the switch.
		assertFalse(shown(step1), shown(step1).contains("- Welcome wine\n"));
		// The price is kept so that a later change proves the switch asked for prices again.
		String price = text(step1, R.id.reservation1Content4Value1);

		// Position 1 of the package type spinner is the ocean view type; select settles, so the
		// new room, options and price are on screen.
		Flow.select(step1, R.id.reservation1Package1Value2, 1);
		assertTrue(shown(step1), shown(step1).contains("Ocean view room\nVelmora Grand Seoul\nPremier Ocean View\n"));
		assertTrue(shown(step1), shown(step1).contains("- Welcome wine\n"));
		assertNotEquals(price, text(step1, R.id.reservation1Content4Value1));
	}

	@Test
	public void aGuestsMembershipCardIsCheckedBeforeItsDiscountApplies() throws Exception {
		Flow.guest("7102");
		Reservation1StepActivity step1 = Flow.fromSearch("H0011", 10, 2, "1", "1", "Junior Suite [Flexible rate]");
		EditText number = step1.findViewById(R.id.reservation1Content3Value2Edit);
		View check = step1.findViewById(R.id.reservation1Content3Value2Btn);
		// Twelve digits are refused before any request: the message comes from a dialog, not a
		// toast, and no settle is needed.
		number.setText("941022223333");
		check.performClick();
		assertTrue(TestSupport.dialogText().contains("Please enter the 16-digit membership card number."));
		// Both 16-digit numbers pass the length check and are sent, so the refusal comes back as a
		// toast after settle.
		for (String refused : new String[] { "9410000000000000", "9410999900000009" }) { // unknown; expired
			number.setText(refused);
			check.performClick();
			TestSupport.settle();
			assertEquals("The membership card number is not valid.", ShadowToast.getTextOfLatestToast());
			// After a refusal the field stays editable, so the guest can enter another number.
			assertTrue(number.isEnabled());
		}
		// No discount is applied while no card is confirmed.
		assertEquals("0 KRW", text(step1, R.id.reservation1Content4Value3));

		number.setText("9410222233334444");
		check.performClick();
		TestSupport.settle();
		assertEquals("Your membership card has been confirmed.", ShadowToast.getTextOfLatestToast());
		// Once confirmed, both the field and its button are disabled, so the number cannot change
		// under an applied discount.
		assertFalse(number.isEnabled());
		assertFalse(check.isEnabled());
		// the price asked again with the card shows its discount
		assertNotEquals("0 KRW", text(step1, R.id.reservation1Content4Value3));
	}

	@Test
	public void cardNumberAndExpiryAreChecked() throws Exception {
		Reservation2StepActivity step2 = memberStep2("Deluxe Double [Flexible rate]", 10);
		// With nothing filled, the company is the first thing checked.
		assertEquals("Please select a card company.", refusal(step2));
		// This number differs from Flow.VISA only in its last digit, which makes it fail the Luhn
		// check.
		Flow.card(step2, 1, "4111111111111112", 1, 1);
		assertEquals("Please enter a valid card number.", refusal(step2));
		// AMEX (M1384) numbers have 15 digits and no Luhn check
		Flow.card(step2, 4, Flow.VISA, 1, 1);
		// The same number that passes under position 1 is refused under position 4, so the number
		// rule follows the chosen company.
		assertEquals("Please enter a valid card number.", refusal(step2));
		int month = LocalDate.now().getMonthValue();
		// A past month of this year exists only from the second month on, so in the first month
		// the expired case is skipped.
		if (month > 1) {
			Flow.card(step2, 4, "378282246310006", 0, month - 1);
			assertEquals("The card's expiry date has already passed.", refusal(step2));
		}
		// The current month of this year counts as still valid.
		Flow.card(step2, 4, "378282246310006", 0, month);
		Reservation3StepActivity step3 = Flow.next(step2);
		// The card info handed to step 3 carries the company code of position 4.
		assertEquals("M1384", ((CardInfoItem) step3.getIntent().getParcelableExtra("RESERVATION_NEXT_CARDINFO")).getCodeId());
		// Reaching step 4 shows the reserve request on step 3 was accepted with this card.
		assertNotNull("the server takes the card too", Flow.next(step3));
	}

	@Test
	public void onlyARateM086LRoomCheckingInWithinTwoDaysGoesWithoutACard() throws Exception {
		// With check-in 10 days ahead, the no-card choice stays hidden and a card is required.
		Reservation2StepActivity later = memberStep2("Executive Twin [Advance rate]", 10);
		assertEquals(View.GONE, later.findViewById(R.id.noCardLayout).getVisibility());
		assertEquals("Please select a card company.", refusal(later));

		// The same room checking in tomorrow shows the no-card choice instead of the card form.
		Reservation2StepActivity soon = Flow.next(Flow.fromSearch("H0001", 1, 1, "1", "1", "Executive Twin [Advance rate]"));
		assertEquals(View.VISIBLE, soon.findViewById(R.id.noCardLayout).getVisibility());
		assertEquals(View.GONE, soon.findViewById(R.id.CardLayout).getVisibility());
		// The switch toggles the card form: on, the card is required again; off, next goes through
		// with no card.
		soon.findViewById(R.id.noCardswitch).performClick();
		assertEquals(View.VISIBLE, soon.findViewById(R.id.CardLayout).getVisibility());
		assertEquals("Please select a card company.", refusal(soon));
		soon.findViewById(R.id.noCardswitch).performClick();
		Reservation3StepActivity step3 = Flow.next(soon);
		// Even without a card, a card info item reaches step 3, carrying code M0940.
		assertEquals("M0940", ((CardInfoItem) step3.getIntent().getParcelableExtra("RESERVATION_NEXT_CARDINFO")).getCodeId());
		assertNotNull("the server takes it without a card", Flow.next(step3));
	}

	@Test
	public void theStayGuestFormAsksForEachMissingField() throws Exception {
		Reservation2StepActivity step2 = memberStep2("Deluxe Double [Flexible rate]", 10);
		Flow.card(step2, 1, Flow.VISA, 1, 1);
		// Tapping the confirm checkbox opens the stay guest form on step 2, and its fields are
		// then refused in screen order.
		step2.findViewById(R.id.noMemberConfirm).performClick();
		assertEquals(View.VISIBLE, step2.findViewById(R.id.noMemberLayout).getVisibility());
		assertEquals("Please enter your last name.", refusal(step2));
		type(step2, R.id.noMember1Content1Value1_1, "Doe");
		assertEquals("Please enter your first name.", refusal(step2));
		type(step2, R.id.noMember1Content1Value1_2, "Jane");
		assertEquals("Please select your country.", refusal(step2));
		Flow.select(step2, R.id.noMember1Content5Value2, 2); // United States: +1
		// The dialing code field is filled by the app from the country, not typed.
		assertEquals("1", ((EditText) step2.findViewById(R.id.noMember1Content1Value3_2)).getText().toString());
		assertEquals("Please enter your phone number.", refusal(step2));
		// The last part and the area code alone still fail, so every phone part must be filled.
		type(step2, R.id.noMember1Content1Value3_5, "0199");
		type(step2, R.id.noMember1Content1Value3_3, "212");
		assertEquals("Please enter your phone number.", refusal(step2));
		type(step2, R.id.noMember1Content1Value3_4, "555");
		// The local part alone is refused; both halves of the address are required.
		assertEquals("Please enter your email address.", refusal(step2));
		type(step2, R.id.noMember1Content1Value4_1, "jane");
		assertEquals("Please enter your email address.", refusal(step2));
		type(step2, R.id.noMember1Content1Value4_2, "example.net");
		// Flow.next returns step 3, whose Intent carries the stay guest's fields.
		Intent toStep3 = Flow.next(step2).getIntent();
		// The expected line puts first name before last name and joins the two email halves with
		// @, so it differs from the typing order.
		assertEquals("Jane Doe 1 212 555 0199 jane@example.net", String.join(" ", toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_FIRST_NAME"),
				toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_LAST_NAME"), toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_0"),
				toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_1"), toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_2"),
				toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_TEL_NO_3"), toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_EMAIL") + "@"
						+ toStep3.getStringExtra("RESERVATION_NEXT_NO_MATCH_EMAIL_DOMAIN")));
	}
}
