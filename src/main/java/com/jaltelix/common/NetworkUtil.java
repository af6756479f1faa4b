/*
 * Forwards string encryption and decryption to CryptoUtil, with or without an explicit iv, and
 * checks connectivity through ConnectivityManager. isNetworkAvailable asks for the Wi-Fi, mobile
 * and WiMAX NetworkInfo in turn and reports true if any of them is connected or connecting. Each
 * lookup fetches the ConnectivityManager again from the given Context, so the methods hold no
 * state between calls.
 */
package com.jaltelix.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jaltelix.network.CryptoUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class NetworkUtil {

	/**
	 * Logs a fixed debug line and then delegates; the cipher work and every declared exception
	 * come from CryptoUtil unchanged.
	 */
	public static String encrypt(String originText, String key) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		LogUtil.debug("applog", "GlobalConstantsLogic encrypt");
		return CryptoUtil.encrypt(originText, key);
	}
	
	public static String decrypt(String originText, String key) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		return CryptoUtil.decrypt(originText, key);
	}
	
	public static String encrypt(String originText, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		LogUtil.debug("applog", "GlobalConstantsLogic encrypt");
		return CryptoUtil.encrypt(originText, key, iv);
	}
	
	public static String decrypt(String originText, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		return CryptoUtil.decrypt(originText, key, iv);
	}
	
	/**
	 * getNetworkInfo returns null for a type the device does not support, and that counts as not
	 * connected. A network that is only connecting also counts, so true does not mean data can
	 * flow yet.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo wifi = getWifiInfo(context);
		NetworkInfo mobile = getMobileInfo(context);
		NetworkInfo mobile4G = get4GInfo(context);
		boolean is4G = false;
		
		if(mobile4G != null && mobile4G.isConnectedOrConnecting()) {
			is4G = true;
		}
		
		return (wifi != null && wifi.isConnectedOrConnecting()) || (mobile != null && mobile.isConnectedOrConnecting()) || is4G;
	}
	
	public static NetworkInfo getWifiInfo(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	}
	
	public static NetworkInfo getMobileInfo(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	}
	
	/**
	 * Queries TYPE_WIMAX, the third connection type that isNetworkAvailable checks.
	 */
	public static NetworkInfo get4GInfo(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
	}
}
