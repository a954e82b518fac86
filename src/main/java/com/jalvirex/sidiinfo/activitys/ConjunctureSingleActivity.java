/*
 * Shows one stock's detail screen: a swipeable pager holding an intraday time-share chart and a
 * daily chart, plus a header of quote figures. onCreate reads the stock entity passed in the
 * intent, builds the two chart views, and starts one request for intraday data and one for the
 * last 100 daily bars. It then hands the pager, radio group and title-bar buttons to one shared
 * controller. initStockInfo fills the header straight from the passed entity, scales volume and
 * amounts into larger units, and colours figures red or green by sign. Getters expose the charts,
 * stock code, market and the select button to other classes.
 */
package com.jalvirex.sidiinfo.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.MyPagerAdapter;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureSingleKlineCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureSingleTimeCustRequest;
import com.jalvirex.sidiinfo.chart.DateLineStock;
import com.jalvirex.sidiinfo.chart.KChartView;
import com.jalvirex.sidiinfo.chart.RealTimeStock;
import com.jalvirex.sidiinfo.chart.TimeChartView;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjunctureSingleListActivityController;
import com.jalvirex.sidiinfo.controllers.conjunctureFragment.ConjuncyureSingleListActivityListviewController;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.tools.MyViewPager;
import com.jalvirex.sidiinfo.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个股票分时和日线
 * */
public class ConjunctureSingleActivity extends BasicActivity {

    DataCache cache =DataCache.getInstance();
    MemberCache memberCache =cache.getCache();
	/**
	 * Page order matters: index 0 is the time-share chart and index 1 the daily chart, and the
	 * pager adapter is built from this list in that order.
	 */
	private List<View> conjuncyureListViews;//用于存放分时和日线view
	private ConjunctureSingleListActivityController conjunctureSingleListActivityController;
	private ConjuncyureSingleListActivityListviewController conjuncyureSingleListActivityListviewController;

	private TimeChartView timeShareView;//分时
	private KChartView daykLineView;//日线

	private List<RealTimeStock> conjunctureSingleList =new ArrayList<RealTimeStock>();//单个股票分时
	private List<DateLineStock> conjunctureKlineleList =new ArrayList<DateLineStock>();//单个股票日线
	private RadioGroup rg_stock;
	private TextView but_ggtitlebar_refresh,but_ggtitlebar_select,but_ggtitlebar_stock;
	private ImageView img_return_single_xq,img_direction_xq,img_attention_xq,img_jia;
	/**
	 * The chart views are inflated separately rather than found in the activity layout, so these
	 * getters are the way other classes reach them.
	 */
	public KChartView getDaykLineView() {
		return daykLineView;
	}
	public TimeChartView getTimeShareView() {
		return timeShareView;
	}
	/**
	 * Market and stock code stay empty strings until onCreate copies them from the intent entity;
	 * both request parameter sets read them through these getters.
	 */
	public String getMarket() {
        return market;
    }
    public String getStockCode() {
        return stockCode;
    }
	private String stockCode="";
	private String market="";
	private MyViewPager conjuncyureViewPager;
	private LayoutInflater lInflater;

	public TextView getBut_ggtitlebar_select() {
		return but_ggtitlebar_select;
	}


	private FrameLayout maskLayer;
	
	
    /**
     * Pairs with MyApplication.add in onCreate; removal runs after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        MyApplication.remove(this);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.add(this);
		setContentView(R.layout.conjuncture_single_activity);

		but_ggtitlebar_refresh =(TextView)this.findViewById(R.id.but_ggtitlebar_refresh);
		but_ggtitlebar_select =(TextView)this.findViewById(R.id.but_ggtitlebar_select);
		but_ggtitlebar_stock =(TextView)this.findViewById(R.id.but_ggtitlebar_stock);
		rg_stock =(RadioGroup)this.findViewById(R.id.rg_gegu_xq);
		img_return_single_xq=(ImageView)this.findViewById(R.id.img_return_single_xq);


        // The launching intent must carry a ConjunctureSingleEntity under "tradeEntity", because
        // code and market are read from it at once and the same object fills the header at the end
        // of onCreate.
        ConjunctureSingleEntity entity =(ConjunctureSingleEntity) getIntent().getSerializableExtra("tradeEntity");
        stockCode =entity.getStock_code();
		market =entity.getMarket_code();
		
		conjuncyureViewPager=(MyViewPager) findViewById(R.id.conjuncyure_viewpager);//分时/日线切换的ViewPager
		lInflater=LayoutInflater.from(this);
		
		// The charts are inflated without a parent, so their XML root layout parameters are not
		// applied. Both start INVISIBLE, and nothing in this class sets them visible again.
		timeShareView=(TimeChartView) lInflater.inflate(R.layout.tschartview, null);
		daykLineView=(KChartView)lInflater.inflate(R.layout.kchartview, null);
		timeShareView.setVisibility(View.INVISIBLE);
		daykLineView.setVisibility(View.INVISIBLE);

		conjuncyureListViews=new ArrayList<View>();
		conjuncyureListViews.add(timeShareView);
		conjuncyureListViews.add(daykLineView);
		// Because pages follow the list order, setCurrentItem(0) opens on the time-share chart;
		// requestDisallowInterceptTouchEvent(true) asks the pager's parents not to intercept its
		// touch gestures.
		conjuncyureViewPager.setAdapter(new MyPagerAdapter(conjuncyureListViews));
		conjuncyureViewPager.setCurrentItem(0);
		conjuncyureViewPager.requestDisallowInterceptTouchEvent(true);
		conjuncyureViewPager.clearAnimation();//清除动画
		
		// Both requests are started here, before any controller is set up; only the time-share
		// request carries the whole entity besides code and market.
		Parameter param =new Parameter();
		param.addParameter("funcno", "20001");//单个股票分时
		param.addParameter("version", "1");
		param.addParameter("stock_code", getStockCode());
		param.addParameter("market", getMarket());
		param.addParameter("entity", entity);
		startTask(new ConjunctureSingleTimeCustRequest(param));
		
		Parameter parameter =new Parameter();
		parameter.addParameter("funcno", "20002");//单个股票日线
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", getStockCode());
		parameter.addParameter("market", getMarket());
		// The count of 100 combined with type day sets how many daily bars are asked for.
		parameter.addParameter("count", "100");
		parameter.addParameter("type", "day");
		startTask(new ConjunctureSingleKlineCustRequest(parameter));

		// This list-view controller only gets the activity reference; no listener is registered
		// for it on this screen.
		conjuncyureSingleListActivityListviewController=new ConjuncyureSingleListActivityListviewController();
		conjuncyureSingleListActivityListviewController.setConjunctureSingleActivity(this);

		// A single controller serves every listener below; it is given the radio group and the
		// pager so it can work with both the chart choice and the visible page.
		conjunctureSingleListActivityController=new ConjunctureSingleListActivityController();
		conjunctureSingleListActivityController.setConjunctureSingleActivity(this);
		conjunctureSingleListActivityController.setRg_stock(rg_stock);
		conjunctureSingleListActivityController.setConjuncyureViewPager(conjuncyureViewPager);
		registerListener(4, rg_stock, conjunctureSingleListActivityController);//日线/分时监听
		registerListener(1, img_return_single_xq, conjunctureSingleListActivityController);//返回监听
		registerListener(1, but_ggtitlebar_refresh, conjunctureSingleListActivityController);//刷新监听
		registerListener(1, but_ggtitlebar_select, conjunctureSingleListActivityController);//自选监听
		registerListener(1, but_ggtitlebar_stock, conjunctureSingleListActivityController);//个股监听
		// The header is filled synchronously from the intent entity, independent of the two
		// requests started above.
		initStockInfo(entity);//初始化数据

	}
	
	/**
     * 初始化数据
     * */
    public void initStockInfo(ConjunctureSingleEntity entity){
    	// Every header view is looked up again on each call. Views for high, open, volume and
    	// turnover keep their old text when the field is empty, while the others always get a
    	// value or "--".
    	TextView txt_title_xq = (TextView)findViewById(R.id.txt_title_xq);
		TextView tv_stockchart_openprice = (TextView)findViewById(R.id.tv_stockchart_ggopenprice);
		TextView tv_stockchart_currentprice = (TextView)findViewById(R.id.tv_stockchart_ggcurrentprice);
		TextView tv_stockchart_zhangfu = (TextView)findViewById(R.id.tv_stockchart_ggzhangfu);
		TextView tv_stockchart_maxprice = (TextView)findViewById(R.id.tv_stockchart_ggmaxprice);
		TextView tv_stockchart_ggtotal = (TextView)findViewById(R.id.tv_stockchart_ggtotal);
		TextView tv_stockchart_minprice = (TextView)findViewById(R.id.tv_stockchart_ggminprice);
		TextView tv_stockchart_ggturnover = (TextView)findViewById(R.id.tv_stockchart_ggturnover);
		TextView tv_stockchart_amount = (TextView)findViewById(R.id.tv_stockchart_ggamount);
		TextView tv_stockchart_totalvalue = (TextView)findViewById(R.id.tv_stockchart_totalvalue);
		TextView tv_stockchart_nw = (TextView)findViewById(R.id.tv_stockchart_nw);
		TextView tv_stockchart_flowvalue = (TextView)findViewById(R.id.tv_stockchart_flowvalue);
		TextView tv_stockchart_pe = (TextView)findViewById(R.id.tv_stockchart_pe);
		txt_title_xq.setText(entity.getStock_name());
		tv_stockchart_currentprice.setText(Tools.formatNumber(entity.getCurrent_price()));//现价
		// Change and percent default to "0" when empty; dChange parses the formatted change and
		// also decides the colours further down.
		String change = "0", priceChange = "0"; // 涨跌  涨跌幅
		if(!Utilities.isEmptyAsString(entity.getChange())){
			 change = Tools.formatNumber(entity.getChange());
		}
		if(!Utilities.isEmptyAsString(entity.getPriceChange())){
			 priceChange = Tools.formatPrecent(entity.getPriceChange());
		}
		// Only a strictly positive change gets a "+" on both strings, e.g. 0.35 becomes "+0.35";
		// zero or a negative value is shown as formatted.
		double dChange = Double.parseDouble(change);
		if (dChange > 0) {
			change = "+" + change;
			priceChange = "+" + priceChange;
		}
		tv_stockchart_zhangfu.setText("  "+change+"    "+priceChange);
		if(!Utilities.isEmptyAsString(entity.getZuiGaoJia())){
			tv_stockchart_maxprice.setText(Tools.formatNumber(entity.getZuiGaoJia()));
		}
		// The open price is always red, whatever its value.
		tv_stockchart_openprice.setTextColor(Color.rgb(255,0, 0));
		if(!Utilities.isEmptyAsString(entity.getOpening_price())){
			tv_stockchart_openprice.setText(Tools.formatNumber(entity.getOpening_price()));
		}
		try {
			double liang=0;
			if(!Utilities.isEmptyAsString(entity.getZongLiang())){
				 // Raw volume is divided by 10000 for the 万手 unit, e.g. 2500000 gives 250.0 before
				 // formatting; a parse failure is caught and leaves the view unchanged.
				 liang=Double.parseDouble(entity.getZongLiang()) / 10000d;
				tv_stockchart_ggtotal.setText(Tools.formatNumber(liang+"")+"万手");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both default to 0, so an empty low price is shown as 0, and with an empty open any
		// positive low compares as not lower and turns red.
		double di=0,open=0;
		if(!Utilities.isEmptyAsString(entity.getZuiDiJia())){
			 di=Double.parseDouble(entity.getZuiDiJia());
		}
		//最低价与开盘价比较
		try {
			if(!Utilities.isEmptyAsString(entity.getOpening_price())){
				 open=Double.parseDouble(entity.getOpening_price());
			}
			// A low below the open is green; an equal or higher low is red.
			if (di < open) {	
				tv_stockchart_minprice.setTextColor(Color.rgb(27,143,14));
			}else{
				tv_stockchart_minprice.setTextColor(Color.rgb(255,0, 0));
			}
			tv_stockchart_minprice.setText(Tools.formatNumber(di+""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(!Utilities.isEmptyAsString(entity.getTurnover())){
			tv_stockchart_ggturnover.setText(Tools.formatPrecent(entity.getTurnover()));
		}
		 double value=0;
		try {
			if(!Utilities.isEmptyAsString(entity.getTotal_amount())){
				 // The total amount is divided by 10^8 for the 亿 unit, e.g. 350000000 becomes 3.5;
				 // when empty, 0 is still written with the unit.
				 value=Double.parseDouble(entity.getTotal_amount())/100000000;
			}
			tv_stockchart_amount.setText(Tools.formatNumber(value+"")+"亿");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Zero or negative change colours both change and high price green; only a positive change
		// makes them red.
		if (dChange > 0) {
			tv_stockchart_zhangfu.setTextColor(Color.rgb(255,0, 0));
			tv_stockchart_maxprice.setTextColor(Color.rgb(255,0, 0));
		} else {
			tv_stockchart_zhangfu.setTextColor(Color.rgb(27,143,14));
			tv_stockchart_maxprice.setTextColor(Color.rgb(27,143,14));
		}
		try {
			double totalval = 0;
			if(!Utilities.isEmptyAsString(entity.getGdp())){
				totalval = Double.parseDouble(Utilities.isEmptyAsString(entity.getGdp())?"0.0":entity.getGdp());
			}
			// Total value that is missing, zero or negative shows "--"; a positive one is written
			// as raw double text without Tools.formatNumber.
			if(totalval<=0){
				tv_stockchart_totalvalue.setText("--");
			}else{
				tv_stockchart_totalvalue.setText(totalval+"");
			}
			double flowvalue = 0;
			if(!Utilities.isEmptyAsString(entity.getFlowvalue())){
				// Flow value uses the same 10^8 scaling as the amount but gets no unit suffix; an
				// empty field gives 0.
				flowvalue = Double.parseDouble(entity.getFlowvalue())/100000000;
			}
			tv_stockchart_flowvalue.setText(Tools.formatNumber(flowvalue+""));
			// This shares one try block with total value and flow value, so a parse failure in
			// either of those skips the P/E line too.
			tv_stockchart_pe.setText(Tools.formatNumber(entity.getPe() ));
		} catch (Exception e) {
			e.printStackTrace();
		}
		//每股净值
		try {
			double nw = 0;
			if(!Utilities.isEmptyAsString(entity.getNetW())){
				nw = Double.parseDouble(Utilities.isEmptyAsString(entity.getNetW())?"0":entity.getNetW());
			}
			// Net worth per share follows the total-value rule: empty, zero or negative shows
			// "--", otherwise the unformatted double.
			if(nw<=0){
				tv_stockchart_nw.setText("--");
			}else{
				tv_stockchart_nw.setText(nw+"");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
