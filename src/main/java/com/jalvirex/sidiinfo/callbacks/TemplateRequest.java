/*
 * Sends one HTTP request and maps its outcome onto TemplateAction.update() through transferAction
 * ids. Id 0 means the server returned code 0. Id 1 means another server code, with "error_code"
 * and "msg" in a Bundle. Id 2 means an empty reply or an exception. A charset failure is logged
 * only, and no transfer is made.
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

import java.io.UnsupportedEncodingException;

public class TemplateRequest implements CallBack.SchedulerCallBack {
	private MemberCache mCache = DataCache.getInstance().getCache();

	/** 请求的url地址 */
	private String mUrl = null;

	/** 请求参数 */
	private Parameter mParam;

	/** 返回数据 */
	private byte[] mBuff = null;

	/** 返回的JSON报文 */
	private String mResult;

	/** 构造函数 */
	public TemplateRequest(Parameter param) {
		// Keeps the caller's Parameter and posts it as it is when handler runs.
		this.mParam = param;
	}

	/** 请求处理 */
	public void handler(MessageAction task) {
		// 获取服务器的url地址
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");

		// 创建Action
		TemplateAction action = new TemplateAction();

		// The action is created before this block, so the success, error and catch paths all hand
		// off to the same callback.
		try {
			// 创建http处理类
			HttpRequest request = new HttpRequest();
			// 发送请求参数到服务器
			mBuff = request.post(mUrl, mParam);
			if (null != mBuff) {
				// 获取交互的返回报文
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				// 获取返回的错误信息
				DefaultResults defaultResults = new DefaultResults(mResult);
				int errorCode = defaultResults.errorCode();
				String errorMessage = defaultResults.errorMessage();

				if (0 == errorCode) {
					// Success sends no Bundle, so the callback must not read data for id 0.
					task.transferAction(0, null, action.update());
				}
				else {
					// 错误处理
					Bundle data = new Bundle();
					// The code is sent as text: -3 becomes "-3".
					data.putString("error_code", String.valueOf(errorCode));
					data.putString("msg", errorMessage);
					// UI更新
					task.transferAction(1, data, action.update());
				}
			}
			else {
				// A null reply is treated like an exception and reported with id 2.
				Logger.info(TemplateRequest.class, "获取数据失败");
				task.transferAction(2, null, action.update());
			}
		}
		catch (UnsupportedEncodingException e) {
			// Decoding failure ends here: it is logged and no transfer is made.
			Logger.info(TemplateRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		}
		catch (Exception e) {
			// Any other exception, including network errors from post, is logged and reported with
			// id 2.
			Logger.info(TemplateRequest.class, "异常", e);
			// 显示异常
			task.transferAction(2, null, action.update());
		}

	}
}
