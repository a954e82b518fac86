/*
 * Base Activity that makes itself the current activity in CoreApplication and passes background
 * tasks to the application's scheduler. The app's Application class must be CoreApplication, or
 * the casts fail.
 */
package com.jalvirex.adf.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;

/**
 * 界面基类: 提交线程池任务, 并把自己交给CoreApplication作为回调的context
 */
public class BasicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((CoreApplication) getApplication()).setMe(this);
	}

	/**
	 * Repeated on resume, so that returning to this screen makes it current again after another
	 * activity took over.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		((CoreApplication) getApplication()).setMe(this);
	}

	public void startTask(CallBack.SchedulerCallBack task) {
		((CoreApplication) getApplication()).getScheduler().start(task);
	}
}
