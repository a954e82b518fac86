/*
 * Quick registration screen: the user enters a mobile number, gets a password by SMS, then
 * registers. When the number passes Tools.isMobileNO, the get-password click makes a 6-character
 * random string, puts it into the register_pwd_sms template and starts a SendSmsCodeRequest. It
 * also starts a 60-second Counter that keeps the button grey and unclickable. The generated
 * password and the number it was sent to are kept in fields exposed by getters, along with the
 * input fields and a non-cancelable progress dialog. The register, get-password and back buttons
 * are also registered with one QuickRegisterController.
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
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.SendSmsCodeRequest;
import com.jalvirex.sidiinfo.controllers.activity.QuickRegisterController;
import com.jalvirex.sidiinfo.tools.RandomHelper;
import com.jalvirex.sidiinfo.tools.Tools;

public class QuickRegisterActivity extends BasicActivity {
	
	MemberCache mCache = DataCache.getInstance().getCache();
	
	private QuickRegisterController mController = new QuickRegisterController();
	
	private Button mRegister; 
	
	
	private ImageButton mBack;
	private TextView mTitle;
	/**
	 * Set to this in onCreate, so getmActivity() returns null before onCreate runs.
	 */
	private QuickRegisterActivity mActivity;
	
	private Counter mCounter;
	
	private Button mGetPwd;
	private EditText mPhoneNum;
	private ProgressDialog mProgressDialog;
	private EditText mPasswordText;
	/**
	 * Holds "" until the first valid get-password click. Each later click replaces it with a new
	 * random value.
	 */
	private String mPassword = "";
	
	/**
	 * The trimmed number the last password SMS went to. It is kept apart from mPhoneNum, whose
	 * text the user can still edit after sending.
	 */
	private String mSendedSMSPhoneNum = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.quick_register_activity);
		mActivity = this;
		
		// 60000 ms in total, with a tick every 1000 ms, so the button label counts down about once
		// a second for one minute.
		mCounter = new Counter(60000,1000);
		mProgressDialog = new ProgressDialog(this);
		// Not cancelable, so the back key cannot dismiss the "registering" dialog. It only goes
		// away when code calls dismiss.
		mProgressDialog.setCancelable(false);
		mProgressDialog.setTitle("提示");
		mProgressDialog.setMessage("正在注册...");
		
		
		mRegister = (Button) findViewById(R.id.btn_register);
		mBack = (ImageButton) findViewById(R.id.ib_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mGetPwd = (Button) findViewById(R.id.btn_get_password);
		mPhoneNum = (EditText) findViewById(R.id.et_phone_num);
		mPasswordText = (EditText) findViewById(R.id.et_password);
		
		mTitle.setText("注册");
		registerListener(7974913, mRegister, mController);
		registerListener(7974913, mGetPwd, mController); 
		registerListener(7974913, mBack, mController); 
		mGetPwd.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				// The number is trimmed before the check. The same trimmed text is what gets
				// stored and sent, so surrounding spaces neither fail the check nor reach the
				// request.
				if(Tools.isMobileNO(mPhoneNum.getText().toString().trim())){
					mGetPwd.setBackgroundResource(R.color.gray1);
					mGetPwd.setClickable(false);
					// The password field is enabled only once an SMS has been requested.
					mPasswordText.setEnabled(true);
					mSendedSMSPhoneNum = mPhoneNum.getText().toString().trim();
					mPassword = RandomHelper.getRandomStr(6);
					String strContent = getResources().getString(R.string.register_pwd_sms);
					// String.replace swaps every literal "password" in the template text for the
					// generated value.
					strContent = strContent.replace("password", mPassword);
					Parameter parameter = new Parameter();
					parameter.addParameter("mobile", mPhoneNum.getText().toString().trim());
					parameter.addParameter("content", strContent);
					parameter.addParameter("from", getClass().getName());
					SendSmsCodeRequest request = new SendSmsCodeRequest(parameter);
					startTask(request);
					// The countdown starts as soon as the request is queued, whatever its outcome.
					// The button stays locked for the full 60 seconds.
					mCounter.start();
				}else{
					Toast.makeText(QuickRegisterActivity.this, "您输入的手机号格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}
	public ProgressDialog getmProgressDialog() {
		return mProgressDialog;
	}

	public String getmPassword() {
		return mPassword;
	}

	public QuickRegisterActivity getmActivity() {
		return mActivity;
	}

	public EditText getmPhoneNum() {
		return mPhoneNum;
	}

	public EditText getmPasswordText() {
		return mPasswordText;
	}

	public String getmSendedSMSPhoneNum() {
		return mSendedSMSPhoneNum;
	}

	/**
	 * Countdown for the get-password button. onTick shows the seconds left, and onFinish turns the
	 * button red, makes it clickable and restores its label.
	 */
	class Counter extends CountDownTimer{

		public Counter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mGetPwd.setBackgroundResource(R.color.red);
			mGetPwd.setClickable(true);
			mGetPwd.setText("免费获取密码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates. For example, 42300 ms left gives 42 in the label.
			mGetPwd.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}
		
	}
}
