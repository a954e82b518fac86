/*
 * Answers clock questions from the device's local time: whether today is a weekday, whether now
 * falls inside fixed windows, and how many seconds have passed since a time of day.
 */
package com.jalvirex.android.price.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.jalvirex.android.price.beans.PriceInfo;

/**
 * Trading-time rules of the Shanghai and Shenzhen markets.
 */
public class StockTools {

	/** Seconds from the given time of today (" HH:mm:ss") to now. */
	public static int calculateTime(String time) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
			// getTime() plus " 09:30:00" forms "yyyyMMdd 09:30:00", which matches the pattern only
			// because the argument starts with a space; the result is negative before that time
			// and 0 on a parse failure.
			return (int) ((System.currentTimeMillis() - f.parse(getTime() + time).getTime()) / 1000);
		} catch (Exception e) {
			return 0;
		}
	}

	/** Today as yyyyMMdd. */
	public static String getTime() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** Suspended: no trade today. */
	public static boolean isDelist(PriceInfo info) {
		// Any open at or below zero counts, including a PriceInfo whose open was never set.
		return info.getOpen() <= 0;
	}

	/** Continuous trading: 09:30-11:30 and 13:00-15:00 on a weekday. */
	public static boolean isState() {
		return isZmjState() && ((Utility.compareDate(" 09:30:00") && !Utility.compareDate(" 11:30:00"))
				|| (Utility.compareDate(" 13:00:00") && !Utility.compareDate(" 15:00:00")));
	}

	/** The trading day's session, 09:15-15:00 on a weekday. */
	public static boolean isTimeState() {
		return isZmjState() && Utility.compareDate(" 09:15:00") && !Utility.compareDate(" 15:00:00");
	}

	/** A weekday. */
	public static boolean isZmjState() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Only Saturday and Sunday are excluded; holidays count as weekdays here.
		return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
	}
}
