/*
 * Holds the interface ID and the field names for the version-update check. Its FUNC_ID "205038" is
 * the same value as FunctionNo.CHECK_VERSION_UPDATE, so changing one means changing the other.
 */
package com.jalvirex.sidiinfo.constants;

public class CheckUpdateFunction {

	/**
	  * 接口ID
	  */
	public static final String FUNC_ID = "205038";
	/**
	  * 版本号
	  */
	public static final String VERSION_NO = "version_no";
	/**
	  * 版本名称
	  */
	public static final String VERSION_NAME = "version_name";
	/**
	  * 版本类型
	  */
	public static final String TYPE = "type";
	/**
	  * 下载链接
	  */
	public static final String LINK_URL = "link_url";
	/**
	  * 版本介绍
	  */
	public static final String VERSION_INTRO = "version_intro";



}
