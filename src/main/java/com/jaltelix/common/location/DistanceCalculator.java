/*
 * Returns the great-circle distance in kilometres between two latitude/longitude points in
 * degrees, using the spherical law of cosines. For example, (0,0) to (0,1) gives an arc of 1
 * degree, about 111.19 km.
 */
package com.jaltelix.common.location;

public class DistanceCalculator {
	
	@SuppressWarnings("unused")
	private static final String logTag = DistanceCalculator.class	.getSimpleName();

	public static double calculateDistance(double lat1, double lon1, double lat2, double lon2)
	{
		double theta = lon1 - lon2;
		double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2))
				+ Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
		// Rounding can push identical points slightly above 1, where acos would return NaN.
		dist = Math.acos(Math.min(1.0, dist));
		dist = toDegrees(dist);
		dist = dist * 60 * 1.1515 * 1.609344;
		//After Getting Distance Value return it.
		return (dist);
	}

	private static double toRadians(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private static double toDegrees(double rad) {
		return (rad * 180 / Math.PI);
	}
}
