/*
 * Reads through SessionDataStorageUtil, so a missing key yields an empty string.
 */
package com.jalvirex.android.price.utils;

import android.content.Context;

public class PreferenceUtil {

	public static String readPreference(Context context, String key) {
		return SessionDataStorageUtil.readPreference(context, key);
	}
}
