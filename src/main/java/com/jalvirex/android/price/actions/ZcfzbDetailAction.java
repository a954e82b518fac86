/*
 * Caches results for the BalanceSheetActivity screen and then notifies it. Code 0 stores one
 * ZcfzbInfo and its tongbiInfo partner. If a usable page and query type came along, it posts
 * message 0 carrying them back. Code 1 posts message 1 with nothing cached. Codes 2 to 5 store the
 * zcfzbInfoList and tongBiList lists, then post the matching message number. Contexts other than
 * BalanceSheetActivity are ignored.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.beans.ZcfzbInfo;

import java.util.ArrayList;

/**
 * 资产负债表
 */
public class ZcfzbDetailAction implements CallBack.MessageCallBack {
	private ZcfzbInfo zcfzbInfo;
	private ZcfzbInfo tongbiInfo;
	/**
	 * The keys tongbiInfo and tongBiList are also written by XjllbDetailAction into a cache
	 * obtained the same way. If both actions run, the one that ran last owns those entries.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	private ArrayList<ZcfzbInfo> zcfzbInfoList;
	private ArrayList<ZcfzbInfo> tongBiList;

	@Override
	public void handler(Context context, int what, Bundle data) {
		switch (what) {
			case 0:
				if (context instanceof BalanceSheetActivity) {
					zcfzbInfo = (ZcfzbInfo) data.getParcelable("zcfzbInfo");
					tongbiInfo = (ZcfzbInfo) data.getParcelable("tongbiInfo");
					mCache.addCacheItem("zcfzbInfo", zcfzbInfo);
					mCache.addCacheItem("tongbiInfo", tongbiInfo);

					int page = data.getInt("page");
					String queryTye = data.getString("query_type");
					// The follow-up is sent only when page is not -1 and query_type passes
					// Utilities.isEmptyAsString. A missing page reads as 0 and does pass, so -1
					// must be set explicitly to suppress it.
					if (page != -1 && !Utilities.isEmptyAsString(queryTye)) {
						Message msg = new Message();
						msg.what = 0;
						Bundle bundle = new Bundle();
						bundle.putInt("page", page);
						bundle.putString("query_type", queryTye);
						msg.setData(bundle);
						((BalanceSheetActivity) context).getmHandler().sendMessage(msg);
					}

				}
				break;
			case 1:
				if (context instanceof BalanceSheetActivity) {
					((BalanceSheetActivity) context).getmHandler().sendEmptyMessage(1);
				}
				break;
			case 2:
				if (context instanceof BalanceSheetActivity) {
					// The lists are cached before the message is posted, so a handler reading the
					// cache on message 2 to 5 finds the new lists. A missing key caches null.
					zcfzbInfoList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("zcfzbInfoList");
					tongBiList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);
					((BalanceSheetActivity) context).getmHandler().sendEmptyMessage(2);
				}
				break;
			case 3:
				if (context instanceof BalanceSheetActivity) {
					zcfzbInfoList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("zcfzbInfoList");
					tongBiList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);
					((BalanceSheetActivity) context).getmHandler().sendEmptyMessage(3);
				}
				break;
			case 4:
				if (context instanceof BalanceSheetActivity) {
					zcfzbInfoList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("zcfzbInfoList");
					tongBiList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);
					((BalanceSheetActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
			case 5:
				if (context instanceof BalanceSheetActivity) {
					zcfzbInfoList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("zcfzbInfoList");
					tongBiList = (ArrayList<ZcfzbInfo>) data
							.<ZcfzbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("zcfzbInfoList", zcfzbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);
					((BalanceSheetActivity) context).getmHandler().sendEmptyMessage(5);
				}
				break;
		}
	}

}
