/*
 * Three callback shapes: varargs, main-thread message handling, and pool tasks that report back
 * through MessageAction.
 */
package com.jalvirex.adf.core;

import android.content.Context;
import android.os.Bundle;

/**
 * 回调接口: 自身是可变参数回调, 内部接口分别用于主线程消息处理与线程池任务
 */
public interface CallBack {

	/**
	 * Generic entry point that takes any number of arguments.
	 */
	void handler(Object... params);

	/** 在主线程中执行, context为当前Activity */
	interface MessageCallBack {
		void handler(Context context, int what, Bundle data);
	}

	/** 在线程池中执行, 界面操作须经MessageAction转回主线程 */
	interface SchedulerCallBack {
		void handler(MessageAction action);
	}
}
