/*
 * UI callback for the order request. On success it calls into SubscribeProductActivity to go on to
 * payment; on failure it shows either the server's code and message or a retry hint.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.activitys.SubscribeProductActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;

/**
 *
 * @className OrderAction
 *
 * @description 下单action
 *
 */
public class OrderAction implements ActionConstant {
	MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * 更新界面
	 */
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int status, Bundle data) {
				DialogFrame mDialog = new DialogFrame(context);
				// The cast has no type check, so this callback must only reach a
				// SubscribeProductActivity; any other context throws ClassCastException before the
				// switch runs.
				SubscribeProductActivity subcribeProductActivity = (SubscribeProductActivity)context;
				switch (status) {
					case 0:
						subcribeProductActivity.getmSpinner();
						// Reached only after OrderRequest has written order_id and state into the
						// cached ORDER entry.
						subcribeProductActivity.performPay();
						break;
					case 1:
						mDialog.prompt("下单出现异常，请重试或者联系蓝湾信息客服：错误代码（"+data.get("error_code")+"），异常信息（"+data.get("msg")+"）");
						break;
					case 2:
						mDialog.prompt("网络不给力，请点击支付按钮重试");
						break;
				}
			}
		};
	}

}
