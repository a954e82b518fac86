package com.jalvirex.sidiinfo.constants;

/**
 * 用户注册接口
 */
public final class RegisterFunction {

	/**
	 * 接口编号
	 */
	public static final String FUNC_ID = "205030";
	
	/**
	 * 登录名
	 */
	public static final String LOGIN_ID = "login_id";
	
	/**
	 * 密码
	 */
	public static final String PASSWORD = "password";
	
	/**
	 * 确认密码
	 */
	public static final String REPASSWORD = "repassword";
	
	/**
	 * 真实姓名
	 */
	public static final String NAME = "name";
	
	/**
	 * 邮件
	 */
	public static final String EMIAL= "email";
	
	/**
	 * 手机
	 */
	public static final String MOBILE = "mobile";
	
	/**
	 * 开户商家
	 */
	public static final String OPEN_COMPANY = "open_company";
}
