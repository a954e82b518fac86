// Stand-in for the Cordova SDK's org.apache.cordova.api.LOG: only the member the app calls, forwarding to android.util.Log.
package org.apache.cordova.api;

public class LOG {

	public static void e(String tag, String msg) {
		// Always logs, while Cordova's LOG.e first checks its log level.
		android.util.Log.e(tag, msg);
	}
}
