/*
 * Shows a toast for each tag the profile-edit request sends: 0 for success, 1 for a server error
 * with its code and message, and 2 for a network failure.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.constants.ActionConstant;

/**
 * 修改用户的详细信息
 *
 */
public class EditUserProfileAction implements ActionConstant {

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int tag, Bundle bundle) {
				switch (tag) {
				case 1:// 服务器端抛出错误异常
					// Tag 1 needs a non-null bundle with "error_code" and "msg", and
					// EditUserProfileRequest always supplies one.
					Toast.makeText(context,
							"调用接口异常：错误代码（" + bundle.get("error_code") + "），异常信息（"
									+ bundle.get("msg") + "）",
							Toast.LENGTH_LONG).show();
					break;
				case 2: // 网络请求失败
					Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG)
							.show();
					break;
				case 0:// 处理成功状态

					Toast.makeText(context, "您的基本信息已经修改成功",
							Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
			}

		};
	}
}
