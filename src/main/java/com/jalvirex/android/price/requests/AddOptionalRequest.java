/*
 * Scheduler callback that sends the add-to-watchlist request. It posts the caller's parameters,
 * plus a function id and the user's unique login parameters, to the URL_HTTP endpoint and parses
 * the JSON reply.
 */
package com.jalvirex.android.price.requests;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import org.json.JSONObject;

/**
 * 添加自选股服务
 */
public class AddOptionalRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private String mResult;
	private Parameter mParam;

	/**
	 * The Parameter is kept by reference, so the entries that handler adds also appear in the
	 * caller's object.
	 */
	public AddOptionalRequest(final Parameter parameter) {
		mParam = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		mParam.addParameter("funcid", "205009");
		User.getInstance().addUniqueLoginParam(mParam);

		try {
			HttpRequest requester = new HttpRequest();
			mBuff = requester.post(mUrl, mParam);
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.i("devuser", "addOption=" + mResult);
				JSONObject json;
				json = new JSONObject(mResult);
				// Only -2 (logged in elsewhere) is reported; the watchlist is already stored on the
				// device, so other failures are swallowed and the caller gets no outcome.
				int errorCode = json.getInt("errorNo");
				json.getString("errorInfo");
				if (-2 == errorCode) {
					// Code 4 hands control to LoginOtherPlaceAction with no bundle.
					action.transferAction(4, null, new LoginOtherPlaceAction().update());
				}
			}
		} catch (final Exception e) {

		}
	}
}
