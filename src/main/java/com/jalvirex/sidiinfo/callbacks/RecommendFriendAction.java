/*
 * Builds the callback that shows the result of a recommend-friend request. It first dismisses the
 * activity's progress dialog. Then, by state, it shows a confirmation dialog that clears the phone
 * field on OK, an error toast, or a network toast. States come from RecommendFriendRequest, and
 * any other state is ignored.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.activitys.RecommendFriendActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;

public class RecommendFriendAction implements ActionConstant{
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			
			@Override
			public void handler(final Context context, int state,Bundle bundle) {
				try {
					// The check runs before the switch, so the progress dialog closes for every
					// state when the context is a RecommendFriendActivity.
					if(context instanceof RecommendFriendActivity) {
						((RecommendFriendActivity)context).getmProgressDialog().dismiss();
					}
					switch (state) {
					case 0://成功
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage("您的推荐好友请求已经成功受理");
						// The OK handler casts the context to RecommendFriendActivity without a
						// check before clearing the phone number field.
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								(((RecommendFriendActivity)context).getmPhoneNum()).setText("");
							}
						});
						builder.create().show();
						break;
					case 1://错误
						// error_code holds the string form of the server code, so it is compared
						// with a string; -20504905 gets the already-recommended message, and any
						// other code shows the raw code and message.
						if("-20504905".equals(bundle.get("error_code"))){
							Toast toast = Toast
									.makeText(context, "该好友已经被其他用户推荐，请您重新选择其他好友", Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}else{
							Toast.makeText(context, "调用接口异常：错误代码（"+ bundle.get("error_code")+"），异常信息（"+ bundle.get("msg") + "）", Toast.LENGTH_LONG).show();
						}
						break;
					case 2://网络错误
						Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
						break;
					default:
						
						break;
					}
				} catch (Exception e) {
					// Any exception, such as a null bundle on state 1, is printed and not
					// rethrown.
					e.printStackTrace();
				}
				
			}
		};
	}
}
