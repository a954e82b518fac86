/*
 * Loads the user's watched industry codes into MemberCache under "zixuanTradeList". It follows the
 * same steps as the stock request, but stores industry_code instead of market and stock_code, and
 * posts without first checking the network. Each handler overload seeds the key with an empty list
 * if it is absent, adds login parameters and posts param to the configured URL. On code 0 with a
 * non-null "results", it replaces the cached list with one map per record, and -2 goes to
 * LoginOtherPlaceAction. When the constructor flag is 100, only the scheduler overload calls
 * notifyCommentRegistrant on MyApplication after it finishes.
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
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserGetZixuanTradeCustRequest implements CallBack.SchedulerCallBack {

	private Parameter param = null;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private String url = null;
	private byte[] buff = null;
	private String data;
	private String errorMessage;
	private String errorInfo;

	/**
	 * Set by the constructor. Only the value 100 has an effect, and only in the finally block of
	 * the scheduler handler.
	 */
	private int mFlag;
	Context context;
	/**
	 * An empty list used only to seed the cache key when it is absent. It is replaced in the cache
	 * by list after a successful fetch.
	 */
	private ArrayList<Map<String, String>> zixuanTradeList = new ArrayList<Map<String, String>>();
	/**
	 * Rebuilt on each code 0 reply, and the same object is then stored in the cache.
	 */
	private ArrayList<Map<String, String>> list;

	public UserGetZixuanTradeCustRequest(Parameter param, int flag,Context context) {
		this.param = param;
		mFlag = flag;
		this.context = context;
	}

	/**
	 * The scheduler entry point. It blocks on the post, logs and swallows every exception, and
	 * always reaches the finally block.
	 */
	@Override
	public void handler(MessageAction messageAction) {

		this.url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Seeding ensures the key maps to a list even when this fetch fails. A list stored by an
		// earlier fetch is kept.
		if (memberCache.getCacheItem("zixuanTradeList") == null) {
			memberCache.addCacheItem("zixuanTradeList", zixuanTradeList);
		}

		User.getInstance().addUniqueLoginParam(this.param);

		Log.e("获取行业", "获取自选行业开始");
		try {
			HttpRequest request = new HttpRequest();
			// Posts with no network check. If the post throws, the exception is logged below and
			// control still reaches the finally block.
			this.buff = request.post(this.url, this.param);
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				errorMessage = defaultResults.errorMessage();
				// The raw JSON is parsed only to test "results". If that key is missing,
				// JSONException is thrown and logged by the outer catch.
				JSONObject jsonObject = new JSONObject(data);
				if (errorCode == 0) {
					list = new ArrayList<Map<String, String>>();
					// JSON null prints as "null", so an empty result leaves the cached list as it
					// was.
					if (!jsonObject.get("results").toString().equals("null")) {
						do {
							// If reading any field of a record fails, that record is dropped, and
							// the loop still calls next().
							try {
								Map<String, String> map = new HashMap<String, String>();
								map.put("total_page",
										defaultResults.getString("total_page"));
								map.put("cur_page",
										defaultResults.getString("cur_page"));
								map.put("create_date",
										defaultResults.getString("create_date"));
								map.put("industry_code",
										defaultResults
												.getString("industry_code"));
								list.add(map);
							} catch (Exception e) {
							}
						} while (defaultResults.next());
						Log.e("行业条数", "" + list.size());
						// Replaces the cached list wholesale, including the empty seed; older
						// entries are not merged in.
						memberCache.addCacheItem("zixuanTradeList", list);
						Log.e("获取行业", "获取自选行业结束");
					}
				} else if (-2 == errorCode) {
					// A reply of -2 sends what=4 with no bundle to LoginOtherPlaceAction's
					// callback.
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());

				}

				// These codes are only logged, and the cache is not changed for them.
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
		} finally {
			// Runs after a success, any handled error code, a null reply or a caught exception. So
			// with mFlag 100, registrants are notified after every attempt, even when the cache
			// was not updated.
			if (mFlag == 100) {
				MyApplication.getInstance().notifyCommentRegistrant();
			}
		}

	}

	
	/**
	 * Runs the same fetch for callers that hold a Handler. It never reads mFlag, so it never calls
	 * notifyCommentRegistrant.
	 */
	public void handler(Handler handler) {
		
		this.url = ConfigStore.getConfigValue("system", "URL_HTTP");
		if (memberCache.getCacheItem("zixuanTradeList") == null) {
			memberCache.addCacheItem("zixuanTradeList", zixuanTradeList);
		}

		User.getInstance().addUniqueLoginParam(this.param);

		Log.e("获取行业", "获取自选行业开始");
		try {
			Log.e("zixuanhangye", "--------q");
			HttpRequest request = new HttpRequest();
			this.buff = request.post(this.url, this.param);
			Log.e("zixuanhangye", "--------1");
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				errorMessage = defaultResults.errorMessage();
				Log.e("zixuanhangye", "--------1");
				// Logs the whole decoded reply, so the size of each log entry grows with the
				// number of records returned.
				Logger.info(UserGetZixuanTradeCustRequest.class, "请求返回结果："
						+ data);
				Log.e("zixuanhangye", "--------2");
				JSONObject jsonObject = new JSONObject(data);
				Log.e("zixuanhangye", "--------3");
				if (errorCode == 0) {
					list = new ArrayList<Map<String, String>>();
					if (!jsonObject.get("results").toString().equals("null")) {
						do {
							try {
								Map<String, String> map = new HashMap<String, String>();
								map.put("total_page",
										defaultResults.getString("total_page"));
								map.put("cur_page",
										defaultResults.getString("cur_page"));
								map.put("create_date",
										defaultResults.getString("create_date"));
								map.put("industry_code",
										defaultResults
												.getString("industry_code"));
								list.add(map);
							} catch (Exception e) {
							}
						} while (defaultResults.next());
						Log.e("zixuanhangye", "--------");
						Log.e("行业条数", "" + list.size());
						// As in the scheduler overload, the cached list is replaced only when
						// "results" is non-null.
						memberCache.addCacheItem("zixuanTradeList", list);
						Log.e("获取行业", "获取自选行业结束");
					}
				} else if (-2 == errorCode) {
					// Built here because this overload has no MessageAction of its own. It is the
					// only use of handler.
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
