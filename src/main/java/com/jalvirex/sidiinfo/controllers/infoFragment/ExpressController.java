/*
 * Routes list taps and button clicks on the express screen. register attaches this object as an
 * item-click or click listener depending on a token. onItemClick opens the article detail screen
 * for the tapped row. onClick handles one-key register, one-key login and back. The register path
 * sends an SMS through SmsManager and gives the hosting activity two callbacks through
 * initReceiver; one of them stores a flag through PropertiesDao and opens the multi-user login
 * screen. The activity, adapter, list, entity and intent fields are overwritten on every tap and
 * only describe the latest one.
 */
package com.jalvirex.sidiinfo.controllers.infoFragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.activitys.Onekey_receiver;
import com.jalvirex.sidiinfo.activitys.Onekey_register;
import com.jalvirex.sidiinfo.adapters.InfoMacroscopicAdapter;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.List;

public class ExpressController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener, View.OnClickListener{

    private ExpressActivity activity;
    private InfoMacroscopicAdapter infoMacroscopicAdapter;
    private List<InfoListEntity> expressInfoList;
    private InfoListEntity expressInfo;
    public final static int ON_ITEM_CLICK_LISTENER = 0x01;
    public final static int ON_CLICK_LISTENER = 0x02;
    private Intent intent;

    @Override
    public void register(int token, View view) {
        // The token decides which listener is attached. Under ON_CLICK_LISTENER only a view whose
        // id is iv_back gets a click listener; any other id is skipped without an error.
        switch (token){
            case ON_ITEM_CLICK_LISTENER:
                ListView listView = (ListView) view;
                listView.setOnItemClickListener(this);
                break;
            case ON_CLICK_LISTENER:
                switch (view.getId()) {
                    case R.id.iv_back:  //返回上个页面
                        ImageView iv_back = (ImageView) view;
                        iv_back.setOnClickListener(this);
                        break;
                }
                break;
            // This token attaches the click listener to any view, with no id check, so onClick
            // must dispatch on that view's id.
            case 7974913:
                view.setOnClickListener(this);
                break;
            default:
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's row 0 is taken by something other than data, so list positions are shifted by
        // one. Tapping that first row gives -1 and is ignored.
        int adjustPosition = position -1;
        // The row data comes from the adapter owned by ExpressActivity. With any other context, or
        // with a null adapter, a tap does nothing.
        if (getContext() instanceof ExpressActivity) {
            activity = (ExpressActivity) getContext();
            infoMacroscopicAdapter = activity.getInfoMacroscopicAdapter();
            if(infoMacroscopicAdapter != null) {
                expressInfoList = infoMacroscopicAdapter.alist;
                // An empty list, or a tap on row 0 (adjustPosition -1), opens nothing. For
                // example, tapping row 3 reads alist element 2.
                if (expressInfoList != null && expressInfoList.size() > 0 && adjustPosition >= 0) {
                    expressInfo = expressInfoList.get(adjustPosition);
                    intent = new Intent(getContext(), InfoActivity.class);
                    intent.putExtra("article_id", expressInfo.getArticle_id());
                    intent.putExtra("product_id", String.valueOf(expressInfo.getProduct_id()));
                    // The display name is looked up through the Product singleton from the row's
                    // product id. The id itself travels as a String extra, next to the "list"
                    // flag.
                    String name = Product.getInstance().getProductByID(expressInfo.getProduct_id()).getProductName();
                    intent.putExtra("productName", name);
                    intent.putExtra("list", true);
                    getContext().startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.onekey_register:    //一键注册
                // The click handler casts the button's parent to LinearLayout, so the button must
                // sit directly in one or the cast throws. The parent's visibility alone decides
                // between sending the SMS and the login path.
                LinearLayout zb_dangban = (LinearLayout) v.getParent();
                if (zb_dangban.getVisibility() == View.VISIBLE) {
                    final ProgressDialog waitDialog = new ProgressDialog(getContext());
                    waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    waitDialog.setTitle("一键注册");
                    waitDialog.setMessage("正在发送短信。。。");
                    waitDialog.setCancelable(true);
                    String SENT = "sms_sent";
                    String DELIVERED = "sms_delivered";
                    // SmsManager broadcasts the first PendingIntent when the message leaves the
                    // device and the second when a delivery report arrives. Both use request code
                    // 0 and the action strings sms_sent and sms_delivered.
                    PendingIntent sentPI = PendingIntent.getBroadcast(getContext(), 0, new Intent(
                            SENT), 0);
                    PendingIntent deliveredPI = PendingIntent.getBroadcast(getContext(), 0,
                            new Intent(DELIVERED), 0);
                    ((Onekey_register) getContext()).initReceiver(
                            new Onekey_receiver() {
                                @Override
                                public void receive(Context context, Intent intent, int resultCode) {
                                    // On RESULT_OK this callback only logs and leaves the dialog
                                    // open; the other callback dismisses it.
                                    switch (resultCode) {
                                        case Activity.RESULT_OK://短信发送成功
                                            Log.i("====>", "Activity.RESULT_OK");

                                            break;
                                        default:
                                            Toast.makeText(context, "短信发送失败", Toast.LENGTH_SHORT).show();
                                            waitDialog.dismiss();
                                            Intent intent2 = new Intent(context, MainActivity.class);
                                            context.startActivity(intent2);
                                            ((Activity)context).finish();
                                            break;
                                    }
                                }
                            },
                            new Onekey_receiver(){
                                @Override
                                public void receive(Context context,Intent intent, int resultCode) {
                                    switch (resultCode) {
                                        case Activity.RESULT_OK://RESULT_OK服务器已收到短信
                                            Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show();
                                            // The key and value "sended" are written inside a
                                            // beginTrans/commit pair on a new PropertiesDao built
                                            // from the callback's context.
                                            PropertiesDao PD = new PropertiesDao(
                                                    context);
                                            PD.beginTrans();
                                            PD.insertOrUpdate(
                                                    "sended",
                                                    "sended",
                                                    null,
                                                    true);
                                            PD.commit();
                                            // This line uses the controller's own context, not the
                                            // callback's, and casts it to ExpressActivity. The
                                            // login screen therefore opens only if that host is an
                                            // ExpressActivity.
                                            Intent intent1 = new Intent(ExpressController.this.getContext(),
                                                    MoreUserLoginActivity.class);
                                            ((ExpressActivity)ExpressController.this.getContext()).startActivity(intent1);
                                            break;
                                        case 0:
                                            Toast.makeText(context, "服务器未收到短信", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            break;
                                    }
                                    // The dialog is dismissed and the callback's context is
                                    // finished for every result code. Code 0 only adds a toast,
                                    // and other non-OK codes do nothing else.
                                    waitDialog.dismiss();
                                    ((Activity)context).finish();
                                }
                            });
                    SmsManager smm = SmsManager.getDefault();
                    String register = "register";
                    MemberCache mCache = DataCache.getInstance().getCache();
                    // The SMS body is "register," followed by the cached IMEI. An IMEI of 123
                    // gives "register,123"; a missing value gives "register,null" through string
                    // concatenation.
                    register = register + "," + mCache.getStringCacheItem("IMEI");
                    smm.sendTextMessage("106900000000", null, register, sentPI,
                            deliveredPI);
                    // The dialog is shown after the send is queued. It can be cancelled by the
                    // user, and otherwise one of the callbacks dismisses it.
                    waitDialog.show();
                    break;
                }
                // a hidden register bar falls through to the login action
            case R.id.onekey_login:    //一键登录
                // Login opens MoreUserLoginActivity and then finishes the express screen, so back
                // navigation skips it.
                if (getContext() instanceof ExpressActivity) {
                    Intent intent3 = new Intent(getContext(), MoreUserLoginActivity.class);
                    ((ExpressActivity)getContext()).startActivity(intent3);
                    ((ExpressActivity)getContext()).finish();
                }
                break;
            // Any other id, iv_back included, just finishes the express screen.
            default:   //返回上个界面
                if (getContext() instanceof ExpressActivity) {
                    ((ExpressActivity) getContext()).finish();
                }
                break;

        }
    }
}
