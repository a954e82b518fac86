/*
 * Mutable bean for one chart line: title, colour and the point list, all set through setters.
 */
package cn.garnobex.androidcharts.entity;

import java.util.List;

/**
 * 线条Entity: a titled, coloured line over a list of points.
 */
public class LineEntity<T> {
	private String title;
	private int lineColor;
	/**
	 * Null until setLineData is called; the list is kept as given, not copied.
	 */
	private List<T> lineData;
	/**
	 * Starts true and has no setter here, so every line reads as displayed.
	 */
	private boolean display = true;

	public LineEntity() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public List<T> getLineData() {
		return lineData;
	}

	public void setLineData(List<T> lineData) {
		this.lineData = lineData;
	}

	public boolean isDisplay() {
		return display;
	}
}
