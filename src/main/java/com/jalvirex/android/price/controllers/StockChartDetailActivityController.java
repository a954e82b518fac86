/*
 * Routes user input on the large stock chart screen to that screen. register attaches this object
 * as a click, checked-change, radio-group or page-change listener, chosen by a type code, and each
 * callback then acts on the hosting activity it gets from getContext. Chart toggle buttons swap
 * between the time-line and K-line layouts. A time-line toggle either builds the chart from cached
 * minute, detail and five-level data or asks the activity to query that data; a K-line toggle
 * prepares a day, week or month K-line. The radio group and view pager are kept in step, so the
 * radio buttons and pager must be passed in through the setters before those callbacks fire.
 */
package com.jalvirex.android.price.controllers;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;

public class StockChartDetailActivityController extends ListenerControllerAdapter implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener ,ViewPager.OnPageChangeListener{
	private BigStockChartActivity mActivity;
	public static final int ON_RADIO_BUTTON_CHECKED_CHANGE = 1;
	public static final int ON_PAGE_CHANGE = 2;
	private ArrayList<MinuteInfo> minuteInfoList;
	private PriceInfo priceInfo;
	private ArrayList<MinXiInfo> minXiInfoList;
	private WuDangInfo wuDangInfo;
	/**
	 * Tabs for the right-hand pager: onPageSelected checks one of these for each page index from 0
	 * to 2, while the radio-group callback maps only the first two to pages.
	 */
	private RadioButton mRbWudang, mRbMinxi, mRbFenjia;
	private ViewPager mVpSingleStockRight;
	/**
	 * Name of the screen that opened this one; it decides which cache key holds the price info and
	 * which data must be cached before the time-line chart is built.
	 */
	private String mActivityName;
	public LinearLayout fenShiDataLoading;
	/**
	 * Taken once from the shared data cache when the controller is created; every cache read in
	 * this class goes through it.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	@Override
	public void register(int listenerType, View view) {
		// Each case casts the view to its listener's widget type, so a code paired with the wrong
		// kind of view throws ClassCastException; unknown codes attach nothing.
		switch (listenerType) {
		case 7974913: // click listener
			view.setOnClickListener(this);
			break;
		case 7974914: // checked-change listener
			((CompoundButton) view).setOnCheckedChangeListener(this);
			break;
		case ON_RADIO_BUTTON_CHECKED_CHANGE: 
			((RadioGroup) view).setOnCheckedChangeListener(this);
			break;
		case ON_PAGE_CHANGE:
			((ViewPager) view).setOnPageChangeListener(this);
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The activity is looked up again on every callback rather than kept from registration.
		mActivity = (BigStockChartActivity) getContext();
		switch (v.getId()) {
		case R.id.ibtn_close:// 返回
			mActivity.finish();
			break;
		}
		switch (v.getId()) {
		case R.id.close:
			break;
		}

	}
	
	/**
	 * 0 shows the time-line layout and hides the K-line layout, 1 does the reverse, and any other
	 * value leaves both unchanged.
	 */
	private void switchView(int viewType) {
		mActivity = (BigStockChartActivity) getContext();
		switch(viewType){
		case 0:
			mActivity.vTimeLineLayout.setVisibility(View.VISIBLE);
			mActivity.vKLineLayout.setVisibility(View.GONE);
			break;
		case 1:
			mActivity.vTimeLineLayout.setVisibility(View.GONE);
			mActivity.vKLineLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		mActivity = (BigStockChartActivity) getContext();
		// Only the newly checked button acts; the callback for the button being unchecked does
		// nothing.
		if (isChecked) {
			// 展示分时数据
			if (buttonView.getId() == R.id.rb_time_division) {
				//切换线图
				switchView(0);

				// Minute, detail and five-level entries are keyed by market and code, e.g.
				// "minuteInfoList" + "1" + ":" + "600000".
				minuteInfoList = (ArrayList<MinuteInfo>) mCache
						.getCacheItem("minuteInfoList" + mActivity.market + ":"
								+ mActivity.code);
				minXiInfoList = (ArrayList<MinXiInfo>) mCache
						.getCacheItem("minXiInfoList"
								+ mActivity.market + ":" + mActivity.code);
				wuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo"
						+ mActivity.market + ":" + mActivity.code);
				// For any other screen name, the cache fields are refreshed but nothing is drawn
				// or queried.
				if ("StockDetailsActivity".equals(mActivityName)) {
					priceInfo = (PriceInfo) mCache
							.getCacheItem("StockDetailsActivityRequest"
									+ mActivity.market + ":" + mActivity.code);
					if (minuteInfoList != null && priceInfo != null) {
						mActivity.initData();
					} else {
						mActivity.queryFenShiData();
					}
				} else if ("StockActivity".equals(mActivityName)) {
					priceInfo = (PriceInfo) mCache
							.getCacheItem("StockActivityRequest"
									+ mActivity.market + ":" + mActivity.code);
					// When the three lists are cached but the price info is not, neither branch
					// runs.
					if (minuteInfoList != null && minXiInfoList != null
							&& wuDangInfo != null && priceInfo != null) {
						mActivity.initData();
					} else if (minuteInfoList == null || minXiInfoList == null
							|| wuDangInfo == null) {
						// If any one of the three is missing, all three queries are issued,
						// including those whose data is already cached.
						mActivity.queryFenShiData();
						mActivity.queryMinXi();
						mActivity.queryWuDang();
					}
				}
			}
			// 展示日K数据
			if (buttonView.getId() == R.id.rb_day_k) {
				//切换K线
				switchView(1);
				
				mActivity.kLineType = "day";
				mActivity.initKLine(mActivity.getKlMain(),"day");
				// Data is bound only when the launching intent carried a "kline" extra;
				// postInvalidate then schedules a redraw of the main K-line view either way.
				if(mActivity.getIntent().getExtras().containsKey("kline")){
					mActivity.bindData();
				}
				mActivity.getKlMain().postInvalidate();
			}
			// 展示月K数据
			if (buttonView.getId() == R.id.rb_month_k) {
				//切换K线
				switchView(1);
				
				mActivity.kLineType = "month";
				mActivity.initKLine(mActivity.getKlMain(),"month");
				if(mActivity.getIntent().getExtras().containsKey("kline")){
					mActivity.bindData();
				}
				mActivity.getKlMain().postInvalidate();
			}
			// 展示周K数据
			if (buttonView.getId() == R.id.rb_week_k) {
				//切换K线
				switchView(1);
				
				mActivity.kLineType = "week";
				mActivity.initKLine(mActivity.getKlMain(),"week");
				if(mActivity.getIntent().getExtras().containsKey("kline")){
					mActivity.bindData();
				}
				mActivity.getKlMain().postInvalidate();
			}
		}

	}

	/**
	 * Holds the price info last read from the cache by a time-line check, or the value last set
	 * here.
	 */
	public PriceInfo getPriceInfo() {
		return priceInfo;
	}

	public void setPriceInfo(PriceInfo priceInfo) {
		this.priceInfo = priceInfo;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checking a tab also moves the pager; onPageSelected then checks the matching button, so
		// both paths agree on pages 0 and 1.
		if (checkedId == R.id.rb_wudang) {
			mRbWudang.setChecked(true);
			mVpSingleStockRight.setCurrentItem(0);

		}
		if (checkedId == R.id.rb_minxi) {
			mRbMinxi.setChecked(true);
			mVpSingleStockRight.setCurrentItem(1);
		}
	}

	public RadioButton getmRbWudang() {
		return mRbWudang;
	}

	public void setmRbWudang(RadioButton mRbWudang) {
		this.mRbWudang = mRbWudang;
	}

	public RadioButton getmRbMinxi() {
		return mRbMinxi;
	}

	public void setmRbMinxi(RadioButton mRbMinxi) {
		this.mRbMinxi = mRbMinxi;
	}

	public RadioButton getmRbFenjia() {
		return mRbFenjia;
	}

	public void setmRbFenjia(RadioButton mRbFenjia) {
		this.mRbFenjia = mRbFenjia;
	}

	public ViewPager getmVpSingleStockRight() {
		return mVpSingleStockRight;
	}

	public void setmVpSingleStockRight(ViewPager mVpSingleStockRight) {
		this.mVpSingleStockRight = mVpSingleStockRight;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int index) {
		// Swiping the pager checks the tab for the new page; indexes above 2 change no tab.
		switch (index) {
		case 0:
			mRbWudang.setChecked(true);
			break;
		case 1:
			mRbMinxi.setChecked(true);
			break;
		case 2:
			mRbFenjia.setChecked(true);
			break;
		default:
			break;

		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	public String getmActivityName() {
		return mActivityName;
	}

	/**
	 * Must be "StockDetailsActivity" or "StockActivity" before the time-line button is checked, or
	 * that check draws and queries nothing.
	 */
	public void setmActivityName(String mActivityName) {
		this.mActivityName = mActivityName;
	}

	public LinearLayout getFenShiDataLoading() {
		return fenShiDataLoading;
	}

	public void setFenShiDataLoading(LinearLayout fenShiDataLoading) {
		this.fenShiDataLoading = fenShiDataLoading;
	}

	public WuDangInfo getWuDangInfo() {
		return wuDangInfo;
	}

	public void setWuDangInfo(WuDangInfo wuDangInfo) {
		this.wuDangInfo = wuDangInfo;
	}

	public ArrayList<MinXiInfo> getMinXiInfoList() {
		return minXiInfoList;
	}

	public void setMinXiInfoList(ArrayList<MinXiInfo> minXiInfoList) {
		this.minXiInfoList = minXiInfoList;
	}

}
