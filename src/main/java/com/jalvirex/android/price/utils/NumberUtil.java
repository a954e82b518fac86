/*
 * Parses, then divides: "12345" over 100 gives 123.45; unparseable or null text gives 0.
 */
package com.jalvirex.android.price.utils;

public class NumberUtil {

	public static double convertDataByJinLu(String value, int divisor) {
		try {
			return Double.parseDouble(value) / divisor;
		} catch (Exception e) {
			return 0;
		}
	}
}
