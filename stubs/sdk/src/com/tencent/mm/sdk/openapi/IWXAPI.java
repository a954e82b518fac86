/* Stand-in for the WeChat messaging SDK (com.tencent.mm.sdk.openapi), which is not available here: only the members the app calls. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);
}
