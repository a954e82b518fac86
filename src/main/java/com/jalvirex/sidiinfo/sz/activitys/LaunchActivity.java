/*
 * Shows the splash screen, runs start-up work and moves to the guide or main screen once the login
 * call reports back. onCreate swaps the two splash pages after 1.5 s. It also starts a worker
 * thread that loads the stored digest from the database, caches device details and posts them, and
 * may start a stock-list download. Every message that reaches handler first calls enterMain.
 * Message 1 also starts an online digest refresh, whose completion sends message 0 to redraw the
 * list. onDestroy clears the page fields and context, and the delayed runnable and enterMain check
 * them before touching anything.
 */
package com.jalvirex.sidiinfo.sz.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.UserGuideActivity;
import com.jalvirex.sidiinfo.baidu.push.BaiduPush;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.SingleStockSearchRequest;
import com.jalvirex.sidiinfo.sz.Db.StockInfoDao;
import com.jalvirex.sidiinfo.sz.request.DaoduRequest;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.SidiThreadPoolManager;
import com.jalvirex.sidiinfo.sz.system.SidiinfoSystem;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadAfter;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;

/**
 * 启动页
 *
 */
public class LaunchActivity extends BasicActivity {
	/**
	 * Static so the delayed runnable can reach the views. Set in onCreate and nulled in onDestroy;
	 * the runnable does nothing once page1 is null.
	 */
	private static View page1;
	private static View page2;

	private Context context;// 上下文

	private SidiinfoSystem system = SidiinfoSystem.getInstance();
	private Net net = Net.getInstance();
	private Time time = Time.getInstance();
	private SidiThreadPoolManager pool = SidiThreadPoolManager.getInstance();
	User user = User.getInstance();
	/**
	 * Shared cache: the worker thread fills mobile, model, IMEI and version here, and the
	 * scheduled post task reads them back later.
	 */
	MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * Receives messages from user.Login and from the digest refresh callback. enterMain runs
	 * before msg.what is examined, so the first message of any kind leaves the splash; later
	 * messages only do their switch work.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			enterMain();
			switch (msg.what) {
				// 从SharedPreferences里面读取的投资头条
				case 0:
					LastnewsManager.getInstance().updateDaoduListview();
					break;
				// 从网络来获取投资头条
				case 1:
					// Without a network no refresh starts, and the list keeps the offline digest
					// loaded by the worker thread in onCreate.
					if (NetUtil.isNetworkAvailable(getApplicationContext())) {
						// The anonymous ThreadAfter cannot use this to reach the handler, so it is
						// captured here. When the online DaoduRequest finishes in the pool,
						// message 0 arrives and redraws the digest list.
						final Handler self = this;
						pool.startwork(new DaoduRequest(
								getApplicationContext(), true),
								new ThreadAfter() {

									@Override
									public void handler() {
										self.sendEmptyMessage(0);
									}
								});

					}
					break;

				default:
					break;
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags and the no-title feature must come before setContentView; Android
		// rejects requestWindowFeature once content has been added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_activity);

		page1 = (View) findViewById(R.id.page1);
		page2 = (View) findViewById(R.id.page2);
		context = this;

		MyApplication.appCreate = false;

		LastnewsManager manager = LastnewsManager.getInstance();
		// Gives the shared LastnewsManager this activity as its context before any digest code
		// runs.
		manager.setContext(context);

		TextView v_tv = (TextView) findViewById(R.id.tv_version);
		String text = "\u7248\u672c: " + SidiinfoSystem.getVersion();
		v_tv.setText(text);

		// After 1500 ms the first splash page is hidden and the second slides in from the left. If
		// the activity was destroyed first, page1 is null and nothing happens.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (page1 != null) {

					page1.setVisibility(View.GONE);
					page2.setVisibility(View.VISIBLE);
					Animation myAnimation = AnimationUtils.loadAnimation(
							context, R.anim.slide_left_in);
					page2.startAnimation(myAnimation);

				}
			}
		}, 1500);

		// 初始化百度PUSH
		BaiduPush.initBaiduPush(context);

		// Start-up work runs off the main thread in this order: offline digest load, device
		// details into mCache, the reporting task, startServer, then the optional stock update.
		new Thread() {
			public void run() {
				// 同步请求
				new DaoduRequest(context, false).requesthandleOutline();

				// 采集用户信息
				TelephonyManager phoneMgr = (TelephonyManager) getApplicationContext()
						.getSystemService(Context.TELEPHONY_SERVICE);
				String Mobile = phoneMgr.getLine1Number();
				// getLine1Number may return null or empty; in that case the post task below leaves
				// out the mobile parameter.
				mCache.addCacheItem("mobile", Mobile);

				String model = new String(Build.MODEL);
				mCache.addCacheItem("model", model);

				TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String imeiStr = tm.getDeviceId();// 获取IMEI码
				// A fixed string of fifteen zeros replaces a missing device id, so the imei
				// parameter is always set.
				if (null == imeiStr || "".equals(imeiStr))
					imeiStr = "000000000000000";
				mCache.addCacheItem("IMEI", imeiStr);

				String version = SidiinfoSystem.getVersion(); // 获取版本号
				mCache.addCacheItem("version", version);

				// The callback runs later, so it reads the four values back from mCache rather
				// than from the locals. It posts them with funcid 205054 to the URL_HTTP address
				// from ConfigStore, and the response is not used.
				startTask(new CallBack.SchedulerCallBack() {
					@Override
					public void handler(MessageAction msgAction) {
						String url = ConfigStore.getConfigValue("system",
								"URL_HTTP");
						Parameter param = new Parameter();
						String Mobile = mCache.getStringCacheItem("mobile");
						String imeiStr = mCache.getStringCacheItem("IMEI");
						String model = mCache.getStringCacheItem("model");
						String version = mCache.getStringCacheItem("version");

						param.addParameter("funcid", "205054");
						if (Mobile != null && !("").equals(Mobile)) {
							param.addParameter("mobile", Mobile);
						}
						param.addParameter("imei", imeiStr);
						param.addParameter("model", model);
						param.addParameter("version", version);
						HttpRequest hRequest = new HttpRequest();
						hRequest.post(url, param);
					}
				});

				SidiinfoSystem.getInstance().startServer();
				// The stock-list download is only considered when a network is available.
				if (NetUtil.isNetworkAvailable(getApplicationContext())) {
					sendUpdateStockRequest();
				}

			};
		}.start();
		// The only way out of the splash is a message to handler, which this Login call is given;
		// the 1.5 s timer only swaps the pages.
		user.Login(handler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With these cleared, the pending page-swap runnable and any later handler messages do
		// nothing after the activity is gone.
		page1 = null;
		page2 = null;
		handler = null;
		context = null;
	}

	/**
	 * Picks the next screen from the is_first value in UPDATE_HISTORY. A value of 0 (never set)
	 * opens UserGuideActivity and stores 1, so only the first launch sees the guide. Any other
	 * value sets refreshLasteNews and opens MainActivity with fromLaunch set to 000. finish() then
	 * closes the splash.
	 */
	public void enterMain() {
		// Only once: the digest refresh posts message 0 to the same handler after the splash finished.
		if (context != null && !isFinishing()) {
			Intent i = null;
			SharedPreferences sp = context.getSharedPreferences(
					"UPDATE_HISTORY", Context.MODE_PRIVATE);
			int flag = sp.getInt("is_first", 0);
			if (flag == 0) {
				i = new Intent(context, UserGuideActivity.class);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("is_first", 1);
				editor.commit();
			} else {
				MyApplication.refreshLasteNews = true;
				i = new Intent(context, MainActivity.class);
				i.putExtra("fromLaunch", "000");

			}
			startActivity(i);
			finish();
		}
	}

	/**
	 * 查询股票信息
	 *
	 */
	private void sendUpdateStockRequest() {
		// Decides whether to download the full stock list. A table with 1000 or fewer rows, or any
		// exception while counting, leaves dataBaseExist false and forces the download.
		boolean dataBaseExist = false;
		try {
			StockInfoDao dao = new StockInfoDao(this);
			int stockCount = dao.getStockCount();
			if (stockCount > 1000) {
				dataBaseExist = true;
			}
			dao.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The code strips spaces from the formatted date and takes the third '-' field as the day
		// of the month, so it depends on a dash-separated, day-last format.
		String time_now = Utilities.parseDateTimeToString(time.getDate(), false);
		if (time_now.contains(" ")) {
			time_now = time_now.replace(" ", "");
		}

		String date = time_now.split("-")[2];
		int date_num = Integer.valueOf(date);

		SharedPreferences sp = getSharedPreferences("update_data",
				Context.MODE_PRIVATE);
		boolean isUpdate = sp.getBoolean(time_now, false);
		// Example: day 09 parses to 9 and 9 % 3 == 0, so the download runs even with a full table.
		// On day 10 it runs only when the table has 1000 or fewer rows. A true value under today's
		// key in update_data skips it in both cases.
		if ((date_num % 3 == 0 || !dataBaseExist) && !isUpdate) {
			Parameter parameter = new Parameter();
			parameter.addParameter("save_to_db", "");
			parameter.addParameter("context", this);
			parameter.addParameter("funcno", "20007");
			parameter.addParameter("version", "1");
			parameter.addParameter("type", "0:9:2:18");
			parameter.addParameter("q", "");
			parameter.addParameter("count", "-1");
			startTask(new SingleStockSearchRequest(parameter));
		}
	}
}
