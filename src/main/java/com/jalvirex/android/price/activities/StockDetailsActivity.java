/*
 * Shows one stock's detail screen: a quote panel, a pager of minute and K-line charts, and a
 * ten-row ranking list chosen by three radio buttons. Each request is built as a Parameter set and
 * started with startTask, and its result is read back from the shared MemberCache under string
 * keys built from market and code. mHandler repaints the views for what codes 1 to 4. Quote
 * polling is a chain of one-shot timers: message 1 calls initCtrl during market hours, which
 * schedules downLoadData five seconds later. A "SocketMsg" broadcast can also merge pushed prices
 * into the cached quote or refresh the charts.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.adapters.StockChartPagerAdapter;
import com.jalvirex.android.price.adapters.StockDetailsListViewAdapter;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.constants.MyDate;
import com.jalvirex.android.price.controllers.StockDetailsActivityController;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.android.price.requests.HistoryPriceRequest;
import com.jalvirex.android.price.requests.MinutePriceRequest;
import com.jalvirex.android.price.requests.PriceHuShenDownpercentRequest;
import com.jalvirex.android.price.requests.PriceHuShenFluxRequest;
import com.jalvirex.android.price.requests.PriceHuShenHSLRequest;
import com.jalvirex.android.price.requests.PriceHuShenUppercentRequest;
import com.jalvirex.android.price.requests.StockDetailsActivityRequest;
import com.jalvirex.android.price.requests.StockDetailsActivityUppercentRequest;
import com.jalvirex.android.price.requests.stkStateDateRequest;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 名称：StockDetailsActivity.java
 * 描述：《个股详情主Activity页面》
 */
public class StockDetailsActivity extends BasicActivity {

	/**
	 * Local store of the optional list; isOptional asks it for a count first and then for the
	 * entry matching name, market and code.
	 */
	public DBManager mDbManager = new DBManager(this);

	/**
	 * Working quote for this stock. Handler message 1 and the broadcast receiver both replace it
	 * with the cache entry under "StockDetailsActivityRequest" + market + ":" + code. The receiver
	 * also edits it in place before writing it back.
	 */
	public PriceInfo priceInfo = new PriceInfo();

	private StockDetailsActivityController mController = new StockDetailsActivityController();

	private TextView now;// 最新价
	private TextView up;// 涨跌
	private TextView uppercent;// 涨跌幅
	private TextView todayPrice;// 今开
	private TextView yesterdayPrice;// 昨收
	private TextView amount;// 成交额
	private TextView flus;// 振幅
	private TextView high;// 最高
	private TextView low;// 最低
	private TextView volume;// 成交量
	private TextView volrate;// 量比
	private TextView hsl;// 换手
	private TextView pgr;// 市盈(动)

	public RadioGroup rgGroup;
	private ImageView goback;
	public LinearLayout llLoadingPro, llLoadingError;
	/**
	 * Quote-refresh timer pair, replaced by initCtrl. onPause, onStop, onDestroy and
	 * removeTimerTask cancel only the task, and only when both fields are non-null.
	 */
	private MyTimerTask myTimerTask;
	private Timer mTimer;

	/**
	 * Minute-line timer pair created by initTimer; onPause and removeTimerTask cancel the task
	 * when both fields are non-null.
	 */
	private TimerTask fenShenTimerTask;
	private Timer fenshiTimer;

	/**
	 * The four chart buttons mirror the pager page. The three ranking buttons choose which cached
	 * list and which sort-flag key are used.
	 */
	public RadioButton rbTimeDivision;// Radio分时按钮
	public RadioButton rbDailyKLine;// 日K线按钮
	public RadioButton rbMonthlyKLine;// 月K线按钮
	public RadioButton rbWeeklyKLine;// 周K线按钮
	public RadioButton rbGoUp;// 按钮涨幅
	public RadioButton rbFlux;// 按钮振幅
	public RadioButton rbHsl;// 按钮换手

	/**
	 * Set to this in onCreate and not cleared in this class, so it refers to the most recently
	 * created detail screen. getInstance and setOrder work through it, and setSort and handler
	 * message 2 reach some views through it.
	 */
	public static StockDetailsActivity mActivity;
	public ListView listview;
	public View view;
	public ViewPager vpChart;
	public StockDetailsListViewAdapter mAdapter;
	public StockChartPagerAdapter stockChartAdapter;
	/**
	 * Stock identity taken from the launching Intent in onCreate. market and code form the
	 * "market:code" parts of request parameters and cache keys, and stay null if the extras are
	 * absent.
	 */
	public String code;
	public String name;
	public String market;
	public String type;
	/**
	 * Sort header views. setSort and setOrder change ivSort's arrow, and llSort and llFooter
	 * forward clicks to mController.
	 */
	public TextView tvSort;
	public LinearLayout llSort;
	public LinearLayout llFooter;

	/**
	 * init hides buy, sell and the ivShuXian separator and removes the optional footer. The buy,
	 * sell and add-optional layouts all forward clicks to mController.
	 */
	public LinearLayout buyRelativeLayout;
	public LinearLayout sellRelativeLayout;
	public LinearLayout addOptionalLayout;
	public TextView addOptionalTextview;
	public ImageView ivAddOptional;
	public ImageView ivShuXian;
	public LinearLayout optionalFoot;

	/**
	 * what code for the quote repaint in mHandler; the ranking, empty-state and chart cases use
	 * the plain literals 2, 3 and 4.
	 */
	private static final int MSG_ACTION_CCALLBACK = 1;
	private TextView stateTime;
	private TextView topbarTitle;

	/**
	 * Index passed to customizationScrollView.addChild for the inflated body view.
	 */
	public static final int ONE = 1;
	private CustomizationScrollView customizationScrollView;
	private LayoutInflater inflater;

	/**
	 * Server state and time info read from the cache key "stkStateDateRequest" in onCreate and
	 * again at the end of onResume; setStateTime shows nothing while it is null.
	 */
	private StkStateDateInFo stkStateDateInFo;

	/**
	 * Loaded once in onCreate. The quote repaint does not use these fields and looks up its own
	 * red, green and white lists each time.
	 */
	public Resources resource;
	public ColorStateList gray;
	public ColorStateList white;
	public LinearLayout linearlayoutTitle;
	public ImageView ivSort;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.stock_details_main);
		MyApplication.add(this);
		// Reads whatever an earlier stkStateDateRequest left in the shared cache. It can be null
		// here, since setStateTime guards against that, and onResume reads it again.
		stkStateDateInFo = (StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
		resource = getResources();
		white = resource.getColorStateList(R.color.white);
		gray = resource.getColorStateList(R.color.gray);
		// 获取传递过来的值
		mActivity = this;
		name = getIntent().getStringExtra("name");
		code = getIntent().getStringExtra("code");
		type = getIntent().getStringExtra("type");
		market = getIntent().getStringExtra("market");
		// type is cached only when present, so an earlier value under "type" stays in place until
		// removeCache clears it in onDestroy.
		if (null != type) {
			// 添加到缓存中
			mCache.addCacheItem("type", type);
		}

		inflater = LayoutInflater.from(this);
		// 初始化总布局文件 包含添加以及掉下的headView
		customizationScrollView = (CustomizationScrollView) findViewById(R.id.scrollview);
		// 初始化子布局文件 主体内容
		view = inflater.inflate(R.layout.stock_details_body, null);

		// This must happen before init(). The body was inflated with no parent, and the activity's
		// findViewById can only find its views once they are part of the window's hierarchy.
		customizationScrollView.addChild(view, ONE);
		// Order matters: the adapter must exist before init() attaches it to the list. init() must
		// run before setListenter() uses the pager and radio buttons, and loadAllData() comes last
		// because it switches views that init() looked up.
		mAdapter = new StockDetailsListViewAdapter(this);
		// 控件的初始化
		init();
		// 事件监听
		setListenter();
		// The add/remove-optional label and icon are chosen here only, from isOptional(); nothing
		// else in this class updates them.
		boolean isOptional = isOptional();
		if (!isOptional) {
			// 不是自选的话
			addOptionalTextview.setText("添加自选");
			ivAddOptional.setImageResource(R.drawable.add_optional);

		}
		else {
			addOptionalTextview.setText("取消自选");
			ivAddOptional.setImageResource(R.drawable.delect_optional);

		}
		loadAllData();
	}

	/**
	 * Returns true only when the optional count is positive and findOptional returns an entry
	 * whose name equals this screen's name. A null or zero count, no matching entry, a different
	 * name or a null name all give false.
	 */
	private boolean isOptional() {
		boolean bool = false;
		// 改为是否自选 如果是自选为true
		Long count = mDbManager.countOptional();
		if (null != count && count > 0) {
			// 进行匹配
			PriceInfo pi = mDbManager.findOptional(name, market, code);
			if (null != pi) {
				// 存在
				if (pi.getName().equals(name)) {
					bool = true;
				}
			}
		}

		return bool;
	}

	/**
	 * Looks up every view the other methods use and sets the starting state. Buy, sell and the
	 * separator are hidden, and the optional footer and both loading panels are gone. The gain
	 * button starts checked, so setOrder and handler message 2 take the gain branch until the user
	 * picks another.
	 */
	public void init() {

		buyRelativeLayout = (LinearLayout) findViewById(R.id.buy_layout);
		addOptionalLayout = (LinearLayout) findViewById(R.id.add_optional_layout);
		// 底部自选布局
		optionalFoot = (LinearLayout) findViewById(R.id.optional_foot);

		addOptionalTextview = (TextView) findViewById(R.id.add_optional_textview);
		ivAddOptional = (ImageView) findViewById(R.id.iv_add_optional);
		ivShuXian = (ImageView) findViewById(R.id.iv_shuxian);
		sellRelativeLayout = (LinearLayout) findViewById(R.id.sell_layout);
		buyRelativeLayout.setVisibility(View.INVISIBLE);
		ivShuXian.setVisibility(View.GONE);
		sellRelativeLayout.setVisibility(View.INVISIBLE);
		optionalFoot.setVisibility(View.GONE);
		goback = (ImageView) findViewById(R.id.stock_details_goback);

		// 导航按钮
		rbTimeDivision = (RadioButton) findViewById(R.id.rb_time_division);
		rbDailyKLine = (RadioButton) findViewById(R.id.rb_day_k);
		rbMonthlyKLine = (RadioButton) findViewById(R.id.rb_month_k);
		rbWeeklyKLine = (RadioButton) findViewById(R.id.rb_week_k);

		// 添加股票名称和代码
		topbarTitle = (TextView) findViewById(R.id.topbar_title);
		// String.valueOf and append turn a missing name or code into "null" instead of throwing.
		// For example, name "ABC" and code "600000" give the title "ABC(600000)".
		topbarTitle.setText(new StringBuilder(String.valueOf(name)).append("(").append(code).append(")").toString());
		// 布局文件内控件的初始化
		stateTime = (TextView) findViewById(R.id.state_time);
		now = (TextView) findViewById(R.id.now);
		up = (TextView) findViewById(R.id.up);
		uppercent = (TextView) findViewById(R.id.uppercent);
		todayPrice = (TextView) findViewById(R.id.todayPrice);
		amount = (TextView) findViewById(R.id.amount);
		yesterdayPrice = (TextView) findViewById(R.id.yesterdayPrice);
		flus = (TextView) findViewById(R.id.flus);
		high = (TextView) findViewById(R.id.high);
		low = (TextView) findViewById(R.id.low);
		volume = (TextView) findViewById(R.id.volume);
		hsl = (TextView) findViewById(R.id.hsl);
		pgr = (TextView) findViewById(R.id.syl);
		volrate = (TextView) findViewById(R.id.volrate);

		rgGroup = (RadioGroup) findViewById(R.id.rg_group);
		rbGoUp = (RadioButton) findViewById(R.id.rb_goup_stk);
		rbFlux = (RadioButton) findViewById(R.id.rb_godown_stk);
		rbHsl = (RadioButton) findViewById(R.id.rb_hsl_stk);
		rbGoUp.setChecked(true);
		listview = (ListView) findViewById(R.id.listview);
		// The adapter starts empty and the list is measured now. Handler message 2 and setOrder
		// fill the adapter and measure the list again after each change.
		listview.setAdapter(mAdapter);
		Utility.setListViewHeightBasedOnChildren(listview);

		vpChart = (ViewPager) findViewById(R.id.vp_chart);

		llLoadingError = (LinearLayout) findViewById(R.id.ll_loading_details_error);
		llLoadingPro = (LinearLayout) findViewById(R.id.ll_loading_details);
		llLoadingPro.setVisibility(View.GONE);
		llLoadingError.setVisibility(View.GONE);

		// 排序
		tvSort = (TextView) findViewById(R.id.sort_tv);
		llSort = (LinearLayout) findViewById(R.id.sort_ll);
		ivSort = (ImageView) findViewById(R.id.sort_iv);

		linearlayoutTitle = (LinearLayout) findViewById(R.id.linearlayoutTitle);
		llFooter = (LinearLayout) findViewById(R.id.footer_ll);
	}

	/**
	 * Creates the chart adapter for this code and market, opens page 0 with the time-division
	 * button checked, and wires the page listener that keeps the buttons in step with swipes.
	 * Every click and selection is routed to mController through registerListener. The first
	 * argument is the event kind: one value is shared by the layouts and the back button, one by
	 * the radio buttons, and a third is used for the list view.
	 */
	private void setListenter() {
		// 按钮点击事件监听
		stockChartAdapter = new StockChartPagerAdapter(this, code, market);
		vpChart.setAdapter(stockChartAdapter);
		vpChart.setCurrentItem(0);
		rbTimeDivision.setChecked(true);
		vpChart.setOnPageChangeListener(new MyOnPageChangeListener());
		customizationScrollView.setonRefreshListener(mOnRefreshListener);
		// 点击事件
		this.registerListener(7974913, llFooter, mController);
		this.registerListener(7974913, llSort, mController);
		this.registerListener(7974913, llLoadingError, mController);
		this.registerListener(7974916, listview, mController);
		this.registerListener(7974913, buyRelativeLayout, mController);
		this.registerListener(7974913, sellRelativeLayout, mController);
		this.registerListener(7974913, addOptionalLayout, mController);
		this.registerListener(7974913, goback, mController);
		// 选择事件
		this.registerListener(7974914, rbTimeDivision, mController);
		this.registerListener(7974914, rbDailyKLine, mController);
		this.registerListener(7974914, rbMonthlyKLine, mController);
		this.registerListener(7974914, rbWeeklyKLine, mController);
		this.registerListener(7974914, rbGoUp, mController);
		this.registerListener(7974914, rbFlux, mController);
		this.registerListener(7974914, rbHsl, mController);
	}

	/**
	 * Picks the market-state label from a chain of independent window checks. Each window is true
	 * when compareDate passes for its start time and fails for its end time. Because every if
	 * runs, the last matching window wins, and when none matches the previous text stays. The two
	 * closed windows show the server time built below; the others show MyDate.getDateAndTime().
	 */
	public void setStateTime() {

		if (null != stkStateDateInFo) {
			// 服务器的时间
			String serverDate = new StringBuilder(stkStateDateInFo.getZmDate().substring(4, 6)).append("-")
					.append(stkStateDateInFo.getZmDate().substring(6, 8)).append(" ").append(stkStateDateInFo.getZmDate().substring(8, 10))
					.append(":").append(stkStateDateInFo.getZmDate().substring(10, 12)).append(":").append(stkStateDateInFo.getZmDate().substring(12, 14)).toString();
			if (Utility.compareDate(" 00:00:00") && !Utility.compareDate(" 08:00:00")) {

				// 00:00:00 - 08:00:00
				stateTime.setText("已休市" + " " + serverDate);
			}
			if (Utility.compareDate(" 08:00:00") && !Utility.compareDate(" 09:15:00")) {

				// 08:00:00 - 09:15:00
				stateTime.setText("未开盘" + " " + MyDate.getDateAndTime());
			}
			if (Utility.compareDate(" 09:15:00") && !Utility.compareDate(" 09:28:00")) {

				// 09:15:00 - 09:28:00
				stateTime.setText("集合竞价" + " " + MyDate.getDateAndTime());
			}
			if (Utility.compareDate(" 09:28:00") && !Utility.compareDate(" 11:32:00")) {

				// 09:28:00 - 11:32:00
				stateTime.setText("交易中" + " " + MyDate.getDateAndTime());
			}
			if (Utility.compareDate(" 11:32:00") && !Utility.compareDate(" 12:58:00")) {

				// 11:32:00 - 12:58:00
				stateTime.setText("午间休市" + " " + MyDate.getDateAndTime());
			}
			if (Utility.compareDate(" 12:58:00") && !Utility.compareDate(" 15:04:00")) {

				// 12:58:00 - 15:04:00
				stateTime.setText("交易中" + " " + MyDate.getDateAndTime());
			}
			if (Utility.compareDate(" 15:04:00") && !Utility.compareDate(" 23:59:59")) {

				// 15:04:00 - 23:59:59
				stateTime.setText("已休市" + " " + serverDate);
			}
		}
	}

	/**
	 * Starts the server state request. Its result is not read here but from the
	 * "stkStateDateRequest" cache key in onCreate and onResume.
	 */
	public void stkStateDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		startTask(new stkStateDateRequest(parameter));
	}

	/**
	 * Only updates the sort arrow and reloads nothing. Each ranking button has its own flag key:
	 * stkSort for gain, stkSort1 for turnover, stkSort2 for amplitude. A flag of "0" or no flag
	 * shows the down arrow and "1" shows the up arrow; any other value leaves the icon as it is.
	 */
	public void setSort() {

		// 设置排序方向
		if (mActivity.rbGoUp.isChecked()) {
			String stkSort = (String) mCache.getCacheItem("stkSort");
			if (stkSort != null) {
				// 正序
				if (stkSort.equals("0")) {
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				}
				// 逆序
				else if (stkSort.equals("1")) {
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			}
			else {
				ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}
		// 换手
		else if (mActivity.rbHsl.isChecked()) {
			String stkSort = (String) mCache.getCacheItem("stkSort1");
			if (stkSort != null) {
				// 正序
				if (stkSort.equals("0")) {
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				}
				// 逆序
				else if (stkSort.equals("1")) {
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			}
			else {
				ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}
		// 振幅
		else if (mActivity.rbFlux.isChecked()) {
			String stkSort = (String) mCache.getCacheItem("stkSort2");
			if (stkSort != null) {
				// 正序
				if (stkSort.equals("0")) {
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				}
				// 逆序
				else if (stkSort.equals("1")) {
					ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			}
			else {
				ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}
	}

	/**
	 * Maps a numeric code to the market type list sent with funcno 21000. Integer.parseInt drops
	 * leading zeros, so "000001" becomes 1 and yields "9:10". Null and unlisted numbers keep the
	 * default "0:2:9:18", and a code with non-digit characters throws NumberFormatException. In
	 * this class it is called only when code is "000001".
	 */
	public String setType(String code) {
		String type = "0:2:9:18";
		if (null != code) {
			switch (Integer.parseInt(code)) {
			case 1:
				type = "9:10";
				break;
			case 2:
				type = "0:2:9:18";
				break;
			case 3:
				type = "1:10";
				break;
			case 399001:
				type = "0:1";
				break;
			case 399006:
				type = "18";
				break;
			case 399106:
				type = "0:1:18";
				break;
			case 399107:
				type = "0";
				break;
			case 399108:
				type = "1";
				break;
			case 8:
				type = "9";
				break;
			case 9:
				type = "9";
				break;
			case 14:
				type = "9";
				break;
			default:
				break;
			}
		}
		Log.i("stockType", type);
		return type;

	}

	/**
	 * 〈下载所有数据〉
	 */
	public void loadAllData() {
		// 下载数据
		downLoadData();
		// 涨幅排序
		rgGroup.setVisibility(View.VISIBLE);
		// The list area enters its loading state before the ranking request starts: the spinner
		// shows, and the list, footer and error panel hide until handler message 2 or 3 switches
		// them. Sort "1" with order "0" matches what setOrder requests when the gain button is
		// checked and no stkSort flag is cached.
		llLoadingPro.setVisibility(View.VISIBLE);
		listview.setVisibility(View.GONE);
		llLoadingError.setVisibility(View.GONE);
		llFooter.setVisibility(View.GONE);
		downLoadData("1", "0");
		// 查询分时数据
		queryFenShiData();

	}

	/**
	 * 〈下载数据〉
	 */
	public void downLoadData() {

		// Requests the quote panel fields for one stock. stock_list is "market:code", so market
		// "1" and code "600000" give "1:600000", and a null market becomes "null". It is called on
		// create, on resume, on pull-to-refresh and by MyTimerTask, and handler message 1 repaints
		// from the per-stock quote key.
		Parameter parameter = new Parameter();
		// 访问网络的版本号
		parameter.addParameter("version", String.valueOf("1"));
		parameter.addParameter("stock_list", String.valueOf(new StringBuilder(String.valueOf(market)).append(":").append(code).toString()));
		// 访问网络的字段
		parameter.addParameter("field", String.valueOf("22:23:24:2:3:1:9:12:14:16:10:11:6:8:21:13:15:31"));
		startTask(new StockDetailsActivityRequest(parameter));
	}

	/**
	 * 〈下载排行数据〉
	 * 
	 * @param stock
	 *            排序字段
	 * @param flag
	 *            排序方式，1为降序，0为升序
	 */

	public void downLoadData(String stock, String flag) {

		// Builds the first-page, ten-row ranking request. Code "000001" goes out as funcno 21000
		// with a type from setType; any other code goes out as funcno 21002 with stockIndex
		// "market:code". The sort field is also appended to field, so stock "8" gives
		// "22:23:24:2:21:12:8". code must be non-null here, since equals is called on it.
		Parameter parameter = new Parameter();

		if (code.equals("000001")) {
			parameter.addParameter("funcno", "21000");
			parameter.addParameter("type", setType(code));
		}
		else {
			parameter.addParameter("funcno", "21002");
			parameter.addParameter("stockIndex", new StringBuilder(String.valueOf(market)).append(":").append(code).toString());
		}

		parameter.addParameter("version", "1");
		// 排序字段(对应字段详解，见字段表)
		parameter.addParameter("sort", String.valueOf(stock));
		// 排序方式，1为降序，0为升序；
		parameter.addParameter("order", String.valueOf(flag));
		// 当前页
		parameter.addParameter("curPage", String.valueOf("1"));
		// 每页所含股票数量
		parameter.addParameter("rowOfPage", String.valueOf(10));
		// 字段集合，其中第一位必须为股票代码，第二位必须为股票名
		parameter.addParameter("field", String.valueOf("22:23:24:2:21:12:" + stock));
		startTask(new StockDetailsActivityUppercentRequest(parameter));
	}

	/**
	 * 〈选取日k、周K和月K历史数据〉
	 */
	public void getHistoryPriceBy(String type) {
		// Asks for 100 history bars of the caller's type for this code and market.
		Parameter param = new Parameter();

		param.addParameter("version", "1");
		param.addParameter("stock_code", code);
		param.addParameter("market", market);
		param.addParameter("count", "100");
		param.addParameter("type", type);
		super.startTask(new HistoryPriceRequest(param));
	}

	/** 展示的消息处理器 */
	public Handler mHandler = new Handler() {
		// mHandler is created with the no-argument constructor while the activity is being built,
		// so its messages run on that thread's looper. what 1 repaints the quote and drives
		// polling and the minute line, 2 shows a ranking list, 3 hides the list area, and 4
		// refreshes the charts.
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_ACTION_CCALLBACK:// 刷新行情数据
				// These local color lists are looked up on every message; the local white shadows
				// the field of the same name.
				Resources resource = getResources();
				ColorStateList red = resource.getColorStateList(R.color.red);
				ColorStateList green = resource.getColorStateList(R.color.green);
				ColorStateList white = resource.getColorStateList(R.color.white);

				// A null quote skips only the panel repaint; the timer decision, state time,
				// refresh completion and minute-line step below still run.
				priceInfo = (PriceInfo) mCache.getCacheItem("StockDetailsActivityRequest" + market + ":" + code);
				if (priceInfo != null) {
					// 最高
					if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 1) {
						high.setTextColor(red);
					}
					else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == -1) {
						high.setTextColor(green);
					}
					else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 0) {
						high.setTextColor(white);
					}
					// 最低
					if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 1) {
						low.setTextColor(red);
					}
					else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == -1) {
						low.setTextColor(green);
					}
					else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 0) {
						low.setTextColor(white);
					}
					// 今开
					if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 1) {
						todayPrice.setTextColor(red);
					}
					else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == -1) {
						todayPrice.setTextColor(green);
					}
					else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 0) {
						todayPrice.setTextColor(white);
					}

					// 最新
					now.setText(Utility.format(priceInfo.getNow()) + "");
					// 涨跌
					if (priceInfo.getUp() > 0) {
						up.setText("+" + Utility.format(priceInfo.getUp()));
						uppercent.setText("+" + Utility.format(priceInfo.getUppercent()) + "%");
						up.setTextColor(red);
						uppercent.setTextColor(red);
						now.setTextColor(red);
					}
					else {
						up.setText(priceInfo.getUp() + "");
						uppercent.setText(Utility.format(priceInfo.getUppercent()) + "%");
						uppercent.setTextColor(green);
						up.setTextColor(green);
						now.setTextColor(green);
					}

					// Each value is written only when it is nonzero or non-null, so a zero keeps
					// whatever the view showed before. The high text is written whenever
					// yesterday's close is nonzero. Amount and volume are strings parsed by
					// Double.valueOf, which throws NumberFormatException on non-numeric text.
					if (priceInfo.getOpen() != 0.00) {
						todayPrice.setText(Utility.format(priceInfo.getOpen()) + "");
					}
					if (priceInfo.getAmount() != null) {
						amount.setText(Utility.formatLtsz(Double.valueOf(priceInfo.getAmount()).doubleValue()));
					}
					if (priceInfo.getYesterday() != 0.00) {
						yesterdayPrice.setText(Utility.format(priceInfo.getYesterday()) + "");
					}
					if (priceInfo.getFlux() != 0.00) {
						flus.setText(Utility.format(priceInfo.getFlux()) + "%");
					}
					if (priceInfo.getYesterday() != 0.00) {
						high.setText(Utility.format(priceInfo.getHigh()) + "");
					}
					if (priceInfo.getLow() != 0.00) {
						low.setText(Utility.format(priceInfo.getLow()) + "");
					}
					if (priceInfo.getVolume() != null) {
						volume.setText(Utility.formatLtsz(Double.valueOf(priceInfo.getVolume()).doubleValue()));
					}

					// Turnover, P/E and volume ratio show "--" whenever their formatted text is
					// exactly "0.00".
					if ("0.00".equals(Utility.format(priceInfo.getHsl()))) {
						hsl.setText("--");
					}
					else {
						hsl.setText(Utility.format(priceInfo.getHsl()) + "%");
					}
					// 市盈率
					if ("0.00".equals(Utility.format(priceInfo.getPrg()))) {
						pgr.setText("--");
					}
					else {
						pgr.setText(Utility.format(priceInfo.getPrg()));
					}
					// 量比
					if ("0.00".equals(Utility.format(priceInfo.getVolrate()))) {
						volrate.setText("--");
					}
					else {
						volrate.setText(Utility.format(priceInfo.getVolrate()));
					}
				}

				// This decides whether the polling chain goes on. While StockTools.isState()
				// holds, or inside the 09:00-09:28 window, initCtrl schedules another quote
				// request in five seconds. Otherwise both pending tasks are cancelled and nothing
				// is rescheduled from here.
				if (StockTools.isState() || (Utility.compareDate(" 09:00:00") && !Utility.compareDate(" 09:28:00"))) {

					initCtrl();
				}
				else {
					removeTimerTask();
				}
				// 设置最新时间
				setStateTime();
				// 刷新后结束
				customizationScrollView.onRefreshComplete();

				// 调用分时数据
				if (Utility.compareDate(" 09:30:00") && !Utility.compareDate(" 11:31:00") || Utility.compareDate(" 13:00:00")
						&& !Utility.compareDate(" 15:01:00")) {

					priceInfo = (PriceInfo) mCache.getCacheItem("StockDetailsActivityRequest" + market + ":" + code);
					List<MinuteInfo> minuteInfoList = new ArrayList<MinuteInfo>();
					minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + market + ":" + code);
					// A point is built only for a positive price and volume and a minute list of 1
					// to 239 points. A null or empty list, or one with 240 or more points, skips
					// the whole block, including the refetch.
					if (null != minuteInfoList && null != priceInfo && 0 < priceInfo.getNow() && null != priceInfo.getVolume() && 0 < Double.valueOf(priceInfo.getVolume()) && 0 < minuteInfoList.size()
							&& minuteInfoList.size() < 240) {

						// lasttime is the last point's minute index and is compared as lasttime *
						// 60. For example, lasttime 100 gives 6000, and a currentTime of 6090 is
						// 90 ahead, inside (0, 120], so a point for minute 101 is added. A gap of
						// 0 or less, or over 120, refetches instead.
						int lasttime = minuteInfoList.get(minuteInfoList.size() - 1).getMinute();
						int currentTime = StockTools.calculateTime(" 00:00:00");
						// 距上一分钟点不超过两分钟时，本地补一个分时点
						if (currentTime - lasttime * 60 > 0 && currentTime - lasttime * 60 <= 120) {

							String date = DateUtil.getDate(3);
							double now = priceInfo.getNow();
							double vol = 0;
							double ava = 0;
							double amount = 0;
							// Worked example: points with volume 10 and 20, both averaging 5.0,
							// give vol 30 and amount 5.0*10*100 + 5.0*20*100 = 15000. A quote
							// volume of "40" and amount of "20500" then leave vol 10 and ava
							// (20500 - 15000) / (10 * 100) = 5.5. When amount is 0, ava stays 0.
							for (int i = 0; i < minuteInfoList.size(); i++) {
								vol += minuteInfoList.get(i).getVolume();
								amount += minuteInfoList.get(i).getAvgPrice() * minuteInfoList.get(i).getVolume() * 100.0;
							}
							vol = Double.valueOf(priceInfo.getVolume()) - vol;
							if (amount != 0) {

								// If the leftover volume is not positive, the last point's average
								// price is reused.
								ava = vol > 0 ? (Double.valueOf(priceInfo.getAmount()) - amount) / (vol * 100.0) : minuteInfoList.get(minuteInfoList.size() - 1).getAvgPrice();
							}
							// The new point takes the current price, goes back under the same
							// cache key, and reaches the charts through notifyDataSetChanged.
							MinuteInfo minuteInfo = new MinuteInfo(date, lasttime + 1, now, ava, vol);
							minuteInfoList.add(minuteInfo);
							mCache.addCacheItem("minuteInfoList" + market + ":" + code, minuteInfoList);
							stockChartAdapter.notifyDataSetChanged();
						}
						else {
							queryFenShiData();
						}
					}
				}

				break;
			case 2:// 每个rb的显示情况涨幅
				// Reveals the list and footer, then fills the adapter from the cached ranking for
				// the checked button. A flag of "0" or no flag reads StockDetailsGoup,
				// StockDetailsHsl or StockDetailsFlus; "1" reads the matching
				// STOCK_DETAILS_ACTIVITY_REQUEST_ key. An unknown flag or a missing list leaves
				// the adapter's rows as they were.
				llLoadingError.setVisibility(View.GONE);
				llLoadingPro.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				llFooter.setVisibility(View.VISIBLE);
				if (rbGoUp.isChecked()) {
					listview.setAdapter(mAdapter);
					String stkSort = (String) mCache.getCacheItem("stkSort");
					// 如果有缓存
					if (stkSort != null) {
						// 如果是正序
						if (stkSort.equals("0")) {
							@SuppressWarnings("unchecked")
							List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsGoup");
							if (null != listInfo) {
								// Rows are copied into the adapter's own dataList instead of
								// replacing the list object.
								// Utility.setListViewHeightBasedOnChildren then runs again so the
								// list is measured for the new row count.
								mAdapter.dataList.clear();
								for (int i = 0; i < listInfo.size(); i++) {
									mAdapter.dataList.add(listInfo.get(i));
								}
								mActivity.mAdapter.notifyDataSetChanged();
								Utility.setListViewHeightBasedOnChildren(mActivity.listview);
							}
						}
						else if (stkSort.equals("1")) {

							@SuppressWarnings("unchecked")
							List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
							if (null != listInfo) {
								mAdapter.dataList.clear();
								for (int i = 0; i < listInfo.size(); i++) {
									mAdapter.dataList.add(listInfo.get(i));
								}
								mActivity.mAdapter.notifyDataSetChanged();
								Utility.setListViewHeightBasedOnChildren(mActivity.listview);
							}
						}
					}
					else {
						// 如果没有缓存
						@SuppressWarnings("unchecked")
						List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsGoup");
						if (null != listInfo) {
							mAdapter.dataList.clear();
							for (int i = 0; i < listInfo.size(); i++) {
								mAdapter.dataList.add(listInfo.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						}
					}
				}
				else if (rbHsl.isChecked()) {
					listview.setAdapter(mAdapter);
					String stkSort1 = (String) mCache.getCacheItem("stkSort1");
					// 如果有排序
					if (stkSort1 != null) {
						// 如果是正序
						if (stkSort1.equals("0")) {
							@SuppressWarnings("unchecked")
							List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsHsl");
							if (null != listInfo) {
								mAdapter.dataList.clear();
								for (int i = 0; i < listInfo.size(); i++) {
									mAdapter.dataList.add(listInfo.get(i));
								}
								mActivity.mAdapter.notifyDataSetChanged();
								Utility.setListViewHeightBasedOnChildren(mActivity.listview);
							}
							ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
						}
						// 如果是逆序
						else if (stkSort1.equals("1")) {
							@SuppressWarnings("unchecked")
							List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
							if (null != listInfo) {
								mAdapter.dataList.clear();
								for (int i = 0; i < listInfo.size(); i++) {
									mAdapter.dataList.add(listInfo.get(i));
								}
								mActivity.mAdapter.notifyDataSetChanged();
								Utility.setListViewHeightBasedOnChildren(mActivity.listview);
							}
						}
					}
					else {
						@SuppressWarnings("unchecked")
						List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsHsl");
						if (null != listInfo) {
							mAdapter.dataList.clear();
							for (int i = 0; i < listInfo.size(); i++) {
								mAdapter.dataList.add(listInfo.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						}
					}
				}
				else if (rbFlux.isChecked()) {
					listview.setAdapter(mAdapter);
					String stkSort2 = (String) mCache.getCacheItem("stkSort2");
					if (stkSort2 != null) {
						if (stkSort2.equals("0")) {
							@SuppressWarnings("unchecked")
							List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsFlus");

							if (null != listInfo) {
								mAdapter.dataList.clear();
								for (int i = 0; i < listInfo.size(); i++) {
									mAdapter.dataList.add(listInfo.get(i));
								}
								mActivity.mAdapter.notifyDataSetChanged();
								Utility.setListViewHeightBasedOnChildren(mActivity.listview);
							}

						}
						else if (stkSort2.equals("1")) {
							@SuppressWarnings("unchecked")
							List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
							if (null != listInfo) {
								mAdapter.dataList.clear();
								for (int i = 0; i < listInfo.size(); i++) {
									mAdapter.dataList.add(listInfo.get(i));
								}
								mActivity.mAdapter.notifyDataSetChanged();
								Utility.setListViewHeightBasedOnChildren(mActivity.listview);
							}
							ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
						}
					}
					else {
						@SuppressWarnings("unchecked")
						List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsFlus");
						if (null != listInfo) {
							mAdapter.dataList.clear();
							for (int i = 0; i < listInfo.size(); i++) {
								mAdapter.dataList.add(listInfo.get(i));
							}
							mActivity.mAdapter.notifyDataSetChanged();
							Utility.setListViewHeightBasedOnChildren(mActivity.listview);
						}
					}
				}
				break;
			case 3:// 无数据的提示页面
				// No-data state: hides the spinner, list, footer, error panel and the ranking
				// radio group. loadAllData is what makes the group visible again.
				llLoadingPro.setVisibility(View.GONE);
				listview.setVisibility(View.GONE);
				llFooter.setVisibility(View.GONE);
				llLoadingError.setVisibility(View.GONE);
				rgGroup.setVisibility(View.GONE);
				listview.setVisibility(View.GONE);
				break;
			case 4:// 刷新图表
				// The local mCache shadows the field with a fresh lookup of the shared cache. The
				// charts refresh only when this stock's quote is cached, and with no break control
				// continues into default, which only breaks.
				MemberCache mCache = DataCache.getInstance().getCache();
				PriceInfo priceInfo = (PriceInfo) mCache.getCacheItem("StockDetailsActivityRequest" + market + ":" + code);
				if (null != priceInfo) {
					stockChartAdapter.notifyDataSetChanged();
				}

				default:
					break;

			}
		}
	};

	/**
	 * Gives other code the handler so it can post the what values handled above.
	 */
	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * Shared cache from DataCache. It is declared after mHandler, but all field initializers run
	 * during construction, before onCreate, so every method here sees it set.
	 */
	public MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * Cancels the pending quote and minute-line tasks but leaves both Timer objects alive;
	 * initCtrl cancels the old quote Timer itself before creating a new one.
	 */
	private void removeTimerTask() {

		if (mTimer != null && myTimerTask != null) {
			myTimerTask.cancel();
		}

		if (fenshiTimer != null && fenShenTimerTask != null) {
			fenShenTimerTask.cancel();
		}
	}

	/**
	 * 查询分时线数据
	 */

	public void queryFenShiData() {
		// Requests the minute line with an empty start value for this code and market, passing
		// this activity to the request. Handler message 1 and the receiver read the list from
		// "minuteInfoList" + market + ":" + code.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20001");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", code);
		parameter.addParameter("market", market);
		parameter.addParameter("start", "");
		startTask(new MinutePriceRequest(parameter, this));
	}

	public void setData(List<PriceInfo> requestBean) {

	}

	/**
	 * 格式化成交量的方法
	 * 
	 * @param volume
	 * @return
	 */

	public String formatLtsz(double volume) {
		// Picks 亿手 above 100,000,000, 万手 above 10,000 and 手 otherwise; the strict > sends exact
		// boundary values to the smaller unit. If the text from Utility.formatDouble2PointTwo is
		// longer than 5 characters (6 for 手), the value is rounded to a whole number. For example,
		// a text of "9999.50" has 7 characters, rounds to 10000 and gives "10000手".
		String text = "";
		int number = 100000000;
		if (volume > number) {
			if (Utility.formatDouble2PointTwo(volume / number).length() > 5) {
				int bari = (int) Math.round(Double.valueOf(Utility.formatDouble2PointTwo(volume / number)).doubleValue());
				String bar = String.valueOf(bari);
				StringBuffer resultBar = new StringBuffer();
				resultBar.append(bar).append("亿手");
				text = resultBar.toString();
			}
			else {


				text = new StringBuffer().append(Utility.formatDouble2PointTwo(volume / number)).append("亿手").toString();
			}
		}
		else if (volume > 10000) {
			if (Utility.formatDouble2PointTwo(volume / 10000).length() > 5) {
				int wani = (int) Math.round(Double.valueOf(Utility.formatDouble2PointTwo(volume / 10000)).doubleValue());
				String wan = String.valueOf(wani);
				StringBuffer resultWan = new StringBuffer();
				resultWan.append(wan).append("万手");
				text = resultWan.toString();
			}
			else {

				text = new StringBuffer().append(Utility.formatDouble2PointTwo(volume / 10000)).append("万手").toString();
			}
		}
		else {
			if (Utility.formatDouble2PointTwo(volume).length() > 6) {
				int yii = (int) Math.round(Double.valueOf(Utility.formatDouble2PointTwo(volume)).doubleValue());
				String yi = String.valueOf(yii);
				StringBuffer resultYi = new StringBuffer();
				resultYi.append(yi).append("手");
				text = resultYi.toString();
			}
			else {

				text = new StringBuffer().append(Utility.formatDouble2PointTwo(volume)).append("手").toString();
			}
		}
		return text;
	}

	public StockDetailsListViewAdapter getStockDetailsListViewAdapter() {
		return mAdapter;
	}

	public StockChartPagerAdapter getStockChartAdapter() {
		return stockChartAdapter;
	}

	public ViewPager getVpChart() {
		return vpChart;
	}

	public String getCode() {
		return code;
	}

	public String getMarket() {
		return market;
	}

	/**
	 * Called from onDestroy. Removes this stock's vols and OHLC entries for day, week and month,
	 * its minute list, the type value, the ranking lists under both key schemes, the three sort
	 * flags and the error and plain quote keys. The ranking lists and sort flags use fixed keys,
	 * so any other detail screen reading them loses them too.
	 */
	public void removeCache() {
		mCache.remove("type");
		mCache.remove(market + ":" + code + "|" + "vols" + "|" + "day");
		mCache.remove(market + ":" + code + "|" + "vols" + "|" + "week");
		mCache.remove(market + ":" + code + "|" + "vols" + "|" + "month");
		mCache.remove(market + ":" + code + "|" + "OHLC" + "|" + "day");
		mCache.remove(market + ":" + code + "|" + "OHLC" + "|" + "week");
		mCache.remove(market + ":" + code + "|" + "OHLC" + "|" + "month");
		mCache.remove("minuteInfoList" + market + ":" + code);
		mCache.remove("StockDetailsGoup");
		mCache.remove("StockDetailsFlus");
		mCache.remove("StockDetailsHsl");
		mCache.remove("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
		mCache.remove("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
		mCache.remove("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
		mCache.remove("StockDetailsActivityRequest");
		mCache.remove("StockActivityErrormonth");
		mCache.remove("StockActivityErrorday");
		mCache.remove("StockActivityErrorweek");
		mCache.remove("stkSort");
		mCache.remove("stkSort1");
		mCache.remove("stkSort2");
	}

	/**
	 * Calls MyApplication.remove(this) to pair the add in onCreate, cancels the pending quote task
	 * and clears the cache before the framework teardown.
	 */
	@Override
	protected void onDestroy() {
		MyApplication.remove(this);
		if (myTimerTask != null && mTimer != null) {
			myTimerTask.cancel();
		}
		removeCache();
		super.onDestroy();
	}

	/**
	 * On every resume this requests the server time and a fresh quote, and refreshes the charts if
	 * the pager adapter exists yet. It then re-reads the cached server time that setStateTime
	 * formats.
	 */
	@Override
	protected void onResume() {
		// 查询服务器时间
		stkStateDate();
		downLoadData();
		super.onResume();
		if (null != stockChartAdapter) {
			stockChartAdapter.notifyDataSetChanged();
		}

		stkStateDateInFo = (StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");

	}

	/**
	 * Stops only the quote task; the minute-line task is cancelled in onPause.
	 */
	@Override
	protected void onStop() {
		if (myTimerTask != null && mTimer != null) {
			myTimerTask.cancel();
		}
		super.onStop();

	}

	/**
	 * Cancels both pending one-shot tasks so no timed request fires while paused. Nothing here
	 * restarts them; polling goes on only when handler message 1 runs again during market hours.
	 */
	@Override
	protected void onPause() {

		if (mTimer != null && myTimerTask != null) {
			myTimerTask.cancel();
		}
		if (fenshiTimer != null && fenShenTimerTask != null) {
			fenShenTimerTask.cancel();
		}

		super.onPause();
	}

	/**
	 * 〈控制时间的方法〉
	 */
	private void initCtrl() {

		// Each call cancels the earlier Timer and creates a new daemon one. It runs one quote request
		// after five seconds, and the next one is only scheduled from mHandler's result.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer(true); // 控制最新时间的定时器
		myTimerTask = new MyTimerTask(); // 控制最新时间的定时任务
		if (mTimer != null) {
			mTimer.schedule(myTimerTask, 5 * 1000);
		}
	}

	/**
	 * 〈定时〉
	 */
	public class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's background thread. It only builds the quote request and hands it
			// to startTask, then cancels whatever task myTimerTask holds so it cannot run again.
			downLoadData();
			myTimerTask.cancel();
		}
	}

	/**
	 * 〈分时线刷新〉
	 */
	public void initTimer() {
		// Schedules one minute-line request after 60 seconds on a new daemon Timer. Each call
		// creates a new pair, and the fields keep only the latest for onPause and removeTimerTask
		// to cancel.
		fenshiTimer = new Timer(true); // 分时线刷新的定时器
		fenShenTimerTask = new FenShiTimerTask(); // 分时线刷新的定时任务
		if (fenshiTimer != null) {
			fenshiTimer.schedule(fenShenTimerTask, 60 * 1000);
		}
	}

	public class FenShiTimerTask extends TimerTask {
		@Override
		public void run() {
			// Also one-shot: it requests the minute line, then cancels whatever task
			// fenShenTimerTask currently holds.
			queryFenShiData();
			fenShenTimerTask.cancel();
		}
	}

	public StkStateDateInFo getStkStateDateInFo() {
		return stkStateDateInFo;
	}

	/**
	 * Replaces the value setStateTime formats; onResume overwrites it again from the cache.
	 */
	public void setStkStateDateInFo(StkStateDateInFo stkStateDateInFo) {
		this.stkStateDateInFo = stkStateDateInFo;
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Keeps the chart buttons in step with the pager. Pages 0 to 3 are time division, daily,
		 * weekly and monthly in that order, and any other position changes nothing.
		 */
		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				rbTimeDivision.setChecked(true);
				break;
			case 1:
				rbDailyKLine.setChecked(true);
				break;
			case 2:
				rbWeeklyKLine.setChecked(true);
				break;
			case 3:
				rbMonthlyKLine.setChecked(true);
				break;
			}
		}
	}

	/**
	 * 〈按当前排序方式显示排行数据，无缓存时请求接口〉
	 */
	public void setOrder() {
		// Works through the static instance, so it acts on the most recently created screen. The
		// checked button shows its cached list for its sort flag. With nothing cached, it calls
		// downLoadData with that button's sort field ("1" gain, "8" turnover, "16" amplitude) and
		// the flag. The arrow goes down for "0" or no flag and up for "1".
		mActivity = StockDetailsActivity.getInstance();

		if (mActivity.rbGoUp.isChecked()) {
			String stkSort = (String) mCache.getCacheItem("stkSort");
			if (stkSort != null) {
				// 正序
				if (stkSort.equals("0")) {
					@SuppressWarnings("unchecked")
					List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsGoup");
					if (null != listInfo) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < listInfo.size(); i++) {
							mActivity.mAdapter.dataList.add(listInfo.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					}
					else {
						mActivity.downLoadData("1", "0");
					}
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				}
				else if (stkSort.equals("1")) {

					@SuppressWarnings("unchecked")
					List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
					if (null != listInfo) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < listInfo.size(); i++) {
							mActivity.mAdapter.dataList.add(listInfo.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					}
					else {
						mActivity.downLoadData("1", "1");
					}
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			}
			else {
				mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				@SuppressWarnings("unchecked")
				List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsGoup");
				if (null != listInfo) {
					mActivity.mAdapter.dataList.clear();
					for (int i = 0; i < listInfo.size(); i++) {
						mActivity.mAdapter.dataList.add(listInfo.get(i));
					}
					mActivity.mAdapter.notifyDataSetChanged();
					Utility.setListViewHeightBasedOnChildren(mActivity.listview);
				}
				else {
					mActivity.downLoadData("1", "0");
				}
			}
		}
		else if (mActivity.rbHsl.isChecked()) {
			String stkSort1 = (String) mCache.getCacheItem("stkSort1");
			if (stkSort1 != null) {
				// 正序
				if (stkSort1.equals("0")) {
					@SuppressWarnings("unchecked")
					List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsHsl");
					if (null != listInfo) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < listInfo.size(); i++) {
							mActivity.mAdapter.dataList.add(listInfo.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					}
					else {
						mActivity.downLoadData("8", "0");
					}
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				}
				else if (stkSort1.equals("1")) {
					@SuppressWarnings("unchecked")
					List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
					if (null != listInfo) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < listInfo.size(); i++) {
							mActivity.mAdapter.dataList.add(listInfo.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					}
					else {
						mActivity.downLoadData("8", "1");
					}
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			}
			else {
				mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				@SuppressWarnings("unchecked")
				List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsHsl");
				if (null != listInfo) {
					mActivity.mAdapter.dataList.clear();
					for (int i = 0; i < listInfo.size(); i++) {
						mActivity.mAdapter.dataList.add(listInfo.get(i));
					}
					mActivity.mAdapter.notifyDataSetChanged();
					Utility.setListViewHeightBasedOnChildren(mActivity.listview);
				}
				else {
					mActivity.downLoadData("8", "0");
				}
			}
		}
		else if (rbFlux.isChecked()) {
			String stkSort2 = (String) mCache.getCacheItem("stkSort2");
			if (stkSort2 != null) {
				// 正序
				if (stkSort2.equals("0")) {
					@SuppressWarnings("unchecked")
					List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsFlus");
					if (null != listInfo) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < listInfo.size(); i++) {
							mActivity.mAdapter.dataList.add(listInfo.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					}
					else {
						downLoadData("16", "0");
					}
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				}
				else if (stkSort2.equals("1")) {
					@SuppressWarnings("unchecked")
					List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
					if (null != listInfo) {
						mActivity.mAdapter.dataList.clear();
						for (int i = 0; i < listInfo.size(); i++) {
							mActivity.mAdapter.dataList.add(listInfo.get(i));
						}
						mActivity.mAdapter.notifyDataSetChanged();
						Utility.setListViewHeightBasedOnChildren(mActivity.listview);
					}
					else {
						downLoadData("16", "1");
					}
					mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			}
			else {
				mActivity.ivSort.setImageResource(R.drawable.common_functionbar_arrow_down);
				@SuppressWarnings("unchecked")
				List<PriceInfo> listInfo = (List<PriceInfo>) mCache.getCacheItem("StockDetailsFlus");
				if (null != listInfo) {
					mActivity.mAdapter.dataList.clear();
					for (int i = 0; i < listInfo.size(); i++) {
						mActivity.mAdapter.dataList.add(listInfo.get(i));
					}
					mActivity.mAdapter.notifyDataSetChanged();
					Utility.setListViewHeightBasedOnChildren(mActivity.listview);
				}
				else {
					downLoadData("16", "0");
				}
			}
		}
	}

	/**
	 * 〈网络请求 涨幅 涨跌幅〉
	 * 
	 * @param flag
	 *            排序方式，1为降序，0为升序
	 */
	public void DownLoadUppercent(String flag) {
		Log.i("DownLoadUppercent", "DownLoadUppercent");
		// Unlike downLoadData(String, String), the four ranking requests below send the fixed type
		// list "0:1:2:9:10:18" with no stock code, always for page 1 with 10 rows, each through
		// its own request class.
		Parameter parameter = new Parameter();
		// 访问网络的版本号
		parameter.addParameter("version", String.valueOf("1"));
		// 排序字段(对应字段详解，见字段表),此处为涨跌幅；
		parameter.addParameter("sort", String.valueOf("1"));
		// 排序方式，1为降序，0为升序；
		parameter.addParameter("order", flag);
		// 当前页
		parameter.addParameter("curpage", String.valueOf("1"));
		// 每页所含股票数量
		parameter.addParameter("rowOfPage", String.valueOf("10"));
		// 市场类别
		parameter.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		// 字段集合，其中第一位必须为股票代码，第二位必须为股票名；
		parameter.addParameter("field", String.valueOf("22:23:24:2:1:21:12"));
		startTask(new PriceHuShenUppercentRequest(parameter));
	}

	/**
	 * 〈网络请求 跌幅〉
	 */
	public void DownLoadDownpercent() {
		// Same parameters as DownLoadUppercent except that order is fixed to "1"; the request
		// class differs.
		Parameter parameter = new Parameter();
		// 访问网络的版本号
		parameter.addParameter("version", String.valueOf("1"));
		// 排序字段(对应字段详解，见字段表),此处为涨跌幅；
		parameter.addParameter("sort", String.valueOf("1"));
		// 排序方式，1为降序，0为升序；
		parameter.addParameter("order", String.valueOf("1"));
		// 当前页
		parameter.addParameter("curpage", String.valueOf("1"));
		// 每页所含股票数量
		parameter.addParameter("rowOfPage", String.valueOf("10"));
		// 市场类别
		parameter.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		// 字段集合，其中第一位必须为股票代码，第二位必须为股票名；
		parameter.addParameter("field", String.valueOf("22:23:24:2:1:21:12"));
		Log.i("", "DownLoadDownpercent执行获取数据");
		startTask(new PriceHuShenDownpercentRequest(parameter));
	}

	/**
	 * 〈换手率排行榜的数据〉
	 */
	public void DownLoadHSL(String flag) {
		Log.i("DownLoadUppercent", "DownLoadHSL");
		// Same shape with sort "8", which is also the fifth entry of field.
		Parameter parameter = new Parameter();
		// 访问网络的版本号
		parameter.addParameter("version", String.valueOf("1"));
		// 排序字段(对应字段详解，见字段表),此处为换手率；
		parameter.addParameter("sort", String.valueOf("8"));
		// 排序方式，1为降序，0为升序；
		parameter.addParameter("order", flag);
		// 当前页
		parameter.addParameter("curpage", String.valueOf("1"));
		// 每页所含股票数量
		parameter.addParameter("rowOfPage", String.valueOf("10"));
		// 市场类别
		parameter.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		// 字段集合，其中第一位必须为股票代码，第二位必须为股票名；
		parameter.addParameter("field", String.valueOf("22:23:24:2:8:21:12"));
		startTask(new PriceHuShenHSLRequest(parameter));
	}

	/**
	 * 〈振幅排行榜的数据〉
	 */

	public void DownLoadFlux(String flag) {
		Log.i("DownLoadFlux", "DownLoadFlux");
		// Same shape with sort "16", which is also the fifth entry of field.
		Parameter parameter = new Parameter();
		// 访问网络的版本号
		parameter.addParameter("version", String.valueOf("1"));
		// 排序字段(对应字段详解，见字段表),此处为振幅；
		parameter.addParameter("sort", String.valueOf("16"));
		// 排序方式，1为降序，0为升序；
		parameter.addParameter("order", flag);
		// 当前页
		parameter.addParameter("curpage", String.valueOf("1"));
		// 每页所含股票数量
		parameter.addParameter("rowOfPage", String.valueOf("10"));
		// 市场类别
		parameter.addParameter("type", String.valueOf("0:1:2:9:10:18"));
		// 字段集合，其中第一位必须为股票代码，第二位必须为股票名；
		parameter.addParameter("field", String.valueOf("22:23:24:2:16:21:12"));
		startTask(new PriceHuShenFluxRequest(parameter));
	}

	/**
	 * 〈单例〉
	 * 
	 * @return
	 */
	public static StockDetailsActivity getInstance() {
		// Both branches return the static mActivity, so the result is null until some instance has
		// run onCreate.
		return mActivity != null ? mActivity : null;
	}

	/**
	 * 〈注册广播〉
	 */

	public void registerBoradcastReceiver() {

		// Registers mBroadcastReceiver for the single "SocketMsg" action.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("SocketMsg");
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {

			// Handles two kinds of "SocketMsg". With a "fenshi" extra equal to market + code
			// without a separator (market "1", code "600000" give "1600000"), the charts refresh
			// when a quote and a minute list exist. Without it, the PriceInfo cached under
			// "BoradcastReceiverPriceInfo" is merged into priceInfo if its code matches the same
			// concatenation.
			if (intent.getAction().equals("SocketMsg")) {

				Log.i("StockDetailsActivity", "3.11处理action名字相对应的广播=====3.11PriceOptionalActivity");

				// 广播中加入参数区分分时数据还是普通广播
				ArrayList<MinuteInfo> minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + market + ":" + code);
				if (intent.getExtras().containsKey("fenshi")) {
					if (intent.getStringExtra("fenshi").equals(new StringBuilder(String.valueOf(market)).append(code).toString())) {

						if (priceInfo != null && null != minuteInfoList) {
							stockChartAdapter.notifyDataSetChanged();
						}
					}
				}
				else {
					// 普通的广播
					PriceInfo pi = (PriceInfo) mCache.getCacheItem("BoradcastReceiverPriceInfo");
					if (pi != null && pi.getCode().equals(new StringBuilder(String.valueOf(market)).append(code).toString())) {
						// Only high, low, now and, when non-null, volume and amount come from the
						// push. Open, yesterday's close, amplitude and the ratios keep the values
						// from the last server quote.
						priceInfo.setHigh(pi.getHigh());
						priceInfo.setLow(pi.getLow());
						if (pi.getVolume() != null) {
							priceInfo.setVolume(pi.getVolume());
						}
						if (pi.getAmount() != null) {
							priceInfo.setAmount(pi.getAmount());
						}

						priceInfo.setNow(pi.getNow());
						// Here the change is taken against yesterday's close, as in the server
						// quote. For example, now 10.50 with close 10.00 gives up 0.50 and
						// uppercent 5.0. A close of 0 makes the division produce Infinity or NaN.
						double upValue = pi.getNow() - priceInfo.getYesterday(); // 涨跌
						priceInfo.setUp(upValue);
						double upperacent = upValue * 100 / priceInfo.getYesterday();
						priceInfo.setUppercent(upperacent); // 涨幅

						// The merged quote is stored under both the per-stock key and the plain
						// "StockDetailsActivityRequest" key. It is then read back and repainted by
						// the same rules as handler message 1, without touching the timers or the
						// minute list.
						mCache.addCacheItem("StockDetailsActivityRequest" + market + ":" + code, priceInfo);
						mCache.addCacheItem("StockDetailsActivityRequest", priceInfo);

						Resources resource = getResources();
						ColorStateList red = resource.getColorStateList(R.color.red);
						ColorStateList green = resource.getColorStateList(R.color.green);
						ColorStateList white = resource.getColorStateList(R.color.white);

						priceInfo = (PriceInfo) mCache.getCacheItem("StockDetailsActivityRequest" + market + ":" + code);
						if (priceInfo != null) {
							// 最高
							if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 1) {
								high.setTextColor(red);
							}
							else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == -1) {
								high.setTextColor(green);
							}
							else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 0) {
								high.setTextColor(white);
							}
							// 最低
							if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 1) {
								low.setTextColor(red);
							}
							else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == -1) {
								low.setTextColor(green);
							}
							else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 0) {
								low.setTextColor(white);
							}
							// 今开
							if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 1) {
								todayPrice.setTextColor(red);
							}
							else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == -1) {
								todayPrice.setTextColor(green);
							}
							else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 0) {
								todayPrice.setTextColor(white);
							}

							// 最新
							now.setText(Utility.format(priceInfo.getNow()) + "");
							// 涨跌
							if (priceInfo.getUp() > 0) {
								up.setText("+" + Utility.format(priceInfo.getUp()));
								uppercent.setText("+" + Utility.format(priceInfo.getUppercent()) + "%");
								up.setTextColor(red);
								uppercent.setTextColor(red);
								now.setTextColor(red);
							}
							else {
								up.setText(priceInfo.getUp() + "");
								uppercent.setText(Utility.format(priceInfo.getUppercent()) + "%");
								uppercent.setTextColor(green);
								up.setTextColor(green);
								now.setTextColor(green);
							}

							if (priceInfo.getOpen() != 0.00) {
								todayPrice.setText(Utility.format(priceInfo.getOpen()) + "");
							}
							if (priceInfo.getAmount() != null) {
								amount.setText(Utility.formatLtsz(Double.valueOf(priceInfo.getAmount()).doubleValue()));
							}
							if (priceInfo.getYesterday() != 0.00) {
								yesterdayPrice.setText(Utility.format(priceInfo.getYesterday()) + "");
							}
							if (priceInfo.getFlux() != 0.00) {
								flus.setText(Utility.format(priceInfo.getFlux()) + "%");
							}
							if (priceInfo.getYesterday() != 0.00) {
								high.setText(Utility.format(priceInfo.getHigh()) + "");
							}
							if (priceInfo.getLow() != 0.00) {
								low.setText(Utility.format(priceInfo.getLow()) + "");
							}
							if (priceInfo.getVolume() != null) {
								volume.setText(Utility.formatLtsz(Double.valueOf(priceInfo.getVolume()).doubleValue()));
							}

							if ("0.00".equals(Utility.format(priceInfo.getHsl()))) {
								hsl.setText("--");
							}
							else {
								hsl.setText(Utility.format(priceInfo.getHsl()) + "%");
							}
							// 市盈率
							if ("0.00".equals(Utility.format(priceInfo.getPrg()))) {
								pgr.setText("--");
							}
							else {
								pgr.setText(Utility.format(priceInfo.getPrg()));
							}
							// 量比
							if ("0.00".equals(Utility.format(priceInfo.getVolrate()))) {
								volrate.setText("--");
							}
							else {
								volrate.setText(Utility.format(priceInfo.getVolrate()));
							}
						}
						// 设置最新时间
						setStateTime();
						// 刷新后结束
						customizationScrollView.onRefreshComplete();
					}
				}
			}
		}
	};

	/**
	 * 〈下拉刷新〉
	 */

	private CustomizationScrollView.OnRefreshListener mOnRefreshListener = new CustomizationScrollView.OnRefreshListener() {

		// Pull-to-refresh only re-requests the quote; handler message 1 calls onRefreshComplete
		// when it repaints.
		@Override
		public void onRefresh() {
			// 下载数据
			downLoadData();
		}
	};

}
