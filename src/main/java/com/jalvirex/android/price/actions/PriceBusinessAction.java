/*
 * Maps request outcomes, keyed by the bundle's "flag" value, onto several price screens reached
 * through their static getInstance() methods; unlike PriceAction it never checks the context.
 * Successes for flags 1 and 2 become empty messages 0 and 1 on PriceBusinessActivity's Handler.
 * Failures either switch the matching screen to its error views or call onErrorComplete on its
 * list.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceBusinessActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class PriceBusinessAction implements ActionConstant {

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int command, Bundle actionRet) {
				// A missing "flag" reads as 0 and falls through every inner switch.
				int strFlag = actionRet.getInt("flag");
				// TIMEOUT_ERROR and other commands match no case and are ignored.
				switch (command) {
				// 请求成功时候的处理
				case SUCCESS:
					switch (strFlag) {
						case 1:
							PriceBusinessActivity.getInstance().getmHandler().sendEmptyMessage( 0 );
							break;
						case 2:
							PriceBusinessActivity.getInstance().getmHandler().sendEmptyMessage( 1 );
							break;
					}
					break;
				// 请求失败返回时候的处理
				case ERROR:
					// ERROR covers flags 1, 3 and 4; flag 2 has no branch here, so its failure
					// changes nothing.
					switch (strFlag) {
						case 1:
							PriceBusinessActivity.getInstance().llLoading.setVisibility( View.GONE );
							PriceBusinessActivity.getInstance().llLoadingError.setVisibility( View.VISIBLE );
							break;
						case 3:
		                    // For PriceMoreActivity and PriceOptionalActivity only onErrorComplete
		                    // is called; their loading rows are left as they are.
		                    PriceMoreActivity.getInstance().more_scrollview.onErrorComplete();
							break;
						case 4:
		                	PriceOptionalActivity.getInstance().optionCustomListView.onErrorComplete();
		                	break;
					}
					break;
				// 连接错误的处理
				case CONNECTION_ERROR:
					// In the CONNECTION_ERROR branch, flag 1 shows the error row on
					// PriceBusinessActivity, the same as the ERROR branch.
					switch ( strFlag )
					{
						case 1:
							PriceBusinessActivity.getInstance().llLoading.setVisibility( View.GONE );
							PriceBusinessActivity.getInstance().llLoadingError.setVisibility( View.VISIBLE );
							break;
						case 2:
		                	// Flag 2 here updates PriceExponentActivity's loading, error and
		                	// scroll views, while on SUCCESS flag 2 goes to PriceBusinessActivity.
		                	PriceExponentActivity.getInstance().llLoading.setVisibility(View.GONE);
		                	PriceExponentActivity.getInstance().llLoadingError.setVisibility(View.VISIBLE);
		                	PriceExponentActivity.getInstance().customizationScrollView.setVisibility( View.GONE );
		                	break;
						case 3:
		                    PriceMoreActivity.getInstance().more_scrollview.onErrorComplete();
		                    break;
						case 4:
		                	PriceOptionalActivity.getInstance().optionCustomListView.onErrorComplete();
		                	break;
					}
					break;
				}
			}
		};
	}
}
