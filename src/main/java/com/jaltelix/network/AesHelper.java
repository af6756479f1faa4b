/*
 * Turns bytes, for instance cipher output, into single-line Base64 text for a request field.
 */
package com.jaltelix.network;

import android.util.Base64;

/**
 * Text form of AES output: Base64 without line breaks.
 */
public class AesHelper {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
