/*
 * Logs in on a worker thread, then fetches and stores the user's profile. run() first makes sure a
 * push channel id is available, then sends the login parameters through Net.getUserDataParse. On
 * errorNo 0 it fills the user entity and the loginList cache map. It then posts funcid 205024 for
 * the profile, copies the returned fields into the entity and saves it through UserOpenDao. The
 * callback hand receives the parsed error number whenever the response carries one.
 */
package com.jalvirex.sidiinfo.sz.request;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.baidu.push.BaiduPush;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserGetZixuanStockCustRequest;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserInfoCustRequest;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.Db.UserOpenDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.Net;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadCallback;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRequest implements ThreadCallback {
	private static MemberCache mCache = DataCache.getInstance().getCache();
	Net net;
	Parameter parameter;
	User user;
	/**
	 * Called with the error number at the end of run(); may be null.
	 */
	after hand = null;
	private boolean loginAnother = false;

	public LoginRequest(Parameter parameter, after hand) {
		net = Net.getInstance();
		user = User.getInstance();
		this.parameter = parameter;
		this.hand = hand;
	}

	public LoginRequest(Parameter parameter, after hand, boolean loginaAnotherDevice) {
		net = Net.getInstance();
		user = User.getInstance();
		this.parameter = parameter;
		this.hand = hand;
		this.loginAnother = loginaAnotherDevice;
	}

	@Override
	public void run() {


		// 取到channelId
		String channelId = Tools.getFromSp("channelId", "channelId", MyApplication.context);
		// With no stored channel id, push registration starts and the thread waits two seconds
		// before reading again. If the id is still empty or the sleep is interrupted, an empty
		// channel_id is sent.
		if("".equals(channelId)){
			//如果是空，就初始化百度推送
			try {
				BaiduPush.initBaiduPush(MyApplication.context);
				//睡眠两秒钟，尽量等到此时就获取到
				Thread.sleep(2000);
                channelId =  Tools.getFromSp("channelId", "channelId", MyApplication.context);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}


		parameter.addParameter("channel_id", channelId);
		Log.e("login", "登录中");
		UserEntity entity = user.getUser();
		HashMap<String, String> userData = net.getUserDataParse(parameter);
		String isLogin = "";
		// state only changes the log text; the outcome is decided by errorNo below.
		if (userData.get("state").equals("0"))
			isLogin = "登录成功";
		else
			isLogin = "已经登录";
		Log.e("login", isLogin);
		int errorno = 0;
		String strno = userData.get("errorNo");
		// Without an errorNo nothing is stored and hand is never called. A non-numeric value makes
		// parseInt throw out of run().
		if (strno != null && !strno.equals("")) {
			errorno = Integer.parseInt(strno);
			switch (errorno) {
				case 0:
					entity.setLoginid(userData.get("login_id"));
					entity.setUserid(userData.get("user_id"));
					entity.setUsername(userData.get("name"));
					// The password comes from the request parameters, not from the response.
					entity.setPassword(parameter.getString("password"));
					entity.setUnique_key(userData.get("unique_key"));
					entity.setIslogined(true);

					// loginList is created on the first login, and its entries are overwritten on
					// each later one.
					Map<String, String> mLoginMap = (Map<String, String>) mCache
							.getCacheItem("loginList");

					if (mLoginMap == null) {
						mLoginMap = new HashMap<String, String>();
						mCache.addCacheItem("loginList", mLoginMap);
					}

					mCache.addCacheItem("password", userData.get("password"));
					mCache.addCacheItem("unique_key", userData.get("unique_key"));

					mLoginMap.put("login_id", userData.get("login_id"));
					mLoginMap.put("user_id", userData.get("user_id"));
					mLoginMap.put("name", userData.get("name"));
					mLoginMap.put("password", userData.get("password"));
					mLoginMap.put("unique_key", userData.get("unique_key"));

                    String url = ConfigStore.getConfigValue("system", "URL_HTTP");
					Parameter param = new Parameter();

					// Profile request: user_id from the login result plus whatever login
					// parameters User.addUniqueLoginParam adds.
					param.addParameter("funcid", "205024");
					param.addParameter("user_id", entity.getUserid());

                    user.addUniqueLoginParam(param);

                    try {
						// 发送http请求
						HttpRequest hRequest = new HttpRequest();
						byte[] buff = hRequest.post(url, param);
						String msg = null;
						if (buff != null) {
							// The response bytes are decoded with the CHARSET value from
							// ConfigStore; an unknown charset goes to the
							// UnsupportedEncodingException handler.
							String strResults = new String(buff, ConfigStore
									.getConfigValue("system", "CHARSET"));// 返回结果
							DefaultResults results = new DefaultResults(strResults);
							int code = results.errorCode();
							msg = results.errorMessage();
							Logger.info(UserInfoCustRequest.class, "请求返回结果："
									+ strResults);
							JSONObject jsonObject = new JSONObject(strResults);

							// Profile fields are copied only when code is 0 and results is not
							// JSON null; otherwise the entity keeps only the login fields.
							if(code == 0 && !jsonObject.get("results").toString().equals("null")){
								MyApplication.refreshLasteNews = true;
								entity.setLoginid(results.getString("login_id"));
								entity.setUserid(results.getString("user_id"));
								entity.setUsername(results.getString("name"));
								entity.setEmail(results.getString("email"));
								entity.setMobile(results.getString("mobile"));
								String sms = results.getString("sent_sms_state");
								int sent_sms = 0;
								// sent_sms_state and head_notice default to 0 when missing or
								// empty. A non-numeric value throws and skips the rest of this
								// block, but the finally block still saves the entity.
								int head_notice = 0;
								if (sms != null && !sms.equals("")) {
									sent_sms = Integer.parseInt(sms);
								}
								entity.setSent_sms_state(sent_sms);

								String head = results.getString("head_notice");
								if (head != null && !head.equals("")) {
									head_notice = Integer.parseInt(head);
								}
								entity.setHead_notice(head_notice);

								UserOpenDao mUserOpenDao = UserOpenDao.getInstance();
								synchronized (mUserOpenDao) {
									mUserOpenDao.beginTrans();
									ArrayList<UserEntity> entitys = new ArrayList<UserEntity>();
									entitys.add(entity);
									mUserOpenDao.insert(entitys, true);
									mUserOpenDao.commit();
									mUserOpenDao.close();
								}
								try {
									// 重新获取所有的关注的资讯
									Log.e("关注数据获取","----");
									// InfoFragment.fragment may not exist yet; any exception here
									// is ignored so the login still completes.
									InfoFragment.fragment.getInfoFragmentController().getAttentionReaData();
								} catch (Exception e) {

								}
							}
							// These two codes are only logged.
							if (-20501701 == code) {
								Log.e("-20501701", "用户未登录");
							}
							if (-20501702 == code) {
								Log.e("-20501702", "无相关自选股票信息");
							}
						}
						else {
							Logger.info(UserGetZixuanStockCustRequest.class, msg);
						}
					} catch (UnsupportedEncodingException e) {
						Logger.info(UserGetZixuanStockCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
						e.printStackTrace();
					} catch (Exception e) {
						Logger.info(UserGetZixuanStockCustRequest.class, "获取资讯要闻信息时出现异常", e);
						e.printStackTrace();
					} finally {
                        // The entity is saved again whatever happened above, so a failed profile
                        // request still persists the login fields; on success it is inserted
                        // twice.
                        UserOpenDao mUserOpenDao = UserOpenDao.getInstance();
                        synchronized (mUserOpenDao) {
                            mUserOpenDao.beginTrans();
                            ArrayList<UserEntity> entitys = new ArrayList<UserEntity>();
                            entitys.add(entity);
                            mUserOpenDao.insert(entitys, true);
                            mUserOpenDao.commit();
                            mUserOpenDao.close();
                        }
					}
					break;

				default:
					break;
			}
			// hand receives errorno for any parsed code. For 0, this happens only after the
			// profile request and saves have finished.
			if (hand != null)
				hand.handler(errorno);
		}
	}
}
