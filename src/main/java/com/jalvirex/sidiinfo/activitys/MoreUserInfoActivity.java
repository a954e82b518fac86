/*
 * Displays the logged-in user's name, email and phone, and hosts the password-change and
 * profile-edit controls, whose clicks all go to one UserInfoActivityController. The controller
 * receives this activity through setMoreUserInfoActivity and reaches the password fields, the
 * password layer and the email field through the public getters. Those getters must therefore keep
 * returning the views found in onCreate. The displayed data comes only from the User singleton's
 * current entity.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.controllers.moreFragment.UserInfoActivityController;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

/**
 * 用户信息设置界面
 */
public class MoreUserInfoActivity extends BasicActivity  {

    private ImageView user_info_return;
    private Button but_modfiypwd;
    private EditText et_old_pwd ;
    private EditText et_new_pwd;
    private EditText mEmail;
    private EditText et_confirm_pwd;
    private   UserInfoActivityController userInfoActivityController;
    private TextView lab_info_pass;
    private TextView user_name;
    private TextView user_phone;
    private Button mEditProfile;

    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_user_info_activity);
        /** 返回 */
        user_info_return = (ImageView)findViewById(R.id.user_info_return);
        user_name = (TextView) findViewById(R.id.user_info_name);
        mEmail = (EditText) findViewById(R.id.user_email);
        user_phone = (TextView)findViewById(R.id.user_info_phone);
        lab_info_pass = (TextView)findViewById(R.id.lab_info_pass);
        layer_modPass = (RelativeLayout)findViewById(R.id.layer_modPass);
        but_modfiypwd = (Button)findViewById(R.id.but_modfiypwd);
        et_old_pwd = (EditText)findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText)findViewById(R.id.et_new_pwd);
        et_confirm_pwd = (EditText)findViewById(R.id.et_confirm_pwd);
        mEditProfile = (Button) findViewById(R.id.btn_edit_profile);
        getIntent().getStringExtra("user_id");
        // Read without a null check, so this screen expects User to already hold an entity; name,
        // email and phone are copied into the views once and not refreshed later.
        UserEntity user = User.getInstance().getUser();
        user_name.setText(user.getUsername());
        mEmail.setText(user.getEmail());
        user_phone.setText(user.getMobile());
        // The email view starts read-only, neither editable nor clickable, until other code
        // changes it through getmEmail.
        mEmail.setEnabled(false);
        mEmail.setClickable(false);

        // The activity is handed to the controller before any listener is registered, so the first
        // click already finds its target set.
        userInfoActivityController = new UserInfoActivityController();
        userInfoActivityController.setMoreUserInfoActivity(this);
        // All four views share click type 1 and the same controller, which has to tell them apart
        // by the clicked view.
        registerListener(1, user_info_return, userInfoActivityController);
        registerListener(1, lab_info_pass, userInfoActivityController);
        registerListener(1, but_modfiypwd, userInfoActivityController);
        registerListener(1, mEditProfile, userInfoActivityController);

    }
    /**
     * This initializer runs when the object is constructed, before onCreate, so it does not
     * overwrite the layout lookup made there.
     */
    private RelativeLayout layer_modPass = null;
    public RelativeLayout getLayer_modPass() {
        return layer_modPass;
    }

    public TextView getLab_info_pass() {
        return  lab_info_pass;
    }
    public EditText getEt_old_pwd() {
        return et_old_pwd;
    }

    public EditText getEt_new_pwd() {
        return et_new_pwd;
    }

    public EditText getEt_confirm_pwd() {
        return et_confirm_pwd;
    }

    public Button getBut_modfiypwd() {
        return but_modfiypwd;
    }

    public Button getmEditProfile() {
        return mEditProfile;
    }

    public EditText getmEmail() {
        return mEmail;
    }
}
