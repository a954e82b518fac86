/*
 * Whatever event code is passed, every registered view gets this object as click listener, and any
 * click finishes the hosting Activity.
 */
package com.jalvirex.sidiinfo.controllers.moreFragment;

import android.app.Activity;
import android.view.View;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;

/**
 * 订阅列表(MoreSubscriptionActivity): 返回
 */
public class SubscribeProductController extends ListenerControllerAdapter implements View.OnClickListener {

	@Override
	public void register(int eventCode, View view) {
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		((Activity) getContext()).finish();
	}
}
