/*
 * Payment-complete screen that shows the cached order's total and, when the by-day package was
 * chosen, an extra hint. It also starts a MySubscriptionRequest tagged with this class's name.
 * Back and confirm clicks both go to PaySuccessController.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.view.View;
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
import com.jalvirex.sidiinfo.entitys.OrderEntity;

/**
 *支付 完成界面
 */
public class PaySuccessActivity extends BasicActivity {

    MemberCache mCache = DataCache.getInstance().getCache();
	private Button mConfirm;

	private TextView mTotalFee;

	private ImageButton mBack;

	private TextView mTitle, mBuyOneDayHint;

	private PaySuccessController mController = new PaySuccessController();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success_activity);
		finViews();
		registerListener(7974913, mBack, mController);
		registerListener(7974913, mConfirm, mController);
		mTitle.setText("支付成功");
		// The order must already be cached under "ORDER". The total is the order count times the
		// unit price; a count of 3 at a price of 10 shows 30.
		OrderEntity order = (OrderEntity) mCache.getCacheItem("ORDER");
		mTotalFee.setText(String.valueOf(order.getOrderNum() * order.getPrice()));
		// PACKAGE_ID holds a view id. A value of 0 skips the check, and only the by-day checkbox's
		// id makes the hint visible.
		int nPackId = (Integer) mCache.getCacheItem("PACKAGE_ID", 0);
		if (nPackId != 0) {
			if (nPackId == R.id.cb_by_day) {
				mBuyOneDayHint.setVisibility(View.VISIBLE);
			}
		}
		Parameter parameter = new Parameter();
        // Tags the request with this class's fully qualified name.
        parameter.addParameter("from", getClass().getName());
        startTask(new MySubscriptionRequest(parameter));

	}

	private void finViews() {
		mConfirm = (Button) findViewById(R.id.btn_confirm);
		mTotalFee = (TextView) findViewById(R.id.tv_total_fee);
		mBack = (ImageButton) findViewById(R.id.ib_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mBuyOneDayHint = (TextView) findViewById(R.id.tv_buy_one_day_success_hint);
	}

}
