/*
 * Applies the same command scheme as MinXiInfoAction but reads no payload. Command 0 only signals
 * the screens: StockDetailsActivity receives empty message 4 and StockActivity message 12.
 * Commands 1, 2 and 3 update the "state" entry in the MemberCache just as MinXiInfoAction does.
 * BigStockChartActivity calls initData() on every command.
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
import com.jalvirex.android.price.utils.StockTools;

public class MinuteInfoAction implements CallBack.MessageCallBack
{
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	public MinuteInfoAction()
	{
		
	}
	
	@Override
	public void handler(Context context, int command, Bundle actionRet)
	{
		switch( command )
		{
			// Unlike the other commands, this one writes nothing to the MemberCache and reads
			// nothing from actionRet.
			case 0:
				// The first matching type test wins, so StockDetailsActivity is tried before
				// StockActivity and BigStockChartActivity.
				if( context instanceof StockDetailsActivity )
				{
					((StockDetailsActivity) context).getmHandler().sendEmptyMessage(4);
				}
				else if( context instanceof StockActivity )
				{
					((StockActivity) context).getmHandler().sendEmptyMessage(12);
				}
				else if( context instanceof BigStockChartActivity )
				{
					( (BigStockChartActivity) context ).initData();
				}
				break;
			case 1:
				// States 1 and 2 are stored unconditionally, overwriting any earlier value,
				// including a 4 set by command 3.
				mCache.addCacheItem("state", 1);
				if( context instanceof StockDetailsActivity )
				{
					( (StockDetailsActivity) context ).getStockChartAdapter().notifyDataSetChanged();
				}
				else if( context instanceof StockActivity )
				{
					((StockActivity) context).getmHandler().sendEmptyMessage(13);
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
				// State 4 is written only when isTimeState() returns true; otherwise the previous
				// state stays and only the refresh below happens.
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
