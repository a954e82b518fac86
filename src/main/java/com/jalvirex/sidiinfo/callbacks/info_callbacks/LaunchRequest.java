/*
 * Prepares the lead-news data and then routes the UI. requesthandle loads subscriptions, product
 * info and the last read time, then calls getDaodu with true when online and flag is not -5, or
 * false otherwise. It orders product ids with resortNews and refills LastnewsManager's mnewsData
 * with the map. handler runs it and sends message flag, whose callback refreshes the main list,
 * closes the multi-user login screen, or on flag 0 opens the guide or main screen; run does only
 * the data part.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.activitys.UserGuideActivity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.SidiThreadPoolManager;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadCallback;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class LaunchRequest implements CallBack.SchedulerCallBack, ThreadCallback {

	/**
	 * Fallback order cached under SORTED_IDS when resortNews throws.
	 */
	public static final short productIds[] = {
		2,
		3,
		4,
		13,
		14
	};
	MemberCache mCache = DataCache.getInstance().getCache();
	private Net net = Net.getInstance();
	Product mana = Product.getInstance();
	User user=User.getInstance();
	/**
	 * Serves both as the message id and as a mode: -5 passes false to getDaodu even when online,
	 * and 0 enables the launch navigation in the callback.
	 */
	private int flag = -1;
	LastnewsManager lastnewsManager = LastnewsManager.getInstance();
	SidiThreadPoolManager pool = SidiThreadPoolManager.getInstance();
	private  Context context;

	public LaunchRequest(int tag, Context context) {
	  flag = tag;
      this.context=context;
	}

	private HashMap<String, ArrayList<String>> requesthandle() {
		user.getMySubscriptionInfo();
		mana.getInformationProductInfo(null);
		InfoFragment.getLastReadTime(context);
		HashMap<String, ArrayList<String>> list = null;
		LastnewsManager lastnewsViewManager = LastnewsManager
				.getInstance();
		lastnewsViewManager.setContext(context);
		if (net.isNetworkConnected()&&flag!= -5) {

			list = lastnewsManager.getDaodu(true);
		} else {
			list = lastnewsManager.getDaodu(false);
		}
		try {
			resortNews(list);
		} catch (Exception e) {
			Logger.info(LaunchRequest.class, "resortNews: " + e.getMessage());
			// 排序失败时使用默认顺序
			mCache.addCacheItem("SORTED_IDS", productIds);
		}
		// The shared map is cleared and refilled in place rather than replaced, so holders of
		// mnewsData see the new entries.
		LastnewsManager.getInstance().mnewsData.clear();
		LastnewsManager.getInstance().mnewsData.putAll(list);
		return list;

	}

	@Override
	public void handler(MessageAction messageAction) {
		requesthandle();
		messageAction.transferAction(flag, null, new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int id, Bundle data) {
				// Context type is checked first, so flag 0 navigates only when the context is
				// neither of these activities; that branch casts the context to Activity.
				if (context instanceof MainActivity) {
					InfoFragment infoFragment = (InfoFragment) (((MainActivity) context)
							.getSupportFragmentManager()
							.findFragmentByTag("infoFragment"));
					if (infoFragment != null) {
						LastnewsManager.getInstance().updateDaoduListview();
					}
				} else if (context instanceof MoreUserLoginActivity) {
					MoreUserLoginActivity moreUserActivity = (MoreUserLoginActivity) context;
					if (MoreUserLoginActivity.getProgressDialog() != null) {
						MoreUserLoginActivity.getProgressDialog().dismiss();
					}
					moreUserActivity.finish();
				} else if (flag == 0) {
					Intent i = null;
					// 引导页面显示
					SharedPreferences sp = context.getSharedPreferences(
							"UPDATE_HISTORY", Context.MODE_PRIVATE);
					// 取得是否已显示过引导页
					int nIsFirstTime = sp.getInt("is_first", 0);
					// is_first defaults to 0, so the guide shows on the first run, and 1 is
					// written before the guide starts.
					if (nIsFirstTime == 0) {
						i = new Intent(context, UserGuideActivity.class);
						// 标记引导页已显示
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("is_first", 1);
						editor.commit();
					} else {
						i = new Intent(context, MainActivity.class);
					}
					context.startActivity(i);
					((Activity) context).finish();
				}

			}

		});
	}

	/**
	 * Bubble-sorts a local copy of ids 13, 2, 3, 4, 14, swapping neighbours when Tools.compareDate
	 * on their first entries returns a negative value. A pair where either list is empty is
	 * skipped for that step. data.size() bounds the passes: with 3 keys only positions 0 to 2 are
	 * compared. An id missing from data throws, and six or more keys can index past the array;
	 * requesthandle then caches productIds instead.
	 */
	private void resortNews(HashMap<String, ArrayList<String>> data) {

		short mSortedIds[] = {
				13,
				2,
				3,
				4,
				14
		};
		int size = data.size();
		if (size >= 1) {
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size - i - 1; j++) {
					String j_i = String.valueOf(mSortedIds[j]);
					if (data.get(j_i).size() < 1) {
						continue;
					}
					String time_j = data.get(j_i).get(0);
					String j_j = String.valueOf(mSortedIds[j + 1]);
					if (data.get(j_j).size() < 1) {
						continue;
					}
					String time_j1 = data.get(j_j).get(0);
					int num = Tools.compareDate(time_j, time_j1);
					if (num < 0) {
						int temp = mSortedIds[j];
						mSortedIds[j] = mSortedIds[j + 1];
						mSortedIds[j + 1] = (short) temp;
					}
				}
			}
			mCache.addCacheItem("SORTED_IDS", mSortedIds);
			 // The sorted ids are appended to LastnewsManager's list without clearing it first.
			 ArrayList<Short> msortedids= LastnewsManager.getInstance().mSortedProductId;
				for (int i=0;i<mSortedIds.length;i++) {
					msortedids.add(mSortedIds[i]);
				}

		} else {
			// An empty map caches the starting order 13, 2, 3, 4, 14, which differs from the
			// productIds fallback.
			mCache.addCacheItem("SORTED_IDS", mSortedIds);
		}
	}

	/**
	 * Loads the data only; this path sends no message.
	 */
	@Override
	public void run() {
		requesthandle();
	}
}
