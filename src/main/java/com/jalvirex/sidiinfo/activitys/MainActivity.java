/*
 * Hosts the bottom tab bar and swaps fragments in fl_main_content by tag. On creation it also
 * starts the silent update check, the system message request and the login hint. Each tab button's
 * view tag names its fragment; showTab hides every other known fragment and shows, or creates on
 * first use, the selected one, so tab fragments keep their state while hidden. A result from
 * PriceActivity can switch tabs by passing a tab tag. The static mActivity and flag expose the
 * running instance. When asked, it registers two broadcast receivers for the SMS sent and
 * delivered actions and unregisters them on destroy.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.CheckUpdateRequest;
import com.jalvirex.sidiinfo.callbacks.SystemMsgRequest;
import com.jalvirex.sidiinfo.tools.LoginHint;

/**
 * 主界面: 底部标签栏, 按标签名承载各个Fragment
 */
public class MainActivity extends BasicActivity implements Onekey_register {

	/**
	 * These must match the tab buttons' tags and the names in newTabFragment; only fragments
	 * listed here are hidden when switching.
	 */
	private static final String[] TAGS = { "infoFragment", "conjunctureFragment",
			"energyFragment", "moreFragment" };

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points to the finishing
	 * instance, so an older instance finishing does not wipe a newer one.
	 */
	private static MainActivity mActivity;

	/** 0: 主界面未运行 */
	public static int flag = 0;

	private RadioGroup rgBottomInfo;
	private long mExitTime;
	private BroadcastReceiver sentPI;
	private BroadcastReceiver deliveredPI;

	public static MainActivity getActivity() {
		return mActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate runs, so getActivity already returns this instance during
		// base-class setup.
		mActivity = this;
		flag = 1;
		super.onCreate(savedInstanceState);
		MyApplication.add(this);
		setContentView(R.layout.main_activity);

		rgBottomInfo = (RadioGroup) findViewById(R.id.rg_bottom_info);
		rgBottomInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reads the fragment tag from the checked button's view tag; an unknown tag hides
				// all known tabs and adds nothing.
				showTab((String) findViewById(checkedId).getTag());
			}
		});
		// Fires the listener above, which creates the fragment for this tab.
		rgBottomInfo.check(R.id.tb_info);
		findViewById(R.id.btn_main_price).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 0; onActivityResult ignores the code and checks only the result and
				// the extra.
				startActivityForResult(new Intent(MainActivity.this, PriceActivity.class), 0);
			}
		});
		// 静默检查更新, 系统消息, 登录提示
		startTask(new CheckUpdateRequest());
		startTask(new SystemMsgRequest());
		LoginHint.showLoginHint(this);
	}

	/** 标签对应的Fragment, null 时该标签显示为空 */
	private Fragment newTabFragment(String tag) {
		// Builds a fresh fragment on every call; showTab calls it only when no fragment with that
		// tag exists yet.
		if ("infoFragment".equals(tag))
			return new com.jalvirex.sidiinfo.fragments.InfoFragment();
		if ("conjunctureFragment".equals(tag))
			return new com.jalvirex.sidiinfo.fragments.ConjunctureFragment();
		if ("energyFragment".equals(tag))
			return new com.jalvirex.sidiinfo.fragments.EnergyFragment();
		if ("moreFragment".equals(tag))
			return new com.jalvirex.sidiinfo.fragments.MoreFragment();
		return null;
	}

	private void showTab(String tag) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (String t : TAGS) {
			Fragment f = fm.findFragmentByTag(t);
			// Fragments are hidden rather than removed, so their views and state survive tab
			// switches.
			if (f != null && !t.equals(tag)) {
				ft.hide(f);
			}
		}
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			ft.show(f);
		} else {
			f = newTabFragment(tag);
			if (f != null) {
				ft.add(R.id.fl_main_content, f, tag);
			}
		}
		ft.commit();
		// RadioGroup.check fires onCheckedChanged twice: add the tab only once
		fm.executePendingTransactions();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			// The extra holds a tab tag; an unknown tag finds no button and the current tab stays.
			View tab = rgBottomInfo.findViewWithTag(data.getStringExtra("FRAGEMENT_FLAG"));
			if (tab != null) {
				// Checking the button goes through the same listener as a user tap, so the
				// fragment switches too.
				rgBottomInfo.check(tab.getId());
			}
		}
	}

	/**
	 * 双击back键退出应用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For example, a second back press 1.5 s after the first finishes the activity; after
			// 2.5 s it only shows the toast again and restarts the two-second window.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出应用,将不会接收任何消息!",
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// Back is always consumed here, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initReceiver(final Onekey_receiver receiver, final Onekey_receiver receiver2) {
		// Each receiver passes its broadcast's result code to the matching Onekey_receiver.
		sentPI = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				receiver.receive(context, intent, getResultCode());
			}
		};
		deliveredPI = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				receiver2.receive(context, intent, getResultCode());
			}
		};
		// Both receivers listen for these actions until onDestroy unregisters them.
		registerReceiver(sentPI, new IntentFilter("sms_sent"));
		registerReceiver(deliveredPI, new IntentFilter("sms_delivered"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks cover the case where initReceiver was never called.
		if (sentPI != null) {
			unregisterReceiver(sentPI);
		}
		if (deliveredPI != null) {
			unregisterReceiver(deliveredPI);
		}
		MyApplication.remove(this);
		if (mActivity == this) {
			mActivity = null;
			flag = 0;
		}
	}
}
