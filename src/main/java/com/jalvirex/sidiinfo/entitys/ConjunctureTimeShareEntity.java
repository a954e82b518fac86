/*
 * Holds one time-share point as four strings: the minute, the price at that minute, the average
 * price and the volume. Values are stored as given with no parsing, so a chart built from these
 * must convert them itself.
 */
package com.jalvirex.sidiinfo.entitys;

public class ConjunctureTimeShareEntity {//服务器返回的分时实体

	/*
	 *  定义分时对应的时间，分时对应的价格，分时对应的成交量
	 */
	private String minutes;                   //分时对应的时间
	private String current_price_ts;      //分时对应的价格
	private String average_price ;             //均价
	private String cjLiang;                   //成交量
	
	
	/**
	 * Plain accessors follow; each unset field reads as null.
	 */
	public String getMinutes() {
		return minutes;
	}
	public void setMinutes(String minutes) {
		this.minutes = minutes;
	}
	public String getCurrent_price_ts() {
		return current_price_ts;
	}
	public void setCurrent_price_ts(String current_price_ts) {
		this.current_price_ts = current_price_ts;
	}
	public String getAverage_price() {
		return average_price;
	}
	public void setAverage_price(String average_price) {
		this.average_price = average_price;
	}
	public String getCjLiang() {
		return cjLiang;
	}
	public void setCjLiang(String cjLiang) {
		this.cjLiang = cjLiang;
	}
	
	
}
