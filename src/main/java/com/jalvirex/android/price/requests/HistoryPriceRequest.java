/*
 * Loads the candlestick and volume series for one stock and period, stores them in the shared
 * MemberCache and signals HistoryPriceAction. handler adds funcno 20002, posts to the URL_HTTP_
 * endpoint and, on errorNo 0, passes results to parseJson. parseJson builds OHLCEntity and
 * ColoredStickEntity lists and may append today's bar from a PriceInfo cached under other keys.
 * The action gets outcome 0 with no data, 1 with error_code and msg, 2 for no body or 5 for an
 * exception. Every failure path also caches 1 under StockActivityError plus type.
 */
package com.jalvirex.android.price.requests;

import android.graphics.Color;
import android.os.Bundle;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.HistoryPriceAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.StockTools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryPriceRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache;
	private Parameter mParam;
	private String mUrl = null;
	private byte[] mBuff = null;
	private String mResult;

	public HistoryPriceRequest(Parameter param) {
		this.mCache = DataCache.getInstance().getCache();
		this.mParam = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_");
		// Only funcno is set here. market, stock_code and type must already be in the Parameter,
		// because they are read for the cache keys and the error flag.
		this.mParam.addParameter("funcno", "20002");
		HistoryPriceAction action = new HistoryPriceAction();
		try {

			HttpRequest request = new HttpRequest();
			this.mBuff = request.post(mUrl, mParam);

			if (this.mBuff != null) {
				this.mResult = new String(this.mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject json = new JSONObject(this.mResult);
				// This endpoint uses the keys errorNo and errorInfo, unlike the URL_HTTP_CW
				// requests, which read error_no and error_info.
				int errorCode = json.getInt("errorNo");
				String msg = json.getString("errorInfo");
				if (errorCode == 0) {
					JSONArray jsonArray = json.getJSONArray("results");
					// For week and month, an empty results array is still parsed and reported as
					// 0, but the error flag for that type is set. Day gets no such flag.
					if ("week".equals(mParam.getString("type"))) {
						if (jsonArray == null || jsonArray.length() <= 0) {
							mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
						}
					}
					if ("month".equals(mParam.getString("type"))) {
						if (jsonArray == null || jsonArray.length() <= 0) {
							mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
						}
					}
					Bundle bundle = parseJson(jsonArray, mParam.getString("type"));
					// Cache keys have the form market:stock_code|vols|type and
					// market:stock_code|OHLC|type, for example SH:600000|vols|day.
					mCache.addCacheItem(mParam.getString("market") + ":" + mParam.getString("stock_code") + "|" + "vols" + "|" + mParam.getString("type"), bundle.getSerializable("vols"));
					mCache.addCacheItem(mParam.getString("market") + ":" + mParam.getString("stock_code") + "|" + "OHLC" + "|" + mParam.getString("type"), bundle.getSerializable("OHLC"));
					// The bundle is null, so the receiver has to read both series back from the
					// cache using the key format above.
					messageAction.transferAction(0, null, action.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", msg);
					mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
					messageAction.transferAction(1, bundle, action.update());
				}
			} else {
				mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
				Logger.info(HistoryPriceRequest.class, "获取数据失败");
				messageAction.transferAction(2, null, action.update());
			}
		} catch (Exception e) {
			mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
			Logger.info(HistoryPriceRequest.class, "异常", e);
			// Outcome 5 separates an exception from a missing body (2). Neither path writes new
			// vols or OHLC entries, so earlier cached series for this stock stay in place.
			messageAction.transferAction(5, null, action.update());
		}
	}

	/**
	 * Each data row is a JSON array read by index: 0 is an int date, 1 to 4 are prices divided by
	 * fixedNumber, and 5 is volume. OHLCEntity receives indices 1, 2, 4, 3 in that order.
	 */
	private Bundle parseJson(JSONArray data, String type) {
		Bundle bundle = new Bundle();

		try {
			ArrayList<IStickEntity> OHLC = new ArrayList<IStickEntity>();
			ArrayList<IStickEntity> vols = new ArrayList<IStickEntity>();
			int n = 0;// 默认开始
			IStickEntity p = null;
			IStickEntity v = null;
			boolean flag = false;// 默认不追加当日数据
			// Two PriceInfo snapshots are looked up for the same market:stock_code. Which one is
			// present decides how volume is scaled and whose quote becomes today's bar.
			PriceInfo info = (PriceInfo) mCache.getCacheItem("StockActivityRequest" + mParam.getString("market") + ":" + mParam.getString("stock_code"));
			PriceInfo info2 = (PriceInfo) mCache.getCacheItem("StockDetailsActivityRequest" + mParam.getString("market") + ":" + mParam.getString("stock_code"));
			// Prices are divided by 100 unless info exists with a type outside 0, 1, 2, 7, 9, 15
			// and 18, which gives 1000. For example, a raw 1234 becomes 12.34 for type 0 and 1.234
			// for type 5.
			int fixedNumber = 100;
			if (info != null) {
				String type1 = info.getType();
				if (type1 != null && ("0".equals(type1) || "1".equals(type1) || "2".equals(type1) || "9".equals(type1) || "7".equals(type1) || "15".equals(type1) || "18".equals(type1))) {
					fixedNumber = 100;
				} else {
					fixedNumber = 1000;
				}
			}
			if (data != null && data.length() > 0) {
				for (; n < data.length(); n++) {
					JSONArray json = data.getJSONArray(n);
					int overdropColor = Color.rgb(215, 11, 23);// 颜色
					int declclineColor = Color.rgb(51, 153, 0);
					int color = -1;
					// A row whose index 1 exceeds index 3 gets declclineColor. An equal or lower
					// value gets overdropColor, so an unchanged row uses overdropColor.
					if (json.getDouble(1) > json.getDouble(3)) {
						color = declclineColor;
					} else {
						color = overdropColor;
					}
					p = new OHLCEntity(json.getDouble(1) / fixedNumber, json.getDouble(2) / fixedNumber, json.getDouble(4) / fixedNumber, json.getDouble(3) / fixedNumber, json.getInt(0));
					// Volume is divided by 100 when info is present and used raw when only info2
					// is. With neither, v stays null and null entries go into vols.
					if (info != null) {
						v = new ColoredStickEntity(json.getDouble(5) / 100, 0, json.getInt(0), color);
					} else if (info2 != null) {
						v = new ColoredStickEntity(json.getDouble(5), 0, json.getInt(0), color);
					}
					OHLC.add(p);
					vols.add(v);
				}
				// Only the last row sets flag. It is true when that row's date differs from
				// StockTools.getTime(), or when the row is dated today with all five values zero.
				// A today row with data leaves flag false, and with no data flag stays false.
				JSONArray json2 = data.getJSONArray(data.length() - 1);
				if ((json2.getInt(0) + "").equals(StockTools.getTime())) {
					if (json2.getDouble(1) == 0.0d && json2.getDouble(2) == 0.0d && json2.getDouble(3) == 0.0d && json2.getDouble(4) == 0.0d && json2.getDouble(5) == 0.0d) {
						flag = true;// 今天的数据全是 0 时，追加数据
					} else {
						flag = false;
					}
				} else {
					flag = true;// 日期不是今天，追加当天数据
				}
			}
			// Today's bar is appended only for the day type and only when both StockTools state
			// checks pass.
			if (StockTools.isZmjState() && StockTools.isTimeState() && flag && "day".equals(type)) {// 追加数据
				if (info != null && info.getOpen() > 0d && info.getNow() > 0d) {
					if (StockTools.isDelist(info)) {
						// 如果等于终结行情往集合删除一项数据
						OHLC.remove(OHLC.size() - 1);
						vols.remove(vols.size() - 1);
					} else {
						// 如果100条并删除第一个节点，保证最后当日数据能加数据
						if (OHLC.size() > 99) {
							OHLC.remove(0);
							vols.remove(0);
						}
						int declclineColor = Color.rgb(50, 166, 50);
						int overdropColor = Color.rgb(255, 68, 51);
						int color = -1;
						if (info.getOpen() > info.getNow()) {
							color = declclineColor;
						} else {
							color = overdropColor;
						}
						// Today's bar uses the cached quote's prices as they are, without
						// fixedNumber. Its date is DateUtil.getDate(3) parsed as an int, so that
						// string must be numeric or parseInt throws.
						p = new OHLCEntity(info.getOpen(), info.getHigh(), info.getLow(), info.getNow(), Integer.parseInt(DateUtil.getDate(3)));
						v = new ColoredStickEntity(Double.valueOf(info.getVolume()), 0, Integer.parseInt(DateUtil.getDate(3)), color);
					}
				}
				// info2 is checked after info, so when both are valid, info2's quote sets today's
				// bar.
				if (info2 != null && info2.getOpen() > 0d && info2.getNow() > 0d) {
					int declclineColor = Color.rgb(50, 166, 50);
					int overdropColor = Color.rgb(255, 68, 51);
					int color = -1;
					if (info2.getOpen() > info2.getNow()) {
						color = declclineColor;
					} else {
						color = overdropColor;
					}
					p = new OHLCEntity(info2.getOpen(), info2.getHigh(), info2.getLow(), info2.getNow(), Integer.parseInt(DateUtil.getDate(3)));
					v = new ColoredStickEntity(Double.valueOf(info2.getVolume()), 0, Integer.parseInt(DateUtil.getDate(3)), color);
				}
				OHLC.add(p);
				vols.add(v);
			}
			bundle.putSerializable("vols", vols);
			bundle.putSerializable("OHLC", OHLC);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bundle;
	}
}
