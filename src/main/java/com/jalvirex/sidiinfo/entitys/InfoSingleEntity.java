/*
 * Holds one article's identifying and paging data as strings, with fields similar to
 * InfoListEntity's but all typed as String and with publish_date in place of time. It is
 * Serializable with no version id declared, and it does not override equals or hashCode, so two
 * instances are equal only when they are the same object. Values are stored as given, and unset
 * fields read as null.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

public class InfoSingleEntity implements Serializable {


	private String title;
	private String publish_date;
	private String category;
	private String product_id;
	/**
	 * The article id is text here but an int in InfoListEntity, so converting between them needs
	 * Integer parsing, which throws on non-numeric input.
	 */
	private String article_id;
	private String cur_page;
	private String total_page;
	private String direction;
	private String keyword;
	private String index_ids;
	
	private String stock_codes;
	/**
	 * Each accessor only reads or writes its own field.
	 */
	public String getStock_codes() {
		return stock_codes;
	}
	public void setStock_codes(String stock_codes) {
		this.stock_codes = stock_codes;
	}
	public String getIndex_ids() {
		return index_ids;
	}
	public void setIndex_ids(String index_ids) {
		this.index_ids = index_ids;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getDirection() {
		return direction;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public String getTotal_page() {
		return total_page;
	}
	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}
	public String getCur_page() {
		return cur_page;
	}
	public void setCur_page(String cur_page) {
		this.cur_page = cur_page;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPublish_date() {
		return publish_date;
	}
	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getProduct_id() {
		return product_id;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	public String getArticle_id() {
		return article_id;
	}
	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}
	
	
	
}
