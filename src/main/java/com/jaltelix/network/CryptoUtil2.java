/*
 * Byte-level AES with the app-wide key: each call reads Settings.defaultKey and passes the bytes
 * to the package-private CryptoUtil.doCipher with that key as both key and IV, so the key must be
 * 16 UTF-8 bytes. The output is raw cipher bytes, not Base64.
 */
package com.jaltelix.network;

import com.jaltelix.config.Settings;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * AES with the default key (Settings.defaultKey), the key also serving as IV.
 */
public class CryptoUtil2 {

	public static String getDefaultKey() {
		return Settings.defaultKey;
	}

	public static byte[] encrypt(byte[] data) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		return CryptoUtil.doCipher(Cipher.ENCRYPT_MODE, data, getDefaultKey(), getDefaultKey());
	}
}
