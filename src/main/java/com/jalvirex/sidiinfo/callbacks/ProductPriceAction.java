/*
 * UI callback that fills in the month and year prices on SubscribeProductActivity from the
 * PRODUCT_PRICE list in the cache. On status 0 with a non-empty list, each entry's price, with 元
 * appended, goes to the field for its cycle. A missing or empty list, or status 1 or 2, shows a
 * non-cancellable dialog whose only button closes the activity. Exceptions are printed and
 * swallowed.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.SubscribeProductActivity;
import com.jalvirex.sidiinfo.constants.ActionConstant;
import com.jalvirex.sidiinfo.entitys.ProductPriceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @className ProductPriceAction
 *
 * @description 获取产品价格展示
 *
 */
public class ProductPriceAction implements ActionConstant {
	/**
	 * 产品价格列表
	 */
	private List<ProductPriceEntity> mProductPriceEntities;
	
	private MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * 更新界面
	 */
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int status, Bundle data) {
				SubscribeProductActivity mActivity = null;
				try{
					if(context instanceof SubscribeProductActivity){
						mActivity = (SubscribeProductActivity)context;
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setCancelable(false);
					// setCancelable(false) stops the back key from dismissing the dialog, so it
					// closes only through this button, which finishes the activity when the
					// context is a SubscribeProductActivity.
					builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(context instanceof SubscribeProductActivity){
								((SubscribeProductActivity)context).finish();
							}
						}
					});
					switch (status) {
						case 0:
							// The prices come from the cache, not from the bundle, so they must be
							// stored under PRODUCT_PRICE before status 0 arrives.
							mProductPriceEntities = (ArrayList<ProductPriceEntity>)mCache.getCacheItem("PRODUCT_PRICE"); 
							if(null == mProductPriceEntities || mProductPriceEntities.size() < 1){
								builder.setMessage("很抱歉，该产品价格获取失败，请返回我的订阅，重新进行订阅");
								builder.create().show();
							}else{
								// Cycle '0' is month and '1' is year; entries with any other cycle
								// are skipped. If several entries share a cycle, the last one in
								// the list is what stays shown.
								for(ProductPriceEntity productPriceEntity : mProductPriceEntities){
									//当价格周期等于月时
									if('0' == productPriceEntity.getPriceCycle()){
										mActivity.getmMonthPrice().setText(String.valueOf(productPriceEntity.getPrice())+"元");
									}else if('1' == productPriceEntity.getPriceCycle()){
										mActivity.getmYearPrice().setText(String.valueOf(productPriceEntity.getPrice())+"元");
									}
								}
							}
							break;
						// Status 1 has no statements and falls through to status 2, so both show
						// the same failure dialog.
						case 1:
							
						case 2:
							builder.setMessage("很抱歉，该产品价格获取失败，请返回我的订阅，重新进行订阅");
							builder.create().show();
							break;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		};
	}

}
