/*
 * Runs a request for one chosen date's article as a scheduler callback. It posts param to the
 * configured HTTP URL, decodes the reply with the configured charset and parses it with
 * DefaultResults. Each result row becomes a map of content, publish_date and title; rows from a
 * one-row reply also carry article_id and get an empty title when none is present. The rows are
 * wrapped, with product_id, in a Bundle and sent with code 1 to
 * InfoSubscriptionActivityChooseDateCustMessageAction's display callback. A successful reply with
 * no rows sends code 333, error code -2 sends code 4 to LoginOtherPlaceAction, and other errors, a
 * null reply and exceptions send code 2.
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
 * 整版阅读时数据请求类
 */
public class InfoSubscriptionActivityChooseDateCustReqest implements CallBack.SchedulerCallBack {
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private String errorInfo;
	private String errorMessage;
    public ArrayList<Map<String, String>> mapArrayList;
	public InfoSubscriptionActivityChooseDateCustReqest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction message) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// User adds its login parameters to param before the post, so the request carries them
		// along with the caller's fields.
		User.getInstance().addUniqueLoginParam(param);
		InfoSubscriptionActivityChooseDateCustMessageAction chooseDateCustMessageAction = new InfoSubscriptionActivityChooseDateCustMessageAction();
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			// A null reply skips parsing and takes the failure branch, which still notifies the
			// screen with code 2.
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Logger.info(
						InfoSubscriptionActivityChooseDateCustReqest.class,
						"整版阅读请求返回：" + data);

				DefaultResults result = new DefaultResults(data);
				int temp = result.errorCode();
				errorMessage = result.errorMessage();
				// The list is replaced on each call, so the public field holds only rows from the
				// latest reply.
				mapArrayList = new ArrayList<Map<String, String>>();

				if (temp == 0) {
					// The do-while reads the current row before the first next() call, so a
					// one-row reply still yields exactly one map; next() returning false ends the
					// loop.
					if(result !=null && result.size() == 1){//处理只有一条数据的情况
						do {
							Map<String, String> map = new HashMap<String, String>();
							map.put("content", result.getString("content"));
							map.put("publish_date",
									result.getString("publish_date"));
							map.put("article_id",
									result.getString("article_id"));
							// A failure while reading title is caught here, so the row is still
							// added, only without a title key.
							try {
								if(result.getString("title") !=null ){
									map.put("title", result.getString("title"));
								}else{
									map.put("title", "");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							mapArrayList.add(map);
						} while (result.next());
						
						Bundle bundle = new Bundle();
						bundle.putString("product_id", param.getString("product_id"));
						// 设置数据
						ArrayList list = new ArrayList();
						list.add(mapArrayList);
						bundle.putParcelableArrayList("list", list);
						// 刷新显示视图
						message.transferAction(1, bundle, chooseDateCustMessageAction.custInfo());
					}else if(result !=null && result.size() > 1){
						do {
							Map<String, String> map = new HashMap<String, String>();
							map.put("content", result.getString("content"));
							map.put("publish_date",
									result.getString("publish_date"));
							map.put("title", result.getString("title"));
							mapArrayList.add(map);
						} while (result.next());
						
						Bundle bundle = new Bundle();
						bundle.putString("product_id", param.getString("product_id"));
						// 设置数据
						ArrayList list = new ArrayList();
						list.add(mapArrayList);
						bundle.putParcelableArrayList("list", list);
						// 刷新显示视图
						message.transferAction(1, bundle, chooseDateCustMessageAction.custInfo());
					}else{//处理没有数据的情况	
						// Code 333 with a null bundle tells the display that the reply succeeded
						// but held no rows.
						message.transferAction(333, null, chooseDateCustMessageAction.custInfo());
					}

				} else {
					// -2 is kept apart from other error codes and goes to a different callback
					// with code 4.
					if (-2 == temp) {
						message.transferAction(
								4, null,
								new LoginOtherPlaceAction().update());
					} else {
						message.transferAction(2,
								null, chooseDateCustMessageAction.custInfo());
					}
				}
			} else {
				// 通知显示失败消息
				message.transferAction(2, null,
						chooseDateCustMessageAction.custInfo());
				Logger.info(InfoItemCustRequest.class, errorMessage);
				Log.e("InfoItemCustRequest", errorMessage);
			}

		} catch (UnsupportedEncodingException ex) {
			Logger.info(InfoItemCustRequest.class,
					"将JSON字符编码转换成gbk格式时出现异常", ex);
			ex.printStackTrace();
			message.transferAction(2, null, chooseDateCustMessageAction.custInfo());
		} catch (Exception ex) {
			Logger.info(InfoItemCustRequest.class, "获取资讯要闻信息时出现异常", ex);
			ex.printStackTrace();
			message.transferAction(2, null, chooseDateCustMessageAction.custInfo());
		}
	}

	
}
