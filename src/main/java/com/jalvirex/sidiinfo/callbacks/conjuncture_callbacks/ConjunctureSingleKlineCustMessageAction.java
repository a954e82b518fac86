/*
 * Builds the main-thread callback that draws a stock's K-line chart from the bar list a K-line
 * request put in the bundle. It acts only when the context is exactly ConjunctureSingleActivity.
 * It reads the stock code and name from the activity's "tradeEntity" intent extra and passes them,
 * with the list, to ChartUtils.drawKChart. Any exception is printed and swallowed.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.activitys.ChartUtils;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.chart.KChartView;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * 个股K线图回调
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ConjunctureSingleKlineCustMessageAction {
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	public CallBack.MessageCallBack custInfo() {
		return new CallBack.MessageCallBack() {
			public void handler(Context context, int what, Bundle bundle) {
				try {
					Log.e("key", bundle.getString("key"));
					// 仅在个股详情页中绘制K线图
					if (context.getClass().equals(ConjunctureSingleActivity.class)) {
						ConjunctureSingleActivity conjunctureSingleTradeFragment = (ConjunctureSingleActivity) context;
						// The bundle's "list" holds one element, which is the DateLineStock list
						// itself. A "false" bundle carries no "list", so reading it throws here
						// and ends in the catch block.
						ArrayList<DateLineStock> conjunctureDapankLlist = (ArrayList) bundle.getParcelableArrayList("list").get(0);
						Log.e("行情数据kline", conjunctureDapankLlist.size()+"");
						ConjunctureSingleEntity tradeEntity = (ConjunctureSingleEntity) conjunctureSingleTradeFragment.getIntent()
								.getSerializableExtra("tradeEntity");
						
						 String stock_code = tradeEntity.getStock_code();//代码
					     String stock_name = tradeEntity.getStock_name();//名字
					    
						/**
						 * K线图
						 */
						ChartUtils.drawKChart(conjunctureSingleTradeFragment.getDaykLineView(), conjunctureDapankLlist, stock_code,stock_name, new CallBack() {

							// drawKChart hands the chart view back as object[0]. The background is
							// set to color 0, and visibility 0 is View.VISIBLE.
							public void handler(Object... object) {
								KChartView kChartView = (KChartView) object[0];
								kChartView.setBackgroundColor(0);
								kChartView.setVisibility(0);
							}
						});

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
