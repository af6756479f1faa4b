package com.jaltelix.common;

import java.text.DecimalFormat;

public class StringUtil {
	private static final String TAG = StringUtil.class.getSimpleName();
	
	/**
	 * Returns only -1, 0 or 1 and prints the outcome to standard output. Null arguments throw.
	 */
	public static int compare(String aa, String bb) {
		int i=0;
		
		if(aa.compareTo(bb) < 0){
			System.out.println("aa < bb");
			i=-1;
		}
		else if(aa.compareTo(bb) > 0){
			System.out.println("aa > bb");
			i=1;
		}
		else if(aa.compareTo(bb) == 0){
			System.out.println("aa == bb");
		}
		
		return i;
	}
	
	/**
	 * Null 변환
	 * 
	 * @param arg
	 * @return
	 */
	public static String defaultString(String arg) {
		return (arg == null) ? "" : arg;
	}
	
	/**
	 * 문자열 중 isEmpty가 아닌 처음 문자열 반환
	 * 
	 * @param insertWord1
	 * @param insertWord2
	 * @return
	 */
	public static String firstNonEmpty(String insertWord1, String insertWord2) {
		// Follows isEmpty, so the text "null" counts as empty. The result is never null.
		String rtnStr = defaultString(insertWord1);
		if(isEmpty(rtnStr)) {
			rtnStr = defaultString(insertWord2);
			
			if(isEmpty(rtnStr)) {
				rtnStr = "";
			}
		}
		
		return rtnStr;
	}
    
    /**
     * HTML 태그 삭제
     * 
     * @param htmlStr
     * @return
     */
    public static String stripHtml(String htmlStr) {
    	if(StringUtil.isEmpty(htmlStr)) {
    		htmlStr = "";
    	} else {
			try {
				// Removes each <...> found on a single line; a tag split by a line break is kept.
				htmlStr = htmlStr.replaceAll("\\<.*?\\>", "");
			} catch (Exception e) {
				LogUtil.error(TAG, "changeBRTag removeHtmlTag e : " + e.toString());
			}
		}
    	
    	return htmlStr;
    }
    
    /**
     * BR 태그 줄바꿈 처리
     * 
     * @param htmlStr
     * @return
     */
    public static String convertBrToNewline(String htmlStr) {
    	if(isEmpty(htmlStr)) {
    		htmlStr = "";
    	} else {
			try {
				// Must run before stripHtml, which would otherwise delete these tags. The
				// replacement yields CR LF. Variants such as <br/> or <BR> are stripped, not
				// converted.
				htmlStr = htmlStr.replaceAll("</br>", "\\\r\\\n");
				htmlStr = htmlStr.replaceAll("<br>", "\\\r\\\n");

				htmlStr = StringUtil.stripHtml(htmlStr);
			} catch (Exception e) {
				LogUtil.error(TAG, "changeBRTag Exception e : "	+ e.toString());
			}
		}
    	
    	return htmlStr;
    }
	
	/**
	 * 값이 없는지 여부
	 * 
	 * @param arg
	 * @return
	 */
	public static boolean isEmpty(String arg) {
		// "null" in any letter case counts as empty, unlike nullToEmpty, which matches only
		// lowercase "null".
		return (arg == null || arg.equals("") || arg.equalsIgnoreCase("null")) ? true : false;
	}
	
	/**
	 * 숫자여부
	 * 
	 * @param s
	 * @return
	 */
	public static boolean isNumeric(String s) {
		// Needs at least one digit after an optional dot: "3.14" and "-.5" pass, "5." fails, and
		// null throws.
		return s.matches("[-+]?\\d*\\.?\\d+");
	}
	  
	/**
	 * 천단위 콤마 처리
	 * 
	 * @param data
	 * @return
	 */
	public static String formatThousands(String data) {
		String s = "";
		
		try {
			// Only int values are formatted; for example, 1234567 becomes 1,234,567. Unparsable or
			// out-of-range input returns an empty string.
			int result = Integer.parseInt(data);
	        s = new DecimalFormat("#,###").format(result);
		} catch(Exception e) {
		}       
    
		return s;
	}
	
	/**
	 * 데이터 null 체크 후 공백 변경
	 * 
	 * @param str
	 * @return
	 */
	public static String nullToEmpty(String str) {
		return (str == null || str.equals("null")) ? "" : str;
	}
	
	/**
	 * 아이디 가운데 마스킹 처리
	 * 
	 * @param receiveId
	 * @return
	 */
	public static String maskMiddle(String receiveId) {
		
		String newStr = "";
		// For a length of 9, indexes 3 to 6 are masked, so abcdefghi becomes abc****hi. Null input
		// throws.
		for(int i = 0; i < receiveId.length(); i++) {
			if((i >= receiveId.length()/3) && (i <= (receiveId.length()/3)*2) && (i != (receiveId.length()-1))) { // 1/3 지점부터 2/3 지점까지 마스킹, 마지막 한 자리는 표시
				newStr += "*";
			} else {
				newStr += receiveId.charAt(i);
			}
		}
		
		return newStr;
	}
}
