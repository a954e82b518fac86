/*
 * Holds the interface number for the version-update check, the same value as
 * CheckUpdateFunction.FUNC_ID.
 */
package com.jalvirex.sidiinfo.constants;

public final class FunctionNo {
	// 软件系统升级
	public static final String CHECK_VERSION_UPDATE = "205038";
}
