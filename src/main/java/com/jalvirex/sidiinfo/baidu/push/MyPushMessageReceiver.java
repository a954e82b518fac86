/*
 * Broadcast receiver whose onReceive is empty, declared next to a public static list of
 * subscriptions.
 */
package com.jalvirex.sidiinfo.baidu.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;

import java.util.List;

/**
 * 推送消息接收器. Without the push SDK no message reaches it.
 */
public class MyPushMessageReceiver extends BroadcastReceiver {

	/**
	 * Public, static and mutable, and null until some other class assigns it; this class never
	 * fills it, so readers must handle null.
	 */
	public static List<MySubscriptionEntity> mSubscriptionEntities;

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
