/*
 * Routes events from the balance-sheet screen's views into BalanceSheetActivity. register attaches
 * this object as the listener chosen by an event-type code, and each handler acts only when
 * getContext() is a BalanceSheetActivity, which it stores in mActivity. Swiping the pager checks
 * the matching page button, records the page and rebinds for the current query type. The
 * report-period radio group sets that type (0 to 4), shows or hides cbOnyearonyearbasis and
 * re-queries. The checkbox toggles the adapter's setShowTongBi, and the loading-error layout
 * retries using the "page" and "type" entries in the shared MemberCache.
 */
package com.jalvirex.android.price.controllers;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.adapters.BlanceSheetAdapter;
import com.jalvirex.sidiinfo.R;

/**
 * A single instance acts as the pager, click, group-click, checkbox and radio-group listener at
 * once. getContext() is not defined here, so it comes from the superclass chain.
 */
public class BlanceSheetController extends ListenerControllerAdapter implements
		View.OnClickListener, ViewPager.OnPageChangeListener, ExpandableListView.OnGroupClickListener,
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Event-type codes for register. Each code fixes the cast applied to the passed view, so
	 * pairing a code with the wrong kind of view throws ClassCastException.
	 */
	public static final int ON_BLANCE_PAGE_CHANGE = 1;
	public static final int ON_RB_CLICK_CHANGE = 2;
	public static final int ONGROUPCLICKLISTENER = 3;
	public static final int ONCHECKEDCHANGELISTENER = 4;
	public static final int ONRGCHECKEDCHANGED = 5;
	/**
	 * The view cast to LinearLayout here reaches onClick, which reacts only when its id is
	 * R.id.ll_loading_error.
	 */
	public static final int ON_LL_LOAD_ERROR = 6;
	
	/**
	 * rbOne to rbFour stand for pager positions 0 to 3. onPageSelected checks the matching one, so
	 * these must be set before the first page change.
	 */
	private RadioButton rbOne;
	private RadioButton rbTwo ;
	private RadioButton rbThree ;
	private RadioButton rbFour ;
	private ExpandableListView elvBlanceSheet1;
	private ExpandableListView elvBlanceSheet2;
	private ExpandableListView elvBlanceSheet3;
	private ExpandableListView elvBlanceSheet4;
	/**
	 * Hidden and unchecked when query type 0 is chosen, and shown for types 1 to 4.
	 */
	private CheckBox cbOnyearonyearbasis;
	private BlanceSheetAdapter blanceSheetAdapter;
	// 数据存储空间
	private MemberCache mCache = DataCache.getInstance().getCache();

	// 资产负债表activity 
	private BalanceSheetActivity mActivity;

	// 资产负债表详情的报告期选项
	private RadioGroup rgBlanceSheet;
	/**
	 * In the radio-group handler, rbAll, rbYear, rbMiddle, rbFirstSeason and rbThirdSeason map to
	 * query types 0, 1, 2, 3 and 4.
	 */
	private RadioButton rbAll;
	private RadioButton rbYear;
	private RadioButton rbMiddle;
	private RadioButton rbFirstSeason;
	private RadioButton rbThirdSeason;

	@Override
	public void register(int eventType, View event) {
		// Codes outside 1 to 6 fall through to default and leave the view without a listener.
		switch (eventType) {
		case ON_BLANCE_PAGE_CHANGE:
			((ViewPager) event).setOnPageChangeListener(this);
			break;

		// These buttons get this object as their click listener, but onClick acts only on
		// R.id.ll_loading_error, so their clicks do nothing here.
		case ON_RB_CLICK_CHANGE:
			((RadioButton) event).setOnClickListener(this);

			break;
		case ONGROUPCLICKLISTENER:
			((ExpandableListView)event).setOnGroupClickListener(this);
			break;
		case ONCHECKEDCHANGELISTENER:
			((CheckBox)event).setOnCheckedChangeListener(this);
			break;
		case ONRGCHECKEDCHANGED:
			((RadioGroup)event).setOnCheckedChangeListener(this);
			break;
		case ON_LL_LOAD_ERROR:
			((LinearLayout)event).setOnClickListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// When the context is of any other type, the click is ignored.
		if (this.getContext() instanceof BalanceSheetActivity) {
			mActivity = (BalanceSheetActivity) getContext();
			switch (view.getId()) {
			

			// 网络请求错误页面的重新加载
			case R.id.ll_loading_error:
				// Both values come from the shared cache, so whatever code last stored "page" and
				// "type" decides what queryAll retries.
				Integer page = (Integer) mCache.getCacheItem("page") ;
				Integer type = (Integer) mCache.getCacheItem("type");
				mActivity.switchLC(0);
				mActivity.queryAll(type,page );
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Example: moving to position 2 while the query type is 3 checks rbThree and calls setPage(2)
	 * and then bindFirstSeason(). With type 0 the inner switch does nothing, and the check after
	 * the outer switch calls queryZcfzbDetail(0) instead.
	 */
	@Override
	public void onPageSelected(int position) {
		if (this.getContext() instanceof BalanceSheetActivity) {
			mActivity = (BalanceSheetActivity) getContext();
			// The four cases differ only in the button and the page number. For types 1 to 4 each
			// nested switch calls a bind method, and it leaves type 0 to the check below.
			switch (position) {
			case 0:
				rbOne.setChecked(true);
				mActivity.setPage(0);
				switch (mActivity.getQueryType()) {
				case 0:
					break;

				case 1:
					mActivity.bindYear();
					break;
				case 2:
					mActivity.bindMiddle();
					break;
				case 3:
					mActivity.bindFirstSeason();
					break;
				case 4:
					mActivity.bindThirdSeason();
					break;
				default:
					break;
				}
				break;
			case 1:
				rbTwo.setChecked(true);
				mActivity.setPage(1);
				switch (mActivity.getQueryType()) {
				case 0:
					break;

				case 1:
					mActivity.bindYear();
					break;
				case 2:
					mActivity.bindMiddle();
					break;
				case 3:
					mActivity.bindFirstSeason();
					break;
				case 4:
					mActivity.bindThirdSeason();
					break;
				default:
					break;
				}
				break;
			case 2:
				rbThree.setChecked(true);
				mActivity.setPage(2);
				switch (mActivity.getQueryType()) {
				case 0:
					break;

				case 1:
					mActivity.bindYear();
					break;
				case 2:
					mActivity.bindMiddle();
					break;
				case 3:
					mActivity.bindFirstSeason();
					break;
				case 4:
					mActivity.bindThirdSeason();
					break;
				default:
					break;
				}
				break;
			case 3:
				rbFour.setChecked(true);
				mActivity.setPage(3);
				switch (mActivity.getQueryType()) {
				case 0:
					break;

				case 1:
					mActivity.bindYear();
					break;
				case 2:
					mActivity.bindMiddle();
					break;
				case 3:
					mActivity.bindFirstSeason();
					break;
				case 4:
					mActivity.bindThirdSeason();
					break;

				default:
					break;
				}
				break;
			default:
				break;
			}
			// Type 0 is handled once here for every position, including positions above 3 that
			// matched no case, so each page change in that mode issues a new query.
			if (mActivity.getQueryType() == 0) {
				mActivity.queryZcfzbDetail(mActivity.getQueryType()) ;
			}

		}

	}
	
	/**
	 * isChecked goes straight into setShowTongBi, and notifyDataSetChanged makes the lists redraw
	 * with the new flag. Outside BalanceSheetActivity nothing happens.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (this.getContext() instanceof BalanceSheetActivity) {
			mActivity = (BalanceSheetActivity) getContext();
			if (isChecked) {
					blanceSheetAdapter.setShowTongBi(true) ;
					blanceSheetAdapter.notifyDataSetChanged();
			}else{
				blanceSheetAdapter.setShowTongBi(false) ;
				blanceSheetAdapter.notifyDataSetChanged();
			}
		}

	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
			// Returning true consumes the tap, so the ExpandableListView does not expand or
			// collapse a group when its header is tapped.
			return true ;
	}
	
	/**
	 * Each recognised button id sets the query type and runs queryZcfzbDetail with the same
	 * number. For example, R.id.rb_middle gives setQueryType(2), shows the checkbox and queries
	 * type 2. The ids are distinct, so at most one if body runs, and an unknown id runs none.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		if (this.getContext() instanceof BalanceSheetActivity) {
			mActivity = (BalanceSheetActivity) getContext();
			if (checkedId == R.id.rb_all) {
				rbAll.setChecked(true);
				mActivity.setQueryType(0);
				cbOnyearonyearbasis.setVisibility(View.GONE);
				// If the checkbox was checked and this object is its listener, unchecking it fires
				// the CompoundButton handler above, which also calls setShowTongBi(false).
				cbOnyearonyearbasis.setChecked(false);
				mActivity.queryZcfzbDetail(0);
			}
			if (checkedId == R.id.rb_year) {
				rbYear.setChecked(true);
				mActivity.setQueryType(1);
				// Types 1 to 4 show the checkbox but keep its previous checked state.
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.queryZcfzbDetail(1);
			}
			if (checkedId == R.id.rb_middle) {
				rbMiddle.setChecked(true);
				mActivity.setQueryType(2);
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.queryZcfzbDetail(2);
			}
			if (checkedId == R.id.rb_first_season) {
				rbFirstSeason.setChecked(true);
				mActivity.setQueryType(3);
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.queryZcfzbDetail(3);
			}
			if (checkedId == R.id.rb_third_season) {
				rbThirdSeason.setChecked(true);
				mActivity.setQueryType(4);
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.queryZcfzbDetail(4);
			}

		}
	}
	
	

	/**
	 * These accessors let the owning screen hand in its widgets and the adapter. The handlers use
	 * these fields directly, so each setter must run before the events that rely on it arrive.
	 */
	public RadioButton getRbOne() {
		return rbOne;
	}

	public void setRbOne(RadioButton rbOne) {
		this.rbOne = rbOne;
	}

	public RadioButton getRbTwo() {
		return rbTwo;
	}

	public void setRbTwo(RadioButton rbTwo) {
		this.rbTwo = rbTwo;
	}

	public RadioButton getRbThree() {
		return rbThree;
	}

	public void setRbThree(RadioButton rbThree) {
		this.rbThree = rbThree;
	}

	public RadioButton getRbFour() {
		return rbFour;
	}

	public void setRbFour(RadioButton rbFour) {
		this.rbFour = rbFour;
	}

	public ExpandableListView getElvBlanceSheet1() {
		return elvBlanceSheet1;
	}

	public void setElvBlanceSheet1(ExpandableListView elvBlanceSheet1) {
		this.elvBlanceSheet1 = elvBlanceSheet1;
	}

	public ExpandableListView getElvBlanceSheet2() {
		return elvBlanceSheet2;
	}

	public void setElvBlanceSheet2(ExpandableListView elvBlanceSheet2) {
		this.elvBlanceSheet2 = elvBlanceSheet2;
	}

	public ExpandableListView getElvBlanceSheet3() {
		return elvBlanceSheet3;
	}

	public void setElvBlanceSheet3(ExpandableListView elvBlanceSheet3) {
		this.elvBlanceSheet3 = elvBlanceSheet3;
	}

	public ExpandableListView getElvBlanceSheet4() {
		return elvBlanceSheet4;
	}

	public void setElvBlanceSheet4(ExpandableListView elvBlanceSheet4) {
		this.elvBlanceSheet4 = elvBlanceSheet4;
	}

	public CheckBox getCbOnyearonyearbasis() {
		return cbOnyearonyearbasis;
	}

	public void setCbOnyearonyearbasis(CheckBox cbOnyearonyearbasis) {
		this.cbOnyearonyearbasis = cbOnyearonyearbasis;
	}

	public BlanceSheetAdapter getBlanceSheetAdapter() {
		return blanceSheetAdapter;
	}

	public void setBlanceSheetAdapter(BlanceSheetAdapter blanceSheetAdapter) {
		this.blanceSheetAdapter = blanceSheetAdapter;
	}

	/**
	 * Only stored here; the radio-group handler works from the checkedId it receives, not from
	 * this field.
	 */
	public RadioGroup getRgBlanceSheet() {
		return rgBlanceSheet;
	}

	public void setRgBlanceSheet(RadioGroup rgBlanceSheet) {
		this.rgBlanceSheet = rgBlanceSheet;
	}

	public RadioButton getRbAll() {
		return rbAll;
	}

	public void setRbAll(RadioButton rbAll) {
		this.rbAll = rbAll;
	}

	public RadioButton getRbYear() {
		return rbYear;
	}

	public void setRbYear(RadioButton rbYear) {
		this.rbYear = rbYear;
	}

	public RadioButton getRbMiddle() {
		return rbMiddle;
	}

	public void setRbMiddle(RadioButton rbMiddle) {
		this.rbMiddle = rbMiddle;
	}

	public RadioButton getRbFirstSeason() {
		return rbFirstSeason;
	}

	public void setRbFirstSeason(RadioButton rbFirstSeason) {
		this.rbFirstSeason = rbFirstSeason;
	}

	public RadioButton getRbThirdSeason() {
		return rbThirdSeason;
	}

	public void setRbThirdSeason(RadioButton rbThirdSeason) {
		this.rbThirdSeason = rbThirdSeason;
	}



}
