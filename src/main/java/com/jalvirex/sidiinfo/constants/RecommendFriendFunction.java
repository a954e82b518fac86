/*
 * Holds the interface ID and the field names for recording a friend recommendation. The date is
 * sent as yyyyMMdd.
 */
package com.jalvirex.sidiinfo.constants;

public class RecommendFriendFunction {

	/**
	  * 接口ID
	  */
	public static final String FUNC_ID = "205049";
	/**
	  * 推荐人
	  */
	public static final String FROM_USER_NO = "from_user_no";
	/**
	  * 被推荐人
	  */
	public static final String TO_USER_NO = "to_user_no";
	/**
	  * 推荐日期,格式yyyyMMdd
	  */
	public static final String RECOMMEND_DATE = "recommend_date";

}
