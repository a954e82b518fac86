/*
 * A single static hook that takes a Context; its body is empty, so calling it changes no state.
 */
package com.jalvirex.sidiinfo.baidu.push;

import android.content.Context;

/**
 * 初始化百度推送. The push SDK is not part of this build, so no channel is opened and nothing is
 * delivered to MyPushMessageReceiver.
 */
public class BaiduPush {

	public static void initBaiduPush(Context context) {
	}
}
