/*
 * Reuses ZcfzbFirstSeasonRequest unchanged and only renumbers its result: the wrapping
 * MessageAction forwards every message to the real one, turning code 4 into 5.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;

/**
 * 资产负债表三季报: 与一季报请求同样取数解析, 成功时以5交给ZcfzbDetailAction
 */
public class ZcfzbThirdSeasonRequest implements CallBack.SchedulerCallBack {

	private ZcfzbFirstSeasonRequest request;

	public ZcfzbThirdSeasonRequest(Parameter parameter) {
		request = new ZcfzbFirstSeasonRequest(parameter);
	}

	@Override
	public void handler(final MessageAction messageAction) {
		request.handler(new MessageAction(null) {
			@Override
			public void transferAction(int what, Bundle data, CallBack.MessageCallBack callBack) {
				// Other codes, the Bundle and the callback pass through untouched, so failures
				// look exactly as they do for the first-season request.
				messageAction.transferAction(what == 4 ? 5 : what, data, callBack);
			}
		});
	}
}
