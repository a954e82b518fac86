/*
 * Posts a registration request on the scheduler and reports the result to
 * UserRegisterActivityCustMessageAction as a type-1 message. handler adds the unique-login
 * parameter, posts to the configured URL, decodes with the configured charset and parses the
 * reply. Code 0 sends key "0", -2 goes to LoginOtherPlaceAction as type 4, and -20503001 or
 * -20503002 are sent as their own string. A null body and both caught exceptions go through
 * sendFailed as "false".
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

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
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;

/**
 * 用户注册结果数据处理。
 * 
 */
public class UserRegisterActivityCustRequest implements
		CallBack.SchedulerCallBack {
	// 请求参数
	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	public UserRegisterActivityCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Adds the unique-login parameter to the shared param object before the post, so the
		// request includes it.
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);

			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));

				Log.e("更多，用户注册--data", data);


				DefaultResults defaultResults = new DefaultResults(data);
				int errorCode = defaultResults.errorCode();
				// The error message is read but not used.
				defaultResults.errorMessage();
				if (errorCode == 0) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "0");// 储存注册是否成功
					messageAction.transferAction(1, bundle,
							new UserRegisterActivityCustMessageAction().custInfo());

				} else if(-2 == errorCode){//登录异常，其他地方登录
					LoginOtherPlaceAction loginOtherPlaceAction = new LoginOtherPlaceAction();
					messageAction.transferAction(4, null,
							loginOtherPlaceAction.update());
					
				}
               // This chain is separate from the 0 / -2 check above. A code matching none of 0,
               // -2, -20503001 or -20503002, such as -20503003, sends no message and is only
               // logged below.
               if(-20503001 == errorCode){
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "-20503001");// 储存注册是否成功

                    messageAction.transferAction(1, bundle,
                            new UserRegisterActivityCustMessageAction().custInfo());

                }
                if(-20503002 == errorCode){
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "-20503002");// 储存注册是否成功

                    messageAction.transferAction(1, bundle,
                            new UserRegisterActivityCustMessageAction().custInfo());

                }
                // One of these two logs runs for every parsed reply, success included.
                if(-20503003 == errorCode){
                	Log.e("errorCode", UserRegisterActivityCustRequest.class+"注册用户异常"+"-20503003"+errorCode);
                }else{
                	Log.e("errorCode", UserRegisterActivityCustRequest.class+""+errorCode);	
                }
			} else {
				// An empty response is logged and reported as "false", which closes the dialog.
				Logger.info(UserLoginActivityCustRequest.class, "获取数据失败");
				sendFailed(messageAction);
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(UserLoginActivityCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			sendFailed(messageAction);
		} catch (Exception e) {
			Logger.info(UserLoginActivityCustRequest.class, "获取资讯要闻信息时出现异常", e);
			sendFailed(messageAction);
		}
	}

	/**
	 * Sends key "false" as a type-1 message, which closes the dialog and shows the retry toast
	 * when the context is exactly MoreUserRegisterActivity.
	 */
	private void sendFailed(MessageAction messageAction) {
		Bundle bundle = new Bundle();
		bundle.putString("key", "false");
		messageAction.transferAction(1, bundle, new UserRegisterActivityCustMessageAction().custInfo());
	}
}
