/*
 * Posts the given parameters to the configured HTTP endpoint from a scheduler thread, decodes the
 * reply with the configured charset and reacts to its error code. Success and unlisted codes are
 * only logged, while -2 hands control to the LoginOtherPlaceAction callback with message type 4.
 * The HttpRequest is built once in the constructor and reused if handler runs again, and every
 * failure path, including exceptions, ends in a log entry rather than a UI message.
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

public class UpdateSzzzdScanNumRequest implements CallBack.SchedulerCallBack{
	
	/** 接口请求参数 */
	private Parameter param = null;
	/** URL */
	private String url = null;
	/** 请求到的PByte数组 */
	private byte[] buff = null;
	/** HttpRequest */
	private HttpRequest request;
	private String data;
	private int pageCache = 1;
	
	public UpdateSzzzdScanNumRequest(Parameter param) {
		this.param = param;
		this.request = new HttpRequest();
	}
	
	@Override
	public void handler(MessageAction action){
		// The URL is read on every run, so a changed config value takes effect on the next call.
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		//  加入唯一性参数
		User.getInstance().addUniqueLoginParam(param);
		try {
			buff = request.post(url, param);
			if(buff != null){
				String charset =  ConfigStore.getConfigValue("system", "CHARSET");
				data = new String(buff, charset);
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				String errorMsg = results.errorMessage();
				if(errorCode == 0){
					Logger.info(UpdateSzzzdScanNumRequest.class, "修改上证早知道或上证决策参考浏览次数成功!");
				}
				else if(-2 == errorCode){
					// Message type 4 with no bundle is what the login-elsewhere callback receives;
					// the request classes here all use the same call for -2.
					action.transferAction(4,null, new LoginOtherPlaceAction().update());
				}else{
					Logger.info(UpdateSzzzdScanNumRequest.class, errorMsg);
				}
			}
			else{
				Logger.info(UpdateSzzzdScanNumRequest.class, "修改上证早知道或上证决策参考浏览次数失败");
			}
		} catch (Exception e) {
			Logger.info(UpdateSzzzdScanNumRequest.class, "修改上证早知道或上证决策参考浏览次数出现异常", e);
		}
	}

}
