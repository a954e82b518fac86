/* Stand-in for the WeChat messaging SDK (com.tencent.mm.sdk.openapi), which is not available here: only the members the app calls. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			// Ignores the id and always returns true; the WeChat SDK's registration can fail.
			public boolean registerApp(String id) {
				return true;
			}
		};
	}
}
