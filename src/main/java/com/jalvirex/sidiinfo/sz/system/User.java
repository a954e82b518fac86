/*
 * Keeps the app's single current user and that user's product subscriptions, and runs login,
 * logout and subscription refresh against the server. Login(Parameter, Handler) or Login(Handler)
 * fills the user, either from entered credentials or from the last saved database row. It then
 * posts a login request on the shared thread pool and reports the outcome to a Handler as a
 * message code. getMySubscriptionInfo refreshes the subscription list that isSubscribed,
 * getTypeByid, getSubTime and getBeginTime search by product id.
 */
package com.jalvirex.sidiinfo.sz.system;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.LaunchRequest;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.Db.UserOpenDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.request.LoginRequest;
import com.jalvirex.sidiinfo.sz.request.after;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadAfter;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadCallback;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class User {

	/**
	 * Used only to show the toast when a subscription refresh returns error code -2.
	 */
	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}
	
	public Context getContext() {
		return context;
	}

	private UserEntity user;

	public UserEntity getUser() {
		return user;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}

	private Net net;
	private Time time;

	private UserOpenDao userOpenDao;
	private SidiThreadPoolManager pool;
	/**
	 * One-shot flag set by Login(Parameter, Handler) and cleared by the next Login(Handler), so
	 * entered credentials take priority over the saved database user for exactly one login.
	 */
	private boolean keepEnteredCredentials;
	
	/**
	 * Lazily created singleton; getInstance is synchronized, so concurrent first calls still
	 * create only one instance.
	 */
	private static User usermana;

	private User() {
		// Starts with an empty UserEntity so the lookups below have an object to read before any
		// login.
		user = new UserEntity();
		net = Net.getInstance();
		time = Time.getInstance();
		userOpenDao = UserOpenDao.getInstance();
		pool = SidiThreadPoolManager.getInstance();
	}

	public static synchronized User getInstance() {

		if (usermana == null)
			usermana = new User();
		return usermana;
	}

	/**
	 * 是否订阅了某产品
	 */
	public boolean isSubscribed(int product_id) {
		ArrayList<MySubscriptionEntity> subscriptions = user
				.getSubscriptions();
		if (subscriptions == null || subscriptions.equals("")) {
			return false;
		}
		// 当前时间

		String strTime = Utilities.parseDateTimeToString(time.getDate(), true);
		for (int i = 0; i < subscriptions.size(); i++) {
			MySubscriptionEntity entity = subscriptions.get(i);
			// An entry counts only if its product matches and its end date is later than now; an
			// expired entry for the product is skipped and the search goes on, so a later active
			// entry can still match.
			if (entity.getProductId() == product_id

					&& Utilities.laterDate(entity.getEndDate(), strTime))

				return true;
		}

		return false;
	}

	/**
	 * 根据productID获取type
	 * 
	 * @param product_id
	 * @return
	 */
	public char getTypeByid(int product_id) {
		// A space is returned when the list is null or no active subscription for the product
		// exists.
		char productType = ' ';
		ArrayList<MySubscriptionEntity> subscriptions = user
				.getSubscriptions();
		if (subscriptions == null || subscriptions.equals("")) {
			return productType;
		}
		// 当前时间
		String strTime = Utilities.parseDateTimeToString(time.getDate(), true);

		for (int i = 0; i < subscriptions.size(); i++) {
			MySubscriptionEntity entity = subscriptions.get(i);
			if (entity.getProductId()== product_id
					&& Utilities.laterDate(entity.getEndDate(), strTime))
			{
				productType = entity.getType();
				return productType;
			}

		}

		return productType;
	}

	public String getSubTime(int product_id) {
		ArrayList<MySubscriptionEntity> sublist = user
				.getSubscriptions();
		String strSubTile = null;

		// Returns the subscribe date of the first entry with this product id, whatever its end
		// date, or null when none matches.
		for (int i = 0; i < sublist.size(); i++) {
			MySubscriptionEntity entity = sublist.get(i);
			if (entity.getProductId() == product_id) {
				strSubTile=entity.getSubscribeDate();
				return strSubTile;
			}

		}
		return strSubTile;
	}

	public String getBeginTime(int product_id) {
		ArrayList<MySubscriptionEntity> sublist = user
				.getSubscriptions();
		String strBegin = null;

		// Same search as getSubTime, returning the first matching entry's start date instead.
		for (int i = 0; i < sublist.size(); i++) {
			MySubscriptionEntity entity = sublist.get(i);
			if (entity.getProductId() == product_id) {
				strBegin=entity.getStartDate();
				return strBegin;
			}

		}
		return strBegin;
	}

	/**
	 * 添加登录唯一标识到Parameter
	 */
	public void addUniqueLoginParam(Parameter parameter) {
		// Both keys are always added, as empty strings when there is no user, no unique key or an
		// empty unique key.
		if (user == null || user.getUnique_key() == null) {
			parameter.addParameter("user_id","");
			parameter.addParameter("unique_key", "");
		} else {
			parameter.addParameter("user_id", user.getUserid());
			if (user.getUnique_key() != null && !user.getUnique_key().equals("")) {
				parameter.addParameter("unique_key", user.getUnique_key());
			} else {
				parameter.addParameter("unique_key", "");
			}
		}
	}

	/**
	 * Only copies credentials into the current user; Login(handler) then sends them without
	 * replacing them with a saved user from the database.
	 */
	public void Login(Parameter param,Handler handler) {


		user.setLoginid(param.getString("login_id"));
		user.setPassword(param.getString("password"));
		user.setUnique_key(param.getString("unique_key"));
		keepEnteredCredentials = true;
		Login(handler);
	}
	/**退出程序时执行
	 * 
	 */
	public void exit(final Handler handler) {
			final Parameter map=new Parameter();
			map.addParameter("funcid", "205005");
			map.addParameter("login_id", user.getLoginid());
			map.addParameter("password", user.getPassword());
			map.addParameter("unique_key", user.getUnique_key());

				// Sends funcid 205057 with the current login id through Net on the pool, then, as
				// the ThreadAfter step, sends message 100 to the handler when one was given.
				SidiThreadPoolManager.getInstance().startwork(new ThreadCallback() {

					public void run() {
						final Parameter loginMap = new Parameter();
						loginMap.addParameter("funcid", "205057");
						loginMap.addParameter("login_id", User.getInstance()
								.getUser().getLoginid());
						Net.getInstance().getDataOnLine(loginMap);
						Log.e("loginMap...........",("下线...."));


					}
				}, new ThreadAfter() {

					public void handler() {
						if(handler!=null)
						handler.sendEmptyMessage(100);
					}
				});
			
			

		
	}
	/**
	 * 登录请求
	 * 
	 * @param handler
	 */
	public void Login(final Handler handler) {
		ArrayList<UserEntity> users = null;
		// Reads all saved users inside a DAO transaction, serialised against other code that locks
		// the same singleton DAO.
		synchronized (userOpenDao) {
			userOpenDao.beginTrans();
			users = userOpenDao.queryAll();
			userOpenDao.commit();
			userOpenDao.close();
		}

		// The flag is read and cleared before use, so it affects only this one call.
		boolean keepEntered = keepEnteredCredentials;
		keepEnteredCredentials = false;
		if (!keepEntered && users != null && !users.isEmpty()) {
			int size = users.size();
			// Uses the last row returned by queryAll as the current user.
			user = users.get(size > 0 ? size - 1 : 0);
		}

		// A request is sent only with network and a login id; otherwise the handler is told after
		// a 3-second delay.
		if (net.isNetworkConnected() && user != null
				&& user.getLoginid() != null) {
			Parameter map = new Parameter();
			map.addParameter("funcid", "205005");
			map.addParameter("login_id", user.getLoginid());
			map.addParameter("password", user.getPassword());
			long nowTime = System.currentTimeMillis();
			LoginRequest loginrequest = new LoginRequest(map, new after() {

				public void handler(int errorcode) {
					// Server code 0 becomes message 1 and any other code passes through, for
					// example -5 gives message -5; message 1 is also what the no-login-id path
					// sends.
					int result = errorcode == 0 ? 1 : errorcode;
					handler.sendEmptyMessage(result);
				}
			});
			pool.startwork(loginrequest, null);
		} else {
			// Message 3 means no network; the finally block sends it even if the sleep is
			// interrupted.
			if (!net.isNetworkConnected()) {
				new Thread() {

					public void run() {
						try {
							sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						} finally {
							handler.sendEmptyMessage(3);
						}

					};
				}.start();
			} else {
				// Network is up but there is no user or login id, so message 1 is sent after the
				// delay.
				new Thread() {

					public void run() {
						try {
							sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						} finally {
							handler.sendEmptyMessage(1);
						}

					};
				}.start();
			}
		}
	}

	/**
	 * 获取我的订阅信息
	 */
	public void getMySubscriptionInfo() {
		
		// The current list, kept as the result when the request fails or returns no rows.
		ArrayList<MySubscriptionEntity> entitys = user.getSubscriptions();
		// 无用户ID，不做获取我的订阅处理
		if (user.getUserid() == null)
			return;
		// 没网不做数据更新
		if (!net.isNetworkConnected())
			return;

		MemberCache mCache = DataCache.getInstance().getCache();
		Parameter mParam = new Parameter();
		String mBaseUrl = ConfigStore.getConfigValue(
				"system",
				"URL_HTTP");
		// A user who is not logged in only has the existing list cached, and no request is made.
		if (!user.isIslogined()) {

			mCache.addCacheItem("MY_SUBSCRIPTION_LIST",
					entitys);
		} else {
			mParam.clearParameter();
			mParam.addParameter("user_id", user.getUserid());
			mParam.addParameter("funcid", "205037");
			User.getInstance().addUniqueLoginParam(mParam);
			try {
				HttpRequest request = new HttpRequest();
				// Posts funcid 205037 with user_id and the unique-key parameters to the URL_HTTP
				// address from config; the reply is decoded with the configured CHARSET.
				byte[] mBuff = request.post(mBaseUrl, mParam);
				if (mBuff != null) {
					String mResponse = new String(mBuff, ConfigStore
							.getConfigValue(
									"system",
									"CHARSET"));
					DefaultResults defaultResults = new DefaultResults(mResponse);
					int errorCode = defaultResults.errorCode();
					String errorDescribe = defaultResults.errorMessage();
					Logger.info(LaunchRequest.class, "我的订阅：" + mResponse);
					if (errorCode == 0) {
						if (defaultResults.size() > 0) {
							if (entitys == null) {
								entitys = new ArrayList<MySubscriptionEntity>();
							}

							// Old entries are dropped only once the server reports success with at
							// least one row; each row becomes one entity, with type taken as the
							// first character of the type string.
							entitys.clear();
							do {
								MySubscriptionEntity entity = new MySubscriptionEntity();
								entity.setProductId(defaultResults
										.getInteger("product_id"));
								entity.setType(defaultResults.getString("type")
										.charAt(0));
								entity.setUserId(defaultResults
										.getInteger("user_id"));
								entity.setEndDate(defaultResults
										.getString("end_date"));
								entity.setStartDate(defaultResults
										.getString("begin_date"));
								entity.setSubscribeDate(defaultResults
										.getString("subscribe_date"));
								entitys.add(entity);
							} while (defaultResults.next());
						}
					} else if (-20503701 != errorCode
							&& -20503702 != errorCode
							&& -2 == errorCode) {
						// Only error code -2 leads to this toast.
						Toast.makeText(getContext(), "用户账号在其他地方登陆",
								Toast.LENGTH_SHORT).show();
					}

				}
			} catch (UnsupportedEncodingException e) {

			} catch (Exception e) {
			}
			// Exceptions are swallowed, so this also runs after a failed request and stores the
			// list, new or unchanged, on the user and in the cache.
			user.setSubscriptions(entitys);
			mCache.addCacheItem("MY_SUBSCRIPTION_LIST",
					entitys);

		}

	}

}
