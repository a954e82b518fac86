/*
 * Carries one article's text and metadata as plain strings; no field is parsed or checked, so
 * times and dates are whatever text the source supplied, and any of them may be null. Serializable
 * lets an instance be put into a Bundle or Intent whole.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * One news, notice or research row of a stock.
 */
public class StkNewsInfo implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay readable while fields are only added; renaming or
	 * retyping a field breaks reading older copies.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String content;
	/**
	 * gathertime, gatheruptime, createdate and lastmodifytime are raw strings;
	 * DateUtil.compareDate and compare_date1 read a yyyy-MM-dd prefix, so such a string must start
	 * that way to be compared there.
	 */
	private String gathertime;
	private String gatheruptime;
	private String guid;
	private String articleid;
	private String author;
	private String createdate;
	private String lastmodifytime;
	private String source;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getGathertime() {
		return gathertime;
	}

	public void setGathertime(String gathertime) {
		this.gathertime = gathertime;
	}

	public String getGatheruptime() {
		return gatheruptime;
	}

	public void setGatheruptime(String gatheruptime) {
		this.gatheruptime = gatheruptime;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getArticleid() {
		return articleid;
	}

	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getLastmodifytime() {
		return lastmodifytime;
	}

	public void setLastmodifytime(String lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

}
