/*
 * Holds one industry row as strings. It keeps the industry code and name, the leading stock and
 * its change, the current and previous prices, the high and low, the total amount and volume, and
 * two values filled after parsing. The type is Serializable and does no computation of its own.
 * change and priceChange are only stored, so whatever fills them must derive them from the price
 * fields and keep them consistent.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

public class ConjunctureTradeEntity  implements Serializable{

//	不变的数据
	private String industry_code;//行业代码
	private String  industry_name;//行业名
	private String lingZhangGuCode; //领涨股代码
	private String 	lingZhangGuName;  // 领涨股名称
	/**
	 * zhangDieFu and priceChange are separate fields despite describing the same kind of value,
	 * and setting one never updates the other.
	 */
	private String zhangDieFu;  //涨跌幅
	
//  变化的数据
	private String currentprice;
	/**
	 * The previous price is the base for any change a caller derives; for current "10.5" and
	 * previous "10.0" the change is 0.5, or 5%.
	 */
	private String yesterdayprice;
	private String maxPrice;              //最高价
	private String minPrice;              //最低价
	private String totalAmount;           //总金额
	private String totalVolume;           //总成交量
	
//	解析后构造的数据
	private String change; //涨跌额
	private String priceChange;//涨跌幅

	
	/**
	 * The accessors below store and return values unchanged.
	 */
	public String getIndustry_code() {
		return industry_code;
	}
	public void setIndustry_code(String industry_code) {
		this.industry_code = industry_code;
	}
	public String getIndustry_name() {
		return industry_name;
	}
	public void setIndustry_name(String industry_name) {
		this.industry_name = industry_name;
	}
	public String getLingZhangGuCode() {
		return lingZhangGuCode;
	}
	public void setLingZhangGuCode(String lingZhangGuCode) {
		this.lingZhangGuCode = lingZhangGuCode;
	}
	public String getLingZhangGuName() {
		return lingZhangGuName;
	}
	public void setLingZhangGuName(String lingZhangGuName) {
		this.lingZhangGuName = lingZhangGuName;
	}
	public String getZhangDieFu() {
		return zhangDieFu;
	}
	public void setZhangDieFu(String zhangDieFu) {
		this.zhangDieFu = zhangDieFu;
	}
	public String getCurrentprice() {
		return currentprice;
	}
	public void setCurrentprice(String currentprice) {
		this.currentprice = currentprice;
	}
	public String getYesterdayprice() {
		return yesterdayprice;
	}
	public void setYesterdayprice(String yesterdayprice) {
		this.yesterdayprice = yesterdayprice;
	}
	public String getMaxPrice() {
		return maxPrice;
	}
	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}
	public String getMinPrice() {
		return minPrice;
	}
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getTotalVolume() {
		return totalVolume;
	}
	public void setTotalVolume(String totalVolume) {
		this.totalVolume = totalVolume;
	}
	public String getChange() {
		return change;
	}
	public void setChange(String change) {
		this.change = change;
	}
	public String getPriceChange() {
		return priceChange;
	}
	public void setPriceChange(String priceChange) {
		this.priceChange = priceChange;
	}
	
	
}
