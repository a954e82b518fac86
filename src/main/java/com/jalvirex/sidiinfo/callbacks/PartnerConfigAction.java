/*
 * UI callback for the payment configuration request. It shows one prompt for both server errors
 * (1) and network failures (2). The request sends nothing on success, so no status 0 case exists
 * here.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.constants.ActionConstant;

/**
 *
 * @className PartnerConfigAction
 *
 * @description 支付参数配置action
 *
 */
public class PartnerConfigAction implements ActionConstant {
	MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * 更新界面
	 */
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int status, Bundle data) {
				DialogFrame mDialog = new DialogFrame(context);
				switch (status) {
					case 1:
					case 2:
						mDialog.prompt("支付功能初始化失败，请检查您的网络并返回我的订阅界面");
						break;
				}
			}
		};
	}

}
