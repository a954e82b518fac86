/*
 * Parameter-name strings; FUNC_NO ("funcno") and FUNC_NO_ZX ("funcNo") differ only in letter case.
 */
package com.jalvirex.android.price.constants;

public class Function {
	
	/** 功能号参数 **/
	public static final String FUNC_NO = "funcno";
	
	/** 功能号Id参数 **/
	public static final String FUNC_ID = "funcid";
	
	/** 自选股功能号Id参数 **/
	public static final String FUNC_NO_ZX = "funcNo";
	
}
