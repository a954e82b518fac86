/*
 * For key "true", when the context's class is exactly MainActivity, takes the first row of the
 * wrapped list under "list". It posts a status-bar notification with that row's title, which opens
 * InfoActivity with its article_id and product_id. After posting, the row list is cleared. Key
 * "null" does nothing, and any exception is printed and dropped.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;

import java.util.ArrayList;

public class InfoNewZaoCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle msg) {
				try {
					String key = msg.getString("key");
					if (key.equals("true")) {
						// An exact class match, so a subclass of MainActivity is skipped.
						if (context.getClass().equals(MainActivity.class)) {
							MainActivity activity = (MainActivity) context;
							// The "list" entry is cast back to a raw list, and its element 0 is
							// taken as the entity list; a wrong element type throws and is caught
							// below.
							ArrayList<InfoListEntity> infoGSTList = (ArrayList<InfoListEntity>) ((ArrayList) msg.getIntegerArrayList("list")).get(0);
							if (infoGSTList.size() != 0) {
								Intent notificationIntent = new Intent(activity, InfoActivity.class);
								notificationIntent.putExtra("article_id", infoGSTList.get(0).getArticle_id());
								notificationIntent.putExtra("product_id", infoGSTList.get(0).getProduct_id());
								// Request code 0 with FLAG_UPDATE_CURRENT means a later
								// notification reuses the same PendingIntent and replaces its
								// extras with the newer article.
								PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
								String textTickerText = infoGSTList.get(0).getTitle();								
								// 定义Notification的各种属性
								NotificationManager mNotificationManager2 = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
								 Notification notify = new Notification();
								 notify.icon = R.drawable.logo; // 设置图标
								 notify.tickerText = "上证早知道:"+textTickerText; // 滚动在状态栏的信息																			
								 notify.when = System.currentTimeMillis();// 设置时间
								 notify.defaults = Notification.DEFAULT_VIBRATE;// 默认振动
								 notify.flags = Notification.FLAG_AUTO_CANCEL;// 使用完立即消失
								 notify.setLatestEventInfo(activity, "上证早知道", "[头条]"+textTickerText, contentIntent);
								 // Id 2 is fixed, so each new notification replaces the previous
								 // one instead of stacking.
								 mNotificationManager2.notify(2, notify);
								 // Empties the list object taken from the bundle once the
								 // notification is posted.
								 infoGSTList.clear();

							}
						}
					} else if (key.equals("null")) {
						if (context.getClass().equals(MainActivity.class)) {
							// TODO:空数据UI 暂时不处理
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
	}

}
