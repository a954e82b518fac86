/*
 * Shared constants for the price screens: three action names, two refresh intervals, clock-time
 * suffixes, request tag strings and two cache key names. Each time string begins with a space, so
 * it can be appended directly after a date text.
 */
package com.jalvirex.android.price.constants;

public class StaticFinal {
	/**
	 * The three action names differ only in their trailing digit (none, 2 and 1), so a sender and
	 * a receiver must use the same constant to match.
	 */
	public static final String ACTION_NAME = "SocketMsg";  
	
	public static final String ZHISHU_ACTION_NAME = "SocketMsg2";  
	
	public static final String GEGU_ACTION_NAME = "SocketMsg1";  
	
	/**
	 * 1000 * 60 * 3 gives 180000, which fits in int and is then widened to long.
	 */
	public static final long  LONG_TIME =  1000 * 60 * 3;  //3分钟刷新一次
	
	/**
	 * 1000 * 3 gives 3000, one sixtieth of LONG_TIME.
	 */
	public static final long  LONG_TIME_ZXG =  1000 * 3;  //3秒刷新一次
	/**
	 * 个股界面请求标识
	 */
	
	//请求大盘指数
	public static final String  PRICE_EXPONENT_REQUEST = "PriceExponentRequest";
	//沪深股指幅度数据
	public static final String  PRICE_HUSHEN_FLUX_REQUEST = "PriceHuShenFluxRequest";
	//沪深股指涨跌家数数据
	public static final String  PRICE_HUSHEN_UPPERCENT_REQUEST = "PriceHuShenUppercentRequest";
	//沪深平均股价数据
	public static final String  PRICE_HUSHEN_HOT_REQUEST = "PriceHuShenHotRequest";
	//股指其他信息
	public static final String  PRICE_HUSHEN_OTHER_REQUEST = "PriceHuShenOtherRequest";
	//沪深换手率数据
	public static final String  PRICE_HUSHEN_HLS_REQUEST = "PriceHuShenHSLRequest";
	//沪深跌幅排行数据
	public static final String  PRICE_HUSHEN_DOWNPERCENT_REQUEST = "PriceHuShenDownpercentRequest";
	//排行榜数据
	public static final String  PRICE_LIST_REQUEST = "PriceListRequest";
	//热词排行数据
	public static final String  PRICE_LIST_HOT_REQUEST = "PriceListHotRequest";
	//大盘界面资讯
	public static final String  SZBZX_REQUEST = "ZixunInfoRuquest";
	/**
	 * 个股详情界面请求标识
	 */
	//个股详情界面
	public static final String  STOCK_DETAILS_ACTIVITY_REQUEST = "StockDetailsActivityRequest";
	//个股详情界面涨幅数据
	public static final String  STOCK_DETAILS_ACTIVITY_UPPERCENT_REQUEST = "StockDetailsActivityUppercentRequest";
	//个股详情界面相关资讯1
	public static final String  STOCK_DETAILS_ACTIVITY_NEWS1_REQUEST = "StockDetailsActivityNews1Request";
	//个股详情界面相关资讯2
	public static final String  STOCK_DETAILS_ACTIVITY_NEWS2_REQUEST = "StockDetailsActivityNews2Request";
	//个股详情界面相关资讯3
	public static final String  STOCK_DETAILS_ACTIVITY_NEWS3_REQUEST = "StockDetailsActivityNews3Request";
	
	//热点新闻
	public static final String STOCK_ACTIVITY_REQUEST = "StockActivityRequest";
	
	//搜索请求
	public static final String SEARCH_STOCK_REQUEST = "SearchStockRequest";
	
	/**
	 * Appending this to a date text gives "<date> 15:04:00"; the other time suffixes below follow
	 * the same " HH:mm:ss" shape.
	 */
	public static final String AFTERNOON_TIME = " 15:04:00";
	
	public static final String ZERO_TIME = " 00:00:00";
	
	/**
	 * The suffixes are declared out of clock order. In time of day they run 00:00:00, 08:00:00,
	 * 09:28:00, 11:32:00, 12:58:00, 15:04:00 and 23:59:59, so NOON_TIME_ONE comes earlier than
	 * NOON_TIME_TWO.
	 */
	public static final String AFTERNOON_TIME_ONE = " 23:59:59";
	
	public static final String AM_EIGHT = " 08:00:00";
	
	public static final String MORNING_TIME = " 09:28:00";
	
	public static final String NOON_TIME_TWO = " 12:58:00";
	
	public static final String NOON_TIME_ONE = " 11:32:00";
	
	/**
	 * The value is 5000 and, unlike LONG_TIME, has no unit comment.
	 */
	public static final long TITLE_REFRESH_TIME = 5000;
	
	/**
	 * Same text as ActivityConstant.STOCKDETAILSACTIVITY.
	 */
	public static final String STOCK_DETAILS_ACTIVITY= "StockDetailsActivity";
	
	/**
	 * This text does not equal ActivityConstant.STOCKACTIVITY ("StockaAtivity"), so an equals
	 * check between the two does not match.
	 */
	public static final String STOCK_ACTIVITY = "StockActivity";
	
	public static final String BORADCAST_RECEIVER_PRICE_INFO = "BoradcastReceiverPriceInfo";
	
	//成交集合请求
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_FLUS = "StockDetailsFlus";
	//上拉成交集合
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_GOUP = "StockDetailsGoup";
	//下拉成交集合
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_GODOWN = "StockDetailsGoDown";
	//换手率
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_HSL = "StockDetailsHsl";
	//本地缓存的股票代码列表
	public static final String STOCK_CODE_LIST = "STOCK_CODE_LIST";
	//本地缓存的股票价格信息
	public static final String STOCK_PRICE_INFO = "STOCK_PRICE_INFO";
}
