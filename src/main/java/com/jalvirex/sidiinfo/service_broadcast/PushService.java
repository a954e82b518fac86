/*
 * Background service that posts requests to the configured HTTP endpoint and decides whether a
 * free message should skip the notification bar. isSkipNotice combines per-product publishing-time
 * windows, the cached login map and a static subscription list. When that list is empty, it
 * fetches the list synchronously through getMySubscriptionInfo, at most three times.
 * updateDaoduList edits a cached list in place and then asks MainActivity, through the application
 * scheduler, to redraw it. Destroying the service starts BootService again.
 */
package com.jalvirex.sidiinfo.service_broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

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
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.service_broadcast.BootService;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class PushService extends BasicService {
	MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * Static, so the list is shared by every instance and outlives any one of them; this class
	 * only ever appends to it.
	 */
	private static List<MySubscriptionEntity> mSubscriptionEntities = new ArrayList<MySubscriptionEntity>();
	private Parameter mParam = new Parameter();
	private String mBaseUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
	private String mResponse;
	/**
	 * Counts subscription fetches started by isSkipNotice; once it reaches 3, no further fetch is
	 * tried by this instance.
	 */
	private int mRetryCount = 0;
	private byte[] buff = null;
	private static HashMap<String, String> mLoginMap;

	/**
	 * Posts function id 205033 with the current date and the user's login parameters. On error
	 * code 0 it copies each row's article_id, title and publish_date into a list of maps. The
	 * configured charset decodes the reply, and any exception ends the run quietly.
	 */
	private TimerTask mCommonTask = new TimerTask() {

		@Override
		public void run() {
			Time time = Time.getInstance();

			String startDate = Utilities.parseDateTimeToString(time.getDate(), true);
			Parameter param = new Parameter();
			param.addParameter("funcid", "205033");
			param.addParameter("start_date", startDate);
			User.getInstance().addUniqueLoginParam(param);

			try {
				HttpRequest httpRequest = new HttpRequest();
				byte[] buffer = httpRequest.post(mBaseUrl, param);
				if (buffer != null) {
					// 将从服务器获取的值按配置的字符集转成字符串
					String response = new String(buffer, ConfigStore.getConfigValue("system", "CHARSET"));
					DefaultResults result = new DefaultResults(response);

					int mErrorNo = result.errorCode();
					if (mErrorNo == 0) {
						if (result.size() != 0) {
							ArrayList<Map<String, String>> data = new ArrayList<Map<String, String>>();
							do {
								Map<String, String> map = new HashMap<String, String>();
								map.put("article_id", result.getString("article_id"));
								map.put("title", result.getString("title"));
								map.put("publish_date", result.getString("publish_date"));
								data.add(map);
							} while (result.next());
						}
					}
				}

			} catch (UnsupportedEncodingException e) {
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Each window check strips the colons from the formatted current time and parses the result as
	 * an integer, so "20:30" becomes 2030. Here both bounds are exclusive: 2030 passes, but 2000
	 * and 2300 do not.
	 */
	private static boolean isProductPublishTime () {
		Time time = Time.getInstance();
		int startTime = 2000;
		int endTime = 2300;
		int currentTime = Integer.parseInt(Utilities.parseTimeToString(time.getDate(), false).replace(":", ""));
		if (currentTime > startTime && currentTime < endTime) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Exclusive window: "09:05" parses to 905 and passes, while 850 and 920 themselves fail.
	 */
	private static boolean isGegutongPublishTime () {
		Time time = Time.getInstance();
		int startTime = 850;
		int endTime = 920;
		int currentTime = Integer.parseInt(Utilities.parseTimeToString(time.getDate(), false).replace(":", ""));
		if (currentTime > startTime && currentTime < endTime) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Unlike the two checks above, both bounds are inclusive here, so 800 and 2100 pass.
	 */
	private static boolean isRealTimeProductPublishTime () {
		Time time = Time.getInstance();
		int startTime = 800;
		int endTime = 2100;
		int currentTime = Integer.parseInt(Utilities.parseTimeToString(time.getDate(), false).replace(":", ""));
		if (currentTime >= startTime && currentTime <= endTime) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 获取我的订阅信息
	 */
	private void getMySubscriptionInfo() {
		// Runs only when the login map has at least two entries. mParam is cleared first because
		// the same Parameter object is reused on every call, and the stored user_id is sent with
		// function id 205037.
		if (mLoginMap != null && mLoginMap.size() >= 2) {
			String userId = mLoginMap.get("user_id");
			mParam.clearParameter();
			mParam.addParameter("user_id", userId);
			mParam.addParameter("funcid", "205037");
			User.getInstance().addUniqueLoginParam(mParam);
			try {
				HttpRequest httpRequest = new HttpRequest();
				buff = httpRequest.post(mBaseUrl, mParam);
				if (buff != null) {
					// 将从服务器获取的值按配置的字符集转成字符串
					mResponse = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
					DefaultResults result = new DefaultResults(mResponse);
					int errorCode = result.errorCode();
					Logger.info(BootService.class, "我的订阅返回结果：" + mResponse);
					// Only error code 0 is handled. Only the first character of the type string is
					// kept, and isSkipNotice later compares it with '0'.
					switch (errorCode) {
					case 0:
						if (result.size() > 0) {
							do {
								MySubscriptionEntity subscriptionEntity = new MySubscriptionEntity();
								subscriptionEntity.setProductId(result.getInteger("product_id"));
								subscriptionEntity.setType(result.getString("type").charAt(0));
								subscriptionEntity.setUserId(result.getInteger("user_id"));
								subscriptionEntity.setEndDate(result.getString("end_date"));
								subscriptionEntity.setStartDate(result.getString("begin_date"));
								subscriptionEntity.setSubscribeDate(result.getString("subscribe_date"));
								mSubscriptionEntities.add(subscriptionEntity);
							} while (result.next());
						}
						break;
					}
				}
			} catch (UnsupportedEncodingException e) {
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 导读通知列表更新
	 * 
	 * @param name
	 *            opname
	 * @param date
	 *            time
	 * @param title
	 *            title
	 */
	private void updateDaoduList(String name,final String date,final String title) {
		// Edits the cached "prolist" entry for the given name in place. Index 0 holds the date,
		// the new title goes in at index 1, and the last item is dropped if the list then exceeds
		// two. For example, ["d0","t0"] with d1 and t1 becomes ["d1","t0"], then ["d1","t1","t0"],
		// then ["d1","t1"].
		final CoreApplication mApp = (CoreApplication) getApplication();
		final CoreApplication.TaskScheduler mScheduler = mApp.getScheduler();
		@SuppressWarnings("unchecked")
		HashMap<String, ArrayList<String>> daoduList = (HashMap<String, ArrayList<String>>) mCache.getCacheItem("prolist");
		if (daoduList != null) {
			final ArrayList<String> daoduItemList = daoduList.get(name);
			daoduItemList.set(0, date);
			daoduItemList.add(1, title);
			if (daoduItemList.size() > 2) {

				// 清除历史数据
				daoduItemList.remove(daoduItemList.size() - 1);
			}

			// The redraw is posted through the scheduler. It only happens when the delivered
			// context is MainActivity and that activity holds a fragment tagged "infoFragment".
			mScheduler.start(new CallBack.SchedulerCallBack() {

				@Override
				public void handler(MessageAction action) {
					action.transferAction(-1, null, new CallBack.MessageCallBack() {

						@Override
						public void handler(Context context, int msgCode, Bundle msg) {
							if (context instanceof MainActivity) {
								MainActivity main = (MainActivity) context;
								InfoFragment infoFragment = (InfoFragment) main.getSupportFragmentManager()
										.findFragmentByTag("infoFragment");
								if (infoFragment != null) {
									LastnewsManager.getInstance().updateDaoduListview();
								}
							}
						}
					});
				}
			});
		}
	}

	/**
	 * 免费消息是否需要发送到通知栏
	 * 
	 * @param productId
	 */
	private boolean isSkipNotice(int productId) {
		// True means skip. Products 2 and 3 are skipped outside the 2000–2300 window, product 14
		// outside 850–920, and product 4 outside 800–2100; other ids pass this stage.
		boolean rs = false;
		switch (productId) {
		case 2:
			if (!isProductPublishTime()) {
				rs = true;
			}
			break;
		case 3:
			if (!isProductPublishTime()) {
				rs = true;
			}
			break;
		case 14:
			if (!isGegutongPublishTime()) {
				rs = true;
			}
			break;
		case 4:
			if (!isRealTimeProductPublishTime()) {
				rs = true;
			}
			break;
		default:
			break;
		}
		if (rs) {
			return true;
		}
		// Without a login map the notice is skipped. Otherwise the map is reloaded from the
		// "loginList" cache item, and a head_notice of "1" also skips the notice.
		if (mLoginMap == null) {
			rs = true;
		} else {
			@SuppressWarnings("unchecked")
			final HashMap<String, String> loginMap = (HashMap<String, String>) mCache.getCacheItem("loginList");
			mLoginMap = loginMap;
			String headNotice = loginMap.get("head_notice");
			if (headNotice.equals("1")) {
				rs = true;
			} else {
				// An empty list skips the notice. For the first three such calls it also fetches
				// subscriptions on the calling thread, so later calls can find a match.
				if (mSubscriptionEntities == null || mSubscriptionEntities.size() < 1) {
					if (mRetryCount < 3) {
						getMySubscriptionInfo();
						mRetryCount++;
					}
					return true;
				}
				// The first subscription with this product id decides: product 4 with type '0' is
				// skipped, and any other match is shown. With no match, rs is still false here, so
				// the notice is shown.
				for (MySubscriptionEntity subscriptionEntity : mSubscriptionEntities) {
					if (subscriptionEntity.getProductId() == productId) {
						if (subscriptionEntity.getProductId() == 4
								&& subscriptionEntity.getType() == '0') {
							return true;
						} else {
							return false;
						}
					}
				}
			}
		}
		return rs;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Each destroy sends an explicit start intent for the imported BootService class.
		Intent localIntent = new Intent();
		localIntent.setClass(this, BootService.class); 
		startService(localIntent); 
		Log.i(getClass().getSimpleName(), "Service is restarting");
	}
}
