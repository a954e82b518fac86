/*
 * Holds the interface ID and the request field names for checking a login ID.
 */
package com.jalvirex.sidiinfo.constants;

public class CheckLoginIdFunction {

	/**
	 * 接口ID
	 */
	public static final String FUNC_ID = "205031";
	/**
	  * 状态
	  */
	public static final String STATE = "state";
	/**
	 * 用户名
	 */
	public static final String  LOGIN_ID =  "login_id";

}
