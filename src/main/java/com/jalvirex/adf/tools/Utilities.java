/*
 * Static helpers for empty and integer checks, date formatting and parsing, left padding, date
 * comparison and resource id lookup.
 */
package com.jalvirex.adf.tools;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串与日期工具
 */
public class Utilities {

	private static final String DATE = "yyyy-MM-dd";
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	public static boolean isEmptyAsString(String s) {
		// Whitespace-only text counts as not empty.
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmptyAsString(String s) {
		return !isEmptyAsString(s);
	}

	public static boolean isInteger(String s) {
		if (isEmptyAsString(s)) {
			return false;
		}
		try {
			Integer.parseInt(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String parseDateTimeToString(Date date, boolean withTime) {
		// A new formatter is built on each call, so no formatter instance is shared between
		// threads.
		return new SimpleDateFormat(withTime ? DATE_TIME : DATE).format(date);
	}

	public static String parseTimeToString(Date date, boolean withSeconds) {
		return new SimpleDateFormat(withSeconds ? "HH:mm:ss" : "HH:mm").format(date);
	}

	public static Date parseStringToDateTime(String s, boolean withTime) {
		try {
			return new SimpleDateFormat(withTime ? DATE_TIME : DATE).parse(s);
		} catch (ParseException e) {
			// Unparseable text gives null rather than an exception.
			return null;
		}
	}

	public static String formatDateTime(String value, String fromPattern, String toPattern) {
		try {
			return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(value));
		} catch (ParseException e) {
			// On a parse failure the input comes back unchanged.
			return value;
		}
	}

	public static String secondAdd(int seconds) {
		// 1000L forces long arithmetic, so large second counts do not overflow an int.
		return parseDateTimeToString(new Date(System.currentTimeMillis() + seconds * 1000L), true);
	}

	public static String lpad(String s, int length, char pad) {
		StringBuilder sb = new StringBuilder();
		// Pads only when the string is shorter: lpad("7", 3, '0') gives 007, and a longer string
		// is returned as is.
		for (int i = s.length(); i < length; i++) {
			sb.append(pad);
		}
		return sb.append(s).toString();
	}

	/** a是否晚于b, 两者为"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd" */
	public static boolean laterDate(String a, String b) {
		Date da = parseLenient(a);
		Date db = parseLenient(b);
		if (da == null || db == null) {
			// If either side parses in neither format, plain string order decides.
			return a.compareTo(b) > 0;
		}
		return da.after(db);
	}

	private static Date parseLenient(String s) {
		Date date = parseStringToDateTime(s.trim(), true);
		return date != null ? date : parseStringToDateTime(s.trim(), false);
	}

	public static int getResourceID(Context context, String type, String name) {
		// Resources.getIdentifier returns 0 when no such resource exists.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
