/*
 * Fetches a list of article entries and passes them as "true" to
 * ConjunctureInfoActivityCustMessageAction on channel 1. The unique login parameters are added,
 * the request is posted to URL_HTTP, and the reply is decoded with the configured CHARSET. The
 * reply is walked row by row with DefaultResults, and each row becomes one InfoListEntity. Error
 * code -2 switches to LoginOtherPlaceAction on channel 4. Any other code, a null reply and any
 * exception end the handler without sending anything, so the screen is never told of the failure.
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
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureInfoActivityCustMessageAction;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ConjunctureInfoActivityCustRequest implements CallBack.SchedulerCallBack{
	String data;
	private String errorMessage;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private byte[] buff = null;
	String urlpath = null;
	/**
	 * Holds the rows of the latest error-free reply; a fresh list is made on each one.
	 */
	public ArrayList<InfoListEntity> infoSingleEntityList;
	private int pageCache;
	
	public ConjunctureInfoActivityCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");
		User.getInstance().addUniqueLoginParam(param);
        try{
        	HttpRequest http = new HttpRequest();   		
    		buff = http.post(urlpath, param);   		
    		if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Log.e("行情大盘或个股相关资讯", data);
				 
				DefaultResults xml = new DefaultResults(data);
				int errorCode = xml.errorCode();
				errorMessage = xml.errorMessage(); 
		        					         				 
		     	if (errorCode == 0) {
		     		infoSingleEntityList = new ArrayList<InfoListEntity>();
		     		// The current row is read before next() is called, so the first row is taken
		     		// without advancing the cursor.
		     		do {
						InfoListEntity infoSingleEntity = new InfoListEntity();
						
                        infoSingleEntity.setTitle(xml.getString("title"));
                        infoSingleEntity.setCategory(xml.getInteger("category"));
                        infoSingleEntity.setArticle_id(xml.getInteger("article_id"));
                        // Each row carries its own cur_page and total_page, so paging data travels
                        // inside the entities rather than in the bundle.
                        infoSingleEntity.setCur_page(xml.getInteger("cur_page"));
                        infoSingleEntity.setTotal_page(xml.getInteger("total_page"));
                        infoSingleEntity.setStock_codes(xml.getString("stock_codes"));
                        // The reply's publish_date is stored through setTime.
                        infoSingleEntity.setTime(xml.getString("publish_date"));
                        infoSingleEntity.setProduct_id(xml.getInteger("product_id"));
                        infoSingleEntity.setDirection(xml.getInteger("direction"));
                        infoSingleEntity.setKeyword(xml.getString("keyword"));
                        infoSingleEntity.setIndex_ids(xml.getString("index_ids"));

						infoSingleEntityList.add(infoSingleEntity);
						
					} while (xml.next()) ;			 
		     		Bundle bundle = new Bundle();
			     	bundle.putString("key", "true");   	
			     	ArrayList list = new ArrayList();
			     	// The list is wrapped as the single element of the bundle's "list" entry.
			     	list.add(infoSingleEntityList);
			     	bundle.putParcelableArrayList("list", list);
			     	messageAction.transferAction(1,bundle,
						new ConjunctureInfoActivityCustMessageAction().custInfo());	     		
		     	} else if (-2 == errorCode) {
					messageAction.transferAction(4, null,
                            new LoginOtherPlaceAction().update());
				}
        	 }
        }catch (UnsupportedEncodingException e) {
		} catch (Exception e) {
		}
    }
}
