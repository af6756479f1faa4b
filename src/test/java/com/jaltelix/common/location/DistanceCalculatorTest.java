package com.jaltelix.common.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The near-me list sorts hotels by this distance in kilometres. */
public class DistanceCalculatorTest {

	@Test
	public void distanceIsInKilometresAndOrdersByNearness() {
		double seoulToBusan = DistanceCalculator.calculateDistance(37.5665, 126.9780, 35.1796, 129.0756);
		assertEquals(325, seoulToBusan, 5);
		double seoulToIncheon = DistanceCalculator.calculateDistance(37.5665, 126.9780, 37.4563, 126.7052);
		assertTrue(seoulToIncheon < seoulToBusan);
	}
}
