/*
 * Holds three MACD series values for one date and works out its high and low from them on each
 * call.
 */
package cn.garnobex.androidcharts.entity;

/**
 * MACD values on a date; the high and low are the largest and smallest of the three.
 */
public class MACDEntity implements IStickEntity {
	private double dea;
	private double diff;
	private double macd;
	private int date;

	public MACDEntity(double dea, double diff, double macd, int date) {
		this.dea = dea;
		this.diff = diff;
		this.macd = macd;
		this.date = date;
	}

	public double getDea() {
		return dea;
	}

	public double getDiff() {
		return diff;
	}

	public double getMacd() {
		return macd;
	}

	/**
	 * Example: dea 0.5, diff 0.8 and macd -0.6 give a high of 0.8 and, in getLow, a low of -0.6,
	 * so the stick spans all three values.
	 */
	public double getHigh() {
		return Math.max(Math.max(dea, diff), macd);
	}

	public double getLow() {
		return Math.min(Math.min(dea, diff), macd);
	}

	public int getDate() {
		return date;
	}
}
