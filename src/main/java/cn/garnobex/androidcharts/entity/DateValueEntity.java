/*
 * Immutable pair of a value and an int date, set only through the constructor.
 */
package cn.garnobex.androidcharts.entity;

/**
 * One point of a line: a value on a date.
 */
public class DateValueEntity {
	private double value;
	private int date;

	public DateValueEntity(double value, int date) {
		this.value = value;
		this.date = date;
	}

	public double getValue() {
		return value;
	}

	public int getDate() {
		return date;
	}
}
