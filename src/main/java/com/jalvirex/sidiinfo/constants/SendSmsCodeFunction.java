/*
 * Holds the interface ID and the field names for sending an SMS message to a mobile number.
 */
package com.jalvirex.sidiinfo.constants;

public class SendSmsCodeFunction {

	/**
	 * 接口ID
	 */
	public static final String FUNC_ID = "205042";
	
	/**
	  * 手机号码
	  */
	public static final String MOBILE = "mobile";
	
	/**
	  * 短信内容
	  */
	public static final String CONTENT = "content";
	
}
