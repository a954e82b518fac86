/*
 * A list-row record that combines display data (image resource, title, time, category) with the
 * request parameters used to page through or search articles. It is Serializable with a fixed
 * version id. Equality and hashing use article_id only, so two rows for the same article count as
 * one in sets and maps, even if their titles or pages differ.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

public class InfoListEntity implements Serializable {
	
	/**
	 * A fixed id keeps serialized forms compatible while the field layout stays the same.
	 */
	private static final long serialVersionUID = -6221360313603635225L;

	@Override
	public String toString() {
		// Lists most fields for logging; imageView prints as its int value.
		return "InfoListEntity [_id=" + _id + ", imageView=" + imageView
				+ ", title=" + title + ", time=" + time + ", category="
				+ category + ", product_id=" + product_id + ", article_id="
				+ article_id + ", cur_page=" + cur_page + ", total_page="
				+ total_page + ", stock_codes=" + stock_codes + ", direction="
				+ direction + ", keyword=" + keyword + ", index_ids="
				+ index_ids + "]";
	}
	public int get_id() {
		return _id;
	}
	public void set_id(int id) {
		this._id = id;
	}
	private int _id;

	/**
	 * An int, unlike the string fields, so it holds a numeric id rather than a path.
	 */
	private int imageView;
	private String title;
	private String time;
	private int category;
	private int product_id;
	private int article_id;
	
	private int cur_page;
	private int total_page;
	private String stock_codes;
	private int direction;
	private String keyword;
	private String index_ids;
	
	public int getImageView() {
		return imageView;
	}
	public void setImageView(int imageView) {
		this.imageView = imageView;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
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
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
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
	public int getProduct_id() {
		return product_id;
	}
	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
	public int getArticle_id() {
		return article_id;
	}
	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}
	@Override
	public int hashCode() {
		
		// Only article_id feeds the hash, so article 100 gives 131 and article 0 gives 31, which
		// stays consistent with equals.
		return this.article_id+31;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means an instance of a subclass is never equal to an
		// InfoListEntity, even for the same article.
		if (getClass() != obj.getClass())
			return false;
		InfoListEntity other = (InfoListEntity) obj;
		// Every other field is ignored, so adding a second row for article 100 to a HashSet leaves
		// the first one in place.
		if (article_id != other.article_id)
			return false;
		return true;
	}

}
