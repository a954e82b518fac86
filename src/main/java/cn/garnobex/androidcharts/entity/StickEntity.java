/*
 * Immutable high/low bar for one date, and the base class that ColoredStickEntity extends with a
 * colour.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 柱型图Entity: a high and a low on a date.
 */
public class StickEntity implements IStickEntity {
	private double high;
	private double low;
	private int date;

	/**
	 * high and low are stored as given, with no check on their order.
	 */
	public StickEntity(double high, double low, int date) {
		this.high = high;
		this.low = low;
		this.date = date;
	}

	public double getHigh() {
		return high;
	}

	public double getLow() {
		return low;
	}

	public int getDate() {
		return date;
	}
}
