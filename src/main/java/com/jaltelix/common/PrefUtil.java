/*
 * Stores and reads string, float and boolean values in private SharedPreferences files. The
 * overloads without a file name forward to the ones with prefName, so a value written with an
 * explicit file name is read back only by a reader given the same name. Every call fetches the
 * SharedPreferences object again, and every write goes through commit, which saves synchronously
 * and blocks the calling thread until the value is written.
 */
package com.jaltelix.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each overload without a file name uses the common_setting preferences file; otherwise prefName names
 * the file.
 */
public class PrefUtil {

	/**
	 * Not final, so code in the same package can reassign it and redirect every default-file
	 * overload.
	 */
	static String DEFAULT_PREF_NAME = "common_setting";

	/** 문자열 설정 저장 */
	public static void putString(Context context, String prefName, String key, String value) {

		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		ed.putString(key, value);
		// commit finishes the write before returning, so a read right after this call sees the new
		// value.
		ed.commit();
	}


	/** 실수 설정 저장 */
	public static void putFloat(Context context, String prefName, String key, float value) {

		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		ed.putFloat(key, value);
		ed.commit();
	}
	
	/** 부울 설정 저장 */
	public static void putBoolean(Context context, String prefName,  String key, boolean value) {

		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		ed.putBoolean(key, value);
		ed.commit();
	}



	/** 문자열 설정 저장 */
	public static void putString(Context context, String key, String value) {

		putString(context, DEFAULT_PREF_NAME, key, value);
	}
	
	/** 부울 설정 저장 */
	public static void putBoolean(Context context, String key, boolean value) {

		putBoolean(context, DEFAULT_PREF_NAME, key, value);
	}

	/** 실수 설정 저장 */
	public static void putFloat(Context context, String key, float value) {

		putFloat(context, DEFAULT_PREF_NAME, key, value);
	}

	/** 문자열 설정 로드 */
	public static String getString(Context context, String prefName, String key,
			String defValue) {

		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		// defValue comes back only when the key is absent; a key stored with another type throws
		// ClassCastException.
		return prefs.getString(key, defValue);
	}

	/** 부울 설정 로드 */
	public static boolean getBoolean(Context context, String prefName, String key,
			boolean defValue) {

		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		return prefs.getBoolean(key, defValue);
	}
	
	/** 실수 설정 로드 */
	public static float getFloat(Context context, String prefName, String key,
			float defValue) {

		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		return prefs.getFloat(key, defValue);
	}

	/** 문자열 설정 로드 */
	public static String getString(Context context, String key, String defValue) {

		return getString(context, DEFAULT_PREF_NAME, key, defValue);
	}

	/** 부울 설정 로드 */
	public static boolean getBoolean(Context context, String key,
			boolean defValue) {

		return getBoolean(context, DEFAULT_PREF_NAME, key, defValue);
	}

	/** 실수 설정 로드 */
	public static float getFloat(Context context, String key,
			float defValue) {

		return getFloat(context, DEFAULT_PREF_NAME, key, defValue);
	}
}
