/*
 * Builds the display callback that fills the list view on InfoSubscriptionActivity from a request
 * result. The row list from element 0 of the bundle replaces the contents of the list cached under
 * "guShiTongList", and the activity's adapter is notified. The cached list object is emptied and
 * refilled, not replaced. The first row's date then goes to the date label, the list view is
 * shown, and the scroll view and reading layout are hidden.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.adapters.InfoGuShiTongAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 股市通消息类
 */
public class InfoSubscriptionActivityGSTCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int requestCode, Bundle bundle) {
				try {
					@SuppressWarnings("unchecked")
					ArrayList<Map<String, String>> latestNews = (ArrayList<Map<String, String>>) bundle
							.getParcelableArrayList("list").get(0);
					@SuppressWarnings("unchecked")
					ArrayList<Map<String, String>> guShiTongList = (ArrayList<Map<String, String>>) memberCache
							.getCacheItem("guShiTongList");

					// Only a context whose class is exactly InfoSubscriptionActivity is handled,
					// and that context itself is cast to reach the views.
					if (context.getClass().equals(
							InfoSubscriptionActivity.class)) {
						InfoSubscriptionActivity activity = (InfoSubscriptionActivity) context;
						ListView lv_gst = activity.getLv_gst();
						LinearLayout yuedu_layout = null;
						try {
							InfoGuShiTongAdapter infoGuShiTongAdapter = activity
									.getInfoGuShiTongAdapter();
							// Clearing and refilling the cached list in place keeps the same
							// object in the cache; a missing cache item throws here, and the catch
							// skips the rest of this block.
							guShiTongList.clear();
							guShiTongList.addAll(latestNews);
							infoGuShiTongAdapter.notifyDataSetChanged();
							yuedu_layout = (LinearLayout) activity.findViewById(R.id.yuedu_layout);
							TextView tv_date = activity.getTv_date();
							// An empty row list makes get(0) throw after the adapter has already
							// been notified, so the list shows empty while the date label keeps
							// its old text.
							String strPulishDate = latestNews.get(0).get("publish_date");
							if(!Utilities.isEmptyAsString(strPulishDate)){
								tv_date.setText(Utilities.formatDateTime(strPulishDate, "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd"));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The list view takes the screen while the article scroll view and the
						// reading layout are hidden.
						lv_gst.setVisibility(View.VISIBLE);
						activity.getmScrollView().setVisibility(View.GONE);
						yuedu_layout.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

}
