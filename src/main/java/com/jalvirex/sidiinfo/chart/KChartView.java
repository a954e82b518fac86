/*
 * Draws a stock candlestick chart with a volume band beneath it, using two stacked SurfaceViews.
 * The lower surface holds the frame, grid, axis labels and touch info panel; the transparent upper
 * surface holds candles, volume bars and three moving-average lines. Data arrives through the
 * constructors, setData or updateItems. On every draw, calcuAllArgs first cuts a window of rate *
 * 50 items out of allItems around centerItemIndex and derives the price and volume scales that the
 * coordinate helpers use. One-finger scrolling shifts that window by whole item slots, a pinch
 * halves or doubles rate within 1 to 8, and each touch event forces a full redraw.
 */
package com.jalvirex.sidiinfo.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.R;

import java.util.List;

/**
 * Registers itself as the gesture listener, so the GestureDetector built in initData calls back
 * into onDown and onScroll below.
 */
public class KChartView extends FrameLayout implements GestureDetector.OnGestureListener {

	/**
	 * Holds margins, colours, line widths and font sizes; initData falls back to a default
	 * KChartConf2 when none is given.
	 */
	KChartConf2 _conf;
	/**
	 * Visible window, a subList view over allItems rebuilt on each draw; its size sets itemCount.
	 */
	List<KChartItem> _items;
	
	private float xLength;    // 像素X轴长度
	private float yLength;    // 像素Y轴长度
	
	private float maxPri;// 当前显示的最高价
	private float minPri;// 当前显示的最低价

	/**
	 * Price-area height in pixels divided by the visible price range.
	 */
	private float pixPerPri; // 每单位价格对应的Y方向像素数
	private int  itemCount; // K线 的根数	

	/**
	 * Equals xLength divided by the larger of itemCount and rate * 50, so a short list keeps the
	 * same slot width and fills only the left part.
	 */
	private float itemCenterDis; // 包含空隙的每根K线宽度
	private float itemWidth;     // K线图宽度

	/**
	 * x is the left edge of the plot, y the divider between the price area above and the volume
	 * area below.
	 */
	private PointF pointZero;    // 显示区域的左下角点（特殊处理了，画价格表了用此值做底）
	String stkCode;
	String stkName;
	/**
	 * True while a finger is down or moving; drawScale then shows the indicator line and info
	 * panel instead of the price labels.
	 */
	private Boolean isNoticeShowBoolean = new Boolean(false); 
	private GestureDetector detector;
	/**
	 * Item shown in the info panel; calcuAllArgs defaults it to the newest visible item.
	 */
	private KChartItem curItem; 
	private float oldDist = 0f;// 两指距离
	/**
	 * Set to "zoom" when a second finger goes down and cleared after one zoom step, so one pinch
	 * changes rate at most once.
	 */
	private String type = "";
	/**
	 * Window size multiplier: the chart shows rate * 50 items, and rate takes the values 1, 2, 4
	 * or 8.
	 */
	private int rate = 1; // 两指张缩比例初始化为1
	private List<KChartItem> allItems; // 传进来的所有的数据
	private CallBack callBack; // 画完后的回调
	/**
	 * Index within _items of the touched item, used for the vertical indicator line.
	 */
	private int pointItemIndex;
	/**绘制刻度**/
	private SurfaceView scaleView = null;
	/**绘制k线**/
	private SurfaceView kLineAndVolView = null;
	/**刻度的holder对象**/
	private SurfaceHolder scaleHolder = null;
	/**k线的holder对象**/
	private SurfaceHolder kLineAndVolHolder = null;
	private String dateLineType;
	/**是否需要清空k线画布**/
	private boolean isClear;
	/**图表是否在显示**/
	private boolean isShow = false;
	/**记录最后一个的下标**/
	private int rightItemIndex;
	private float maxVol;
	private float minVol;
	private float pixPerVol;
	/**中间项的下标**/
	private int centerItemIndex;
	/**不足一根k线宽度的滑动距离**/
	private float scrollRemainder;
	
	

	public KChartView(Context context) {
		super(context);
	}

	/**
	 * Inflates the layout but loads no data; detector stays null until setData runs.
	 */
	public KChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public KChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Builds the view with the default configuration.
	 */
	public KChartView(Context context, List<KChartItem> items, String stkCode, String stkName) {
		super(context);
		initView(context);
		initData(items, stkCode, stkName, null);
	}

	public KChartView(Context context, List<KChartItem> items, String stkCode, String stkName,
			KChartConf2 conf) {
		super(context);
		initView(context);
		initData(items, stkCode, stkName, conf);
	}

	public boolean isClear() {
		return isClear;
	}

	public void setClear(boolean isClear) {
		this.isClear = isClear;
	}

	/**
	 * Routes the colour to the scale surface instead of this layout.
	 */
	@Override
	public void setBackgroundColor(int color) {
		scaleView.setBackgroundColor(color);
	}

	/**
	 * 初始化view
	 * @param context
	 */
	private void initView(Context context) {
		// With attachToRoot true, inflate returns this view, so the child lookups search this
		// layout.
		ViewGroup kChartViewLayout = (ViewGroup) LayoutInflater.from(context)
				.inflate(R.layout.k_chart, this, true);
		scaleView = (SurfaceView) kChartViewLayout
				.findViewById(R.id.kChart_Scale_view);
		kLineAndVolView = (SurfaceView) kChartViewLayout
				.findViewById(R.id.kChart_priceLine_view);
		scaleHolder = scaleView.getHolder();
		kLineAndVolHolder = kLineAndVolView.getHolder();
		// Calls the superclass directly because the overridden setBackgroundColor targets
		// scaleView.
		super.setBackgroundColor(Color.WHITE);
		// One callback is shared by both surfaces, so creating either one triggers a full redraw;
		// draw swallows any exception raised while a surface is not yet usable.
		SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				KChartView.this.draw();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		};
		// Keeps the K-line surface above the scale surface, and the transparent format lets the
		// grid show where nothing is drawn.
		kLineAndVolView.setZOrderOnTop(true);
		kLineAndVolHolder.setFormat(PixelFormat.TRANSPARENT);
		scaleHolder.addCallback(callback);
		kLineAndVolHolder.addCallback(callback);
	}

	/**
	 * 初始化数据
	 * @param items
	 * @param stkCode
	 * @param stkName
	 * @param conf
	 */
	private void initData(List<KChartItem> items, String stkCode, String stkName,
			KChartConf2 conf) {
		this.allItems = items;
		// With 120 items and rate 1, the window is 70..120 and centerItemIndex is 95.
		this.rightItemIndex = allItems.size();
		// Opens on the newest rate * 50 items, with rightItemIndex as the exclusive end. Fewer
		// items than that opens on the whole list, and calcuAllArgs shrinks rate later.
		this._items = allItems.subList(Math.max(0, rightItemIndex - rate * 50), rightItemIndex);
		this.centerItemIndex = rightItemIndex - rate * 50 / 2;
		// Creating the detector here is what lets onTouchEvent process gestures.
		this.detector = new GestureDetector(this);
		this.stkCode = stkCode;
		this.stkName = stkName;
		this._conf = conf;

		if (_conf == null) {
			_conf = new KChartConf2();
		}

	}
	
	/**
	 * 回到最右边,替换数据
	 * @param items 数据源数组
	 * @param stkCode 股票代码
	 * @param stkName 股票名称
	 */
	public void setData(List<KChartItem> items, String stkCode, String stkName) {
		// Jumps back to the newest items; the null config means any earlier configuration is
		// replaced by defaults, while rate is kept.
		initData(items, stkCode, stkName, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Nothing to show until setData has been called.
		if (detector == null)
			return super.onTouchEvent(event);
		// Only single-finger events reach the detector, so a pinch does not also scroll.
		if (event.getPointerCount() == 1)
			detector.onTouchEvent(event);

		// Masking strips the pointer index so secondary-finger actions match ACTION_POINTER_DOWN.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			isNoticeShowBoolean = true;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Records the starting finger spread that later MOVE events compare against.
			oldDist = spacing(event);
			type = "zoom";
			break;
		case MotionEvent.ACTION_MOVE:
			/**
			 * 当触屏的是两点的时候，计算两触屏点的距离
			 * newDist是新的距离
			 */
			if (type.equals("zoom") && oldDist != 0) {
				if (event.getPointerCount() == 2) {
					float newDist = spacing(event);
					// Spreading the fingers more than 10 px halves rate (fewer, wider candles): 4
					// becomes 2, and 1 stays at 1.
					if (newDist - oldDist > 10) {
						type = "";
						rate = rate / 2;
						if (rate <= 1)
							rate = 1;
					}

					// Pinching in more than 10 px doubles rate only when there are enough items:
					// with 150 items, rate 1 becomes 2, but rate 2 stays 2 because 150 < 200.
					if (newDist + 10 < oldDist) {
						type = "";
						if (allItems.size() >= rate * 2 * 50)
							rate = rate * 2;
						if (rate >= 8) {
							rate = 8;
						}

					}
				}
			}
			isNoticeShowBoolean = true;
			break;
		case MotionEvent.ACTION_UP:
			// Resets the spread so a later pinch starts fresh.
			oldDist = 0;
			isNoticeShowBoolean = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			isNoticeShowBoolean = false;
			break;
		default:
			break;
		}

		// Uses pointZero and itemCenterDis from the previous draw, because calcuAllArgs runs only
		// inside the draw below.
		updateNotice(event.getX());
		
		/**强制清屏后重绘**/
		isClear = true;
		draw();

		return true;

	}
	/**
	 * 计算两点间的距离
	 */
	private float spacing(MotionEvent event) {
		// Only called when at least two pointers exist: on POINTER_DOWN, or on MOVE with exactly
		// two.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	private void updateNotice(float x) {
		// 触摸点在显示区域内时更新当前选中项
		if (_items.size() > 0 && x > pointZero.x
				&& x <= pointZero.x + xLength) {
			// 根据X坐标计算选中项下标
			int xIndex = (int) ((x - pointZero.x) / itemCenterDis) + 1;
			// For example, with itemCenterDis 10 and x 25 px right of pointZero.x, xIndex is 2 + 1
			// = 3, which selects _items index 2.
			if (xIndex == 0)
				xIndex = 1;
			if (xIndex > itemCount)
				xIndex = itemCount;
			// On any lookup failure, curItem and pointItemIndex keep their previous values.
			try {
				curItem = _items.get(xIndex - 1);
				pointItemIndex = xIndex - 1;
			} catch (Exception e) {

			}

		}
	}

	/**
	 * calcuAllArgs must run first because both draw passes read its scales; an exception anywhere
	 * abandons the rest of the frame.
	 */
	protected void draw() {
		try {
			calcuAllArgs();
			drawScale(scaleHolder); 
			drawKLineAndVol(kLineAndVolHolder);
		} catch (Exception e) {
		}
	}

	private void calcuAllArgs() {

		float defaultMaxVol = 100;

		/**判断当前k线是否已经到最小的k线个数**/
		while(rate > 1 && allItems.size() < rate * 50){
			// With 180 items and rate 4, 180 < 200 drops rate to 2, and the loop stops because 180
			// >= 100.
			rate = rate / 2;
		}

		/**当第一次显示或者当前的中间的k线数据超出了最大值的时候，直接设为最大值**/
		if(centerItemIndex + rate * 50 / 2 > allItems.size() || allItems.size() < rate * 50){
			// With 180 items, rate 2 and centre 150, 150 + 50 > 180, so the window becomes 80..180
			// with centre 130.
			this._items = allItems.subList(Math.max(0, allItems.size() - rate * 50), allItems.size());
			rightItemIndex = allItems.size();
			centerItemIndex = allItems.size() - rate * 50 / 2;
			
		/**当第一次显示或者当前的中间的k线数据超出了最小值的时候，直接设为最小值**/
		}else if(centerItemIndex - rate * 50 / 2 < 0){
			// With rate 1 and centre 20, 20 - 25 < 0, so the window is pinned to 0..50 with centre
			// 25.
			this._items = allItems.subList(0, rate * 50);
			rightItemIndex = rate * 50;
			centerItemIndex = rate * 50 / 2;
			
		/**正常情况下，去显示当前的中间的k线item项前后各rate * 25项**/
		}else{
			// rate * 50 / 2 is exactly rate * 25, so the window always holds rate * 50 items.
			this._items = allItems.subList(centerItemIndex - rate * 50 / 2, centerItemIndex + rate * 50 / 2);
			rightItemIndex = centerItemIndex + rate * 50 / 2;
		}

		itemCount = _items.size();

		//未选中item项时,默认显示最新的一条
		if(curItem == null && itemCount > 0){
			curItem = this._items.get(itemCount - 1);
		}
		
		// Plot size excludes the configured margins on each side.
		xLength = getWidth() - _conf.leftCap - _conf.rightCap;
		yLength = getHeight() - _conf.topCap - _conf.botCap;

		// 关键坐标
		pointZero = new PointF(_conf.leftCap, _conf.topCap + yLength
				* (1 - _conf._volHeightPerc));

		// 首先计算几个关键数据：最大值、最小值 、每X长度对应的值
		maxPri = Float.MIN_VALUE;
		minPri = Float.MAX_VALUE;
		maxVol = Float.MIN_VALUE;
		minVol = Float.MAX_VALUE;

		for (int i = 0; i < itemCount; i++) {
			KChartItem temp = _items.get(i);
			maxPri = temp.highPri > maxPri ? temp.highPri : maxPri;
			minPri = temp.lowPri < minPri ? temp.lowPri : minPri;
			maxVol = temp.vol > maxVol ? temp.vol : maxVol;
			minVol = temp.vol < minVol ? temp.vol : minVol;
		}

		// An empty window falls back to a 0..100 price range and a 0..100 volume range.
		maxPri = maxPri == Float.MIN_VALUE ? 100 : maxPri;
		minPri = minPri == Float.MAX_VALUE ? 0 : minPri;

		maxVol = maxVol == Float.MIN_VALUE ? defaultMaxVol : maxVol;
		minVol = minVol == Float.MAX_VALUE ? 0 : minVol;
		if (maxVol == minVol) // 使得如果所有成交量为0，则从0到边距处可画出直线
			minVol = 0;

		// Reserves at least rate * 50 slots: with xLength 500, 30 items and rate 1, the chart uses
		// 50 slots of 10 px with 8 px candles.
		int totalcount = itemCount;
		if (itemCount <= rate * 50) {
			totalcount = rate * 50;
		}
		itemCenterDis = xLength * 1.f / totalcount;
		itemWidth = itemCenterDis * 0.8f;
		// A 300 px price area over prices 10..20 gives 30 px per unit.
		pixPerPri = yLength * (1 - _conf._volHeightPerc) / (maxPri - minPri);
		pixPerVol = yLength * _conf._volHeightPerc / (maxVol - minVol);
	}

	/**
	 * 画比例尺跟刻度,公用的数据点,如成交量、十字光标、比例尺、刻度等
	 * @param holder
	 */
	private void drawScale(SurfaceHolder holder) {
		Canvas canvas = null;

        canvas = holder.lockCanvas();
        // Paints the whole surface with the background colour, so each frame starts clean.
        canvas.drawColor(_conf._bgColor);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(_conf._baseLineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(_conf._baseLineWidth);
        Path linePath = new Path();

        // 画边框
        linePath.moveTo(_conf.leftCap, _conf.topCap);
        linePath.lineTo(_conf.leftCap, _conf.topCap + yLength);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap + yLength);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap);
        linePath.lineTo(_conf.leftCap, _conf.topCap);
        linePath.close();

        // 画第一条分隔下面指标区的线
        linePath.moveTo(pointZero.x, pointZero.y);
        linePath.lineTo(pointZero.x + xLength, pointZero.y);
        linePath.close();
        // The frame and divider are stroked together as one path.
        canvas.drawPath(linePath, paint);

        // 首先是画4条分隔线
        linePath.reset();
        paint.setColor(_conf._sepLineColor);
        paint.setStrokeWidth(_conf._sepLineWidth);

        // Dash effect for the grid lines only; paint.reset below removes it before text is drawn.
        PathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
        paint.setPathEffect(effects);

        // 画Y主区的3条分隔线
        linePath.moveTo(_conf.leftCap, _conf.topCap + yLength * (1 - _conf._volHeightPerc) * 1.f / 4);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap + yLength * (1 - _conf._volHeightPerc) * 1.f / 4);
        linePath.close();

        linePath.moveTo(_conf.leftCap, _conf.topCap + yLength * (1 - _conf._volHeightPerc) * 2.f / 4);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap + yLength * (1 - _conf._volHeightPerc) * 2.f / 4);
        linePath.close();

        linePath.moveTo(_conf.leftCap, _conf.topCap + yLength * (1 - _conf._volHeightPerc) * 3.f / 4);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap + yLength * (1 - _conf._volHeightPerc) * 3.f / 4);
        linePath.close();

        // 画Y副区的一条分隔线
        linePath.moveTo(_conf.leftCap, _conf.topCap + yLength - yLength * _conf._volHeightPerc / 2);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap + yLength - yLength * _conf._volHeightPerc / 2);
        linePath.close();
        canvas.drawPath(linePath, paint);// 将路径画入画布内

        // Clears style, width and effect so text draws with default settings.
        paint.reset();

		// Labels start 60 px left of the plot, inside the left margin.
		float leftTitleCap = 60;
		float leftValueCap = 60;

		// 写Y轴的成交量
		paint.setAntiAlias(true);
		paint.setColor(_conf._volColor);
		paint.setStrokeWidth(_conf._baseLineWidth);
		paint.setTextSize(_conf._titleFontSize);
		// Volume labels at max, mid and min, with the baseline pushed down half a font size to
		// centre them on their level.
		canvas.drawText(getVolByFloat(maxVol), _conf.leftCap - leftValueCap,
				getYbyVol(maxVol) + _conf._titleFontSize / 2, paint);
		canvas.drawText(getVolByFloat((maxVol + minVol) / 2), _conf.leftCap
				- leftValueCap, getYbyVol((maxVol + minVol) / 2)
				+ _conf._titleFontSize / 2, paint);
		canvas.drawText(getVolByFloat(minVol), _conf.leftCap - leftValueCap,
				getYbyVol(minVol) + _conf._titleFontSize / 2, paint);

		if (isNoticeShowBoolean && curItem != null) {// 画信息栏，日期，价格涨幅、成交量
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(_conf._titleColor);
			paint.setTextSize(_conf._titleFontSize);
			paint.setStrokeWidth(_conf._sepLineWidth);
			
			Path noticePath = new Path();

			// 画垂直的指示线
			noticePath.moveTo(getXbyIndex(pointItemIndex), _conf.topCap);
			noticePath.lineTo(getXbyIndex(pointItemIndex), _conf.topCap + yLength);
			canvas.drawPath(noticePath, paint);
			// MA values use a fixed 15 px text, laid out 100 px apart in a row along the top.
			paint.setTextSize(15);
			float curX = _conf.leftCap;
			paint.setColor(_conf._ma5Color);
			canvas.drawText("MA5:" + getStrByFloat(curItem.ma5), curX,
					_conf.topCap + 15, paint);

			curX += 100;
			paint.setColor(_conf._ma10Color);
			canvas.drawText("MA10:" + getStrByFloat(curItem.ma10), curX,
					_conf.topCap + 15, paint);

			curX += 100;
			paint.setColor(_conf._ma20Color);
			canvas.drawText("MA20:" + getStrByFloat(curItem.ma20), curX,
					_conf.topCap + 15, paint);

			paint.setColor(_conf._titleColor);
			paint.setTextSize(_conf._titleFontSize);
			canvas.drawText("VOLUME: " + getVolByFloat(curItem.vol), pointZero.x
					+ 3, pointZero.y + _conf._titleFontSize, paint);

			// Info rows stack at curY + n * (fontSize + 10): titles on even rows, values on the
			// odd row beneath each.
			float curY = _conf.topCap + 10;

			canvas.drawText("日期",
					_conf.leftCap - leftTitleCap, curY
							+ (_conf._titleFontSize + 10) * 0, paint);
			// The date is drawn 70 px left of the plot instead of 60.
			canvas.drawText(curItem.date, _conf.leftCap - 70, curY
					+ (_conf._titleFontSize + 10) * 1, paint);

			canvas.drawText("开盘",
					_conf.leftCap - leftTitleCap, curY
							+ (_conf._titleFontSize + 10) * 2, paint);

			canvas.drawText("收盘",
					_conf.leftCap - leftTitleCap, curY
							+ (_conf._titleFontSize + 10) * 4, paint);
			
			canvas.drawText("最高",
					_conf.leftCap - leftTitleCap, curY
							+ (_conf._titleFontSize + 10) * 6, paint);
			
			canvas.drawText("最低",
					_conf.leftCap - leftTitleCap, curY
							+ (_conf._titleFontSize + 10) * 8, paint);

			canvas.drawText("涨跌幅",
					_conf.leftCap - leftTitleCap, curY
							+ (_conf._titleFontSize + 10) * 10, paint);

			// Red when close >= open, green otherwise; this colour is used for the open, close and
			// change values.
			if (curItem.endPri >= curItem.startPri) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.GREEN);
			}
			canvas.drawText(getStrByFloat(curItem.startPri),
					_conf.leftCap - leftValueCap,
					curY + (_conf._titleFontSize + 10) * 3, paint);
			canvas.drawText(getStrByFloat(curItem.endPri),
					_conf.leftCap - leftValueCap,
					curY + (_conf._titleFontSize + 10) * 5, paint);
			// Change is measured against the open: open 10 and close 10.5 give "5.00%".
			canvas.drawText(getPercentByFloat((curItem.endPri - curItem.startPri) / curItem.startPri),
					_conf.leftCap - leftValueCap,
					curY + (_conf._titleFontSize + 10) * 11, paint);
			
			

			// High and low are each coloured by comparison with the open.
			if (curItem.highPri >= curItem.startPri) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.GREEN);
			}
			canvas.drawText(getStrByFloat(curItem.highPri),
					_conf.leftCap - leftValueCap,
					curY + (_conf._titleFontSize + 10) * 7, paint);

			if (curItem.lowPri >= curItem.startPri) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.GREEN);
			}
			canvas.drawText(getStrByFloat(curItem.lowPri),
					_conf.leftCap - leftValueCap,
					curY + (_conf._titleFontSize + 10) * 9, paint);
		} else {
			
			// 写Y轴上的价格坐标
			paint.setColor(_conf._titleColor);
			
			// Five labels at the top, three quarter levels and bottom; the top label is shifted
			// down and the bottom one up by 7 px to stay inside their area.
			canvas.drawText(getStrByFloat(maxPri), _conf.leftCap - leftValueCap, getYbyPrice(maxPri) + 7, paint);
			canvas.drawText(getStrByFloat(minPri + (maxPri - minPri) * 3 / 4), _conf.leftCap - leftValueCap, getYbyPrice(minPri + (maxPri - minPri) * 3 / 4) + 7, paint);
			canvas.drawText(getStrByFloat(minPri + (maxPri - minPri) * 2 / 4), _conf.leftCap - leftValueCap, getYbyPrice(minPri + (maxPri - minPri) * 2 / 4) + 7, paint);
			canvas.drawText(getStrByFloat(minPri + (maxPri - minPri) * 1 / 4), _conf.leftCap - leftValueCap, getYbyPrice(minPri + (maxPri - minPri) * 1 / 4) + 7, paint);
			canvas.drawText(getStrByFloat(minPri), _conf.leftCap - leftValueCap, getYbyPrice(minPri) - 7, paint);

		}
		// Posts the frame to the surface and releases the canvas lock.
		holder.unlockCanvasAndPost(canvas);
	}
	
	/**
	 * Registers the CallBack that drawKLineAndVol runs after each frame it posts.
	 */
	public void setCallBack(CallBack callBack){
		this.callBack = callBack;
	}
	
	/**
	 * 实时刷新K线和成交量
	 * @param holder
	 */
	private void drawKLineAndVol(SurfaceHolder holder) {
		Canvas canvas = null;
		canvas = holder.lockCanvas();
		/**需要时清屏**/
		if(isClear){
			// CLEAR mode makes every pixel fully transparent so the scale surface shows through;
			// only the frame after a touch is wiped this way.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			isClear = false;
		}
		
		Paint paint = new Paint();
		Path tempPath = new Path();

		// 现在正式开始画数据
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(_conf._commonLineWidth);

		float start_m5_x = 0, start_m5_y = 0;
		float start_m10_x = 0, start_m10_y = 0;
		float start_m20_x = 0, start_m20_y = 0;

		for (int i = 0; i < itemCount; i++) {
			KChartItem item = _items.get(i);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            float cLeft, cTop, cRight, cBot;
            if (item.endPri < item.startPri)// 当日下跌按照阴线处理--实心
            {
            	// In a falling candle the open is higher, so its y is smaller and forms the top of
            	// the body.
            	paint.setColor(Color.argb(255, 36, 129, 31));
                cLeft = getXbyIndex(i) - itemWidth / 2;
                cTop = getYbyPrice(item.startPri);
                cRight = cLeft + itemWidth;
                cBot = getYbyPrice(item.endPri);
                canvas.drawRect(cLeft, cTop, cRight, cBot, paint);
            } else
            // 当日上涨按照阳线处理
            {
            	paint.setColor(Color.RED);
                cLeft = getXbyIndex(i) - itemWidth / 2;
                // In a rising candle the close is the higher price, so it forms the top.
                cTop = getYbyPrice(item.endPri);
                cRight = cLeft + itemWidth;
                cBot = getYbyPrice(item.startPri);
                canvas.drawRect(cLeft, cTop, cRight, cBot, paint);
            }

            // 准备画上下引伸线
            tempPath.moveTo(getXbyIndex(i), getYbyPrice(item.highPri));
            tempPath.lineTo(getXbyIndex(i), getYbyPrice(item.lowPri));
            tempPath.close();
            // The wick uses the same colour as the body.
            canvas.drawPath(tempPath, paint);
            tempPath.reset();
            
            // 成交量
            cLeft = getXbyIndex(i) - itemWidth / 2;
            // Bars run from the volume level down to the bottom of the plot; getYbyVol(minVol)
            // equals that bottom, so the lowest volume gives a zero-height bar.
            cTop = getYbyVol(item.vol);
            cRight = cLeft + itemWidth;
            cBot = _conf.topCap + yLength;
            canvas.drawRect(cLeft, cTop, cRight, cBot, paint);
            
            /**-------------------画5日均线，10日均线，20日均线--------------------**/
            paint.setStrokeWidth(_conf._commonLineWidth);
            // The first item only records starting points; each later item draws a segment from
            // the previous point, so n items give n - 1 segments per average.
            if (i == 0) {
                start_m5_x = getXbyIndex(i);
                start_m5_y = getYbyPrice(item.ma5);
                
                start_m10_x = getXbyIndex(i);
                start_m10_y = getYbyPrice(item.ma10);
                
                start_m20_x = getXbyIndex(i);
                start_m20_y = getYbyPrice(item.ma20);
            } else {
            	paint.setColor(_conf._ma5Color);
                canvas.drawLine(start_m5_x, start_m5_y, getXbyIndex(i), getYbyPrice(item.ma5), paint);
                paint.setColor(_conf._ma10Color);
                canvas.drawLine(start_m10_x, start_m10_y, getXbyIndex(i), getYbyPrice(item.ma10), paint);
                paint.setColor(_conf._ma20Color);
                canvas.drawLine(start_m20_x, start_m20_y, getXbyIndex(i), getYbyPrice(item.ma20), paint);
               
                
                start_m5_x = getXbyIndex(i);
                start_m5_y = getYbyPrice(item.ma5);
                
                start_m10_x = getXbyIndex(i);
                start_m10_y = getYbyPrice(item.ma10);
                
                start_m20_x = getXbyIndex(i);
                start_m20_y = getYbyPrice(item.ma20);
            }
		}
		holder.unlockCanvasAndPost(canvas);
		/**绘制完成后回调**/
		if(callBack != null){
			isShow = true;
			callBack.handler(this);
		}
	}
	
	/**
	 * 控制k线是否可见
	 * @param state true 可见； false 不可见
	 */
	public void displayMe(boolean state){
		// 0 and 8 are View.VISIBLE and View.GONE.
		if(state && isShow){
			setVisibility(0);
		}else{
			setVisibility(8);
		}
	}
	
	private float getXbyIndex(int index) {// 根据数据序号得到X坐标
		// Returns the centre of slot index: with leftCap 60 and itemCenterDis 10, index 0 gives 65
		// and index 3 gives 95.
		return pointZero.x + itemCenterDis / 2 + itemCenterDis * index;
	}
	
	private float getYbyPrice(float pri) {// 根据价格得到Y坐标
		// minPri maps to the divider line, and higher prices move up by pixPerPri each.
		return pointZero.y - pixPerPri * (pri - minPri);
	}

	private float getYbyVol(float vol) {// 根据成交量得到Y坐标
		// minVol maps to the bottom of the plot and maxVol to the divider.
		return pointZero.y + yLength * _conf._volHeightPerc - (vol - minVol) * pixPerVol;
	}
	
	private String getPercentByFloat(float num){
		// 0.0523 formats as "5.23%".
		return String.format("%.2f%%", 100 * num);
	}
	
	private String getStrByFloat(float num){ // 将float 格式化 
		// Tiers: from 1e8 as 亿 with two decimals, from 1e6 as whole 万, from 1e4 as 万 with two
		// decimals, from 1000 as an integer, and below that with two decimals; 12345 gives "1.23万"
		// and 2500000 gives "250万".
		String result = new String();
		if(num >= 1e8f){
			result = String.format("%.2f亿", num / 1e8f);
		}else if (num >= 1e6f) {
			result = String.format("%.0f万", num/10000);
		}else if(num >= 1e4f){
			result = String.format("%.2f万", num/10000);
		}else if(num >= 1e3f){
			result = String.format("%.0f", num);
		}else{
			result = String.format("%.2f", num);
		}
		return result;
	}
	
	private String getVolByFloat(float num){
		// Same tiers as getStrByFloat, except everything below 1e4 prints as an integer.
		String result = new String();
		if(num >= 1e8f){
			result = String.format("%.2f亿", num / 1e8f);
		}else if (num >= 1e6f) {
			result = String.format("%.0f万", num/10000);
		}else if(num >= 1e4f){
			result = String.format("%.2f万", num/10000);
		}else{
			result = String.format("%.0f", num);
		}
		return result;
	}
	
	public void updateItems(List<KChartItem> items){
		// Keeps the current window position; the draw below re-clamps it to the new list size.
		this.allItems = items;
		draw();
	}
	
	public void setTop(){
		scaleView.setZOrderOnTop(true);
		kLineAndVolView.setZOrderOnTop(true);
	}
	
	public void setSurfaceVisibility(int visibility){
		scaleView.setVisibility(visibility);
		kLineAndVolView.setVisibility(visibility);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Starts each gesture with no leftover scroll distance.
		scrollRemainder = 0;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are not handled.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
	
		// A list shorter than one window has nothing to page through.
		if (allItems.size() < rate * 50)
			return false;
		// Distance short of one slot is carried to the next scroll event. Negative
		// distanceX (finger moving right) pages toward older items.
		scrollRemainder += distanceX;
		// With itemCenterDis 10 and an accumulated -23, truncation toward zero gives -2 slots and
		// leaves -3 carried over.
		int moveItemCount = (int) (scrollRemainder/itemCenterDis);
		scrollRemainder -= moveItemCount * itemCenterDis;
		
		if (moveItemCount < 0) { // 向右滑动，前面一个item
			moveItemCount = Math.abs(moveItemCount);
			// Clamps so the window start never goes below 0.
			if(rightItemIndex - moveItemCount >= rate * 50){
				rightItemIndex = rightItemIndex - moveItemCount;
			}else{
				rightItemIndex = rate * 50;
			}
			_items = allItems.subList(rightItemIndex - rate * 50, rightItemIndex);
			centerItemIndex = rightItemIndex - rate * 50 / 2;
			int xIndex = (int) ((e2.getX()-pointZero.x)/itemCenterDis);
			int curItemIndex = rightItemIndex - rate * 50 + xIndex;
		} else if (moveItemCount > 0) { // 向左滑动，后面一个item
			// Clamps so the window end never passes the last item.
			if(rightItemIndex + moveItemCount <= allItems.size()){
				rightItemIndex = rightItemIndex + moveItemCount;
			}else{
				rightItemIndex = allItems.size();
			}
			_items = allItems.subList(rightItemIndex - rate * 50, rightItemIndex);
			centerItemIndex = rightItemIndex - rate * 50 / 2;
		}
		// The window actually drawn is rebuilt by calcuAllArgs from centerItemIndex during the
		// redraw that onTouchEvent runs after the detector.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
