/*
 * Shows the detail screen for one stock. It reads the stock's name, code, current price, previous
 * price and market from the launching Intent, and fills the header with the price change and
 * percent change. It then sets up a two-page pager holding a time-share chart and a K-line chart.
 * Two lists are registered in the shared member cache under fixed keys, and two background
 * requests are started for intraday data and 100 daily bars. A controller receives this activity
 * and the pager, then handles the tab radio group and the return image.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureZixuanKlineCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureZixuanTimeCustRequest;
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.controllers.activity.ConjunctureZixuanActivityController;
import com.jalvirex.sidiinfo.tools.MyViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConjunctureZixuanActivity extends BasicActivity {
	private TextView stock_name_xq, stock_code_xq, current_price_xq;
	private ImageView img_direction_xq;
	private TextView zhangdie_xq;
	private TextView zhangfu_xq;
	private ImageView img_return_zixuan_xq;
	private RadioGroup rg_stock;
	private ImageView img_jia;
	private RadioGroup rg_zixuan_xq;
	private LayoutInflater lInflater;
	private MyViewPager conjuncyureZixuanViewPager;
	public List<View> conjuncyureListViews;
	public View timeShareView;
	public View kLineView;
	public View quoteView;
	public View fiveView;
	public View detailView;
	public View moneyView;
	public View tradeView;
	private ConjunctureZixuanActivityController conjunctureZixuanActivityController;
	private MyViewPager conjuncyureInfoViewPager;
	public List<View> conjuncyureInfoListViews;
	/**
	 * Process-wide cache singleton; the member cache taken from it is shared by key with any other
	 * code that reads the same keys.
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = (MemberCache) cache.getCache();

	protected void onDestroy() {
		super.onDestroy();
		// Pairs with MyApplication.add in onCreate, so the app-wide activity registry drops this
		// instance when it is destroyed.
		MyApplication.remove(this);
	}

	// 容器
	private List<RealTimeStock> conjunctureZixuanTimeList = new ArrayList<RealTimeStock>();
	/**
	 * These exact list instances are put in the member cache in onCreate; code that looks them up
	 * by key gets these objects, not copies made here.
	 */
	private List<DateLineStock> conjunctureZixuanKlineleList = new ArrayList<DateLineStock>();

	/** Called when the activity is first created. */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conjuncture_zixuan_activity);
		MyApplication.add(this);
		// Each onCreate registers the current instance's new, empty lists under the same two keys.
		memberCache.addCacheItem("conjunctureZixuanTimeList",
				conjunctureZixuanTimeList);
		memberCache.addCacheItem("conjunctureZixuanKlineleList",
				conjunctureZixuanKlineleList);
		// 上方股票信息
		stock_name_xq = (TextView) findViewById(R.id.stock_name_xq);
		stock_code_xq = (TextView) findViewById(R.id.stock_code_xq);
		current_price_xq = (TextView) findViewById(R.id.current_price_xq);
		img_direction_xq = (ImageView) findViewById(R.id.img_direction_xq);
		zhangdie_xq = (TextView) findViewById(R.id.zhangdie_xq);
		zhangfu_xq = (TextView) findViewById(R.id.zhangfu_xq);
		img_return_zixuan_xq = (ImageView) findViewById(R.id.img_return_zixuan_xq);
		rg_stock = (RadioGroup) findViewById(R.id.rg_stock);
		img_jia = (ImageView) findViewById(R.id.img_jia);
		rg_zixuan_xq = (RadioGroup) findViewById(R.id.rg_zixuan_xq);

		// 接收传入的股票信息
		Intent intent = this.getIntent();
		stock_name_xq.setText(intent.getStringExtra("stock_name"));

		String stock_code = intent.getStringExtra("stock_code");

		String current_price = intent.getStringExtra("current_price");

		String yesterday_price = intent.getStringExtra("yesterday_price");

		String market_code = intent.getStringExtra("market_code");

		// 计算涨跌
		double currentprice = Double.parseDouble(current_price);
		double yesterdayprice = Double.parseDouble(yesterday_price);

		double updown = currentprice - yesterdayprice;

		// Example: current 10.50, previous 10.00 gives updown 0.50 and zhangfu 5.0. A previous
		// price of 0 gives Infinity or NaN from double division, not an exception.
		double zhangfu = updown / yesterdayprice * 100;

		// Always prints two decimals, rounding half-even by default: 5.0 becomes "5.00" and -0.3
		// becomes "-0.30".
		DecimalFormat df = new DecimalFormat("0.00");
		stock_code_xq.setText(stock_code);
		// The current price is shown as the raw Intent string, while the change and percent are
		// reformatted.
		current_price_xq.setText(current_price);
		zhangdie_xq.setText(df.format(updown));
		zhangfu_xq.setText(df.format(zhangfu));

		// 动态布局的准备代码

		conjuncyureZixuanViewPager = (MyViewPager) findViewById(R.id.conjuncyure_zixuan_viewpager);
		lInflater = LayoutInflater.from(this);
		
		timeShareView = lInflater.inflate(R.layout.tschartview, null);
		kLineView = lInflater.inflate(R.layout.kchartview, null);
		// List order fixes the page indices: index 0 is the time-share view and index 1 is the
		// K-line view.
		conjuncyureListViews = new ArrayList<View>();
		conjuncyureListViews.add(timeShareView);
		conjuncyureListViews.add(kLineView);
		
		conjuncyureZixuanViewPager.setAdapter(new MyPagerAdapter(
				conjuncyureListViews));
		// Opens on page 0, the time-share chart.
		conjuncyureZixuanViewPager.setCurrentItem(0);

		// 分时数据请求
		Parameter param = new Parameter();
		param.addParameter("funcno", "20001");
		param.addParameter("version", "1");
		param.addParameter("stock_code", stock_code);
		param.addParameter("market", market_code);
		startTask(new ConjunctureZixuanTimeCustRequest(param));

		// 日K线数据请求
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20002");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", stock_code);
		parameter.addParameter("market", market_code);
		// Asks for 100 bars of type "day" for the same stock code and market as the intraday
		// request.
		parameter.addParameter("count", "100");
		parameter.addParameter("type", "day");

		// Both requests are started one after the other without waiting, so nothing here orders
		// their results.
		startTask(new ConjunctureZixuanKlineCustRequest(parameter));
		
		// 页面控制器
		conjunctureZixuanActivityController = new ConjunctureZixuanActivityController();
		// The activity and pager are given to the controller before any listener is registered, so
		// it has both by the time a view event reaches it.
		this.conjunctureZixuanActivityController.setConjunctureZixuanActivity(this);
		this.conjunctureZixuanActivityController.setConjuncyureZixuanViewPager(conjuncyureZixuanViewPager);
		registerListener(4, rg_zixuan_xq, this.conjunctureZixuanActivityController);
		registerListener(1, img_return_zixuan_xq, this.conjunctureZixuanActivityController);
	}


}
