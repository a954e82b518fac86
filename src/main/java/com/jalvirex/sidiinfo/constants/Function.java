/*
 * Names of the two keys that carry an interface identifier.
 */
package com.jalvirex.sidiinfo.constants;

public class Function {

	/**
	 * 接口ID字段
	 */
	public static final String FUNC_ID = "funcid";
	
	/**
	 * 接口NO字段
	 */
	public static final String FUNC_NO = "funcno";
	
}
