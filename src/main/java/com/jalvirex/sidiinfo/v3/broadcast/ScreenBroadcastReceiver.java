/*
 * Starts a timer when the screen turns off that re-initializes Baidu push every three minutes, and
 * cancels and drops that timer when the screen turns on. The unlock broadcast is only logged.
 */
package com.jalvirex.sidiinfo.v3.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvirex.sidiinfo.baidu.push.BaiduPush;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 屏幕关闭时定时重新初始化百度推送，屏幕打开时停止
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private String action = null;
    private Timer checkBaiduPushTimer;
    private TimerTask checkBaiduPushTimerTask;

    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // With no running timer, for example on a first screen-on, only the log line runs.
            if(checkBaiduPushTimer!=null) {
                checkBaiduPushTimer.cancel();
                checkBaiduPushTimer = null;
            }
            Log.e("开屏...","开屏...");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Log.e("锁屏....","锁屏....");
            checkBaiduPushTimer = new Timer();
            checkBaiduPushTimerTask = new TimerTask() {
                @Override
                public void run() {
                    BaiduPush.initBaiduPush(context);
                    Log.e("锁屏....","BaiduPush.initBaiduPush....");
                }
            };
            // The first run comes after 1 000 ms, then every 180 000 ms (3 × 60 × 1000) until a
            // screen-on cancels the timer.
            checkBaiduPushTimer.schedule(checkBaiduPushTimerTask, 1 * 1000, 3*60 * 1000);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Log.e("解锁....","BaiduPush.initBaiduPush....");
        }
    }
}
