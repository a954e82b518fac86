/*
 * Immutable triple of title, value and colour, set only in the constructor.
 */
package cn.garnobex.androidcharts.entity;

/**
 * A titled value with its colour, one slice of a pie chart.
 */
public class TitleValueColorEntity {
	private String title;
	/**
	 * Kept as a float, unlike the double values of the other entities.
	 */
	private float value;
	private int color;

	public TitleValueColorEntity(String title, float value, int color) {
		this.title = title;
		this.value = value;
		this.color = color;
	}

	public String getTitle() {
		return title;
	}

	public float getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}
}
