/*
 * Plain bean for one row of the energy list. Every field, including page numbers and dates, is
 * held as a string, so callers must parse values before comparing or computing with them. It is
 * Serializable without an explicit serialVersionUID, so the stream id is computed from the class
 * shape. Adding, removing or renaming a field therefore makes previously serialized instances
 * unreadable.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

/**
 * 正负能量(205019)列表的一行
 */
public class EnergyEntity implements Serializable {

	private String article_id;
	private String title;
	/**
	 * The paging values are stored on every row, so each entity carries the page it came from
	 * along with the total.
	 */
	private String cur_page;
	private String total_page;
	private String code;
	private String product_id;
	private String product_name;
	private String publish_date;
	/**
	 * Kept as text as received; no numeric format is enforced here.
	 */
	private String uppcent;
	private String energy_type;
	private String stock_code;
	private String stock_name;

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCur_page() {
		return cur_page;
	}

	public void setCur_page(String cur_page) {
		this.cur_page = cur_page;
	}

	public String getTotal_page() {
		return total_page;
	}

	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	public String getUppcent() {
		return uppcent;
	}

	public void setUppcent(String uppcent) {
		this.uppcent = uppcent;
	}

	public String getEnergy_type() {
		return energy_type;
	}

	public void setEnergy_type(String energy_type) {
		this.energy_type = energy_type;
	}

	public String getStock_code() {
		return stock_code;
	}

	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}

	public String getStock_name() {
		return stock_name;
	}

	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}
}
