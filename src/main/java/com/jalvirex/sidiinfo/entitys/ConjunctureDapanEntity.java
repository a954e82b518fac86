/*
 * Carries one quote record as strings: the first eleven fields hold the price, volume and code
 * data, and the other seven hold change, price change, turnover and ratio values. The first group
 * of accessors covers the later seven fields, and the second group covers the first eleven.
 * ConjunctureSingleEntity extends this type without adding anything.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

/**
 * It is Serializable, and every field is a String, so the whole record serializes with no extra
 * handling.
 */
public class ConjunctureDapanEntity implements Serializable{

//	/------------------------大盘解析数据–------------------------------------
    private String zuiGaoJia;
	private String zuiDiJia;
	private String yesterday_price;
	private String current_price;
	
	private String total_amount;
	private String zongLiang;
	private String market_code;
	private String code_type;
	private String stock_name;
	private String stock_code;
	private String opening_price;
	
	/**
	 * These seven fields are filled separately from the first eleven, so a record may carry only
	 * one group and leave the other null.
	 */
	private String change;
	private String priceChange;
	private String turnover;
	private String pe;
	private String NetW;
	private String gdp;
	private String flowvalue;
	
//	-----------------------输入股票后数据-------------------------------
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
	public String getTurnover() {
		return turnover;
	}
	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}
	public String getPe() {
		return pe;
	}
	public void setPe(String pe) {
		this.pe = pe;
	}
	public String getNetW() {
		return NetW;
	}
	/**
	 * The field keeps its capitalised name NetW while the accessors use getNetW and setNetW, so
	 * code that reflects on field names sees "NetW".
	 */
	public void setNetW(String netW) {
		NetW = netW;
	}
	public String getGdp() {
		return gdp;
	}
	public void setGdp(String gdp) {
		this.gdp = gdp;
	}
	public String getFlowvalue() {
		return flowvalue;
	}
	public void setFlowvalue(String flowvalue) {
		this.flowvalue = flowvalue;
	}
	
//	-----------------------大盘后数据----------------------------------
	public String getStock_name() {
		return stock_name;
	}
	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}
	public String getStock_code() {
		return stock_code;
	}
	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}
	public String getCurrent_price() {
		return current_price;
	}
	public void setCurrent_price(String current_price) {
		this.current_price = current_price;
	}
	public String getYesterday_price() {
		return yesterday_price;
	}
	public void setYesterday_price(String yesterday_price) {
		this.yesterday_price = yesterday_price;
	}
	/**
	 * No numeric checks are made on prices; a missing or malformed price simply stays as the given
	 * string or null.
	 */
	public String getZuiGaoJia() {
		return zuiGaoJia;
	}
	public void setZuiGaoJia(String zuiGaoJia) {
		this.zuiGaoJia = zuiGaoJia;
	}
	public String getZuiDiJia() {
		return zuiDiJia;
	}
	public void setZuiDiJia(String zuiDiJia) {
		this.zuiDiJia = zuiDiJia;
	}
	public String getOpening_price() {
		return opening_price;
	}
	public void setOpening_price(String opening_price) {
		this.opening_price = opening_price;
	}
	public String getTotal_amount() {
		return total_amount;
	}
	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}
	public String getZongLiang() {
		return zongLiang;
	}
	public void setZongLiang(String zongLiang) {
		this.zongLiang = zongLiang;
	}
	public String getMarket_code() {
		return market_code;
	}
	public void setMarket_code(String market_code) {
		this.market_code = market_code;
	}
	public String getCode_type() {
		return code_type;
	}
	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}
	
	
	
}
