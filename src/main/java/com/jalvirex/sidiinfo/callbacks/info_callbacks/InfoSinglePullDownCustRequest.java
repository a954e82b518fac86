/*
 * Handles a pull-down refresh of the single-column list on the scheduler side. It adds the
 * unique-login parameters from User, checks connectivity, posts to the configured URL and parses
 * the result rows into InfoListEntity objects. The outcome goes to
 * InfoSinglePullDownCustMessageAction as message 1: key "true" with the list, "no_data" for an
 * empty result, or "ref-net" when offline or on any failure. Error code -2 is the exception, sent
 * as message 4 to LoginOtherPlaceAction. Every UI callback is built fresh for each message it
 * sends.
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
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**  
 * 用户点击下拉刷新栏目父类对象请求
 * 主要上场要处理的工作是提取服务器返回的json报文，把数据信息提取出来转为List<InfoListEntity>并通过消息传递给界面更新
 */  
public class InfoSinglePullDownCustRequest implements CallBack.SchedulerCallBack {
	/**
	 * 读取行情信息各板快的缓存对象
	 */
	DataCache cache;
	/**
	 * 读行情信息取各板块的缓存信息中对象
	 */
	MemberCache memberCache;
	/**
	 * 行情信息页面各模块数据读取系统配置文件的请求url
	 */
	String urlpath = null;
	/**
	 * 返回集合里封装的实体对象类属性信息的实体集合
	 */
	public ArrayList<InfoListEntity> infoSingleEntityList;
	/***
	 * 通过http请求接口对象返回的json字符串
	 */
	String data;
	/***
	 * 通过http请求接口对象传递的请求参数序列
	 */
	private Parameter param = null;
	/***
	 * 通过http请求接口对象返回的byte型数组
	 */
	private byte[] buff = null;
	/***
	 * http请求过程中返回的可能错误信息
	 */
	private String errorMessage;
	/***
	 * 缓存的行情信息模块的分类标识
	 */
	private int pageCache;
	
	/**
	 * 构造函数，传入http参数用户http请求方法中
	 * @param param
	 */
	public InfoSinglePullDownCustRequest(Parameter param) {
		// The constructor only stores the parameters; the login parameters are added later, in
		// handler().
		super();
		this.cache = DataCache.getInstance();
		this.memberCache = cache.getCache();
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		// The login parameters are added to the same Parameter object the constructor stored, so
		// the post below includes them.
		User.getInstance().addUniqueLoginParam(param);
		// When the device reports no network connection, no request is made and the screen gets
		// "ref-net" straight away.
		if (Net.getInstance().isNetworkConnected()) {
			try {
				HttpRequest request = new HttpRequest();
				buff = request.post(urlpath, param);
				if (buff != null) {
					data = new String(buff, ConfigStore.getConfigValue("system",
							"CHARSET"));
					// The whole decoded reply is logged before it is parsed.
					Log.e("行业第二次数据", data);
					DefaultResults defaultResults = new DefaultResults(data);
					int errorCode = defaultResults.errorCode();
					errorMessage = defaultResults.errorMessage();
					if (errorCode == 0) {
						infoSingleEntityList = new ArrayList<InfoListEntity>();
						// Checking size() > 0 first keeps the do-while from reading a row when the
						// result is empty; an empty result goes to the "no_data" branch instead.
						if(defaultResults != null &&defaultResults.size() > 0){
							// Rows are read in reply order: each pass copies the current row's
							// fields, then next() moves on, until it returns false.
							do {
								InfoListEntity infoSingleEntity = new InfoListEntity();
								infoSingleEntity.setTitle(defaultResults										
										.getString("title"));
								infoSingleEntity.setCategory(defaultResults										
										.getInteger("category"));
								infoSingleEntity.setArticle_id(defaultResults										
										.getInteger("article_id"));
								infoSingleEntity.setCur_page(defaultResults										
										.getInteger("cur_page"));
								infoSingleEntity.setTotal_page(defaultResults										
										.getInteger("total_page"));
								infoSingleEntity.setStock_codes(defaultResults										
										.getString("stock_codes"));
								infoSingleEntity.setTime(defaultResults.getString("publish_date"));
								infoSingleEntity.setProduct_id(defaultResults										
										.getInteger("product_id"));
								infoSingleEntity.setDirection(defaultResults										
										.getInteger("direction"));
								infoSingleEntity.setKeyword(defaultResults										
										.getString("keyword"));
								infoSingleEntity.setIndex_ids(defaultResults										
										.getString("index_ids"));
								infoSingleEntityList.add(infoSingleEntity);
							} while (defaultResults.next());			
							Bundle bundle = new Bundle();
							bundle.putString("key", "true");
							// The entity list is wrapped as the single element of this list; the
							// receiver's updateUI reads element 0 of the "list" entry.
							ArrayList list = new ArrayList();
							list.add(infoSingleEntityList);
							bundle.putParcelableArrayList("list", list);
							// Key "true" makes the receiver stop the refresh, prepend entities it
							// does not already hold, and redraw.
							messageAction.transferAction(1,bundle,new InfoSinglePullDownCustMessageAction().custInfo());
						}else if(defaultResults.size() == 0){
							//没有新数据时通知界面
							Bundle bundle = new Bundle();
							// This bundle carries no list; the receiver stops the refresh, shows a
							// "nothing new" toast and marks the refresh finished.
							bundle.putString("key", "no_data");
							messageAction.transferAction(1,bundle,new InfoSinglePullDownCustMessageAction().custInfo());
						}
						
					} else {
						// Code -2 sends message id 4 to the login-elsewhere handler with no
						// bundle; other nonzero codes send "ref-net", so the refresh stops.
						if(-2 == errorCode){//踢人下线
							messageAction.transferAction(4,null, new LoginOtherPlaceAction().update());		
						} else {
							sendRefreshFailed(messageAction);
						}
					}
				} else {
					// No data came back; the UI gets "ref-net" so the refresh spinner stops.
					Logger.info(InfoSinglePullDownCustRequest.class, "post returned no data");
					sendRefreshFailed(messageAction);
				}
			} catch (Exception e) {
				// Failures in posting, decoding or parsing all become the same "ref-net" message,
				// so the refresh spinner is stopped either way.
				sendRefreshFailed(messageAction);
			}
		}else{
			// This bundle matches the one built by sendRefreshFailed.
			Bundle bundle = new Bundle();
			bundle.putString("key", "ref-net");
			InfoSinglePullDownCustMessageAction infoSingleCustMessageActionSecond = new InfoSinglePullDownCustMessageAction();
			messageAction.transferAction(1,bundle,infoSingleCustMessageActionSecond.custInfo());
		}
	}

	/**
	 * Sends message 1 with only key "ref-net", which the receiver answers by stopping the refresh
	 * and showing a network toast.
	 */
	private void sendRefreshFailed(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "ref-net");
		messageAction.transferAction(1, bundle, new InfoSinglePullDownCustMessageAction().custInfo());
	}
}
