/*
 * Builds digit strings from one shared SecureRandom, with each position drawn uniformly from 0 to
 * 9.
 */
package com.jalvirex.sidiinfo.tools;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 随机串：短信验证码、随机密码
 */
public class RandomHelper {

	private static final Random RANDOM = new SecureRandom();

	/**
	 * @param len 长度
	 * @return len位数字串
	 */
	public static String getRandomStr(int len) {
		StringBuilder sb = new StringBuilder();
		// A len of zero or less returns an empty string.
		for (int i = 0; i < len; i++) {
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}
}
