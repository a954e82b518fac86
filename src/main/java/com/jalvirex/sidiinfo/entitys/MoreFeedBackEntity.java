/*
 * Carries one feedback entry, its submission date and its reply, together with the paging position
 * of the list it came from, as a bean of string fields. Page numbers are stored as text on every
 * entry, so a caller must parse cur_page and total_page itself, and null means a value was never
 * set.
 */
package com.jalvirex.sidiinfo.entitys;

public class MoreFeedBackEntity {
	private String suggestion_id;
	private String suggestion;
	private String suggestion_date;
	private String reply;	
	private String cur_page;
	private String total_page;
	
	public String getSuggestion_id() {
		return suggestion_id;
	}
	public void setSuggestion_id(String suggestion_id) {
		this.suggestion_id = suggestion_id;
	}
	public String getSuggestion() {
		return suggestion;
	}
	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}
	public String getSuggestion_date() {
		return suggestion_date;
	}
	public void setSuggestion_date(String suggestion_date) {
		this.suggestion_date = suggestion_date;
	}
	public String getReply() {
		return reply;
	}
	public void setReply(String reply) {
		this.reply = reply;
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
	
	
}
