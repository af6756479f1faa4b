/*
 * Hook through which every request map could gain app-wide entries; the hook is empty, so no
 * caller's map changes.
 */
package com.jaltelix.common;

import java.util.HashMap;

public class SharedParams {

	/**
	 * Adds the parameters every request shares beyond the common ones. This app has none, so the
	 * map is left as it is.
	 */
	public static void addParams(HashMap<String, Object> hmElement) {
	}
}
