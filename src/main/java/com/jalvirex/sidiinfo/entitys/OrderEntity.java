package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

/**
 * 订单, 缓存于"ORDER"
 */
public class OrderEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int orderId;
	private int userId;
	private int productId;
	private int orderNum;
	/**
	 * A single character code; nothing here limits which characters are accepted.
	 */
	private char orderCycle;
	private String orderDate;
	/**
	 * Held as a double, so arithmetic on it follows binary floating-point rules.
	 */
	private double price;
	private char state;

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public char getOrderCycle() {
		return orderCycle;
	}

	public void setOrderCycle(char orderCycle) {
		this.orderCycle = orderCycle;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public char getState() {
		return state;
	}

	public void setState(char state) {
		this.state = state;
	}
}
