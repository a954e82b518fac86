/*
 * Shows the confirmation screen after a trial application. onCreate reads the product id from the
 * launching intent and binds the views. It routes back and confirm clicks to a
 * PaySuccessController and starts a MySubscriptionRequest tagged with this class's name. It then
 * looks through the product list cached under PRODUCT_CONFIG and writes the matching product's
 * name into the hint text. The end-date view and product id are exposed through getters.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.MySubscriptionRequest;
import com.jalvirex.sidiinfo.controllers.activity.PaySuccessController;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;

import java.util.List;

/**
 * 申请试用成功后的页面
 *mProductId , 为传入的参数。
 *
 *然后 在cache 中 找到 PRODUCT_CONFIG 的缓存
 *
 * 从 PRODUCT_CONFIG 的列表中找到 productId一样的
 *
 * 然后设置 mSuccessHint
 */
public class ApplySuccessActivity extends BasicActivity{

    private Button mConfirm;

    private ImageButton mBack;

    private TextView mTitle;

    private TextView mEndDate;

    //申请成功的哪个产品
    private TextView mSuccessHint;

    /**
     * The shared member cache, read in onCreate for the PRODUCT_CONFIG list.
     */
    MemberCache mCache = DataCache.getInstance().getCache();

    private PaySuccessController mController = new PaySuccessController();
    //产品Id
    private int mProductId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_trial_version_success_activity);

        // -1 is the value when the intent carries no product_id; the hint is then filled only if a
        // cached product really has id -1, otherwise it keeps its layout text.
        mProductId = getIntent().getIntExtra("product_id",-1);
        finViews();
        mTitle.setText("申请成功");
        // Both buttons share event code 7974913 and the same controller instance.
        registerListener(7974913, mBack,mController);
        registerListener(7974913, mConfirm,mController);

        Parameter parameter = new Parameter();
        // The request is tagged under the key from with this activity's fully qualified class
        // name.
        parameter.addParameter("from",getClass().getName());
        //请求数据
        startTask(new MySubscriptionRequest(parameter));

        String strHint = getResources().getString(R.string.apply_trial_version_success_hint);

        // The cast is unchecked, and the loop below dereferences the result, so this screen
        // assumes PRODUCT_CONFIG is already cached when it opens.
        List<InformationProductEntity> productEntityList = (List<InformationProductEntity>) mCache.getCacheItem("PRODUCT_CONFIG");

        for (InformationProductEntity entity : productEntityList){

            if(entity.getProductId() == mProductId){
                // Replaces every occurrence of the literal placeholder text product_name; e.g.
                // "product_name approved" with product name X becomes "X approved".
                strHint  = strHint.replace("product_name",entity.getProductName());
                mSuccessHint.setText(strHint);
                // Stops at the first product with a matching id, so with duplicate ids only the
                // first entry's name is shown.
                break;
            }
        }
    }

    private void finViews(){
        mConfirm = (Button) findViewById(R.id.btn_confirm);
        mBack = (ImageButton) findViewById(R.id.ib_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mEndDate = (TextView) findViewById(R.id.tv_end_date);
        mSuccessHint = (TextView) findViewById(R.id.tv_success_hint);
    }

    public TextView getmEndDate() {
        return mEndDate;
    }

    public int getmProductId() {
        return mProductId;
    }
}
