/*
 * Formats the current device time, building a new SimpleDateFormat on each call, so no formatter
 * is shared between threads.
 */
package com.jalvirex.android.price.constants;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MyDate {

	/** Stamp shown after the market-state label. */
	public static String getDateAndTime() {
		return new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date());
	}

	/** Time shown in the "last updated" toast. */
	public static String getTime() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}
}
