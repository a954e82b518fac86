/*
 * Registration form that hands each input field, and itself, to a
 * MoreUserRegisterActivityController and routes register and return clicks to it. The controller
 * reads the fields directly and can show the "注册中..." spinner through getProgressDialog.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.controllers.activity.MoreUserRegisterActivityController;

/**
 * 用户注册
 */
public class MoreUserRegisterActivity extends BasicActivity  {

    private EditText user_login_password_edt;
    private EditText user_login_password_edt_two;
    private Button mRegister;

    private ImageView user_register_return;
    private EditText mUserName;
    private EditText mEmail;
    private EditText mPhoneNum;
    private EditText mNickName;
    private EditText mOACompany;

	private MoreUserRegisterActivityController mController;

    private ProgressDialog progressDialog;

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_user_register);

        user_login_password_edt = (EditText)findViewById(R.id.user_login_password_edt);
        user_login_password_edt_two = (EditText)findViewById(R.id.user_login_password_edt_two);
        mRegister = (Button) findViewById(R.id.btn_register);
        user_register_return = (ImageView) findViewById(R.id.user_register_return);
        mUserName = (EditText) findViewById(R.id.user_login_name_edt);
        mEmail = (EditText) findViewById(R.id.et_email);
        mNickName = (EditText) findViewById(R.id.et_nick_name);
        mOACompany = (EditText) findViewById(R.id.et_oa_company);
        mPhoneNum = (EditText) findViewById(R.id.et_phone_num);

        // The back key can cancel the spinner, but a touch outside it cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("注册中...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        // Every field is set before the listeners are registered, so the first click already sees
        // all inputs. Note the mapping as it stands: mNickName goes to setUsername_edt, and
        // mUserName goes to setUser_login_name_edt.
        mController = new MoreUserRegisterActivityController();
        mController.setUser_login_password_edt(user_login_password_edt);
        mController.setUser_login_password_edt_two(user_login_password_edt_two);
        mController.setMoreUserRegisterActivity(this);
        mController.setUser_email_edt(mEmail);
        mController.setUser_login_name_edt(mUserName);
        mController.setUser_phone_edt(mPhoneNum);
        mController.setUsername_edt(mNickName);
        mController.setmOACompany(mOACompany);

        // Only these two views get listeners, both with click type 1; the controller reads the
        // other fields instead of observing them.
        registerListener(1, mRegister,
                mController);
        registerListener(1, user_register_return,
                mController);
    }
}
