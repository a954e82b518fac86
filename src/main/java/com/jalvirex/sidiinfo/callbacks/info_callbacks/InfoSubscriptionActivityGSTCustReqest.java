/*
 * Fetches the rows for InfoSubscriptionActivity's list view as a scheduler callback. It posts
 * param, with the login parameters added, to the configured URL, decodes the reply with the
 * configured charset and, on error code 0, turns every row into a map of content, publish_date and
 * title, with RN prefixed to each content. The rows go inside a one-element list under "list",
 * with code 1, to the InfoSubscriptionActivityGSTCustMessageAction callback. Error code -2 sends
 * code 4 through LoginOtherPlaceAction; other error codes, a null reply and exceptions are only
 * logged, so the screen gets no callback.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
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
import java.util.Map;

/**
 * 股市通数据请求类
 */
public class InfoSubscriptionActivityGSTCustReqest implements CallBack.SchedulerCallBack {
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private String errorInfo;
	private String errorMessage;
	/**
	 * Six non-breaking space entities, which indent each content when it is rendered as HTML.
	 */
	private final String RN = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
	public ArrayList<Map<String, String>> mapArrayList;
	public InfoSubscriptionActivityGSTCustReqest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction message) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults result = new DefaultResults(data);
				int temp = result.errorCode();
				errorMessage = result.errorMessage();
				// Recreated on each reply, so the public field holds only the latest rows.
				mapArrayList = new ArrayList<Map<String, String>>();
				if (temp == 0) {
					// A successful reply with no rows still sends code 1, with an empty list.
					if (result != null && result.size() > 0) {
						// The do-while reads the current row before calling next(), so every row
						// from the first to the last is added.
						do {
							Map<String, String> map = new HashMap<String, String>();
							map.put("content",
									RN + result.getString("content"));
							map.put("publish_date",
									result.getString("publish_date"));
							map.put("title", result.getString("title"));
							mapArrayList.add(map);
						} while (result.next());
					}

					Bundle bundle = new Bundle();
					ArrayList list = new ArrayList();
					list.add(mapArrayList);
					bundle.putParcelableArrayList("list", list);
					// 刷新显示视图
					InfoSubscriptionActivityGSTCustMessageAction chooseDateCustMessageAction = new InfoSubscriptionActivityGSTCustMessageAction();
					message.transferAction(1,
							bundle, chooseDateCustMessageAction.custInfo());
				} else {
					// Only -2 gets a callback; other non-zero codes end the call silently.
					if (-2 == temp) {
						message.transferAction(
								4, null,
								new LoginOtherPlaceAction().update());
					}
				}
			} else {
				Logger.info(InfoItemCustRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
			}

		} catch (UnsupportedEncodingException ex) {
			Logger.info(InfoItemCustRequest.class,
					"将JSON字符编码转换成gbk格式时出现异常", ex);
			ex.printStackTrace();
		} catch (Exception ex) {
			Logger.info(InfoItemCustRequest.class, "获取资讯要闻信息时出现异常", ex);
			ex.printStackTrace();
		}
	}
}
