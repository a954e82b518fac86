/*
 * Builds a spinner-style, indeterminate loading dialog that the back key can cancel but a touch
 * outside cannot.
 */
package com.jalvirex.sidiinfo.tools;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
	/**
	 * Overwritten on every call, so it holds only the most recently built dialog.
	 */
	public static ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(Context context) {
		progressDialog = new ProgressDialog(context);
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		progressDialog.setMessage("数据加载中...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);

		return progressDialog;
	}
}
