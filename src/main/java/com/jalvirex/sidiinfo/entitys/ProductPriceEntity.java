package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

/**
 * 产品价格 (205044)
 */
public class ProductPriceEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private double price;
	/**
	 * Nothing here limits which characters are accepted.
	 */
	private char priceCycle;
	private int productId;
	private String productName;

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public char getPriceCycle() {
		return priceCycle;
	}

	public void setPriceCycle(char priceCycle) {
		this.priceCycle = priceCycle;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
