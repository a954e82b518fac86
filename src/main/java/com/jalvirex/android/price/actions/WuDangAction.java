/*
 * Relays results to whichever of three screens is the context, and keeps a "state" value in the
 * shared cache. For StockDetailsActivity, code 0 posts message 4, codes 1 and 2 refresh the chart
 * adapter, and code 3 does nothing. For StockActivity, codes 0 to 3 post messages 12 to 15. For
 * BigStockChartActivity, every code reloads through initData.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.utils.StockTools;

public class WuDangAction implements CallBack.MessageCallBack {
	private MemberCache mCache = DataCache.getInstance().getCache();
	private WuDangInfo wuDangInfo;
	//错误码，0表示成功，非零表示错误
	@Override
	public void handler(Context context, int what, Bundle data) {
		switch (what) {
			case 0:
				// Code 0 leaves state untouched, so the value set by an earlier failure or by code
				// 3 stays in the cache.
				if (context instanceof StockDetailsActivity) {

					StockDetailsActivity activity = (StockDetailsActivity) context;
					activity.getmHandler().sendEmptyMessage(4);
				}else if(context instanceof StockActivity)
				{
					StockActivity activity = (StockActivity) context;
					activity.getmHandler().sendEmptyMessage(12);
				}else if(context instanceof BigStockChartActivity)
				{
					BigStockChartActivity activity = (BigStockChartActivity) context;
					activity.initData();
				}
				break;
			case 1:
				// State is written before any screen is notified. A handler reading the cache
				// therefore sees 1 for code 1 and 2 for code 2.
				mCache.addCacheItem("state", 1);
				if (context instanceof StockDetailsActivity)
				{
					StockDetailsActivity activity = (StockDetailsActivity) context;
					activity.getStockChartAdapter().notifyDataSetChanged();
				}else if(context instanceof StockActivity)
				{
					StockActivity activity =(StockActivity) context;
					 activity.getmHandler().sendEmptyMessage(13);
				}else if(context instanceof BigStockChartActivity)
				{
					BigStockChartActivity activity =(BigStockChartActivity) context;
					activity.initData();
				}
				break;
			case 2:
				mCache.addCacheItem("state", 2);
				if (context instanceof StockDetailsActivity)
				{
					StockDetailsActivity activity = (StockDetailsActivity) context;
					activity.getStockChartAdapter().notifyDataSetChanged();
				}else if(context instanceof StockActivity)
				{
					StockActivity activity =(StockActivity) context;
					activity.getmHandler().sendEmptyMessage(14);
				}
				else if(context instanceof BigStockChartActivity)
				{
					BigStockChartActivity activity =(BigStockChartActivity) context;
					activity.initData();
				}
				break;
			case 3:
			 // State 4 is set only when StockTools.isTimeState() holds; otherwise the previous
			 // state stays cached.
			 if(StockTools.isTimeState())
			 {
				 mCache.addCacheItem("state", 4);
			 }
		
				if (context instanceof StockActivity)
				{
					StockActivity activity = (StockActivity) context;
					activity.getmHandler().sendEmptyMessage(15);
				}else if(context instanceof BigStockChartActivity)
				{
					BigStockChartActivity activity = (BigStockChartActivity) context;
					activity.initData();
				}
				
				break;
		}
	}

}
