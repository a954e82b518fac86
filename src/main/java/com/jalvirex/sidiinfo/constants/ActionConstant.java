package com.jalvirex.sidiinfo.constants;

/**
 * 封装的请求返回码
 */
public interface ActionConstant {
	/**
	 * 请求成功
	 */
	public static final int OK = 0;
	/**
	 * 服务端错误
	 */
	int SERVER_ERROR = 1;
	/**
	 * 网络错误，包含超时错误
	 */
	int NETWORK_ERROR = 2;
	/**
	 * 用户没有登陆
	 */
	int USER_NOT_LOGIN = 3;
	/**
	 * 在其他地方登录
	 */
	int LOGIN_OTHER_PLACE = 4;
	/**
	 * 内部错误，如解析错误。
	 */
	public static final int INTERNAL_ERROR = 5;
}
