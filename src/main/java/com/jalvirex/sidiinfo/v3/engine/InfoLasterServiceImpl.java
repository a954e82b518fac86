/*
 * Loads the latest-news summary for request codes 2 and 4 on a background thread. It loads from
 * the network when one is available, and otherwise from the local product and guide tables. Both
 * paths replace LastnewsManager.mnewsData with a map from product id to a list of time strings,
 * then order the product ids by those times and cache the order under SORTED_IDS. The caller is
 * told of success with null data and reads the results from the shared singletons and cache.
 */
package com.jalvirex.sidiinfo.v3.engine;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.Db.DaoduOpenDao;
import com.jalvirex.sidiinfo.sz.Db.ProductOpenDao;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.http.ApiHttpRequest;
import com.jalvirex.sidiinfo.v3.http.Parameters;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoLasterServiceImpl extends InfoBaseService {

	MemberCache mCache = DataCache.getInstance().getCache();
	private Net net = Net.getInstance();
	Product product = Product.getInstance();
	User user = User.getInstance();
	LastnewsManager lastnewsManager = LastnewsManager.getInstance();
	/**
	 * Default product order, cached when sorting throws.
	 */
	public static final short[] productIds = { 2, 3, 4, 13, 14 };


	@Override
	public void requestServerRouter(int requestCode, Parameters paramers, ApiHttpRequest apiHttpRequest) {
		this.apiHttpRequest = apiHttpRequest;
		this.requestCode = requestCode;
		switch (requestCode) {
		case 2:
		case 4:
			getInfo(paramers);
			break;

		default:
			break;
		}
	}

	/**
	 * The parameters are not used; both branches report flag 2 once loading returns.
	 */
	protected void getInfo(Parameters paramers) {
		new Thread(){
			public void run() {
				if(NetUtil.isNetworkAvailable(getContext())){
					requestLatestInfoOnNet();
					processInMainThread(null, 2);
				}else {
					requestLatestInfoWithoutNet();
					processInMainThread(null, 2);
				}
			};
		}.start();
	}

	public HashMap<String, ArrayList<String>> requestLatestInfoOnNet() {
		product.getInformationProductInfo(null);
		user.getMySubscriptionInfo();
		// 获取上次阅读时间
		InfoFragment.getLastReadTime(getContext());
		// 获取新手导读数据
		LastnewsManager lastnewsManager = LastnewsManager.getInstance();
		lastnewsManager.setContext(getContext());
		boolean isfresh = false;
		// isfresh is true only when Net also reports a connection, and is passed on to getDaodu.
		if (net.isNetworkConnected()) {
			isfresh = true;
		}
		HashMap<String, ArrayList<String>> list = lastnewsManager.getDaodu(isfresh);
		try {
			resortNews(list);
		} catch (Exception e) {
			mCache.addCacheItem("SORTED_IDS", productIds);
		}
		// The shared map is cleared before filling, so keys from an earlier load do not survive.
		LastnewsManager.getInstance().mnewsData.clear();
		LastnewsManager.getInstance().mnewsData.putAll(list);


		return list;

	}

	/**
	 * Synchronized on this instance; each table's own lock also guards its transaction.
	 */
	public synchronized void requestLatestInfoWithoutNet() {
		Product product = Product.getInstance();
		ProductOpenDao productOpenDao = ProductOpenDao.getInstance();
		ArrayList<InformationProductEntity> entitys = productOpenDao.queryAll();
		synchronized (productOpenDao) {// 只锁一个表
			productOpenDao.beginTrans();
			product.setEntitys(entitys);
			productOpenDao.commit();
			productOpenDao.close();
		}

		// 获取所有的新手导读数据
		DaoduOpenDao daoduOpenDao = DaoduOpenDao.getInstance();
		HashMap<String, ArrayList<String>> daoDuList = null;
		synchronized (daoduOpenDao) {
			daoduOpenDao.beginTrans();
			daoDuList = daoduOpenDao.queryAll();
			daoduOpenDao.commit();
			daoduOpenDao.close();
		}
		// As on the online path, a failure while sorting falls back to the fixed productIds order.
		try {
			resortNews(daoDuList);
		} catch (Exception e) {
			mCache.addCacheItem("SORTED_IDS", productIds);
		}
		lastnewsManager.mnewsData.clear();
		Log.e("daoDuList", String.valueOf(daoDuList.size()));
		lastnewsManager.mnewsData.putAll(daoDuList);

	}

	/**
	 * 按时间新旧动态排产品顺序
	 *
	 * @param data
	 */
	private void resortNews(HashMap<String, ArrayList<String>> data) {
		// Bubble sort over five fixed ids. The number of passes comes from data.size(), not the
		// array length, so a map with more than five entries indexes past the array and throws. A
		// missing id key also throws; both callers catch this.
		int size = data.size();
		short[] toSortIds = { 13, 2, 3, 4, 14 };
		if (size >= 1) {
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size - i - 1; j++) {
					String strProductIdI = String.valueOf(toSortIds[j]);
					// An id whose list is empty is not compared, so it keeps its slot in this
					// step.
					if (data.get(strProductIdI).size() >= 1) {
						String strTimeI = data.get(strProductIdI).get(0);
						String strProductIdJ = String.valueOf(toSortIds[j + 1]);
						if (data.get(strProductIdJ).size() >= 1) {
							String strTimeJ = data.get(strProductIdJ).get(0);
							// Example: if compareDate returns a negative value for the first times
							// of ids 13 and 2, the array becomes {2, 13, 3, 4, 14}, and 13 is next
							// compared with 3.
							if (Tools.compareDate(strTimeI, strTimeJ) < 0) {
								short temp = toSortIds[j];
								toSortIds[j] = toSortIds[j + 1];
								toSortIds[j + 1] = temp;
							}
						}
					}

				}
			}
			mCache.addCacheItem("SORTED_IDS", toSortIds);
			// mSortedProductId is refilled only for a non-empty map; an empty map caches {13, 2,
			// 3, 4, 14} but leaves the list unchanged.
			ArrayList<Short> msortedids = LastnewsManager.getInstance().mSortedProductId;
			msortedids.clear();
			for (int i = 0; i < toSortIds.length; i++) {
				msortedids.add(toSortIds[i]);
			}
		} else {
			mCache.addCacheItem("SORTED_IDS", toSortIds);
		}
	}



}
