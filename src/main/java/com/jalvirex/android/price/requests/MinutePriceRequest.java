/*
 * Fetches one stock's intraday minute series, stores it in the shared cache and signals
 * MinuteInfoAction. The constructor caches the Parameter under minuteParameter and keeps a
 * Context, which handler uses to choose the date stamped on each MinuteInfo. Outcomes are 0 after
 * caching, 3 for an empty results array, 1 for a nonzero errorNo, and 2 for no body or an
 * exception.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.MinuteInfoAction;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.sidiinfo.sz.system.Time;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinutePriceRequest implements CallBack.SchedulerCallBack {


	private MemberCache mCache = DataCache.getInstance().getCache();
	private Parameter parameter;
	private HttpRequest httpRequest;
	private byte[] bytes;
	private JSONObject jsonObject;
	private JSONArray jsonArray;
	private JSONArray minuteArray;
	private ArrayList<MinuteInfo> minuteInfoList;
	private int errorCode;
	private String errorMessage;
	private String json;
	private Bundle bundle;
	private Context context;

	public MinutePriceRequest(Parameter parameter, Context context) {
		this.parameter = parameter;
		this.httpRequest = new HttpRequest();
		mCache.addCacheItem("minuteParameter", parameter);
		this.context = context;
	}

	@Override
	public void handler(MessageAction messageAction) {
		try {
			this.bytes = this.httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP_"), this.parameter);
			if (this.bytes != null) {
				this.json = new String(this.bytes, ConfigStore.getConfigValue("system", "CHARSET"));
				this.jsonObject = new JSONObject(this.json);
				this.errorCode = this.jsonObject.getInt("errorNo");
				this.errorMessage = this.jsonObject.getString("errorInfo");
				if (this.errorCode == 0) {
					this.minuteInfoList = new ArrayList<MinuteInfo>();
					String timeStamp = null;
					// From a StockActivity, the date is the Time singleton's date formatted as
					// eight digits, yyyyMMdd.
					if (this.context instanceof StockActivity) {
						SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
						Time time = Time.getInstance();
						Date date = time.getDate();
						timeStamp = format.format(date);
					} else {
						// Any other context takes the response's date field. getString throws if
						// it is missing, so that case ends as outcome 2.
						timeStamp = this.jsonObject.getString("date");
					}
					this.jsonArray = this.jsonObject.getJSONArray("results");
					if (this.jsonArray.length() > 0) {
						for (int i = 0; i < this.jsonArray.length(); i++) {
							this.minuteArray = this.jsonArray.getJSONArray(i);
							// Rows are read by index: 0 is an int xi, then now, avg and vol. A row
							// with fewer than four elements throws and aborts the whole list.
							int xi = this.minuteArray.getInt(0);
							double now = this.minuteArray.getDouble(1);
							double avg = this.minuteArray.getDouble(2);
							double vol = this.minuteArray.getDouble(3);
							MinuteInfo minuteInfo = new MinuteInfo(timeStamp, xi, now, avg, vol);
							this.minuteInfoList.add(minuteInfo);
						}
						// The receiver gets a null Bundle and must read the list back under
						// minuteInfoList plus market:stock_code. The date goes under the single
						// key date, shared by all stocks, and is written only when rows exist.
						mCache.addCacheItem("minuteInfoList" + this.parameter.getString("market") + ":" + this.parameter.getString("stock_code"), this.minuteInfoList);
						mCache.addCacheItem("date", timeStamp);
						messageAction.transferAction(0/* 成功 */, null, new MinuteInfoAction());
					} else {
						messageAction.transferAction(3, new Bundle(), new MinuteInfoAction());
					}
				} else {
					// Every nonzero error code is reported as 1.
					messageAction.transferAction(1, new Bundle(), new MinuteInfoAction());
				}
			} else {
				messageAction.transferAction(2, new Bundle(), new MinuteInfoAction());
			}
		} catch (Exception e) {
			Logger.info(this.getClass(), "获取分时图数据异常!", e);
			messageAction.transferAction(2, new Bundle(), new MinuteInfoAction());
		}
	}

}
