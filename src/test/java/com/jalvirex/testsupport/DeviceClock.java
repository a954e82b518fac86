/*
 * Shifts the JVM's default time zone so the local clock reads a chosen time of day, without
 * changing the real instant.
 */
package com.jalvirex.testsupport;

import java.time.ZoneOffset;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The device's local time of day, set by moving its time zone (the caller keeps and restores the old zone). */
public final class DeviceClock {

	private DeviceClock() {
	}

	/** Moves the device clock's zone so that local time is now h:m:s. */
	public static void localTime(int h, int m, int s) {
		long day = 86400000L;
		// Offset is the wanted time of day minus the current UTC one, folded into 0..day; at 10:00
		// UTC, 16:10 gives 6 h 10 min.
		long off = ((((h * 60 + m) * 60 + s) * 1000L - System.currentTimeMillis() % day) % day + day) % day;
		// Offsets over 12 h become negative (20 h gives −4 h), and the result is cut to whole
		// seconds.
		int sec = (int) ((off > day / 2 ? off - day : off) / 1000);
		TimeZone.setDefault(new SimpleTimeZone(sec * 1000, ZoneOffset.ofTotalSeconds(sec).getId()));
	}
}
