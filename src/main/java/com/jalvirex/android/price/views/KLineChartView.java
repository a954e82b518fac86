/*
 * Draws a candlestick chart with a volume histogram below it and optional overlay lines, on top of
 * TwoXYGridChartView. Each onDraw pass does four things in order: it sets the drawable width,
 * computes the volume and candle value ranges, builds axis titles from those ranges and from entry
 * dates, and then paints volume bars, candles and lines after the parent has drawn. The calc
 * methods write the shared range fields maxValue/minValue and volMaxValue/volMinValue, and the
 * draw methods read them, so ranges must be computed before painting. Touches are snapped to the
 * nearest stick, and linked charts are notified.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IMeasurable;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.LineEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;
import cn.garnobex.androidcharts.entity.StickEntity;

import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class KLineChartView extends TwoXYGridChartView {
	/**
	 * Within this class these zoom values are only stored and returned through zoomBaseLine; no
	 * drawing or touch step here reads them.
	 */
	public static final int ZOOM_BASE_LINE_CENTER = 0;
	public static final int ZOOM_BASE_LINE_LEFT = 1;
	public static final int ZOOM_BASE_LINE_RIGHT = 2;

	/**
	 * Starting value for both displayNumber and defaultNumber; since defaultNumber divides the
	 * width into slots, 100 means each stick slot is one hundredth of the quadrant width.
	 */
	public static final int DEFAULT_DISPLAY_NUMBER = 100;
	public static final int DEFAULT_MIN_DISPLAY_NUMBER = 20;

	public static final int DEFAULT_DISPLAY_FROM = 0;
	public static final int DEFAULT_ZOOM_BASE_LINE = 0;

	public static final boolean DEFAULT_AUTO_CALC_VALUE_RANGE = true;
	public static final int DEFAULT_STICK_SPACING = 3;
	/**
	 * Kept in stickBorderColor and stickFillColor, which are only stored and returned in this
	 * class; candles use the positive, negative and cross colors instead.
	 */
	public static final int DEFAULT_STICK_BORDER_COLOR = Color.RED;
	public static final int DEFAULT_STICK_FILL_COLOR = Color.RED;
	public static final int DEFAULT_CROSS_STAR_COLOR = 0xFFCCCCCC;
	public static final int DEFAULT_POSITIVE_STICK_BORDER_COLOR = 0xFFFF4433;
	public static final int DEFAULT_POSITIVE_STICK_FILL_COLOR = 0xFFD70B17;
	public static final int DEFAULT_NEGATIVE_STICK_BORDER_COLOR = 0xFFFF4433;
	public static final int DEFAULT_NEGATIVE_STICK_FILL_COLOR = 0xFF339900;

	// K线/涨颜色设置
	private int positiveStickBorderColor = 0xFFFF4433;
	/**
	 * Fill colour for rising candles (open below close), used for both the body and the wick; the
	 * border colours are not read by any drawing step here.
	 */
	private int positiveStickFillColor = 0xFFD70B17;
	// K线/跌色设置
	private int negativeStickBorderColor = 0xFFFF4433;
	/**
	 * Fill colour for falling candles (open above close), body and wick.
	 */
	private int negativeStickFillColor = 0xFF339900;

	/**
	 * Colour for candles whose open equals close; they are drawn as a flat line across the slot
	 * plus the wick.
	 */
	private int crossStarColor = 0xFFCCCCCC;

	// 正负颜色设置填充
	public static final int DEFAULT_COLORED_STICK_STYLE = 1;
	/**
	 * Both the default and the no-border style are 1, and the bordered style is 0; the chosen
	 * style is only stored and returned in this class.
	 */
	public static final int DEFAULT_COLORED_STICK_STYLE_NO_BORDER = 1;
	public static final int DEFAULT_COLORED_STICK_STYLE_WITH_BORDER = 0;

	private int coloredStickStyle = DEFAULT_COLORED_STICK_STYLE;

	private int stickBorderColor = DEFAULT_STICK_BORDER_COLOR;
	private int stickFillColor = DEFAULT_STICK_FILL_COLOR;
	/**
	 * Written by drawVolSticks on every draw and read by onTouchEvent to centre the crosshair, so
	 * touch snapping uses the width from the last draw; drawCandleSticks computes its own local
	 * width instead.
	 */
	private float stickWidth;

	/**
	 * Number of candle entries scanned for the price range and used to place the candle X titles;
	 * it must not exceed stickData's size.
	 */
	protected int maxSticksNum;
	/**
	 * Price range mapped onto the candle quadrant: maxValue lands on its top edge and minValue on
	 * its bottom edge.
	 */
	protected double maxValue;
	protected double minValue;

	protected IChartData<IStickEntity> stickData;

	private List<LineEntity<DateValueEntity>> linesData;

	/**
	 * First volume entry shown; displayFrom + displayNumber must not exceed volStickData's size,
	 * because the range and drawing loops read every index in that window.
	 */
	protected int displayFrom = DEFAULT_DISPLAY_FROM;

	protected int displayNumber = DEFAULT_DISPLAY_NUMBER;

	protected int minDisplayNumber = DEFAULT_MIN_DISPLAY_NUMBER;

	protected int zoomBaseLine = DEFAULT_ZOOM_BASE_LINE;

	protected boolean autoCalcValueRange = DEFAULT_AUTO_CALC_VALUE_RANGE;

	protected int stickSpacing = DEFAULT_STICK_SPACING;

	protected IChartData<IStickEntity> volStickData;

	protected double volMaxValue;

	protected double volMinValue;

	/**
	 * Slot count the quadrant width is divided by to get stick and line widths.
	 */
	private int defaultNumber = DEFAULT_DISPLAY_NUMBER;

	public KLineChartView(Context context) {
		super(context);
	}

	public KLineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KLineChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Scales the parent's width length by the share of slots on display; with a 300-pixel
		// width, defaultNumber 100 and displayNumber 50, the width length is 150.
		super.setWidthLength(getStickDataQuadrantPaddingWidth() / defaultNumber * displayNumber);

		// initVolAxisY calls calcValueRange again on its own, so the volume range is refreshed
		// each pass even when autoCalcValueRange is false.
		if (autoCalcValueRange) {
			calcValueRange();
			calcCandleValueRange();
		}
		// The titles read the ranges computed just above and are set before super.onDraw runs; the
		// bars, candles and lines are painted after it, over whatever the parent draws.
		initVolAxisY();
		initVolAxisX();
		initAxisX();
		initAxisY();
		super.onDraw(canvas);

		drawVolSticks(canvas);
		drawCandleSticks(canvas);
		if (linesData == null || linesData.size() == 0) {
			return;
		}
		drawLines(canvas);
	}

	protected void initVolAxisX() {
		List<String> titleX = new ArrayList<String>();
		if (volStickData != null && volStickData.size() > 0) {
			// Spreads the date titles evenly over the display window; with displayNumber 100 and
			// four longitudes, the titles come from offsets 0, 25, 50 and 75, then the last entry.
			float stepVal = displayNumber / getLongitudeNum();
			for (int i = 0; i < getLongitudeNum(); i++) {
				int index = (int) Math.floor(i * stepVal);
				if (index > displayNumber - 1) {
					index = displayNumber - 1;
				}
				index = displayFrom + index;
				// substring(4) drops the first four characters of each date's string form, so
				// every date value must print with more than four characters.
				titleX.add(String.valueOf(volStickData.get(index).getDate()).substring(4));
			}
			// One extra title for the last entry in the window, giving getLongitudeNum() + 1
			// titles in all.
			titleX.add(String.valueOf(volStickData.get(displayFrom + displayNumber - 1).getDate()).substring(4));
		}
		super.setVolLongitudeTitles(titleX);

	}

	public int getSelectedIndex() {
		// Returns -1 while no touch point is held; otherwise the touch's axis graduation is scaled
		// to displayNumber, floored, clamped to 0..displayNumber-1, and offset by displayFrom, so
		// a graduation of 0.255 with 100 shown from 10 gives index 35.
		int index = -1;
		if (super.getTouchPoint() == null) {
			return index;
		}
		float xGraduate = Float.valueOf(super.getAxisXGraduate(Float.valueOf(super.getTouchPoint().x)));
		index = (int) Math.floor(displayNumber * xGraduate);
		if (index >= displayNumber) {
			index = displayNumber - 1;
		} else if (index < 0) {
			index = 0;
		}
		index = index + displayFrom;
		return index;
	}

	/**
	 * <X轴标题>
	 */
	protected void initAxisX() {
		List<String> titleX = new ArrayList<String>();
		if (stickData != null && stickData.size() > 0) {
			// Candle X titles are spaced over the first maxSticksNum entries of stickData, not
			// over the volume display window.
			float stepVal = maxSticksNum / getLongitudeNum();
			for (int i = 0; i < getLongitudeNum(); i++) {
				int index = (int) Math.floor(i * stepVal);
				if (index > maxSticksNum - 1) {
					index = maxSticksNum - 1;
				}
				// The first title is left empty, so the date at offset 0 is never printed.
				if (i == 0) {
					titleX.add("");
					continue;
				}
				String s = String.valueOf(stickData.get(index).getDate());
				// Builds a title from the first four characters of the date, a dash, then the next
				// two characters.
				titleX.add(s.substring(0, 4) + "-" + s.substring(4, 6));
			}
			// Final title from entry maxSticksNum - 1, for getLongitudeNum() + 1 titles in all.
			String s = String.valueOf(stickData.get(maxSticksNum - 1).getDate());
			titleX.add(s.substring(0, 4) + "-" + s.substring(4, 6));
		}
		super.setCandleLongitudeTitles(titleX);
	}

	/**
	 * <K线Y轴标题>
	 *
	 */
	protected void initAxisY() {
		List<String> titleY = new ArrayList<String>();
		// half stays 1 unless maxValue exceeds 100000000, in which case the step and the top label
		// are divided by 100000000.
		float half = 1;
		if (this.maxValue > 100000000) {
			half = 100000000;
		} else if (half > 10000) {
			half = 10000;
		}
		// With minValue 10, maxValue 30, four latitudes and half 1, the step is 5, so the labels
		// run 10, 15, 20, 25, and then 30 from the top label.
		float stepVal = (float) ((maxValue - minValue) / getLatitudeNum() / half);
		for (int i = 0; i < getLatitudeNum(); i++) {
			String v = String.valueOf(Utility.formatDouble2PointTwo(minValue + i * stepVal));
			// Labels six or more characters long are cut at the decimal point, so "12345.67"
			// becomes "12345".
			if (v.length() >= 6) {
				v = v.substring(0, v.indexOf("."));
			}
			titleY.add(v);
		}
		String v = String.valueOf(Utility.formatDouble2PointTwo(maxValue / half));
		if (v.length() >= 6) {
			v = v.substring(0, v.indexOf("."));
		}
		titleY.add(v);

		super.setCandleLatitudeTitles(titleY);

	}

	// 为标题补齐到最大标题长度所需的空格
	private String spacesNum(String str2) {
		// For example, with a maximum title length of 8 and input "12.34", three spaces are
		// returned.
		String num = "";
		if (str2.length() < super.getLatitudeMaxTitleLength()) {
			for (int i = 0; i < super.getLatitudeMaxTitleLength() - (str2.length()); i++) {
				num += " ";
			}
			return num;
		} else {
			return num;
		}
	}

	/**
	 * <Vol Y轴标题>
	 *
	 */
	protected void initVolAxisY() {
		// Recomputes the volume range before labelling, so the title always matches the range
		// drawDrawVolSticks will use in this pass.
		calcValueRange();
		List<String> titleY = new ArrayList<String>();
		String tempVal = "";
		String unit = "";
		// Produces only two titles: the unit label first, then the padded top value scaled to that
		// unit; for example, volMaxValue 250000 is shown as 25 with the ten-thousand unit.
		if (volMaxValue > 100000000) {
			String str2 = spacesNum(Utility.formatDouble2(volMaxValue / 100000000));
			tempVal = new StringBuffer().append(str2 + Utility.formatDouble2(volMaxValue / 100000000)).toString();
			unit = "  亿手";
		} else if (volMaxValue > 10000) {
			String str2 = spacesNum(Utility.formatDouble2(volMaxValue / 10000));
			Log.i("str", str2.length() + "---" + str2 + "---" + "万手".length());
			tempVal = new StringBuffer().append(str2 + Utility.formatDouble2(volMaxValue / 10000)).toString();
			unit = "  万手";
		} else {
			String str2 = spacesNum(Utility.formatDouble2(volMaxValue));
			tempVal = new StringBuffer().append(str2 + Utility.formatDouble2(volMaxValue)).toString();
			unit = "   手";
		}
		titleY.add(unit);
		titleY.add(tempVal);
		super.setVolLatitudeTitles(titleY);

	}

	/**
	 * <计算数据最大-小值>
	 *
	 */
	protected void calcCandleDataValueRange() {
		// Double.MIN_VALUE is the smallest positive double, so if the seed below is skipped, the
		// running maximum starts just above zero.
		double maxValue = Double.MIN_VALUE;
		double minValue = Double.MAX_VALUE;

		IMeasurable stick;
		// 设置第一个票第一个指标
		if (axisYPosition == 4) {
			stick = stickData.get(0);
		} else {
			stick = stickData.get(stickData.size() - 1);
		}
		// A seed whose high and low are both zero is skipped, leaving the range to the scan alone.
		if (stick.getHigh() != 0 || stick.getLow() != 0) {
			maxValue = stick.getHigh();
			minValue = stick.getLow();
		}
		// Scans exactly maxSticksNum entries. stickData and every displayed line must hold at
		// least that many.
		for (int i = 0; i < maxSticksNum; i++) {
			if (axisYPosition == 4) {
				stick = stickData.get(i);
			} else {
				stick = stickData.get(stickData.size() - 1 - i);
			}
			if (stick.getLow() < minValue) {
				minValue = stick.getLow();
			}
			if (stick.getHigh() > maxValue) {
				maxValue = stick.getHigh();
			}
		}
		for (int i = 0; linesData != null && i < linesData.size(); i++) {
			LineEntity<DateValueEntity> line = linesData.get(i);
			// Hidden or null lines, and lines with no data, do not widen the range; each displayed
			// line is read from the same end as the sticks.
			if (line != null && line.isDisplay()) {
				List<DateValueEntity> lineData = line.getLineData();
				if (lineData != null) {
					for (int j = 0; j < maxSticksNum; j++) {
						DateValueEntity dateValueEntity = null;
						if (axisYPosition == 4) {
							dateValueEntity = linesData.get(i).getLineData().get(j);
						} else {
							dateValueEntity = linesData.get(i).getLineData().get(lineData.size() - 1 - j);
						}
						if (dateValueEntity.getValue() < minValue) {
							minValue = dateValueEntity.getValue();
						}
						if (dateValueEntity.getValue() > maxValue) {
							maxValue = dateValueEntity.getValue();
						}
					}
				}
			}
		}

		// This range is stored without extra padding; calcCandleValueRange applies only the axis
		// formatting after it.
		this.maxValue = maxValue;
		this.minValue = minValue;
	}

	/**
	 * <数据最大-小值上、下浮动留白>
	 *
	 */
	protected void calcCandleValueRangePaddingZero() {
		// Widens the stored price range. If the whole parts differ and the span is under 10 with a
		// minimum above 1, each side moves by 1; otherwise each side moves by a tenth of the
		// original span and the minimum is floored at 0, so 100..200 becomes 90..210. If the whole
		// parts are equal, a magnitude-sized step is added and subtracted, so 5.2..5.5 becomes
		// 4.2..6.5. Values at or below 1, or above 100000000, are left as they are.
		double maxValue = this.maxValue;
		double minValue = this.minValue;
		if ((long) maxValue > (long) minValue) {
			if (maxValue - minValue < 10 && minValue > 1) {
				maxValue = (long) (maxValue + 1);
				minValue = (long) (minValue - 1);
			} else {
				maxValue = (long) (maxValue + 0.1 * (maxValue - minValue));
				minValue = (long) (minValue - 0.1 * (this.maxValue - minValue));
				if (minValue < 0) {
					minValue = 0;
				}
			}
		} else if ((long) maxValue == (long) minValue) {
			if (maxValue <= 10 && maxValue > 1) {
				maxValue = maxValue + 1;
				minValue = minValue - 1;
			} else if (maxValue <= 100 && maxValue > 10) {
				maxValue = maxValue + 10;
				minValue = minValue - 10;
			} else if (maxValue <= 1000 && maxValue > 100) {
				maxValue = maxValue + 100;
				minValue = minValue - 100;
			} else if (maxValue <= 10000 && maxValue > 1000) {
				maxValue = maxValue + 1000;
				minValue = minValue - 1000;
			} else if (maxValue <= 100000 && maxValue > 10000) {
				maxValue = maxValue + 10000;
				minValue = minValue - 10000;
			} else if (maxValue <= 1000000 && maxValue > 100000) {
				maxValue = maxValue + 100000;
				minValue = minValue - 100000;
			} else if (maxValue <= 10000000 && maxValue > 1000000) {
				maxValue = maxValue + 1000000;
				minValue = minValue - 1000000;
			} else if (maxValue <= 100000000 && maxValue > 10000000) {
				maxValue = maxValue + 10000000;
				minValue = minValue - 10000000;
			}
		} else {
			maxValue = 0;
			minValue = 0;
		}
		this.maxValue = maxValue;
		this.minValue = minValue;
	}

	/**
	 * <最大-小值格式化为易读数值，便于作为轴标题（最大-小值差额为最小Y轴单位的整数倍数）>
	 *
	 */
	protected void calcCandleValueRangeFormatForAxis() {
		// Rounds the per-latitude step up to a readable size, then raises maxValue to a multiple
		// of it. With range 0..1234 and four latitudes, the step is 308; its leading digit 3
		// becomes 4, and then 3.5 because the second digit is below 5, so the step is 350. The
		// span must be a multiple of 1400, so maxValue becomes 1400.
		long diff = (long) (maxValue - minValue) / latitudeNum;
		String temp = String.valueOf(diff);
		float head = Float.parseFloat(String.valueOf(temp.charAt(0))) + 1;
		// A single-digit step, including 0, becomes 1.
		if (head > 0 && temp.length() > 1) {
			if (Float.parseFloat(String.valueOf(temp.charAt(1))) < 5) {
				head = head - 0.5f;
			}
			diff = (long) (head * Math.pow(10, (temp.length() - 1)));
		} else {
			diff = 1;
		}
		if (latitudeNum >= 1) {
			if ((long) (maxValue - minValue) % (latitudeNum * diff) != 0) {
				maxValue = (long) maxValue + (latitudeNum * diff) - (long) (maxValue - minValue)
						% (latitudeNum * diff);
			}
		}
	}

	/**
	 * <计算最大-小值>
	 *
	 */
	protected void calcCandleValueRange() {
		// Without candle data the range is 0..0, which the formatter leaves unchanged.
		if (stickData != null && stickData.size() > 0) {
			calcCandleDataValueRange();
		} else {
			this.maxValue = 0;
			this.minValue = 0;
		}
		// Picks the latitude count from the span, so a span of 8 gives 3;
		// calcValueRangeFormatForAxis also reads latitudeNum, so this count carries over to the
		// volume range that initVolAxisY recomputes afterwards.
		if (maxValue - minValue >= 12) {
			latitudeNum = 4;
		} else if (maxValue - minValue >= 6) {
			latitudeNum = 3;
		} else {
			latitudeNum = 2;
		}
		calcCandleValueRangeFormatForAxis();
	}

	/**
	 * <计算最大-小vol值>
	 *
	 */
	protected void calcValueRange() {
		// A null list zeroes the range and skips formatting; an empty list zeroes it and then
		// formats, which keeps 0..0.
		if (volStickData == null) {
			volMaxValue = 0;
			volMinValue = 0;
		} else {
			if (volStickData.size() > 0) {
				calcDataValueRange();
				calcValueRangePaddingZero();
			} else {
				volMaxValue = 0;
				volMinValue = 0;
			}
			calcValueRangeFormatForAxis();
		}
	}

	/**
	 * <计算vol最大-小值>
	 *
	 */
	protected void calcDataValueRange() {
		// The seed always comes from entry 0 even when displayFrom is past it, so that entry's
		// high and low take part in the range along with the display window.
		double maxValue = Double.MIN_VALUE;
		double minValue = Double.MAX_VALUE;
		IMeasurable stick = volStickData.get(0);
		if (stick.getHigh() != 0 || stick.getLow() != 0) {
			maxValue = stick.getHigh();
			minValue = stick.getLow();
		}
		for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
			stick = volStickData.get(i);
			if (stick.getLow() < minValue) {
				minValue = stick.getLow();
			}
			if (stick.getHigh() > maxValue) {
				maxValue = stick.getHigh();
			}
		}
		volMaxValue = maxValue;
		volMinValue = minValue;
	}

	/**
	 * <vol数据最大-小值上、下浮动留白>
	 *
	 */
	protected void calcValueRangePaddingZero() {
		// Same widening rules as the candle version, applied to the volume range; for example,
		// 0..5000 becomes 0..5500, with the minimum of -500 floored at 0.
		double maxValue = volMaxValue;
		double minValue = volMinValue;
		if ((long) maxValue > (long) minValue) {
			if (maxValue - minValue < 10 && minValue > 1) {
				maxValue = (long) (maxValue + 1);
				minValue = (long) (minValue - 1);
			} else {
				maxValue = (long) (maxValue + 0.1 * (maxValue - minValue));
				minValue = (long) (minValue - 0.1 * (volMaxValue - minValue));
				if (minValue < 0) {
					minValue = 0;
				}
			}
		} else if ((long) maxValue == (long) minValue) {
			if (maxValue <= 10 && maxValue > 1) {
				maxValue = maxValue + 1;
				minValue = minValue - 1;
			} else if (maxValue <= 100 && maxValue > 10) {
				maxValue = maxValue + 10;
				minValue = minValue - 10;
			} else if (maxValue <= 1000 && maxValue > 100) {
				maxValue = maxValue + 100;
				minValue = minValue - 100;
			} else if (maxValue <= 10000 && maxValue > 1000) {
				maxValue = maxValue + 1000;
				minValue = minValue - 1000;
			} else if (maxValue <= 100000 && maxValue > 10000) {
				maxValue = maxValue + 10000;
				minValue = minValue - 10000;
			} else if (maxValue <= 1000000 && maxValue > 100000) {
				maxValue = maxValue + 100000;
				minValue = minValue - 100000;
			} else if (maxValue <= 10000000 && maxValue > 1000000) {
				maxValue = maxValue + 1000000;
				minValue = minValue - 1000000;
			} else if (maxValue <= 100000000 && maxValue > 10000000) {
				maxValue = maxValue + 10000000;
				minValue = minValue - 10000000;
			}
		} else {
			maxValue = 0;
			minValue = 0;
		}
		volMaxValue = maxValue;
		volMinValue = minValue;
	}

	/**
	 * <vol值格式化为易读数值，便于作为轴标题（最大-小值差额为最小Y轴单位的整数倍数）>
	 *
	 */
	protected void calcValueRangeFormatForAxis() {
		// Same rounding as the candle version; for example, 0..5500 with two latitudes gives a
		// step of 2750, rounded to 3000, so volMaxValue becomes 6000.
		long diff = (long) (volMaxValue - volMinValue) / latitudeNum;
		String temp = String.valueOf(diff);
		float head = Float.parseFloat(String.valueOf(temp.charAt(0))) + 1;
		if (head > 0 && temp.length() > 1) {
			if (Float.parseFloat(String.valueOf(temp.charAt(1))) < 5) {
				head = head - 0.5f;
			}
			diff = (long) (head * Math.pow(10, (temp.length() - 1)));
		} else {
			diff = 1;
		}
		if (latitudeNum >= 1) {
			if ((long) (volMaxValue - volMinValue) % (latitudeNum * diff) != 0) {
				volMaxValue = (long) volMaxValue + (latitudeNum * diff)
						- (long) (volMaxValue - volMinValue) % (latitudeNum * diff);
			}
		}
	}

	/**
	 * <画K线图>
	 * 
	 * @param canvas
	 */
	protected void drawCandleSticks(Canvas canvas) {
		// Every stickData entry is drawn, not just the volume display window, and each entry must
		// be an OHLCEntity because of the cast below.
		if (stickData == null || stickData.size() <= 0) {
			return;
		}
		Paint mPaintPositive = new Paint();
		mPaintPositive.setColor(positiveStickFillColor);

		Paint mPaintNegative = new Paint();
		mPaintNegative.setColor(negativeStickFillColor);

		Paint mPaintCross = new Paint();
		mPaintCross.setColor(crossStarColor);
		// Slot width minus spacing; a 400-pixel width over 100 slots with spacing 3 gives 1, which
		// is below 2, so only the wicks are drawn.
		float stickWidth = getDataQuadrantPaddingWidth() / defaultNumber - stickSpacing;
		if (axisYPosition == 4) {
			float x = getDataQuadrantPaddingStartX();
			for (int i = 0; i < stickData.size(); i++) {
				OHLCEntity ohlcEntity = (OHLCEntity) stickData.get(i);
				// Price to pixel mapping: with range 10..30, a height of 200 and a top of 0, a
				// price of 20 lands at y = 100, and higher prices give smaller y.
				float yOpen = (float) ((1 - (ohlcEntity.getOpen() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
				float yHigh = (float) ((1 - (ohlcEntity.getHigh() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
				float yLow = (float) ((1 - (ohlcEntity.getLow() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
				float yClose = (float) ((1 - (ohlcEntity.getClose() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());

				// For a rising candle the close sits higher on screen, so the body runs from
				// yClose down to yOpen.
				if (ohlcEntity.getOpen() < ohlcEntity.getClose()) {
					if (stickWidth >= 2) {// 实心矩形
						canvas.drawRect(x, yClose, x + stickWidth, yOpen, mPaintPositive);
					}
					canvas.drawLine(x + stickWidth / 2, yHigh, x + stickWidth / 2, yLow, mPaintPositive);
				} else if (ohlcEntity.getOpen() > ohlcEntity.getClose()) {
					if (stickWidth >= 2) {// 实心矩形
						canvas.drawRect(x, yOpen, x + stickWidth, yClose, mPaintNegative);
					}
					canvas.drawLine(x + stickWidth / 2, yHigh, x + stickWidth / 2, yLow, mPaintNegative);
				} else {
					if (stickWidth >= 2) {
						canvas.drawLine(x, yClose, x + stickWidth, yOpen, mPaintCross);
					}
					canvas.drawLine(x + stickWidth / 2, yHigh, x + stickWidth / 2, yLow, mPaintCross);
				}
				x = x + stickWidth + stickSpacing;
			}
		} else {
			// When axisYPosition is not 4, the last entry is placed against the right edge and the
			// rest are drawn leftward.
			float x = getDataQuadrantPaddingEndX() - stickWidth;
			for (int i = stickData.size() - 1; i >= 0; i--) {
				OHLCEntity ohlcEntity = (OHLCEntity) stickData.get(i);
				float yOpen = (float) ((1 - (ohlcEntity.getOpen() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
				float yHigh = (float) ((1 - (ohlcEntity.getHigh() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
				float yLow = (float) ((1 - (ohlcEntity.getLow() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
				float yClose = (float) ((1 - (ohlcEntity.getClose() - minValue) / (maxValue - minValue))
						* getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());

				if (ohlcEntity.getOpen() < ohlcEntity.getClose()) {
					if (stickWidth >= 2) {// 实心矩形
						canvas.drawRect(x, yClose, x + stickWidth, yOpen, mPaintPositive);
					}
					canvas.drawLine(x + stickWidth / 2, yHigh, x + stickWidth / 2, yLow, mPaintPositive);
				} else if (ohlcEntity.getOpen() > ohlcEntity.getClose()) {
					if (stickWidth >= 2) {// 实心矩形
						canvas.drawRect(x, yOpen, x + stickWidth, yClose, mPaintNegative);
					}
					canvas.drawLine(x + stickWidth / 2, yHigh, x + stickWidth / 2, yLow, mPaintNegative);
				} else {
					if (stickWidth >= 2) {
						canvas.drawLine(x, yClose, x + stickWidth, yOpen, mPaintCross);
					}
					canvas.drawLine(x + stickWidth / 2, yHigh, x + stickWidth / 2, yLow, mPaintCross);
				}
				x = x - stickSpacing - stickWidth;
			}
		}
	}

	protected void drawLines(Canvas canvas) {
		if (linesData == null) {
			return;
		}
		// lineWidth + 1 equals the slot width, so each point moves one slot per step, in step with
		// the candles, and starts at the slot's centre.
		float lineWidth = getDataQuadrantPaddingWidth() / defaultNumber - 1;
		for (int i = 0; i < linesData.size(); i++) {
			LineEntity<DateValueEntity> line = linesData.get(i);
			if (line == null || !line.isDisplay()) {
				continue;
			}
			List<DateValueEntity> lineData = line.getLineData();
			if (lineData == null) {
				continue;
			}
			Paint mPaint = new Paint();
			mPaint.setColor(line.getLineColor());
			mPaint.setAntiAlias(true);
			if (this.axisYPosition == 4) {
				PointF ptFirst = null;
				float x = getDataQuadrantPaddingStartX() + lineWidth / 2;
				for (int j = 0; j < lineData.size(); j++) {
					float y = (float) ((1 - (lineData.get(j).getValue() - minValue) / (maxValue - minValue))
							* getCandleDataQuadrantPaddingHeight()) + getCandleDataQuadrantPaddingStartY();
					// The first point is only remembered; each later point is joined to the one
					// before it.
					if (j > 0) {
						canvas.drawLine(ptFirst.x, ptFirst.y, x, y, mPaint);
					}
					ptFirst = new PointF(x, y);
					x = x + 1 + lineWidth;
				}
			} else {
				PointF ptFirst = null;
				float x = getDataQuadrantPaddingEndX() - lineWidth / 2;
				for (int j = lineData.size() - 1; j >= 0; j--) {
					float y = (float) ((1 - (lineData.get(j).getValue() - minValue) / (maxValue - minValue))
							* getCandleDataQuadrantPaddingHeight()) + getCandleDataQuadrantPaddingStartY();
					if (j < lineData.size() - 1) {
						canvas.drawLine(ptFirst.x, ptFirst.y, x, y, mPaint);
					}
					ptFirst = new PointF(x, y);
					x = x - 1 - lineWidth;
				}
			}
		}
	}

	/**
	 * <画Vol图>
	 * 
	 * @param canvas
	 */
	protected void drawVolSticks(Canvas canvas) {
		if (volStickData == null || volStickData.size() == 0) {
			return;
		}
		// The result is stored in the field so that onTouchEvent can centre the crosshair with the
		// same width.
		stickWidth = getStickDataQuadrantPaddingWidth() / defaultNumber - stickSpacing;
		float x = getStickDataQuadrantPaddingStartX();

		Paint paint = new Paint();
		ColoredStickEntity stick;
		// Only the display window is drawn, left to right, and each entry must be a
		// ColoredStickEntity; a bar spans its high and low mapped to the volume range, in its own
		// colour.
		for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
			stick = (ColoredStickEntity) volStickData.get(i);
			float y0 = (float) ((1 - (stick.getHigh() - volMinValue) / (volMaxValue - volMinValue))
					* getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
			float y1 = (float) ((1 - (stick.getLow() - volMinValue) / (volMaxValue - volMinValue))
					* getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
			paint.setColor(stick.getColor());
			if (stickWidth >= 2) {// 实心矩形
				canvas.drawRect(x, y0, x + stickWidth, y1, paint);
			} else {
				canvas.drawLine(x, y0, x, y1, paint);
			}
			x = x + stickWidth + stickSpacing;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isResponseTouchEvent()) {
			return false;
		}
		// 边缘可视化(矩形框)区域的判断
		if (event.getX() < getDataQuadrantPaddingStartX() || event.getX() > getDataQuadrantPaddingEndX()
				|| event.getY() < getDataQuadrantPaddingStartY() || event.getY() > getDataQuadrantPaddingEndY()) {
			return false;
		}

		int touchAct = event.getAction();
		switch (touchAct) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// touchPoint must be set before getSelectedIndex, which returns -1 while it is null.
			touchPoint = new PointF(event.getX(), event.getY());
			int index = getSelectedIndex();

			// 计算偏移量
			float dataQuadrantStartX = super.getDataQuadrantStartX();
			// Snaps the crosshair to the selected stick. For example, index 10 with displayFrom 0,
			// of 100 over a 300-pixel width, gives an offset of 30.
			float offset = (float) (index - displayFrom) / displayNumber * super.getWidthLength();
			float x = dataQuadrantStartX + offset + stickWidth / 2;
			// The event is moved to the snapped x, so that refreshVerticalLine and the linked
			// charts see the stick position rather than the raw finger position.
			event.setLocation(x, event.getY());

			touchPoint = new PointF(x, event.getY());
			super.refreshVerticalLine(event);
			super.notifyEventAll(this);
			break;
		case MotionEvent.ACTION_UP:
			// Clearing the touch point makes getSelectedIndex return -1; the redraw and the
			// notification then spread the release.
			touchPoint = null;
			super.invalidate();
			super.notifyEventAll(this);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void notifyEvent(TwoXYGridChartView chartView) {
		// chartView must be a KLineChartView, or this cast throws ClassCastException.
		KLineChartView subKLineChartView = (KLineChartView) chartView;
		super.notifyEvent(chartView);
		super.notifyEventAll(this);
	}

	/**
	 * 取得垂直显示正负颜色样式参数
	 *
	 * @return 垂直显示正负颜色样式参数
	 */
	public int getColoredStickStyle() {
		return coloredStickStyle;
	}

	/**
	 * 设置垂直显示正负颜色样式参数
	 *
	 * @param coloredStickStyle
	 *            垂直显示正负颜色样式参数
	 */
	public void setColoredStickStyle(int coloredStickStyle) {
		this.coloredStickStyle = coloredStickStyle;
	}

	/**
	 * <压入一根Vol蜡烛数据>
	 */
	public void pushData(StickEntity data) {
		// postInvalidate schedules a redraw and may be called from a thread other than the UI
		// thread.
		if (data == null) {
			return;
		}
		addData(data);
		postInvalidate();
	}

	/**
	 * 添加VOL蜡烛图数据<br/>
	 * 
	 * @param stick
	 *            蜡烛数据
	 */
	public void addData(IStickEntity stick) {
		if (stick == null) {
			return;
		}
		// volStickData must already be set, since it is used without a null check.
		volStickData.add(stick);
		// Rounds the new high up to the next hundred above its whole part, so 1234 gives 1300; the
		// next draw recomputes the range in initVolAxisY and replaces this value.
		if (volMaxValue < stick.getHigh()) {
			volMaxValue = (int) stick.getHigh() / 100 * 100 + 100;
		}
	}

	/**
	 * <获取显示开始位置>
	 */
	public int getDisplayFrom() {
		return displayFrom;
	}

	/**
	 * <设置vol显示开始位置>
	 */
	public void setDisplayFrom(int displayFrom) {
		// No bounds check is done here; the caller must keep displayFrom + displayNumber within
		// volStickData.
		this.displayFrom = displayFrom;
	}

	/**
	 * <取得显示蜡烛数>
	 */
	@Override
	public int getDisplayNumber() {
		return displayNumber;
	}

	/**
	 * <设置显示蜡烛数>
	 */
	@Override
	public void setDisplayNumber(int displayNumber) {
		this.displayNumber = displayNumber;
	}

	/**
	 * <取得最小显示蜡烛数>
	 */
	public int getMinDisplayNumber() {
		return minDisplayNumber;
	}

	/**
	 * <设置最小显示蜡烛数>
	 */
	public void setMinDisplayNumber(int minDisplayNumber) {
		this.minDisplayNumber = minDisplayNumber;
	}

	/**
	 * <取得指定基点-当向内收缩-向外扩展-时始终固定的蜡烛位>
	 */
	public int getZoomBaseLine() {
		return zoomBaseLine;
	}

	/**
	 * <设置指定基点-当向内收缩-向外扩展-时始终固定的蜡烛位>
	 */
	public void setZoomBaseLine(int zoomBaseLine) {
		this.zoomBaseLine = zoomBaseLine;
	}

	/**
	 * <取得蜡烛边框色>
	 */
	public int getStickBorderColor() {
		return stickBorderColor;
	}

	/**
	 * 设置蜡烛边框色
	 * 
	 * @param stickBorderColor
	 */
	public void setStickBorderColor(int stickBorderColor) {
		this.stickBorderColor = stickBorderColor;
	}

	public int getStickFillColor() {
		return stickFillColor;
	}

	/**
	 * <设置蜡烛填充色>
	 */
	public void setStickFillColor(int stickFillColor) {
		this.stickFillColor = stickFillColor;
	}

	/**
	 * <取得vol（正常0 非负数）时的蜡烛或直方图数据>
	 */
	public IChartData<IStickEntity> getVolStickData() {
		return volStickData;
	}

	/**
	 * <设置 vol（正常0 非负数）时的蜡烛或直方图数据>
	 */
	public void setVolStickData(IChartData<IStickEntity> volStickData) {
		this.volStickData = volStickData;
	}

	/**
	 * <取得vol图最大值>
	 * 
	 * @return
	 */
	public double getVolMaxValue() {
		return volMaxValue;
	}

	/**
	 * <设置vol图最大值>
	 * 
	 * @param volMaxValue
	 */
	public void setVolMaxValue(double volMaxValue) {
		// Overwritten on the next draw, because initVolAxisY always recomputes the volume range.
		this.volMaxValue = volMaxValue;
	}

	/**
	 * <获取vol图最小值>
	 * 
	 * @return
	 */
	public double getVolMinValue() {
		return volMinValue;
	}

	/**
	 * <设置vol图最小值>
	 * 
	 * @param volMinValue
	 */
	public void setVolMinValue(double volMinValue) {
		this.volMinValue = volMinValue;
	}

	/**
	 * <取得蜡烛之间距离>
	 */
	public int getStickSpacing() {
		return stickSpacing;
	}

	/**
	 * <设置蜡烛之间距离>
	 */
	public void setStickSpacing(int stickSpacing) {
		// Subtracted from each slot to get the stick width, so a spacing at or above the slot
		// width leaves no room for bodies.
		this.stickSpacing = stickSpacing;
	}

	/**
	 * <取得蜡烛数据用于蜡烛图表>
	 * 
	 * @return
	 */
	public IChartData<IStickEntity> getStickData() {
		return stickData;
	}

	/**
	 * <设置蜡烛数据用于蜡烛图表>
	 */
	public void setStickData(IChartData<IStickEntity> stickData) {
		// Entries must be OHLCEntity objects for drawCandleSticks to cast them.
		this.stickData = stickData;
	}

	/**
	 * <取得叠加线-MALine-BOLL-数据>
	 */
	public List<LineEntity<DateValueEntity>> getLinesData() {
		return linesData;
	}

	/**
	 * <设置叠加线-MALine-BOLL-数据>
	 */
	public void setLinesData(List<LineEntity<DateValueEntity>> linesData) {
		this.linesData = linesData;
	}

	/**
	 * <取得最大蜡烛数>
	 */
	public int getMaxSticksNum() {
		return maxSticksNum;
	}

	/**
	 * <设置最大蜡烛数>
	 */
	public void setMaxSticksNum(int maxSticksNum) {
		// Must not exceed the size of stickData or of any displayed line, because the range scan
		// reads that many entries from each.
		this.maxSticksNum = maxSticksNum;
	}

	@Override
	public int getDefaultNumber() {
		return defaultNumber;
	}

	@Override
	public void setDefaultNumber(int defaultNumber) {
		// Used as the slot divisor in every width calculation and in the width length set by
		// onDraw.
		this.defaultNumber = defaultNumber;
	}

}
