/*
 * Prompts a user with no cached "loginList" entries to log in or register, and keeps in the
 * "UPDATE_HISTORY" preferences how many times the prompt appeared and when it first did.
 * showLoginHint decides whether to show it and records that; showDialog builds the dialog, whose
 * buttons close it, open MoreUserLoginActivity, or send a registration SMS whose result two
 * receivers report with toasts and a stored flag.
 */
package com.jalvirex.sidiinfo.tools;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.activitys.Onekey_receiver;
import com.jalvirex.sidiinfo.activitys.Onekey_register;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.Date;
import java.util.Map;

public class LoginHint {

	/**
	 * The count under KEY_IGNORE is 0 before any prompt, FIRST_IGNORE after the first and
	 * SECOND_IGNORE after the second; this class writes no other value.
	 */
	private static final String	KEY_IGNORE_TIME	= "ignore_time";
	
	private static final  int FIRST_IGNORE = 1;
	
	private static final int SECOND_IGNORE = 2;
	
	private static final String KEY_IGNORE="ignore";
	/**
	 * 显示登陆提示
	 * @param context
	 */
	public static void showLoginHint(final Context context) {
		Map<String, String> loginMap = (Map<String, String>) DataCache.getInstance().getCache().getCacheItem("loginList");
		boolean isNotLogin = false;
		
		SharedPreferences updateHistory = context.getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);
		int nIgnore = updateHistory.getInt(KEY_IGNORE, 0);
		String strTime = updateHistory.getString(KEY_IGNORE_TIME,"");
		if(loginMap == null || loginMap.size() < 1) {
			isNotLogin = true;
		}
		if(isNotLogin) {
			SharedPreferences.Editor e = updateHistory.edit();
			switch(nIgnore) {
			// Any count other than 1 or 2, including the default 0 on a fresh install, shows the
			// prompt and starts the cycle.
			default:
				showDialog(context);
				// The first showing's time is kept for the seven-day comparison below.
				e.putInt(KEY_IGNORE,FIRST_IGNORE);
				e.putString(KEY_IGNORE_TIME, Utilities.parseDateTimeToString(new Date(), true));
				e.commit();
				break;
			case FIRST_IGNORE: 
				try {
					String strCurrentTime =     Utilities.parseDateTimeToString(new Date(), true);         // 获取当前时间
					
					// Returning here leaves the count at 1, so the check is tried again on the
					// next call.
					if(strCurrentTime == null) {
						return;
					} 
					
					// Shows the second time only once at least 7 days have passed since the first;
					// an unparsable time counts as now, so the hint is skipped.
					if(TimeTool.dateCompare(strTime,TimeTool.getStatetime(7))) {
					
						showDialog(context);
						// Only the count moves to 2, which ends the prompts because that case
						// returns at once; the stored time stays the first showing's.
						e.putInt(KEY_IGNORE,SECOND_IGNORE);
						e.commit();
					}
				} catch(Exception ex) {
					ex.printStackTrace();
				}
				break;
			case SECOND_IGNORE:
				return;
			}
			
			
		}
		
	}
	
	private static void showDialog(final Context context) {
		final Dialog dialog = new Dialog(context);
		// requestWindowFeature has to come before setContentView, as Android refuses window
		// features once content is set.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.login_hint);
		dialog.setCanceledOnTouchOutside(true);
		
		Button ignore = (Button) dialog.findViewById(R.id.btn_ignore);
		Button login = (Button) dialog.findViewById(R.id.btn_login);
		Button register = (Button) dialog.findViewById(R.id.btn_register);
		ignore.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		
		login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, MoreUserLoginActivity.class);
				context.startActivity(i);
				dialog.dismiss();
				
			}
		});
		
		register.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final ProgressDialog wait = new ProgressDialog(context);
				wait.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				wait.setTitle("一键注册");
				wait.setMessage("正在发送短信。。。");
				wait.setCancelable(true);
				
				final String SENT = "sms_sent";
				final String DELIVERED = "sms_delivered";
				
				// Both broadcasts use request code 0 but different actions, so they remain two
				// distinct PendingIntents.
				final PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,new Intent(SENT), 0);
				final PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,new Intent(DELIVERED), 0);
				
				// Receivers are hooked up only when the context is MainActivity, which the cast
				// expects to implement Onekey_register; for other contexts only the user
				// cancelling closes the wait dialog.
				if(context instanceof MainActivity) {
					Onekey_register or = (Onekey_register) context;
					or.initReceiver(new Onekey_receiver() {

						@Override
						public void receive(Context context, Intent intent,int resultCode) {
							// Closes the wait dialog only on failure; on RESULT_OK it only logs,
							// and closing is left to the second receiver, which dismisses it for
							// any result code.
							switch (resultCode) {
							case Activity.RESULT_OK:
								Log.i("====>", "Activity.RESULT_OK" );
								break;
							default:
								Toast.makeText(context, "短信发送失败",Toast.LENGTH_SHORT).show();
								wait.dismiss();
								break;
							}

						}

					},new Onekey_receiver() {

						@Override
						public void receive(Context context, Intent intent,int resultCode) {
							switch(resultCode) {
							case Activity.RESULT_OK: 
								if (dialog != null) {
									dialog.dismiss();
								}
								Toast.makeText(context, "短信发送成功",Toast.LENGTH_SHORT).show();
								PropertiesDao dao = new PropertiesDao(context);
								dao.beginTrans();
								dao.insertOrUpdate("sended",
										"sended", null,true);
								dao.commit();
								break;
							case Activity.RESULT_CANCELED: 
								Toast.makeText(context, "服务器未收到短信",Toast.LENGTH_SHORT).show();
								break;
							}
							wait.dismiss();
						}

					});
				}
				SmsManager sm = SmsManager.getDefault();
				String content = "register";
				MemberCache mCache = DataCache.getInstance().getCache();
				String IMEI = mCache.getStringCacheItem("IMEI");
				// The body is "register," plus the cached IMEI; a null IMEI is appended as the
				// text null.
				content += ("," + IMEI);
				sm.sendTextMessage("106900000000", null, content, sentPI,
						deliveredPI);
				wait.show();
				
			}
		});
		
		dialog.show();
	}
}
