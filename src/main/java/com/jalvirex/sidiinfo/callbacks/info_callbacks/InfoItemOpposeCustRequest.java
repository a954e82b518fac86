/*
 * Posts an oppose action as a scheduler task and forwards the outcome to
 * InfoItemOpposetCustMessageAction. Error code 0 sends key "true", code -20500304 sends key "two",
 * code -2 sends the other-place login action with what 4, and any other code is only logged. A
 * null response or an exception is also only logged, so the screen shows nothing in those cases.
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

/*
 * 反对
 */
public class InfoItemOpposeCustRequest implements CallBack.SchedulerCallBack
{

	private Parameter param = null;
	private String url = null;
	private byte bufff[] = null;
	private String data;
	private int pageCache = 1;

	public InfoItemOpposeCustRequest(Parameter param)
	{
		this.param = param;
	}

	public void handler(MessageAction messageAction)
	{
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Adds the user's login parameter to param before posting, as the other requests here do.
		User.getInstance().addUniqueLoginParam(param);
		try
		{
			HttpRequest request = new HttpRequest();
			bufff = request.post(url, param);
			if (bufff != null)
			{
				data = new String(bufff,ConfigStore.getConfigValue("system", "CHARSET"));
				
				DefaultResults defaultResults = new DefaultResults(data);
				
				int errorCode = defaultResults.errorCode();
				String errorMessage = defaultResults.errorMessage();
				
				if (errorCode == 0)
				{
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					messageAction.transferAction(1, bundle,new InfoItemOpposetCustMessageAction().custInfo());
				}
				else if (-20500304 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "two");
					messageAction.transferAction(1, bundle, new InfoItemOpposetCustMessageAction().custInfo());
				}
				else if(-2 == errorCode) {
				    messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
				}
				else
				{
					Logger.info(InfoItemScanCustRequest.class, errorMessage);
				}
			}else
			{
				Logger.info(InfoItemScanCustRequest.class, "获取数据失败");
			}
		} catch (Exception e)
		{
			Logger.info(InfoItemScanCustRequest.class, "资讯详情界面发送参数出现异常",e);
		} 
	}
	
}
