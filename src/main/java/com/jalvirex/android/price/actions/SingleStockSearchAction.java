/*
 * Defines the result codes for a single-stock query and a callback for them. Only SERVER_ERROR
 * shows a dialog, which holds the error_code and msg values from the bundle. OK and NETWORK_ERROR
 * do nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;

public class SingleStockSearchAction {
	public static final int OK                     = 0 ;
//	SERVER_ERROR: 服务端错误或者网络异常
	public static final int SERVER_ERROR           = 1 ;
//	NETWORK_ERROR: 网络错误
	public static final int NETWORK_ERROR          = 2 ;

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle data) {
				try {
					// The dialog object is built for every code, even codes that show nothing. Any
					// exception here, including one from a null bundle, is caught and only
					// printed.
					DialogFrame dialogFrame = new DialogFrame(context);
					switch (what) {
						case SERVER_ERROR:
							dialogFrame.prompt("调用接口异常：错误代码（" + data.get("error_code") + "），异常信息（" + data.get("msg")
									+ "）");
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
	
}
