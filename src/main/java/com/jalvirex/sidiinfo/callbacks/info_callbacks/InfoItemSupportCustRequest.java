/*
 * Posts a support request, with the user's login parameters added, to the HTTP endpoint set in the
 * system config. The reply is turned into a message for InfoItemSupportCustMessageAction: error
 * code 0 becomes key "true" and -20500304 becomes key "two". Code -2 hands off to the
 * login-elsewhere action. Other codes and an empty reply are only logged.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.system.User;

public class InfoItemSupportCustRequest implements CallBack.SchedulerCallBack {
	
	/* 请求 */
	private Parameter param = null;
	private String url = null;
	private String data;
	// 数据
	private byte[] buff = null;
	private int pageCache = 1;
	
	/* 构造 */
	public InfoItemSupportCustRequest(Parameter param) {
		this.param = param;
	}
	
	/* 业务逻辑 */
	@Override
	public void handler(MessageAction livePublicInfo) {
		
		// 发送请求
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// This must run before the post so the request carries the login parameters.
		User.getInstance().addUniqueLoginParam(param);
		
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				// The reply bytes are decoded with the charset named in the system config before
				// they are parsed.
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET")); // 解码
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				String errorMessage = results.errorMessage();
				
				if(errorCode==0) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
				// Sends message number 1; the callback reads only "key" from the bundle.
				livePublicInfo.transferAction(1, bundle, new InfoItemSupportCustMessageAction().custInfo());
			}else if(-20500304==errorCode){
				Bundle bundle = new Bundle();
				bundle.putString("key", "two");
				livePublicInfo.transferAction(1, bundle, new InfoItemSupportCustMessageAction().custInfo());
			}else if(-2==errorCode){
				// Sends message number 4 with no bundle.
				livePublicInfo.transferAction(4, null, new LoginOtherPlaceAction().update());
			} else{
						
						Logger.info(InfoItemScanCustRequest.class, errorMessage);
					}
			} else {
				Logger.info(InfoItemScanCustRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			// Any exception, such as a failed post or decode, is only logged and no message is
			// sent, so the screen gets no feedback.
			Logger.info(InfoItemScanCustRequest.class, "资讯详情界面发送参数出现异常", e);
		}
	}
}
