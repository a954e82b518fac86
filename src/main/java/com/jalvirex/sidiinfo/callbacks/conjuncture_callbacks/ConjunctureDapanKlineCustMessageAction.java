/*
 * Builds the message callback that draws a K-line chart on ConjunctureDapanActivity from the bars
 * sent by ConjunctureDapanKlineCustRequest. Only type 1 draws: it reads bundle key "list1" and
 * draws into the second view of the activity's conjuncyureListViews. Types 2 and 3 arrive with
 * "list2" and "list3" and pass through without drawing.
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
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.chart.KChartView;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class ConjunctureDapanKlineCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	/**
	 * Shared by every callback made from this instance; the request creates a new instance for
	 * each transfer.
	 */
	private ArrayList<DateLineStock> list1;
	
	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int type, final Bundle bundle) {
				try{
					Log.e("key", bundle.getString("key"));
					// The class must match exactly, so a subclass of ConjunctureDapanActivity is
					// skipped silently.
					if (context.getClass().equals(ConjunctureDapanActivity.class)) {
						try{
							ConjunctureDapanActivity conDpAct = (ConjunctureDapanActivity)context;
							String stock_code = conDpAct.getIntent().getStringExtra("stock_code");
							String stock_name = conDpAct.getIntent().getStringExtra("stock_name");
							List<View> conListViews = conDpAct.conjuncyureListViews;
							if(type == 1){
								ArrayList list = bundle.getParcelableArrayList("list1");
								// Element 0 is the whole bar list, packed that way by the request.
								list1 = (ArrayList<DateLineStock>) list.get(0);
								ChartUtils.drawKChart(conListViews.get(1), list1, stock_code, stock_name, new CallBack(){
	
									@Override
									public void handler(Object... params) {
										// params[0] is taken to be the KChartView that was drawn;
										// it is made visible only once drawing calls back.
										KChartView kChartViewDi = (KChartView)params[0];
										kChartViewDi.setBackgroundColor(Color.TRANSPARENT);
										kChartViewDi.setVisibility(View.VISIBLE);
									} 
									
								});
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		};
	}
}
