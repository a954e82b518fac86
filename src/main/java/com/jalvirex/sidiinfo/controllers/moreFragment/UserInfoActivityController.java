/*
 * Drives the user profile screen. register wires this object to views by type code, and onClick
 * closes the screen, toggles email editing, shows or hides the password panel and submits password
 * changes. All widgets are reached through the MoreUserInfoActivity given to
 * setMoreUserInfoActivity, which must be set before any click. The current user is fetched from
 * the User singleton on each click, and its user id goes into both the email update and the
 * password change requests.
 */
package com.jalvirex.sidiinfo.controllers.moreFragment;

import android.graphics.Color;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MoreUserInfoActivity;
import com.jalvirex.sidiinfo.callbacks.EditUserProfileRequest;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserInfoActivityChangePwdCustRequest;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.InputCheckerHelper;

public class UserInfoActivityController extends ListenerControllerAdapter
		implements View.OnClickListener, View.OnTouchListener,
		MenuItem.OnMenuItemClickListener {

	/**
	 * register handles only ON_CLICK, ON_MENUCLICK and ON_TOUCH; any other code reaches the
	 * default branch and is ignored.
	 */
	public final static int ON_CLICK = 1;
	public final static int ON_MENUCLICK = 2;
	public final static int ON_TOUCH = 3;
	public final static int RADIOGROUP_ONCHECK = 4;
	public final static int VIEWPAGE_SELECT = 5;
	public final static int ONPULLDOWN_LISTENER = 6;

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	private MoreUserInfoActivity moreUserInfoActivity;

	public void setMoreUserInfoActivity(MoreUserInfoActivity moreUserInfoActivity) {
		this.moreUserInfoActivity = moreUserInfoActivity;
	}



	@Override
	public void register(int type, View view) {
		switch (type) {
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
		case ON_MENUCLICK:
			((MenuItem) view).setOnMenuItemClickListener(this);
			break;
		case ON_TOUCH:
			view.setOnTouchListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		UserEntity userentity = User.getInstance().getUser();

		switch (v.getId()) {
		case R.id.user_info_return:
			moreUserInfoActivity.finish();
			break;
		case R.id.btn_edit_profile:
			// The button text doubles as the mode flag. While it shows the edit label, a tap
			// enables the email field and switches the text. Otherwise the tap locks the field,
			// restores the edit label and tries to save.
			if ("编辑".equals(moreUserInfoActivity.getmEditProfile().getText().toString())) {
				moreUserInfoActivity.getmEditProfile().setText("完成");
				moreUserInfoActivity.getmEmail().setEnabled(true);
				moreUserInfoActivity.getmEmail().setClickable(true);
				moreUserInfoActivity.getmEmail().setFocusableInTouchMode(true);
			} else {
				moreUserInfoActivity.getmEditProfile().setText("编辑");
				moreUserInfoActivity.getmEmail().setEnabled(false);
				moreUserInfoActivity.getmEmail().setFocusable(false);
				String strEmail = moreUserInfoActivity.getmEmail().getText().toString();
				// The email is saved only if InputCheckerHelper.checkEmail accepts it with 50 as
				// its second argument; otherwise a toast asks for new input and the field stays
				// locked holding the rejected text.
				if(InputCheckerHelper.checkEmail(strEmail, 50)) {
					Parameter parameter = new Parameter();

					parameter.addParameter("user_id", userentity.getUserid());
					parameter.addParameter("email", strEmail);
					// The save runs through the activity's startTask, whereas the password change
					// below uses this controller's task scheduler.
					moreUserInfoActivity.startTask(new EditUserProfileRequest(parameter));
				} else {
					Toast.makeText(getContext(), "您输入的邮箱地址格式不正确，请重新输入",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.lab_info_pass:
			View layer = moreUserInfoActivity.getLayer_modPass();
			// Hiding the panel also empties the three password fields, so the next opening starts
			// blank.
			if (layer.getVisibility() == View.GONE) {
				layer.setVisibility(View.VISIBLE);
				moreUserInfoActivity.getLab_info_pass().setTextColor(Color.BLACK);
			} else {
				moreUserInfoActivity.getLab_info_pass().setTextColor(Color.GRAY);
				layer.setVisibility(View.GONE);
				moreUserInfoActivity.getEt_old_pwd().setText("");
				moreUserInfoActivity.getEt_new_pwd().setText("");
				moreUserInfoActivity.getEt_confirm_pwd().setText("");
			}
			break;
		case R.id.but_modfiypwd:
			EditText et_old_pwd = moreUserInfoActivity.getEt_old_pwd();
			EditText et_new_pwd = moreUserInfoActivity.getEt_new_pwd();
			EditText et_confirm_pwd = moreUserInfoActivity.getEt_confirm_pwd();
			String old_pwd = "";
			String new_pwd = "";
			String confirm_pwd = "";
			old_pwd = et_old_pwd.getText().toString().trim();
			new_pwd = et_new_pwd.getText().toString().trim();
			confirm_pwd = et_confirm_pwd.getText().toString().trim();
			// Inputs are trimmed first, so a field holding only spaces counts as empty and stops
			// the change with a toast.
			if (old_pwd.equals("") || new_pwd.equals("")|| confirm_pwd.equals("")) {
				Toast.makeText(getContext(), "提示: 修改信息不完整！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The request is sent only when the new and confirm values match exactly; it carries
			// old_password, password and repassword together with funcid 205036.
			if (new_pwd.equals(confirm_pwd)) {
				Parameter parameter = new Parameter();
				parameter.addParameter("funcid", "205036");
				parameter.addParameter("old_password", old_pwd);
				parameter.addParameter("user_id", userentity.getUserid());
				parameter.addParameter("password", new_pwd);
				parameter.addParameter("repassword", confirm_pwd);
				getTaskScheduler().start(
						new UserInfoActivityChangePwdCustRequest(parameter));


			} else {
				Toast.makeText(getContext(), "提示：新密码与确认密码输入不一致！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Menu and touch callbacks return false, so those events are left unconsumed.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return false;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
}
