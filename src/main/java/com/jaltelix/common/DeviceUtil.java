/*
 * Returns the os.version system property, or an empty string instead of null when it is unset.
 */
package com.jaltelix.common;

public class DeviceUtil {

	public static String getOsVersion() {
		
		String str = System.getProperty("os.version"); // OS 버전
		
		if(str == null) {
			str = "";
		}
		
		return str;
	}
}
