/*
 * Stores string values in the private "session_data" preferences file, which is opened anew on
 * every call.
 */
package com.jalvirex.android.price.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionDataStorageUtil {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("session_data", Context.MODE_PRIVATE);
	}

	public static String readPreference(Context context, String key) {
		// A key that was never saved reads as an empty string, not null.
		return prefs(context).getString(key, "");
	}

	public static void savePreference(Context context, String key, String value) {
		// commit writes synchronously on the calling thread, so saves and clears are on disk by
		// the time they return.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void clear(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
