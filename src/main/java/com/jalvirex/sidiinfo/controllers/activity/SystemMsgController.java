/*
 * Attaches click or item-click listeners according to the event code. ib_back finishes the hosting
 * Activity. A tapped row's Map supplies msg_id to SystemMsgDetailActivity.
 * ProductNewsListController inherits all of this.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.SystemMsgDetailActivity;

import java.util.Map;

/**
 * 系统消息: 返回, 点击消息行进入消息详情
 */
public class SystemMsgController extends ListenerControllerAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	public static final int ON_CLICK = 7974913;
	public static final int ON_ITEM_CLICK = 7974916;

	@Override
	public void register(int eventCode, View view) {
		switch (eventCode) {
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
		case ON_ITEM_CLICK:
			((AdapterView<?>) view).setOnItemClickListener(this);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_back) {
			((Activity) getContext()).finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition goes through the adapter, so every item must be a Map. Its msg_id
		// value must be a String, or the cast below throws.
		Map<?, ?> item = (Map<?, ?>) parent.getItemAtPosition(position);
		Intent intent = new Intent(getContext(), SystemMsgDetailActivity.class);
		// If the map has no msg_id, the extra is put as null.
		intent.putExtra("msg_id", (String) item.get("msg_id"));
		getContext().startActivity(intent);
	}
}
