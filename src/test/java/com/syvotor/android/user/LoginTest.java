/*
 * Robolectric tests for member login, logout and the guest option on the login screen.
 * launchToMain() runs the intro and builds the main screen from the intent the intro starts.
 * open() builds LoginActivity from a recorded for-result request, and logIn() types credentials,
 * taps login and settles. The tests check the request codes callers use, what MainApplication and
 * the auto-login preference hold afterwards, and what the login menu item opens once a member is
 * logged in. launchToMain() and open() are static and public, so GuestTest reuses them.
 */
package com.syvotor.android.user;

import static com.syvotor.android.TestSupport.dialogText;
import static com.syvotor.android.TestSupport.settle;
import static com.syvotor.android.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import com.jaltelix.common.PrefUtil;
import com.syvotor.android.IntroActivity;
import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.main.AmbassadorMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** The app as launched: intro (keys from the server), then the main screen. */
	public static AmbassadorMainActivity launchToMain() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Settling 1.6 seconds lets the intro finish and start the main screen, whose intent is
		// read on the next line.
		settle(1600);
		AmbassadorMainActivity main = Robolectric.buildActivity(AmbassadorMainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
		settle();
		return main;
	}

	/**
	 * Fails at once if the recorded request is not for LoginActivity, so the callers get a login
	 * screen or an assertion error.
	 */
	public static LoginActivity open(IntentForResult request) throws Exception {
		assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
		settle();
		return login;
	}

	public static void logIn(LoginActivity login, String id, String pw) throws Exception {
		((EditText) login.findViewById(R.id.idEdit)).setText(id);
		((EditText) login.findViewById(R.id.pwEdit)).setText(pw);
		login.findViewById(R.id.loginButton).performClick();
		// Settling 600 ms after the tap lets the login reply arrive before the caller checks
		// toasts, dialogs or the result code.
		settle(600);
	}

	/** The login menu item opens the login screen; the right password logs in, saves auto-login, and the menu then opens login complete. */
	@Test
	public void memberLoginFromMainMenu() throws Exception {
		AmbassadorMainActivity main = launchToMain();
		shadowOf(main).clickMenuItem(R.id.callLogin);
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		// The main menu asks for login with request code 2000, and that login screen hides the
		// guest button.
		assertEquals(2000, request.requestCode);
		LoginActivity login = open(request);
		assertEquals(View.GONE, login.findViewById(R.id.noMemberButton).getVisibility());

		((CheckBox) login.findViewById(R.id.autoLoginCheck)).setChecked(true);
		logIn(login, "minji01", "pass1234");
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(((MainApplication) main.getApplication()).isLoggedIn());
		assertEquals("minji01", main.getLoginId());
		assertEquals("pass1234", main.getManager().getUserPassword());
		// The default false means this passes only if the auto-login flag was stored as true.
		assertTrue(PrefUtil.getBoolean(main, "AUTO_LOGIN", false));

		// Only after the main screen receives RESULT_OK does the same menu item open
		// LoginCompleteActivity instead of login.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
		shadowOf(main).clickMenuItem(R.id.callLogin);
		assertEquals(LoginCompleteActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	/** An empty field is named; a wrong password shows the server's message and the screen stays. */
	@Test
	public void loginRefusals() throws Exception {
		AmbassadorMainActivity main = launchToMain();
		main.openLoginActivity();
		LoginActivity login = open(shadowOf(main).getNextStartedActivityForResult());
		// An empty id and then an empty password are each reported by a toast before any server
		// call is checked.
		logIn(login, "", "pass1234");
		assertEquals(login.getString(R.string.login_check_id), ShadowToast.getTextOfLatestToast());
		logIn(login, "minji01", "");
		assertEquals(login.getString(R.string.login_check_pw), ShadowToast.getTextOfLatestToast());

		// A wrong password shows the server's message in a dialog, and the screen stays open with
		// nobody logged in.
		logIn(login, "minji01", "pass12345");
		assertTrue(dialogText().contains("The ID or password is not correct."));
		assertFalse(login.isFinishing());
		assertFalse(((MainApplication) main.getApplication()).isLoggedIn());
	}

	/** From my reservations (6000) the login offers the guest path; a member login brings the list back, a cancel closes it. */
	@Test
	public void loginFromMyReservations() throws Exception {
		launchToMain();
		MyReservationActivity mine = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
		IntentForResult request = shadowOf(mine).getNextStartedActivityForResult();
		// My reservations asks for login with request code 6000 and JOIN_SCREEN 1, and that login
		// screen shows the guest button.
		assertEquals(6000, request.requestCode);
		assertEquals(1, request.intent.getIntExtra("JOIN_SCREEN", 0));
		LoginActivity login = open(request);
		assertEquals(View.VISIBLE, login.findViewById(R.id.noMemberButton).getVisibility());
		logIn(login, "tom02", "secret99");
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		shadowOf(mine).receiveResult(request.intent, Activity.RESULT_OK, null);
		settle();
		// A RESULT_OK from login keeps the reservation list open, while a RESULT_CANCELED closes
		// it.
		assertFalse(mine.isFinishing());

		shadowOf(mine).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertTrue(mine.isFinishing());
	}
	/** Logged in, the login menu item opens login complete with the greeting and the member's points; logout logs out. */
	@Test
	public void loginCompleteAndLogout() throws Exception {
		AmbassadorMainActivity main = launchToMain();
		main.openLoginActivity();
		logIn(open(shadowOf(main).getNextStartedActivityForResult()), "minji01", "pass1234");
		shadowOf(main).clickMenuItem(R.id.callLogin);
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		LoginCompleteActivity done = Robolectric.buildActivity(LoginCompleteActivity.class, request.intent).setup().get();
		settle();
		String shown = texts(done.findViewById(android.R.id.content));
		// The greeting shows the id and name partly masked, and the grade above the member's point
		// total.
		assertTrue(shown, shown.contains("mi***01 (Ki***nji)"));
		assertTrue(shown, shown.contains("GOLD\n12,500 points"));

		done.findViewById(R.id.loginCompleteLogout).performClick();
		settle();
		assertEquals(done.getString(R.string.run_logout), ShadowToast.getTextOfLatestToast());
		// Logout ends LoginCompleteActivity with RESULT_CANCELED, clears the login state and
		// leaves an empty login id.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(done).getResultCode());
		assertFalse(((MainApplication) main.getApplication()).isLoggedIn());
		assertEquals("", main.getLoginId());
		// The default true means this passes only if the flag was stored as false by the logout.
		assertFalse(PrefUtil.getBoolean(main, "AUTO_LOGIN", true));
	}
}
