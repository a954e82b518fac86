/*
 * Shows one security full screen, either as an intraday minute chart with side panels or as a day,
 * week or month candlestick chart with MA5, MA10 and MA20 lines, and closes on a double tap.
 * onCreate reads code, market and the caller's name from the Intent and looks up a PriceInfo in
 * the shared MemberCache. findViews then inflates the layout variant that name selects, and
 * setListener hands views and data to StockChartDetailActivityController. With a "kline" extra,
 * initKLine either draws cached candles through the static bindData or starts a
 * HistoryPriceRequest; otherwise initData fills the minute chart from cached lists. Touches on the
 * chart call back notifyEvent, which rewrites the header for the selected candle.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.LineEntity;
import cn.garnobex.androidcharts.entity.ListChartData;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.MinXiAdapter;
import com.jalvirex.android.price.adapters.SingleStockVpAdapter;
import com.jalvirex.android.price.adapters.SingleWuDangAdapter1;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.controllers.StockChartDetailActivityController;
import com.jalvirex.android.price.interfaces.ITouchEventResponseX;
import com.jalvirex.android.price.requests.HistoryPriceRequest;
import com.jalvirex.android.price.requests.MinXiRequest;
import com.jalvirex.android.price.requests.MinutePriceRequest;
import com.jalvirex.android.price.requests.WuDangRequest;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.MinXiInfoUtil;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.StockUtil;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.KLineChartViewX;
import com.jalvirex.android.price.views.SingleStockLargeView;
import com.jalvirex.android.price.views.TwoXYGridChartView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the chart's notify target at the end of onCreate, so notifyEvent runs
 * whenever klMain reports a selection change.
 */
public class BigStockChartActivity extends BasicActivity implements ITouchEventResponseX {

	/**
	 * Gets view references and cached data in setListener. It is also the handler registered for
	 * the period buttons and the close button, and in StockActivity mode for the radio group and
	 * the pager.
	 */
	private StockChartDetailActivityController mController = new StockChartDetailActivityController();

	/**
	 * Shared cache singleton. Every price, chart and quote list this screen shows is read from it
	 * under keys built from market and code.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	private ImageButton mIbtnClose;
	private RadioButton mRbTimeDivision;
	private RadioButton mRbDailyKLine;
	private RadioButton mRbWeeklyKLine;
	private RadioButton mRbMonthlyKLine;
	private RadioGroup mRgSingleStock;

	/**
	 * Show the three moving averages either for the newest candle (setKlineTitle) or for the
	 * touched candle (notifyEvent).
	 */
	private TextView mTvMA5Value;
	private TextView mTvMA10Value;
	private TextView mTvMA20Value;
	private TextView mTvKLineDate;
	/**
	 * The caller's name from the Intent. Only "StockActivity" and "StockDetailsActivity" pick a
	 * layout and a PriceInfo cache key; any other value leaves the minute-chart views and
	 * priceInfo null.
	 */
	private String mActivityName;
	private String mMA5Value = "--";
	private String mMA10Value = "--";
	private String mMA20Value = "--";
	/** k线布局title */
	public RelativeLayout klineTitleRelativeLayout;
	/** 分时图标布局 */
	public LinearLayout vTimeLineLayout;
	/**
	 * Taken from whichever minute-chart layout findViews inflated, so it is null when
	 * mActivityName matches neither known caller.
	 */
	public LinearLayout fenShiDataLoading;
	/** k线布局 */
	public View vKLineLayout;
	/** k线图数据包含ma5、ma10、ma20 */
	public KLineChartViewX klMain;
	/** k线Loading */
	public LinearLayout klineLoading;
	/**
	 * Shown inside klineLoading as the error state, the alternative to llLoadingKline; initKLine
	 * hides it while a history request is pending.
	 */
	public LinearLayout llLoadingKlineError;

	/**
	 * Spinner part of klineLoading, made visible by initKLine while candles are being fetched.
	 */
	public LinearLayout llLoadingKline;
	private TextView tvOpen;
	private TextView tvHigh;
	private TextView tvLow;
	private TextView tvFlux;
	private TextView tvUp;
	private TextView tvUppercent;
	private TextView tvVolume;
	private TextView tvHsl;
	private TextView tvName;
	private TextView tvCode;
	private TextView tvNow;

	private RadioButton mRbWudang;
	private RadioButton mRbMinxi;

	private ViewPager mVpSingleStockRight;
	private List<View> singleVpViewList;
	private SingleStockVpAdapter singleStockVpAdapter;

	private ListView mLvSell;
	private ListView mLvBuy;
	private ListView mLvMinxi;
	private TextView mTvNowPrice;

	/**
	 * Candle count from the last successful initKLine. setKlineTitle reads MA values at index
	 * mSize - 1, so this must be set for the current data before that call.
	 */
	private int mSize;
	public String code;

	public String kLineType;
	private int mCount; // 双击事件，点击次数
	private long mFirstClick; // 第一次点击的时间
	private long mLastClick; // 第二次点击的时间
	/**
	 * Zero means no first tap is pending. The 300 ms reset in ViewOnTouchListener runs only while
	 * both this and mFirstClick are non-zero.
	 */
	private int mFirstId; // 第一次点击组件的id

	/**
	 * Found only in StockActivity mode, while svTimeSharingPlanView is found only in
	 * StockDetailsActivity mode; the other one stays null.
	 */
	private SingleStockLargeView sslvSingleStockLargeView;
	private SingleStockLargeView svTimeSharingPlanView;

	/**
	 * Rebuilt from scratch on each setWuDangAdapter call, with five rows per side.
	 */
	private List<SingleWuDangInfo> sellWuDangList;
	private List<SingleWuDangInfo> buyWuDangList;

	private View singleStockView; // 个股分时图界面 单股明细查询布局
	private View zhiShuView; // 指数分时图界面 单股明细查询布局

	private View mWuDangPage; // 五档pager页
	private View mMinXiPage; // 分笔pager页
	private View mFenJiaPage; // 分价表

	/**
	 * Loaded from the cache in initData. setListener passes minXiInfoList and wuDangInfo to the
	 * controller before initData runs, so the controller gets the values these fields hold at that
	 * moment.
	 */
	private ArrayList<MinXiInfo> minXiInfoList;
	private ArrayList<MinuteInfo> minuteInfoList;
	private PriceInfo priceInfo;
	private WuDangInfo wuDangInfo;

	/**
	 * Range text "yyyy-MM-dd ~ yyyy-MM-dd" built by initKLine and shown again by setKlineTitle.
	 * notifyEvent writes the raw integer date of a touched candle into the same view instead.
	 */
	private String tvKLineDate = "--";

	/**
	 * Static so that the static bindData can use them; both are assigned in onCreate, which has to
	 * run before any call to bindData.
	 */
	private static Resources resource;
	private static WindowManager windowManager;
	private LayoutInflater layoutInflater;
	private Intent intent;
	private boolean isFinish = true;

	/**
	 * K线颜色
	 */
	public ColorStateList red;
	/**
	 * Loaded in onCreate. setHeadData and notifyEvent use red for a rise and green for a fall.
	 */
	public ColorStateList green;
	public ColorStateList blacklittle;
	public ColorStateList gray;

	/**
	 * One instance is attached to four views, so taps on any of them count toward the same double
	 * tap.
	 */
	private ViewOnTouchListener mListener = new ViewOnTouchListener();

	public String market;
	/**
	 * No-data panel from the inflated minute-chart layout. It holds tv_no_data_info, which the
	 * query methods and initData fill with the unavailable message.
	 */
	private View llNoDataView;

	public String getCode() {
		return code;
	}

	public KLineChartViewX getKlMain() {
		return klMain;
	}

	public String getMarket() {
		return market;
	}

	/**
	 * 设置K线图的样式和数据
	 *
	 * @param view
	 * @param vols
	 * @param ohlcs
	 */
	public static void bindData(KLineChartViewX view, ArrayList<IStickEntity> vols,
			ArrayList<IStickEntity> ohlcs) {

		// 颜色设置
		view.setAxisXColor(resource.getColor(R.color.kline_gray));
		// Every grid, border and label color comes from the static resource field. The steps after
		// it size fonts by screen width, set grid counts by candle count, load volumes and
		// candles, and add three moving-average lines from StockUtil.calcMA.
		view.setAxisYColor(resource.getColor(R.color.kline_gray));
		view.setLatitudeColor(resource.getColor(R.color.kline_gray));
		view.setLongitudeColor(resource.getColor(R.color.kline_gray));
		view.setBorderColor(resource.getColor(R.color.kline_gray));
		view.setLongitudeFontColor(resource.getColor(R.color.gray));
		view.setLatitudeFontColor(resource.getColor(R.color.gray));
		// The width is in pixels, and the branches below choose font sizes and the Y title width
		// from it.
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth(); // 屏幕分辨率宽

		// 系统分辨率像素
		float densityDpi = 0;
		float heightDpi = 0;
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		densityDpi = (dm.widthPixels) * (dm.density);
		heightDpi = (dm.heightPixels) * (dm.density);

		// Width buckets are up to 800, 801 to 1280, 1281 to 1700, and above 1700. For example, a
		// width of 1080 takes the second branch: font size 23 and a Y title area of 70, while the
		// X title height stays 20 in every case.
		if (screenWidth <= 800) {
			view.setLongitudeFontSize(16);
			view.setLatitudeFontSize(16);
			view.setAxisYTitleQuadrantWidth(50);
			view.setAxisXTitleQuadrantHeight(20);
		} else if (screenWidth > 800 && screenWidth <= 1280) {
			view.setLongitudeFontSize(23);
			view.setLatitudeFontSize(23);
			view.setAxisYTitleQuadrantWidth(70);
			view.setAxisXTitleQuadrantHeight(20);
		} else if (screenWidth > 1280 && screenWidth <= 1700) {
			view.setLongitudeFontSize(25);
			view.setLatitudeFontSize(25);
			view.setAxisYTitleQuadrantWidth(85);
			view.setAxisXTitleQuadrantHeight(20);
		} else if (screenWidth > 1700) {
			view.setLongitudeFontSize(28);
			view.setLatitudeFontSize(28);
			view.setAxisYTitleQuadrantWidth(95);
			view.setAxisXTitleQuadrantHeight(20);
		}
		view.setLatitudeNum(4);
		// The number of vertical grid lines grows with candle count: 15 candles give 1, 30 give 2,
		// 60 give 4, and 100 (the count getHistoryPriceBy requests) give 5.
		if (ohlcs.size() < 20) {
			view.setLongitudeNum(1);
		} else if (ohlcs.size() < 50) {
			view.setLongitudeNum(2);
		} else if (ohlcs.size() < 80) {
			view.setLongitudeNum(4);
		} else {
			view.setLongitudeNum(5);
		}
		// Shows every candle, starting at index 0, as the initial view, while allowing zoom down
		// to 5 candles; setMaxSticksNum below also equals the candle count.
		view.setDisplayFrom(0);
		view.setDisplayNumber(ohlcs.size());
		view.setMinDisplayNumber(5);
		view.setZoomBaseLine(0);
		// 是否开启交互式
		view.setResponseTouchEvent(true);
		view.setDisplayCrossXOnTouch(true);

		view.setAxisXPosition(1);
		view.setAxisYPosition(4);

		view.setMaxSticksNum(ohlcs.size());

		// Volumes and candles are index-aligned. notifyEvent reads both lists at the same selected
		// index, so they must be the same length.
		ListChartData<IStickEntity> vdata = new ListChartData<IStickEntity>(vols);
		view.setVolStickData(vdata);

		ListChartData<IStickEntity> ldata = new ListChartData<IStickEntity>(ohlcs);
		view.setStickData(ldata);

		// K线图
		List<LineEntity<DateValueEntity>> lines = new ArrayList<LineEntity<DateValueEntity>>();
		// 初始化线
		LineEntity<DateValueEntity> line;
		// Lines are added in the order MA5, MA10, MA20. setKlineTitle and notifyEvent fetch them
		// by index 0, 1 and 2, so this order must not change.
		line = new LineEntity<DateValueEntity>();
		line.setTitle("MA5");
		line.setLineColor(resource.getColor(R.color.kline_red));
		line.setLineData(StockUtil.calcMA(ohlcs, 5));
		lines.add(line);

		line = new LineEntity<DateValueEntity>();
		line.setTitle("MA10");
		line.setLineColor(0xFFF4BE04);
		line.setLineData(StockUtil.calcMA(ohlcs, 10));
		lines.add(line);

		line = new LineEntity<DateValueEntity>();
		line.setTitle("MA20");
		line.setLineColor(0xFF0BA4C4);
		line.setLineData(StockUtil.calcMA(ohlcs, 20));
		lines.add(line);

		view.setLinesData(lines);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so these two calls
		// have to stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_big_stock_chart);
		// Fills the static fields read by the static bindData; initKLine further down in this
		// method depends on them.
		windowManager = getWindowManager();
		resource = getResources();
		red = resource.getColorStateList(R.color.red);
		green = resource.getColorStateList(R.color.green);
		blacklittle = resource.getColorStateList(R.color.blacklittle);
		gray = resource.getColorStateList(R.color.gray);
		code = getIntent().getStringExtra("code");
		market = getIntent().getStringExtra("market");
		mActivityName = getIntent().getStringExtra("mActivityName");
		// The cache key is the caller's name + "Request" + market + ":" + code. For example,
		// market M and code C in StockActivity mode give "StockActivityRequestM:C". For other
		// callers, priceInfo stays null.
		if ("StockActivity".equals(mActivityName)) {
			priceInfo = (PriceInfo) mCache.getCacheItem("StockActivityRequest" + market + ":" + code);
		} else if ("StockDetailsActivity".equals(mActivityName)) {
			priceInfo = (PriceInfo) mCache.getCacheItem("StockDetailsActivityRequest" + market + ":" + code);
		}
		// mActivityName must be read first, because findViews picks the layout by it. setListener
		// must come after findViews, because it passes the found views to the controller.
		findViews();
		setListener();

		if (getIntent().getExtras().containsKey("kline")) {
			// 当前布局没有分时图界面
			vTimeLineLayout.setVisibility(View.GONE);
			vKLineLayout.setVisibility(View.VISIBLE);

			// "day" and "week" share one if/else chain, while "month" is tested separately. Any
			// other value initializes no chart but still reaches bindData.
			String type = getIntent().getStringExtra("kline");
			this.kLineType = type;
			if (type.equals("day")) {
				initKLine(klMain, "day");
				mRbDailyKLine.setChecked(true);
			} else if (type.equals("week")) {
				initKLine(klMain, "week");
				mRbWeeklyKLine.setChecked(true);
			}
			if (type.equals("month")) {
				initKLine(klMain, "month");
				mRbMonthlyKLine.setChecked(true);
			}
			bindData();
		} else {
			initData();
			this.mRbTimeDivision.setChecked(true);
			vTimeLineLayout.setVisibility(View.VISIBLE);
			vKLineLayout.setVisibility(View.GONE);
		}
		// Makes this activity the only listener klMain notifies, which routes crosshair selections
		// to notifyEvent.
		ArrayList<ITouchEventResponseX> notifyList = new ArrayList<ITouchEventResponseX>();
		notifyList.add(BigStockChartActivity.this);
		klMain.setNotifyList(notifyList);
	}

	public void setKlineTitle(KLineChartViewX klMain) {

		// A null lines list leaves the title views as they are. Otherwise the values come from the
		// last point of each MA line, using the mSize set by initKLine.
		List<LineEntity<DateValueEntity>> lineData = klMain.getLinesData();
		if (lineData != null) {
			LineEntity<DateValueEntity> ma5 = lineData.get(0);
			LineEntity<DateValueEntity> ma10 = lineData.get(1);
			LineEntity<DateValueEntity> ma20 = lineData.get(2);
			mMA5Value = Utility.formatDouble2PointTwo(ma5.getLineData().get(mSize - 1).getValue());
			mMA10Value = Utility
					.formatDouble2PointTwo(ma10.getLineData().get(mSize - 1).getValue());
			mMA20Value = Utility
					.formatDouble2PointTwo(ma20.getLineData().get(mSize - 1).getValue());
			mTvMA10Value.setText(mMA10Value);
			mTvMA20Value.setText(mMA20Value);
			mTvMA5Value.setText(mMA5Value);
			mTvKLineDate.setText(tvKLineDate);
		}
	}

	/**
	 * 初始化所有的控件
	 */
	public void findViews() {
		// 股票的基本信息，如现价，涨跌等
		tvName = (TextView) findViewById(R.id.tv_name);
		// Header fields live in the activity layout and are used in both modes; the minute-chart
		// part is inflated into vTimeLineLayout according to the caller.
		tvCode = (TextView) findViewById(R.id.tv_code);
		tvNow = (TextView) findViewById(R.id.tv_now);
		tvUp = (TextView) findViewById(R.id.tv_up);
		tvUppercent = (TextView) findViewById(R.id.tv_uppercent);

		tvOpen = (TextView) findViewById(R.id.tv_open);
		tvHigh = (TextView) findViewById(R.id.tv_high);
		tvVolume = (TextView) findViewById(R.id.tv_volume);

		tvLow = (TextView) findViewById(R.id.tv_low);
		tvHsl = (TextView) findViewById(R.id.tv_hsl);
		tvFlux = (TextView) findViewById(R.id.tv_flux);

		klineTitleRelativeLayout = (RelativeLayout) findViewById(R.id.kline_title_layout);
		vTimeLineLayout = (LinearLayout) findViewById(R.id.ll_time_line);

		layoutInflater = LayoutInflater.from(this);
		// StockActivity mode gets the chart plus a pager whose radio group switches between pages.
		// It also gets the lists that setWuDangAdapter fills.
		if ("StockActivity".equals(mActivityName)) {
			singleStockView = layoutInflater.inflate(R.layout.single_stock_large_view, null);
			vTimeLineLayout.addView(singleStockView);
			sslvSingleStockLargeView = (SingleStockLargeView) singleStockView
					.findViewById(R.id.sslv_single_stock_large_view);
			fenShiDataLoading = (LinearLayout) singleStockView.findViewById(R.id.fenshi_data_loading);
			llNoDataView = singleStockView.findViewById(R.id.ll_no_data);
			mRgSingleStock = (RadioGroup) singleStockView.findViewById(R.id.rg_single_stock);
			mRbWudang = (RadioButton) singleStockView.findViewById(R.id.rb_wudang);
			mRbMinxi = (RadioButton) singleStockView.findViewById(R.id.rb_minxi);
			mVpSingleStockRight = (ViewPager) singleStockView.findViewById(R.id.vp_single_stock_right);

			mWuDangPage = layoutInflater.inflate(R.layout.single_stock_large_wudang_page, null);
			mMinXiPage = layoutInflater.inflate(R.layout.single_stock_large_minxi_page, null);
			mFenJiaPage = layoutInflater.inflate(R.layout.single_large_stock_fenjia_page, null);

			// Pager order is page 0 for WuDang and page 1 for MinXi, which is the order the
			// controller receives through mVpSingleStockRight.
			singleVpViewList = new ArrayList<View>();
			singleVpViewList.add(mWuDangPage);
			singleVpViewList.add(mMinXiPage);

			singleStockVpAdapter = new SingleStockVpAdapter(singleVpViewList);
			mVpSingleStockRight.setAdapter(singleStockVpAdapter);
			// 五档
			mLvSell = (ListView) mWuDangPage.findViewById(R.id.lv_sell);
			mLvBuy = (ListView) mWuDangPage.findViewById(R.id.lv_buy);
			mTvNowPrice = (TextView) mWuDangPage.findViewById(R.id.tv_now_price);
			// 分笔
			mLvMinxi = (ListView) mMinXiPage.findViewById(R.id.lv_minxi);

		} else if ("StockDetailsActivity".equals(mActivityName)) {
			zhiShuView = layoutInflater.inflate(R.layout.zhishu_large_view, null);
			vTimeLineLayout.addView(zhiShuView);
			svTimeSharingPlanView = (SingleStockLargeView) zhiShuView
					.findViewById(R.id.sv_time_sharingplan);
			fenShiDataLoading = (LinearLayout) zhiShuView.findViewById(R.id.fenshi_data_loading);
			llNoDataView = zhiShuView.findViewById(R.id.ll_no_data);
		}

		// K线图
		klMain = (KLineChartViewX) findViewById(R.id.kline_main);
		vKLineLayout = findViewById(R.id.ll_kline_chart);
		mRbTimeDivision = (RadioButton) findViewById(R.id.rb_time_division);
		mRbDailyKLine = (RadioButton) findViewById(R.id.rb_day_k);
		mRbMonthlyKLine = (RadioButton) findViewById(R.id.rb_month_k);
		mRbWeeklyKLine = (RadioButton) findViewById(R.id.rb_week_k);
		mIbtnClose = (ImageButton) findViewById(R.id.ibtn_close);
		mTvMA10Value = (TextView) findViewById(R.id.tv_ma10_value);
		mTvMA5Value = (TextView) findViewById(R.id.tv_ma5_value);
		mTvMA20Value = (TextView) findViewById(R.id.tv_ma20_value);
		mTvKLineDate = (TextView) findViewById(R.id.tv_kline_date);
		klineLoading = (LinearLayout) findViewById(R.id.kline_data_loading);
		llLoadingKlineError = (LinearLayout) findViewById(R.id.loading_kline_data_error);
		llLoadingKline = (LinearLayout) findViewById(R.id.loading_kline_data);
	}

	// 设置监听
	private void setListener() {
		// Each touch listener returns false, so the chart still gets its own touch handling while
		// the taps are counted toward closing.
		vTimeLineLayout.setOnTouchListener(mListener);
		klineLoading.setOnTouchListener(mListener);
		vKLineLayout.setOnTouchListener(mListener);
		klMain.setOnTouchListener(mListener);
		// 将各种数据传递到controller里面去
		mController.setPriceInfo(priceInfo);
		mController.setmRbWudang(mRbWudang);
		mController.setmRbMinxi(mRbMinxi);
		mController.setmVpSingleStockRight(mVpSingleStockRight);
		mController.setmActivityName(mActivityName);
		mController.setFenShiDataLoading(fenShiDataLoading);
		mController.setWuDangInfo(wuDangInfo);
		mController.setMinXiInfoList(minXiInfoList);

		// The four period buttons share one registration id and the close button uses another. The
		// radio group and pager are registered only in StockActivity mode, where findViews found
		// them.
		registerListener(7974914, mRbTimeDivision, mController);
		registerListener(7974914, mRbDailyKLine, mController);
		registerListener(7974914, mRbMonthlyKLine, mController);
		registerListener(7974914, mRbWeeklyKLine, mController);
		registerListener(7974913, mIbtnClose, mController);
		if ("StockActivity".equals(mActivityName)) {
			registerListener(1, mRgSingleStock, mController);
			registerListener(2, mVpSingleStockRight, mController);
		}
		
	}

	/**
	 * 查询分时数据
	 */
	public void queryFenShiData() {
		// Without network, the spinner is replaced by the no-data panel and the message, and no
		// request is sent. Otherwise MinutePriceRequest is started with this activity and an empty
		// "start".
		if (!NetUtil.isNetworkAvailable(this)) {
			fenShiDataLoading.setVisibility(LinearLayout.GONE);
			llNoDataView.setVisibility(View.VISIBLE);
			TextView tvNoDataInfo = (TextView) llNoDataView.findViewById(R.id.tv_no_data_info);
			tvNoDataInfo.setText("暂时无法获取数据");
		} else {
			Parameter parameter = new Parameter();
			parameter.addParameter("funcno", "20001");
			parameter.addParameter("version", "1");
			parameter.addParameter("stock_code", code);
			parameter.addParameter("market", market);
			parameter.addParameter("start", "");
			MinutePriceRequest minutePriceRequest = new MinutePriceRequest(parameter,
					BigStockChartActivity.this);
			startTask(minutePriceRequest);
		}
	}

	/**
	 * 查询五档数据
	 */
	public void queryWuDang() {
		if (!NetUtil.isNetworkAvailable(this)) {
			fenShiDataLoading.setVisibility(LinearLayout.GONE);
			llNoDataView.setVisibility(View.VISIBLE);
			TextView tvNoDataInfo = (TextView) llNoDataView.findViewById(R.id.tv_no_data_info);
			tvNoDataInfo.setText("暂时无法获取数据");
		} else {
			Parameter parameter = new Parameter();
			parameter.addParameter("funcno", "20003");
			parameter.addParameter("version", "1");
			// Asks for a single entry, written as "market:code", in the stock_list parameter.
			parameter.addParameter("stock_list", market + ":" + code);
			WuDangRequest wuDangRequest = new WuDangRequest(parameter);
			startTask(wuDangRequest);
		}

	}

	/**
	 * 查询分笔数据
	 */
	public void queryMinXi() {
		// Uses the same offline handling as queryFenShiData. Its request passes code + "", so a
		// null code is sent as "null".
		if (!NetUtil.isNetworkAvailable(this)) {
			fenShiDataLoading.setVisibility(LinearLayout.GONE);
			llNoDataView.setVisibility(View.VISIBLE);
			TextView tvNoDataInfo = (TextView) llNoDataView.findViewById(R.id.tv_no_data_info);
			tvNoDataInfo.setText("暂时无法获取数据");
		} else {
			Parameter parameter = new Parameter();
			parameter.addParameter("funcno", "20005");
			parameter.addParameter("version", "1");
			parameter.addParameter("stock_code", code + "");
			parameter.addParameter("market", market);
			parameter.addParameter("start", "");
			MinXiRequest minXiRequest = new MinXiRequest(parameter);
			startTask(minXiRequest);
		}
	}

	@SuppressWarnings("unchecked")
	public void initData() {
		try {
			// The lists and wuDangInfo are cached under their name + market + ":" + code, while
			// the trading date uses the fixed key "date".
			minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList" + market + ":" + code);
			minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + market + ":" + code);
			String date = mCache.getStringCacheItem("date");
			wuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo" + market + ":" + code);
			// Outside the state reported by StockTools.isTimeState(), a missing minute list is
			// replaced by one point built from priceInfo. This happens only when the price and the
			// parsed volume are both positive.
			if (!StockTools.isTimeState()) {
				if (minuteInfoList == null && priceInfo != null && priceInfo.getNow() > 0
						&& Double.valueOf(priceInfo.getVolume()) > 0) {
					minuteInfoList = new ArrayList<MinuteInfo>();
					double current_price = priceInfo.getNow(); // 当前股价
					double volume = 0.0;
					volume = Double.valueOf(priceInfo.getVolume()); // 成交量
					volume += 13000;
					double average = 0.0; // 均价

					average = Double.valueOf(priceInfo.getAmount())
							/ Double.valueOf(priceInfo.getVolume());
					String currentTime = DateUtil.getDate(3);
					// The one-point list gets the current time, the fixed value 570, the current
					// price, 0 and the adjusted volume, in the order the MinuteInfo constructor
					// takes them.
					MinuteInfo minuteInfo = new MinuteInfo(currentTime, 570, current_price, 0,
							volume);
					minuteInfoList.add(minuteInfo);
					fenShiDataLoading.setVisibility(LinearLayout.GONE);
					llNoDataView.setVisibility(View.GONE);
					// 为单个分时图的各个对象设置值 ，SingleStockLargeView
					if ("StockDetailsActivity".equals(mActivityName)) {
						svTimeSharingPlanView.setPriceInfo(priceInfo);
						svTimeSharingPlanView.setDate(date);

						svTimeSharingPlanView.setTvNow(tvNow);
						svTimeSharingPlanView.setTvUp(tvUp);
						svTimeSharingPlanView.setTvUppercent(tvUppercent);
						svTimeSharingPlanView.setTvVolume(tvVolume);
						svTimeSharingPlanView.setMinuteInfoList(minuteInfoList);
					} else if ("StockActivity".equals(mActivityName)) {
						sslvSingleStockLargeView.setPriceInfo(priceInfo);
						sslvSingleStockLargeView.setDate(date);

						sslvSingleStockLargeView.setTvNow(tvNow);
						sslvSingleStockLargeView.setTvUp(tvUp);
						sslvSingleStockLargeView.setTvUppercent(tvUppercent);
						sslvSingleStockLargeView.setTvVolume(tvVolume);
						sslvSingleStockLargeView.setMinuteInfoList(minuteInfoList);
						sslvSingleStockLargeView.postInvalidate();
						sslvSingleStockLargeView.performClick();
						setWuDangAdapter(wuDangInfo);
					}
				}
				// setHeadData dereferences priceInfo, so a null priceInfo ends this method in the
				// catch below.
				setHeadData();
			}
			// StockActivity mode draws only when all five of these are present: priceInfo, a
			// non-empty date, the minute list, wuDangInfo and the MinXi list.
			if ("StockActivity".equals(mActivityName)) {
				if (priceInfo != null && !Utilities.isEmptyAsString(date) && minuteInfoList != null
						&& wuDangInfo != null && minXiInfoList != null) {
					fenShiDataLoading.setVisibility(LinearLayout.GONE);
					llNoDataView.setVisibility(View.GONE);
					// 为单个分时图的各个对象设置值
					sslvSingleStockLargeView.setPriceInfo(priceInfo);
					sslvSingleStockLargeView.setDate(date);

					sslvSingleStockLargeView.setTvNow(tvNow);
					sslvSingleStockLargeView.setTvUp(tvUp);
					sslvSingleStockLargeView.setTvUppercent(tvUppercent);
					sslvSingleStockLargeView.setTvVolume(tvVolume);
					sslvSingleStockLargeView.setMinuteInfoList(minuteInfoList);
					sslvSingleStockLargeView.postInvalidate();
					sslvSingleStockLargeView.performClick();
					setWuDangAdapter(wuDangInfo);
				} else {
					// The cached integer "state" chooses the fallback, and no network forces 3.
					// States 1, 2 and 3 show the message and remove "state" so it is not reused.
					// State 4 hides both panels and draws with whatever is cached. Any other value
					// leaves the spinner showing.
					int state = mCache.getIntegerCacheItem("state");
					if (!NetUtil.isNetworkAvailable(this)) {
						state = 3;
					}
					TextView tvNoDataInfo = (TextView) llNoDataView
							.findViewById(R.id.tv_no_data_info);
					fenShiDataLoading.setVisibility(LinearLayout.VISIBLE);
					llNoDataView.setVisibility(View.GONE);
					if (state == 1 || state == 2 || state == 3) {
						tvNoDataInfo.setText("暂时无法获取数据");
						mCache.remove("state");
						fenShiDataLoading.setVisibility(LinearLayout.GONE);
						llNoDataView.setVisibility(View.VISIBLE);
					} else if (state == 4) {
						fenShiDataLoading.setVisibility(LinearLayout.GONE);
						llNoDataView.setVisibility(View.GONE);
						// 为单个分时图的各个对象设置值
						sslvSingleStockLargeView.setPriceInfo(priceInfo);
						sslvSingleStockLargeView.setDate(date);

						sslvSingleStockLargeView.setTvNow(tvNow);
						sslvSingleStockLargeView.setTvUp(tvUp);
						sslvSingleStockLargeView.setTvUppercent(tvUppercent);
						sslvSingleStockLargeView.setTvVolume(tvVolume);
						sslvSingleStockLargeView.setMinuteInfoList(minuteInfoList);
						sslvSingleStockLargeView.setTingPaiState(true);
						setWuDangAdapter(wuDangInfo);
					}
				}
				setHeadData();

			}
			// StockDetailsActivity mode needs only priceInfo, the minute list and the date, and it
			// has no state-4 branch.
			if ("StockDetailsActivity".equals(mActivityName)) {
				if (priceInfo != null && minuteInfoList != null
						&& !Utilities.isEmptyAsString(date)) {
					fenShiDataLoading.setVisibility(LinearLayout.GONE);
					llNoDataView.setVisibility(View.GONE);
					svTimeSharingPlanView.setPriceInfo(priceInfo);
					svTimeSharingPlanView.setDate(date);

					svTimeSharingPlanView.setTvNow(tvNow);
					svTimeSharingPlanView.setTvUp(tvUp);
					svTimeSharingPlanView.setTvUppercent(tvUppercent);
					svTimeSharingPlanView.setTvVolume(tvVolume);
					svTimeSharingPlanView.setMinuteInfoList(minuteInfoList);
				} else {
					int state = mCache.getIntegerCacheItem("state");
					if (!NetUtil.isNetworkAvailable(this)) {
						state = 3;
					}
					TextView tvNoDataInfo = (TextView) llNoDataView
							.findViewById(R.id.tv_no_data_info);
					fenShiDataLoading.setVisibility(LinearLayout.VISIBLE);
					llNoDataView.setVisibility(View.GONE);
					if (state == 1 || state == 2 || state == 3) {
						tvNoDataInfo.setText("暂时无法获取数据");
						mCache.remove("state");
						fenShiDataLoading.setVisibility(LinearLayout.GONE);
						llNoDataView.setVisibility(View.VISIBLE);
					}
				}
				setHeadData();
			}
		} catch (Exception e) {
			// Views keep whatever visibility they had reached before the exception.
			Logger.info(BigStockChartActivity.class, "初始化分时图界面异常!", e);
		}
	}

	/**
	 * 设置头部的现价，涨跌、涨幅的显示
	 */
	private void setHeadData() {

		// Sign and color follow one rule for both the percentage and the absolute change: positive
		// is red with "+", zero is black, and negative is green with the value's own minus sign.
		if (!Utilities.isEmptyAsString(priceInfo.getName()))
			tvName.setText(priceInfo.getName());
		if (!Utilities.isEmptyAsString((priceInfo.getCode() + "")))
			tvCode.setText(priceInfo.getCode() + "");
		if (!Utilities.isEmptyAsString((priceInfo.getNow() + "")))
			tvNow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getNow()));
		if (!Utilities.isEmptyAsString((priceInfo.getUppercent() + ""))) {
			if (priceInfo.getUppercent() > 0) {
				tvNow.setTextColor(red);
				tvUppercent.setTextColor(red);
				tvUppercent.setText("+"+ DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()));
			} else if (priceInfo.getUppercent() == 0) {
				tvNow.setTextColor(Color.BLACK);
				tvUppercent.setTextColor(Color.BLACK);
				tvUppercent.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()));
			} else {
				tvNow.setTextColor(green);
				tvUppercent.setTextColor(green);
				tvUppercent.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()));
			}
		}
		if (!Utilities.isEmptyAsString((priceInfo.getUp() + ""))) {
			if (priceInfo.getUp() > 0) {
				tvUp.setTextColor(red);
				tvUp.setText("+" + DateFormatUtil.twoPointForDouble(priceInfo.getUp()) );
			} else if (priceInfo.getUp() == 0) {
				tvUp.setTextColor(Color.BLACK);
				tvUp.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUp()));
			} else {
				tvUp.setTextColor(green);
				tvUp.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUp()) );
			}
		}
		if (!Utilities.isEmptyAsString((priceInfo.getOpen() + ""))) {
			tvOpen.setText(DateFormatUtil.twoPointForDouble(priceInfo.getOpen()));
		}

		if (!Utilities.isEmptyAsString((priceInfo.getHigh() + ""))) {
			tvHigh.setText(DateFormatUtil.twoPointForDouble(priceInfo.getHigh()));
		}
		// A volume below 10000 is shown as a Java double, so "8500" reads "8500.0手", and zero is
		// written as "0手". For example, 25000 is divided to 2.5, formatted by
		// DateFormatUtil.twoPointForDouble, and shown with "万手" appended.
		if (!Utilities.isEmptyAsString(priceInfo.getVolume())) {
			double mVolume = Double.parseDouble(priceInfo.getVolume());
			if (mVolume < 10000) {
				if (0 == mVolume) {
					tvVolume.setText(0 + "手");
				} else {
					tvVolume.setText(mVolume + "手");
				}
			} else {
				mVolume = (double) mVolume / 10000;
				tvVolume.setText(DateFormatUtil.twoPointForDouble(mVolume) + "万手");
			}

		}
		if (!Utilities.isEmptyAsString((priceInfo.getLow() + ""))) {
			tvLow.setText( DateFormatUtil.twoPointForDouble(priceInfo.getLow()));
		}
		if (!Utilities.isEmptyAsString((priceInfo.getHsl() + ""))) {
			tvHsl.setText(DateFormatUtil.twoPointForDouble(priceInfo.getHsl()) + "%");
		}
		if (!Utilities.isEmptyAsString((priceInfo.getFlux() + ""))) {
			// Only a positive flux gets a "+" prefix, and zero appears without a sign.
			if(priceInfo.getFlux() > 0){
				tvFlux.setText("+"+ DateFormatUtil.twoPointForDouble(priceInfo.getFlux()) + "%");
			}else {
				tvFlux.setText(DateFormatUtil.twoPointForDouble(priceInfo.getFlux()) + "%");				
			}
		}
	}

	/**
	 * 加载k线图中的数据
	 *
	 * @param view
	 * @param type
	 */
	@SuppressWarnings("unchecked")
	public void initKLine(KLineChartViewX view, String type) {
		try {
			// Keys have the form market:code|vols|type and market:code|OHLC|type. For example,
			// market M, code C and type "day" give "M:C|vols|day".
			ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code
					+ "|" + "vols" + "|" + type);
			ArrayList<IStickEntity> ohlcs = (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code
					+ "|" + "OHLC" + "|" + type);
			// If either list is missing or empty, the loading view covers the chart and a history
			// request starts, and this method returns without drawing.
			if (null == vols || vols.size() < 1 || null == ohlcs || ohlcs.size() < 1) {
				klineLoading.setVisibility(View.VISIBLE);
				llLoadingKline.setVisibility(View.VISIBLE);
				llLoadingKlineError.setVisibility(View.GONE);
				klMain.setVisibility(View.GONE);
				klineTitleRelativeLayout.setVisibility(View.GONE);
				// 获取历史数据
				getHistoryPriceBy(type);

			} else {
				// mSize is set before bindData and setKlineTitle, which read MA values at mSize -
				// 1.
				mSize = ohlcs.size();
				// Candle dates are yyyyMMdd integers, so the range spans the first and last candle
				// as reformatted by DateToString.
				tvKLineDate = DateToString(ohlcs.get(0).getDate()) + " ~ "// 添加一下时间的显示
						+ DateToString(ohlcs.get(ohlcs.size() - 1).getDate());
				mTvKLineDate.setText(tvKLineDate);
				klineLoading.setVisibility(View.GONE);
				// 显示K线图
				klineTitleRelativeLayout.setVisibility(View.VISIBLE);
				klMain.setVisibility(View.VISIBLE);
				bindData(view, vols, ohlcs);
				// 默认展示最后一个数据的ma5、ma10、ma20
				setKlineTitle(klMain);
			}
		} catch (Exception e) {
			// A failure only prints the stack trace, and the loading and chart visibility stay as
			// last set.
			e.printStackTrace();
		}
	}

	/**
	 * 将日期转换为字符串表示
	 *
	 * @param datestr
	 *            yyyyMMdd 格式
	 * @return
	 */

	public static String DateToString(int datestr) {
		// Parses the integer as yyyyMMdd and rewrites it as yyyy-MM-dd. A parse failure prints the
		// error and returns "".
		DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		DateFormat df1 = new SimpleDateFormat("yyyyMMdd");
		String retdate = "";
		try {
			Date dt = df1.parse(String.valueOf(datestr));
			retdate = df2.format(dt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retdate;
	}

	/**
	 * 获取历史数据
	 *
	 * @param type
	 *            , day , week , month
	 */
	public void getHistoryPriceBy(String type) {
		Log.i("getHistoryPriceBy", "getHistoryPriceBy");
		Parameter param = new Parameter();
		param.addParameter("version", "1");
		param.addParameter("stock_code", code);
		param.addParameter("market", market);
		// Requests 100 records of the given type. The network state is not checked here.
		param.addParameter("count", "100");
		param.addParameter("type", type);
		super.startTask(new HistoryPriceRequest(param));
	}

	@Override
	public void notifyEvent(TwoXYGridChartView chart) {
		// The cast assumes the only sender is a KLineChartViewX, which holds because klMain is the
		// only view given this activity in a notify list.
		KLineChartViewX kchart = (KLineChartViewX) chart;
		int selectPos = kchart.getSelectedIndex();
		IChartData<IStickEntity> ldata = kchart.getStickData();
		IChartData<IStickEntity> volData = kchart.getVolStickData();
		List<LineEntity<DateValueEntity>> maLinesList = kchart.getLinesData();
		if (null != ldata && null != maLinesList) {
			// -1 means no selection, so the header returns to priceInfo's values. The following
			// range check then skips the candle path.
			if (-1 == selectPos)
				bindData();
			// An index equal to the size is clamped to the last candle: with 100 candles, 100
			// becomes 99.
			if (selectPos >= 0 && selectPos <= ldata.size()) {
				OHLCEntity preOHLC;
				selectPos = selectPos < ldata.size() ? selectPos : ldata
						.size() - 1;
				OHLCEntity curOHLC = (OHLCEntity) ldata.get(selectPos);
				// The first candle serves as its own previous one, so its change is 0 and it takes
				// the green branch.
				if (selectPos > 0) {
					preOHLC = (OHLCEntity) ldata.get(selectPos - 1);
				} else {
					preOHLC = curOHLC;
				}

				double preClose = preOHLC.getClose();
				// 显示开盘价tvOpen
				tvOpen.setText(DateFormatUtil.twoPointForDouble(curOHLC.getOpen()));
				// 显示当最高价tvHigh
				tvHigh.setText(DateFormatUtil.twoPointForDouble(curOHLC.getHigh()));
				// 显示当最低价tvLow
				tvLow.setText(DateFormatUtil.twoPointForDouble(curOHLC.getLow()));

				// 显示日期
				mTvKLineDate.setText(String.valueOf(curOHLC.getDate()));

				// The change is kept as a double before the percent is taken. For example, with close
				// 105 and previous close 100, uppermoney is 5. Then 5 / 100 * 10000 = 500, and 500
				// / 100 = 5.0, shown as "5.0%". A zero change takes the green branch.
				double uppermoney = curOHLC.getClose() - preClose;
				// The int cast truncates toward zero before the division. For example, a change of
				// 5.678 on a previous close of 100 gives 567, then 5.67; a previous close of 0
				// makes the ratio infinite or NaN.
				float fluxnum = (int) (uppermoney / preClose * 10000.0) / 100.0F;
				String flux = String.valueOf(String.valueOf(fluxnum));

				flux = flux + "%";
				// Reads volume at the same index as the candle, which relies on equal-length
				// volume and candle lists.
				double VolH = volData.get(selectPos).getHigh();
				// 显示当前收盘价tvNow
				
				if (uppermoney > 0) {
					tvUp.setText("+"+DateFormatUtil.twoPointForDouble(uppermoney));
					tvUppercent.setText("+"+flux);
					tvNow.setText(DateFormatUtil.twoPointForDouble(curOHLC.getClose()));
					tvUp.setTextColor(red);
					tvUppercent.setTextColor(red);
					tvNow.setTextColor(red);
				} else {
					tvUp.setText((DateFormatUtil.twoPointForDouble(uppermoney)));
					tvUppercent.setText(flux);
					tvNow.setText(DateFormatUtil.twoPointForDouble(curOHLC.getClose()));
					tvUp.setTextColor(green);
					tvUppercent.setTextColor(green);
					tvNow.setTextColor(green);
				}
				// 显示当成交量 tvVolume
				tvVolume.setText(Utility.formatVolume(VolH));

				// 换手 没有统计
				tvHsl.setText("--");

				// A candle holds no flux value, so the field is blanked rather than left showing
				// the last quote.
				tvFlux.setText("--");

				// MA values come from the selected index, so each MA line must have a point for
				// every candle.
				LineEntity<DateValueEntity> ma5DateValue = maLinesList.get(0);
				LineEntity<DateValueEntity> ma10DateValue = maLinesList.get(1);
				LineEntity<DateValueEntity> ma20DateValue = maLinesList.get(2);
				mTvMA10Value.setText(Utility.formatDouble2PointTwo(ma10DateValue.getLineData()
						.get(selectPos).getValue()));
				mTvMA20Value.setText(Utility.formatDouble2PointTwo(ma20DateValue.getLineData()
						.get(selectPos).getValue()));
				mTvMA5Value.setText(Utility.formatDouble2PointTwo(ma5DateValue.getLineData()
						.get(selectPos).getValue()));
			}
		}
	}

	/**
	 * k线图默认显示最后一个信息
	 *
	 */
	public void bindData() {

		// Fields are written with + "" and not the two-decimal formatter that setHeadData uses,
		// and nothing is written when priceInfo is null. A NaN change matches none of the three
		// color branches below.
		if (priceInfo != null) {
			// 显示当成交量 tvVolume
			if (!Utilities.isEmptyAsString(priceInfo.getVolume()))
				tvVolume.setText(Utility.formatVolume(Double.valueOf(priceInfo.getVolume())));
			// 显示当前收盘价tvNow
			tvNow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getNow()));

			// 换手
			tvHsl.setText(priceInfo.getHsl() + "");

			// 代码
			tvCode.setText(priceInfo.getCode());

			tvFlux.setText(priceInfo.getFlux() + "%");

			// 最高
			tvHigh.setText(priceInfo.getHigh() + "");

			// 最低
			tvLow.setText(priceInfo.getLow() + "");

			// 股票名称
			tvName.setText(priceInfo.getName());

			// 显示开盘价tvOpen
			tvOpen.setText(priceInfo.getOpen() + "");

			// 显示当前涨跌tvUp
			int color_red = getResources().getColor(R.color.red);
			int color_green = getResources().getColor(R.color.green);
			int color_balck = getResources().getColor(android.R.color.black);
			// Colors are read here as plain ints from resources, not taken from the ColorStateList
			// fields.
			if (priceInfo.getUp() > 0) {
				tvUp.setText("+" + priceInfo.getUp());
				tvUppercent.setText("+" + priceInfo.getUppercent() + "%");
				tvUp.setTextColor(color_red);
				tvUppercent.setTextColor(color_red);
				tvNow.setTextColor(color_red);
			} else if (priceInfo.getUp() < 0) {
				tvUp.setText(priceInfo.getUp() + "");
				tvUppercent.setText(priceInfo.getUppercent() + "%");
				tvUp.setTextColor(color_green);
				tvUppercent.setTextColor(color_green);
				tvNow.setTextColor(color_green);
			} else if (priceInfo.getUp() == 0) {
				tvUp.setText(priceInfo.getUp() + "");
				tvUppercent.setText(priceInfo.getUppercent() + "%");
				tvUppercent.setTextColor(color_balck);
				tvUp.setTextColor(color_balck);
				tvNow.setTextColor(color_balck);
			}
			// Resets the MA title to the newest candle, so it must run after initKLine has set
			// mSize and the lines.
			setKlineTitle(klMain);
		}
	}

	/**
	 * 双击关闭当前界面
	 */
	private class ViewOnTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only ACTION_DOWN is counted, so a tap is counted once however long the finger stays
			// down.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 超过300毫秒未发生第二次点击则重新计数
				if (mFirstClick != 0 && mFirstId != 0
						&& System.currentTimeMillis() - mFirstClick > 300) {
					mCount = 0;
					mFirstId = 0;
				}
				mCount++;
				if (mCount == 1) {
					mFirstClick = System.currentTimeMillis();
					mFirstId = v.getId();
				} else if (mCount == 2) {
					mLastClick = System.currentTimeMillis();
					if (mLastClick - mFirstClick < 300) {
						finish();
					}
					clear();
				}
			}
			// Returning false leaves the event to the view's own handling, such as the chart
			// crosshair.
			return false;
		}

		private void clear() {
			mCount = 0;
			mFirstClick = 0;
			mLastClick = 0;
			mFirstId = 0;
		}

	}
	
	

	/*
	 * 设置五档的adapter
	 */
	private void setWuDangAdapter(WuDangInfo wuDangInfo) {
		// Fills the lists that exist only in StockActivity mode. The sell side runs from "卖5" down
		// to "卖1" and the buy side from "买1" to "买5", and every row shares the same wuDangInfo
		// with its label.
		sellWuDangList = new ArrayList<SingleWuDangInfo>();
		buyWuDangList = new ArrayList<SingleWuDangInfo>();
		SingleWuDangInfo singleWuDangInfo1 = new SingleWuDangInfo("卖5", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo2 = new SingleWuDangInfo("卖4", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo3 = new SingleWuDangInfo("卖3", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo4 = new SingleWuDangInfo("卖2", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo5 = new SingleWuDangInfo("卖1", wuDangInfo);

		sellWuDangList.add(singleWuDangInfo1);
		sellWuDangList.add(singleWuDangInfo2);
		sellWuDangList.add(singleWuDangInfo3);
		sellWuDangList.add(singleWuDangInfo4);
		sellWuDangList.add(singleWuDangInfo5);
		
		SingleWuDangInfo singleWuDangInfo6 = new SingleWuDangInfo("买1", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo7 = new SingleWuDangInfo("买2", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo8 = new SingleWuDangInfo("买3", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo9 = new SingleWuDangInfo("买4", wuDangInfo);
		SingleWuDangInfo singleWuDangInfo10 = new SingleWuDangInfo("买5", wuDangInfo);
		buyWuDangList.add(singleWuDangInfo6);
		buyWuDangList.add(singleWuDangInfo7);
		buyWuDangList.add(singleWuDangInfo8);
		buyWuDangList.add(singleWuDangInfo9);
		buyWuDangList.add(singleWuDangInfo10);

		SingleWuDangAdapter1 singleWuDangAdapter1 = new SingleWuDangAdapter1(sellWuDangList, this);
		SingleWuDangAdapter1 singleWuDangAdapter2 = new SingleWuDangAdapter1(buyWuDangList, this);
		mLvSell.setAdapter(singleWuDangAdapter1);
		mLvBuy.setAdapter(singleWuDangAdapter2);
		mTvNowPrice.setText("当前价（元）:" + DateFormatUtil.twoPointForDouble(wuDangInfo.getNow()));
		
		// Also reads minXiInfoList, so initData must have loaded it first. The list is sorted by
		// MinXiInfoUtil before it reaches the adapter.
		MinXiAdapter minXiAdapter = new MinXiAdapter(MinXiInfoUtil.sortMinXiInfoList(minXiInfoList),this);
		mLvMinxi.setAdapter(minXiAdapter);
		minXiAdapter.notifyDataSetChanged();
	}

}
