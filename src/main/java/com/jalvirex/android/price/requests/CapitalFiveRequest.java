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

import java.util.ArrayList;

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
		// funcNo is added to the shared caller Parameter; 20002 selects this report on the
		// URL_HTTP_CW endpoint.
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
					// The results array is fetched but not stored; this only throws if the key is
					// missing, which sends code 2.
					json.getJSONArray("results");
					new ArrayList<Object>();

					Bundle bundle = new Bundle();
					bundle.putInt("flag", 3);
					// The transfer code is 0 for success, 1 for a server error with code and msg,
					// and 2 for no data or an exception. Flag 3 is not sent on code 1.
					action.transferAction(0, bundle, mAction.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(nErrorCode));
					bundle.putString("msg", msg);
					action.transferAction(1, bundle, mAction.update());
				}
			} else {
				// The log tag names PriceHuShenOtherRequest, not this class.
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
