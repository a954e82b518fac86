/*
 * Handles the login screen's user actions. register attaches this controller as click, touch, menu
 * or radio-group listener to a view, and onClick then routes by view id to registration, password
 * reset, SMS one-key registration or login. Login without a stored user goes through User.Login
 * with the Handler below. The Handler's messages dismiss the shared progress dialog and either
 * show an error toast or, on success, clear cached news lists, start a background refresh and open
 * the main screen. setMoreUserLoginActivity must be called before any login or return click, since
 * those branches read the activity's fields.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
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
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.activitys.Onekey_receiver;
import com.jalvirex.sidiinfo.activitys.Onekey_register;
import com.jalvirex.sidiinfo.activitys.QuickRegisterActivity;
import com.jalvirex.sidiinfo.activitys.ResetPasswordActivity;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserLoginActivityCustRequest;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.request.DaoduRequest;
import com.jalvirex.sidiinfo.sz.system.SidiThreadPoolManager;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadAfter;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.UniqueLoginHelper;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class UserLoginActivityController extends ListenerControllerAdapter
implements View.OnClickListener, View.OnTouchListener, MenuItem.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener
{
	/**
	 * Cache singleton read at construction; memberCache is the store whose three news lists the
	 * login-success branch clears.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
private EditText et_comment;
	public MoreUserLoginActivity moreUserLoginActivity;
	private SidiThreadPoolManager pool = SidiThreadPoolManager.getInstance();
	/**
	 * Holds the dialog shown by the no-stored-user login path; every Handler branch dismisses it.
	 */
	private ProgressDialog progressDialog = null;
	public void setMoreUserLoginActivity(
			MoreUserLoginActivity moreUserLoginActivity)
	{
		this.moreUserLoginActivity = moreUserLoginActivity;
	}

	public static final int ON_CLICK = 1;
	public static final int ON_MENUCLICK = 2;
	public static final int ON_TOUCH = 3;
	public static final int RADIOGROUP_ONCHECK=4;


	/**
	 * Wires this controller to the given view according to listenerType, which is one of the four
	 * constants above; any other value leaves the view untouched.
	 */
	@Override
	public void register(int listenerType, View view)
	{

		switch (listenerType)
		{
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
		case ON_MENUCLICK:
			((MenuItem) view).setOnMenuItemClickListener(this);
			break;
		case ON_TOUCH:
			view.setOnTouchListener(this);
			break;
		case RADIOGROUP_ONCHECK:
			((RadioGroup)view).setOnCheckedChangeListener(this);
			break;
		}

	}

	@Override
	public void onClick(View view)
	{
		// Read before the switch, but only the login branch uses it, to tell whether a user is
		// already signed in.
		UserEntity userEntity = User.getInstance().getUser();
		switch (view.getId())
		{
		case R.id.btn_register:
			Intent intent = new Intent(getContext(), QuickRegisterActivity.class);
			getContext().startActivity(intent);
			break;

		case R.id.user_return:
			moreUserLoginActivity.finish();
			break;
		case R.id.btn_forget_pwd : 
			Intent intent1 = new Intent(getContext(), ResetPasswordActivity.class);
			getContext().startActivity(intent1);
			break;

		case R.id.btn_onkeylogin:

			final ProgressDialog waitDialog = new ProgressDialog(getContext());
			waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			waitDialog.setTitle("一键注册");
			waitDialog.setMessage("正在发送短信。。。");
			waitDialog.setCancelable(true);

			String SENT = "sms_sent";
			String DELIVERED = "sms_delivered";

			// Both broadcasts use request code 0 and flags 0; only the two action strings above
			// tell the sent and delivered results apart.
			PendingIntent sentPI = PendingIntent.getBroadcast(getContext(), 0, new Intent(
					SENT), 0);
			PendingIntent deliveredPI = PendingIntent.getBroadcast(getContext(), 0,
					new Intent(DELIVERED), 0);
			// The hosting context must implement Onekey_register or this cast fails; the first
			// receiver gets the sent result and the second the delivery result.
			Onekey_register onekey=(Onekey_register) getContext();

			onekey.initReceiver(new Onekey_receiver() {

				@Override
				public void receive(Context c, Intent intent, int resultCode) {
					switch (resultCode) {
					case Activity.RESULT_OK:
						Log.i("====>","Activity.RESULT_OK");
						break;
					// Any sent result other than RESULT_OK counts as failure and closes the wait
					// dialog.
					default:
						Toast.makeText(c,"短信发送失败",Toast.LENGTH_SHORT).show();
						waitDialog.dismiss();
						break;
					}
				}

			}, new Onekey_receiver() {

				@Override
				public void receive(Context c, Intent intent, int resultCode) {

					switch (resultCode) {

					case Activity.RESULT_OK:
						// 短信已送达
						Toast.makeText(c,"短信发送成功",Toast.LENGTH_SHORT).show();

						// Records in the properties store that the message arrived, inside a
						// transaction that is committed at once.
						PropertiesDao dao = new PropertiesDao(c);
						dao.beginTrans();
						dao.insertOrUpdate("sended", "sended", null, true);
						dao.commit();
						break;

					case Activity.RESULT_CANCELED:
						// 短信未送达
						Toast.makeText(c,"服务器未收到短信",Toast.LENGTH_SHORT).show();
						break;

					}

					// Runs for every delivery result, including codes not matched above, so the
					// dialog always closes here once a delivery report comes in.
					waitDialog.dismiss();
				}

			});
			SmsManager smsManager = SmsManager.getDefault();
			String content = "register";
			MemberCache mCache = DataCache.getInstance().getCache();
			// The message body becomes "register," followed by the IMEI read from the member
			// cache, sent to the fixed number below with both pending intents.
			content += "," + mCache.getStringCacheItem("IMEI");
			smsManager.sendTextMessage("106900000000", null , content, sentPI,deliveredPI);

			// Shown after the send call; the receivers above are what dismiss it.
			waitDialog.show();
			break;
		case R.id.login_button:
			Log.e("----", "UserLogin.....");
			final String user_name = moreUserLoginActivity.getUser_name_edt()
					.getText().toString().trim();
			final String user_password = moreUserLoginActivity
					.getUser_password_edt().getText().toString().trim();

			// A user is already stored. Typing that same id is rejected, while a different name
			// logs in through the task scheduler without the empty-field checks used below.
			if ((userEntity != null) && (userEntity.getUserid() != null))
			{
				String user_id = "";
				if (Utilities.isEmptyAsString(user_name))
				{
					user_id = "";
				}
				else
				{
					user_id = user_name;
				}
				if (userEntity.getUserid().equals(user_id))
				{
					Toast.makeText(moreUserLoginActivity, "用户已登陆,不能重复登录！",
							Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Same funcid and fields as the no-stored-user path, but the request goes
					// through the task scheduler rather than User.Login, and the activity's own
					// dialog is shown.
					Parameter param = new Parameter();
					param.addParameter("funcid", "205005");
					param.addParameter("login_id", user_name);
					param.addParameter("password", user_password);

					getTaskScheduler().start(
							new UserLoginActivityCustRequest(param));
					MoreUserLoginActivity.getProgressDialog().show();
				}
			}
			else
			{
				// No stored user, so both trimmed fields must be non-empty before the login
				// request is sent with the Handler as its callback.
				if (Utilities.isNotEmptyAsString(user_name)
						&& Utilities.isNotEmptyAsString(user_password))
				{
					Parameter param = new Parameter();
					param.addParameter("funcid", "205005");
					param.addParameter("login_id", user_name);
					param.addParameter("password", user_password);
					User.getInstance().Login(param,handler);

					progressDialog = MoreUserLoginActivity.getProgressDialog();
					// Shown only when present and not already visible, so repeated taps do not
					// reshow it.
					if(progressDialog != null && !progressDialog.isShowing()){
						progressDialog.show();
					}

				}
				else
				{
					// The name is checked first, so when both fields are empty only the name
					// message appears.
					if (user_name.equals(""))
					{
						Toast.makeText(moreUserLoginActivity, "用户名不能为空！",
								Toast.LENGTH_SHORT).show();
					}
					else if (user_password.equals(""))
					{
						Toast.makeText(moreUserLoginActivity, "密码不能为空！",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
			break;
		}
	}

	/**
	 * Registered for radio groups, but no case acts on any id.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId){
		switch(checkedId){
		}
	}
	/**
	 * Returns false, so the menu click is not consumed here.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{

		return false;
	}

	/**
	 * Returns false, so the touch event is not consumed and passes on to the view's other
	 * handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{

		return false;
	}
	/**
	 * 登录、刷新消息用
	 * */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Besides 0, which the refresh callback posts, the codes come from the login request;
			// each branch dismisses progressDialog before acting.
			switch (msg.what) {
			case 0: // 导读列表刷新完成
				progressDialog.dismiss();
				LastnewsManager.getInstance().updateDaoduListview();
				break;

			case -20500501: // 登录名为空
				progressDialog.dismiss();
				Toast.makeText(moreUserLoginActivity, "登录名不能为空", Toast.LENGTH_SHORT)
				.show();
				break;
			case -20500502: // 密码为空
				progressDialog.dismiss();
				Toast.makeText(moreUserLoginActivity, "密码不能为空", Toast.LENGTH_SHORT)
				.show();
				break;
			case -20500503: // 用户不存在
				progressDialog.dismiss();
				Toast.makeText(moreUserLoginActivity, "用户不存在", Toast.LENGTH_SHORT)
				.show();
				break;
			case -20500504: // 密码错误
				progressDialog.dismiss();
				Toast.makeText(moreUserLoginActivity, "密码不正确", Toast.LENGTH_SHORT)
				.show();
				break;
			case -20500505: // 登录过程异常
				progressDialog.dismiss();
				Toast.makeText(moreUserLoginActivity, "调用登录过程异常", Toast.LENGTH_SHORT)
				.show();
				break;
			case 1: // 登录成功后
				progressDialog.dismiss(); 

				// Clears the three cached news lists in place so the refresh starts empty; a list
				// missing from the cache is skipped.
				@SuppressWarnings("unchecked")
				ArrayList<InfoListEntity> mList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoMacroscopicList");
				@SuppressWarnings("unchecked")
				ArrayList<InfoListEntity> tList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoTradeList");
				@SuppressWarnings("unchecked")
				ArrayList<InfoListEntity> sList = (ArrayList<InfoListEntity>) memberCache
				.getCacheItem("infoSingleList");
				if (mList != null) {
					mList.clear();
				}
				if (tList != null) {
					tList.clear();
				}
				if (sList != null) {
					sList.clear();
				}

				// 执行刷新DAODULIST数据进行缓存的一系列操作
				pool.startwork(new DaoduRequest(getContext(), true),
						new ThreadAfter() {
							// Runs when DaoduRequest finishes and posts message 0, which dismisses
							// the dialog and updates the news list view.
							@Override
							public void handler() {
								handler.sendEmptyMessage(0);
							}
						});

				// 刷新数据之后,跳转到主界面
				Context context = getContext();
				// Acts only when the context is the login screen. If MainActivity.flag is 0,
				// MainActivity is started with fromLaunch set to "000" and both application flags
				// set; the login activity is finished in either case.
				if (context instanceof MoreUserLoginActivity) {
					MoreUserLoginActivity act = (MoreUserLoginActivity) context;
					Log.e("-----",MainActivity.flag+"--");
					if(MainActivity.flag == 0){
						MyApplication.refreshLasteNews = true;
						Intent intent = new Intent(context, MainActivity.class);
						intent.putExtra("fromLaunch", "000");
						MyApplication.pushSee = true;
						act.startActivity(intent);
						act.finish();
					}
					act.finish();
				}

				break;

			// Passes the login activity to UniqueLoginHelper to handle the account being logged in
			// elsewhere.
			case -2: // 账号在别处登录
				progressDialog.dismiss();
				UniqueLoginHelper.exitWhenAccLoginOtherPlace(moreUserLoginActivity);
				break;

			default:
				progressDialog.dismiss();
				Toast.makeText(moreUserLoginActivity, "未知错误",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
