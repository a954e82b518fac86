/*
 * Handles the UI side of a login result: custInfo returns a message callback that reads the "key"
 * string from the bundle and branches on it and on the kind of context it was given. After a
 * successful login on an ordinary screen, one of two doLoginStuff overloads queues requests for
 * the user's stock list, industry list and profile, empties three cached info lists, then queues a
 * LaunchRequest. On the launch screen, success queues similar requests inline without a
 * LaunchRequest. Failures either close the login screen's progress dialog with a toast or, on the
 * launch screen, queue a LaunchRequest. Any exception inside the handler is caught and printed.
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.LaunchRequest;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.SidiThreadPoolManager;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 用户登陆后执行对应的操作
 */
public class UserLoginActivityCustMessageAction {
	/**
	 * These fields are evaluated once, when the instance is built; `user` is the entity current at
	 * that moment, and only the BasicActivity overload of doLoginStuff reads it, while the other
	 * paths fetch the user again.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	User usermana = User.getInstance();
	UserEntity user = usermana.getUser();

	/**
	 * Read only on the launch-screen success path, to decide whether the stock and industry
	 * requests are sent.
	 */
	private Net net = Net.getInstance();
	private Context mContext;
	private SidiThreadPoolManager pool = SidiThreadPoolManager
			.getInstance();

	/**
	 * Builds a new callback on each call; the callback writes into this instance's fields, so each
	 * login message gets its own instance.
	 */
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			public void handler(final Context context, int type, Bundle bundle) {
				try {
					UserLoginActivityCustMessageAction.this.mContext = context;
					// Both static flags are set before any branch, so they change for every key
					// value, failures included.
					MyApplication.flag = true;
					// A missing key gives null, and the equals call below throws, which the catch
					// swallows. The key "false" matches no branch, so then only the two flag
					// assignments take effect.
					String key = bundle.getString("key");

						MyApplication.refreshLasteNews = true;
						if (key.equals("true")
								&& !(context instanceof LaunchActivity)) {

							// Requested before the per-activity work, for any non-launch context,
							// even one that matches neither activity type below.
							User.getInstance().getMySubscriptionInfo();

							// The two BasicActivity types are separate classes, so each needs its
							// own cast and overload; a context of neither type gets no further
							// requests.
							if (context instanceof BasicActivity) {
								doLoginStuff((BasicActivity) context, bundle);
							} else if (context instanceof com.jalvirex.adf.activitys.v4.BasicActivity) {
								doLoginStuff((com.jalvirex.adf.activitys.v4.BasicActivity) context, bundle);
							}
						} else if (key.equals("true")
								&& context instanceof LaunchActivity) {
							LaunchActivity activity = (LaunchActivity)context;
							Logger.info(UserLoginActivityCustMessageAction.class,
									"获取导读");
							Log.i("zhengping_time", "login_ end3="
									+ System.currentTimeMillis());
							Logger.info(UserLoginActivityCustMessageAction.class,
									"获取自选股票名称,在登陆后获取对应用户的自选股票");
							// 获取自选股票名称,在登陆后获取对应用户的自选股票
							UserEntity user = User.getInstance().getUser();
							// Only the stock and industry requests depend on connectivity; the
							// profile request and cache clearing below run either way. Pages here
							// hold 50 rows, not the 1000 used in doLoginStuff.
							if (net.isNetworkConnected()) {
								Parameter parameter = new Parameter();
								parameter.addParameter("funcid", "205017");
								parameter.addParameter("user_id", user.getUserid());
								parameter.addParameter("cur_page", "1");
								parameter.addParameter("row_num", "50");
								activity.startTask(new UserGetZixuanStockCustRequest(parameter,context));
								// =========================================
								Logger.info(UserLoginActivityCustMessageAction.class,
										"获取自选行业的名称,在登陆后获取对应用户的自选股票");
								// 获取自选行业的名称,在登陆后获取对应用户的自选股票
								Parameter tradeParam = new Parameter();
								tradeParam.addParameter("funcid", "205018");
								tradeParam.addParameter("user_id", user.getUserid());
								tradeParam.addParameter("cur_page", "1");
								tradeParam.addParameter("row_num", "50");
								activity.startTask(new UserGetZixuanTradeCustRequest(tradeParam,0,context));
								// =======================================
								Logger.info(UserLoginActivityCustMessageAction.class,
										"获取用户信息");
							}

							Parameter param = new Parameter();
							param.addParameter("funcid", "205024");//获取用户信息的功能号
							param.addParameter("user_id", user.getUserid());
							activity.startTask(new UserInfoCustRequest(param,-1));

							// 将数据缓存中关于导读的集合清空
							ArrayList<InfoListEntity> macroscopic = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicList");
							ArrayList<InfoListEntity> subraitInfo = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoTradeList");
							ArrayList<InfoListEntity> subraitcompanyInfo = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoSingleList");
							if (subraitInfo != null) {
								subraitInfo.clear();
							}
							if (macroscopic != null) {
								macroscopic.clear();
							}

							if (subraitcompanyInfo != null) {
								subraitcompanyInfo.clear();
							}
						}else if (key.equals("password_error") && context instanceof MoreUserLoginActivity) {
							// The progress dialog is reached through a static accessor on
							// MoreUserLoginActivity, not through this instance.
							MoreUserLoginActivity activity = (MoreUserLoginActivity)context;
							MoreUserLoginActivity.getProgressDialog().cancel();

							Toast.makeText(activity, "密码错误，登录失败！", Toast.LENGTH_SHORT).show();
						}else if (key.equals("user_error") && context instanceof MoreUserLoginActivity) {
							MoreUserLoginActivity activity = (MoreUserLoginActivity)context;
							MoreUserLoginActivity.getProgressDialog().cancel();

							Toast.makeText(activity, "用户不存在，登录失败！", Toast.LENGTH_SHORT).show();
						}else if ((key.equals("password_error") && context instanceof LaunchActivity)|| key.equals("user_error") && context instanceof LaunchActivity ) {
							LaunchActivity activity = (LaunchActivity)context;
							// ==============================
							// 获取导读
							Logger.info(UserLoginActivityCustMessageAction.class,
									"获取导读");
							LaunchRequest subraitRequest = new LaunchRequest(-1, context);
							activity.startTask(subraitRequest);
						}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}


	/**
	 * 登陆后执行动作
	 * @param context
	 * @param bundle
	 */
	private void doLoginStuff(com.jalvirex.adf.activitys.v4.BasicActivity context, Bundle bundle) {
		// The stock request gets the application context, while the industry and launch requests
		// get the activity itself.
		com.jalvirex.adf.activitys.v4.BasicActivity activity = context;

		// 获取自选股票名称,在登陆后获取对应用户的自选股票
		UserEntity user = User.getInstance().getUser();
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205017");
		parameter.addParameter("user_id", user.getUserid());
		parameter.addParameter("cur_page", "1");
		parameter.addParameter("row_num", "1000");
		activity.startTask(new UserGetZixuanStockCustRequest(parameter,context.getApplicationContext()));

		// =========================================
		// 获取自选行业的名称,在登陆后获取对应用户的自选股票
		Parameter tradeParam = new Parameter();
		tradeParam.addParameter("funcid", "205018");
		tradeParam.addParameter("user_id", user.getUserid());
		tradeParam.addParameter("cur_page", "1");
		tradeParam.addParameter("row_num", "1000");
		activity.startTask(new UserGetZixuanTradeCustRequest(tradeParam,0 ,context));


		/**
		 * 获取用户信息
		 */
		Parameter param = new Parameter();
		param.addParameter("funcid", "205024");//获取用户信息的功能号
		param.addParameter("user_id", user.getUserid());
		// Unlike the BasicActivity overload, this profile request sends no unique_key, and it
		// takes user_id from the freshly fetched user.
		activity.startTask(new UserInfoCustRequest(param,-1));
		// 将数据缓存中关于导读的集合清空
		ArrayList<InfoListEntity>  macroscopic = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicList");
		ArrayList<InfoListEntity>  subraitInfo = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoTradeList");
		ArrayList<InfoListEntity> subraitcompanyInfo = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoSingleList");

		if (subraitInfo != null){
			subraitInfo.clear();
		}
		if (macroscopic != null){
			macroscopic.clear();
		}

		if (subraitcompanyInfo != null) {
			subraitcompanyInfo.clear();
		}


		// ==============================
		// 获取导读

		LaunchRequest lastreRequest = new LaunchRequest(0, context);
		// Queued last, after the three cached lists have been emptied.
		activity.startTask(lastreRequest);
	}

	/**
	 * 登录后请求数据
	 * @param context
	 * @param bundle
	 */
	private void doLoginStuff(BasicActivity context, Bundle bundle) {
		// Same sequence as the v4 overload, except the stock request gets the activity rather than
		// the application context.
		BasicActivity activity = (BasicActivity) context;

		// 获取自选股票名称,在登陆后获取对应用户的自选股票
		UserEntity user = User.getInstance().getUser();
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205017");
		parameter.addParameter("user_id", user.getUserid());
		parameter.addParameter("cur_page", "1");
		parameter.addParameter("row_num", "1000");
		activity.startTask(new UserGetZixuanStockCustRequest(parameter,context));

		// =========================================
		// 获取自选行业的名称,在登陆后获取对应用户的自选股票
		Parameter tradeParam = new Parameter();
		tradeParam.addParameter("funcid", "205018");
		tradeParam.addParameter("user_id", user.getUserid());
		tradeParam.addParameter("cur_page", "1");
		tradeParam.addParameter("row_num", "1000");
		activity.startTask(new UserGetZixuanTradeCustRequest(tradeParam,0,context));


		/**
		 * 获取用户信息
		 */
		Parameter param = new Parameter();
		param.addParameter("funcid", "205024");//获取用户信息的功能号
		// user_id and unique_key come from the `user` field captured at construction, not from the
		// local fetched at the top of this method.
		param.addParameter("user_id", this.user.getUserid());
		param.addParameter("unique_key", this.user.getUnique_key());
		activity.startTask(new UserInfoCustRequest(param,-1));

		// 将数据缓存中关于导读的集合清空
		ArrayList<InfoListEntity>  macroscopic = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicList");
		ArrayList<InfoListEntity>  subraitInfo = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoTradeList");
		ArrayList<InfoListEntity> subraitcompanyInfo = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoSingleList");

		if (subraitInfo != null){
			subraitInfo.clear();
		}
		if (macroscopic != null){
			macroscopic.clear();
		}

		if (subraitcompanyInfo != null) {
			subraitcompanyInfo.clear();
		}

		// ==============================
		// 获取导读

		LaunchRequest lastreRequest = new LaunchRequest(0, context);
		activity.startTask(lastreRequest);
	}

}
