/*
 * Static input checks: the mobile check is handed to Tools.isMobileNO, and an email address fails
 * if it is null or longer than maxLen before the regex runs.
 */
package com.jalvirex.sidiinfo.tools;

import java.util.regex.Pattern;

/**
 * 输入检查
 */
public class InputCheckerHelper {

	/**
	 * 验证手机号
	 */
	public static boolean checkMobile(String mobile) {
		return Tools.isMobileNO(mobile);
	}

	/**
	 * 验证邮箱地址，长度不超过maxLen
	 */
	public static boolean checkEmail(String email, int maxLen) {
		if (email == null || email.length() > maxLen) {
			return false;
		}
		return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
	}
}
