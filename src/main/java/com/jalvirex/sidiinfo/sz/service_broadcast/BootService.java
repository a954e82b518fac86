package com.jalvirex.sidiinfo.sz.service_broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.jalvirex.adf.core.BasicService;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.aidl.forActivity;
import com.jalvirex.sidiinfo.aidl.forServer;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.request.DaoduRequest;
import com.jalvirex.sidiinfo.sz.system.SidiThreadPoolManager;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadAfter;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.NotificationHelper;
import com.jalvirex.sidiinfo.tools.TimeTool;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All polling state lives in fields written from the five Timer threads, so the static login map,
 * the static subscription list and errorMessage are shared by every task and also by any instance
 * created after a restart.
 */
public class BootService extends BasicService {

    /**
     * Extra key put on the self-restart intent in onDestroy, with the value 22.
     */
    private static final String SERVICE_CREATE_FLAG = "CREATE";

    /**
     * Login data copied from the cache entry "loginList". It is assigned only in skipNotice, so
     * isLogIn and getMySubscriptionInfo see the value from the most recent notice check, and it
     * stays null until one has run. Being static, it outlives a single service instance.
     */
    private static HashMap<String, String> mLoginMap;
    /**
     * Subscriptions fetched by getMySubscriptionInfo. Rows are appended, and the list is emptied
     * only in onDestroy, so it carries across calls and is what skipNotice consults per product.
     */
    private static List<MySubscriptionEntity> mSubscriptionEntities = new ArrayList<MySubscriptionEntity>();
    /**
     * One private file per product, each holding the publish date last acted on plus the line
     * break write adds: FIVE for product 13, FOUR for product 4, THREE for 3, TWO for 2 and SIX
     * for 14.
     */
    final String FILE_NAME_FIVE = "sidiinfo_time5.bin";
    final String FILE_NAME_FOUR = "sidiinfo_time4.bin";
    final String FILE_NAME_THREE = "sidiinfo_time3.bin";
    final String FILE_NAME_TWO = "sidiinfo_time2.bin";
    final String FILE_NAME_SIX = "sidiinfo_time6.bin";
    /**
     * Shared in-memory cache; skipNotice reads "loginList" and updateDaoduList reads "prolist"
     * from it.
     */
    MemberCache mCache = DataCache.getInstance().getCache();
    /**
     * Last server error text. Every task overwrites it after parsing, and it is logged when a
     * request returns no bytes, so the logged text is whatever the latest parsed response of any
     * task left behind.
     */
    private String errorMessage;
    private String mResponse;
    /**
     * Reused request parameters for the subscription query; cleared at the start of each call so
     * earlier keys do not carry into the next request.
     */
    private Parameter mParam = new Parameter();
    /**
     * Endpoint for the subscription query, read once when the service object is built; onCreate
     * reads the same key again for the timer tasks.
     */
    private String mBaseUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
    private byte[] mBuff = null;
    /**
     * The notification ids double as the server's product_id values 2, 3, 4, 13 and 14, compared
     * as strings against each row's product_id and as ints in skipNotice.
     */
    private static final int NOTIFICATION_TWO = 2;
    private static final int NOTIFICATION_THREE = 3;
    private static final int NOTIFICATION_ONE = 4;
    private static final int NOTIFICATION_SINGAL = 14;
    private static final int NOTIFICATION_FOUR = 13;
    /**
     * One Timer per product, so each task runs on its own thread; all are cancelled in onDestroy.
     */
    Timer timer2;
    Timer timer3;
    Timer timer4;
    Timer timer5;
    Timer timer6;
    /**
     * Start dates loaded from the product files in onCreate; each task copies its own one into a
     * field when it is created and from then on advances only that copy.
     */
    private String gu_file_time;
    private String te_file_time;
    private String zao_file_time;
    private String jue_file_time;
    private String gg_file_time;

    public BootService() {
        super();
    }

    /**
     * 判断当前时间段是否为早知道、决策参考的发布时间
     */
    private static boolean isProductPublishTime() {
        boolean flag = false;
        /* 定义开始时间与结束时间 */
        int startTime = 2000;
        int stopTime = 2300;
        // The current time string has its colons stripped and is read as an integer, so with an
        // hour-minute string 20:15 becomes 2015 and 8:05 becomes 805, letting plain integer ranges
        // stand for clock windows.
        int currentTime = Integer
                .parseInt(Utilities.parseTimeToString(new Date(), false)
                        .replace(":", ""));
        if ((currentTime >= startTime) && (currentTime <= stopTime)) {
            flag = true;
        }
        // The second window is tested against the same currentTime and either match sets flag, so
        // the result is true from 2000 to 2300 or from 800 to 1100, ends included; for example
        // 2300 passes but 2301 does not.
        startTime = 800;
        stopTime = 1100;
        if ((currentTime >= startTime) && (currentTime <= stopTime)) {
            flag = true;
        }
        return flag;
    }

    /**
     * 个股通推送时间
     */
    private static boolean isGegutongPublishTime() {
        boolean flag = false;
        int startTime = 850;
        int stopTime = 920;
        int currentTime = Integer
                .parseInt(Utilities.parseTimeToString(new Date(), false)
                        .replace(":", ""));
        // Strict comparisons: only 851 through 919 qualify, so 8:50 and 9:20 themselves fall
        // outside the window.
        if ((currentTime > startTime) && (currentTime < stopTime)) {
            flag = true;
        }
        return flag;
    }

    // 夜间时段20点到23点
    private boolean isNight() {
        int startTime = 2000;
        int stopTime = 2300;
        int currentTime = Integer
                .parseInt(Utilities.parseTimeToString(new Date(), false)
                        .replace(":", ""));
        // Same evening window as the first range of isProductPublishTime, ends included; used to
        // hold back products 2 and 3 when there is no login and by the product 3 task.
        if ((currentTime >= startTime) && (currentTime <= stopTime)) {
            return true;
        }
        return false;
    }

    // 早间时段8点到11点
    private boolean isMorning() {
        int startTime = 800;
        int stopTime = 1100;
        int currentTime = Integer
                .parseInt(Utilities.parseTimeToString(new Date(), false)
                        .replace(":", ""));
        if ((currentTime >= startTime) && (currentTime <= stopTime)) {
            return true;
        }
        return false;
    }

    /**
     * 获取我的订阅信息
     */
    private void getMySubscriptionInfo() {
        Log.i(BootService.class.getSimpleName(),
                "getMySubscriptionInfo.size="
                        + (mLoginMap == null ? "null" : mLoginMap.size()));
        // Needs a login map with at least two entries; otherwise it returns without a request and
        // leaves the list unchanged, so skipNotice keeps spending retries.
        if (mLoginMap == null || mLoginMap.size() < 2) {
            return;
        }
        String strUserId = mLoginMap.get("user_id");
        mParam.clearParameter();
        mParam.addParameter("user_id", strUserId);
        mParam.addParameter("funcid", "205037");
        // Adds the login parameters that User supplies to the same request before it is posted.
        User.getInstance().addUniqueLoginParam(mParam);
        try {
            HttpRequest request = new HttpRequest();
            // mBuff and mResponse are instance fields, so the last raw response stays readable
            // after the call; a null body leaves the list unchanged.
            mBuff = request.post(mBaseUrl, mParam);
            if (null != mBuff) {
                mResponse = new String(mBuff,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                Log.i(BootService.class.getSimpleName(), "获取订阅产品.mResponse="
                        + mResponse);
                DefaultResults defaultResults = new DefaultResults(mResponse);
                int errorCode = defaultResults.errorCode();
                // DefaultResults acts as a cursor already on the first row. The size check makes
                // sure that row exists before the do-while reads it, and next() advances until it
                // reports no more rows. Rows are appended, so a second successful call adds the
                // same subscriptions again.
                if (errorCode == 0 && 0 < defaultResults.size()) {
                    do {
                        MySubscriptionEntity mySubscriptionEntity = new MySubscriptionEntity();
                        mySubscriptionEntity.setProductId(defaultResults
                                .getInteger("product_id"));
                        // Only the first character of type is kept; skipNotice compares it with
                        // '0' for product 4.
                        mySubscriptionEntity.setType(defaultResults.getString(
                                "type").charAt(0));
                        mySubscriptionEntity.setUserId(defaultResults
                                .getInteger("user_id"));
                        mySubscriptionEntity.setEndDate(defaultResults
                                .getString("end_date"));
                        mySubscriptionEntity.setStartDate(defaultResults
                                .getString("begin_date"));
                        mySubscriptionEntity.setSubscribeDate(defaultResults
                                .getString("subscribe_date"));
                        mSubscriptionEntities.add(mySubscriptionEntity);
                    } while (defaultResults.next());
                }
            }
        } catch (UnsupportedEncodingException ex) {

        } catch (Exception ex) {

        }
    }

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the service,
     * which is the main thread, and the adapter refresh runs there. dispatchMessage is overridden,
     * so every message, whatever its what value, triggers notifyDataSetChanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            LastnewsManager mana = LastnewsManager.getInstance();
            mana.getAdapter().notifyDataSetChanged();
        }
    };

    private void updateDaoduList(String productId, String publish_date, String title) {
        // The scheduler is taken from the application but used only when prolist is cached.
        CoreApplication.TaskScheduler scheduler=((CoreApplication) getApplication()).getScheduler();
        HashMap<String,ArrayList<String>> prolist = (HashMap<String,ArrayList<String>>)
                mCache.getCacheItem("prolist");
        if (prolist!=null){
            ArrayList<String> productlist = prolist.get(productId);
            // The cached prolist maps a product id string to a list whose slot 0 holds the latest
            // publish date and whose later slots hold titles. Example: [d1, t1] becomes [d2, t1]
            // by set, [d2, t2, t1] by add, and [d2, t2] after the last entry is removed, so one
            // title stays beside the date. A one-element list [d1] ends as [d2, t2] with nothing
            // removed.
            productlist.set(0, publish_date);
            productlist.add(1,title);
            if (productlist.size()>2) {
                productlist.remove(productlist.size()-1);
            }
            // The scheduler callback passes action -1 and no bundle to transferAction, whose
            // callback refreshes the adapter directly and also posts message 0 so the handler
            // refreshes again on its own thread.
            scheduler.start(new CallBack.SchedulerCallBack() {
                @Override
                public void handler(MessageAction messageAction) {
                    messageAction.transferAction(-1,
                            null, new CallBack.MessageCallBack() {

                                @Override
                                public void handler(Context context,
                                                    int action, Bundle bundle) {
                                    LastnewsManager mana = LastnewsManager.getInstance();
                                    mana.getAdapter().notifyDataSetChanged();
                                    handler.sendEmptyMessage(0);
                                }
                            });
                }
            });
        }
        // Started on every call, even when prolist is absent; when DaoduRequest finishes,
        // ThreadAfter posts message 0 so the list refresh happens on the handler's thread.
        SidiThreadPoolManager.getInstance().startwork(
                new DaoduRequest(getApplicationContext(), true),
                new ThreadAfter() {
                    @Override
                    public void handler() {
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Returns true when the notice must be held back and false when it may be shown. The time gate
     * runs first, then the login and subscription checks; ids outside the switch cases go straight
     * to those checks.
     */
    private boolean skipNotice(int productId) {
        String TAG = BootService.class.getSimpleName();
        // Products 4 and 13 pass only from 800 to 2100, products 2 and 3 only in the morning or
        // evening window, and 14 only from 851 to 919; a product 14 notice at 9:30, for example,
        // returns true here before any login lookup.
        switch (productId) {
            case NOTIFICATION_ONE:// 实时速递
            case NOTIFICATION_FOUR:// 特供
                if (isRealTimeProductPublishTime()) {
                } else {
                    Log.i(TAG, "股时通和特供不需要推送");
                    return true;
                }
                break;
            case NOTIFICATION_TWO:// 早知道
                if (isProductPublishTime()) {
                } else {
                    Log.i(TAG, "早知道不需要推送");
                    return true;
                }
                break;
            case NOTIFICATION_THREE:// 决策参考
                if (isProductPublishTime()) {
                } else {
                    Log.i(TAG, "决策参考不需要推送");
                    return true;
                }
                break;
            case NOTIFICATION_SINGAL:// 个股通
                if (isGegutongPublishTime()) {
                } else {
                    return true;
                }
                break;
        }
        // 获取是否已登录，未登录时只在非夜间推送早知道和决策参考
        mLoginMap = (HashMap<String, String>) mCache
                .getCacheItem("loginList");
        if (null == mLoginMap) {
            // Without login, only products 2 and 3 can be shown, and then only outside 2000 to
            // 2300; product 2 at 9:00 is shown, at 21:00 it is not.
            if (NOTIFICATION_TWO != productId && NOTIFICATION_THREE != productId) {
                // 不是早知道 和 决策参考
                return true;
            } else if (isNight()) {
                // 夜间不推送
                return true;
            } else {
                Log.i(TAG, "早知道和决策参考需要推送");
                return false;
            }
        } else {
            // A head_notice of 1 turns notices off. It is kept on the user entity (login and the
            // notice setting write it there), not in the login map.
            if (User.getInstance().getUser().getHead_notice() == 1) {
                Log.i(TAG, "没有设置需要推送也不推送");
                return true;
            } else {
                // An empty list triggers a fetch on the calling timer thread, at most four in
                // total (mRetryCount 0 to 3) until onDestroy resets the counter. The current
                // notice is held back even if the fetch fills the list; the new rows only help
                // later checks.
                if (mSubscriptionEntities == null
                        || mSubscriptionEntities.size() < 1) {
                    if (mRetryCount < 4) {
                        getMySubscriptionInfo();
                        mRetryCount++;
                    }
                    Log.i(TAG, "如果没有订阅，也不需要推送" + mRetryCount + ",size="
                            + mSubscriptionEntities.size());
                    return true;
                }
                // The first subscription whose product id matches decides: a product 4
                // subscription of type '0' holds the notice back, and any other match lets it
                // through. If nothing matches, the loop ends and the method reaches the final
                // return true.
                for (MySubscriptionEntity mySubscriptionEntity : mSubscriptionEntities) {
                    if (mySubscriptionEntity.getProductId() == productId) {
                        if (mySubscriptionEntity.getProductId() == 4
                                && mySubscriptionEntity.getType() == '0') {
                            return true;
                        } else {
                            Log.i(TAG, "需要推送");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Posts the notification only when skipNotice lets it through.
     */
    private void notice(Map<String, String> map, int productId, String mainactivity_isExist) {
        if (!skipNotice(productId)) {
            // mainactivity_isExist is passed through unchanged; the tasks set it to "isExist" or
            // "notExist" according to the string Tools.isAction returned.
            NotificationHelper.notificationHelper(getApplicationContext(), map, productId, mainactivity_isExist);
        }
    }

    /**
     * Counts subscription fetch attempts made from skipNotice; reset to 0 only in onDestroy.
     */
    private int mRetryCount = 0;

    /**
     * True only when skipNotice last found a loginList entry in the cache, and false before the
     * first check.
     */
    private boolean isLogIn() {
        if (mLoginMap != null) {
            return true;
        }
        return false;
    }



    @Override
    public void onCreate() {
        super.onCreate();

       // Each product date follows the same pattern: a null read means the file is missing or
       // unreadable, so the current date-time is written and used; otherwise the file is read
       // again and trimmed to drop the line break that println left at the end.
       gu_file_time = read(FILE_NAME_FOUR);

        // One timestamp for all five files, so on a first run every product starts from the same
        // moment.
        String date = Utilities.parseDateTimeToString(new Date(), true);
        if (gu_file_time == null) {
            write(date, FILE_NAME_FOUR);
            gu_file_time = date;
        } else {
            gu_file_time = read(FILE_NAME_FOUR).trim();
        }
        // 特供文件，存储文件
        te_file_time = read(FILE_NAME_FIVE);
        Log.i("BootService1", "te_read_first="+te_file_time);
        if (te_file_time == null) {
            write(date, FILE_NAME_FIVE);
            te_file_time = date;
            Log.i("BootService1", "te_file_time="+te_file_time);
        } else {
            te_file_time = read(FILE_NAME_FIVE).trim();
            Log.i("BootService1", "te_file_time="+te_file_time+"---");
        }
        // 早知道，存储文件
        zao_file_time = read(FILE_NAME_TWO);
        if (zao_file_time == null) {
            write(date, FILE_NAME_TWO);
            zao_file_time = date;
        } else {
            zao_file_time = read(FILE_NAME_TWO).trim();
        }
        // 决策，存储文件
        jue_file_time = read(FILE_NAME_THREE);
        if (jue_file_time == null) {
            write(date, FILE_NAME_THREE);
            jue_file_time = date;
        } else {
            jue_file_time = read(FILE_NAME_THREE).trim();
        }
        // 个股通文件，存储文件
        gg_file_time = read(FILE_NAME_SIX);
        if (gg_file_time == null) {
            write(date, FILE_NAME_SIX);
            gg_file_time = date;
        } else {
            gg_file_time = read(FILE_NAME_SIX).trim();
        }

        // Final so the anonymous tasks below can capture it.
        final String urlpath = ConfigStore
                .getConfigValue("system", "URL_HTTP");

        // Separate Timers give each task its own thread, so a slow request delays only its own
        // product.
        timer2 = new Timer();// 早知道
        timer3 = new Timer();// 决策
        timer4 = new Timer();// 实时速递
        timer5 = new Timer();// 特供
        timer6 = new Timer();// 个股通

        // 股时通
        TimerTask timerTask4 = new TimerTask() {
            // Copied from gu_file_time when the task is created; from then on it is this task's
            // own start date, sent as start_date and advanced when a newer article is handled.
            String gu_date = gu_file_time;
            private byte[] buff4 = null;
            private String data;
            @Override
            public void run() {
                Log.i("BootService", "实时速递run");
                // A new Parameter per run, unlike mParam, so the concurrent tasks do not share
                // request state.
                Parameter params = new Parameter();
                params.addParameter("funcid", "205033");
                params.addParameter("start_date", gu_date);

                // 添加唯一登录参数
                User.getInstance().addUniqueLoginParam(params);

                try {
                    HttpRequest req = new HttpRequest();
                    buff4 = req.post(urlpath, params);
                    Log.i("BootService", "实时速递run buffer＝"+buff4);
                    if (buff4 != null) {
                        data = new String(buff4, ConfigStore.getConfigValue(
                                "system", "CHARSET"));
                        Log.i("BootService", "实时速递推送:" + data);
                        DefaultResults res = new DefaultResults(data);
                        // A non-zero error code ends the run with nothing changed, and an empty
                        // result returns early, so the stored date only moves when rows arrive.
                        int flag = res.errorCode();
                        errorMessage = res.errorMessage();
                        if (flag == 0) {
                            if (res.size() == 0) {
                                return;
                            }
                            // 设置实时速递的
                            gushitonglist = new ArrayList<Map<String, String>>();
                            do {
                                Map<String, String> map4 = new HashMap<String, String>();
                                map4.put("article_id",
                                        res.getString("article_id"));// 主键ID
                                map4.put("title", res.getString("title"));// 标题
                                map4.put("publish_date",
                                        res.getString("publish_date"));// 发布日期
                                map4.put("product_id",
                                        res.getString("product_id"));// 产品ID

                                gushitonglist.add(map4);
                            } while (res.next());
                            // The first product 4 row decides whether to notify and which item is
                            // shown. This relies on the server returning the newest row first.
                            HashMap<String, String> map2 = (HashMap<String, String>) gushitonglist.get(0);
                            for (Map<String, String> row : gushitonglist) {
                                if (String.valueOf(NOTIFICATION_ONE).equals(row.get("product_id"))) {
                                    map2 = (HashMap<String, String>) row;
                                    break;
                                }
                            }
                            String publish_time = map2.get("publish_date");
                            String mainactivity_isExist="";
                            String isCheck = Tools.isAction(getApplicationContext());
                            // isUpdate compares the stored start date with the chosen row's
                            // publish date. The file write and the gu_date advance happen only
                            // when it is true and isCheck is exactly "true" or "false"; any other
                            // value leaves everything as it was.
                            boolean isUpdate = TimeTool.dateCompare(gu_date,
                                    publish_time);
                            String product_id = map2.get("product_id");
                            // When no row belongs to product 4, nothing is done.
                            if (product_id.equals(String.valueOf(NOTIFICATION_ONE))) {
                                // Only the "true" branch also updates the digest list through
                                // updateDaoduList. Both branches persist the new date before
                                // calling notice, so a notice that skipNotice holds back still
                                // moves the date forward.
                                if(isCheck.equals("true")){
                                    if (isUpdate == true) {
                                        write(publish_time, FILE_NAME_FOUR);
                                        gu_date = publish_time;
                                        updateDaoduList(String
                                                .valueOf(NOTIFICATION_ONE), map2
                                                .get("publish_date"), map2
                                                .get("title"));
                                        mainactivity_isExist = "isExist";
                                        notice(
                                                map2, NOTIFICATION_ONE,mainactivity_isExist);
                                    } else {
                                        // do nothing
                                    }
                                }else if(isCheck.equals("false")){
                                    if (isUpdate == true) {
                                        gu_date = publish_time;
                                        write(publish_time, FILE_NAME_FOUR);
                                        mainactivity_isExist = "notExist";
                                        notice(
                                                map2, NOTIFICATION_ONE,mainactivity_isExist);
                                    }
                                }
                            }
                        }
                    } else {
                        Logger.info(BootService.class, errorMessage);
                    }
                } catch (UnsupportedEncodingException ex) {
                    Logger.info(BootService.class, "拉取股时通数据", ex);
                } catch (Exception ex) {
                    Logger.info(BootService.class, "拉取股时通数据", ex);
                }
            }
        };

        // 特供
        TimerTask timerTask5 = new TimerTask() {
            // Same pattern and same funcid 205033 as the real-time task, but seeded from
            // te_file_time and keyed to product 13.
            String te_date = te_file_time;
            private byte[] buff4 = null;
            private String data;
            @Override
            public void run() {
                Log.i("BootService1", "上证特供run");
                Parameter params = new Parameter();
                params.addParameter("funcid", "205033");
                params.addParameter("start_date", te_date);
                // Logs the start date actually sent, which after the first handled article is the
                // last date written, not the one read at startup.
                Log.i("BootService1", "上证特供run te_date＝"+te_date);
                // 添加唯一登录参数
                User.getInstance().addUniqueLoginParam(params);

                try {
                    HttpRequest req = new HttpRequest();
                    buff4 = req.post(urlpath, params);
                    Log.i("BootService1", "上证特供run buffer＝"+buff4);
                    if (buff4 != null) {
                        data = new String(buff4, ConfigStore.getConfigValue(
                                "system", "CHARSET"));
                        Log.i("BootService1", "上证特供推送:" + data);
                        DefaultResults res = new DefaultResults(data);
                        int flag = res.errorCode();
                        errorMessage = res.errorMessage();
                        if (flag == 0) {
                            if (res.size() == 0) {
                                return;
                            }
                            // 设置特供的
                            tegonglist = new ArrayList<Map<String, String>>();
                            do {
                                Map<String, String> map5 = new HashMap<String, String>();
                                map5.put("article_id",
                                        res.getString("article_id"));// 主键ID
                                map5.put("title", res.getString("title"));// 标题
                                map5.put("publish_date",
                                        res.getString("publish_date"));// 发布日期
                                map5.put("product_id",
                                        res.getString("product_id"));// 产品ID

                                tegonglist.add(map5);
                            } while (res.next());
                            String mainactivity_isExist="";
                            String isCheck = Tools.isAction(getApplicationContext());
                                if(isCheck.equals("true")){
                                    // Every row is checked in order and te_date changes inside the
                                    // loop, so a later product 13 row in the same response is
                                    // compared with the date just stored, not the one the request
                                    // was sent with; each row that passes is persisted and
                                    // notified on its own.
                                    for (int i = 0; i < tegonglist.size(); i++) {
                                        HashMap<String, String> map2 = (HashMap<String, String>) tegonglist.get(i);
                                        String publish_time = map2.get("publish_date");
                                        if (tegonglist.get(i)
                                                .get("product_id")
                                                .equals(String
                                                        .valueOf(NOTIFICATION_FOUR))) {
                                            boolean isUpdate = TimeTool.dateCompare(
                                                    te_date, publish_time);

                                            if (isUpdate == true) {
                                                write(publish_time, FILE_NAME_FIVE);
                                                te_date = publish_time;
                                                updateDaoduList(String
                                                                .valueOf(NOTIFICATION_FOUR),
                                                        map2.get("publish_date"),
                                                        map2.get("title"));
                                                mainactivity_isExist = "isExist";
                                                notice(
                                                        map2, NOTIFICATION_FOUR,mainactivity_isExist);
                                            } else {
                                                // do nothing
                                            }
                                        }
                                    }
                                }else if(isCheck.equals("false")){
                                    // Same loop as the "true" branch but without the digest list
                                    // update.
                                    for (int i = 0; i < tegonglist.size(); i++) {
                                        HashMap<String, String> map2 = (HashMap<String, String>) tegonglist.get(i);
                                        String publish_time = map2.get("publish_date");
                                        if (tegonglist.get(i)
                                                .get("product_id")
                                                .equals(String
                                                        .valueOf(NOTIFICATION_FOUR))) {
                                            boolean isUpdate = TimeTool.dateCompare(
                                                    te_date, publish_time);

                                            if (isUpdate == true) {
                                                te_date = publish_time;
                                                write(publish_time, FILE_NAME_FIVE);
                                                mainactivity_isExist = "notExist";
                                                notice(
                                                        map2, NOTIFICATION_FOUR,mainactivity_isExist);
                                            }
                                        }
                                    }
                                }
                        }
                    } else {
                        Logger.info(BootService.class, errorMessage);
                    }
                } catch (UnsupportedEncodingException ex) {
                    Logger.info(BootService.class, "拉取上证特供数据", ex);
                } catch (Exception ex) {
                    Logger.info(BootService.class, "拉取上证特供数据", ex);
                }
            }
        };

        // 决策
        TimerTask timerTask3 = new TimerTask() {
            // Seeded from jue_file_time and advanced only after a batch is handled.
            String jue_date = jue_file_time;
            private byte[] buff3 = null;
            private String data;
            @Override
            public void run() {
                Log.i("BootService", "决策参考run");
                Logger.info(BootService.class, "决策参考date: " + jue_date);
                // isCheck is read before the request here, while the product 4 and 13 tasks read
                // it after parsing.
                String isCheck = Tools.isAction(getApplicationContext());
                Parameter params = new Parameter();
                // funcid 205034 is shared with the product 2 and 14 tasks; each task then keeps
                // only the rows with its own product_id.
                params.addParameter("funcid", "205034");
                params.addParameter("start_date", jue_date);

                // 添加唯一登录参数
                User.getInstance().addUniqueLoginParam(params);

                try {
                    HttpRequest req = new HttpRequest();
                    buff3 = req.post(urlpath, params);
                    if (buff3 != null) {
                        data = new String(buff3, ConfigStore.getConfigValue(
                                "system", "CHARSET"));
                        Log.i("BootService", "决策参考推送:" + data);
                        DefaultResults res = new DefaultResults(data);
                        int flag = res.errorCode();

                        errorMessage = res.errorMessage();

                        if (flag == 0) {
                            if (res.size() == 0) {
                                return;
                            }
                            // 设置决策参考的
                            juecelist = new ArrayList<Map<String, String>>();
                            do {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("article_id",
                                        res.getString("article_id"));// 主键ID
                                map.put("introduction",
                                        res.getString("introduction"));// 摘要
                                map.put("publish_date",
                                        res.getString("publish_date"));// 发布日期
                                map.put("product_id",
                                        res.getString("product_id"));// 产品ID

                                juecelist.add(map);
                            } while (res.next());
                            // Row 0 alone supplies publish_time, used both for the update test and
                            // as the date stored afterwards, whatever product that row belongs to.
                            Map<String, String> map = juecelist.get(0);
                            String publish_time = map.get("publish_date");
                            String current_time = Utilities.parseDateTimeToString(new Date(), true);
                            // 未登录时夜间不推送
                            if (!isLogIn() && isNight()) {
                                return;
                            }
                            String mainactivity_isExist="";
                            boolean isUpdate = TimeTool.dateCompare(jue_date,
                                    publish_time);
                            if(isCheck.equals("true")){
                                // When isUpdate holds, every product 3 row is sent to
                                // updateDaoduList and notice in turn, and then the date from row 0
                                // is written once after the loop; if no row is product 3, the date
                                // still advances.
                                if (isUpdate == true) {
                                    for (int i = 0; i < juecelist.size(); i++) {
                                        String product_id = juecelist.get(i).get(
                                                "product_id");
                                        if (product_id.equals(String
                                                .valueOf(NOTIFICATION_THREE))) {
                                            HashMap<String, String> map3 = (HashMap<String, String>) juecelist
                                                    .get(i);
                                            updateDaoduList(String.valueOf(NOTIFICATION_THREE),
                                                    map3.get("publish_date"),
                                                    map3.get("introduction"));
                                            mainactivity_isExist = "isExist";
                                            notice(
                                                    map3, NOTIFICATION_THREE,mainactivity_isExist);

                                        } else {
                                            // do NOthing
                                        }
                                    }
                                    write(publish_time,FILE_NAME_THREE);
                                    jue_date = publish_time;
                                } else {
                                    // do nothing
                                }
                            }else if(isCheck.equals("false")){
                                // Same as the "true" branch without the digest update; jue_date
                                // moves before the file is written.
                                if (isUpdate == true) {
                                    for (int i = 0; i < juecelist.size(); i++) {
                                        String product_id = juecelist.get(i).get(
                                                "product_id");
                                        if (product_id.equals(String
                                                .valueOf(NOTIFICATION_THREE))) {
                                            HashMap<String, String> map3 = (HashMap<String, String>) juecelist
                                                    .get(i);
                                            mainactivity_isExist = "notExist";
                                            notice(
                                                    map3, NOTIFICATION_THREE,mainactivity_isExist);

                                        } else {
                                            // do NOthing
                                        }
                                    }
                                    jue_date = publish_time;
                                    write(publish_time,FILE_NAME_THREE);
                                }
                            }
                        }
                    } else {
                        Logger.info(BootService.class, errorMessage);
                    }
                } catch (UnsupportedEncodingException ex) {
                    Logger.info(BootService.class, "拉取股时通数据", ex);
                } catch (Exception ex) {
                    Logger.info(BootService.class, "拉取股时通数据", ex);
                }
            }
        };

        // 早知道
        TimerTask timerTask2 = new TimerTask() {
            // Seeded from zao_file_time and advanced only after a batch is handled.
            String zao_date = zao_file_time;
            private byte[] buff2 = null;
            private String data;

            public void run() {
                Log.i("BootService", "早知道run");
                Logger.info(BootService.class, "早知道date: " + zao_date);

                String isCheck = Tools.isAction(getApplicationContext());
                Parameter params = new Parameter();
                params.addParameter("funcid", "205034");
                params.addParameter("start_date", zao_date);

                // 添加唯一登录参数
                User.getInstance().addUniqueLoginParam(params);

                try {
                    HttpRequest req = new HttpRequest();
                    buff2 = req.post(urlpath, params);
                    if (buff2 != null) {
                        data = new String(buff2, ConfigStore.getConfigValue(
                                "system", "CHARSET"));
                        Log.i("BootService", "早知道推送:" + data);
                        DefaultResults res = new DefaultResults(data);
                        int flag = res.errorCode();
                        errorMessage = res.errorMessage();
                        if (flag == 0) {
                            if (res.size() == 0) {
                                return;
                            }
                            // 设置早知道参考的
                            zaoshidaolist = new ArrayList<Map<String, String>>();
                            do {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("article_id",
                                        res.getString("article_id"));// 主键ID
                                map.put("introduction",
                                        res.getString("introduction"));// 摘要
                                map.put("publish_date",
                                        res.getString("publish_date"));// 发布日期
                                map.put("product_id",
                                        res.getString("product_id"));// 产品ID

                                zaoshidaolist.add(map);
                            } while (res.next());
                            // As in the product 3 task, row 0 sets the date for the whole batch,
                            // but there is no login or night check here; skipNotice applies its
                            // own rules per notice.
                            Map<String, String> map = zaoshidaolist.get(0);
                            String publish_time = map.get("publish_date");
                            String mainactivity_isExist="";

                            boolean isUpdate = TimeTool.dateCompare(zao_date,
                                    publish_time);
                            if(isCheck.equals("true")){
                                if (isUpdate == true) {
                                    // Each product 2 row goes to updateDaoduList and notice; the
                                    // date from row 0 is then written once, even when no row was
                                    // product 2.
                                    for (int i = 0; i < zaoshidaolist.size(); i++) {
                                        String product_id = zaoshidaolist.get(i).get(
                                                "product_id");
                                        if (product_id.equals(String.valueOf(NOTIFICATION_TWO))) {
                                            HashMap<String, String> map3 = (HashMap<String, String>) zaoshidaolist
                                                    .get(i);
                                            mainactivity_isExist = "isExist";
                                            updateDaoduList(String.valueOf(NOTIFICATION_TWO),
                                                    map3.get("publish_date"),
                                                    map3.get("introduction"));
                                            notice(
                                                    map3, NOTIFICATION_TWO,mainactivity_isExist);

                                        } else {
                                            // do NOthing
                                        }
                                    }
                                    write(publish_time,FILE_NAME_TWO);
                                    zao_date = publish_time;
                                } else {
                                    // do nothing
                                }
                            }else if(isCheck.equals("false")){
                                // Same as the "true" branch without the digest update.
                                if (isUpdate == true) {
                                    for (int i = 0; i < zaoshidaolist.size(); i++) {
                                        String product_id = zaoshidaolist.get(i).get(
                                                "product_id");
                                        if (product_id.equals(String.valueOf(NOTIFICATION_TWO))) {
                                            HashMap<String, String> map3 = (HashMap<String, String>) zaoshidaolist
                                                    .get(i);
                                            mainactivity_isExist = "notExist";
                                            notice(
                                                    map3, NOTIFICATION_TWO,mainactivity_isExist);

                                        } else {
                                            // do NOthing
                                        }
                                    }
                                    zao_date = publish_time;
                                    write(publish_time,FILE_NAME_TWO);
                                }
                            }
                        }
                    } else {

                        Logger.info(BootService.class, errorMessage);
                    }
                } catch (UnsupportedEncodingException ex) {
                    Logger.info(BootService.class, "拉取股时通数据", ex);
                } catch (Exception ex) {
                    Logger.info(BootService.class, "拉取股时通数据", ex);
                }
            }
        };

        // 个股通
        TimerTask timerTask6 = new TimerTask() {
            // Seeded from gg_file_time.
            String gg_date = gg_file_time;
            private byte[] buff2 = null;
            private String data;
            public void run() {
                Log.i("BootService", "个股通run");

                // Local copy of the start date sent with this run's request.
                String date = gg_date;
                String isCheck = Tools.isAction(getApplicationContext());
                Parameter params = new Parameter();
                params.addParameter("funcid", "205034");
                params.addParameter("start_date", date);

                // 添加唯一登录参数
                User.getInstance().addUniqueLoginParam(params);

                try {
                    HttpRequest req = new HttpRequest();
                    buff2 = req.post(urlpath, params);
                    if (buff2 != null) {
                        data = new String(buff2, ConfigStore.getConfigValue(
                                "system", "CHARSET"));
                        Log.i("BootService", "个股通推送:" + data);
                        DefaultResults res = new DefaultResults(data);
                        int flag = res.errorCode();
                        errorMessage = res.errorMessage();
                        if (flag == 0) {
                            if (res.size() == 0) {
                                return;
                            }
                            // 设置个股通的
                            gegutonglist = new ArrayList<Map<String, String>>();
                            do {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("article_id",
                                        res.getString("article_id"));// 主键ID
                                map.put("introduction",
                                        res.getString("introduction"));// 摘要
                                map.put("publish_date",
                                        res.getString("publish_date"));// 发布日期
                                map.put("product_id",
                                        res.getString("product_id"));// 产品ID

                                gegutonglist.add(map);
                            } while (res.next());
                            // Row 0 supplies the date both for the update test and for the value
                            // stored at the end.
                            Map<String, String> map = gegutonglist.get(0);
                            String publish_time = map.get("publish_date");
                            String mainactivity_isExist="";

                            boolean isUpdate = TimeTool.dateCompare(gg_date,
                                    publish_time);
                            if(isCheck.equals("true")){
                                if (isUpdate == true) {
                                    Log.i("BootService", "个股通更新");
                                    // Every product 14 row is sent to updateDaoduList and notice;
                                    // rows of other products are passed over.
                                    for (int i = 0; i < gegutonglist.size(); i++) {
                                        String product_id = gegutonglist.get(i).get(
                                                "product_id");
                                        if (product_id.equals(String
                                                .valueOf(NOTIFICATION_SINGAL))) {
                                            HashMap<String, String> map3 = (HashMap<String, String>) gegutonglist
                                                    .get(i);
                                            mainactivity_isExist = "isExist";
                                            updateDaoduList(String
                                                            .valueOf(NOTIFICATION_SINGAL),
                                                    map3.get("publish_date"),
                                                    map3.get("introduction"));
                                            notice(
                                                    map3, NOTIFICATION_SINGAL,mainactivity_isExist);

                                        } else {
                                            // do NOthing
                                        }
                                    }
                                } else {
                                    // do nothing
                                }
                            }else if(isCheck.equals("false")){
                                if (isUpdate == true) {
                                    for (int i = 0; i < gegutonglist.size(); i++) {
                                        String product_id = gegutonglist.get(i).get(
                                                "product_id");
                                        if (product_id.equals(String
                                                .valueOf(NOTIFICATION_SINGAL))) {
                                            HashMap<String, String> map3 = (HashMap<String, String>) gegutonglist
                                                    .get(i);
                                            mainactivity_isExist = "notExist";
                                            notice(
                                                    map3, NOTIFICATION_SINGAL,mainactivity_isExist);
                                        } else {
                                            // do NOthing
                                        }
                                    }
                                }
                            }
                            // Unlike the other tasks, the date is written and gg_date advanced
                            // after every successful non-empty response, whatever isUpdate or
                            // isCheck was, so the next request starts from row 0's publish date.
                            write(publish_time,FILE_NAME_SIX);
                            gg_date = publish_time;

                        }
                    } else {

                        Logger.info(BootService.class, errorMessage);
                    }
                } catch (UnsupportedEncodingException ex) {
                    Logger.info(BootService.class, "拉取个股通数据", ex);
                } catch (Exception ex) {
                    Logger.info(BootService.class, "拉取个股通数据", ex);
                }
            }
        };

        // Each task starts at once and then runs roughly once a second, each run timed from the
        // previous run's actual start; because a Timer has one thread, a slow run postpones the
        // next one instead of overlapping it, while the five Timers run in parallel.
        timer4.schedule(timerTask4, 0, 1000);//实时速递
        timer5.schedule(timerTask5, 0, 1000);// 特供
        timer3.schedule(timerTask3, 0, 1000);// 决策
        timer2.schedule(timerTask2, 0, 1000);// 早知道
        timer6.schedule(timerTask6, 0, 1000);// 个股通

    }


    /**
     * Real-time window for products 4 and 13: 800 to 2100 with both ends included, so 21:00 passes
     * and 21:01 does not.
     */
    private static boolean isRealTimeProductPublishTime() {
        boolean flag = false;
        /* 定义开始时间与结束时间 */
        int startTime = 800;// (早) 8:00之后
        int stopTime = 2100;// (晚) 21:00之前
        int currentTime = Integer
                .parseInt(Utilities.parseTimeToString(new Date(), false)
                        .replace(":", ""));
        if ((currentTime >= startTime) && (currentTime <= stopTime)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Each list is replaced wholesale by its task on every non-empty successful run; only the
     * reference is swapped, so a reader holding an older list keeps seeing the older rows.
     */
    public ArrayList<Map<String, String>> gushitonglist;// 实时速递
    public ArrayList<Map<String, String>> tegonglist;// 上证特供
    // pojo 决策参考
    public ArrayList<Map<String, String>> juecelist;
    // pojo 早知道
    public ArrayList<Map<String, String>> zaoshidaolist;
    // pojo 个股通
    public ArrayList<Map<String, String>> gegutonglist;

    /**
     * Reads the whole private file, decoding each chunk with the platform default charset, and
     * returns the text including any trailing line break. Any exception, a missing file on first
     * launch included, is printed and turns into null, which onCreate treats as no stored date.
     */
    public String read(String file_neme) {
        try {
            FileInputStream inputStream = this.openFileInput(file_neme);
            byte[] buffer = new byte[1024];
            int hasRead = 0;
            StringBuilder sb = new StringBuilder("");
            while ((hasRead = inputStream.read(buffer)) > 0) {
                sb.append(new String(buffer, 0, hasRead));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * MODE_PRIVATE replaces the file's contents, so each file holds only the latest date, and
     * println adds a line break, which is why onCreate trims what it reads. Failures are printed
     * and ignored, which leaves the task's in-memory date ahead of the file.
     */
    public void write(String daying, String file_name) {
        try {
            FileOutputStream outputStream = this.openFileOutput(file_name,
                    MODE_PRIVATE);
            PrintStream ps = new PrintStream(outputStream);
            ps.println(daying);
            ps.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onUnbind(Intent pintent) {
        // Returning true asks the framework to call onRebind, instead of onBind, when clients bind
        // again after all of them have unbound.
        return true;
    }

    @Override
    public void onStart(Intent pintent, int pstartId) {
        Logger.info(BootService.class, "onStart");
        super.onStart(pintent, pstartId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All timers are cancelled inside one try; if any is null because onCreate did not finish,
        // the exception skips the remaining steps here, but the restart below still runs because
        // it lies outside the try.
        try {
            // 停止定时任务
            timer2.cancel();
            timer3.cancel();
            timer4.cancel();
            timer5.cancel();
            timer6.cancel();
            // Resetting the counter and emptying the static list lets the next instance fetch
            // subscriptions afresh.
            mRetryCount = 0;
            mSubscriptionEntities.clear();
        } catch (Exception e) {

        }
        // Starting itself again from onDestroy means a destroyed service comes back, and its
        // onCreate reloads the stored dates from the files rather than from memory.
        Intent localIntent = new Intent();
        localIntent.putExtra(SERVICE_CREATE_FLAG, 22);
        localIntent.setClass(this, BootService.class);
        // 重新启动这个Service
        startService(localIntent);

        Log.i("BootService", "Service is restarting");
    }

    @Override
    public IBinder onBind(Intent arg0) {
        Logger.info(BootService.class, "onBind");
        // Every client gets the same binder instance.
        return mServerAidl;
    }

    /**
     * Handed to SidiinfoSystem on bind. The poller refreshes the digest itself through
     * LastnewsManager, so the registered callback is not called back.
     */
    private final forServer.Stub mServerAidl = new forServer.Stub() {
        @Override
        public void register(forActivity cb) {
        }
    };

    @Override
    public void onRebind(Intent pintent) {
        super.onRebind(pintent);
    }

    @Override
    public int onStartCommand(Intent arg0, int arg1, int arg2) {
        // Returns 0, the START_STICKY_COMPATIBILITY value, without calling super; it asks the
        // system to recreate the service if its process is killed, with no promise that
        // onStartCommand runs again.
        return 0;
    }

}
