/*
 * Runs a login request on the scheduler and turns the server's reply into a message for
 * UserLoginActivityCustMessageAction. handler calls User.exit, posts the parameters to the
 * configured URL, decodes the body with the configured charset and parses it into DefaultResults.
 * On code 0 it clears CacheTool, stores the password, unique key and a login map in the member
 * cache, fills the user entity and sends key "true". The codes -20500504 and -20500503 become
 * "password_error" and "user_error", and -2 goes to LoginOtherPlaceAction as type 4. Other codes
 * and exceptions send "false", and a null body sends "password_error".
 */
package com.jalvirex.sidiinfo.callbacks.more_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.CacheTool;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 用户登陆结果数据处理。
 * 
 */
public class UserLoginActivityCustRequest implements
		CallBack.SchedulerCallBack {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	// 请求参数
	private Parameter param = null;
	private String url = null;
	/**
	 * Holds the raw reply of the latest call; it is reassigned on each call to handler.
	 */
	private byte[] buff = null;
	// 用户信息处理器
	private User usermana = User.getInstance();
	private String data;

	public UserLoginActivityCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		// The URL is read from configuration on every call, not once at construction.
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		try {
			// Runs before the post, so it happens whatever the outcome of this login.
			User.getInstance().exit(null);
		    HttpRequest request = new HttpRequest();		    
		    buff = request.post(url, param);	
			if (buff != null) {
				// 对返回的数据进行转码
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
						DefaultResults defaultResults = new DefaultResults(data);
						int errorCode = defaultResults.errorCode();
						String errorMessage = defaultResults.errorMessage();
						if (errorCode == 0) {
							// The cache is cleared before the new login values are added, so they
							// are not wiped by it.
							CacheTool.clear();
							UserEntity user = usermana.getUser();
							
							// The same map object is cached under "loginList" and put into the
							// bundle as "logininfo".
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("login_id", defaultResults.getString("login_id"));
							map.put("name", defaultResults.getString("name"));
							map.put("user_id", defaultResults.getString("user_id"));
							
							// The password comes from the request parameters, since the reply
							// carries none; it is stored both in the member cache and on the user
							// entity.
							memberCache.addCacheItem("password", param.getString("password"));
							memberCache.addCacheItem("unique_key", defaultResults.getString("unique_key"));
							memberCache.addCacheItem("loginList", map);

							user.setLoginid(defaultResults.getString("login_id"));
							user.setUsername(defaultResults.getString("name"));
							user.setUserid(defaultResults.getString("user_id"));
							user.setPassword(param.getString("password"));
							
							user.setUnique_key(defaultResults.getString("unique_key"));
							// The logged-in flag is set only after every other user field has been
							// filled.
							user.setIslogined(true);

							Bundle bundle = new Bundle();
							bundle.putString("key", "true");
							bundle.putSerializable("logininfo", map);

							UserLoginActivityCustMessageAction messageAction2 = new UserLoginActivityCustMessageAction();
							Log.i("zhengping_time", "login_ end2=" + System.currentTimeMillis());
							// Every login outcome is sent as message type 1 to a fresh custInfo
							// callback; only the other-place case uses type 4.
							messageAction.transferAction(1, bundle,
									messageAction2.custInfo());

						} else if(-2 == errorCode){//登录异常，其他地方登录
							LoginOtherPlaceAction loginOtherPlaceAction = new LoginOtherPlaceAction();
							messageAction.transferAction(4, null,
									loginOtherPlaceAction.update());
							
						}else if(-20500504 == errorCode){
                            Bundle bundle = new Bundle();
                            bundle.putString("key", "password_error");// 储存登录是否成功

                            messageAction.transferAction(1, bundle,
                                    new UserLoginActivityCustMessageAction().custInfo());

                        }else if(-20500503 == errorCode){
                            Bundle bundle = new Bundle();
                            bundle.putString("key", "user_error");// 储存登录是否成功

                            messageAction.transferAction(1, bundle,
                                    new UserLoginActivityCustMessageAction().custInfo());

                        }else{
							Logger.info(UserLoginActivityCustRequest.class, errorMessage);

							Bundle bundle = new Bundle();
							bundle.putString("key", "false");// 储存登录是否成功
							messageAction.transferAction(1, bundle,
									new UserLoginActivityCustMessageAction().custInfo());
						}
			} else {
				// A null body is reported with the same key as a wrong password, so the login
				// screen shows the password toast.
				Logger.info(UserLoginActivityCustRequest.class, "获取数据失败");

				Bundle bundle = new Bundle();
				bundle.putString("key", "password_error");// 储存登录是否成功

				messageAction.transferAction(1, bundle,
						new UserLoginActivityCustMessageAction().custInfo());
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(UserLoginActivityCustRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			Bundle bundle = new Bundle();
			bundle.putString("key", "false");
			messageAction.transferAction(1, bundle,
					new UserLoginActivityCustMessageAction().custInfo());
		} catch (Exception e) {
			// Any other failure, including one thrown while parsing or filling the user, is
			// reported as "false".
			Logger.info(UserLoginActivityCustRequest.class, "获取资讯要闻信息时出现异常", e);
			Bundle bundle = new Bundle();
			bundle.putString("key", "false");
			messageAction.transferAction(1, bundle,
					new UserLoginActivityCustMessageAction().custInfo());
		}
	}
}
