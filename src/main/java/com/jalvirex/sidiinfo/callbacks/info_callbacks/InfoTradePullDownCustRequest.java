/*
 * Runs a pull-down refresh of the trade list. param first passes through User's
 * addUniqueLoginParam, then the network is checked and the request posted. Each returned row is
 * parsed into an InfoListEntity, and the list goes to the pull-down message action as message 1.
 * infoTradeEntityList is replaced on each zero-code response and holds the latest refresh.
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
 * Handles a pull-down refresh, posting one of these keys: "true" with rows, "no_data", or
 * "ref-net" when offline or the request fails. A -2 code redirects to re-login instead.
 */
public class InfoTradePullDownCustRequest implements CallBack.SchedulerCallBack
{
	String data;
	String errorMessage;
	private int pageCache;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();// 获取缓存对象
	String urlpath = null;;
	private Parameter param = null;
	private byte[] buff  = null;
	public ArrayList<InfoListEntity> infoTradeEntityList;

	// 构造方法转递参数
	public InfoTradePullDownCustRequest(Parameter param) 
	{
		this.param = param;
	}

	/**
	 * Logs the exception, or the text "null" when none is given, then sends key "ref-net". It is
	 * used both for unrecognised codes and for thrown exceptions.
	 */
	private void notifyRefreshFailed(MessageAction messageAction, Exception e)
	{
		Logger.info(InfoTradePullDownCustRequest.class, String.valueOf(e));
		Bundle bundle = new Bundle();
		bundle.putString("key", "ref-net");
		messageAction.transferAction(1, bundle, new InfoTradeCustPullDownMessageAction().custInfo());
	}

	@Override
	public void handler(MessageAction messageAction) 
	{
		// 添加请求服务器地址
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Added before the network check, so param is changed even when nothing is sent.
		User.getInstance().addUniqueLoginParam(param);// 拼装token接口参数
		// 需做网络判断，没网时通知界面
		if (Net.getInstance().isNetworkConnected()) 
		{
			try 
			{
				// 发送请求
				HttpRequest request = new HttpRequest();
				buff = request.post(urlpath, param);
				if (null != buff) 
				{
					data = new String(buff, ConfigStore.getConfigValue("system",
							"CHARSET"));
					Log.e("行业下拉刷新数据", data);
					DefaultResults defaultResults = new DefaultResults(data);
					// 获取返回的错误码
					int errorCode = defaultResults.errorCode();
					// 获取错误信息
					errorMessage = defaultResults.errorMessage();
					if (errorCode == 0) 
					{
						// A new list is made for each successful response, so rows never
						// accumulate across refreshes.
						infoTradeEntityList = new ArrayList<InfoListEntity>();
						// defaultResults cannot be null here, so size() alone picks between the
						// row branch and the empty branch.
						if ((null != defaultResults)
								&& (defaultResults.size() > 0)) 
						{
							do {
								InfoListEntity infoTradeEntity = new InfoListEntity();
								infoTradeEntity.setTitle(defaultResults
										.getString("title"));
								infoTradeEntity.setCategory(defaultResults
										.getInteger("category"));
								infoTradeEntity.setArticle_id(defaultResults
										.getInteger("article_id"));
								infoTradeEntity.setCur_page(defaultResults
										.getInteger("cur_page"));
								infoTradeEntity.setTotal_page(defaultResults
										.getInteger("total_page"));
								infoTradeEntity.setStock_codes(defaultResults
										.getString("stock_codes"));
								infoTradeEntity.setTime(defaultResults
										.getString("publish_date"));
								infoTradeEntity.setProduct_id(defaultResults
										.getInteger("product_id"));
								infoTradeEntity.setDirection(defaultResults
										.getInteger("direction"));
								infoTradeEntity.setKeyword(defaultResults
										.getString("keyword"));
								infoTradeEntity.setIndex_ids(defaultResults
										.getString("index_ids"));

								infoTradeEntityList.add(infoTradeEntity);// 把实体对象放入list集合中

							} while (defaultResults.next());
							
							Bundle bundle = new Bundle();
							bundle.putString("key", "true");
							ArrayList list = new ArrayList();
							list.add(infoTradeEntityList);
							bundle.putParcelableArrayList("list", list);
							// 设置参数传递
							messageAction.transferAction(
									1, bundle,
									new InfoTradeCustPullDownMessageAction()
											.custInfo());
							
						}//下拉刷新没有数据
						else if(defaultResults.size()==0)
						{
							Bundle  bundle=new Bundle();
							bundle.putString("key", "no_data");
						    InfoTradeCustPullDownMessageAction infoTradeCustMessageActionSecond = 
								new InfoTradeCustPullDownMessageAction();
						   //设置参数传递
						   messageAction.transferAction(1, 
                                        bundle, infoTradeCustMessageActionSecond.custInfo());
					    }
						
					}else if (-2 == errorCode) 
					{// 在其他地方登陆
						// No refresh key is sent for -2; the re-login action arrives as message 4
						// instead.
						messageAction.transferAction(4, 
					               null, new LoginOtherPlaceAction().update());
					}else
					{// other codes stop the refresh as a failure does
						notifyRefreshFailed(messageAction, null);
					}
				}else {
					Logger.info(InfoTradeCustRequestSecond.class, errorMessage);
				}
			} catch (Exception e) 
			{
				// Catches any exception from the post, decoding or parsing, including one thrown
				// after a message was already sent.
				notifyRefreshFailed(messageAction, e);
			}
		}
		else
		{
			// Offline, the request is never made; the same "ref-net" key as a failure is sent, but
			// without notifyRefreshFailed's logging.
			Bundle  bundle=new Bundle();
			bundle.putString("key", "ref-net");
		    
		    InfoTradeCustPullDownMessageAction infoTradeCustMessageActionSecond = 
					new InfoTradeCustPullDownMessageAction();
		   //设置参数传递
		    messageAction.transferAction(1, 
                                     bundle, infoTradeCustMessageActionSecond.custInfo());
		}
	}
}
