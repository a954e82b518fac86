/*
 * Turns pushed article fields into status-bar notifications and keeps the app's cached article
 * data in step. The notificationHelper variants read a map of push fields, pick a target activity
 * and text by product id, and post a Notification whose PendingIntent opens that activity with the
 * article id. The first two variants also start a background thread running getData, which fetches
 * the full article over HTTP, prepends it to the matching cached tab list, asks the open
 * InfoFragment to refresh on the UI thread, and saves it to the local database on another thread.
 * updateDaoduList separately updates the per-product lead entry and unread count.
 */
package com.jalvirex.sidiinfo.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.BaseAdapter;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.Db.WZOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZinfoEntity;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 
 * 信息助手
 */
public class NotificationHelper {

	
	/**
	 * Builds a sample push map and sends it through notificationHelper as product 2. This posts a
	 * real notification and starts a real article fetch for article 13874.
	 */
	public static void test(Context context){
		Map<String, String> map = new HashMap<String, String>();
		map.put("publish_date", "2015-04-25");
		map.put("title", "测试消息");
		map.put("introduction", "哈哈哈哈哈哈测试啊");
		map.put("article_id", "13874");
		notificationHelper(context,map,2,"true");
	}
	/**
	 * 改变导读缓存和产品列表未读
	 * 
	 * @param pid
	 * @param date
	 */
	@SuppressWarnings("unchecked")
	public static void updateDaoduList(String pid, String date, String title,
			Context context) {
		// The per-product list keeps the date at index 0 and the newest title at index 1. For
		// example, ["d0","t0"] becomes ["date","t0"], then ["date","title","t0"], and the size
		// check trims it to ["date","title"].
		try {
			final HashMap<String, ArrayList<String>> daoduList = LastnewsManager
					.getInstance().mnewsData;
			// If pid has no entry, list is null and the next lines throw. The catch swallows that,
			// and the finally block still refreshes the lead views.
			if (daoduList != null && !daoduList.isEmpty()) {

				ArrayList<String> list = daoduList.get(pid);
				list.set(0, date);
				list.add(1, title);
				if (list.size() > 2)
					list.remove(list.size() - 1);
				ArrayList<InformationProductEntity> products = Product
						.getInstance().getEntitys();
				if (products != null) {
					// Every product whose id matches pid as a string gets its unread count raised
					// by one. The list is not sorted or deduplicated here.
					for (int i = 0; i < products.size(); i++) {
						if (pid.equals(String.valueOf(products.get(i)
								.getProductId()))) {
							InformationProductEntity entity = products.get(i);
							products.get(i).setUnreadcount(
									entity.getUnreadcount() + 1);
						}
					}
				}

				// Re-sorts the whole lead map after the change, so the product that was just
				// updated can move in the displayed order.
				Tools.resortNews(LastnewsManager.getInstance().mnewsData);
			}
		} catch (Exception ex) {
		} finally {
			// 修改导读ＵＩ
			LastnewsManager.getInstance().updateDaoListViews();
		}

	}

	/**
	 * Tab index (0, 1 or 2) whose cached list last received an article in getData, starting at -1.
	 * It is static and is not reset in this class. Once it is set, any later call that adds
	 * nothing still posts a refresh for the last recorded index. The UI-thread runnable reads it
	 * when it runs, not when it is posted.
	 */
	private static int position = -1;
	
	/**
	 * Blocking network call, so callers run it off the main thread. Any failure in the request,
	 * the decoding or the parsing is caught by the outer catch and nothing is reported.
	 */
	@SuppressWarnings("unchecked")
	public static void getData(String article_id) {
		try {
			String urlpath = ConfigStore.getConfigValue(
					"system", "URL_HTTP");
			Parameter param = new Parameter();
			param.addParameter("funcid","205001");
			param.addParameter("article_id", article_id);
			// Adds the logged-in user's parameters so the server can tie the request to the
			// current session.
			User.getInstance().addUniqueLoginParam(param);
			HttpRequest wzRequest = new HttpRequest();
			byte[] buff = wzRequest.post(urlpath, param);
			String data = new String(buff, ConfigStore.getConfigValue("system",
					"CHARSET"));
			DefaultResults wzResult = new DefaultResults(data);
			int wzErrorCode = wzResult.errorCode();
			wzResult.errorMessage();
			// Only error code 0 leads to caching and storing. The two known negative codes are
			// just logged, and any other code is ignored.
			if (wzErrorCode == 0) {
				// The database record and the list entry are filled from the same result fields.
				// The list entry takes publish_date as its time and has no content field.
				final WZinfoEntity wzEntity = new WZinfoEntity();
				wzEntity.setTitle(wzResult.getString("title"));
				wzEntity.setCategory(wzResult.getInteger("category"));
				wzEntity.setContent(wzResult.getString("content"));
				wzEntity.setArticle_id(wzResult.getInteger("article_id"));
				wzEntity.setCur_page(wzResult.getInteger("cur_page"));
				wzEntity.setTotal_page(wzResult.getInteger("total_page"));
				wzEntity.setStock_codes(wzResult.getString("stock_codes"));
				wzEntity.setPublish_date(wzResult.getString("publish_date"));
				wzEntity.setProduct_id(wzResult.getInteger("product_id"));
				wzEntity.setDirection(wzResult.getInteger("direction"));
				wzEntity.setKey_word(wzResult.getString("keyword"));
				wzEntity.setIndex_ids(wzResult.getString("index_ids"));

				final InfoListEntity infoMacroscopicEntity = new InfoListEntity();
				infoMacroscopicEntity.setTitle(wzResult.getString("title"));
				infoMacroscopicEntity.setCategory(wzResult
						.getInteger("category"));
				infoMacroscopicEntity.setArticle_id(wzResult
						.getInteger("article_id"));
				infoMacroscopicEntity
						.setCur_page(wzResult.getInteger("cur_page"));
				infoMacroscopicEntity.setTotal_page(wzResult
						.getInteger("total_page"));
				infoMacroscopicEntity.setStock_codes(wzResult
						.getString("stock_codes"));
				infoMacroscopicEntity.setTime(wzResult
						.getString("publish_date"));
				infoMacroscopicEntity.setProduct_id(wzResult
						.getInteger("product_id"));
				infoMacroscopicEntity.setDirection(wzResult
						.getInteger("direction"));
				infoMacroscopicEntity.setKeyword(wzResult.getString("keyword"));
				infoMacroscopicEntity.setIndex_ids(wzResult
						.getString("index_ids"));
				MemberCache memberCache = DataCache.getInstance()
						.getCache();
				
				// Has its own catch, so a missing cache list (a null here throws) or a missing
				// fragment activity does not stop the database write below.
				try {
					final InfoFragment f = InfoFragment.fragment;
					int category = infoMacroscopicEntity.getCategory();
					if(f!=null){
						// Category 1, 2 and 3 map to three cache keys and to adapter indexes 0, 1
						// and 2. Any other category touches no list.
						if (category == 1) {
							ArrayList<InfoListEntity> mlist = (ArrayList<InfoListEntity>) memberCache
									.getCacheItem("infoMacroscopicList");
							// The article is prepended only when it is not already present, so the
							// same push arriving twice does not duplicate the entry.
							if (!mlist.contains(infoMacroscopicEntity)) {
								mlist.add(0, infoMacroscopicEntity);
								position = 0;
							}
						} else if (category == 2) {
							ArrayList<InfoListEntity> tlist = (ArrayList<InfoListEntity>) memberCache
									.getCacheItem("infoTradeList");
							if (!tlist.contains(infoMacroscopicEntity)) {
								tlist.add(0, infoMacroscopicEntity);
								position = 1;
							}
						} else if (category == 3) {
							ArrayList<InfoListEntity> slist = (ArrayList<InfoListEntity>) memberCache
									.getCacheItem("infoSingleList");
							if (!slist.contains(infoMacroscopicEntity)) {
								slist.add(0, infoMacroscopicEntity);
								position = 2;
							}
						}
						if(position!=-1){
							// Adapter notification must happen on the UI thread, because the list
							// was changed from this background thread.
							f.getActivity().runOnUiThread(new Runnable() {
								public void run() {
									// Reads InfoFragment.fragment again when the runnable runs,
									// rather than using the captured f.
									BaseAdapter[] adapters = InfoFragment.fragment.getAdapters();
									
									
									if(adapters!=null){
										if( adapters[position] != null){
											((BaseAdapter) adapters[position]).notifyDataSetChanged();
										}
								
									}
								}
							});							
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Writes on a separate thread so getData's caller is not held by database work.
				new Thread() {
					@Override
					public void run() {
						try {
							WZOpenDao wzDao = WZOpenDao.getInstance();
							// Locking the shared DAO instance keeps the begin, insert, commit and
							// close steps of concurrent writers from interleaving. Exceptions are
							// swallowed, so a failed write leaves no trace.
							synchronized (wzDao) {
								wzDao.beginTrans();
								wzDao.insertOrUpdate(wzEntity, true);
								wzDao.commit();
								wzDao.close();
							}
						} catch (Exception e) {
						}
					};
				}.start();

			} else if (wzErrorCode == -20500201) { // -20500201
				Log.e("获取文章异常", "BootService无对应的资讯信息");
			} else if (wzErrorCode == -20500202) { // -20500202
				Log.e("获取文章异常", "BootService资讯详情调用异常");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Posts one notification per push, for product ids 2, 3, 4, 13 and 14 only.
	 */
	@SuppressWarnings("deprecation")
	public static void notificationHelper(Context context, Map<String, String> map,
			int product_id, final String mainactivity_isExist) {
		Log.e("context.getPackageName()", context.getPackageName());
	
		final String date = map.get("publish_date");
		final String title = map.get("title");
		new Thread() {
			@Override
			public void run() {
				// The fetch thread starts before the product check. An unsupported product id
				// therefore still has its article fetched and cached, even though no notification
				// is shown.
				NotificationHelper.getData((String) map.get("article_id"));
			};
		}.start();

		// Fallback text used when the push has no introduction. splitTitle's result may have fewer
		// than two parts, which is why every use below checks the length first.
		String[] introduction = { "最新消息！", "" };
		if (map.get("introduction") != null) {
			introduction = Tools.splitTitle(map.get("introduction"));
		}
		final Intent intent;
		// Products 4 and 13 open InfoActivity, and products 2, 3 and 14 open
		// InfoSubscriptionActivity. Product 4 is the only one sent without a date extra.
		if(product_id==4){
			
			intent = new Intent(context, InfoActivity.class);
			intent.putExtra("productName", "上证实时速递");
			intent.putExtra("product_id", String.valueOf(4));
		}else if(product_id==2){
			intent = new Intent(context,
					InfoSubscriptionActivity.class);
			intent.putExtra("product_id", String.valueOf(2));
			intent.putExtra("productName", "上证早知道");
			intent.putExtra("date", date);
		}else if(product_id==3){
			intent = new Intent(context,
					InfoSubscriptionActivity.class);
			intent.putExtra("product_id", String.valueOf(3));
			intent.putExtra("productName", "上证决策参考");
			intent.putExtra("date", date);
		}else if(product_id==13){		
			intent = new Intent(context,
					InfoActivity.class);
			intent.putExtra("productName", "上证特供");
			intent.putExtra("product_id", String.valueOf(13));
			intent.putExtra("date", date);
		}else if(product_id==14){
			intent = new Intent(context,
					InfoSubscriptionActivity.class);
			intent.putExtra("productName", "上证盘前宝");
			intent.putExtra("product_id", String.valueOf(14));
			intent.putExtra("date", date);
		}else{
			return;
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Throws NumberFormatException if article_id is missing or not numeric, after the fetch
		// thread has already started.
		intent.putExtra("article_id",
				Integer.parseInt(map.get("article_id")));
		intent.putExtra("mainactivity_isExist", mainactivity_isExist);
		intent.putExtra("push",true);
		intent.putExtra("from", "from_notification");
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = new Notification(R.drawable.logo,
				  "新消息!", System.currentTimeMillis());
		n.flags = Notification.FLAG_AUTO_CANCEL;

		// A random id in the range 0–9999 serves as both the PendingIntent request code and the
		// notification id. Each push therefore gets its own intent extras and its own notification
		// entry, unless two pushes happen to draw the same number.
		int notificationId = new Random().nextInt(10000);
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				notificationId, intent, 0x08000000);
		// Products 2, 3 and 14 show the joined introduction parts, while 4 and 13 show the raw
		// title.
		if (product_id == 2) {
			n.tickerText = "上证早知道: " + introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			n.setLatestEventInfo(
					context,
					"上证早知道",
					introduction[0]
							+ (introduction.length < 2 ? "" : introduction[1]),
					contentIntent);
		} else if (product_id == 3) {
			n.tickerText = "上证决策参考: " + introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			n.setLatestEventInfo(
					context,
					"上证决策参考",
					introduction[0]
							+ (introduction.length < 2 ? "" : introduction[1]),
					contentIntent);
		}  else if (product_id == 4) {
			n.tickerText = "上证实时速递: " + title;
			n.setLatestEventInfo(context,"上证实时速递",title,contentIntent);
		} else if (product_id == 13) {
			n.tickerText = "上证特供: " + title;
			n.setLatestEventInfo(context,"上证特供",title,contentIntent);
		}else if (product_id == 14) {
			n.tickerText = "上证盘前宝: " + introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			n.setLatestEventInfo(
					context,
					"上证盘前宝",
					introduction[0]
							+ (introduction.length < 2 ? "" : introduction[1]),
					contentIntent);
		}
		n.when = System.currentTimeMillis();
		n.defaults = Notification.DEFAULT_ALL;

		nm.notify(notificationId, n);
		
	}
	
	/**
	 * Posts an ongoing notification that fires a broadcast with the given intent when tapped.
	 * Request code 200 is fixed, so repeated calls share one PendingIntent.
	 */
	public static void notify(Context context,Intent  intent,String ticker){
		PendingIntent contentIntent = PendingIntent.getBroadcast(context,200,
				intent, 0x08000000);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setContentIntent(contentIntent).setWhen(System.currentTimeMillis())
		.setTicker(ticker).setPriority(Notification.PRIORITY_DEFAULT)
		.setAutoCancel(true).setOngoing(true).setSmallIcon(R.drawable.logo);
		
		// Assigning flags replaces every flag the builder set, so the posted notification carries
		// only FLAG_ONGOING_EVENT.
		Notification notify =	mBuilder.build();
		notify.flags = Notification.FLAG_ONGOING_EVENT;
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    // Uses a random id over the full int range, so each call adds a new notification rather
	    // than replacing an earlier one.
	    notificationManager.notify(new Random().nextInt(), notify );

	}
	/**
	 * Same product routing and texts as notificationHelper, but with no date extra and with
	 * CLEAR_TOP added to the activity flags.
	 */
	@SuppressWarnings("deprecation")
	public static void notificationHelper_(Context con, Map<String, String> map,
			int product_id, final String mainactivity_isExist) {
		// Uses the application context, so the notification and intent do not hold a reference to
		// the caller's activity.
		final Context context = con.getApplicationContext();
		final String date = map.get("publish_date");
		final String title = map.get("title");
		new Thread() {
			@Override
			public void run() {
				NotificationHelper.getData((String) map.get("article_id"));
			};
		}.start();

		String[] introduction = { "最新消息！", "" };
		if (map.get("introduction") != null) {
			introduction = Tools.splitTitle(map.get("introduction"));
		}
		Intent intent = null;
		if(product_id==4){
			
			intent = new Intent(context, InfoActivity.class);
			intent.putExtra("productName", "上证实时速递");
			intent.putExtra("product_id", String.valueOf(4));
		}else if(product_id==2){
			intent = new Intent(context,
					InfoSubscriptionActivity.class);
			intent.putExtra("product_id", String.valueOf(2));
			intent.putExtra("productName", "上证早知道");
		}else if(product_id==3){
			intent = new Intent(context,
					InfoSubscriptionActivity.class);
			intent.putExtra("product_id", String.valueOf(3));
			intent.putExtra("productName", "上证决策参考");
		}else if(product_id==13){		
			intent = new Intent(context,
					InfoActivity.class);
			intent.putExtra("productName", "上证特供");
			intent.putExtra("product_id", String.valueOf(13));
		}else if(product_id==14){
			intent = new Intent(context,
					InfoSubscriptionActivity.class);
			intent.putExtra("productName", "上证盘前宝");
			intent.putExtra("product_id", String.valueOf(14));
		}
		if (intent == null)
			return;
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("article_id",
				Integer.parseInt(map.get("article_id")));
		intent.putExtra("mainactivity_isExist", mainactivity_isExist);
		intent.putExtra("from", "from_notification");
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = new Notification(R.drawable.logo,
				  "新消息!", System.currentTimeMillis());
		n.flags = Notification.FLAG_AUTO_CANCEL;

		// A fixed request code with FLAG_UPDATE_CURRENT reuses a single PendingIntent and
		// overwrites its extras. Only the latest push's article is opened.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (product_id == 2) {
			n.tickerText = "上证早知道: " + introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			String content = introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			n.setLatestEventInfo(context, "上证早知道", content, contentIntent);
		} else if (product_id == 3) {
			n.tickerText = "上证决策参考: " + introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			n.setLatestEventInfo(
					context,
					"上证决策参考",
					introduction[0]
							+ (introduction.length < 2 ? "" : introduction[1]),
					contentIntent);
		} else if (product_id == 4) {
			n.tickerText = "上证实时速递: " + title;
			n.setLatestEventInfo(context, "上证实时速递", title, contentIntent);
		} else if (product_id == 13) {
			n.tickerText = "上证特供: " + title;
			n.setLatestEventInfo(context, "上证特供", title, contentIntent);
		}else if (product_id == 14) {
			n.tickerText = "上证盘前宝: " + introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			n.setLatestEventInfo(
					context,
					"上证盘前宝",
					introduction[0]
							+ (introduction.length < 2 ? "" : introduction[1]),
					contentIntent);
		}
		n.when = System.currentTimeMillis();
		n.defaults = Notification.DEFAULT_ALL;

		// Posting under the same fixed id replaces the previous notification, so at most one is
		// shown from this method.
		nm.notify(R.string.app_name, n);

	}

	/**
	 * 显示Notification
	 */
	public static void notificationHelper1(Context context, Map<String, String> map,
			int notificationID, final String mainactivity_isExist) {
		final String date = map.get("publish_date");
		final String title = map.get("title");

		String[] introduction = { "最新消息！", "" };
		if (map.get("introduction") != null) {
			introduction = Tools.splitTitle(map.get("introduction"));
		}

		// Throws NumberFormatException if product_id is missing or not numeric. A product absent
		// from the cache ends the method with no notification.
		InformationProductEntity product = Product.getInstance().getProductByID(
				Integer.parseInt(map.get("product_id")));
		if (product == null)
			return;
		Intent intent;
		// An unknown product_id has already returned above, so product is set here.
		if (product.getFullRead() == '1')// 全文
			intent = new Intent(context, InfoSubscriptionActivity.class);
		else
			intent = new Intent(context, InfoActivity.class);
		if (product != null) {
			intent.putExtra("productName", product.getProductName());
			intent.putExtra("product_id", String.valueOf(product.getProductId()));
			intent.putExtra("article_id", Integer.parseInt(map.get("article_id")));
		}
		intent.putExtra("date",date);	
		intent.putExtra("mainactivity_isExist", mainactivity_isExist);
		// SINGLE_TOP reuses an activity already on top instead of creating a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("from", "from_notification");
		// 创建一个PendingIntent（Notification特定的），以便让当前APP在非活动状态也可以被启动
		PendingIntent pi = PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 声明一个Notification
		Notification notify = new Notification();

		// 点击后自动消失
		notify.flags = Notification.FLAG_AUTO_CANCEL;
		// 设置图标
		notify.icon = R.drawable.logo;
		// 设置时间
		notify.when = System.currentTimeMillis();
		// 设置默认声音
		notify.defaults = Notification.DEFAULT_ALL;
		notify.flags = Notification.FLAG_AUTO_CANCEL;

		// 设置提示信息
		if (product.getFullRead() == '1') {// 全文
			notify.tickerText = product.getProductName() + ": " + introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]);
			notify.setLatestEventInfo(context, product.getProductName(), introduction[0]
					+ (introduction.length < 2 ? "" : introduction[1]), pi);
		} else {
			notify.tickerText = product.getProductName() + ": " + title;
			notify.setLatestEventInfo(context, product.getProductName(), title, pi);
		}

		// 通知栏管理器
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 将下面这个ID用以区分通知用
		notificationManager.notify(notificationID, notify);
	}
}
