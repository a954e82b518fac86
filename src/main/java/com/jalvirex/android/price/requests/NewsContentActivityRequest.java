/*
 * Requests the text of one news item and hands it to NewsContentActivity. handler adds funcNo
 * 200101 to the Parameter and posts to URL_HTTP_CW. On error_no 0 it writes a StkNewsInfo into the
 * activity instance, then signals NewsContentAction with 0 and a null Bundle. A nonzero code sends
 * 1 with error_code and msg, and no body or an exception sends 2.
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
import com.jalvirex.android.price.actions.NewsContentAction;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.beans.StkNewsInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsContentActivityRequest implements CallBack.SchedulerCallBack {

	private String mUrl;

	private byte[] mBuff;

	private MemberCache mCache;

	private Parameter mParam;

	private String mResult;

	public NewsContentActivityRequest(Parameter parameter) {
		this.mCache = DataCache.getInstance().getCache();
		this.mUrl = null;
		this.mBuff = null;
		this.mParam = parameter;
	}

	@Override
	public void handler(MessageAction messageAction) {
		this.mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_CW");
		// The key is spelled funcNo here, unlike funcno in HistoryPriceRequest.
		this.mParam.addParameter("funcNo", "200101");
		NewsContentAction action = new NewsContentAction();
		try {

			HttpRequest request = new HttpRequest();
			this.mBuff = request.post(this.mUrl, this.mParam);

			if (this.mBuff != null) {
				this.mResult = new String(this.mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject json = new JSONObject(this.mResult);
				int errorCode = json.getInt("error_no");
				String msg = json.getString("error_info");
				StkNewsInfo newsInfo = new StkNewsInfo();
				if (errorCode == 0) {
					JSONArray jsonArray = json.getJSONArray("results");
					if (jsonArray.length() > 0) {
						// Each result's content overwrites the previous one, so with several
						// results only the last is kept. With none, an empty StkNewsInfo is still
						// set and 0 is sent.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject objectArray = jsonArray.getJSONObject(i);
							String content = objectArray.getString("content");
							newsInfo.setContent(content);
						}
					}
					// The text reaches the screen through NewsContentActivity.getInstance(), not
					// through the message. If that returns null, the call throws and the catch
					// sends 2.
					NewsContentActivity.getInstance().setNewsInfo(newsInfo);
					messageAction.transferAction(0, null, action.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", msg);
					messageAction.transferAction(1, bundle, action.update());
				}
			} else {
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				messageAction.transferAction(2, null, action.update());
			}
		} catch (Exception e) {
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			messageAction.transferAction(2, null, action.update());
		}
	}
}
