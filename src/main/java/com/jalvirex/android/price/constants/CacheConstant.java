/*
 * String constants whose values, not their field names, are what any lookup compares, so
 * STOCK_ACCOUNT means "StockAccount", DAILY means "DAY" and OHLCS means "OHLC".
 */
package com.jalvirex.android.price.constants;

/**
 * H5_LOGIN_STATE ("plat_userInfo") and H5_LOGIN_STATE_TRADE ("userInfo") carry the same doc text
 * but different values, so they are not interchangeable. The values mix upper case, camel case and
 * lower case (VOLS is "vols"), and string comparison is case-sensitive, so refer to the constant
 * rather than retyping its text.
 */
public class CacheConstant {
	
	
	/**
	 * 资产余额查询
	 */
	public static final String USER_ASSET_INFO = "USER_ASSET_INFO";
	
	/**
	 * 登陆返回数据
	 */
	public static final String LOGIN_RESULT = "LOGIN_RESULT";    
	
	/**
	 * 投顾列表查询后的本地数据
	 */
	public static final String INVEST_PARAM = "INVEST_PARAM";
	
	/**
	 * 查询交易查询成交，撤单，等后的本机数据
	 */
	public static final String TRANSACTION_PARAM = "TRANSACTION_PARAM";
	
	/**
	 *  快捷菜单数据
	 */
	public static final String QUICK_MENU_DATA = "QUICK_MENU_DATA";
	
	/**
	 *  账号数据
	 */
	public static final String ACCOUNT = "ACCOUNT";
	
	/**
	 *  普通个股账号
	 */
	public static final String STOCK_ACCOUNT = "StockAccount";
	
	/**
	 *  委托
	 */
	public static final String TRANSACTION_ORDER = "ORDER";
	
	/**
	 *  分笔
	 */
	public static final String VOLS = "vols";
	
	/**
	 *  日线
	 */
	public static final String DAILY = "DAY";
	
	/**
	 *  周线
	 */
	public static final String WEEKLY = "WEEKLY";
	
	/**
	 *  月线
	 */
	public static final String MONTHLY = "MONTHLY";
	
	/**
	 *  图片分时图
	 */
	public static final String OHLCS = "OHLC";
	
	/**
	 * h5交易保存登陆状态
	 */
	public static final String H5_LOGIN_STATE = "plat_userInfo";
	
	/**
	 * h5交易保存登陆状态
	 */
	public static final String H5_LOGIN_STATE_TRADE = "userInfo";
	
	/**
	 * h5交易保存登陆信息
	 */
	public static final String H5_LOGIN_PARAM = "H5_LOGIN_PARAM";
	
	/**
	 * h5浏览器的宽
	 */
	public static final String BROWSER_WIDTH = "BROWSER_WIDTH";
	
	/**
	 * h5浏览器的高
	 */
	public static final String BROWSER_HEIGHT = "BROWSER_HEIGHT";
	
	/**
	 * 行情本地缓存
	 */
	public static final String PRODUCT_DATA = "productInfoList";
	
	
	
	
}
