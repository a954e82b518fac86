/*
 * Routes request results to the handler of a StockDetailsActivity context according to the "flag"
 * int in the bundle. Code 0 passes flags 1 and 2 through as messages 1 and 2. Codes 1 and 2 both
 * turn flag 2 into message 3 and ignore every other flag. Other contexts and codes send nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.constants.ActionConstant;
import com.jalvirex.sidiinfo.v3.uitl.Log;

public class StockDetailsActivityAction implements ActionConstant{
	
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			
			@Override
			public void handler(Context context, int what, Bundle data) {
				switch (what) {
					case 0:
						// The flag is read inside each case, so an unknown code never touches
						// data. A missing flag reads as 0 and matches no case.
						int strFlag = data.getInt("flag") ;
						StockDetailsActivity mActivity ;
						if(context instanceof StockDetailsActivity)
						{
							mActivity = (StockDetailsActivity)context ;
							switch (strFlag) {
								case 1:
									mActivity.getmHandler().sendEmptyMessage(1) ;
									break;
									
								case 2:
									mActivity.getmHandler().sendEmptyMessage(2) ;
									break;
							}
						}
						break;
					case 1:
						int intFlag = data.getInt("flag") ;
						
						if(context instanceof StockDetailsActivity)
						{
							mActivity = (StockDetailsActivity)context ;
							switch (intFlag) {
								case 2:
									mActivity.getmHandler().sendEmptyMessage(3) ;
									break;
								
								default:
									break;
							}
						}
						break;
					case 2:
						int flag = data.getInt("flag") ;
						// Only code 2 logs its flag, under the tag detailstag.
						Log.i("detailstag", "flag=" + flag) ;
						
						if(context instanceof StockDetailsActivity)
						{
							mActivity = (StockDetailsActivity)context ;
							switch (flag) {
								case 2:
									mActivity.getmHandler().sendEmptyMessage(3) ;
									break;
								
								default:
									break;
							}
						}
						break;
				}
			}
		};
	}
	
}
