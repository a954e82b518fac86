/*
 * Shows the installed version name. On entry it shows a progress dialog and starts a
 * CheckUpdateRequest. The public setters and getmCheckingDialog let other code store the server's
 * version code, name, description and download URL and reach the dialog. checkUpdate then compares
 * version codes and either reports no update or shows a dialog whose confirm button opens the
 * download URL. checkUpdate reads those fields, so it must run after the setters.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.CheckUpdateRequest;

/**
 * 版本信息: 显示当前版本, 进入时检查更新(205038)
 */
public class CheckUpdateActivity extends BasicActivity {

	/**
	 * Shown in onCreate; nothing in this class dismisses it, and it is exposed through
	 * getmCheckingDialog.
	 */
	private ProgressDialog mCheckingDialog;
	private String mApkUrl;
	/**
	 * Kept as text and parsed only when checkUpdate runs.
	 */
	private String mServerVersionCode;
	private String mServerVersionName;
	private String mUpdateDes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_update_activity);
		((TextView) findViewById(R.id.tv_title)).setText("版本信息");
		((ImageButton) findViewById(R.id.ib_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_current_version)).setText("当前版本：" + getVersionName(this));
		mCheckingDialog = new ProgressDialog(this);
		mCheckingDialog.setMessage("正在检查更新...");
		mCheckingDialog.show();
		startTask(new CheckUpdateRequest());
	}

	/** 客户端版本号, 取不到时为0 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		// A failed lookup gives 0, so any server code of 1 or more then counts as newer.
		return info == null ? 0 : info.versionCode;
	}

	private static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		// A failed lookup gives an empty name, so the label shows only its prefix.
		return info == null ? "" : info.versionName;
	}

	private static PackageInfo getPackageInfo(Context context) {
		// Every exception, a missing package included, is reported as null to both callers.
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	/** 服务器版本号大于客户端时提示下载, 否则提示没有更新 */
	public void checkUpdate() {
		int serverCode;
		try {
			// parseInt also throws NumberFormatException for null, so a missing or non-numeric
			// code becomes 0 and leads to the no-update prompt.
			serverCode = Integer.parseInt(mServerVersionCode);
		} catch (NumberFormatException e) {
			serverCode = 0;
		}
		// Equal codes count as up to date: a server code of 12 against client 12 gives the prompt,
		// while 13 offers the update.
		if (serverCode <= getVersionCode(this)) {
			new DialogFrame(this).prompt("没有版本更新");
			return;
		}
		new AlertDialog.Builder(this).setTitle("发现新版本 " + mServerVersionName)
				.setMessage(mUpdateDes)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Hands the URL to whichever activity handles ACTION_VIEW for it; this
						// class does no downloading itself.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mApkUrl)));
					}
				}).setNegativeButton("以后再说", null).show();
	}

	public Dialog getmCheckingDialog() {
		return mCheckingDialog;
	}

	public void setmApkUrl(String mApkUrl) {
		this.mApkUrl = mApkUrl;
	}

	public void setmServerVersionCode(String mServerVersionCode) {
		this.mServerVersionCode = mServerVersionCode;
	}

	public void setmServerVersionName(String mServerVersionName) {
		this.mServerVersionName = mServerVersionName;
	}

	public void setmUpdateDes(String mUpdateDes) {
		this.mUpdateDes = mUpdateDes;
	}
}
