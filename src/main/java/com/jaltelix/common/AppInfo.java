package com.jaltelix.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public class AppInfo {
	static final String TAG = AppInfo.class.getSimpleName();
	
	/**
	 * Evaluated once at class load. Concatenating with an empty string turns the File into its
	 * path text.
	 */
	public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory() + "";

	/**
	 * Retreives the version of the current application from the package
	 * manager. For example, for com.example.app version 1.2.3, this will return
	 * "1.2.3".
	 * 
	 * @param context
	 *            Application context
	 * @return Current version of the application, or an empty string if the
	 *         version could not be retreived for some reason
	 */
	public static String getAppVersion(Context context) {
		// Never returns null. A missing versionName and a failed package lookup both yield an
		// empty string.
		String version = null;
		try {
			String pkg_name = context.getPackageName();
			PackageInfo i = context.getPackageManager().getPackageInfo(
					pkg_name, 0);
			if (i.versionName == null) {
				version = "";
			} else {
				version = i.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Gracefully fail - we'll just return an empty string if the
			// version can't be retrieved for some reason
			e.printStackTrace();
			version = "";
		}
		
		if (version == null) {
			version = "";
		}

		return version;
	}

}
