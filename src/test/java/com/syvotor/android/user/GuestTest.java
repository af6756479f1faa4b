/*
 * Robolectric tests for the guest (non-member) verification reached from My reservations.
 * openGuestForm() launches to main, opens MyReservationActivity, takes the LoginActivity it
 * requests, taps the guest button and builds NoMemberActivity from the intent that starts. It
 * stores the login activity and the guest request in fields, because the full-form test later
 * feeds the guest's result back through them. join() taps the submit button and returns the latest
 * toast, which is how each missing field is reported.
 */
package com.syvotor.android.user;

import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.user.LoginTest.launchToMain;
import static com.syvotor.android.user.LoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.reservation.Flow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuestTest {

	/**
	 * Set by openGuestForm(), so a test must call it before using either field.
	 */
	private LoginActivity login;
	private IntentForResult guestRequest;

	/** My reservations (6000) → login → guest verification. */
	private NoMemberActivity openGuestForm() throws Exception {
		launchToMain();
		MyReservationActivity mine = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
		// MyReservationActivity asks for a login as soon as it is set up, so its next
		// started-for-result intent is the login screen.
		login = open(shadowOf(mine).getNextStartedActivityForResult());
		login.findViewById(R.id.noMemberButton).performClick();
		guestRequest = shadowOf(login).getNextStartedActivityForResult();
		NoMemberActivity guest = Robolectric.buildActivity(NoMemberActivity.class, guestRequest.intent).setup().get();
		settle();
		return guest;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void choose(Activity a, int id, int position) throws Exception {
		((Spinner) a.findViewById(id)).setSelection(position);
		settle();
	}

	/**
	 * Returns the latest toast after submit; the missing-field test compares it with each check
	 * message in turn.
	 */
	private static String join(NoMemberActivity guest) throws Exception {
		guest.findViewById(R.id.noMemberJoin).performClick();
		settle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** A full guest form is verified by the server; the guest's receive id is kept and RESULT_OK goes back through login. */
	@Test
	public void guestVerification() throws Exception {
		NoMemberActivity guest = openGuestForm();
		// After filling the form, the field noMember1Content1Value3_2 holds "1".
		Flow.fillGuest(guest, "0101");
		assertEquals("1", ((EditText) guest.findViewById(R.id.noMember1Content1Value3_2)).getText().toString());
		join(guest);

		assertEquals(Activity.RESULT_OK, shadowOf(guest).getResultCode());
		assertTrue(guest.isVerified());
		String receiveId = ((MainApplication) guest.getApplication()).getNoMemberReceiveId();
		// The receive id kept in MainApplication is "G" followed by six digits.
		assertTrue(receiveId, receiveId.matches("G\\d{6}"));
		// The guest's RESULT_OK is delivered to the login screen, which passes RESULT_OK on and
		// finishes.
		shadowOf(login).receiveResult(guestRequest.intent, Activity.RESULT_OK, null);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
	}
	/** Each missing field of the form is named, in the form's order, and nothing is sent until all are there. */
	@Test
	public void missingFields() throws Exception {
		NoMemberActivity guest = openGuestForm();
		// An untouched form reports the agreement box first, and each step then fills exactly the
		// field just reported.
		assertEquals(guest.getString(R.string.nomember_login_check_agree), join(guest));
		((CheckBox) guest.findViewById(R.id.noMemberConfirm)).setChecked(true);
		assertEquals(guest.getString(R.string.nomember_login_check_name_last), join(guest));
		type(guest, R.id.noMember1Content1Value1_1, "Berg");
		assertEquals(guest.getString(R.string.nomember_login_check_name_first), join(guest));
		type(guest, R.id.noMember1Content1Value1_2, "Anna");
		assertEquals(guest.getString(R.string.nomember_login_check_country), join(guest));
		// Spinners are moved to position 2, and the form is settled so the selection registers
		// before the next submit.
		choose(guest, R.id.noMember1Content5Value2, 2);
		assertEquals(guest.getString(R.string.nomember_login_check_gender), join(guest));
		choose(guest, R.id.noMember1Content1Value2, 2);
		assertEquals(guest.getString(R.string.nomember_login_check_phone), join(guest));
		type(guest, R.id.noMember1Content1Value3_5, "0101");
		// One phone part alone still gives the phone message; the other two parts clear it.
		assertEquals(guest.getString(R.string.nomember_login_check_phone), join(guest));
		type(guest, R.id.noMember1Content1Value3_3, "202");
		type(guest, R.id.noMember1Content1Value3_4, "555");
		assertEquals(guest.getString(R.string.nomember_login_check_email), join(guest));
		type(guest, R.id.noMember1Content1Value4_1, "anna");
		// A partial address such as "anna" still gets the email message.
		assertEquals(guest.getString(R.string.nomember_login_check_email), join(guest));
		// None of the refused submits verifies the guest.
		assertFalse(guest.isVerified());
	}
}
