/*
 * Builds the callback that draws the intraday time chart on ConjunctureDapanActivity. The points
 * do not travel in the bundle; they are read from the shared MemberCache under
 * "conjunctureDapanTimeList", so they must be stored there before this callback runs. Yesterday's
 * price from the activity's intent is passed to the chart as a float.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.ChartUtils;
import com.jalvirex.sidiinfo.activitys.ConjunctureDapanActivity;
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.chart.TimeChartView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

public class ConjunctureDapanTimeCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@SuppressWarnings("unchecked")
			@Override
			public void handler(Context context, int type, final Bundle bundle) {
				try{
					Log.e("key---大盘", bundle.getString("key"));
					// Only NumberFormatException is caught below, so a missing "key", which makes
					// getString return null, ends in an exception that leaves this handler.
					if(bundle.getString("key").equals("true")){
						if (context.getClass().equals(ConjunctureDapanActivity.class)) {
							ConjunctureDapanActivity conDpAct = (ConjunctureDapanActivity)context;
							// The message type is ignored; whatever list the cache holds at this
							// moment is drawn.
							ArrayList<RealTimeStock> list3 = (ArrayList<RealTimeStock>)memberCache.getCacheItem("conjunctureDapanTimeList");
							String stock_code = conDpAct.getIntent().getStringExtra("stock_code");
							String stock_name = conDpAct.getIntent().getStringExtra("stock_name");
							String yesterday_price = conDpAct.getIntent().getStringExtra("yesterday_price");
							TimeChartView timeChartViewDi = conDpAct.getTimeChartView();
							// yesterday_price such as "3050.12" parses to 3050.12f. A non-numeric
							// value throws NumberFormatException, which the catch prints, and the
							// chart is not drawn.
							ChartUtils.drawTimeChart(timeChartViewDi, list3, Float.parseFloat(yesterday_price), stock_code, stock_name, new CallBack(){
								
								@Override
								public void handler(Object... params) {
									// params[0] is taken to be the drawn TimeChartView; it becomes
									// visible only after drawing calls back.
									TimeChartView timeChartViewDi = (TimeChartView)params[0];
									timeChartViewDi.setBackgroundColor(Color.TRANSPARENT);
									timeChartViewDi.setVisibility(View.VISIBLE);
								}
							});
						}
					}
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			}
		};
	}
}
