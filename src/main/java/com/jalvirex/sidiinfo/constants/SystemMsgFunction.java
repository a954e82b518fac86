/*
 * Holds the interface ID and the field names for querying system messages. The query filters by a
 * yyyyMMdd date range and a title and pages by current page and rows per page. CREATE_DATE names a
 * field of each returned message.
 */
package com.jalvirex.sidiinfo.constants;

public class SystemMsgFunction {

	/**
	 * 接口ID
	 */
	public static final String FUNC_ID = "205025";
	
	/**
	  * 起始日期  格式：yyyyMMdd
	  */
	public static final String START_DATE = "start_date";
	
	/**
	  * 截至日期  格式：yyyyMMdd
	  */
	public static final String END_DATE = "end_date";
	
	/**
	  * 信息标题
	  */
	public static final String TITLE = "title";
	
	/**
	  * 创建日期
	  */
	public static final String CREATE_DATE = "create_date";
	
	/**
	  * 当前页数
	  */
	public static final String CUR_PAGE = "cur_page";
	
	/**
	  * 每页条数
	  */
	public static final String ROW_NUM = "row_num";
	
}
