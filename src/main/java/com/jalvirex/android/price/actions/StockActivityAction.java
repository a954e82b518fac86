/*
 * Maps a request result code plus a "flag" int from the bundle onto message codes for the
 * StockActivity handler. Code 0 forwards flags 1, 2, 3, 5 and 6 unchanged to the StockActivity
 * singleton. Codes 1 and 2 share one table: flag 2 becomes 7, flag 5 stays 5, and flags 3 and 6
 * both become 8. They send only when the context is a StockActivity. Unlisted flags, such as 4,
 * send nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class StockActivityAction implements ActionConstant {

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle data) {
				// The flag is read before the switch, so data must be non-null for every code. A
				// missing flag reads as 0, which matches no case.
				int flag = data.getInt("flag");
				switch (what) {
					case 0:
						// The success path goes through getInstance instead of context, so it
						// reaches the activity even when another context delivers the callback.
						switch (flag)
					{
						case 1:
							StockActivity.getInstance().getmHandler().sendEmptyMessage(1) ;
							break;
						case 2:
							StockActivity.getInstance().getmHandler().sendEmptyMessage(2) ;
							break;
						case 3:
							StockActivity.getInstance().getmHandler().sendEmptyMessage(3) ;
							break;
						case 5:
							StockActivity.getInstance().getmHandler().sendEmptyMessage(5) ;
							break;
						case 6:
							StockActivity.getInstance().getmHandler().sendEmptyMessage(6) ;
							break;
					}
						break;
					case 1:
						switch (flag)
					{
						case 2:
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(7) ;
							}
							
							break ;
						case 5:
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(5) ;
							}
							
							break ;
						case 6:
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(8) ;
							}
							break ;
						case 3:
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(8) ;
							}
							break ;
					}
						
						break;
					case 2:
						switch (flag)
					{
						case 2:
							
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(7) ;
							}
							
							break ;
						case 5:
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(5) ;
							}
							
							break ;
						case 6:
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(8) ;
							}
							break ;
						case 3:
							if(context instanceof StockActivity)
							{
								((StockActivity)context).getmHandler().sendEmptyMessage(8) ;
							}
							break ;
					}
						break;
				}
			}
		};
	}
}
