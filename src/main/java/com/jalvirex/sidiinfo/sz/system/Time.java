/*
 * Keeps an estimate of the current time as a base reading plus elapsed monotonic time. setContext
 * triggers getTime, which queues Net.getNetTime on the pool when online and otherwise uses the
 * device clock.
 */
package com.jalvirex.sidiinfo.sz.system;

import android.content.Context;

import com.jalvirex.sidiinfo.sz.system.callback.ThreadCallback;

import java.util.Date;

public class Time {
    public long starttime;
    long nettime;
    Context context;
    static Time time;
    Net net;
    SidiThreadPoolManager pool;
    private Time() {

        pool = SidiThreadPoolManager.getInstance();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;

        getTime();
    }

    private void getTime() {
        net = Net.getInstance();
        if (net.isNetworkConnected())
            pool.startwork(new ThreadCallback() {
                @Override
                public void run() {
                    net.getNetTime();
                }
            }, null);
        else {
            nettime = System.currentTimeMillis();
            starttime = System.nanoTime();
        }
    }

    synchronized private static void initTime() {
        time = new Time();
    }

    public static Time getInstance() {
        if (time == null) {
            initTime();
        }
        return time;
    }

    public Date getDate() {
        // A nettime of 0 means no base has been set yet, so the device clock is used for now and
        // another fetch is started.
        if (nettime == 0) {
            nettime = System.currentTimeMillis();
            starttime = System.nanoTime();
            getTime();
        }
        // Elapsed nanoseconds are turned into milliseconds: a base of 1,000,000 ms read
        // 2,500,000,000 ns ago gives 1,002,500 ms.
        Date date = new Date(nettime + ((System.nanoTime() - starttime)/1000000));
        return date;
    }

    public String getDateString() {
       Date date = getDate();
       return date.toString();
    }
}
