/*
 * Sends the user to a package's app store page through a market: URI; startActivity throws
 * ActivityNotFoundException when no installed app handles that scheme.
 */
package com.jaltelix.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 마켓 이동 처리
 */
public class MarketUtil {

	/**
	 * Opens the store page of the app with the given package id.
	 */
	public static void startActivityToMarket(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		context.startActivity(intent);
	}
}
