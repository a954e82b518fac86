/*
 * Caches results for the CashFlowActivity screen and then tells that screen which result arrived.
 * Code 0 caches one XjllbInfo and its tongbiInfo partner. When a page and query type came with
 * them, it also posts message 0 carrying both back. Code 1 only posts message 1. Codes 2 to 5
 * cache the two lists and post their own code number, so the handler can tell which request they
 * answer. Any other context is ignored.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.activities.CashFlowActivity;
import com.jalvirex.android.price.beans.XjllbInfo;

import java.util.ArrayList;

/**
 * 现金流量表
 */
public class XjllbDetailAction implements CallBack.MessageCallBack {
	private XjllbInfo xjllbInfo;
	private XjllbInfo tongbiInfo;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private ArrayList<XjllbInfo> xjllbInfoList;
	private ArrayList<XjllbInfo> tongBiList;

	@Override
	public void handler(Context context, int what, Bundle data) {
		switch (what) {
			case 0:
				if (context instanceof CashFlowActivity) {
					xjllbInfo = (XjllbInfo) data.getParcelable("xjllbInfo");
					tongbiInfo = (XjllbInfo) data.getParcelable("tongbiInfo");
					mCache.addCacheItem("xjllbInfo", xjllbInfo);
					mCache.addCacheItem("tongbiInfo", tongbiInfo);

					int page = data.getInt("page");
					String queryTye = data.getString("query_type");
					// A page of -1, or a query_type that Utilities.isEmptyAsString rejects, skips
					// the follow-up. getInt returns 0 for a missing page, and 0 passes this check,
					// so a sender must put -1 explicitly to suppress the message.
					if (page != -1 && !Utilities.isEmptyAsString(queryTye)) {
						// A fresh bundle is built, so the screen receives only page and
						// query_type, not the parcels.
						Message msg = new Message();
						msg.what = 0;
						Bundle bundle = new Bundle();
						bundle.putInt("page", page);
						bundle.putString("query_type", queryTye);
						msg.setData(bundle);
						((CashFlowActivity) context).getmHandler().sendMessage(msg);
					}

				}
				break;
			case 1:
				if (context instanceof CashFlowActivity) {
					((CashFlowActivity) context).getmHandler().sendEmptyMessage(1);
				}
				break;
			case 2:
				if (context instanceof CashFlowActivity) {
					// Both lists go under fixed keys, so each of codes 2 to 5 replaces whatever an
					// earlier code stored. If a key is absent, getParcelableArrayList returns null
					// and that null is cached.
					xjllbInfoList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("xjllbInfoList");
					tongBiList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("xjllbInfoList", xjllbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);

					((CashFlowActivity) context).getmHandler().sendEmptyMessage(2);
				}
				break;
			case 3:
				if (context instanceof CashFlowActivity) {
					xjllbInfoList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("xjllbInfoList");
					tongBiList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("xjllbInfoList", xjllbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);
					((CashFlowActivity) context).getmHandler().sendEmptyMessage(3);
				}
				break;
			case 4:
				if (context instanceof CashFlowActivity) {
					xjllbInfoList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("xjllbInfoList");
					tongBiList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("xjllbInfoList", xjllbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);
					((CashFlowActivity) context).getmHandler().sendEmptyMessage(4);
				}
				break;
			case 5:
				if (context instanceof CashFlowActivity) {
					xjllbInfoList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("xjllbInfoList");
					tongBiList = (ArrayList<XjllbInfo>) data
							.<XjllbInfo>getParcelableArrayList("tongBiList");
					mCache.addCacheItem("xjllbInfoList", xjllbInfoList);
					mCache.addCacheItem("tongBiList", tongBiList);
					((CashFlowActivity) context).getmHandler().sendEmptyMessage(5);
				}
				break;
		}
	}

}
