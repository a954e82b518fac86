/*
 * Loads the investment digest, a map from product id to a list of strings, into LastnewsManager
 * from either the network or the local database. run() picks the path: online only when built with
 * isConnect true and the network is up, otherwise requesthandleOutline. Both paths replace
 * mnewsData wholesale and call resortNews. resortNews orders the product ids by the first entry of
 * each list and writes them to the SORTED_IDS cache entry and to mSortedProductId.
 */
package com.jalvirex.sidiinfo.sz.request;

import android.content.Context;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.Db.DaoduOpenDao;
import com.jalvirex.sidiinfo.sz.Db.ProductOpenDao;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadCallback;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class DaoduRequest implements ThreadCallback {
	/**
	 * Default product order; requesthandle caches it as SORTED_IDS if resortNews throws.
	 */
	public static final short[] productIds = { 2, 3, 4, 13, 14 };
	MemberCache mCache;

	private Net net;
	private Context context;
	Product product;
	User user;
	private boolean isOnline;
	int flag;
	LastnewsManager lastnewsManager;

	/**
	 * This constructor leaves isOnline false, so run() always takes the offline path for these
	 * instances.
	 */
	public DaoduRequest(Context context, int flag) {
		mCache = DataCache.getInstance().getCache();
		net = Net.getInstance();
		product = Product.getInstance();
		user = User.getInstance();
		lastnewsManager = LastnewsManager.getInstance();
		this.context = context;
		this.flag = flag;
	}

	public DaoduRequest(Context context, boolean isConnect) {
		mCache = DataCache.getInstance().getCache();
		net = Net.getInstance();
		product = Product.getInstance();
		user = User.getInstance();
		lastnewsManager = LastnewsManager.getInstance();
		this.context = context;
		isOnline = isConnect;
	}

	/**
	 * Online path: refreshes products and subscriptions, then asks getDaodu for the digest,
	 * passing false when Net reports no connection. The returned map replaces mnewsData, so an
	 * empty result clears the cached digest.
	 */
	private HashMap<String, ArrayList<String>> requesthandle() {
		product.getInformationProductInfo(null); // 更新产品
		// 更新关注
		user.getMySubscriptionInfo();

		InfoFragment.getLastReadTime(context);

		LastnewsManager lastnewsManager = LastnewsManager.getInstance();
		lastnewsManager.setContext(context);
		boolean isfresh = true;
		if (!net.isNetworkConnected()) {
			isfresh = false;
		}
		HashMap<String, ArrayList<String>> list = lastnewsManager
				.getDaodu(isfresh);
		try {
			resortNews(list);
		} catch (Exception e) {
			// 排序失败时使用默认顺序
			mCache.addCacheItem("SORTED_IDS", productIds);
		}
		LastnewsManager.getInstance().mnewsData.clear();
		LastnewsManager.getInstance().mnewsData.putAll(list);
		return list;
	}

	/**
	 * Offline path, called directly at launch and from run(). Each DAO singleton is locked during
	 * its transaction, so other threads using it wait. A null or empty digest leaves mnewsData
	 * unchanged instead of wiping it.
	 */
	public synchronized void requesthandleOutline() {
		Product pro = Product.getInstance();
		ProductOpenDao proopenDao = ProductOpenDao.getInstance();
		ArrayList<InformationProductEntity> prolist = proopenDao.queryAll();

		synchronized (proopenDao) {
			proopenDao.beginTrans();
			pro.setEntitys(prolist);
			proopenDao.commit();
			proopenDao.close();
		}
		// 数据获取
		DaoduOpenDao showDao = DaoduOpenDao.getInstance();
		HashMap<String, ArrayList<String>> daoDuList = null;
		synchronized (showDao) {
			showDao.beginTrans();
			daoDuList = showDao.queryAll();
			showDao.commit();
			showDao.close();
		}
		if (daoDuList != null && !daoDuList.isEmpty()) {
			resortNews(daoDuList);
			lastnewsManager.mnewsData.clear();
			Log.e("daoDuList", daoDuList.size() + "");
			lastnewsManager.mnewsData.putAll(daoDuList);
		}
	}

	/**
	 * 将投资头条里面的新闻排序（冒泡排序），最新的在最前，最旧的在最后
	 * 
	 * @param data
	 */
	private void resortNews(HashMap<String, ArrayList<String>> data) {
		// 确定排序以后的顺序
		try {

			// Starting order, which the bubble sort below rearranges by comparing the first entry
			// of each product's list as a date.
			short[] tosortids = new short[] { 13, 2, 3, 4, 14 };

			int size = data.size();
			// An empty map caches this starting order as SORTED_IDS but leaves mSortedProductId
			// untouched.
			if (size >= 1) {
				// 对tosortids进行排序。
				for (int i = 0; i < size; i++) {
					for (int j = 0; j < size - i - 1; j++) {
						String strProductId1 = String.valueOf(tosortids[j]);
						// A pair is swapped only when both lists are non-empty and
						// compareDate(first, second) < 0. For example, 13,2 becomes 2,13 when that
						// comparison is negative. A product id missing from the map throws
						// NullPointerException, caught below, so neither SORTED_IDS nor
						// mSortedProductId is updated.
						if (data.get(strProductId1).size() >= 1) {
							String boValue = data.get(strProductId1).get(0);
							String strProductId2 = String
									.valueOf(tosortids[j + 1]);
							if (data.get(strProductId2).size() >= 1) {
								String bojqValue = data.get(strProductId2)
										.get(0);
								if (Tools.compareDate(boValue, bojqValue) < 0) {
									short temp = tosortids[j];
									tosortids[j] = tosortids[j + 1];
									tosortids[j + 1] = temp;
								}
							}
						}
					}
				}

				mCache.addCacheItem("SORTED_IDS", tosortids);

				// The list is cleared and refilled in place rather than replaced.
				ArrayList<Short> msortedids = LastnewsManager.getInstance().mSortedProductId;
				msortedids.clear();
				for (int i = 0; i < tosortids.length; i++) {
					msortedids.add(Short.valueOf(tosortids[i]));
				}
			} else
				mCache.addCacheItem("SORTED_IDS", tosortids);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		// A lost connection overrides isConnect, so even an online request falls back to the
		// database.
		if (!Net.getInstance().isNetworkConnected()) {
			isOnline = false;
		}

		if (flag != 0) {
		}
		if (isOnline)
			requesthandle();
		else
			requesthandleOutline();
	}
}
