/*
 * Shows one stock's detail screen with a two-page pager holding a time chart and a daily K-line
 * chart. onCreate registers with MyApplication and caches fresh empty lists for the two chart data
 * sets. It reads the stock and market codes from the intent and starts the time request (funcno
 * 20001) and the daily K-line request (funcno 20002). The pager, radio buttons and this activity
 * are handed to a ConjunctureDapanActivityController for clicks and tab changes. Quote fields are
 * then copied from the intent into a ConjunctureDapanEntity and rendered by initStockInfo, which
 * formats the values and colours rises red and all other cases green. Getters expose the chart
 * views, mask layer and codes.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureDapanKlineCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureDapanTimeCustRequest;
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.chart.KChartView;
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.chart.TimeChartView;
import com.jalvirex.sidiinfo.controllers.activity.ConjunctureDapanActivityController;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.tools.MyViewPager;
import com.jalvirex.sidiinfo.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class ConjunctureDapanActivity extends BasicActivity {

	private MyViewPager conjuncyureDapanViewPager;
	/**
	 * Page order matters: index 0 is the time view and index 1 the daily K-line view, and
	 * setCurrentItem(0) relies on that order to open on the time chart.
	 */
	public List<View> conjuncyureListViews;// Tab对应的页面视图
	private LayoutInflater lInflater;

	private TimeChartView timeShareView;
	private KChartView daykLineView;
	private FrameLayout maskLayer;
	private View loadingView;
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	private RadioGroup rg_dapan_xq;
	private RadioButton rb_fenshi_dapan, rb_daykline_dapan, rb_weekkline_dapan,
			rb_monthkline_dapan;
	private ConjunctureDapanActivityController conjunctureDapanActivityController;
	/**
	 * onCreate caches both lists under fixed keys each time it runs, without first checking for an
	 * existing entry.
	 */
	private List<RealTimeStock> conjunctureDapanTimeList = new ArrayList<RealTimeStock>();
	private List<DateLineStock> conjunctureDapanKlineleList = new ArrayList<DateLineStock>();
	private ImageView img_return_dapan_xq;
	private TextView but_dptitlebar_refresh;
	private TextView but_dptitlebar_select;
	
	/**
	 * Empty until onCreate copies the intent extras; they become null if the intent lacks
	 * stock_code or market_code.
	 */
	private String stockCode = "";
	private String marke = "";
	public KChartView getDaykLineView() {
		return daykLineView;
	}

	public TimeChartView getTimeChartView() {
		return timeShareView;
	}

	public String getMarke() {
		return marke;
	}

	public String getStockCode() {
		return stockCode;
	}

	public FrameLayout getMaskLayer() {
		return maskLayer;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.remove(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conjuncture_dapan_activity);
		// Paired with MyApplication.remove in onDestroy.
		MyApplication.add(this);
		memberCache.addCacheItem("conjunctureDapanTimeList",
				conjunctureDapanTimeList);
		memberCache.addCacheItem("conjunctureDapanKlineleList",
				conjunctureDapanKlineleList);

		img_return_dapan_xq = (ImageView) findViewById(R.id.img_return_dapan_xq);

		// This field is bound to the view with id rg_stock.
		rg_dapan_xq = (RadioGroup) findViewById(R.id.rg_stock);

		rb_fenshi_dapan = (RadioButton) findViewById(R.id.rb_fenshi_dapan);
		rb_daykline_dapan = (RadioButton) findViewById(R.id.rb_daykline_dapan);
		but_dptitlebar_refresh = (TextView) findViewById(R.id.but_dptitlebar_refresh);
		but_dptitlebar_select = (TextView) findViewById(R.id.but_dptitlebar_select);
		
		Intent intent = getIntent();
		String stock_code = intent.getStringExtra("stock_code");
		String market_code = intent.getStringExtra("market_code");
		stockCode = stock_code;
		marke = market_code;
		conjuncyureDapanViewPager = (MyViewPager) findViewById(R.id.conjuncyure_dapan_viewpager);// 实例化ViewPager，配置对应Adapter
		lInflater = LayoutInflater.from(this);

		// Both charts are inflated from their own layouts with no parent and exist only as pager
		// pages, not in the activity layout.
		timeShareView = (TimeChartView) lInflater.inflate(R.layout.tschartview,
				null);
		daykLineView = (KChartView) lInflater
				.inflate(R.layout.kchartview, null);
		// Both charts start invisible, and this class never makes them visible again.
		daykLineView.setVisibility(View.INVISIBLE);
		timeShareView.setVisibility(View.INVISIBLE);
		conjuncyureListViews = new ArrayList<View>();
		conjuncyureListViews.add(timeShareView);
		conjuncyureListViews.add(daykLineView);
		conjuncyureDapanViewPager.setAdapter(new MyPagerAdapter(
				conjuncyureListViews));

		conjuncyureDapanViewPager.setCurrentItem(0);
		// Asks the pager's parents not to intercept its touch events, so an enclosing scrolling
		// view doesn't take over drags on the charts.
		conjuncyureDapanViewPager.requestDisallowInterceptTouchEvent(true);
		conjuncyureDapanViewPager.clearAnimation();
		
		// 获取时间线图片数据
		Parameter param = new Parameter();
		// Both requests read the codes through the getters, which is why stockCode and marke are
		// assigned before this point.
		param.addParameter("funcno", "20001");
		param.addParameter("version", "1");
		param.addParameter("stock_code", getStockCode());
		param.addParameter("market", getMarke());
		startTask(new ConjunctureDapanTimeCustRequest(param)
				);
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20002");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", getStockCode());
		parameter.addParameter("market", getMarke());
		// On top of the time request's parameters, the K-line request adds count 100 and type day.
		parameter.addParameter("count", "100");
		parameter.addParameter("type", "day");

		startTask(new ConjunctureDapanKlineCustRequest(parameter)
				);

		// The controller gets every view and this activity through its setters before it is
		// registered as their listener.
		conjunctureDapanActivityController = new ConjunctureDapanActivityController();
		conjunctureDapanActivityController
				.setConjuncyureDapanViewPager(conjuncyureDapanViewPager);
		conjunctureDapanActivityController.setRb_fenshi_dapan(rb_fenshi_dapan);
		conjunctureDapanActivityController
				.setRb_daykline_dapan(rb_daykline_dapan);
		conjunctureDapanActivityController
				.setRb_weekkline_dapan(rb_weekkline_dapan);
		conjunctureDapanActivityController
				.setRb_monthkline_dapan(rb_monthkline_dapan);
		conjunctureDapanActivityController
				.setConjunctureDapanActivity(ConjunctureDapanActivity.this);
		// The radio group uses event code 4, while the clickable views use code 1.
		registerListener(4, rg_dapan_xq,
				conjunctureDapanActivityController);
		registerListener(1, img_return_dapan_xq,
				conjunctureDapanActivityController);
		registerListener(1, but_dptitlebar_refresh,
				conjunctureDapanActivityController);
		registerListener(1, but_dptitlebar_select,
				conjunctureDapanActivityController);
		
		
		// The header quote values come from intent extras as strings, not from the requests, so
		// they show what the launching screen passed.
		ConjunctureDapanEntity entity = new ConjunctureDapanEntity();
		entity.setStock_name(intent.getStringExtra("stock_name"));
		entity.setStock_code(intent.getStringExtra("stock_code"));
		entity.setCurrent_price(intent.getStringExtra("current_price"));
		entity.setZuiGaoJia(intent.getStringExtra("zuiGaoJia"));
		entity.setZuiDiJia(intent.getStringExtra("zuiDiJia"));
		entity.setOpening_price(intent.getStringExtra("opening_price"));
		entity.setYesterday_price(intent.getStringExtra("yesterday_price"));
		entity.setTotal_amount(intent.getStringExtra("total_amount"));
		entity.setZongLiang(intent.getStringExtra("zongliang"));
		entity.setMarket_code(intent.getStringExtra("market_code"));
		entity.setChange(intent.getStringExtra("change"));
		entity.setPriceChange(intent.getStringExtra("pricechange"));
		entity.setTurnover(intent.getStringExtra("turnover"));
		entity.setPe(intent.getStringExtra("pe"));
		entity.setNetW(intent.getStringExtra("netw"));
		entity.setGdp(intent.getStringExtra("gdp"));
		entity.setFlowvalue(intent.getStringExtra("flowvalue"));
		initStockInfo(entity);
	}

	/**
	 * 设置股票信息
	 */
	public void initStockInfo(ConjunctureDapanEntity stockInfo) {

		// Each field is formatted in its own try block, so one bad or missing value leaves only
		// that TextView unchanged and the rest still render.
		TextView txt_title_xq = (TextView) ConjunctureDapanActivity.this
				.findViewById(R.id.txt_title_xq);
		txt_title_xq.setText(stockInfo.getStock_name());
		// 最新价格
		TextView tv_stockchart_currentprice = (TextView) ConjunctureDapanActivity.this
				.findViewById(R.id.tv_stockchart_currentprice);
		try {
			tv_stockchart_currentprice.setText(Tools.formatNumber(stockInfo
					.getCurrent_price()));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		TextView tv_stockchart_zhangfu = (TextView) ConjunctureDapanActivity.this
				.findViewById(R.id.tv_stockchart_zhangfu);

		// Stays 0.0 if the change fails to parse, which later selects the green colours.
		double dChange = 0.0;
		try {
			String change = Tools.formatNumber(stockInfo.getChange());
			String priceChange = Tools.formatPrecent(stockInfo
					.getPriceChange());

			// The already formatted change is parsed, so the sign matches the displayed text; e.g.
			// 1.5 gets a leading plus on both values, while 0 or negative values keep their own
			// text.
			dChange = Double.parseDouble(change);
			if (dChange > 0) {
				change = "+" + change;
				priceChange = "+" + priceChange;
			}
			tv_stockchart_zhangfu.setText("  " + change + "    " + priceChange);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// 最高价
		TextView tv_stockchart_maxprice = (TextView) ConjunctureDapanActivity.this
				.findViewById(R.id.tv_stockchart_maxprice);
		try {
			tv_stockchart_maxprice.setText(Tools.formatNumber(stockInfo
					.getZuiGaoJia()));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// 今开
		TextView tv_stockchart_openprice = (TextView) ConjunctureDapanActivity.this
				.findViewById(R.id.tv_stockchart_openprice);
		// The opening price is red whatever its value.
		tv_stockchart_openprice.setTextColor(Color.rgb(255, 0, 0));
		try {
			tv_stockchart_openprice.setText(Tools.formatNumber(stockInfo
					.getOpening_price()));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// 最低价
		TextView tv_stockchart_minprice = (TextView) ConjunctureDapanActivity.this
				.findViewById(R.id.tv_stockchart_minprice);
		try {
			// The low price is compared with the opening price: a low below the open is green, and
			// an equal or higher low is red; e.g. low 9.8 with open 10.0 is green.
			double min = Double.parseDouble(stockInfo.getZuiDiJia());
			double open = Double.parseDouble(stockInfo.getOpening_price());
			if (min < open) {
				tv_stockchart_minprice.setTextColor(Color.rgb(27, 143, 14));
			} else {
				tv_stockchart_minprice.setTextColor(Color.rgb(255, 0, 0));
			}
			// The parsed double is turned back into a string by concatenation before formatting,
			// e.g. 9.8 becomes "9.8".
			tv_stockchart_minprice.setText(Tools.formatNumber(min + ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 成交额
		TextView tv_stockchart_amount = (TextView) ConjunctureDapanActivity.this
				.findViewById(R.id.tv_stockchart_amount);
		;
		try {
			// The amount is divided by 100000000 and shown with the 亿 suffix; e.g. 250000000
			// becomes 2.5 before formatting.
			double dTotalValue = Double.parseDouble(stockInfo
					.getTotal_amount()) / 100000000;
			tv_stockchart_amount.setText(Tools.formatNumber(dTotalValue + "")
					+ "亿");
			// 涨跌及最高价颜色：上涨为红，否则为绿
			if (dChange > 0) {
				tv_stockchart_zhangfu.setTextColor(Color.rgb(255, 0, 0));
				tv_stockchart_maxprice.setTextColor(Color.rgb(255, 0, 0));
			} else {
				tv_stockchart_zhangfu.setTextColor(Color.rgb(27, 143, 14));
				tv_stockchart_maxprice.setTextColor(Color.rgb(27, 143, 14));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
