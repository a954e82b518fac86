/*
 * Serializable bean for one article: ids, title, category, paging, stock and index tags, publish
 * date and product. All of it is held as text, with no parsing or checks.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * One info article tagged with a stock.
 */
public class NewsInfo implements Serializable {

	/**
	 * A fixed version id keeps earlier serialized copies readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String acticleId;
	private String title;
	private String category;
	/**
	 * Page numbers are strings, so callers must parse them before any arithmetic.
	 */
	private String curPage;
	/**
	 * Held as one string; any splitting into separate codes is left to callers.
	 */
	private String stockCodes;
	private String totalPage;
	private String publishDate;
	private String keyword;
	private String productId;
	private String productName;
	private String direction;
	/**
	 * Also a single string, passed through unchanged like stockCodes.
	 */
	private String indexIds;

	public String getActicleId() {
		return acticleId;
	}

	public void setActicleId(String acticleId) {
		this.acticleId = acticleId;
	}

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

	public String getCurPage() {
		return curPage;
	}

	public void setCurPage(String curPage) {
		this.curPage = curPage;
	}

	public String getStockCodes() {
		return stockCodes;
	}

	public void setStockCodes(String stockCodes) {
		this.stockCodes = stockCodes;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getIndexIds() {
		return indexIds;
	}

	public void setIndexIds(String indexIds) {
		this.indexIds = indexIds;
	}

}
