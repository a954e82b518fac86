/*
 * Scheduler callback that posts funcNo 20002 to the URL_HTTP_CW endpoint, turns the daily
 * fund-flow results into stick chart entries and passes them to StockActivity. The outcome is then
 * sent through action.transferAction with a StockActivityAction. The codes are 0 on success, 1
 * with the server's error_code and msg, and 2 when the body is null or any step throws.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.StickEntity;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.StockActivityAction;
import com.jalvirex.android.price.activities.StockActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 现金流量请求
 */
public class CapitalFiveRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private Parameter mParam;

	public CapitalFiveRequest(final Parameter parameter) {
		mParam = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_CW");
		mParam.addParameter("funcNo", "20002");

		StockActivityAction mAction = new StockActivityAction();
		try {
			HttpRequest requester = new HttpRequest();
			mBuff = requester.post(mUrl, mParam);
			if (mBuff != null) {
				String result = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject json;
				json = new JSONObject(result);
				int nErrorCode = json.getInt("error_no");
				String msg = json.getString("error_info");
				if (nErrorCode == 0) {
					// A missing results key throws, which sends code 2. Each day's net inflow (main
					// and retail, in 10k yuan) is handed on as a bar: up for an inflow, down for an
					// outflow.
					JSONArray results = json.getJSONArray("results");
					List<IStickEntity> list = new ArrayList<IStickEntity>();
					for (int i = 0; i < results.length(); i++) {
						JSONObject day = results.getJSONObject(i);
						double net = (day.getDouble("main_net") + day.getDouble("retail_net")) / 10000;
						// Worked example: main_net 30000 and retail_net -10000 give net 2.0,
						// stored with first value 2.0 and second value 0. A net of -5.0 is stored
						// as 0 and -5.0.
						list.add(new StickEntity(Math.max(net, 0), Math.min(net, 0), day.getInt("trading_day")));
					}
					// The list is handed to StockActivity before code 0 is sent, so the activity
					// already holds it when the action runs.
					StockActivity.getInstance().setListStickChart(list);

					Bundle bundle = new Bundle();
					bundle.putInt("flag", 3);
					// flag 3 goes with codes 0 and 2 but not with code 1, whose bundle carries
					// only error_code and msg.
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
				bundle.putInt("flag", 3);
				action.transferAction(2, bundle, mAction.update());
			}
		} catch (final Exception e) {
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 3);
			action.transferAction(2, bundle, mAction.update());
		}
	}

}
