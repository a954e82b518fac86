/*
 * Holds one WZinfo row as read by WZOpenDao.query or written by its insert methods. It also
 * carries direction, page counters and a keyword that are not stored in the table. The DAO never
 * fills these, so entities it returns have zero or null there.
 */
package com.jalvirex.sidiinfo.sz.Db;

public class WZinfoEntity {

	/**
	 * Set from the autoincrement key when a row is read; the insert statements never write it.
	 */
	private int _id;
	private int article_id;	// 文章id
	private String title;	// 标题
	private int category;	// 类型
	private String stock_codes;	// 相关股票
	private String publish_date;
	private int product_id;
	private String index_ids;	// 指数id
	private String content;
	
	/**
	 * This field and the three below are not table columns, and only callers set them.
	 */
	private int direction;	// 查询的方向
	private int total_page;
	private int cur_page;
	
	private String key_word;
	
	
	
	public int getCur_page() {
		return cur_page;
	}
	public void setCur_page(int cur_page) {
		this.cur_page = cur_page;
	}
	public int getTotal_page() {
		return total_page;
	}
	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public String getKey_word() {
		return key_word;
	}
	public void setKey_word(String key_word) {
		this.key_word = key_word;
	}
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
	public String getStock_codes() {
		return stock_codes;
	}
	public void setStock_codes(String stock_codes) {
		this.stock_codes = stock_codes;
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
	public String getIndex_ids() {
		return index_ids;
	}
	public void setIndex_ids(String index_ids) {
		this.index_ids = index_ids;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

}
