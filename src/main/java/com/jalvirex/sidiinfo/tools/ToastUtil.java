/*
 * Shows a long-duration Toast centered on the screen.
 */
package com.jalvirex.sidiinfo.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

	
/**
 * 
 * @param context  需要显示的上下文
 * @param info 显示infomation
 */
	public static final void showToastInfo(Context context, String info) {

		// The duration argument 1 is the value of Toast.LENGTH_LONG.
		Toast toast = Toast.makeText(context, info, 1);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
