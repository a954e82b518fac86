/*
 * Registers the latest instance for getInstance, sets no layout of its own, and finishes only when
 * back is pressed twice within two seconds.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;

public class ProductActivity extends BasicActivity {

	static ProductActivity mActivity = null;
	private long mExitTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}

	public static ProductActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	/**
	 * 双击back键退出应用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// mExitTime starts at 0, so the first press only shows the toast and stores the time;
			// a second press less than 2000 ms later finishes.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {

				Toast.makeText(ProductActivity.this, "再按一次退出应用,将不会接收任何消息!",
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
