/*
 * Login screen that wires its buttons to a UserLoginActivityController. On every creation it wipes
 * the previous session: stored "login" properties, cached login data, the local database tables
 * and two cached price entries. It also serves as an Onekey_register, so initReceiver can hook up
 * two SMS broadcast callbacks that stay registered until onDestroy. The progress dialog sits in a
 * static field so code without an activity reference can reach it through getProgressDialog.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.controllers.activity.UserLoginActivityController;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;

/**
 * 用户登入界面
 */
public class MoreUserLoginActivity extends BasicActivity implements Onekey_register  {
    private ImageView img_return;
    private EditText user_name_edt;
    private EditText user_password_edt;
    private EditText user_check_edt;
    private Button ligin_btn;
    /**
     * Static, so it always refers to the dialog of the most recently created instance of this
     * screen.
     */
    private static ProgressDialog progressDialog;
    private UserLoginActivityController userLoginActivityController;
    private Button mRegister;
    private Button mForgetPwd;
    private Button onekey_register;

    BroadcastReceiver sentPI;
    BroadcastReceiver deliveredPI;


    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_user_login_activity);

        img_return = (ImageView)findViewById(R.id.user_return);
        user_name_edt = (EditText)findViewById(R.id.user_name_edt);
        user_password_edt  = (EditText)findViewById(R.id.user_password_edt);
        onekey_register = (Button) findViewById(R.id.btn_onkeylogin);

        ligin_btn = (Button)findViewById(R.id.login_button);
        mRegister = (Button) findViewById(R.id.btn_register);
        mForgetPwd = (Button) findViewById(R.id.btn_forget_pwd);

        // The back key can dismiss the spinner, but a touch outside it cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("登录中...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        // The controller gets the activity first, then five views share click type 1 and this one
        // controller.
        userLoginActivityController= new UserLoginActivityController();
        userLoginActivityController.setMoreUserLoginActivity(this);
        registerListener(1, img_return,
                userLoginActivityController);
        registerListener(1, ligin_btn,
                userLoginActivityController);
        registerListener(1, mRegister,
                userLoginActivityController);
        registerListener(1, mForgetPwd,
                userLoginActivityController);
        registerListener(1, onekey_register, userLoginActivityController);
        // From here on, the previous session's state is cleared before the user logs in again.
        PropertiesDao pd = new PropertiesDao(this);
        pd.deleteByCategory("login");
        User user;
        ArrayList<MySubscriptionEntity> list;
        user = User.getInstance();
        // Yields null if no user entity is set. The list built below is a local that is never used
        // afterwards.
        list = user.getUser() != null ? user.getUser().getSubscriptions() : null;
        if (list != null) {
            list = new ArrayList<MySubscriptionEntity>();
        }

        // loginList is reset to null and unique_key to an empty string rather than removed, so
        // both keys stay present in the cache.
        memberCache.addCacheItem("loginList",null);
        memberCache.addCacheItem("unique_key", "");

        // Empties the database tables through DBManager, then removes the two cached price
        // entries.
        DBManager mDbManager = new DBManager(this);
        // 清空数据库
        mDbManager.clearTableData();
        memberCache.remove("OptionalStk");
        memberCache.remove("PriceAllOptionalRequest");
    }

    @Override
    public void initReceiver(Onekey_receiver receiver,Onekey_receiver receiver2) {
        String SENT = "sms_sent";
        String DELIVERED = "sms_delivered";
         sentPI = new BroadcastReceiver(){
             @Override
             public void onReceive(Context context, Intent intent) {
                 // getResultCode returns the result code set on the broadcast, which is how the
                 // outcome of the send reaches the callback.
                 receiver.receive(context, intent,getResultCode());
             }
         };

         deliveredPI = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                receiver2.receive(context,intent,getResultCode());

            }

        };

        //---register the receiver---
        this.registerReceiver(sentPI, new IntentFilter(SENT));
        this.registerReceiver(deliveredPI, new IntentFilter(DELIVERED));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receivers exist only if initReceiver ran; the null checks avoid unregistering
        // receivers that were never registered, which would throw IllegalArgumentException.
        if (sentPI != null) {
            unregisterReceiver(sentPI);
        }
        if (deliveredPI != null) {
            unregisterReceiver(deliveredPI);
        }
    }

    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public ImageView getImg_return() {
        return img_return;
    }

    public EditText getUser_name_edt() {
        return user_name_edt;
    }

    public EditText getUser_password_edt() {
        return user_password_edt;
    }

    public EditText getUser_check_edt() {
        return user_check_edt;
    }

    public Button getLigin_btn() {
        return ligin_btn;
    }
}
