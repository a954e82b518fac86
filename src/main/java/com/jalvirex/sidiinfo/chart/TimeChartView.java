/*
 * Draws a chart of price, average price and volume against minute of day on two stacked
 * SurfaceViews inflated into this FrameLayout. The lower surface holds the frame, grid and labels,
 * and the upper transparent surface holds the data lines and volume bars. Data arrives through a
 * constructor, setData, updateItems or updateLastPrice. Every redraw goes through draw, which
 * first recomputes all geometry in calcuAllArgs and then paints both surfaces, so the mapping
 * helpers getYFromPrice, getXFromTimeOneDay and getYFromVol give valid results only after that
 * step. Touch input picks a current item and toggles showNotice, and drawScale then replaces the
 * left price labels with a detail column for that item. After the data surface is posted, an
 * optional CallBack receives this view, and displayMe may then show it.
 */
package com.jalvirex.sidiinfo.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.R;

import java.text.NumberFormat;
import java.util.List;

/**
 * Layout values live in fields written by calcuAllArgs and read by the drawing and mapping
 * methods, so those methods depend on a prior calcuAllArgs for the current size and data.
 */
public class TimeChartView extends FrameLayout {
    
    /**
     * 分时图绘制闭包
     */
    private CallBack callBack;

    /**
     * 分时图配置
     */
    TimeChartConf2 _conf;
    /**
     * Drawn in list order: line segments join neighbours in the list whatever their minutes, and
     * touch selection also works by list position.
     */
    List<TimeChartItem> _items;
    /**
     * Item shown in the detail column; set to the last item when null, and to the touched item by
     * updateNotice.
     */
    private TimeChartItem curItem;
    /**
     * Copy of _items.size() taken in calcuAllArgs, so onTouchEvent and updateNotice work with the
     * count from the last draw.
     */
    private int itemCount;
    /**
     * Left end of the line dividing the price pane above from the volume pane below; price minPri
     * and volume maxVol both map to its y.
     */
    private PointF pointZero;
    /**
     * Plot width and height inside the configured caps, taken from the current view size.
     */
    private float xLength;
    private float yLength;
    /**
     * Width of one minute step: 240 steps fill the width, 120 for each session.
     */
    private float itemCenterDis;
    private float maxPri; // 价格刻度的最高价
    private float minPri; // 价格刻度的最低价
    /**
     * Largest totalCount among the items, raised to 1 when all are zero so pixPerVol stays finite.
     */
    private float maxVol;
    /**
     * Pixels per price unit in the price pane and per volume unit in the volume pane.
     */
    private float pixPerPri;
    private float pixPerVol;
    float originPri; // 基价
    String stkCode;
    String stkName;
    /**
     * True while a finger is down or moving; read by drawScale to choose between the detail column
     * and the price labels.
     */
    private Boolean showNotice = new Boolean(false);

    float realPriMaxScale; // 价格刻度相对基价的最大偏移比例

    private SurfaceView scaleView = null;
    private SurfaceView priceLineView = null;
    private SurfaceHolder scaleHolder = null;
    private SurfaceHolder priceLineHolder = null;
    
    private Context context = null;
    /**
     * Becomes true only after drawPriceLine runs with a callback set; displayMe needs it before it
     * will show the view.
     */
    private boolean isShow = false;

    /**
     * Leaves _items and _conf null; a draw before setData fails inside calcuAllArgs and is
     * swallowed by draw.
     */
    public TimeChartView(Context context) {
        super(context);
        initView(context);
    }

    public TimeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Builds the surfaces and stores the data; nothing is drawn here, the first draw comes from
     * surfaceCreated.
     */
    public TimeChartView(Context context, List<TimeChartItem> __items,
            float lastPrice, TimeChartConf2 curConfig, String stkCode, String stkName) {
        super(context);
        initView(context);
        initData(__items, lastPrice, curConfig, stkCode, stkName);
    }

    /**
     * Same as the constructor above, with a default configuration because curConfig is passed as
     * null.
     */
    public TimeChartView(Context context, List<TimeChartItem> __items,
            float lastPrice, String stkCode, String stkName) {
        super(context);
        initView(context);
        initData(__items, lastPrice, null, stkCode, stkName);
    }

    private void initData(List<TimeChartItem> __items, float lastPrice,
            TimeChartConf2 curConfig, String stkCode, String stkName) {
        this._items = __items;
        this.originPri = lastPrice;
        this._conf = curConfig;
        this.stkCode = stkCode;
        this.stkName = stkName;
        if (_conf == null) {
            _conf = new TimeChartConf2();
        }
    }

    /**
     * 获取组件对象，并且设置监听器
     * 
     * @param context
     */
    private void initView(Context context) {
        this.context = context;
        // attachToRoot true adds the inflated layout as children of this view, so the two surfaces
        // are looked up inside it.
        View timeChartViewLayout = LayoutInflater.from(context).inflate(
                R.layout.ts_chart, this, true);
        scaleView = (SurfaceView) timeChartViewLayout
                .findViewById(R.id.timeChart_Scale_view);
        priceLineView = (SurfaceView) timeChartViewLayout
                .findViewById(R.id.timeChart_priceLine_view);

        scaleHolder = scaleView.getHolder();
        priceLineHolder = priceLineView.getHolder();
        this.setBackgroundColor(Color.WHITE);
        // One callback serves both holders, so the creation of each surface triggers a full draw
        // of both; surfaceChanged does nothing, so a size change alone does not redraw.
        SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                draw();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format,
                    int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }

        };
        // The data surface is placed above the window and made transparent, so the scale surface
        // shows through every pixel that drawPriceLine clears.
        priceLineView.setZOrderOnTop(true);
        priceLineHolder.setFormat(PixelFormat.TRANSPARENT);

        this.scaleHolder.addCallback(callback);
        this.priceLineHolder.addCallback(callback);

    }

    /**
     * Replaces the data and always installs a default TimeChartConf2, dropping any configuration
     * passed to a constructor; it does not redraw, drawing happens on surface creation or through
     * updateItems or updateLastPrice.
     */
    public void setData(List<TimeChartItem> __items, float lastPrice,
            String stkCode, String stkName) {
        this._items = __items;
        this.originPri = lastPrice;
        this._conf = new TimeChartConf2();
        this.stkCode = stkCode;
        this.stkName = stkName;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果有手指按住的话, 就出现提示信息
        if (curItem == null && _items != null && _items.size() > 0) {
            try {
             // Seeds curItem with the last item using itemCount from the previous draw; if that
             // index is out of range, for example itemCount still 0 before any draw, the event is
             // declined by returning false.
             TimeChartItem item = _items.get(itemCount - 1); 
             curItem = item;
           
            } catch (Exception e) { 
                return false; 
            }
        }
        // Down and move show the detail column, up and cancel hide it; other actions keep the
        // current state.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            showNotice = true;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            showNotice = false;

            break;
        }
        updateNotice(event.getX());
        // Returning true consumes the gesture, so the move and up events that follow keep arriving
        // here.
        return true;
    }

    // 根据手指移动的x坐标来更新提示信息
    private void updateNotice(float _x) {
        // Ignores touches at or left of the plot's left edge or beyond its right edge; in that
        // case nothing is redrawn, including on finger lift.
        if (_items == null || _items.size() <= 0 || (_x <= pointZero.x)
                || (_x > (pointZero.x + xLength)))
            return;

        // Picks the item by list position, not by minute: with itemCenterDis 2 px, a touch 5 px
        // right of the edge gives 2 and so _items[1]; 0 becomes 1 and anything past itemCount is
        // capped at the last item.
        int xIndex = (int) ((_x - pointZero.x) / itemCenterDis);
        xIndex = (xIndex == 0 ? 1 : xIndex);
        xIndex = (xIndex > itemCount ? itemCount : xIndex);
        try {
            curItem = _items.get(xIndex - 1);
             
        } catch (Exception e) {
            return;
        }

        draw();
    }

    /**
     * Default draw function
     */
    protected void draw() {
        // Geometry is recomputed before each paint so size and data changes take effect; any
        // exception, such as null data or an unavailable canvas, stops the rest of the sequence
        // and is dropped.
        try { 
        this.calcuAllArgs();
        this.drawScale(this.scaleHolder);
        this.drawPriceLine(this.priceLineHolder);
        } catch (Exception e) {
        }
       
    }

    protected void calcuAllArgs() { 
        // Fills curItem with the last item when nothing is selected yet, so the detail column
        // always has data once there are items.
        itemCount = _items.size();
        if (curItem == null && itemCount > 0){
            curItem = _items.get(itemCount - 1);
        }

        // Before layout the view size is 0, which makes these lengths 0 or negative.
        xLength = this.getWidth() - _conf.leftCap - _conf.rightCap;
        yLength = this.getHeight() - _conf.topCap - _conf.botCap;

        // Y0
        pointZero = new PointF(_conf.leftCap, _conf.topCap + yLength
                * (1 - _conf._volHeightPerc));
        // Starts from a band of _priMaxPerc on each side of the base price, then widens it to
        // cover every item price.
        maxPri = (_conf._priMaxPerc + 1) * originPri;
        minPri = (1 - _conf._priMaxPerc) * originPri;
        maxVol = 0;
        TimeChartItem temp;
        for (int i = 0; i < itemCount; i++) {
            temp = _items.get(i);
            maxPri = temp.getCurPri() > maxPri ? temp.getCurPri() : maxPri;
            minPri = temp.getCurPri() < minPri ? temp.getCurPri() : minPri;
            maxVol = temp.getTotalCount() > maxVol ? temp.getTotalCount()
                    : maxVol;

        }
        /* ----------------- 计算差值最大的刻度 ----------------- */
        realPriMaxScale = _conf._priMaxPerc;
        // Takes the largest of the configured ratio, the upside ratio and the downside ratio: with
        // base 10, _priMaxPerc 0.02 and items from 9.7 to 10.5, the candidates are 0.02, 0.05 and
        // about 0.031, so 0.05 wins and the band becomes 9.5 to 10.5, keeping the base price at
        // the vertical centre of the price pane.
        realPriMaxScale = ((realPriMaxScale > ((maxPri / originPri) - 1)) ? realPriMaxScale
                : ((maxPri / originPri) - 1));
        realPriMaxScale = ((realPriMaxScale > ((originPri / minPri) - 1)) ? realPriMaxScale
                : ((originPri / minPri) - 1));

        maxPri = (realPriMaxScale + 1) * originPri;
        minPri = (1 - realPriMaxScale) * originPri;
        if (maxVol == 0) {
            maxVol = 1;
        }

        // 120 minutes per session over two sessions: a 480 px width gives 2 px per minute.
        itemCenterDis = xLength * 1f / 240f;

        // Maps the whole band onto the price pane, so minPri lands on pointZero.y and maxPri on
        // topCap.
        pixPerPri = yLength * (1 - _conf._volHeightPerc) / (maxPri - minPri);
        pixPerVol = yLength * _conf._volHeightPerc / maxVol;

    }

    /**
     * 绘制坐标轴和坐标轴的信息
     * 
     * @param holder
     */
    protected void drawScale(SurfaceHolder holder) {
        // lockCanvas returns null when the surface is not ready; the call below then throws and
        // draw's catch ends the redraw.
        Canvas canvas = holder.lockCanvas();
        // Left-side labels start 65 px left of leftCap, so leftCap has to leave that much room for
        // text.
        float leftLen = 65;
        canvas.drawColor(_conf._bgColor);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(_conf._baseLineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(_conf._baseLineWidth);

        // One path holds the outer frame, the pane divider at pointZero.y and the base-price line,
        // all stroked with the base line style.
        Path linePath = new Path();
        linePath.moveTo(_conf.leftCap, _conf.topCap);
        linePath.lineTo(_conf.leftCap, _conf.topCap + yLength);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap + yLength);
        linePath.lineTo(_conf.leftCap + xLength, _conf.topCap);
        linePath.lineTo(_conf.leftCap, _conf.topCap);
        linePath.close();
        linePath.moveTo(pointZero.x, pointZero.y);
        linePath.lineTo(pointZero.x + xLength, pointZero.y);
        linePath.close();
        linePath.moveTo(pointZero.x, getYFromPrice(originPri));
        linePath.lineTo(pointZero.x + xLength, getYFromPrice(originPri));
        linePath.close();

        // 绘制坐标轴
        canvas.drawPath(linePath, paint);
        linePath.reset();

        // Grid lines use the separator style: three at quarters of the upside half of the band,
        // three at quarters of the downside half, three at quarters of the volume pane, then
        // vertical time lines.
        paint.setColor(_conf._sepLineColor);
        paint.setStrokeWidth(_conf._sepLineWidth);
        paint.setStyle(Paint.Style.STROKE);

        // 绘制六条基准线（价格线）
        linePath.moveTo(pointZero.x,
                getYFromPrice(originPri + (maxPri - originPri) * 3f / 4f));
        linePath.lineTo(pointZero.x + xLength,
                getYFromPrice(originPri + (maxPri - originPri) * 3f / 4f));
        linePath.close();

        linePath.moveTo(pointZero.x,
                getYFromPrice(originPri + (maxPri - originPri) * 2f / 4f));
        linePath.lineTo(pointZero.x + xLength,
                getYFromPrice(originPri + (maxPri - originPri) * 2f / 4f));
        linePath.close();

        linePath.moveTo(pointZero.x,
                getYFromPrice(originPri + (maxPri - originPri) * 1f / 4f));
        linePath.lineTo(pointZero.x + xLength,
                getYFromPrice(originPri + (maxPri - originPri) * 1f / 4f));
        linePath.close();

        linePath.moveTo(pointZero.x,
                getYFromPrice(originPri - (originPri - minPri) * 3f / 4f));
        linePath.lineTo(pointZero.x + xLength,
                getYFromPrice(originPri - (originPri - minPri) * 3f / 4f));
        linePath.close();

        linePath.moveTo(pointZero.x,
                getYFromPrice(originPri - (originPri - minPri) * 2f / 4f));
        linePath.lineTo(pointZero.x + xLength,
                getYFromPrice(originPri - (originPri - minPri) * 2f / 4f));
        linePath.close();

        linePath.moveTo(pointZero.x,
                getYFromPrice(originPri - (originPri - minPri) * 1f / 4f));
        linePath.lineTo(pointZero.x + xLength,
                getYFromPrice(originPri - (originPri - minPri) * 1f / 4f));
        linePath.close();

        // 绘制三条基准线（成交量线）
        linePath.moveTo(pointZero.x,
                pointZero.y + yLength * _conf._volHeightPerc * 1f / 4f);
        linePath.lineTo(pointZero.x + xLength,
                pointZero.y + yLength * _conf._volHeightPerc * 1f / 4f);
        linePath.close();

        linePath.moveTo(pointZero.x,
                pointZero.y + yLength * _conf._volHeightPerc * 2f / 4f);
        linePath.lineTo(pointZero.x + xLength,
                pointZero.y + yLength * _conf._volHeightPerc * 2f / 4f);
        linePath.close();

        linePath.moveTo(pointZero.x,
                pointZero.y + yLength * _conf._volHeightPerc * 3f / 4f);
        linePath.lineTo(pointZero.x + xLength,
                pointZero.y + yLength * _conf._volHeightPerc * 3f / 4f);
        linePath.close();

        // 绘制7个时间线
        int[] mins = new int[] { 600, 630, 660, 690, 810, 840, 870 };
        // Each minute value goes through getXFromTimeOneDay: 600 is 30 steps into the morning
        // session and 810 is 30 steps into the afternoon one.
        for (int i = 0; i < mins.length; i++) {
            linePath.moveTo(getXFromTimeOneDay(mins[i]), _conf.topCap);
            linePath.lineTo(getXFromTimeOneDay(mins[i]), _conf.topCap
                    + yLength);
            linePath.close();
        }
        // All grid, volume and time lines are stroked in this single call.
        canvas.drawPath(linePath, paint);

        // 绘制4个涨跌幅百分比数字
        paint.setTextSize(_conf._titleFontSize);
        // Right-edge labels: the top and upper-half lines get the range ratio in red, the bottom
        // and lower-half lines the same unsigned ratios in green since the band is symmetric; each
        // baseline is shifted down half the font size to sit near its line.
        paint.setColor(Color.RED);
        paint.setStyle(Style.FILL_AND_STROKE);
        canvas.drawText(
                getPercentByFloat(realPriMaxScale),
                _conf.leftCap + xLength,
                getYFromPrice(originPri + (maxPri - originPri) * 4f / 4f)
                        + (_conf._titleFontSize) / 2f, paint);
        canvas.drawText(
                getPercentByFloat(realPriMaxScale * 2f / 4f),
                _conf.leftCap + xLength,
                getYFromPrice(originPri + (maxPri - originPri) * 2f / 4f)
                        + (_conf._titleFontSize) / 2f, paint);
        paint.setColor(Color.GREEN);
        canvas.drawText(
                getPercentByFloat(realPriMaxScale),
                _conf.leftCap + xLength,
                getYFromPrice(originPri - (originPri - minPri) * 4f / 4f)
                        + (_conf._titleFontSize) / 2f, paint);
        canvas.drawText(
                getPercentByFloat(realPriMaxScale * 2f / 4f),
                _conf.leftCap + xLength,
                getYFromPrice(originPri - (originPri - minPri) * 2f / 4f)
                        + (_conf._titleFontSize) / 2f, paint);

        // 绘制成交量的数字
        paint.setColor(_conf._volColor);
        // Volume scale: maxVol near the top of the volume pane and half of it at its middle, both
        // formatted by getVolByFloat.
        canvas.drawText(getVolByFloat(maxVol),
                pointZero.x - leftLen,
                pointZero.y + (_conf._titleFontSize) / 2f
                        + _conf._titleFontSize, paint);
        canvas.drawText(getVolByFloat(maxVol / 2),
                pointZero.x - leftLen,
                pointZero.y + yLength * _conf._volHeightPerc / 2f
                        + (_conf._titleFontSize) / 2f, paint);

        // With a finger down and an item chosen, a vertical marker at the item's minute and a
        // column of label and value rows replace the left price labels.
        if (showNotice && curItem != null) {// 画出来提示信息的线和数据
            paint.setStyle(Style.STROKE);
            paint.setColor(_conf._priLineColor);
            paint.setTextSize(_conf._titleFontSize);
            Path noticePath = new Path();
            noticePath
                    .moveTo(getXFromTimeOneDay(curItem.curMin), _conf.topCap);
            noticePath.lineTo(getXFromTimeOneDay(curItem.curMin),
                    _conf.topCap + yLength);
            canvas.drawPath(noticePath, paint);

            Rect fontframe = new Rect();
            // Row height is measured from one glyph and reused for every row, with 10 px gaps
            // between rows.
            paint.getTextBounds("\u662f", 0, 1, fontframe);
            float space = 10f;
            float curY = _conf.topCap + space;

            paint.setStyle(Style.FILL_AND_STROKE);
            paint.setColor(_conf._titleColor);
            paint.setTextSize(_conf._titleFontSize);
            // Values at or above the base price are red and those below green; this colours the
            // price, average and change rows.
            Boolean isRed = new Boolean(curItem.curPri >= originPri); 
            canvas.drawText("\u65f6\u95f4", _conf.leftCap - leftLen, curY, paint);
            curY += (fontframe.height() + space);
            // Minute of day split into hours and minutes without zero padding: 605 shows as 10:5.
            canvas.drawText(String.format("%d:%d", curItem.curMin / 60,
                    curItem.curMin % 60), _conf.leftCap - leftLen, curY, paint);

            curY += (fontframe.height() + space);
            canvas.drawText("\u4ef7\u4f4d", _conf.leftCap - leftLen, curY, paint);
            curY += (fontframe.height() + space);
            if (isRed) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.GREEN);
            }
            canvas.drawText(getStrByFloat(curItem.curPri), _conf.leftCap
                    - leftLen, curY, paint);

            paint.setColor(_conf._titleColor);
            curY += (fontframe.height() + space);
            canvas.drawText("\u5747\u4ef7", _conf.leftCap - leftLen, curY, paint);
            curY += (fontframe.height() + space);
            if (isRed) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.GREEN);
            }
            canvas.drawText(getStrByFloat(curItem.avePri), _conf.leftCap
                    - leftLen, curY, paint);

            paint.setColor(_conf._titleColor);
            curY += (fontframe.height() + space);
            canvas.drawText("\u6210\u4ea4\u91cf", _conf.leftCap - leftLen, curY, paint);
            curY += (fontframe.height() + space);
            // Volume and amount rows use getStrByFloat1 and stay in the title colour.
            canvas.drawText(getStrByFloat1(curItem.totalCount), _conf.leftCap
                    - leftLen, curY, paint);

            curY += (fontframe.height() + space);
            canvas.drawText("\u6210\u4ea4\u989d", _conf.leftCap - leftLen, curY, paint);
            curY += (fontframe.height() + space);
            canvas.drawText(getStrByFloat1(curItem.totalPri), _conf.leftCap
                    - leftLen, curY, paint);

            curY += (fontframe.height() + space);
            canvas.drawText("\u6da8\u8dcc\u5e45", _conf.leftCap - leftLen, curY, paint);
            curY += (fontframe.height() + space);
            if (isRed) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.GREEN);
            }
            // Change relative to the base price: 10.3 against 10 gives 3.00%.
            canvas.drawText(
                    getPercentByFloat((curItem.curPri - originPri) / originPri),
                    _conf.leftCap - leftLen, curY, paint);
            
            
            paint.setColor(_conf._titleColor);

        } else {
            // 绘制5个价格数字
            paint.setTextSize(_conf._titleFontSize);
            // Without a selection, five price labels mark the top, upper half, base (in white),
            // bottom and lower half of the band.
            paint.setColor(Color.RED);
            paint.setStyle(Style.FILL_AND_STROKE);
            canvas.drawText(getStrByFloat(originPri + (maxPri - originPri)
                    * 4f / 4f), _conf.leftCap - leftLen,
                    getYFromPrice(originPri + (maxPri - originPri) * 4f / 4f)
                            + (_conf._titleFontSize) / 2f, paint);
            canvas.drawText(getStrByFloat(originPri + (maxPri - originPri)
                    * 2f / 4f), _conf.leftCap - leftLen,
                    getYFromPrice(originPri + (maxPri - originPri) * 2f / 4f)
                            + (_conf._titleFontSize) / 2f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(
                    getStrByFloat(originPri),
                    _conf.leftCap - leftLen,
                    getYFromPrice(originPri) + (_conf._titleFontSize) / 2f,
                    paint);
            paint.setColor(Color.GREEN);
            canvas.drawText(getStrByFloat(originPri - (originPri - minPri) * 4f
                    / 4f), _conf.leftCap - leftLen,
                    getYFromPrice(originPri - (originPri - minPri) * 4f / 4f)
                            + (_conf._titleFontSize) / 2f, paint);
            canvas.drawText(getStrByFloat(originPri - (originPri - minPri) * 2f
                    / 4f), _conf.leftCap - leftLen,
                    getYFromPrice(originPri - (originPri - minPri) * 2f / 4f)
                            + (_conf._titleFontSize) / 2f, paint);
        }

        holder.unlockCanvasAndPost(canvas);
    }

    /**
     * 绘制价格线、均价线和成交量
     * 
     * @param holder
     */
    protected void drawPriceLine(SurfaceHolder holder) {
        // This surface sits on top, so it is cleared to fully transparent pixels rather than
        // painted, letting the scale show through.
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        Paint priPaint = new Paint();
        priPaint.setAntiAlias(true);
        priPaint.setColor(_conf._priLineColor);
        priPaint.setStyle(Paint.Style.STROKE);
        priPaint.setStrokeWidth(1);

        Paint avePaint = new Paint();
        avePaint.setAntiAlias(true);
        avePaint.setColor(_conf._aveLineColor);
        avePaint.setStyle(Paint.Style.STROKE);
        avePaint.setStrokeWidth(1);

        Paint volPaint = new Paint();
        volPaint.setAntiAlias(true);
        volPaint.setColor(_conf._volColor);
        volPaint.setStyle(Paint.Style.STROKE);
        volPaint.setStrokeWidth(1);

        float priStartX = 0;
        float priStartY = 0;
        float aveStartX = 0;
        float aveStartY = 0;

        TimeChartItem tempItem = null;

        Path volPath = new Path();
        // The first item only seeds the start points; each later item draws a segment from the
        // previous one, so a single item draws no lines, only its volume bar.
        for (int i = 0; i < itemCount; i++) {
            tempItem = _items.get(i);
            if (i == 0) {
                priStartX = getXFromTimeOneDay(tempItem.curMin);
                priStartY = getYFromPrice(tempItem.curPri);
                aveStartX = getXFromTimeOneDay(tempItem.curMin);
                aveStartY = getYFromPrice(tempItem.avePri);
            } else {
                canvas.drawLine(priStartX, priStartY,
                        getXFromTimeOneDay(tempItem.curMin),
                        getYFromPrice(tempItem.curPri), priPaint);
                canvas.drawLine(aveStartX, aveStartY,
                        getXFromTimeOneDay(tempItem.curMin),
                        getYFromPrice(tempItem.avePri), avePaint);
                priStartX = getXFromTimeOneDay(tempItem.curMin);
                priStartY = getYFromPrice(tempItem.curPri);
                aveStartX = getXFromTimeOneDay(tempItem.curMin);
                aveStartY = getYFromPrice(tempItem.avePri);
            }

            // Volume bars are vertical strokes from the pane bottom up to getYFromVol, gathered in
            // one path and stroked once.
            volPath.moveTo(getXFromTimeOneDay(tempItem.curMin), _conf.topCap
                    + yLength);
            volPath.lineTo(getXFromTimeOneDay(tempItem.curMin),
                    getYFromVol(tempItem.totalCount));

        }
        canvas.drawPath(volPath, volPaint);
        holder.unlockCanvasAndPost(canvas);
        
        // The callback runs after posting, on whatever thread called draw, and marks the view as
        // ready for displayMe.
        if (callBack != null) {
                isShow = true;
                callBack.handler(this);
        }
        
       
    }

    /**
     * @param callBack the callBack to set
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void displayMe(boolean state){
        // Shows the view only when asked to and at least one drawPriceLine has completed with a
        // callback set; otherwise hides it with GONE.
        if(state && isShow){
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.GONE);
        }
    }
    
    /**
     * 按两日的横轴绘制价格线、均价线和成交量
     * 
     * @param holder
     */
    @SuppressWarnings("unused")
    protected void drawPriceLineTwoDay(SurfaceHolder holder) {
        // Same as drawPriceLine but maps minutes through getXFromTimeTwoDay, so one day fills half
        // the width; it calls the callback without setting isShow.
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        Paint priPaint = new Paint();
        priPaint.setAntiAlias(true);
        priPaint.setColor(_conf._priLineColor);
        priPaint.setStyle(Paint.Style.STROKE);
        priPaint.setStrokeWidth(1);

        Paint avePaint = new Paint();
        avePaint.setAntiAlias(true);
        avePaint.setColor(_conf._aveLineColor);
        avePaint.setStyle(Paint.Style.STROKE);
        avePaint.setStrokeWidth(1);

        Paint volPaint = new Paint();
        volPaint.setAntiAlias(true);
        volPaint.setColor(_conf._volColor);
        volPaint.setStyle(Paint.Style.STROKE);
        volPaint.setStrokeWidth(1);

        float priStartX = 0;
        float priStartY = 0;
        float aveStartX = 0;
        float aveStartY = 0;

        TimeChartItem tempItem = null;

        Path volPath = new Path();
        for (int i = 0; i < itemCount; i++) {
            tempItem = _items.get(i);
            if (i == 0) {
                priStartX = getXFromTimeTwoDay(tempItem.curMin);
                priStartY = getYFromPrice(tempItem.curPri);
                aveStartX = getXFromTimeTwoDay(tempItem.curMin);
                aveStartY = getYFromPrice(tempItem.avePri);
            } else {
                canvas.drawLine(priStartX, priStartY,
                        getXFromTimeTwoDay(tempItem.curMin),
                        getYFromPrice(tempItem.curPri), priPaint);
                canvas.drawLine(aveStartX, aveStartY,
                        getXFromTimeTwoDay(tempItem.curMin),
                        getYFromPrice(tempItem.avePri), avePaint);

                priStartX = getXFromTimeTwoDay(tempItem.curMin);
                priStartY = getYFromPrice(tempItem.curPri);
                aveStartX = getXFromTimeTwoDay(tempItem.curMin);
                aveStartY = getYFromPrice(tempItem.avePri);
            }

            volPath.moveTo(getXFromTimeTwoDay(tempItem.curMin), _conf.topCap
                    + yLength);
            volPath.lineTo(getXFromTimeTwoDay(tempItem.curMin),
                    getYFromVol(tempItem.totalCount));

        }
        canvas.drawPath(volPath, volPaint);
        holder.unlockCanvasAndPost(canvas);

        if (callBack != null) {
            callBack.handler(this);
        }
    }

    private float getYFromPrice(float _pri) {
        // Linear map: with pointZero.y 300, minPri 9.5 and pixPerPri 200, price 10 gives 300 - 0.5
        // * 200 = 200.
        return pointZero.y - (_pri - minPri) * pixPerPri;
    }

    private float getXFromTimeOneDay(int _minites) {
        float startX = pointZero.x;
        int index = 0;
        // Morning minutes 570 to 690 give steps 0 to 120, so 690 lands at xLength/2, exactly where
        // the afternoon's 780 starts; minutes between the sessions give step 119, and any other
        // minute gives step 0 at the left edge.
        if (_minites >= 570 && _minites <= 690) {// 9点30 到 11点30
            index = _minites - 570;
        } else if (_minites >= 780 && _minites <= 900) {// 1点到 3点
            startX += xLength / 2f;
            index = _minites - 780;
        } else if (_minites >= 689 && _minites < 780) {
            index = 119;
        }
        return startX + index * itemCenterDis;
    }

    private float getXFromTimeTwoDay(int _minites) {
        float startX = pointZero.x;
        int index = 0;
        // Steps and the afternoon offset are both halved, so two sessions span half the width: 690
        // and 780 both land at xLength/4.
        if (_minites >= 570 && _minites <= 690) {// 9点30 到 11点30
            index = _minites - 570;
        } else if (_minites >= 780 && _minites <= 900) {// 1点到 3点
            startX += xLength / 2f / 2;
            index = _minites - 780;
        } else if (_minites >= 689 && _minites < 780) {
            index = 119;
        }
        return startX + index * itemCenterDis / 2f;
    }

    @SuppressWarnings("unused")
    private float getXFromTimeThreeDay(int _minites) {
        float startX = pointZero.x;
        int index = 0;
        if (_minites >= 570 && _minites <= 690) {// 9点30 到 11点30
            index = _minites - 570;
        } else if (_minites >= 780 && _minites <= 900) {// 1点到 3点
            startX += xLength / 2f;
            index = _minites - 780;
        } else if (_minites >= 689 && _minites < 780) {
            index = 119;
        }
        return startX + index * itemCenterDis;
    }

    private float getYFromVol(float _vol) {
        // Volume 0 maps to the pane bottom at topCap + yLength, and maxVol to pointZero.y.
        return pointZero.y + yLength * _conf._volHeightPerc - pixPerVol * _vol;
    }

    private String getPercentByFloat(float _num) {
        // Ratio to percent text with two decimals: 0.0523 gives 5.23%.
        String result = String.format("%.2f%%", 100 * _num);
        return result;
    }

    /**
     * The format follows the default locale and rounds to at most two decimals: 10.264 gives 10.26.
     */
    private String getStrByFloat(float _num) {
        // A new formatter for the default locale on each call; grouping is on by default, so
        // 12345.6 gives 12,345.6 in an English locale.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        return format.format(_num);
    }

    // 成交量、成交额
    private String getStrByFloat1(float _num) {
        String result = new String();
        // Thresholds are tested from the top down, the larger values getting a unit suffix:
        // 123456789 gives 1.23 with the suffix of the 100000000 branch, 2500000 gives 250 and
        // 56789 gives 5.68 with the suffix of the 10000 branches, 1234.4 gives 1234 and 12.3 gives
        // 12.30.
        if (_num >= 100000000f) {
            result = String.format("%.2f\u4ebf", _num / 100000000f);
        } else if (_num >= 1000000f) {
            result = String.format("%.0f\u4e07", _num / 10000f);
        } else if (_num >= 10000f) {
            result = String.format("%.2f\u4e07", _num / 10000f);
        } else if (_num >= 1000f) {
            result = String.format("%.0f", _num);
        } else {
            result = String.format("%.2f", _num);
        }

        return result;
    }

    // 成交量
    private String getVolByFloat(float _num) {
        String result = new String();
        // Same scaling as getStrByFloat1, except that anything under 10000 prints as a whole
        // number: 9876.4 gives 9876.
        if (_num >= 100000000f) {
            result = String.format("%.2f\u4ebf", _num / 100000000f);
        } else if (_num >= 1000000f) {
            result = String.format("%.0f\u4e07", _num / 10000f);
        } else if (_num >= 10000f) {
            result = String.format("%.2f\u4e07", _num / 10000f);
        } else {
            result = String.format("%.0f", _num);
        }
        return result;
    }

    public void updateItems(List<TimeChartItem> __items) {
        // Replaces the data and redraws at once; curItem is kept, and itemCount is refreshed by
        // calcuAllArgs.
        this._items = __items;
        draw();
    }

    public void updateLastPrice(float _lsp) {
        // Moves the whole price band, since calcuAllArgs centres it on this value, and redraws at
        // once.
        this.originPri = _lsp;
        draw();
    }

    public void setTop() {
        // Puts both surfaces above the window; priceLineView is already on top from initView.
        scaleView.setZOrderOnTop(true);
        priceLineView.setZOrderOnTop(true);

    }

    public void setSurfaceVisibility(int visibility) {
        // Changes only the two surfaces, not this layout's own visibility, which displayMe
        // controls.
        scaleView.setVisibility(visibility);
        priceLineView.setVisibility(visibility);
    }

}
