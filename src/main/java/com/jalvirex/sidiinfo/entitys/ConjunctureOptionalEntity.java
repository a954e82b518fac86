/*
 * Holds the same eleven quote fields as the first group of ConjunctureDapanEntity, each as a
 * String, with plain getters and setters. It neither extends that type nor implements
 * Serializable, so the two types cannot be used in place of each other. Values are stored exactly
 * as given, and unset fields read as null.
 */
package com.jalvirex.sidiinfo.entitys;

public class ConjunctureOptionalEntity {


	/*
	 * 
	 * 定义服务器返回的一些参数
	 */
	private String zuiGaoJia;
	private String zuiDiJia;
	private String yesterday_price;
	private String current_price;
	
	/**
	 * Amount and volume are strings, so totals must be parsed before they are summed or compared.
	 */
	private String total_amount;
	private String zongLiang;
	private String market_code;
	private String code_type;
	private String stock_name;
	private String stock_code;
	private String opening_price;
	
	/**
	 * Each accessor only reads or writes its field; nothing is derived or validated here.
	 */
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
