/*
 * Shows a titled message box with a single OK button.
 */
package com.jalvirex.adf.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 模态提示框
 */
public class DialogFrame {

	private Context context;

	public DialogFrame(Context activityContext) {
		this.context = activityContext;
	}

	public void prompt(String message) {
		alert("提示", message, null);
	}

	public void alert(String title, String message, DialogInterface.OnClickListener onOk) {
		// The builder needs a context that can host a window, such as an Activity. With a null
		// listener, OK just closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", onOk).show();
	}
}
