/*
 * Verifies the signature inside a payment result string. It takes the text between "result={" and
 * the last "}", splits it at &sign=" into the signed content and the signature, and URL-decodes
 * the signature. It then passes both to Rsa.doCheck with the configured public key.
 */
package com.jalvirex.sidiinfo.alipay;

import java.net.URLDecoder;

/**
 * 对支付结果验签
 */
public class ResultChecker {

	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	/** 验证结果中 result={...} 的签名: 1 验签失败, 2 成功, 0 无签名可验 */
	public static int checkSign(String strRet) {
		try {
			int start = strRet.indexOf("result={");
			if (start < 0)
				return RESULT_INVALID_PARAM;
			// Cuts up to the last closing brace in the whole string. For x;result={a="1"&sign="s"}
			// the result is a="1"&sign="s", the content is a="1" and the sign is s.
			String result = strRet.substring(start + "result={".length(), strRet.lastIndexOf("}"));
			int iSign = result.indexOf("&sign=\"");
			if (iSign < 0)
				return RESULT_INVALID_PARAM;
			String content = result.substring(0, iSign);
			int from = iSign + "&sign=\"".length();
			// The signature ends at the first double quote after &sign=". If there is no such
			// quote, indexOf returns -1, substring throws, and the catch below handles it.
			String sign = URLDecoder.decode(result.substring(from, result.indexOf("\"", from)), "UTF-8");
			if (!Rsa.doCheck(content, sign, PartnerConfig.getInstance().getRsaAlipayPublic()))
				return RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			// Any parse error, such as a missing closing brace or a missing quote, is reported as
			// invalid input and never as a failed signature.
			return RESULT_INVALID_PARAM;
		}
		return RESULT_CHECK_SIGN_SUCCEED;
	}
}
