/*
 * Status codes 1 to 4; NO_DATA here is 2, not CwConstant.NO_DATA's 1.
 */
package com.jalvirex.android.price.constants;

public class ProjectConstant {
	
	/** 请求数据超时 */
	public static final int REQUEST_TIME_OUT = 1;
	
	/** 无数据 **/
	public static final int NO_DATA = 2;
	
	/** 无法连接网络 **/
	public static final int NET_CANT_USE = 3;
	
	/** 停牌 **/
	public static final int TING_PAI = 4;
}
