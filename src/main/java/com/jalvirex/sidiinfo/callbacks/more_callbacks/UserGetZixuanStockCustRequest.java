/*
 * Loads the user's watched stock codes from the server into the shared MemberCache under
 * "zixuanStockList". Both handler overloads run the same steps: seed that key with an empty list
 * if it is absent, add login parameters to param, post only when Net reports a connection, then
 * decode and parse the reply. On code 0 with a non-null "results", they replace the cached list
 * with one map per record. They differ only in how a -2 reply reaches LoginOtherPlaceAction: the
 * scheduler overload uses the MessageAction it is given, while the other wraps its Handler in a
 * new MessageAction. Nothing is returned; callers read the cache or the public list field.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Handler;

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
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserGetZixuanStockCustRequest implements CallBack.SchedulerCallBack {

	/**
	 * Per-instance state. buff, data, errorMessage and list are overwritten by each handler call.
	 */
	private Parameter param = null;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private String url = null;
	private byte[] buff = null;
	private String data;
	private String errorMessage;
	private String errorInfo;
	/**
	 * Public, so callers can read the last parsed records directly. It is null until a call gets
	 * code 0, and it is the same object that is put in the cache.
	 */
	public ArrayList<Map<String, String>> list;
	private Net net = Net.getInstance();
	Context context;
	/**
	 * An empty list used only to seed the cache key the first time. After a successful fetch, the
	 * cache holds list instead.
	 */
	private ArrayList<Map<String, String>> zixuanStockList = new ArrayList<Map<String, String>>();
	
	public UserGetZixuanStockCustRequest(Parameter param,Context context) {
		this.param = param;
		this.context = context;
	}

	/**
	 * The scheduler entry point. It blocks on the HTTP post, and it logs and swallows every
	 * exception, so after a failure the cache keeps whatever it held after seeding.
	 */
	@Override
	public void handler(MessageAction messageAction) {

		this.url = ConfigStore.getConfigValue("system", "URL_HTTP");

		// Seeding ensures the key maps to a list once this call returns, even if the network is
		// down or the reply fails. A list already stored by an earlier fetch is left alone.
		if (memberCache.getCacheItem("zixuanStockList") == null) {
			memberCache.addCacheItem("zixuanStockList", zixuanStockList);
		}
		User.getInstance().addUniqueLoginParam(this.param);
		try {
			HttpRequest request = new HttpRequest();
			// With no connection no post is made. On a new instance buff is still null, so the
			// else branch below only logs.
			if (net.isNetworkConnected()) {// 判断网络是否可用
				this.buff = request.post(this.url, this.param);
			}
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				errorMessage = defaultResults.errorMessage();
				Log.e("获取自选股", "获取自选股代码开始");
				// The raw JSON is parsed only to test "results". If that key is absent, get throws
				// JSONException, and the outer catch logs it.
				JSONObject jsonObject = new JSONObject(data);
				if (errorCode == 0) {
					list = new ArrayList<Map<String, String>>();
					// A JSON null prints as "null", so an empty result leaves the cache untouched
					// instead of storing an empty list.
					if (!jsonObject.get("results").toString().equals("null")) {
						do {
							// Each record has its own catch. If reading any field fails, that
							// record adds no map, and the loop still advances to the next record.
							try {
								Map<String, String> map = new HashMap<String, String>();
								map.put("market",
										defaultResults.getString("market"));
								map.put("total_page",
										defaultResults.getString("total_page"));
								map.put("cur_page",
										defaultResults.getString("cur_page"));
								map.put("create_date",
										defaultResults.getString("create_date"));
								map.put("stock_code",
										defaultResults.getString("stock_code"));
								list.add(map);
							} catch (Exception e) {
							}
						} while (defaultResults.next());
						// Replaces the whole cached list, including the empty seed, with this
						// fetch's records; older entries are not merged in.
						memberCache.addCacheItem("zixuanStockList", list);

						Log.e("股票条数", "" + list.size());
						Log.e("获取自选股", "获取自选股代码结束");
					}
				} else if (-2 == errorCode) {
					// A reply of -2 sends what=4 with no bundle to LoginOtherPlaceAction's
					// callback.
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				}

				// These two codes are only logged, and the cache is not changed for them.
				if (-20501701 == errorCode) {
					Log.e("-20501701", "用户未登录");
				}
				if (-20501702 == errorCode) {
					Log.e("-20501702", "无相关自选股票信息");
				}
			} else {
				Logger.info(UserGetZixuanStockCustRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(UserGetZixuanStockCustRequest.class,
					"将JSON字符编码转换成gbk格式时出现异常", e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.info(UserGetZixuanStockCustRequest.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
		}
	}

	
	/**
	 * Runs the same steps as the scheduler overload, for callers that hold a Handler instead of a
	 * MessageAction.
	 */
	public void handler(Handler handler) {
		
		this.url = ConfigStore.getConfigValue("system", "URL_HTTP");

		if (memberCache.getCacheItem("zixuanStockList") == null) {
			memberCache.addCacheItem("zixuanStockList", zixuanStockList);
		}
		User.getInstance().addUniqueLoginParam(this.param);
		try {
			HttpRequest request = new HttpRequest();
			if (net.isNetworkConnected()) {// 判断网络是否可用
				this.buff = request.post(this.url, this.param);
			}
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				errorMessage = defaultResults.errorMessage();
				Log.e("获取自选股", "获取自选股代码开始");
				JSONObject jsonObject = new JSONObject(data);
				if (errorCode == 0) {
					list = new ArrayList<Map<String, String>>();
					if (!jsonObject.get("results").toString().equals("null")) {
						do {
							try {
								Map<String, String> map = new HashMap<String, String>();
								map.put("market",
										defaultResults.getString("market"));
								map.put("total_page",
										defaultResults.getString("total_page"));
								map.put("cur_page",
										defaultResults.getString("cur_page"));
								map.put("create_date",
										defaultResults.getString("create_date"));
								map.put("stock_code",
										defaultResults.getString("stock_code"));
								list.add(map);
							} catch (Exception e) {
							}
						} while (defaultResults.next());
						memberCache.addCacheItem("zixuanStockList", list);

						Log.e("股票条数", "" + list.size());
						Log.e("获取自选股", "获取自选股代码结束");
					}
				} else if (-2 == errorCode) {
					// Built here because this overload receives no MessageAction. This is the only
					// place handler is used.
					MessageAction messageAction = new MessageAction(handler);
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				}

				if (-20501701 == errorCode) {
					Log.e("-20501701", "用户未登录");
				}
				if (-20501702 == errorCode) {
					Log.e("-20501702", "无相关自选股票信息");
				}
			} else {
				Logger.info(UserGetZixuanStockCustRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(UserGetZixuanStockCustRequest.class,
					"将JSON字符编码转换成gbk格式时出现异常", e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.info(UserGetZixuanStockCustRequest.class, "获取资讯要闻信息时出现异常", e);
			e.printStackTrace();
		}
	
	
	
	}
}
