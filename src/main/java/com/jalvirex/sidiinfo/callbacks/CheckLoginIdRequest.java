/*
 * Scheduler task that sends the login-id check and turns the server reply into a status and Bundle
 * for CheckLoginIdAction. It sends 0 with STATE and LOGIN_ID, 1 with error_code and msg, 2 when
 * there is no body or any exception occurs, and 4 to LoginOtherPlaceAction when the error code is
 * -2. It adds funcid and login fields to the Parameter given to the constructor.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.constants.CheckLoginIdFunction;
import com.jalvirex.sidiinfo.sz.system.User;

/**
 * 检查账号(手机号)是否已注册(205031), 结果交给CheckLoginIdAction
 */
public class CheckLoginIdRequest implements CallBack.SchedulerCallBack {

	private Parameter mParam;

	public CheckLoginIdRequest(Parameter param) {
		this.mParam = param;
	}

	@Override
	public void handler(MessageAction messageAction) {
		String url = ConfigStore.getConfigValue("system", "URL_HTTP");
		mParam.addParameter("funcid", CheckLoginIdFunction.FUNC_ID);
		User.getInstance().addUniqueLoginParam(mParam);
		// One action object; each transferAction call gets a fresh callback from update().
		CheckLoginIdAction action = new CheckLoginIdAction();
		try {
			byte[] buff = new HttpRequest().post(url, mParam);
			if (buff == null) {
				Logger.info(CheckLoginIdRequest.class, "获取数据失败");
				messageAction.transferAction(2, null, action.update());
				return;
			}
			DefaultResults res = new DefaultResults(new String(buff, ConfigStore.getConfigValue("system", "CHARSET")));
			int errCode = res.errorCode();
			Bundle bundle = new Bundle();
			if (0 == errCode) {
				// An empty result set counts as state "0", so the action sends the SMS instead of
				// treating the number as registered.
				bundle.putString(CheckLoginIdFunction.STATE, res.size() > 0 ? res.getString(CheckLoginIdFunction.STATE) : "0");
				// LOGIN_ID is copied from the request parameters, not from the reply, so the
				// caller must set it under CheckLoginIdFunction.LOGIN_ID before the task runs.
				bundle.putString(CheckLoginIdFunction.LOGIN_ID, mParam.getString(CheckLoginIdFunction.LOGIN_ID));
				messageAction.transferAction(0, bundle, action.update());
			} else if (-2 == errCode) {
				messageAction.transferAction(4, null, new LoginOtherPlaceAction().update());
			} else {
				// Stored as text; the action prints it as it is inside the error prompt.
				bundle.putString("error_code", String.valueOf(errCode));
				bundle.putString("msg", res.errorMessage());
				messageAction.transferAction(1, bundle, action.update());
			}
		} catch (Exception e) {
			Logger.info(CheckLoginIdRequest.class, "异常", e);
			messageAction.transferAction(2, null, action.update());
		}
	}
}
