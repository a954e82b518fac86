/*
 * Plain data holder whose fields mirror the columns of the FTinfo table one to one, with getters
 * and setters and no validation or behavior of its own.
 */
package com.jalvirex.sidiinfo.sz.Db;

public class FTinfoEntity {
	/**
	 * Mirrors the table's autoincrement key, so it is meaningful only for objects built from a
	 * stored row; int fields stay 0 when never set.
	 */
	private int _id;
	private int article_id;
	private String title;
	private int category;
	private int cur_page;
	/**
	 * Held as one string, like index_ids, with no splitting done in this class.
	 */
	private String stock_codes;
	private int total_page;
	/**
	 * Kept as a string, matching the VARCHAR column, so any date format passes through unchanged.
	 */
	private String publish_date;
	private int product_id;
	private int direction;
	private String keyword;
	private String index_ids;
	
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public int getArticle_id() {
		return article_id;
	}
	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getCategory() {
		return category;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public int getCur_page() {
		return cur_page;
	}
	public void setCur_page(int cur_page) {
		this.cur_page = cur_page;
	}
	public String getStock_codes() {
		return stock_codes;
	}
	public void setStock_codes(String stock_codes) {
		this.stock_codes = stock_codes;
	}
	public int getTotal_page() {
		return total_page;
	}
	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}
	public String getPublish_date() {
		return publish_date;
	}
	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}
	public int getProduct_id() {
		return product_id;
	}
	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getIndex_ids() {
		return index_ids;
	}
	public void setIndex_ids(String index_ids) {
		this.index_ids = index_ids;
	}
	
}
