/*
 * Provides a message callback skeleton that switches on the SUCCESS, ERROR and CONNECTION_ERROR
 * codes from ActionConstant; every branch is empty, so no command changes any state.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.constants.ActionConstant;

public class ActionTemplate implements ActionConstant {

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int command, Bundle actionRet) {
				switch (command) {
				case SUCCESS:
					break;
				case ERROR:
					break;
				case CONNECTION_ERROR:
					break;
				}
			}
		};
	}
}
