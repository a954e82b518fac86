/*
 * Reports an article view to the server as a scheduler task. On success nothing is passed back.
 * Error code -2 sends the other-place login action with what 4. Other codes, a null response and
 * exceptions are only logged.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

/*
 * 浏览量  收藏量   评论量  向服务器传送数据
 */
public class InfoItemScanCustRequest implements CallBack.SchedulerCallBack
{
	
	private Parameter param = null;
	private String url = null;
	private byte bufff[] = null;
	private String data;
	private int pageCache = 1;
	public InfoItemScanCustRequest(Parameter param)
	{
		this.param = param;
	}
	
	public void handler(MessageAction messageAction)
	{
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Login data is added to param before the post, matching the other requests here.
		User.getInstance().addUniqueLoginParam(param);
		try
		{
			HttpRequest request = new HttpRequest();
			bufff = request.post(url, param);
			if (bufff != null)
			{
				data = new String(bufff,ConfigStore.getConfigValue("system", "CHARSET"));
				// Logs the raw response text before parsing, so the server reply is visible even
				// when parsing fails.
				Log.e("发送浏览参数data", data);
				DefaultResults defaultResults = new DefaultResults(data);
				
				int errorCode = defaultResults.errorCode();
				String errorMessage = defaultResults.errorMessage();
				
				if (errorCode == 0)
				{
					/*
					 * 这里不做任何处理 传到服务器成功即可
					 */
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
