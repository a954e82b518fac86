/*
 * Shared fixed-size executor for background work. startwork submits a ThreadCallback and, if one
 * is given, runs its ThreadAfter on the same pool thread right after it. The pool has one more
 * thread than the number of cpuN entries found under /sys/devices/system/cpu/.
 */
package com.jalvirex.sidiinfo.sz.system;

import com.jalvirex.sidiinfo.sz.system.callback.ThreadAfter;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadCallback;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class SidiThreadPoolManager {
    public HashMap<String, Thread> thread = new HashMap<String, Thread>();
    ExecutorService pool;
    static int numcores;
    static SidiThreadPoolManager mana;

    private SidiThreadPoolManager() {
        numcores = getNumCores();
        if (pool == null)
            pool = Executors.newFixedThreadPool(numcores + 1);
    }

    synchronized private static void initPool() {
        mana = new SidiThreadPoolManager();
    }

    public static SidiThreadPoolManager getInstance() {
        if (mana == null)
            initPool();
        return mana;
    }

    public void startwork(final ThreadCallback callback,
                          final ThreadAfter after) {

        pool.submit(new Runnable() {
            @Override
            public void run() {
                callback.run();
                // after.handler runs only if callback.run returns normally; an exception skips it
                // and is held in the Future that submit returns, which is not kept.
                if (after != null)
                    after.handler();
            }
        });
    }
    public void killThreadByTag(String tag){
        Thread thread_ = thread.get(tag);

        thread_.interrupt();
    }
    private int getNumCores() {
        int n = 1;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    // Matches cpu0 to cpu9 only; names such as cpufreq or cpu10 do not match.
                    return Pattern.matches("cpu[0-9]", pathname.getName());
                }
            }
            File[] files = dir.listFiles(new CpuFilter());
            // If listFiles returns null, the exception is caught and n stays 1, giving a pool of 2
            // threads. For example, cpu0 to cpu3 give n=4 and a pool of 5 threads.
            n = files.length;
            Log.e("SidiThreadPoolManager", "CPU Count: " + "" + n);
        } catch (Exception e) {
            Log.e("SidiThreadPoolManager", "CPU Count: " + "Failed.");
            e.printStackTrace();
        }
        return n;
    }

}
