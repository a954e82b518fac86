/*
 * Application entry built on the core application: on creation it keeps static references to
 * itself, initializes the Frontia and SidiinfoSystem singletons, installs itself as default
 * uncaught-exception handler and starts BootService. A static list of activities is kept by add,
 * remove and clear and is finished on a crash or forced exit. A static Handler turns a
 * login-elsewhere notice into a toast, a two-second wait, then finishing activities, stopping the
 * service and exiting. Two separate listener lists let Handlers register and be signalled.
 */
package com.jalvirex.android.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.frontia.FrontiaApplication;
import com.google.registrants.AsyncResult;
import com.google.registrants.Registrant;
import com.google.registrants.RegistrantList;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.sz.service_broadcast.BootService;
import com.jalvirex.sidiinfo.sz.system.SidiinfoSystem;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 主程序入口
 */
public class MyApplication extends CoreApplication implements
		Thread.UncaughtExceptionHandler {
	public static final String TAG = "MyApplication";

	public static MyApplication sMe;
	public static Context context;
	// 应用已创建
	public static boolean appCreate = false;

	public static boolean pushSee = false;

	// 退出应用需要
	public static boolean[] isExitNormal = { false, true };
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Message 1 shows the notice and schedules message 2 after 2 * 1000 = 2000 ms.
			if (msg.what == 1) {
				Toast.makeText(MyApplication.context, "您的账号已经在异地登录，应用即将退出!",
						Toast.LENGTH_LONG).show();
				Log.e("应用将在2秒后退出,请重新登录!", "您已退出应用,请重新登录!");
				handler.sendEmptyMessageDelayed(2, 2 * 1000);
			} else if (msg.what == 2) {
				try {
					// Finishes tracked activities first, then stops the service and MainActivity.
					MyApplication.clear();
					// 停止服务
					context.stopService(new Intent(context,
							BootService.class));
					MainActivity.getActivity().finish();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs even if MainActivity.getActivity() or stopping the service throws, so
					// message 2 always ends the process.
					System.exit(-1);
				}

			}
		};
	};

	/**
	 * Only activities passed to add are finished by clear or by the crash handler.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();

	public static MyApplication getInstance() {
		return sMe;
	}

	/**
	 * sendEmptyMessage may be called from any thread; the toast and exit then run on the handler's
	 * thread.
	 */
	public static void shwoLoginOtherMessage() {
		handler.sendEmptyMessage(1);
	}

	public static boolean flag = false;

	// 控制主界面返回键退出
	public static boolean backFlag = false;

	// 是否刷新新首页最新新闻
	public static boolean refreshLasteNews = false;
	// 大盘
	public static boolean hg = false;
	public static boolean hy = false;
	public static boolean gs = false;

	public static void add(Activity activity) {
		if (activities == null) {
			activities = new ArrayList<Activity>();
		}
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		if (activities != null) {
			activities.remove(activity);
		}
	}

	/**
	 * clear finishes activities but leaves them in the list; only remove drops entries.
	 */
	public static void clear() {
		if (activities != null) {
			for (Activity activity : activities) {
				if (activity != null) {
					activity.finish();
				}
			}
		}
	}

	/** 应用设置之前的默认异常处理器 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the rest so getInstance and the static handler's context point at this
		// instance.
		sMe = this;
		context = this;
		FrontiaApplication.initFrontiaApplication(getApplicationContext());
		SidiinfoSystem.getInstance();
		SidiinfoSystem.setContext(getApplicationContext());
		appCreate = true;

		// From here any uncaught exception on any thread finishes the tracked activities and is
		// then passed on to the previous default handler.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		Log.e("MainActivity", "------应用创建了");
		Intent service = new Intent(getApplicationContext(), BootService.class);
		// The service starts on each application creation, after the handler is installed.
		startService(service);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		android.util.Log.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
		if (activities != null) {
			for (Activity activity : activities) {
				if (activity != null) {
					activity.finish();
				}
			}
		}
		// Passing the throwable on keeps the platform's usual crash handling; with no previous
		// handler the process exits with -1.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			System.exit(-1);
		}
	}

	/** 通知监听者列表 */
	protected RegistrantList mCommentRegistrant = new RegistrantList();

	/**
	 * 注册通知监听器
	 */
	public void registerForComment(Handler target, int what, Object obj) {
		// Wraps the Handler with the message code and object it expects, then adds it to the first
		// list.
		Registrant r = new Registrant(target, what, obj);
		mCommentRegistrant.add(r);
	}

	/**
	 * 销毁通知监听监听器
	 */
	public void unregisterForComment(Handler target) {
		// Affects only the first list; the second list is kept apart.
		mCommentRegistrant.remove(target);
	}

	/**
	 * 通知注册的监听者
	 */
	public void notifyCommentRegistrant() {
		Log.e("---------notifyCommentRegistrant---",
				"--------notifyCommentRegistrant----");
		// The AsyncResult carries nothing beyond a new Object, so listeners get a signal, not
		// data.
		mCommentRegistrant.notifyRegistrants(new AsyncResult(null,
				new Object(), null));
		Log.e("---------notifyCommentRegistrant---",
				"--------notifyCommentRegistrant----2222");
	}

	/** 第二组通知监听者列表 */
	protected RegistrantList mCommentRegistrant2 = new RegistrantList();

	/**
	 * Same as registerForComment but for the second list, which notifyCommentRegistrant2 alone
	 * signals.
	 */
	public void registerForComment2(Handler target, int what, Object obj) {
		Registrant r = new Registrant(target, what, obj);
		mCommentRegistrant2.add(r);
	}

	public void unregisterForComment2(Handler target) {
		mCommentRegistrant2.remove(target);
	}

	/** 通知注册的监听者2 */
	public void notifyCommentRegistrant2() {
		// Signals only the second list, with the same empty result as the first.
		mCommentRegistrant2.notifyRegistrants(new AsyncResult(null,
				new Object(), null));
	}
}
