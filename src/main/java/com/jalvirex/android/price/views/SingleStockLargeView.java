/*
 * Draws a one-day intraday price chart onto a SurfaceView, with a volume chart below it, from a
 * PriceInfo day quote and a list of per-minute MinuteInfo records that the caller sets. Each full
 * paint locks the surface canvas into the shared canvas field and runs initData to lay out the
 * boxes from the view size. It then builds a percentage scale around the previous close that is
 * symmetric above and below it, draws grid, labels, price line, fill, average line and volume bars
 * in a fixed order, and posts the frame. drawPriceLine stores each minute's screen point in
 * pointInfoList. Touch handling maps a finger X back to one of those points, draws a crosshair and
 * writes that minute's values into four TextViews the caller supplies. A suspended-trading flag
 * switches to a flat chart at the previous close and turns touch handling off.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PointInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 大盘个股分时图VIEW
 */
public class SingleStockLargeView extends SurfaceView implements SurfaceHolder.Callback {
	// 主要框体变量
	private static final int BORDER_COLOR = 0xFF888888; // 表格线默认颜色：灰色
	private static final int PRICE_LINE_COLOR = 0xFF0066FF; // 分时线默认颜色：蓝色
	private static final int AVERAGE_PRICE_LINE_COLOR = 0xFFF4BE04; // 均价线默认颜色
	private static final int Y_TITLE_RED = 0xFFFD2D11; // Y轴涨的时候坐标默认颜色
	private static final int Y_TITLE_GREEN = 0xFF287F2A; // Y轴跌的时候坐标默认颜色
	private static final int Y_TITLE_GRAY = 0xFF888888; // Y轴平盘时坐标默认颜色
	private static final int VIEW_BG_COLOR = 0xFFF6F6F6; // 默认底色：浅灰白色
	private static final float DEFAULT_LINE_WIDTH = 2; // 默认画线宽度
	private static final int VALUME_RED = 0xFFCF211D; // 成交量红色
	private static final int VALUME_GREEN = 0xFF177738; // 成交量绿色

	// 坐标变量
	public static final PathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(new float[]{3, 3, 3, 3}, 1); // 虚线的间隔设置
	/**
	 * The left and right margins hold the price labels and the percentage labels outside both
	 * chart boxes; initData places the right-hand labels 10 px into the right margin.
	 */
	private static final float DEFAULT_LEFT_MARGIN = 80; // X轴起笔的默认位置
	private static final float DEFAULT_RIGHT_MARGIN = 80; // 右边默认空余空间
	/**
	 * unit divides volumes before they are scaled; at 1 it leaves them unchanged.
	 */
	private static final int DEFAULT_UNIT = 1;

	private static final float DEFAULT_XTEXT_TOP_MARGIN = 36; // X轴文字的上边距
	private static final float DEFAULT_LEGEND_TOP_MARGIN = 8; // 图例的上边距
	/**
	 * With yTTextMargin 13 and the grid's top margin 8, each Y label's baseline sits 5 px below
	 * its grid line.
	 */
	private static final float DEFAULT_YTTEXT_MARGIN = 13; // Y轴文字显示位置的位置上下的居中位置
	private static final float DEFAULT_YLTEXT_MARGIN = 10; // Y轴文字离左边的距离
	private static final float DEFAULT_YLINE_TOP_MARGIN = 8; // Y轴坐标的上外边距

		/**
		 * zhangfu and diefu are the day's high and low as percentage change from the previous
		 * close; zdfu keeps whichever has the larger magnitude, and the whole Y scale is built
		 * from it.
		 */
		private double zhangfu;
		private double diefu;
		private double zdfu; //涨跌幅度
		/**
		 * upp1 to upp5 are the percentages at the five horizontal grid lines from top to bottom;
		 * upp3 is 0 at the previous close.
		 */
		private double upp1;
		private double upp2;
		private double upp3;
		private double upp4;
		private double upp5;
		/**
		 * p1, p2, p4 and p5 are the prices at those same lines; the middle line's price is read
		 * straight from getYesterday, so there is no p3.
		 */
		private double p1; //价格
		private double p2;
		private double p4;
		private double p5;

		private String date; //交易时间
		private static final int DEFAULT_AVERAGE_TEXT_WIDTH = 120; //默认均线文字的长度
		private static final int DEFAULT_NOW_TEXT_WIDTH = 120; //默认分时线文字的长度

		private static final int DEFAULT_AVERAGE_LEGEND_WIDTH = 30; //均线图示的长度
		private static final int DEFAULT_NOW_LEGEND_WIDTH = 30; //分时图示的长度
		private static final int DEFAULT_LEGENDHIGHT = 30; // 图例的高度
		private static final float DEFAULT_FILL_LINE_BLANK = 1; // 填充线间隔的默认长短
		private static final int FILL_COLOR = 0x773399FF; // 分时图下面的填充色默认颜色：半透明蓝色

		private static final float DEFAULT_LEGENDRADIUS = 7; //图例圆的大小
		private static final float DEFAULT_TEXT_RIGHT_BORDER_MARGIN = 10; // 数字距离边的偏移
		private static final int DEFAULT_INDICATOR_TEXT_WIDTH = 50; //Indicator的长度

		/**
		 * Layout fields in pixels, recomputed by initData from the current view size and read by
		 * every draw step, so initData has to run at the start of each paint.
		 */
		private float bRecHeight; // 成交量矩形的高度
		private float yLineBlank; // Y坐标轴的间隔线
		private float yRTextMargin;
		private float xBTextMargin;
		private float xLineBlank; // X坐标的间隔线空间
		private float topRecHeight; // 分时线矩形的高度
		private float topRecWidth; // 分时线矩形的总长度，等于X坐标线的总长度
		private float bRecWidth; // 成交量矩形的总长度，等于X坐标线的总长度
		//
		private int textSize =18; // 文字默认字体大小
		/**
		 * The X axis always has 240 slots whatever the list length, so a list covering part of the
		 * day leaves the right side of the box empty.
		 */
		private int maxPointNum =240; // 默认情况下，X轴上面最大点数
		private float leftMargin = DEFAULT_LEFT_MARGIN; // X轴起笔的默认位置
		private float rightMargin = DEFAULT_RIGHT_MARGIN; // 右边默认空余空间
		private float yLTextMargin = DEFAULT_YLTEXT_MARGIN; // Y轴文字离左边的距离
		private float yLineTopMargin = DEFAULT_YLINE_TOP_MARGIN; // Y轴坐标的上外边距
		private float yTTextMargin = DEFAULT_YTTEXT_MARGIN; // Y轴文字显示位置的位置上下的居中位置
		private int unit = DEFAULT_UNIT; // 成交量单位
		/**
		 * scale only divides the top volume label in drawTurnoverData; drawValume sizes the bars
		 * against the undivided maximum.
		 */
		private float scale = 1.4f; // 成交量刻度的缩放比例
		private int maxStickDataNum = 240; // 成交量的最大显示数量
	//
		private int legendHight = DEFAULT_LEGENDHIGHT; // 图例的高度
		private int averageTextWidth = DEFAULT_AVERAGE_TEXT_WIDTH; //默认均线文字的长度
		private int nowTextWidth = DEFAULT_NOW_TEXT_WIDTH; //默认分时线文字的长度
		private int averageLegendWidth = DEFAULT_AVERAGE_LEGEND_WIDTH; //默认均线图示的长度
		private int nowLegendWidth = DEFAULT_NOW_LEGEND_WIDTH; //分时图示的长度
		private float lengendRadius =DEFAULT_LEGENDRADIUS;//图例圆的大小
		private float lengendTopMargin = DEFAULT_LEGEND_TOP_MARGIN;
	//
		private int circleRadius =6; //圆圈的大小
		private int indicatorTextWidth = DEFAULT_INDICATOR_TEXT_WIDTH;

		/**
		 * Vertical spacing between the horizontal strokes drawFill uses to shade under the price
		 * line; drawFill casts it to int.
		 */
		private float fillLineBlank = DEFAULT_FILL_LINE_BLANK; // 填充线间隔的默认长短
		private boolean isFinish = true;

		/**
		 * The four TextViews must be set before the first touch, because changeData and reSetData
		 * write to them without null checks.
		 */
		private TextView tvNow;
		private TextView tvUp;
		private TextView tvUppercent;
		private TextView tvVolume;
		/**
		 * Holds a canvas only between lockCanvas and unlockCanvasAndPost; every draw method paints
		 * through this field.
		 */
		private Canvas canvas;

		/**
		 * Tap time, view id and tap count kept between calls of doDoubleClick.
		 */
		private long mFirstClick;
		private int mFirstId;
		private int mCount;
		private long mLastClick;

		/**
		 * Volume range refreshed by drawTurnoverData and read afterwards by drawValume.
		 */
		private double maxVolumeNum;
		private double minVolumeNum;
		private double keduVolume;//成交量的刻度

		/**
		 * Finger position from the latest DOWN or MOVE event; drawIndicator turns currentX into a
		 * slot index.
		 */
		private float currentX; //当前点击的X坐标
		private float currentY;
		private PriceInfo priceInfo;
		private ArrayList<MinuteInfo> minuteInfoList;
		/**
		 * Rebuilt on every drawPriceLine with one entry per minute in list order, so entry i
		 * belongs to minute i; drawFill and drawIndicator read it.
		 */
		private ArrayList<PointInfo> pointInfoList;
		private PathEffect dashEffect = DEFAULT_DASH_EFFECT;
		private SurfaceHolder surfaceHolder;

		/**
		 * Selects drawTingPaiFenShi instead of drawNomalFenShi and makes onTouchEvent ignore
		 * gestures.
		 */
		private boolean tingPaiState; //停牌状态标示

	/**
	 * This constructor neither fetches the holder nor registers the callback, so surfaceHolder
	 * stays null unless setSurfaceHolder is called, and drawTimeSharingPlan then draws nothing.
	 */
	public SingleStockLargeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The first paint happens here once the surface exists, so the data setters need to have run
	 * before this point for the chart to show data.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		drawTimeSharingPlan();
	}

	/**
	 * Nothing is redrawn on a size change; the layout is recomputed only when a later paint runs
	 * initData.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}

	/**
	 * The only constructor that takes the holder and registers this view as its callback; it is
	 * the one Android layout inflation uses, so only views built through it paint on
	 * surfaceCreated.
	 */
	public SingleStockLargeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		this.setFocusable(true);
	}

	/**
	 * Leaves surfaceHolder null, like the three-argument constructor.
	 */
	public SingleStockLargeView(Context context) {
		super(context);
	}


	/**
	 * drawData catches its own exceptions, so unlockCanvasAndPost is still reached after a failed
	 * drawing step and the surface is released.
	 */
	public void drawTimeSharingPlan() {
		if (surfaceHolder != null){
			canvas = surfaceHolder.lockCanvas();
			drawData(0) ;
			surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * drawType matters only for the normal chart. An exception from any step is logged and ends
	 * the paint, leaving the steps after it undrawn in that frame.
	 */
	private void drawData(int drawType) {
		try {
			if (tingPaiState){
				drawTingPaiFenShi();
			}else {
				drawNomalFenShi(drawType);
			}
		} catch (Exception e) {
			Logger.info(getClass(), "画分时图异常!");
		}
	}

	/**
	 * The order is required. drawYData sets p1 to p5 before both price lines use them,
	 * drawPriceLine builds pointInfoList before drawFill reads it, and drawTurnoverData sets the
	 * volume range before drawValume. The half-transparent fill goes after the price line and
	 * before the average line, so it tints the price line while the average line stays on top.
	 */
	private void drawNomalFenShi(int drawType) {
		initData();

		drawSurfaceViewBg();
		// drawType 1 comes from drawIndicator, which writes the crosshair time into this strip.
		if (drawType == 0){
			drawLegend();
		}
		drawBorder();
		drawYData();
		drawXData();
		drawYDataLine();
		drawYThreeDataLine();
		drawXDataLine();
		drawTimeShare();
		drawTurnoverData();
		drawPriceLine();
		drawFill();
		drawAveragePriceLine();
		drawValume();
	}

	/**
	 * The suspended chart skips the legend and drawYData, and draws no volume bars or volume
	 * label; drawTingBaiData sets every level to the previous close and writes grey labels.
	 */
	private void drawTingPaiFenShi() {
		initData();

		drawSurfaceViewBg();
		drawBorder();
		drawXData();
		drawYDataLine();
		drawYThreeDataLine();
		drawXDataLine();
		drawTimeShare();
		drawTingPaiPrice();
		drawTingPaiAverage();
		drawTingBaiData();
	}

	/**
	 * Example for a 1080 x 800 view: topRecWidth 920, topRecHeight 496, yRTextMargin 1010,
	 * xLineBlank 230, yLineBlank (496 - 16) / 4 = 120, xBTextMargin 562, bRecHeight 160. The price
	 * box then spans y 30 to 526, the time labels sit at 562 and the volume box spans 640 to 800.
	 */
	public void initData() {
		//初始化数据
		topRecWidth = this.getWidth() - leftMargin - rightMargin;
		topRecHeight = this.getHeight() * 0.62f;
		yRTextMargin = this.getWidth() - rightMargin + 10;
		xLineBlank = (topRecWidth) / 4;
		yLineBlank = (topRecHeight - yLineTopMargin *2) / 4;
		xBTextMargin = topRecHeight + legendHight+36;
		bRecHeight = this.getHeight() * 0.2f;
		bRecWidth = topRecWidth;
	}

	/**
	 * 设置默认底色
	 */
	public void drawSurfaceViewBg() {
		// Covers the whole view so nothing from an earlier frame shows through the new one.
		Paint paint = new Paint();
		paint.setColor(VIEW_BG_COLOR);
		paint.setAntiAlias(true);
		int left = 0;
		int top = 0;
		int right = this.getWidth();
		int bottom = this.getHeight();
		canvas.drawRect(left, top, right, bottom, paint);
	}

	/**
	 * 画出分时图的图例
	 */
	private void drawLegend() {
		// priceInfo must be non-null here. Because the legend is drawn right after the background,
		// a null priceInfo throws below, drawData logs it, and only the background appears.
		Paint paint = new Paint();
		paint.setColor(Y_TITLE_GRAY);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		// The baseline at legendHight / 2 = 15 keeps the date inside the strip above the price
		// box.
		canvas.drawText(DateUtil.getStringDate(date), leftMargin, legendHight / 2, paint);

		// Shows the average price of the last minute record, or "0.00" when the list is null or
		// empty.
		String averagePrice ="0.00";
		if (minuteInfoList != null && minuteInfoList.size() > 0){
			int size = minuteInfoList.size()-1;
			MinuteInfo minuteInfo =minuteInfoList.get(size);
			 averagePrice  =DateFormatUtil.twoPointForDouble(minuteInfo.getAvgPrice());

		}
		//均线文字长度
		float averageTextWidth = paint.measureText(" 均线 " + averagePrice);
		//均线文字显示
		canvas.drawText(" 均线 " + averagePrice,
				this.getWidth() - rightMargin -averageTextWidth, legendHight / 2, paint);
		//均线图例显示
		Paint paint1 = new Paint();
		paint1.setColor(AVERAGE_PRICE_LINE_COLOR);
		paint1.setAntiAlias(true);
		// The legend is laid out right to left from the price box's right edge: average text, its
		// dot half a legend width further left, then the current-price text, then its dot; both
		// dots sit at y = lengendTopMargin.
		canvas.drawCircle(this.getWidth()-rightMargin - averageTextWidth - averageLegendWidth/2,
				lengendTopMargin , lengendRadius, paint1);

		//分时文字长度
		float nowTextWidth= paint.measureText(" 分时 " + DateFormatUtil.twoPointForDouble(priceInfo.getNow()));
		//分时文字显示
		canvas.drawText (" 分时 " + DateFormatUtil.twoPointForDouble(priceInfo.getNow()),
				this.getWidth() - rightMargin - averageTextWidth -averageLegendWidth -nowTextWidth, legendHight / 2, paint);
		//分时图例
		Paint paint2 = new Paint();
		paint2.setColor(PRICE_LINE_COLOR);
		paint2.setAntiAlias(true);
		canvas.drawCircle(this.getWidth()-rightMargin - averageTextWidth -averageLegendWidth - nowTextWidth - nowLegendWidth/2,
				lengendTopMargin, lengendRadius, paint2);
	}


	/**
	 * 画边框
	 */
	public void drawBorder() {
		// Outlines the price box from y = legendHight to legendHight + topRecHeight, between the
		// two margins.
		Paint paint = new Paint();
		paint.setColor(BORDER_COLOR);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin, legendHight, this.getWidth() - rightMargin ,
				legendHight, paint);
		canvas.drawLine(this.getWidth() - rightMargin , legendHight, this.getWidth()
				- rightMargin , topRecHeight + legendHight, paint);
		canvas.drawLine(leftMargin, legendHight + topRecHeight, this.getWidth()
				- rightMargin , legendHight +topRecHeight, paint);
		canvas.drawLine(leftMargin, legendHight, leftMargin, topRecHeight
				+ legendHight, paint);

	}

	/**
	 * 计算Y轴数据
	 */
	public void drawYData() {
		// 计算坐标
		if (priceInfo != null) {
			// 计算Y坐标数据
			zhangfu = (priceInfo.getHigh() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
			// Example with previous close 10, high 10.5 and low 9.8: zhangfu = 5, diefu = -2, so
			// zdfu = 5. On equal magnitudes diefu is chosen.
			diefu = (priceInfo.getLow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
			// 大则赋值给初始化
			if (Math.abs(zhangfu) > Math.abs(diefu)) {
				zdfu = zhangfu;
			} else {
				zdfu = diefu;
			}
			// Both branches give upp1 = |zdfu| and upp5 = -|zdfu| with halves between; for example
			// zdfu = -3 gives 3, 1.5, 0, -1.5, -3.
			if (zdfu > 0) {
				upp1 = zdfu;
				upp2 = upp1 / 2;
				upp3 = 0;
				upp4 = -upp2;
				upp5 = -upp1;
			} else {
				upp5 = zdfu;
				upp4 = upp5 / 2;
				upp3 = 0;
				upp2 = Math.abs(upp4);
				upp1 = Math.abs(upp5);
			}
			// 绘制y坐标数字
			// p1,p2用来绘制y坐标轴左边文字
			p1 = priceInfo.getYesterday() + priceInfo.getYesterday() * upp1 / 100;
			// Turns the percentages back into prices: with previous close 10 and zdfu 5, p1 =
			// 10.5, p2 = 10.25, p4 = 9.75 and p5 = 9.5. The day's extreme therefore lands exactly
			// on an outer grid line.
			p2 = priceInfo.getYesterday() + priceInfo.getYesterday() * upp2 / 100;
			p4 = priceInfo.getYesterday() + priceInfo.getYesterday() * upp4 / 100;
			p5 = priceInfo.getYesterday() + priceInfo.getYesterday() * upp5 / 100;

			drawYlineValue();
		}
	}

	/**
	 * 绘制Y坐标刻度数值,包括左边的昨收价和右面的涨跌幅.分停牌和非停排绘制
	 */
	private void drawYlineValue() {

		// Row k, for k from 0 to 4, has its baseline at yTTextMargin + legendHight + k *
		// yLineBlank, with the price on the left and the percentage on the right. One paint is
		// reused, so each setColor call colours every label after it until the next call.
		if (tingPaiState) {

			Paint paint = new Paint();
			paint.setColor(BORDER_COLOR);
			paint.setAntiAlias(true);
			paint.setTextSize(textSize);
			// 绘制Y坐标轴左边文字
			canvas.drawText(DateFormatUtil.twoPointForDouble(p1), yLTextMargin, yTTextMargin + legendHight, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(p2), yLTextMargin, yTTextMargin + legendHight + yLineBlank,
					paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(priceInfo.getYesterday()), yLTextMargin, yTTextMargin
					+ legendHight + yLineBlank * 2, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(p4), yLTextMargin, yTTextMargin +  legendHight + yLineBlank * 3,
					paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(p5), yLTextMargin, yTTextMargin +  legendHight + yLineBlank * 4,
					paint);

			// 绘制Y坐标轴右边文字
			canvas.drawText(DateFormatUtil.twoPointForDouble(upp1) + "%", yRTextMargin, yTTextMargin + legendHight, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(upp2) + "%", yRTextMargin, yTTextMargin + legendHight
					+ yLineBlank, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(upp3) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank
					* 2, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(upp4) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank
					* 3, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(upp5) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank
					* 4, paint);

		} else {

			Paint paint = new Paint();
			// Normal colouring: red for the two rows above the previous close, grey for the middle
			// row, green for the two rows below.
			paint.setColor(Y_TITLE_RED);
			paint.setAntiAlias(true);
			paint.setTextSize(textSize);
			// 绘制Y坐标轴左边文字
			canvas.drawText(DateFormatUtil.twoPointForDouble(p1), yLTextMargin, yTTextMargin + legendHight, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(p2), yLTextMargin, yTTextMargin + legendHight + yLineBlank,
					paint);

			paint.setColor(Y_TITLE_GRAY);
			canvas.drawText(DateFormatUtil.twoPointForDouble(priceInfo.getYesterday()), yLTextMargin, yTTextMargin
					+ legendHight + yLineBlank * 2, paint);

			paint.setColor(Y_TITLE_GREEN);
			canvas.drawText(DateFormatUtil.twoPointForDouble(p4), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 3,
					paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(p5), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 4,
					paint);

			// 绘制Y坐标轴右边文字
			paint.setColor(Y_TITLE_RED);
			canvas.drawText(DateFormatUtil.twoPointForDouble(upp1) + "%", yRTextMargin, yTTextMargin + legendHight, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(upp2) + "%", yRTextMargin, yTTextMargin + legendHight
					+ yLineBlank, paint);

			paint.setColor(Y_TITLE_GRAY);
			canvas.drawText(DateFormatUtil.twoPointForDouble(upp3) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank
					* 2, paint);

			paint.setColor(Y_TITLE_GREEN);
			canvas.drawText(DateFormatUtil.twoPointForDouble(upp4) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank
					* 3, paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(upp5) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank
					* 4, paint);
		}
	}

	/**
	 * 绘制X坐标刻度数值
	 */
	public void drawXData() {
		// Fixed session times are drawn at the quarter grid positions; the offsets 20, 44 and 40
		// move each label left of its line, while the first starts at the left border.
		Paint paint = new Paint();
		paint.setColor(Y_TITLE_GRAY);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);

		canvas.drawText("09:30", leftMargin , xBTextMargin, paint);
		canvas.drawText("10:30", leftMargin + xLineBlank - 20, xBTextMargin, paint);
		canvas.drawText("11:30/13:00", leftMargin + xLineBlank * 2 -44, xBTextMargin, paint);
		canvas.drawText("14:00", leftMargin + xLineBlank * 3 -20, xBTextMargin, paint);
		canvas.drawText("15:00", leftMargin + xLineBlank * 4 -40, xBTextMargin, paint);
	}

	/**
	 * 画Y轴间隔线
	 */
	public void drawYDataLine() {
		// Dashed lines at rows 0, 1, 3 and 4; row 2, the previous close, is drawn by
		// drawYThreeDataLine with a 1.5 px stroke.
		Paint paint = new Paint();
		paint.setColor(BORDER_COLOR);
		paint.setAntiAlias(true);
		paint.setPathEffect(dashEffect);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight , this.getWidth() - rightMargin
				, yLineTopMargin + legendHight, paint);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank, this.getWidth()
				- rightMargin, yLineTopMargin + legendHight + yLineBlank, paint);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 3, this.getWidth()
				- rightMargin, yLineTopMargin + legendHight + yLineBlank * 3, paint);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 4, this.getWidth()
				- rightMargin, yLineTopMargin + legendHight + yLineBlank * 4, paint);

	}

	/**
	 * Y轴第三条直线
	 */
	public void drawYThreeDataLine() {
		Paint paint = new Paint();
		paint.setStrokeWidth(1.5f);
		paint.setColor(BORDER_COLOR);
		paint.setAntiAlias(true);
		paint.setPathEffect(dashEffect);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 2, this.getWidth()
				- rightMargin, yLineTopMargin + legendHight  + yLineBlank * 2, paint);

	}

	/**
	 * 画X轴间隔线
	 */
	public void drawXDataLine() {
		// Three dashed verticals at quarter widths; drawBorder supplies the outer two.
		Paint paint = new Paint();
		paint.setColor(BORDER_COLOR);
		paint.setAntiAlias(true);
		paint.setPathEffect(dashEffect);
		canvas.drawLine(leftMargin + xLineBlank, legendHight, leftMargin + xLineBlank,
				topRecHeight + legendHight, paint);
		canvas.drawLine(leftMargin + xLineBlank * 2, legendHight , leftMargin + xLineBlank
				* 2, topRecHeight + legendHight, paint);
		canvas.drawLine(leftMargin + xLineBlank * 3, legendHight, leftMargin + xLineBlank
				* 3, topRecHeight + legendHight, paint);

	}

	/**
	 * 画分时线线
	 */
	public void drawPriceLine() {
		// With a null list no line is drawn, and pointInfoList keeps the points from the previous
		// paint.
		if (minuteInfoList == null) {
			return;
		}
		Paint paint = new Paint();
		paint.setColor(PRICE_LINE_COLOR);
		paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		double nowPrice;// 当前价格
		// 相邻两点之间留1的间隔
		float lineLength = topRecWidth / maxPointNum - 1;
		float startX = leftMargin + lineLength / 2;
		float valueY;
		PointF ptFirst = null;
		PointInfo pointInfo;
		pointInfoList = new ArrayList<PointInfo>();
		for (int i = 0; i < minuteInfoList.size(); i++) {
			MinuteInfo minuteInfo = minuteInfoList.get(i);
			// The price maps linearly onto the grid, with p1 on the top line and p5 on the bottom
			// line. Example: with p1 10.5, p5 9.5, topRecHeight 496 and legendHight 30, price
			// 10.25 gives (1 - 0.75) * 480 + 38 = 158, which is the second grid line.
			nowPrice = minuteInfo.getNow();
			// 计算曲线所在点的Y坐标
			valueY = (float) ((1 - (nowPrice - p5) / (p1 - p5))
					* (topRecHeight - yLineTopMargin * 2))
					+ yLineTopMargin + legendHight ;
			// 如果当前Y比最小的Y坐标还小，则赋值为最小的Y坐标
			// 如果当前Y比最大的Y坐标还大，则赋值为最大的Y坐标
			if (valueY < yLineTopMargin + legendHight) {
				valueY = yLineTopMargin + legendHight;
			}
			if (valueY > yLineTopMargin + legendHight + yLineBlank * 4) {
				valueY = yLineTopMargin + legendHight + yLineBlank * 4;
			}
			// The first point gets a flat stub from the left border so the line starts at the box
			// edge; each later point is joined to the one before it.
			if (i == 0) {
				canvas.drawLine(leftMargin, valueY, startX, valueY, paint);
			} else if (i > 0) {
				canvas.drawLine(ptFirst.x, ptFirst.y, startX, valueY, paint);
			}

			ptFirst = new PointF(startX, valueY);
			// 保存当前点的X坐标Y坐标及当前分时间价格点
			pointInfo = new PointInfo(ptFirst.x, ptFirst.y, minuteInfo);
			pointInfoList.add(pointInfo);
			// Steps by lineLength + 1; drawAveragePriceLine and drawIndicator use the same step,
			// which keeps the average line and the crosshair slots aligned with these points.
			startX = startX + lineLength + 1;
		}

	}

	/**
	 * 画分时线下的颜色填充块
	 */
	private void drawFill(){
		// Each pair of neighbouring points is shaded as a band from the price box's bottom up to
		// the higher of the two points, so nothing is shaded past the last point.
		if (pointInfoList != null && pointInfoList.size() >0){
			Paint paint = new Paint();
			paint.setColor(FILL_COLOR);
			paint.setAntiAlias(true);
			float startX =0;
			float endX = 0;
			float startY = 0;
			float endY = 0;
			float bigY;
			int lineNum;
			float fillY;
			PointInfo pointInfo1;
			PointInfo pointInfo2;
			float fillHighY = legendHight + topRecHeight;
			for (int i =0; i < pointInfoList.size()-1; i++){
				pointInfo1 = pointInfoList.get(i);
				pointInfo2 = pointInfoList.get(i+1);
				startX = pointInfo1.getStartX();
				startY = pointInfo1.getValueY();
				endX = pointInfo2.getStartX();
				endY = pointInfo2.getValueY();
				if (startY > endY){
					bigY = endY;
				} else {
					bigY = startY;
				}
				// Example: fillHighY 526 and bigY 158 give lineNum 368, so strokes are drawn at y
				// 525 down to 159, one per pixel while fillLineBlank is 1.
				lineNum =((int)((fillHighY) - bigY))/(int)fillLineBlank;
				for (int j =1; j< lineNum; j++){
					fillY = (fillHighY -j * fillLineBlank);
					canvas.drawLine(startX, fillY, endX, fillY, paint);
				}
			}
		}
	}

	/**
	 * 初始化停牌Y轴坐标
	 */
	private void initTingPai() {
		// Sets every level to the previous close and every percentage to 0. Each suspended step
		// calls it before using these fields; a null priceInfo leaves the old values in place.
		if (priceInfo != null) {
			zdfu = 0 ;
			upp1 = zdfu;
			upp2 = zdfu;
			upp3 = zdfu;
			upp4 = zdfu;
			upp5 = zdfu;
			p1 = priceInfo.getYesterday();
			p2 = priceInfo.getYesterday();
			p4 = priceInfo.getYesterday();
			p5 = priceInfo.getYesterday();
		}

	}

	/**
	 * 绘制停牌时分时线
	 */
	private void drawTingPaiPrice() {
		// Ignores minute data and draws a flat line along the middle grid line.
		initTingPai();
		Paint paint = new Paint();
		paint.setColor(PRICE_LINE_COLOR);
		paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 2,
				this.getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 2, paint);
	}

	/**
	 * 绘制停牌时均线
	 */
	private void drawTingPaiAverage() {
		// This line covers exactly the same pixels as drawTingPaiPrice with the same width, so on
		// a suspended chart its colour is the one that shows.
		initTingPai();
		Paint paint = new Paint();
		paint.setColor(AVERAGE_PRICE_LINE_COLOR);
		paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 2, this.getWidth()
				- rightMargin, yLineTopMargin + legendHight + yLineBlank * 2, paint);

	}

	/**
	 * 绘制停排时的Y坐标刻度数值
	 */
	public void drawTingBaiData() {
		initTingPai();
		drawYlineValue();
	}

	/**
	 * 画均价线
	 */
	public void drawAveragePriceLine() {
		// Uses the same linear mapping, clamping and slot stepping as drawPriceLine, but records
		// no points for the crosshair.
		Paint paint = new Paint();
		paint.setColor(AVERAGE_PRICE_LINE_COLOR);
		paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		// 相邻两点之间留1的间隔
		float lineLength = topRecWidth / maxPointNum - 1;
		float startX = leftMargin + lineLength / 2;
		float valueY;
		PointF ptFirst = null;
		if (minuteInfoList != null) {
			for (int i = 0; i < minuteInfoList.size(); i++) {
				MinuteInfo minuteInfo = minuteInfoList.get(i);
				double averagePrice = minuteInfo.getAvgPrice();

				// Minutes whose average is not positive are skipped but still advance startX, so
				// the following average points stay aligned with their minutes on the price line.
				if (averagePrice > 0) {
					// 计算曲线所在点的Y坐标
					valueY = (float) ((1 - (averagePrice- p5) / (p1 - p5))
							* (topRecHeight - yLineTopMargin *2))
							+ yLineTopMargin + legendHight ;
					// 如果当前Y比最小的Y坐标还小，则赋值为最小的Y坐标
					// 如果当前Y比最大的Y坐标还大，则赋值为最大的Y坐标
					if (valueY < yLineTopMargin + legendHight) {
						valueY = yLineTopMargin + legendHight;
					}
					if (valueY > yLineTopMargin + legendHight + yLineBlank * 4) {
						valueY = yLineTopMargin + legendHight  + yLineBlank * 4;
					}
					if (i == 0) {
						canvas.drawLine(leftMargin, valueY, startX, valueY, paint);
					} else if (ptFirst != null) {
						canvas.drawLine(ptFirst.x, ptFirst.y, startX, valueY, paint);
					}

					ptFirst = new PointF(startX, valueY);
				}
				startX = startX + lineLength + 1;

			}
		}
	}

	/**
	 * 绘制X轴坐标下相应的成交量柱状图
	 */
	public void drawValume() {

		// Bars share the volume box width and step by stickWidth + 1 from leftMargin + 1; with
		// bRecWidth 920 the width is about 2.83.
		float highY = 0f;
		float lowY = getHeight();
		float stickX;
		float stickWidth;
		stickWidth = bRecWidth / maxStickDataNum - 1;
		stickX = leftMargin + 1;
		Paint mPaintStick= new Paint();
		double nowPrice;
		double foreMinutePrice;
		MinuteInfo minuteInfo1;

		if (minuteInfoList != null){
			for (int i = 0; i < minuteInfoList.size(); i++) {
				MinuteInfo minuteInfo = minuteInfoList.get(i);
				double nowVolume =minuteInfo.getVolume() / unit;

				minVolumeNum = minVolumeNum / unit;

				// Maps the volume linearly from 0 at the box bottom to maxVolumeNum at its top.
				// Example: view height 800 and bRecHeight 160 with volume at half the maximum give
				// highY = 0.5 * 160 + 640 = 720; only the top is clamped.
				highY = (float) ((1 - (nowVolume - minVolumeNum) / (maxVolumeNum - minVolumeNum)) * bRecHeight)
						+ getHeight() - bRecHeight;

				if (highY < (getHeight() - bRecHeight)) {
					highY = getHeight() - bRecHeight;
				}
				// Every bar reaches down to the bottom edge of the view.
				lowY = getHeight();

				// The first minute is compared with the previous close and each later minute with
				// the minute before it; an equal price counts as up and is drawn red.
				if (i == 0){
					foreMinutePrice = priceInfo.getYesterday();

				} else {
					minuteInfo1 = minuteInfoList.get(i-1);
					foreMinutePrice = minuteInfo1.getNow();
				}
				nowPrice = minuteInfo.getNow();

				// 成交量的柱状图
				if (nowPrice >= foreMinutePrice) {
					// 涨
					mPaintStick.setColor(VALUME_RED);
				} else if (nowPrice < foreMinutePrice) {
					// 跌
					mPaintStick.setColor(VALUME_GREEN);
				}
				// Slots under 2 px wide get a 1 px line instead of a rectangle.
				if (stickWidth >= 2) {
					canvas.drawRect(stickX, Math.abs(highY), stickX + stickWidth, Math.abs(lowY), mPaintStick);
				} else {
					canvas.drawLine(stickX, Math.abs(highY), stickX, Math.abs(lowY), mPaintStick);
				}
				stickX = stickX + stickWidth + 1;
			}
		}
	}

	/**
	 * 画成交量的边框和坐标
	 */
	public void drawTimeShare() {
		// Volume box outline and solid verticals at the same quarter positions as the dashed
		// verticals of the price box.
		Paint paint = new Paint();
		paint.setColor(BORDER_COLOR);
		paint.setAntiAlias(true);
			canvas.drawLine(leftMargin, getHeight() - bRecHeight, this.getWidth()
					- rightMargin, getHeight() - bRecHeight, paint);
			canvas.drawLine(leftMargin, getHeight(), this.getWidth() - rightMargin,
					getHeight(), paint);
			canvas.drawLine(leftMargin, getHeight() - bRecHeight, leftMargin, getHeight(),
					paint);
			canvas.drawLine(this.getWidth() - rightMargin, getHeight() - bRecHeight,
					this.getWidth() - rightMargin, getHeight(), paint);
			canvas.drawLine(leftMargin + xLineBlank, getHeight() - bRecHeight, leftMargin + xLineBlank,
					getHeight(), paint);
			canvas.drawLine(leftMargin + xLineBlank * 2, getHeight() - bRecHeight, leftMargin + xLineBlank
					* 2, getHeight(), paint);
			canvas.drawLine(leftMargin + xLineBlank * 3, getHeight() - bRecHeight, leftMargin + xLineBlank
					* 3, getHeight(), paint);


	}

	/**
	 * 画成交量的刻度
	 */
	private void drawTurnoverData() {
		// Must run before drawValume, because it refreshes maxVolumeNum and minVolumeNum.
		Paint paint = new Paint();
		paint.setColor(Y_TITLE_GRAY);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);

		getMaxVolume();
		getMinVolume();

		keduVolume = (maxVolumeNum / unit / scale) ;
		// Top label example: a maximum of 280000 gives 280000 / 10000 / 1.4 = 20, labelled in 万手
		// at the bottom left.
		double theVolume = maxVolumeNum / 10000d / scale;
		canvas.drawText(DateFormatUtil.twoPointForDouble(theVolume), yLTextMargin, getHeight() - bRecHeight
				+ 14, paint);
		canvas.drawText("万手", yLTextMargin + 2, getHeight() - 5, paint);

	}

	/**
	 * 停排时成交量的刻度
	 */
	private void drawTingPaiValue() {
		// Draws "0" at the top left of the volume box and the unit "手" near its bottom.
		Paint paint = new Paint();
		paint.setColor(Y_TITLE_GRAY);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		canvas.drawText("0", yLTextMargin, getHeight() - bRecHeight + 14, paint);
		canvas.drawText("手", yLTextMargin + 2, getHeight() - 5, paint);

	}

	/**
	 * 从分时成交量中获取最大值
	 */
	private void getMaxVolume() {
		// An empty or null list leaves maxVolumeNum at its previous value, which starts at 0; with
		// one record its volume is taken directly.
		double nowVolume;
		List<Double> doubleList = new ArrayList<Double>();
		if (minuteInfoList != null){
			for (MinuteInfo minuteInfo : minuteInfoList) {
				nowVolume = minuteInfo.getVolume();
				doubleList.add(nowVolume);
			}
		}
		if (doubleList.size() > 1){
			maxVolumeNum = Collections.max(doubleList);
		} else if (doubleList.size() == 1){
			maxVolumeNum = minuteInfoList.get(0).getVolume();
		}
	}

	/**
	 * 有分时成交量时将最小值设为0
	 */
	private void getMinVolume() {
		// When any record exists the minimum is 0, so bar heights are measured from zero volume,
		// not from the day's smallest minute.
		double nowVolume;
		List<Double> doubleList = new ArrayList<Double>();
		if (minuteInfoList != null){
			for (MinuteInfo minuteInfo : minuteInfoList) {
				nowVolume = minuteInfo.getVolume();
				doubleList.add(nowVolume);
			}
		}
		if (doubleList.size() > 1){
			minVolumeNum = 0;
		} else if (doubleList.size() == 1){
			minVolumeNum = 0;
		}
	}

	/**
	 * Returns true even when suspended, which consumes every event; receiving ACTION_DOWN this way
	 * is what lets the later MOVE and UP events arrive here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!tingPaiState) {
			int eventaction = event.getAction(); // 触碰类型

			int downX = (int) event.getX();
			int downY = (int) event.getY();

			switch (eventaction) {
				case MotionEvent.ACTION_DOWN: // 按下
				case MotionEvent.ACTION_MOVE: // 移动

					currentX = downX;
					currentY = downY;
					drawIndicator();
					break;

				// Lifting or cancelling repaints the full chart with its legend, which removes the
				// crosshair, and puts the day's values back into the TextViews.
				case MotionEvent.ACTION_UP: // 松开
				case MotionEvent.ACTION_CANCEL:
					clearCavas();
					reSetData();
					break;
			}
		}

		return true;
	}

	// 双击关闭页面
	private void doDoubleClick() {
		// A tap more than 300 ms after the stored first tap resets the count. A second tap within
		// 300 ms finishes the host, which has to be a BigStockChartActivity for the cast to
		// succeed.
		if (mFirstClick != 0 && mFirstId != 0) {
			long ddd = (System.currentTimeMillis() - mFirstClick);
			if (ddd > 300) {
				mCount = 0;
				mFirstId = 0;
			}
		}
		mCount++;
		if (mCount == 1) {
			mFirstClick = System.currentTimeMillis();
			mFirstId = getId();
		} else if (mCount == 2) {

			mLastClick = System.currentTimeMillis();
			if (mLastClick - mFirstClick < 300) {
				((BigStockChartActivity)getContext()).finish();
			}
		}
	}

	/**
	 * 画分时点的指示线
	 */
	private void drawIndicator(){

		// The whole chart is redrawn with drawType 1, which leaves out the legend, before the
		// crosshair is drawn on top. drawData and the crosshair both paint through the canvas
		// field.
		canvas = surfaceHolder.lockCanvas();
		drawData(1);
		Paint paint = new Paint();
		paint.setColor(0xFF000000);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
		paint.setTextSize(textSize);
		float lineLength =topRecWidth / maxPointNum - 1;
		float xLength = currentX -leftMargin;
		// Turns the touch X into a slot index by slot width (lineLength plus the 1 pixel gap). Only
		// the point drawn in that slot gets the crosshair, so the lunch break needs no remapping.
		int slot = (int)(xLength / (lineLength + 1));
		PointInfo pointInfo;

		// Example: slot width 3.83, leftMargin 80 and a touch at x 500 give 420 / 3.83 = slot 109.
		// A touch up to one slot left of the border truncates toward zero to slot 0.
		if (pointInfoList != null && slot >= 0 && slot < pointInfoList.size()){
			pointInfo = pointInfoList.get(slot);
			// 竖线x坐标
			canvas.drawLine(pointInfo.getStartX(), legendHight, pointInfo.getStartX(),
					this.getHeight(), paint);

			canvas.drawLine(leftMargin, pointInfo.getValueY(), getWidth() - rightMargin,
					pointInfo.getValueY(), paint);

			canvas.drawText(DateFormatUtil.twoPointForDouble(pointInfo.getMinuteInfo().getNow()), yLTextMargin, pointInfo.getValueY()
					+ yTTextMargin / 2, paint);

			// This local zdfu hides the field, so working out the crosshair's percentage leaves
			// the chart's Y scale unchanged.
			double zdfu = (pointInfo.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
			canvas.drawText(DateFormatUtil.twoPointForDouble(zdfu) + "%", yRTextMargin, pointInfo.getValueY()
					+ yTTextMargin / 2, paint);

			paint.setColor(0xFFC8F2F2);
			canvas.drawCircle(pointInfo.getStartX(), pointInfo.getValueY(), circleRadius, paint);

			String strTime =DateUtil.getTimeByMinute(pointInfo.getMinuteInfo().getMinute());
			// Starts the time text half of indicatorTextWidth, 25 px, left of the crosshair so it
			// sits roughly centred over it.
			float startX = pointInfo.getStartX() - indicatorTextWidth / 2;
			paint.setColor(0xFF000000);
			canvas.drawText(strTime, startX , legendHight/2 + 5, paint);
			changeData(pointInfo);
		}
		surfaceHolder.unlockCanvasAndPost(canvas);
	}

	/**
	 * 改变数据
	 * @param pointInfo
	 */
	private void changeData(PointInfo pointInfo){
		// The price, change and percentage are all worked out against priceInfo's previous close,
		// so priceInfo must be set.
		tvNow.setText(DateFormatUtil.twoPointForDouble(pointInfo.getMinuteInfo().getNow()));
		double zdfu = (pointInfo.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
		// zd is the plain price difference. The sign of zdfu decides the colour and the "+" prefix,
		// and zero is shown in green without a prefix.
		double zd = pointInfo.getMinuteInfo().getNow() - priceInfo.getYesterday();
		if (zdfu >0){
			tvUp.setTextColor(0xFFA43128);
			tvUp.setText("+"+ DateFormatUtil.twoPointForDouble(zd));
		} else {
			tvUp.setTextColor(Y_TITLE_GREEN);
			tvUp.setText(DateFormatUtil.twoPointForDouble(zd));
		}

		if (zdfu >0){
			tvUppercent.setTextColor(0xFFA43128);
			tvUppercent.setText("+"+ DateFormatUtil.twoPointForDouble(zdfu) + "%");
		} else {
			tvUppercent.setTextColor(Y_TITLE_GREEN);
			tvUppercent.setText(DateFormatUtil.twoPointForDouble(zdfu) +"%");
		}
		double volume = pointInfo.getMinuteInfo().getVolume();
		// Volumes below 10000 are shown as a whole number of 手; larger ones are divided by 10000
		// and shown in 万手, so 23456 passes 2.3456 to twoPointForDouble.
		if (volume < 10000) {
			tvVolume.setText((int) volume +"手");
		} else {
			tvVolume.setText(DateFormatUtil.twoPointForDouble(volume/10000) +"万手");
		}
		tvNow.invalidate();
		tvUp.invalidate();
		tvUppercent.invalidate();
		tvVolume.invalidate();
	}

	/**
	 * 点击结束恢复数据
	 */
	private void reSetData(){
		if (priceInfo != null){
			tvNow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getNow()));
			double zdfu = (priceInfo.getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
			double zd = priceInfo.getNow() - priceInfo.getYesterday();
			if (zdfu >0){
				tvUp.setTextColor(0xFFA43128);
				tvUp.setText("+"+ DateFormatUtil.twoPointForDouble(zd));
			} else {
				tvUp.setTextColor(Y_TITLE_GREEN);
				tvUp.setText(DateFormatUtil.twoPointForDouble(zd));
			}
			if (zdfu >0){
				tvUppercent.setTextColor(0xFFA43128);
				tvUppercent.setText("+"+ DateFormatUtil.twoPointForDouble(zdfu) + "%");
			} else {
				tvUppercent.setTextColor(Y_TITLE_GREEN);
				tvUppercent.setText(DateFormatUtil.twoPointForDouble(zdfu) +"%");
			}
			// The day volume arrives as a String. Double.parseDouble throws NumberFormatException
			// on non-numeric text, and since this runs outside drawData's catch, the exception
			// leaves onTouchEvent.
			double volume =Double.parseDouble(priceInfo.getVolume()) ;
			if (volume < 10000) {
				tvVolume.setText((int) volume +"手");
			} else {
				tvVolume.setText(DateFormatUtil.twoPointForDouble(volume/10000) +"万手");
			}
			tvNow.invalidate();
			tvUp.invalidate();
			tvUppercent.invalidate();
			tvVolume.invalidate();

		}
	}

	/**
	 * Y轴指示线左右两边的空白背景
	 * @param pointInfo
	 */
	private void drawLineBac(PointInfo pointInfo){
		// Dark bands 30 px tall across both side margins, centred on the given point's Y.
		Paint paint = new Paint();
		paint.setColor(0xFF303131);
		paint.setAntiAlias(true);
		canvas.drawRect(0, pointInfo.getValueY() -15, leftMargin , pointInfo.getValueY() +15, paint);

		canvas.drawRect(this.getWidth()- rightMargin, pointInfo.getValueY()-15, getWidth()
				, pointInfo.getValueY() +15, paint);

	}

	/**
	 * x轴指示线上下两侧的空白背景
	 * @param startX
	 * @param pointInfo
	 */
	private void drawTimeBacRec(float startX, PointInfo pointInfo){
		// Dark box from startX - 20 to startX + 60 in the strip above the price box.
		Paint paint = new Paint();
		paint.setColor(0xFF303131);
		paint.setAntiAlias(true);
		canvas.drawRect(startX - 20, -5, startX +60, legendHight - 5, paint);

	}

	/**
	 * 清理画布
	 */
	private void clearCavas(){
		// Repaints everything with drawType 0, legend included; the full background erases the
		// crosshair.
		canvas = surfaceHolder.lockCanvas();
		drawData(0);
		surfaceHolder.unlockCanvasAndPost(canvas);
	}


	public ArrayList<MinuteInfo> getMinuteInfoList() {
		return minuteInfoList;
	}

	/**
	 * Setters only assign; the chart changes on the next drawTimeSharingPlan or touch.
	 */
	public void setMinuteInfoList(ArrayList<MinuteInfo> minuteInfoList) {
		this.minuteInfoList = minuteInfoList;
	}

	public PriceInfo getPriceInfo() {
		return priceInfo;
	}

	public void setPriceInfo(PriceInfo priceInfo) {
		this.priceInfo = priceInfo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public SurfaceHolder getSurfaceHolder() {
		return surfaceHolder;
	}

	/**
	 * A holder set here is not registered for callbacks, so surfaceCreated is not triggered
	 * through it.
	 */
	public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
	}

	public TextView getTvNow() {
		return tvNow;
	}

	public void setTvNow(TextView tvNow) {
		this.tvNow = tvNow;
	}


	public TextView getTvUp() {
		return tvUp;
	}

	public void setTvUp(TextView tvUp) {
		this.tvUp = tvUp;
	}

	public TextView getTvUppercent() {
		return tvUppercent;
	}

	public void setTvUppercent(TextView tvUppercent) {
		this.tvUppercent = tvUppercent;
	}

	public TextView getTvVolume() {
		return tvVolume;
	}

	public void setTvVolume(TextView tvVolume) {
		this.tvVolume = tvVolume;
	}

	public boolean isTingPaiState() {
		return tingPaiState;
	}

	/**
	 * Read only at the next paint or touch event; setting it does not repaint.
	 */
	public void setTingPaiState(boolean tingPaiState) {
		this.tingPaiState = tingPaiState;
	}
}
