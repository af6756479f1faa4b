package com.syvotor.stubserver;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the replacement server (a stand-in for the app's backend): the transport the app's client speaks
 * with its defaults. Request body = zlib deflate of Base64(AES(form text)); reply = zlib deflate of
 * Base64(AES(JSON)). AES/CBC/PKCS5Padding, key and IV as UTF-8 bytes; the transport uses the default key as
 * both key and IV.
 */
public final class Wire {

	public static final String DEFAULT_KEY = "1234567890123456";

	private Wire() {
	}

	public static Map<String, String> decodeRequest(byte[] body) throws Exception {
		String cipherText = new String(new InflaterInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes(),
				StandardCharsets.UTF_8);
		return parseForm(decrypt(cipherText, DEFAULT_KEY, DEFAULT_KEY));
	}

	public static byte[] encodeReply(String json) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (DeflaterOutputStream zip = new DeflaterOutputStream(out)) {
			zip.write(encrypt(json, DEFAULT_KEY, DEFAULT_KEY).getBytes(StandardCharsets.UTF_8));
		}
		return out.toByteArray();
	}

	public static Map<String, String> parseForm(String form) {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}

	public static String encrypt(String text, String key, String iv) throws Exception {
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String base64, String key, String iv) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, String key, String iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
				new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return cipher;
	}
}
