// Stand-in for Google Play services' Maps, which can't run here.
// GooglePlayServicesUtil under the name the vendor file a/b.java uses. Google Play
// services are never available here: a(Context) = isGooglePlayServicesAvailable gives 1
// (SERVICE_MISSING), with a message, no button label and no resolution intent.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public final class b {

	public static int a(Context context) {
		return 1;
	}

	public static String b(Context context, int errorCode) {
		return "Google Play services are not available.";
	}

	public static String c(Context context, int errorCode) {
		return null;
	}

	public static Intent a(Context context, int errorCode) {
		return null;
	}
}
