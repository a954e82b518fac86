/*
 * Handles clicks on the quick-registration screen. register attaches this listener to a view for
 * one type code. onClick then either checks the password and phone number read from the
 * QuickRegisterActivity and starts a RegisterRequest on the task scheduler, or closes the activity
 * on back. getContext() must be a QuickRegisterActivity, because it is cast to one on each click.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.QuickRegisterActivity;
import com.jalvirex.sidiinfo.callbacks.RegisterRequest;

public class QuickRegisterController extends ListenerControllerAdapter implements View.OnClickListener{

	@Override
	public void register(int type, View view) {

		// Only type 7974913 attaches the click listener; any other type leaves the view
		// unregistered.
		switch (type) {
			case 7974913:
				view.setOnClickListener(this);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_register:
				QuickRegisterActivity activity = (QuickRegisterActivity)getContext();
				String strPassword = activity.getmPassword();
				String strPhoneNum = activity.getmPhoneNum().getText().toString().trim();
				// The password length must be 6 to 16 inclusive, so lengths 6 and 16 pass while 5
				// or 17 show the invalid-password toast and send nothing.
				if(strPassword.length() >= 6 && strPassword.length() <= 16) {
					// Registration goes ahead only if the trimmed phone field still equals the
					// number the SMS was sent to; if the number was edited afterwards, a toast
					// asks the user to fetch the password again.
					if(strPhoneNum.equals(activity.getmSendedSMSPhoneNum())) {
					((QuickRegisterActivity)getContext()).getmProgressDialog().setMessage("正在为您注册...");
					((QuickRegisterActivity)getContext()).getmProgressDialog().show();
					Parameter parameter = new Parameter();
					// The phone number fills login_id, mobile and name, and the single password
					// fills both password and repassword.
					parameter.addParameter("login_id", strPhoneNum);
					parameter.addParameter("mobile", strPhoneNum);
					parameter.addParameter("password", strPassword);
					parameter.addParameter("repassword", strPassword);
					parameter.addParameter("name", strPhoneNum);
					
					RegisterRequest request=new RegisterRequest(parameter);
					// The progress dialog shown above is not dismissed in this class.
					getTaskScheduler().start(request);
					}else{
						Toast.makeText(this.getContext(), "您已经修改了手机号，请重新获取密码", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this.getContext(), "您输入的密码不合法，请重新输入", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.ib_back: 
				((QuickRegisterActivity)this.getContext()).finish();
				break;
		}
		
	}

}
