/*
 * Extends the high/low/date stick with a colour that is fixed once in the constructor, because
 * there is no setter.
 */
package cn.garnobex.androidcharts.entity;

/**
 * A stick drawn in its own colour.
 */
public class ColoredStickEntity extends StickEntity {
	private int color;

	public ColoredStickEntity(double high, double low, int date, int color) {
		super(high, low, date);
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
