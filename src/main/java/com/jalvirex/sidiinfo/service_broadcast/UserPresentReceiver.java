/*
 * Starts BootService when the user unlocks the device. For the user-present broadcast it sends a
 * start intent whose target is set by setClass, so the "android.intent.action.RUN" action does not
 * choose the service. Any other broadcast is only logged.
 */
package com.jalvirex.sidiinfo.service_broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvirex.sidiinfo.sz.service_broadcast.BootService;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class UserPresentReceiver extends BroadcastReceiver {
	private static final String ACTION = "android.intent.action.USER_PRESENT";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("清扫后启动服务", "receive broadcast");
		Intent pushIntent = new Intent("android.intent.action.RUN");
		if (ACTION.equals(intent.getAction())) {
			pushIntent.setClass(context, BootService.class);
			context.startService(pushIntent);//启动服务
		} 

	}
}
