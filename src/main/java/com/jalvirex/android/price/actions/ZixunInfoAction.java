/*
 * Builds a callback that reads the "key" string and checks whether the context belongs to
 * ZixunInfoActivity.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.ZixunInfoActivity;

public class ZixunInfoAction {
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle data) {
				try {
					String key = data.getString("key");
					// getClass().equals matches only the exact class, so a subclass of
					// ZixunInfoActivity fails this test, unlike the instanceof checks in the other
					// actions.
					if (context.getClass().equals(ZixunInfoActivity.class)) {
						ZixunInfoActivity zixuninfo = (ZixunInfoActivity) context;
						key.equals("true");
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

			}
		};
	}
}
