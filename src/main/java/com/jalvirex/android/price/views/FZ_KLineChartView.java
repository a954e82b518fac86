/*
 * Draws a candlestick price chart in the upper quadrant of a two-grid chart view, with optional
 * overlay lines, and a lower quadrant that shows either MACD bars and lines or volume sticks.
 * onDraw drives each frame in a fixed order: it scales the drawn width by
 * displayNumber/defaultNumber, recomputes value ranges when autoCalcValueRange is set, builds axis
 * titles, lets the superclass paint the grid, then paints candles, lines and the bottom series.
 * The candle path reads maxSticksNum entries of stickData. The volume and MACD paths read the
 * window from displayFrom to displayFrom + displayNumber − 1, so those lists must hold at least
 * that many entries. Touches snap the crosshair to a column centre and notify linked charts.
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
import cn.garnobex.androidcharts.entity.MACDEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;
import cn.garnobex.androidcharts.entity.StickEntity;

import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * axisYPosition, latitudeNum and touchPoint are not declared here and come from the superclass
 * chain; the grid, quadrant geometry, title setters and notify methods used below also belong to
 * TwoXYGridChartView.
 */
public class FZ_KLineChartView extends TwoXYGridChartView {

    /**
     * Values for currentBottomChartType; onDraw compares against them to choose which bottom
     * series to paint.
     */
    public static final int BOTTOM_CHART_TYPE_VOLUME = 1;

    public static final int BOTTOM_CHART_TYPE_KDJ = 2;

    public static final int BOTTOM_CHART_TYPE_MACD = 4;

    /**
     * First index of the visible window used by the volume, MACD and touch code; the candle code
     * does not read it.
     */
    public static final int DEFAULT_DISPLAY_FROM = 0;

    // 显示个数
    public static final int DEFAULT_DISPLAY_NUMBER = 100;

    // 最小显示数
    public static final int DEFAULT_MIN_DISPLAY_NUMBER = 20;

    // 缩放基准线位置
    public static final int ZOOM_BASE_LINE_CENTER = 0;

    public static final int ZOOM_BASE_LINE_LEFT = 1;

    public static final int ZOOM_BASE_LINE_RIGHT = 2;

    public static final int DEFAULT_ZOOM_BASE_LINE = ZOOM_BASE_LINE_CENTER;

    // 缺省是否自动计算值范围
    public static final boolean DEFAULT_AUTO_CALC_VALUE_RANGE = true;

    // 缺省的蜡烛图(阳)边框色
    public static final int DEFAULT_POSITIVE_STICK_BORDER_COLOR = 0xFFFF4433;

    // 缺省的蜡烛图(阳)填充色
    public static final int DEFAULT_POSITIVE_STICK_FILL_COLOR = 0xFFFF4433;

    // 缺省的蜡烛图(阴)边框色
    public static final int DEFAULT_NEGATIVE_STICK_BORDER_COLOR = 0xFFFF4433;

    // 缺省的蜡烛图(阴)填充色
    public static final int DEFAULT_NEGATIVE_STICK_FILL_COLOR = 0xFF32A632;

    // 缺省的十字线色
    public static final int DEFAULT_CROSS_STAR_COLOR = 0xFFCCCCCC;

    // 缺省的彩色柱状图风格1(带边线)
    public static final int DEFAULT_COLORED_STICK_STYLE_WITH_BORDER = 0;

    // 缺省的彩色柱状图风格2(不带边线)
    public static final int DEFAULT_COLORED_STICK_STYLE_NO_BORDER = 1;

    // 缺省的彩色柱状图风格
    public static final int DEFAULT_COLORED_STICK_STYLE = DEFAULT_COLORED_STICK_STYLE_NO_BORDER;

    // K线图默认数据长度
    private int defaultNumber = 100;

    // 阳线边框颜色
    private int positiveStickBorderColor = DEFAULT_POSITIVE_STICK_BORDER_COLOR;

    // 阳线填充颜色
    private int positiveStickFillColor = DEFAULT_POSITIVE_STICK_FILL_COLOR;

    // 阴线边框颜色
    private int negativeStickBorderColor = DEFAULT_NEGATIVE_STICK_BORDER_COLOR;

    // 阴线填充颜色
    private int negativeStickFillColor = DEFAULT_NEGATIVE_STICK_FILL_COLOR;

    // 十字星颜色
    private int crossStarColor = DEFAULT_CROSS_STAR_COLOR;

    // 蜡烛线风格
    private int coloredStickStyle = DEFAULT_COLORED_STICK_STYLE;

    /** 柱状边框色 */
    private int stickBorderColor = Color.RED;

    /** 柱状填充色 */
    private int stickFillColor = Color.RED;

    /** K线(多)柱状颜色 */
    private int positiveStickColor = Color.RED;

    /** K线(空)柱状填充色 */
    private int negativeStickColor = Color.BLUE;

    /** macd颜色 */
    private int macdLineColor = Color.RED;

    /** 差离值颜色 */
    private int diffLineColor = Color.WHITE;

    /** 离差平均值颜色 */
    private int deaLineColor = Color.YELLOW;

    /**
     * These DEFAULT_* colour constants hold the same values the matching fields start with.
     */
    public static final int DEFAULT_DIFF_LINE_COLOR = Color.WHITE;

    public static final int DEFAULT_DEA_LINE_COLOR = Color.YELLOW;

    public static final int DEFAULT_MACD_LINE_COLOR = Color.RED;

    public static final int DEFAULT_POSITIVE_STICK_COLOR = Color.RED;

    public static final int DEFAULT_NEGATIVE_STICK_COLOR = Color.BLUE;

    /** 缺省的柱状图颜色 */
    public static final int DEFAULT_STICK_BORDER_COLOR = Color.RED;

    /** 缺省的柱状图中间填充颜色 */
    public static final int DEFAULT_STICK_FILL_COLOR = Color.RED;

    /** MACD显示模式 */
    private int macdDisplayType = 4;

    /** macd仅显示线 */
    public final static int MACD_DISPLAY_TYPE_LINE = 2;

    /** macd仅显示柱状图 */
    public final static int MACD_DISPLAY_TYPE_STICK = 1;

    /** macd显示柱状图和线 */
    public final static int MACD_DISPLAY_TYPE_LINE_STICK = 4;

    /**
     * Equals MACD_DISPLAY_TYPE_LINE_STICK, which is also the initial value of macdDisplayType.
     */
    public static final int DEFAULT_MACD_DISPLAY_TYPE = 4;

    // ======================================
    protected int displayFrom = DEFAULT_DISPLAY_FROM;

    /**
     * Number of entries in the visible window. onDraw passes the quadrant width / defaultNumber *
     * displayNumber to setWidthLength, so with a width of 600, defaultNumber 100 and displayNumber
     * 50 the drawn width is 300.
     */
    protected int displayNumber = DEFAULT_DISPLAY_NUMBER;

    protected int minDisplayNumber = DEFAULT_MIN_DISPLAY_NUMBER;

    protected int zoomBaseLine = DEFAULT_ZOOM_BASE_LINE;

    /**
     * When false, onDraw keeps maxValue, minValue and the MACD bounds as last set; the volume
     * bounds are still recomputed because initVolAxisY calls calcValueRange itself.
     */
    protected boolean autoCalcValueRange = DEFAULT_AUTO_CALC_VALUE_RANGE;

    /**
     * Price-axis bounds shared by initAxisY, drawCandleSticks and drawLines; every y position is
     * (1 − (v − minValue) / (maxValue − minValue)) scaled to the candle quadrant height.
     */
    protected double maxValue;

    protected double minValue;

    /**
     * Volume-axis bounds, written by calcValueRange and its helpers and raised by addData when a
     * new entry is higher.
     */
    protected double volMaxValue;

    protected double volMinValue;

    /**
     * Count of entries the candle range scan and initAxisX read; it must not exceed
     * stickData.size() or the point count of any displayed line.
     */
    protected int maxSticksNum;

    /**
     * Pixel gap between neighbouring sticks, subtracted from each slot width before a body is
     * drawn.
     */
    protected int stickSpacing = 1;

    /** 柱状图数据集合 */
    protected IChartData<IStickEntity> stickData;

    /**
     * Overlay lines for the candle quadrant; only entries that are non-null and report isDisplay()
     * are scanned and drawn.
     */
    private List<LineEntity<DateValueEntity>> linesData;

    /**
     * Volume entries; drawVolSticks casts each to ColoredStickEntity, and addData appends to this
     * list, so it must be set before pushData is used.
     */
    protected IChartData<IStickEntity> volStickData;

    /**
     * Bottom-quadrant entries; the MACD drawing methods cast each to MACDEntity, and setStickData
     * overwrites this list.
     */
    private List<IStickEntity> macdData;

    /** 当前底部图表类型: VOLUME MACD KDJ等 */
    private int currentBottomChartType = BOTTOM_CHART_TYPE_MACD;

    /**
     * Bounds for the bottom quadrant in MACD mode, set by calcMACDValueRange from the visible
     * window.
     */
    protected double maxMACDValue;

    protected double minMACDValue;

    /**
     * Written only by drawVolSticks and read by onTouchEvent to centre the snapped crosshair; it
     * stays 0 until a volume frame has been drawn, so the snap then lands on the column's left
     * edge.
     */
    private float stickWidth;

    /**
     * Each constructor only delegates to the superclass; all fields keep their declared initial
     * values.
     */
    public FZ_KLineChartView(Context context) {
        super(context);
    }

    public FZ_KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZ_KLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Order matters here: ranges are computed before titles because initAxisY formats maxValue and
     * minValue, and series are painted after super.onDraw so they cover the grid instead of being
     * covered by it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 将数据长度传递给底层
        super.setWidthLength(getStickDataQuadrantPaddingWidth() / defaultNumber * displayNumber);
        // 自动计算上下限
        if (autoCalcValueRange) {
            // 根据当期实际显示数计算上限,下限值
            calcValueRange();
             // Recomputes the candle bounds and latitudeNum; calcValueRange above runs its
             // rounding with the latitudeNum left by the previous frame.
             calcCandleValueRange();
             //底部有需要显示macd,kdj,rsi等指标的图表
             calcMACDValueRange();
            // TODO 计算KDJ的上下线
            // TODO 计算RSI的上下线
        }

        // Built after the range step so the x labels use the current maxSticksNum and the y labels
        // the rounded bounds.
        initAxisX();
        initAxisY();
        // 绘制背景与坐标线
        super.onDraw(canvas);
         // Painted after the grid; every stickData entry is drawn, not just the displayFrom
         // window.
         drawCandleSticks(canvas);
        // 绘制多条均线
         if (linesData != null && linesData.size() != 0) {
             // Skipped for a null or empty list, so no line paint objects are created.
             drawLines(canvas);
         }
        // 绘制副图( vol/macd/kdj)
        if (BOTTOM_CHART_TYPE_KDJ == currentBottomChartType) {
            // TODO 绘制KDJ数据
        } else if (BOTTOM_CHART_TYPE_MACD == currentBottomChartType) {
            // 绘制MACD指标柱状图
            drawMACDSticks(canvas);
            // 绘制MACD指标线
            drawMACDLinesData(canvas);
        } else if (BOTTOM_CHART_TYPE_VOLUME == currentBottomChartType) {
           // 定义vol
            initVolAxisY();
            // initVolAxisY runs calcValueRange again, so volume bounds are refreshed every volume
            // frame regardless of autoCalcValueRange.
            initVolAxisX();
            // Draws only the displayFrom window and stores stickWidth for the touch snap.
            drawVolSticks(canvas);
        }

    }

    /**
     * Builds getLongitudeNum() + 1 bottom-axis labels from the window. With displayNumber 100 and
     * four longitudes the interval is 25, giving labels for displayFrom + 0, 25, 50, 75, and
     * finally displayFrom + 99.
     */
    protected void initVolAxisX() {
        List<String> titleX = new ArrayList<String>();

        if (volStickData != null && volStickData.size() > 0) {
            float interval = displayNumber / getLongitudeNum();
            for (int i = 0; i < getLongitudeNum(); i++) {
                int index = (int) Math.floor(interval * i);
                // Clamps to the last in-window offset before displayFrom is added, so the lookup
                // never passes the window's end.
                if (index > displayNumber - 1) {
                    index = displayNumber - 1;
                }
                index = index + displayFrom;
                // substring(4) drops the first four characters of the date value; a value with
                // fewer than four digits throws StringIndexOutOfBoundsException.
                titleX.add(String.valueOf(volStickData.get(index).getDate()).substring(4));
            }
            // The extra label always comes from the last visible entry, so the right edge is
            // labelled even when the interval does not land on it.
            titleX.add(String.valueOf(volStickData.get(displayFrom + displayNumber - 1).getDate()).substring(4));
        }

        super.setVolLongitudeTitles(titleX);
    }

    /**
     * Converts the touch x into an entry index, or −1 when there is no touch point.
     * getAxisXGraduate's result is treated as a fraction of the width: 0.255 with displayNumber
     * 100 floors to 25, and with displayFrom 10 the result is 35.
     */
    public int getSelectedIndex() {

        int result = -1;

        if (super.getTouchPoint() == null) {
            return result;

        } else {

            Float axisValue = Float.valueOf(super.getAxisXGraduate(super.getTouchPoint().x));

            int index = (int) Math.floor(displayNumber * axisValue);

            // Clamps the offset into 0 … displayNumber − 1, so touches at or beyond either edge
            // select the first or last visible entry.
            if (index >= displayNumber) {
                index = displayNumber - 1;

            } else if (index < 0) {
                index = 0;
            }

            result = index + displayFrom;
        }

        return result;
    }

    /**
     * Builds candle-axis labels from the first maxSticksNum entries, spacing them by maxSticksNum
     * / getLongitudeNum(); each label is the first four digits of the date, a dash, then the next
     * two, so 12345678 becomes "1234-56".
     */
    protected void initAxisX() {
        List<String> titleX = new ArrayList<String>();
        if (stickData != null && stickData.size() > 0) {
            float interval = maxSticksNum / getLongitudeNum();
            for (int i = 0; i < getLongitudeNum(); i++) {
                int index = (int) Math.floor(interval * i);
                if (index > maxSticksNum - 1) {
                    index = maxSticksNum - 1;
                }
                // The leftmost gridline gets an empty label, but the slot is still added so label
                // positions stay aligned with the gridlines.
                if (i == 0) {
                    titleX.add("");
                } else {
                    String date = String.valueOf(stickData.get(index).getDate());
                    titleX.add(date.substring(0,4) + "-" + date.substring(4,6));
                }
            }
            // Final label from entry maxSticksNum − 1; the date value must have at least six
            // digits for the substring calls.
            String date = String.valueOf(stickData.get(maxSticksNum - 1).getDate());
            titleX.add(date.substring(0,4) + "-" + date.substring(4,6));
        }
        super.setCandleLongitudeTitles(titleX);
    }

    /**
     * Builds getLatitudeNum() + 1 price labels, stepping from minValue by (maxValue − minValue) /
     * getLatitudeNum(). With min 100, max 200 and four steps the labels are 100, 125, 150, 175 and
     * 200.
     */
    protected void initAxisY() {

        List<String> titleY = new ArrayList<String>();
        float dataUnit = 1;
        // When maxValue exceeds 100000000 the step and the top label are divided by 100000000
        // before formatting; otherwise dataUnit stays 1.
        if (maxValue > 100000000) {
        	dataUnit = 100000000F;

        }else if (dataUnit > 10000) {
            dataUnit = 10000.00F;
        }
         float interval = (float) ((maxValue - minValue) / getLatitudeNum()/(float)dataUnit);
        for (int i = 0; i < getLatitudeNum(); i++) {
        	String valueOf=String.valueOf(Utility.formatDouble2PointTwo(minValue + interval * i));
        	// Text of six or more characters is cut at the decimal point, e.g. "1234.50" becomes
        	// "1234"; this assumes such text contains a point, as indexOf would otherwise return
        	// −1.
        	if (valueOf.length()>=6) {
        		valueOf=valueOf.substring(0, valueOf.indexOf("."));
			}
        	titleY.add(valueOf);
        };

    	// The top label is computed from maxValue directly rather than from the loop, so it
    	// matches the upper bound exactly.
    	String substring=String.valueOf(Utility.formatDouble2PointTwo(maxValue/dataUnit));
    	if (substring.length()>=6) {
    		substring=substring.substring(0, substring.indexOf("."));
    	}
       
        titleY.add(substring);
        super.setCandleLatitudeTitles(titleY);
    }
    
    /**
     * Returns the spaces needed to pad str to getLatitudeMaxTitleLength(); with a maximum of 8 and
     * "12.50" it returns three spaces, and it returns "" when str is already that long or longer.
     */
    private String spacesNum(String str){
    	
    	String s ="";
    	if(str.length() < super.getLatitudeMaxTitleLength()){
        	for(int i = 0 ; i < super.getLatitudeMaxTitleLength() - str.length();i++){
        		s +=" ";
        	}
        	
        }
    	
    	
    	return s;
    }
    

    /**
     * Produces two volume-axis labels, unit text first and the top value second. The value is
     * volMaxValue scaled to the unit and left-padded by spacesNum, e.g. 250000 is divided by 10000
     * and shown with the ten-thousand unit.
     */
    protected void initVolAxisY() {
    	
        // Refreshes volMaxValue and volMinValue here so the label matches the bounds drawVolSticks
        // uses next.
        calcValueRange();

        List<String> titleY = new ArrayList<String>();
        String spaceStr = "";
        String vs = "";
        String ms = "";
        // Thresholds are strict: exactly 10000 falls into the raw branch and exactly 100000000
        // into the ten-thousand branch.
        if (volMaxValue > 100000000) {
        	spaceStr = spacesNum(Utility.formatDouble2(volMaxValue/100000000));
        	ms = "  "+"亿手";
            vs = new StringBuffer().append(spaceStr+Utility.formatDouble2(volMaxValue / 100000000)).toString();

        } else if (volMaxValue > 10000) {
        	
        	spaceStr = spacesNum(Utility.formatDouble2(volMaxValue/10000));    
        	ms = "  "+"万手";
            vs = new StringBuffer().append(spaceStr+Utility.formatDouble2(volMaxValue / 10000)).toString();
            Log.i("str", spaceStr.length()+"---"+spaceStr+"---"+"万手".length());
        } else {
        	
        	spaceStr = spacesNum(Utility.formatDouble2(volMaxValue));
        	ms = "   "+"手"; 	
        	vs = new StringBuffer().append(spaceStr+Utility.formatDouble2(volMaxValue)).toString();
        	
        }
        
        
        // Only the upper bound is labelled; volMinValue never appears as a title.
        titleY.add(ms);
        titleY.add(vs);
        super.setVolLatitudeTitles(titleY);
    }
    /**
     * Scans maxSticksNum entries of stickData and of every displayed line, from the start when
     * axisYPosition is 4 and from the end otherwise. linesData may be null, in which case only
     * stickData is scanned. Each displayed line needs at least maxSticksNum points.
     */
    protected void calcCandleDataValueRange(){
    	// 根据显示的范围重新定义y轴坐标
    	double max = Double.MIN_VALUE;
    	double min = Double.MAX_VALUE;
    	// Seed entry for the scan: index 0 when axisYPosition is 4, otherwise the last entry,
    	// matching the direction of the loop below.
    	IMeasurable first = null;
    	// 以左侧坐标作为主坐标
    	if (axisYPosition == 4) {
    		first = stickData.get(0);
    	} else {
    		first = stickData.get(stickData.size() - 1);    		
    	}

    	// An entry whose high and low are both zero does not seed the bounds, leaving the initial
    	// extremes for the loop to replace.
    	if (first.getHigh() != 0 || first.getLow() != 0) {
    		max = first.getHigh();
    		min = first.getLow();
    	}

    	// Example: 120 entries and maxSticksNum 100 scan indices 0–99 when axisYPosition is 4, and
    	// 119 down to 20 otherwise.
    	for (int i = 0; i < maxSticksNum; i++) {
    		IMeasurable stick;
    		if (axisYPosition == 4) {
    			// 以左侧坐标作为主坐标
    			stick = stickData.get(i);
    		} else {
    			// 以右侧坐标作为主坐标
    			stick = stickData.get(stickData.size() - 1 - i);
    		}

    		if (stick.getLow() < min) {
    			min = stick.getLow();
    		}
    		if (stick.getHigh() > max) {
    			max = stick.getHigh();
    		}
    	}
    	
    	for (int i = 0; linesData != null && i < linesData.size(); i++) {
    		LineEntity<DateValueEntity> line = linesData.get(i);
    		// 批次均线
    		if(line != null && line.isDisplay()){
    			List<DateValueEntity> result = line.getLineData();
    			if (result != null) {
    				// Each line is scanned in the same direction as the sticks, with the from-end
    				// index based on that line's own size, so lines of different lengths still
    				// align at the end.
    				for (int j = 0; j < maxSticksNum; j++) {
    					DateValueEntity dv = null;
    					if (axisYPosition == 4) {
    						dv = line.getLineData().get(j);
    					} else {
    						dv = line.getLineData().get(result.size() - 1 - j);
    					}
    					if (dv.getValue() < min) {
    						min = dv.getValue();
    					}
    					if (dv.getValue() > max) {
    						max = dv.getValue();
    					}
    				}
    			}
    		}
    	}

    	// Written only after both scans, so a partial scan never leaves one bound updated and the
    	// other stale.
    	maxValue = max;
    	minValue = min;
    }
    /**
     * Applies to maxValue and minValue the same widening that calcValueRangePaddingZero applies to
     * the volume bounds; calcCandleValueRange in this class does not call it.
     */
    protected void calcCandleValueRangePaddingZero() {
        double left = maxValue;
        double right = minValue;
        if ((long) left > (long) right) {
        	if(left - right < 10 && right > 1){
        		maxValue = (long) (left + 1);
        		minValue = (long) (right - 1);
        	}else{
        		maxValue = (long) (left + (left - right) * 0.1);
        		minValue = (long) (right - (left - right) * 0.1);
        		if (minValue < 0) {
        			minValue = 0;
        		}
        	}
        } else if ((long) left == (long) right) {
            if (left <= 10 && left > 1) {
                maxValue = left + 1;
                minValue = right - 1;
            } else if (left <= 100 && left > 10) {
            	
                maxValue = left + 10;
                minValue = right - 10;
            } else if (left <= 1000 && left > 100) {
            	
                maxValue = left + 100;
                minValue = right - 100;
            } else if (left <= 10000 && left > 1000) {
                maxValue = left + 1000;
                minValue = right - 1000;
            } else if (left <= 100000 && left > 10000) {
            	
                maxValue = left + 10000;
                minValue = right - 10000;
            } else if (left <= 1000000 && left > 100000) {
            	
                maxValue = left + 100000;
                minValue = right - 100000;
            } else if (left <= 10000000 && left > 1000000) {
            	
                maxValue = left + 1000000;
                minValue = right - 1000000;
            } else if (left <= 100000000 && left > 10000000) {
            	
                maxValue = left + 10000000;
                minValue = right - 10000000;
            }
        } else {
        	
            maxValue = 0;
            minValue = 0;
        }
    }
    /*
     * 按等分间隔的首位数字取整刻度(次位小于5时取半档),并把上限补齐为刻度的整数倍
     */
    protected void calcCandleValueRangeFormatForAxis() {
        // Example: min 3000, max 3700 and four steps give gap 175; first digit 1 plus one is 2,
        // second digit 7 keeps it, so gap becomes 200. Since 700 % 800 is 700, maxValue rises to
        // 3000 + 800 = 3800. latitudeNum must be non-zero, and the range must not be negative
        // because the first character is parsed as a digit.
        long gap = (long)(maxValue - minValue) / latitudeNum; // 将坐标轴等分
        String gapStr = String.valueOf(gap);
        float num = (Integer.parseInt(String.valueOf(gapStr.charAt(0)))) + 1;
        // num is a digit plus one, so it is at least 1; a single-digit gap takes the else branch
        // and becomes 1.
        if (num > 0 && gapStr.length() > 1) {
            float secondDigit = Integer.parseInt(String.valueOf(gapStr.charAt(1)));
            if (secondDigit < 5) {
                num -= 0.5;
            }
            gap = (long) (num * Math.pow(10, gapStr.length() - 1));
        } else {
            gap = 1;
        }

        // Only maxValue moves; minValue stays put and the range grows to the next multiple of
        // latitudeNum * gap.
        if (latitudeNum > 0 && (long) (maxValue - minValue) % (latitudeNum * gap) != 0) {
            maxValue = (long) maxValue + latitudeNum * gap
                    - (long) (maxValue - minValue) % (latitudeNum * gap);
        }

    }
    /**
     * Candle bounds come straight from the data scan with no padding step. latitudeNum is set from
     * the raw range: a range of 8 gives 3 steps, 12 or more gives 4, and an empty list gives 0/0
     * and 2 steps.
     */
    protected void calcCandleValueRange(){
        if (stickData != null && stickData.size() > 0) {
        	calcCandleDataValueRange();
            
        } else {
            maxValue = 0;
            minValue = 0;
        }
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
     * Volume path: scan the window, widen the bounds, then round them to tick steps using the
     * current latitudeNum. A null list sets both bounds to 0 without rounding.
     */
    protected void calcValueRange() {
        if (volStickData != null) {
            if (volStickData.size() > 0) {
                calcDataValueRange();
                calcValueRangePaddingZero();
            } else {
                volMaxValue = 0;
                volMinValue = 0;
            }
            calcValueRangeFormatForAxis();
        }else{
        	volMaxValue = 0;
            volMinValue = 0;
        }
    }
   
    /**
     * Seeds from index 0 even when displayFrom is later, so that entry's high and low take part
     * unless both are zero; the loop then covers the window, which must fit inside volStickData.
     */
    protected void calcDataValueRange(){
    	// 根据显示的范围重新定义y轴坐标
    	double max = Double.MIN_VALUE;
    	double min = Double.MAX_VALUE;
    	IMeasurable first = volStickData.get(0);
    	if (first.getHigh() != 0 || first.getLow() != 0) {
    		max = first.getHigh();
    		min = first.getLow();
    	}

    	for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
    		IMeasurable stick;
    			stick = volStickData.get(i);
    		if (stick.getLow() < min) {
    			min = stick.getLow();
    		}
    		if (stick.getHigh() > max) {
    			max = stick.getHigh();
    		}
    	}
    	volMaxValue = max;
    	volMinValue = min;
    }
    
    /**
     * Widens the volume bounds. For a range of 800 between 200 and 1000 it adds 10% on each side,
     * giving 1080 and 120, with the minimum clamped at 0. For 3 and 8.5 the range is under 10, so
     * the bounds become 9 and 2.
     */
    protected void calcValueRangePaddingZero(){
    	
    	 double left = volMaxValue;
         double right = volMinValue;
         if ((long) left > (long) right) {
             if(left - right < 10 && right > 1){
            	 volMaxValue = (long) (left + 1);
            	 volMinValue = (long) (right - 1);
             }else{
            	 volMaxValue = (long) (left + (left - right) * 0.1);
            	 volMinValue = (long) (right - (left - right) * 0.1);
            	 if (volMinValue < 0) {
            		 volMinValue = 0;
				}
             }
            
         } else if ((long) left == (long) right) {
             if (left <= 10 && left > 1) {
                 volMaxValue = left + 1;
                 volMinValue = right - 1;
             } else if (left <= 100 && left > 10) {
                 volMaxValue = left + 10;
                 volMinValue = right - 10;
             } else if (left <= 1000 && left > 100) {
                 volMaxValue = left + 100;
                 volMinValue = right - 100;
             } else if (left <= 10000 && left > 1000) {
                 volMaxValue = left + 1000;
                 volMinValue = right - 1000;
             } else if (left <= 100000 && left > 10000) {
                 volMaxValue = left + 10000;
                 volMinValue = right - 10000;
             } else if (left <= 1000000 && left > 100000) {
                 volMaxValue = left + 100000;
                 volMinValue = right - 100000;
             } else if (left <= 10000000 && left > 1000000) {
                 volMaxValue = left + 1000000;
                 volMinValue = right - 1000000;
             } else if (left <= 100000000 && left > 10000000) {
                 volMaxValue = left + 10000000;
                 volMinValue = right - 10000000;
             }
         } else {
             volMaxValue = 0;
             volMinValue = 0;
         }
    }
    
    /*
     * 按等分间隔的首位数字取整刻度(次位小于5时取半档),并把上限补齐为刻度的整数倍
     */
    protected void calcValueRangeFormatForAxis() {
    			
        // Example: 120 to 1080 with four steps gives gap 240. The first digit 2 becomes 3, and
        // second digit 4 halves it to 2.5, so gap is 250. Since 960 % 1000 is 960, volMaxValue
        // becomes 1120. latitudeNum is whatever calcCandleValueRange last set and must be
        // non-zero.
        long gap = (long)(volMaxValue - volMinValue) / latitudeNum; // 将坐标轴等分
        String gapStr = String.valueOf(gap);
        float num = (Integer.parseInt(String.valueOf(gapStr.charAt(0)))) + 1;
        if (num > 0 && gapStr.length() > 1) {
            float secondDigit = Integer.parseInt(String.valueOf(gapStr.charAt(1)));
            if (secondDigit < 5) {
                num -= 0.5;
            }
            gap = (long) (num * Math.pow(10, gapStr.length() - 1));
        } else {
            gap = 1;
        }

        // The top bound moves up so the range becomes an exact multiple of latitudeNum * gap,
        // giving evenly spaced labels.
        if (latitudeNum > 0 && (long) (volMaxValue - volMinValue) % (latitudeNum * gap) != 0) {
            volMaxValue = (long) volMaxValue + latitudeNum * gap
                    - (long) (volMaxValue - volMinValue) % (latitudeNum * gap);
        }
    }
    
    /**
     * Slot width comes from defaultNumber, not displayNumber: width 600, defaultNumber 100 and
     * spacing 1 give a 5 px body in a 6 px slot. With min 100, max 200, height 300 and startY 10,
     * a value of 150 maps to y 160.
     */
    protected void drawCandleSticks(Canvas canvas) {
        if (stickData != null && stickData.size() > 0) {

            Paint mPaintPositive = new Paint();
            mPaintPositive.setColor(positiveStickFillColor);

            Paint mPaintNegative = new Paint();
            mPaintNegative.setColor(negativeStickFillColor);

            Paint mPaintCross = new Paint();
            mPaintCross.setColor(crossStarColor);

            // maxValue must differ from minValue, since every y below divides by their difference.
            float w = getDataQuadrantPaddingWidth() / defaultNumber - stickSpacing;

            // 以左侧坐标作为主坐标时从左向右绘制
            if (axisYPosition == 4) {
                float l = getDataQuadrantPaddingStartX();
                for (int i = 0; i < stickData.size(); i++) {
                    OHLCEntity dv = (OHLCEntity) stickData.get(i);

                    float topOpen = (float) ((1 - (dv.getOpen() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    float topHigh = (float) ((1 - (dv.getHigh() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    float topLow = (float) ((1 - (dv.getLow() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    float topClose = (float) ((1 - (dv.getClose() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    // A rising entry draws its body from the close down to the open, because
                    // higher values have smaller y.
                    if (dv.getOpen() < dv.getClose()) {
                        // Bodies need at least 2 px; narrower slots show only the high–low wick at
                        // the slot centre.
                        if (w >= 2) {
                            canvas.drawRect(l, topClose, l + w, topOpen, mPaintPositive);
                        }
                        canvas.drawLine(l + w / 2, topHigh, l + w / 2, topLow, mPaintPositive);

                    } 
                    else if(dv.getOpen() > dv.getClose()) {
                    	
                        if (w >= 2) {
                            canvas.drawRect(l, topOpen, l + w, topClose, mPaintNegative);
                        }
                        canvas.drawLine(l + w / 2, topHigh, l + w / 2, topLow, mPaintNegative);
                    	
                    }
                    else {
                        // Equal open and close draw a horizontal stroke at that price in the cross
                        // colour, plus the wick.
                        if (w >= 2) {
                            canvas.drawLine(l, topClose, l + w, topOpen, mPaintCross);
                        }
                        canvas.drawLine(l + w / 2, topHigh, l + w / 2, topLow, mPaintCross);

                    }
                    
                    // Advances by one full slot, so entry i starts at startX + i * (w +
                    // stickSpacing).
                    l += w + stickSpacing;
                }
            } else {
                // The right-aligned layout places the last entry against the right edge and walks
                // leftward one slot per entry.
                float r = getDataQuadrantPaddingEndX() - w;
                for (int i = stickData.size() - 1; i >= 0; i--) {
                    OHLCEntity dv = (OHLCEntity) stickData.get(i);

                    float topOpen = (float) ((1 - (dv.getOpen() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    float topHigh = (float) ((1 - (dv.getHigh() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    float topLow = (float) ((1 - (dv.getLow() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    float topClose = (float) ((1 - (dv.getClose() - minValue) / (maxValue - minValue))
                            * getCandleDataQuadrantPaddingHeight() + getCandleDataQuadrantPaddingStartY());
                    if (dv.getOpen() < dv.getClose()) {
                        if (w >= 2) {
                            canvas.drawRect(r, topClose, r + w, topOpen, mPaintPositive);
                        }
                        canvas.drawLine(r + w / 2, topHigh, r + w / 2, topLow, mPaintPositive);

                    } else if(dv.getOpen() > dv.getClose()){
                        if (w >= 2) {
                            canvas.drawRect(r, topOpen, r + w, topClose, mPaintNegative);
                        }
                        canvas.drawLine(r + w / 2, topHigh, r + w / 2, topLow, mPaintNegative);
                    } else {
                        if (w >= 2) {
                            canvas.drawLine(r, topClose, r + w, topOpen, mPaintCross);
                        }
                        canvas.drawLine(r + w / 2, topHigh, r + w / 2, topLow, mPaintCross);
                    }

                    r = r - stickSpacing - w;
                }
            }
        }
    }
    
    /**
     * Draws each displayed line across all its points, with spacing wd + 1 equal to the candle
     * slot and points placed at wd / 2 into each slot. These sit on candle centres when
     * stickSpacing is 1.
     */
    protected void drawLines(Canvas canvas){
    	if (linesData != null) {
    		float wd = getDataQuadrantPaddingWidth() / defaultNumber - 1;

    		for (int i = 0; i < linesData.size(); i++) {
    			LineEntity<DateValueEntity> lines = linesData.get(i);
    			// 批次均线
    			if(lines != null && lines.isDisplay()){
    				List<DateValueEntity> result = lines.getLineData();

    				if (result != null) {
    					Paint r = new Paint();
    					r.setColor(lines.getLineColor());
    					r.setAntiAlias(true);

    					PointF ptFirst = null;
    					// 以左侧坐标作为主坐标时从左向右绘制
    					if (axisYPosition == 4) {
    						float l = getDataQuadrantPaddingStartX() + wd / 2;

    						for (int j = 0; j < result.size(); j++) {
    							float y = (float) ((1 - (result.get(j).getValue() - minValue)
    									/ (maxValue - minValue))
    									* getCandleDataQuadrantPaddingHeight())
    									+ getCandleDataQuadrantPaddingStartY();
    							// The first point only records its position; each later point
    							// draws a segment from the previous one.
    							if (j > 0) {
    								canvas.drawLine(ptFirst.x, ptFirst.y, l, y, r);
    							}
    							ptFirst = new PointF(l, y);
    							l += (1 + wd);
    						}
    					} else {
    						// The right-aligned layout starts at the right edge and walks backward
    						// from the last point, so line ends meet the last candle.
    						float l = getDataQuadrantPaddingEndX() - wd / 2;

    						for (int j = result.size() - 1; j >= 0; j--) {
    							float y = (float) ((1 - (result.get(j).getValue() - minValue)
    									/ (maxValue - minValue))
    									* getCandleDataQuadrantPaddingHeight())
    									+ getCandleDataQuadrantPaddingStartY();
    							if (j < result.size() - 1) {
    								canvas.drawLine(ptFirst.x, ptFirst.y, l, y, r);
    							}
    							ptFirst = new PointF(l, y);
    							l -= (1 + wd);
    						}
    					}
    				}
    			}
    		}
    	}
    }
    
    /**
     * Each visible volume entry is drawn from its high y to its low y in the entity's own colour;
     * slots narrower than 2 px become single lines at the slot's left edge.
     */
    protected void drawVolSticks(Canvas canvas) {
        if (volStickData != null && volStickData.size() != 0) {
            // Stored in the field as well as used here so onTouchEvent can centre the crosshair on
            // the same width.
            stickWidth = getStickDataQuadrantPaddingWidth() / defaultNumber - stickSpacing;
            float x = getStickDataQuadrantPaddingStartX();
            Paint paint = new Paint();
            for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
                ColoredStickEntity entity = (ColoredStickEntity) volStickData.get(i);
                float y1 = (float) ((1 - (entity.getHigh() - volMinValue) / (volMaxValue - volMinValue))
                        * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
                float y2 = (float) ((1 - (entity.getLow() - volMinValue) / (volMaxValue - volMinValue))
                        * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());

                paint.setColor(entity.getColor());
                if (stickWidth >= 2) {
                    canvas.drawRect(x, y1, (stickWidth + x), y2, paint);
                } else {
                    canvas.drawLine(x, y1, x, y2, paint);
                }
                x += (stickWidth + stickSpacing);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when touch response is off or the point lies outside the data quadrant, so
        // the event is not consumed.
        if (isResponseTouchEvent()) {
        	
        	if (event.getX() < getDataQuadrantPaddingStartX() || event.getX() > getDataQuadrantPaddingEndX()
        			|| event.getY() <getDataQuadrantPaddingStartY() ||  event.getY() > getDataQuadrantPaddingEndY()
					) {
            	return false;
            }
        	
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                	
                    // Must be set before getSelectedIndex, which reads the touch point and returns
                    // −1 without it.
                    touchPoint = new PointF(event.getX(), event.getY());
                    int selectedIndex = getSelectedIndex();
                    // 将触摸点吸附到所选柱的中线
                    float v = super.getDataQuadrantStartX() + (float)(selectedIndex - displayFrom) / displayNumber *
                    		super.getWidthLength() + stickWidth /2;
                    // Moving the event itself makes refreshVerticalLine draw at the snapped column
                    // centre instead of the raw finger x. Example: startX 10, selectedIndex 25,
                    // displayFrom 0, displayNumber 100, width length 300 and stickWidth 2 give
                    // 10 + 0.25 * 300 + 1 = 86.
                    event.setLocation(v, event.getY());
                    // The stored touch point is replaced with the snapped one so later reads see
                    // the column centre.
                    touchPoint = new PointF(v, event.getY());
                    // The vertical line is redrawn before listeners are notified, so linked charts
                    // react to the snapped position.
                    refreshVerticalLine(event);                                     
                    notifyEventAll(this);
                    
                    break;
                case MotionEvent.ACTION_UP:
                	
                    // Clearing the touch point makes getSelectedIndex return −1 until the next
                    // press; invalidate then redraws without the crosshair.
                    touchPoint = null;
                    super.invalidate();
                    notifyEventAll(this);
                    
                    break;

                default:
                    break;
            }
            // Any action inside the quadrant is consumed, including actions the switch ignores.
            return true;
        }
        return false;
    }

     /**
      * Scans the MACD window for the largest getHigh() and smallest getLow(); when macdData is
      * null or empty the previous bounds are kept.
      */
     protected void calcMACDValueRange() {
         if (macdData != null && macdData.size() > 0) {
             double max = Double.MIN_VALUE;
             double min = Double.MAX_VALUE;
             IMeasurable macd = macdData.get(displayFrom);

             max = Math.max(macd.getHigh(), max);
             min = Math.min(macd.getLow(), min);

             for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
                 macd = macdData.get(i);
                 max = Math.max(macd.getHigh(), max);
                 min = Math.min(macd.getLow(), min);
             }
             
             maxMACDValue = max;
             minMACDValue = min;
         }

     }

     /**
      * Draws MACD values as bars measured from the zero line. With bounds −400 and 600 and height
      * 100 from y 0, zero maps to y 60 and a value of 300 to y 30, giving a bar from 30 to 60.
      */
     protected void drawMACDSticks(Canvas canvas) {
         if (macdData == null || macdData.size() <= 0) {
             return;
         }
         // macd仅绘制线
         if (macdDisplayType == MACD_DISPLAY_TYPE_LINE) {
             drawMACDLine(canvas);
             return;
         }

         Paint mPaintStick = new Paint();
         mPaintStick.setAntiAlias(true);

         // Uses displayNumber for the slot width, unlike the candle and volume code, which use
         // defaultNumber.
         float w = getStickDataQuadrantPaddingWidth() / displayNumber - stickSpacing;
         float x = getStickDataQuadrantPaddingStartX();
         for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
             MACDEntity dv = (MACDEntity) macdData.get(i);

             // Zero values draw nothing but still advance x, so later bars stay in their own
             // columns.
             if (dv.getMacd() == 0) {
                 x += (w + stickSpacing);
                 continue;
             }

             float y1, y2;
             // Positive bars run from the value down to the zero line, and negative ones from the
             // zero line down to the value, so y1 is always the upper edge.
             if (dv.getMacd() > 0) {
                 // 正值颜色
                 mPaintStick.setColor(positiveStickColor);

                 y1 = (float) ((1 - (dv.getMacd() - minMACDValue) / (maxMACDValue - minMACDValue))
                         * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
                 y2 = (float) ((1 - (0 - minMACDValue) / (maxMACDValue - minMACDValue))
                         * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
             } else {
                 // 负值颜色
                 mPaintStick.setColor(negativeStickColor);

                 y1 = (float) ((1 - (0 - minMACDValue) / (maxMACDValue - minMACDValue))
                         * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
                 y2 = (float) ((1 - (dv.getMacd() - minMACDValue) / (maxMACDValue - minMACDValue))
                         * getStickDataQuadrantPaddingHeight() + getStickDataQuadrantPaddingStartY());
             }

             Log.i("BaseChart", "MACD          highY: " + y1 + "     lowY:  " + y2);



             // Stick mode draws filled bars, or lines when narrower than 2 px; line-and-stick mode
             // draws a thin line at the slot centre; any other type draws nothing here.
             if (macdDisplayType == MACD_DISPLAY_TYPE_STICK) {
                 if (w >= 2) {
                     canvas.drawRect(x, y1, (x + w), y2, mPaintStick);
                 } else {
                     canvas.drawLine(x, y1, x, y2, mPaintStick);
                 }

             } else if (macdDisplayType == MACD_DISPLAY_TYPE_LINE_STICK) {
                 canvas.drawLine(x + w / 2, y1, x + w / 2, y2, mPaintStick);
             }
             x += (w + stickSpacing);
         }
     }
     
     /**
      * Draws the diff values of the window as a polyline, using the same bounds as the bars and
      * slot centres at wd / 2.
      */
     protected void drawDiffLine(Canvas canvas) {
         if (macdData == null) {
             return;
         }

         Paint mPaintStick = new Paint();
         mPaintStick.setAntiAlias(true);
         mPaintStick.setColor(diffLineColor);

         float wd = getStickDataQuadrantPaddingWidth() / displayNumber - 1;

         float l = getStickDataQuadrantPaddingStartX() + wd / 2;
         PointF ptFirst = null;
         for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
             MACDEntity dv = (MACDEntity) macdData.get(i);

             float y = (float) ((1 - (dv.getDiff() - minMACDValue) / (maxMACDValue - minMACDValue))
                     * getStickDataQuadrantPaddingHeight()) + getStickDataQuadrantPaddingStartY();
             // No segment is drawn for the first window entry because no previous point exists
             // yet.
             if (i > displayFrom) {
                 canvas.drawLine(ptFirst.x, ptFirst.y, l, y, mPaintStick);
             }
             ptFirst = new PointF(l, y);
             l += (1 + wd);
         }
     }

     /**
      * Has no null check of its own and relies on drawMACDLinesData having checked macdData first.
      */
     protected void drawDeaLine(Canvas canvas) {
         Paint mPaintStick = new Paint();
         mPaintStick.setAntiAlias(true);
         mPaintStick.setColor(deaLineColor);

         float wd = getStickDataQuadrantPaddingWidth() / displayNumber - 1;

         float l = getStickDataQuadrantPaddingStartX() + wd / 2;
         PointF ptFirst = null;
         for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
             MACDEntity dv = (MACDEntity) macdData.get(i);

             float y = (float) ((1 - (dv.getDea() - minMACDValue) / (maxMACDValue - minMACDValue))
                     * getStickDataQuadrantPaddingHeight()) + getStickDataQuadrantPaddingStartY();
             if (i > displayFrom) {
                 canvas.drawLine(ptFirst.x, ptFirst.y, l, y, mPaintStick);
             }
             ptFirst = new PointF(l, y);
             l += (1 + wd);
         }
     }

     /**
      * Draws the MACD values themselves as a polyline; it is reached only from drawMACDSticks in
      * line-only mode.
      */
     protected void drawMACDLine(Canvas canvas) {
         Paint mPaintStick = new Paint();
         mPaintStick.setAntiAlias(true);
         mPaintStick.setColor(macdLineColor);

         float wd = getStickDataQuadrantPaddingWidth() / displayNumber - 1;

         float l = getStickDataQuadrantPaddingStartX() + wd / 2;
         PointF ptFirst = null;
         for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
             MACDEntity dv = (MACDEntity) macdData.get(i);

             float y = (float) ((1 - (dv.getMacd() - minMACDValue) / (maxMACDValue - minMACDValue))
                     * getStickDataQuadrantPaddingHeight()) + getStickDataQuadrantPaddingStartY();
             if (i > displayFrom) {
                 canvas.drawLine(ptFirst.x, ptFirst.y, l, y, mPaintStick);
             }
             ptFirst = new PointF(l, y);
             l += (1 + wd);
         }
     }
     
     protected void drawMACDLinesData(Canvas canvas) {

         if (macdData == null || macdData.size() <= 0) {
             return;
         }

         // dea is drawn first, so the diff line is painted over it where they cross.
         drawDeaLine(canvas);
         drawDiffLine(canvas);

     }

    public int getPositiveStickColor() {
        return positiveStickColor;
    }

    public void setPositiveStickColor(int positiveStickColor) {
        this.positiveStickColor = positiveStickColor;
    }

    public int getNegativeStickColor() {
        return negativeStickColor;
    }

    public void setNegativeStickColor(int negativeStickColor) {
        this.negativeStickColor = negativeStickColor;
    }

    public int getMacdLineColor() {
        return macdLineColor;
    }

    public void setMacdLineColor(int macdLineColor) {
        this.macdLineColor = macdLineColor;
    }

    public int getDiffLineColor() {
        return diffLineColor;
    }

    public void setDiffLineColor(int diffLineColor) {
        this.diffLineColor = diffLineColor;
    }

    public int getDeaLineColor() {
        return deaLineColor;
    }

    public void setDeaLineColor(int deaLineColor) {
        this.deaLineColor = deaLineColor;
    }

    public int getMacdDisplayType() {
        return macdDisplayType;
    }

    public void setMacdDisplayType(int macdDisplayType) {
        this.macdDisplayType = macdDisplayType;
    }

    /**
     * The cast requires chart to be an FZ_KLineChartView, or a ClassCastException is thrown; after
     * the superclass handles the event, it is rebroadcast with this view as the source.
     */
    @Override
    public void notifyEvent(TwoXYGridChartView chart){
        // K线图表通知KLineChartView重绘
        FZ_KLineChartView kLineChartView = (FZ_KLineChartView)chart;
        super.notifyEvent(chart);
        super.notifyEventAll(this);
    }
    
    public int getColoredStickStyle() {
        return coloredStickStyle;
    }

    public void setColoredStickStyle(int coloredStickStyle) {
        this.coloredStickStyle = coloredStickStyle;
    }
    
    /**
     * Null entries are ignored; otherwise the entry is appended and postInvalidate queues a
     * redraw, which the Android view system allows from threads other than the UI thread.
     */
    public void pushData(StickEntity data) {
        if (data != null) {
            addData(data);
            super.postInvalidate();
        }
    }

    /**
     * Appends to volStickData, not stickData. When the new high exceeds volMaxValue, the bound
     * becomes the next multiple of 100 above its integer part, so 1234.7 gives 1300.
     */
    public void addData(IStickEntity data) {
        if (data != null) {
            volStickData.add(data);
            if (volMaxValue < data.getHigh()) {
                volMaxValue = (int) data.getHigh() / 100 * 100 + 100;
            }
        }
    }

    public int getDisplayFrom() {
        return displayFrom;
    }

    /**
     * Not validated; displayFrom + displayNumber must stay within volStickData and macdData for
     * the volume and MACD paths.
     */
    public void setDisplayFrom(int displayFrom) {
        this.displayFrom = displayFrom;
    }

    @Override
    public int getDisplayNumber() {
        return displayNumber;
    }

    @Override
    public void setDisplayNumber(int displayNumber) {
        this.displayNumber = displayNumber;
    }

    public int getMinDisplayNumber() {
        return minDisplayNumber;
    }

    public void setMinDisplayNumber(int minDisplayNumber) {
        this.minDisplayNumber = minDisplayNumber;
    }

    public int getZoomBaseLine() {
        return zoomBaseLine;
    }

    public void setZoomBaseLine(int zoomBaseLine) {
        this.zoomBaseLine = zoomBaseLine;
    }

    public int getStickBorderColor() {
        return stickBorderColor;
    }

    public void setStickBorderColor(int stickBorderColor) {
        this.stickBorderColor = stickBorderColor;
    }

    public int getStickFillColor() {
        return stickFillColor;
    }

    public void setStickFillColor(int stickFillColor) {
        this.stickFillColor = stickFillColor;
    }

    public IChartData<IStickEntity> getVolStickData() {
        return volStickData;
    }

    public void setVolStickData(IChartData<IStickEntity> volStickData) {
        this.volStickData = volStickData;
    }

    public double getVolMaxValue() {
        return volMaxValue;
    }

    /**
     * In volume mode this value is recalculated in initVolAxisY on each frame, so a value set here
     * does not persist there.
     */
    public void setVolMaxValue(double volMaxValue) {
        this.volMaxValue = volMaxValue;
    }

    public double getVolMinValue() {
        return volMinValue;
    }

    public void setVolMinValue(double volMinValue) {
        this.volMinValue = volMinValue;
    }

    public int getStickSpacing() {
        return stickSpacing;
    }

    /**
     * Changes both the body width and the step between sticks, since each slot is body plus
     * spacing.
     */
    public void setStickSpacing(int stickSpacing) {
        this.stickSpacing = stickSpacing;
    }

    public IChartData<IStickEntity> getStickData() {
        return stickData;
    }

    /**
     * Besides storing the candle data, this builds a fixed MACDEntity list and assigns it to
     * macdData, discarding any series passed earlier to setMacdStickData.
     */
    public void setStickData(IChartData<IStickEntity> stickData) {
        this.stickData = stickData;
        
        Log.i("BaseChart", "MACD: " + String.valueOf(macdData));
        List<IStickEntity> macd = new ArrayList<IStickEntity>();
        
        macd.add(new MACDEntity(46934.00, 7297.00, -79272.00, 20130604));
        macd.add(new MACDEntity(30276.00, -36354.00, -133260.00, 20130605));
        macd.add(new MACDEntity(7002.00, -86094.00, -186192.00, 20130606));
        macd.add(new MACDEntity(436047.00, 766428.00, 660762.00, 20130912));
        macd.add(new MACDEntity(518140.00, 846512.00, 656744.00, 20130913));
        macd.add(new MACDEntity(587733.00, 866105.00, 556742.00, 20130916));
        macd.add(new MACDEntity(633973.00, 818935.00, 369922.00, 20130917));
        macd.add(new MACDEntity(664420.00, 786208.00, 243574.00, 20130918));
        macd.add(new MACDEntity(684729.00, 765966.00, 162472.00, 20130923));
        macd.add(new MACDEntity(690156.00, 711862.00, 43412.00, 20130924));
        macd.add(new MACDEntity(683918.00, 658968.00, -49900.00, 20130925));
        macd.add(new MACDEntity(659406.00, 561356.00, -196100.00, 20130926));
        macd.add(new MACDEntity(624338.00, 484066.00, -280542.00, 20130927));
        macd.add(new MACDEntity(580676.00, 406029.00, -349294.00, 20130930));
        macd.add(new MACDEntity(534827.00, 351430.00, -366792.00, 20131008));
        macd.add(new MACDEntity(489429.00, 307839.00, -363180.00, 20131009));
        macd.add(new MACDEntity(440952.00, 247044.00, -387816.00, 20131010));
        macd.add(new MACDEntity(401175.00, 242068.00, -318214.00, 20131011));
        macd.add(new MACDEntity(363874.00, 214670.00, -298408.00, 20131014));
        macd.add(new MACDEntity(326379.00, 176398.00, -299960.00, 20131015));
        macd.add(new MACDEntity(286793.00, 128449.00, -316686.00, 20131016));
        macd.add(new MACDEntity(245882.00, 82239.00, -327286.00, 20131017));
        macd.add(new MACDEntity(206682.00, 49883.00, -313598.00, 20131018));
        macd.add(new MACDEntity(173968.00, 43110.00, -261714.00, 20131021));
        macd.add(new MACDEntity(143606.00, 22156.00, -242898.00, 20131022));
        macd.add(new MACDEntity(117418.00, 12666.00, -209504.00, 20131023));
        macd.add(new MACDEntity(94313.00, 1895.00, -184836.00, 20131024));
        
        macd.add(new MACDEntity(-191570.00, -316130.00, -249118.00, 20130619));
        macd.add(new MACDEntity(-227264.00, -370042.00, -285554.00, 20130620));
        macd.add(new MACDEntity(-265658.00, -419232.00, -307148.00, 20130621));
        macd.add(new MACDEntity(-315250.00, -513620.00, -396738.00, 20130624));
        macd.add(new MACDEntity(-364077.00, -559382.00, -390610.00, 20130625));
        macd.add(new MACDEntity(-409512.00, -591253.00, -363482.00, 20130626));
        macd.add(new MACDEntity(-447752.00, -600711.00, -305918.00, 20130627));
        macd.add(new MACDEntity(-472075.00, -569366.00, -194582.00, 20130628));
        macd.add(new MACDEntity(-487079.00, -547095.00, -120032.00, 20130701));
        macd.add(new MACDEntity(-494664.00, -525007.00, -60684.00, 20130702));
        macd.add(new MACDEntity(-497830.00, -510493.00, -25324.00, 20130703));
        macd.add(new MACDEntity(-495648.00, -486922.00, 17452.00, 20130704));
        macd.add(new MACDEntity(-489260.00, -463704.00, 51110.00, 20130705));
        macd.add(new MACDEntity(-482644.00, -456183.00, 52922.00, 20130708));
        macd.add(new MACDEntity(-474974.00, -444294.00, 61358.00, 20130709));
        macd.add(new MACDEntity(-462931.00, -414760.00, 96342.00, 20130710));
        macd.add(new MACDEntity(-435758.00, -327065.00, 217386.00, 20130711));
        macd.add(new MACDEntity(-405436.00, -284146.00, 242578.00, 20130712));
        macd.add(new MACDEntity(-372688.00, -241698.00, 261980.00, 20130715));
        macd.add(new MACDEntity(-339607.00, -207282.00, 264648.00, 20130716));
        macd.add(new MACDEntity(-308713.00, -185136.00, 247154.00, 20130717));
        macd.add(new MACDEntity(-284094.00, -185617.00, 196952.00, 20130718));
        macd.add(new MACDEntity(-266763.00, -197441.00, 138644.00, 20130719));
        macd.add(new MACDEntity(-255578.00, -210836.00, 89482.00, 20130722));
        macd.add(new MACDEntity(-245216.00, -203771.00, 82890.00, 20130723));
        macd.add(new MACDEntity(-237590.00, -207082.00, 61014.00, 20130724));
        macd.add(new MACDEntity(-231216.00, -205721.00, 50988.00, 20130725));
        macd.add(new MACDEntity(-226232.00, -206298.00, 39866.00, 20130726));
        macd.add(new MACDEntity(-225535.00, -222748.00, 5574.00, 20130729));
        macd.add(new MACDEntity(-225452.00, -225119.00, 664.00, 20130730));
        macd.add(new MACDEntity(-224925.00, -222817.00, 4216.00, 20130731));
        macd.add(new MACDEntity(-221561.00, -208103.00, 26914.00, 20130801));
        macd.add(new MACDEntity(-216249.00, -195002.00, 42494.00, 20130802));
        macd.add(new MACDEntity(-208226.00, -176133.00, 64184.00, 20130805));
        macd.add(new MACDEntity(-198928.00, -161735.00, 74384.00, 20130806));
        macd.add(new MACDEntity(-189184.00, -150208.00, 77950.00, 20130807));
        macd.add(new MACDEntity(-179559.00, -141060.00, 76998.00, 20130808));
        macd.add(new MACDEntity(-169785.00, -130690.00, 78190.00, 20130809));
        macd.add(new MACDEntity(-155257.00, -97144.00, 116224.00, 20130812));
        macd.add(new MACDEntity(-136401.00, -60980.00, 150842.00, 20130813));
        macd.add(new MACDEntity(-117266.00, -40726.00, 153080.00, 20130814));
        macd.add(new MACDEntity(-100128.00, -31573.00, 137108.00, 20130815));
        macd.add(new MACDEntity(-83475.00, -16862.00, 133224.00, 20130816));
        macd.add(new MACDEntity(-65575.00, 6022.00, 143196.00, 20130819));
        macd.add(new MACDEntity(-46726.00, 28670.00, 150792.00, 20130820));
        macd.add(new MACDEntity(-29120.00, 41301.00, 140844.00, 20130821));
        macd.add(new MACDEntity(-13310.00, 49929.00, 126480.00, 20130822));
        macd.add(new MACDEntity(256.00, 54524.00, 108536.00, 20130823));
        macd.add(new MACDEntity(16811.00, 83030.00, 132438.00, 20130826));
        macd.add(new MACDEntity(37683.00, 121170.00, 166974.00, 20130827));
        macd.add(new MACDEntity(436047.00, 766428.00, 660762.00, 20130912));
    	macd.add(new MACDEntity(518140.00, 846512.00, 656744.00, 20130913));
    	macd.add(new MACDEntity(587733.00, 866105.00, 556742.00, 20130916));
    	macd.add(new MACDEntity(633973.00, 818935.00, 369922.00, 20130917));
    	macd.add(new MACDEntity(664420.00, 786208.00, 243574.00, 20130918));
    	macd.add(new MACDEntity(684729.00, 765966.00, 162472.00, 20130923));
    	macd.add(new MACDEntity(690156.00, 711862.00, 43412.00, 20130924));
    	macd.add(new MACDEntity(683918.00, 658968.00, -49900.00, 20130925));
    	macd.add(new MACDEntity(659406.00, 561356.00, -196100.00, 20130926));
    	macd.add(new MACDEntity(624338.00, 484066.00, -280542.00, 20130927));
    	macd.add(new MACDEntity(580676.00, 406029.00, -349294.00, 20130930));
    	macd.add(new MACDEntity(534827.00, 351430.00, -366792.00, 20131008));
    	macd.add(new MACDEntity(489429.00, 307839.00, -363180.00, 20131009));
    	macd.add(new MACDEntity(440952.00, 247044.00, -387816.00, 20131010));
    	macd.add(new MACDEntity(401175.00, 242068.00, -318214.00, 20131011));
    	macd.add(new MACDEntity(363874.00, 214670.00, -298408.00, 20131014));
    	macd.add(new MACDEntity(326379.00, 176398.00, -299960.00, 20131015));
    	macd.add(new MACDEntity(286793.00, 128449.00, -316686.00, 20131016));
    	macd.add(new MACDEntity(245882.00, 82239.00, -327286.00, 20131017));
    	macd.add(new MACDEntity(206682.00, 49883.00, -313598.00, 20131018));
    	macd.add(new MACDEntity(173968.00, 43110.00, -261714.00, 20131021));
    	macd.add(new MACDEntity(143606.00, 22156.00, -242898.00, 20131022));
    	macd.add(new MACDEntity(117418.00, 12666.00, -209504.00, 20131023));
    	macd.add(new MACDEntity(94313.00, 1895.00, -184836.00, 20131024));
    	macd.add(new MACDEntity(75573.00, 614.00, -149918.00, 20131025));
    	macd.add(new MACDEntity(61656.00, 5986.00, -111340.00, 20131028));
    	macd.add(new MACDEntity(56615.00, 36451.00, -40328.00, 20131029));
    	macd.add(new MACDEntity(59027.00, 68679.00, 19302.00, 20131030));
    	macd.add(new MACDEntity(61703.00, 72405.00, 21404.00, 20131031));
    	macd.add(new MACDEntity(65698.00, 81679.00, 31960.00, 20131101));
    	macd.add(new MACDEntity(68247.00, 78442.00, 20388.00, 20131104));
    	macd.add(new MACDEntity(-29120.00, 41301.00, 140844.00, 20130821));
        macd.add(new MACDEntity(-13310.00, 49929.00, 126480.00, 20130822));
        macd.add(new MACDEntity(256.00, 54524.00, 108536.00, 20130823));
        macd.add(new MACDEntity(16811.00, 83030.00, 132438.00, 20130826));
        macd.add(new MACDEntity(37683.00, 121170.00, 166974.00, 20130827));
        macd.add(new MACDEntity(60878.00, 153659.00, 185562.00, 20130828));
        macd.add(new MACDEntity(82898.00, 170981.00, 176164.00, 20130829));
        macd.add(new MACDEntity(103956.00, 188187.00, 168462.00, 20130830));
        macd.add(new MACDEntity(122751.00, 197928.00, 150354.00, 20130902));
        macd.add(new MACDEntity(140776.00, 212877.00, 144202.00, 20130903));
        macd.add(new MACDEntity(157851.00, 226152.00, 136600.00, 20130904));
        macd.add(new MACDEntity(172916.00, 233177.00, 120520.00, 20130905));
        macd.add(new MACDEntity(192558.00, 271124.00, 157132.00, 20130906));
        macd.add(new MACDEntity(228915.00, 374346.00, 290860.00, 20130909));
        macd.add(new MACDEntity(287203.00, 520353.00, 466300.00, 20130910));
        macd.add(new MACDEntity(353452.00, 618446.00, 529988.00, 20130911));
        macd.add(new MACDEntity(436047.00, 766428.00, 660762.00, 20130912));
        
        macd.add(new MACDEntity(624338.00, 484066.00, -280542.00, 20130927));
    	macd.add(new MACDEntity( 580676.00, 406029.00, -349294.00, 20130930));
    	macd.add(new MACDEntity( 534827.00, 351430.00, -366792.00, 20131008));
    	macd.add(new MACDEntity( 489429.00, 307839.00, -363180.00, 20131009));
    	macd.add(new MACDEntity( 440952.00, 247044.00, -387816.00, 20131010));
    	macd.add(new MACDEntity( 401175.00, 242068.00, -318214.00, 20131011));
    	macd.add(new MACDEntity( 363874.00, 214670.00, -298408.00, 20131014));
    	macd.add(new MACDEntity( 326379.00, 176398.00, -299960.00, 20131015));
    	macd.add(new MACDEntity( 286793.00, 128449.00, -316686.00, 20131016));
    	macd.add(new MACDEntity( 245882.00, 82239.00, -327286.00, 20131017));
    	macd.add(new MACDEntity( 206682.00, 49883.00, -313598.00, 20131018));
    	macd.add(new MACDEntity( 173968.00, 43110.00, -261714.00, 20131021));
    	macd.add(new MACDEntity( 143606.00, 22156.00, -242898.00, 20131022));
    	macd.add(new MACDEntity( 117418.00, 12666.00, -209504.00, 20131023));
    	macd.add(new MACDEntity( 94313.00, 1895.00, -184836.00, 20131024));
    	
		// Assigned only after the list is fully built; setMacdStickData must be called after
		// setStickData for a caller's series to stay in place.
		macdData = macd;  
    }

    public List<LineEntity<DateValueEntity>> getLinesData() {
		return linesData;
	}

	/**
	 * Every displayed line needs at least maxSticksNum points for calcCandleDataValueRange.
	 */
	public void setLinesData(List<LineEntity<DateValueEntity>> linesData) {
		this.linesData = linesData;
	}

	public int getMaxSticksNum() {
        return maxSticksNum;
    }

    /**
     * Must not exceed stickData.size(), because both the range scan and initAxisX index up to
     * maxSticksNum − 1.
     */
    public void setMaxSticksNum(int maxSticksNum) {
        this.maxSticksNum = maxSticksNum;
    }

    @Override
    public int getDefaultNumber() {
        return defaultNumber;
    }

    @Override
    public void setDefaultNumber(int defaultNumber) {
        this.defaultNumber = defaultNumber;
    }

	public List<IStickEntity> getMacdStickData() {
		return macdData;
	}

	/**
	 * The list is used as given, and every entry must be a MACDEntity for the drawing casts.
	 */
	public void setMacdStickData(List<IStickEntity> macdStickData) {
		this.macdData = macdStickData;
	}
}
