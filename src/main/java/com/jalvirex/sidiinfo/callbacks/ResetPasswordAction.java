/*
 * Builds the callback that handles a password reset result. On success it puts the new password
 * into the send_new_pwd string resource and starts a SendSmsCodeRequest to the phone number in the
 * ResetPasswordActivity. Other states show toasts for failure, an unknown user, or network errors.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ResetPasswordActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;

public class ResetPasswordAction implements ActionConstant{
	/**
	 * Local state code for an unknown user, sent by ResetPasswordRequest for error -20504701; it
	 * must not equal 0, 1 or 2, since duplicate case labels do not compile.
	 */
	public static final int USER_NOT_EXIST = 8888;
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			
			@Override
			public void handler(Context context, int state,Bundle bundle) {
				try {
					// The context must be a ResetPasswordActivity; the cast runs for every state,
					// and the catch below handles only Resources.NotFoundException.
					ResetPasswordActivity rpa = (ResetPasswordActivity) context;
					switch (state) {
					case 0://成功，把新密码以短信发送给用户
						String sendContent = rpa.getResources().getString(R.string.send_new_pwd);
						// Every occurrence of the literal text password in the resource is
						// replaced by the new password from the bundle.
						sendContent = sendContent.replace("password", bundle.getString("password"));
						Parameter param = new Parameter();
						param.addParameter("mobile", rpa.getmPhoneNum().getText().toString().trim());
						param.addParameter("content", sendContent);
						// from is set to this class's name for SendSmsCodeRequest.
						param.addParameter("from", ResetPasswordAction.this.getClass().getName());
						SendSmsCodeRequest request = new SendSmsCodeRequest(param);
						rpa.startTask(request);
						break;
					case 1://错误
						Toast.makeText(context, "重置密码失败，请重新获取密码", Toast.LENGTH_LONG).show();
						break;
					case USER_NOT_EXIST:
						Toast.makeText(context, "该用户不存在", Toast.LENGTH_LONG).show();
						break;
					case 2://网络错误
						Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
						break;
					default:
						
						break;
					}
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
				
			}
		};
	}
}
