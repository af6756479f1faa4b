package com.syvotor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.jaltelix.common.PrefUtil;
import com.jaltelix.gsc.login.LoginHelper;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.main.AmbassadorMainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting the app from its launcher screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	private MainApplication app;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshProcess();
		app = (MainApplication) RuntimeEnvironment.getApplication();
	}

	private Activity launch() throws Exception {
		Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		TestSupport.settle(2000);
		return intro;
	}

	private static String nextScreen(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void freshInstallStoresTheIssuedKeysLoadsTheHotelsAndOpensTheMainScreen() throws Exception {
		Activity intro = launch();

		assertEquals(16, app.getEncryptAesKey(app).length());
		assertEquals(app.getEncryptAesKey(app), PrefUtil.getString(app, "ENCRYPT_AES", ""));
		assertEquals(16, PrefUtil.getString(app, "ENCRYPT_IV", "").length());
		assertEquals(20, app.getHotelListItemStack().size());
		assertFalse(app.isLoggedIn());
		assertEquals(AmbassadorMainActivity.class.getName(), nextScreen(intro));
	}

	@Test
	public void savedAutoLoginLogsInWithThePasswordEncryptedByTheIssuedKeys() throws Exception {
		LoginHelper.getInstance(app).login("minji01", "pass1234");
		PrefUtil.putBoolean(app, "AUTO_LOGIN", true);

		Activity intro = launch();

		assertTrue(app.isLoggedIn());
		assertEquals("Kim", app.getMemberLastName());
		assertEquals("Minji", app.getMemberFirstName());
		assertEquals("010", app.getMemberPhone1());
		assertEquals(AmbassadorMainActivity.class.getName(), nextScreen(intro));
	}

	@Test
	public void wrongSavedPasswordTellsSoClearsTheSavedLoginAndOpensTheMainScreenOnOk() throws Exception {
		LoginHelper.getInstance(app).login("minji01", "wrong-password");
		PrefUtil.putBoolean(app, "AUTO_LOGIN", true);

		Activity intro = launch();

		assertTrue(TestSupport.dialogText().contains(app.getString(R.string.login_failed)));
		assertFalse(app.isLoggedIn());
		assertEquals("", LoginHelper.getInstance(app).getUserId());
		assertFalse(PrefUtil.getBoolean(app, "AUTO_LOGIN", true));
		assertNull(nextScreen(intro));

		TestSupport.dialog().findViewById(android.R.id.button1).performClick();
		TestSupport.settle(2000);
		assertEquals(AmbassadorMainActivity.class.getName(), nextScreen(intro));
	}

	@Test
	public void withoutNetworkTellsSoAndOkClosesTheApp() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

		Activity intro = launch();

		assertTrue(TestSupport.dialogText().contains(app.getString(R.string.network_not_connected)));
		TestSupport.dialog().findViewById(android.R.id.button1).performClick();
		TestSupport.settle();
		assertTrue(intro.isFinishing());
	}

	@Test
	public void unreachableServerGivesTheUnknownErrorAndOkClosesTheApp() throws Exception {
		String introUrl = AppConfig.introUrl;
		AppConfig.introUrl = "http://127.0.0.1:9/members/intro.amb";
		try {
			Activity intro = launch();

			assertTrue(TestSupport.dialogText().contains(app.getString(R.string.unknown_error)));
			TestSupport.dialog().findViewById(android.R.id.button1).performClick();
			TestSupport.settle();
			assertTrue(intro.isFinishing());
		} finally {
			AppConfig.introUrl = introUrl;
		}
	}
}
