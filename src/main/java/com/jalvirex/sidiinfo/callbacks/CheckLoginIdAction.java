/*
 * Builds the callback that handles the registered-number check on RecommendFriendActivity. For
 * status 0 it requires a cached login and skips numbers that are already registered. Otherwise it
 * fills the SMS template with the user's login_id and starts a SendSmsCodeRequest. Statuses 1 and
 * 2 close the progress dialog and report the error. The handler's context must be a
 * RecommendFriendActivity; otherwise the cast throws and the exception is only printed.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.RecommendFriendActivity;
import com.jalvirex.sidiinfo.constants.CheckLoginIdFunction;

import java.util.Map;

/**
 * 账号检查的结果: 好友未注册时给好友发推荐短信(205042), 短信发出后由SendSmsCodeAction记录推荐(205049)
 */
public class CheckLoginIdAction {

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle bundle) {
				try {
					RecommendFriendActivity activity = (RecommendFriendActivity) context;
					// Status 4 is sent by CheckLoginIdRequest to LoginOtherPlaceAction, not to
					// this callback, and any status not listed here does nothing.
					switch (what) {
					case 0:
						// A null "loginList" cache entry is treated as not logged in.
						Map loginMap = (Map) DataCache.getInstance().getCache().getCacheItem("loginList");
						if (loginMap == null) {
							activity.getmProgressDialog().dismiss();
							show(context, "请您登录后再推荐好友");
						} else if ("1".equals(bundle.getString(CheckLoginIdFunction.STATE))) {
							activity.getmProgressDialog().dismiss();
							show(context, "该好友已经是注册用户，请您推荐其他好友");
						} else {
							// Every occurrence of the literal text login_id in the template is
							// replaced with the user's id. The progress dialog is left showing on
							// this path while the SMS task starts.
							String content = context.getString(R.string.recommend_friend_sms)
									.replace("login_id", (String) loginMap.get("login_id"));
							Parameter param = new Parameter();
							param.addParameter("mobile", bundle.getString(CheckLoginIdFunction.LOGIN_ID));
							param.addParameter("content", content);
							// The value sent is the simple class name "CheckLoginIdAction", so
							// renaming this class changes what the SMS request receives.
							param.addParameter("from", CheckLoginIdAction.class.getSimpleName());
							activity.startTask(new SendSmsCodeRequest(param));
						}
						break;
					case 1:
						activity.getmProgressDialog().dismiss();
						// bundle.get returns null for a missing key, which then appears as the
						// text "null" in the prompt.
						new DialogFrame(context).prompt("调用接口异常：错误代码（" + bundle.get("error_code")
								+ "），异常信息（" + bundle.get("msg") + "）");
						break;
					case 2:
						activity.getmProgressDialog().dismiss();
						show(context, "网络不给力，请重试！");
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Long toast centred on the screen instead of at the default position.
	 */
	private static void show(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
