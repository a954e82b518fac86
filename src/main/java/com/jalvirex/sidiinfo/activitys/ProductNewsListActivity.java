/*
 * Shows the product news list. onCreate binds the back button, the message list and the empty-list
 * hint, then starts a SystemMsgRequest to fetch the messages. Back-button and list events go to
 * one ProductNewsListController. Opening the screen also sets the "have_new_sys_msg" flag in the
 * "UPDATE_HISTORY" preferences to false, so the new-message marker is cleared as soon as the
 * screen is shown. Getters expose the list and the hint view so other code can fill them.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.SystemMsgRequest;
import com.jalvirex.sidiinfo.controllers.activity.ProductNewsListController;

public class ProductNewsListActivity extends BasicActivity {
	
	private ImageButton mBack;
	private TextView mTitle;
	private ListView mMsgs;
	private TextView mNoMsgHint;
	
	private ProductNewsListController mController = new ProductNewsListController() ;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.system_msg_activity);
		mBack = (ImageButton) findViewById(R.id.ib_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mMsgs = (ListView) findViewById(R.id.lv_system_msg);
		mNoMsgHint = (TextView) findViewById(R.id.tv_no_system_msg);
	
		mTitle.setText("系统消息");
		// The request starts before the listeners are registered and before the flag is cleared.
		// The flag is cleared whether or not the fetch succeeds.
		startTask(new SystemMsgRequest());
		registerListener(7974913, mBack, mController);
		registerListener(7974916, mMsgs, mController);
		
		//修改更新标识
		SharedPreferences mUpdateHistory = getSharedPreferences(
				"UPDATE_HISTORY", 0);
		SharedPreferences.Editor mUpdateEditor = mUpdateHistory.edit();
		mUpdateEditor.putBoolean("have_new_sys_msg", false);
		mUpdateEditor.commit();
	}
	public TextView getmNoMsgHint() {
		return mNoMsgHint;
	}
	public ListView getmMsgs() {
		return mMsgs;
	}

	
}
