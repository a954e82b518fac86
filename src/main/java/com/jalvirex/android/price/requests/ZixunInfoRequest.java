/*
 * Sends a request tied to the logged-in user and signals the result to the ADF callback by error
 * code. handler adds the user's unique login parameters, posts to the URL_HTTP address and reads
 * the reply with DefaultResults. Codes 0 and -20500303 both send result code 1 to
 * ZixunInfoAction.custInfo, with key set to "true" or "two". Code -2 sends result code 4 with a
 * null Bundle to LoginOtherPlaceAction, and anything else is only logged.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.ZixunInfoAction;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.system.User;

public class ZixunInfoRequest implements CallBack.SchedulerCallBack {

	// 请求参数
	private Parameter param = null;

	// 链接地址
	private String url = null;
	// 返回内容
	private String data;
	// 二进制数组(存取返回的二进制数据)
	private byte[] buff = null;

	private int pageCache = 1;

	public ZixunInfoRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// This changes the caller's Parameter in place before the post, so the login values travel
		// with the request.
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest httpRequest = new HttpRequest();
			buff = httpRequest.post(url, param);
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults myCustResult = new DefaultResults(data);
				int errorCode = myCustResult.errorCode();
				String errorMessage = myCustResult.errorMessage();
				if (errorCode == 0) {// 业务请求成功
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					messageAction.transferAction(
							1, bundle,
							new ZixunInfoAction().custInfo());
				} else if (-20500303 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "two");
					messageAction.transferAction(
							1, bundle,
							new ZixunInfoAction().custInfo());
				} else if (-2 == errorCode) {
					messageAction.transferAction(
							4, null,
							new LoginOtherPlaceAction().update());
				} else {
					Logger.info(ZixunInfoRequest.class, errorMessage);
				}
			} else {
				// A null reply and any exception are only logged, so no callback runs on those
				// paths.
				Logger.info(ZixunInfoRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(ZixunInfoRequest.class, "资讯详情界面发送参数出现异常", e);
		}
	}

}
