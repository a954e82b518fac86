/*
 * Handles the reply to a "support" request. The returned callback reads the bundle's "key" and
 * acts on whichever of the two detail screens is the context. On "true" it adds one to the support
 * count shown on screen and reports success; on "two" it tells the user the action was already
 * done. Both screens run the same steps and differ only in how the message is shown.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressDetailActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.tools.ToastUtil;

public class InfoItemSupportCustMessageAction {
	/*
	 * 试图更新界面
	 * 
	 */
	public CallBack.MessageCallBack custInfo() {
		
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle bundle) {
				
				try {
					String key = bundle.getString("key");
					// This is an exact class match, so a subclass of InfoActivity is not handled
					// here, unlike the instanceof test further down.
					if(context.getClass().equals(InfoActivity.class)) {
						InfoActivity infoActivity = (InfoActivity)context;
						
						// The key must be present in the bundle, because the call is made on it
						// directly. Any value other than "true" or "two" leaves the screen
						// unchanged.
						if (key.equals("true")) {
						
							TextView tv_support_num  = (TextView) infoActivity.findViewById(R.id.support_num); // 支持数文本控件
							String numString = tv_support_num.getText().toString(); // 支持数
							// The count is read back from the TextView text, so "12" becomes "13".
							// Text that is not a number throws NumberFormatException, which the
							// catch below prints, and the count stays as it was.
							int	reNum = Integer.parseInt(numString);
							reNum = reNum + 1;
							String	re_numString = String.valueOf(reNum);
							tv_support_num.setText(re_numString);
							Toast.makeText(infoActivity.getBaseContext(), "支持成功！", Toast.LENGTH_SHORT).show();
						} else if (key.equals("two")) {
							Toast.makeText(infoActivity.getBaseContext(), "您已经进行过对应操作，不能重复操作！", Toast.LENGTH_SHORT).show();
						}
						
					}
					if(context instanceof ExpressDetailActivity) {
						ExpressDetailActivity expressDetailActivity = (ExpressDetailActivity)context;
						
						if (key.equals("true")) {
						
							TextView tv_support_num  = (TextView) expressDetailActivity.findViewById(R.id.support_num); // 支持数文本控件
							String numString = tv_support_num.getText().toString(); // 支持数
							int	reNum = Integer.parseInt(numString);
							reNum = reNum + 1;
							String	re_numString = String.valueOf(reNum);
							tv_support_num.setText(re_numString);
							ToastUtil.showToastInfo(context, "支持成功！");
						} else if (key.equals("two")) {
							ToastUtil.showToastInfo(context, "您已经进行过对应操作，不能重复操作！");
						}
						
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}				
			}
		};
	}
}
