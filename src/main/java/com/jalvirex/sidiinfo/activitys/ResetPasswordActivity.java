/*
 * Password recovery in two steps. First, a valid number gets a 6-character random code, which is
 * put into the apply_change_pwd_sms template and sent with SendSmsCodeRequest while Counter locks
 * the send button for 60 seconds. Second, the get-new-password click accepts the request only if
 * the trimmed number still equals the one the code was sent to and the typed code equals the
 * stored code. It then shows the progress dialog and starts a ResetPasswordRequest with that
 * number and a fresh random password, while Counter2 locks that button for 60 seconds. The code
 * check is done in this activity against the stored value.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.ResetPasswordRequest;
import com.jalvirex.sidiinfo.callbacks.SendSmsCodeRequest;
import com.jalvirex.sidiinfo.tools.RandomHelper;
import com.jalvirex.sidiinfo.tools.Tools;

public class ResetPasswordActivity extends BasicActivity {
	
	private ImageButton mBack;
	private Button mSendValidCode;
	private Button mGetNewPwd;
	private TextView mTitle;
	private EditText mValidCodeText;
	private EditText mPhoneNum;
	private Counter mCounter;
	private Counter2 mCounter2;
	private ProgressDialog mProgressDialog;
	
	/**
	 * Holds "" until the first valid send, then the code from the most recent send. Each new send
	 * replaces it, so only the latest code matches.
	 */
	private String mSendedValidCode = "";
	/**
	 * The trimmed number the latest code went to. Step two compares it with the current field
	 * text.
	 */
	private String mSendedSMSPhoneNum = "";
	private String mNewsPwd = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_activity);
		// Two independent timers, one per button, so each button's lock and countdown label run on
		// their own.
		mCounter = new Counter(60000,1000);
		mCounter2 = new Counter2(60000,1000);
		mBack = (ImageButton) findViewById(R.id.ib_back);
		mSendValidCode = (Button) findViewById(R.id.btn_get_valid_code);
		mGetNewPwd = (Button) findViewById(R.id.btn_get_new_pwd);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mValidCodeText = (EditText) findViewById(R.id.et_valid_code);
		mPhoneNum = (EditText) findViewById(R.id.et_phone_num);
		
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setTitle("提示");
		mProgressDialog.setMessage("正在发送密码，请稍后...");
		mTitle.setText("找回密码");
		
		mSendValidCode.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				if(Tools.isMobileNO(mPhoneNum.getText().toString().trim())){
					mSendValidCode.setBackgroundResource(R.color.gray1);
					mSendValidCode.setClickable(false);
					// The code field is enabled only after a code has been sent.
					mValidCodeText.setEnabled(true);
					mSendedSMSPhoneNum = mPhoneNum.getText().toString().trim();
					mSendedValidCode = RandomHelper.getRandomStr(6);
					String strContent = getResources().getString(R.string.apply_change_pwd_sms);
					// Every literal "valid_code" in the template is replaced with the generated
					// code.
					strContent = strContent.replace("valid_code", mSendedValidCode);
					Parameter parameter = new Parameter();
					parameter.addParameter("mobile", mPhoneNum.getText().toString().trim());
					parameter.addParameter("content", strContent);
					// Qualified with ResetPasswordActivity.this so the name is the activity's
					// class, not the anonymous listener's.
					parameter.addParameter("from", ResetPasswordActivity.this.getClass().getName());
					SendSmsCodeRequest request = new SendSmsCodeRequest(parameter);
					startTask(request);
					mCounter.start();
				}else{
					Toast.makeText(ResetPasswordActivity.this, "您输入的手机号格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		mGetNewPwd.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				// The number check runs before the code check. If the code went to number A and
				// the field now shows B, the user is told to fetch a new code even if the code
				// typed is right.
				if(!mSendedSMSPhoneNum.equals(mPhoneNum.getText().toString().trim())){
					Toast.makeText(ResetPasswordActivity.this, "您已经修改手机号，请重新获取验证码", Toast.LENGTH_SHORT).show();
				}else if(!mSendedValidCode.equals(mValidCodeText.getText().toString().trim())){
					Toast.makeText(ResetPasswordActivity.this, "您输入的验证码不正确，请重新输入", Toast.LENGTH_SHORT).show();
				}else{
					// The button is locked and the dialog shown before the request starts.
					// Counter2's onFinish is the only shown code that re-enables the button.
					mGetNewPwd.setBackgroundResource(R.color.gray1);
					mGetNewPwd.setClickable(false);
					mProgressDialog.show();
					Parameter parameter = new Parameter();
					parameter.addParameter("login_id", mSendedSMSPhoneNum);
					// The new password is a separate random string, not the SMS code, and it is
					// not stored in any field.
					parameter.addParameter("password", RandomHelper.getRandomStr(6));
					startTask(new ResetPasswordRequest(parameter));
					mCounter2.start();
					}
				
			}
		});
		
		// Back only calls finish(); unlike the other screens it is not routed through a
		// controller.
		mBack.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				finish();
			}
		});

	}

	public ProgressDialog getmProgressDialog() {
		return mProgressDialog;
	}


	public Button getmSendValidCode() {
		return mSendValidCode;
	}

	public Button getmGetNewPwd() {
		return mGetNewPwd;
	}

	public EditText getmValidCodeText() {
		return mValidCodeText;
	}

	public EditText getmPhoneNum() {
		return mPhoneNum;
	}

	public Counter getmCounter() {
		return mCounter;
	}

	public String getmSendedValidCode() {
		return mSendedValidCode;
	}

	public String getmSendedSMSPhoneNum() {
		return mSendedSMSPhoneNum;
	}

	public String getmNewsPwd() {
		return mNewsPwd;
	}

	/**
	 * Countdown for the send-code button: the label shows the seconds left, and onFinish turns it
	 * red, makes it clickable and labels it "免费获取验证码" again.
	 */
	class Counter extends CountDownTimer{

		public Counter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mSendValidCode.setBackgroundResource(R.color.red);
			mSendValidCode.setClickable(true);
			mSendValidCode.setText("免费获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mSendValidCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}
		
	}
	
	/**
	 * Countdown for the get-new-password button, with its own label text. onFinish restores
	 * "获取新密码" and makes it clickable.
	 */
	class Counter2 extends CountDownTimer{

		public Counter2(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mGetNewPwd.setBackgroundResource(R.color.red);
			mGetNewPwd.setClickable(true);
			mGetNewPwd.setText("获取新密码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mGetNewPwd.setText(millisUntilFinished / 1000 + "秒后可重新获取");
		}
		
	}
	
}
