/*
 * Lays out and draws the grid behind a two-part chart, and shares a touch cross line between
 * linked views. The geometry getters split the height into four bands: an upper quadrant taking
 * CANDLE_RATE of the space left after two title strips, a title strip, the lower quadrant, and the
 * bottom strip. onDraw builds on the same getters. A touch point set by refreshVerticalLine can be
 * pushed to registered views through notifyEventAll; each view copies it in notifyEvent and
 * redraws.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvirex.android.price.interfaces.ITouchEventNotifyX;
import com.jalvirex.android.price.interfaces.ITouchEventResponseX;

import java.util.ArrayList;
import java.util.List;

/**
 * 双区网格图: a grid chart with two stacked quadrants, the candle area on top and the stick
 * (volume) area below, each with its own axis titles. The gap between them holds the candle
 * longitude titles, the bottom strip the stick longitude titles. axisYPosition 4 puts the Y titles
 * on the left, any other value on the right.
 */
public class TwoXYGridChartView extends View implements ITouchEventNotifyX, ITouchEventResponseX {

	/** 上区高度占比 */
	private static final float CANDLE_RATE = 0.7f;

	private int axisXColor = Color.GRAY;
	private int axisYColor = Color.GRAY;
	private int latitudeColor = Color.GRAY;
	private int longitudeColor = Color.GRAY;
	private int borderColor = Color.GRAY;
	private int longitudeFontColor = Color.GRAY;
	private int latitudeFontColor = Color.GRAY;
	private int longitudeFontSize = 12;
	private int latitudeFontSize = 12;
	private float axisYTitleQuadrantWidth = 0;
	/**
	 * Used twice: as the gap between the two quadrants and as the strip under the lower one.
	 */
	private float axisXTitleQuadrantHeight = 20;
	/**
	 * Number of divisions of the upper quadrant; only inner lines are drawn, so 4 draws 3.
	 */
	protected int latitudeNum = 4;
	/**
	 * Divisions across both quadrants; 3 draws 2 vertical lines in each.
	 */
	private int longitudeNum = 3;
	private boolean responseTouchEvent = false;
	private boolean displayCrossXOnTouch = false;
	protected int axisXPosition = 1;
	protected int axisYPosition = 4;
	/**
	 * Null until a touch is set or copied in; no cross is drawn while it is null.
	 */
	protected PointF touchPoint;
	/**
	 * When positive, replaces the quadrant width as the span getAxisXGraduate divides by.
	 */
	private float widthLength;
	private int displayNumber;
	private int defaultNumber;

	/**
	 * Each list is drawn as given: an empty list draws nothing, and the setters keep the caller's
	 * list rather than a copy.
	 */
	private List<String> candleLatitudeTitles = new ArrayList<String>();
	private List<String> candleLongitudeTitles = new ArrayList<String>();
	private List<String> volLatitudeTitles = new ArrayList<String>();
	private List<String> volLongitudeTitles = new ArrayList<String>();

	/**
	 * Created on the first addNotify, or set whole by setNotifyList; null means no linked views.
	 */
	private List<ITouchEventResponseX> notifyList;

	public TwoXYGridChartView(Context context) {
		super(context);
	}

	public TwoXYGridChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwoXYGridChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public float getDataQuadrantStartX() {
		// With Y titles on the left, the data starts 1 px after their width; otherwise it starts 1
		// px from the edge.
		return axisYPosition == 4 ? axisYTitleQuadrantWidth + 1 : 1;
	}

	public float getDataQuadrantPaddingStartX() {
		return getDataQuadrantStartX();
	}

	public float getDataQuadrantPaddingEndX() {
		return axisYPosition == 4 ? getWidth() - 1 : getWidth() - axisYTitleQuadrantWidth - 1;
	}

	public float getDataQuadrantPaddingWidth() {
		return getDataQuadrantPaddingEndX() - getDataQuadrantPaddingStartX();
	}

	public float getDataQuadrantPaddingStartY() {
		return 1;
	}

	public float getDataQuadrantPaddingEndY() {
		// The bottom strip of axisXTitleQuadrantHeight holds the lower quadrant's X titles.
		return getHeight() - axisXTitleQuadrantHeight - 1;
	}

	public float getCandleDataQuadrantPaddingStartY() {
		return getDataQuadrantPaddingStartY();
	}

	public float getCandleDataQuadrantPaddingHeight() {
		// Example: height 500 and strip 20 give (500 - 40) × 0.7 - 1 = 321.
		return (getHeight() - 2 * axisXTitleQuadrantHeight) * CANDLE_RATE - 1;
	}

	public float getStickDataQuadrantPaddingStartX() {
		return getDataQuadrantPaddingStartX();
	}

	public float getStickDataQuadrantPaddingWidth() {
		return getDataQuadrantPaddingWidth();
	}

	public float getStickDataQuadrantPaddingStartY() {
		// The lower quadrant starts one strip below the upper one. With the numbers above it
		// starts at 1 + 321 + 20 = 342 and runs to 479, making it 137 px high.
		return getCandleDataQuadrantPaddingStartY() + getCandleDataQuadrantPaddingHeight() + axisXTitleQuadrantHeight;
	}

	public float getStickDataQuadrantPaddingHeight() {
		return getDataQuadrantPaddingEndY() - getStickDataQuadrantPaddingStartY();
	}

	/**
	 * Fraction (0..1) of the drawn width at x, as text.
	 */
	public String getAxisXGraduate(Object x) {
		float width = widthLength > 0 ? widthLength : getDataQuadrantPaddingWidth();
		// x is read through its text, so any Object whose toString is a number works; anything
		// else throws NumberFormatException.
		float v = (Float.parseFloat(String.valueOf(x)) - getDataQuadrantPaddingStartX()) / width;
		// Clamped to 0..1: start 1, width 400 and x 201 give "0.5", and an x past the end gives
		// "1.0".
		return String.valueOf(Math.max(0f, Math.min(1f, v)));
	}

	/**
	 * Counts characters of the upper quadrant's Y titles only; returns 0 when there are none.
	 */
	public int getLatitudeMaxTitleLength() {
		int max = 0;
		for (String s : candleLatitudeTitles) {
			max = Math.max(max, s.length());
		}
		return max;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint line = new Paint();
		line.setStyle(Paint.Style.STROKE);
		float left = getDataQuadrantPaddingStartX();
		float right = getDataQuadrantPaddingEndX();
		float cTop = getCandleDataQuadrantPaddingStartY();
		float cBottom = cTop + getCandleDataQuadrantPaddingHeight();
		float sTop = getStickDataQuadrantPaddingStartY();
		float sBottom = getDataQuadrantPaddingEndY();
		line.setColor(borderColor);
		// Both quadrants are outlined; the X axes then redraw their bottom edges in axisXColor.
		canvas.drawRect(left, cTop, right, cBottom, line);
		canvas.drawRect(left, sTop, right, sBottom, line);
		line.setColor(axisXColor);
		canvas.drawLine(left, cBottom, right, cBottom, line);
		canvas.drawLine(left, sBottom, right, sBottom, line);
		line.setColor(axisYColor);
		float ax = axisYPosition == 4 ? left : right;
		// One Y axis spans both quadrants and the gap between them.
		canvas.drawLine(ax, cTop, ax, sBottom, line);
		line.setColor(latitudeColor);
		// Latitude lines are drawn only in the upper quadrant.
		for (int i = 1; i < latitudeNum; i++) {
			float y = cBottom - (cBottom - cTop) * i / latitudeNum;
			canvas.drawLine(left, y, right, y, line);
		}
		line.setColor(longitudeColor);
		for (int i = 1; i < longitudeNum; i++) {
			float x = left + (right - left) * i / longitudeNum;
			canvas.drawLine(x, cTop, x, cBottom, line);
			canvas.drawLine(x, sTop, x, sBottom, line);
		}
		Paint text = new Paint();
		text.setAntiAlias(true);
		text.setTextSize(latitudeFontSize);
		text.setColor(latitudeFontColor);
		float tx = axisYPosition == 4 ? 0 : right + 2;
		drawYTitles(canvas, text, candleLatitudeTitles, tx, cTop, cBottom);
		drawYTitles(canvas, text, volLatitudeTitles, tx, sTop, sBottom);
		text.setTextSize(longitudeFontSize);
		text.setColor(longitudeFontColor);
		// Baselines one font size below each quadrant put the upper X titles in the gap and the
		// lower ones in the bottom strip.
		drawXTitles(canvas, text, candleLongitudeTitles, left, right, cBottom + longitudeFontSize);
		drawXTitles(canvas, text, volLongitudeTitles, left, right, sBottom + longitudeFontSize);
		if (displayCrossXOnTouch && touchPoint != null) {
			line.setColor(longitudeFontColor);
			// Only touchPoint.x is used: the cross is a vertical line through both quadrants.
			canvas.drawLine(touchPoint.x, cTop, touchPoint.x, sBottom, line);
		}
	}

	private void drawYTitles(Canvas canvas, Paint paint, List<String> titles, float x, float top, float bottom) {
		int n = titles.size();
		for (int i = 0; i < n; i++) {
			// Titles go from bottom to top: the first at the bottom, the last at the top, and a
			// lone title at the bottom. With top 1, bottom 322 and three titles, the positions are
			// 322, 161.5 and 1.
			float y = n == 1 ? bottom : bottom - (bottom - top) * i / (n - 1);
			// The floor of top + font size keeps the top title's glyphs, which sit above the
			// baseline, inside the quadrant; 1 becomes 13 at size 12.
			canvas.drawText(titles.get(i), x, Math.max(y, top + latitudeFontSize), paint);
		}
	}

	private void drawXTitles(Canvas canvas, Paint paint, List<String> titles, float left, float right, float y) {
		int n = titles.size();
		for (int i = 0; i < n; i++) {
			float x = n == 1 ? left : left + (right - left) * i / (n - 1);
			float w = paint.measureText(titles.get(i));
			// Each title is centred on its point but kept within left..right: with left 0 and
			// right 400, three titles 40 wide go to x 0, 180 and 360.
			canvas.drawText(titles.get(i), Math.max(left, Math.min(x - w / 2, right - w)), y, paint);
		}
	}

	/**
	 * Moves the cross line to the event position and redraws.
	 */
	public void refreshVerticalLine(MotionEvent event) {
		// Only this view updates; linked views follow when notifyEventAll is called.
		touchPoint = new PointF(event.getX(), event.getY());
		invalidate();
	}

	@Override
	public void notifyEventAll(TwoXYGridChartView view) {
		if (notifyList != null) {
			for (int i = 0; i < notifyList.size(); i++) {
				// Listeners run in registration order, each given the view passed in.
				notifyList.get(i).notifyEvent(view);
			}
		}
	}

	@Override
	public void notifyEvent(TwoXYGridChartView view) {
		// Shares the sender's PointF. Because refreshVerticalLine always makes a new one, later
		// touches on the sender do not move this cross until this view is notified again.
		touchPoint = view.getTouchPoint();
		invalidate();
	}

	@Override
	public void addNotify(ITouchEventResponseX notify) {
		if (notifyList == null) {
			notifyList = new ArrayList<ITouchEventResponseX>();
		}
		// Duplicates are kept, so a view added twice is notified twice.
		notifyList.add(notify);
	}

	@Override
	public void removeNotify(int index) {
		// Indexes past the end are ignored.
		if (notifyList != null && index < notifyList.size()) {
			notifyList.remove(index);
		}
	}

	@Override
	public void removeAllNotify() {
		if (notifyList != null) {
			notifyList.clear();
		}
	}

	public void setNotifyList(List<ITouchEventResponseX> notifyList) {
		// Keeps the caller's list, so the caller's later changes affect who is notified.
		this.notifyList = notifyList;
	}

	public PointF getTouchPoint() {
		return touchPoint;
	}

	public boolean isResponseTouchEvent() {
		return responseTouchEvent;
	}

	public void setResponseTouchEvent(boolean responseTouchEvent) {
		this.responseTouchEvent = responseTouchEvent;
	}

	public void setDisplayCrossXOnTouch(boolean displayCrossXOnTouch) {
		this.displayCrossXOnTouch = displayCrossXOnTouch;
	}

	public float getWidthLength() {
		return widthLength;
	}

	public void setWidthLength(float widthLength) {
		this.widthLength = widthLength;
	}

	public int getLatitudeNum() {
		return latitudeNum;
	}

	public void setLatitudeNum(int latitudeNum) {
		this.latitudeNum = latitudeNum;
	}

	public int getLongitudeNum() {
		return longitudeNum;
	}

	public void setLongitudeNum(int longitudeNum) {
		this.longitudeNum = longitudeNum;
	}

	public int getDisplayNumber() {
		return displayNumber;
	}

	public void setDisplayNumber(int displayNumber) {
		this.displayNumber = displayNumber;
	}

	public int getDefaultNumber() {
		return defaultNumber;
	}

	public void setDefaultNumber(int defaultNumber) {
		this.defaultNumber = defaultNumber;
	}

	/**
	 * None of the setters below redraw; changes show on the next invalidate.
	 */
	public void setCandleLatitudeTitles(List<String> titles) {
		this.candleLatitudeTitles = titles;
	}

	public void setCandleLongitudeTitles(List<String> titles) {
		this.candleLongitudeTitles = titles;
	}

	public void setVolLatitudeTitles(List<String> titles) {
		this.volLatitudeTitles = titles;
	}

	public void setVolLongitudeTitles(List<String> titles) {
		this.volLongitudeTitles = titles;
	}

	public void setAxisXColor(int axisXColor) {
		this.axisXColor = axisXColor;
	}

	public void setAxisYColor(int axisYColor) {
		this.axisYColor = axisYColor;
	}

	public void setLatitudeColor(int latitudeColor) {
		this.latitudeColor = latitudeColor;
	}

	public void setLongitudeColor(int longitudeColor) {
		this.longitudeColor = longitudeColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public void setLongitudeFontColor(int longitudeFontColor) {
		this.longitudeFontColor = longitudeFontColor;
	}

	public void setLatitudeFontColor(int latitudeFontColor) {
		this.latitudeFontColor = latitudeFontColor;
	}

	public void setLongitudeFontSize(int longitudeFontSize) {
		this.longitudeFontSize = longitudeFontSize;
	}

	public void setLatitudeFontSize(int latitudeFontSize) {
		this.latitudeFontSize = latitudeFontSize;
	}

	public void setAxisYTitleQuadrantWidth(float axisYTitleQuadrantWidth) {
		this.axisYTitleQuadrantWidth = axisYTitleQuadrantWidth;
	}

	public void setAxisXTitleQuadrantHeight(float axisXTitleQuadrantHeight) {
		this.axisXTitleQuadrantHeight = axisXTitleQuadrantHeight;
	}

	public void setAxisXPosition(int axisXPosition) {
		this.axisXPosition = axisXPosition;
	}

	public void setAxisYPosition(int axisYPosition) {
		this.axisYPosition = axisYPosition;
	}
}
