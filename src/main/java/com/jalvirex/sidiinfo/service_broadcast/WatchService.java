/*
 * Keeps the boot service alive. On creation, and again on every bind, a timer task checks once a
 * second whether a service with BootService's class name is among the running services and calls
 * start when it is not. onDestroy also calls start. Each create or bind cancels the previous task
 * and schedules a new one on a new Timer. The returned binder's watch method returns null.
 */
package com.jalvirex.sidiinfo.service_broadcast;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WatchService extends Service {
	private Timer timer6;
	private TimerTask timerTask6;
	@Override
	public  IBinder onBind(Intent intent) {
		if (timerTask6 != null) {
			timerTask6.cancel();
			timerTask6 = null;
		}
		timerTask6 = new TimerTask() {
			public void run() { 
				 if(!WatchService.this.isServiceRunning(getApplicationContext(), "com.jalvirex.sidiinfo.sz.service_broadcast.BootService")){
					 WatchService.this.start();
				 }
			}
		};
		timer6 = new Timer();
		// Delay 0 and period 1000 ms: the first check runs at once and then repeats every second.
		timer6.schedule(timerTask6, 0, 1000);
		return new WatchServiceImpl();
	}

	class WatchServiceImpl extends IWatchService.Stub {

		@Override
		public String watch() throws RemoteException {
			return null;
		}

	}

	public void start() {
		// This check uses an action string, not the class name, so it never matches a running
		// class name and the start always goes ahead. The package makes the intent explicit, as
		// Android 5.0 and later require for services.
		if(!this.isServiceRunning(getApplicationContext(), "com.jalvirex.sidiinfo.service_broadcast.BOOT_SERVICE")){
			Intent bingService =  new Intent("com.jalvirex.sidiinfo.service_broadcast.BOOT_SERVICE"); 
			bingService.setPackage(getPackageName());
		 	WatchService.this.startService(bingService); 
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (timerTask6 != null) {
			timerTask6.cancel();
			timerTask6 = null;
		}
		timerTask6 = new TimerTask() {
			public void run() {
				if(!WatchService.this.isServiceRunning(getApplicationContext(), "com.jalvirex.sidiinfo.sz.service_broadcast.BootService")){
					 WatchService.this.start();
				}
			}
		};
		timer6 = new Timer();
		timer6.schedule(timerTask6, 0, 1000);

	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		this.start();		
	}
	 
	/**
	 * 服务是否正在执行
	 * @param mContext
	 * @param className
	 * @return  true or  false
	 */
	public  boolean isServiceRunning(Context mContext,String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager)
		  mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList 
		          = activityManager.getRunningServices(50);
		if (!(serviceList.size()>0)) {
			return false;
		}
		for (int i=0; i<serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

}
