/*
 * Loads one article for InfoSubscriptionActivity, from local databases when there is no network
 * and from the HTTP service otherwise. Offline, it takes the first publish date stored in
 * DaoduOpenDao for the product_id, then the first WZOpenDao entry for that product and date.
 * Online, it posts param to the configured URL and reads the current row's content, publish_date
 * and article_id. If mapArrayList ends up filled, the one-row list is sent with code 1 to the
 * InfoSubscriptionActivityCustMessageAction display callback. Early returns and a null list send
 * no display update; only error code -2 sends code 4 to LoginOtherPlaceAction.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.Db.DaoduOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZOpenDao;
import com.jalvirex.sidiinfo.sz.Db.WZinfoEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 单条数据请求类
 */
public class InfoSubscriptionActivityCustReqest implements CallBack.SchedulerCallBack {
	private Parameter param = null;
	private Context context = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private String errorInfo;
	private String errorMessage;
	/**
	 * The network check runs on each handler call, so the same request object can take either
	 * branch.
	 */
	private Net net = Net.getInstance();
	public ArrayList<Map<String, String>> mapArrayList;
	public InfoSubscriptionActivityCustReqest(Parameter param,Context context) {
		this.param = param;
		this.context = context;
	}

	@Override
	public void handler(MessageAction message) {
		if (!net.isNetworkConnected()) {
			mapArrayList = new ArrayList<Map<String, String>>();
			DaoduOpenDao openDao = DaoduOpenDao.getInstance();
			ArrayList<String> productList = null;
			// Each DAO's begin, query, commit and close sequence is locked on its singleton, so
			// other threads using that instance cannot interleave with it.
			synchronized (openDao) {
				openDao.beginTrans();
				// product_id must parse as an integer here; a non-numeric value throws
				// NumberFormatException, and this branch has no catch.
				productList = openDao.queryByProductID(Integer.parseInt(param.getString("product_id")));
				openDao.commit();
				openDao.close();
			}
			//取到相关数据
			if (productList == null || productList.isEmpty()) {
				// With no stored date the method returns at once, and the screen gets no callback.
				return;
			}
			// Only the first date is used, so the order of the query's results decides which
			// article is shown.
			String publish_date = String.valueOf(productList.get(0));
			WZOpenDao wzOpenDao = WZOpenDao.getInstance();
			ArrayList<WZinfoEntity> infoList = null;
			synchronized (wzOpenDao) {
				wzOpenDao.beginTrans();
				infoList = wzOpenDao.queryByProductID(param.getString("product_id"),publish_date);
				wzOpenDao.commit();
				wzOpenDao.close();
			}
			//取到相关数据
			if (infoList == null || infoList.isEmpty()) {
				return;
			}
			// Only the first stored entry becomes a row; no title is put for offline rows.
			WZinfoEntity entity = infoList.get(0);
			Map<String, String> map = new HashMap<String, String>();
			map.put("content", entity.getContent());
			map.put("publish_date",
					entity.getPublish_date());
			map.put("article_id",
					String.valueOf(entity.getArticle_id()));
			mapArrayList.add(map);
		} else {
			// Reset to null so that an error code, a null reply or an exception makes the final
			// check return without updating the view.
			mapArrayList = null;
			url = ConfigStore.getConfigValue("system", "URL_HTTP");
			User.getInstance().addUniqueLoginParam(param);

			try {
				HttpRequest request = new HttpRequest();
				buff = request.post(url, param);
				if (buff != null) {
					data = new String(buff, ConfigStore.getConfigValue(
							"system", "CHARSET"));
					DefaultResults result = new DefaultResults(data);
					int temp = result.errorCode();
					errorMessage = result.errorMessage();

					if (temp == 0) {
						// Only the current row is read with no next() loop, so any further rows in
						// the reply are ignored.
						mapArrayList = new ArrayList<Map<String, String>>();
						Map<String, String> map = new HashMap<String, String>();
						map.put("content", result.getString("content"));
						map.put("publish_date",
								result.getString("publish_date"));
						map.put("article_id",
								result.getString("article_id"));
						mapArrayList.add(map);
					} else {
						// Other nonzero codes send nothing.
						if (-2 == temp) {
							message.transferAction(
									4, null,
									new LoginOtherPlaceAction().update());
						} 
					}
				} else {

					// A null reply is only logged, and mapArrayList stays null.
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
		// 刷新显示视图
		if (mapArrayList == null) {
			return;
		}
		Bundle bundle = new Bundle();
		// The row list is element 0 of the wrapper, matching what the display callback reads.
		ArrayList list = new ArrayList();
		list.add(mapArrayList);
		bundle.putParcelableArrayList("list", list);
		InfoSubscriptionActivityCustMessageAction custMessage = new InfoSubscriptionActivityCustMessageAction();
		message.transferAction(1, bundle, custMessage.custInfo());
	}

	
}
