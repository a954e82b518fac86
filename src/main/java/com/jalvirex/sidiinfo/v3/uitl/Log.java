/*
 * Static pass-through to android.util.Log for the error, info, debug and warn levels, with no
 * filtering or formatting added.
 */
package com.jalvirex.sidiinfo.v3.uitl;

/**
 * 转交android.util.Log
 */
public class Log {

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		android.util.Log.w(tag, msg);
	}
}
