/*
 * Drives the market index detail screen. A RadioGroup switches between a time-share chart page and
 * a daily K-line page. Swiping pages checks the matching radio button. A refresh button starts a
 * quote request built from the activity's market and stock code. Before events arrive, the
 * activity must inject itself, the pager and all four radio buttons through the setters, because
 * the callbacks use them without null checks.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureDapanActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureDapanRefreshRequest;
import com.jalvirex.sidiinfo.tools.MyViewPager;

public class ConjunctureDapanActivityController extends
		ListenerControllerAdapter implements OnClickListener, OnTouchListener,
		OnMenuItemClickListener, OnCheckedChangeListener, OnPageChangeListener {


	/** 注册单击事件 */
	public static final int ON_CLICK = 1;
	/** 注册菜单点击事件 */
	public static final int ON_MENUCLICK = 2;
	/** 注册touch事件 */
	public static final int ON_TOUCH = 3;
	/** RadioGroup注册事件 */
	public static final int RADIOGROUP_ONCHECK = 4;
	/** viewpage注册事件 */
	public static final int VIEWPAGE_SELECT = 5;

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	// context
	private ConjunctureDapanActivity conjunctureDapanActivity;
	/**
	 * The pager's page index is kept in step with the radio buttons. Page 0 is the time-share
	 * chart and page 1 is the daily K-line.
	 */
	private MyViewPager conjuncyureDapanViewPager;
	/**
	 * onPageSelected checks these four buttons, so each setter must have run before the first page
	 * change.
	 */
	private RadioButton rb_fenshi_dapan;
	private RadioButton rb_daykline_dapan;
	private RadioButton rb_weekkline_dapan;
	private RadioButton rb_monthkline_dapan;

	public void setConjunctureDapanActivity(
			ConjunctureDapanActivity conjunctureDapanActivity) {
		this.conjunctureDapanActivity = conjunctureDapanActivity;
	}

	public void setConjuncyureDapanViewPager(
			MyViewPager conjuncyureDapanViewPager) {
		this.conjuncyureDapanViewPager = conjuncyureDapanViewPager;
	}

	public void setRb_fenshi_dapan(RadioButton rb_fenshi_dapan) {
		this.rb_fenshi_dapan = rb_fenshi_dapan;
	}

	public void setRb_daykline_dapan(RadioButton rb_kline_dapan) {
		this.rb_daykline_dapan = rb_kline_dapan;
	}

	public void setRb_weekkline_dapan(RadioButton rb_kline_dapan) {
		this.rb_weekkline_dapan = rb_kline_dapan;
	}

	public void setRb_monthkline_dapan(RadioButton rb_kline_dapan) {
		this.rb_monthkline_dapan = rb_kline_dapan;
	}

	// 注册事件
	public void register(int eventType, View view) {

		// For VIEWPAGE_SELECT the view must be a ViewPager, and for RADIOGROUP_ONCHECK a
		// RadioGroup, or the cast throws. Unknown event types are ignored.
		switch (eventType) {
		case ON_CLICK:
			view.setOnClickListener((OnClickListener) this);
			break;
		case ON_MENUCLICK:
			((MenuItem) view).setOnMenuItemClickListener(this);
			break;
		case ON_TOUCH:
			view.setOnTouchListener(this);
			break;
		case RADIOGROUP_ONCHECK:
			((RadioGroup) view).setOnCheckedChangeListener(this);
			break;
		case VIEWPAGE_SELECT:
			((ViewPager) view).setOnPageChangeListener(this);
			break;
		default:
			break;

		}

	}

	@Override
	public boolean onMenuItemClick(MenuItem arg0) {
		return false;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkBoxId) {
		DataCache.getInstance().getCache().getStringCacheItem("chart");
		switch (checkBoxId) {

		// The other chart is hidden before the pager moves and the target chart is shown after.
		// Passing false to setCurrentItem switches without a scroll animation.
		case R.id.rb_fenshi_dapan:
			// 分时图
			conjunctureDapanActivity.getDaykLineView().displayMe(false);
			conjuncyureDapanViewPager.setCurrentItem(0, false);
			conjunctureDapanActivity.getTimeChartView().displayMe(true);

			break;
		// This mirrors the time-share case in reverse: the time chart is hidden, the pager jumps
		// to page 1, and the day K-line view is shown.
		case R.id.rb_daykline_dapan:
			// 隐藏分时图，显示日K线
			conjunctureDapanActivity.getTimeChartView().displayMe(false);
			conjuncyureDapanViewPager.setCurrentItem(1, false);
			conjunctureDapanActivity.getDaykLineView().displayMe(true);

			break;
		

		// The week and month buttons have no case here, so checking them leaves the pager and
		// chart views unchanged.
		default:
			break;
		}

	}

	@Override
	public void onPageSelected(int position) {
		// This maps a page index to a radio button. 0 checks time-share, 1 checks daily, 4 checks
		// weekly, and every other index, such as 2, 3 or 5, checks monthly. If the RadioGroup
		// listener is also registered, checking a button here can re-enter onCheckedChanged.
		switch (position) {
		case 0:
			rb_fenshi_dapan.setChecked(true);
			break;
		case 1:
			rb_daykline_dapan.setChecked(true);// 日线
			break;
		case 4:
			rb_weekkline_dapan.setChecked(true);

			break;
		default:
			rb_monthkline_dapan.setChecked(true);

			break;

		}
	}

	/**
	 * This callback and onPageScrollStateChanged are required by OnPageChangeListener and do
	 * nothing.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onClick(View view) {
		Parameter parameter;
		switch (view.getId()) {
		// Any click whose view ID is not one of these two cases is ignored.
		case R.id.img_return_dapan_xq:
			conjunctureDapanActivity.finish();
			break;
		case R.id.but_dptitlebar_refresh:
			parameter = new Parameter();			
			// This request is keyed by "funcno" instead of the "funcid" used by the comment
			// request.
			parameter.addParameter("funcno", "20000");
			parameter.addParameter("version", "1");	
			// The stock list is the market and the stock code joined by a colon. For example,
			// market "M" and code "C" give "M:C".
			parameter.addParameter("stock_list", conjunctureDapanActivity.getMarke()+":"+conjunctureDapanActivity.getStockCode());
			// This requests a fixed colon-separated list of numeric field codes, passed through
			// unchanged.
			parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
			
			// The request is started through the activity's startTask, not through this
			// controller's own task scheduler. The click returns without waiting for the result.
			conjunctureDapanActivity.startTask(new ConjunctureDapanRefreshRequest(
					parameter));
			
			break;
		default:
			break;
		}
		
	}

}
