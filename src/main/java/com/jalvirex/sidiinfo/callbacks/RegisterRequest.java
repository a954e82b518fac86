/*
 * Submits the registration form and reports the result through RegisterAction's callback. handler
 * sets the function number and login parameters on the caller's Parameter and removes the from key
 * so it is not posted. It posts the rest to the configured URL and decodes the reply with the
 * configured charset. Error code 0 sends state 0 with the posted Parameter under register_data, so
 * the callback can log in with the same credentials. Error -2 goes to LoginOtherPlaceAction, and
 * other codes send state 1 with error_code and msg. No data or any exception sends state 2.
 */
package com.jalvirex.sidiinfo.callbacks;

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
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

/**
 * 注册 逻辑处理程序
 * 
 */
public class RegisterRequest implements CallBack.SchedulerCallBack {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	private String url = null; // 请求的url
	private byte[] buff = null;
	private Parameter param;
	private String data;

	public RegisterRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		param.addParameter("funcid", "205030");
		User.getInstance().addUniqueLoginParam(param);
		// from defaults to the empty string, so the success bundle always carries a from value.
		String from = "";
		if(param.isExistKey("from")) {
			from = param.getString("from");
			// Removing from before the post keeps it out of the HTTP parameters while its value is
			// still returned in the success bundle.
			param.removeParameter("from");
		}
		RegisterAction registerAction = new RegisterAction();
		try {

			HttpRequest httpRequest = new HttpRequest();
			buff = httpRequest.post(url, param);
			if (null != buff) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				DefaultResults res = new DefaultResults(data);
				int errCode = res.errorCode();// 错误码
				String errMsg = res.errorMessage();// 错误信息
				if (0 == errCode) {// 如果返回的错误码等于0，表示没有错误
					Bundle bundle = new Bundle();
					// 成功 请求成功

					bundle.putString("from", from);
					// The same Parameter object that was posted, including funcid and the login
					// params, goes into the bundle; putSerializable requires Parameter to be
					// Serializable.
					bundle.putSerializable("register_data", param);
					action.transferAction(0, bundle,
							registerAction.update());
				} else if(-2 == errCode){
					action.transferAction(4, null, new LoginOtherPlaceAction().update());
				} else
				// 失败 请求失败
				{
					Bundle bundle = new Bundle();

					bundle.putString("error_code", String.valueOf(errCode));
					bundle.putString("msg", errMsg);
					action.transferAction(1,
							bundle, registerAction.update());
				}
			} else// 数据为空
			{
				Logger.info(RegisterRequest.class, "获取数据失败");
				action.transferAction(2, null,
						registerAction.update());
			}

		} catch (UnsupportedEncodingException e) {
			// A charset failure is reported as state 2, the same as a network failure.
			Logger.info(RegisterRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			action.transferAction(2, null,
					registerAction.update());
		} catch (Exception e) {
			Logger.info(RegisterRequest.class, "出现异常",e);
			action.transferAction(2, null,
					registerAction.update());
		}
	}
}
