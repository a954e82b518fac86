/*
 * Loads the subscription list for the info screen and hands it to a UI callback through the
 * MessageAction. handler first looks for a list cached under "subscriptionList" and, if one is
 * present, sends it unchanged. Otherwise it posts param to the configured URL_HTTP address,
 * decodes the reply with the configured CHARSET, and builds one InfoSubscriptionEntity per result
 * row, enriched from the cached "prolist" map. On success it sends code 1 with an
 * InfoSubscriptionCustMessageAction callback, and on error code -2 it sends code 4 with
 * LoginOtherPlaceAction. Every other outcome goes through sendFailed as code -1.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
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
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.InfoSubscriptionEntity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InfoSubscriptionCustRequest implements CallBack.SchedulerCallBack {


	private int pageCache;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private String errorMessage;
	private byte[] buff;
	private String data;
	private String urlpath;
	private Parameter param = null;
	/**
	 * Rebuilt on each successful request; when the cached list is sent instead, this field is left
	 * untouched.
	 */
	public ArrayList<InfoSubscriptionEntity> subscriptionList;
	

	public InfoSubscriptionCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		
		List<InfoSubscriptionEntity> list = (List<InfoSubscriptionEntity>) memberCache.getCacheItem("subscriptionList");
		if(list==null||list.isEmpty()){//缓存中订阅数据为空，则发送请求数据
			
			User.getInstance().addUniqueLoginParam(param);
			
			try {
				HttpRequest request = new HttpRequest();

				buff = request.post(urlpath, param);

				// A null response body is reported as a failure, like an error code.
				if (buff != null) {
					// The charset name comes from config; an unknown name throws
					// UnsupportedEncodingException, which is caught below and reported through
					// sendFailed.
					data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));

					Log.i("最新数据", data);

					DefaultResults results = new DefaultResults(data);

					int errorCode = results.errorCode();
					errorMessage = results.errorMessage();

					// 请求成功
					if (errorCode == 0) {
						
						subscriptionList = new ArrayList<InfoSubscriptionEntity>();
						// prolist maps product_id to a list of strings; a missing "prolist" entry
						// leaves every row without product details.
						HashMap<String, ArrayList<String>> prolist = (HashMap<String, ArrayList<String>>) memberCache.getCacheItem("prolist");
						if (results != null && results.size() > 0) {
							// do/while reads the current row before advancing, so the first row is
							// read without an earlier call to next(); the loop ends when next()
							// returns false.
							do {
								InfoSubscriptionEntity infoSubscriptionEntity = new InfoSubscriptionEntity();
								infoSubscriptionEntity.setProduct_name(results.getString("productName"));
								infoSubscriptionEntity.setProduct_id(results.getString("product_id"));
								infoSubscriptionEntity.setProbation_term(results.getString("probation_term"));
								infoSubscriptionEntity.setCreate_date(results.getString("create_date"));
								infoSubscriptionEntity.setProbation_term_unit(results.getString("probation_term_unit"));
										
								ArrayList<String> productList = prolist != null ? prolist.get(results.getString("product_id")) : null;
								
								if(productList!=null){
									
									// The first element of the product entry replaces the
									// create_date taken from the row, and the remaining elements
									// become the title.
									infoSubscriptionEntity.setCreate_date(productList.get(0));
									StringBuilder builder = new StringBuilder(256);
									for(int i = 1; i < productList.size(); i++){
										builder.append("<br/>" + productList.get(i));
									}
									// Removes the leading five-character "<br/>" so separators sit
									// only between items: ["d","A","B"] gives create_date "d" and
									// title "A<br/>B". A one-element entry leaves an empty title,
									// because replace clamps its end to the builder's length.
									builder.replace(0, 5, "");	
									
									infoSubscriptionEntity.setTitle(builder.toString());
								}
								
								subscriptionList.add(infoSubscriptionEntity);

							} while (results.next());
						}
						// The entities travel as the single element of another list under "list",
						// with "key" set to "true", so a reader must take element 0 to get them.
						Bundle b = new Bundle();
						ArrayList list2 = new ArrayList();
						list2.add(subscriptionList);
						b.putString("key", "true");
						b.putParcelableArrayList("list", list2);
						//回调线程运行回调事件
						messageAction.transferAction(1, b, new InfoSubscriptionCustMessageAction().custInfo());

						// 失败，异地登录
					} else if (-2 == errorCode) {
						// Code 4 with no bundle hands control to the log-in-elsewhere callback.
						messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
					} else {
						sendFailed(messageAction);
					}
				} else {
					sendFailed(messageAction);
				}
			} catch (UnsupportedEncodingException e) {
				// Both catch branches log and then report failure, so an exception still ends in a
				// code -1 message.
				Logger.info(getClass(), "将JSON字符编码转换成gbk格式时出现异常", e);
				sendFailed(messageAction);
			} catch (Exception e) {
				Logger.info(getClass(), "获取资讯要闻信息时出现异常", e);
				sendFailed(messageAction);
			}
			
		}else{

			// The cached list is sent with the same bundle layout and callback as a fresh
			// download.
			Bundle b = new Bundle();
			ArrayList list2 = new ArrayList();
			list2.add(list);
			b.putString("key", "true");
			b.putParcelableArrayList("list", list2);
			//回调线程运行回调事件
			messageAction.transferAction(1, b, new InfoSubscriptionCustMessageAction().custInfo());

		}
		

	}
	/**
	 * Sends code -1 with no bundle; the callback acts only when it runs with a MainActivity
	 * context.
	 */
	private void sendFailed(MessageAction messageAction) {
		messageAction.transferAction(-1,null,new CallBack.MessageCallBack() {
			
			@Override
			public void handler(Context context, int code, Bundle b) {
				if(context instanceof MainActivity){
					toggle(context);
				}
				
			}
		});
	}

	/**
	 * Calls toggleDaoduLayer(true) on the fragment tagged "infoFragment" when one is attached, and
	 * does nothing otherwise.
	 */
	private void toggle(Context context){
		
		MainActivity mainActivity = (MainActivity) context;
		InfoFragment infoFragment = (InfoFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("infoFragment");
		if(infoFragment!=null){
			infoFragment.toggleDaoduLayer(true);
		}
	}
}
