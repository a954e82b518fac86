/*
 * Fetches one batch of InfoListEntity rows after a fixed 20-second delay. It adds the unique-login
 * parameter, posts to the configured URL and keeps the rows in infoSingleEntityList and the server
 * message in errorMessage. Error code -2 is passed to LoginOtherPlaceAction with what code 4.
 * Other outcomes, including a null reply, other error codes and exceptions, make no transferAction
 * call.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

// 决策参考
public class InfoNewJueCustRequest implements CallBack.SchedulerCallBack {

	/**
	 * Set to a new list only when the reply's error code is 0; otherwise it keeps its earlier
	 * value.
	 */
	public ArrayList<InfoListEntity> infoSingleEntityList;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private byte[] buff = null;
	private int pageCache;
	String data;
	String urlpath = null;
	private String errorMessage;

	public InfoNewJueCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		// The URL is read and the login parameter added before the delay, so both reflect their
		// state at the start of the call.
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		// 追加串号
		User.getInstance().addUniqueLoginParam(param);

		try {
			// 延迟20秒后再请求
			Thread.sleep(20000);
			HttpRequest hr;

			hr = new HttpRequest();
			buff = hr.post(urlpath, param);
			// 返回请求结果 绑定至类
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Log.e("决策参考数据", data);
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				// The server message is kept in the field for every parsed reply, whatever the
				// error code.
				errorMessage = results.errorMessage();
				// 绑定成功
				if (errorCode == 0) {

					infoSingleEntityList = new ArrayList<InfoListEntity>();

					// Without this size check, the do-while would read fields from an empty result
					// set.
					if (results != null && results.size() > 0) {
						// Each pass copies the current row's columns into a new entity, then
						// next() moves on until it reports no further row.
						do {
							InfoListEntity infoSingleEntity = new InfoListEntity();	
							
							infoSingleEntity.setTitle(results
									.getString("title"));
							infoSingleEntity.setCategory(results.getInteger("category"));
							infoSingleEntity.setArticle_id(results
									.getInteger("article_id"));
							
							infoSingleEntity.setStock_codes(results.getString("stock_codes"));
							infoSingleEntity.setTime(results.getString("publish_date"));
							infoSingleEntity.setProduct_id(results.getInteger("product_id"));
							infoSingleEntity.setDirection(results.getInteger("direction"));
							infoSingleEntity.setKeyword(results.getString("keyword"));
							infoSingleEntity.setIndex_ids(results.getString("index_ids"));
							infoSingleEntity.setTotal_page(results
									.getInteger("total_page"));
							infoSingleEntity.setCur_page(results
									.getInteger("cur_page"));
							
							
							
							infoSingleEntityList.add(infoSingleEntity);
						} while (results.next());
						// 转action参数，bundle
						Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						// The list is wrapped as element 0 of a raw list, the same shape the other
						// callbacks unwrap with get(0).
						ArrayList Abundle = new ArrayList();
						Abundle.add(infoSingleEntityList);
						bundle.putParcelableArrayList("list", Abundle);

					} else {// 有返回值，但是没取到相关的相应数据
						Log.e("决", "null--");
						Bundle bundle = new Bundle();
						bundle.putString("key", "null");
					}

				} else if (-2 == errorCode) { // 串号登陆的处理
					// Only -2 is singled out; any other nonzero code falls through with no
					// message.
					messageAction.transferAction(4,
							null, new LoginOtherPlaceAction().update());
				}
			}

		} catch (UnsupportedEncodingException e) {
		} catch (Exception e) {
		}

	}

}
