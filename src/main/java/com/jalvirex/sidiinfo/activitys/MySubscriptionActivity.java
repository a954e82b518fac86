/*
 * Lists the products held by the Product singleton and refreshes that list each time the screen
 * starts, so changes made to the shared list elsewhere appear when the user returns. Back and item
 * clicks go to MySubscriptionController.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.MySubscriptionListAdapter;
import com.jalvirex.sidiinfo.controllers.activity.MySubscriptionController;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.sz.system.Product;

import java.util.List;

public class MySubscriptionActivity extends BasicActivity {
	private ListView mMySubscriptionList;

	private MySubscriptionListAdapter mAdapter;

	private MySubscriptionController mController;

	private List<InformationProductEntity> mProductList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_subscription_activity);
		mController = new MySubscriptionController();
		mActivity = this;
		mMySubscriptionList = (ListView) findViewById(R.id.lv_my_subscription);
		mBack = (ImageButton) findViewById(R.id.ib_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mTitle.setText("我的订阅");

		mProductList = Product.getInstance().getEntitys();
		// The adapter receives the singleton's list as returned; no separate copy is made here.
		mAdapter = new MySubscriptionListAdapter(this, mProductList);
		mMySubscriptionList.setAdapter(mAdapter);

		registerListener(7974913, mBack, mController);
		registerListener(7974916, mMySubscriptionList,
				mController);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on the first show and on every return, so the adapter is notified each
		// time.
		notifyDataChanged();
	}

	public void notifyDataChanged() {
		// Skips the refresh if the list view has not been looked up yet.
		if (mMySubscriptionList != null) {
			((MySubscriptionListAdapter) mMySubscriptionList.getAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * Set to this in onCreate and returned by getmActivity.
	 */
	private MySubscriptionActivity mActivity;

	private ImageButton mBack;

	private TextView mTitle;

	public MySubscriptionActivity getmActivity() {
		return mActivity;
	}

	public MySubscriptionListAdapter getmAdapter() {
		return mAdapter;
	}

}
