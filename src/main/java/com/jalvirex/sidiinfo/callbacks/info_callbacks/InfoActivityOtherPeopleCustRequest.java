/*
 * Requests the list of articles shown under "others are reading" from the server configured as
 * system/URL_HTTP and hands the result to the UI thread through the MessageAction. The response
 * bytes are decoded with the configured charset and read by DefaultResults row by row, and each
 * row becomes an InfoActivityOtherPeopleEntity. On errorCode 0 the entity list goes to
 * InfoActivityOtherPeopleCustMessageAction with what 1, and on -2 LoginOtherPlaceAction is sent
 * with what 4. Any other code, a null response or an exception only logs, so no callback reaches
 * the screen.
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
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;

//其他人正在看。。。
public class InfoActivityOtherPeopleCustRequest implements CallBack.SchedulerCallBack{

	private String errorMessage;
	String data;
	/**
	 * Obtained from the DataCache singleton when the object is built; handler does not read it.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	String urlpath = null;
	private Parameter param = null;
	private byte[] buff = null;
	public ArrayList<InfoActivityOtherPeopleEntity> otherList;
	public InfoActivityOtherPeopleCustRequest(Parameter param){
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		urlpath = ConfigStore.getConfigValue("system","URL_HTTP");
		// Runs before the post so that whatever it puts into param goes out with this request.
		User.getInstance().addUniqueLoginParam(param);
		try{
		    HttpRequest request = new HttpRequest();
		    buff = request.post(urlpath, param);
	        if(buff != null){
	            // The charset name comes from configuration; an unknown name throws, and the catch
	            // below logs it and sends nothing.
	            data = new String(buff,ConfigStore.getConfigValue("system","CHARSET"));
	        	DefaultResults result = new DefaultResults(data);
	        	int errorCode = result.errorCode();
	        	errorMessage = result.errorMessage();
	        	if(errorCode == 0){
	        		// Created fresh on each successful call, so an error-free response with no
	        		// rows still sends an empty list.
	        		otherList = new ArrayList<InfoActivityOtherPeopleEntity>();
	        		if(result != null && result.size()>0){
	                   // do-while reads the current row before advancing; the size()>0 guard
	                   // ensures there is a first row, and the loop stops when result.next()
	                   // returns false.
	                   do {
	                	   InfoActivityOtherPeopleEntity otherPeopleEntity = new InfoActivityOtherPeopleEntity();
	                	   otherPeopleEntity.setTitle(result.getString("title"));
	                	   otherPeopleEntity.setCategory(result.getString("category"));
	                	   otherPeopleEntity.setArticle_id(result.getString("article_id"));
	                	   // The server field publish_date is stored as the entity's time.
	                	   otherPeopleEntity.setTime(result.getString("publish_date"));
	                	   otherPeopleEntity.setProduct_id(result.getString("product_id"));
	                	   otherPeopleEntity.setProduct_name(result.getString("product_name"));
	                	   otherList.add(otherPeopleEntity);
					    } while (result.next());
	        		}	
	                Bundle bundle = new Bundle();
	                bundle.putString("key", "true");
	                // The entity list is wrapped as the only element of an outer list, so the
	                // receiver must read it back with get(0).
	                ArrayList list = new ArrayList();
	                list.add(otherList);
	                bundle.putParcelableArrayList("list", list);
	                messageAction.transferAction(1,bundle,new InfoActivityOtherPeopleCustMessageAction().custInfo());
	        	} else if(-2 == errorCode){
	        		messageAction.transferAction(4,null,new LoginOtherPlaceAction().update());
	        	}
	        }else{
	        	Logger.info(InfoActivityOtherPeopleCustRequest.class,"未获取到资讯信息!");
	        }
		}catch(Exception e){
			// Every failure ends here and is only logged; the UI gets no message, so it keeps
			// whatever it showed before.
			Logger.info(InfoActivityOtherPeopleCustRequest.class,"获取其他资讯异常!", e);
		}
		
	}
}
