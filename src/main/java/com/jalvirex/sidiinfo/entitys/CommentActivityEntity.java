/*
 * Holds one user comment, the paging and date range used when requesting comment pages or history,
 * and a suggestion with its reply. Every value is kept as a String, so counts, page numbers and
 * dates need parsing by whoever uses them.
 */
package com.jalvirex.sidiinfo.entitys;

/**
 * The type does no validation or conversion: each setter stores its argument as given, and any
 * field never set reads back as null.
 */
public class CommentActivityEntity {
	private String user_id;                //用户号码
	private String name;                   //用户名
	private String comment_id;             //用户评论的ID
	private String content;                //评论内容
	/**
	 * Vote counts are text here, so a value like "12" must be parsed before any arithmetic, and a
	 * non-numeric value is not rejected.
	 */
	private String support_num;            //支持数目
	private String oppose_num;             //反对数目
	private String create_date;            //创建日期
	/*
	 * 获取评论的主页或者历史记录时需要如下信息
	 */
	private String cur_page;              //当前请求的页数
	/**
	 * The paging fields are strings too; comparing "10" with "9" as strings orders them wrongly,
	 * so convert them before comparing.
	 */
	private String total_page;            //总页数
	private String start_date;            //开始时间
	private String end_date;              //结束时间
	private String row_num;               //每页的行数
	
	
	/*
	 * 获取建议，回复建议的数据
	 */
	private String suggestion_id;        //建议ID
	private String suggestion;           //建议
	private String suggestion_date;      //建议日期
	private String reply;                //回复
	
	
	
	
	/**
	 * The accessors that follow map one-to-one onto the fields above, with no side effects or
	 * defaults.
	 */
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getComment_id() {
		return comment_id;
	}
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getSupport_num() {
		return support_num;
	}
	public void setSupport_num(String support_num) {
		this.support_num = support_num;
	}
	public String getOppose_num() {
		return oppose_num;
	}
	public void setOppose_num(String oppose_num) {
		this.oppose_num = oppose_num;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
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
	public String getStart_date() {
		return start_date;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public String getEnd_date() {
		return end_date;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public String getRow_num() {
		return row_num;
	}
	public void setRow_num(String row_num) {
		this.row_num = row_num;
	}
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
	
}
