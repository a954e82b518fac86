/*
 * Fetches a list of news entries, stores it in the shared member cache and notifies the ADF
 * callback. handler posts the caller's Parameter to the URL_HTTP address, decodes the reply with
 * the configured charset, and reads errorNo, errorInfo and a results array of JSON objects. On
 * success each object becomes a NewsInfo, the list is cached under the ZixunInfoRuquest key, and
 * result code 0 is sent with flag 1. A server error sends code 1 with its code and message, an
 * empty reply sends code 2, and an exception sends code 5.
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
import com.jalvirex.android.price.actions.ZixunAction;
import com.jalvirex.android.price.beans.NewsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZixunRequest implements CallBack.SchedulerCallBack {

	/**
	 * The cache comes from the DataCache singleton, so the list stored here outlives this request
	 * object.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	private Parameter mParam;

	/**
	 * 
	 * @param param
	 *            ADF 请求参数组件
	 */
	public ZixunRequest(Parameter param) {
		mParam = param;
	}

	@Override
	public void handler(MessageAction messageAction) {

		String url = ConfigStore.getConfigValue("system", "URL_HTTP");
		ZixunAction action = new ZixunAction();

		try {
			HttpRequest httpRquest = new HttpRequest();
			byte[] buffer = httpRquest.post(url, mParam);
			if (buffer != null) {
				String result = new String(buffer,
						ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject object = new JSONObject(result);
				int errorCode = object.getInt("errorNo");
				String errorMessage = object.getString("errorInfo");

				if (errorCode == 0) {// 业务请求成功
					List<NewsInfo> dataList = new ArrayList<NewsInfo>();
					// An empty results array still caches an empty list and reports code 0.
					JSONArray resultsArray = object.getJSONArray("results");
					if (resultsArray.length() > 0) {
						JSONObject newInfoObject;
						for (int i = 0; i < resultsArray.length(); i++) {
							newInfoObject = resultsArray.getJSONObject(i);
							NewsInfo newsInfo = new NewsInfo();
							// Android's JSONObject.getString throws JSONException when a key is
							// absent, so one missing field ends the loop in the catch and sends
							// code 5 with nothing cached.
							String articleId = newInfoObject
									.getString("article_id");
							if (articleId != null) {
								newsInfo.setActicleId(articleId);
							}
							String title = newInfoObject.getString("title");
							if (title != null) {
								newsInfo.setTitle(title);
							}
							String category = newInfoObject
									.getString("category");
							if (category != null) {
								newsInfo.setCategory(category);
							}
							String curPage = newInfoObject.getString("cur_page");
							if (curPage != null) {
								newsInfo.setCurPage(curPage);
							}
							String stockCodes = newInfoObject
									.getString("stock_codes");
							if (stockCodes != null) {
								newsInfo.setStockCodes(stockCodes);
							}
							String totalPage = newInfoObject
									.getString("total_page");
							if (totalPage != null) {
								newsInfo.setTotalPage(totalPage);
							}
							String publishDate = newInfoObject
									.getString("publish_date");
							if (publishDate != null) {
								newsInfo.setPublishDate(publishDate);
							}
							String keyword = newInfoObject.getString("keyword");
							if (keyword != null) {
								newsInfo.setKeyword(keyword);
							}
							String producedId = newInfoObject
									.getString("product_id");
							if (producedId != null) {
								newsInfo.setProductId(producedId);
							}
							String direction = newInfoObject
									.getString("direction");
							if (direction != null) {
								newsInfo.setDirection(direction);
							}
							String indexIds = newInfoObject
									.getString("index_ids");
							if (indexIds != null) {
								newsInfo.setIndexIds(indexIds);
							}
							dataList.add(newsInfo);
						}
					}
					// The list is cached before transferAction runs, so it is already in place
					// when the callback is dispatched.
					mCache.addCacheItem("ZixunInfoRuquest", dataList);

					Bundle bundle = new Bundle();
					bundle.putInt("flag", 1);
					messageAction.transferAction(
							0, bundle,
							action.update());
				} else {
					Bundle bundle = new Bundle();
					// The server's numeric code travels as a string, e.g. -1 becomes "-1", so
					// receivers must read it with getString.
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", errorMessage);
					messageAction.transferAction(
							1, bundle,
							action.update());
				}
			} else {
				Logger.info(RequestTemplate.class, "获取数据失败");
				// The no-reply and exception paths pass a null Bundle, so receivers of codes 2 and
				// 5 must not assume one exists.
				messageAction.transferAction(
						2, null,
						action.update());
			}
		} catch (Exception e) {
			Logger.info(RequestTemplate.class, "异常", e);
			messageAction.transferAction(
					5, null,
					action.update());
		}
	}
}
