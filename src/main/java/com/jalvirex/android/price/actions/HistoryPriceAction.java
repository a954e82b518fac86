/*
 * Turns a request outcome into UI updates on one of three stock screens, chosen by the type of the
 * passed context. On SUCCESS, BigStockChartActivity rebuilds and redraws its K-line chart. On
 * ERROR, CONNECTION_ERROR and TIMEOUT_ERROR it switches to its error views instead.
 * StockDetailsActivity and StockActivity get their chart adapter refreshed on every one of the
 * four outcomes, so their lists rebind whether or not data arrived.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class HistoryPriceAction implements ActionConstant{
	
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int command, Bundle actionRet) {
				// Any command other than the four cases below falls through the switch and changes
				// nothing.
				switch (command) {
				// 请求成功时候的处理
				case SUCCESS:
				{
					// The first matching instanceof test wins, so if a context matched more than
					// one of these types, StockDetailsActivity would take precedence over the
					// others.
					if( context instanceof StockDetailsActivity )
					{
						// The adapter is taken from the instance returned by getInstance(), not
						// from the context that passed the type test.
						StockDetailsActivity mActivity = StockDetailsActivity.getInstance();
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					else if( context instanceof BigStockChartActivity )
					{
						BigStockChartActivity mActivity = (BigStockChartActivity)context;
						// initKLine fills the klMain chart for the current kLineType, and
						// postInvalidate after it schedules a redraw so the view shows the new
						// data; postInvalidate may be called from a non-UI thread.
						mActivity.initKLine( mActivity.getKlMain(), mActivity.kLineType  );
						mActivity.getKlMain().postInvalidate();
					}					
					else if( context instanceof StockActivity )
					{
						StockActivity mActivity = StockActivity.getInstance();
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					break;
				}
				// The three failure cases share one pattern: the two list screens rebind their
				// adapters exactly as on SUCCESS, while the big chart shows its error views.
				case ERROR:
					if( context instanceof StockDetailsActivity )
					{
						StockDetailsActivity mActivity = StockDetailsActivity.getInstance();
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					else if( context instanceof BigStockChartActivity )
					{
						BigStockChartActivity mActivity = (BigStockChartActivity)context;
						// klineLoading is made visible while llLoadingKline is hidden and
						// llLoadingKlineError shown, which leaves the error row in place of the
						// loading row.
						mActivity.klineLoading.setVisibility(View.VISIBLE);
						mActivity.llLoadingKline.setVisibility(View.GONE);
						mActivity.llLoadingKlineError.setVisibility(View.VISIBLE);
					}					
					else if( context instanceof StockActivity )
					{
						StockActivity mActivity = StockActivity.getInstance();
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					break;
				case CONNECTION_ERROR:
					if( context instanceof StockDetailsActivity )
					{
						StockDetailsActivity mActivity = StockDetailsActivity.getInstance();
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					else if( context instanceof BigStockChartActivity )
					{
						BigStockChartActivity mActivity = (BigStockChartActivity)context;
						mActivity.klineLoading.setVisibility(View.VISIBLE);
						mActivity.llLoadingKline.setVisibility(View.GONE);
						mActivity.llLoadingKlineError.setVisibility(View.VISIBLE);
					}					
					else if( context instanceof StockActivity )
					{
						// This branch uses the passed context cast to StockActivity, whereas the
						// other outcomes fetch the activity through getInstance().
						StockActivity mActivity = (StockActivity)context;
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					break;
				// TIMEOUT_ERROR is handled the same way as CONNECTION_ERROR.
				case TIMEOUT_ERROR:
					if( context instanceof StockDetailsActivity )
					{
						StockDetailsActivity mActivity = StockDetailsActivity.getInstance();
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					else if( context instanceof BigStockChartActivity )
					{
						BigStockChartActivity mActivity = (BigStockChartActivity)context;
						mActivity.klineLoading.setVisibility(View.VISIBLE);
						mActivity.llLoadingKline.setVisibility(View.GONE);
						mActivity.llLoadingKlineError.setVisibility(View.VISIBLE);
					}					
					else if( context instanceof StockActivity )
					{
						StockActivity mActivity = StockActivity.getInstance();
						mActivity.getStockChartAdapter().notifyDataSetChanged();
					}
					break;
				}
			}
		};
	}
}
