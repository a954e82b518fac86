/*
 * Scheduler callback that posts funcNo 20000 to the URL_HTTP_CW endpoint and passes the first
 * result's four flow figures, as raw strings, to StockActivity for its pie chart. The outcome
 * codes follow the same pattern as the other requests: 0 with flag 3 on success, and 1 with
 * error_code and msg on a server error. Code 2 with flag 3 is sent on a null body or on an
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
import com.jalvirex.android.price.activities.StockActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资产负债表请求
 */
public class CapitalRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private Parameter mParam;

	public CapitalRequest(final Parameter parameter) {
		mParam = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_CW");
		mParam.addParameter("funcNo", "20000");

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
					// A missing results key throws and is reported with code 2. The day's flows are
					// handed on as the pie's slices: 散户流出, 主力流出, 主力流入, 散户流入.
					JSONArray results = json.getJSONArray("results");
					List<String> list = new ArrayList<String>();
					// Only element 0 is read; an empty results array still yields code 0, with an
					// empty list given to the activity.
					if (results.length() > 0) {
						JSONObject day = results.getJSONObject(0);
						// Values are passed on unparsed; a missing key throws JSONException, which
						// sends code 2 before setListPieChart is reached, so no partial list is
						// set.
						list.add(day.getString("retail_out"));
						list.add(day.getString("main_out"));
						list.add(day.getString("main_in"));
						list.add(day.getString("retail_in"));
					}
					StockActivity.getInstance().setListPieChart(list);

					Bundle bundle = new Bundle();
					bundle.putInt("flag", 3);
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
