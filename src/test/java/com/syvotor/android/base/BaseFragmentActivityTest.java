package com.syvotor.android.base;

import static org.junit.Assert.assertTrue;

import com.jaltelix.xml2.XmlParser;
import com.syvotor.android.R;
import com.syvotor.android.TestSupport;
import com.syvotor.android.config.AppConfig;
import com.syvotor.android.main.AmbassadorMainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A reply whose responseCode is not "0" shows its msg, or the generic text when it has none. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshProcess();
	}

	@Test
	public void serverRefusalShowsItsMessage() throws Exception {
		String mainUrl = AppConfig.mainUrl;
		AppConfig.mainUrl = AppConfig.baseUrl + "no/such/page.amb";
		try {
			Robolectric.buildActivity(AmbassadorMainActivity.class).setup();
			TestSupport.settle(1000);

			assertTrue(TestSupport.dialogText(), TestSupport.dialogText().contains("Unknown request: /no/such/page.amb"));
		} finally {
			AppConfig.mainUrl = mainUrl;
		}
	}

	@Test
	public void refusalWithoutMessageShowsTheGenericText() throws Exception {
		AmbassadorMainActivity screen = Robolectric.buildActivity(AmbassadorMainActivity.class).setup().get();
		TestSupport.settle(1000);
		XmlParser reply = new XmlParser();
		reply.parse("<x_root><x><data><responseCode>9</responseCode><msg/></data></x></x_root>");

		screen.onGSINManagerResponse(reply.rootNodes, "x");
		TestSupport.settle(1000);

		assertTrue(TestSupport.dialogText().contains(screen.getString(R.string.unknown_error)));
	}
}
