/*
 * Registers this object as click listener for views given the ON_CLICK code. Only ib_back acts, by
 * finishing the hosting Activity; clicks on other views are ignored.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.app.Activity;
import android.view.View;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;

/**
 * 推荐好友: 返回
 */
public class RecommendFriendController extends ListenerControllerAdapter implements View.OnClickListener {

	public static final int ON_CLICK = 7974913;

	@Override
	public void register(int eventCode, View view) {
		if (eventCode == ON_CLICK) {
			view.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_back) {
			((Activity) getContext()).finish();
		}
	}
}
