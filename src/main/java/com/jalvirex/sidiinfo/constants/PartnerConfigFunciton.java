/*
 * Holds the interface ID and the field names for reading partner payment configuration. The class
 * holds only the names of the key and account fields, never their values.
 */
package com.jalvirex.sidiinfo.constants;

/**
 * 合作方配置信息属性名称
 */
public final class PartnerConfigFunciton {

	public static final String FUNC_ID="205043";
	
	/**
	 * 合作方标识
	 */
	public static final String PARTNER="partner";
	
	/**
	 * 商户收款账号
	 */
	public static final String SELLER="seller";
	
	/**
	 * PKCS8格式RSA私钥
	 */
	public static final String RSA_PRIVATE="rsa_private";
	
	/**
	 * 支付宝RSA公钥
	 */
	public static final String RSA_ALIPAY_PUBLIC="rsa_alipay_public";
	
	/**
	 * 安全支付方式名称(未安装支付宝安全支付客户端状态下需填写)
	 */
	public static final String ALIPAY_PLUGIN_NAME="alipay_plugin_name";
}
