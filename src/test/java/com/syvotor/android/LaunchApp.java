package com.syvotor.android;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: starts the replacement server on loopback, then runs the manifest's launcher
 * activity under Robolectric (LaunchAppRun), following the screens it reaches. Run with "mvn -q test-compile exec:exec@launch".
 */
public class LaunchApp {
	public static void main(String[] args) throws Exception {
		ServerStarter.start();
		System.out.println("LaunchApp: replacement server at " + System.getProperty("app.baseUrl"));
		Result result = JUnitCore.runClasses(LaunchAppRun.class);
		for (Failure f : result.getFailures()) {
			System.out.println("FAILURE: " + f.getTestHeader());
			System.out.println(f.getTrace());
		}
		System.out.println("LaunchApp: run=" + result.getRunCount() + " failed=" + result.getFailureCount());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
