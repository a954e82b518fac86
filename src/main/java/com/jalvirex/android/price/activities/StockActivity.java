/*
 * Shows the detail screen for one security picked by the name, code, type and market intent
 * extras. The screen has a live quote panel, a chart pager, a news list and four switchable info
 * panels for capital flow, profile, finances and shareholders. onCreate builds the views,
 * registers every control with one StockActivityController, and starts the quote, news, profile,
 * dividend, minute, trade-detail and order-book requests through startTask. Results are read back
 * from the shared MemberCache by key, mostly inside mHandler, where each message code rebinds one
 * area of the screen. Each quote result may schedule a one-shot five-second task that requests the
 * quote again. A broadcast receiver merges pushed prices into the cached quote and order book, and
 * the back key clears this stock's cache entries before finishing.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.ListChartData;
import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.adapters.FhspAdapter;
import com.jalvirex.android.price.adapters.StkActivityF10GridViewAdapter;
import com.jalvirex.android.price.adapters.StockActivityNewsListAdapter;
import com.jalvirex.android.price.adapters.StockChartPagerAdapter;
import com.jalvirex.android.price.adapters.StockHolderLvAdapter;
import com.jalvirex.android.price.adapters.ZixunAdapter;
import com.jalvirex.android.price.beans.FhspInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.NewsInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.ProfilesInfo;
import com.jalvirex.android.price.beans.ProfitInfo;
import com.jalvirex.android.price.beans.ShareHolderInfo;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.beans.XjllbjInfo;
import com.jalvirex.android.price.beans.ZcfzbJInfo;
import com.jalvirex.android.price.constants.MyDate;
import com.jalvirex.android.price.controllers.StockActivityController;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.android.price.requests.CapitalFiveRequest;
import com.jalvirex.android.price.requests.CapitalRequest;
import com.jalvirex.android.price.requests.CwLrbRequest;
import com.jalvirex.android.price.requests.FhspRequest;
import com.jalvirex.android.price.requests.HistoryPriceRequest;
import com.jalvirex.android.price.requests.MinXiRequest;
import com.jalvirex.android.price.requests.MinutePriceRequest;
import com.jalvirex.android.price.requests.ProfilesRequest;
import com.jalvirex.android.price.requests.ShJjcgRequest;
import com.jalvirex.android.price.requests.ShTopTenRequest;
import com.jalvirex.android.price.requests.ShareHolderRequest;
import com.jalvirex.android.price.requests.StkMainF10ListRequest;
import com.jalvirex.android.price.requests.StockActivityNewsRequest;
import com.jalvirex.android.price.requests.StockActivityRequest;
import com.jalvirex.android.price.requests.WuDangRequest;
import com.jalvirex.android.price.requests.XjllbJRequest;
import com.jalvirex.android.price.requests.ZcfzbJRequest;
import com.jalvirex.android.price.requests.ZixunRequest;
import com.jalvirex.android.price.requests.stkStateDateRequest;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.NumberUtil;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CapitalFlowsView;
import com.jalvirex.android.price.views.CapitalFlowsVolumnView;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 个股详情页面父activity
 * 
 */
public class StockActivity extends BasicActivity {
	/**
	 * Set to the newest instance in onCreate and handed out by getInstance, so code holding no
	 * reference can still reach this screen.
	 */
	public static StockActivity mActivity;
	/**
	 * Message code that mHandler treats as "a quote result is in the cache". It redraws the quote
	 * panel, reschedules polling and may extend the minute series.
	 */
	private static final int MSG_ACTION_CCALLBACK = 1;
	public static final int ONE = 0;
	/** 缓存 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * One controller receives every event registered in setListeners, initcw and the error cases
	 * of mHandler. All click, check and item logic lives there, not in this class.
	 */
	private StockActivityController mController = new StockActivityController();
	/** 日K、周K、月K ***/
	public RadioButton rbTimeDivision, rbDailyKLine, rbMonthlyKLine, rbWeeklyKLine;
	/** 资金、简况、财务、股东 ***/
	public RadioButton rbZj, rbGk, rbCw, rbGd;
	public RadioButton rbNews, rbNotice, rbYanBao;
	/** 资讯相关 **/
	public ZixunAdapter zixunAdapter;
	/**
	 * Holds the four inflated info panels in the fixed order that init adds them: 0 capital, 1
	 * profile, 2 finance, 3 stockholder. initzj, initgk, initcw and initgd fetch them by these
	 * indices.
	 */
	public List<View> viewList = new ArrayList<View>();
	/**
	 * newsListAdapter keeps a reference to this list, so setNewsInfoList clears and refills it in
	 * place instead of replacing it.
	 */
	public List<StkNewsInfo> newsInfos = new ArrayList<StkNewsInfo>();
	/**
	 * Backing list that zixunAdapter is built on in the handler's research-report branch.
	 * setNewsInfoList1 refills it in place with at most five entries.
	 */
	public List<NewsInfo> ziXunNewsInfos = new ArrayList<NewsInfo>();
	private List<HashMap<String, String>> hashMapList = new ArrayList<HashMap<String, String>>();
	/**
	 * Market status record read from the cache key "stkStateDateRequest" in onCreate and again in
	 * onResume. When it is null, setStateTime writes nothing.
	 */
	private StkStateDateInFo stkStateDateInFo;
	private LayoutInflater inflater;
	/**
	 * Suspension label. init hides it, and the quote rendering shows it only when
	 * StockTools.isDelist reports the stock as suspended.
	 */
	private TextView tpTv;
	private TextView topbar_title;
	// 现价
	private TextView now;
	private TextView todayPrice;
	private TextView yesterdayPrice;
	private TextView flus;
	// 涨跌
	private TextView up;
	// 涨跌幅
	private TextView uppercent;
	// 最高价
	private TextView high;
	// 最低价
	private TextView low;
	private TextView volume;
	private TextView amount;
	// 内盘
	private TextView inside;
	// 外盘
	private TextView outside;
	// 总市值
	private TextView zsz;
	// 市盈率
	private TextView pgr;
	// 流通市值
	private TextView LTSZ;
	// 换手率
	private TextView hsl;
	// 添加自选布局
	public LinearLayout addOptionalLayout;
	public TextView addOptionalTextview;
	public ImageView ivAddOptional;
	private ImageView goback;
	public LinearLayout buyRelativeLayout;
	public LinearLayout sellRelativeLayout;
	/**
	 * Receives the trading-phase text and time that setStateTime builds.
	 */
	private TextView state_time;
	/**
	 * code, name, type and market come straight from the launching intent. market + ":" + code (or
	 * market + code for pushed messages) forms the cache keys for this stock, and type is passed
	 * to every Utility.format call.
	 */
	public String code;
	public String name;
	public String type;
	public String market;
	/**
	 * Chart pager whose pages 0 to 3 line up with the time-division, daily, weekly and monthly
	 * radio buttons through MyOnPageChangeListener.
	 */
	public ViewPager vpChart;
	public StockChartPagerAdapter stockChartAdapter;
	public StockActivityNewsListAdapter newsListAdapter;
	public LinearLayout informationLayout;
	public StkActivityF10GridViewAdapter mF10Adapter;
	public FhspAdapter fhspAdapter;
	/**
	 * Dividend rows read from the "fhspInfoList" cache key in handler case 4 and handed to a new
	 * FhspAdapter.
	 */
	public ArrayList<FhspInfo> fhspInfoList;
	public ProfilesInfo profilesInfo;
	/** 个股详情公司简况 **/
	private TextView mName;
	private TextView mTime;
	private TextView mPrice;
	private TextView mNumber;
	private TextView mDistrict;
	private TextView mBusiness;
	private TextView mService;
	private ListView mShouruListview;
	private ListView mFenhongListview;
	/** 个股详情现金资产负债表简况 **/
	private TextView mMgxjl;
	private TextView mJyxj;
	private TextView mTzxj;
	private TextView mCzxj;
	private TextView mMgjzc;
	private TextView mJzcsy;
	private TextView mZczj;
	private TextView mFzzj;
	public ZcfzbJInfo zcfzbJInfo;
	private XjllbjInfo xjllbjInfo;
	private TextView mCqfz;
	private TextView mGdsy;
	private TextView mFldzc;
	private TextView mLdzc;
	private TextView mLdfz;
	/**
	 * The single news ListView. It is shared by newsListAdapter and zixunAdapter, and the handler
	 * swaps which adapter is attached depending on the checked tab.
	 */
	public ListView listview;
	/**
	 * myTimerTask and mTimer drive the quote polling. initCtrl creates both, and onPause and
	 * removeTimerTask cancel the task.
	 */
	private MyTimerTask myTimerTask;
	private Timer mTimer;
	/**
	 * fenshiTimer and fenShiTimerTask are the matching pair for a one-shot minute and order-book
	 * refresh created by initTimer.
	 */
	private Timer fenshiTimer;
	private CapitalFlowsView mChart;// 资金流转动态
	/**
	 * Loading spinner for the news area. It is switched together with llLoadingDataError, listview
	 * and footer_ll so that loading, error or list content shows.
	 */
	public LinearLayout linearlayoutDataLoading;
	public LinearLayout llLoadingDataError;
	public LinearLayout llInformationLoading;
	public LinearLayout llInformationLoadingError;
	/**
	 * Eight fixed tiles built by initGridViewData, each with guid "-1".
	 */
	public List<StkNewsInfo> gridViewInfos = new ArrayList<StkNewsInfo>();

	/**
	 * Four numeric strings consumed by initPieChart in the order retail outflow, main outflow,
	 * main inflow, retail inflow. setListPieChart replaces the whole list.
	 */
	private List<String> listPieChart = new ArrayList<String>();
	/**
	 * Sticks for the net-inflow chart, replaced by setListStickChart and drawn by
	 * initSlipMinusStickChart.
	 */
	private List<IStickEntity> listStickChart = new ArrayList<IStickEntity>();

	public GridView f10gridview;
	public LinearLayout footer_ll;

	/**
	 * Local store of the user's watchlist, queried by isOptional to pick the add or remove label.
	 */
	public DBManager mDbManager;
	private CustomizationScrollView customizationScrollView;
	/** 分时*/
    public ArrayList<MinuteInfo>minuteInfoList;
    /**
     * Five-level order book. The broadcast receiver writes pushed prices into this object in
     * place, so it must already be set when a push for this stock arrives.
     */
    public WuDangInfo wuDangInfo;
    public static String TEST_IMAGE;
    /**
     * Starts as an empty PriceInfo. mHandler and the receiver reload it from the cache key
     * "StockActivityRequest" + market + ":" + code, and the receiver also edits it in place.
     */
    public PriceInfo priceInfo =new PriceInfo();
    private TimerTask fenShiTimerTask;

	/**
	 * Net-inflow stick chart, looked up from panel 0 in initzj and configured in
	 * initSlipMinusStickChart.
	 */
	private CapitalFlowsVolumnView slipminusstickchart;// 资金净流入

	/**
	 * Unregisters this screen from MyApplication after the framework teardown, matching the add at
	 * the start of onCreate.
	 */
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		MyApplication.remove(this);
	}
	/**
	 * The order here matters. Intent extras must be read before init because init writes
	 * "name(code)" into the title. setListeners must follow init, since it registers the views
	 * init finds and builds the chart adapter from code and market. isOptional needs mDbManager
	 * plus name, market and code.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		MyApplication.add(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.stock_details_main);
		mActivity = this;
		inflater = LayoutInflater.from(this);
		mDbManager = new DBManager(this);
		
		// May be null on first launch, and setStateTime then leaves the status label untouched
		// until onResume reads the cache again.
		stkStateDateInFo=(StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
		// 得到传递过来的个股名称和对应的tab
		name = getIntent().getStringExtra("name");
		code = getIntent().getStringExtra("code");
		type = getIntent().getStringExtra("type");
		market = getIntent().getStringExtra("market");
		// Only a non-null type is cached under "type". Otherwise any earlier cached value stays
		// until removeCache clears it on back.
		if (type != null) {
			mCache.addCacheItem("type", type);
		}
		
		
		init();
		initGridViewData();
		setListeners();
		// The watchlist button label and icon start in the state isOptional reports: add when
		// absent, remove when present.
		if (!isOptional()) {
			addOptionalTextview.setText("添加自选");
			ivAddOptional.setImageResource(R.drawable.add_optional);
		} else {
			addOptionalTextview.setText("取消自选");
			ivAddOptional.setImageResource(R.drawable.delect_optional);
		}
		
        // These four calls only start requests. The views fill later when their results reach the
        // cache and mHandler or the receiver reads them.
        loadAllData();
        queryFenShiData();
        queryMinXi();
        queryWuDang();
	}

	/**
	 * 是否已添加自选
	 */
	private boolean isOptional() {
		// Returns true only when the store count is non-null and above zero, findOptional finds a
		// row for this name, market and code, and that row's name equals name. A zero or null
		// count skips the lookup and yields false.
		boolean bean = false;
		Long num = mDbManager.countOptional();
		if (num != null && num > 0) {
			PriceInfo p = mDbManager.findOptional(name, market, code);
			if (p != null && p.getName().equals(name)) {
				bean = true;
			}
		}
		return bean;
	}

	/**
	 * Also run by handler case 11. Requests the quote, puts the news area into its loading state
	 * (list, footer and error hidden, spinner shown), requests news of type "1", and then requests
	 * the profile and the dividends that handler case 4 needs together.
	 */
	private void loadAllData() {
		DownLoadDate();
		listview.setVisibility(View.GONE);
		footer_ll.setVisibility(View.GONE);
		linearlayoutDataLoading.setVisibility(View.VISIBLE);
		llLoadingDataError.setVisibility(View.GONE);
		LoadNewsDate("1");
		queryGk();
		queryFhsp();
	}

	/**
	 * Swaps the info area to panel 0 and builds both charts from listPieChart and listStickChart.
	 * Those lists must be set through their setters before this runs, or the charts are drawn from
	 * empty data.
	 */
	public void initzj() {
		informationLayout.removeAllViews();
		View view = viewList.get(0);
		informationLayout.addView(view);
		mChart = (CapitalFlowsView) view.findViewById(R.id.capitalflowschart);
		slipminusstickchart = (CapitalFlowsVolumnView) view.findViewById(R.id.slipminusstickchart);
		initPieChart();
		initSlipMinusStickChart();
	}

	/**
	 * Swaps the info area to panel 1 and only looks up its views. Handler case 4 calls this and
	 * then fills them through bindGkData and a new FhspAdapter for the dividend list.
	 */
	public void initgk() {
		informationLayout.removeAllViews();
		View view = viewList.get(1);
		informationLayout.addView(view);
		mName = (TextView) view.findViewById(R.id.company_name);
		mTime = (TextView) view.findViewById(R.id.time);
		mPrice = (TextView) view.findViewById(R.id.price);
		mNumber = (TextView) view.findViewById(R.id.number);
		mDistrict = (TextView) view.findViewById(R.id.district);
		mBusiness = (TextView) view.findViewById(R.id.business);
		mService = (TextView) view.findViewById(R.id.service);
		mShouruListview = (ListView) view.findViewById(R.id.shouru_listview);
		mFenhongListview = (ListView) view.findViewById(R.id.fenhong_listview);

	}

	/**
	 * Swaps the info area to panel 2. It registers the balance-sheet and cash-flow labels with the
	 * controller under the same code as the other plain clicks, then binds the cached statements.
	 */
	public void initcw() {
		informationLayout.removeAllViews();
		View view = viewList.get(2);
		informationLayout.addView(view);
		mMgjzc = (TextView) view.findViewById(R.id.cw_mgjzc);
		mJzcsy = (TextView) view.findViewById(R.id.cw_jzcsy);
		// mLdzc is bound to the cw_zczj view, and bindZcfzb writes the total-assets figure into
		// it.
		mLdzc = (TextView) view.findViewById(R.id.cw_zczj);
		mFzzj = (TextView) view.findViewById(R.id.cw_fzzj);
		mMgxjl = (TextView) view.findViewById(R.id.cw_mgxjl);
		mJyxj = (TextView) view.findViewById(R.id.cw_jyxj);
		mTzxj = (TextView) view.findViewById(R.id.cw_tzxj);
		mCzxj = (TextView) view.findViewById(R.id.cw_czxj);
		registerListener(7974913, view.findViewById(R.id.tv_balance_sheet), mController);
		registerListener(7974913, view.findViewById(R.id.tv_cash_flow), mController);
		ProfitInfo profitInfo = new ProfitInfo();

		profitInfo = (ProfitInfo) mCache.getCacheItem("CwLrb");
		zcfzbJInfo = (ZcfzbJInfo) mCache.getCacheItem("zcfzbJInfo");
		xjllbjInfo = (XjllbjInfo) mCache.getCacheItem("xjllbjInfo");
		// The panel shows only when both the profit ("CwLrb") and balance-sheet entries are
		// cached. A missing cash-flow entry is tolerated because bindXjllb checks it again.
		if (profitInfo != null && zcfzbJInfo != null) {
			informationLayout.setVisibility(View.VISIBLE);
			llInformationLoading.setVisibility(View.GONE);
			llInformationLoadingError.setVisibility(View.GONE);
			bindZcfzb();
			bindXjllb();
		} else {
			informationLayout.setVisibility(View.GONE);
			llInformationLoading.setVisibility(View.GONE);
			llInformationLoadingError.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rereads the balance sheet from the cache and fills four labels, each falling back to "--"
	 * when its string is empty. Only roe gets a "%" suffix. Total assets and total liabilities go
	 * through NumberUtil.convertDataByJinLu with 100000000, are shown with two decimals, and carry
	 * the 亿元 (hundred million yuan) unit.
	 */
	private void bindZcfzb() {
		zcfzbJInfo = (ZcfzbJInfo) mCache.getCacheItem("zcfzbJInfo");
		if(zcfzbJInfo!=null){
			if (!Utilities.isEmptyAsString(zcfzbJInfo.getBvps())) {
				mMgjzc.setText(zcfzbJInfo.getBvps());
			} else {
				mMgjzc.setText("--");
			}
			if (!Utilities.isEmptyAsString(zcfzbJInfo.getRoe())) {
				mJzcsy.setText(zcfzbJInfo.getRoe() + "%");
			} else {
				mJzcsy.setText("--");
			}
			if (!Utilities.isEmptyAsString(zcfzbJInfo.getTotalAsset())) {
				mLdzc.setText(DateFormatUtil.twoPointForDouble(NumberUtil.convertDataByJinLu(zcfzbJInfo.getTotalAsset(), 100000000))
						+ "亿元");
			} else {
				mLdzc.setText("--");
			}
			if (!Utilities.isEmptyAsString(zcfzbJInfo.getTotalLiab())) {
				mFzzj.setText(DateFormatUtil.twoPointForDouble(NumberUtil.convertDataByJinLu(zcfzbJInfo.getTotalLiab(), 100000000))
						+ "亿元");
			} else {
				mFzzj.setText("--");
			}
		}
		
	}

	/**
	 * Rereads the cash-flow entry and shows each non-empty field with two decimals through
	 * Double.parseDouble. A non-numeric string throws NumberFormatException out of this method,
	 * since nothing here catches it. The units follow the literals: per-share flow has none,
	 * operating and financing flows use 百万元 (million yuan), and investing uses 亿元.
	 */
	public void bindXjllb() {
		xjllbjInfo = (XjllbjInfo) mCache.getCacheItem("xjllbjInfo");
		if(xjllbjInfo!=null){
			if (!Utilities.isEmptyAsString(xjllbjInfo.getNetCashFlowPs())) {
				mMgxjl.setText(DateFormatUtil.twoPointForDouble(Double.parseDouble(xjllbjInfo.getNetCashFlowPs())));
			} else {
				mMgxjl.setText("--");
			}
			if (!Utilities.isEmptyAsString(xjllbjInfo.getNetCashFlowOperPs())) {
				mJyxj.setText(DateFormatUtil.twoPointForDouble(Double.parseDouble(xjllbjInfo.getNetCashFlowOperPs()))
						+ "百万元");
			} else {
				mJyxj.setText("--");
			}
			if (!Utilities.isEmptyAsString(xjllbjInfo.getInvestIncome())) {
				mTzxj.setText(DateFormatUtil.twoPointForDouble(Double.parseDouble(xjllbjInfo.getInvestIncome()))
						+ "亿元");
			} else {
				mTzxj.setText("--");
			}
			if (!Utilities.isEmptyAsString(xjllbjInfo.getFinancingIncome())) {
				mCzxj.setText(DateFormatUtil.twoPointForDouble(Double.parseDouble(xjllbjInfo.getFinancingIncome()))
						+ "百万元");
			} else {
				mCzxj.setText("--");
			}
		}

	}

	/**
	 * Swaps the info area to panel 3 and builds fresh adapters on every call: shInfos feeds the
	 * jjcg list and shareHolderInfos feeds the sdltgd list. Each list is resized to its rows
	 * through Utility.setListViewHeightBasedOnChildren.
	 */
	public void initgd() {
		informationLayout.removeAllViews();
		View view = viewList.get(3);
		informationLayout.addView(view);
		TextView zgb = (TextView) view.findViewById(R.id.zgb);// 股东总股本
		TextView ltag = (TextView) view.findViewById(R.id.ltag);// 流通A股
		TextView gdrs = (TextView) view.findViewById(R.id.gdrs);// 股东人数
		TextView rjcg = (TextView) view.findViewById(R.id.rjcg);// 人均持股

		ListView sdltgdLv = (ListView) view.findViewById(R.id.sdltgd_listview);
		ListView jjcgLv = (ListView) view.findViewById(R.id.jjcg_listview);

		StockHolderLvAdapter mJjcgAdapte = new StockHolderLvAdapter(this, shInfos);
		jjcgLv.setAdapter(mJjcgAdapte);
		mJjcgAdapte.notifyDataSetChanged();
		Utility.setListViewHeightBasedOnChildren(jjcgLv);

		StockHolderLvAdapter mSdltgdAdapter = new StockHolderLvAdapter(this, shareHolderInfos);
		sdltgdLv.setAdapter(mSdltgdAdapter);
		mSdltgdAdapter.notifyDataSetChanged();
		Utility.setListViewHeightBasedOnChildren(sdltgdLv);
		// info starts as a new ShareHolderInfo but setInfo can replace it with null. Each non-null
		// total is parsed with Double.valueOf, and the first value that fails to parse ends the
		// block silently, leaving the later labels unset.
		if (info != null) {
			try{
			if (info.getTotalShares() != null) {
				zgb.setText(Utility.formatVolumeCw(Double.valueOf(info.getTotalShares())));
			}
			if (info.getaFloats() != null) {
				ltag.setText(Utility.formatVolumeCw(Double.valueOf(info.getaFloats())));
			}
			if (info.getTotalSh() != null) {
				gdrs.setText(Utility.formatVolumeCw(Double.valueOf(info.getTotalSh())));
			}
			if (info.getAvgShare() != null) {
				rjcg.setText(Utility.formatVolumeCw(Double.valueOf(info.getAvgShare())));
			}
			}catch(Exception e){
				
			}
		}

	}

	/**
	 * 初始化控件
	 */
	public void init() {
		// Panels are inflated without a parent so they can be added to informationLayout later.
		// Their order fixes the indices used by initzj, initgk, initcw and initgd.
		viewList.add(inflater.inflate(R.layout.stock_main_capital, null));
		viewList.add(inflater.inflate(R.layout.stock_main_profiles, null));
		viewList.add(inflater.inflate(R.layout.stock_main_finance, null));
		viewList.add(inflater.inflate(R.layout.stock_main_stockholder, null));
		customizationScrollView = (CustomizationScrollView) findViewById(R.id.scrollview);
		// The main body layout is added to the custom scroll view at position 1 rather than set
		// directly.
		View view = inflater.inflate(R.layout.stock_main_body, null);
		customizationScrollView.addChild(view, 1);

		buyRelativeLayout = (LinearLayout) findViewById(R.id.buy_layout);
		addOptionalLayout = (LinearLayout) findViewById(R.id.add_optional_layout);
		addOptionalTextview = (TextView) findViewById(R.id.add_optional_textview);
		ivAddOptional = (ImageView) findViewById(R.id.iv_add_optional);
		sellRelativeLayout = (LinearLayout) findViewById(R.id.sell_layout);

		goback = (ImageView) findViewById(R.id.stock_details_goback);
		rbTimeDivision = (RadioButton) findViewById(R.id.rb_time_division);
		rbDailyKLine = (RadioButton) findViewById(R.id.rb_day_k);
		rbMonthlyKLine = (RadioButton) findViewById(R.id.rb_month_k);
		rbWeeklyKLine = (RadioButton) findViewById(R.id.rb_week_k);
		vpChart = (ViewPager) findViewById(R.id.vp_chart);
		topbar_title = (TextView) findViewById(R.id.topbar_title);
		// The title reads name followed by the code in parentheses, which is why onCreate reads
		// the extras before calling init.
		topbar_title.setText(this.name + "(" + this.code + ")");
		state_time = (TextView) findViewById(R.id.state_time);

		tpTv = (TextView) findViewById(R.id.tp_tv);
		tpTv.setVisibility(View.GONE);

		now = (TextView) findViewById(R.id.stock_now);
		up = (TextView) findViewById(R.id.stock_up);
		uppercent = (TextView) findViewById(R.id.stock_uppercent);
		todayPrice = (TextView) findViewById(R.id.stock_todayPrice);
		amount = (TextView) findViewById(R.id.stock_amount);
		yesterdayPrice = (TextView) findViewById(R.id.stock_yesterdayPrice);
		flus = (TextView) findViewById(R.id.stock_flux);
		high = (TextView) findViewById(R.id.stock_high);
		low = (TextView) findViewById(R.id.stock_low);
		volume = (TextView) findViewById(R.id.stock_volume);
		inside = (TextView) findViewById(R.id.stock_inside);
		outside = (TextView) findViewById(R.id.stock_outside);
		zsz = (TextView) findViewById(R.id.stock_ZSZ);
		pgr = (TextView) findViewById(R.id.stock_SYL);
		LTSZ = (TextView) findViewById(R.id.stock_LTSZ);
		hsl = (TextView) findViewById(R.id.stock_hsl);

		// 新闻、公告、研报
		rbNews = (RadioButton) findViewById(R.id.rb_news);
		// News starts checked, matching the type "1" request in loadAllData and the first branch
		// of handler case 2.
		rbNews.setChecked(true);
		rbNotice = (RadioButton) findViewById(R.id.rb_notice);
		rbYanBao = (RadioButton) findViewById(R.id.rb_yanbao);
		listview = (ListView) findViewById(R.id.news_listview);
		// The adapter is bound to newsInfos, the list that setNewsInfoList mutates.
		newsListAdapter = new StockActivityNewsListAdapter(this, newsInfos);
		listview.setAdapter(newsListAdapter);

		// 个股资金动向、公司简介、现金资产负债、股东结构布局控件
		rbZj = (RadioButton) findViewById(R.id.rb_capital);
		rbGk = (RadioButton) findViewById(R.id.rb_profiles);
		// The profile tab starts checked.
		rbGk.setChecked(true);
		rbCw = (RadioButton) findViewById(R.id.rb_finance);
		rbGd = (RadioButton) findViewById(R.id.rb_stockholder);
		footer_ll = (LinearLayout) findViewById(R.id.footer_ll);
		informationLayout = (LinearLayout) findViewById(R.id.information_linearlayout);
		// The info area and both of its status views start hidden, and one of the info handler
		// cases decides what to show.
		informationLayout.setVisibility(View.GONE);
		linearlayoutDataLoading = (LinearLayout) findViewById(R.id.linearlayout_data_loading);
		llLoadingDataError = (LinearLayout) findViewById(R.id.ll_loading_news_error);
		llInformationLoading = (LinearLayout) findViewById(R.id.ll_loading_information);
		llInformationLoading.setVisibility(View.GONE);
		llInformationLoadingError = (LinearLayout) findViewById(R.id.ll_loading_information_error);
		llInformationLoadingError.setVisibility(View.GONE);
		f10gridview = (GridView) findViewById(R.id.f10_gridview);
		// The F10 grid starts hidden.
		f10gridview.setVisibility(View.GONE);
		// 资讯
		zixunAdapter = new ZixunAdapter(this, ziXunNewsInfos);

	}

	/**
	 * 设置监听
	 */
	public void setListeners() {
		// The first argument groups registrations, all sent to mController: 7974913 with plain
		// clickable views, 7974914 with every radio button, and 7974916 with the list and the
		// grid.
		registerListener(7974913, buyRelativeLayout, mController);
		registerListener(7974913, sellRelativeLayout, mController);
		registerListener(7974913, addOptionalLayout, mController);
		registerListener(7974913, goback, mController);
		registerListener(7974914, rbTimeDivision, mController);
		registerListener(7974914, rbDailyKLine, mController);
		registerListener(7974914, rbMonthlyKLine, mController);
		registerListener(7974914, rbWeeklyKLine, mController);
		registerListener(7974916, listview, mController);
		registerListener(7974914, rbNews, mController);
		registerListener(7974914, rbNotice, mController);
		registerListener(7974914, rbYanBao, mController);
		registerListener(7974914, rbZj, mController);
		registerListener(7974914, rbGk, mController);
		registerListener(7974914, rbCw, mController);
		registerListener(7974914, rbGd, mController);
		View loadMore = findViewById(R.id.tv_news_more);
		registerListener(7974913, loadMore, mController);
		registerListener(7974913, llInformationLoadingError, mController);
		registerListener(7974916, f10gridview, mController);

		// The chart adapter is built from code and market, so it exists only after setListeners
		// runs. onResume checks it for null.
		stockChartAdapter = new StockChartPagerAdapter(this, code, market);
		vpChart.setAdapter(stockChartAdapter);
		vpChart.setCurrentItem(0);
		// Keeps the four chart radio buttons in step when the user swipes the pager.
		vpChart.setOnPageChangeListener(new MyOnPageChangeListener());
		// Pull to refresh re-requests only the quote. The refresh indicator is closed when the
		// quote result is rendered in handler case 1 or in the receiver.
		customizationScrollView.setonRefreshListener(mOnRefreshListener);

	}
	
	
	public void setStateTime() {
		// getZmDate must be at least 14 characters: characters 4 to 13 are taken in pairs and
		// joined as xx-xx xx:xx:xx, and a shorter value throws StringIndexOutOfBoundsException.
		if(stkStateDateInFo!=null){
  
		
		
		String state = stkStateDateInFo.getZmDate().substring(4, 6)+"-"+stkStateDateInFo.getZmDate().substring(6, 8)+" "+
				stkStateDateInFo.getZmDate().substring(8, 10)+":"+stkStateDateInFo.getZmDate().substring(10, 12)+":"+
				stkStateDateInFo.getZmDate().substring(12, 14);
		// Each window pairs compareDate on its start with a negated compareDate on its end, and
		// the blocks are not chained with else. If several match, the last write wins. The two
		// closed windows show the cached status time, while the others show MyDate.getDateAndTime.
		if (Utility.compareDate(" 00:00:00") && !Utility.compareDate(" 08:00:00")) {
			state_time.setText("已休市" + " "+state);
		}
		if (Utility.compareDate(" 08:00:00") && !Utility.compareDate(" 09:15:00")) {
			state_time.setText("未开盘" +" "+ MyDate.getDateAndTime());
		}
		if (Utility.compareDate(" 09:15:00") && !Utility.compareDate(" 09:28:00")) {
			state_time.setText("集合竞价" +" "+ MyDate.getDateAndTime());
		}
		if (Utility.compareDate(" 09:28:00") && !Utility.compareDate(" 11:32:00")) {
			state_time.setText("交易中" +" "+ MyDate.getDateAndTime());
		}
		if (Utility.compareDate(" 11:32:00") && !Utility.compareDate(" 12:58:00")) {
			state_time.setText("午间休市"  +" "+MyDate.getDateAndTime());
		}
		if (Utility.compareDate(" 12:58:00") && !Utility.compareDate(" 15:04:00")) {
			state_time.setText("交易中" +" "+ MyDate.getDateAndTime());
		}
		if (Utility.compareDate(" 15:04:00") && !Utility.compareDate(" 23:59:59")) {
			state_time.setText("已休市" + " "+state);
		}
		}
	}

	/**
	 * Requests the market status. onCreate and onResume read its result from the
	 * "stkStateDateRequest" cache key.
	 */
	public void stkStateDate(){
		Parameter parameter=new Parameter();
		parameter.addParameter("version", "1");
		this.startTask(new stkStateDateRequest(parameter));
	}
	/**
	 * The code goes under the key stcok_code here and in the other F10 requests, while the news,
	 * history and minute requests use stock_code. Each key is sent exactly as written.
	 */
	public void LoadCapitalDate() {
		Parameter param = new Parameter();
		param.addParameter("stcok_code", code);
		param.addParameter("trading_day", "0");
		super.startTask(new CapitalRequest(param));
	}

	/**
	 * This and the next two loaders send the same parameters (version "1", the code and year "0")
	 * and differ only in the request class.
	 */
	public void LoadStkShDate() {
		Parameter param = new Parameter();
		param.addParameter("version", "1");
		param.addParameter("stcok_code", code);
		param.addParameter("year", "0");
		super.startTask(new ShareHolderRequest(param));
	}

	public void LoadStkShTopTenDate() {
		Parameter param = new Parameter();
		param.addParameter("version", "1");
		param.addParameter("stcok_code", code);
		param.addParameter("year", "0");
		super.startTask(new ShTopTenRequest(param));
	}

	public void LoadStkShJjcgDate() {
		Parameter param = new Parameter();
		param.addParameter("version", "1");
		param.addParameter("stcok_code", code);
		param.addParameter("year", "0");
		super.startTask(new ShJjcgRequest(param));
	}

	/**
	 * Same as LoadCapitalDate plus days "5".
	 */
	public void LoadCapitalFiveDate() {
		Parameter param = new Parameter();
		param.addParameter("stcok_code", code);
		param.addParameter("trading_day", "0");
		param.addParameter("days", "5");
		super.startTask(new CapitalFiveRequest(param));
	}

	/**
	 * 个股新闻资讯、公告 1、新闻2、公告
	 * 
	 * @param type
	 */
	public void LoadNewsDate(String type) {
		// Types "1", "2" and "3" select the news, notice and research-report function numbers. Any
		// other type sends no funcNo at all. Only the first page of 20 rows is asked for, and
		// setNewsInfoList later keeps five of them.
		Parameter param = new Parameter();
		if ("1".equals(type)) {
			param.addParameter("funcNo", "200100");
		} else if ("2".equals(type)) {
			param.addParameter("funcNo", "200102");
		} else if ("3".equals(type)) {
			param.addParameter("funcNo", "200104");
		}
		param.addParameter("stock_code", code);
		param.addParameter("curpage", "1");
		param.addParameter("rowofpage", "20");
		super.startTask(new StockActivityNewsRequest(param));
	}

	/**
	 * Overload used by the research-report branch of handler case 2. It sends the same function
	 * number as type "3" but through StkMainF10ListRequest and without paging parameters.
	 */
	public void LoadNewsDate() {
		Parameter param = new Parameter();
		param.addParameter("funcNo", "200104");
		param.addParameter("stock_code", code);
		super.startTask(new StkMainF10ListRequest(param));
	}

	/**
	 * 个股历史查询
	 * 
	 * @param type
	 */
	public void getHistoryPriceBy(String type) {
		// Asks for 100 history records of the given type for this code and market.
		Parameter param = new Parameter();
		param.addParameter("version", "1");
		param.addParameter("stock_code", code);
		param.addParameter("market", market);
		param.addParameter("count", "100");
		param.addParameter("type", type);
		super.startTask(new HistoryPriceRequest(param));
	}

	/**
	 * 下载个股行情实时数据
	 */
	public void DownLoadDate() {
		// Requests the real-time quote for the single market:code pair with a fixed
		// colon-separated field list. String.valueOf on a string returns it unchanged. Called from
		// loadAllData, onResume, pull to refresh and MyTimerTask.
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf("1"));
		parameter.addParameter("stock_list", String.valueOf(market + ":" + code));
		parameter.addParameter("field",
				String.valueOf("22:23:24:2:3:1:9:12:14:16:10:11:6:18:19:31:13:27:8:21"));
		startTask(new StockActivityRequest(parameter));

	}

	/**
	 * Requests one profit statement with the same compare, simple, order and count flags as
	 * queryZcfzb and queryXjllbJ.
	 */
	public void DownLoadCwLrbDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("stcok_code", code);
		parameter.addParameter("is_compare", "0");
		parameter.addParameter("is_simple", "0");
		parameter.addParameter("order", "0");
		parameter.addParameter("count", "1");
		startTask(new CwLrbRequest(parameter));
	}

	public void loadZixunData() {
		// The product and date string comes from CompetenceHelper and is sent with the market:code
		// pair, asking for page 1 with 5 items.
		StringBuilder mandatory = new StringBuilder();
		String strProductDate = CompetenceHelper.getUserProductIdAndDate();
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("product_and_date", strProductDate);
		parameter.addParameter("stock_codes", market + ":" + code);
		parameter.addParameter("cur_num", "1");
		parameter.addParameter("page_num", "5");
		startTask(new ZixunRequest(parameter));
	}

	/**
	 * Replaces zixunAdapter's rows with a copy of the given list, in order. It does not notify the
	 * adapter, so the caller has to.
	 */
	private void setdata(List<NewsInfo> newsInfoList) {
		zixunAdapter.dataList.clear();
		for (int i = 0; i < newsInfoList.size(); i++) {
			zixunAdapter.dataList.add(newsInfoList.get(i));
		}

	}

	/**
	 * Reads the research list from the "ZixunInfoRuquest" cache key. A non-empty list is copied
	 * into zixunAdapter, which is then attached to listview and the list resized. A null or empty
	 * list leaves the list hidden and shows the news error view.
	 */
	public void initData() {
		ArrayList<NewsInfo> newsInfoList = (ArrayList<NewsInfo>) mCache.getCacheItem("ZixunInfoRuquest");
		if (newsInfoList != null && newsInfoList.size() > 0) {
			linearlayoutDataLoading.setVisibility(View.GONE);
			llLoadingDataError.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			zixunAdapter.dataList.clear();
			for (int i = 0; i < newsInfoList.size(); i++) {
				zixunAdapter.dataList.add(newsInfoList.get(i));
			}
			listview.setAdapter(zixunAdapter);
			zixunAdapter.notifyDataSetChanged();
			Utility.setListViewHeightBasedOnChildren(listview);
		} else {

			linearlayoutDataLoading.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
			llLoadingDataError.setVisibility(View.VISIBLE);
		}
	}
/** 分时请求*/
	public void queryFenShiData() {
        // Requests the minute series with an empty start and passes this activity into the
        // request. It is also rerun by FenShiTimerTask and by handler case 1 when the local minute
        // series is out of step.
        Parameter parameter = new Parameter();
		  parameter.addParameter("funcno", "20001");
		  parameter.addParameter("version", "1");
		  parameter.addParameter("stock_code",code+"");
		  parameter.addParameter("market", market);
		  parameter.addParameter("start", "");
	      startTask(new MinutePriceRequest(parameter,this));
	}
	/** 五档*/
	public void queryWuDang(){
		// Requests the five-level book for market:code. The receiver later edits the resulting
		// wuDangInfo in place.
		Parameter parameter = new Parameter();
		  parameter.addParameter("funcno", "20003");
		  parameter.addParameter("version", "1");
		  parameter.addParameter("stock_list",market+":"+code+"");
	      startTask(new WuDangRequest(parameter));
	}
	/** 分析*/
	public void queryMinXi(){
		// Requests the trade detail list with an empty start. removeCache clears its entry under
		// "minXiInfoList" + market + ":" + code.
		Parameter parameter = new Parameter();
		  parameter.addParameter("funcno", "20005");
		  parameter.addParameter("version", "1");
		  parameter.addParameter("stock_code", code+"");
		  parameter.addParameter("market", market);
		  parameter.addParameter("start", "");
	      startTask(new MinXiRequest(parameter));
	}
	public void queryGk() {
		// Requests the company profile. Handler case 4 binds it only once the dividend list from
		// queryFhsp is cached as well.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200002");
		parameter.addParameter("stcok_code", code);
		startTask(new ProfilesRequest(parameter));
	}

	public void queryFhsp() {
		// Requests the dividend rows that handler case 4 reads from "fhspInfoList".
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200003");
		parameter.addParameter("stcok_code", code+"");
		startTask(new FhspRequest(parameter));
	}

	public void queryZcfzb() {
		// Requests one balance-sheet record. Handler case 5 builds the finance panel only when
		// this, the cash-flow and the profit entries are all cached.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200008");
		parameter.addParameter("stcok_code", code);
		parameter.addParameter("is_compare", "0");
		parameter.addParameter("is_simple", "0");
		parameter.addParameter("order", "0");
		parameter.addParameter("count", "1");
		startTask(new ZcfzbJRequest(parameter));
	}

	public void queryXjllbJ() {
		// Requests one cash-flow record, read back from the "xjllbjInfo" cache key.
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200009");
		parameter.addParameter("stcok_code", code);
		parameter.addParameter("is_compare", "0");
		parameter.addParameter("is_simple", "0");
		parameter.addParameter("order", "0");
		parameter.addParameter("count", "1");
		startTask(new XjllbJRequest(parameter));
	}

	private void bindGkData() {
		// Fills the profile labels from profilesInfo, using "--" for empty strings except the
		// listing date, which is simply left unchanged. Any exception, including a null
		// profilesInfo, stops at the failing field and is logged, so the labels before it keep
		// their new text.
		try {
			if (!Utilities.isEmptyAsString(profilesInfo.getChiName())) {
				mName.setText(profilesInfo.getChiName());
			} else {
				mName.setText("--");
			}
			if (!Utilities.isEmptyAsString(profilesInfo.getListedDate())) {
				mTime.setText(profilesInfo.getListedDate());
			}
			if (!Utilities.isEmptyAsString(profilesInfo.getcIssuePrice())) {
				mPrice.setText(profilesInfo.getcIssuePrice());
			} else {
				mPrice.setText("--");
			}
			if (!Utilities.isEmptyAsString(profilesInfo.getIssueShareOn())) {
				mNumber.setText(profilesInfo.getIssueShareOn());
			} else {
				mNumber.setText("--");
			}
			if (!Utilities.isEmptyAsString(profilesInfo.getCityName())) {
				mDistrict.setText(profilesInfo.getCityName());
			} else {
				mDistrict.setText("--");
			}
			if (!Utilities.isEmptyAsString(profilesInfo.getCoreBusiness())) {
				mBusiness.setText(profilesInfo.getCoreBusiness());
			} else {
				mBusiness.setText("--");
			}
			if (!Utilities.isEmptyAsString(profilesInfo.getOneLevelName())) {
				mService.setText(profilesInfo.getOneLevelName());
			} else {
				mService.setText("--");
			}

		} catch (Exception e) {
			Logger.info(StockActivity.class, "简况数据异常!", e);
		}

	}

	public void removeCache() {
		// Clears every cache entry this screen fills, including the K-line volume and OHLC keys
		// for day, week and month built from market and code. A later reader of these keys finds
		// nothing until new requests refill them. onKeyDown calls this on back.
		mCache.remove("type");
		mCache.remove(market + ":" + code + "|" + "vols" + "|" + "day");
		mCache.remove(market + ":" + code + "|" + "vols" + "|" + "week");
		mCache.remove(market + ":" + code + "|" + "vols" + "|" + "month");
		mCache.remove(market + ":" + code + "|" + "OHLC" + "|" + "day");
		mCache.remove(market + ":" + code + "|" + "OHLC" + "|" + "week");
		mCache.remove(market + ":" + code + "|" + "OHLC" + "|" + "month");
		mCache.remove("minuteInfoList"+market+":"+code);
		mCache.remove("StockDetailsActivityNews1Request");
		mCache.remove("StockDetailsActivityNews2Request");
		mCache.remove("StockDetailsActivityNews3Request");
		mCache.remove("StockActivityRequest");
		mCache.remove("ZixunInfoRuquest");
		mCache.remove("StockActivityErrormonth");
		mCache.remove("StockActivityErrorday");
		mCache.remove("StockActivityErrorweek");
		// 删除分时的相关缓存
		mCache.remove("wuDangInfo"+market+":"+code);
		mCache.remove("minXiInfoList" + market + ":" + code);
		mCache.remove("minuteInfoList"+market+":"+code);
		mCache.remove("date");
		mCache.remove("state");
		// 删除公司资料(概况、分红、财务)的缓存
		mCache.remove("profilesInfo");
		mCache.remove("fhspInfoList");
		mCache.remove("CwLrb");
		mCache.remove("zcfzbJInfo");
		mCache.remove("xjllbjInfo");
		
	}

	@Override
	protected void onResume() {
		// Runs on every return to the screen: it refreshes the status and the quote, redraws the
		// chart pages, and reloads the cached status record for setStateTime.
		super.onResume();
		stkStateDate();
		DownLoadDate();
		if (stockChartAdapter != null) {
			stockChartAdapter.notifyDataSetChanged();
		}
		stkStateDateInFo=(StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
	}

	@Override
	protected void onPause() {
		// Cancels any pending one-shot quote or minute task so that none fires while the screen is
		// paused. The next quote result in handler case 1 can schedule a new one.
		if (mTimer != null && myTimerTask != null) {
			myTimerTask.cancel();
		}
		if (fenshiTimer != null && fenShiTimerTask != null) {
			fenShiTimerTask.cancel();
		}
		
		super.onPause();
	}

	/**
	 * One-shot polling task that runs on the Timer's thread. It starts a quote request and cancels
	 * itself. Polling continues only because each quote result in handler case 1 calls initCtrl
	 * again, giving about one request every five seconds while the condition there holds.
	 */
	public class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			DownLoadDate();
			myTimerTask.cancel();
		}
	}

	/**
	 * Cancels the pending quote task if one exists. Its Timer is left in place.
	 */
	private void removeTimerTask() {
		if (mTimer != null && myTimerTask != null) {
			myTimerTask.cancel();
		}
	}

	// 每隔五秒加载一次
	private void initCtrl() {
		// Each call creates a new daemon Timer, since true makes its thread a daemon, and
		// schedules one MyTimerTask to run once after 5000 ms.
		mTimer = new Timer(true);
		myTimerTask = new MyTimerTask();
		if (mTimer != null) {
			mTimer.schedule(myTimerTask, 5000);
		}
	}
	//**分时定时器**//
	public class FenShiTimerTask extends TimerTask {
			/**
			 * Runs once on the Timer thread, requesting the minute series and the order book
			 * before cancelling itself.
			 */
			@Override
			public void run() {
				queryFenShiData();
				queryWuDang();
				fenShiTimerTask.cancel();
			}
		}
	
	/**
	 * Schedules a single FenShiTimerTask after 5000 ms on a new daemon Timer.
	 */
	public void initTimer(){
		fenshiTimer = new Timer(true);
		fenShiTimerTask = new FenShiTimerTask();
		if (fenshiTimer != null) {
			fenshiTimer.schedule(fenShiTimerTask, 5000);
		}
	}

	/**
	 * Back clears this stock's cache entries, finishes the activity and consumes the event. Other
	 * keys return false without calling the superclass, which reports them as unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			removeCache();
			StockActivity.this.finish();
			b = true;
		}
		return b;
	}

	/**
	 * Maps pager index to radio button: 0 time division, 1 daily, 2 weekly, 3 monthly. Note that
	 * weekly comes before monthly here. Any other index changes nothing.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int arg0) {
			// リスナーで選択されたページによってラジオボタンの選択状態を変化
			switch (arg0) {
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

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

	}

	/**
	 * 资金净流入
	 */
	private void initSlipMinusStickChart() {
		// Uses the list passed to setListStickChart by reference, so the stick count drives the
		// axis settings below.
		List<IStickEntity> data = listStickChart;
		
		// 获得屏幕宽度
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// getWidth gives the width in pixels, which falls into one of four buckets: up to 480, 481
		// to 720, 721 to 1080, and above 1080. For example, a 1080-pixel screen takes the third
		// bucket, with font size 35, stick spacing 75 and left padding 90.
		int screenWidth = display.getWidth();
		if (screenWidth<=480) {
			slipminusstickchart.setmDateFontSize(17);
			slipminusstickchart.setmPriceFontSize(17);
			slipminusstickchart.setStickSpacing(35);
			slipminusstickchart.setDataQuadrantPaddingLeft(40f);
			slipminusstickchart.setDataQuadrantPaddingRight(20f);
			slipminusstickchart.setDataQuadrantPaddingBottom(25f);
			slipminusstickchart.setLowYMarginTop(23f);
			slipminusstickchart.setLowYMarginBottom(10f);
		}else  if (screenWidth>480&&screenWidth<=720) {
			slipminusstickchart.setmDateFontSize(25);
			slipminusstickchart.setmPriceFontSize(25);
			slipminusstickchart.setStickSpacing(45);
			slipminusstickchart.setDataQuadrantPaddingLeft(50f);
			slipminusstickchart.setDataQuadrantPaddingRight(30f);
			slipminusstickchart.setDataQuadrantPaddingBottom(45f);
			slipminusstickchart.setLowYMarginTop(30f);
			slipminusstickchart.setLowYMarginBottom(20f);
		}else  if (screenWidth>720&&screenWidth<=1080) {
			slipminusstickchart.setmDateFontSize(35);
			slipminusstickchart.setmPriceFontSize(35);
			slipminusstickchart.setStickSpacing(75);
			slipminusstickchart.setDataQuadrantPaddingLeft(90f);
			slipminusstickchart.setDataQuadrantPaddingRight(40f);
			slipminusstickchart.setDataQuadrantPaddingBottom(45f);
			slipminusstickchart.setLowYMarginTop(50f);
			slipminusstickchart.setLowYMarginBottom(20f);
		}else  if (screenWidth>1080) {
			slipminusstickchart.setmDateFontSize(48);
			slipminusstickchart.setmPriceFontSize(38);
			slipminusstickchart.setStickSpacing(80);
			slipminusstickchart.setDataQuadrantPaddingLeft(100f);
			slipminusstickchart.setDataQuadrantPaddingRight(50f);
			slipminusstickchart.setDataQuadrantPaddingBottom(55f);
			slipminusstickchart.setLowYMarginTop(50f);
			slipminusstickchart.setLowYMarginBottom(20f);
		}
		// Borders, axes and grid lines are all transparent or turned off, leaving only the sticks
		// and the white longitude titles.
		slipminusstickchart.setBorderColor(Color.TRANSPARENT);
		slipminusstickchart.setAxisXColor(Color.TRANSPARENT);
		slipminusstickchart.setAxisYColor(Color.TRANSPARENT);
		slipminusstickchart.setLatitudeFontColor(Color.WHITE);
		slipminusstickchart.setLatitudeColor(Color.TRANSPARENT);
		slipminusstickchart.setLongitudeFontColor(Color.WHITE);
		slipminusstickchart.setLongitudeColor(Color.TRANSPARENT);
		slipminusstickchart.setLatitudeNum(0);
		// One longitude line fewer than the number of sticks, so five days' sticks get four
		// dividers.
		slipminusstickchart.setLongitudeNum(data.size() - 1);
		// The chart shows every stick starting at index 0. With an empty list, the longitude count
		// becomes -1 and the display number 0.
		slipminusstickchart.setDisplayFrom(0);
		slipminusstickchart.setDisplayNumber(data.size());
		slipminusstickchart.setMinDisplayNumber(0);
		slipminusstickchart.setZoomBaseLine(0);
		slipminusstickchart.setDisplayLongitudeTitle(true);
		slipminusstickchart.setDisplayLatitudeTitle(false);
		slipminusstickchart.setDisplayCrossXOnTouch(false);
		slipminusstickchart.setDisplayCrossYOnTouch(false);
		slipminusstickchart.setDisplayLatitude(false);
		slipminusstickchart.setDisplayLongitude(false);

		slipminusstickchart.setStickBorderColor(Color.TRANSPARENT);
		slipminusstickchart.setDataQuadrantPaddingTop(5.0f);
		slipminusstickchart.setAxisYTitleQuadrantWidth(0f);
		slipminusstickchart.setAxisXTitleQuadrantHeight(0);
		slipminusstickchart.setAxisXPosition(1);
		slipminusstickchart.setAxisYPosition(4);
		slipminusstickchart.setLatitudeFontSize(20);
		slipminusstickchart.setLongitudeFontSize(20);
		// Wraps the stick list in a ListChartData, the form setStickData takes.
		IChartData<IStickEntity> datas = new ListChartData<IStickEntity>(data);
		slipminusstickchart.setStickData(datas);

	}

	private void initPieChart() {
		// The pie gets its four slices only when listPieChart has more than three entries.
		// Otherwise it gets an empty list. Each value goes through Float.parseFloat, so a
		// non-numeric string throws NumberFormatException.
		List<TitleValueColorEntity> data3 = new ArrayList<TitleValueColorEntity>();
		if (listPieChart.size() > 3) {
			data3.add(new TitleValueColorEntity("散户流出", Float.parseFloat(listPieChart.get(0)), getResources().getColor(R.color.piechart_green_little)));
			data3.add(new TitleValueColorEntity("主力流出", Float.parseFloat(listPieChart.get(1)), getResources().getColor(R.color.piechart_green)));
			data3.add(new TitleValueColorEntity("主力流入", Float.parseFloat(listPieChart.get(2)), getResources().getColor(R.color.piechart_red)));
			data3.add(new TitleValueColorEntity("散户流入", Float.parseFloat(listPieChart.get(3)), getResources().getColor(R.color.piechart_red_little)));
		}
		// 获得屏幕宽度
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		// The chart receives the raw pixel width and then sizes its fonts by the same four width
		// buckets as the stick chart.
		mChart.setScreenWidth(screenWidth);
		if (screenWidth<=480) {
			mChart.setTextFontSize(21);
			mChart.setTitleFontSize(16);
			mChart.setCapitalflowsSize(12);
		}else  if (screenWidth>480&&screenWidth<=720) {
			mChart.setTextFontSize(22);
			mChart.setTitleFontSize(17);
			mChart.setCapitalflowsSize(13);
		}else  if (screenWidth>720&&screenWidth<=1080) {
			mChart.setTextFontSize(45);
			mChart.setTitleFontSize(29);
			mChart.setCapitalflowsSize(28);
		}else  if (screenWidth>1080) {
			mChart.setTextFontSize(48);
			mChart.setTitleFontSize(30);
			mChart.setCapitalflowsSize(30);
		}
		mChart.setData(data3);
	}

	/**
	 * Stores the reference as given. initzj, run by handler case 3, draws from whatever list is
	 * set at that moment.
	 */
	public void setListPieChart(List<String> list) {
		this.listPieChart = list;
	}

	public void setListStickChart(List<IStickEntity> list) {
		this.listStickChart = list;
	}

	public Handler getmHandler() {
		return mHandler;
	}


	/**
	 * Created with the no-argument Handler constructor while the activity is being built, so it is
	 * bound to the main looper. handleMessage therefore runs on the main thread, where views may
	 * be changed. Each msg.what selects one area to redraw from the cache.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.i("kaiwen", "mHandler.msg="+msg.what);
			switch (msg.what) {
			case MSG_ACTION_CCALLBACK:
				Boolean flg=false;
				Resources resource = getResources();
				ColorStateList cRed = resource.getColorStateList(R.color.red);
				ColorStateList cGreen = resource.getColorStateList(R.color.green);
				ColorStateList cBlack = resource.getColorStateList(R.color.white);
				ColorStateList cGrey = resource.getColorStateList(R.color.stock_main_valuefont_color);					
				// The quote is read under the market:code key. If nothing is cached, the panel is
				// left as it was, but polling and the status label still run below.
				priceInfo=(PriceInfo) mCache.getCacheItem("StockActivityRequest"+market+":"+code);
				if (priceInfo != null) {
					// A suspended stock shows "--" in most fields and a grey price. It keeps only
					// yesterday's close, total and circulating market value, and the PE figure.
					if(StockTools.isDelist(priceInfo)){// 停牌
							flg=true;
							tpTv.setVisibility(View.VISIBLE);
							up.setVisibility(View.GONE);
							uppercent.setVisibility(View.GONE);
							tpTv.setText("停牌");
							now.setText("--");
							now.setTextColor(cGrey);
							tpTv.setTextColor(cGrey);
							up.setText("--");
							uppercent.setText("--");
							todayPrice.setText("--");
							amount.setText("--");
							yesterdayPrice.setText(Utility.format(type, priceInfo.getYesterday()) + "");
							flus.setText("--");
							high.setText("--");
							low.setText("--");
							volume.setText("--");
							inside.setText("--");
							outside.setText("--");
							zsz.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getZsz())));
							pgr.setText(Utility.format(type, priceInfo.getPrg()) + "");
							LTSZ.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getLtsz())));
							hsl.setText("--");
						}else{
							flg=false;
							tpTv.setVisibility(View.GONE);
							up.setVisibility(View.VISIBLE);
							uppercent.setVisibility(View.VISIBLE);
						// 当前价
						now.setText(Utility.format(type, priceInfo.getNow()) + "");
						// 涨跌
						if (priceInfo.getUp() > 0d) {
							up.setText("+" + Utility.format(type, priceInfo.getUp()));
							// 涨跌幅
							uppercent.setText("+" + Utility.format(priceInfo.getUppercent()) + "%");
							up.setTextColor(cRed);
							uppercent.setTextColor(cRed);
							now.setTextColor(cRed);
						} else if (priceInfo.getUp() < 0d) {
							up.setText(Utility.format(type, priceInfo.getUp()) + "");
							uppercent.setText(Utility.format(priceInfo.getUppercent()) + "%");
							uppercent.setTextColor(cGreen);
							up.setTextColor(cGreen);
							now.setTextColor(cGreen);
						} else if (priceInfo.getUp() == 0d) {
							up.setText(Utility.format(type, priceInfo.getUp()) + "");
							uppercent.setText(Utility.format(priceInfo.getUppercent()) + "%");
							uppercent.setTextColor(cGrey);
							up.setTextColor(cGrey);
							now.setTextColor(cGrey);
						}
						// 最高价
						if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 1) {
							high.setTextColor(cRed);
						} else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == -1) {
							high.setTextColor(cGreen);
						} else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 0) {
							high.setTextColor(cBlack);
						}
						// 最低价
						if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 1) {
							low.setTextColor(cRed);
						} else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == -1) {
							low.setTextColor(cGreen);
						} else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 0) {
							low.setTextColor(cBlack);
						}
						// 今开
						if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 1) {
							todayPrice.setTextColor(cRed);
						} else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == -1) {
							todayPrice.setTextColor(cGreen);
						} else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 0) {
							todayPrice.setTextColor(cBlack);
						}
						if (priceInfo.getAmount() != null) {
							amount.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getAmount())));
						}
						todayPrice.setText(Utility.format(type, priceInfo.getOpen()) + "");
						yesterdayPrice.setText(Utility.format(type, priceInfo.getYesterday()) + "");
						// 震幅
						flus.setText(Utility.format(type, priceInfo.getFlux()) + "%");
						high.setText(Utility.format(type, priceInfo.getHigh()) + "");
						low.setText(Utility.format(type, priceInfo.getLow()) + "");
						if (priceInfo.getVolume() != null) {
							volume.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getVolume())));
						}
						if (priceInfo.getInside() != null) {
							inside.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getInside())));
							inside.setTextColor(cGreen);
						}
						outside.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getOutside())));
						outside.setTextColor(cRed);
						if (priceInfo.getZsz() != null) {
						zsz.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getZsz())));
						}
						if (priceInfo.getLtsz() != null) {
							LTSZ.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getLtsz())));
						}
						pgr.setText(Utility.format(type, priceInfo.getPrg()) + "");
						hsl.setText(Utility.format(priceInfo.getHsl()) + "%");
						}
					}
				
				// Another five-second quote poll is scheduled when StockTools.isState() is true or
				// the clock is in the 09:00 to 09:28 window. Otherwise the pending task is
				// cancelled, which ends the polling loop.
				if(StockTools.isState()||(Utility.compareDate(" 09:00:00") && !Utility.compareDate(" 09:28:00"))){//实时更新
					initCtrl();
				}else{
					removeTimerTask();
				}
				
				  // Updates the status label and closes the pull-to-refresh indicator after each
				  // quote result.
				  setStateTime();
				  customizationScrollView.onRefreshComplete();
				  // Inside the 09:30–11:30 and 13:00–15:01 windows, the cached minute series is
				  // extended locally from the quote instead of waiting for a new minute request.
				  if((Utility.compareDate(" 09:30:00") && !Utility.compareDate(" 11:30:00"))||(Utility.compareDate(" 13:00:00") && !Utility.compareDate(" 15:01:00"))){
					  priceInfo=(PriceInfo) mCache.getCacheItem("StockActivityRequest"+market+":"+code);
			   			ArrayList<MinuteInfo> minuteInfoList=new ArrayList<MinuteInfo>();
			   		    minuteInfoList=(ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList"+market+":"+code);
			   		    // Extending requires a cached quote with a positive price and a non-null
			   		    // positive volume, plus a minute list that is non-empty and has fewer than
			   		    // 240 points.
			   		    if(minuteInfoList!=null&&priceInfo!=null&&0<priceInfo.getNow()&&null!=priceInfo.getVolume()&&0<Double.valueOf(priceInfo.getVolume())&&minuteInfoList.size()>0&&minuteInfoList.size()<240){
			   		       // A point is added only if t - time*60 lies in 1 to 120. For example,
			   		       // time 600 and t 36090 give 90, so a point with minute 601 is appended.
			   		       // A gap of 0 or of more than 120 triggers fresh minute and order-book
			   		       // requests instead.
			   		       int time=minuteInfoList.get(minuteInfoList.size()-1).getMinute();
			   		       int t=StockTools.calculateTime(" 00:00:00");
			   		       if((t-(time*60)>0)&&(t-(time*60)<=120)){
			   		    	 String date=DateUtil.getDate(3);
							   double now= priceInfo.getNow();
							   double volume=0;
							   double amount=0;
							   // Sums the volume of every point and its amount as average price ×
							   // volume × 100. The last minute then gets whatever the quote's
							   // totals exceed these sums by.
							   for(int i=0;i<minuteInfoList.size();i++){
								   volume=volume+minuteInfoList.get(i).getVolume();
								   amount=amount+minuteInfoList.get(i).getAvgPrice()*minuteInfoList.get(i).getVolume()*100;
							   }
							   volume=Double.valueOf(priceInfo.getVolume())-volume;
							   // The average price is the leftover amount divided by the leftover
							   // volume scaled by 100. If the leftover volume is not positive, the
							   // last bar's average price is reused.
							   double avgPrice=volume>0?(Double.valueOf(priceInfo.getAmount())-amount)/(volume*100):minuteInfoList.get(minuteInfoList.size()-1).getAvgPrice();
			   		           // Example: quote volume 1000 against a summed 900 leaves 100, and
			   		           // quote amount 1000000 against a summed 900000 leaves 100000. The
			   		           // new point's average price is then 100000 / (100 × 100) = 10.
			   		           MinuteInfo info=new MinuteInfo(date, time+1, now, avgPrice, volume);
			   		           minuteInfoList.add(info);
			   		        mCache.addCacheItem("minuteInfoList"+market+":"+code, minuteInfoList);
			   		        stockChartAdapter.notifyDataSetChanged();
							     // Leaves the switch at once. This also skips the final break,
							     // with the same effect.
							     break;
						   }else{
							   queryFenShiData();
							   queryWuDang();
						   }
					   }
				   }
				break;
			case 2:
				// News results: the cached list for the checked tab is cut to five through
				// setNewsInfoList, which also updates newsListAdapter's rows.
				linearlayoutDataLoading.setVisibility(View.GONE);
				llLoadingDataError.setVisibility(View.GONE);
				if (rbNews.isChecked()) {
					listview.setVisibility(View.VISIBLE);
					footer_ll.setVisibility(View.VISIBLE);
					List<StkNewsInfo> newsInfoList = (ArrayList<StkNewsInfo>) mCache
							.getCacheItem("StockDetailsActivityNews1Request");
					setNewsInfoList(newsInfoList);
					newsListAdapter.notifyDataSetChanged();
				} else if (rbNotice.isChecked()) {
					listview.setVisibility(View.VISIBLE);
					footer_ll.setVisibility(View.VISIBLE);
					List<StkNewsInfo> newsInfoList = (ArrayList<StkNewsInfo>) mCache
							.getCacheItem("StockDetailsActivityNews2Request");
					setNewsInfoList(newsInfoList);
					newsListAdapter.notifyDataSetChanged();
					List<StkNewsInfo> newsInfoList1 = (ArrayList<StkNewsInfo>) mCache
							.getCacheItem("StockDetailsActivityNews2Request");
					listview.setVisibility(View.VISIBLE);
					footer_ll.setVisibility(View.VISIBLE);
					
					linearlayoutDataLoading.setVisibility(View.GONE);
					llLoadingDataError.setVisibility(View.GONE);
					
					setNewsInfoList(newsInfoList1);
					listview.setAdapter(newsListAdapter);
					newsListAdapter.notifyDataSetChanged();
					Utility.setListViewHeightBasedOnChildren(listview);
				} else if (rbYanBao.isChecked()) {
					// The research-report tab starts the F10 list request and attaches a new
					// ZixunAdapter over ziXunNewsInfos in place of the news adapter.
					LoadNewsDate();
					zixunAdapter = new ZixunAdapter(StockActivity.this, ziXunNewsInfos);
					listview.setAdapter(zixunAdapter);
					zixunAdapter.notifyDataSetChanged();
				}

				break;
			case 12:
				// Cases 12, 13, 14 and 15 do the same thing: they redraw the chart pages only if a
				// quote for this stock is cached.
				priceInfo=(PriceInfo) mCache.getCacheItem("StockActivityRequest"+market+":"+code);
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				
				break;
			case 13:
				priceInfo=(PriceInfo) mCache.getCacheItem("StockActivityRequest"+market+":"+code);
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				
				break;
			case 3:
				// The info area is made visible only when listPieChart has more than one value,
				// but the capital panel is built by initzj either way.
				if (listPieChart != null && listPieChart.size() > 1) {
					llInformationLoading.setVisibility(View.GONE);
					llInformationLoadingError.setVisibility(View.GONE);
					informationLayout.setVisibility(View.VISIBLE);
				}
				initzj();
				break;
			case 4:
				// The profile panel is bound only when both the profile and the dividend list are
				// cached. If either is missing, the screen is left unchanged.
				profilesInfo = (ProfilesInfo) mCache.getCacheItem("profilesInfo");
				fhspInfoList = (ArrayList<FhspInfo>) mCache.getCacheItem("fhspInfoList");
				if (profilesInfo != null && fhspInfoList != null) {
					informationLayout.setVisibility(View.VISIBLE);
					llInformationLoading.setVisibility(View.GONE);
					llInformationLoadingError.setVisibility(View.GONE);
					initgk();
					bindGkData();
					fhspAdapter = new FhspAdapter(StockActivity.this, fhspInfoList);
					mFenhongListview.setAdapter(fhspAdapter);
					Utility.setListViewHeightBasedOnChildren(mFenhongListview);
				}
				break;
			case 5:
				// These locals shadow the fields of the same name. initcw rereads the cache
				// itself, so they serve only as the readiness check.
				XjllbjInfo xjllbjInfo = (XjllbjInfo) mCache.getCacheItem("xjllbjInfo");
				ZcfzbJInfo zcfzbJInfo = (ZcfzbJInfo) mCache.getCacheItem("zcfzbJInfo");
				ProfitInfo profitinfo = (ProfitInfo) mCache.getCacheItem("CwLrb");
				if (xjllbjInfo != null && zcfzbJInfo != null && profitinfo != null) {
					initcw();
				}
				
				break;
			case 6:
				if (info != null && shareHolderInfos != null || shareHolderInfos.size() > 0 && shInfos != null
						|| shInfos.size() > 0) {
					llInformationLoading.setVisibility(View.GONE);
					llInformationLoadingError.setVisibility(View.GONE);
					informationLayout.setVisibility(View.VISIBLE);
					// Shows the shareholder panel through initgd, which builds new adapters over
					// the current shareholder lists.
					initgd();
				}

				break;
			case 7:
				// News failure: the list, footer and spinner are hidden, and the error view is
				// shown and registered with the controller as a plain clickable view.
				listview.setVisibility(View.GONE);
				footer_ll.setVisibility(View.GONE);
				linearlayoutDataLoading.setVisibility(View.GONE);
				llLoadingDataError.setVisibility(View.VISIBLE);
				registerListener(7974913, llLoadingDataError, mController);

				break;
			case 8:
				// Info-panel failure: the info area is hidden, and its error view is shown and
				// registered with the controller.
				llInformationLoading.setVisibility(View.GONE);
				llInformationLoadingError.setVisibility(View.VISIBLE);
				informationLayout.setVisibility(View.GONE);
				registerListener(7974913, llInformationLoadingError, mController);

				break;
			case 11:
				// Repeats the initial batch of quote, news, profile and dividend requests.
				loadAllData();
				break;
			case 14:
				priceInfo=(PriceInfo) mCache.getCacheItem("StockActivityRequest"+market+":"+code);
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				
				break;
			case 15:
				priceInfo=(PriceInfo) mCache.getCacheItem("StockActivityRequest"+market+":"+code);
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				
				break;
			}
			
			
		}
	};
	
	/**
	 * Handles only "SocketMsg" intents and is registered only by registerBoradcastReceiver.
	 * Messages with a "fenshi" extra equal to market + code (no colon) redraw the charts. Other
	 * messages merge the pushed quote cached under "BoradcastReceiverPriceInfo" into this stock's
	 * quote and order book, then redraw the quote panel.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("SocketMsg")){
				Log.i("StockActivity", "3.11处理action名字相对应的广播=====3.11"+"PriceOptionalActivity");
				if(intent.getExtras().containsKey("fenshi")){//分时广播
					// Reloads the minute series from the cache, so the readiness check below sees
					// the latest list.
					minuteInfoList=(ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList"+market+":"+code);
					if(intent.getStringExtra("fenshi").equals(market+code)){
				       if(priceInfo!=null&&minuteInfoList!=null&&wuDangInfo!=null&&minuteInfoList!=null){
				    	  stockChartAdapter.notifyDataSetChanged();
				       }
				    }
				}else{
					PriceInfo pd=(PriceInfo) mCache.getCacheItem("BoradcastReceiverPriceInfo");
					if(pd!=null){
					// Pushed quotes for other stocks are ignored. The code stored in the pushed
					// quote is compared with market + code without a separator.
					if(pd.getCode().equals(market+code)){
						// Each pushed book level arrives as a string and is copied only when
						// non-null, so levels missing from a push keep their previous value.
						// Double.valueOf throws NumberFormatException on a non-numeric string.
						if(pd.getmSellprice5()!=null){
							wuDangInfo.setSell5(Double.valueOf(pd.getmSellprice5()));
						}
						if(pd.getmSellprice4()!=null){
							wuDangInfo.setSell4(Double.valueOf(pd.getmSellprice4()));
						}
						if(pd.getmSellprice3()!=null){
							wuDangInfo.setSell3(Double.valueOf(pd.getmSellprice3()));
						}
						if(pd.getmSellprice2()!=null){
							wuDangInfo.setSell2(Double.valueOf(pd.getmSellprice2()));
						}
						if(pd.getmSellprice1()!=null){
							wuDangInfo.setSell1(Double.valueOf(pd.getmSellprice1()));
						}
						if(pd.getmSellvol5()!=null){
							wuDangInfo.setSellValume5((Double.valueOf(pd.getmSellvol5())));
						}
						if(pd.getmSellvol4()!=null){
							wuDangInfo.setSellValume4((Double.valueOf(pd.getmSellvol4())));
						}
						if(pd.getmSellvol3()!=null){
							wuDangInfo.setSellValume3((Double.valueOf(pd.getmSellvol3())));
						}
						if(pd.getmSellvol2()!=null){
							wuDangInfo.setSellValume2((Double.valueOf(pd.getmSellvol2())));
						}
						if(pd.getmSellvol1()!=null){
							wuDangInfo.setSellValume1((Double.valueOf(pd.getmSellvol1())));
						}
						if(pd.getMbuyprice1()!=null){
							wuDangInfo.setBuy1(Double.valueOf(pd.getMbuyprice1()));
						}
						if(pd.getMbuyprice2()!=null){
							wuDangInfo.setBuy2(Double.valueOf(pd.getMbuyprice2()));
						}
						if(pd.getmBuyprice3()!=null){
							wuDangInfo.setBuy3(Double.valueOf(pd.getmBuyprice3()));
						}
						if(pd.getmBuyprice4()!=null){
							wuDangInfo.setBuy4(Double.valueOf(pd.getmBuyprice4()));
						}
						if(pd.getmBuyprice5()!=null){
							wuDangInfo.setBuy5(Double.valueOf(pd.getmBuyprice5()));
						}
						if(pd.getmBuyvol1()!=null){
							wuDangInfo.setBuyValume1((Double.valueOf(pd.getmBuyvol1())));
						}
						if(pd.getmBuyvol2()!=null){
							wuDangInfo.setBuyValume2((Double.valueOf(pd.getmBuyvol2())));
						}
						if(pd.getmBuyvol3()!=null){
							wuDangInfo.setBuyValume3((Double.valueOf(pd.getmBuyvol3())));
						}
						if(pd.getmBuyvol4()!=null){
							wuDangInfo.setBuyValume4((Double.valueOf(pd.getmBuyvol4())));
						}
						if(pd.getmBuyvol5()!=null){
							wuDangInfo.setBuyValume5((Double.valueOf(pd.getmBuyvol5())));
						}
						// High, low and price are copied on every push, unlike the book levels,
						// volume and amount, which are copied only when non-null.
						wuDangInfo.setHigh(pd.getHigh());
						wuDangInfo.setLow(pd.getLow());
						wuDangInfo.setNow(pd.getNow());
						if(pd.getVolume()!=null){
							wuDangInfo.setTotalValume(Double.valueOf(pd.getVolume()));
						}
						if(pd.getAmount()!=null){
							wuDangInfo.setTotalAmount(Double.valueOf(pd.getAmount()));
						}
						// The updated book is cached again under this stock's key so the chart
						// pages read the pushed levels.
						mCache.addCacheItem("wuDangInfo"+market+":"+code, wuDangInfo);
						// priceInfo is edited in place, so a quote object must already exist when
						// the push arrives.
						priceInfo.setHigh(pd.getHigh());
						priceInfo.setLow(pd.getLow());
						if(pd.getVolume()!=null){
							priceInfo.setVolume(pd.getVolume());
						}
						if(pd.getAmount()!=null){
							priceInfo.setAmount(pd.getAmount());
						}
						priceInfo.setNow(pd.getNow());
						// Here the change and percent change are measured against yesterday's
						// close. For example, a price of 10.50 with a close of
						// 10.00 gives a change of 0.50 and 5%. A close of zero makes the
						// percentage Infinity or NaN.
						double up1=pd.getNow()-priceInfo.getYesterday();
						priceInfo.setUp(up1);
						double upperacent=(up1*100)/priceInfo.getYesterday();
						priceInfo.setUppercent(upperacent);
						// The merged quote is stored under both the per-stock key and the plain
						// "StockActivityRequest" key. The per-stock key is the one the panel code
						// reads.
						mCache.addCacheItem("StockActivityRequest"+market+":"+code, priceInfo);
						mCache.addCacheItem("StockActivityRequest", priceInfo);
						Resources resource = getResources();
						ColorStateList cRed = resource.getColorStateList(R.color.red);
						ColorStateList cGreen = resource.getColorStateList(R.color.green);
						ColorStateList cBlack = resource.getColorStateList(R.color.white);
						ColorStateList cGrey = resource.getColorStateList(R.color.stock_main_valuefont_color);					
						priceInfo=(PriceInfo) mCache.getCacheItem("StockActivityRequest"+market+":"+code);
						// Renders the same way as handler case 1, but a suspended stock is skipped
						// here, leaving its panel as last drawn.
						if (priceInfo != null && !StockTools.isDelist(priceInfo)) {
									tpTv.setVisibility(View.GONE);
									up.setVisibility(View.VISIBLE);
									uppercent.setVisibility(View.VISIBLE);
								// 当前价
								now.setText(Utility.format(type, priceInfo.getNow()) + "");
								// 涨跌
								if (priceInfo.getUp() > 0d) {
									up.setText("+" + Utility.format(type, priceInfo.getUp()));
									// 涨跌幅
									uppercent.setText("+" + Utility.format(priceInfo.getUppercent()) + "%");
									up.setTextColor(cRed);
									uppercent.setTextColor(cRed);
									now.setTextColor(cRed);
								} else if (priceInfo.getUp() < 0d) {
									up.setText(Utility.format(type, priceInfo.getUp()) + "");
									uppercent.setText(Utility.format(priceInfo.getUppercent()) + "%");
									uppercent.setTextColor(cGreen);
									up.setTextColor(cGreen);
									now.setTextColor(cGreen);
								} else if (priceInfo.getUp() == 0d) {
									up.setText(Utility.format(type, priceInfo.getUp()) + "");
									uppercent.setText(Utility.format(priceInfo.getUppercent()) + "%");
									uppercent.setTextColor(cGrey);
									up.setTextColor(cGrey);
									now.setTextColor(cGrey);
								}
								// 最高价
								if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 1) {
									high.setTextColor(cRed);
								} else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == -1) {
									high.setTextColor(cGreen);
								} else if (Utility.main(priceInfo.getHigh(), priceInfo.getYesterday()) == 0) {
									high.setTextColor(cBlack);
								}
								// 最低价
								if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 1) {
									low.setTextColor(cRed);
								} else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == -1) {
									low.setTextColor(cGreen);
								} else if (Utility.main(priceInfo.getLow(), priceInfo.getYesterday()) == 0) {
									low.setTextColor(cBlack);
								}
								// 今开
								if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 1) {
									todayPrice.setTextColor(cRed);
								} else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == -1) {
									todayPrice.setTextColor(cGreen);
								} else if (Utility.main(priceInfo.getOpen(), priceInfo.getYesterday()) == 0) {
									todayPrice.setTextColor(cBlack);
								}
								if (priceInfo.getAmount() != null) {
									amount.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getAmount())));
								}
								todayPrice.setText(Utility.format(type, priceInfo.getOpen()) + "");
								yesterdayPrice.setText(Utility.format(type, priceInfo.getYesterday()) + "");
								// 震幅
								flus.setText(Utility.format(type, priceInfo.getFlux()) + "%");
								high.setText(Utility.format(type, priceInfo.getHigh()) + "");
								low.setText(Utility.format(type, priceInfo.getLow()) + "");
								if (priceInfo.getVolume() != null) {
									volume.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getVolume())));
								}
								if (priceInfo.getInside() != null) {
									inside.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getInside())));
									inside.setTextColor(cGreen);
								}
								outside.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getOutside())));
								outside.setTextColor(cRed);
								if (priceInfo.getZsz() != null) {
								zsz.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getZsz())));
								}
								if (priceInfo.getLtsz() != null) {
									LTSZ.setText(Utility.formatLtsz(type, Double.valueOf(priceInfo.getLtsz())));
								}
								pgr.setText(Utility.format(type, priceInfo.getPrg()) + "");
								hsl.setText(Utility.format(priceInfo.getHsl()) + "%");
							}
				        // As in case 1, the status label and the refresh indicator follow each
				        // pushed quote. The charts are redrawn only once the book and the minute
				        // series both exist.
				        setStateTime();
		  			    customizationScrollView.onRefreshComplete();
		  			    minuteInfoList=(ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList"+market+":"+code);
					       if(priceInfo!=null&&wuDangInfo!=null&&minuteInfoList!=null){
					    	  stockChartAdapter.notifyDataSetChanged();
					       }
					   
						}
					}
				}
			
		
			}
		}
		};
	
	/**
	 * Pull to refresh only starts a quote request. The indicator is closed later, when that result
	 * is rendered.
	 */
	private CustomizationScrollView.OnRefreshListener mOnRefreshListener = new CustomizationScrollView.OnRefreshListener() {
		public void onRefresh() {
			DownLoadDate();
		}
	};

	/**
	 * 循环赋值
	 * 
	 * @param newsInfos2
	 */
	public void setNewsInfoList(List<StkNewsInfo> newsInfos2) {
		// Clears newsInfos, then copies up to the first five entries in order. For example, eight
		// entries keep items 0 to 4, and three entries keep all three. A null or empty argument
		// leaves the list empty.
		newsInfos.clear();
		if (newsInfos2 != null && newsInfos2.size() > 0) {
			if (newsInfos2.size() > 5) {
				for (int i = 0; i < 5; i++) {
					newsInfos.add(i, newsInfos2.get(i));
				}
			} else if (newsInfos2.size() <= 5) {
				for (int i = 0; i < newsInfos2.size(); i++) {
					newsInfos.add(i, newsInfos2.get(i));
				}
			}

		}

	}

	public void setNewsInfoList1(List<NewsInfo> newsInfos2) {
		// Same five-item cap as setNewsInfoList, but into ziXunNewsInfos. There is no null check,
		// so a null argument throws NullPointerException after the list has been cleared.
		this.ziXunNewsInfos.clear();
		if (newsInfos2.size() > 5) {
			for (int i = 0; i < 5; i++) {
				ziXunNewsInfos.add(i, newsInfos2.get(i));
			}
		} else if (newsInfos2.size() <= 5) {
			for (int i = 0; i < newsInfos2.size(); i++) {
				ziXunNewsInfos.add(i, newsInfos2.get(i));
			}
		}

	}

	/**
	 * With the pattern "#.00", a value below 1 loses its leading zero: 0.5 formats as ".50", which
	 * Double.valueOf still reads as 0.5.
	 */
	public double format(double card) {
		DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));// 构造方法的字符格式这里如果小数不足2位,会以0补足.
		// Rounds to two decimals by formatting and parsing back; for example, 3.14159 becomes
		// 3.14. DecimalFormat uses half-even rounding, and its decimal separator is always a dot.
		return Double.valueOf(decimalFormat.format(card));// format 返回的是字符串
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

	public String getName() {
		return name;
	}

	public String getMarket() {
		return market;
	}

	public void setHashMapList(List<HashMap<String, String>> hashMapList) {
		this.hashMapList = hashMapList;
	}

	public StkStateDateInFo getStkStateDateInFo() {
		return stkStateDateInFo;
	}

	public void setStkStateDateInFo(StkStateDateInFo stkStateDateInFo) {
		this.stkStateDateInFo = stkStateDateInFo;
	}

	/** F10 股东情况 */
	private ShareHolderInfo info = new ShareHolderInfo();
	/**
	 * shareHolderInfos feeds the sdltgd list and shInfos the jjcg list in initgd. Their setters
	 * replace the lists whole, so adapters built earlier keep the old lists.
	 */
	private List<ShareHolderInfo> shareHolderInfos = new ArrayList<ShareHolderInfo>();
	private List<ShareHolderInfo> shInfos = new ArrayList<ShareHolderInfo>();

	public ShareHolderInfo getInfo() {
		return info;
	}

	public void setInfo(ShareHolderInfo info) {
		this.info = info;
	}

	public List<ShareHolderInfo> getShareHolderInfos() {
		return shareHolderInfos;
	}

	public void setShareHolderInfos(List<ShareHolderInfo> sInfo) {
		this.shareHolderInfos = sInfo;
	}

	public List<ShareHolderInfo> getShInfos() {
		return shInfos;
	}

	public void setShInfos(List<ShareHolderInfo> sInfo) {
		this.shInfos = sInfo;
	}

	/**
	 * Returns the instance most recently set by onCreate, or null if none has been created yet.
	 */
	public static StockActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}

	/**
	 * Builds eight fixed F10 tiles in display order: profile, finance, operations, industry,
	 * shareholders, share capital, dividends, value. Each is marked with guid "-1" and none
	 * carries a link.
	 */
	private void initGridViewData() {
		StkNewsInfo stkNewsInfo1 = new StkNewsInfo();
		stkNewsInfo1.setTitle("公司简况");
		stkNewsInfo1.setGuid("-1");
		gridViewInfos.add(stkNewsInfo1);
		StkNewsInfo stkNewsInfo2 = new StkNewsInfo();
		stkNewsInfo2.setTitle("财务分析");
		stkNewsInfo2.setGuid("-1");
		gridViewInfos.add(stkNewsInfo2);
		StkNewsInfo stkNewsInfo3 = new StkNewsInfo();
		stkNewsInfo3.setTitle("经营分析");
		stkNewsInfo3.setGuid("-1");
		gridViewInfos.add(stkNewsInfo3);
		StkNewsInfo stkNewsInfo4 = new StkNewsInfo();
		stkNewsInfo4.setTitle("行业分析");
		stkNewsInfo4.setGuid("-1");
		gridViewInfos.add(stkNewsInfo4);
		StkNewsInfo stkNewsInfo5 = new StkNewsInfo();
		stkNewsInfo5.setTitle("股东情况");
		stkNewsInfo5.setGuid("-1");
		gridViewInfos.add(stkNewsInfo5);
		StkNewsInfo stkNewsInfo6 = new StkNewsInfo();
		stkNewsInfo6.setTitle("股本股改");
		stkNewsInfo6.setGuid("-1");
		gridViewInfos.add(stkNewsInfo6);
		StkNewsInfo stkNewsInfo7 = new StkNewsInfo();
		stkNewsInfo7.setTitle("分红扩股");
		stkNewsInfo7.setGuid("-1");
		gridViewInfos.add(stkNewsInfo7);
		StkNewsInfo stkNewsInfo8 = new StkNewsInfo();
		stkNewsInfo8.setTitle("价值分析");
		stkNewsInfo8.setGuid("-1");
		gridViewInfos.add(stkNewsInfo8);
	}
	/** 注册广播*/
	public void registerBoradcastReceiver() {
      
	    // Listens only for the "SocketMsg" action. If registration throws, the stack trace is
	    // printed and the screen keeps running without pushed updates.
	    IntentFilter myIntentFilter = new IntentFilter();
	    myIntentFilter.addAction("SocketMsg");
	    try{
	    	registerReceiver(mBroadcastReceiver, myIntentFilter);
	    }catch (Exception e){
	    	e.printStackTrace();
	    }
     }

}
