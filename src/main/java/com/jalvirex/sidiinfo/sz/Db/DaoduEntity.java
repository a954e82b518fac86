/*
 * Plain holder for one daodu row: product id, publish date, introduction and a list of titles.
 * getTitlelist returns the stored list itself, so a caller's edits change this entity. The list is
 * null until set.
 */
package com.jalvirex.sidiinfo.sz.Db;

import java.util.ArrayList;

/**
 * 导读表的一行
 */
public class DaoduEntity {
	private int product_id;
	private String publish_date;
	private String introduction;
	private ArrayList<String> titlelist;

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public ArrayList<String> getTitlelist() {
		return titlelist;
	}

	public void setTitlelist(ArrayList<String> titlelist) {
		this.titlelist = titlelist;
	}
}
