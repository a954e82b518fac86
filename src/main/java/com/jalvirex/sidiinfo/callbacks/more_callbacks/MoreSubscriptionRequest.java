/*
 * Fetches the user's subscriptions over HTTP and passes the result to a message callback. handler
 * posts param to the configured URL, decodes the reply with the configured charset and parses it
 * with DefaultResults. On error code 0 it builds one map per record and sends them with key "true"
 * to the callback from MoreSubscriptionActivityCustMessageAction. A reply of -2 goes to
 * LoginOtherPlaceAction's callback, and the login error codes send their keys to
 * UserLoginActivityCustMessageAction's callback.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class MoreSubscriptionRequest implements CallBack.SchedulerCallBack {

	/**
	 * The parameters are given once at construction, and the same object is posted on every
	 * handler call.
	 */
	private Parameter param = null;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private String url = null;
	/**
	 * The reply bytes, decoded text and parsed list are fields, so each handler call overwrites
	 * the values from the previous call.
	 */
	private byte[] buff = null;
	private String data;
	private ArrayList<HashMap<String, String>> subList;

	public MoreSubscriptionRequest(Parameter param) {
		this.param = param;
	}

	/**
	 * Runs the whole request in the calling thread and blocks on the post. Every exception is
	 * logged and swallowed, so when one is thrown no callback is sent.
	 */
	@SuppressWarnings("null")
	@Override
	public void handler(MessageAction messageAction) {

		this.url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// This must run before post, because post sends param as it stands at that moment.
		User.getInstance().addUniqueLoginParam(this.param);
		try {
			HttpRequest request = new HttpRequest();
			this.buff = request.post(this.url, this.param);
			if (buff != null) {
				// The charset name is read from config. An unknown name throws
				// UnsupportedEncodingException, which is caught below.
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Log.e("我的订阅", data);
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				String errorMessage = defaultResults.errorMessage();
				if (errorCode == 0) {
					// Every record is read, one map per subscription.
					subList = new ArrayList<HashMap<String, String>>();
					// The do-while reads the current record before calling next(). If next()
					// returns true twice and then false, three maps are built.
					do {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("user_id", defaultResults.getString("user_id"));
						map.put("product_id", defaultResults.getString("product_id"));
						map.put("type", defaultResults.getString("type"));
						subList.add(map);
					} while (defaultResults.next());
					
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					// An ArrayList of HashMap is Serializable, which putSerializable needs. The
					// receiving handler casts it back to ArrayList<HashMap<String, String>>.
					bundle.putSerializable("subList", subList);
					messageAction.transferAction(1, bundle,
							new MoreSubscriptionActivityCustMessageAction()
									.custInfo());
				}else if (-2 == errorCode) {
						// A reply of -2 sends what=4 with no bundle to LoginOtherPlaceAction's
						// callback instead of the subscription callback.
						messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				}
				if (-20500504 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "password_error");
					messageAction.transferAction(1, bundle,
							new UserLoginActivityCustMessageAction().custInfo());
				}
				if (-20500503 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "user_error");
					messageAction.transferAction(1, bundle,
							new UserLoginActivityCustMessageAction().custInfo());
				}else{
					Logger.info(UserLoginActivityCustRequest.class,
							errorMessage);
					Bundle bundle = new Bundle();
					bundle.putString("key", "false");
					messageAction.transferAction(1, bundle,
							new UserLoginActivityCustMessageAction().custInfo());
				}
			} else {
				// With no reply bytes, the only effect is a log entry; no callback is sent.
				Logger.info(UserLoginActivityCustRequest.class, "获取数据失败");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(UserLoginActivityCustRequest.class,
					"将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(UserLoginActivityCustRequest.class, "获取资讯要闻信息时出现异常", e);
		}
	}
}
