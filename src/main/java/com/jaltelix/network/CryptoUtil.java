/*
 * String-level AES: encrypt turns text into UTF-8 bytes, ciphers them and Base64-encodes the
 * result, and decrypt undoes those steps in reverse order. Both go through doCipher, which builds
 * a fresh Cipher on every call, so no cipher state is shared between calls or threads. Every
 * checked failure goes straight to the caller.
 */
package com.jaltelix.network;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding of text. Key and IV are the UTF-8 bytes of the given strings, and the
 * cipher text travels as Base64 without line breaks. The two-argument forms use the key as IV.
 */
public class CryptoUtil {

	public static String encrypt(String originText, String key) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		// The key must then be exactly 16 UTF-8 bytes, because CBC needs a 16-byte IV; a
		// 16-character ASCII key fits, while non-ASCII characters take more bytes each.
		return encrypt(originText, key, key);
	}

	public static String decrypt(String originText, String key) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		return decrypt(originText, key, key);
	}

	public static String encrypt(String originText, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		byte[] encrypted = doCipher(Cipher.ENCRYPT_MODE, originText.getBytes("UTF-8"), key, iv);
		// Example: 5 text bytes pad to 16 cipher bytes and 24 Base64 characters; 16 bytes pad to
		// 32 and 44 characters, since PKCS5 always adds at least one byte.
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

	public static String decrypt(String originText, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		// Base64.decode throws IllegalArgumentException on malformed input before any cipher work
		// is done.
		byte[] decrypted = doCipher(Cipher.DECRYPT_MODE, Base64.decode(originText, Base64.NO_WRAP), key, iv);
		return new String(decrypted, "UTF-8");
	}

	static byte[] doCipher(int mode, byte[] data, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The key bytes must number 16, 24 or 32 and the IV bytes 16, or init throws
		// InvalidKeyException or InvalidAlgorithmParameterException.
		cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
		return cipher.doFinal(data);
	}
}
