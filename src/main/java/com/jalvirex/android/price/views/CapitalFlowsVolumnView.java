/*
 * Draws a window of sticks as bars around a zero line, placed to fit the largest inflow and
 * outflow in view. onDraw picks the window from displayFrom and displayNumber and scans it for the
 * extremes. It then maps values to y between the padded top and bottom and draws the border, the
 * axes, optional latitude lines and titles, and each bar with its amount and date. setStickData
 * triggers a redraw; the other setters take effect on the next one.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IStickEntity;

/**
 * 资金净流入柱状图: one bar per day from the zero line, up (red) for an inflow (the stick's high)
 * and down (green) for an outflow (its low), with the amount over the bar and the date (MMdd)
 * under the chart. Latitude lines and titles are drawn when enabled.
 */
public class CapitalFlowsVolumnView extends View {

	/**
	 * Each stick's high holds an inflow and its low an outflow; null or empty data draws nothing.
	 */
	private IChartData<IStickEntity> stickData;
	private int mDateFontSize = 17;
	private int mPriceFontSize = 17;
	private int stickSpacing = 10;
	private int latitudeFontSize = 12;
	private int longitudeFontSize = 12;
	private int latitudeNum;
	private int longitudeNum;
	/**
	 * First index shown; negative values are treated as 0.
	 */
	private int displayFrom;
	/**
	 * Count of sticks shown; zero or less shows everything from displayFrom on.
	 */
	private int displayNumber;
	private int minDisplayNumber;
	private int zoomBaseLine;
	private int axisXPosition;
	private int axisYPosition;
	private float dataQuadrantPaddingLeft;
	private float dataQuadrantPaddingRight;
	private float dataQuadrantPaddingTop;
	private float dataQuadrantPaddingBottom;
	/**
	 * Extra insets above and below the bars, added inside the quadrant padding.
	 */
	private float lowYMarginTop;
	private float lowYMarginBottom;
	/**
	 * Width reserved left of the bars; the latitude titles themselves are drawn from x 0.
	 */
	private float axisYTitleQuadrantWidth;
	/**
	 * Height reserved under the bars; dates are drawn near the very bottom, 2 px up.
	 */
	private float axisXTitleQuadrantHeight;
	private int axisXColor = Color.GRAY;
	private int axisYColor = Color.GRAY;
	private int borderColor = Color.GRAY;
	private int latitudeColor = Color.GRAY;
	private int longitudeColor = Color.GRAY;
	private int latitudeFontColor = Color.GRAY;
	private int longitudeFontColor = Color.GRAY;
	/**
	 * Transparent by default, so the bar outline is invisible until a colour is set.
	 */
	private int stickBorderColor = Color.TRANSPARENT;
	private boolean displayCrossXOnTouch;
	private boolean displayCrossYOnTouch;
	private boolean displayLatitude;
	private boolean displayLongitude;
	private boolean displayLatitudeTitle;
	private boolean displayLongitudeTitle = true;

	public CapitalFlowsVolumnView(Context context) {
		super(context);
	}

	public CapitalFlowsVolumnView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (stickData == null || stickData.size() == 0) {
			return;
		}
		int from = Math.max(0, displayFrom);
		// Example: 30 sticks, displayFrom 25 and displayNumber 10 give to = 30, so five bars are
		// drawn.
		int to = Math.min(stickData.size(), from + (displayNumber > 0 ? displayNumber : stickData.size()));
		// Both extremes start at 0, so max ≥ 0 ≥ min and the zero line always falls inside the
		// chart.
		double max = 0;
		double min = 0;
		for (int i = from; i < to; i++) {
			max = Math.max(max, stickData.get(i).getHigh());
			min = Math.min(min, stickData.get(i).getLow());
		}
		float left = axisYTitleQuadrantWidth + dataQuadrantPaddingLeft;
		float right = getWidth() - dataQuadrantPaddingRight;
		float top = dataQuadrantPaddingTop + lowYMarginTop;
		float bottom = getHeight() - axisXTitleQuadrantHeight - dataQuadrantPaddingBottom - lowYMarginBottom;
		// An all-zero window would give a zero range; using 1 avoids dividing by it.
		double range = max - min == 0 ? 1 : max - min;
		// Zero sits max/range of the way down: top 10, bottom 410, max 300 and min -100 put it at
		// 310.
		float zero = (float) (top + (bottom - top) * max / range);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(borderColor);
		paint.setStyle(Paint.Style.STROKE);
		// The border is inset by 1 px so its stroke stays within the view.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
		paint.setColor(axisXColor);
		canvas.drawLine(left, zero, right, zero, paint);
		paint.setColor(axisYColor);
		canvas.drawLine(left, top, left, bottom, paint);
		if (displayLatitude || displayLatitudeTitle) {
			for (int i = 0; i <= latitudeNum; i++) {
				// latitudeNum + 1 lines run from top to bottom; Math.max guards a count of 0,
				// which draws a single line at the top.
				float y = top + (bottom - top) * i / Math.max(1, latitudeNum);
				paint.setColor(latitudeColor);
				if (displayLatitude) {
					canvas.drawLine(left, y, right, y, paint);
				}
				paint.setColor(latitudeFontColor);
				paint.setTextSize(latitudeFontSize);
				if (displayLatitudeTitle) {
					// Titles step down from max: with the numbers above and latitudeNum 4 they
					// read 300, 200, 100, 0, -100.
					canvas.drawText(String.valueOf(Math.round(max - range * i / Math.max(1, latitudeNum))), 0, y, paint);
				}
			}
		}
		int n = to - from;
		// n bars share the width with n + 1 gaps: a width of 500, spacing 10 and 5 bars give 88 px
		// each.
		float stickWidth = ((right - left) - stickSpacing * (n + 1)) / n;
		float x = left + stickSpacing;
		for (int i = from; i < to; i++) {
			IStickEntity e = stickData.get(i);
			// A stick with a positive high is drawn as an inflow using the high; otherwise its low
			// is drawn, so one stick never shows both.
			boolean in = e.getHigh() > 0;
			double v = in ? e.getHigh() : e.getLow();
			// Positive values rise from the zero line: with the numbers above, -50 maps to 360,
			// below it.
			float y = (float) (zero - (bottom - top) * v / range);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(in ? 0xFFD70B17 : 0xFF339900);
			// min/max orders the edges, so the rect is valid on either side of zero.
			canvas.drawRect(x, Math.min(y, zero), x + stickWidth, Math.max(y, zero), paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(stickBorderColor);
			canvas.drawRect(x, Math.min(y, zero), x + stickWidth, Math.max(y, zero), paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(longitudeFontColor);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(mPriceFontSize);
			// Inflow amounts sit 2 px above the bar top, and outflow amounts one font size under
			// the bar end, because y is a text baseline.
			canvas.drawText(String.valueOf(Math.round(v)), x + stickWidth / 2, in ? y - 2 : y + mPriceFontSize, paint);
			if (displayLongitudeTitle) {
				paint.setTextSize(mDateFontSize);
				// Drops the first four characters of the date, so getDate needs at least four
				// digits; an eight-digit yyyyMMdd value leaves MMdd.
				canvas.drawText(String.valueOf(e.getDate()).substring(4), x + stickWidth / 2, getHeight() - 2, paint);
			}
			// Separators sit in the middle of the gap before each bar, so none is drawn before the
			// first.
			if (displayLongitude && i > from) {
				paint.setColor(longitudeColor);
				canvas.drawLine(x - stickSpacing / 2f, top, x - stickSpacing / 2f, bottom, paint);
			}
			paint.setTextAlign(Paint.Align.LEFT);
			x += stickWidth + stickSpacing;
		}
	}

	/**
	 * Replaces the data and redraws; the window and style setters below do not redraw on their
	 * own.
	 */
	public void setStickData(IChartData<IStickEntity> stickData) {
		this.stickData = stickData;
		invalidate();
	}

	public void setmDateFontSize(int mDateFontSize) {
		this.mDateFontSize = mDateFontSize;
	}

	public void setmPriceFontSize(int mPriceFontSize) {
		this.mPriceFontSize = mPriceFontSize;
	}

	public void setStickSpacing(int stickSpacing) {
		this.stickSpacing = stickSpacing;
	}

	public void setLatitudeFontSize(int latitudeFontSize) {
		this.latitudeFontSize = latitudeFontSize;
	}

	public void setLongitudeFontSize(int longitudeFontSize) {
		this.longitudeFontSize = longitudeFontSize;
	}

	public void setLatitudeNum(int latitudeNum) {
		this.latitudeNum = latitudeNum;
	}

	public void setLongitudeNum(int longitudeNum) {
		this.longitudeNum = longitudeNum;
	}

	public void setDisplayFrom(int displayFrom) {
		this.displayFrom = displayFrom;
	}

	public void setDisplayNumber(int displayNumber) {
		this.displayNumber = displayNumber;
	}

	public void setMinDisplayNumber(int minDisplayNumber) {
		this.minDisplayNumber = minDisplayNumber;
	}

	public void setZoomBaseLine(int zoomBaseLine) {
		this.zoomBaseLine = zoomBaseLine;
	}

	public void setAxisXPosition(int axisXPosition) {
		this.axisXPosition = axisXPosition;
	}

	public void setAxisYPosition(int axisYPosition) {
		this.axisYPosition = axisYPosition;
	}

	public void setDataQuadrantPaddingLeft(float dataQuadrantPaddingLeft) {
		this.dataQuadrantPaddingLeft = dataQuadrantPaddingLeft;
	}

	public void setDataQuadrantPaddingRight(float dataQuadrantPaddingRight) {
		this.dataQuadrantPaddingRight = dataQuadrantPaddingRight;
	}

	public void setDataQuadrantPaddingTop(float dataQuadrantPaddingTop) {
		this.dataQuadrantPaddingTop = dataQuadrantPaddingTop;
	}

	public void setDataQuadrantPaddingBottom(float dataQuadrantPaddingBottom) {
		this.dataQuadrantPaddingBottom = dataQuadrantPaddingBottom;
	}

	public void setLowYMarginTop(float lowYMarginTop) {
		this.lowYMarginTop = lowYMarginTop;
	}

	public void setLowYMarginBottom(float lowYMarginBottom) {
		this.lowYMarginBottom = lowYMarginBottom;
	}

	public void setAxisYTitleQuadrantWidth(float axisYTitleQuadrantWidth) {
		this.axisYTitleQuadrantWidth = axisYTitleQuadrantWidth;
	}

	public void setAxisXTitleQuadrantHeight(float axisXTitleQuadrantHeight) {
		this.axisXTitleQuadrantHeight = axisXTitleQuadrantHeight;
	}

	public void setAxisXColor(int axisXColor) {
		this.axisXColor = axisXColor;
	}

	public void setAxisYColor(int axisYColor) {
		this.axisYColor = axisYColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public void setLatitudeColor(int latitudeColor) {
		this.latitudeColor = latitudeColor;
	}

	public void setLongitudeColor(int longitudeColor) {
		this.longitudeColor = longitudeColor;
	}

	public void setLatitudeFontColor(int latitudeFontColor) {
		this.latitudeFontColor = latitudeFontColor;
	}

	public void setLongitudeFontColor(int longitudeFontColor) {
		this.longitudeFontColor = longitudeFontColor;
	}

	public void setStickBorderColor(int stickBorderColor) {
		this.stickBorderColor = stickBorderColor;
	}

	public void setDisplayCrossXOnTouch(boolean displayCrossXOnTouch) {
		this.displayCrossXOnTouch = displayCrossXOnTouch;
	}

	public void setDisplayCrossYOnTouch(boolean displayCrossYOnTouch) {
		this.displayCrossYOnTouch = displayCrossYOnTouch;
	}

	public void setDisplayLatitude(boolean displayLatitude) {
		this.displayLatitude = displayLatitude;
	}

	public void setDisplayLongitude(boolean displayLongitude) {
		this.displayLongitude = displayLongitude;
	}

	public void setDisplayLatitudeTitle(boolean displayLatitudeTitle) {
		this.displayLatitudeTitle = displayLatitudeTitle;
	}

	public void setDisplayLongitudeTitle(boolean displayLongitudeTitle) {
		this.displayLongitudeTitle = displayLongitudeTitle;
	}
}
