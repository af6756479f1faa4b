/*
 * Converts between yyyyMMdd date strings and Calendar values: it counts days between two such
 * dates, names a date's weekday, adds days to a date and reformats. Each parser reads the first
 * eight characters as year, month and day into a Calendar from Calendar.getInstance(), so the
 * current time of day and the default time zone carry into each result. formatDate turns a
 * Calendar back into yyyyMMdd, and addDays relies on it. Inputs are not checked: a string shorter
 * than eight characters throws StringIndexOutOfBoundsException, and non-digits throw
 * NumberFormatException.
 */
package com.jaltelix.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * 날짜 비교 
	 * 
	 * @param String startDate
	 * @param String endDate
	 * @return int 시작일부터 종료일까지의 일수
	 */
	public static int daysBetween(String startDate, String endDate) {

		Calendar aDate = Calendar.getInstance();
		int startDateYear = Integer.valueOf(startDate.substring(0, 4));
		// Calendar months count from 0, so a month field of 03 becomes index 2.
		int startDateMonth = Integer.valueOf(startDate.substring(4, 6)) - 1;
		int startDateDay = Integer.valueOf(startDate.substring(6, 8));

		LogUtil.debug("applog", "DateTimeLogicUtil rtnDiffDay startDateYear : " + startDateYear);
		LogUtil.debug("applog", "DateTimeLogicUtil rtnDiffDay startDateMonth : " + startDateMonth);
		LogUtil.debug("applog", "DateTimeLogicUtil rtnDiffDay startDateDay : " + startDateDay);

		// set(year, month, day) keeps the hour, minute and second from getInstance(). Both
		// calendars are created moments apart, so their time parts nearly cancel in the
		// difference, and the rounding below absorbs the rest.
		aDate.set(startDateYear, startDateMonth, startDateDay);

		Calendar bDate = Calendar.getInstance();
		int endDateYear = Integer.valueOf(endDate.substring(0, 4));
		int endDateMonth = Integer.valueOf(endDate.substring(4, 6)) - 1;
		int endDateDay = Integer.valueOf(endDate.substring(6, 8));

		LogUtil.debug("applog", "DateTimeLogicUtil rtnDiffDay endDateYear : " + endDateYear);
		LogUtil.debug("applog", "DateTimeLogicUtil rtnDiffDay endDateMonth : " + endDateMonth);
		LogUtil.debug("applog", "DateTimeLogicUtil rtnDiffDay endDateDay : " + endDateDay);

		bDate.set(endDateYear, endDateMonth, endDateDay);

		// A day is 86,400,000 ms. The count is rounded, so a 23-hour day of a daylight-saving change
		// still counts as a day.
		int retValue = (int)Math.round((bDate.getTimeInMillis() - aDate.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));

		LogUtil.debug("applog", "DateTimeLogicUtil rtnDiffDay retValue : " + retValue + " | bDate.getTimeInMillis() : " + bDate.getTimeInMillis() + " | aDate.getTimeInMillis() : " + aDate.getTimeInMillis());

		// The result is negative when endDate comes before startDate; for example, start day 10
		// and end day 7 in the same month give -3.
		return retValue;
	}

	/**
	 * 요일 추출
	 * 
	 * @param String date
	 * @param String laugauge K 인 경우 한글 요일
	 * @return String week
	 */
	public static String getDayOfWeek(String date, String laugauge) {

		Calendar aDate = Calendar.getInstance();
		aDate.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
		aDate.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) - 1);
		aDate.set(Calendar.DATE, Integer.parseInt(date.substring(6, 8)));

		String[] week;

		// Only "K", in either case, selects the Korean names; any other value falls back to the
		// English abbreviations, and a null value throws NullPointerException.
		if (laugauge.equalsIgnoreCase("K")) {
			week = new String[]{"일", "월", "화", "수", "목", "금", "토"};
		} else {
			week = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
		}

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes both
		// arrays, which start on Sunday.
		return week[aDate.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * 현재 날자 추출
	 *
	 * @return String mTime(현재날자)
	 */
	public static String getCurrentDate() {

		// The pattern is all digits, so the locale changes no characters; the default time zone
		// decides which day is current.
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA);
		Date currentTime = new Date();

		String mTime = mSimpleDateFormat.format(currentTime);

		return mTime;
	}

	/**
	 * 몇일 뒤의 날짜 추출
	 *
	 * @param int afterDay
	 * @param String tempTime
	 * @return String formatDate
	 */
	public static String addDays(int afterDay, String tempTime) {

		Calendar date = Calendar.getInstance();

		// An empty tempTime means today; a null tempTime throws NullPointerException here.
		if (tempTime.equals("")) {
			Date currentTime = new Date();
			date.setTime(currentTime);
		} else {
			int tempDateYear = Integer.valueOf(tempTime.substring(0, 4));
			int tempDateMonth = Integer.valueOf(tempTime.substring(4, 6)) - 1;
			int tempDateDay = Integer.valueOf(tempTime.substring(6, 8));

			date.set(tempDateYear, tempDateMonth, tempDateDay);
		}

		// Calendar.add rolls over months and years, so adding 1 to day 31 of a 31-day month gives
		// day 1 of the next month.
		date.add(Calendar.DATE, afterDay);

		return formatDate(date);
	}

	/**
	 * 날짜 포멧 변경
	 *
	 * @param Calendar date
	 * @return String formatDate
	 */
	public static String formatDate(Calendar date) {

		// The month gets 1 added back and is padded to two digits, as is the day; the year is
		// appended unpadded, so years below 1000 give fewer than eight characters.
		return new StringBuilder().append(date.get(Calendar.YEAR)).append(
				String.format("%02d", date.get(Calendar.MONTH) + 1)).append(
				String.format("%02d", date.get(Calendar.DATE))).toString();
	}

	/**
	 * Null input gives an empty string. Trimmed input is split into 4-, 2- and 2-character groups
	 * joined by delim only when it is exactly eight characters long and passes
	 * StringUtil.isNumeric; any other input comes back trimmed but otherwise unchanged.
	 */
	public static final String formatDateWithDelimiter(String inStr, char delim) {

		StringBuffer sb = new StringBuffer("");
		String str = null;

		if (inStr == null) {
			str = "";
		} else {
			str = inStr.trim();

			if (str.length() == 8 && StringUtil.isNumeric(str)) {
				if (str.length() == 8) {
					sb.append(str.substring(0, 4));
					sb.append(delim);
					sb.append(str.substring(4, 6));
					sb.append(delim);
					sb.append(str.substring(6, 8));
				}

				str = sb.toString();
			}
		}

		return str;
	}
}
