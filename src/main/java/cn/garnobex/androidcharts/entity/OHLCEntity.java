/*
 * Immutable candle for one date; the values are stored as given.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 蜡烛图Entity: open, high, low and close on a date.
 */
public class OHLCEntity implements IStickEntity {
	private double open;
	private double high;
	private double low;
	private double close;
	private int date;

	/**
	 * Nothing checks that high is at least low or that open and close lie between them, so callers
	 * must pass consistent prices.
	 */
	public OHLCEntity(double open, double high, double low, double close, int date) {
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
		this.date = date;
	}

	public double getOpen() {
		return open;
	}

	public double getHigh() {
		return high;
	}

	public double getLow() {
		return low;
	}

	public double getClose() {
		return close;
	}

	public int getDate() {
		return date;
	}
}
