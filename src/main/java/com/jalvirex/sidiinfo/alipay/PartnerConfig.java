/*
 * Process-wide holder for payment merchant settings: the partner and seller ids, the RSA keys and
 * a plugin name. getInstance creates the single instance on first use and is synchronized. The
 * getters and setters are plain field accessors, so each value stays null until it is set.
 */
package com.jalvirex.sidiinfo.alipay;

/**
 * 支付商户配置, 由PartnerConfigRequest(205043)填入
 */
public class PartnerConfig {

	private static PartnerConfig instance;

	private String partner;
	private String seller;
	private String rsaPrivate;
	private String rsaAlipayPublic;
	private String alipayPluginName;

	/**
	 * Synchronized, so two threads calling it for the first time at once still get the same
	 * instance.
	 */
	public static synchronized PartnerConfig getInstance() {
		if (instance == null) {
			instance = new PartnerConfig();
		}
		return instance;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	public String getRsaPrivate() {
		return rsaPrivate;
	}

	public void setRsaPrivate(String rsaPrivate) {
		this.rsaPrivate = rsaPrivate;
	}

	public String getRsaAlipayPublic() {
		return rsaAlipayPublic;
	}

	public void setRsaAlipayPublic(String rsaAlipayPublic) {
		this.rsaAlipayPublic = rsaAlipayPublic;
	}

	public void setAlipayPluginName(String alipayPluginName) {
		this.alipayPluginName = alipayPluginName;
	}
}
