/*
 * Formats today's date and compares date-prefixed strings as text, relying on zero-padded
 * fixed-width fields so that string order equals date order.
 */
package com.jalvirex.android.price.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/** Today: kind 3 gives yyyyMMdd, any other kind yyyy-MM-dd. */
	public static String getDate(int kind) {
		return new SimpleDateFormat(kind == 3 ? "yyyyMMdd" : "yyyy-MM-dd").format(new Date());
	}

	/** yyyyMMdd as yyyy-MM-dd for the chart header. */
	public static String getStringDate(String date) {
		if (date == null || date.length() < 8) {
			return "";
		}
		// For example "12345678" becomes "1234-56-78"; only the first eight characters are used.
		return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
	}

	/** Minutes since midnight as HH:mm. */
	public static String getTimeByMinute(int minute) {
		// 570 gives 9 and 30, so "09:30"; 1500 gives "25:00", as nothing wraps past a day.
		return String.format("%02d:%02d", minute / 60, minute % 60);
	}

	/** The day of "yyyy-MM-dd ..." against today: -1 earlier, 0 today, 1 later. */
	public static int compareDate(String time) {
		// time needs at least ten characters, or substring throws.
		return Integer.signum(time.substring(0, 10).compareTo(getDate(0)));
	}

	/** "yyyy-MM-dd ..." is yesterday. */
	public static boolean compare_date1(String time) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		// Calendar handles month and year rollover; anything after the date prefix is ignored.
		return time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
	}
}
