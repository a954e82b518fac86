/*
 * Routes touch, paging, radio and checkbox events of the cash-flow screen to a CashFlowActivity,
 * which does the querying and binding. register() attaches this object as the listener of a view
 * according to an event code. Most callbacks then fetch the activity from getContext() and act
 * only when that context is a CashFlowActivity. The report-period radio group stores a query type
 * from 0 to 4 and queries, page swipes rebind the current page using that stored type, and the
 * year-on-year checkbox toggles a flag on both adapters. Views and adapters are injected through
 * the setters and must be set before their callbacks fire.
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
import com.jalvirex.android.price.activities.CashFlowActivity;
import com.jalvirex.android.price.adapters.AddInfoAdapter;
import com.jalvirex.android.price.adapters.CashFlowAdapter;
import com.jalvirex.sidiinfo.R;

public class CashFlowController extends ListenerControllerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener, ExpandableListView.OnGroupClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * 切换标题item
	 */
	public static final int ON_BLANCE_PAGE_CHANGE = 0x1;
	/**
	 * The remaining codes are also passed to register(); each code decides the widget type the
	 * view is cast to, so a code paired with the wrong kind of view throws ClassCastException.
	 */
	public static final int ON_RB_CLICK_CHANGE = 0x2;
	public static final int ONGROUPCLICKLISTENER = 0x3;
	public static final int ONCHECKEDCHANGELISTENER = 0x4;
	public static final int ONRGCHECKEDCHANGED = 0x5;
	public static final int ON_LL_LOAD_ERROR = 0x6;

	/**
	 * Shared cache from the DataCache singleton; onClick reads the last page and type from it to
	 * retry a failed load.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * 所有用到的控件
	 */
	private RadioButton rbOne, rbTwo, rbThree, rbFour, rbAll, rbYear, rbMiddle, rbFirstSeason, rbThirdSeason;//单选按钮
	private CheckBox cbOnyearonyearbasis;//显示上年同比
	private ExpandableListView elvCashFlow1, elvCashFlow2, elvCashFlow3, elvCashFlow4;//现金流量表和附加信息的ELV
	private RadioGroup rgCashFlow;
	/**
	 * Re-read from getContext() at the start of each callback that uses it, so it carries no state
	 * between events.
	 */
	private CashFlowActivity mActivity;
	/**
	 * elv适配器
	 */
	private CashFlowAdapter cashFlowAdapter;
	private AddInfoAdapter addInfoAdapter;

	@Override
	public void register(int ResId, View v) {
		// ON_RB_CLICK_CHANGE and ON_LL_LOAD_ERROR both route taps to onClick, but onClick acts
		// only on the load-error layout id.
		switch (ResId) {
			case ON_BLANCE_PAGE_CHANGE:
				((ViewPager) v).setOnPageChangeListener(this);
				break;
			case ON_RB_CLICK_CHANGE:
				((RadioButton) v).setOnClickListener(this);
				break;
			case ONGROUPCLICKLISTENER:
				((ExpandableListView) v).setOnGroupClickListener(this);
				break;
			case ONCHECKEDCHANGELISTENER:
				((CheckBox) v).setOnCheckedChangeListener(this);
				break;
			case ONRGCHECKEDCHANGED:
				((RadioGroup) v).setOnCheckedChangeListener(this);
				break;
			case ON_LL_LOAD_ERROR:
				((LinearLayout) v).setOnClickListener(this);
			default:
				break;
		}
	}

	/**
	 * Called when the checked radio button has changed. When the selection is cleared, checkedId is
	 * -1
	 *
	 * @param group     the group in which the checked radio button has changed
	 * @param checkedId the unique identifier of the newly checked radio button
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Query types are 0 all, 1 year, 2 middle, 3 first season and 4 third season;
		// onPageSelected reads the same numbers back through getQueryType(). A cleared selection
		// (checkedId -1) matches no branch and does nothing.
		if (this.getContext() instanceof CashFlowActivity) {
			mActivity = (CashFlowActivity) (this.getContext());
			if (checkedId == R.id.rb_all) {
				rbAll.setChecked(true);
				cbOnyearonyearbasis.setVisibility(View.GONE);//去掉那个上年同期小勾勾
				// If the checkbox was registered with ONCHECKEDCHANGELISTENER and was checked,
				// unchecking it fires the CompoundButton callback, which turns the comparison flag
				// off on both adapters.
				cbOnyearonyearbasis.setChecked(false);
				// The type is stored before querying so that later page swipes know which period
				// to rebind.
				mActivity.setQueryType(0);
				mActivity.queryXjllbDetail(0);
			}
			if (checkedId == R.id.rb_year) {
				rbYear.setChecked(true);
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.setQueryType(1);
				mActivity.queryXjllbDetail(1);
			}
			if (checkedId == R.id.rb_middle) {
				rbMiddle.setChecked(true);
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.setQueryType(2);
				mActivity.queryXjllbDetail(2);
			}
			if (checkedId == R.id.rb_first_season) {
				rbFirstSeason.setChecked(true);
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.setQueryType(3);
				mActivity.queryXjllbDetail(3);
			}
			if (checkedId == R.id.rb_third_season) {
				rbThirdSeason.setChecked(true);
				cbOnyearonyearbasis.setVisibility(View.VISIBLE);
				mActivity.setQueryType(4);
				mActivity.queryXjllbDetail(4);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (this.getContext() instanceof CashFlowActivity) {
			mActivity = (CashFlowActivity) (this.getContext());
			// Retry after a load error: the last page and type are read back from the shared
			// cache, switchLC(0) is called first, then queryAll reloads with those values.
			if (v.getId() == R.id.ll_loading_error) {
				Integer page = (Integer) mCache.getCacheItem("page");
				Integer type = (Integer) mCache.getCacheItem("type");
				mActivity.switchLC(0);
				mActivity.queryAll(type, page);
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		if (this.getContext() instanceof CashFlowActivity) {
			mActivity = (CashFlowActivity) (this.getContext());
			// Pages 0 to 3 each check their matching tab button, record the page and rebind data
			// for the stored query type. For example, with type 2 a swipe to page 1 checks rbTwo,
			// sets page 1 and calls bindMiddle().
			switch (arg0) {
				case 0:
					rbOne.setChecked(true);
					mActivity.setPage(0);
					switch (mActivity.getQueryType()) {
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
						// Type 0 (all) has no bind method here; it is handled by a fresh query
						// after the outer switch.
						default:
							break;
					}
					break;
				case 1:
					rbTwo.setChecked(true);
					mActivity.setPage(1);
					switch (mActivity.getQueryType()) {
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
			// Runs for any page index, including ones outside 0 to 3, whenever the query type is
			// 0, so the all view is re-queried rather than rebound.
			if (mActivity.getQueryType() == 0) {
				mActivity.queryXjllbDetail(mActivity.getQueryType());
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public boolean onGroupClick(ExpandableListView arg0, View v, int position, long id) {
		// Returning true marks the group click as handled, so ExpandableListView does not expand
		// or collapse groups on tap.
		return true;
	}

	/**
	 * 切换是否显示上年同比
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both adapters get the same flag and are refreshed, so rows redraw with or without the
		// prior-year comparison; cashFlowAdapter and addInfoAdapter must already be set through
		// their setters.
		if (isChecked) {
			cashFlowAdapter.setShowTongBi(true);
			addInfoAdapter.setShowTongBi(true);
			cashFlowAdapter.notifyDataSetChanged();
			addInfoAdapter.notifyDataSetChanged();
		} else {
			cashFlowAdapter.setShowTongBi(false);
			addInfoAdapter.setShowTongBi(false);
			cashFlowAdapter.notifyDataSetChanged();
			addInfoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Getter and Setter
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

	public CheckBox getCbOnyearonyearbasis() {
		return cbOnyearonyearbasis;
	}

	public void setCbOnyearonyearbasis(CheckBox cbOnyearonyearbasis) {
		this.cbOnyearonyearbasis = cbOnyearonyearbasis;
	}

	public ExpandableListView getElvCashFlow1() {
		return elvCashFlow1;
	}

	public void setElvCashFlow1(ExpandableListView elvCashFlow1) {
		this.elvCashFlow1 = elvCashFlow1;
	}

	public ExpandableListView getElvCashFlow2() {
		return elvCashFlow2;
	}

	public void setElvCashFlow2(ExpandableListView elvCashFlow2) {
		this.elvCashFlow2 = elvCashFlow2;
	}

	public ExpandableListView getElvCashFlow3() {
		return elvCashFlow3;
	}

	public void setElvCashFlow3(ExpandableListView elvCashFlow3) {
		this.elvCashFlow3 = elvCashFlow3;
	}

	public ExpandableListView getElvCashFlow4() {
		return elvCashFlow4;
	}

	public void setElvCashFlow4(ExpandableListView elvCashFlow4) {
		this.elvCashFlow4 = elvCashFlow4;
	}

	public CashFlowAdapter getCashFlowAdapter() {
		return cashFlowAdapter;
	}

	public void setCashFlowAdapter(CashFlowAdapter cashFlowAdapter) {
		this.cashFlowAdapter = cashFlowAdapter;
	}

	public AddInfoAdapter getAddInfoAdapter() {
		return addInfoAdapter;
	}

	public void setAddInfoAdapter(AddInfoAdapter addInfoAdapter) {
		this.addInfoAdapter = addInfoAdapter;
	}

	public RadioGroup getRgCashFlow() {
		return rgCashFlow;
	}

	public void setRgCashFlow(RadioGroup rgCashFlow) {
		this.rgCashFlow = rgCashFlow;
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
