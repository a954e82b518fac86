/*
 * Scheduler callback that posts funcNo 200004 to the URL_HTTP_CW endpoint and copies
 * profit-statement figures from the reply into a ProfitInfo. That object is stored in the shared
 * MemberCache under CwLrb rather than pushed to an activity. The outcome is then sent as code 0
 * with flag 5, as code 1 with error_code and msg, or as code 2 with flag 5 on a null body or an
 * exception.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.StockActivityAction;
import com.jalvirex.android.price.beans.ProfitInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 利润表请求
 */
public class CwLrbRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private Parameter mParam;

	public CwLrbRequest(final Parameter parameter) {
		mParam = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_CW");
		mParam.addParameter("funcNo", "200004");

		StockActivityAction mAction = new StockActivityAction();
		try {
			HttpRequest requester = new HttpRequest();
			mBuff = requester.post(mUrl, mParam);
			if (mBuff != null) {
				String result = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject json = new JSONObject(result);
				int nErrorCode = json.getInt("error_no");
				String msg = json.getString("error_info");
				if (nErrorCode == 0) {
					JSONArray mJsonArray = json.getJSONArray("results");
					ProfitInfo mProfitInfo = new ProfitInfo();
					// Each pass reads the element at index 0, so the ProfitInfo holds the first
					// result's fields however many elements arrive; with an empty array it is
					// cached just as constructed.
					for (int i = 0; i < mJsonArray.length(); i++) {
						JSONObject jsonArray = mJsonArray.getJSONObject(0);
						// All six fields are copied as strings; a missing key throws
						// JSONException, so nothing is cached and code 2 is sent.
						mProfitInfo.setBasicEps(jsonArray.getString("basic_eps"));
						mProfitInfo.setOperatingProfit(jsonArray.getString("operating_profit"));
						mProfitInfo.setNetProfit(jsonArray.getString("net_profit"));
						mProfitInfo.setTotalOperatingRevenue(jsonArray.getString("total_operating_revenue"));
						mProfitInfo.setMoperingRowthRate(jsonArray.getString("mopering_rowth_rate"));
						mProfitInfo.setNetProfitYoy(jsonArray.getString("net_profit_yoy"));
					}
					// The cache entry is written before code 0 is sent, so the action that follows
					// can already read CwLrb.
					mCache.addCacheItem("CwLrb", mProfitInfo);
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 5);
					action.transferAction(0, bundle, mAction.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(nErrorCode));
					bundle.putString("msg", msg);
					action.transferAction(1, bundle, mAction.update());
				}
			} else {
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 5);
				action.transferAction(2, bundle, mAction.update());
			}
		} catch (final Exception e) {
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 5);
			action.transferAction(2, bundle, mAction.update());
		}
	}

}
