/*
 * Returns a message callback that draws the intraday time-share chart once a
 * ConjunctureSingleActivity receives the data. It takes the first element of the bundle's "list"
 * as the minute points. It takes the code, name and previous close from the activity's
 * "tradeEntity" intent extra and passes everything to ChartUtils.drawTimeChart. The draw callback
 * then makes the chart view transparent and visible. Any other context, or an empty list, leaves
 * the screen untouched.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.sidiinfo.activitys.ChartUtils;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.chart.TimeChartView;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;

import java.util.ArrayList;

public class ConjunctureSingleTimeCustMessageAction {

	DataCache cache=DataCache.getInstance();
	MemberCache memberCache=cache.getCache();

	public CallBack.MessageCallBack custInfo()
	{
		return new CallBack.MessageCallBack(){
			@Override
			public void handler(Context context,int messageId,Bundle bundle)
			{
				try
				{
					String sign = bundle.getString("key");
					// The check is an exact class comparison, so a subclass of
					// ConjunctureSingleActivity would be ignored.
					if(context.getClass().equals(ConjunctureSingleActivity.class))
					{
						Logger.info(ConjunctureSingleTimeCustMessageAction.this.getClass(), "分时图绘图处理");

						final ConjunctureSingleActivity singleActivity = (ConjunctureSingleActivity)context;
						ArrayList linkedList= bundle.getParcelableArrayList("list");
						// The sender wraps the whole point list as one element, so element 0 is
						// the list itself; a "false" bundle carries no list and skips drawing.
						if(linkedList!=null&&linkedList.size()>=1)
						{
							ArrayList<RealTimeStock> objectBean = (ArrayList) linkedList.get(0);
							ConjunctureSingleEntity stock = (ConjunctureSingleEntity)singleActivity.getIntent().getSerializableExtra("tradeEntity");
							String stock_code = stock.getStock_code();
							String stock_name = stock.getStock_name();
							String yesterday_price = stock.getYesterday_price();
							// A missing or non-numeric yesterday_price makes parseFloat throw, and
							// the catch below swallows it, so nothing is drawn.
							ChartUtils.drawTimeChart(singleActivity.getTimeShareView(), objectBean,Float.parseFloat(yesterday_price),stock_code,stock_name,new CallBack() {

								@Override
								public void handler(Object... args) {
									TimeChartView view = (TimeChartView) args[0];
									// Color value 0 is fully transparent (alpha 0).
									view.setBackgroundColor(0);
									view.setVisibility(View.VISIBLE);
								}
							});
						}
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		};
	}
	
}
