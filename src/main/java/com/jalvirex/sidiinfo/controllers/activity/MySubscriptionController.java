/*
 * Listener controller for the subscription list. register attaches this object as the click
 * listener for ON_CLICK or the item-click listener for ON_ITEM_CLICK and ignores other codes. The
 * back button finishes the hosting Activity, and a tapped row opens SubscribeProductActivity with
 * that row's product id.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.SubscribeProductActivity;
import com.jalvirex.sidiinfo.sz.system.Product;

/**
 * 我的订阅: 返回, 点击产品行进入该产品的订阅界面
 */
public class MySubscriptionController extends ListenerControllerAdapter implements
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
		Intent intent = new Intent(getContext(), SubscribeProductActivity.class);
		// position indexes Product.getInstance().getEntitys() directly, not the adapter. The list
		// must show those entities in the same order with no header rows, or the wrong product
		// opens or the index goes out of bounds.
		intent.putExtra("product_id", Product.getInstance().getEntitys().get(position).getProductId());
		getContext().startActivity(intent);
	}
}
