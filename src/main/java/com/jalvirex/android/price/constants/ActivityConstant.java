package com.jalvirex.android.price.constants;

/**
 *@description 用于储存启动APP的Activity列表
 */
public class ActivityConstant {
	
	
	/** 个股界面 **/
	public static final String STOCKACTIVITY = "StockaAtivity";
	
	/** 个股详情界面 **/
	public static final String STOCKDETAILSACTIVITY = "StockDetailsActivity";
	
	/** 大盘界面 **/
	public static final String TIMESHARGINGPLANACTIVITY = "BigStockChartActivity";
	
	
	
}
