/*
 * Application-wide entry point that gives one Context to the Net, Time, DBManager, User and
 * Product singletons and manages the link to BootService. startServer binds the service and, once
 * it is connected, registers an AIDL stub whose updateDaodu refreshes the LastnewsManager list.
 * startBootServer restarts the service. setContext must run before any other method here, since
 * all of them read the static context.
 */
package com.jalvirex.sidiinfo.sz.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.aidl.forActivity;
import com.jalvirex.sidiinfo.aidl.forServer;
import com.jalvirex.sidiinfo.sz.service_broadcast.BootService;
import com.jalvirex.sidiinfo.sz.Db.DBManager;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;

public class SidiinfoSystem {
    Net net;
    Time time;
    SidiThreadPoolManager pool;
    public static SidiinfoSystem system;
    static Context context;

    /**
     * Creating the instance also creates the thread pool singleton.
     */
    private SidiinfoSystem() {

        SidiThreadPoolManager.getInstance();

    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context mcontext) {

        // Order matters for Time: its setContext already asks Net whether the network is up, so
        // Net gets its Context first.
        context = mcontext;
        Net.getInstance().setContext(context);
        Time.getInstance().setContext(context);
        DBManager.getInstance().setContext(context);
        User.getInstance().setContext(context);
        Product.getInstance().setContext(context);
    }

    synchronized private static void initInstance() {
        system = new SidiinfoSystem();
    }

    public static SidiinfoSystem getInstance() {
        if (system == null)
            initInstance();
        return system;
    }

    /**
     * Stub handed to the service so the service side can ask across the binder for the list to be
     * refreshed.
     */
    private forActivity.Stub mActivityAidl = new forActivity.Stub() {
        @Override
        public void updateDaodu() throws RemoteException {
            LastnewsManager.getInstance().updateDaoduListview();
        }
    };

    /**
     * Set when the service connects and reset to null when it disconnects, so callers must check
     * it before use.
     */
    public forServer mServerAidl;

    public void startServer() {

        Intent intent = new Intent(context, BootService.class);

        // BIND_AUTO_CREATE creates the service if it is not running; the connection result arrives
        // later through conn.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            mServerAidl = forServer.Stub.asInterface(service);
            try {
                mServerAidl.register(mActivityAidl);
            } catch (RemoteException e) {

                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServerAidl = null;
        }

    };

    public void startBootServer() {
        Intent intent = new Intent(context, BootService.class);

        // Stopping first makes startService create a fresh service instance instead of only
        // delivering the intent to a running one.
        context.stopService(intent);
        context.startService(intent);
    }

    public static boolean isNetworkConnected() {
        boolean isNetworkConnected = false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // Unlike Net.isNetworkConnected, this checks only the active network, and returns
                // false when there is none or no context is set.
                isNetworkConnected = mNetworkInfo.isAvailable();
            }
        }
        return isNetworkConnected;
    }

    public static String getVersion() {
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.info(context.getClass(), "版本号获取失败", e);
        }
        return packInfo.versionName;
    }
}
