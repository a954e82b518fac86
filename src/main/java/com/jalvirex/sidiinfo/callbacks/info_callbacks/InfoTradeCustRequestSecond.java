/*
 * Posts the given parameters to the configured server, turns each returned row into an
 * InfoListEntity and sends the list as message 1 with key "true". A null body, a non-zero code or
 * an exception instead sends key "net" through sendNetFailed. Either way, the second trade message
 * action receives the post.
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
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class InfoTradeCustRequestSecond implements CallBack.SchedulerCallBack
{
	String data;
	String errorMessage;
	private int pageCache;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();// 获取缓存对象
	private Parameter param = null;
	private byte[] buff  = null;
	String urlpath = null;
	/**
	 * Rebuilt on every zero-code response; a failed request leaves the previous list in place.
	 */
	public ArrayList<InfoListEntity> infoTradeEntityList;

	// 构造方法转递参数
	public InfoTradeCustRequestSecond(Parameter param) 
	{
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) 
	{
		Log.e("trade","trade1");
		// 添加请求服务器地址
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		
		try 
		{
			// 发送请求
			HttpRequest request = new HttpRequest();
			buff = request.post(urlpath, param);
			if(null != buff)
			{
			Log.e("trade","trade02");
			data = new String(buff,ConfigStore.getConfigValue("system", "CHARSET"));
			DefaultResults defaultResults =  new DefaultResults(data);
			// 获取返回的错误码
			int errorCode = defaultResults.errorCode();
			// 获取错误信息
			errorMessage = defaultResults.errorMessage();
			if(errorCode==0)
			{
				Log.e("trade","trade03");
				infoTradeEntityList = new ArrayList<InfoListEntity>();
				// 循环提取数据
				do {
						InfoListEntity infoTradeEntity = new InfoListEntity();
						infoTradeEntity.setTitle(defaultResults.getString("title"));
						infoTradeEntity.setCategory(defaultResults.getInteger("category"));
						infoTradeEntity.setArticle_id(defaultResults.getInteger("article_id"));
						infoTradeEntity.setCur_page(defaultResults.getInteger("cur_page"));
						infoTradeEntity.setTotal_page(defaultResults.getInteger("total_page"));
						infoTradeEntity.setStock_codes(defaultResults.getString("stock_codes"));
						infoTradeEntity.setTime(defaultResults.getString("publish_date"));
						infoTradeEntity.setProduct_id(defaultResults.getInteger("product_id"));
						infoTradeEntity.setDirection(defaultResults.getInteger("direction"));
						infoTradeEntity.setKeyword(defaultResults.getString("keyword"));
						infoTradeEntity.setIndex_ids(defaultResults.getString("index_ids"));

						infoTradeEntityList.add(infoTradeEntity);// 把实体对象放入list集合中
					
				} while (defaultResults.next());
				//设置请求成功标记
				Bundle bundle=new Bundle();
				bundle.putString("key", "true");
				ArrayList list = new ArrayList();
				// The whole list becomes the single element of the parcelable list, the same shape
				// updateUI in InfoTradeCustRequest sends.
				list.add(infoTradeEntityList);
				bundle.putParcelableArrayList("list", list);
				//设置参数传递
				messageAction.transferAction(1, 
                                       bundle, new InfoTradeCustMessageActionSecond().custInfo());
			}
			else
			 {
				//设置请求异常标记
				sendNetFailed(messageAction);
			 }
			}
			else 
			{
				// No response was parsed on this path, so errorMessage holds an earlier call's
				// value, or null on the first call.
				Logger.info(InfoTradeCustRequestSecond.class, errorMessage);
				sendNetFailed(messageAction);
			}
		} catch (Exception e) 
		{
			sendNetFailed(messageAction);
		}
	}

	/**
	 * Sends key "net" with no list; that key is how this action marks a failure.
	 */
	private void sendNetFailed(MessageAction messageAction)
	{
		Bundle bundle=new Bundle();
		bundle.putString("key", "net");
		messageAction.transferAction(1, bundle, new InfoTradeCustMessageActionSecond().custInfo());
	}
}
