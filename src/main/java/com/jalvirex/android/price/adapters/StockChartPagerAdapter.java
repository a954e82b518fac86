/*
 * Builds the four pages of a swipeable stock chart: page 0 shows the intraday time-sharing view,
 * with a different layout for StockActivity and StockDetailsActivity, and pages 1 to 3 show day,
 * week and month K-line charts. Drawing does no fetching. Each page reads what other code has
 * already put into the shared MemberCache under keys built from market and stock code, and from
 * that it shows the chart, a loading view, an error view or a no-data view. instantiateItem
 * reloads the cached PriceInfo before drawing, and getItemPosition makes the pager rebuild every
 * page on notifyDataSetChanged, so new cache contents appear. Tapping a page opens
 * BigStockChartActivity with the same data.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.LineEntity;
import cn.garnobex.androidcharts.entity.ListChartData;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.requests.MinXiRequest;
import com.jalvirex.android.price.requests.MinutePriceRequest;
import com.jalvirex.android.price.requests.WuDangRequest;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.StockUtil;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.DetailTimeSharingPlanView;
import com.jalvirex.android.price.views.KLineChartViewX;
import com.jalvirex.android.price.views.SingleStockView;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

public class StockChartPagerAdapter extends PagerAdapter {

	private Context mContext;
	/**
	 * Static, so every instance shares it and the most recently constructed adapter's Resources
	 * win; bindData reads the MA5 line color from it.
	 */
	private static Resources sResource;

	private String mStockCode;
	private String mMarket;
	/**
	 * Set to "StockActivity" or "StockDetailsActivity" from the context's type and left null for
	 * any other context. Nearly every branch tests it, so with null neither layout's child views
	 * are found or drawn.
	 */
	private String mActivityName;

	/**
	 * Process-wide cache that the activities fill; every page of this adapter reads its data from
	 * here rather than receiving it directly.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * Reloaded from the cache on each instantiateItem, then read by drawTimeSharingPlan and later
	 * by MyClickListener when a page is tapped.
	 */
	private PriceInfo price = null;

	/**
	 * Fixed after construction: index 0 is the time-sharing page and 1 to 3 are day, week and
	 * month; getCount returns its size.
	 */
	private List<View> viewList;

	/**
	 * Child views of page 0 are found lazily on the first drawTimeSharingPlan call and reused
	 * after that; which of them get set depends on mActivityName.
	 */
	private SingleStockView ssvSingleStockView;
	private DetailTimeSharingPlanView detailTimeSharingPlanView;
	private LinearLayout llFenshiView;
	private ArrayList<MinuteInfo> minuteInfoList;
	private ArrayList<MinXiInfo> minXiInfoList;
	private String date;
	private WuDangInfo wuDangInfo;
	/**
	 * Set true by drawTimeSharingPlan when the stock is delisted or state is 4; MyClickListener
	 * then opens the big chart without requiring minXiInfoList.
	 */
	private boolean tingPaiState;

	private View loadingView;
	private View llNoDataView;

	private ListView lvWudangSell;
	private ListView lvWudangBuy;

	/**
	 * Rows for the sell and buy list views, replaced along with new adapters on every
	 * setWuDangAdapter call.
	 */
	private List<SingleWuDangInfo> singleWuDangInfoList1;
	private List<SingleWuDangInfo> singleWuDangInfoList2;
	private SingleWuDangAdapter1 singleWuDangAdapter1;
	private SingleWuDangAdapter1 singleWuDangAdapter2;

	public StockChartPagerAdapter(Context context, String stockCode, String market) {

		sResource = context.getResources();
		mContext = context;

		mStockCode = stockCode;
		mMarket = market;

		// The activity type chooses the page-0 layout here and the cache keys and views used
		// later; a context of any other type matches neither branch.
		if (context instanceof StockDetailsActivity) {
			mActivityName = "StockDetailsActivity";
		} else if (context instanceof StockActivity) {
			mActivityName = "StockActivity";
		}
		viewList = new ArrayList<View>();

		LayoutInflater inflater = LayoutInflater.from(context);

		if ("StockActivity".equals(mActivityName)) {
			View fenshiView = LayoutInflater.from(context).inflate(R.layout.singlestockpage, null);
			viewList.add(fenshiView);
		} else if ("StockDetailsActivity".equals(mActivityName)) {
			View timeSharingPlan = LayoutInflater.from(context).inflate(R.layout.timesharingplan, null);
			viewList.add(timeSharingPlan);
		}

		// All three K-line pages share one layout; initKLine later fills each with the cache
		// series for its own period.
		View dayView = inflater.inflate(R.layout.stock_chart, null);
		viewList.add(dayView);
		View weekView = inflater.inflate(R.layout.stock_chart, null);
		viewList.add(weekView);
		View monthView = inflater.inflate(R.layout.stock_chart, null);
		viewList.add(monthView);
	}

	/**
	 * Styles and fills a K-line chart: font sizes by screen width, gray axes and grid, a longitude
	 * count by stick count, and MA5, MA10 and MA20 lines computed from the OHLC sticks. mContext
	 * must be a BasicActivity or the cast throws; when called from initKLine that exception is
	 * caught and printed.
	 */
	public void bindData(KLineChartViewX kLine, ArrayList<IStickEntity> vols, ArrayList<IStickEntity> ohlcs) {

		WindowManager wm = ((BasicActivity) mContext).getWindowManager();

		// 获得屏幕宽度
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		// Thresholds on the display width in pixels: for example a width of 720 falls in the
		// second branch and gets size 18, 1080 gets 26, and 1440 gets 35.
		if (width <= 480) {
			kLine.setLongitudeFontSize(15);
			kLine.setLatitudeFontSize(15);
			kLine.setAxisXTitleQuadrantHeight(20);
		} else if (width > 480 && width <= 720) {
			kLine.setLongitudeFontSize(18);
			kLine.setLatitudeFontSize(18);
			kLine.setAxisXTitleQuadrantHeight(20);
		} else if (width > 720 && width <= 1080) {
			kLine.setLongitudeFontSize(26);
			kLine.setLatitudeFontSize(26);
			kLine.setAxisXTitleQuadrantHeight(20);
		} else if (width > 1080) {
			kLine.setLongitudeFontSize(35);
			kLine.setLatitudeFontSize(35);
			kLine.setAxisXTitleQuadrantHeight(20);
		}

		kLine.setAxisXColor(Color.GRAY);
		kLine.setAxisYColor(Color.GRAY);
		kLine.setLatitudeColor(Color.GRAY);
		kLine.setLongitudeColor(Color.GRAY);
		kLine.setBorderColor(Color.GRAY);
		kLine.setLongitudeFontColor(Color.GRAY);
		kLine.setLatitudeFontColor(Color.GRAY);

		// For example 25 sticks give 2 longitude lines and 50 sticks give 3.
		if (ohlcs.size() < 20) {
			kLine.setLongitudeNum(1);
		} else if (ohlcs.size() < 30) {
			kLine.setLongitudeNum(2);
		} else {
			kLine.setLongitudeNum(3);
		}
		kLine.setDefaultNumber(50);
		// The display count and the maximum stick count both equal the list size, so every stick
		// passed in is shown at once; initKLine has already trimmed the list to at most 50.
		kLine.setDisplayNumber(ohlcs.size());
		kLine.setZoomBaseLine(0);
		kLine.setAxisXPosition(1);
		kLine.setAxisYPosition(4);
		kLine.setMaxSticksNum(ohlcs.size());
		kLine.setVolStickData(new ListChartData<IStickEntity>(vols));
		kLine.setStickData(new ListChartData<IStickEntity>(ohlcs));
		List<LineEntity<DateValueEntity>> lines = new ArrayList<LineEntity<DateValueEntity>>();

		LineEntity<DateValueEntity> line1 = new LineEntity<DateValueEntity>();
		line1.setTitle("MA5");
		line1.setLineColor(sResource.getColor(R.color.kline_red));
		// Each moving average is computed from the same ohlcs list that becomes the stick data, so
		// the lines stay aligned with the sticks.
		line1.setLineData(StockUtil.calcMA(ohlcs, 5));
		lines.add(line1);

		LineEntity<DateValueEntity> line2 = new LineEntity<DateValueEntity>();
		line2.setTitle("MA10");
		line2.setLineColor(Color.rgb(244, 190, 4));
		line2.setLineData(StockUtil.calcMA(ohlcs, 10));
		lines.add(line2);

		LineEntity<DateValueEntity> line3 = new LineEntity<DateValueEntity>();
		line3.setTitle("MA20");
		line3.setLineColor(Color.rgb(11, 164, 196));
		line3.setLineData(StockUtil.calcMA(ohlcs, 20));
		lines.add(line3);

		kLine.setLinesData(lines);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		// Only detaches the view; viewList keeps it, so the same View is added again when the page
		// comes back.
		container.removeView((View) object);

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// The PriceInfo cache key is prefixed with the activity name, so each activity reads its
		// own stored quote for this market and code.
		if ("StockActivity".equals(mActivityName)) {
			price = (PriceInfo) mCache.getCacheItem("StockActivityRequest" + mMarket + ":" + mStockCode);
		} else if ("StockDetailsActivity".equals(mActivityName)) {
			price = (PriceInfo) mCache.getCacheItem("StockDetailsActivityRequest" + mMarket + ":" + mStockCode);
		}

		// Views in viewList are reused, so each page is redrawn from the current cache every time
		// the pager instantiates it.
		switch (position) {
		case 0:
			drawTimeSharingPlan(viewList.get(0));
			break;
		case 1:
			initKLine(viewList.get(1), "day");
			break;
		case 2:
			initKLine(viewList.get(2), "week");
			break;
		case 3:
			initKLine(viewList.get(3), "month");
			break;
		}
		// The page View itself is returned as the key, and isViewFromObject matches it by
		// identity.
		container.addView(viewList.get(position));

		return viewList.get(position);

	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every item as changed makes the pager destroy and re-instantiate all pages
		// after notifyDataSetChanged, which is how newly cached data gets drawn.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Shows the loading view first, then switches to the chart if both cached series are
	 * non-empty, or to the error view if this period's error flag is 1. Any exception, including a
	 * ClassCastException from a cache entry of another type, is printed and leaves the loading
	 * view showing.
	 */
	private void initKLine(View kLineView, final String type) {
		try {
			// Cache keys are the market and stock code, the series name and the period, such as
			// "SH:600000|vols|day".
			ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|" + "vols" + "|" + type);
			ArrayList<IStickEntity> ohcls = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|" + "OHLC" + "|" + type);
			KLineChartViewX kLine = (KLineChartViewX) kLineView.findViewById(R.id.kl_chart);
			kLine.setVisibility(View.GONE);

			View llLoadingview = (View) kLineView.findViewById(R.id.ll_data_loading);
			llLoadingview.setVisibility(View.VISIBLE);
			View llLoadingErrorview = (View) kLineView.findViewById(R.id.ll_data_loading_error);
			llLoadingErrorview.setVisibility(View.GONE);
			// A tap anywhere on the page opens the full-screen chart for this period, identified
			// by the type string.
			kLineView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, BigStockChartActivity.class);
					intent.putExtra("kline", type);
					intent.putExtra("code", mStockCode);
					intent.putExtra("market", mMarket);
					intent.putExtra("mActivityName", mActivityName);
					mContext.startActivity(intent);
				}
			});
			// Both series must be present and non-empty before anything is drawn.
			if (vols != null && vols.size() > 0 && ohcls != null && ohcls.size() > 0) {
				ArrayList<IStickEntity> vols1 = new ArrayList<IStickEntity>();
				ArrayList<IStickEntity> ohcls1 = new ArrayList<IStickEntity>();

				// Only the last 50 sticks are shown in the small chart
				if (ohcls.size() > 50) {
					// Copies the last 50 entries by index from both lists using the length of
					// vols, so vols and ohcls must be the same length and aligned. For example,
					// with 120 sticks, indexes 70 to 119 are copied.
					for (int i = vols.size() - 50; i < vols.size(); i++) {
						vols1.add(vols.get(i));
						ohcls1.add(ohcls.get(i));
					}
					bindData(kLine, vols1, ohcls1);
				} else {
					bindData(kLine, vols, ohcls);
				}

				llLoadingview.setVisibility(View.GONE);
				kLine.setVisibility(View.VISIBLE);
			} else {
				// If the flag for this type was never cached, it reads as 0 and the loading view
				// stays showing.
				Integer stateKLine = mCache.getIntegerCacheItem("StockActivityError" + type);
				// If the cache ever returned null here, unboxing would throw a
				// NullPointerException, which the catch below prints.
				if (stateKLine == 1) {
					llLoadingview.setVisibility(View.GONE);
					llLoadingErrorview.setVisibility(View.VISIBLE);
					kLine.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills page 0 from the cached minute, minute-detail and five-level data. Its blocks run in
	 * order, and a later block can override visibility set by an earlier one: halted or delisted,
	 * five-level data, cached minute list, a one-entry list built from the quote, and finally
	 * error states 1 to 3.
	 */
	private void drawTimeSharingPlan(View tsp) {

		try {
			// The minute-detail, minute and five-level lists are keyed by market and code.
			minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList" + mMarket + ":" + mStockCode);
			minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + mMarket + ":" + mStockCode);
			// Unlike the lists, the date is cached under a fixed key with no market or code.
			date = mCache.getStringCacheItem("date");

			wuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo" + mMarket + ":" + mStockCode);

			// state is read from the shared key "state", which holds no stock code; 4 marks a
			// halt, and 1 to 3 lead to the no-data message below.
			Integer state;
			if (mCache.getCacheItem("state") == null) {
				state = 0;
			} else {
				state = (Integer) mCache.getIntegerCacheItem("state");
			}
			// Looked up only once; later calls reuse the stored views, since viewList always hands
			// back the same page-0 view.
			if (loadingView == null) {
				loadingView = (View) tsp.findViewById(R.id.ll_data_loading);
			}
			if (llNoDataView == null) {
				llNoDataView = (View) tsp.findViewById(R.id.ll_no_data);
			}
			if ("StockActivity".equals(mActivityName)) {
				if (llFenshiView == null) {
					llFenshiView = (LinearLayout) tsp.findViewById(R.id.ll_fenshi_view);
				}
				if (ssvSingleStockView == null) {
					ssvSingleStockView = (SingleStockView) llFenshiView.findViewById(R.id.ssv_single_stock_view); // 分时图
				}
				if (lvWudangSell == null) {
					lvWudangSell = (ListView) llFenshiView.findViewById(R.id.lv_wudang_sell); // 5-1
				}
				if (lvWudangBuy == null) {
					lvWudangBuy = (ListView) llFenshiView.findViewById(R.id.lv_wudang_buy); // 1-5
				}
			} else if ("StockDetailsActivity".equals(mActivityName)) {
				if (detailTimeSharingPlanView == null) {
					detailTimeSharingPlanView = (DetailTimeSharingPlanView) tsp.findViewById(R.id.dtsp_time_sharing_plan);
				}
			}
			// A halted or delisted stock still gets a drawn chart, built from an empty or
			// placeholder minute list plus the price, and the five-level rows are built with no
			// data.
			if (price != null && (StockTools.isDelist(price) || state == 4)) {
				tingPaiState = true;
				// StockActivity
				if ("StockActivity".equals(mActivityName)) {
					setWuDangAdapter(null);
					llFenshiView.setVisibility(View.VISIBLE);
					minuteInfoList = new ArrayList<MinuteInfo>();
					// The list stays empty when Utility.compareDate is true for 09:10:00 and false
					// for 09:28:00; in every other case it gets 240 null entries.
					if (Utility.compareDate(" 09:10:00") && !Utility.compareDate(" 09:28:00")) {
					} else {
						for (int i = 0; i < 240; i++) {
							minuteInfoList.add(null);
						}
					}
					ssvSingleStockView.setPriceInfo(price);
					ssvSingleStockView.setTingPaiState(true);
					ssvSingleStockView.setMinuteInfoList(minuteInfoList);
					llFenshiView.setOnClickListener(new MyClickListener());
					lvWudangBuy.setOnItemClickListener(new OnLvItemClickListener());
					lvWudangSell.setOnItemClickListener(new OnLvItemClickListener());
					loadingView.setVisibility(View.GONE);
					llNoDataView.setVisibility(View.GONE);
				} else if ("StockDetailsActivity".equals(mActivityName)) {

				}

			}

			// The five-level list views and llFenshiView are looked up only in StockActivity, so
			// this block runs only there.
			if (wuDangInfo != null && "StockActivity".equals(mActivityName)) {

				// Real five-level data replaces the empty rows set by the halted branch above.
				setWuDangAdapter(wuDangInfo);
				loadingView.setVisibility(View.GONE);
				llNoDataView.setVisibility(View.GONE);
				llFenshiView.setVisibility(View.VISIBLE);
			}

			// A current price of 0 keeps this block from running, so the loading view stays
			// showing unless another block hides it.
			if (minuteInfoList != null && price != null && 0 != price.getNow()) {

				loadingView.setVisibility(View.GONE);
				llNoDataView.setVisibility(View.GONE);
				if ("StockActivity".equals(mActivityName)) {

					ssvSingleStockView.setMinuteInfoList(minuteInfoList);
					ssvSingleStockView.setPriceInfo(price);
					llFenshiView.setVisibility(View.VISIBLE);
					llFenshiView.setOnClickListener(new MyClickListener());
					lvWudangBuy.setOnItemClickListener(new OnLvItemClickListener());
					lvWudangSell.setOnItemClickListener(new OnLvItemClickListener());
				} else if ("StockDetailsActivity".equals(mActivityName)) {

					detailTimeSharingPlanView.setMinuteInfoList(minuteInfoList);
					detailTimeSharingPlanView.setPriceInfo(price);
					detailTimeSharingPlanView.setVisibility(View.VISIBLE);
					tsp.setOnClickListener(new MyClickListener());
				}
			}

			// Runs only when isTimeState is false, no minute list is available, and the quote
			// shows a positive price and volume. A volume or amount string that is not numeric
			// throws here and is caught by the outer catch.
			if (!StockTools.isTimeState() && minuteInfoList == null && price != null && price.getNow() > 0 && Double.valueOf(price.getVolume()) > 0) {
				// 1 分钟线
				minuteInfoList = new ArrayList<MinuteInfo>();

				double nowPrice = price.getNow();
				double volume2 = Double.valueOf(price.getVolume());
				double price2 = Double.valueOf(price.getAmount()) / Double.valueOf(price.getVolume());

				String date = DateUtil.getDate(3);
				// The single entry uses the quote's current price and the date from
				// DateUtil.getDate(3); the other arguments are fixed values.
				MinuteInfo minuteInfo = new MinuteInfo(date, 570, nowPrice, 0.0, 13000.0 + volume2);
				minuteInfoList.add(minuteInfo);

				if ("StockDetailsActivity".equals(mActivityName)) {
					detailTimeSharingPlanView.setMinuteInfoList(minuteInfoList);
					detailTimeSharingPlanView.setPriceInfo(price);
					detailTimeSharingPlanView.setVisibility(View.VISIBLE);
					tsp.setOnClickListener(new MyClickListener());
				} else if ("StockActivity".equals(mActivityName)) {
					ssvSingleStockView.setMinuteInfoList(minuteInfoList);
					ssvSingleStockView.setPriceInfo(price);
					llFenshiView.setVisibility(View.VISIBLE);
					llFenshiView.setOnClickListener(new MyClickListener());
					lvWudangBuy.setOnItemClickListener(new OnLvItemClickListener());
					lvWudangSell.setOnItemClickListener(new OnLvItemClickListener());
				}

			}

			// Error states replace whatever was shown before with the no-data view and its fixed
			// message.
			if (state == 1 || state == 2 || state == 3) {
				loadingView.setVisibility(View.VISIBLE);
				llNoDataView.setVisibility(View.GONE);
				if (NetUtil.isNetworkAvailable(mContext) == false) {
				}

				TextView noDataInfo = (TextView) tsp.findViewById(R.id.tv_no_data_info);

				tsp.setOnClickListener(new MyClickListener());
				noDataInfo.setText("暂时无法获取数据");

				// Removing "state" makes the next draw read it as 0, so the no-data view is not
				// forced again unless other code sets the key anew.
				mCache.remove("state");
				loadingView.setVisibility(View.GONE);
				llNoDataView.setVisibility(View.VISIBLE);

			}

		} catch (Exception e) {
			Logger.info(this.getClass(), "画分时图异常!", e);
		}

	}

	/**
	 * Builds five sell rows ordered 卖5 down to 卖1 and five buy rows ordered 买1 to 买5, each
	 * wrapping the same WuDangInfo, and sets fresh adapters on the two list views. Passing null,
	 * as the halted branch does, gives rows with no data object. lvWudangSell and lvWudangBuy must
	 * already be found, which drawTimeSharingPlan does only for StockActivity.
	 */
	private void setWuDangAdapter(WuDangInfo wuDangObject) {

		singleWuDangInfoList1 = new ArrayList<SingleWuDangInfo>();
		SingleWuDangInfo info15 = new SingleWuDangInfo("卖5", wuDangObject);
		SingleWuDangInfo info14 = new SingleWuDangInfo("卖4", wuDangObject);
		SingleWuDangInfo info13 = new SingleWuDangInfo("卖3", wuDangObject);
		SingleWuDangInfo info12 = new SingleWuDangInfo("卖2", wuDangObject);
		SingleWuDangInfo info11 = new SingleWuDangInfo("卖1", wuDangObject);
		singleWuDangInfoList1.add(info15);
		singleWuDangInfoList1.add(info14);
		singleWuDangInfoList1.add(info13);
		singleWuDangInfoList1.add(info12);
		singleWuDangInfoList1.add(info11);

		SingleWuDangInfo info21 = new SingleWuDangInfo("买1", wuDangObject);
		SingleWuDangInfo info22 = new SingleWuDangInfo("买2", wuDangObject);
		SingleWuDangInfo info23 = new SingleWuDangInfo("买3", wuDangObject);
		SingleWuDangInfo info24 = new SingleWuDangInfo("买4", wuDangObject);
		SingleWuDangInfo info25 = new SingleWuDangInfo("买5", wuDangObject);
		singleWuDangInfoList2 = new ArrayList<SingleWuDangInfo>();
		singleWuDangInfoList2.add(info21);
		singleWuDangInfoList2.add(info22);
		singleWuDangInfoList2.add(info23);
		singleWuDangInfoList2.add(info24);
		singleWuDangInfoList2.add(info25);

		singleWuDangAdapter1 = new SingleWuDangAdapter1(singleWuDangInfoList1, mContext);
		singleWuDangAdapter2 = new SingleWuDangAdapter1(singleWuDangInfoList2, mContext);
		lvWudangSell.setAdapter(singleWuDangAdapter1);
		lvWudangBuy.setAdapter(singleWuDangAdapter2);

	}

	/**
	 * Restarts loading with request parameters cached under fixed keys: StockActivity starts the
	 * minute, minute-detail and five-level requests, and StockDetailsActivity starts only the
	 * minute request. Nothing starts when "minuteParameter" is absent, and exceptions are logged
	 * with an empty message.
	 */
	class RefreshDataClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				Parameter minuteParameter = (Parameter) mCache.getCacheItem("minuteParameter");
				if (minuteParameter != null) {
					if ("StockActivity".equals(mActivityName)) {
						Parameter minxiParameter = (Parameter) mCache.getCacheItem("minxiParameter");
						Parameter wudangParameter = (Parameter) mCache.getCacheItem("wudangParameter");
						if (mContext instanceof StockActivity) {

							StockActivity stockActivity = (StockActivity) mContext;
							stockActivity.startTask(new MinutePriceRequest(minuteParameter, mContext));
							stockActivity.startTask(new MinXiRequest(minxiParameter));
							stockActivity.startTask(new WuDangRequest(wudangParameter));
						}
					} else if ("StockDetailsActivity".equals(mActivityName)) {
						if (mContext instanceof StockDetailsActivity) {

							StockDetailsActivity detailsActivity = (StockDetailsActivity) mContext;
							detailsActivity.startTask(new MinutePriceRequest(minuteParameter, mContext));
						}
					}

				}

			} catch (Exception e) {
				Logger.info(StockChartPagerAdapter.class, "");
			}

		}
	}

	/**
	 * Opens BigStockChartActivity for the time-sharing page with the data held in this adapter's
	 * fields. The wuDangInfo and minute-list extras are keyed with market and code, while
	 * minXiInfoList uses a fixed key, and the receiving activity must read the same keys. In
	 * StockActivity a halted stock needs only the price and minute list, otherwise minXiInfoList
	 * too; StockDetailsActivity never sends minXiInfoList.
	 */
	class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if ("StockActivity".equals(mActivityName)) {
				if (tingPaiState) {
					if (price != null && minuteInfoList != null) {
						Intent intent = new Intent(mContext, BigStockChartActivity.class);
						intent.putExtra("date", date);
						intent.putExtra("code", mStockCode);
						intent.putExtra("market", mMarket);
						intent.putExtra("mActivityName", mActivityName);
						intent.putExtra("wuDangInfo" + mMarket + ":" + mStockCode, wuDangInfo);
						intent.putParcelableArrayListExtra("minuteInfoList" + mMarket + ":" + mStockCode, minuteInfoList);
						intent.putParcelableArrayListExtra("minXiInfoList", minXiInfoList);
						mContext.startActivity(intent);
					}
				} else {
					if (price != null && minuteInfoList != null && minXiInfoList != null) {
						Intent intent = new Intent(mContext, BigStockChartActivity.class);
						intent.putExtra("date", date);
						intent.putExtra("code", mStockCode);
						intent.putExtra("market", mMarket);
						intent.putExtra("mActivityName", mActivityName);
						intent.putExtra("wuDangInfo" + mMarket + ":" + mStockCode, wuDangInfo);
						intent.putParcelableArrayListExtra("minuteInfoList" + mMarket + ":" + mStockCode, minuteInfoList);
						intent.putParcelableArrayListExtra("minXiInfoList", minXiInfoList);
						mContext.startActivity(intent);
					}
				}
			} else if ("StockDetailsActivity".equals(mActivityName)) {
				if (price != null && minuteInfoList != null) {
					Intent intent = new Intent(mContext, BigStockChartActivity.class);
					intent.putExtra("date", date);
					intent.putExtra("code", mStockCode);
					intent.putExtra("market", mMarket);
					intent.putExtra("mActivityName", mActivityName);
					intent.putExtra("wuDangInfo" + mMarket + ":" + mStockCode, wuDangInfo);
					intent.putParcelableArrayListExtra("minuteInfoList" + mMarket + ":" + mStockCode, minuteInfoList);
					mContext.startActivity(intent);
				}
			}
		}
	}

	class OnLvItemClickListener implements AdapterView.OnItemClickListener {

		private Intent intent;

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	}

}
