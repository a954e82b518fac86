/*
 * Posts an oppose vote and relays the server's answer to CommentActivityOpposeCustMessageAction.
 * It adds the unique login parameters, posts to URL_HTTP and decodes the reply with the configured
 * CHARSET before reading it through DefaultResults. Code 0 sends "true" with the comment_id from
 * the reply, -2 hands over to LoginOtherPlaceAction on channel 4, and -20501505 sends "two". Any
 * other code, a null reply or an exception is only logged, so the screen gets no message.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.callbacks.LoginOtherPlaceAction;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class CommentActivityOpposeCustRequest implements CallBack.SchedulerCallBack {

	private Parameter param = null;
	private String url = null;
	private byte[] buff = null;
	private String data;
	private int pageCache = 1;

	public CommentActivityOpposeCustRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		User.getInstance().addUniqueLoginParam(param);
		try {
			HttpRequest http = new HttpRequest();
			buff = http.post(url, param);
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				Log.e("资讯，评论反对操作data", data);
				DefaultResults xml = new DefaultResults(data);
				int errorCode = xml.errorCode();
				String errorMessage = xml.errorMessage();
				if (errorCode == 0) {
					// The id is taken from the reply rather than from param, so the count raised
					// on screen is the one the server names.
					String comment_id = xml.getString("comment_id");
					Bundle bundle = new Bundle();
					bundle.putString("key", "true");
					bundle.putString("comment_id", comment_id);
					messageAction.transferAction(1, bundle,
							new CommentActivityOpposeCustMessageAction().custInfo());
				} else if (-2 == errorCode) {
					messageAction.transferAction(4, null,
							new LoginOtherPlaceAction().update());
				} else if(-20501505 == errorCode) {
					Bundle bundle = new Bundle();
					bundle.putString("key", "two");
					messageAction.transferAction(1, bundle,
							new CommentActivityOpposeCustMessageAction().custInfo());
				}else {
					Logger.info(InfoItemScanCustRequest.class, errorMessage);
				}
			} else {
				Logger.info(InfoItemScanCustRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(InfoItemScanCustRequest.class, "资讯详情界面发送参数出现异常", e);
		}
	}
}
