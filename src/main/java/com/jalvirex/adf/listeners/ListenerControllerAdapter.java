/*
 * Base class for controllers that attach themselves to views per event code; it keeps the screen
 * context it was bound to.
 */
package com.jalvirex.adf.listeners;

import android.content.Context;
import android.view.View;

import com.jalvirex.adf.core.CoreApplication;

/**
 * 监听控制器: 由界面的registerListener绑定到该界面, 再按事件号给控件挂上自身
 */
public abstract class ListenerControllerAdapter {

	private Context context;

	public abstract void register(int eventCode, View view);

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Needs setContext to have been called first; otherwise getContext is null and this throws.
	 */
	public CoreApplication.TaskScheduler getTaskScheduler() {
		return ((CoreApplication) getContext().getApplicationContext()).getScheduler();
	}
}
