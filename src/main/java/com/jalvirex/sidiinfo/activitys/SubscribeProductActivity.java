/*
 * Presents a subscription purchase screen for one product, taken from the "product_id" intent
 * extra. It fills the title, the hint and the struck-through old prices, requests current prices
 * with ProductPriceRequest, and passes button and check box events to SubscribeProductController.
 * Payment runs through performPay: it reads the cached "ORDER" entity, builds a quoted key=value
 * order string, RSA-signs it and hands it to MobileSecurePayer, naming mHandler as the reply
 * target. mHandler parses the result status. When the signature check passes and the status is
 * "9000", it sends ModifyOrderStateRequest. The shared MemberCache supplies the order and product
 * lists, and the public getters expose the widgets.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.SubscribeProductAdapter;
import com.jalvirex.sidiinfo.alipay.BaseHelper;
import com.jalvirex.sidiinfo.alipay.MobileSecurePayHelper;
import com.jalvirex.sidiinfo.alipay.MobileSecurePayer;
import com.jalvirex.sidiinfo.alipay.PartnerConfig;
import com.jalvirex.sidiinfo.alipay.ResultChecker;
import com.jalvirex.sidiinfo.alipay.Rsa;
import com.jalvirex.sidiinfo.callbacks.ModifyOrderStateRequest;
import com.jalvirex.sidiinfo.callbacks.ProductPriceRequest;
import com.jalvirex.sidiinfo.controllers.activity.SubscribeProductController;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.entitys.OrderEntity;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SubscribeProductActivity extends BasicActivity{
    // component
    private ImageButton mBack;
    private TextView mTitle, mMonthPrice, mYearPrice, mDayPrice, mTrialTime;
    private CheckBox mSubByMonth, mSubByYear, mTrialVersion, mSubByDay;
    private ImageButton mMonthDecrease, mMonthIncrease, mYearDecrease, mYearIncrease, mDayDecrease, mDayIncrease;
    private TextView mPackCount, mPriceCount, mOldMonthPrice, mOldYearPrice, mHint;
    private Button mConfirmAndPay, mWechatWxpay;
    private EditText mSubCountByMonth, mSubCountByYear, mSubCountByDay;
    private Spinner mSpinner;
    private View mTrialVersionLayout;


    // data
    MemberCache mCache = DataCache.getInstance().getCache();
    private SubscribeProductController mController = new SubscribeProductController();
    private SubscribeProductAdapter mAdapter;
    /**
     * Holds the progress dialog currently shown, or null; closeProgress dismisses and clears it,
     * so showProgress replaces a dialog rather than stacking a second one.
     */
    private ProgressDialog mProgress = null;

    /**
     * Product being subscribed, or -1 when the intent carries no "product_id" extra.
     */
    private int mProductId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_product_activity);

        // The adapter starts with an empty list.
        mAdapter = new SubscribeProductAdapter(this, new ArrayList());

        // getIntExtra returns the default -1 when the extra is absent, which the check below
        // relies on.
        mProductId = (int) getIntent().getIntExtra("product_id", -1);

        // With no id, a non-cancelable dialog finishes the activity once confirmed, but the rest
        // of onCreate still runs: no product matches -1, so the title and hint keep their layout
        // text, and the price request is sent with "-1".
        if(-1 == mProductId){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setCancelable(false);
            builder.setMessage("该产品不存在，将返回我的订阅界面");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    SubscribeProductActivity.this.finish();
                }
            });
            builder.create().show();
        }
        /**initialize the view.*/
        finViews();

        initProductName();
        getProductPrice();
        initializeOldPrice();

        // The trial section starts hidden, and only the month stepper buttons start clickable, not
        // the year ones.
        mTrialVersionLayout.setVisibility(View.GONE);
        mMonthDecrease.setClickable(true);
        mMonthIncrease.setClickable(true);
        mYearIncrease.setClickable(false);
        mYearDecrease.setClickable(false);

        // listener
        registerListener(7974913, mDayDecrease, mController);
        registerListener(7974913, mDayIncrease, mController);
        registerListener(7974913, mMonthDecrease, mController);
        registerListener(7974913, mMonthIncrease, mController);
        registerListener(7974913, mYearDecrease, mController);
        registerListener(7974913, mYearIncrease, mController);
        registerListener(7974913, mConfirmAndPay, mController);
        registerListener(7974913, mWechatWxpay, mController);
        registerListener(7974914, mSubByMonth, mController);
        registerListener(7974914, mSubByYear, mController);
        registerListener(7974914, mSubByDay, mController);
        registerListener(7974914, mTrialVersion, mController);
        registerListener(7974913, mBack, mController);


    }

    /**
     * Keeps the trial section hidden when the cached subscription list already holds this product,
     * or for products 3 and 4. Otherwise it writes the trial limit plus a unit word into
     * mTrialTime. It never makes the section visible itself. Example: limit 7 with unit '1' gives
     * "7天".
     */
    private void initializeTrailVersion() {
        List<MySubscriptionEntity> subscriptionEntities = (List<MySubscriptionEntity>)mCache.getCacheItem("MY_SUBSCRIPTION_LIST");

        for(MySubscriptionEntity entity : subscriptionEntities){
            if(entity.getProductId() == mProductId){
                mTrialVersionLayout.setVisibility(View.GONE);
                return;
            }
        }

        if(3 == mProductId || 4 == mProductId){
            mTrialVersionLayout.setVisibility(View.GONE);
            return;
        }
        List<InformationProductEntity> productEntities = (List<InformationProductEntity>) mCache.getCacheItem("PRODUCT_CONFIG");

        for(InformationProductEntity entity : productEntities){
            if(entity.getProductId() == mProductId){
                String strUnit = "";
                // Unit chars '0' to '4' map to minutes, days, months, years and hours; any other
                // char leaves strUnit empty, so only the number is shown.
                switch (entity.getTrialTimeLimitUnit()){
                    case '0':
                        strUnit = "分钟";
                        break;
                    case '1':
                        strUnit = "天";
                        break;
                    case '2':
                        strUnit = "月";
                        break;
                    case '3':
                        strUnit = "年";
                        break;
                    case '4':
                        strUnit = "小时";
                        break;
                }
                mTrialTime.setText(new StringBuilder().append(entity.getTrialTimeLimit()).append(strUnit).toString());
                break;
            }
        }
    }

    /**
     * The id goes out as a decimal string, e.g. 2 becomes "2".
     */
    private void getProductPrice() {
        Parameter parameter = new Parameter();
        parameter.addParameter("product_id", String.valueOf(mProductId));
        startTask(new ProductPriceRequest(parameter));
    }

    /**
     * Called from mHandler after a successful payment; it reads the same cached order that
     * getOrderInfo used, so the order id sent matches the out_trade_no that was paid.
     */
    private void sendModifyOrderStateRequest() {
        OrderEntity order = (OrderEntity) mCache.getCacheItem("ORDER");
        Parameter parameter = new Parameter();
        parameter.addParameter("user_id", String.valueOf(order.getUserId()));
        // String.valueOf('1') yields the one-character string "1".
        parameter.addParameter("state", String.valueOf('1'));
        parameter.addParameter("order_id", String.valueOf(order.getOrderId()));
        startTask(new ModifyOrderStateRequest(parameter));
    }

    /**
     * Looks the product up in the Product singleton's list; on a match it sets the title and the
     * hint. If nothing matches, both keep their layout text.
     */
    private void initProductName() {

        List productConfigs = (List) DataCache.getInstance().getCache().getCacheItem("PRODUCT_CONFIG");
        Product productEntityManager = Product.getInstance();
        List<InformationProductEntity> productEntityList = productEntityManager.getEntitys();
        String strHint = getResources().getString(R.string.subscribe_product_hint);
        for(InformationProductEntity entity : productEntityList){
            if(entity.getProductId() != mProductId){
                continue;
            }
            String strProName = entity.getProductName();
            // Any name containing this text is shown under the fixed replacement name, and that
            // replacement also becomes the payment subject and body through mTitle.
            if(strProName.contains("股时通")){
                strProName = "上证实时速递";
            }
            mTitle.setText(strProName);

            // String.replace swaps every occurrence of the literal placeholder "product_name" in
            // the resource text.
            strHint = strHint.replace("product_name", strProName);

            strHint = strHint + "\n发布时间：" + getNewsPublishTime();

            mHint.setText(strHint);

            break;
        }

    }

    /**
     * For products 2, 3 and 4 it returns the fifth newline-separated line (index 4) of the
     * product's intro resource, for 14 the third line (index 2), and otherwise a fixed evening
     * time. Example: "A\nB\nC\nD\nE" gives "E". A resource with fewer lines makes the array index
     * throw ArrayIndexOutOfBoundsException.
     */
    private String getNewsPublishTime() {
        String strPublishTime = null;

        switch (mProductId){
            case 2:
                strPublishTime = getResources().getString(R.string.early_know_product_introduce).split("\n")[4];
                break;
            case 3:
                strPublishTime = getResources().getString(R.string.strategy_product_introduce).split("\n")[4];
                break;
            case 4:
                strPublishTime = getResources().getString(R.string.time_product_introduce).split("\n")[4];
                break;
            case 14:
                strPublishTime = getResources().getString(R.string.singal_product_introduce).split("\n")[2];
                break;
            default:
                strPublishTime = "每晚上21:30 (周六除外) ";
                break;
        }

        return strPublishTime;
    }

    /**
     * Fixed list prices exist only for products 2, 3 and 4; any other id gets empty strings, so
     * the old-price views show nothing even though the strike-through flag is still set.
     */
    private void initializeOldPrice() {
        String strYearPrice = "", strMonthPrice = "";

        switch (mProductId){
            case 2:
                strYearPrice = "696";
                strMonthPrice = "58";
                break;
            case 3:
                strYearPrice = "6696";
                strMonthPrice = "558";
                break;
            case 4:
                strYearPrice = "60000";
                strMonthPrice = "5000";
                break;
            default:
                break;
        }

        mOldMonthPrice.setText(strMonthPrice);
        mOldYearPrice.setText(strYearPrice);
        mOldMonthPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mOldYearPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** initialize all the controls. */
    private void finViews() {
        // Every widget field is bound here from subscribe_product_activity; the init methods and
        // the controller-facing getters rely on these lookups.
        mTrialVersionLayout = (View) findViewById(R.id.layout_trail_version);
        mHint = (TextView) findViewById(R.id.tv_subscribe_product_hint);
        mSpinner = (Spinner) findViewById(R.id.spinner);

        mBack = (ImageButton) findViewById(R.id.ib_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mSubByMonth = (CheckBox) findViewById(R.id.cb_by_month);
        mSubByYear  = (CheckBox) findViewById(R.id.cb_by_year);
        mSubByDay = (CheckBox) findViewById(R.id.cb_by_day);

        mMonthDecrease = (ImageButton) findViewById(R.id.ib_decrease_by_month);
        mMonthIncrease = (ImageButton) findViewById(R.id.ib_increase_by_month);
        mYearDecrease = (ImageButton) findViewById(R.id.ib_decrease_by_year);
        mYearIncrease = (ImageButton) findViewById(R.id.ib_increase_by_year);
        mDayDecrease = (ImageButton) findViewById(R.id.ib_decrease_by_day);
        mDayIncrease = (ImageButton) findViewById(R.id.ib_increase_by_day);

        mPackCount = (TextView) findViewById(R.id.tv_sub_pack_count_value);
        mPriceCount = (TextView) findViewById(R.id.tv_bill_count);
        mConfirmAndPay = (Button) findViewById(R.id.btn_confirm_and_pay);
        mWechatWxpay = (Button) findViewById(R.id.btn_wechat_wxpay);

        mMonthPrice = (TextView) findViewById(R.id.tv_price_by_month_value);
        mYearPrice = (TextView) findViewById(R.id.tv_price_by_year_value);
        mDayPrice = (TextView) findViewById(R.id.tv_price_by_day_value);

        mSubCountByMonth = (EditText) findViewById(R.id.et_count_by_month);
        mSubCountByYear = (EditText) findViewById(R.id.et_count_by_year);
        mSubCountByDay = (EditText) findViewById(R.id.et_count_by_day);

        mTrialVersion = (CheckBox) findViewById(R.id.cb_trial_version);
        mTrialTime = (TextView) findViewById(R.id.tv_trial_time);
        mOldMonthPrice = (TextView) findViewById(R.id.tv_old_price_by_month_value);
        mOldYearPrice = (TextView) findViewById(R.id.tv_old_price_by_year_value);

    }

    public void performPay() {
        // check to see if the MobileSecurePay is already installed.
        // 这里调用函数检测安全支付控件是否在运行,具体看MobileSecurePayHelper函数

        closeProgress();

        // Steps run in this order: close any old progress, return silently if detectMobile_sp
        // reports the payment service missing, then check partner and seller, then sign and send.
        // The "正在支付" progress shown on a successful send stays up until mHandler or closeProgress
        // dismisses it.
        MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(this);
        boolean isMobile_spExist = mspHelper.detectMobile_sp();
        if (!isMobile_spExist)
            return;

        if (isMobile_spExist) {
            Log.i(getClass().getSimpleName(), "支付服务已安装");
            if (!checkInfo()) {
                BaseHelper
                        .showDialog(
                                this,
                                "提示",
                                "对不起，支付环境初始化失败，请返回我的订阅界面并重新订阅。",
                                R.drawable.infoicon);
            } else {
                Log.i(getClass().getSimpleName(), "支付环境初始化成功");

                try {
                    // 准备签约信息
                    String orderInfo = getOrderInfo();
                    String signType = getSignType();
                    // The signature is URL-encoded as UTF-8 before quoting, so reserved characters
                    // cannot break the key=value string. The result is orderInfo + &sign="..." +
                    // &sign_type="RSA".
                    String strsign = URLEncoder.encode(sign(signType, orderInfo), "UTF-8");
                    String info = new StringBuilder(orderInfo)
                            .append("&sign=").append("\"").append(strsign).append("\"")
                            .append("&").append(getSignType()).toString();
                    MobileSecurePayer msp = new MobileSecurePayer();
                    // The 1 passed here is the message code that mHandler handles in case 1; the
                    // reply's obj carries the raw result string.
                    boolean bRet = msp.pay(info, mHandler, 1, this);
                    if (bRet) {
                        // show the progress bar to indicate that we have started
                        // paying.
                        mProgress = BaseHelper.showProgress(this, null, "正在支付",
                                false, true);
                    } else {
                        closeProgress();
                    }
                } catch (Exception ex) {
                    Toast.makeText(this, R.string.remote_call_failed,
                            Toast.LENGTH_SHORT).show();

                    closeProgress();
                }
            }
        }
    }

    public void showProgress(String text) {
        // Closes any open dialog first, so only one progress dialog exists at a time.
        closeProgress();
        mProgress = BaseHelper.showProgress(this, null, text, false, true);
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param signType 签名方式
     * @param content  待签名订单信息
     */
    String sign(String signType, String content) {
        // Signs with the RSA private key held by PartnerConfig; performPay URL-encodes the result.
        return Rsa.sign(content, PartnerConfig.getInstance().getRsaPrivate());
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    String getSignType() {
        // Returns the whole key="value" pair, appended as is at the end of the signed payment
        // string.
        return "sign_type=\"RSA\"";
    }

    /**
     * get the characer set we use. 获取字符集编码
     */
    String getCharset() {
        return "charset=\"utf-8\"";
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo() {

        //取出该orderid，传到支付宝中去

        OrderEntity orderEntity = (OrderEntity) mCache.getCacheItem("ORDER");

        // Pairs are joined by "&" in a fixed order, each value in double quotes. It needs the
        // cached "ORDER" entity and a title already set. total_fee is getOrderNum() times
        // getPrice() as Java prints the product, e.g. 3 and 58 give "174" when both are integers.
        String strOrderInfo = "partner=" + "\"" + PartnerConfig.getInstance().getPartner() + "\"";

        strOrderInfo += "&";
        strOrderInfo += "seller=" + "\"" + PartnerConfig.getInstance().getSeller() + "\"";

        strOrderInfo += "&";
        strOrderInfo += "out_trade_no=" + "\"" + orderEntity.getOrderId() + "\"";

        strOrderInfo += "&";
        // The subject and body come from the title text on screen, so they are empty-titled if no
        // product matched in initProductName.
        strOrderInfo += "subject=" + "\"" + mTitle.getText().toString() + "\"";

        strOrderInfo += "&";
        strOrderInfo += "body=" + "\"" + mTitle.getText().toString() + "（VIP版）" + "\"";

        strOrderInfo += "&";
        strOrderInfo += "total_fee=" + "\"" + orderEntity.getOrderNum() * orderEntity.getPrice() + "\"";

        strOrderInfo += "&";
        strOrderInfo += "notify_url=" + "\"http://notify.payment.example/index.jsp" + "\"";

        return strOrderInfo;
    }



    /**
     * check some info.
     */
    private boolean checkInfo() {
        // Payment is refused when the partner or seller is null or empty.
        String partner = PartnerConfig.getInstance().getPartner();
        String seller = PartnerConfig.getInstance().getSeller();
        if (partner == null || partner.length() <= 0 || seller == null
                || seller.length() <= 0)
            return false;

        return true;
    }

    /**
     * the handler use to receive the pay result. 这里接收支付结果，支付宝手机端同步通知
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            try {
                String strRet = (String) msg.obj;
                Log.i(getClass().getSimpleName(), "支付结果：" + strRet);

                switch (msg.what) {
                    case 1: {
                        try {
                            // Reads the status between "resultStatus={" and "};memo=". Example:
                            // "resultStatus={9000};memo={}" gives a start of 0+14=14 and an end of
                            // 18, so "9000". Missing markers make indexOf return -1 and substring
                            // throw; the catch below then closes the progress dialog.
                            String tradeStatus = "resultStatus={";
                            int imemoStart = strRet.indexOf("resultStatus=");
                            imemoStart += tradeStatus.length();
                            int imemoEnd = strRet.indexOf("};memo=");
                            tradeStatus = strRet.substring(imemoStart, imemoEnd);

                            // 先验签通知
                            int retVal = ResultChecker.checkSign(strRet);
                            // 验签失败
                            if (retVal == 1) {
                                BaseHelper.showDialog(SubscribeProductActivity.this,
                                        "提示", getResources().getString(
                                                R.string.check_sign_failed),
                                        android.R.drawable.ic_dialog_alert);
                            }
                            // 验签成功。验签成功后再判断交易状态码
                            else {
                                // Only "9000" counts as success; any other status shows a failure
                                // dialog and closes the progress.
                                if (tradeStatus.equals("9000")) {
                                    //支付成功
                                    sendModifyOrderStateRequest();
                                }
                                else{
                                    //支付失败
                                    BaseHelper.showDialog(SubscribeProductActivity.this,"提示",
                                            "支付失败，请重新进行支付",
                                            R.drawable.infoicon);
                                    closeProgress();

                                }
                                }

                        } catch (Exception e) {
                            e.printStackTrace();
                            closeProgress();

                        }
                        break;
                    }
                }

                // Passes the message on to the base Handler after the payment case has been
                // handled.
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void closeProgress() {
        // Does nothing when no dialog is shown; dismiss errors are only printed, so callers can
        // use it freely before showing a new dialog.
        try {
           if(mProgress != null){
               mProgress.dismiss();
               mProgress = null;
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /************ some getters ***********/
    public int getmProductId() {
        // These getters expose the product id, the controller and the widgets, so code outside the
        // activity, such as its controller, can read and change them.
        return mProductId;
    }

    public CheckBox getmSubByMonth() {
        return mSubByMonth;
    }

    public CheckBox getmSubByYear() {
        return mSubByYear;
    }

    public EditText getmSubCountByMonth() {
        return mSubCountByMonth;
    }

    public EditText getmSubCountByYear() {
        return mSubCountByYear;
    }

    public TextView getmMonthPrice() {
        return mMonthPrice;
    }

    public TextView getmYearPrice() {
        return mYearPrice;
    }

    public CheckBox getmTrialVersion() {
        return mTrialVersion;
    }

    public ImageButton getmMonthDecrease() {
        return mMonthDecrease;
    }

    public ImageButton getmMonthIncrease() {
        return mMonthIncrease;
    }

    public ImageButton getmYearDecrease() {
        return mYearDecrease;
    }

    public ImageButton getmYearIncrease() {
        return mYearIncrease;
    }

    public TextView getmPackCount() {
        return mPackCount;
    }

    public TextView getmPriceCount() {
        return mPriceCount;
    }

    public Button getmConfirmAndPay() {
        return mConfirmAndPay;
    }

    public Button getmWechatWxpay() {
        return mWechatWxpay;
    }

    public SubscribeProductController getmController() {
        return mController;
    }

    public EditText getmSubCountByDay() {
        return mSubCountByDay;
    }

    public ImageButton getmDayIncrease() {
        return mDayIncrease;
    }

    public ImageButton getmDayDecrease() {
        return mDayDecrease;
    }

    public TextView getmDayPrice() {
        return mDayPrice;
    }

    public CheckBox getmSubByDay() {
        return mSubByDay;
    }

    public Spinner getmSpinner() {
        return mSpinner;
    }
}
