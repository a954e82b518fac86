/*
 * Sends the recommend-friend request and reports the result through RecommendFriendAction's
 * callback. handler adds the login parameters, the function number and a recommend_date from the
 * Time singleton to the caller's Parameter. It posts that Parameter to the configured URL and
 * decodes the reply with the configured charset. Error code 0 transfers state 0, and any other
 * code transfers state 1 with error_code and msg. State 2 is sent when no bytes arrive or an
 * exception is thrown. Unlike the other requests here, error -2 is not routed to
 * LoginOtherPlaceAction and lands in state 1.
 */
package com.jalvirex.sidiinfo.callbacks;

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
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

public class RecommendFriendRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache(); // 系统在内存中的数据
	private String mUrl = null; // 请求的url
	private byte[] mBuff = null;
	private String mResult;
	/**
	 * Time singleton that supplies the date sent as recommend_date.
	 */
	Time time = Time.getInstance();
	
	private Parameter mParam;
	
	public RecommendFriendRequest(Parameter param) {
		this.mParam = param;
	}
	
	@Override
	public void handler(MessageAction messageAction) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		User.getInstance().addUniqueLoginParam(mParam);
		mParam.addParameter("funcid", "205049");
		// The date is read from time.getDate() when handler runs, not when the Parameter was
		// built.
		mParam.addParameter("recommend_date", Utilities.parseDateTimeToString(time.getDate(), true));
		
		RecommendFriendAction action = new RecommendFriendAction();
		try {
			HttpRequest httpRequest = new HttpRequest();
			mBuff = httpRequest.post(mUrl, mParam);
			if (null != mBuff) {
				mResult = new String(mBuff, ConfigStore
						.getConfigValue("system", "CHARSET"));
				DefaultResults res = new DefaultResults(mResult);
				int errCode = res.errorCode();// 错误码
				String errMsg = res.errorMessage();// 错误信息
				if (0 == errCode) {// 如果返回的错误码等于0，表示没有错误
					messageAction.transferAction(0, null, action.update());
				} else// 失败
				{
					Bundle bundle = new Bundle();
					// error_code is stored as a string, which is why RecommendFriendAction
					// compares it with a string literal.
					bundle.putString("error_code", String.valueOf(errCode));
					bundle.putString("msg", errMsg);
					messageAction.transferAction(1, bundle, action.update());
				}
			} else// 数据为空
			{
				Logger.info(RecommendFriendRequest.class, "获取数据失败");
				messageAction.transferAction(2, null
						, action.update());
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(RecommendFriendRequest.class,
					"将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			// Any other exception thrown while posting or parsing is logged and reported as state
			// 2, the same as an empty response.
			Logger.info(RecommendFriendRequest.class, "异常",e);
			messageAction.transferAction(2, null
					, action.update());
		}
	
		
	}

}
