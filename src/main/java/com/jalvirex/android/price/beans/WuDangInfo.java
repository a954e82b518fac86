/*
 * Holds a snapshot of the five bid and ask levels plus the day's price range and totals, all as
 * doubles that read 0 until set. WuDangRequest copies one result row into these fields index by
 * index and caches the object under a shared key and under a key for the stock, so readers take it
 * from the cache. Serializable lets a copy be put into a Bundle or Intent.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * The five-level order book of one stock.
 */
public class WuDangInfo implements Serializable {

	/**
	 * Fixed at 1, so changing a field's type makes older serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * WuDangRequest fills buyN from row index 8 + 2(N-1), so buy3 comes from index 12.
	 */
	private double buy1;
	private double buy2;
	private double buy3;
	private double buy4;
	private double buy5;
	/**
	 * sellN comes from index 18 + 2(N-1), so sell5 comes from index 26.
	 */
	private double sell1;
	private double sell2;
	private double sell3;
	private double sell4;
	private double sell5;
	/**
	 * Each volume sits right after its price in the row: buyValumeN comes from 9 + 2(N-1), so
	 * buyValume5 comes from index 17.
	 */
	private double buyValume1;
	private double buyValume2;
	private double buyValume3;
	private double buyValume4;
	private double buyValume5;
	/**
	 * sellValumeN comes from 19 + 2(N-1), so sellValume1 comes from index 19.
	 */
	private double sellValume1;
	private double sellValume2;
	private double sellValume3;
	private double sellValume4;
	private double sellValume5;
	/**
	 * yesterday, now, high and low come from indexes 2 to 5; market and code at indexes 0 and 1
	 * are not stored, so the object alone doesn't say which stock it describes, only the cache key
	 * it was stored under does.
	 */
	private double yesterday;
	private double now;
	private double high;
	private double low;
	/**
	 * totalValume and totalAmount come from indexes 6 and 7; a zero here also means "never set".
	 */
	private double totalValume;
	private double totalAmount;

	public double getBuy1() {
		return buy1;
	}

	public void setBuy1(double buy1) {
		this.buy1 = buy1;
	}

	public double getBuy2() {
		return buy2;
	}

	public void setBuy2(double buy2) {
		this.buy2 = buy2;
	}

	public double getBuy3() {
		return buy3;
	}

	public void setBuy3(double buy3) {
		this.buy3 = buy3;
	}

	public double getBuy4() {
		return buy4;
	}

	public void setBuy4(double buy4) {
		this.buy4 = buy4;
	}

	public double getBuy5() {
		return buy5;
	}

	public void setBuy5(double buy5) {
		this.buy5 = buy5;
	}

	public double getSell1() {
		return sell1;
	}

	public void setSell1(double sell1) {
		this.sell1 = sell1;
	}

	public double getSell2() {
		return sell2;
	}

	public void setSell2(double sell2) {
		this.sell2 = sell2;
	}

	public double getSell3() {
		return sell3;
	}

	public void setSell3(double sell3) {
		this.sell3 = sell3;
	}

	public double getSell4() {
		return sell4;
	}

	public void setSell4(double sell4) {
		this.sell4 = sell4;
	}

	public double getSell5() {
		return sell5;
	}

	public void setSell5(double sell5) {
		this.sell5 = sell5;
	}

	public double getBuyValume1() {
		return buyValume1;
	}

	public void setBuyValume1(double buyValume1) {
		this.buyValume1 = buyValume1;
	}

	public double getBuyValume2() {
		return buyValume2;
	}

	public void setBuyValume2(double buyValume2) {
		this.buyValume2 = buyValume2;
	}

	public double getBuyValume3() {
		return buyValume3;
	}

	public void setBuyValume3(double buyValume3) {
		this.buyValume3 = buyValume3;
	}

	public double getBuyValume4() {
		return buyValume4;
	}

	public void setBuyValume4(double buyValume4) {
		this.buyValume4 = buyValume4;
	}

	public double getBuyValume5() {
		return buyValume5;
	}

	public void setBuyValume5(double buyValume5) {
		this.buyValume5 = buyValume5;
	}

	public double getSellValume1() {
		return sellValume1;
	}

	public void setSellValume1(double sellValume1) {
		this.sellValume1 = sellValume1;
	}

	public double getSellValume2() {
		return sellValume2;
	}

	public void setSellValume2(double sellValume2) {
		this.sellValume2 = sellValume2;
	}

	public double getSellValume3() {
		return sellValume3;
	}

	public void setSellValume3(double sellValume3) {
		this.sellValume3 = sellValume3;
	}

	public double getSellValume4() {
		return sellValume4;
	}

	public void setSellValume4(double sellValume4) {
		this.sellValume4 = sellValume4;
	}

	public double getSellValume5() {
		return sellValume5;
	}

	public void setSellValume5(double sellValume5) {
		this.sellValume5 = sellValume5;
	}

	public double getYesterday() {
		return yesterday;
	}

	public void setYesterday(double yesterday) {
		this.yesterday = yesterday;
	}

	public double getNow() {
		return now;
	}

	public void setNow(double now) {
		this.now = now;
	}

	public double getHigh() {
		return high;
	}

	public void setHigh(double high) {
		this.high = high;
	}

	public double getLow() {
		return low;
	}

	public void setLow(double low) {
		this.low = low;
	}

	public double getTotalValume() {
		return totalValume;
	}

	public void setTotalValume(double totalValume) {
		this.totalValume = totalValume;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

}
