/*
 * Immutable once built: the constructor fixes the x and y pixel values together with the
 * MinuteInfo they came from, and only getters follow.
 */
package com.jalvirex.android.price.beans;

/**
 * Pixel position of one minute point on a chart.
 */
public class PointInfo {

	private float startX;
	private float valueY;
	private MinuteInfo minuteInfo;

	public PointInfo(float startX, float valueY, MinuteInfo minuteInfo) {
		this.startX = startX;
		this.valueY = valueY;
		this.minuteInfo = minuteInfo;
	}

	public float getStartX() {
		return startX;
	}

	public float getValueY() {
		return valueY;
	}

	public MinuteInfo getMinuteInfo() {
		return minuteInfo;
	}
}
