/*
 * Holds NO_DATA = 1, which differs from ProjectConstant.NO_DATA, whose value is 2.
 */
package com.jalvirex.android.price.constants;

public class CwConstant {

	/** 无数据 **/
	public static final int NO_DATA = 1;

}
