/*
 * Shows a fixed two-level list of group titles and their children in a pull-to-refresh expandable
 * list, and expands groups on start. A refresh gesture starts a worker thread that waits 200 ms
 * and then posts a message to UIHandler. UIHandler runs on the thread that created it, the UI
 * thread in onCreate, and ends the refresh with a toast. The back key must be pressed twice within
 * two seconds to finish. The last created instance is kept in a static field for getInstance.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.price.adapters.ExpandableListViewAdapter;
import com.jalvirex.android.price.views.CustomExpandableListView;
import com.jalvirex.sidiinfo.R;

import java.lang.ref.WeakReference;

public class PriceRoundTheWorldActivity extends BasicActivity {

	/**
	 * Set in onCreate and never cleared here, so getInstance returns the most recently created
	 * instance, or null before any onCreate.
	 */
	static PriceRoundTheWorldActivity mActivity = null;

	private CustomExpandableListView exListView;

	private ExpandableListViewAdapter mAdapter;
	private long mExitTime;

	/**
	 * Group titles; entry i of childList1 holds the children of group i, so both arrays must keep
	 * the same length (4 groups with 10, 4, 4 and 1 children).
	 */
	private String fatherList1[] = { "按角色选择", "按角色选择1", "按角色选择2", "按角色选择3" };
	private String childList1[][] = {
			{ "总经理", "副总经理", "OA管理员", "财务主管", "职员",
					"总经理1", "副总经理1", "OA管理员1", "财务主管1", "职员1" },
			{ "总经理", "副总经理", "OA管理员", "财务主管" },
			{ "总经理", "副总经理", "OA管理员", "财务主管" },
			{ "总经理" } };

	/**
	 * Message codes for UIHandler.handleMessage; only WHAT_DID_LOAD_DATA is sent in this class,
	 * and the error code does nothing when handled.
	 */
	protected static final int WHAT_DID_LOAD_DATA = 0;
	protected static final int WHAT_DID_LOAD_DATA_ERROR = 1;
	private UIHandler mUIHandler;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_roundthedorld);

		mActivity = this;
		// Created on the UI thread here, so messages sent to it from the refresh thread are
		// handled on the UI thread, where views may be touched.
		mUIHandler = new UIHandler(this);

		exListView = (CustomExpandableListView) findViewById(R.id.exListView);
		mAdapter = new ExpandableListViewAdapter(this, fatherList1, childList1);
		exListView.setAdapter(mAdapter);

		// 设置单项组项的监听事件
		exListView.setOnChildClickListener(MyOnChildClickListener);
		// 隐藏group组项分组指标
		exListView.setGroupIndicator(null);

		// 设置打开此菜单时获得相应的焦点
		exListView.setFocusable(true);

		// 设置刷新监听事件
		exListView.setonRefreshListener(new MyRefreshListener());

		//默认打开子节点
		int groupLen = exListView.getCount();
		// Stops one short of getCount(), so the last counted position is left collapsed; e.g. a
		// count of 4 expands positions 0 to 2.
		for (int i = 0; i < groupLen-1; i++) {
			exListView.expandGroup(i);
		}
	}

	public static PriceRoundTheWorldActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	/* 监听事件 */
	private ExpandableListView.OnChildClickListener MyOnChildClickListener = new ExpandableListView.OnChildClickListener() {

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			String info = "parent_id = " + groupPosition + " child_id = "
					+ childPosition;
			Toast.makeText(PriceRoundTheWorldActivity.this,
					info, Toast.LENGTH_SHORT).show();
			// Returning false leaves the click unconsumed after the toast shows the group and
			// child positions.
			return false;
		}

	};

	/**
	 * 双击back键退出应用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// mExitTime starts at 0, so the first press always shows the toast; a second press
			// 1500 ms later finishes, while one 2500 ms later shows the toast again and restarts
			// the window.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {

				Toast.makeText(PriceRoundTheWorldActivity.this,
						"再按一次退出应用,将不会接收任何消息!", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}

			// Back is consumed in both branches, so the superclass never receives it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public class MyRefreshListener implements CustomExpandableListView.OnRefreshListener {

		@Override
		public void onRefresh() {
			// Sleeping on a separate thread keeps the UI thread free while the refresh header
			// shows; the result goes back through the handler because views may only be changed on
			// the UI thread.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA,
							"new Text");
					mUIHandler.sendMessage(msg);
				}
			});
			thread.start();
		}
	}

	/**
	 * Static nested class, so it holds no implicit reference to the outer activity; the activity
	 * is passed in and read once from the weak reference at construction.
	 */
	private static class UIHandler extends Handler {
		private WeakReference<PriceRoundTheWorldActivity> mActivityReference;
		private PriceRoundTheWorldActivity marketHuShen;

		public UIHandler(PriceRoundTheWorldActivity fragment) {
			mActivityReference = new WeakReference<PriceRoundTheWorldActivity>(fragment);
			marketHuShen = mActivityReference.get();
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PriceRoundTheWorldActivity.WHAT_DID_LOAD_DATA:
				String str = (String) msg.obj;
				// Ends the pull-to-refresh state started by the gesture, running on the UI thread
				// because the handler was created there.
				marketHuShen.exListView.onRefreshComplete();
				Toast.makeText(marketHuShen, "刷新成功", Toast.LENGTH_SHORT).show();
				break;
			case PriceRoundTheWorldActivity.WHAT_DID_LOAD_DATA_ERROR:
				break;
			}
		}
	}

}
