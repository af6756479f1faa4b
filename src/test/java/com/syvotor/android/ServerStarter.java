package com.syvotor.android;

import com.syvotor.stubserver.ReplacementServer;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the replacement server once per JVM on a free loopback port, outside Robolectric's sandbox, and points
 * AppConfig's two URLs at it (system properties that AppConfig reads when it loads). Surefire registers it as a
 * listener; LaunchApp calls it before starting the app.
 */
public class ServerStarter extends RunListener {

	@Override
	public void testRunStarted(Description description) throws Exception {
		start();
	}

	static synchronized void start() throws Exception {
		if (System.getProperty("app.baseUrl") == null) {
			String url = ReplacementServer.start(0).url();
			System.setProperty("app.baseUrl", url);
			System.setProperty("app.imageServerUrl", url);
		}
	}
}
