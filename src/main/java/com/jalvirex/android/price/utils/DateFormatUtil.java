/*
 * Formats to two decimals, rounding half-up, with the default locale's decimal mark.
 */
package com.jalvirex.android.price.utils;

public class DateFormatUtil {

	public static String twoPointForDouble(double d) {
		return String.format("%.2f", d);
	}
}
