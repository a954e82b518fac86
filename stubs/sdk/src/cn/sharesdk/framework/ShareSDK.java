// Stand-in for the ShareSDK share SDK (not available here): only the members the app calls.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	/**
	 * Empty here; ShareSDK's initSDK sets up the SDK.
	 */
	public static void initSDK(Context context) {
	}

	public static void stopSDK() {
	}
}
