/*
 * Draws an intraday price chart on a SurfaceView: a top panel with a price line and an
 * average-price line over a grid whose five levels come from the previous close, and a bottom
 * panel of per-minute volume bars. Callers supply the price info, the minute list, the date and
 * four TextViews through setters; drawing starts when the surface is created and repeats on each
 * touch. Each draw locks the holder's canvas into the shared canvas field, runs drawData (which
 * recomputes the layout and paints every layer in a fixed order), then posts it. drawPriceLine
 * rebuilds pointInfoList, which touch handling reads to place a crosshair and to push the touched
 * minute's figures into the TextViews; on release the chart is redrawn and the TextViews go back
 * to the overall figures.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PointInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeSharingPlanView extends SurfaceView implements SurfaceHolder.Callback {

	private static final float DEFAULT_LINE_WIDTH = 2.0f;
	private static final float DEFAULT_LEFT_MARGIN = 80.0f;
	private static final float DEFAULT_RIGHT_MARGIN = 80.0f;
	private static final float DEFAULT_YLTEXT_MARGIN = 10.0f;// 左边y坐标为主坐标，右边为副坐标
	private static final float DEFAULT_YLINE_TOP_MARGIN = 8.0f;
	private static final float DEFAULT_YTTEXT_MARGIN = 13.0f;
	private static final float DEFAULT_XTEXT_TOP_MARGIN = 26.0f;
	private static final float DEFAULT_TEXT_RIGHT_BORDER_MARGIN = 10.0f;
	
	/**
	 * Height of the legend strip at the top; the price panel's top edge sits at this y.
	 */
	private static final int DEFAULT_LEGENDHIGHT = 30;
	private static final int DEFAULT_AVERAGE_TEXT_WIDTH = 120;
	private static final int DEFAULT_NOW_TEXT_WIDTH = 120;
	private static final int DEFAULT_AVERAGE_LEGEND_WIDTH = 30;
	private static final int DEFAULT_NOW_LEGEND_WIDTH = 30;
	private static final float DEFAULT_LEGENDRADIUS = 7.0f;
	private static final float DEFAULT_LEGEND_TOP_MARGIN = 8.0f;
	
	private static final int DEFAULT_INDICATOR_TEXT_WIDTH = 50;
	/**
	 * Vertical spacing in pixels between the hatch lines that drawFill draws.
	 */
	private static final float DEFAULT_FILL_LINE_BLANK = 4.0f;
	/**
	 * 字体大小
	 */
	private int textSize = 18;
	/**
	 * Holds a canvas only between lockCanvas and unlockCanvasAndPost; every draw method paints
	 * through this field, so none may be called outside such a pair.
	 */
	private Canvas canvas ;

	private ArrayList<MinuteInfo> minuteInfoList;
	private PriceInfo priceInfo;
	/**
	 * 最大点数
	 */
	private int maxPointNum = 240;
	/**
	 * 画笔横向空间
	 */
	private float xLineBlank;
	/**
	 * 画笔纵向空间
	 */
	private float yLineBlank;

	/**
	 * Percentage changes from the previous close for the five grid rows, top to bottom; drawYData
	 * always makes them symmetric around upp3, which is 0.
	 */
	private double upp1;
	private double upp2;
	private double upp3;
	private double upp4;
	private double upp5;
	private double zhangfu;
	private double diefu;
	private double zdfu;
	/**
	 * Prices for rows 1, 2, 4 and 5; row 3 is the previous close itself. p1 and p5 bound the
	 * price-to-y mapping.
	 */
	private double p1;
	private double p2;
	private double p4;
	private double p5;

	private float topRecHeight;
	private float topRecWidth;
	private float bRecHeight;
	private float bRecWidth;
	private float leftMargin = DEFAULT_LEFT_MARGIN;
	private float rightMargin = DEFAULT_RIGHT_MARGIN;
	private float yLTextMargin = DEFAULT_YLTEXT_MARGIN;
	private float yLineTopMargin = DEFAULT_YLINE_TOP_MARGIN;
	private float yTTextMargin = DEFAULT_YTTEXT_MARGIN;
	private float yRTextMargin;
	private float xBTextMargin;
	private SurfaceHolder surfaceHolder;
	/**
	 * Filled by getMaxVolume and getMinVolume. Each keeps its previous value when the minute list
	 * is null or empty.
	 */
	private double maxVolumeNum;
	private double minVolumeNum;
	/**
	 * Volume shown at the top of the volume panel, in units of unit; set in drawTurnoverData and
	 * read by drawValume, so that call must come first.
	 */
	private double keduVolume;
	private int unit = 10000;
	private float scale = 1.4f;
	private String date;
	private int maxStickDataNum = 240;
	private int legendHight = DEFAULT_LEGENDHIGHT;
	private int averageTextWidth = DEFAULT_AVERAGE_TEXT_WIDTH;
	private int nowTextWidth = DEFAULT_NOW_TEXT_WIDTH;
	private int averageLegendWidth = DEFAULT_AVERAGE_LEGEND_WIDTH;
	private int nowLegendWidth = DEFAULT_NOW_LEGEND_WIDTH;
	private float lengendRadius = DEFAULT_LEGENDRADIUS;
	private float lengendTopMargin = DEFAULT_LEGEND_TOP_MARGIN;
	private float currentX;
	private float currentY;
	private int circleRadius = 6;
	private int indicatorTextWidth = DEFAULT_INDICATOR_TEXT_WIDTH;
	private float fillLineBlank = DEFAULT_FILL_LINE_BLANK;
	/**
	 * One entry per plotted minute, holding its screen position; rebuilt on every draw and read by
	 * drawIndicator.
	 */
	private ArrayList<PointInfo> pointInfoList;
	private ShapeDrawable mDrawable;

	private TextView tvNow;
	private TextView tvUp;
	private TextView tvUppercent;
	private TextView tvVolume;

	
	public TimeSharingPlanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TimeSharingPlanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers this view for surface callbacks so that surfaceCreated triggers the first
		// draw.
		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		setFocusable(true);
	}
	
	public TimeSharingPlanView(Context context) {
		super(context);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The price info must already be set by now: drawYData reads it, and a failure there is
		// caught and logged in drawData, leaving only the background painted.
		drawTimeSharingPlan();
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

	/**
	 * Layout derives from the current view size. Example with width 800 and height 600:
	 * topRecWidth 640, topRecHeight 372, yRTextMargin 730, xLineBlank 160, yLineBlank (372 − 16) /
	 * 4 = 89, xBTextMargin 372 + 30 + 26 = 428, bRecHeight 120.
	 */
	public void initData(){
		topRecWidth = this.getWidth() - leftMargin - rightMargin;
		topRecHeight = this.getHeight() * 0.62f;
		yRTextMargin = this.getWidth() - rightMargin + DEFAULT_TEXT_RIGHT_BORDER_MARGIN;
		xLineBlank = (float) (topRecWidth / 4);
		yLineBlank = (float) (topRecHeight - yLineTopMargin * 2) / 4;
		xBTextMargin = topRecHeight + legendHight + DEFAULT_XTEXT_TOP_MARGIN;
		bRecHeight = this.getHeight() * 0.2f;
		bRecWidth = topRecWidth;
	}
	public void drawTimeSharingPlan(){
		// A null holder means no callback was registered, so nothing is drawn.
		if(null != surfaceHolder){
			canvas = surfaceHolder.lockCanvas();
			drawData(0);
			surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * drawType 0 paints the full chart with the legend; 1 leaves the legend strip empty so
	 * drawIndicator can put the cursor time there. The order matters: the background erases the
	 * previous frame, drawYData sets p1 and p5 before the price lines use them, and
	 * drawTurnoverData sets keduVolume and minVolumeNum before drawValume. An exception stops the
	 * remaining layers, but the caller still posts the canvas.
	 */
	private void drawData(int drawType) {
		try {
			initData();
			drawSurfaceViewBg();
			if(drawType == 0){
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
			drawAveragePriceLine();
			drawValume();
		} catch (Exception e) {
			Logger.info(this.getClass(), "画分时图异常!");
		}
	}

	public void drawSurfaceViewBg() {
		Paint paint = new Paint();
		paint.setColor(0xFF101419);
		paint.setAntiAlias(true);
		int left = 0;
		int top = 0;
		int right = this.getWidth();
		int bottom = this.getHeight();
		canvas.drawRect(left, top, right, bottom, paint);
	}
	
	public void drawBorder() {
		Paint paint = new Paint();
		paint.setColor(0xFF2A3440);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin, legendHight, this.getWidth() - rightMargin, legendHight, paint);// 上边缘
		canvas.drawLine(this.getWidth() - rightMargin, legendHight, this.getWidth() - rightMargin, topRecHeight + legendHight, paint);// 右边缘
		canvas.drawLine(leftMargin, topRecHeight + legendHight, this.getWidth() - rightMargin, topRecHeight + legendHight, paint);// 下边缘
		canvas.drawLine(leftMargin, legendHight, leftMargin, topRecHeight + legendHight, paint);// 左边缘
	}

	/**
	 * Draws rows 0, 1, 3 and 4 of the five price rows; the middle row comes from
	 * drawYThreeDataLine with a thicker stroke.
	 */
	public void drawYDataLine() {
		Paint paint = new Paint();
		paint.setColor(0xFF2A3440);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight, this.getWidth() - rightMargin, yLineTopMargin + legendHight, paint);// 上面
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank, this.getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank, paint);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 3, this.getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 3, paint);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 4, this.getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 4, paint);
	}
	
	public void drawYThreeDataLine() {
		Paint paint = new Paint();
		paint.setStrokeWidth(1.5f);
		paint.setColor(0xFF2A3440);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 2, this.getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 2, paint);// 中心线
	}

	/**
	 * Three vertical dividers split the panel into quarters, matching the time labels.
	 */
	public void drawXDataLine() {
		Paint paint = new Paint();
		paint.setColor(0xFF2A3440);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin + xLineBlank, legendHight, leftMargin + xLineBlank, topRecHeight + legendHight, paint);
		canvas.drawLine(leftMargin + xLineBlank * 2, legendHight, leftMargin + xLineBlank * 2, topRecHeight + legendHight, paint);
		canvas.drawLine(leftMargin + xLineBlank * 3, legendHight, leftMargin + xLineBlank * 3, topRecHeight + legendHight, paint);
	}

	/**
	 * zdfu is whichever of zhangfu and diefu has the larger magnitude, so the scale always covers
	 * both the high and the low. Example: previous close 10, high 10.5, low 9.8 gives zhangfu 5
	 * and diefu −2, so zdfu 5 and the rows are 5, 2.5, 0, −2.5, −5.
	 */
	public void drawYData() {
		// 计算涨幅跌幅
		zhangfu = (priceInfo.getHigh() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
		diefu = (priceInfo.getLow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
		if (Math.abs(zhangfu) > Math.abs(diefu)) {
			zdfu = zhangfu;
		} else {
			zdfu = diefu;
		}

		// 计算5个涨幅点坐标
		if (zdfu > 0) {
			// 上张幅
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
		// 计算5个点所对应的价格
		p1 = (double) (priceInfo.getYesterday() + (priceInfo.getYesterday() * upp1) / 100);
		p2 = (double) (priceInfo.getYesterday() + (priceInfo.getYesterday() * upp2) / 100);
		p4 = (double) (priceInfo.getYesterday() + (priceInfo.getYesterday() * upp4) / 100);
		p5 = (double) (priceInfo.getYesterday() + (priceInfo.getYesterday() * upp5) / 100);

		Paint paint = new Paint();
		paint.setColor(0xFFFD2D11);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		// Each baseline is yTTextMargin + legendHight + k·yLineBlank, which sits 5 pixels below
		// row k's line because yTTextMargin exceeds yLineTopMargin by 5. Rows above the close
		// share one colour, the close row has a second and rows below have a third. The same
		// colours are reused for the right-hand percentages.
		canvas.drawText(DateFormatUtil.twoPointForDouble(p1), yLTextMargin, yTTextMargin + legendHight, paint);
		canvas.drawText(DateFormatUtil.twoPointForDouble(p2), yLTextMargin, yTTextMargin + legendHight + yLineBlank, paint);
		paint.setColor(0xFFF9F4F3);
		canvas.drawText(DateFormatUtil.twoPointForDouble(priceInfo.getYesterday()), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 2, paint);
		paint.setColor(0xFF287F2A);
		canvas.drawText(DateFormatUtil.twoPointForDouble(p4), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 3, paint);
		canvas.drawText(DateFormatUtil.twoPointForDouble(p5), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 4, paint);

		paint.setColor(0xFFFD2D11);
		canvas.drawText(DateFormatUtil.twoPointForDouble(upp1) + "%", yRTextMargin, yTTextMargin + legendHight, paint);
		canvas.drawText(DateFormatUtil.twoPointForDouble(upp2) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank, paint);
		paint.setColor(0xFFF9F4F3);
		canvas.drawText(DateFormatUtil.twoPointForDouble(upp3) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 2, paint);
		paint.setColor(0xFF287F2A);
		canvas.drawText(DateFormatUtil.twoPointForDouble(upp4) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 3, paint);
		canvas.drawText(DateFormatUtil.twoPointForDouble(upp5) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 4, paint);

	}

	public void drawXData() {
		Paint paint = new Paint();
		paint.setColor(0xFFF9F4F3);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		// The pixel offsets subtracted from each position shift the labels left to sit around
		// their divider; the last label ends near the right border.
		canvas.drawText("09:30", leftMargin, xBTextMargin, paint);
		canvas.drawText("10:30", leftMargin + xLineBlank - 20, xBTextMargin, paint);
		canvas.drawText("11:30/13:00", leftMargin + xLineBlank * 2 - 44, xBTextMargin, paint);
		canvas.drawText("14:00", leftMargin + xLineBlank * 3 - 20, xBTextMargin, paint);
		canvas.drawText("15:00", leftMargin + xLineBlank * 4 - 40, xBTextMargin, paint);
	}

	public void drawPriceLine() {

		Paint paint = new Paint();
		paint.setColor(0xFF0BA4C4);
		paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		// Width per minute is topRecWidth / maxPointNum, split into xBlank plus a 1-pixel gap.
		// Example: 640 / 240 ≈ 2.667, so xBlank ≈ 1.667 and each point steps 2.667 pixels.
		float xBlank = topRecWidth / maxPointNum - 1;
		float startX = leftMargin + xBlank / 2;
		PointF pointFirst = null;
		pointInfoList = new ArrayList<PointInfo>();
		PointInfo pointInfo = null;
		float valueY;
		for (int i = 0; i < minuteInfoList.size(); i++) {
			MinuteInfo minuteInfo = minuteInfoList.get(i);
			double nowPrice = minuteInfo.getNow();
			// Maps price linearly so p1 lands on the top row and p5 on the bottom row. Example
			// with p1 10.5, p5 9.5, grid height 356: price 10.25 gives (1 − 0.75) · 356 + 8 + 30 =
			// 127, the row-1 line. The clamps below keep prices outside that range on the grid
			// edge.
			valueY = (float) ((1 - (nowPrice - p5) / (p1 - p5)) * (topRecHeight - yLineTopMargin * 2)) + yLineTopMargin + legendHight;
			if (valueY < yLineTopMargin + legendHight) {
				valueY = yLineTopMargin + legendHight;
			}
			if (valueY > yLineTopMargin + legendHight + yLineBlank * 4) {
				valueY = yLineTopMargin + legendHight + yLineBlank * 4;
			}
			if (i > 0) {
				canvas.drawLine(pointFirst.x, pointFirst.y, startX, valueY, paint);
			}
			// Each point is stored with its minute so touch handling can find both its position
			// and its values.
			pointFirst = new PointF(startX, valueY);
			pointInfo = new PointInfo(pointFirst.x, pointFirst.y, minuteInfo);
			pointInfoList.add(pointInfo);
			startX = (float) (startX + xBlank + 1);
		}

	}

	public void drawAveragePriceLine() {

		Paint paint = new Paint();
		paint.setColor(0xFFF4BE04);
		paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		float xBlank = topRecWidth / maxPointNum - 1;
		float startX = leftMargin + xBlank / 2;
		PointF pointFirst = null;
		float valueY;
		for (int i = 0; i < minuteInfoList.size(); i++) {
			MinuteInfo minuteInfo = minuteInfoList.get(i);
			double nowPrice = minuteInfo.getAvgPrice();
			if (nowPrice > 0) {
				// Same mapping as the price line, using the average price. Minutes whose average
				// is 0 or less are not plotted.
				valueY = (float) ((1 - (nowPrice - p5) / (p1 - p5)) * (topRecHeight - yLineTopMargin * 2)) + yLineTopMargin + legendHight;
				if (valueY < yLineTopMargin + legendHight) {
					valueY = yLineTopMargin + legendHight;
				}
				if (valueY > yLineTopMargin + legendHight + yLineBlank * 4) {
					valueY = yLineTopMargin + legendHight + yLineBlank * 4;
				}
				// 跳过均价为0的分钟后，第一个有效点无需连线
				if (i > 0 && pointFirst != null) {
					canvas.drawLine(pointFirst.x, pointFirst.y, startX, valueY, paint);
				}
				pointFirst = new PointF(startX, valueY);
				startX = (float) (startX + xBlank + 1);
			}
		}

	}

	/**
	 * Hatches the area under the price line with horizontal segments every fillLineBlank pixels,
	 * up to the higher of each pair of neighbouring points. Example: floorY 402 and a higher point
	 * at y 300 give 102 / 4 = 25, so lines are drawn at j = 1 to 24, from y 398 up to y 306.
	 */
	private void drawFill() {
		if(null != pointInfoList && pointInfoList.size() > 0){
			Paint paint = new Paint();
			paint.setColor(0xFF5F6368);
			paint.setAntiAlias(true);
			float startX;
			float endX;
			float startY;
			float endY;
			float floorY = legendHight + topRecHeight;
			float valueY;
			int lines;
			int yPixel;
			float temp;
			for(int i = 0;i < pointInfoList.size() - 1; i ++){
				PointInfo info1 = pointInfoList.get(i);
				PointInfo info2 = pointInfoList.get(i + 1);
				startX = info1.getStartX();
				startY = info1.getValueY();
				endX = info2.getStartX();
				endY = info2.getValueY();
				if(startY > endY){
					valueY = endY;
				}else{
					valueY = startY;
				}
				yPixel = (int) (floorY - valueY);
				lines = yPixel / (int)fillLineBlank;
				if(lines > 1){
					for(int j = 1; j < lines; j ++){
						temp = floorY - j * fillLineBlank;
						canvas.drawLine(startX, temp, endX, temp, paint);
					}
				}
			}
		}
	}
	
	/**
	 * Frames the volume panel, which occupies the bottom bRecHeight pixels, and repeats the top
	 * panel's three quarter dividers.
	 */
	public void drawTimeShare() {
		Paint paint = new Paint();
		paint.setColor(0xFF2A3440);
		paint.setAntiAlias(true);
		canvas.drawLine(leftMargin, this.getHeight() - bRecHeight, this.getWidth() - rightMargin, this.getHeight() - bRecHeight, paint);// 上面
		canvas.drawLine(leftMargin, this.getHeight(), this.getWidth() - rightMargin, this.getHeight(), paint);// 下面
		canvas.drawLine(leftMargin, this.getHeight() - bRecHeight, leftMargin, this.getHeight(), paint);// 左边
		canvas.drawLine(this.getWidth() - rightMargin, this.getHeight() - bRecHeight, this.getWidth() - rightMargin, this.getHeight(), paint);// 右边
		canvas.drawLine(leftMargin + xLineBlank, this.getHeight() - bRecHeight, leftMargin + xLineBlank, this.getHeight(), paint);// x轴10：30
		canvas.drawLine(leftMargin + xLineBlank * 2, this.getHeight() - bRecHeight, leftMargin + xLineBlank * 2, this.getHeight(), paint);// x轴11：30
		canvas.drawLine(leftMargin + xLineBlank * 3, this.getHeight() - bRecHeight, leftMargin + xLineBlank * 3, this.getHeight(), paint);// x轴14：00
	}

	private void drawTurnoverData() {
		Paint paint = new Paint();
		paint.setColor(0xFFF9F4F3);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		
		getMaxVolume();
		getMinVolume();
		
		// Dividing by scale puts the panel's top below the real maximum, so the largest bars are
		// clamped at the top in drawValume. Example: a maximum of 280000 gives 28 / 1.4 = 20.
		keduVolume = maxVolumeNum/unit/scale;
		canvas.drawText(DateFormatUtil.twoPointForDouble(keduVolume), yLTextMargin, this.getHeight() - bRecHeight + 14, paint);
		canvas.drawText("万手", yLTextMargin + 2, this.getHeight() - 5, paint);
	}

	private void getMaxVolume() {
		List<Double> listVal = new ArrayList<Double>();
		if(null != minuteInfoList){
			for(MinuteInfo info : minuteInfoList){
				listVal.add(Double.valueOf(info.getVolume()));
			}
		}
		if(listVal.size() > 0){
			maxVolumeNum = Collections.max(listVal).doubleValue();
		}
	}
	
	private void getMinVolume() {
		List<Double> listVal = new ArrayList<Double>();
		if(null != minuteInfoList){
			for(MinuteInfo info : minuteInfoList){
				listVal.add(Double.valueOf(info.getVolume()));
			}
		}
		if(listVal.size() > 0){
			minVolumeNum = Collections.min(listVal).doubleValue();
		}
	}

	/**
	 * Bars step bRecWidth / maxStickDataNum pixels. Height is linear between minVolumeNum, which
	 * gives zero height, and keduVolume, which reaches the panel top. Example with min 0 and kedu
	 * 20: a volume of 100000 (10 in units) gives a bar half the panel high. Bars above kedu are
	 * clamped to the top.
	 */
	public void drawValume() {
		float xBlank = bRecWidth / maxStickDataNum - 1;
		float startX = leftMargin + 1;
		Paint mPaintStick = new Paint();
		if(null!= minuteInfoList){
			double nowVolume;
			float valueY;
			float startY = 0;
			float endY = 0;
			double foreMinuteVolume;
			for(int i = 0; i < minuteInfoList.size() ;i++){
				MinuteInfo minuteInfo = minuteInfoList.get(i);
				nowVolume = minuteInfo.getVolume()/unit;
				double minVolume = minVolumeNum/unit;
				valueY = (float) ((1 - (nowVolume - minVolume) / (keduVolume - minVolume)) * bRecHeight) + this.getHeight() - bRecHeight;
				if(valueY< this.getHeight() - bRecHeight){
				   valueY = this.getHeight() - bRecHeight;
			    }
				startY = valueY;
				endY = this.getHeight();
				// foreMinuteVolume holds a price. The first minute is compared with the previous
				// close and every later minute with the minute before, and a higher price selects
				// the first colour.
				if(i == 0){
					foreMinuteVolume = priceInfo.getYesterday();
				}else{
					MinuteInfo fmIfo = minuteInfoList.get(i-1);
					foreMinuteVolume = fmIfo.getNow();
				}
				if(minuteInfo.getNow() > foreMinuteVolume ){
					mPaintStick.setColor(0xFFCF211D);
				}else{
					mPaintStick.setColor(0xFF177738);
				}
				
				// Slots 2 pixels or wider get filled rectangles; narrower slots get a 1-pixel line
				// so each bar stays visible.
				if(xBlank >= 2){
					canvas.drawRect(startX, Math.abs(startY), startX + xBlank, Math.abs(endY), mPaintStick);
				}else{
					canvas.drawLine(startX, Math.abs(startY),startX, Math.abs(endY), mPaintStick);
				}
				startX = (float) (startX + xBlank + 1);
			}
		}
	}

	private void drawLegend(){
		Paint paint = new Paint();
		paint.setColor(this.getResources().getColor(R.color.whitefont));
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		// Text baselines sit at half the legend height. Items are laid out from the right border
		// leftwards: the average text, its dot, the current-price text, then its dot.
		canvas.drawText(DateUtil.getStringDate(date), leftMargin, legendHight / 2, paint);
		String avg = "0.00";
		MinuteInfo minuteInfo = null;
		// Shows the last minute's average price, or "0.00" when there are no minutes.
		if(null!= minuteInfoList && minuteInfoList.size() > 0){
			minuteInfo = minuteInfoList.get(minuteInfoList.size() - 1);
			avg = DateFormatUtil.twoPointForDouble(minuteInfo.getAvgPrice());
		}
		float averTextWidth = paint.measureText(" 均线 " + avg);
		canvas.drawText(" 均线 " + avg, this.getWidth() - rightMargin - averTextWidth, legendHight / 2, paint);
		Paint mPaintLegend = new Paint();
		mPaintLegend.setColor(0XFFEBB531);
		mPaintLegend.setAntiAlias(true);
		canvas.drawCircle(this.getWidth() - rightMargin - averTextWidth - averageLegendWidth / 2, lengendTopMargin, lengendRadius, mPaintLegend);
		// This local nowTextWidth holds the measured text width and is the value used below, not
		// the field of the same name.
		float nowTextWidth = paint.measureText(" 分时 " + DateFormatUtil.twoPointForDouble(priceInfo.getNow()));
		canvas.drawText(" 分时 " + DateFormatUtil.twoPointForDouble(priceInfo.getNow()), this.getWidth() - rightMargin - averTextWidth - averageLegendWidth - nowTextWidth, legendHight / 2, paint);
		Paint nowPaintLegend = new Paint();
		nowPaintLegend.setColor(0XFF27A2EC);
		nowPaintLegend.setAntiAlias(true);
		canvas.drawCircle(this.getWidth() - rightMargin - averTextWidth - averageLegendWidth - nowTextWidth - nowLegendWidth / 2, lengendTopMargin, lengendRadius, nowPaintLegend);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int eventaction = e.getAction();
		int x = (int) e.getX();
		int y = (int) e.getY();

		// Down and move redraw the chart with a crosshair at the finger; up and cancel redraw it
		// plain and restore the overall figures. Returning true keeps the move and up events of
		// the gesture coming to this view.
		switch (eventaction) {
		case MotionEvent.ACTION_DOWN:
			currentX = x;
			currentY = y;
			drawIndicator();
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = x;
			currentY = y;
			drawIndicator();
			break;
		case MotionEvent.ACTION_UP:
			// 原始图表
			clearCavas();
			// 恢复默认数据
			reSetData();
			break;
		case MotionEvent.ACTION_CANCEL:
			clearCavas();
			reSetData();
			break;
		}
		return true;
	}
	
	/**
	 * Skips everything when no price info is set, since both the chart and the percentage below
	 * need it.
	 */
	private void drawIndicator(){
		if(null == priceInfo){
			return;
		}
		canvas = surfaceHolder.lockCanvas();
		// Draws the chart without the legend, which also rebuilds pointInfoList, before the
		// crosshair is looked up in it.
		drawData(1);
		Paint paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2);
		paint.setTextSize(textSize);
		float xBlank = topRecWidth / maxPointNum - 1;
		float differWidth = currentX - leftMargin;
		// Converts the touch x into a slot index using the same slot width as the price line. Only
		// the point drawn in that slot gets the crosshair, so the lunch break needs no remapping.
		int slot = (int)(differWidth / (xBlank + 1));
		if(slot >= 0 && slot < pointInfoList.size()){
			PointInfo info = pointInfoList.get(slot);
			// 竖线
			canvas.drawLine(info.getStartX(), legendHight,info.getStartX() , this.getHeight(), paint);
			// 横线
			canvas.drawLine(leftMargin, info.getValueY(), this.getWidth() - rightMargin, info.getValueY(), paint);
			// 绘制背景框
			drawLineBac(info);
			// 游标值
			canvas.drawText(DateFormatUtil.twoPointForDouble(info.getMinuteInfo().getNow()), yLTextMargin, info.getValueY() + yTTextMargin / 2, paint);
			// Percentage change of the touched minute from the previous close; changeData computes
			// the same value again for the TextViews.
			double zdf = (info.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
			canvas.drawText(DateFormatUtil.twoPointForDouble(zdf) + "%", yRTextMargin, info.getValueY() + yTTextMargin / 2, paint);
			paint.setColor(0xFFC8F2F2);
			canvas.drawCircle(info.getStartX(), info.getValueY(), circleRadius, paint);
			// x游标值
			String strTime = DateUtil.getTimeByMinute(info.getMinuteInfo().getMinute());
			// Centres the time label's nominal width on the crosshair; drawTimeBacRec pads its box
			// 20 pixels left and 10 right.
			float coordinateX = info.getStartX() - indicatorTextWidth / 2;
			drawTimeBacRec(coordinateX,info);
			paint.setColor(0xFFFFFFFF);
			canvas.drawText(strTime, coordinateX, legendHight / 2 + 5, paint);
			// 刷新过去数据
			changeData(info);
		}
		surfaceHolder.unlockCanvasAndPost(canvas);
	}
	
	/**
	 * Needs all four TextViews set through the setters. A positive change gets a "+" and the first
	 * colour; zero or a fall gets the second colour with no sign added.
	 */
	private void changeData(PointInfo info){
		tvNow.setText(DateFormatUtil.twoPointForDouble(info.getMinuteInfo().getNow()));
		double zdf = (info.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
		double zd =  info.getMinuteInfo().getNow() - priceInfo.getYesterday();
		if(zdf > 0){
			tvUp.setTextColor(0XFFA43128);
			tvUp.setText("+" + DateFormatUtil.twoPointForDouble(zd));
		}else{
			tvUp.setTextColor(0XFF287F2A);
			tvUp.setText(DateFormatUtil.twoPointForDouble(zd));
		}
		
		if(zdf > 0){
			tvUppercent.setTextColor(0XFFA43128);
			tvUppercent.setText("+" + DateFormatUtil.twoPointForDouble(zdf) + "%");
		}else{
			tvUppercent.setTextColor(0XFF287F2A);
			tvUppercent.setText(DateFormatUtil.twoPointForDouble(zdf) + "%");
		}
		
		double volume = info.getMinuteInfo().getVolume();
		// Volumes under 10000 show as a whole number of 手. Larger ones are divided by 10000 and
		// labelled 万手; for example, 25000 becomes 2.5 before formatting.
		if(volume < 10000){
			tvVolume.setText(((int)volume) + "手");
		}else{
			tvVolume.setText(DateFormatUtil.twoPointForDouble(volume/10000) + "万手");
		}
		
		tvNow.invalidate();
		tvUp.invalidate();
		tvUppercent.invalidate();
		tvVolume.invalidate();
	}
	
	/**
	 * Mirrors changeData but uses the overall price info. Volume is a string here, and
	 * Double.parseDouble throws NumberFormatException on non-numeric text, which nothing in this
	 * method catches.
	 */
	private void reSetData(){
		if(priceInfo != null){
			tvNow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getNow()));
			double zdf = (priceInfo.getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100;
			double zd =  priceInfo.getNow() - priceInfo.getYesterday();
			if(zdf > 0){
				tvUp.setTextColor(0XFFA43128);
				tvUp.setText("+" + DateFormatUtil.twoPointForDouble(zd));
			}else{
				tvUp.setTextColor(0XFF287F2A);
				tvUp.setText(DateFormatUtil.twoPointForDouble(zd));
			}
			if(zdf > 0){
				tvUppercent.setTextColor(0XFFA43128);
				tvUppercent.setText("+" + DateFormatUtil.twoPointForDouble(zdf) + "%");
			}else{
				tvUppercent.setTextColor(0XFF287F2A);
				tvUppercent.setText(DateFormatUtil.twoPointForDouble(zdf) + "%");
			}
			double volume = Double.parseDouble(priceInfo.getVolume());
			if(volume < 10000){
				tvVolume.setText(((int)volume) + "手");
			}else{
				tvVolume.setText(DateFormatUtil.twoPointForDouble(volume/10000) + "万手");
			}
			tvNow.invalidate();
			tvUp.invalidate();
			tvUppercent.invalidate();
			tvVolume.invalidate();
		}
	}
	/**
	 * Paints a 30-pixel band in each side margin, centred on the crosshair row, over the axis
	 * labels, so the cursor values drawn on it stay readable.
	 */
	private void drawLineBac(PointInfo info) {
		Paint paint = new Paint();
		paint.setColor(0xFF303131);
		paint.setAntiAlias(true);
		canvas.drawRect(0, info.getValueY() - 15, leftMargin, info.getValueY() + 15, paint);
		canvas.drawRect(this.getWidth() - rightMargin , info.getValueY() - 15, this.getWidth(), info.getValueY() + 15, paint);
	}
	
	private void drawTimeBacRec(float startX,PointInfo info){
		Paint paint = new Paint();
		paint.setColor(0xFF303131);
		paint.setAntiAlias(true);
		// The box starts at y −5, above the view, so it is clipped at the top edge.
		canvas.drawRect(startX - 20, -5, startX + indicatorTextWidth + 10, legendHight - 5, paint);
	}
	
	/**
	 * Repainting the whole chart, background first, erases the crosshair.
	 */
	private void clearCavas() {
		canvas = surfaceHolder.lockCanvas();
		drawData(0);
		surfaceHolder.unlockCanvasAndPost(canvas);
	}

	public ArrayList<MinuteInfo> getMinuteInfoList() {
		return minuteInfoList;
	}

	/**
	 * Only stores the list reference and does not redraw; call drawTimeSharingPlan after changing
	 * data.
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
	 * Replaces the holder used for locking the canvas but does not register this view for its
	 * callbacks.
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

}
