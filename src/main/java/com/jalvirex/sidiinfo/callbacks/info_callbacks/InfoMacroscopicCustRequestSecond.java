/*
 * Posts the request parameters to the configured HTTP URL and turns the decoded reply into a list
 * of InfoListEntity rows. On success, the whole list goes as the only element of an outer list
 * under bundle key "list", with key "true". It is handed to
 * InfoMacroscopicCustMessageActionSecond's callback with what code 1. A null reply, a nonzero
 * error code or any exception sends key "net" to the same callback instead, and the login marker
 * is removed from the parameters before posting.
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
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class InfoMacroscopicCustRequestSecond implements CallBack.SchedulerCallBack {
	/**
	 * Rebuilt on each successful reply; after a failure it still holds the rows from the previous
	 * success, or null if none.
	 */
	public  ArrayList<InfoListEntity> infoMacroscopicList;
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	private Parameter param = null;
	private byte[] buff = null;
	private int pageCache;
	String data;
	public InfoMacroscopicCustRequestSecond(Parameter param) {
		this.param = param;
	}
	String urlpath=null;
	@Override
	public void handler(MessageAction messageAction) {
		// 发送http请求
				Log.e("hg", "hg1");
				urlpath=ConfigStore.getConfigValue("system", "URL_HTTP");
		// This changes the Parameter object given to the constructor, so the entry stays removed
		// for any later use of that same object.
		param.removeParameter("macroscopic_tag_login");//宏观资讯不要登录标记
			HttpRequest hr;
			try {
				
				hr = new HttpRequest();
				buff = hr.post(urlpath, param);
				Log.e("hg", "hg2");
				// 返回请求结果 绑定至类
				if (buff != null) {
					Log.e("hg", "hg3");
					// The charset name comes from configuration; an unknown name throws
					// UnsupportedEncodingException, which is caught below and reported to the UI.
					data = new String(buff, ConfigStore.getConfigValue("system",
							"CHARSET"));
					DefaultResults results = new DefaultResults(data);
					int errorCode = results.errorCode();
					results.errorMessage();
					Log.e("hg", "hg4");
					// 绑定成功
					if (errorCode == 0) {
						Log.e("hg", "hg5");
						infoMacroscopicList = new ArrayList<InfoListEntity>();
							// The do-while reads the current row before calling next(), so rows A,
							// B, C give three entities in that order. At least one entity is built
							// even if the reply has no rows.
							do{
							InfoListEntity infoMacroscopicEntity = new InfoListEntity();
							infoMacroscopicEntity.setTitle(results.getString("title"));
							infoMacroscopicEntity.setCategory(results.getInteger("category"));
							infoMacroscopicEntity.setArticle_id(results.getInteger("article_id"));
							infoMacroscopicEntity.setCur_page(results.getInteger("cur_page"));
							infoMacroscopicEntity.setTotal_page(results.getInteger("total_page"));	
							
							infoMacroscopicEntity.setStock_codes(results.getString("stock_codes"));
							infoMacroscopicEntity.setTime(results.getString("publish_date"));
							
							infoMacroscopicEntity.setProduct_id(results.getInteger("product_id"));
							infoMacroscopicEntity.setDirection(results.getInteger("direction"));
							infoMacroscopicEntity.setKeyword(results.getString("keyword"));
							infoMacroscopicEntity.setIndex_ids(results.getString("index_ids"));
							
							infoMacroscopicList.add(infoMacroscopicEntity);
						
							}
							while(results.next());
						// 转action参数，bundle
							Log.e("hg", "hg6");
						Bundle bundle = new Bundle();
						bundle.putString("key", "true");
						// The raw outer list carries the entity list as its element 0, so a
						// receiver must unwrap index 0 of "list" to get the rows.
						ArrayList Abundle=new ArrayList();
						Abundle.add(infoMacroscopicList);
						bundle.putParcelableArrayList("list", Abundle);
						messageAction.transferAction(
								1,
								bundle, new InfoMacroscopicCustMessageActionSecond().custInfo());
					}else
					{
						Log.e("hg", "hg7");
						sendNetFailed(messageAction);
					}
				}else
				{
					Log.e("hg", "hg8");
					sendNetFailed(messageAction);
				}
			
			} catch (Exception e) {
				// Network, charset, parsing and casting failures all end here and are reported the
				// same way as a bad reply, with key "net".
				Log.e("hg", "hg10");
				e.printStackTrace();
				sendNetFailed(messageAction);
			}

	}

	/**
	 * Sends key "net" with what code 1 to a new InfoMacroscopicCustMessageActionSecond callback;
	 * the bundle carries no list.
	 */
	private void sendNetFailed(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "net");
		messageAction.transferAction(
				1,
				bundle, new InfoMacroscopicCustMessageActionSecond().custInfo());
	}
}
