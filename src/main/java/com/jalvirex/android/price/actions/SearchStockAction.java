/*
 * Builds the callback for stock search results. It acts on the SearchStockActivity singleton
 * rather than the passed context. Code 0 posts message 0 to its handler. Codes 1 and 2 show
 * search_imageview and hide sesrch_pro. NO_DATA_FOUND repeats the search with the "key" string
 * from the bundle.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class SearchStockAction implements ActionConstant {
	//搜索时返回结果为空  
	public static final int NO_DATA_FOUND              = 23432423 ;
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			
			@Override
			public void handler(Context context, int what, Bundle data) {
				SearchStockActivity activity ;
				
				switch (what) {
					case 0:
						// The activity comes from getInstance, not from context, so this works
						// whichever context delivers the callback.
						activity = SearchStockActivity.getInstance();
						activity.getmHandler().sendEmptyMessage(0);
						break;
					case 1:
						SearchStockActivity.getInstance().search_imageview.setVisibility(View.VISIBLE);
						SearchStockActivity.getInstance().sesrch_pro.setVisibility(View.GONE);
						break;
					case 2:
						SearchStockActivity.getInstance().search_imageview.setVisibility(View.VISIBLE);
						SearchStockActivity.getInstance().sesrch_pro.setVisibility(View.GONE);
						break;
					case NO_DATA_FOUND:
						// getString gives null when "key" is missing, and that null is passed
						// straight to searchStockByKey.
						String keyword = data.getString("key");
						SearchStockActivity.getInstance().searchStockByKey(keyword);
						break;
				}
			}
		};
	}

}
