/*
 * Fetches one stock's order book over HTTP, turns the first result row into a WuDangInfo, caches
 * it, and reports an outcome code to WuDangAction through the given MessageAction. Every path ends
 * in exactly one transferAction call with an empty Bundle, so the book reaches the action only
 * through the shared cache.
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
import com.jalvirex.android.price.actions.WuDangAction;
import com.jalvirex.android.price.beans.WuDangInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 五档行情请求 (funcno 20003). A result row is [market, code, prev close, now, high, low, volume,
 * amount, buy1, buy volume1, …, buy5, buy volume5, sell1, sell volume1, …, sell5, sell volume5].
 * Outcomes for WuDangAction: 0 with the book cached, 1 for an error number, 2 for no body or an
 * exception, 3 for no row.
 */
public class WuDangRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private Parameter parameter;

	public WuDangRequest(Parameter parameter) {
		this.parameter = parameter;
		// The parameter is cached as soon as the request is built, before any network call, so it
		// is present even if the fetch later fails.
		mCache.addCacheItem("wudangParameter", parameter);
	}

	public void handler(MessageAction messageAction) {
		try {
			// The endpoint and charset are read from the system config on every call; funcno is
			// not added here, so the server sees only what the given Parameter already holds.
			byte[] bytes = new HttpRequest().post(ConfigStore.getConfigValue("system", "URL_HTTP_"), parameter);
			if (bytes == null) {
				messageAction.transferAction(2, new Bundle(), new WuDangAction());
				return;
			}
			// A charset name the platform lacks, a body that isn't JSON, or a missing errorNo all
			// throw and end as outcome 2.
			JSONObject json = new JSONObject(new String(bytes, ConfigStore.getConfigValue("system", "CHARSET")));
			if (json.getInt("errorNo") != 0) {
				messageAction.transferAction(1, new Bundle(), new WuDangAction());
				return;
			}
			JSONArray results = json.getJSONArray("results");
			if (results.length() == 0) {
				messageAction.transferAction(3, new Bundle(), new WuDangAction());
				return;
			}
			// Only the first row is used; a row shorter than 28 entries or a non-numeric entry
			// makes getDouble throw, which also ends as outcome 2, with nothing cached.
			JSONArray r = results.getJSONArray(0);
			WuDangInfo info = new WuDangInfo();
			info.setYesterday(r.getDouble(2));
			info.setNow(r.getDouble(3));
			info.setHigh(r.getDouble(4));
			info.setLow(r.getDouble(5));
			info.setTotalValume(r.getDouble(6));
			info.setTotalAmount(r.getDouble(7));
			info.setBuy1(r.getDouble(8));
			info.setBuyValume1(r.getDouble(9));
			info.setBuy2(r.getDouble(10));
			info.setBuyValume2(r.getDouble(11));
			info.setBuy3(r.getDouble(12));
			info.setBuyValume3(r.getDouble(13));
			info.setBuy4(r.getDouble(14));
			info.setBuyValume4(r.getDouble(15));
			info.setBuy5(r.getDouble(16));
			info.setBuyValume5(r.getDouble(17));
			info.setSell1(r.getDouble(18));
			info.setSellValume1(r.getDouble(19));
			info.setSell2(r.getDouble(20));
			info.setSellValume2(r.getDouble(21));
			info.setSell3(r.getDouble(22));
			info.setSellValume3(r.getDouble(23));
			info.setSell4(r.getDouble(24));
			info.setSellValume4(r.getDouble(25));
			info.setSell5(r.getDouble(26));
			info.setSellValume5(r.getDouble(27));
			// Stored twice: under a fixed key that holds the latest book of whichever stock was
			// asked for last, and under a key with stock_list appended, so stock_list "abc" gives
			// "wuDangInfoabc". Both writes happen before outcome 0 is sent.
			mCache.addCacheItem("wuDangInfo", info);
			mCache.addCacheItem("wuDangInfo" + parameter.getString("stock_list"), info);
			messageAction.transferAction(0, new Bundle(), new WuDangAction());
		} catch (Exception e) {
			Logger.info(this.getClass(), "获取五档信息异常！", e);
			messageAction.transferAction(2, new Bundle(), new WuDangAction());
		}
	}
}
