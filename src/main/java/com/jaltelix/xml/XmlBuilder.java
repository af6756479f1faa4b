/*
 * Turns a map into a URL-encoded query string, keeping only entries whose values are Strings;
 * buildQuery passes the map to encodeElements and returns its text.
 */
package com.jaltelix.xml;

import com.jaltelix.common.LogUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

public class XmlBuilder {
	
	/**
	 * Returns "" for an empty map or one with no String values.
	 */
	public static String buildQuery(HashMap<String, Object> hmElement) throws Exception {
		StringBuffer result = new StringBuffer();
		result.append(encodeElements(hmElement));
		return result.toString();
	}
	
	// Joins the String-valued entries as URL-encoded key=value pairs separated by '&'
	private static String encodeElements(HashMap<String, Object> hmElement) throws Exception{
		StringBuffer result = new StringBuffer();
		
		// HashMap order is unspecified, so pair order can vary; {"q":"a b","n":5} gives "q=a+b",
		// since the Integer is skipped and a space encodes as '+'.
		Set<String> keySet = hmElement.keySet();
		for (String key : keySet) {
			String eleType = "";
			try {
				// A null value throws here; the error is logged, eleType stays "" and the key is
				// skipped.
				eleType = hmElement.get(key).getClass().toString();
			} catch (Exception e) {
				LogUtil.error("devuser", "GSIXMLBuilder getElementForString ERROR e : " + e.toString());
			}
			
			if (eleType == null) {
				return null;
			} else if ("class java.lang.String".equals(eleType)) {
				// Puts '&' only between pairs, never before the first.
				if (!result.toString().equals("")) {
					result.append("&");
				}
				result.append(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode((String)hmElement.get(key),"UTF-8"));
			}
		}
		
		return result.toString();
	}
}
