/*
 * Drives the watch-list stock detail screen. The return button finishes the activity, and the
 * RadioGroup moves the pager between page 0 and page 1. The activity injects itself and the pager
 * through setters, then calls register for each view. onClick and onCheckedChanged use those
 * fields without null checks. Page swipes are received but change nothing, so the radio buttons
 * stay as they were when the user swipes.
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureZixuanActivity;
import com.jalvirex.sidiinfo.tools.MyViewPager;

public class ConjunctureZixuanActivityController extends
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
	private ConjunctureZixuanActivity conjunctureZixuanActivity;
	private ImageView img_return_zixuan_xq;
	private MyViewPager conjuncyureZixuanViewPager;

	public void setConjunctureZixuanActivity(
			ConjunctureZixuanActivity conjunctureZixuanActivity) {
		this.conjunctureZixuanActivity = conjunctureZixuanActivity;
	}

	public void setImg_return_zixuan_xq(ImageView img_return_zixuan_xq) {
		this.img_return_zixuan_xq = img_return_zixuan_xq;
	}

	/**
	 * This pager must be set before the first RadioGroup change, since onCheckedChanged calls
	 * setCurrentItem on it directly.
	 */
	public void setConjuncyureZixuanViewPager(
			MyViewPager conjuncyureZixuanViewPager) {
		this.conjuncyureZixuanViewPager = conjuncyureZixuanViewPager;
	}

	// 注册事件
	@Override
	public void register(int eventType, View view) {

		// Every event type attaches this same object. For VIEWPAGE_SELECT the view must be a
		// ViewPager, and for RADIOGROUP_ONCHECK a RadioGroup, or the cast throws. Unknown event
		// types are ignored.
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
	public void onClick(View view) {

		// Only the return button has a case. Other registered click views are ignored.
		switch (view.getId()) {
		case R.id.img_return_zixuan_xq:
			this.conjunctureZixuanActivity.finish();
			break;
		default:
			break;

		}

	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkBoxId) {
		// The one-argument setCurrentItem keeps the pager's default scroll animation, unlike the
		// Dapan controller, which passes false. Any unmatched ID falls back to page 0, the
		// time-share page.
		switch (checkBoxId) {
		case R.id.rb_fenshi_zixuan:
			conjuncyureZixuanViewPager.setCurrentItem(0);
			break;
		case R.id.rb_kline_zixuan:
			conjuncyureZixuanViewPager.setCurrentItem(1);
			break;
		default:
			conjuncyureZixuanViewPager.setCurrentItem(0);
			break;

		}

	}
	@Override
	public void onPageSelected(int position) {
		// Every case, including the default, is empty. Swiping therefore never checks a radio
		// button, and the RadioGroup can show a different page from the one displayed.
		switch (position) {
		case 0:
			break;
		case 1:
			break;

		default:
			break;

		}

	}

	/**
	 * This callback and onPageScrollStateChanged exist only to satisfy OnPageChangeListener.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
