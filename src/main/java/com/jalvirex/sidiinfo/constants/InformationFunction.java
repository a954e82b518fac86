/*
 * Holds two interface IDs, the information list "205000" and the hot list "205046", and the
 * request field names these requests use. These include paging, date range, keyword and product
 * filters, and index and stock-code filters. Only names are stored here. Callers put the values
 * under these keys themselves, for example DIRECTION with "1" for down or "0" for up.
 */
package com.jalvirex.sidiinfo.constants;

public class InformationFunction {

	/**
	 * 接口ID
	 */
	public static final String GET_INFO_LIST_FUNC_ID = "205000";
	/**
	  * 产品与日期
	  */
	public static final String PRODUCT_AND_DATE = "product_and_date";
	/**
	  * 分类
	  */
	public static final String CATEGORY = "category";
	/**
	  * 标题关键字
	  */
	public static final String TITLE = "title";
	/**
	  * 起始日期
	  */
	public static final String START_DATE = "start_date";
	/**
	  * 截止日期
	  */
	public static final String END_DATE = "end_date";
	/**
	  * 页数
	  */
	public static final String PAGE_NUM = "page_num";
	public static final String CUR_NUM = "cur_num";
	/**
	  * 产品ID
	  */
	public static final String PRODUCT_ID = "product_id";
	
	/**
	  * 方向  1下，0上
	  */
	public static final String DIRECTION = "direction";
	
	/**
	  * 关键字
	  */
	public static final String KEYWORD = "keyword";
	
	/**
	  * 指数ID
	  */
	public static final String INDEX_IDS = "index_ids";
	
	/**
	  * 股票代码
	  */
	public static final String STOCK_CODES = "stock_codes";
	
	//热门资讯接口
	public static final String GET_INFO_LIST_X_FUNC_ID = "205046";

}
