/*
 * Plain bean for one row of the stock code table. All five values are strings, so a code such as
 * "000001" keeps its leading zeros. It is Serializable without an explicit serialVersionUID, so
 * changing the fields makes older serialized copies unreadable.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

/**
 * 股票代码表(t_stock_info)的一行: 代码, 名称, 市场, 类型, 拼音首字母
 */
public class StockInfoEntity implements Serializable {

	private String stockcode;
	private String stockname;
	private String stockmarket;
	private String type;
	private String abbreviation;

	public String getStockcode() {
		return stockcode;
	}

	public void setStockcode(String stockcode) {
		this.stockcode = stockcode;
	}

	public String getStockname() {
		return stockname;
	}

	public void setStockname(String stockname) {
		this.stockname = stockname;
	}

	public String getStockmarket() {
		return stockmarket;
	}

	public void setStockmarket(String stockmarket) {
		this.stockmarket = stockmarket;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}
}
