/*
 * Single click handler for the success screen. Every registered view closes the screen, and
 * btn_confirm first starts MySubscriptionActivity.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MySubscriptionActivity;

/**
 * 支付成功/申请试用成功: 返回关闭界面, 确定回到我的订阅
 */
public class PaySuccessController extends ListenerControllerAdapter implements View.OnClickListener {

	public static final int ON_CLICK = 7974913;

	@Override
	public void register(int eventCode, View view) {
		if (eventCode == ON_CLICK) {
			view.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Activity activity = (Activity) getContext();
		if (v.getId() == R.id.btn_confirm) {
			Intent intent = new Intent(activity, MySubscriptionActivity.class);
			// CLEAR_TOP removes any activities above an existing MySubscriptionActivity in the
			// task instead of stacking a second copy on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
		// Runs for every view wired to this listener, not only back and confirm.
		activity.finish();
	}
}
