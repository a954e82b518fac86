/*
 * Application base that, on creation, loads an XML configuration, may open a log file, builds a
 * main-thread Handler and then a task scheduler. Work passed to TaskScheduler.start runs on a
 * thread pool and gets a MessageAction bound to that Handler. Messages handled there carry a
 * MessageCallBack in obj, which runs on the main thread with the activity last given to setMe, the
 * message code and its data bundle. onTerminate shuts the pool down.
 */
package com.jalvirex.adf.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CoreApplication extends Application {

	// 使用Handler执行主线程事务
	private Handler mainHandler = null;
	// 线程池（任务调度器）
	private TaskScheduler scheduler = null;
	// 上下文语境
	private Context context = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// 最高优先级，载入配置文件
		ConfigStore.initialize(getResources().getXml(Utilities.getResourceID(getApplicationContext(), "xml", "configuration")));
		// 初始化logger对象
		String logOutput = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");
		// If getConfigValue returns null, equalsIgnoreCase throws here; only LOG.ALL or LOG.FILE
		// open a log file.
		if (logOutput.equalsIgnoreCase("LOG.ALL")|| logOutput.equalsIgnoreCase("LOG.FILE")) {
			// 输出日志文件,且判断Sdcard状态
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// Sdcard可用,将日志写入Sdcard
				File logFile = new File(Environment.getExternalStorageDirectory() + "/jalvirex", "app.log");
				try {
					File logDir = logFile.getParentFile();
					if (!logDir.exists()) {
						// mkdir makes only the last directory level; if it fails, opening the file
						// below throws FileNotFoundException and logging to a file is skipped.
						logDir.mkdir();
					}
					// Opened without append, so each start overwrites app.log, while the
					// internal-storage branch appends.
					FileOutputStream fileOut = new FileOutputStream(logFile);
					Logger.initOutputStream(fileOut);
				} catch (FileNotFoundException e) {
					// just ignore it.
				}
			} else {
				// Sdcard不可用,将日志写入手机ROM
				try {
					FileOutputStream fileOut = openFileOutput("jalvirex.log", Context.MODE_APPEND);
					Logger.initOutputStream(fileOut);
				} catch (FileNotFoundException e) {
					// just ignore it.
				}
			}
		}
		// 使用默认处理器初始化主线程Handler
		mainHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Every message sent to this Handler must carry a CallBack.MessageCallBack in obj;
				// any other object fails the cast with ClassCastException.
				CallBack.MessageCallBack callback = (CallBack.MessageCallBack) msg.obj;
				// context is whatever setMe stored last and is null until setMe has been called.
				callback.handler(context, new Integer(msg.what), msg.getData());
			}
		};
		// Built after mainHandler so the scheduler receives the Handler just created.
		scheduler = new TaskScheduler(ConfigStore.getConfigValue("threadpool", "MODE_TACTICS"), mainHandler);
	}

	// 提供可用的线程池
	public TaskScheduler getScheduler() {
		return scheduler;
	}
	
	/**
	 * The application holds this activity as the callback context until another call replaces it.
	 */
	public void setMe(Activity activity) {
		this.context = activity;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		scheduler.shutdownPool();
	}

	/**
	 * 定义内部类TaskScheduler为任务调度器,进行线程任务的管理和调度
	 */
	public class TaskScheduler {
		// 线程调度策略:多线程
		public static final String THREAD_MULTI = "THREAD_MULTI";
		// 线程调度策略:单线程
		public static final String THREAD_SINGLE = "THREAD_SINGLE";
		// 固定线程数
		private final int THREAD_FIXED = 5;
		private Handler mainHandler = null;
		private ExecutorService ThreadPool;

		/**
		 * Both strategies build a cached thread pool, which starts threads as tasks arrive and
		 * reuses idle ones.
		 */
		private TaskScheduler(String tactics,Handler mainhand) {
			this.mainHandler = mainhand;
			// 构造任务管理器,并判断线程池调度策略
			if (tactics.equalsIgnoreCase(THREAD_SINGLE)) {
				// 调度方式:单线程模式,同样使用缓存线程池
				ThreadPool = Executors.newCachedThreadPool();
			} else {
				// 调度方式:多线程模式
				// 默认 支持多个线程同时请求.
				ConfigStore.getIntConfigValue("threadpool", "MAX_POOL_SIZE");
				ThreadPool = Executors.newCachedThreadPool();
			}
		}

		public void shutdownPool() {
			// shutdownNow interrupts running tasks and drops queued ones; the check skips it once
			// the pool is already shut down.
			if(!ThreadPool.isShutdown())
			ThreadPool.shutdownNow();
		}
		
		/**
		 * 执行任务调度,且在主线程中处理回调事件
		 */
		public Future<Integer> start(final CallBack.SchedulerCallBack run) {
			// Wraps the callback so it runs on a pool thread with a new MessageAction tied to the
			// main Handler.
			Callable<Integer> callable = new Callable<Integer>() {
				@Override
				public Integer call() {
					 Log.e("ThreadPool", Thread.currentThread().getName() + "");
					MessageAction action = new MessageAction(mainHandler);
					run.handler(action);
					// The 0 holds no result; the Future allows waiting or cancelling, and an
					// exception from the callback comes out of Future.get.
					return 0;
				}
			};
			Future<Integer> future = ThreadPool.submit(callable);
			return future;
		}
	}
}
