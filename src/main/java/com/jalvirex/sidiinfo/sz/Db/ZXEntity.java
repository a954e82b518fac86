/*
 * Row holder for the ZXinfo table. _id is the autoincrement key and article_id is the stored
 * article id; ZXOpenDao.queryAll fills both.
 */
package com.jalvirex.sidiinfo.sz.Db;

/**
 * 关注文章表的一行: 本地保存的文章id
 */
public class ZXEntity {
	private int _id;
	private int article_id;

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
}
