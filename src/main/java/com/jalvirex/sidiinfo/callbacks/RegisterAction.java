/*
 * Builds the callback for a registration result, after dismissing the QuickRegisterActivity
 * progress dialog. On success it prompts the user and at once starts a login task with the same
 * login_id and password. On error it shows a special message for one code, or the raw code and
 * message otherwise, and on network failure it prompts a retry. State and bundle come from
 * RegisterRequest.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.QuickRegisterActivity;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserLoginActivityCustRequest;
import com.jalvirex.sidiinfo.constants.ActionConstant;

/**
 * 注册 业务逻辑处理程序
 * 
 */
public class RegisterAction implements ActionConstant {
	
	MemberCache mCache = DataCache.getInstance().getCache(); // 系统在内存中的数据

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int state, Bundle bundle) {
				try {
					// One DialogFrame is created per call, before the switch, so every branch can
					// prompt with it.
					DialogFrame df = new DialogFrame(context);
					
					if(context instanceof QuickRegisterActivity) {
						 // 让进度条消失
						((QuickRegisterActivity)context).getmProgressDialog().dismiss();
					}
					switch (state) {
					case 0:// 注册成功，随后自动登录
					{
						df.prompt("您已经成功完成注册");
						
						// register_data is the Parameter RegisterRequest posted, so it still holds
						// the login_id and password the user entered.
						Parameter registerParam = (Parameter) bundle
								.get("register_data");
						
						Parameter loginParam = new Parameter();
						loginParam.addParameter("funcid", "205005");
						loginParam.addParameter("login_id", registerParam.getString("login_id"));
						loginParam.addParameter("password", registerParam.getString("password"));
						
						// The login task is started through the context cast to BasicActivity; a
						// context that is not one throws, and the catch below prints it.
						UserLoginActivityCustRequest request = new UserLoginActivityCustRequest(loginParam);
						((BasicActivity)context).startTask(request);
						break;
					}
					case 1:// 调用接口异常
					{
						// error_code is the string form of the server code; -20503001 gets the
						// phone-already-registered message.
						if (bundle.getString("error_code").equals("-20503001")) {
							df.prompt("此手机号已经被注册，注册失败");
						} else
							df.prompt("调用接口异常：错误代码（"
									+ bundle.get("error_code") + "），异常信息（"
									+ bundle.get("msg") + "）");
					}
						break;
					case 2:// 网络错误
					{
						df.prompt("网络不给力，请重试");
					}
						break;
					default:
						break;
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

		};
	}
}
