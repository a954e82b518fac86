/*
 * Sends the stored request parameters by HTTP POST to the URL in configuration, decoding the reply
 * with the configured charset. On error code 0 it turns every result row into an InfoListEntity
 * and passes the list to the screen as message 1 with key "true". Any other outcome sends message
 * 1 with key "net" instead: a null reply, a nonzero error code or any exception. Both kinds of
 * message carry the callback from InfoSingleCustMessageActionSecond.custInfo(). The constructor
 * captures the parameters, and handler() reads the URL and charset again on each call.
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

/**  
 * 用户点中资讯中的单个栏目是第二次加载此类的请求对象
 * 主要上场要处理的工作是提取服务器返回的json报文，把数据信息提取出来转为List<InfoListEntity>并通过消息传递给界面更新
 */  
public class InfoSingleCustRequestSecond implements CallBack.SchedulerCallBack {
	/**
	 * 加载更多数据请求以下Cache对象需用到接收返回值
	 */
	DataCache cache;
	/**
	 * 加载更多数据请求以下MemberCache对象需用到接收返回值
	 * 外部库框架中封装的MemberCache对象
	 */
	MemberCache memberCache;
	/**
	 * 加载更多数据读取系统配置文件的请求url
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
	
	/***
	 * 构造函数，传入http参数用户http请求方法中
	 * @param param
	 */
    public InfoSingleCustRequestSecond(Parameter param) {
		super();
		// The shared DataCache singleton and its MemberCache are fetched once per request object,
		// when it is constructed.
		this.cache = DataCache.getInstance();
		this.memberCache = cache.getCache();
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		Log.e("single", "single1");
		// The URL is read at the start of every call, so a change to the "URL_HTTP" setting takes
		// effect on the next request.
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		try {
			HttpRequest request = new HttpRequest();
			// The post runs synchronously inside handler(); a null result sends the "net" message
			// from the else branch below.
			buff = request.post(urlpath, param);
			if (buff != null) {
				Log.e("single", "single2");
				// The charset name comes from configuration; an unknown name throws
				// UnsupportedEncodingException, which is caught below and reported to the UI.
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				// DefaultResults wraps the decoded text, and an error code of 0 is the only value
				// treated as success.
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				errorMessage = defaultResults.errorMessage();
				if (errorCode == 0) {
					Log.e("single", "single3");
					infoSingleEntityList = new ArrayList<InfoListEntity>();
					// The do-while reads the current row before calling next(), and stops when
					// next() returns false; a reply with three rows yields three entities, in
					// reply order.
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
    					// The server's "publish_date" field is stored with setTime.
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
					//把解析出的数据传递给界面更新
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					// The wrapper holds the entity list as its only element, so a receiver reads
					// element 0 to get the whole list.
					ArrayList list = new ArrayList();
					list.add(infoSingleEntityList);
					bundle.putParcelableArrayList("list", list);
					// Message id 1 carries both the success bundle and the failure bundles, so a
					// receiver tells them apart only by the "key" value.
					messageAction.transferAction(1,bundle, new InfoSingleCustMessageActionSecond()
					.custInfo());
				} else {
					// Every nonzero error code produces a "net" message.
					sendNetFailed(messageAction);
				}

			} else {
				Logger.info(InfoSingleCustRequestSecond.class, errorMessage);
				sendNetFailed(messageAction);
			}
		} catch (Exception e) {
			// A failure in posting, decoding or parsing still reaches the screen, as the same
			// "net" message a bad error code produces.
			sendNetFailed(messageAction);
		}
	}

	/**
	 * Builds a bundle holding only key "net", with no list, and sends it as message 1 with the
	 * same UI callback the success path uses.
	 */
	private void sendNetFailed(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "net");
		messageAction.transferAction(1,bundle, new InfoSingleCustMessageActionSecond()
		.custInfo());
	}
}
