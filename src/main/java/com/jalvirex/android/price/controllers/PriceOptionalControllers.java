/*
 * Handles taps on the watch-list screen: tapping a row opens a quote screen for the matching
 * PriceInfo, and tapping one of three column headers steps that column's sort order. register
 * attaches this object as the click or item-click listener depending on the code it is passed. Row
 * taps read priceInfoList, so setPriceInfoList must be called before any row can be tapped. The
 * sort state is kept on the activity's arrow images: visibility marks the active column, and an
 * Integer tag of 1 or 2 records descending or ascending. Each header click hides the other arrows,
 * so only one column is marked at a time.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.List;

public class PriceOptionalControllers extends ListenerControllerAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Reassigned at the start of each event, from the static accessor for row taps and from
	 * getContext() for clicks.
	 */
	private PriceOptionalActivity mActivity;
	/**
	 * Row position 1 maps to index 0, so the list is read one position behind what the view
	 * reports.
	 */
	private List<PriceInfo> priceInfoList;

	@Override
	public void register(int i, View view) {
		// Code 7974913 installs a plain click listener, and 7974916 casts the view to ListView, so
		// that view must be a ListView. Any other code leaves the view untouched.
		switch (i) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		case 7974916:
			((ListView) view).setOnItemClickListener(this);
			break;
		default:
			break;
		}
	}

	public List<PriceInfo> getPriceInfoList() {
		return priceInfoList;
	}

	public void setPriceInfoList(List<PriceInfo> priceInfoList) {
		this.priceInfoList = priceInfoList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mActivity = PriceOptionalActivity.getInstance();
		Intent intent = null;
		switch (parent.getId()) {
		case R.id.optionCustomListView:
			/** 取出选中的自选股票 */
			PriceInfo priceInfo = getPriceInfoList().get(position - 1);

			// A null item or a null type opens nothing.
			if (priceInfo != null && priceInfo.getType() != null) {

				Log.i("mActivity-type", priceInfo.getType());

				/**
				 * 如果 该自选 股票的 类型 是 【期指 或者 恒指】就进入 行情期指 数据 界面 否则 进入 行情 K线 界面
				 */
				if (!"15".equals(priceInfo.getType()) && !"7".equals(priceInfo.getType())) {
					// Every type except "15" and "7" goes to StockActivity: for example "1" opens
					// StockActivity, while "7" opens StockDetailsActivity.
					intent = new Intent(mActivity.getApplicationContext(), StockActivity.class);
				} else {
					intent = new Intent(mActivity.getApplicationContext(), StockDetailsActivity.class);
				}

				// Both targets receive the same four extras, copied from the selected row.
				intent.putExtra("name", priceInfo.getName());// 存入选中的股票的名字
				intent.putExtra("code", priceInfo.getCode());// 存入选中的股票的代码
				intent.putExtra("market", priceInfo.getMarket());// 存入选中的股票的市场
				intent.putExtra("type", priceInfo.getType());// 存入选中的股票的类型
				mActivity.startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// The context must be a PriceOptionalActivity, or this cast throws ClassCastException.
		mActivity = (PriceOptionalActivity) this.getContext();
		// Four separate switches test the same id, and each matches a different one, so a click
		// runs at most one branch.
		switch (v.getId()) {
		case R.id.optional_add:
			/** 跳转到搜索股票 */
			intent = new Intent(mActivity.getApplicationContext(), SearchStockActivity.class);
			mActivity.startActivity(intent);
			break;
		}

		switch (v.getId()) {
		case R.id.list_type_linearlayout:// 代码
			// The other two arrows are hidden first so that only this column shows a sort marker.
			mActivity.now_price_image.setVisibility(View.GONE);
			mActivity.sort_image.setVisibility(View.GONE);

			// The cycle is: hidden → DESC with tag 1 → ASC with tag 2 → hidden and init(). The
			// next click after that starts again at DESC.
			if (mActivity.name_image.getVisibility() == View.GONE) {
				mActivity.findData("code", "DESC");
				/** 设置名称图片可见 */
				mActivity.name_image.setVisibility(View.VISIBLE);
				/** Tag标记为排序状态为 初始状态 */
				mActivity.name_image.setImageResource(R.drawable.common_functionbar_arrow_down);
				mActivity.name_image.setTag(1);
			} else {
				Integer orderTag = (Integer) mActivity.name_image.getTag();
				// A missing tag becomes 0, which matches neither case, so the click does nothing
				// more while the arrow stays visible.
				int flag = orderTag == null ? 0 : orderTag;
				switch (flag) {
				case 1:
					mActivity.findData("code", "ASC");
					/** Tag标记为排序状态为 升序状态 */
					mActivity.name_image.setImageResource(R.drawable.common_functionbar_arrow_up);
					mActivity.name_image.setTag(2);
					break;
				case 2:
					mActivity.name_image.setVisibility(View.GONE);
					mActivity.init();
					break;

				}

			}
			break;
		default:
			break;
		}

		/*** 现价 */
		switch (v.getId()) {
		case R.id.now_price_linearlayout:// 现价
			mActivity.name_image.setVisibility(View.GONE);
			mActivity.sort_image.setVisibility(View.GONE);
			if (mActivity.now_price_image.getVisibility() == View.GONE) {
				mActivity.findData("now", "DESC");
				/** 设置现价图片可见 */
				mActivity.now_price_image.setVisibility(View.VISIBLE);
				/** Tag标记为排序状态为 初始状态 */
				mActivity.now_price_image.setImageResource(R.drawable.common_functionbar_arrow_down);
				mActivity.now_price_image.setTag(1);
			} else {
				Integer orderTag = (Integer) mActivity.now_price_image.getTag();
				int flag = orderTag == null ? 0 : orderTag;
				switch (flag) {
				case 1:
					mActivity.findData("now", "ASC");
					/** Tag标记为排序状态为 升序状态 */
					mActivity.now_price_image.setImageResource(R.drawable.common_functionbar_arrow_up);
					mActivity.now_price_image.setTag(2);
					break;
				case 2:
					mActivity.now_price_image.setVisibility(View.GONE);
					mActivity.init();
					break;

				}

			}
			break;

		default:
			break;
		}

		/*** 涨跌幅 */
		switch (v.getId()) {
		case R.id.sort_linearlayout:
			mActivity.name_image.setVisibility(View.GONE);
			mActivity.now_price_image.setVisibility(View.GONE);
			// The sort field is chosen from the header's current label. A label other than the
			// three listed skips setSortType, so the click only hides the other two arrows.
			if (mActivity.sort.getText().equals("涨跌幅")) {
				this.setSortType("uppercent");
			} else if (mActivity.sort.getText().equals("涨跌额")) {
				this.setSortType("up");
			} else if (mActivity.sort.getText().equals("总市值")) {
				this.setSortType("zsz");
			}
			break;

		default:
			break;
		}
	}

	/** 按指定字段排序 */
	private void setSortType(String sort) {
		// sort_image is shared by all three labels. If the label changes while the tag is 1, the
		// next click sorts the new field ASC without first sorting it DESC.
		if (mActivity.sort_image.getVisibility() == View.GONE) {
			mActivity.findData(sort, "DESC");
			/** 设置排序图片可见 */
			mActivity.sort_image.setVisibility(View.VISIBLE);
			/** Tag标记为排序状态为 初始状态 */
			mActivity.sort_image.setImageResource(R.drawable.common_functionbar_arrow_down);
			mActivity.sort_image.setTag(1);
		} else {
			Integer orderTag = (Integer) mActivity.sort_image.getTag();
			int flag = orderTag == null ? 0 : orderTag;
			switch (flag) {
			case 1:
				mActivity.findData(sort, "ASC");
				/** Tag标记为排序状态为 升序状态 */
				mActivity.sort_image.setImageResource(R.drawable.common_functionbar_arrow_up);
				mActivity.sort_image.setTag(2);
				break;
			case 2:
				mActivity.sort_image.setVisibility(View.GONE);
				mActivity.init();
				break;

			}

		}

	}
}
