/*
 * Event-type codes for a controller's register method. CommentActivityController and the
 * Conjuncture controllers declare their own constants with the same values.
 */
package com.jalvirex.sidiinfo.constants;

public final class ControllerConstant {
	/** 注册单击事件 */
	public static final int ON_CLICK = 1;
	/** 注册菜单点击事件 */
	public static final int ON_MENUCLICK = 2;

	/** 注册touch事件 */
	public static final int ON_TOUCH = 3;

	/** 注册RadioGroup选中事件 */
	public static final int RADIOGROUP_ONCHECK = 4;

}
