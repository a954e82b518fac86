/*
 * Posts a request for the market's state and dates and, on success, replaces one shared cache
 * entry with a StkStateDateInFo built from the first result row. It never calls the MessageAction,
 * so the only trace of a successful call is the cache entry.
 */
package com.jalvirex.android.price.requests;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.StkStateDateInFo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Market state and dates (funcno 20006: one row [hqDate, zmDate, serverDate, stkNum]), cached as
 * "stkStateDateRequest" for the stock screens. Failures leave the cache as it was.
 */
public class stkStateDateRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private Parameter mParam;

	public stkStateDateRequest(Parameter parameter) {
		mParam = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		// funcno is set on the same Parameter object the caller passed to the constructor, since
		// mParam holds that reference.
		mParam.addParameter("funcno", "20006");
		try {
			byte[] buff = new HttpRequest().post(ConfigStore.getConfigValue("system", "URL_HTTP_"), mParam);
			if (buff != null) {
				JSONObject json = new JSONObject(new String(buff, ConfigStore.getConfigValue("system", "CHARSET")));
				if (json.getInt("errorNo") == 0) {
					// getJSONArray(0) on an empty results array, a row with fewer than four
					// entries, or a non-integer at index 3 all throw here, before the cache write.
					JSONArray row = json.getJSONArray("results").getJSONArray(0);
					StkStateDateInFo info = new StkStateDateInFo();
					info.setHqDate(row.getString(0));
					info.setZmDate(row.getString(1));
					info.setServerDate(row.getString(2));
					info.setStkNum(row.getInt(3));
					mCache.addCacheItem("stkStateDateRequest", info);
				}
			}
		} catch (Exception e) {
		}
	}
}
