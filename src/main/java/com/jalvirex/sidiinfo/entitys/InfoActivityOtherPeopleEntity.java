/*
 * Serializable bean of six string fields, including its id and time values. The fixed
 * serialVersionUID of 1 keeps older serialized copies readable after fields are added. Removing a
 * field or changing its type still breaks them.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

public class InfoActivityOtherPeopleEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String category;
	private String article_id;
	/**
	 * A string, so ordering by time needs parsing or a sortable text format.
	 */
	private String time;
	private String product_id;
	private String product_name;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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
}
