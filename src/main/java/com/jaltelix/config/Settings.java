/*
 * Static application settings; RequestTask reads defaultKey as its initial-vector default until
 * setParameters replaces it.
 */
package com.jaltelix.config;

public class Settings {

	public static String defaultKey = "1234567890123456";

	private static float minRatio = 0.0f;
	private static float maxRatio = 0.0f;

	private static boolean sampleEnabled = false;
	private static boolean logEnabled = true;

	private static int retryCount = 0;

	private static int level = 0;
	private static int version = 0;

}
