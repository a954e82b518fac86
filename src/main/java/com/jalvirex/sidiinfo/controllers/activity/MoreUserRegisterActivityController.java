/*
 * Drives the user registration screen. register attaches this object as a click, menu, touch or
 * radio-group listener according to the tag it receives. Only onClick does any work. The register
 * button reads six required fields, and if all of them are filled in after trimming, it resets
 * their backgrounds, starts a registration request with funcid 205030 and shows the activity's
 * progress dialog. If any field is empty, it paints each empty field red and shows a toast. The
 * return button closes the screen. The activity and all seven edit-text setters must be called
 * before the first click.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MoreUserRegisterActivity;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserRegisterActivityCustRequest;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class MoreUserRegisterActivityController extends ListenerControllerAdapter
		implements View.OnClickListener,View.OnTouchListener,MenuItem.OnMenuItemClickListener,RadioGroup.OnCheckedChangeListener {
	/**
	 * Tags for register: 1 click, 2 menu item, 3 touch, 4 radio-group check change.
	 */
	public final static int ON_CLICK = 1;
	public final static int ON_MENUCLICK = 2;
	public final static int ON_TOUCH = 3;
	public final static int RADIOGROUP_ONCHECK = 4;

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	//----注册界面组件
	private EditText user_login_name_edt;
	private EditText user_login_password_edt;
	private EditText user_login_password_edt_two;
	private EditText username_edt;
	private EditText user_email_edt;
	private EditText user_phone_edt;
	
	/**
	 * Not checked for emptiness and sent untrimmed as "open_company", so the company is optional.
	 */
	private EditText mOACompany;//开户公司
	
	//-----------activity-------------
	private MoreUserRegisterActivity moreUserRegisterActivity;

	/**
	 * Used to show the progress dialog, host the toast and finish on return; it must be set before
	 * any click.
	 */
	public void setMoreUserRegisterActivity(MoreUserRegisterActivity moreUserRegisterActivity) {
		this.moreUserRegisterActivity = moreUserRegisterActivity;
	}
	
	@Override
	public void register(int tag, View source) {
		switch (tag) {
		case ON_CLICK:
			source.setOnClickListener(this);
			break;
		case ON_MENUCLICK:
			((MenuItem)source).setOnMenuItemClickListener(this);
			break;
		case ON_TOUCH:
			source.setOnTouchListener(this);
			break;
		case RADIOGROUP_ONCHECK:
			((RadioGroup)source).setOnCheckedChangeListener(this);
		default:
			break;
		}
		
	}
	
	/**
	 * Has no cases, so a checked change does nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		default:
			break;
		}
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Returning false leaves the touch unconsumed, so the view's normal touch handling still
		// runs.
		return false;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		
		// Returning false leaves the menu item unconsumed, so the item is still passed on to the
		// activity's normal menu handling.
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_register:
			//判断信息是否正确，正确则请求。错误报错
			//获取注册信息
			String name = user_login_name_edt.getText().toString().trim();
			String password = user_login_password_edt.getText().toString().trim();
			String repassword = user_login_password_edt_two.getText().toString().trim();
			String user_name = username_edt.getText().toString().trim();
			String email = user_email_edt.getText().toString().trim();
			String mobile = user_phone_edt.getText().toString().trim();
			
			if (!name.equals("") && !password.equals("") && !repassword.equals("") && !user_name.equals("") && !email.equals("") && !mobile.equals("")) {
				// Resets every background so fields marked red by an earlier failed attempt look
				// normal once the form is complete.
				user_login_name_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				user_login_password_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				user_login_password_edt_two.setBackgroundResource(R.drawable.user_edittext_backg);
				username_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				user_email_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				user_phone_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				// Both password entries are sent as typed; the request class receives all fields
				// together with funcid 205030.
				final Parameter param = new Parameter();
				param.addParameter("funcid", "205030");
				param.addParameter("login_id",name);
				param.addParameter("password", password);
				param.addParameter("repassword", repassword);
				param.addParameter("name", user_name);
				param.addParameter("mobile", mobile);
				param.addParameter("email", email);
				
				param.addParameter("open_company", mOACompany.getText().toString());
				
				Log.e("注册信息--", name+user_name+mobile+email);
				getTaskScheduler().start(new UserRegisterActivityCustRequest(param));
				
				// The activity's getProgressDialog must return a dialog, and it is shown right
				// after the request is started.
				moreUserRegisterActivity.getProgressDialog().show();
			}else {
				
				// Each field is checked on its own, so all empty fields turn red at once; with
				// only the name and email empty, those two turn red and the other four reset.
				if (name.equals("")) {
					user_login_name_edt.setBackgroundResource(R.drawable.user_edittext_backg_red);
				}else{
					user_login_name_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				}
				if (password.equals("")) {
					user_login_password_edt.setBackgroundResource(R.drawable.user_edittext_backg_red);
				}else{
					user_login_password_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				}
				if (repassword.equals("")) {
					user_login_password_edt_two.setBackgroundResource(R.drawable.user_edittext_backg_red);
				}else{
					user_login_password_edt_two.setBackgroundResource(R.drawable.user_edittext_backg);
				}
				if (user_name.equals("")) {
					username_edt.setBackgroundResource(R.drawable.user_edittext_backg_red);
				}else{
					username_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				}
				if (email.equals("")) {
					user_email_edt.setBackgroundResource(R.drawable.user_edittext_backg_red);
				}else{
					user_email_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				}
				if (mobile.equals("")) {
					user_phone_edt.setBackgroundResource(R.drawable.user_edittext_backg_red);
				}else{
					user_phone_edt.setBackgroundResource(R.drawable.user_edittext_backg);
				}
				
				// A long toast follows the highlighting, and no request is sent.
				Toast.makeText(moreUserRegisterActivity, "请您输入完整的注册信息！",
						Toast.LENGTH_LONG).show();
			}
			
			break;
		// Closes the registration screen without sending anything.
		case R.id.user_register_return:
			moreUserRegisterActivity.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * These setters supply the fields read by the register button, and each one must be set before
	 * the first click.
	 */
	public void setUser_login_name_edt(EditText user_login_name_edt) {
		this.user_login_name_edt = user_login_name_edt;
	}

	public void setUser_login_password_edt(EditText user_login_password_edt) {
		this.user_login_password_edt = user_login_password_edt;
	}

	public void setUser_login_password_edt_two(EditText user_login_password_edt_two) {
		this.user_login_password_edt_two = user_login_password_edt_two;
	}

	public void setUsername_edt(EditText username_edt) {
		this.username_edt = username_edt;
	}

	public void setUser_email_edt(EditText user_email_edt) {
		this.user_email_edt = user_email_edt;
	}

	public void setUser_phone_edt(EditText user_phone_edt) {
		this.user_phone_edt = user_phone_edt;
	}

	public void setmOACompany(EditText mOACompany) {
		this.mOACompany = mOACompany;
	}
	
}
