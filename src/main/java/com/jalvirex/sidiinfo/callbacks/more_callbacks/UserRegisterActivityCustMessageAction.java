/*
 * Builds the callback that shows a registration outcome, keyed by the bundle's "key" string. "0"
 * closes the progress dialog, shows a success toast and starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. "-20503001", "-20503002" and "false" each close the dialog and toast a
 * message, but only when the context's class is exactly MoreUserRegisterActivity.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserRegisterActivity;

/**
 * 用户注册执行动作
 */
public class UserRegisterActivityCustMessageAction {
	public UserRegisterActivityCustMessageAction() {
	}

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {

			public void handler(Context context, int type, Bundle bundle) {
				try {
					String key = bundle.getString("key");
					// This branch casts without a class check; a context of another type throws
					// ClassCastException, which the catch below swallows.
					if (key.equals(0+"")) {
						MoreUserRegisterActivity activity = (MoreUserRegisterActivity)context;
						activity.getProgressDialog().cancel();
						
						Toast.makeText(activity, "注册成功!", Toast.LENGTH_LONG).show();
			            Intent intent = new Intent(context, MainActivity.class);
			            // setFlags returns the same intent, so i and intent are one object.
			            Intent i = intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			            context.startActivity(i);
					}
					// Exact class equality excludes subclasses, unlike instanceof. The checks are
					// separate ifs, but the keys differ, so at most one runs.
					if (key.equals("-20503001") && context.getClass().equals(MoreUserRegisterActivity.class)) {
						MoreUserRegisterActivity activity = (MoreUserRegisterActivity)context;
						activity.getProgressDialog().cancel();
						
						Toast.makeText(activity, "登录名已存在，请重新输入!", Toast.LENGTH_LONG).show();
					}
					if (key.equals("-20503002") && context.getClass().equals(MoreUserRegisterActivity.class)) {
						MoreUserRegisterActivity activity = (MoreUserRegisterActivity)context;
						activity.getProgressDialog().cancel();
						
						Toast.makeText(activity, "两次输入的密码不相同，请重新输入！", Toast.LENGTH_LONG).show();
					}
					if (key.equals("false") && context.getClass().equals(MoreUserRegisterActivity.class)) {
						MoreUserRegisterActivity activity = (MoreUserRegisterActivity)context;
						activity.getProgressDialog().cancel();
						
						Toast.makeText(activity, "注册失败，请稍后重试！", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
