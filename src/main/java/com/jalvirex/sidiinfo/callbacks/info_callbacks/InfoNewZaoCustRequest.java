/*
 * Posts the request in param to the configured HTTP URL and turns the reply rows into a list of
 * InfoListEntity. handler runs the whole job in one pass: it reads the URL, adds the login fields,
 * waits, posts, and decodes the reply. A success reply is handed to the UI as message action 1,
 * and a -2 reply goes to LoginOtherPlaceAction as action 4. Any other error code, a null reply or
 * an exception sends no message at all.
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
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Scheduler task that posts param to the configured HTTP URL and builds InfoListEntity items from
 * the reply; the Bundle it fills goes to InfoNewZaoCustMessageAction, for a successful or an empty
 * reply.
 */
public class InfoNewZaoCustRequest implements CallBack.SchedulerCallBack{
	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();
	String data;	
	String urlpath =null;
	private Parameter param =null;
	private byte[] buff =null;
	private String errorMessage ;
	private int pageCache;
	public ArrayList<InfoListEntity> infoSingleEntityList;
	
	public InfoNewZaoCustRequest(Parameter param) {
		this.param=param;		
	}

	@Override
	public void handler(MessageAction messageAction) {
		// The URL is read again from ConfigStore on each handler call, not when the object is
		// built.
		urlpath=ConfigStore.getConfigValue("system", "URL_HTTP");
		// This changes the caller's Parameter object itself, so the login fields are part of the
		// body that gets posted.
		User.getInstance().addUniqueLoginParam(param);
		try {
			// Pauses the scheduler thread for 20000 ms (20 seconds) before the request is sent.
			Thread.sleep(20000);
			HttpRequest request = new HttpRequest();
			buff =request.post(urlpath, param);
			if (buff != null) {
				// If the configured charset is not supported, this throws
				// UnsupportedEncodingException; the catch below takes it and no message is sent.
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("早知道数据",data);
				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				errorMessage = defaultResults.errorMessage();
				if (errorCode == 0) {//请求成功
					// The list is built fresh on each success, so it holds only the rows from this
					// reply.
					infoSingleEntityList =new ArrayList<InfoListEntity>();
					if (defaultResults!= null&&defaultResults.size()>0) {
						// A do-while is used because size() > 0 has already shown there is a
						// current row. next() moves the cursor forward, so a reply with 3 rows
						// gives 3 entities.
						do {
							InfoListEntity infoSingleEntity = new InfoListEntity();
							infoSingleEntity.setTitle(defaultResults.getString("title"));
							infoSingleEntity.setCategory(defaultResults.getInteger("category"));
							infoSingleEntity.setArticle_id(defaultResults.getInteger("article_id"));
							infoSingleEntity.setStock_codes(defaultResults.getString("stock_codes"));
							infoSingleEntity.setTime(defaultResults.getString("publish_date"));
							infoSingleEntity.setProduct_id(defaultResults.getInteger("product_id"));
							infoSingleEntity.setDirection(defaultResults.getInteger("direction"));
							infoSingleEntity.setKeyword(defaultResults.getString("keyword"));
							infoSingleEntity.setIndex_ids(defaultResults.getString("index_ids"));
							infoSingleEntity.setTotal_page(defaultResults.getInteger("total_page"));
							infoSingleEntity.setCur_page(defaultResults.getInteger("cur_page"));
							infoSingleEntityList.add(infoSingleEntity);
						} while (defaultResults.next());
						Bundle bundle=new Bundle();
						bundle.putString("key", "true");						
						// The list is put into an outer ArrayList as its only element, so the
						// receiver reads it back with get(0).
						ArrayList arrsingle=new ArrayList();
						arrsingle.add(infoSingleEntityList);
						bundle.putParcelableArrayList("list", arrsingle);
						messageAction.transferAction(1, bundle, new InfoNewZaoCustMessageAction().custInfo());
					} else {
						Log.e("早", "null---");
						Bundle bundle=new Bundle();
						bundle.putString("key", "null");
						messageAction.transferAction(1, bundle, new InfoNewZaoCustMessageAction().custInfo());
					}			
				} else if (-2 == errorCode) {// 其他地点登陆
					// Action 4 carries no bundle; the login-elsewhere handler needs no data.
					messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				}
			}
		} catch (UnsupportedEncodingException e) {
		
		} catch (Exception e) {
			
		}
	}	
}
