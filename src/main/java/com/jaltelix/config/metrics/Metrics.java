/*
 * Static holder exposing ratio, count and total through getters; nothing in this class changes
 * them from zero.
 */
package com.jaltelix.config.metrics;

public class Metrics {
	
	private static int minLevel = 0;
	private static int maxLevel = 0;
	
	private static double ratio = 0.0;
 	
	private static int count = 0;
	private static int total = 0;

	public static double getRatio() {
		return ratio;
	}
	
	public static int getCount() {
		return count;
	}
	
	public static int getTotal() {
		return total;
	}
	
}
