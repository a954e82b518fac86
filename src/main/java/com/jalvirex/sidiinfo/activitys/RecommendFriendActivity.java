/*
 * Friend recommendation screen: the user types a friend's mobile number. When
 * InputCheckerHelper.checkMobile accepts it, the click starts a CheckLoginIdRequest with the
 * number as "login_id" and shows a non-cancelable progress dialog. The same click greys out the
 * recommend button and starts a 60-second Counter, which later makes the button usable again. Only
 * the back button goes through RecommendFriendController; the recommend click is handled inline.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.CheckLoginIdRequest;
import com.jalvirex.sidiinfo.controllers.activity.RecommendFriendController;
import com.jalvirex.sidiinfo.tools.InputCheckerHelper;

public class RecommendFriendActivity extends BasicActivity {
	
	private RecommendFriendController mController = new RecommendFriendController();
	
	private ImageButton mBack;
	private TextView mTitle;
	private EditText mPhoneNum;
	private Button mRecommend;
	
	private Counter mCounter;
	
	private ProgressDialog mProgressDialog;

	public ProgressDialog getmProgressDialog() {
		return mProgressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_friend);
		mBack = (ImageButton) findViewById(R.id.ib_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mPhoneNum = (EditText) findViewById(R.id.et_friend_phone_num);
		mRecommend = (Button) findViewById(R.id.btn_recommend);
		
		
		mTitle.setText("推荐好友");
		
		// 60000 ms total with 1000 ms ticks: one label update per second for a minute.
		mCounter = new Counter(60000,1000);
		
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage("处理中...");
		mProgressDialog.setTitle("提示");
		// The back key cannot dismiss this dialog, so it stays until code calls dismiss.
		mProgressDialog.setCancelable(false);
		
		registerListener(7974913, mBack, mController); 
		
		
		mRecommend.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View view) {
				// Unlike the other screens, the text is not trimmed. It is checked and sent
				// exactly as typed.
				String strPhoneNum = getmPhoneNum().getText().toString();
				if(InputCheckerHelper.checkMobile(strPhoneNum)){
					Parameter parameter = new Parameter();
					parameter.addParameter("login_id", strPhoneNum);
					// The request is started first, then the dialog, the button lock and the
					// countdown. All four happen on every accepted click, whatever the request's
					// result.
					startTask(new CheckLoginIdRequest(parameter));
					getmProgressDialog().show();
					getmRecommend().setBackgroundResource(R.color.gray1); 
					getmRecommend().setClickable(false);
					mCounter.start();
				}else{
					// The toast is centred on screen and only appears when the number fails the
					// check. In that case no request, dialog or countdown starts.
					Toast toast = Toast.makeText(RecommendFriendActivity.this, "手机号格式错误，请重新输入", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});
	}

	public EditText getmPhoneNum() {
		return mPhoneNum;
	}

	public Button getmRecommend() {
		return mRecommend;
	}

	/**
	 * Countdown for the recommend button. Each tick writes the seconds left (e.g. 15700 ms becomes
	 * 15), and onFinish makes the button red, clickable and labelled "推荐" again.
	 */
	class Counter extends CountDownTimer{

		public Counter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mRecommend.setBackgroundResource(R.color.red);
			mRecommend.setClickable(true);
			mRecommend.setText("推荐");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mRecommend.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}
		
	}
}
