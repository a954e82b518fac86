/*
 * Runs the trial application as a scheduler task. It adds the function id and login fields to the
 * caller's Parameter, posts it to the configured HTTP URL and reports the outcome through
 * MessageAction.transferAction as a status code with an optional Bundle. The callback built in
 * handler then acts in a Context: 0 opens ApplySuccessActivity, 1 shows the server message, and
 * any other status shows the network retry prompt.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.ApplySuccessActivity;
import com.jalvirex.sidiinfo.sz.system.User;

/**
 * 申请试用请求 (205045), 成功后进入申请成功界面
 */
public class ApplyTrialVersionRequest implements CallBack.SchedulerCallBack {

	/**
	 * The constructor's Parameter is changed in place, because funcid and login fields are added
	 * to it, so the caller's object no longer holds only what it put in.
	 */
	private Parameter param;

	public ApplyTrialVersionRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction action) {
		// Read before the call and captured for the callback. It must be a decimal integer string
		// such as "12", because the success branch uses Integer.parseInt, which throws on null or
		// non-numeric text.
		final String productId = param.getString("product_id");
		param.addParameter("funcid", "205045");
		User.getInstance().addUniqueLoginParam(param);
		CallBack.MessageCallBack update = new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int status, Bundle data) {
				if (0 == status) {
					Intent intent = new Intent(context, ApplySuccessActivity.class);
					intent.putExtra("product_id", Integer.parseInt(productId));
					context.startActivity(intent);
				} else if (1 == status) {
					new DialogFrame(context).prompt("申请试用失败：" + data.getString("msg"));
				} else {
					new DialogFrame(context).prompt("网络不给力，请重试");
				}
			}
		};
		try {
			byte[] buff = new HttpRequest().post(ConfigStore.getConfigValue("system", "URL_HTTP"), param);
			if (null == buff) {
				action.transferAction(2, null, update);
				return;
			}
			// The body is decoded with the configured charset. Code 0 leads to status 0, and code
			// -2 goes to LoginOtherPlaceAction's callback as status 4. Every other code carries
			// errorMessage under "msg" to the status-1 prompt.
			DefaultResults results = new DefaultResults(new String(buff, ConfigStore.getConfigValue("system", "CHARSET")));
			int errorCode = results.errorCode();
			if (0 == errorCode) {
				action.transferAction(0, null, update);
			} else if (-2 == errorCode) {
				action.transferAction(4, null, new LoginOtherPlaceAction().update());
			} else {
				Bundle data = new Bundle();
				data.putString("msg", results.errorMessage());
				action.transferAction(1, data, update);
			}
		} catch (Exception e) {
			// Network, charset and parsing exceptions all become status 2, the same as an empty
			// body, so the user sees the retry prompt.
			action.transferAction(2, null, update);
		}
	}
}
