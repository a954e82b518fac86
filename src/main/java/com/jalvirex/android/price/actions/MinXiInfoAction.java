/*
 * Routes request outcomes to whichever of three stock screens the context is. Command 0 caches the
 * received MinXiInfo list per stock and makes StockActivity or BigStockChartActivity reload.
 * Commands 1 and 2 record a "state" value in the MemberCache before refreshing the screen. Command
 * 3 sets state 4 only when StockTools.isTimeState() is true. StockActivity is driven through empty
 * messages 12 to 15 on its Handler, while the other screens are refreshed directly.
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
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.utils.StockTools;

import java.util.ArrayList;

public class MinXiInfoAction implements CallBack.MessageCallBack
{
	private MemberCache mCache = DataCache.getInstance().getCache();
	private ArrayList<MinXiInfo> minXiInfoList;
	
	public MinXiInfoAction()
	{
	}
	
	@Override
	public void handler(Context context, int command, Bundle actionRet)
	{
		switch( command )
		{
			case 0:
				
				minXiInfoList = actionRet.getParcelableArrayList("minXiInfoList");
				// The cache key joins the prefix and the bundle's "stock" string, so stock "ABC"
				// gives "minXiInfoListABC"; a missing string makes Bundle.getString return null
				// and the key becomes "minXiInfoListnull".
				mCache.addCacheItem("minXiInfoList" + actionRet.getString("stock"), minXiInfoList);
				// Caching above happens before this check, so the list is stored whatever the
				// context is; StockDetailsActivity has no branch for command 0.
				if( context instanceof StockActivity )
				{
					((StockActivity) context).getmHandler().sendEmptyMessage(12);
				}
				else if( context instanceof BigStockChartActivity )
				{
					( (BigStockChartActivity) context ).initData();
				}
				break;
			case 1:
				// The state is written before the screen is refreshed, so code run by the refresh
				// can already read the new value.
				mCache.addCacheItem("state", 1);
				if( context instanceof StockDetailsActivity )
				{
					( (StockDetailsActivity) context ).getStockChartAdapter().notifyDataSetChanged();
				}
				else if( context instanceof StockActivity )
				{
					( (StockActivity) context ).getmHandler().sendEmptyMessage( 13 );
				}
				else if( context instanceof BigStockChartActivity )
				{
					( (BigStockChartActivity) context ).initData();
				}
				break;
			case 2:
				mCache.addCacheItem("state", 2);
				if( context instanceof StockDetailsActivity )
				{
					( (StockDetailsActivity) context ).getStockChartAdapter().notifyDataSetChanged();
				}
				else if( context instanceof StockActivity )
				{
					((StockActivity) context).getmHandler().sendEmptyMessage(14);
				}
				else if( context instanceof BigStockChartActivity )
				{
					( (BigStockChartActivity) context ).initData();
				}
				break;
			case 3:
				// If isTimeState() is false the cached state keeps its earlier value, yet the
				// screens below are refreshed regardless.
				if( StockTools.isTimeState() )
				{
					mCache.addCacheItem("state", 4);
				}
				
				if( context instanceof StockDetailsActivity )
				{
					( (StockDetailsActivity) context ).getStockChartAdapter().notifyDataSetChanged();
				}
				else if( context instanceof StockActivity )
				{
					((StockActivity) context).getmHandler().sendEmptyMessage(15);
				}
				else if( context instanceof BigStockChartActivity )
				{
					( (BigStockChartActivity) context ).initData();
				}
				break;
		}		
	}
	
}
