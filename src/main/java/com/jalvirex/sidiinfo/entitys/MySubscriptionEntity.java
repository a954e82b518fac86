package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

/**
 * 用户订阅的产品
 */
public class MySubscriptionEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int productId;
	private int userId;
	/**
	 * A single character; no allowed values are checked here.
	 */
	private char type;
	private String startDate;
	private String endDate;
	private String subscribeDate;

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public char getType() {
		return type;
	}

	public void setType(char type) {
		this.type = type;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getSubscribeDate() {
		return subscribeDate;
	}

	public void setSubscribeDate(String subscribeDate) {
		this.subscribeDate = subscribeDate;
	}

}
