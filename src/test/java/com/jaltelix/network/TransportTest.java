package com.jaltelix.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltelix.common.NetworkUtil;
import com.syvotor.android.config.AppConfig;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's transport against the replacement server: form text in, deflated and AES-encrypted with the
 * default key; JSON out, the same way back. The login password travels encrypted with the intro's keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransportTest {

	private static JSONObject send(String url, String form) throws Exception {
		String reply = NetworkConnection.requestData(url, "utf-8", 1, CryptoUtil2.getDefaultKey(), "", 1, form, 0, 4);
		return new JSONObject(reply).getJSONObject("data");
	}

	private static String login(String pwKey, String pwIv) throws Exception {
		String form = "mber_id=minji01&pw=" + java.net.URLEncoder.encode(NetworkUtil.encrypt("pass1234", pwKey, pwIv), "UTF-8");
		return send(AppConfig.loginUrl, form).getJSONObject("result").getString("result");
	}

	@Test
	public void passwordEncryptedWithTheIssuedKeysLogsInAndWithOtherKeysDoesNot() throws Exception {
		JSONObject keys = send(AppConfig.introUrl, "device_type=A").getJSONObject("result");

		assertEquals("true", login(keys.getString("mobileKey"), keys.getString("mobileIv")));
		assertEquals("false", login("0123456789abcdef", "fedcba9876543210"));
	}

	@Test
	public void requestWithoutItsFieldsIsRefusedWithAMessage() throws Exception {
		JSONObject data = send(AppConfig.loginUrl, "device_type=A");

		assertEquals("1", data.getString("responseCode"));
		assertTrue(data.getString("msg").contains("mber_id"));
	}
}
