/*
 * FragmentActivity twin of the plain base activity. It registers itself with CoreApplication on
 * create and resume, runs tasks on the application's scheduler, and binds listener controllers to
 * itself.
 */
package com.jalvirex.adf.activitys.v4;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;

/**
 * 带Fragment的界面基类: 绑定监听控制器, 提交线程池任务, 并把自己交给CoreApplication作为回调的context
 */
public class BasicActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((CoreApplication) getApplication()).setMe(this);
	}

	/**
	 * Re-registers on resume, so the screen that comes back to the front becomes current again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		((CoreApplication) getApplication()).setMe(this);
	}

	/**
	 * The context is set before register, so the controller's getContext and getTaskScheduler
	 * already work inside register.
	 */
	public void registerListener(int eventCode, View view, ListenerControllerAdapter controller) {
		controller.setContext(this);
		controller.register(eventCode, view);
	}

	public void startTask(CallBack.SchedulerCallBack task) {
		((CoreApplication) getApplication()).getScheduler().start(task);
	}
}
