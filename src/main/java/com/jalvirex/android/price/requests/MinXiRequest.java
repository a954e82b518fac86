/*
 * Posts a Parameter to the URL_HTTP_ endpoint, turns each results row into a MinXiInfo of time,
 * now, price and style, and sends the list to MinXiInfoAction. The constructor records the
 * Parameter in the shared cache under minxiParameter before any request is made. handler then does
 * the post, the charset decoding and the errorNo check. Intermediate values live in instance
 * fields and are replaced on each handler call.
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
import com.jalvirex.android.price.actions.MinXiInfoAction;
import com.jalvirex.android.price.beans.MinXiInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提供给独立个股明细信息的请求
 */
public class MinXiRequest implements CallBack.SchedulerCallBack {

	/**
	 * Taken from the DataCache singleton at field initialization, so it is already set when the
	 * constructor body stores minxiParameter.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	private Parameter parameter;
	private HttpRequest httpRequest;
	private byte[] bytes;
	private String json;
	private JSONObject jsonObject;
	private JSONArray jsonArray;
	private JSONArray minXiArray;
	private int errorCode;
	private String errorMessage;
	private ArrayList<MinXiInfo> minXiInfoList;
	private Bundle bundle;

	public MinXiRequest(Parameter parameter) {
		this.parameter = parameter;
		this.httpRequest = new HttpRequest();
		mCache.addCacheItem("minxiParameter", parameter);
	}

	/**
	 * Outcomes sent to MinXiInfoAction: 0 with the list, 1 for a nonzero error code, 3 for an
	 * empty results array, and 2 for no body or an exception.
	 */
	public void handler(MessageAction messageAction) {
		try {
			this.bytes = this.httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP_"), this.parameter);
			if (this.bytes != null) {
				this.json = new String(this.bytes, ConfigStore.getConfigValue("system", "CHARSET"));
				this.jsonObject = new JSONObject(this.json);
				this.errorCode = this.jsonObject.getInt("errorNo");
				this.errorMessage = this.jsonObject.getString("errorInfo");
				if (this.errorCode == 0) {
					this.jsonArray = this.jsonObject.getJSONArray("results");
					// An empty results array is reported as 3 rather than 2, so no rows is kept
					// apart from a failed request.
					if (this.jsonArray.length() > 0) {
						this.minXiInfoList = new ArrayList<MinXiInfo>();
						for (int i = 0; i < this.jsonArray.length(); i++) {
							this.minXiArray = this.jsonArray.getJSONArray(i);
							// Empty inner arrays are skipped rather than failing. A non-empty row
							// needs at least four elements, or the read throws and the whole
							// request ends as 2. If every row is empty, 0 is still sent with an
							// empty list.
							if (this.minXiArray.length() > 0) {
								String time = this.minXiArray.getString(0);
								double now = this.minXiArray.getDouble(1);
								String price = this.minXiArray.getString(2);
								String style = this.minXiArray.getString(3);
								MinXiInfo minXiInfo = new MinXiInfo(time, now, price, style);
								minXiInfoList.add(minXiInfo);
							}
						}
						bundle = new Bundle();
						bundle.putParcelableArrayList("minXiInfoList", minXiInfoList);
						// The market:stock_code key, for example SH:600000, is built from the same
						// Parameter that was posted.
						bundle.putString("stock", parameter.getString("market") + ":" + parameter.getString("stock_code"));
						messageAction.transferAction(0, bundle, new MinXiInfoAction());
					} else {
						messageAction.transferAction(3, new Bundle(), new MinXiInfoAction());
					}
				} else {
					// Every nonzero error code is reported as 1.
					messageAction.transferAction(1, new Bundle(), new MinXiInfoAction());
				}
			} else {
				messageAction.transferAction(2, new Bundle(), new MinXiInfoAction());
			}
		} catch (Exception e) {
			Logger.info(this.getClass(), "获取个股分时图明细信息异常！", e);
			messageAction.transferAction(2, new Bundle(), new MinXiInfoAction());
		}

	}

}
