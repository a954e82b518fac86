/*
 * Static helpers that build and show a one-button alert and a progress dialog. Both appear at
 * once, and only the progress dialog is returned, so the caller can dismiss it.
 */
package com.jalvirex.sidiinfo.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 支付用到的对话框
 */
public class BaseHelper {

	/** 显示带"确定"按钮的提示框 */
	public static void showDialog(Activity context, String strTitle, String strText, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(icon);
		builder.setTitle(strTitle);
		builder.setMessage(strText);
		// A null listener means the button only closes the dialog.
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}

	/** 显示进度框 */
	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		// Already showing when returned; dismissing it is up to the caller.
		dialog.show();
		return dialog;
	}
}
