/*
 * Posts the stored parameters to the URL configured under system/URL_HTTP_, decodes the reply with
 * the configured charset, and parses it as JSON. It then reports exactly one outcome code through
 * the MessageAction, each time paired with the update() result of a new ActionTemplate. Code 0x00
 * follows an error_no of 0, and 0x01 carries error_no and error_info in a Bundle. Code 0x02
 * follows a null reply body, and 0x05 follows any thrown exception.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.ActionTemplate;

import org.json.JSONObject;

public class RequestTemplate implements CallBack.SchedulerCallBack{

	private MemberCache mCache = DataCache.getInstance().getCache();
	
	private String mUrl =  null;
	private byte[] mBuff =  null;
	private String mResult;
	private Parameter mParam;
	
	public RequestTemplate(Parameter param) {
		this.mParam = param;
	}
	
	public void handler(MessageAction action) {
		
		// The URL is read again from the configuration on every handler call.
		mUrl = ConfigStore.getConfigValue("system","URL_HTTP_");
		
		ActionTemplate mActionT = new ActionTemplate();
		
		try{
			
			HttpRequest request = new HttpRequest();
			
			mBuff = request.post(mUrl, mParam);
			
			if(mBuff!=null){
				
				//按配置的字符集转换成字符串
				mResult = new String(mBuff,ConfigStore.getConfigValue("system", "CHARSET"));
				
				//将JSON字符串转换成JSONObject
				JSONObject obj = new JSONObject(mResult);
				
				// Both keys are read before the branch. If error_info is missing, getString throws
				// JSONException and the call ends in code 0x05, even when error_no is 0.
				int errorNo = obj.getInt("error_no");
				String errorInfo = obj.getString("error_info");
				
				if(errorNo==0){
					
					action.transferAction(0x00, null ,mActionT.update());
				}
				else{
					Bundle data = new Bundle();
					data.putString("error_code", String.valueOf(errorNo));
					data.putString("msg", errorInfo);
					action.transferAction(0x01, data ,mActionT.update());
				}
				
			}else{ //其他处理
				
				Logger.info(RequestTemplate.class, "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
				
				action.transferAction(0x02, null ,mActionT.update());
			}
			
		}catch(Exception e){
			
			Logger.info(RequestTemplate.class, "\u5f02\u5e38", e);
			
			action.transferAction(0x05, null, mActionT.update());
			
		}

		
		
	}

}
